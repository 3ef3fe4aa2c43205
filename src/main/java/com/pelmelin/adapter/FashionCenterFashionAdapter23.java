/*
 * Fills a two-column staggered grid with posts, where each list entry is either a post or null.
 * getItemViewType gives null entries -1. onCreateViewHolder and onBindViewHolder then turn a null
 * into a full-page empty view when it is the only entry, and into a 70dp end-of-list footer
 * otherwise. Post cards take their width from the screen width measured once in the constructor,
 * and their height from each post's own width and height. Clickable views carry tags: define_0_var
 * holds the click type, define_1_var the post and define_2_var the position. The single onClick
 * reads these tags and forwards the event to OnFashionClickListener.
 */
package com.pelmelin.adapter;

import android.content.Context;
import android.os.Build;
import android.support.annotation.NonNull;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.text.Html;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.priteria.im.R;
import com.priteria.meneotime.WebPageModule;
import com.priteria.meneotime.entity.WantedTopicBean.DataBeanX.DataBean;
import com.priteria.meneotime.utils.StringUtils;
import com.priteria.meneotime.view.FontTextView;
import com.pelmelin.utils.ImageLoader;
import com.pelmelin.utils.RelativeNumberFormatTool;
import com.pelmelin.viewholder.EmptyDataViewHolder;

import java.util.ArrayList;
import java.util.List;

public class FashionCenterFashionAdapter23 extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements View.OnClickListener {
    /**
     * These click types are stored as view tags; CLICKTYPE_FASHION also serves as the view type of
     * post rows.
     */
    static final int CLICKTYPE_FASHION = 0;
    static final int CLICKTYPE_USER = 3;
    static final int CLICKTYPE_SUPPORT = 4;
    List<DataBean> fashionDataList;
    /**
     * Every post bind appends that row's image view here, and a post click walks the whole list.
     */
    List<View> itemViewList;
    private Context context;
    private DisplayMetrics displayMetrics;
    private int windowWidth;
    /**
     * Card width is half the screen minus 6dp; for example, 1080px at density 3 gives 540 - 18 =
     * 522px.
     */
    private double itemWidth;
    private OnFashionClickListener onFashionClickListener;

    public void setOnFashionClickListener(OnFashionClickListener onFashionClickListener) {
        this.onFashionClickListener = onFashionClickListener;
    }

