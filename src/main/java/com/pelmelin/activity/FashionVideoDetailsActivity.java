/*
 * Plays one fashion post's video full screen with IjkMediaPlayer on a TextureView and lays the
 * post's title, text, author, like and collect counters and a comment thread over it, with comment
 * and goods panels that slide up from below. onInitView reads the post from the intent, builds the
 * dialogs, listeners, presenters and animators, and starts the post-detail and comment requests.
 * Playback begins only when the TextureView's surface exists: loadPlayer prepares asynchronously,
 * and onPrepared starts a 16 ms Handler loop that drives the progress bars and time label. Per-row
 * state such as counts, liked flags and reply targets lives in view tags under the define_N_var
 * keys, and a few shared click listeners read it back. The canAnimationRun flag blocks new panel
 * or fade animations and activity touches while one is running.
 */
package com.pelmelin.activity;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.annotation.SuppressLint;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Rect;
import android.graphics.SurfaceTexture;
import android.media.AudioManager;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.support.annotation.NonNull;
import android.support.constraint.ConstraintLayout;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.AppCompatSeekBar;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.util.Log;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.Surface;
import android.view.TextureView;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.githang.statusbar.StatusBarCompat;
import com.priteria.meneotime.Constant;
import com.priteria.meneotime.R;
import com.priteria.meneotime.WebPageModule;
import com.priteria.meneotime.entity.CommonBean;
import com.priteria.meneotime.entity.CommonReultBean;
import com.priteria.meneotime.entity.DynamicDetailBean;
import com.priteria.meneotime.entity.Goods;
import com.priteria.meneotime.entity.WantedTopicBean;
import com.priteria.meneotime.mvp.moudle.common.AddFocusPresenter;
import com.priteria.meneotime.mvp.moudle.common.CommonContract;
import com.priteria.meneotime.mvp.moudle.common.DeleteFocusPresenter;
import com.priteria.meneotime.mvp.moudle.dynamic.DyDeletePresenter;
import com.priteria.meneotime.mvp.moudle.dynamic.DynamicContract;
import com.priteria.meneotime.mvp.moudle.dynamic.FashionAddCollectPresenter;
import com.priteria.meneotime.mvp.moudle.dynamic.FashionDeleteCollectPresenter;
import com.priteria.meneotime.retrofit.ProgressSubscriber;
import com.priteria.meneotime.retrofit.RetrofitNet;
import com.priteria.meneotime.retrofit.RetrofitOnNextListener;
import com.priteria.meneotime.utils.StringUtils;
import com.priteria.meneotime.utils.UmengShareUtil;
import com.priteria.redbook.beans.RefreshEvent;
import com.pelmelin.action.LoadUserInfoRequest;
import com.pelmelin.adapter.FashionGoodAdapter;
import com.pelmelin.annotation.BindLayout;
import com.pelmelin.annotation.StatusBarColor;
import com.pelmelin.dialog.BaseSignalDialog;
import com.pelmelin.dialog.ProgressDialog;
import com.pelmelin.dialog.SelectDialog;
import com.pelmelin.model.FashionCenter;
import com.pelmelin.model.FashionComment;
import com.pelmelin.model.ReportFashionResponse;
import com.pelmelin.model.ResponseData;
import com.pelmelin.model.UserLoadResponse;
import com.pelmelin.model.UserLogin;
import com.pelmelin.utils.DateFormatUtils;
import com.pelmelin.utils.ImageLoader;
import com.pelmelin.utils.LruCacheMenory;
import com.pelmelin.utils.RelativeNumberFormatTool;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

import tv.danmaku.ijk.media.player.IMediaPlayer;
import tv.danmaku.ijk.media.player.IjkMediaPlayer;

/**
 * The layout and status-bar colour come from annotations read by BaseActivity. The class
 * implements the player, Handler, goods-adapter and user-load callbacks itself, so every one of
 * those events arrives on this activity.
 */
@BindLayout(layoutId = R.layout.y_activity_fashionvideodetails)
@StatusBarColor(color = 0xFFFFFF, lightStatusBar = false)
public class FashionVideoDetailsActivity extends BaseActivity implements IMediaPlayer.OnVideoSizeChangedListener, Handler.Callback, IMediaPlayer.OnPreparedListener, FashionGoodAdapter.OnFashionGoodsItemListener, LoadUserInfoRequest.OnLoadUserListener {
    /**
     * Video output view; resetVideoLayout rewrites its width and height, and the narrow/recovery
     * animators change its bottom margin.
     */
    @BindView(R.id.fashionvideo_surfaceview)
    TextureView textureView;
    @BindView(R.id.fashionvideo_name)
    TextView createNameView;
    @BindView(R.id.fashionvideo_image)
    ImageView createrFaceView;
    @BindView(R.id.fashionvideo_follow)
    TextView followView;
    @BindView(R.id.fashionvideo_progressbar)
    ProgressBar videoProgressBar;
    @BindView(R.id.fashionvideodetails_title)
    TextView titleView;
    @BindView(R.id.fashionvideodetails_content)
    TextView contentView;
    /**
     * Its define_0_var tag holds a Boolean expanded flag that onShowAllContent flips.
     */
    @BindView(R.id.fashionvideodetails_content_button)
    TextView contentButtonView;
    @BindView(R.id.fashionvideo_buy)
    View buyView;
    @BindView(R.id.fashionvideo_comment)
    View commentView;
    /**
     * Like button for the post itself; its tags follow the same scheme as the comment like
     * buttons, so one shared listener serves both.
     */
    @BindView(R.id.fashionvideo_follimage)
    ImageView fulImageView;
    /**
     * Its define_0_var tag holds the post's like count as an Integer, and the like handlers add or
     * subtract one from it.
     */
    @BindView(R.id.fashionvideo_follsize)
    TextView fulSizeView;
    @BindView(R.id.fashionvideo_collectimage)
    ImageView collectImageView;
    /**
     * Its define_0_var tag holds the collect count, but only after the detail response has stored
     * it; changeCollectNum ignores a missing tag.
     */
    @BindView(R.id.fashionvideo_collectsize)
    TextView collectSizeView;
    @BindView(R.id.fashionvideo_titlebar)
    View titleBarView;
    @BindView(R.id.fashionvideodetails_video_info)
    View videoInfoLayout;
    /**
     * Its define_0_var tag is a Boolean that is true while the video is playing.
     */
    @BindView(R.id.fashionvideodetails_video_info_icon)
    ImageView videoInfoButtonIcon;
    @BindView(R.id.fashionvideodetails_video_info_text)
    TextView videoInfoTime;
    @BindView(R.id.fashionvideodetails_comment_layout)
    View commentRootLayout;
    @BindView(R.id.fashionvideo_seekbar)
    AppCompatSeekBar seekBar;
    @BindView(R.id.fashionvideodetails_goodslist)
    View goodsLayout;
    @BindView(R.id.fashiongoods_head)
    View goodsLayoutHeaderView;
    @BindView(R.id.fashiongoods_listview)
    RecyclerView goodsListView;
    @BindView(R.id.fashionvideo_bottom_layout)
    View bottomLayout;
    @BindView(R.id.fashionvideo_headauthicon)
    ImageView headAuthIconView;
    @BindView(R.id.fashionvideo_bottomauthicon)
    ImageView bottomAuthIconView;
    /**
     * Its tags hold the current reply target (type, comment id, mentioned user id); with no tags
     * set, a send posts a top-level comment on the video.
     */
    @BindView(R.id.fashionvideodetails_user_input)
    EditText commentEditText;
    /**
     * Holds one flat sequence of views per top comment: the comment row, an optional
     * expand/collapse row, then the reply rows. allCommentClickListener depends on this order when
     * it computes indices.
     */
    @BindView(R.id.fashionvideodetails_comment_all_layout)
    LinearLayout commnentLayout;
    @BindView(R.id.fashionvideodetails_comment_title)
    TextView commentSizeView;
    @BindView(R.id.fashionvideodetails_commentsize)
    TextView commentSizeTextView;
    @BindView(R.id.fashionvideodetails_user_image)
    ImageView userfaceImageView;
    /**
     * Post data from the intent; it is updated on follow and like changes and, on likes, pushed to
     * LruCacheMenory.
     */
    private WantedTopicBean.DataBeanX.DataBean fashionData;
    /**
     * Stays null until the detail request returns; share, report and unfollow read the author id
     * and post id from it.
     */
    private DynamicDetailBean dynamicDetailBean;
    IjkMediaPlayer ijkMediaPlayer;
    Surface surface;
    int videoWidth;
    int videoHeight;
    /**
     * Video duration in whole seconds, truncated, for the total shown in the time label.
     */
    int videoTime;
    /**
     * The Handler runs on the main looper with this activity as its callback, so handleMessage can
     * update views directly.
     */
    Handler videoPlayerHandler = new Handler(Looper.getMainLooper(), this);
    /**
     * Set to false while the user drags the seek bar, so the progress loop does not move the thumb
     * under the finger.
     */
    boolean canSeekBarRun;
    private FashionDeleteCollectPresenter fashionDeleteCollectPresenter;
    private FashionAddCollectPresenter fashionAddCollectPresenter;
    private List<Goods> goodsList;
    AlphaAnimation allObjectHideAnimation;
    AlphaAnimation allObjectShowAnimation;
    ObjectAnimator commentShowAnimation;
    ObjectAnimator commentHideAnimation;
    ObjectAnimator goodsShowAnimation;
    ObjectAnimator goodsHideAnimation;
    ObjectAnimator titleBarShowAnimation;
    ObjectAnimator titleBarHideAnimation;
    /**
     * Both value animators animate the TextureView's bottom margin, to shrink the video when a
     * panel opens and to restore it when the panel closes.
     */
    ValueAnimator videoNarrowAnimation;
    ValueAnimator videoRecoveryAnimation;
    ValueAnimator.AnimatorUpdateListener animatorUpdateListener;
    int windowWidth;
    int windowHeight;
    int goodsLayoutDefaultY;
    /**
     * Height available to the video; resetVideoLayout never makes the video taller than this.
     */
    int videoLayoutHeight;
    /**
     * Value 0 means the post overlay is showing; value 1 means the player controls (seek bar and
     * time) are showing.
     */
    private int currentController = 0;
    private DyDeletePresenter dyDeletePresenter;
    private AddFocusPresenter addFocusPresenter;
    private DeleteFocusPresenter deleteFocusPresenter;
    private LoadUserInfoRequest loadUserInfoRequest;
    private SelectDialog removeSelectDialog;
    private SelectDialog followSelectDialog;
    /**
     * Null until the detail response picks the delete or follow dialog, so the more button does
     * nothing before then.
     */
    private SelectDialog currentDialog;
    private SelectDialog.OnItemClick removeSelectItemClick;
    private SelectDialog.OnItemClick followSelectItemClick;
    private View.OnClickListener commentClickListener;
    private View.OnClickListener allCommentClickListener;
    private FashionComment fashionComment;
    private Goods goodsBean;
    private ProgressDialog progressDialog;
    /**
     * True from the start to the end of a panel slide or of the fade-in; taps on the video, panel
     * buttons and the activity's touch handler check it.
     */
    boolean canAnimationRun;
    private FashionGoodAdapter fashionGoodAdapter;
    private View.OnClickListener supportClickListener;
    private View.OnClickListener collectClickListener;
    private ClickableSpan commentUserClickable;
    private ViewTreeObserver.OnGlobalLayoutListener onGlobalLayoutListener;
    private View.OnClickListener commentUserFaceimageClickListener;


