/*
 * Shows one fashion post in full: a paged image gallery with dot indicators, an author header,
 * title, text, topic and place, like and collect counters, a goods panel, and a two-level comment
 * thread with an input bar. The post comes in as a Parcelable intent extra. onInitView builds the
 * pages, listeners, dialogs, animators and presenters from it, and onInitData then requests the
 * post detail and the comment list through Retrofit on the io scheduler, handling the results on
 * the main thread. View tags stored under the define_0 to define_3 string ids carry shared state
 * between handlers: the input bar's tags hold the current reply target, each like icon's tags hold
 * its count label, comment and liked flag, and each count label's tag holds the raw integer count.
 * Slide and fade animators move the all-replies panel and the goods panel, and they clear canTouch
 * while they run.
 */
package com.pelmelin.activity;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.constraint.ConstraintLayout;
import android.support.v4.app.ActivityOptionsCompat;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.Html;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.reflect.TypeToken;
import com.priteria.meneotime.Constant;
import com.priteria.meneotime.R;
import com.priteria.meneotime.WebPageModule;
import com.priteria.meneotime.entity.CommonBean;
import com.priteria.meneotime.entity.CommonReultBean;
import com.priteria.meneotime.entity.DynamicDetailBean;
import com.priteria.meneotime.entity.Goods;
import com.priteria.meneotime.entity.Tag;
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
import com.priteria.meneotime.ui.activity.TopicActivity;
import com.priteria.meneotime.utils.StringUtils;
import com.priteria.meneotime.utils.UmengShareUtil;
import com.priteria.redbook.beans.RefreshEvent;
import com.pelmelin.action.LoadUserInfoRequest;
import com.pelmelin.adapter.FashionGoodAdapter;
import com.pelmelin.adapter.ViewPagerFragmentAdapter;
import com.pelmelin.annotation.BindLayout;
import com.pelmelin.annotation.StatusBarColor;
import com.pelmelin.dialog.BaseSignalDialog;
import com.pelmelin.dialog.SelectDialog;
import com.pelmelin.fragment.FashiomImageFragment;
import com.pelmelin.model.FashionCenter;
import com.pelmelin.model.FashionComment;
import com.pelmelin.model.ReportFashionResponse;
import com.pelmelin.model.ResponseData;
import com.pelmelin.model.UserLoadResponse;
import com.pelmelin.model.UserLogin;
import com.pelmelin.utils.DateFormatUtils;
import com.pelmelin.utils.ImageLoader;
import com.pelmelin.utils.JsonUtils;
import com.pelmelin.utils.LruCacheMenory;
import com.pelmelin.utils.RelativeNumberFormatTool;
import com.pelmelin.view.FashionCommentEditText;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * The annotations give the layout id and a white status bar color. The activity itself is the
 * listener for goods item taps and for loaded user info.
 */
@BindLayout(layoutId = R.layout.y_activity_fashionimagedetails)
@StatusBarColor(color = Color.WHITE)
public class FashionImageDetailsActivity extends BaseActivity implements FashionGoodAdapter.OnFashionGoodsItemListener,LoadUserInfoRequest.OnLoadUserListener {
    /**
     * TYPE_REPLY_* values go into tag 0 of reply buttons and pick the branch in
     * commentClickListener. TYPE_REPLY_FASHION reaches a case that does nothing.
     */
    private static final int TYPE_REPLY_SECOND = 2;
    private static final int TYPE_REPLY_FIRST = 0;
    /**
     * COMMENT_TYPE_FASHION (2) and COMMENT_TYPE_COMMENT (7) are sent to the server as the target
     * type of comments and likes. COMMENT_TYPE_COMMENT_SECOND (14) is only stored on the input bar
     * to mark a reply inside a thread. appendComment still sends 7 for it, with the @ user id as
     * an extra argument.
     */
    private static final int COMMENT_TYPE_FASHION = 2;
    private static final int COMMENT_TYPE_COMMENT = 7;
    private static final int COMMENT_TYPE_COMMENT_SECOND = 14;
    private static final int TYPE_REPLY_FASHION = 1;
    /**
     * These are the argument keys that each FashiomImageFragment page receives: its image URL, its
     * page index and the tag array.
     */
    public static final String KEY_URL = "url";
    public static final String KEY_INDEX = "index";
    public static final String KEY_TAG = "tag_list";
    @BindView(R.id.fashionimagedetails_viewpager_layout)
    View viewPagerLayout;
    @BindView(R.id.fashionimagedetails_scrollbar)
    LinearLayout scrollBarLayout;
    @BindView(R.id.fashionimagedetails_viewpager)
    ViewPager viewPager;
    @BindView(R.id.fashionimagedetails_user_image)
    ImageView userFaceView;
    @BindView(R.id.fashionimagedetails_fabul)
    ImageView fabulImageview;
    @BindView(R.id.fashionimagedetails_fabul_size)
    TextView fulSizeView;
    @BindView(R.id.fashionimagedetails_collect_size)
    TextView collectView;
    @BindView(R.id.fashionimagedetails_all_child_layout)
    ScrollView allChildCommentView;
    @BindView(R.id.y_fashion_allchildcomment_image)
    ImageView allChildCommentFaceView;
    @BindView(R.id.y_fashion_allchildcomment_text)
    TextView allChildCommentTextView;
    @BindView(R.id.y_fashion_allchildcomment_date)
    TextView allChildCommentDateView;
    @BindView(R.id.y_fashion_allchildcomment_fabul)
    ImageView allChildCommentSupportImageView;
    @BindView(R.id.y_fashion_allchildcomment_fabultext)
    TextView allChildCommentSupportView;
    @BindView(R.id.fashionimagedetails_all_child_title)
    TextView allChildCommentTitleView;
    @BindView(R.id.fashionimagedetails_all_child_itemlayout)
    LinearLayout allChildCommentItemLayout;
    @BindView(R.id.fashionimagedetails_comment_layout)
    LinearLayout commnentLayout;
    @BindView(R.id.fashionimagedetails_comment_title)
    TextView commentSizeView;
    @BindView(R.id.fashionimagedetails_contentlayout)
    ScrollView contentScrollView;
    @BindView(R.id.fashionimagedetails_creater_image)
    ImageView createrFaceView;
    @BindView(R.id.fashionimagedetails_creater_name)
    TextView createNameView;
    @BindView(R.id.fashionimagedetails_date)
    TextView dateView;
    @BindView(R.id.fashionimagedetails_follow)
    TextView followView;
    @BindView(R.id.fashionimagedetails_title)
    TextView titleView;
    @BindView(R.id.fashionimagedetails_content)
    TextView contentView;
    @BindView(R.id.fashionimagedetails_user_input)
    FashionCommentEditText commentEditText;
    @BindView(R.id.fashionimagedetails_goodslist)
    View goodsLayout;
    @BindView(R.id.fashionimage_buy)
    View buyButton;
    @BindView(R.id.fashiongoods_listview)
    RecyclerView goodRecyclerView;
    @BindView(R.id.fashionimagedetails_topic_done)
    View topicSpotView;
    @BindView(R.id.fashionimagedetails_topic)
    TextView topicNameView;
    @BindView(R.id.fashionimagedetails_address)
    TextView addressTextView;
    @BindView(R.id.fashionimagedetails_address_layoput)
    View addressLayout;
    @BindView(R.id.fashionimagedetails_viewsize)
    TextView viewSizeView;
    @BindView(R.id.fashionimagedetails_user_auth)
    ImageView bottomAuthIconView;
    @BindView(R.id.fashionimagedetails_creater_auth)
    ImageView headAuthIconView;
    @BindView(R.id.fashionimagedetails_collect)
    ImageView collectImageView;
    /**
     * This is set only when getDynamicDetail returns. The unfollow branch of the follow menu and
     * report() read it, and both are reached only through currentDialog, which is assigned in the
     * same callback.
     */
    private DynamicDetailBean dynamicDetailBean;
    private List<Fragment> fashiomImageFragmentList;
    private ViewPagerFragmentAdapter viewPagerFragmentAdapter;
    /**
     * Screen size in pixels, read at the start of onInitView. windowWidth sizes the gallery, and
     * windowHeight is the off-screen Y offset used by the goods panel and its animators.
     */
    private int windowHeight;
    private int windowWidth;
    private FashionComment fashionComment;
    private ObjectAnimator showAllCommentAnimation;
    private AnimatorListenerAdapter animatorListenerAdapter;
    /**
     * This is false while any slide animation runs. onTouchEvent swallows unhandled touches, and
     * the goods close handlers ignore taps, until an onAnimationEnd sets it back to true.
     */
    private boolean canTouch = Boolean.TRUE;
    private View.OnClickListener commentClickListener;
    private View.OnClickListener supportClickListener;
    private View.OnClickListener collectClickListener;
    private View.OnClickListener allCommentClickListener;
    private View.OnClickListener commentUserFaceimageClickListener;
    private ObjectAnimator hideAllCommentAnimation;
    private ObjectAnimator hideContentAnimation;
    private ObjectAnimator showContentAnimation;
    private ClickableSpan commentUserClickable;
    private Goods goodsBean;
    private ObjectAnimator goodsShowAnimation;
    private ObjectAnimator goodsHideAnimation;
    private List<Goods> goodsList;
    private FashionGoodAdapter fashionGoodAdapter;
    private SelectDialog removeSelectDialog;
    private SelectDialog.OnItemClick removeSelectItemClick;
    private SelectDialog.OnItemClick followSelectItemClick;
    private SelectDialog followSelectDialog;
    /**
     * This stays null until the post detail arrives, so onMoreClick does nothing before then.
     */
    private SelectDialog currentDialog;
    private AddFocusPresenter addFocusPresenter;
    private DeleteFocusPresenter deleteFocusPresenter;
    private DyDeletePresenter dyDeletePresenter;
    private FashionAddCollectPresenter fashionAddCollectPresenter;
    private FashionDeleteCollectPresenter fashionDeleteCollectPresenter;
    private LoadUserInfoRequest loadUserInfoRequest;
    /**
     * The post passed in the intent. Its follow state, like flag and like count are changed in
     * place, so the copy that changeSupportState caches matches what this screen shows.
     */
    private WantedTopicBean.DataBeanX.DataBean fashionData;