    @Override
    public void onClick(View view) {
        // A missing or non-Integer tag, or no listener set, makes the click do nothing.
        Object clickType = view.getTag(R.string.define_0_var);
        if (clickType instanceof Integer && onFashionClickListener != null) {
            switch ((int) clickType) {
                case CLICKTYPE_FASHION:
                    // Clears the transition name on every tracked image so that no card keeps one
                    // from an earlier click; setTransitionName exists only from API 21, hence the
                    // version check.
                    for (View itemView : itemViewList) {
                        if (itemView != null) {
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP)
                                itemView.setTransitionName("");
                        }
                    }
                    // Passes the clicked item view itself, not its image view.
                    onFashionClickListener.onFashionClick((DataBean) view.getTag(R.string.define_1_var), view);
                    break;
                case CLICKTYPE_SUPPORT:
                    // The position is the one captured when the row was bound.
                    onFashionClickListener.onSupportClick((DataBean) view.getTag(R.string.define_1_var), (Integer) view.getTag(R.string.define_2_var));
                    break;
            }
        }
    }

    public FashionCenterFashionAdapter23(Context context, List<DataBean> fashionDataList) {
        this.fashionDataList = fashionDataList;
        // Measures the default display, so widths follow the full screen width rather than the
        // RecyclerView's width.
        WindowManager wm = (WindowManager) (context.getSystemService(Context.WINDOW_SERVICE));
        displayMetrics = new DisplayMetrics();
        wm.getDefaultDisplay().getMetrics(displayMetrics);
        itemViewList = new ArrayList<>();

        windowWidth = displayMetrics.widthPixels;
        itemWidth = (windowWidth / 2.0) - dip2Px(6);
    }

    @Override
    public int getItemViewType(int position) {
        // Null entries get -1 and so reach the non-post branches below.
        return fashionDataList.get(position) == null ? -1 : CLICKTYPE_FASHION;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder viewHolder;
        // For -1 the holder kind depends on the count at creation time: a lone null entry means
        // the list holds only the placeholder.
        if (viewType == CLICKTYPE_FASHION) {
            viewHolder = new FashionViewHolder(LayoutInflater.from(parent.getContext()).inflate(com.priteria.meneotime.R.layout.y_item_fashioncenter_fashion, parent, false));
        } else if (getItemCount() == 1) {
            viewHolder = new EmptyDataViewHolder(LayoutInflater.from(parent.getContext()).inflate(com.priteria.meneotime.R.layout.y_recycler_emptydata, parent, false));
        } else {
            // end-of-list footer
            FontTextView textView = new FontTextView(parent.getContext());
            textView.setGravity(Gravity.CENTER_HORIZONTAL | Gravity.CENTER_VERTICAL);
            textView.setTextColor(0xFF999999);
            textView.setTextSize(12);
            textView.setText("~底儿都被你看光啦~");
            textView.setFontType("fonts/NotoSansHans-DemiLight.ttf");
            // ViewHolder is abstract, so an empty anonymous subclass wraps the footer text.
            viewHolder = new RecyclerView.ViewHolder(textView) {
            };
        }
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        DataBean dataBean = fashionDataList.get(position);

        // Full span lets the view cross both columns.
        if (dataBean == null && getItemCount() == 1) {
            // MATCH_PARENT height lets the empty view fill the page.
            StaggeredGridLayoutManager.LayoutParams layoutParams = new StaggeredGridLayoutManager.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            layoutParams.setFullSpan(true);
            holder.itemView.setLayoutParams(layoutParams);
            holder.itemView.setBackgroundColor(0xFFFFFFFF);
        } else if (dataBean == null && getItemCount() > 1) {
            // The footer is 70dp tall, e.g. (int)(70 * 3 + 0.5) = 210px at density 3.
            StaggeredGridLayoutManager.LayoutParams layoutParams = new StaggeredGridLayoutManager.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, dip2Px(70));
            layoutParams.setFullSpan(true);
            holder.itemView.setLayoutParams(layoutParams);
        } else {
            FashionViewHolder realHolder = (FashionViewHolder) holder;
            boolean isLoadImage = false;

            // The tag holds the URL last loaded into this image view. A reload happens when there
            // is no String tag (fresh or cleared holder) or when the first banner differs, which
            // avoids reloading the same picture on a rebind.
            Object bitmapUrl = realHolder.imageView.getTag(R.string.define_0_var);
            if (bitmapUrl instanceof String) {
                if (dataBean.getBanners() != null && dataBean.getBanners().size() != 0
                        && !dataBean.getBanners().get(0).equals(bitmapUrl))
                    isLoadImage = true;
            } else {
                isLoadImage = true;
            }

            realHolder.imageView.getLayoutParams().width = (int) itemWidth;
            // Scales the post's height to the card width, e.g. a 1000x1500 post with itemWidth 522
            // gives 0.522 * 1500 = 783px.
            double offsetOpt = itemWidth / dataBean.getWidth();
            int itemHeight = (int) (dataBean.getHeight() * offsetOpt);

            // When the URL matches, neither the height nor the image is touched, and the earlier
            // layout stays in place.
            if (isLoadImage && dataBean.getBanners() != null && dataBean.getBanners().size() != 0) {
                realHolder.imageView.setTag(R.string.define_0_var, dataBean.getBanners().get(0));
                realHolder.imageView.getLayoutParams().width = (int) itemWidth;
                realHolder.imageView.getLayoutParams().height = itemHeight;
                ImageLoader.loadBitmapImage(realHolder.imageView, dataBean.getBanners().get(0));
            } else if (dataBean.getBanners() == null || dataBean.getBanners().size() == 0) {
                // No banner: the recycled view drops the earlier post's picture and shows the placeholder.
                realHolder.imageView.setTag(R.string.define_0_var, null);
                realHolder.imageView.getLayoutParams().height = itemHeight;
                ImageLoader.loadBitmapImage(realHolder.imageView, (String) null);
            }

            if (dataBean.getF_type() == 1) {
                realHolder.videoView.setVisibility(View.VISIBLE);
            } else {
                // INVISIBLE hides the video marker but keeps its space in the layout.
                realHolder.videoView.setVisibility(View.INVISIBLE);
            }

            // A title may wrap to 10 lines; the content fallback is capped at 2.
            if (dataBean.getTitle() != null && !dataBean.getTitle().isEmpty()) {
                realHolder.titleView.setText(dataBean.getTitle());
                realHolder.titleView.setMaxLines(10);
            } else {
                realHolder.titleView.setText(dataBean.getContent());
                realHolder.titleView.setMaxLines(2);
            }

            // With no title and no content, the text collapses to 1dp with no top margin. Both
            // branches set height and margin because recycled holders keep the previous post's
            // values.
            if (StringUtils.isEmpty(dataBean.getTitle()) && StringUtils.isEmpty(dataBean.getContent())) {
                ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) realHolder.titleView.getLayoutParams();
                layoutParams.height = dip2Px(1);
                layoutParams.topMargin = 0;
                realHolder.titleView.setLayoutParams(layoutParams);
            } else {
                ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) realHolder.titleView.getLayoutParams();
                layoutParams.height = ConstraintLayout.LayoutParams.WRAP_CONTENT;
                layoutParams.topMargin = dip2Px(8);
                realHolder.titleView.setLayoutParams(layoutParams);
            }

            ImageLoader.loadBitmapImage(realHolder.faceImageView, dataBean.getThirdIcon());
            realHolder.nameView.setText(dataBean.getThirdName());

            // The icon chosen here is replaced by the delete icon below when the id is not
            // positive.
            if (dataBean.isSupport()) {
                realHolder.supportImageView.setImageResource(com.priteria.meneotime.R.mipmap.icon_live_like);
            } else {
                realHolder.supportImageView.setImageResource(com.priteria.meneotime.R.mipmap.icon_love_1);
            }

            // A null or "0" label hides the badge. When the badge value is "0", no image is loaded
            // and the view keeps whatever it showed before.
            if (dataBean.getLabel() == null || dataBean.getLabel().equals("0")) {
                realHolder.authIconView.setVisibility(View.GONE);
            } else {
                realHolder.authIconView.setVisibility(View.VISIBLE);
                if (!dataBean.getBadge().equals("0")) {
                    ImageLoader.loadBitmapImage(realHolder.authIconView, dataBean.getBadge());
                }
            }

            String supportNumFormat = RelativeNumberFormatTool.relativeNumberFormat(dataBean.getSupportNum());
            realHolder.supportSizeView.setText(supportNumFormat);

            // Item, avatar and name views carry their click type and post in tags, which onClick
            // reads back.
            realHolder.itemView.setTag(R.string.define_0_var, CLICKTYPE_FASHION);
            realHolder.itemView.setTag(R.string.define_1_var, dataBean);
            realHolder.itemView.setOnClickListener(this);

            realHolder.faceImageView.setTag(R.string.define_0_var, CLICKTYPE_USER);
            realHolder.faceImageView.setTag(R.string.define_1_var, dataBean);
            realHolder.faceImageView.setOnClickListener(this);

            realHolder.nameView.setTag(R.string.define_0_var, CLICKTYPE_USER);
            realHolder.nameView.setTag(R.string.define_1_var, dataBean);
            realHolder.nameView.setOnClickListener(this);

            // Posts with a positive id show the count with no padding. Others hide the count and
            // show the delete icon padded by 8 raw pixels. The padding is reset in both branches
            // for recycled holders.
            if (dataBean.getId() > 0) {
                realHolder.supportImageView.setPadding(0, 0, 0, 0);
                realHolder.supportSizeView.setVisibility(View.VISIBLE);
            } else {
                realHolder.supportSizeView.setVisibility(View.GONE);
                realHolder.supportImageView.setImageResource(com.priteria.meneotime.R.mipmap.icon_del);
                realHolder.supportImageView.setPadding(8, 8, 8, 8);
            }

            realHolder.supportImageView.setTag(R.string.define_0_var, CLICKTYPE_SUPPORT);
            realHolder.supportImageView.setTag(R.string.define_1_var, dataBean);
            // The position is stored so that onSupportClick can report it.
            realHolder.supportImageView.setTag(R.string.define_2_var, position);
            realHolder.supportImageView.setOnClickListener(this);

            itemViewList.add(realHolder.imageView);

            // The mask appears only for a violating post whose third id matches the current user
            // id parsed from WebPageModule.getUserId_2(). The parse runs only when isViolation is
            // true.
            if (dataBean.isViolation() && dataBean.getThirdId() == Integer.valueOf(WebPageModule.getUserId_2())) {
                realHolder.maskView.setText(Html.fromHtml("因发布违规内容<br>已下线"));
                realHolder.maskView.setVisibility(View.VISIBLE);
            } else {
                // Hidden explicitly so a recycled holder does not keep a previous post's mask.
                realHolder.maskView.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public int getItemCount() {
        return fashionDataList.size();
    }

    /**
     * Its fields are filled by ButterKnife.bind in the constructor through
     * FashionViewHolder_ViewBinding.
     */
    static class FashionViewHolder extends RecyclerView.ViewHolder {
        @BindView(com.priteria.meneotime.R.id.fashioncenter_fashion_image)
        ImageView imageView;
        @BindView(com.priteria.meneotime.R.id.fashioncenter_fashion_title)
        TextView titleView;
        @BindView(com.priteria.meneotime.R.id.fashioncenter_fashion_fachimage)
        ImageView faceImageView;
        @BindView(com.priteria.meneotime.R.id.fashioncenter_fashion_name)
        TextView nameView;
        @BindView(com.priteria.meneotime.R.id.fashioncenter_fashion_follw)
        ImageView supportImageView;
        @BindView(com.priteria.meneotime.R.id.fashioncenter_fashion_follwsize)
        TextView supportSizeView;
        @BindView(com.priteria.meneotime.R.id.fashioncenter_fashion_video)
        View videoView;
        @BindView(com.priteria.meneotime.R.id.fashioncenter_fashion_mask)
        TextView maskView;
        @BindView(com.priteria.meneotime.R.id.fashioncenter_fashion_authicon)
        ImageView authIconView;

        public FashionViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * The host implements this to receive post clicks with the clicked item view, and support
     * clicks with the row position.
     */
    public interface OnFashionClickListener {
        void onFashionClick(DataBean dataBean, View view);

        void onSupportClick(DataBean dataBean, int position);
    }

    /**
     * Adding 0.5 before truncating rounds positive values to the nearest pixel, e.g. 6dp at
     * density 2.625 gives 15.75 + 0.5 = 16.25, so 16px.
     */
    public int dip2Px(int dip) {
        float density = displayMetrics.density;
        return (int) (dip * density + 0.5f);
    }
}