    @Override
    protected void onInitView() {
        fashionData = getIntent().getParcelableExtra("FashionDataKey");
        titleView.setText(fashionData.getTitle());
        contentView.setText(fashionData.getContent());
        // The content starts collapsed.
        contentButtonView.setTag(com.priteria.im.R.string.define_0_var, false);
        // The check is posted so it runs after contentView has been laid out and has a Layout. An
        // ellipsis count of 0 on the first line means the text fits, so the expand button is
        // hidden and shrunk to 1x1 px.
        contentView.post(new Runnable() {
            @Override
            public void run() {
                if (contentView.getLayout().getEllipsisCount(0) == 0) {
                    contentButtonView.setVisibility(View.GONE);
                    contentButtonView.getLayoutParams().height = 1;
                    contentButtonView.getLayoutParams().width = 1;
                    contentButtonView.setText("");
                }
            }
        });
        // The count is stored as an Integer because support/deleteSupport unbox this tag with an
        // int cast.
        fulSizeView.setTag(com.priteria.im.R.string.define_0_var, (int) fashionData.getSupportNum());
        // define_1_var is left empty on this button, which makes supportClickListener treat the
        // click as a like on the post rather than on a comment.
        fulImageView.setTag(com.priteria.im.R.string.define_0_var, fulSizeView);
        fulImageView.setTag(com.priteria.im.R.string.define_2_var, fashionData.isSupport());
        fulImageView.setTag(com.priteria.im.R.string.define_3_var, COMMENT_TYPE_FASHION);
        collectImageView.setTag(com.priteria.im.R.string.define_0_var, fashionData.isFavorite());
        // Starts in the playing state because the player is set to start on prepared; the pause
        // icon matches that.
        videoInfoButtonIcon.setTag(com.priteria.im.R.string.define_0_var, true);
        videoInfoButtonIcon.setImageResource(R.mipmap.icon_pause);
        ImageLoader.loadBitmapImage(userfaceImageView, WebPageModule.getUserInfo().getIcon());
        progressDialog = new ProgressDialog(this);
        progressDialog.setMessage("缓冲中...");
        progressDialog.show();
        // With a translucent status bar the content draws under it, so the window height adds the
        // status bar height and the title bar is pushed down by the same amount further below.
        StatusBarCompat.setTranslucent(getWindow(), true);
        canAnimationRun = false;
        videoInfoLayout.setVisibility(View.GONE);
        seekBar.setVisibility(View.GONE);
        canSeekBarRun = true;
        windowWidth = getResources().getDisplayMetrics().widthPixels;
        // For example, a 1920 px display with a 72 px status bar gives 1992, which is also the
        // off-screen Y where the panels wait.
        windowHeight = getResources().getDisplayMetrics().heightPixels + getStatusBarHeight();
        videoLayoutHeight = windowHeight;
        // The comment and goods panels start parked just below the visible window.
        commentRootLayout.setY(windowHeight);
        goodsLayoutDefaultY = windowHeight - goodsLayout.getLayoutParams().height;
        goodsLayout.setY(windowHeight);
        // The bar shows an indeterminate spinner until onPrepared switches it to real progress.
        videoProgressBar.setIndeterminate(true);
        ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) titleBarView.getLayoutParams();
        layoutParams.topMargin = getStatusBarHeight();
        titleBarView.setLayoutParams(layoutParams);
        // initPresenter must run before initAuth, because initAuth may call loadUserInfoRequest
        // straight away. initListener must run before the two setOnClickListener calls below, or
        // they would attach null listeners.
        initDialog();
        initSurfaceView();
        initMediaPlayer();
        initVideoAnimation();
        initCommentAnimation();
        initGoodsAnimation();
        getSenderUserInfo();
        initVideoSeekBarListener();
        initCommentCallback();
        initCommentEdit();
        initListener();
        initCommentLayout();
        initPresenter();
        getComment();
        fulImageView.setOnClickListener(supportClickListener);
        collectImageView.setOnClickListener(collectClickListener);
        initAuth();
    }

    private void initAuth() {
        // Compares the viewer's id (a string) with the post author's id. When they match, both
        // badge icons show the post's label data; otherwise only the header icon does, and
        // onLoadUser fills the bottom icon from the viewer's own profile.
        if (WebPageModule.getUserId_2().equals(String.valueOf(fashionData.getThirdId()))) {
            // A null label or "0" means no badge. A badge value of "0" keeps the icon visible but
            // loads no image into it.
            if (fashionData.getLabel() != null && !fashionData.getLabel().equals("0")) {
                headAuthIconView.setVisibility(View.VISIBLE);
                bottomAuthIconView.setVisibility(View.VISIBLE);
                if (!fashionData.getBadge().equals("0")) {
                    ImageLoader.loadBitmapImage(headAuthIconView, fashionData.getBadge());
                    ImageLoader.loadBitmapImage(bottomAuthIconView, fashionData.getBadge());
                }
            } else {
                headAuthIconView.setVisibility(View.GONE);
                bottomAuthIconView.setVisibility(View.GONE);
            }

        } else {
            // Asynchronous; the result arrives in onLoadUser.
            loadUserInfoRequest.request(WebPageModule.getUserId_2());
            if (fashionData.getLabel() != null && !fashionData.getLabel().equals("0")) {
                headAuthIconView.setVisibility(View.VISIBLE);
                if (!fashionData.getBadge().equals("0")) {
                    ImageLoader.loadBitmapImage(headAuthIconView, fashionData.getBadge());
                }
            } else {
                headAuthIconView.setVisibility(View.GONE);
            }
        }
    }

    private void initCommentLayout() {
        // On each global layout pass this reads the window's visible frame, which shrinks when the
        // soft keyboard is up, and only logs its height.
        onGlobalLayoutListener = new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                Rect r = new Rect();
                //获取当前界面可视部分
                FashionVideoDetailsActivity.this.getWindow().getDecorView().getWindowVisibleDisplayFrame(r);

                Log.e("YQH", r.height() + "");
            }
        };
        //添加监听
        getWindow().getDecorView()
                .getViewTreeObserver()
                .addOnGlobalLayoutListener(onGlobalLayoutListener);
    }

    private void initCommentCallback() {
        // One span instance is shared by every reply row. It finds the reply through the clicked
        // TextView's define_0_var tag, which resetSecondCommentLayout sets, and opens the
        // mentioned user's page.
        commentUserClickable = new ClickableSpan() {
            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                // Matches the font colour used for the @mention in the reply HTML, so the
                // clickable part looks the same as the text around it.
                ds.setColor(0xFF2B4E78);    //设置文字颜色
            }

            @Override
            public void onClick(@NonNull View widget) {
                Object tag = widget.getTag(com.priteria.im.R.string.define_0_var);
                if (tag instanceof FashionComment.ChildData)
                    onCommentClick(String.valueOf(((FashionComment.ChildData) tag).getEitUser().getId()));
            }
        };
    }

    /**
     * Every path that opens a user profile (faces, names, mentions) goes through this method.
     */
    private void onCommentClick(String userId) {
        FashionCenter.startFashionCenterActivity(this, userId);
    }

    private void initListener() {
        // Click handler for the expand/collapse row placed between a top comment and its replies.
        // The row's label text is the only record of the current state.
        allCommentClickListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Object tag = v.getTag(com.priteria.im.R.string.define_0_var);
                // The position just after the toggle row, where the first reply sits.
                int index = commnentLayout.indexOfChild(v) + 1;
                if (tag instanceof FashionComment.Data) {
                    FashionComment.Data data = (FashionComment.Data) tag;
                    TextView textView = (TextView) v;
                    // The label is checked for the expand text to decide the direction.
                    if (textView.getText().toString().contains("全部回复")) {
                        textView.setText("—— 隐藏");
                        for (int i = 0; i < 3; i++) {
                            // The index is the current child position just after this toggle row,
                            // which is where the first reply sits. Removing at that same position
                            // three times drops the three replies shown in collapsed mode; the
                            // following views shift up each time. The full reply list is then
                            // inserted back at that position.
                            commnentLayout.removeViewAt(index);
                        }
                        // Example: a comment with 5 replies shows 3 when collapsed. Expanding
                        // removes those 3 and inserts all 5 at index with a 56 dp left margin.
                        resetSecondCommentLayout(data.getReplyComments().size(), data.getReplyComments(), data, commnentLayout, dip2px(56), index);
                    } else {
                        // Collapsing assumes every reply is currently shown, so it removes
                        // getReplyComments().size() views at that position before putting
                        // the first three back.
                        for (int i = 0; i < data.getReplyComments().size(); i++) {
                            commnentLayout.removeViewAt(index);
                        }
                        textView.setText(String.format("—— 全部回复 (%d)", data.getReplyComments().size()));
                        // With 5 replies, collapsing removes 5 views and puts back min(5, 3) = 3,
                        // again with the 56 dp margin.
                        resetSecondCommentLayout(Math.min(data.getReplyComments().size(), 3), data.getReplyComments(), data, commnentLayout, dip2px(56), index);
                    }
                }
            }
        };

        // Shared by every reply button. define_0_var says whether the row is a top comment or a
        // reply, and define_1_var holds its data; reply buttons also carry their parent comment in
        // define_2_var.
        commentClickListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int type = (int) v.getTag(com.priteria.im.R.string.define_0_var);
                Object data = v.getTag(com.priteria.im.R.string.define_1_var);
                switch (type) {
                    case TYPE_REPLY_FIRST:
                        onReplyFirstComment((FashionComment.Data) data);
                        break;
                    case TYPE_REPLY_SECOND:
                        onReplySecondComment((FashionComment.ChildData) data, (FashionComment.Data) v.getTag(com.priteria.im.R.string.define_2_var));
                        break;
                }
            }
        };

        // One like toggle for the post button and every comment and reply like button.
        // define_0_var holds the count TextView, define_1_var the comment data (absent for the
        // post) and define_2_var the current liked flag.
        supportClickListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Object tag0 = v.getTag(com.priteria.im.R.string.define_0_var);
                Object tag1 = v.getTag(com.priteria.im.R.string.define_1_var);
                Object tag2 = v.getTag(com.priteria.im.R.string.define_2_var);
                v.getTag(com.priteria.im.R.string.define_3_var);
                // Clicks whose tags do not match this scheme are ignored.
                if (v instanceof ImageView && tag0 instanceof TextView && tag2 instanceof Boolean) {
                    int type;
                    int typeId;
                    // Top comments and replies are both sent as COMMENT_TYPE_COMMENT (7) with
                    // their own id; the post is sent as COMMENT_TYPE_FASHION (2) with the post id.
                    if (tag1 instanceof FashionComment.Data) {
                        type = COMMENT_TYPE_COMMENT;
                        typeId = ((FashionComment.Data) tag1).getId();
                    } else if (tag1 instanceof FashionComment.ChildData) {
                        type = COMMENT_TYPE_COMMENT;
                        typeId = ((FashionComment.ChildData) tag1).getId();
                    } else {
                        type = COMMENT_TYPE_FASHION;
                        typeId = fashionData.getId();
                    }
                    // The current liked flag picks remove or add. The flag is flipped only after
                    // the server reports success in support or deleteSupport.
                    if ((boolean) tag2)
                        deleteSupport(type, typeId, (ImageView) v, (TextView) tag0);
                    else
                        support(type, typeId, (ImageView) v, (TextView) tag0);
                }
            }
        };

        // The collected state comes from collectImageView's tag, first taken from the intent data
        // and then updated by the presenter callbacks below.
        collectClickListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!UserLogin.isLogin())
                    showToast("您未登录。");
                else {
                    if ((boolean) collectImageView.getTag(com.priteria.im.R.string.define_0_var))
                        fashionDeleteCollectPresenter.delCollectNum(WebPageModule.getToken(), String.valueOf(fashionData.getId()));
                    else
                        fashionAddCollectPresenter.addCollectNum(WebPageModule.getToken(), String.valueOf(fashionData.getId()));
                }
            }
        };

        // Comment and reply face images store the author's user id as a String tag.
        commentUserFaceimageClickListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Object userId = v.getTag(com.priteria.im.R.string.define_0_var);
                if (userId instanceof String)
                    onCommentClick((String) userId);
            }
        };
    }

    private void initPresenter() {
        // Each presenter callback changes the UI only when the result reports success; the failure
        // callbacks are empty, so a failed request leaves the screen as it was.
        fashionAddCollectPresenter = new FashionAddCollectPresenter(this, new DynamicContract.addCollectNumView() {
            @Override
            public void addCollectNum(CommonReultBean commonReultBean) {
                if (commonReultBean.isSuccess()) {
                    collectImageView.setTag(com.priteria.im.R.string.define_0_var, true);
                    collectImageView.setImageResource(R.mipmap.icon_collection_chosed);
                    // The collect count is kept in the label's tag, and the label is rewritten
                    // from it.
                    changeCollectNum(1);
                }
            }

            @Override
            public void showFailedError(String errorInfo) {

            }
        });
        fashionDeleteCollectPresenter = new FashionDeleteCollectPresenter(this, new DynamicContract.delCollectNumView() {
            @Override
            public void delCollectNum(CommonReultBean commonReultBean) {
                if (commonReultBean.isSuccess()) {
                    collectImageView.setTag(com.priteria.im.R.string.define_0_var, false);
                    collectImageView.setImageResource(R.mipmap.icon_collected_fff);
                    changeCollectNum(-1);
                }
            }

            @Override
            public void showFailedError(String errorInfo) {

            }
        });
        addFocusPresenter = new AddFocusPresenter(this, new CommonContract.IFocusfansView() {
            @Override
            public void addFocusfans(CommonReultBean commonReultBean) {
                // Following the author hides the follow button, switches the dialog's first item
                // to unfollow and records the state in fashionData, so onFocusClick will not
                // follow a second time.
                if (commonReultBean.isSuccess()) {
                    showToast("关注成功");
                    followView.setVisibility(View.INVISIBLE);
                    followSelectDialog.setItemText(0, "取消关注");
                    fashionData.setThirdFocus(true);
                }
            }

            @Override
            public void showFailedError(String errorInfo) {

            }
        });
        deleteFocusPresenter = new DeleteFocusPresenter(this, new CommonContract.ICeleteFocusView() {
            @Override
            public void deleteFocus(CommonReultBean commonReultBean) {
                if (commonReultBean.isSuccess()) {
                    showToast("取消关注成功");
                    followView.setVisibility(View.VISIBLE);
                    followSelectDialog.setItemText(0, "关注");
                    fashionData.setThirdFocus(false);
                }
            }

            @Override
            public void showFailedError(String errorInfo) {

            }
        });
        // After a successful delete, a delete marker and the post id are stored under the
        // FashionNewestFragment keys, the activity finishes, and a RefreshEvent is posted on the
        // default EventBus.
        dyDeletePresenter = new DyDeletePresenter(this, new DynamicContract.DynamicDeleteView() {
            @Override
            public void dynamicDelete(CommonReultBean commonReultBean) {
                if (commonReultBean.isSuccess()) {
                    showToast("删除成功");
                    LruCacheMenory.add("FashionNewestFragment::ValueKey", "FashionNewestFragment::Value:Delete");
                    LruCacheMenory.add("FashionNewestFragment::Value::Data", fashionData.getId());
                    finish();
                    EventBus.getDefault().post(new RefreshEvent());
                }
            }

            @Override
            public void showFailedError(String errorInfo) {

            }
        });
        // This activity is passed as both the context and the OnLoadUserListener, so results come
        // back to onLoadUser.
        loadUserInfoRequest = LoadUserInfoRequest.getInstance(this, this);

    }

    /**
     * Example: a stored count of 12 and a delta of +1 gives 13, which is written back to the tag
     * and shown through relativeNumberFormat. If the tag is not yet an Integer, nothing changes.
     */
    private void changeCollectNum(int delta) {
        Object collectNum = collectSizeView.getTag(com.priteria.im.R.string.define_0_var);
        if (collectNum instanceof Integer) {
            int size = (int) collectNum + delta;
            collectSizeView.setTag(com.priteria.im.R.string.define_0_var, size);
            collectSizeView.setText(RelativeNumberFormatTool.relativeNumberFormat(size));
        }
    }

    /**
     * Also reached from the follow dialog. It only sends a follow request when fashionData says
     * the author is not already followed.
     */
    @OnClick(R.id.fashionvideo_follow)
    void onFocusClick() {
        if (!UserLogin.isLogin())
            showToast("您未登录。");
        else {
            if (!fashionData.isThirdFocus())
                addFocusPresenter.addFocusfans(WebPageModule.getToken(), String.valueOf(5), String.valueOf(fashionData.getThirdId()));
        }
    }

    /**
     * Replying to a top comment stores type 7 and the comment's id; the send action then posts a
     * reply under that comment with no mentioned user.
     */
    void onReplyFirstComment(FashionComment.Data data) {
        commentEditText.setTag(com.priteria.im.R.string.define_0_var, COMMENT_TYPE_COMMENT);
        commentEditText.setTag(com.priteria.im.R.string.define_1_var, data.getId());
        commentEditText.setHint(Html.fromHtml("回复&nbsp;&nbsp;<B>" + data.getUser().getName() + "</B>："));
    }

    void onReplySecondComment(FashionComment.ChildData data, FashionComment.Data itemData) {
        // The viewer's id string is parsed to an int and compared with the reply author's id, and
        // replying to one's own reply is refused.
        if (data.getUser().getId() == Integer.valueOf(WebPageModule.getUserId_2()))
            showToast("不能自己回复自己哦。");
        else {
            // Type 14 stores the parent comment's id and the id of the user being answered. On
            // send, the reply goes under the parent comment with that user as the mention.
            commentEditText.setTag(com.priteria.im.R.string.define_0_var, COMMENT_TYPE_COMMENT_SECOND);
            commentEditText.setTag(com.priteria.im.R.string.define_1_var, itemData.getId());
            commentEditText.setTag(com.priteria.im.R.string.define_2_var, data.getUser().getId());
            commentEditText.setHint(Html.fromHtml("<B>@" + data.getUser().getName() + "</B>："));
        }
    }

    /**
     * The request runs on the io scheduler and the result is handled on the main thread. The new
     * count is derived from the count view's tag, not from the server response.
     */
    private void support(int type, int typeid, ImageView supportView, TextView supportNumView) {
        RetrofitNet.getRetrofitApi().supportAdd(WebPageModule.getToken(), String.valueOf(type), String.valueOf(typeid)).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new ProgressSubscriber(this, new RetrofitOnNextListener() {
            @Override
            public void onNext(Object o) {
                CommonReultBean commonReultBean = (CommonReultBean) o;
                if (commonReultBean.isSuccess()) {
                    supportView.setImageResource(R.mipmap.icon_loving);
                    //进行数量加1
                    int size = (int) supportNumView.getTag(com.priteria.im.R.string.define_0_var) + 1;
                    supportNumView.setTag(com.priteria.im.R.string.define_0_var, size);
                    // Comment rows show counts with the 次赞 suffix, so that suffix is kept for
                    // them; the post counter is rewritten as a plain integer.
                    if (supportNumView.getText().toString().contains("次"))
                        supportNumView.setText(RelativeNumberFormatTool.relativeNumberFormat(size) + "次赞");
                    else
                        supportNumView.setText(size + "");
                    supportView.setTag(com.priteria.im.R.string.define_2_var, true);
                    // Only likes on the post update fashionData and the cache; comment likes
                    // change only their own row.
                    if (type == COMMENT_TYPE_FASHION)
                        changeSupportState(true);
                } else if (!UserLogin.isLogin())
                    showToast("您未登录。");
                else
                    showToast("点赞失败，请重试。");

            }
        }));
    }

    /**
     * Mirrors support: the count drops by one, the liked flag is cleared, and post-level changes
     * are pushed through changeSupportState.
     */
    private void deleteSupport(int type, int typeid, ImageView supportView, TextView supportNumView) {
        RetrofitNet.getRetrofitApi().supportDelete(WebPageModule.getToken(), String.valueOf(type), String.valueOf(typeid)).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new ProgressSubscriber(this, new RetrofitOnNextListener() {
            @SuppressLint("SetTextI18n")
            @Override
            public void onNext(Object o) {
                CommonReultBean commonReultBean = (CommonReultBean) o;
                if (commonReultBean.isSuccess()) {
                    supportView.setImageResource(R.mipmap.icon_love);
                    //进行数量减1
                    int size = (int) supportNumView.getTag(com.priteria.im.R.string.define_0_var) - 1;
                    supportNumView.setTag(com.priteria.im.R.string.define_0_var, size);
                    if (supportNumView.getText().toString().contains("次"))
                        supportNumView.setText(RelativeNumberFormatTool.relativeNumberFormat(size) + "次赞");
                    else
                        supportNumView.setText(size + "");
                    supportView.setTag(com.priteria.im.R.string.define_2_var, false);
                    if (type == COMMENT_TYPE_FASHION)
                        changeSupportState(false);
                } else
                    showToast("取消点赞失败，请重试。");
            }
        }));
    }

    /**
     * On the send action, an Integer in define_0_var means reply mode (7 for a top-comment reply,
     * 14 for a reply to a reply); with no tag, the text is posted as a top-level comment, and
     * blank text is refused.
     */
    private void initCommentEdit() {
        commentEditText.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                boolean able = false;
                if (actionId == EditorInfo.IME_ACTION_SEND) {
                    Object tagKey = commentEditText.getTag(com.priteria.im.R.string.define_0_var);
                    if (tagKey instanceof Integer) {
                        int type = (int) tagKey;
                        Object commentId = commentEditText.getTag(com.priteria.im.R.string.define_1_var);
                        if (type == COMMENT_TYPE_COMMENT) {
                            sendCommentReply((int) commentId, commentEditText.getText().toString());
                        } else if (type == COMMENT_TYPE_COMMENT_SECOND) {
                            // A second-level reply is sent only when the mentioned user's id tag
                            // is an Integer.
                            Object eitUserId = commentEditText.getTag(com.priteria.im.R.string.define_2_var);
                            if (eitUserId instanceof Integer)
                                sendCommentReply((int) commentId, commentEditText.getText().toString(), (int) eitUserId);
                        }
                    } else {
                        String commentText = commentEditText.getText().toString();
                        if (commentText.trim().isEmpty())
                            showToast("不能评论空的内容。");
                        else
                            sendFashionComment(commentText);
                    }
                    // The send action is reported as handled; any other editor action returns
                    // false and keeps its default behaviour.
                    able = true;
                }
                return able;
            }
        });
        // In reply mode, a key event on an empty field (for example backspace) drops the reply
        // target and restores the default hint, which returns the box to commenting on the video.
        commentEditText.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                Object action = commentEditText.getTag(com.priteria.im.R.string.define_0_var);
                boolean able = false;
                if (action instanceof Integer) {
                    if (commentEditText.getText().toString().isEmpty()) {
                        able = true;
                        clearStatus();
                        commentEditText.setHint("说点什么…");
                    }
                }
                return able;
            }
        });
    }

    /**
     * The seek bar's max is the duration in milliseconds, so on release the progress is used
     * directly as the seek position in ms, and the progress loop is allowed to update the bar
     * again.
     */
    private void initVideoSeekBarListener() {
        seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {

            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
                canSeekBarRun = false;
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                ijkMediaPlayer.seekTo(seekBar.getProgress());
                canSeekBarRun = true;
            }
        });
    }

    private void initGoodsAnimation() {

    }

    /**
     * removeSelectDialog is used on one's own posts and deletes after a confirmation dialog.
     * followSelectDialog offers item 0 (follow or unfollow) and item 1 (report).
     */
    private void initDialog() {
        removeSelectItemClick = new SelectDialog.OnItemClick() {
            @Override
            public void onItemClick(SelectDialog selectDialog, String buttonText, int buttonId) {
                selectDialog.close();
                BaseSignalDialog baseSignalDialog = BaseSignalDialog.create(FashionVideoDetailsActivity.this, "确定删除此条笔记？", "删除", "取消", new BaseSignalDialog.OnMessageDialogClickListener() {
                    @Override
                    public void onOperatClick(BaseSignalDialog messageDialog) {
                        messageDialog.close();
                        dyDeletePresenter.dynamicDelete(WebPageModule.getToken(), String.valueOf(fashionData.getId()));
                    }

                    @Override
                    public void onCancleClick(BaseSignalDialog messageDialog) {
                        messageDialog.close();
                    }
                });
                baseSignalDialog.show();
            }
        };
        followSelectItemClick = new SelectDialog.OnItemClick() {
            @Override
            public void onItemClick(SelectDialog selectDialog, String buttonText, int buttonId) {
                if (!UserLogin.isLogin())
                    showToast("您未登录。");
                else {
                    selectDialog.close();
                    if (buttonId == 0) {
                        // The item text decides the action because setItemText keeps it in step
                        // with the follow state.
                        if (buttonText.equals("关注")) {
                            onFocusClick();
                        } else
                            deleteFocusPresenter.deleteFocus(WebPageModule.getToken(), String.valueOf(5), String.valueOf(dynamicDetailBean.getData().getThirdId()));
                    }
                    if (buttonId == 1)
                        report();
                }
            }
        };
        removeSelectDialog = new SelectDialog(this);
        removeSelectDialog.addItem("删除", 0);
        removeSelectDialog.setOnItemClick(removeSelectItemClick);

        followSelectDialog = new SelectDialog(this);

        // The first label comes from the intent data; the detail response corrects it with the
        // server's follow state.
        followSelectDialog.addItem(fashionData.isThirdFocus() ? "取消关注" : "关注", 0);
        followSelectDialog.addItem("举报", 1);
        followSelectDialog.setOnItemClick(followSelectItemClick);
    }

    @OnClick(R.id.fashionvideodetails_more)
    void onMoreClick() {
        if (currentDialog != null)
            currentDialog.show();
    }

    /**
     * Only the instance is created here; the data source and surface are set in loadPlayer once
     * the TextureView's surface exists.
     */
    private void initMediaPlayer() {
        ijkMediaPlayer = new IjkMediaPlayer();
    }

    private void initCommentAnimation() {
        // Shared by the four panel animators. When a show animator starts, the video shrinks and
        // the title bar fades out; when a hide animator starts, both are reversed. canAnimationRun
        // is true from start to end.
        Animator.AnimatorListener animatorListenerAdapter = new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                canAnimationRun = false;
            }

            @Override
            public void onAnimationStart(Animator animation) {
                if (animation == commentShowAnimation || animation == goodsShowAnimation) {
                    videoNarrowAnimation.start();
                    titleBarHideAnimation.start();
                } else {
                    videoRecoveryAnimation.start();
                    titleBarShowAnimation.start();
                }
                canAnimationRun = true;
            }
        };
        // Animates translationY from windowHeight to 0, so the panel ends at its laid-out
        // position; the hide animators run the same range in reverse.
        commentShowAnimation = ObjectAnimator.ofFloat(commentRootLayout, "translationY", windowHeight, 0);
        commentShowAnimation.setDuration(300);
        commentShowAnimation.addListener(animatorListenerAdapter);
        commentHideAnimation = ObjectAnimator.ofFloat(commentRootLayout, "translationY", 0, windowHeight);
        commentHideAnimation.setDuration(300);
        commentHideAnimation.addListener(animatorListenerAdapter);

        goodsShowAnimation = ObjectAnimator.ofFloat(goodsLayout, "translationY", windowHeight, 0);
        goodsShowAnimation.setDuration(300);
        goodsShowAnimation.addListener(animatorListenerAdapter);
        goodsHideAnimation = ObjectAnimator.ofFloat(goodsLayout, "translationY", 0, windowHeight);
        goodsHideAnimation.setDuration(300);
        goodsHideAnimation.addListener(animatorListenerAdapter);

        titleBarShowAnimation = ObjectAnimator.ofFloat(titleBarView, "alpha", 0, 1);
        titleBarShowAnimation.setDuration(300);
        titleBarHideAnimation = ObjectAnimator.ofFloat(titleBarView, "alpha", 1, 0);
        titleBarHideAnimation.setDuration(300);

        // fillAfter keeps the faded views at their final alpha after the animation ends. Only the
        // show animation carries the listener, so canAnimationRun follows the fade-in only.
        allObjectHideAnimation = new AlphaAnimation(1, 0);
        allObjectHideAnimation.setDuration(200);
        allObjectHideAnimation.setFillAfter(true);
        allObjectShowAnimation = new AlphaAnimation(0, 1);
        allObjectShowAnimation.setDuration(200);
        allObjectShowAnimation.setFillAfter(true);
        Animation.AnimationListener animationListener = new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
                canAnimationRun = true;
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                canAnimationRun = false;
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        };
        allObjectShowAnimation.setAnimationListener(animationListener);
    }

    /**
     * Tapping the video swaps the post overlay for the player controls, or back, unless an
     * animation is running.
     */
    @OnClick(R.id.fashionvideodetails_video)
    void onVideoClick() {
        if (!canAnimationRun)
            switchController();
    }

    private void initVideoAnimation() {
        // Each frame sets the video's bottom margin to the animated value, sets videoLayoutHeight
        // to windowHeight minus that margin, and refits the video. Example: a 1200 px panel in a
        // 1992 px window ends with a 792 px video area.
        animatorUpdateListener = new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                ConstraintLayout.LayoutParams videoLayoutParams = (ConstraintLayout.LayoutParams) textureView.getLayoutParams();
                videoLayoutParams.bottomMargin = (int) animation.getAnimatedValue();
                videoLayoutHeight = windowHeight - videoLayoutParams.bottomMargin;
                textureView.setLayoutParams(videoLayoutParams);
                resetVideoLayout();

            }
        };
        // Both animators use the comment panel's height, including when the goods panel triggers
        // them.
        ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) commentRootLayout.getLayoutParams();
        videoNarrowAnimation = ValueAnimator.ofInt(0, layoutParams.height);
        videoNarrowAnimation.setDuration(300);
        videoRecoveryAnimation = ValueAnimator.ofInt(layoutParams.height, 0);
        videoRecoveryAnimation.setDuration(300);
        videoNarrowAnimation.addUpdateListener(animatorUpdateListener);
        videoRecoveryAnimation.addUpdateListener(animatorUpdateListener);
    }

    @OnClick(R.id.fashionvideo_comment)
    void onCommentClick() {
        if (!canAnimationRun)
            commentShowAnimation.start();
    }

    @OnClick(R.id.fashionvideo_goods)
    void onGoodsClick() {
        if (!canAnimationRun)
            goodsShowAnimation.start();

    }

    @OnClick(R.id.fashionvideodetails_comment_close)
    void onCommentCloseClick() {
        // Closing the comment panel also hides the soft keyboard that the comment box may have
        // opened.
        if (!canAnimationRun) {
            commentHideAnimation.start();
            InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(commentEditText.getWindowToken(), 0);
        }
    }

    /**
     * The tag is the playing flag: when it is true the player pauses and the icon switches to the
     * run icon; otherwise playback resumes and the pause icon returns.
     */
    @OnClick(R.id.fashionvideodetails_video_info_icon)
    void onVideInfoButtonClick() {
        boolean canPlay = (boolean) videoInfoButtonIcon.getTag(com.priteria.im.R.string.define_0_var);
        if (canPlay) {
            videoInfoButtonIcon.setTag(com.priteria.im.R.string.define_0_var, false);
            videoInfoButtonIcon.setImageResource(R.mipmap.icon_run);
            ijkMediaPlayer.pause();
        } else {
            ijkMediaPlayer.start();
            videoInfoButtonIcon.setTag(com.priteria.im.R.string.define_0_var, true);
            videoInfoButtonIcon.setImageResource(R.mipmap.icon_pause);
        }
    }

    /**
     * The player is fed only from this listener. When the texture becomes available it is wrapped
     * in a Surface and loadPlayer runs. When it is destroyed the player is detached first and then
     * the Surface is released, and returning true lets the TextureView release the SurfaceTexture.
     */
    private void initSurfaceView() {
        textureView.setSurfaceTextureListener(new TextureView.SurfaceTextureListener() {
            @Override
            public void onSurfaceTextureAvailable(SurfaceTexture surfaceTexture, int width, int height) {
                surface = new Surface(surfaceTexture);
                loadPlayer();
            }

            @Override
            public void onSurfaceTextureSizeChanged(SurfaceTexture surface, int width, int height) {

            }

            @Override
            public boolean onSurfaceTextureDestroyed(SurfaceTexture surface) {
                if (ijkMediaPlayer != null)
                    ijkMediaPlayer.setSurface(null);
                if (FashionVideoDetailsActivity.this.surface != null) {
                    FashionVideoDetailsActivity.this.surface.release();
                    FashionVideoDetailsActivity.this.surface = null;
                }
                return true;
            }

            @Override
            public void onSurfaceTextureUpdated(SurfaceTexture surface) {

            }
        });
    }

    /**
     * Expanding allows up to 100 lines. Collapsing goes back to one line ending in an ellipsis.
     */
    @OnClick(R.id.fashionvideodetails_content_button)
    void onShowAllContent() {
        boolean canShowAll = (boolean) contentButtonView.getTag(com.priteria.im.R.string.define_0_var);
        if (!canShowAll) {
            contentButtonView.setTag(com.priteria.im.R.string.define_0_var, true);
            contentButtonView.setText("隐藏");
            contentView.setMaxLines(100);
        } else {
            contentButtonView.setTag(com.priteria.im.R.string.define_0_var, false);
            contentButtonView.setText("展开");
            contentView.setMaxLines(1);
            contentView.setEllipsize(TextUtils.TruncateAt.END);// 尾部显示省略号，即"..."
        }
    }

    /**
     * All options are set before setDataSource and prepareAsync. Hardware decoding is enabled,
     * probesize and analyzeduration are kept small so probing is short, and start-on-prepared
     * starts playback without an explicit start call.
     */
    private void loadPlayer() {
        ijkMediaPlayer.setLooping(true);
        ijkMediaPlayer.setOption(IjkMediaPlayer.OPT_CATEGORY_PLAYER, "mediacodec", 1);//开启硬解码
        ijkMediaPlayer.setOption(IjkMediaPlayer.OPT_CATEGORY_PLAYER, "mediacodec-auto-rotate", 1);
        ijkMediaPlayer.setOption(IjkMediaPlayer.OPT_CATEGORY_PLAYER, "mediacodec-handle-resolution-change", 1);
        ijkMediaPlayer.setOption(IjkMediaPlayer.OPT_CATEGORY_CODEC, "skip_loop_filter", 0);
        ijkMediaPlayer.setOption(IjkMediaPlayer.OPT_CATEGORY_FORMAT, "probesize", 10240);

        ijkMediaPlayer.setOption(IjkMediaPlayer.OPT_CATEGORY_FORMAT, "flush_packets", 1);
        ijkMediaPlayer.setOption(IjkMediaPlayer.OPT_CATEGORY_PLAYER, "enable-accurate-seek", 1);
        ijkMediaPlayer.setOption(IjkMediaPlayer.OPT_CATEGORY_FORMAT, "analyzeduration", 1);

        ijkMediaPlayer.setOption(IjkMediaPlayer.OPT_CATEGORY_PLAYER, "start-on-prepared", 1);
        ijkMediaPlayer.setOnVideoSizeChangedListener(this);
        ijkMediaPlayer.setOnPreparedListener(this);
        // If the URL cannot be set, a dialog offers only OK, which finishes the activity, and the
        // return skips preparing.
        try {
            ijkMediaPlayer.setDataSource(fashionData.getVideoUrl());
        } catch (Exception e) {
            new AlertDialog.Builder(this)
                    .setMessage("这个视频时尚圈发生错误，不能播放。")
                    .setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            FashionVideoDetailsActivity.this.finish();
                        }
                    })
                    .show();
            e.printStackTrace();
            return;
        }
        // The surface from onSurfaceTextureAvailable is attached before the asynchronous prepare.
        ijkMediaPlayer.setSurface(surface);
        ijkMediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
        ijkMediaPlayer.setScreenOnWhilePlaying(true);
        ijkMediaPlayer.prepareAsync();
    }

    /**
     * Example: a 15300 ms video gives videoTime 15 and sets both bars' max to 15300, so the
     * progress values are in milliseconds.
     */
    @Override
    public void onVideoSizeChanged(IMediaPlayer mp, int width, int height, int sar_num, int sar_den) {
        videoWidth = width;
        videoHeight = height;
        resetVideoLayout();
        videoTime = (int) (mp.getDuration() / 1000.0);
        videoProgressBar.setMax((int) mp.getDuration());
        seekBar.setMax((int) mp.getDuration());
    }

    /**
     * The video first fills the window width. If the resulting height exceeds videoLayoutHeight,
     * it is fitted to that height instead. Example: window 1080, video 720x1280 gives a height of
     * 1920; with an 792 px area the result is 792 high and 792*720/1280 = 445 wide.
     */
    private void resetVideoLayout() {
        ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) textureView.getLayoutParams();
        int surfaceWidth = windowWidth;
        int surfaceHeight = (int) ((windowWidth / (double) videoWidth) * videoHeight);
        if (surfaceHeight > videoLayoutHeight) {
            surfaceHeight = videoLayoutHeight;
            surfaceWidth = (int) ((surfaceHeight * (double) videoWidth) / videoHeight);
        }
        layoutParams.width = surfaceWidth;
        layoutParams.height = surfaceHeight;
        textureView.setLayoutParams(layoutParams);
    }

    private static final int WHAT_UPDATE_PROGRESS = 0;

    /**
     * Each message asks for the next one 16 ms later, which makes the progress loop in
     * handleMessage.
     */
    private void sendUpdateVideoProgress() {
        videoPlayerHandler.sendEmptyMessageDelayed(WHAT_UPDATE_PROGRESS, 16);
    }

    /**
     * Reads the position in ms and updates both bars, then the label. Example: 4500 ms gives
     * 4500/1000 + 1 = 5 seconds shown over videoTime. It reschedules itself on every pass and
     * stops once ijkMediaPlayer is null after onDestroy.
     */
    @SuppressLint("SetTextI18n")
    @Override
    public boolean handleMessage(Message msg) {
        if (ijkMediaPlayer != null) {
            switch (msg.what) {
                case WHAT_UPDATE_PROGRESS:
                    int progress = (int) ijkMediaPlayer.getCurrentPosition();
                    videoProgressBar.setProgress(progress);
                    if (canSeekBarRun)
                        seekBar.setProgress(progress);
                    videoInfoTime.setText(DateFormatUtils.formatSeconds(ijkMediaPlayer.getCurrentPosition() / 1000 + 1) + "/" + DateFormatUtils.formatSeconds(videoTime));
                    sendUpdateVideoProgress();
                    break;
                default:
                    break;
            }
        }
        return true;
    }


    /**
     * Loads the post detail and uses it to set the follow state and button, the goods list, the
     * author face and name, the counts, the liked and collected icons, and whether the more button
     * opens the delete or the follow dialog.
     */
    private void getSenderUserInfo() {
        RetrofitNet.getRetrofitApi().getDynamicDetail(WebPageModule.getToken(), String.valueOf(fashionData.getId())).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ProgressSubscriber(this, new RetrofitOnNextListener() {
                    @Override
                    public void onNext(Object o) {
                        dynamicDetailBean = (DynamicDetailBean) o;
                        fashionData.setThirdFocus(dynamicDetailBean.getData().isThirdFocus());
                        if (dynamicDetailBean.getData().isThirdFocus()) {
                            followSelectDialog.setItemText(0, "取消关注");
                            followView.setVisibility(View.INVISIBLE);
                        } else {
                            followSelectDialog.setItemText(0, "关注");
                            followView.setVisibility(View.VISIBLE);
                        }
                        goodsList = dynamicDetailBean.getData().getGoodsList();
                        // The buy button and goods adapter appear only for a non-empty goods list.
                        if (goodsList != null && goodsList.size() != 0) {
                            buyView.setVisibility(View.VISIBLE);
                            initGoodsLayout();
                        }
                        DynamicDetailBean.DataBean dataBean = dynamicDetailBean.getData();
                        ImageLoader.loadBitmapImage(createrFaceView, dynamicDetailBean.getData().getThirdIcon());
                        createNameView.setText(dynamicDetailBean.getData().getThirdName());
                        // When the author is the viewer, the follow button is hidden and the more
                        // button offers deletion.
                        if (dynamicDetailBean.getData().getThirdId() == Integer.valueOf(WebPageModule.getUserId_2())) {
                            followView.setVisibility(View.INVISIBLE);
                            currentDialog = removeSelectDialog;
                        } else
                            currentDialog = followSelectDialog;
                        fulSizeView.setText(RelativeNumberFormatTool.relativeNumberFormat(dataBean.getSupportNum()));
                        collectSizeView.setText(RelativeNumberFormatTool.relativeNumberFormat(dataBean.getCollectNum()));
                        // The collect count tag is first stored here; collect toggles before this
                        // point leave the count unchanged.
                        collectSizeView.setTag(com.priteria.im.R.string.define_0_var, dataBean.getCollectNum());
                        if (dataBean.getTags() != null && dataBean.getTags().size() != 0) {
                            // Any tag carrying a goods item also shows the buy button; buyView's
                            // tag ends up holding the last non-null one.
                            for (int i = 0; i < dataBean.getTags().size(); i++) {
                                goodsBean = dataBean.getTags().get(i).getGoods();
                                if (goodsBean != null) {
                                    buyView.setVisibility(View.VISIBLE);
                                    buyView.setTag(goodsBean);
                                }
                            }
                        }
                        fulImageView.setImageResource(dataBean.isSupport() ? R.mipmap.icon_loving : R.mipmap.icon_love);
                        collectImageView.setImageResource(dataBean.isFavorite() ? R.mipmap.icon_collection_chosed : R.mipmap.icon_collected_fff);

                    }
                }, false));
    }

    /**
     * Item clicks from the adapter come back to onFashionGoodsItemClick.
     */
    private void initGoodsLayout() {
        fashionGoodAdapter = new FashionGoodAdapter(goodsList);
        fashionGoodAdapter.setOnFashionGoodsItemListener(this);
        goodsListView.setAdapter(fashionGoodAdapter);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Playback resumes and pauses with the activity lifecycle.
        if (ijkMediaPlayer != null)
            ijkMediaPlayer.start();
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (ijkMediaPlayer != null)
            ijkMediaPlayer.pause();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The player is released and the field set to null, which also stops the progress loop in
        // handleMessage.
        if (ijkMediaPlayer != null)
            ijkMediaPlayer.release();
        ijkMediaPlayer = null;
    }

    /**
     * Once prepared, the bar switches to real progress, the 16 ms loop starts, and the buffering
     * dialog opened in onInitView is closed.
     */
    @Override
    public void onPrepared(IMediaPlayer iMediaPlayer) {
        videoProgressBar.setIndeterminate(false);
        sendUpdateVideoProgress();
        progressDialog.close();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // While an animation is running, touches reaching the activity are consumed.
        if (canAnimationRun)
            return true;
        return super.onTouchEvent(event);
    }

    @OnClick(R.id.fashiongoods_goodslist_leftlayout)
    void onHideGoodsLayoutClick() {
        if (!canAnimationRun)
            goodsHideAnimation.start();
    }

    /**
     * Going to controls (state 1) makes the seek bar and info row visible the first time and fades
     * in only those two, fading out the post overlay; state 0 does the reverse.
     */
    private void switchController() {
        if (currentController == 0) {
            currentController = 1;
            if (videoInfoLayout.getVisibility() != View.VISIBLE) {
                videoInfoLayout.setVisibility(View.VISIBLE);
                seekBar.setVisibility(View.VISIBLE);
            }
            titleBarView.startAnimation(allObjectHideAnimation);
            videoProgressBar.startAnimation(allObjectHideAnimation);
            titleView.startAnimation(allObjectHideAnimation);
            contentView.startAnimation(allObjectHideAnimation);
            contentButtonView.startAnimation(allObjectHideAnimation);
            buyView.startAnimation(allObjectHideAnimation);
            bottomLayout.startAnimation(allObjectHideAnimation);
            seekBar.startAnimation(allObjectShowAnimation);
            videoInfoLayout.startAnimation(allObjectShowAnimation);
        } else {
            currentController = 0;
            titleBarView.startAnimation(allObjectShowAnimation);
            videoProgressBar.startAnimation(allObjectShowAnimation);
            titleView.startAnimation(allObjectShowAnimation);
            contentView.startAnimation(allObjectShowAnimation);
            contentButtonView.startAnimation(allObjectShowAnimation);
            buyView.startAnimation(allObjectShowAnimation);
            bottomLayout.startAnimation(allObjectShowAnimation);
            seekBar.startAnimation(allObjectHideAnimation);
            videoInfoLayout.startAnimation(allObjectHideAnimation);
        }
    }

    /**
     * Removing the reply target makes the next send a top-level comment again.
     */
    private void clearStatus() {
        commentEditText.setTag(com.priteria.im.R.string.define_0_var, null);
        commentEditText.setTag(com.priteria.im.R.string.define_1_var, null);
        commentEditText.setTag(com.priteria.im.R.string.define_2_var, null);
        commentEditText.setHint("说点什么...");
    }

    /**
     * Fetches the comment page for the post and rebuilds the whole thread. Each top comment gets
     * its row, an expand row if it has more than 3 replies, and then up to 3 replies.
     */
    private void getComment() {
        RetrofitNet.getRetrofitApi().getFashionCommentPager(WebPageModule.getToken(), "2", String.valueOf(fashionData.getId()), "").subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new ProgressSubscriber(this, new RetrofitOnNextListener() {
            @Override
            public void onNext(Object o) {
                // The thread is cleared first, so reloading after posting a comment does not
                // duplicate rows.
                commnentLayout.removeAllViews();
                fashionComment = (FashionComment) o;
                commentSizeView.setText(String.format("共 %d 条评论", fashionComment.getTotalCount()));
                commentSizeTextView.setText(String.format("%d条评论", fashionComment.getTotalCount()));
                // Each top-comment row is wired the same way as reply rows: reply button tags,
                // like button tags following the support scheme, a face image carrying the user
                // id, and a bold name before the content.
                for (FashionComment.Data itemData : fashionComment.getData()) {
                    View view = getLayoutInflater().inflate(R.layout.y_item_fashion_comment, commnentLayout, false);
                    ImageView authIconView = view.findViewById(R.id.y_fashion_comment_authicon);
                    if (itemData.getUser().getLabel() != null && !itemData.getUser().getLabel().equals("0")) {
                        authIconView.setVisibility(View.VISIBLE);
                        if (!itemData.getUser().getBadge().equals("0"))
                            ImageLoader.loadBitmapImage(authIconView, itemData.getUser().getBadge());
                    } else {
                        authIconView.setVisibility(View.GONE);
                    }
                    ImageView commentSupport = view.findViewById(R.id.y_fashion_comment_fabul);
                    if (itemData.getSupport())
                        commentSupport.setImageResource(R.mipmap.icon_loving);
                    else
                        commentSupport.setImageResource(R.mipmap.icon_love_1);

                    View commentButton = view.findViewById(R.id.y_fashion_comment_comment);
                    commentButton.setTag(com.priteria.im.R.string.define_0_var, TYPE_REPLY_FIRST);
                    commentButton.setTag(com.priteria.im.R.string.define_1_var, itemData);
                    commentButton.setOnClickListener(commentClickListener);

                    TextView commentText = view.findViewById(R.id.y_fashion_comment_text);
                    TextView dateView = view.findViewById(R.id.y_fashion_comment_date);
                    dateView.setText(DateFormatUtils.format("yyyy-MM-dd", itemData.getCtime()));
                    TextView fualSizeView = view.findViewById(R.id.y_fashion_comment_fabultext);
                    fualSizeView.setText(RelativeNumberFormatTool.relativeNumberFormat(itemData.getSupportNum()) + "次赞");
                    commentSupport.setTag(com.priteria.im.R.string.define_0_var, fualSizeView);
                    commentSupport.setTag(com.priteria.im.R.string.define_1_var, itemData);
                    commentSupport.setTag(com.priteria.im.R.string.define_2_var, itemData.getSupport());
                    commentSupport.setTag(com.priteria.im.R.string.define_3_var, COMMENT_TYPE_COMMENT);
                    commentSupport.setOnClickListener(supportClickListener);
                    fualSizeView.setTag(com.priteria.im.R.string.define_0_var, itemData.getSupportNum());
                    commentText.setText(Html.fromHtml("<B>" + itemData.getUser().getName() + "</B>" + "&nbsp;&nbsp;" + itemData.getContent()));
                    ImageView faseImageView = (ImageView) view.findViewById(R.id.y_fashion_comment_image);
                    faseImageView.setTag(com.priteria.im.R.string.define_0_var, String.valueOf(itemData.getUser().getId()));
                    faseImageView.setOnClickListener(commentUserFaceimageClickListener);
                    ImageLoader.loadBitmapImage(faseImageView, itemData.getUser().getIcon());
                    commnentLayout.addView(view);
                    if (itemData.getReplyComments() != null && itemData.getReplyComments().size() != 0) {
                        // The expand row is added before the replies, giving the order
                        // [comment][toggle][r1][r2][r3] that allCommentClickListener's index math
                        // relies on.
                        if (itemData.getReplyComments().size() > 3) {
                            TextView showAllCommentView = (TextView) getLayoutInflater().inflate(R.layout.y_item_fashion_comment_all, commnentLayout, false);
                            showAllCommentView.setOnClickListener(allCommentClickListener);
                            showAllCommentView.setText(String.format("—— 全部回复 (%d)", itemData.getReplyComments().size()));
                            showAllCommentView.setTag(com.priteria.im.R.string.define_0_var, itemData);
                            commnentLayout.addView(showAllCommentView);
                            showAllCommentView.setTag(com.priteria.im.R.string.define_1_var, commnentLayout.getChildCount());
                        }
                        // First-load replies are appended at the end with marginLeft 0, which
                        // keeps the layout's own margin.
                        resetSecondCommentLayout(Math.min(3, itemData.getReplyComments().size()), itemData.getReplyComments(), itemData, commnentLayout, 0);
                    }
                }
            }
        }, false));
    }

    /**
     * On success the reply target and input are cleared and the thread is reloaded from the
     * server; on failure the login state picks the message.
     */
    private void appendComment(int type, int typeId, String comment, int eitUid) {
        RetrofitNet.getRetrofitApi().addFashionComment(WebPageModule.getToken(), String.valueOf(type), String.valueOf(typeId), eitUid, comment).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new ProgressSubscriber(this, new RetrofitOnNextListener() {
            @Override
            public void onNext(Object o) {
                CommonBean commonBean = (CommonBean) o;
                if (commonBean.isSuccess()) {
                    clearStatus();
                    showToast("评论成功");
                    getComment();
                    commentEditText.setText("");
                } else if (UserLogin.isLogin())
                    showToast("评论失败，请重试。");
                else
                    showToast("您未登录。");
            }
        }));
    }

    private void resetSecondCommentLayout(int maxSize, List<FashionComment.ChildData> replyCommentList, final FashionComment.Data itemData, LinearLayout commnentLayout, int marginLeft) {
        resetSecondCommentLayout(maxSize, replyCommentList, itemData, commnentLayout, marginLeft, -1);
    }

    /**
     * maxSize replies are taken from the front of the list. With appendIndex -1 they are appended;
     * otherwise reply i goes to appendIndex + i, which keeps them in order.
     */
    private void resetSecondCommentLayout(int maxSize, List<FashionComment.ChildData> replyCommentList, final FashionComment.Data itemData, LinearLayout commnentLayout, int marginLeft, int appendIndex) {
        for (int i = 0; i < maxSize; i++) {
            final FashionComment.ChildData childData = replyCommentList.get(i);
            View childCommentView = getLayoutInflater().inflate(R.layout.y_item_fashion_child_comment, commnentLayout, false);
            // A marginLeft of 0 leaves the inflated layout's margin unchanged.
            if (marginLeft != 0) {
                LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) childCommentView.getLayoutParams();
                layoutParams.leftMargin = marginLeft;
                childCommentView.setLayoutParams(layoutParams);
            }
            ImageView supportView = (ImageView) childCommentView.findViewById(R.id.y_fashion_child_comment_fabul);
            if (childData.isTwoSupport())
                supportView.setImageResource(R.mipmap.icon_loving);
            else
                supportView.setImageResource(R.mipmap.icon_love_1);
            ImageView childAuthIconView = childCommentView.findViewById(R.id.y_fashion_child_comment_authicon);
            if (childData.getUser().getLabel() != null && !childData.getUser().getLabel().equals("0")) {
                childAuthIconView.setVisibility(View.VISIBLE);
                if (!childData.getUser().getBadge().equals("0"))
                    ImageLoader.loadBitmapImage(childAuthIconView, childData.getUser().getBadge());
            } else {
                childAuthIconView.setVisibility(View.GONE);
            }
            View childCommentButton = childCommentView.findViewById(R.id.y_fashion_child_comment_comment);
            childCommentButton.setTag(com.priteria.im.R.string.define_0_var, TYPE_REPLY_SECOND);
            childCommentButton.setTag(com.priteria.im.R.string.define_1_var, childData);
            childCommentButton.setTag(com.priteria.im.R.string.define_2_var, itemData);
            childCommentButton.setOnClickListener(commentClickListener);
            TextView childCommentText = childCommentView.findViewById(R.id.y_fashion_child_comment_text);
            if (childData.getEitUser() != null) {
                // The text reads name, two no-break spaces, @mention, two spaces, content.
                // Example: name "Ann" (3) and mention "Bob" give a span from 3+2 = 5 (the @) to
                // 3+3+3 = 9, just past "Bob".
                SpannableString spanned = new SpannableString(Html.fromHtml("<B>" + childData.getUser().getName() + "</B>" + "&nbsp;&nbsp;" +
                        (childData.getEitUser() != null ? "<font color=#2B4E78>@" + childData.getEitUser().getName() + "</font>" + "&nbsp;&nbsp;" : "") +
                        childData.getContent()));
                spanned.setSpan(commentUserClickable, childData.getUser().getName().length() + 2, childData.getUser().getName().length() + 3 + childData.getEitUser().getName().length(), Spanned.SPAN_INCLUSIVE_INCLUSIVE);//再设置响应的点击事件
                childCommentText.setText(spanned);
                // A transparent highlight stops a tap on the mention from leaving a coloured
                // background.
                childCommentText.setHighlightColor(0x00000000);
                childCommentText.setTag(com.priteria.im.R.string.define_0_var, childData);
                // LinkMovementMethod is needed for the ClickableSpan to receive clicks.
                childCommentText.setMovementMethod(LinkMovementMethod.getInstance());
            } else
                childCommentText.setText(Html.fromHtml("<B>" + childData.getUser().getName() + "</B>" + "&nbsp;&nbsp;" + childData.getContent()));
            TextView childDateView = (TextView) childCommentView.findViewById(R.id.y_fashion_child_comment_date);
            childDateView.setText(DateFormatUtils.format("yyyy-MM-dd", childData.getCtime()));
            TextView childFualSizeView = childCommentView.findViewById(R.id.y_fashion_child_comment_fabultext);
            childFualSizeView.setText(RelativeNumberFormatTool.relativeNumberFormat(childData.getSupportNum()) + "次赞");
            supportView.setTag(com.priteria.im.R.string.define_0_var, childFualSizeView);
            supportView.setTag(com.priteria.im.R.string.define_1_var, childData);
            supportView.setTag(com.priteria.im.R.string.define_2_var, childData.getSupport());
            supportView.setTag(com.priteria.im.R.string.define_3_var, COMMENT_TYPE_COMMENT);
            supportView.setOnClickListener(supportClickListener);
            childFualSizeView.setTag(com.priteria.im.R.string.define_0_var, childData.getSupportNum());
            ImageView childFaseImageView = (ImageView) childCommentView.findViewById(R.id.y_fashion_child_comment_image);
            childFaseImageView.setTag(com.priteria.im.R.string.define_0_var, String.valueOf(childData.getUser().getId()));
            childFaseImageView.setOnClickListener(commentUserFaceimageClickListener);
            ImageLoader.loadBitmapImage(childFaseImageView, childData.getUser().getIcon());
            if (appendIndex == -1)
                commnentLayout.addView(childCommentView);
            else
                commnentLayout.addView(childCommentView, appendIndex + i);

        }
    }

    /**
     * A video comment is type 2 with the post id, and an eitUid of 0 means no mention. Replies use
     * type 7 with the parent comment's id.
     */
    private void sendFashionComment(String comment) {
        appendComment(COMMENT_TYPE_FASHION, fashionData.getId(), comment, 0);
    }

    private void sendCommentReply(final int typeid, String comment, int eituid) {
        appendComment(COMMENT_TYPE_COMMENT, typeid, comment, eituid);
    }

    private void sendCommentReply(final int typeid, String comment) {
        appendComment(COMMENT_TYPE_COMMENT, typeid, comment, 0);
    }

    @OnClick(R.id.fashionvideo_close)
    void onClose() {
        finish();
    }

    @OnClick(R.id.fashionvideo_share)
    void onShare() {
        // Sharing needs the detail response for the author's name. An empty title falls back to a
        // fixed one, and the link adds the post id to the share base URL.
        if (dynamicDetailBean != null && dynamicDetailBean.getData() != null)
            UmengShareUtil.shareUmeng(this, this, StringUtils.isEmpty(fashionData.getTitle()) ? "Priteria" : fashionData.getTitle(), dynamicDetailBean.getData().getThirdName() + "在MENEO发布了一篇时尚圈，快点开来看看！", Constant.FASHION_SHARE + "?id=" + fashionData.getId());
        else
            showToast("加载中，请稍后再试。");
    }

    /**
     * Tapping the author's face or name opens the author's page.
     */
    @OnClick({R.id.fashionvideo_image, R.id.fashionvideo_name})
    void onOpenUserHomePager() {
        onCommentClick(String.valueOf(fashionData.getThirdId()));
    }

    public static final String KEY_INDEX = "index";
    public static final String KEY_TAG = "tag_list";
    public static final String KEY_URL = "url";
    /**
     * TYPE_REPLY_* tag which reply button was clicked; COMMENT_TYPE_* are the type codes sent to
     * the server and kept in the input's tag. The two sets are read from different tags, so equal
     * values across them do not clash.
     */
    private static final int TYPE_REPLY_FIRST = 0;
    private static final int TYPE_REPLY_FASHION = 1;
    private static final int TYPE_REPLY_SECOND = 2;
    private static final int COMMENT_TYPE_FASHION = 2;
    private static final int COMMENT_TYPE_COMMENT = 7;
    private static final int COMMENT_TYPE_COMMENT_SECOND = 14;

    //这里的type1代表相应的评论类型0代表一级评论点击发送，2代表二级评论2级还回复数据，不然无法区分。

    private void report() {
        // Reporting requires login and reads the post id from dynamicDetailBean. The server's
        // message is shown whatever the outcome.
        if (!UserLogin.isLogin())
            showToast("您未登录。");
        else {
            RetrofitNet.getRetrofitApi().reportDynamic(WebPageModule.getToken(), dynamicDetailBean.getData().getId()).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new ProgressSubscriber(this, new RetrofitOnNextListener() {
                @Override
                public void onNext(Object o) {
                    ReportFashionResponse reportFashionResponse = (ReportFashionResponse) o;
                    showToast(reportFashionResponse.getMsg());
                }
            }));
        }
    }

    @Override
    public void onFashionGoodsItemClick(Goods goods) {
        // Goods of type 6 open the advance page and all others open the goods index page, both
        // through an explicit class-name intent with the goods id.
        if (goods.getType() == 6)
            startActivity(new Intent().setClassName(Constant.INTENT_PACKGAGENAME, Constant.INTENT_WEBPAGEMODULE).putExtra("startUrl", Constant.INTENT_GOODS_ADVANCE).putExtra("id", goods.getId()));
        else
            startActivity(new Intent().setClassName(Constant.INTENT_PACKGAGENAME, Constant.INTENT_WEBPAGEMODULE).putExtra("startUrl", Constant.INTENT_GOODS_INDEX).putExtra("id", goods.getId()));
    }

    /**
     * Keeps fashionData's liked flag and count in step after a post like, and stores a change
     * marker and the updated post under the FashionNewestFragment cache keys.
     */
    private void changeSupportState(boolean support) {
        fashionData.setSupport(support);
        fashionData.setSupportNum(support ? fashionData.getSupportNum() + 1 : fashionData.getSupportNum() - 1);
        LruCacheMenory.add("FashionNewestFragment::ValueKey", "FashionNewestFragment::Value:Change");
        LruCacheMenory.add("FashionNewestFragment::Value::Data", fashionData);
    }

    /**
     * Shows the viewer's own badge on the bottom icon, using the same label and badge rules as the
     * other badge icons.
     */
    @Override
    public void onLoadUser(ResponseData<UserLoadResponse> responseData) {
        UserLoadResponse userLoadResponse = responseData.getData();
        if (userLoadResponse.getLabel() != null && !userLoadResponse.getLabel().equals("0")) {
            bottomAuthIconView.setVisibility(View.VISIBLE);
            if (!userLoadResponse.getBadge().equals("0"))
                ImageLoader.loadBitmapImage(bottomAuthIconView, userLoadResponse.getBadge());
        } else {
            bottomAuthIconView.setVisibility(View.GONE);
        }
    }
}
