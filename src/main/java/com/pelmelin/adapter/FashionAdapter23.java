/*
 * Feeds a RecyclerView with a list of posts in which a null entry stands for a full-width header,
 * holding a search button and a topic list, and every other entry becomes a card half the screen
 * wide. The constructor reads the display metrics once, and both itemWidth and dip2Px depend on
 * them. During binding, each clickable view is tagged with a click type, the post and, for the
 * like button, the position. The single onClick reads those tags back and routes to
 * OnFashionClickListener. Topic clicks from the nested FashionTopicAdapter23 reach the same
 * listener through onTopicClick.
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
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.priteria.im.R;
import com.priteria.meneotime.entity.WantedTopicBean;
import com.priteria.meneotime.utils.StringUtils;
import com.pelmelin.utils.ImageLoader;
import com.pelmelin.utils.RelativeNumberFormatTool;

import java.util.ArrayList;
import java.util.List;

public class FashionAdapter23 extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements View.OnClickListener, FashionTopicAdapter23.OnTopicClickListener {

    /**
     * Click types are stored under the define_0_var tag and read back in onClick; CLICKTYPE_TOPIC
     * has no case there because topic clicks arrive through onTopicClick.
     */
    static final int CLICKTYPE_FASHION = 0;
    static final int CLICKTYPE_TOPIC = 1;
    static final int CLICKTYPE_SERACH = 2;
    static final int CLICKTYPE_USER = 3;
    static final int CLICKTYPE_SUPPORT = 4;

    /**
     * A null entry marks the header position, and getItemCount counts it as an item like any post.
     */
    List<WantedTopicBean.DataBeanX.DataBean> fashionDataList; //审美鉴赏数据源
    List<WantedTopicBean.DataBeanX.DataBean> topicDataList;  //审美鉴赏头部的话题数据源

    static final int TYPR_FASHION = 0;
    static final int TYPE_HEAD = 1;

    private DisplayMetrics displayMetrics; //屏幕显示参数
    private double itemWidth;  //审美鉴赏子view的大小,单位px
    private int windowWidth;   //屏幕的宽度 单位px
    private Context context;
    /**
     * Each card bind appends its image view, so a recycled view can appear more than once.
     */
    List<View> itemViewList;  //item视图列表

    private OnFashionClickListener onFashionClickListener;  //监听器

    public void setOnFashionClickListener(OnFashionClickListener onFashionClickListener) {
        this.onFashionClickListener = onFashionClickListener;
    }

    @Override
    public void onClick(View v) {
        // Views without an Integer click tag are ignored, as is any click while no listener is
        // set.
        Object o = v.getTag(R.string.define_0_var);
        if(o instanceof Integer && onFashionClickListener!=null){
            int clickType = (int) o;
            switch (clickType){
                case CLICKTYPE_FASHION:
                    //将已经设置了TransitionName的视图重置
                    for (View view : itemViewList) {
                        // Transition names exist only from API 21, hence the version check.
                        if(view!=null && Build.VERSION.SDK_INT >=21)
                            view.setTransitionName("");
                    }
                    WantedTopicBean.DataBeanX.DataBean fashionData = (WantedTopicBean.DataBeanX.DataBean) v.getTag(R.string.define_1_var);
                    // The card's root view is passed on after every recorded image view's
                    // transition name has been blanked.
                    onFashionClickListener.onFashionClick(fashionData,v);
                    break;
                case CLICKTYPE_SUPPORT:
                    WantedTopicBean.DataBeanX.DataBean fashionData1 = (WantedTopicBean.DataBeanX.DataBean) v.getTag(R.string.define_1_var);
                    // The position is the one stored when the card was bound.
                    onFashionClickListener.onSupportClick(fashionData1, (int) v.getTag(R.string.define_2_var));
                    break;
                case CLICKTYPE_USER:
                    WantedTopicBean.DataBeanX.DataBean fashionData2 = (WantedTopicBean.DataBeanX.DataBean) v.getTag(R.string.define_1_var);
                    onFashionClickListener.onUserClick(fashionData2);
                    break;
                case CLICKTYPE_SERACH:
                    onFashionClickListener.onSerachClick();
                    break;
            }
        }
    }

    @Override
    public void onTopicClick(WantedTopicBean.DataBeanX.DataBean listBean) {
        // Topic clicks from the nested topic adapter are dropped when no listener is set.
        if(onFashionClickListener!=null)
            onFashionClickListener.onTopicClick(listBean);
    }


    static class FashionViewHolder extends RecyclerView.ViewHolder{

        @BindView(com.priteria.meneotime.R.id.fashion23_image) ImageView imageView;  //显示构图
        @BindView(com.priteria.meneotime.R.id.fashion23_title) TextView titleView;   //显示标题
        @BindView(com.priteria.meneotime.R.id.fashion23_fachimage) ImageView faceImageView;  //显示用户头像
        @BindView(com.priteria.meneotime.R.id.fashion23_name) TextView nameView;     //显示用户名字
        @BindView(com.priteria.meneotime.R.id.fashion23_follw) ImageView supportImageView; //显示赞
        @BindView(com.priteria.meneotime.R.id.fashion23_follwsize) TextView supportSizeView; //显示赞的数量
        @BindView(com.priteria.meneotime.R.id.fashion23_video) View videoView;  //如果是视频的话就要显示视频图标
        @BindView(com.priteria.meneotime.R.id.fashion23_authicon) ImageView authIcon; //显示认证图标

        public FashionViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this,itemView);
        }
    }

    static class FashionHeaderViewHolder extends RecyclerView.ViewHolder{

        @BindView(com.priteria.meneotime.R.id.fashionnewest_search) View serachView; //搜索按钮
        @BindView(com.priteria.meneotime.R.id.fashionnewest_topic) RecyclerView topicListView;  //热门话题列表

        public FashionHeaderViewHolder(View itemView) {
            super(itemView);
            //头部布局的根视图必须是LinearLayout
            LinearLayout layout = (LinearLayout) itemView;
            ButterKnife.bind(this,itemView);
        }
    }


    /**
     * The context is used only to reach the window service and is not kept.
     */
    public FashionAdapter23(Context context,List<WantedTopicBean.DataBeanX.DataBean> fashionDataList) {
        this.fashionDataList = fashionDataList;
        //获取屏幕宽度
        WindowManager windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        displayMetrics = new DisplayMetrics();
        windowManager.getDefaultDisplay().getMetrics(displayMetrics);
        windowWidth = displayMetrics.widthPixels;
        // Two columns minus a 6dp margin: on a 1080px screen with density 3, dip2Px(6) is 18, so
        // itemWidth is 540 - 18 = 522.0px.
        itemWidth = windowWidth/2d-dip2Px(6);
        topicDataList = new ArrayList<>();
        itemViewList = new ArrayList<>();
    }

    /**
     * Replaces the topics and appends a null after them, so the list has at least one entry
     * afterwards; no change notification is sent from here.
     */
    public void setTopicList(List<WantedTopicBean.DataBeanX.DataBean> topicList){
        topicDataList.clear();
        topicDataList.addAll(topicList);
        topicDataList.add(null);
    }

    //清空话题表单
    public void clearTopic(){
        // Also removes the trailing null that setTopicList adds.
        topicDataList.clear();
    }

    @Override
    public int getItemViewType(int position) {
        if(fashionDataList.get(position) == null ){
            return TYPE_HEAD;
        }
        return TYPR_FASHION;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        if(i == TYPE_HEAD){
            View view = LayoutInflater.from(viewGroup.getContext()).inflate(com.priteria.meneotime.R.layout.y_view_fashionnewest_head_23,viewGroup,false);
            return new FashionHeaderViewHolder(view);
        }else {
            View view = LayoutInflater.from(viewGroup.getContext()).inflate(com.priteria.meneotime.R.layout.y_item_fashion23,viewGroup,false);
            return new FashionViewHolder(view);
        }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int i) {
        WantedTopicBean.DataBeanX.DataBean data = fashionDataList.get(i);
        // The holder cast holds because getItemViewType applies the same null test at this
        // position.
        if(data == null){  //此时要展示的是头部
            FashionHeaderViewHolder headerViewHolder = (FashionHeaderViewHolder) viewHolder;
            initHeadView(headerViewHolder);
        }else {
            FashionViewHolder fashionViewHolder = (FashionViewHolder) viewHolder;
            boolean needLoad = false;  //判断是否需要重新加载图片
            // The image view's define_0_var tag remembers the banner URL last loaded into it, so a
            // recycled view that shows the same first banner skips the reload.
            Object o = fashionViewHolder.imageView.getTag(R.string.define_0_var);
            // A non-String tag (a new view, or one cleared for a post without banners) or a post
            // without banners always forces a load.
            if(o instanceof String && data.getBanners() != null && data.getBanners().size() != 0){
                String s = (String) o;
                String bannerUrl = data.getBanners().get(0);
                needLoad = !bannerUrl.equals(s);
            }else {
                needLoad = true;
            }

            //为子视图设置大小
            fashionViewHolder.imageView.getLayoutParams().width = (int) itemWidth;
            // Height keeps the picture's aspect ratio at itemWidth: a 1000x1500 picture with
            // itemWidth 522 gives rate 0.522 and height 783. The division is done in double, so a
            // zero width gives an infinite ratio instead of an exception.
            double rate = itemWidth / data.getWidth(); //item宽度与图片宽度的比率
            int height = (int) (data.getHeight() * rate);

            //填充数据
            if(needLoad){
                if(data.getBanners() != null && data.getBanners().size() != 0){
                    fashionViewHolder.imageView.setTag(R.string.define_0_var,data.getBanners().get(0));
                    fashionViewHolder.imageView.getLayoutParams().width = (int) itemWidth;
                    // Height is set only when a load happens, so a view that reuses the same URL
                    // keeps the height it already had.
                    fashionViewHolder.imageView.getLayoutParams().height = height;
                    ImageLoader.loadBitmapImage(fashionViewHolder.imageView,data.getBanners().get(0));
                }else {
                    // No banner: the recycled view drops the earlier post's picture and shows the placeholder.
                    fashionViewHolder.imageView.setTag(R.string.define_0_var,null);
                    fashionViewHolder.imageView.getLayoutParams().height = height;
                    ImageLoader.loadBitmapImage(fashionViewHolder.imageView,(String) null);
                }
            }
            // Posts with f_type 1 get the video icon; any other value makes it INVISIBLE, which
            // keeps its space in the layout.
            if (data.getF_type()==1) { //判断它是否是视频
                fashionViewHolder.videoView.setVisibility(View.VISIBLE);
            }else {
                fashionViewHolder.videoView.setVisibility(View.INVISIBLE);
            }
            if(data.getTitle()!=null && !data.getTitle().isEmpty()){
                fashionViewHolder.titleView.setText(data.getTitle());
                fashionViewHolder.titleView.setMaxLines(10);  //设置标题的最大行数
            }else {
                // The content is the fallback text, so a post without a title still shows a short
                // snippet.
                fashionViewHolder.titleView.setText(data.getContent());
                fashionViewHolder.titleView.setMaxLines(2);  //设置内容的最大行数
            }

            //标题和内容都为空时收起标题视图，否则按内容自适应高度
            if(StringUtils.isEmpty(data.getTitle()) && StringUtils.isEmpty(data.getContent())){
                // The cast requires the title's parent to be a ConstraintLayout, and
                // setLayoutParams is called so the edited params take effect.
                ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) fashionViewHolder.titleView.getLayoutParams();
                layoutParams.height = dip2Px(1);
                layoutParams.topMargin = 0;
                fashionViewHolder.titleView.setLayoutParams(layoutParams);
            }else {
                // Both branches set height and margin, because a recycled view may still carry the
                // collapsed values of an earlier post.
                ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) fashionViewHolder.titleView.getLayoutParams();
                layoutParams.height = ConstraintLayout.LayoutParams.WRAP_CONTENT;
                layoutParams.topMargin = dip2Px(8);
                fashionViewHolder.titleView.setLayoutParams(layoutParams);
            }

            ImageLoader.loadBitmapImage(fashionViewHolder.faceImageView,data.getThirdIcon());
            fashionViewHolder.nameView.setText(data.getThirdName());
            if (data.isSupport()){
                fashionViewHolder.supportImageView.setImageResource(com.priteria.meneotime.R.mipmap.icon_live_like);
            }
            else {
                fashionViewHolder.supportImageView.setImageResource(com.priteria.meneotime.R.mipmap.icon_love_1);
            }

            //如果用户有认证信息则将它显示出来
            if(data.getLabel() != null && !data.getLabel().equals("0")){
                fashionViewHolder.authIcon.setVisibility(View.VISIBLE);
                // A badge of "0" skips the load, so the icon keeps whatever image it already
                // holds.
                if(!data.getBadge().equals("0"))
                    ImageLoader.loadBitmapImage(fashionViewHolder.authIcon,data.getBadge());
            }else {
                fashionViewHolder.authIcon.setVisibility(View.GONE);
            }

            fashionViewHolder.supportSizeView.setText(RelativeNumberFormatTool.relativeNumberFormat(data.getSupportNum()));

            //设置点击事件
            fashionViewHolder.itemView.setTag(R.string.define_0_var,CLICKTYPE_FASHION);
            // onClick reads these tags: define_0_var holds the click type and define_1_var the
            // post; the avatar and the name both map to CLICKTYPE_USER.
            fashionViewHolder.itemView.setTag(R.string.define_1_var,data);
            fashionViewHolder.itemView.setOnClickListener(this);

            fashionViewHolder.faceImageView.setTag(R.string.define_0_var,CLICKTYPE_USER);
            fashionViewHolder.faceImageView.setTag(R.string.define_1_var,data);
            fashionViewHolder.faceImageView.setOnClickListener(this);

            fashionViewHolder.nameView.setTag(R.string.define_0_var,CLICKTYPE_USER);
            fashionViewHolder.nameView.setTag(R.string.define_1_var,data);
            fashionViewHolder.nameView.setOnClickListener(this);

            fashionViewHolder.supportImageView.setTag(R.string.define_0_var,CLICKTYPE_SUPPORT);
            fashionViewHolder.supportImageView.setTag(R.string.define_1_var,data);
            // Only the like button also stores the bind position, under define_2_var, which
            // onClick passes to onSupportClick.
            fashionViewHolder.supportImageView.setTag(R.string.define_2_var,i);
            fashionViewHolder.supportImageView.setOnClickListener(this);

            //添加到itemViewList中
            itemViewList.add(fashionViewHolder.imageView);
        }
    }

    @Override
    public int getItemCount() {
        return fashionDataList.size();
    }

    private void initHeadView(FashionHeaderViewHolder headerViewHolder){
        // Full span lets the header cross every column; these are StaggeredGridLayoutManager
        // params, and they replace whatever params the inflater set.
        StaggeredGridLayoutManager.LayoutParams layoutParams = new StaggeredGridLayoutManager.LayoutParams(RecyclerView.LayoutParams.MATCH_PARENT, RecyclerView.LayoutParams.WRAP_CONTENT);
        layoutParams.setFullSpan(true);
        headerViewHolder.itemView.setLayoutParams(layoutParams);
        headerViewHolder.serachView.setTag(R.string.define_0_var,CLICKTYPE_SERACH);
        headerViewHolder.serachView.setOnClickListener(this);
        // Each header bind creates a new topic adapter and hands it topicDataList as it currently
        // stands.
        FashionTopicAdapter23 topicAdapter = new FashionTopicAdapter23(topicDataList);
        topicAdapter.setOnTopicClickListener(this);
        headerViewHolder.topicListView.setAdapter(topicAdapter);
    }


    /**
     * Rounds half up for positive inputs: with density 2.625, dip2Px(6) is (int)(15.75 + 0.5) =
     * 16.
     */
    public int dip2Px(int dip){
        float density = displayMetrics.density;
        return (int)(dip*density+0.5f);
    }

    /**
     * Within this adapter, each callback is invoked only while a listener is set.
     */
    public interface OnFashionClickListener{

        void onFashionClick(WantedTopicBean.DataBeanX.DataBean fashionData,View view);
        void onUserClick(WantedTopicBean.DataBeanX.DataBean fashionData);
        void onTopicClick(WantedTopicBean.DataBeanX.DataBean listBean);
        void onSupportClick(WantedTopicBean.DataBeanX.DataBean fashionData , int position);
        void onSerachClick();
    }

}
