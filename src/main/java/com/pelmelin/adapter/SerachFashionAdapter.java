/*
 * Lays out search results as post cards for a staggered grid. A null entry in the list becomes a
 * full-width empty-data cell. The constructor measures the screen once to get a card width, and
 * onBindViewHolder scales each cover image to that width. Each clickable view carries a click
 * type, its post and sometimes its position as tags. The adapter's own onClick dispatches on those
 * tags to an outside listener. Cover image views are collected as they are bound so their
 * transition names can be cleared before a card click is reported.
 */
package com.pelmelin.adapter;

import android.content.Context;
import android.os.Build;
import android.support.annotation.NonNull;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.priteria.im.R;
import com.priteria.meneotime.entity.WantedTopicBean;
import com.priteria.meneotime.utils.StringUtils;
import com.pelmelin.utils.ImageLoader;
import com.pelmelin.utils.RelativeNumberFormatTool;
import com.pelmelin.viewholder.EmptyDataViewHolder;

import java.util.ArrayList;
import java.util.List;

public class SerachFashionAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements View.OnClickListener {
    /**
     * The CLICKTYPE values are stored as view tags, while TYPE_EMPTY and TYPE_DATA are view types.
     * The two kinds never meet, so sharing the value 0 causes no clash.
     */
    static final int CLICKTYPE_FASHION = 0;
    static final int CLICKTYPE_USER = 3;
    static final int CLICKTYPE_SUPPORT = 4;
    private static final int TYPE_EMPTY = 0;
    private static final int TYPE_DATA = 1;
    private OnFashionClickListener onFashionClickListener;
    private DisplayMetrics displayMetrics;
    private int windowWidth;
    /**
     * The card width in pixels, set once in the constructor and applied to every cover image.
     */
    private double itemWidth;
    private Context context;
    /**
     * Filled with cover image views during binding. It is read only when a card is clicked.
     */
    List<View> itemViewList;

    public interface OnFashionClickListener {
        void onFashionClick(WantedTopicBean.DataBeanX.DataBean fashionData, View view);

        void onUserClick(WantedTopicBean.DataBeanX.DataBean fashionData);

        void onSupportClick(WantedTopicBean.DataBeanX.DataBean fashionData, int index);
    }

    /**
     * A null entry marks the position of the empty-data cell rather than a post.
     */
    List<WantedTopicBean.DataBeanX.DataBean> fashionDataList;

    /**
     * Clicks without an Integer click type, or with no listener set, are ignored. Otherwise the
     * post tag is cast and handed to the matching callback.
     */
    @Override
    public void onClick(View v) {
        Object clicktypeParam = v.getTag(R.string.define_0_var);
        if (!(clicktypeParam instanceof Integer)) {
            return;
        }
        if (onFashionClickListener == null) {
            return;
        }
        switch ((Integer) clicktypeParam) {
            case CLICKTYPE_FASHION:
                // setTransitionName exists only from API 21. Every collected image view gets an
                // empty name before onFashionClick receives the clicked view.
                for (View childView : itemViewList) {
                    if (childView != null && Build.VERSION.SDK_INT >= 21) {
                        childView.setTransitionName("");
                    }
                }
                onFashionClickListener.onFashionClick((WantedTopicBean.DataBeanX.DataBean) v.getTag(R.string.define_1_var), v);
                break;
            case CLICKTYPE_USER:
                onFashionClickListener.onUserClick((WantedTopicBean.DataBeanX.DataBean) v.getTag(R.string.define_1_var));
                break;
            case CLICKTYPE_SUPPORT:
                // Only the like icon carries the define_2_var position tag, so this case is the
                // only one that reads it.
                onFashionClickListener.onSupportClick((WantedTopicBean.DataBeanX.DataBean) v.getTag(R.string.define_1_var), (Integer) v.getTag(R.string.define_2_var));
                break;
        }
    }

    public void setOnFashionClickListener(OnFashionClickListener onFashionClickListener) {
        this.onFashionClickListener = onFashionClickListener;
    }

