/*
 * Loads one post by its id in initData and, in parallel, its first comment page; the answers come
 * back through the view callbacks getDynamicDetail and getCommentPager. getDynamicDetail fills the
 * header, copies the like, collect and follow flags and counts into fields, and picks the picture
 * or video layout. Clicks then read those fields to choose add or delete requests, and each
 * success callback flips a field and re-renders through showCounts. Picture posts build their
 * pager only after every picture has a cache entry. Video posts build the player on the first tap
 * and pause, resume and release it with the activity lifecycle.
 */
package com.priteria.meneotime.ui.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;
import com.google.android.exoplayer2.MediaItem;
import com.google.android.exoplayer2.SimpleExoPlayer;
import com.google.android.exoplayer2.ui.PlayerView;
import com.pelmelin.adapter.ViewPagerFragmentAdapter;
import com.pelmelin.model.FashionDetailBitmap;
import com.pelmelin.utils.LruCacheMenory;
import com.priteria.baseim.model.UserInfo;
import com.priteria.meneotime.Constant;
import com.priteria.meneotime.R;
import com.priteria.meneotime.WebPageModule;
import com.priteria.meneotime.entity.CommentPagerBean;
import com.priteria.meneotime.entity.CommonReultBean;
import com.priteria.meneotime.entity.DynamicDetailBean;
import com.priteria.meneotime.entity.Goods;
import com.priteria.meneotime.mvp.moudle.common.AddFocusPresenter;
import com.priteria.meneotime.mvp.moudle.common.CommentPagerPresenter;
import com.priteria.meneotime.mvp.moudle.common.CommonContract;
import com.priteria.meneotime.mvp.moudle.common.DeleteFocusPresenter;
import com.priteria.meneotime.mvp.moudle.dynamic.DyDeletePresenter;
import com.priteria.meneotime.mvp.moudle.dynamic.DynamicContract;
import com.priteria.meneotime.mvp.moudle.dynamic.DynamicDetailPresenter;
import com.priteria.meneotime.mvp.moudle.dynamic.FashionAddCollectPresenter;
import com.priteria.meneotime.mvp.moudle.dynamic.FashionDeleteCollectPresenter;
import com.priteria.meneotime.mvp.moudle.surportlike.SurportAddPresenter;
import com.priteria.meneotime.mvp.moudle.surportlike.SurportDeletePresenter;
import com.priteria.meneotime.mvp.moudle.surportlike.SurportLikeContract;
import com.priteria.meneotime.ui.base.BaseActivity;
import com.priteria.meneotime.ui.fragment.FashionDetailItemFragment;
import com.priteria.meneotime.utils.DateUtils;
import com.priteria.meneotime.utils.GlideUtils;
import com.priteria.meneotime.utils.StringUtils;
import com.priteria.meneotime.utils.ToastUtils;
import com.priteria.meneotime.utils.UmengShareUtil;
import com.priteria.meneotime.view.CircleImageView;
import com.priteria.meneotime.view.Indicator;
import com.priteria.meneotime.view.StatusBarCompat;

import java.util.ArrayList;
import java.util.List;

/**
 * One fashion post (extra "id"): its pictures with their tags, or its video; the author with
 * follow; likes, collects, comments and sharing; the first related goods and the first comments.
 */