    /**
     * Builds the screen from the intent's post without any network call. The detail and comment
     * requests start in onInitData.
     */
    @Override
    protected void onInitView() {
        windowWidth = getResources().getDisplayMetrics().widthPixels;
        windowHeight = getResources().getDisplayMetrics().heightPixels;

        // A send action on the keyboard posts the text. Tag 0 on the input bar picks the target:
        // no Integer means a top-level comment on the post, 7 means a reply to a first-level
        // comment whose id is in tag 1, and 14 means a reply inside a thread that also carries the
        // @ user id in tag 2.
        commentEditText.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                boolean result = false;
                if (actionId == EditorInfo.IME_ACTION_SEND) {
                    Object status0 = commentEditText.getTag(com.priteria.im.R.string.define_0_var);
                    if (status0 instanceof Integer) {
                        int replyType = (Integer) status0;
                        Object status1 = commentEditText.getTag(com.priteria.im.R.string.define_1_var);
                        if (replyType == COMMENT_TYPE_COMMENT) {
                            sendCommentReply((Integer) status1, commentEditText.getText().toString());
                        } else if (replyType == COMMENT_TYPE_COMMENT_SECOND) {
                            Object status2 = commentEditText.getTag(com.priteria.im.R.string.define_2_var);
                            if (status2 instanceof Integer) {
                                sendCommentReply((Integer) status1, commentEditText.getText().toString(), (Integer) status2);
                            }
                        }
                    } else {
                        String content = commentEditText.getText().toString();
                        // Only this top-level branch rejects text that is blank after trimming; it
                        // shows a toast and sends nothing.
                        if (content.trim().isEmpty()) {
                            showToast("不能评论空的内容。");
                        } else {
                            sendFashionComment(content);
                        }
                    }
                    // The send action is consumed whichever branch ran.
                    result = true;
                }
                return result;
            }
        });

        // This leaves reply mode. While a reply target is set, any key event that arrives with the
        // field empty, such as delete, clears the three tags and restores the default hint, and
        // the event is consumed.
        commentEditText.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                boolean result = false;
                Object status0 = commentEditText.getTag(com.priteria.im.R.string.define_0_var);
                if (status0 instanceof Integer) {
                    Editable text = commentEditText.getText();
                    if (text.toString().isEmpty()) {
                        clearStatus();
                        commentEditText.setHint("说点什么…");
                        result = true;
                    }
                }
                return result;
            }
        });

        // The goods panel starts one screen height below its place, which is the start value of
        // goodsShowAnimation. The buy button stays hidden until the detail shows goods or tagged
        // goods.
        goodsLayout.setY(windowHeight);
        buyButton.setVisibility(View.GONE);


        // The post must be present under this key, because every later step reads it without a
        // null check.
        fashionData = getIntent().getParcelableExtra("FashionDataKey");

        // The post's like icon uses the same tag layout as comment like icons, except that tag 1
        // holds no comment, so supportClickListener sends type 2 with the post id. Tag 0 of the
        // count label starts from the intent's support count.
        fulSizeView.setTag(com.priteria.im.R.string.define_0_var, (int) fashionData.getSupportNum());
        fabulImageview.setTag(com.priteria.im.R.string.define_0_var, fulSizeView);
        fabulImageview.setTag(com.priteria.im.R.string.define_2_var, fashionData.isSupport());
        fabulImageview.setTag(com.priteria.im.R.string.define_3_var, COMMENT_TYPE_FASHION);


        // The gallery height is fixed once, from the largest image's size, before any page is
        // added.
        resetViewPagerSize(fashionData.getMaxWidth(), fashionData.getMaxHeight());

        fashiomImageFragmentList = new ArrayList<>(fashionData.getBanners().size());
        // Tag 0 on the collect icon is the collected flag. collectClickListener reads it and the
        // collect presenters flip it.
        collectImageView.setTag(com.priteria.im.R.string.define_0_var, fashionData.isFavorite());
        for (int i = 0; i < fashionData.getBanners().size(); i++) {
            FashiomImageFragment fashiomImageFragment = new FashiomImageFragment();
            Bundle args = new Bundle();
            args.putString(KEY_URL, fashionData.getBanners().get(i));
            args.putInt(KEY_INDEX, i);

            // The tag JSON is the same for every page, so each page receives the full tag array. A
            // null parse result becomes an empty array.
            List<Tag> tagList = JsonUtils.getGson().fromJson(fashionData.getTagsJson(), new TypeToken<List<Tag>>() {
            }.getType());
            if (tagList == null) {
                tagList = new ArrayList<>();
            }
            Tag[] tags = new Tag[tagList.size()];
            tagList.toArray(tags);

            args.putParcelableArray(KEY_TAG, tags);
            fashiomImageFragment.setArguments(args);
            fashiomImageFragmentList.add(fashiomImageFragment);
        }

        viewPagerFragmentAdapter = new ViewPagerFragmentAdapter(getSupportFragmentManager(), fashiomImageFragmentList);
        // The limit equals the page count, so all pages stay alive and swiping never recreates a
        // fragment. With three images the limit is 3.
        viewPager.setOffscreenPageLimit(fashionData.getBanners().size());
        viewPager.setAdapter(viewPagerFragmentAdapter);

        // The all-replies panel is parked one screen height down, which is the start value of
        // showAllCommentAnimation.
        allChildCommentView.setY(getResources().getDisplayMetrics().heightPixels);
        ImageLoader.loadBitmapImage(userFaceView, WebPageModule.getUserInfo().getIcon());

        // The order of these calls matters. initListener must run before the two
        // setOnClickListener calls below, initPresenter creates loadUserInfoRequest before
        // initAuth may use it, and initDialog reads fashionData to label the follow item.
        initCommentCallback();
        initDialog();
        initCommentAnimation();
        initScrollBar();
        initListener();
        initPresenter();
        initAuth();
        fabulImageview.setOnClickListener(supportClickListener);
        collectImageView.setOnClickListener(collectClickListener);
    }


    /**
     * Shows the verified badges. If the current user wrote the post, the header badge and the
     * input bar badge both follow the post's label and badge. Otherwise the header follows the
     * post, and the input bar badge waits for onLoadUser with the current user's own data. A label
     * of null or "0" hides a badge. A badge of "0" keeps the view visible but loads no image.
     */
    private void initAuth() {
        if (WebPageModule.getUserId_2().equals(String.valueOf(fashionData.getThirdId()))) {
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


    /**
     * Each presenter reports through an anonymous view. Only the success path changes the UI, and
     * the failure callbacks have empty bodies.
     */
    private void initPresenter() {
        fashionAddCollectPresenter = new FashionAddCollectPresenter(this, new DynamicContract.addCollectNumView() {
            @Override
            public void addCollectNum(CommonReultBean commonReultBean) {
                // On success the collect flag, icon and count change together. Nothing changes
                // before the server confirms.
                if (commonReultBean.isSuccess()) {
                    collectImageView.setTag(com.priteria.im.R.string.define_0_var, true);
                    collectImageView.setImageResource(R.mipmap.icon_collected);
                    // The count is kept in the label's tag 0, because the label shows a formatted
                    // number.
                    changeCollectCount(1);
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
                    collectImageView.setImageResource(R.mipmap.icon_collection_1);
                    changeCollectCount(-1);
                }
            }

            @Override
            public void showFailedError(String errorInfo) {
            }
        });
        addFocusPresenter = new AddFocusPresenter(this, new CommonContract.IFocusfansView() {
            @Override
            public void addFocusfans(CommonReultBean commonReultBean) {
                // Following hides the inline follow button and relabels the first menu item, so
                // the same item then unfollows. fashionData keeps the state for onFocusClick.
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
                // Unfollowing shows the inline follow button again and relabels the first menu
                // item back to follow.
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
        dyDeletePresenter = new DyDeletePresenter(this, new DynamicContract.DynamicDeleteView() {
            @Override
            public void dynamicDelete(CommonReultBean commonReultBean) {
                // After a deletion, a delete marker and the post id go into LruCacheMenory under
                // FashionNewestFragment keys. Then the screen closes and a RefreshEvent is posted
                // on the default EventBus.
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

        // This is created last because initAuth, which runs after this method, may call it.
        loadUserInfoRequest = LoadUserInfoRequest.getInstance(this, this);
    }

    /**
     * This only follows; unfollowing goes through followSelectItemClick. It does nothing when
     * already following. The author id comes from fashionData, so this works before
     * getSenderUserInfo returns.
     */
    @OnClick(R.id.fashionimagedetails_follow)
    void onFocusClick() {
        // 添加关注
        if (!UserLogin.isLogin()) {
            showToast("您未登录。");
        } else {
            if (!fashionData.isThirdFocus()) {
                // The follow type is the fixed value 5, and the target is the id of the post's
                // author.
                addFocusPresenter.addFocusfans(WebPageModule.getToken(), String.valueOf(5), String.valueOf(fashionData.getThirdId()));
            }
        }
    }

    private void initListener() {

        // Shared by every reply button. Tag 0 holds a TYPE_REPLY_* value and tag 1 the comment.
        // Second-level buttons also carry their parent comment in tag 2, because a reply is always
        // attached to the first-level id.
        commentClickListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int type = (int) v.getTag(com.priteria.im.R.string.define_0_var);
                Object data1 = v.getTag(com.priteria.im.R.string.define_1_var);
                switch (type) {
                    case TYPE_REPLY_FIRST:
                        onReplyFirstComment((FashionComment.Data) data1);
                        break;
                    case TYPE_REPLY_SECOND:
                        FashionComment.Data firstLevelData = (FashionComment.Data) v.getTag(com.priteria.im.R.string.define_2_var);
                        onReplySecondComment((FashionComment.ChildData) data1, firstLevelData);
                        break;
                    case TYPE_REPLY_FASHION:
                        break;
                }
            }
        };

        // Shared by the post's like icon and every comment like icon. It acts only when tag 0 is a
        // TextView and tag 2 is a Boolean. Tag 1 decides the target: a first-level or second-level
        // comment sends type 7 with that comment's id, and no comment sends type 2 with the post
        // id. The liked flag chooses between deleteSupport and support, and the icon and counter
        // change only in their success callbacks.
        supportClickListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Object countView = v.getTag(com.priteria.im.R.string.define_0_var);
                Object comment = v.getTag(com.priteria.im.R.string.define_1_var);
                Object supported = v.getTag(com.priteria.im.R.string.define_2_var);
                v.getTag(com.priteria.im.R.string.define_3_var);

                if (v instanceof ImageView) {

                    if (countView instanceof TextView) {

                        if (supported instanceof Boolean) {
                            int type;
                            int typeId;

                            if (comment instanceof FashionComment.Data) {
                                type = COMMENT_TYPE_COMMENT;
                                typeId = ((FashionComment.Data) comment).getId();
                            } else if (comment instanceof FashionComment.ChildData) {
                                type = COMMENT_TYPE_COMMENT;
                                typeId = ((FashionComment.ChildData) comment).getId();
                            } else {
                                type = COMMENT_TYPE_FASHION;
                                typeId = fashionData.getId();
                            }

                            boolean support = (boolean) supported;
                            if (support) {
                                deleteSupport(type, typeId, (ImageView) v, (TextView) countView);
                            } else {
                                support(type, typeId, (ImageView) v, (TextView) countView);
                            }
                        }
                    }
                }
            }
        };

        collectClickListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!UserLogin.isLogin()) {
                    showToast("您未登录。");
                } else {
                    // The flag comes from the icon's tag. It is set at start from the intent and
                    // then updated by the collect presenters.
                    boolean isCollect = (boolean) collectImageView.getTag(com.priteria.im.R.string.define_0_var);
                    if (isCollect) {
                        //已收藏-取消收藏
                        fashionDeleteCollectPresenter.delCollectNum(WebPageModule.getToken(), String.valueOf(fashionData.getId()));
                    } else {
                        //未收藏 收藏
                        fashionAddCollectPresenter.addCollectNum(WebPageModule.getToken(), String.valueOf(fashionData.getId()));
                    }
                }
            }
        };

        // Face images in comment rows carry their author's id as a String in tag 0.
        commentUserFaceimageClickListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Object status0 = v.getTag(com.priteria.im.R.string.define_0_var);
                if (status0 instanceof String) {
                    onCommentClick((String) status0);
                }
            }
        };

    }

    private void initCommentCallback() {
        // One span instance is reused on every reply row that has an @ user. It paints its range
        // in 0xff2B4E78. On tap it reads the row's reply from the TextView's tag 0 and opens the
        // page of the @ user, not of the reply's author.
        commentUserClickable = new ClickableSpan() {
            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                ds.setColor(0xff2B4E78);
            }

            @Override
            public void onClick(@NonNull View widget) {
                Object status = widget.getTag(com.priteria.im.R.string.define_0_var);
                if (status instanceof FashionComment.ChildData) {
                    FashionComment.ChildData data = (FashionComment.ChildData) status;
                    onCommentClick(String.valueOf(data.getEitUser().getId()));
                }
            }
        };
    }

    /**
     * Opens FashionImageActivity with all image URLs as a String array, using the gallery as the
     * shared element named shareView in the scene transition.
     */
    public void onOpenSaveActivity() {
        String images[] = new String[fashionData.getBanners().size()];
        fashionData.getBanners().toArray(images);

        Intent intent = new Intent(this, FashionImageActivity.class);
        Bundle options = ActivityOptionsCompat.makeSceneTransitionAnimation(this, viewPager, "shareView")
                .toBundle();
        intent.putExtra("FashionImageActivity::ImageUrl", images);
        startActivity(intent, options);
    }

    /**
     * With one image, no dots are added and no page listener is registered. Otherwise each page
     * gets a 4dp dot with a 5dp right margin, and the first dot starts as the 6dp black dot.
     */
    private void initScrollBar() {
        if (fashiomImageFragmentList.size() > 1) {
            for (int i = 0; i < fashiomImageFragmentList.size(); i++) {
                View view = new View(this);
                view.setBackgroundResource(R.drawable.fashionscrollbar_default);
                LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(dip2px(4), dip2px(4));
                layoutParams.rightMargin = dip2px(5);
                view.setLayoutParams(layoutParams);
                scrollBarLayout.addView(view);
            }

            View view = scrollBarLayout.getChildAt(0);
            view.setBackgroundResource(R.drawable.fashionscrollbar_black);
            LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) view.getLayoutParams();
            layoutParams.width = dip2px(6);
            layoutParams.height = dip2px(6);
            view.setLayoutParams(layoutParams);

            viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                @Override
                public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

                }

                @Override
                public void onPageSelected(int position) {
                    selectScrollBar(position);
                }

                @Override
                public void onPageScrollStateChanged(int state) {

                }
            });

        }
    }

    /**
     * Restyles every dot on each page change. The dot at the selected index becomes 6dp and black,
     * and all others become 4dp with the default background, so only one dot is enlarged.
     */
    private void selectScrollBar(int index) {
        for (int i = 0; i < scrollBarLayout.getChildCount(); i++) {
            View view = scrollBarLayout.getChildAt(i);
            LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) view.getLayoutParams();
            if (i == index) {
                view.setBackgroundResource(R.drawable.fashionscrollbar_black);
                layoutParams.width = dip2px(6);
                layoutParams.height = dip2px(6);
            } else {
                view.setBackgroundResource(R.drawable.fashionscrollbar_default);
                layoutParams.width = dip2px(4);
                layoutParams.height = dip2px(4);
            }
            view.setLayoutParams(layoutParams);
        }
    }

    /**
     * Sizes the gallery to the full screen width and keeps the largest image's aspect ratio using
     * integer math. For example, a 1080 px screen and a 750 x 1000 maximum give 1080 * 1000 / 750
     * = 1440 px. maxWidth must not be zero. The outer layout and the pager inside it get the same
     * size.
     */
    private void resetViewPagerSize(int maxWidth, int maxHeight) {
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) viewPagerLayout.getLayoutParams();
        layoutParams.width = windowWidth;
        layoutParams.height = windowWidth * maxHeight / maxWidth;
        viewPagerLayout.setLayoutParams(layoutParams);

        ConstraintLayout.LayoutParams pagerLayoutParams = (ConstraintLayout.LayoutParams) viewPager.getLayoutParams();
        pagerLayoutParams.width = layoutParams.width;
        pagerLayoutParams.height = layoutParams.height;
        viewPager.setLayoutParams(pagerLayoutParams);
    }

    /**
     * Builds the two menus behind the more button. The removal menu has one delete item for the
     * author's own post. The follow menu has follow or unfollow at index 0 and report at index 1
     * for everyone else. getSenderUserInfo picks which one becomes currentDialog.
     */
    private void initDialog() {

        removeSelectItemClick = new SelectDialog.OnItemClick() {
            @Override
            public void onItemClick(SelectDialog selectDialog, String text, int index) {
                // Deleting needs a second confirmation, and only the confirm button calls
                // dyDeletePresenter.
                selectDialog.close();
                BaseSignalDialog dialog = BaseSignalDialog.create(FashionImageDetailsActivity.this,
                        "确定删除此条笔记？", "删除", "取消", new BaseSignalDialog.OnMessageDialogClickListener() {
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
                dialog.show();
            }
        };

        followSelectItemClick = new SelectDialog.OnItemClick() {
            @Override
            public void onItemClick(SelectDialog selectDialog, String text, int index) {
                // When the user is logged out, the menu stays open and only a toast is shown.
                if (!UserLogin.isLogin()) {
                    showToast("您未登录。");
                } else {
                    selectDialog.close();
                    if (index == 0) {
                        // The action for index 0 depends on its current label. The follow
                        // callbacks and getSenderUserInfo keep that label in step with
                        // fashionData.
                        if (text.equals("关注")) {
                            onFocusClick();
                        } else {
                            deleteFocusPresenter.deleteFocus(WebPageModule.getToken(), String.valueOf(5), String.valueOf(dynamicDetailBean.getData().getThirdId()));
                        }
                    } else if (index == 1) {
                        report();
                    }
                }
            }
        };
        removeSelectDialog = new SelectDialog(this);
        removeSelectDialog.addItem("删除", 0);
        removeSelectDialog.setOnItemClick(removeSelectItemClick);

        followSelectDialog = new SelectDialog(this);
        followSelectDialog.addItem(fashionData.isThirdFocus() ? "取消关注" : "关注", 0);
        followSelectDialog.addItem("举报", 1);
        followSelectDialog.setOnItemClick(followSelectItemClick);
    }

    @Override
    protected void onInitData() {
        // This is created here, before getComment, because each rendered comment with more than
        // three replies attaches it to its all-replies link.
        allCommentClickListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The link's tag 0 holds the first-level comment. The panel header and list are
                // filled before the slide-in starts.
                Object status = v.getTag(com.priteria.im.R.string.define_0_var);
                if (status instanceof FashionComment.Data) {
                    FashionComment.Data data = (FashionComment.Data) status;
                    resetAllChildCommentHead(data);
                    notifyAllChildCommentDataChange(data);
                    showAllCommentAnimation.start();
                }
            }
        };

        getSenderUserInfo();
        getComment();
        titleView.setText(fashionData.getTitle());
        // An empty title or text is collapsed to 1dp with no top margin instead of being hidden.
        if (StringUtils.isEmpty(fashionData.getTitle())) {
            LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) titleView.getLayoutParams();
            lp.height = dip2px(1);
            lp.topMargin = 0;
            titleView.setLayoutParams(lp);
        }

        contentView.setText(fashionData.getContent());
        if (StringUtils.isEmpty(fashionData.getContent())) {
            LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) contentView.getLayoutParams();
            lp.height = dip2px(1);
            lp.topMargin = 0;
            contentView.setLayoutParams(lp);
        }
        // The post date shows only month and day, while comment dates include the year.
        dateView.setText(DateFormatUtils.format("MM-dd", fashionData.getCtime()));
        String topic = fashionData.getTopicName();

        // The topic gets a # prefix. When it is null or empty, the label is empty and its marker
        // dot becomes invisible.
        topicNameView.setText(topic == null || topic.isEmpty() ? "" : ("#" + topic));

        if (topicNameView.getText().toString().isEmpty()) {
            topicSpotView.setVisibility(View.INVISIBLE);
        }

        addressTextView.setText(fashionData.getPoi());

        // A missing place collapses its row to 1px and makes it invisible.
        if (fashionData.getPoi() == null || fashionData.getPoi().isEmpty()) {
            LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) addressLayout.getLayoutParams();
            layoutParams.height = 1;
            addressLayout.setLayoutParams(layoutParams);
            addressLayout.setVisibility(View.INVISIBLE);
        }
    }

    @OnClick(R.id.fashionmarket_cancle)
    void onHideGoodsLayoutClick() {
        // Taps during an animation are ignored, so the hide animator never starts over a running
        // show.
        if (canTouch) {
            goodsHideAnimation.start();
        }
    }

    /**
     * Loads the comments of type 2 for this post, with an empty fourth argument. The whole list is
     * rebuilt on every response, which is why appendComment calls this again after each new
     * comment.
     */
    private void getComment() {

        RetrofitNet.getRetrofitApi()
                .getFashionCommentPager(WebPageModule.getToken(), "2", String.valueOf(fashionData.getId()), "")
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ProgressSubscriber<>(this, new RetrofitOnNextListener() {
                    @Override
                    public void onNext(Object o) {
                        // The list is cleared first so that a reload replaces rows instead of
                        // adding to them.
                        commnentLayout.removeAllViews();
                        fashionComment = (FashionComment) o;
                        commentSizeView.setText(String.format("共 %d 条评论", fashionComment.getTotalCount()));
                        for (FashionComment.Data itemData : fashionComment.getData()) {

                            // If the all-replies panel was last filled for this comment, as
                            // recorded in its tag 0, it is refreshed with the new data. The tag is
                            // not cleared when the panel closes, so a hidden panel is refreshed
                            // too.
                            Object status = allChildCommentItemLayout.getTag(com.priteria.im.R.string.define_0_var);
                            if (status instanceof FashionComment.Data) {
                                if (((FashionComment.Data) status).getId() == itemData.getId()) {
                                    notifyAllChildCommentDataChange(itemData);
                                }
                            }

                            View view = getLayoutInflater().inflate(R.layout.y_item_fashion_comment, commnentLayout, false);

                            ImageView authIconView = (ImageView) view.findViewById(R.id.y_fashion_comment_authicon);
                            // A user label of null or "0" hides the badge. A badge of "0" keeps
                            // the view visible but loads nothing.
                            if(itemData.getUser().getLabel()!=null && !itemData.getUser().getLabel().equals("0")) {
                                authIconView.setVisibility(View.VISIBLE);
                                if (!itemData.getUser().getBadge().equals("0")) {
                                    ImageLoader.loadBitmapImage(authIconView, itemData.getUser().getBadge());
                                }
                            }else{
                                authIconView.setVisibility(View.GONE);
                            }

                            ImageView commentSupport = (ImageView) view.findViewById(R.id.y_fashion_comment_fabul);
                            if (itemData.getSupport()) {
                                commentSupport.setImageResource(R.mipmap.icon_loving);
                            } else {
                                commentSupport.setImageResource(R.mipmap.icon_love_1);
                            }
                            View commentButton = view.findViewById(R.id.y_fashion_comment_comment);
                            // This reply button routes to onReplyFirstComment through
                            // commentClickListener.
                            commentButton.setTag(com.priteria.im.R.string.define_0_var, TYPE_REPLY_FIRST);
                            commentButton.setTag(com.priteria.im.R.string.define_1_var, itemData);
                            commentButton.setOnClickListener(commentClickListener);

                            TextView commentText = (TextView) view.findViewById(R.id.y_fashion_comment_text);

                            TextView dateView = (TextView) view.findViewById(R.id.y_fashion_comment_date);
                            dateView.setText(DateFormatUtils.format("yyyy-MM-dd", itemData.getCtime()));

                            TextView fualSizeView = (TextView) view.findViewById(R.id.y_fashion_comment_fabultext);
                            fualSizeView.setText(RelativeNumberFormatTool.relativeNumberFormat(itemData.getSupportNum()) + "次赞");

                            // Like icon tags hold: 0 the count label, 1 the comment, 2 the liked
                            // flag and 3 the type. The count label's own tag 0 holds the raw
                            // number, because its text is formatted and carries a suffix.
                            commentSupport.setTag(com.priteria.im.R.string.define_0_var, fualSizeView);
                            commentSupport.setTag(com.priteria.im.R.string.define_1_var, itemData);
                            commentSupport.setTag(com.priteria.im.R.string.define_2_var, itemData.getSupport());
                            commentSupport.setTag(com.priteria.im.R.string.define_3_var, COMMENT_TYPE_COMMENT);
                            commentSupport.setOnClickListener(supportClickListener);

                            fualSizeView.setTag(com.priteria.im.R.string.define_0_var, itemData.getSupportNum());

                            // Names and content are HTML-escaped before Html.fromHtml. User text
                            // therefore shows literally, and only the <B> and &nbsp; markup is
                            // interpreted.
                            commentText.setText(Html.fromHtml("<B>" + escapeHtml(itemData.getUser().getName()) + "</B>" +
                                    "&nbsp;&nbsp;" + escapeHtml(itemData.getContent())));

                            ImageView faseImageView = (ImageView) view.findViewById(R.id.y_fashion_comment_image);
                            // A tap on the face opens this commenter's page through
                            // commentUserFaceimageClickListener.
                            faseImageView.setTag(com.priteria.im.R.string.define_0_var, String.valueOf(itemData.getUser().getId()));
                            faseImageView.setOnClickListener(commentUserFaceimageClickListener);
                            ImageLoader.loadBitmapImage(faseImageView, itemData.getUser().getIcon());

                            commnentLayout.addView(view);

                            // Comments without replies stop here.
                            if (itemData.getReplyComments() == null || itemData.getReplyComments().size() == 0) {
                                continue;
                            }

                            // More than three replies adds an all-replies link that shows the full
                            // count and sits above the preview rows. The preview then shows at
                            // most three rows. For example, five replies give a link reading (5)
                            // and three rows, while two replies give no link and two rows.
                            if (itemData.getReplyComments().size() > 3) {
                                TextView showAllCommentView = (TextView) getLayoutInflater().inflate(R.layout.y_item_fashion_comment_all, commnentLayout, false);
                                showAllCommentView.setOnClickListener(allCommentClickListener);
                                showAllCommentView.setText(String.format("—— 全部回复 (%d)", itemData.getReplyComments().size()));
                                showAllCommentView.setTag(com.priteria.im.R.string.define_0_var, itemData);
                                commnentLayout.addView(showAllCommentView);
                            }
                            // Preview rows keep their inflated margin, because leftPadding is 0.
                            resetSecondCommentLayout(Math.min(3, itemData.getReplyComments().size()), itemData.getReplyComments(), itemData, commnentLayout, 0);

                        }
                    }
                }, false));
    }

    /**
     * Every user tap in this screen, whether on a comment face, a span or the author header, opens
     * FashionCenter with a user id string.
     */
    private void onCommentClick(String userId) {
        FashionCenter.startFashionCenterActivity(this, userId);
    }


    /**
     * Builds six animators. The all-replies pair slides the panel between one screen height and 0
     * in 350 ms, and their shared listener starts the matching content fade: showing the panel
     * fades the content out, and hiding it fades the content back in. The content fades set
     * VISIBLE at the start of fading in and GONE at the end of fading out. The goods pair slides
     * the goods panel over 300 ms. Every slide clears canTouch at its start and sets it at its
     * end.
     */
    private void initCommentAnimation() {

        animatorListenerAdapter = new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                canTouch = Boolean.TRUE;
            }

            @Override
            public void onAnimationStart(Animator animation) {
                // The only other animator on this listener is hideAllCommentAnimation, so the else
                // branch fades the content back in.
                if (animation == showAllCommentAnimation) {
                    hideContentAnimation.start();
                } else {
                    showContentAnimation.start();
                }

                canTouch = Boolean.FALSE;
            }
        };

        AnimatorListenerAdapter goodsLayoutAnimation = new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                canTouch = Boolean.TRUE;
            }

            @Override
            public void onAnimationStart(Animator animation) {
                canTouch = Boolean.FALSE;
            }
        };

        AnimatorListenerAdapter contentAnimatorListenerAdapter = new AnimatorListenerAdapter() {
            @Override
            public void onAnimationStart(Animator animation) {
                if (animation == showContentAnimation) {
                    contentScrollView.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                if (animation == hideContentAnimation) {
                    contentScrollView.setVisibility(View.GONE);
                }
            }
        };


        showAllCommentAnimation = ObjectAnimator.ofFloat(allChildCommentView, "translationY", getResources().getDisplayMetrics().heightPixels, 0f);
        showAllCommentAnimation.setDuration(350);
        showAllCommentAnimation.addListener(animatorListenerAdapter);

        hideAllCommentAnimation = ObjectAnimator.ofFloat(allChildCommentView, "translationY", 0f, getResources().getDisplayMetrics().heightPixels);
        hideAllCommentAnimation.setDuration(350);
        hideAllCommentAnimation.addListener(animatorListenerAdapter);

        showContentAnimation = ObjectAnimator.ofFloat(contentScrollView, "alpha", 0f, 1f);
        showContentAnimation.setDuration(350);
        showContentAnimation.addListener(contentAnimatorListenerAdapter);

        hideContentAnimation = ObjectAnimator.ofFloat(contentScrollView, "alpha", 1f, 0f);
        hideContentAnimation.setDuration(350);
        hideContentAnimation.addListener(contentAnimatorListenerAdapter);

        goodsShowAnimation = ObjectAnimator.ofFloat(goodsLayout, "translationY", windowHeight, 0f);
        goodsShowAnimation.setDuration(300);
        goodsShowAnimation.addListener(goodsLayoutAnimation);

        goodsHideAnimation = ObjectAnimator.ofFloat(goodsLayout, "translationY", 0f, windowHeight);
        goodsHideAnimation.setDuration(300);
        goodsHideAnimation.addListener(goodsLayoutAnimation);
    }


    @OnClick(R.id.y_fashion_allchildcomment_close)
    void onAllChildCommentCloseClick() {
        // Slides the all-replies panel down, and its listener fades the post content back in.
        hideAllCommentAnimation.start();
    }

    @OnClick(R.id.fashionimage_buy)
    void onGoodLayoutClick() {
        // The buy button only becomes visible after the detail shows goods, so this runs only when
        // there is something to list.
        goodsShowAnimation.start();
    }

    @OnClick(R.id.fashionmarket_cancle)
    void onCloseGoodLayoutClick() {
        if (canTouch) {
            goodsHideAnimation.start();
        }
    }

    /**
     * Puts the input bar in reply mode for a first-level comment, with type 7 in tag 0 and the
     * comment id in tag 1. The hint shows the author's escaped name in bold.
     */
    void onReplyFirstComment(FashionComment.Data data) {
        commentEditText.setTag(com.priteria.im.R.string.define_0_var, COMMENT_TYPE_COMMENT);
        commentEditText.setTag(com.priteria.im.R.string.define_1_var, data.getId());
        commentEditText.setHint(Html.fromHtml("回复&nbsp;&nbsp;<B>" + escapeHtml(data.getUser().getName()) + "</B>："));
    }

    /**
     * Sets up a reply inside a thread. The reply still goes to the first-level comment id, and the
     * second-level author's id becomes the @ target in tag 2. Replying to one's own reply is
     * refused with a toast. The current user id string is parsed with Integer.valueOf and unboxed
     * for the comparison.
     */
    void onReplySecondComment(FashionComment.ChildData data, FashionComment.Data firstData) {

        if (data.getUser().getId() == Integer.valueOf(WebPageModule.getUserId_2())) {
            showToast("不能自己回复自己哦。");
        } else {
            commentEditText.setTag(com.priteria.im.R.string.define_0_var, COMMENT_TYPE_COMMENT_SECOND);
            commentEditText.setTag(com.priteria.im.R.string.define_1_var, firstData.getId());
            commentEditText.setTag(com.priteria.im.R.string.define_2_var, data.getUser().getId());
            commentEditText.setHint(Html.fromHtml("<B>@" + escapeHtml(data.getUser().getName()) + "</B>："));
        }
    }

    @OnClick(R.id.fashionimagedetails_more)
    void onMoreClick() {
        if (currentDialog != null) {
            currentDialog.show();
        }
    }

    /**
     * Loads the post detail and brings the header, follow state, counters, goods and more menu in
     * line with it. The follow flag is copied into fashionData so that onFocusClick sees the
     * server's state.
     */
    private void getSenderUserInfo() {
        RetrofitNet.getRetrofitApi()
                .getDynamicDetail(WebPageModule.getToken(), String.valueOf(fashionData.getId()))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ProgressSubscriber<>(this, new RetrofitOnNextListener() {
                    @Override
                    public void onNext(Object o) {
                        // The detail is kept for sharing, unfollowing and reporting.
                        dynamicDetailBean = (DynamicDetailBean) o;
                        fashionData.setThirdFocus(dynamicDetailBean.getData().isThirdFocus());

                        if (dynamicDetailBean.getData().isThirdFocus()) {
                            followSelectDialog.setItemText(0, "取消关注");
                            followView.setVisibility(View.INVISIBLE);
                        } else {
                            followSelectDialog.setItemText(0, "关注");
                            followView.setVisibility(View.VISIBLE);
                        }

                        // A non-empty goods list shows the buy button and fills the goods list
                        // adapter.
                        goodsList = dynamicDetailBean.getData().getGoodsList();
                        if (goodsList != null && goodsList.size() != 0) {
                            buyButton.setVisibility(View.VISIBLE);
                            initGoodsLayout();
                        }
                        viewSizeView.setText(RelativeNumberFormatTool.relativeNumberFormat(dynamicDetailBean.getData().getBrowseNum()));

                        final DynamicDetailBean.DataBean data = dynamicDetailBean.getData();

                        ImageLoader.loadBitmapImage(createrFaceView, dynamicDetailBean.getData().getThirdIcon());
                        createNameView.setText(dynamicDetailBean.getData().getThirdName());

                        // On the user's own post, follow is hidden and the delete menu is used.
                        // Anyone else gets the follow and report menu.
                        if (dynamicDetailBean.getData().getThirdId() == Integer.valueOf(WebPageModule.getUserId_2())) {
                            followView.setVisibility(View.INVISIBLE);
                            currentDialog = removeSelectDialog;
                        } else {
                            currentDialog = followSelectDialog;

                        }

                        fulSizeView.setText(RelativeNumberFormatTool.relativeNumberFormat(data.getSupportNum()));
                        collectView.setText((RelativeNumberFormatTool.relativeNumberFormat(data.getCollectNum())));
                        // The raw collect count goes into the label's tag 0 for
                        // changeCollectCount.
                        collectView.setTag(com.priteria.im.R.string.define_0_var, data.getCollectNum());
                        // Each tag that carries goods shows the buy button. When several tags do,
                        // the button's tag ends up holding the last one.
                        if(data.getTags()!=null && data.getTags().size()!=0){
                            for(int i =0;i<data.getTags().size();i++){
                                goodsBean = data.getTags().get(i).getGoods();
                                if(goodsBean!=null){
                                    buyButton.setVisibility(View.VISIBLE);
                                    buyButton.setTag(goodsBean);
                                }
                            }
                        }

                        // The icons follow the detail's like and favorite flags. The flags stored
                        // in the icons' tags keep their values from the intent.
                        fabulImageview.setImageResource(data.isSupport() ? R.mipmap.icon_loving : R.mipmap.icon_love_1);
                        collectImageView.setImageResource(data.isFavorite() ? R.mipmap.icon_collected : R.mipmap.icon_collection_1);
                    }
                }, false));
    }

    /**
     * Posts a comment with the target type, target id, @ user id (0 for none) and text. On success
     * it clears the reply state, reloads the whole thread through getComment and empties the
     * input. On failure, the toast depends on whether the user is logged in.
     */
    private void appendComment(int type, int typeid, String content, int eituid) {
        RetrofitNet.getRetrofitApi()
                .addFashionComment(WebPageModule.getToken(), String.valueOf(type), String.valueOf(typeid), eituid, content)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ProgressSubscriber<>(this, new RetrofitOnNextListener() {
                    @Override
                    public void onNext(Object o) {
                        CommonBean commonBean = (CommonBean) o;
                        if (commonBean.isSuccess()) {
                            clearStatus();
                            showToast("评论成功");
                            getComment();
                            commentEditText.setText("");
                        }else if(UserLogin.isLogin()){
                            showToast("评论失败，请重试。");
                        } else {
                            showToast("您未登录。");
                        }
                    }
                }));
    }

    /**
     * Clearing tag 0 is what returns the input bar to top-level comment mode.
     */
    private void clearStatus() {
        commentEditText.setTag(com.priteria.im.R.string.define_0_var, null);
        commentEditText.setTag(com.priteria.im.R.string.define_1_var, null);
        commentEditText.setTag(com.priteria.im.R.string.define_2_var, null);
        commentEditText.setHint("说点什么...");
    }

    /**
     * These three senders map the input modes to request arguments. For example, replying to user
     * 42 inside comment 300 sends type 7, typeid 300 and eituid 42, while a top-level comment
     * sends type 2, the post id and 0.
     */
    private void sendFashionComment(String content) {
        appendComment(COMMENT_TYPE_FASHION, fashionData.getId(), content, 0);
    }

    private void sendCommentReply(int typeid, String content, int eituid) {
        appendComment(COMMENT_TYPE_COMMENT, typeid, content, eituid);
    }

    private void sendCommentReply(int typeid, String content) {
        appendComment(COMMENT_TYPE_COMMENT, typeid, content, 0);
    }

    /**
     * Activity.onTouchEvent only receives touches that no view consumed, so this blocks only those
     * while canTouch is false. Buttons rely on their own checks.
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!canTouch) {
            return true;
        }
        return super.onTouchEvent(event);
    }

    @OnClick(R.id.fashionimagedetails_back)
    void onBack() {
        finish();
    }

    @OnClick(R.id.fashionimagedetails_share)
    void onShare() {
        // Sharing needs the author name from getDynamicDetail, and a "loading" toast is shown
        // until it arrives. An empty title falls back to "Priteria".
        if (dynamicDetailBean != null && dynamicDetailBean.getData() != null) {
            UmengShareUtil.shareUmeng(this,
                    this,
                    StringUtils.isEmpty(fashionData.getTitle())?"Priteria":fashionData.getTitle(),
                    dynamicDetailBean.getData().getThirdName() + "在MENEO发布了一篇时尚圈，快点开来看看！",
                    Constant.FASHION_SHARE + "?id=" + fashionData.getId());

        } else {
            showToast("加载中，请稍后再试。");
        }
    }

    @OnClick({R.id.fashionimagedetails_creater_image, R.id.fashionimagedetails_creater_name})
    void onOpenUserHomePager() {
        // The author's face and name both open the author's page, using the author id from the
        // intent's post.
        onCommentClick(String.valueOf(fashionData.getThirdId()));
    }

    @OnClick(R.id.fashionimagedetails_topic)
    void onTopicClick() {
        // Only a non-empty topic opens TopicActivity, with the topic id passed as a string extra.
        if (fashionData.getTopicName() != null && fashionData.getTopicName().length() != 0) {
            Intent intent = new Intent(this, TopicActivity.class);
            intent.putExtra("tid", String.valueOf(fashionData.getTid()));
            startActivity(intent);
        }
    }

    /**
     * Refills the all-replies panel with every reply of the comment, indented by 12dp. It stores
     * the comment in the list's tag 0 so that getComment can refresh the panel after a reload.
     */
    private void notifyAllChildCommentDataChange(FashionComment.Data data) {
        allChildCommentTitleView.setText("共" + data.getReplyComments().size() + "条回复");
        allChildCommentItemLayout.removeAllViews();
        allChildCommentItemLayout.setTag(com.priteria.im.R.string.define_0_var, data);
        resetSecondCommentLayout(data.getReplyComments().size(), data.getReplyComments(), data, allChildCommentItemLayout, dip2px(12));
    }

    /**
     * Appends the first size replies to layout as rows, so size must not exceed the length of
     * childData. A non-zero leftPadding replaces the row's left margin.
     */
    private void resetSecondCommentLayout(int size, List<FashionComment.ChildData> childData, FashionComment.Data itemDataParent, LinearLayout layout, int leftPadding) {
        for (int i = 0; i < size; i++) {
            FashionComment.ChildData reply = childData.get(i);
            View replyItem = getLayoutInflater().inflate(R.layout.y_item_fashion_child_comment, layout, false);
            if (leftPadding != 0) {
                LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) replyItem.getLayoutParams();
                layoutParams.leftMargin = leftPadding;
                replyItem.setLayoutParams(layoutParams);
            }

            ImageView supportView = (ImageView) replyItem.findViewById(R.id.y_fashion_child_comment_fabul);
            if (reply.isTwoSupport()) {
                supportView.setImageResource(R.mipmap.icon_loving);
            } else {
                supportView.setImageResource(R.mipmap.icon_love_1);
            }
            ImageView childAuthIconView = (ImageView) replyItem.findViewById(R.id.y_fashion_child_comment_authicon);
            if(reply.getUser().getLabel()!=null && !reply.getUser().getLabel().equals("0")) {
                childAuthIconView.setVisibility(View.VISIBLE);
                if(!reply.getUser().getBadge().equals("0")){
                    ImageLoader.loadBitmapImage(childAuthIconView,reply.getUser().getBadge());
                }
            }else{
                childAuthIconView.setVisibility(View.GONE);
            }

            View commentButton = replyItem.findViewById(R.id.y_fashion_child_comment_comment);
            // Reply button tags hold: 0 TYPE_REPLY_SECOND, 1 the reply and 2 the first-level
            // comment. commentClickListener reads all three.
            commentButton.setTag(com.priteria.im.R.string.define_0_var, TYPE_REPLY_SECOND);
            commentButton.setTag(com.priteria.im.R.string.define_1_var, reply);
            commentButton.setTag(com.priteria.im.R.string.define_2_var, itemDataParent);
            commentButton.setOnClickListener(commentClickListener);

            TextView commentText = (TextView) replyItem.findViewById(R.id.y_fashion_child_comment_text);
            // Rows with an @ user get the author's name in bold, the @ name in the link color and
            // a clickable span over the @ name.
            if (reply.getEitUser() != null) {
                SpannableString spa = new SpannableString(Html.fromHtml("<B>" + escapeHtml(reply.getUser().getName()) + "</B>" +
                        "&nbsp;&nbsp;" + (reply.getEitUser() != null ? ("<font color=#2B4E78>@" + escapeHtml(reply.getEitUser().getName()) + "</font>" + "&nbsp;&nbsp;") : "")
                        + escapeHtml(reply.getContent())));

                // The span offsets come from the raw names. These match the shown text, because
                // Html.fromHtml undoes the escaping and turns each &nbsp; into one character. For
                // example, author Ann and @ user Bo give Ann, two spaces, then @Bo. The span runs
                // from 3 + 2 = 5 to 3 + 3 + 2 = 8, which covers @Bo.
                spa.setSpan(commentUserClickable, reply.getUser().getName().length() + 2,
                        3 + reply.getUser().getName().length() + reply.getEitUser().getName().length(),
                        Spanned.SPAN_INCLUSIVE_INCLUSIVE);
                commentText.setText(spa);
                // LinkMovementMethod lets the ClickableSpan receive taps. A transparent highlight
                // color keeps the tapped range from being tinted.
                commentText.setHighlightColor(Color.TRANSPARENT);

                // The span's onClick finds the reply through this tag.
                commentText.setTag(com.priteria.im.R.string.define_0_var, reply);
                commentText.setMovementMethod(LinkMovementMethod.getInstance());
            } else {
                commentText.setText(Html.fromHtml("<B>" + escapeHtml(reply.getUser().getName()) + "</B>" +
                        "&nbsp;&nbsp;" + escapeHtml(reply.getContent())));
            }

            TextView dateView = (TextView) replyItem.findViewById(R.id.y_fashion_child_comment_date);
            dateView.setText(DateFormatUtils.format("yyyy-MM-dd", reply.getCtime()));

            TextView fualSizeView = (TextView) replyItem.findViewById(R.id.y_fashion_child_comment_fabultext);
            fualSizeView.setText(RelativeNumberFormatTool.relativeNumberFormat(reply.getSupportNum()) + "次赞");

            // These tags use the same layout as the first-level like icons, so
            // supportClickListener sends type 7 with this reply's id.
            supportView.setTag(com.priteria.im.R.string.define_0_var, fualSizeView);
            supportView.setTag(com.priteria.im.R.string.define_1_var, reply);
            supportView.setTag(com.priteria.im.R.string.define_2_var, reply.getSupport());
            supportView.setTag(com.priteria.im.R.string.define_3_var, COMMENT_TYPE_COMMENT);
            supportView.setOnClickListener(supportClickListener);

            fualSizeView.setTag(com.priteria.im.R.string.define_0_var, reply.getSupportNum());

            ImageView faseImageView = (ImageView) replyItem.findViewById(R.id.y_fashion_child_comment_image);
            faseImageView.setTag(com.priteria.im.R.string.define_0_var, String.valueOf(reply.getUser().getId()));
            faseImageView.setOnClickListener(commentUserFaceimageClickListener);
            ImageLoader.loadBitmapImage(faseImageView, reply.getUser().getIcon());

            layout.addView(replyItem);
        }
    }

    private void initGoodsLayout() {
        // The activity itself is the item listener, so taps go to onFashionGoodsItemClick.
        fashionGoodAdapter = new FashionGoodAdapter(goodsList);
        fashionGoodAdapter.setOnFashionGoodsItemListener(this);
        goodRecyclerView.setAdapter(fashionGoodAdapter);
    }


    /**
     * Likes a post or a comment. On success it fills the icon, raises the count held in the
     * label's tag 0 and rewrites the label. Comment labels contain 次 and keep the formatted form
     * with the suffix, while the post label is a plain number. For example, a tag of 9 becomes 10.
     * Tag 2 on the icon becomes true so the next tap unlikes. A post like also updates the cached
     * post through changeSupportState.
     */
    private void support(int focusType, int typeid, ImageView imageView, TextView textView) {

        RetrofitNet.getRetrofitApi()
                .supportAdd(WebPageModule.getToken(), String.valueOf(focusType), String.valueOf(typeid))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ProgressSubscriber<>(this, new RetrofitOnNextListener() {
                    @Override
                    public void onNext(Object o) {
                        CommonReultBean commonBean = (CommonReultBean) o;
                        if (commonBean.isSuccess()) {
                            imageView.setImageResource(R.mipmap.icon_loving);
                            int nums = (int) textView.getTag(com.priteria.im.R.string.define_0_var);

                            textView.setTag(com.priteria.im.R.string.define_0_var, ++nums);
                            if (textView.getText().toString().contains("次")) {
                                textView.setText(RelativeNumberFormatTool.relativeNumberFormat(nums) + "次赞");
                            } else {
                                textView.setText("" + nums);
                            }

                            imageView.setTag(com.priteria.im.R.string.define_2_var, true);
                            if (focusType == COMMENT_TYPE_FASHION) {
                                changeSupportState(true);
                            }
                        } else {
                            showToast("点赞失败，请重试。");
                        }
                    }
                }));

    }

    /**
     * Mirrors support. On success it empties the icon, lowers the count by one, sets tag 2 to
     * false and, for the post, records the unlike.
     */
    private void deleteSupport(int focusType, int typeid, ImageView imageView, TextView textView) {
        RetrofitNet.getRetrofitApi()
                .supportDelete(WebPageModule.getToken(), String.valueOf(focusType), String.valueOf(typeid))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ProgressSubscriber<>(this, new RetrofitOnNextListener() {
                    @Override
                    public void onNext(Object o) {
                        CommonReultBean commonBean = (CommonReultBean) o;
                        if (commonBean.isSuccess()) {
                            imageView.setImageResource(R.mipmap.icon_love_1);
                            int nums = (int) textView.getTag(com.priteria.im.R.string.define_0_var);

                            textView.setTag(com.priteria.im.R.string.define_0_var, --nums);
                            if (textView.getText().toString().contains("次")) {
                                textView.setText(RelativeNumberFormatTool.relativeNumberFormat(nums) + "次赞");
                            } else {
                                textView.setText("" + nums);
                            }

                            imageView.setTag(com.priteria.im.R.string.define_2_var, false);
                            if (focusType == COMMENT_TYPE_FASHION) {
                                changeSupportState(false);
                            }
                        } else {
                            showToast("取消点赞失败，请重试。");
                        }
                    }
                }));
    }

    /**
     * Reports the post using the id from the loaded detail, then shows the server's message as a
     * toast.
     */
    private void report() {
        if (!UserLogin.isLogin()) {
            showToast("您未登录。");
        } else {
            RetrofitNet.getRetrofitApi()
                    .reportDynamic(WebPageModule.getToken(), dynamicDetailBean.getData().getId())
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new ProgressSubscriber<>(this, new RetrofitOnNextListener() {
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
        // Goods whose type equals 6 open the web module at the advance page constant, and all
        // other goods open it at the index page constant. Both pass the goods id.
        if (goods.getType() == 6) {
            startActivity(new Intent()
                    .setClassName(Constant.INTENT_PACKGAGENAME, Constant.INTENT_WEBPAGEMODULE)
                    .putExtra("startUrl", Constant.INTENT_GOODS_ADVANCE)
                    .putExtra("id", goods.getId()));
        } else {
            startActivity(new Intent()
                    .setClassName(Constant.INTENT_PACKGAGENAME, Constant.INTENT_WEBPAGEMODULE)
                    .putExtra("startUrl", Constant.INTENT_GOODS_INDEX)
                    .putExtra("id", goods.getId()));
        }
    }

    /**
     * Fills the all-replies panel header from the first-level comment: its face, like icon, bold
     * name with text, date and formatted like count.
     */
    private void resetAllChildCommentHead(FashionComment.Data data) {
        ImageLoader.loadBitmapImage(allChildCommentFaceView, data.getUser().getIcon());
        if (data.getSupport()) {
            allChildCommentSupportImageView.setImageResource(R.mipmap.icon_loving);
        } else {
            allChildCommentSupportImageView.setImageResource(R.mipmap.icon_love_1);
        }

        allChildCommentTextView.setText(Html.fromHtml("<B>" + escapeHtml(data.getUser().getName()) + "</B>" +
                "&nbsp;&nbsp;" + escapeHtml(data.getContent())));

        allChildCommentDateView.setText(DateFormatUtils.format("yyyy-MM-dd", data.getCtime()));
        allChildCommentSupportView.setText(RelativeNumberFormatTool.relativeNumberFormat(data.getSupportNum()) + "次赞");
    }

    /**
     * Escapes &, <, >, and quotes before text goes into Html.fromHtml, so user text shows
     * literally. String.valueOf turns a null value into the literal text null.
     */
    private static String escapeHtml(Object value) {
        return TextUtils.htmlEncode(String.valueOf(value));
    }

    /**
     * Uses the raw count in tag 0 once getSenderUserInfo has stored it, and otherwise parses the
     * label text. For example, a tag of 12 with delta 1 stores 13 and shows its formatted form.
     */
    private void changeCollectCount(int delta) {
        Object tag = collectView.getTag(com.priteria.im.R.string.define_0_var);
        int count = (tag instanceof Integer ? (Integer) tag : Integer.valueOf(collectView.getText().toString())) + delta;
        collectView.setTag(com.priteria.im.R.string.define_0_var, count);
        collectView.setText(RelativeNumberFormatTool.relativeNumberFormat(count));
    }

    /**
     * Applies a post like or unlike to fashionData and shifts its count by one. It then stores a
     * change marker and the updated post in LruCacheMenory under FashionNewestFragment keys.
     */
    private void changeSupportState(boolean status) {
        fashionData.setSupport(status);

        fashionData.setSupportNum(status ? (fashionData.getSupportNum() + 1) : (fashionData.getSupportNum() - 1));
        LruCacheMenory.add("FashionNewestFragment::ValueKey", "FashionNewestFragment::Value:Change");
        LruCacheMenory.add("FashionNewestFragment::Value::Data", fashionData);
    }

    /**
     * Called with the current user's data after initAuth requests it. It sets only the input bar
     * badge, using the same label and badge rules as initAuth.
     */
    @Override
    public void onLoadUser(ResponseData<UserLoadResponse> userLoadResponseResponseData) {
        UserLoadResponse userLoadResponse = userLoadResponseResponseData.getData();
        if (userLoadResponse.getLabel() != null && !userLoadResponse.getLabel().equals("0")) {
            bottomAuthIconView.setVisibility(View.VISIBLE);
            if (!userLoadResponse.getBadge().equals("0")) {
                ImageLoader.loadBitmapImage(bottomAuthIconView, userLoadResponse.getBadge());
            }
        } else {
            bottomAuthIconView.setVisibility(View.GONE);
        }
    }
}