    public SerachFashionAdapter(Context context, List<WantedTopicBean.DataBeanX.DataBean> fashionDataList) {
        this.fashionDataList = fashionDataList;
        // The display metrics are captured here once and reused by dip2Px for the adapter's whole
        // lifetime.
        WindowManager windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        displayMetrics = new DisplayMetrics();
        windowManager.getDefaultDisplay().getMetrics(displayMetrics);
        this.windowWidth = displayMetrics.widthPixels;
        // Half the screen minus 6dp. For example, 1080px wide at density 3 gives 540 minus 18,
        // which is 522.
        itemWidth = (windowWidth / 2.0) - dip2Px(6);
        itemViewList = new ArrayList<>();
    }

    @Override
    public int getItemViewType(int position) {
        // A null entry selects the empty layout, and anything else selects a post card.
        return fashionDataList.get(position) == null ? TYPE_EMPTY : TYPE_DATA;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int viewType) {
        return viewType == TYPE_EMPTY
            ? new EmptyDataViewHolder(LayoutInflater.from(viewGroup.getContext()).inflate(com.priteria.meneotime.R.layout.y_recycler_emptydata, viewGroup, false))
            : new FashionViewHolder(LayoutInflater.from(viewGroup.getContext()).inflate(com.priteria.meneotime.R.layout.y_item_fashion23, viewGroup, false));
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, final int position) {
        WantedTopicBean.DataBeanX.DataBean fashionData = fashionDataList.get(position);
        if (fashionData != null) {
            FashionViewHolder fashionViewHolder = (FashionViewHolder) viewHolder;
            // The image view's define_0_var tag remembers the last banner URL loaded into it. If
            // the post's first banner equals that tag, the image is neither reloaded nor resized.
            boolean imageIsChanged = true;
            Object tagUrl = fashionViewHolder.imageView.getTag(R.string.define_0_var);
            if (tagUrl instanceof String) {
                if (fashionData.getBanners() != null && fashionData.getBanners().size() != 0
                        && fashionData.getBanners().get(0).equals(tagUrl)) {
                    imageIsChanged = false;
                }
            }
            // The width is set on every bind, even when the image is not reloaded.
            fashionViewHolder.imageView.getLayoutParams().width = (int) itemWidth;
            // The height keeps the post's aspect ratio at the card width. For example, with
            // itemWidth 522, a 1000×1500 post gives a ratio of 0.522 and a height of 783.
            double redio = itemWidth / fashionData.getWidth();
            int imageHeight = (int) (fashionData.getHeight() * redio);
            if (imageIsChanged && fashionData.getBanners() != null && fashionData.getBanners().size() != 0) {
                fashionViewHolder.imageView.setTag(R.string.define_0_var, fashionData.getBanners().get(0));
                fashionViewHolder.imageView.getLayoutParams().width = (int) itemWidth;
                fashionViewHolder.imageView.getLayoutParams().height = imageHeight;
                ImageLoader.loadBitmapImage(fashionViewHolder.imageView, fashionData.getBanners().get(0));
            } else if (imageIsChanged) {
                // No banner: the recycled view drops the earlier post's picture and shows the placeholder.
                fashionViewHolder.imageView.setTag(R.string.define_0_var, null);
                fashionViewHolder.imageView.getLayoutParams().height = imageHeight;
                ImageLoader.loadBitmapImage(fashionViewHolder.imageView, (String) null);
            }
            // Posts with f_type 1 show the video marker. Others use INVISIBLE, which hides it but
            // keeps its space in the layout.
            if (fashionData.getF_type() == 1) {
                fashionViewHolder.videoView.setVisibility(View.VISIBLE);
            } else {
                fashionViewHolder.videoView.setVisibility(View.INVISIBLE);
            }
            // A non-empty title may take up to 10 lines. Otherwise the content is shown, limited
            // to 2 lines.
            if (fashionData.getTitle() != null && !fashionData.getTitle().isEmpty()) {
                fashionViewHolder.titleView.setText(fashionData.getTitle());
                fashionViewHolder.titleView.setMaxLines(10);
            } else {
                fashionViewHolder.titleView.setText(fashionData.getContent());
                fashionViewHolder.titleView.setMaxLines(2);
            }
            // When there is neither a title nor content, the text view shrinks to 1dp with no top
            // margin. Otherwise it wraps its text below an 8dp margin.
            if (StringUtils.isEmpty(fashionData.getTitle()) && StringUtils.isEmpty(fashionData.getContent())) {
                ConstraintLayout.LayoutParams titleLayoutParams = (ConstraintLayout.LayoutParams) fashionViewHolder.titleView.getLayoutParams();
                titleLayoutParams.height = dip2Px(1);
                titleLayoutParams.topMargin = 0;
                fashionViewHolder.titleView.setLayoutParams(titleLayoutParams);
            } else {
                ConstraintLayout.LayoutParams titleLayoutParams = (ConstraintLayout.LayoutParams) fashionViewHolder.titleView.getLayoutParams();
                titleLayoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
                titleLayoutParams.topMargin = dip2Px(8);
                fashionViewHolder.titleView.setLayoutParams(titleLayoutParams);
            }
            ImageLoader.loadBitmapImage(fashionViewHolder.faceImageView, fashionData.getThirdIcon());
            fashionViewHolder.nameView.setText(fashionData.getThirdName());
            // The like icon shows whether this post is already supported.
            if (fashionData.isSupport()) {
                fashionViewHolder.supportImageView.setImageResource(com.priteria.meneotime.R.mipmap.icon_live_like);
            } else {
                fashionViewHolder.supportImageView.setImageResource(com.priteria.meneotime.R.mipmap.icon_love_1);
            }
            fashionViewHolder.supportSizeView.setText(RelativeNumberFormatTool.relativeNumberFormat(fashionData.getSupportNum()));


            // The three tags give onClick the click type, the post and, for the like icon, the
            // position. One listener, the adapter itself, serves every clickable view.
            fashionViewHolder.itemView.setTag(R.string.define_0_var, CLICKTYPE_FASHION);
            fashionViewHolder.itemView.setTag(R.string.define_1_var, fashionData);
            fashionViewHolder.itemView.setOnClickListener(this);

            fashionViewHolder.faceImageView.setTag(R.string.define_0_var, CLICKTYPE_USER);
            fashionViewHolder.faceImageView.setTag(R.string.define_1_var, fashionData);
            fashionViewHolder.faceImageView.setOnClickListener(this);

            fashionViewHolder.nameView.setTag(R.string.define_0_var, CLICKTYPE_USER);
            fashionViewHolder.nameView.setTag(R.string.define_1_var, fashionData);
            fashionViewHolder.nameView.setOnClickListener(this);

            fashionViewHolder.supportImageView.setTag(R.string.define_0_var, CLICKTYPE_SUPPORT);
            fashionViewHolder.supportImageView.setTag(R.string.define_1_var, fashionData);
            fashionViewHolder.supportImageView.setTag(R.string.define_2_var, position);
            fashionViewHolder.supportImageView.setOnClickListener(this);

            // Added on every data bind, so a recycled view can appear more than once. Clearing an
            // already empty name again does no harm.
            itemViewList.add(fashionViewHolder.imageView);
        } else {
            // The empty-data cell spans every column of the staggered grid and fills the parent.
            StaggeredGridLayoutManager.LayoutParams layoutParams = new StaggeredGridLayoutManager.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            layoutParams.setFullSpan(true);
            viewHolder.itemView.setLayoutParams(layoutParams);
        }
    }