public class FashionDetailActivity extends BaseActivity implements DynamicContract.IDynamicDetailView,
        CommonContract.ICommentPagerView, CommonContract.IFocusfansView, CommonContract.ICeleteFocusView,
        SurportLikeContract.ISurportLikeView, SurportLikeContract.ISurportDeleteView,
        DynamicContract.addCollectNumView, DynamicContract.delCollectNumView, DynamicContract.DynamicDeleteView {

    @BindView(R.id.vp_fashion_detail)
    ViewPager mViewpager;
    @BindView(R.id.indicator_fashion_detail)
    Indicator indicator;
    @BindView(R.id.tv_fashion_detail_expand)
    TextView tv_expand;
    @BindView(R.id.circleimg_fashion_detail)
    CircleImageView imgIcon;
    @BindView(R.id.tv_name)
    TextView tv_name;
    @BindView(R.id.tv_bottom_pop)
    TextView tv_bottom_pop;
    @BindView(R.id.fashion_detail_attention)
    TextView btn_attion;
    @BindView(R.id.fashion_detail_delete)
    TextView btn_delete;
    @BindView(R.id.tv_attention_num)
    TextView tv_attention_num;
    @BindView(R.id.tv_collection_num)
    TextView tv_collection_num;
    @BindView(R.id.tv_commend_num)
    TextView tv_commend_num;
    @BindView(R.id.tv_share_num)
    TextView tv_share_num;
    @BindView(R.id.iv_fashitiondetail_surppoort)
    ImageView iv_surpport;
    @BindView(R.id.iv_fashitiondetail_collect)
    ImageView iv_collection;
    @BindView(R.id.iv_fashitiondetail_commend)
    ImageView iv_commend;
    @BindView(R.id.ll_fashitiondetail_share)
    LinearLayout ll_share;
    @BindView(R.id.ll_related)
    LinearLayout ll_related;
    @BindView(R.id.related_img)
    ImageView iv_related;
    @BindView(R.id.tv_related__goodname)
    TextView tv_related_goodname;
    @BindView(R.id.tv_related_price)
    TextView tv_related_price;
    @BindView(R.id.ll_commented)
    LinearLayout ll_commented;
    @BindView(R.id.tv_comment_1)
    TextView tv_comment_1;
    @BindView(R.id.tv_comment_2)
    TextView tv_comment_2;
    @BindView(R.id.tv_comment_more)
    TextView tv_comment_more;
    @BindView(R.id.iv_bottom_img)
    CircleImageView iv_bottom_img;
    @BindView(R.id.tv_bottom_time)
    TextView tv_bottom_time;
    @BindView(R.id.ll_fashiondetail_pic)
    LinearLayout ll_fashiondetail_pic;
    @BindView(R.id.ll_fashiondetail_vedio)
    LinearLayout ll_fashiondetail_vedio;
    @BindView(R.id.rl_fashiondetail_vedio)
    RelativeLayout rl_fashiondetail_vedio;
    @BindView(R.id.iv_fashiondetail_vedio)
    ImageView iv_fashiondetail_vedio;
    @BindView(R.id.video_view)
    PlayerView playerView;

    /**
     * Post id from the intent, or 0 when the extra is absent; every request sends it as a string.
     */
    private int id;
    private UserInfo userInfo;
    /**
     * Null until getDynamicDetail runs; onViewClicked ignores every tap while it is null.
     */
    private DynamicDetailBean.DataBean dataBean;
    /**
     * Built on the first video tap only, so the lifecycle methods check it for null.
     */
    private SimpleExoPlayer player;
    /**
     * Whether the player was set to play when the activity paused, so onResume restarts only a
     * video that was playing.
     */
    private boolean resumePlay;
    /**
     * Local copies of the server's flags; they choose between the add and delete requests, and
     * only success callbacks change them.
     */
    private boolean support, favorite, focus;
    /**
     * Adjusted by one on each successful like or collect change instead of being fetched again.
     */
    private int supportNum, collectNum;
    /**
     * Kept as fields because clicks call them repeatedly; the detail and comment presenters are
     * used once in initData and not kept.
     */
    private SurportAddPresenter surportAddPresenter;
    private SurportDeletePresenter surportDeletePresenter;
    private FashionAddCollectPresenter fashionAddCollectPresenter;
    private FashionDeleteCollectPresenter fashionDeleteCollectPresenter;
    private AddFocusPresenter addFocusPresenter;
    private DeleteFocusPresenter deleteFocusPresenter;
    private DyDeletePresenter dyDeletePresenter;

    /**
     * The cache key of the picture at position; FashionDetailItemFragment reads the picture and
     * its scale from there.
     */
    public static String getBitmapKey(int position) {
        // Example: position 2 gives "FashionDetailActivity::Bitmap::2"; loadPictures writes one
        // entry under this key for each picture index.
        return "FashionDetailActivity::Bitmap::" + position;
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_fashion_detail;
    }

    @Override
    public void initView() {
        StatusBarCompat.translucentStatusBar(this);
    }

    @Override
    public void initData() {
        // userInfo is read at once for the icon and the token, so it must be non-null here.
        userInfo = WebPageModule.getUserInfo();
        id = getIntent().getIntExtra("id", 0);
        surportAddPresenter = new SurportAddPresenter(this, this);
        surportDeletePresenter = new SurportDeletePresenter(this, this);
        fashionAddCollectPresenter = new FashionAddCollectPresenter(this, this);
        fashionDeleteCollectPresenter = new FashionDeleteCollectPresenter(this, this);
        addFocusPresenter = new AddFocusPresenter(this, this);
        deleteFocusPresenter = new DeleteFocusPresenter(this, this);
        dyDeletePresenter = new DyDeletePresenter(this, this);
        // The bottom avatar shows the signed-in user's own icon, not the author's.
        GlideUtils.displaySmallPhoto(this, iv_bottom_img, userInfo.getIcon());
        new DynamicDetailPresenter(this, this, true).getDynamicDetail(userInfo.getToken(), "" + id);
        // The comment answer may arrive before or after the detail; getCommentPager does not touch
        // dataBean, so either order works.
        new CommentPagerPresenter(this, this).getCommentPager(userInfo.getToken(), "7", "" + id, "" + id);
    }

    @Override
    public void getDynamicDetail(DynamicDetailBean dynamicDetailBean) {
        // Set first because showCounts and every later click read dataBean.
        dataBean = dynamicDetailBean.getData();
        GlideUtils.displaySmallPhoto(this, imgIcon, dataBean.getThirdIcon());
        tv_name.setText(dataBean.getThirdName());
        tv_expand.setText(dataBean.getContent());
        tv_bottom_time.setText(DateUtils.dateFormat(dataBean.getCtime()));
        // Ids are compared as strings, the user id against the author's thirdId turned into a
        // string; a null user id counts as not the owner. The owner sees delete instead of follow.
        boolean mine = userInfo.getId() != null && userInfo.getId().equals("" + dataBean.getThirdId());
        btn_delete.setVisibility(mine ? View.VISIBLE : View.GONE);
        btn_attion.setVisibility(mine ? View.GONE : View.VISIBLE);
        // Copied once here; from now on only the result callbacks change these fields.
        support = dataBean.isSupport();
        favorite = dataBean.isFavorite();
        focus = dataBean.isThirdFocus();
        supportNum = dataBean.getSupportNum();
        collectNum = dataBean.getCollectNum();
        showCounts();
        List<Goods> goodsList = dataBean.getGoodsList();
        if (goodsList != null && goodsList.size() > 0) {
            Goods goods = goodsList.get(0);
            ll_related.setVisibility(View.VISIBLE);
            // Passes null when the goods has no cover list or an empty one, otherwise its first
            // cover.
            GlideUtils.display(this, iv_related, goods.getCovers() == null || goods.getCovers().isEmpty() ? null : goods.getCovers().get(0));
            tv_related_goodname.setText(goods.getName());
            tv_related_price.setText("¥" + StringUtils.changeF2Y(goods.getPrice()));
        } else {
            ll_related.setVisibility(View.GONE);
        }
        // f_type 0 is a picture post; any other value takes the video layout, which shows the
        // cover and waits for a tap to build the player.
        if (dataBean.getF_type() == 0) {
            ll_fashiondetail_pic.setVisibility(View.VISIBLE);
            ll_fashiondetail_vedio.setVisibility(View.GONE);
            loadPictures(dataBean.getBanners());
        } else {
            ll_fashiondetail_pic.setVisibility(View.GONE);
            ll_fashiondetail_vedio.setVisibility(View.VISIBLE);
            GlideUtils.display(this, iv_fashiondetail_vedio, dataBean.getCoverUrl());
        }
    }

    /**
     * Re-renders every counter and toggle from the fields, but takes the comment and share counts
     * from dataBean, so it must not run before getDynamicDetail.
     */
    private void showCounts() {
        tv_attention_num.setText("" + supportNum);
        tv_collection_num.setText("" + collectNum);
        tv_commend_num.setText("" + dataBean.getCommentNum());
        tv_share_num.setText("" + dataBean.getShareNum());
        iv_surpport.setSelected(support);
        iv_collection.setSelected(favorite);
        btn_attion.setText(focus ? "已关注" : "+关注");
    }

    /**
     * Each picture is cached with the scale from its width to the pager's before the pages are
     * made, so that a page finds its picture however the pager orders them.
     */
    private void loadPictures(final List<String> banners) {
        if (banners == null || banners.isEmpty()) {
            return;
        }
        // A one-element array lets the anonymous targets share a counter. It starts at the picture
        // count, and the pager is built when it reaches zero. Example: three banners finishing in
        // the order 2, 0, 1 call showPictures(3) only after picture 1 finishes.
        final int[] left = {banners.size()};
        for (int i = 0; i < banners.size(); i++) {
            final int position = i;
            Glide.with(this).load(banners.get(i)).asBitmap().into(new SimpleTarget<Bitmap>() {
                // Makes sure each target decrements the shared counter at most once, whichever
                // callbacks it receives.
                private boolean counted;

                private void countDown() {
                    if (!counted) {
                        counted = true;
                        // The pages are not built once the activity is closing.
                        if (--left[0] == 0 && !isFinishing()) {
                            showPictures(banners.size());
                        }
                    }
                }

                @Override
                public void onLoadFailed(Exception e, Drawable errorDrawable) {
                    // A failed picture still gets an empty entry under its key and still counts
                    // down, so one failure does not keep the pager from appearing.
                    LruCacheMenory.set(getBitmapKey(position), new FashionDetailBitmap());
                    countDown();
                }

                @Override
                public void onResourceReady(Bitmap resource, GlideAnimation<? super Bitmap> glideAnimation) {
                    FashionDetailBitmap fashionDetailBitmap = new FashionDetailBitmap();
                    fashionDetailBitmap.setBitmap(resource);
                    // Scale is screen width over bitmap width, for example 1080 / 720 = 1.5; the
                    // float cast comes first so the division is not integer division, which would
                    // give 1.
                    fashionDetailBitmap.setScaleOpt((float) StringUtils.getScreenWidth(FashionDetailActivity.this) / resource.getWidth());
                    LruCacheMenory.set(getBitmapKey(position), fashionDetailBitmap);
                    countDown();
                }
            });
        }
    }

    private void showPictures(int count) {
        List<Fragment> fragments = new ArrayList<>();
        for (int i = 0; i < count; i++) {
            // Runs only after loadPictures has put an entry under every index from 0 to count - 1.
            fragments.add(FashionDetailItemFragment.newInstance(dataBean, i));
        }
        mViewpager.setAdapter(new ViewPagerFragmentAdapter<>(getSupportFragmentManager(), fragments));
        // The indicator is tied to the pager after the adapter is set, so it sees the final page
        // count.
        indicator.setUpWidthViewPager(mViewpager);
    }

    @Override
    public void getCommentPager(CommentPagerBean commentPagerBean) {
        // Shows at most two comments as "name：content". Example: 3 comments show both lines and
        // "more"; 1 comment shows only the first line; null data hides all three views.
        List<CommentPagerBean.DataBean> comments = commentPagerBean.getData();
        TextView[] lines = {tv_comment_1, tv_comment_2};
        for (int i = 0; i < lines.length; i++) {
            if (comments != null && i < comments.size()) {
                lines[i].setVisibility(View.VISIBLE);
                lines[i].setText(comments.get(i).getUser().getName() + "：" + comments.get(i).getContent());
            } else {
                lines[i].setVisibility(View.GONE);
            }
        }
        tv_comment_more.setVisibility(comments != null && comments.size() > lines.length ? View.VISIBLE : View.GONE);
    }

    @OnClick({R.id.circleimg_fashion_detail, R.id.tv_name, R.id.fashion_detail_attention, R.id.fashion_detail_delete,
            R.id.iv_fashitiondetail_surppoort, R.id.iv_fashitiondetail_collect, R.id.iv_fashitiondetail_commend,
            R.id.ll_fashitiondetail_share, R.id.ll_related, R.id.ll_commented, R.id.iv_bottom_img,
            R.id.rl_fashiondetail_vedio, R.id.btn_related_buy, R.id.tv_bottom_record})
    public void onViewClicked(View view) {
        // Every branch below reads the post, so taps before the detail arrives do nothing.
        if (dataBean == null) {
            return;
        }
        switch (view.getId()) {
            case R.id.circleimg_fashion_detail:
            case R.id.tv_name:
                startActivity(new Intent(this, FashionCenterOtherActivity.class).putExtra("uid", dataBean.getThirdId()).putExtra("typeDetail", "0"));
                break;
            case R.id.ll_related:
            case R.id.btn_related_buy:
                // Uses the first goods, the same one shown in the related row.
                Goods goods = dataBean.getGoodsList().get(0);
                // Goods of type 6 open the advance page and others the goods index page, inside
                // the web module started by package and class name.
                startActivity(new Intent().setClassName(Constant.INTENT_PACKGAGENAME, Constant.INTENT_WEBPAGEMODULE)
                        .putExtra("startUrl", goods.getType() == 6 ? Constant.INTENT_GOODS_ADVANCE : Constant.INTENT_GOODS_INDEX)
                        .putExtra("id", goods.getId()));
                break;
            case R.id.iv_fashitiondetail_commend:
            case R.id.ll_commented:
            case R.id.iv_bottom_img:
            case R.id.tv_bottom_record:
                // All comment entry points open the reply screen for this post id.
                startActivity(new Intent(this, FashionDetailReplayActivity.class).putExtra("id", id));
                break;
            case R.id.ll_fashitiondetail_share:
                // The share text uses the author's name, and the link carries this post's id as a
                // query parameter.
                UmengShareUtil.shareUmeng(this, this, dataBean.getThirdName() + "在MENEO发布了一篇时尚圈，快点开来看看！",
                        Constant.FASHION_SHARE + "?id=" + id);
                break;
            case R.id.rl_fashiondetail_vedio:
                playVideo();
                break;
            // The remaining ids are follow, delete, like and collect. They need a signed-in user;
            // otherwise the login page opens and no request is sent.
            default:
                if (!StringUtils.isUserLogin()) {
                    startActivity(new Intent().setClassName(Constant.INTENT_PACKGAGENAME, Constant.INTENT_WEBPAGEMODULE).putExtra("startUrl", Constant.INTENT_LOGIN));
                    return;
                }
                signedInClick(view.getId());
                break;
        }
    }

    /**
     * Each toggle chooses its request from the local flag; the flag itself changes only when a
     * success answer arrives.
     */
    private void signedInClick(int viewId) {
        String token = userInfo.getToken();
        switch (viewId) {
            case R.id.fashion_detail_attention:
                if (focus) {
                    deleteFocusPresenter.deleteFocus(token, "5", "" + dataBean.getThirdId());
                } else {
                    addFocusPresenter.addFocusfans(token, "5", "" + dataBean.getThirdId());
                }
                break;
            case R.id.fashion_detail_delete:
                dyDeletePresenter.dynamicDelete(token, "" + id);
                break;
            case R.id.iv_fashitiondetail_surppoort:
                if (support) {
                    surportDeletePresenter.getSurportDelete(token, "2", "" + id);
                } else {
                    surportAddPresenter.getSurportLike(token, "2", "" + id);
                }
                break;
            case R.id.iv_fashitiondetail_collect:
                if (favorite) {
                    fashionDeleteCollectPresenter.delCollectNum(token, "" + id);
                } else {
                    fashionAddCollectPresenter.addCollectNum(token, "" + id);
                }
                break;
        }
    }

    /**
     * The player is built, given the video URL and prepared on the first tap only; later taps hide
     * the cover and play the same player.
     */
    private void playVideo() {
        if (player == null) {
            player = new SimpleExoPlayer.Builder(this).build();
            playerView.setPlayer(player);
            player.setMediaItem(MediaItem.fromUri(dataBean.getVideoUrl()));
            player.prepare();
        }
        iv_fashiondetail_vedio.setVisibility(View.GONE);
        player.play();
    }

    /** A like, collect or follow answer: on success the state flips and the counts follow. */
    private boolean done(CommonReultBean commonReultBean) {
        // A failure shows the server's message and leaves all state alone, because callers act
        // only on true.
        if (!commonReultBean.isSuccess()) {
            ToastUtils.shortToast(this, commonReultBean.getMsg());
        }
        return commonReultBean.isSuccess();
    }

    @Override
    public void getSurportLike(CommonReultBean commonReultBean) {
        if (done(commonReultBean)) {
            support = true;
            // Example: supportNum 10 becomes 11 after a successful like, and a later successful
            // unlike brings it back to 10.
            supportNum++;
            showCounts();
        }
    }

    @Override
    public void getSurportDelete(CommonReultBean commonReultBean) {
        if (done(commonReultBean)) {
            support = false;
            supportNum--;
            showCounts();
        }
    }

    @Override
    public void addCollectNum(CommonReultBean commonReultBean) {
        if (done(commonReultBean)) {
            favorite = true;
            collectNum++;
            showCounts();
        }
    }

    @Override
    public void delCollectNum(CommonReultBean commonReultBean) {
        if (done(commonReultBean)) {
            favorite = false;
            collectNum--;
            showCounts();
        }
    }

    @Override
    public void addFocusfans(CommonReultBean commonReultBean) {
        if (done(commonReultBean)) {
            // Following has no counter; only the button text changes.
            focus = true;
            showCounts();
        }
    }

    @Override
    public void deleteFocus(CommonReultBean commonReultBean) {
        if (done(commonReultBean)) {
            focus = false;
            showCounts();
        }
    }

    @Override
    public void dynamicDelete(CommonReultBean commonReultBean) {
        if (done(commonReultBean)) {
            // A deleted post closes this screen.
            finish();
        }
    }

    @Override
    public void showFailedError(String errorInfo) {
        // Request failures only show a toast, because no field changes before a success answer.
        ToastUtils.shortToast(this, errorInfo);
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (player != null) {
            // Records whether it was playing, so onResume does not start a video the user had
            // paused or never started.
            resumePlay = player.getPlayWhenReady();
            player.pause();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (player != null && resumePlay) {
            player.play();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (player != null) {
            // Frees the player's resources; nothing uses it after this.
            player.release();
        }
    }
}