    @Override
    public int getItemCount() {
        return fashionDataList.size();
    }

    /**
     * 根据手机分辨率从 dp 转成为 px
     */
    public int dip2Px(int dip) {
        // px/dp = density，
        float density = displayMetrics.density;
        // Adding 0.5 before truncating rounds to the nearest pixel for positive input. For
        // example, 1dp at density 2.75 gives 3.25, which becomes 3.
        return (int) (dip * density + 0.5f);
    }

    /**
     * The fields are null until ButterKnife.bind fills them from the inflated card in the
     * constructor.
     */
    static class FashionViewHolder extends RecyclerView.ViewHolder {
        @BindView(com.priteria.meneotime.R.id.fashion23_image)
        ImageView imageView;

        @BindView(com.priteria.meneotime.R.id.fashion23_video)
        View videoView;

        @BindView(com.priteria.meneotime.R.id.fashion23_title)
        TextView titleView;

        @BindView(com.priteria.meneotime.R.id.fashion23_fachimage)
        ImageView faceImageView;

        @BindView(com.priteria.meneotime.R.id.fashion23_name)
        TextView nameView;

        @BindView(com.priteria.meneotime.R.id.fashion23_follw)
        ImageView supportImageView;

        @BindView(com.priteria.meneotime.R.id.fashion23_follwsize)
        TextView supportSizeView;

        public FashionViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
