/*
 * Builds the home screen. After a 500 ms delay it reads the current user and asks presenters for
 * the home layout, a paged "guess you like" list and a hot search word, and each presenter answers
 * through one of the view callbacks here. The home response carries a list of client activity
 * events, and each enabled event type fills one section and makes it visible; inVisibleView hides
 * all of them again before a refresh. Presale and new-arrival goods are cut into ViewPager pages
 * of pre-built RecyclerViews, each list ending in an extra entry with id 99. A floating coupon
 * button is shown full, half-hidden while scrolling and restored on touch, and it is removed once
 * the newbie-coupon check or a NewCouponEvent says so.
 */
package com.priteria.meneotime.ui.fragment;

import android.content.Intent;
import android.os.Handler;
import android.support.annotation.NonNull;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.apicloud.CommonScanActivity;
import com.priteria.baseim.model.UserInfo;
import com.priteria.meneotime.Constant;
import com.priteria.meneotime.R;
import com.priteria.meneotime.WebPageModule;
import com.priteria.meneotime.entity.AdvanceGoodsListBean;
import com.priteria.meneotime.entity.BannerBean;
import com.priteria.meneotime.entity.ClientActivityEventBean;
import com.priteria.meneotime.entity.CommonBean;
import com.priteria.meneotime.entity.CommonStrResultBean;
import com.priteria.meneotime.entity.GetGoodsResultBean;
import com.priteria.meneotime.entity.Goods;
import com.priteria.meneotime.entity.GoodsTypeListBean;
import com.priteria.meneotime.entity.GuessLikeResultBean;
import com.priteria.meneotime.entity.HomePlayerListBean;
import com.priteria.meneotime.entity.HomeResultNewBean;
import com.priteria.meneotime.entity.IsNewbieCoupon;
import com.priteria.meneotime.entity.LiveListShowBean;
import com.priteria.meneotime.entity.LiveNoticeAddRemind;
import com.priteria.meneotime.entity.Recommend;
import com.priteria.meneotime.entity.ZoneArticle;
import com.priteria.meneotime.entity.ZoneArticleAll;
import com.priteria.meneotime.event.ChangeFramEvent;
import com.priteria.meneotime.event.HomeUserInfoEvent;
import com.priteria.meneotime.event.NewCouponEvent;
import com.priteria.meneotime.mvp.moudle.home.GuessLikePresenter;
import com.priteria.meneotime.mvp.moudle.home.HomeAllPresenter;
import com.priteria.meneotime.mvp.moudle.home.HomeContract;
import com.priteria.meneotime.mvp.moudle.live.LiveAddRemindPresenter;
import com.priteria.meneotime.mvp.moudle.live.LiveContract;
import com.priteria.meneotime.mvp.moudle.live.LiveDelRemindPresenter;
import com.priteria.meneotime.mvp.moudle.mine.CouponIsNewPresenter;
import com.priteria.meneotime.mvp.moudle.mine.MineContract;
import com.priteria.meneotime.mvp.moudle.search.SearchContract;
import com.priteria.meneotime.mvp.moudle.search.SearchEditSubPresenter;
import com.priteria.meneotime.ui.activity.ClaficationSecondActivity;
import com.priteria.meneotime.ui.activity.ClientGoodsActivity;
import com.priteria.meneotime.ui.activity.DesignerActivity;
import com.priteria.meneotime.ui.activity.DiscountListActivity;
import com.priteria.meneotime.ui.activity.FashionDetailActivity;
import com.priteria.meneotime.ui.activity.GetBackComActivity;
import com.priteria.meneotime.ui.activity.HaitaoNewActivity;
import com.priteria.meneotime.ui.activity.LiveListNewActivity;
import com.priteria.meneotime.ui.activity.LiveRoomActivity;
import com.priteria.meneotime.ui.activity.PriteriaMainActivity;
import com.priteria.meneotime.ui.activity.PresaleMainActivity;
import com.priteria.meneotime.ui.activity.ShopBagActivity;
import com.priteria.meneotime.ui.activity.ShopMainActivity;
import com.priteria.meneotime.ui.activity.TabSearchCommonActivity;
import com.priteria.meneotime.ui.adapter.HomeLiveVPAdapter;
import com.priteria.meneotime.ui.adapter.HomeNewShelvesV23Adapter;
import com.priteria.meneotime.ui.adapter.HomeOpraterAdapter;
import com.priteria.meneotime.ui.adapter.HomePresaleAdapter;
import com.priteria.meneotime.ui.adapter.HomeRecommendAdapter;
import com.priteria.meneotime.ui.adapter.HomeYouLikeAdapter;
import com.priteria.meneotime.ui.adapter.NewShelvesAdapter;
import com.priteria.meneotime.ui.adapter.ViewPagerCardAdapter;
import com.priteria.meneotime.ui.base.BaseFragment;
import com.priteria.meneotime.utils.CommonUtil;
import com.priteria.meneotime.utils.GlideImageLoader;
import com.priteria.meneotime.utils.GlideUtils;
import com.priteria.meneotime.utils.LogUtils;
import com.priteria.meneotime.utils.StringUtils;
import com.priteria.meneotime.utils.ToastUtils;
import com.priteria.meneotime.utils.basequickutils.BaseQuickAdapter;
import com.priteria.meneotime.view.FontTextView;
import com.priteria.meneotime.view.Indicator;
import com.priteria.meneotime.view.StatusBarCompat;
import com.priteria.meneotime.view.StatusBarUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.youth.banner.Banner;
import com.youth.banner.listener.OnBannerListener;
import com.pelmelin.activity.WebViewActivity;
import com.pelmelin.dialog.MessageDialog;
import com.pelmelin.model.UserLogin;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 类功能描述：新首页
 */
public class HomeFragment_v23 extends BaseFragment implements View.OnClickListener,
        HomeContract.IHomeAllView, NewShelvesAdapter.NewShelvesClickListner,
        HomeContract.IArticlesView, HomeContract.IGuessLikeView, ViewPagerCardAdapter.ViewpagerClick,
        BaseQuickAdapter.OnItemClickListener, BaseQuickAdapter.OnItemChildClickListener,
        LiveContract.IAddRemindView, LiveContract.IDelRemindView,
        HomeLiveVPAdapter.HomeLiveVPClick, MineContract.IsNewbieCouponView, SearchContract.IAllSearchWholeView {

    /**
     * Request code passed to startActivityForResult when the title's left image opens the scan
     * screen.
     */
    private static final int RESULT_SCAN = 500;

    @BindView(R.id.ll_home_search)
    LinearLayout ll_search;
    @BindView(R.id.tv_home_search)
    TextView tv_home_search;
    @BindView(R.id.iv_home_activity)
    ImageView iv_home_activity;
    @BindView(R.id.iv_homebuoy)
    ImageView iv_homebuoy;
    @BindView(R.id.iv_homebuoy_half)
    ImageView iv_homebuoy_half;
    @BindView(R.id.home_banner)
    Banner homeBanner;
    @BindView(R.id.home_recycle_oprate)
    RecyclerView home_recycle_oprate;
    @BindView(R.id.vp_home_live)
    ViewPager mVpHomeLive;
    @BindView(R.id.tv_fashion_title)
    TextView tv_fashion_title;
    @BindView(R.id.indicator_presalevp)
    Indicator indicator_presalevp;
    @BindView(R.id.vp_homepresale)
    ViewPager mHomepresale;
    @BindView(R.id.vp_card)
    ViewPager mViewCard;
    @BindView(R.id.vp_newshelves)
    ViewPager mNewshelves;
    @BindView(R.id.indicator_fashionarticle)
    Indicator indicator_fashionarticle;
    @BindView(R.id.indicator_newshelves)
    Indicator indicator_newshelves;
    @BindView(R.id.recommend_recyclerView)
    RecyclerView recommend_recyclerView;
    @BindView(R.id.youlike_recyclerView)
    RecyclerView youlike_recyclerView;
    @BindView(R.id.home_refreshLayout)
    SmartRefreshLayout smartRefreshLayout;
    @BindView(R.id.home_scroll)
    NestedScrollView home_scroll;
    @BindView(R.id.tv_fashion)
    TextView tv_fashion;
    @BindView(R.id.tv_fashion_content)
    TextView tv_fashion_content;
    @BindView(R.id.tv_home_presale_title)
    TextView tv_presale_title;
    @BindView(R.id.tv_home_presale_content)
    TextView tv_home_presale_content;
    @BindView(R.id.tv_home_live_title)
    TextView tv_live_title;
    @BindView(R.id.tv_home_live_content)
    TextView tv_home_live_content;
    @BindView(R.id.tv_home_newshelves_title)
    TextView tv_home_newshelves_title;
    @BindView(R.id.tv_home_newshelves_content)
    TextView tv_home_newshelves_content;
    @BindView(R.id.tv_home_recommend_title)
    TextView tv_home_recommend_title;
    @BindView(R.id.tv_home_youlike_title)
    TextView tv_home_youlike_title;
    @BindView(R.id.home_include_live)
    LinearLayout includeLive;
    @BindView(R.id.home_include_newshel)
    LinearLayout includeNewshelves;
    @BindView(R.id.home_include_presale)
    LinearLayout includePresale;
    @BindView(R.id.home_include_recommend)
    LinearLayout includeRecommend;
    @BindView(R.id.home_include_youlike)
    LinearLayout includeYouLike;
    @BindView(R.id.home_include_zonearticles)
    LinearLayout includeZonearticles;
    @BindView(R.id.home_line1)
    View home_line1;
    @BindView(R.id.home_line2)
    View home_line2;
    /**
     * Used only by toTop, which gives it focus so the enclosing NestedScrollView brings it into
     * view.
     */
    @BindView(R.id.tv_top)
    TextView tv_top;
    /**
     * Guide bar for guests. initData, the user-info event and its own close button toggle it.
     */
    @BindView(R.id.ll_guidelogin)
    LinearLayout ll_guidelogin;
    @BindView(R.id.guidelogin_close)
    ImageView guidelogin_close;
    @BindView(R.id.guidelogin_button)
    FontTextView guidelogin_button;

    /**
     * Kept as a field because onItemChildClick asks it for the type of the tapped category item.
     */
    private HomeOpraterAdapter opraterAdapter;
    private ViewPagerCardAdapter zoneArticleAdapter;
    private NewShelvesAdapter newShelvesAdapter;
    HomeRecommendAdapter recommendAdapter;
    HomeYouLikeAdapter homeYouLikeAdapter;
    CouponIsNewPresenter couponIsNewPresenter;
    private HomeAllPresenter homeAllPresenter;
    private GuessLikePresenter guessLikePresenter;
    private LiveDelRemindPresenter liveDelRemindPresenter;
    private LiveAddRemindPresenter liveAddRemindPresenter;
    /**
     * Notified by addRemind and delRemind after the reminder flag of a live entry changes.
     */
    private HomeLiveVPAdapter homeLiveVPAdapter;
    SearchEditSubPresenter searchEditSubPresenter;
    private MessageDialog messageDialog;

    /**
     * Replaced by the category list of each home response. onItemChildClick indexes it with the
     * adapter position, so it must stay the list the adapter was built from.
     */
    private List<GoodsTypeListBean> goodsTypeList = new ArrayList<>();
    /**
     * Live entries from the last home response. The live click and the reminder callbacks index it
     * by pager position.
     */
    private List<HomePlayerListBean> playerList = new ArrayList<>();
    /**
     * Data part of the last home response. refreshData swaps in an empty bean before requesting
     * again.
     */
    private HomeResultNewBean.DataBean dataBean;
    /**
     * Becomes true while the presale pages are built, once the final page is reached. Page
     * adapters get its value at construction, while click listeners read the field when tapped.
     */
    boolean isLastPage = false;
    /**
     * Presale goods from the response, with entries whose obj is null removed before paging.
     */
    private List<AdvanceGoodsListBean> advanceGoodsList = new ArrayList<>();
    /**
     * After initViewPager this is the same list object that was passed in, now ending with the
     * id-99 entry.
     */
    private List<AdvanceGoodsListBean> advanceGoodsMore = new ArrayList<>();
    /**
     * Counterpart of isLastPage for the new-arrival pages, set in initNewShelves and reset by
     * refreshData.
     */
    boolean isNewShelvesLastPage = false;
    /**
     * New-arrival goods from the response. newShelvesClick looks up ids here by position.
     */
    private List<Goods> newShelvesGoods = new ArrayList<>();
    /**
     * Same list object as the one handed to initNewShelves, so the id-99 entry appended there is
     * part of it.
     */
    private List<Goods> newShelvesGoodsMore = new ArrayList<>();

    /**
     * Articles shown in the card pager. oClick reads the tapped article's id here by page
     * position.
     */
    private List<ZoneArticleAll> zoneArticleList = new ArrayList<>();
    /**
     * Recommended goods. onItemClick reads the tapped item's id here.
     */
    private List<Recommend> clientGoodsList = new ArrayList<>();
    /**
     * Collects every loaded page of guess-you-like items. Only refreshData clears it, and the
     * whole list goes back to the adapter after each page.
     */
    private List<GuessLikeResultBean.DataBean> listLiskBean = new ArrayList<>();
    /**
     * Section list from the home response. The type and isUse flag of each entry drive getHomeAll.
     */
    List<ClientActivityEventBean> clientActivityEventBean;
    /**
     * Current user, reloaded from WebPageModule after the start delay and on each user-info event.
     * Its token is sent with every request.
     */
    private UserInfo userInfo;
    /**
     * Page size sent as a string with each guess-you-like request.
     */
    String size = "30";
    /**
     * Click target of the home activity image, taken from the first index ad. The value "sale" or
     * "type=sale" opens the native discount list instead of a web page.
     */
    String activityUrlStr;
    /**
     * Host activity, cast in initData. The coupon logic reads and triggers coupon state through
     * it.
     */
    PriteriaMainActivity priteriaMainActivity;
    int currentItem;
    /**
     * Set by isHaveCouponBouy. While true, each user-info event starts a newbie-coupon check.
     */
    boolean isFirstCoupon;
    /**
     * Set on the first hot-search answer, whether it succeeded or not, so onResume re-requests
     * only after that.
     */
    private boolean isSearchHot;
    /**
     * Copied from the host activity after the 2 s delay. While true, scrolling half-hides the buoy
     * and the touch hook stays registered.
     */
    boolean isHaveCoupon;
    //直播提醒
    private int livePosition;

    @Override
    protected int getLayoutId() {
        return R.layout.fr_home_v23;
    }

    /**
     * Sets up the translucent status bar and title bar, hides every data-driven section and starts
     * the delayed coupon check. That check's runnable uses the host activity field, which initData
     * must have set before its 2 s delay ends.
     */
    @Override
    public void initView(View view) {
        StatusBarCompat.translucentStatusBar(getActivity());
        StatusBarUtils.StatusBarLightMode(getActivity(), StatusBarUtils.StatusBarLightMode(getActivity()));
        initHeaderWidget();
        setTitleVisible(2);
        setRightIMGbitmap2(R.mipmap.icon_shoppingbag);
        setMiddleImage(R.mipmap.icon_home_logo);
        // Taps on the title's second right image reach onClick, which opens the bag or the login
        // screen.
        setRightIMGListener2(this);
        inVisibleView();
        isHaveCouponBouy();
    }

    /**
     * 设置布局不可见，从接口获取数据动态显示
     */
    private void inVisibleView() {
        // The guess-you-like section is not hidden here. getGuessLike alone decides whether it
        // shows.
        home_recycle_oprate.setVisibility(View.GONE);
        iv_home_activity.setVisibility(View.GONE);
        includeLive.setVisibility(View.GONE);
        includePresale.setVisibility(View.GONE);
        includeZonearticles.setVisibility(View.GONE);
        includeNewshelves.setVisibility(View.GONE);
        includeRecommend.setVisibility(View.GONE);
        iv_homebuoy.setVisibility(View.GONE);
        iv_homebuoy_half.setVisibility(View.GONE);
        home_line1.setVisibility(View.GONE);
        home_line2.setVisibility(View.GONE);
    }

    /**
     * Creates one presenter per request type, each answering into this fragment. It registers with
     * EventBus once, then waits 500 ms before reading the user and sending the first requests.
     */
    @Override
    public void initData() {
        priteriaMainActivity = ((PriteriaMainActivity) getActivity());
        // The check keeps a repeated initData call from registering twice, which EventBus rejects
        // with an exception.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        homeAllPresenter = new HomeAllPresenter(getActivity(), this);
        guessLikePresenter = new GuessLikePresenter(getActivity(), this);
        liveDelRemindPresenter = new LiveDelRemindPresenter(getActivity(), this);
        liveAddRemindPresenter = new LiveAddRemindPresenter(getActivity(), this);
        couponIsNewPresenter = new CouponIsNewPresenter(getActivity(), this);
        searchEditSubPresenter = new SearchEditSubPresenter(getActivity(), this);
        // Requests go out only when the user id is non-empty. Otherwise every section stays hidden
        // until a user-info event triggers a refresh.
        new Handler().postDelayed(new Runnable() {
            public void run() {
                userInfo = WebPageModule.getUserInfo();
                LogUtils.i("userInfoBean", userInfo.toString());
                if (!StringUtils.isEmpty(userInfo.getId())) {
                    getHomeAll();
                    getYouLike();
                    getSearchHot();
                }
                // The guide bar is shown to guests and hidden for logged-in users.
                if (!StringUtils.isUserLogin()){
                    ll_guidelogin.setVisibility(View.VISIBLE);
                }else {
                    ll_guidelogin.setVisibility(View.GONE);
                }
            }
        }, 500);
        // Listeners and the guess-you-like adapter are installed synchronously, before the delayed
        // requests, so the first getGuessLike answer finds the adapter in place.
        initListener();
    }

    /**
     * Waits 2 s, then copies the host activity's coupon flag. With a coupon it shows the full buoy
     * and registers the touch hook; without one it hides both buoy images. It runs from initView
     * and again from isNewbieCoupon on a positive answer.
     */
    private void isHaveCouponBouy() {
        isFirstCoupon = true;
        //需要时间
        new Handler().postDelayed(new Runnable() {
            public void run() {
                isHaveCoupon = priteriaMainActivity.isHaveCoupon();
                LogUtils.i("homescroll", "优惠券" + isHaveCoupon);
                if (isHaveCoupon) {
                    iv_homebuoy.setVisibility(View.VISIBLE);
                    iv_homebuoy_half.setVisibility(View.GONE);
                    ((PriteriaMainActivity) getActivity()).registerFragmentTouchListener(fragmentTouchListener);
                } else {
                    buoyScroll(99);
                }
            }
        }, 2000);
    }


    /**
     * The answer arrives in getHomeAll(HomeResultNewBean).
     */
    private void getHomeAll() {
        homeAllPresenter.getHomeAll(userInfo.getToken());
    }

    /**
     * Zero-based page index for guess-you-like. Load-more increments it, an empty page steps it
     * back, and refreshData resets it to 0.
     */
    private int position;

    /**
     * Index and size go out as strings. For example, page 2 with the default size is sent as "2"
     * and "30".
     */
    private void getYouLike() {
        guessLikePresenter.getGuessLike(userInfo.getToken(), position + "", size);
    }

    /**
     * The answer arrives in getSearchWhole, which puts the word into the search bar's text.
     */
    private void getSearchHot() {
        searchEditSubPresenter.getSearchWhole(userInfo.getToken());
    }

    private void initListener() {
        // Vertical scrolling is turned off, so the two-column grid does not scroll by itself and
        // the outer NestedScrollView handles scrolling.
        youlike_recyclerView.setLayoutManager(new GridLayoutManager(getActivity(), 2) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        });
        homeYouLikeAdapter = new HomeYouLikeAdapter(listLiskBean);
        youlike_recyclerView.setAdapter(homeYouLikeAdapter);
        // Item child clicks go to onItemChildClick, which tells this grid from the category grid
        // by the clicked view's id.
        homeYouLikeAdapter.setOnItemChildClickListener(this);

        //下拉刷新
        smartRefreshLayout.setRefreshHeader(new ClassicsHeader(getActivity()));
        // A pull before the user has been read only ends the spinner. Otherwise data reloads and
        // the spinner closes after 1000 ms, whenever the responses arrive.
        smartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                if (userInfo == null) {
                    refreshlayout.finishRefresh();
                    return;
                }
                refreshData();
                refreshlayout.finishRefresh(1000);
            }
        });
        // Load-more moves to the next page and requests it. getGuessLike ends the loading state
        // and steps the index back if the page came back empty.
        smartRefreshLayout.setOnLoadmoreListener(new OnLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshlayout) {
                position++;
                getYouLike();
            }
        });

        //NestedScrollView滑动监听
        home_scroll.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {
            @Override
            public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                if (scrollY == 0) {
                    Log.i("homeScroll", "滑倒顶部");
                }
                // The bottom is reached when scrollY equals the child's height minus the view's
                // height. For example, 3000 - 1800 gives a scrollY of 1200.
                if (scrollY == v.getChildAt(0).getMeasuredHeight() - v.getMeasuredHeight()) {
                    Log.i("homeScroll", "滑倒底部");
                }
                if (scrollY > oldScrollY) {
                    //向下滑动
                    if (isHaveCoupon) {
                        buoyScroll(0);
                    }
                    Log.i("homeScroll", "下滑");
                }
                if (scrollY < oldScrollY) {
                    //向上滑动
                    if (isHaveCoupon) {
                        buoyScroll(0);
                    }
                    Log.i("homeScroll", "上滑");
                }
            }
        });
    }

    /**
     * Returns the screen to its first state before requesting again. It hides the sections, clears
     * the collected guess-you-like items and paging flags, and sets the page index back to 0. The
     * hot-search word is not re-requested here.
     */
    private void refreshData() {
        inVisibleView();
        listLiskBean.clear();
        advanceGoodsMore.clear();
        dataBean = new HomeResultNewBean.DataBean();
        isLastPage = false;
        isNewShelvesLastPage = false;
        position = 0;
        getHomeAll();
        getYouLike();
        // toTop moves focus to the top marker so the scroll view returns to the top.
        toTop();
    }

    /**
     * Handles the title bar buttons whose click listener is set to this fragment.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            //扫描二维码
            case R.id.title_btn_leftimg:
                Intent intent = new Intent(getActivity(), CommonScanActivity.class);
                intent.putExtra("ScanMode", 768);
                // The scan screen is started for a result under RESULT_SCAN.
                startActivityForResult(intent, RESULT_SCAN);
                break;
            case R.id.title_btn_right1:
                startActivity(new Intent(getActivity(), LiveListNewActivity.class));
                break;
            case R.id.title_btn_right2:
                // The shopping bag needs a logged-in user. Guests are sent to the login flow.
                if (StringUtils.isUserLogin()) {
                    startActivity(new Intent(getActivity(), ShopBagActivity.class));
                } else {
                    UserLogin.startUserLogin(getActivity());
                }
                break;
            default:
                break;
        }
    }

    /**
     * Butter Knife routes taps on the listed views here. An id added to the list needs a case
     * below, or its tap does nothing.
     */
    @OnClick({R.id.ll_home_search, R.id.iv_home_activity, R.id.iv_homebuoy,
            R.id.iv_homebuoy_half, R.id.tv_fashion_look, R.id.tv_home_live_look,
            R.id.tv_home_newshelves_look, R.id.tv_home_presale_look,R.id.tv_fashion,
            R.id.tv_home_live_title,R.id.guidelogin_close,
            R.id.guidelogin_button, R.id.home_toptab_designer, R.id.home_toptab_haitao})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_home_search:
                // The text shown in the bar, such as the hot-search word, is passed on as the
                // starting query.
                startActivity(new Intent(getActivity(), TabSearchCommonActivity.class).putExtra("moudleType", TabSearchCommonActivity.MOUDLE_TYPE_ALL).putExtra("serachStr", tv_home_search.getText().toString()));
                break;
            case R.id.iv_home_activity:
                // Either spelling of the sale target opens the native discount list. Any other url
                // opens the web view with an empty title.
                if ("sale".equals(activityUrlStr) || "type=sale".equals(activityUrlStr)) {
                    startActivity(new Intent(getActivity(), DiscountListActivity.class));
                } else {
                    WebViewActivity.startWebViewActivity(getActivity(), activityUrlStr, "");
                }
                break;
            case R.id.iv_homebuoy:
            case R.id.iv_homebuoy_half:
                // Both buoy states ask the host activity to claim the new-user coupon.
                priteriaMainActivity.getNewCoupon();
                break;
            case R.id.tv_fashion:
            case R.id.tv_fashion_look:
                // Posts a ChangeFramEvent with arguments 3 and true for a subscriber elsewhere.
                EventBus.getDefault().post(new ChangeFramEvent(3,true));
                break;
            case R.id.tv_home_live_look:
            case R.id.tv_home_live_title:
                startActivity(new Intent(getActivity(), LiveListNewActivity.class));
                break;
            case R.id.tv_home_newshelves_look:
                startActivity(new Intent(getActivity(), GetBackComActivity.class));
                break;
            case R.id.tv_home_presale_look:
                startActivity(new Intent(getActivity(), PresaleMainActivity.class));
                break;
            case R.id.home_toptab_designer:
                startActivity(new Intent(getActivity(), DesignerActivity.class));
                break;
            case R.id.home_toptab_haitao:
                startActivity(new Intent(getActivity(), HaitaoNewActivity.class));
                break;
            //关闭登录引导
            case R.id.guidelogin_close:
                ll_guidelogin.setVisibility(View.GONE);
                break;
            //立即登录
            case R.id.guidelogin_button:
                UserLogin.startUserLogin(getActivity());
                break;
        }
    }

    /**
     * 适配banner高度和宽度-根据图片比例缩放
     *
     * @param listBean
     */
    private void banner(List<BannerBean> listBean) {
        // Sizes the banner to the view's current width, keeping the first image's aspect ratio for
        // all slides. A 1080 px view with a 750 x 500 image gives d = 1.44 and height 720. Without
        // both sizes, height falls back to two thirds of the width using integer division, so 1000
        // gives 333 * 2 = 666. The list must be non-empty, and a view not yet laid out reports
        // width 0.
        int width = homeBanner.getWidth();
        int height;
        if (!StringUtils.isEmpty(listBean.get(0).getHeight()) &&
                !StringUtils.isEmpty(listBean.get(0).getWidth())) {
            // Sizes arrive as strings and are parsed as integers, so a non-numeric value throws
            // NumberFormatException.
            int imgWidth = Integer.parseInt(listBean.get(0).getWidth());
            int imgHeirh = Integer.parseInt(listBean.get(0).getHeight());
            double d = (double) width / (double) imgWidth;
            height = (int) (imgHeirh * d);
            LogUtils.d("banner尺寸", "width=" + width + "imgWidth="
                    + imgWidth + "imgHeirh=" + imgHeirh + "height=" + height + "double d=" + d);
        } else {
            height = (width / 3) * 2;
        }

        ViewGroup.LayoutParams layoutParams = homeBanner.getLayoutParams();
        if (layoutParams != null) {
            layoutParams.height = height;
            layoutParams.width = width;
            homeBanner.setLayoutParams(layoutParams);
        }

        // The listener captures listBean, so each click position indexes the same list that
        // supplies the images below.
        homeBanner.setOnBannerListener(new OnBannerListener() {
            @Override
            public void OnBannerClick(int position) {
                LogUtils.i("HomeFragmentNew", listBean.get(position).getType());
                //banner 跳转属性：1-商品 2-文章 3-专区文章 4-专区 8-预告商品 10-活动本地跳转
                switch (listBean.get(position).getType()) {
                    case "1":
                        startActivity(new Intent().setClassName(Constant.INTENT_PACKGAGENAME, Constant.INTENT_WEBPAGEMODULE)
                                .putExtra("startUrl", Constant.INTENT_GOODS_INDEX).putExtra("id", listBean.get(position).getThirdId()));
                        break;
                    case "2":
                        // Article detail receives the entry's third id plus the current user's id.
                        startActivity(new Intent(getActivity(), FashionDetailActivity.class).putExtra("id", listBean.get(position).getThirdId()).putExtra("thirdId", userInfo.getId()));
                        break;
                    case "3":
                        startActivity(new Intent().setClassName(Constant.INTENT_PACKGAGENAME, Constant.INTENT_WEBPAGEMODULE)
                                .putExtra("startUrl", Constant.INTENT_FASHION_INFO).putExtra("id", listBean.get(position).getThirdId()));
                        break;
                    case "4":
                        // The shop screen receives the third id converted with intValue, together
                        // with type "goods".
                        startActivity(new Intent(getActivity(), ShopMainActivity.class).putExtra("sid", listBean.get(position).getThirdId().intValue())
                                .putExtra("type", "goods"));
                        break;
                    case "8":
                        startActivity(new Intent().setClassName(Constant.INTENT_PACKGAGENAME, Constant.INTENT_WEBPAGEMODULE).
                                putExtra("startUrl", Constant.INTENT_GOODS_ADVANCE).putExtra("id", listBean.get(position).getThirdId()));
                        break;
                    case "10":
                        startActivity(new Intent().setClassName(Constant.INTENT_PACKGAGENAME, Constant.INTENT_WEBPAGEMODULE).
                                putExtra("startUrl", Constant.INTENT_MINE_ACTIVITY).putExtra("id", listBean.get(position).getThirdId()));
                        break;
                    case "31"://类型31为外链类型
                        WebViewActivity.startWebViewActivity(getActivity(), listBean.get(position).getUrl());
                        break;
                    case "32"://类型32为app内本地链接类型
                        // The entry's relative url is joined to WEBVIEW_BASEADDRESS with a slash.
                        startActivity(new Intent().setClassName(Constant.INTENT_PACKGAGENAME, Constant.INTENT_WEBPAGEMODULE).
                                putExtra("startUrl", Constant.WEBVIEW_BASEADDRESS + "/" + listBean.get(position).getUrl()).
                                putExtra("id", listBean.get(position).getThirdId()));
                        break;
                }
            }
        });

        // Only each entry's image url goes to the banner. Type, id and url stay in listBean for
        // click handling.
        List<String> list = new ArrayList<>();
        for (int i = 0; i < listBean.size(); i++) {
            list.add(listBean.get(i).getImage());
        }
        homeBanner.setImages(list).setImageLoader(new GlideImageLoader()).start();
    }

    /**
     * 卡片式RecycleView
     *
     * @param listBean
     */
    private void initOprater(List<GoodsTypeListBean> listBean) {
        // Five-column category grid that does not scroll by itself. Each home response builds a
        // new adapter, replacing the one onItemChildClick reads types from.
        home_recycle_oprate.setLayoutManager(new GridLayoutManager(getActivity(), 5) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        });
        opraterAdapter = new HomeOpraterAdapter(listBean);
        home_recycle_oprate.setAdapter(opraterAdapter);
        opraterAdapter.setOnItemChildClickListener(this);
    }

    /**
     * With more than two live entries the pager starts on the second one, otherwise on the first.
     * So 3 entries start at index 1 and 2 entries at 0. Two offscreen pages, a 40 px margin and
     * unclipped children let neighbouring cards show beside the current one.
     */
    private void initLivePresale(List<HomePlayerListBean> playerList) {
        int positionFashion = 0;
        if (playerList.size() <= 2) {
            positionFashion = 0;
        } else if (playerList.size() > 2) {
            positionFashion = 1;
        }
        homeLiveVPAdapter = new HomeLiveVPAdapter(getActivity(), playerList, this);
        mVpHomeLive.setAdapter(homeLiveVPAdapter);
        mVpHomeLive.setCurrentItem(positionFashion);
        mVpHomeLive.setOffscreenPageLimit(2);
        mVpHomeLive.setPageMargin(40);
        //不裁剪子View，使左右两边的页面可见
        mVpHomeLive.setClipChildren(false);
        mVpHomeLive.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {

            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });


    }


    /**
     * 立即开抢
     */

    private void initViewPager(List<AdvanceGoodsListBean> datas, int rowNum, int spanNum) {

        // The sentinel is appended to the passed list itself, not a copy, so the caller's
        // advanceGoodsList also grows by one entry.
        advanceGoodsMore = datas;
        AdvanceGoodsListBean bean = new AdvanceGoodsListBean();
        bean.setId(99);
        advanceGoodsMore.add(bean);

        // Each page holds rowNum * spanNum entries, and the page count rounds up. Five goods plus
        // the sentinel make 6 entries, which at 2 per page is 3 full pages. Four goods make 5
        // entries and also 3 pages, the last holding only the sentinel.
        int singlePageDatasNum = rowNum * spanNum;
        int pageNum = advanceGoodsMore.size() / singlePageDatasNum;
        if (advanceGoodsMore.size() % singlePageDatasNum > 0) {
            pageNum++;
        }

        // Every page is a ready-made RecyclerView handed to MenuViewPagerAdapter, so all pages
        // exist before the pager shows any.
        ArrayList<RecyclerView> mList = new ArrayList<>();
        for (int i = 0; i < pageNum; i++) {
            RecyclerView recyclerView = new RecyclerView(getActivity());

            recyclerView.setLayoutManager(new GridLayoutManager(getActivity(), spanNum) {
                @Override
                public boolean canScrollVertically() {
                    return false;
                }
            });

            // Page i covers [i * perPage, (i + 1) * perPage), clipped to the list size. With 5
            // entries at 2 per page, page 2 is [4, 5).
            int fromIndex = i * singlePageDatasNum;
            int toIndex = (i + 1) * singlePageDatasNum;
            if (toIndex > advanceGoodsMore.size()) {
                toIndex = advanceGoodsMore.size();
            }

            // The slice is copied into its own list, so each page adapter keeps its items even if
            // the backing list changes.
            List<AdvanceGoodsListBean> menuItems = new ArrayList<>(advanceGoodsMore.subList(fromIndex, toIndex));
            // The flag turns true on the final page and stays true for the rest of the loop.
            if (i == pageNum - 1) {
                isLastPage = true;
            }
            HomePresaleAdapter homePresaleAdapter = new HomePresaleAdapter(menuItems, isLastPage);
            homePresaleAdapter.bindToRecyclerView(recyclerView);
            homePresaleAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
                @Override
                public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                    // The id-99 entry opens the presale list. Any other entry opens the
                    // advance-goods page, reaching the goods id through obj, which getHomeAll
                    // filtered for non-null values.
                    if (isLastPage && menuItems.get(position).getId() == 99) {
                        startActivity(new Intent(getActivity(), PresaleMainActivity.class));
                    } else {
                        startActivity(new Intent().setClassName(Constant.INTENT_PACKGAGENAME, Constant.INTENT_WEBPAGEMODULE).
                                putExtra("startUrl", Constant.INTENT_GOODS_ADVANCE).putExtra("id", menuItems.get(position).getObj().getGoods().getId()));
                    }
                }
            });
            recyclerView.setAdapter(homePresaleAdapter);

            mList.add(recyclerView);
        }

        MenuViewPagerAdapter menuViewPagerAdapter = new MenuViewPagerAdapter(mList);
        mHomepresale.setAdapter(menuViewPagerAdapter);
        // Keeps up to two pages on each side attached, so flipping between nearby pages does not
        // detach their views.
        mHomepresale.setOffscreenPageLimit(2);
        // The indicator follows this pager's page changes.
        indicator_presalevp.setUpWidthViewPager(mHomepresale);

    }

    /**
     * Pager adapter over pre-built RecyclerView pages. instantiateItem attaches the stored view
     * and returns it as the page key, and destroyItem only detaches it, so views are reused rather
     * than rebuilt.
     */
    public class MenuViewPagerAdapter extends PagerAdapter {

        private ArrayList<RecyclerView> mList;

        public MenuViewPagerAdapter(ArrayList<RecyclerView> mList) {
            this.mList = mList;
        }

        @Override
        public int getCount() {
            return mList.isEmpty() ? 0 : mList.size();
        }

        @Override
        public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
            // Page keys are the views themselves, so an identity comparison is enough.
            return view == object;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            // The view is only detached. mList keeps it for the next instantiateItem at that
            // position.
            container.removeView(mList.get(position));
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            container.addView(mList.get(position));
            return mList.get(position);
        }
    }


    /**
     * 搜索-热搜
     *
     * @param commonStrResultBean
     */
    @Override
    public void getSearchWhole(CommonStrResultBean commonStrResultBean) {
        // The flag is set before the success check, so even a failed first answer enables the
        // re-request in onResume.
        isSearchHot = true;
        if (commonStrResultBean.isSuccess()) {
            // The word becomes the bar's text, and a tap on the bar passes it on as the query.
            tv_home_search.setText(commonStrResultBean.getData());
        }
    }

    /**
     * 时尚好文-CardViewPager
     *
     * @param list
     */

    private void initCardViewPager(List<ZoneArticleAll> list) {
        // The header shows the first article until the page changes, so callers must pass a
        // non-empty list, as getHomeAll does.
        tv_fashion_title.setText(list.get(0).getTitle());
        tv_fashion_content.setText(list.get(0).getSecondarytitle());
        zoneArticleAdapter = new ViewPagerCardAdapter(getActivity(), list, this);
        mViewCard.setAdapter(zoneArticleAdapter);
        mViewCard.setPageMargin(40);
        //不裁剪子View，使左右两边的页面可见
        mViewCard.setClipChildren(false);
        //设置默认选中第一项
        mViewCard.setCurrentItem(0);
        mViewCard.setOffscreenPageLimit(2);
        // Earlier listeners are removed first, so after a refresh only the listener holding the
        // current list updates the header.
        mViewCard.clearOnPageChangeListeners();
        mViewCard.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // The header follows the selected card's title and subtitle, looked up by position
                // in the captured list.
                tv_fashion_title.setText(list.get(position).getTitle());
                tv_fashion_content.setText(list.get(position).getSecondarytitle());
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        indicator_fashionarticle.setUpWidthViewPager(mViewCard);
    }

    /**
     * 新品上市
     */

    private void initNewShelves(List<Goods> list, int rowNum, int spanNum) {
        // Pages the goods like initViewPager does. The given list gets an id-99 entry appended in
        // place and is cut into pages of rowNum * spanNum. Three goods plus the entry make 4,
        // which at 1 x 2 per page is 2 pages.
        newShelvesGoodsMore = list;
        Goods bean = new Goods();
        bean.setId(99L);
        newShelvesGoodsMore.add(bean);

        int singlePageDatasNum = rowNum * spanNum;
        int pageNum = newShelvesGoodsMore.size() / singlePageDatasNum;
        if (newShelvesGoodsMore.size() % singlePageDatasNum > 0) {
            pageNum++;
        }

        ArrayList<RecyclerView> mList = new ArrayList<>();
        for (int i = 0; i < pageNum; i++) {
            RecyclerView recyclerView = new RecyclerView(getActivity());
            recyclerView.setLayoutManager(new GridLayoutManager(getActivity(), spanNum) {
                @Override
                public boolean canScrollVertically() {
                    return false;
                }
            });

            int fromIndex = i * singlePageDatasNum;
            int toIndex = (i + 1) * singlePageDatasNum;
            if (toIndex > newShelvesGoodsMore.size()) {
                toIndex = newShelvesGoodsMore.size();
            }

            List<Goods> menuItems = new ArrayList<>(newShelvesGoodsMore.subList(fromIndex, toIndex));
            if (i == pageNum - 1) {
                isNewShelvesLastPage = true;
            }
            HomeNewShelvesV23Adapter homeNewShelvesV23Adapter = new HomeNewShelvesV23Adapter(menuItems, isNewShelvesLastPage);
            homeNewShelvesV23Adapter.bindToRecyclerView(recyclerView);
            homeNewShelvesV23Adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
                @Override
                public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                    // The id-99 entry opens the new-arrivals screen. Other entries open the goods
                    // page with their own id.
                    if (isNewShelvesLastPage && menuItems.get(position).getId() == 99) {
                        startActivity(new Intent(getActivity(), GetBackComActivity.class));
                    } else {
                        startActivity(new Intent().setClassName(Constant.INTENT_PACKGAGENAME, Constant.INTENT_WEBPAGEMODULE)
                                .putExtra("startUrl", Constant.INTENT_GOODS_INDEX).putExtra("id", menuItems.get(position).getId()));
                    }
                }
            });
            recyclerView.setAdapter(homeNewShelvesV23Adapter);

            mList.add(recyclerView);
        }

        MenuViewPagerAdapter menuViewPagerAdapter = new MenuViewPagerAdapter(mList);
        mNewshelves.setAdapter(menuViewPagerAdapter);
        mNewshelves.setOffscreenPageLimit(2);
        indicator_newshelves.setUpWidthViewPager(mNewshelves);
    }

    /**
     * 大图商品
     */
    private void initRecommend(List<Recommend> list) {
        // Screen width in pixels from the default display is passed to the adapter along with the
        // list.
        int screenWidth = getActivity().getWindowManager().getDefaultDisplay().getWidth();
        // Linear list that does not scroll by itself. The outer scroll view moves it.
        recommend_recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        });
        recommendAdapter = new HomeRecommendAdapter(list, screenWidth);
        recommend_recyclerView.setAdapter(recommendAdapter);
        // Taps go to onItemClick, which reads the id from clientGoodsList by position.
        recommendAdapter.setOnItemClickListener(this);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The EventBus subscription ends with the view. The touch hook is removed only while the
        // coupon flag is set, the same case in which it was registered.
        EventBus.getDefault().unregister(this);
        if (isHaveCoupon) {
            ((PriteriaMainActivity) getActivity()).unRegisterFragmentTouchListener(fragmentTouchListener);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // The hot-search word is re-requested on each return to the screen, but only once a first
        // answer has arrived.
        if (isSearchHot) {
            getSearchHot();
        }
    }

    @Override
    public void showFailedError(String errorInfo) {
        ToastUtils.shortToast(getActivity(), errorInfo);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(GetGoodsResultBean myEvent) {
    }

    @Override
    public void getArticles(ZoneArticle zoneArticle) {
        // Only logs the result. The article cards are filled from the home response.
        LogUtils.d("getNewShelves", zoneArticle.toString());
    }

    @Override
    public void getHomeAll(HomeResultNewBean homeResultBean) {
        // Both divider lines show on every response. The activity image shows only when the first
        // index ad has status 0, and its url becomes the image's click target.
        home_line1.setVisibility(View.VISIBLE);
        home_line2.setVisibility(View.VISIBLE);
        dataBean = homeResultBean.getData();
        clientActivityEventBean = dataBean.getClientActivityEventList();

        //首页活动广告
        if (dataBean.getIndexAds() != null && dataBean.getIndexAds().size() > 0 &&
                dataBean.getIndexAds().get(0).getStatus() == 0) {
            iv_home_activity.setVisibility(View.VISIBLE);
            GlideUtils.displaySmallPhoto(getActivity(), iv_home_activity, dataBean.getIndexAds().get(0).getImage());
            activityUrlStr = dataBean.getIndexAds().get(0).getUrl();
        }
        // Walks the sections in response order and handles only entries whose isUse is "1". Each
        // type fills one section, so a type absent from the list leaves its section hidden by
        // inVisibleView.
        for (int i = 0; i < clientActivityEventBean.size(); i++) {
            int modleType = clientActivityEventBean.get(i).getType();

            if ("1".equals(clientActivityEventBean.get(i).getIsUse())) {
                switch (modleType) {
                    case 20:
                        // The banner is built only for a non-empty list, because banner reads the
                        // first entry's size.
                        if (!StringUtils.isEmpty(dataBean.getBannerList())) {
                            banner(dataBean.getBannerList());
                        }
                        break;
                    case 9:
                        // Category grid from type 9, shown only when it has entries.
                        goodsTypeList = dataBean.getGoodsTypeList();
                        if (goodsTypeList != null && goodsTypeList.size() > 0) {
                            home_recycle_oprate.setVisibility(View.VISIBLE);
                            initOprater(goodsTypeList);
                        }
                        break;
                    //时尚文章
                    case 3:
                        // The section title comes from the event's name. The card pager needs at
                        // least one article.
                        zoneArticleList = dataBean.getZoneArticles();
                        if (zoneArticleList != null && zoneArticleList.size() > 0) {
                            tv_fashion.setText(clientActivityEventBean.get(i).getName());
                            includeZonearticles.setVisibility(View.VISIBLE);
                            initCardViewPager(zoneArticleList);
                        }
                        break;
                    //预售
                    case 7:
                        advanceGoodsList = dataBean.getAdvanceGoodsList();
                        if (advanceGoodsList != null) {
                            // Entries without obj are dropped through the iterator, which allows
                            // removal during the walk. Three goods with one null obj leave 2,
                            // which plus the sentinel gives 3 entries in 2 pages.
                            Iterator<AdvanceGoodsListBean> item = advanceGoodsList.iterator();
                            while (item.hasNext()) {
                                AdvanceGoodsListBean model = item.next();
                                if (model.getObj() == null) {
                                    item.remove();
                                }
                            }
                        }
                        if (advanceGoodsList != null && advanceGoodsList.size() > 0) {
                            includePresale.setVisibility(View.VISIBLE);
                            tv_presale_title.setText(clientActivityEventBean.get(i).getName());
                            // The subtitle shows only for non-empty event content. Otherwise it is
                            // hidden, so a previous value does not linger.
                            if (!StringUtils.isEmpty(clientActivityEventBean.get(i).getContent())) {
                                tv_home_presale_content.setVisibility(View.VISIBLE);
                                tv_home_presale_content.setText(clientActivityEventBean.get(i).getContent());
                            } else {
                                tv_home_presale_content.setVisibility(View.GONE);
                            }
                            if (!StringUtils.isEmpty(clientActivityEventBean.get(i).getImage())) {
                            }
                            // One row of two goods per page.
                            initViewPager(advanceGoodsList, 1, 2);
                        }
                        break;
                    //直播
                    case 8:
                        // The live block uses the event's name as title and, when non-empty, its
                        // content as subtitle.
                        playerList = dataBean.getPlayerList();
                        if (playerList != null && playerList.size() > 0) {
                            includeLive.setVisibility(View.VISIBLE);
                            tv_live_title.setText(clientActivityEventBean.get(i).getName());
                            if (!StringUtils.isEmpty(clientActivityEventBean.get(i).getContent())) {
                                tv_home_live_content.setVisibility(View.VISIBLE);
                                tv_home_live_content.setText(clientActivityEventBean.get(i).getContent());
                            } else {
                                tv_home_live_content.setVisibility(View.GONE);
                            }
                            if (!StringUtils.isEmpty(clientActivityEventBean.get(i).getImage())) {
                            }
                            initLivePresale(playerList);
                        }
                        break;

                    //新品
                    case 21:
                        newShelvesGoods = dataBean.getGoods();
                        // The title is set even when there are no goods, but the block then stays
                        // hidden.
                        tv_home_newshelves_title.setText(clientActivityEventBean.get(i).getName());
                        if (!StringUtils.isEmpty(clientActivityEventBean.get(i).getContent())) {
                            tv_home_newshelves_content.setVisibility(View.VISIBLE);
                            tv_home_newshelves_content.setText(clientActivityEventBean.get(i).getContent());
                        } else {
                            tv_home_newshelves_content.setVisibility(View.GONE);
                        }
                        if (!StringUtils.isEmpty(newShelvesGoods)) {
                            includeNewshelves.setVisibility(View.VISIBLE);
                            initNewShelves(newShelvesGoods, 1, 2);
                        }
                        break;
                    //推荐
                    case 22:
                        clientGoodsList = dataBean.getRecommendGoods();
                        // As with new arrivals, the title is set first and the block shows only
                        // when the list is non-empty.
                        tv_home_recommend_title.setText(clientActivityEventBean.get(i).getName());
                        if (!StringUtils.isEmpty(clientGoodsList)) {
                            includeRecommend.setVisibility(View.VISIBLE);
                            initRecommend(clientGoodsList);
                        }

                        break;
                    default:
                        break;
                }
            }
        }
    }

    @Override
    public void getGuessLike(GuessLikeResultBean guessLikeResultBean) {
        // Ends a running load-more whatever the outcome.
        if (smartRefreshLayout.isLoading()) {
            smartRefreshLayout.finishLoadmore();
        }
        // Code 99 hides the whole section. Any other successful code shows it.
        if (guessLikeResultBean.getCode() == 99) {
            includeYouLike.setVisibility(View.GONE);
        }
        if (guessLikeResultBean.isSuccess() && guessLikeResultBean.getCode() != 99) {
            includeYouLike.setVisibility(View.VISIBLE);
            // An empty page undoes the increment from load-more, so the next load-more asks for
            // the same page again. If page 3 is empty, position returns to 2 and the next attempt
            // requests 3 again.
            if (guessLikeResultBean.getData() == null || guessLikeResultBean.getData().size() == 0) {
                if (position > 0) {
                    position--;
                }
            } else {
                List<GuessLikeResultBean.DataBean> list = guessLikeResultBean.getData();
                // New items are appended to the collected list, and the whole list goes back to
                // the adapter.
                listLiskBean.addAll(list);
                homeYouLikeAdapter.setNewData(listLiskBean);
            }
        }
    }

    @Override
    public void oClick(int position) {
        // Opens a bundled HTML article page in the web page module with the tapped card's article
        // id.
        startActivity(new Intent().setClassName(Constant.INTENT_PACKGAGENAME, Constant.INTENT_WEBPAGEMODULE).
                putExtra("startUrl", "file:///android_asset/widget/html/fashionarea/fashionInfo.html")
                .putExtra("id", zoneArticleList.get(position).getId()));
    }


    @Override
    public void newShelvesClick(int position) {
        // Looks up the goods id by position in newShelvesGoods, the list the new-arrival pages
        // were cut from.
        startActivity(new Intent().setClassName(Constant.INTENT_PACKGAGENAME, Constant.INTENT_WEBPAGEMODULE).
                putExtra("startUrl", Constant.INTENT_GOODS_INDEX).putExtra("id", newShelvesGoods.get(position).getId()));
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // Opens the recommended-goods screen with the tapped item's id.
        startActivity(new Intent(getActivity(), ClientGoodsActivity.class).putExtra("id", clientGoodsList.get(position).getId()));
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        // The guess-you-like grid and the category grid both route here. The clicked view's id
        // tells them apart.
        switch (view.getId()) {
            case R.id.ll_youlike:
                // Opens the goods page in the web page module with the tapped guess-you-like
                // item's id.
                startActivity(new Intent().setClassName("com.priteria.meneotime", Constant.INTENT_WEBPAGEMODULE).
                        putExtra("startUrl", Constant.INTENT_GOODS_INDEX).putExtra("id", listLiskBean.get(position).getId()));
                break;
            case R.id.ll_item_home_oprate:
                // Each category item carries a type. Type 7 opens presale, 8 the live list, and 9
                // a second-level category with the entry's third id and its note as title. Type 99
                // posts a ChangeFramEvent with 1, and any other type does nothing.
                switch (opraterAdapter.getType(position)) {
                    case 7:
                        startActivity(new Intent(getActivity(), PresaleMainActivity.class));
                        break;
                    case 8:
                        startActivity(new Intent(getActivity(), LiveListNewActivity.class));
                        break;
                    case 9:
                        // Indexes goodsTypeList with the adapter position, so that list and the
                        // adapter's items must match one to one.
                        startActivity(new Intent(getActivity(), ClaficationSecondActivity.class).putExtra("id", goodsTypeList.get(position).getThirdId()).putExtra("title", goodsTypeList.get(position).getNote()));
                        break;
                    case 99:
                        EventBus.getDefault().post(new ChangeFramEvent(1,true));
                        break;
                }
                break;
        }
    }


    @Override
    public void onHomeLiveVpClick(int position, View view) {
        switch (view.getId()) {
            //跳转直播室
            case R.id.rl_item_homelive:
                LiveListShowBean bean = new LiveListShowBean();
                bean.setBegin(playerList.get(position).getObj().getBegin());
                bean.setDesc(playerList.get(position).getObj().getDesc());
                bean.setOwnId(playerList.get(position).getObj().getOwnId());
                bean.setOwnIcon(playerList.get(position).getObj().getOwnIcon());
                bean.setOwnName(playerList.get(position).getObj().getOwnName());
                bean.setPlayUrl(playerList.get(position).getObj().getPlayUrl());
                bean.setLiveCode(playerList.get(position).getObj().getLiveCode());
                bean.setLiveId(playerList.get(position).getObj().getId());
                bean.setFocus(playerList.get(position).getObj().isFocus());
                bean.setFocusOrFans(playerList.get(position).getObj().isFocusOrFans());
                // The live room receives the user object plus the play url and live id of the
                // tapped entry.
                startActivity(new Intent(getActivity(), LiveRoomActivity.class).putExtra("userInfo", userInfo).
                        putExtra("playUrl", playerList.get(position).getObj().getPlayUrl()).putExtra("liveId", playerList.get(position).getObj().getId()));
                break;
            //点击直播提醒
            case R.id.tv_homelive_remind_remind:
                // Adding a reminder needs a logged-in user and enabled notifications. Without
                // notifications, a dialog offers to open the system settings.
                if (StringUtils.isUserLogin()) {
                    if (CommonUtil.isNotificationEnabled(getActivity())) {
                        // Saved so addRemind knows which entry to mark. A later tap before the
                        // answer replaces it.
                        livePosition = position;
                        liveAddRemindPresenter.addRemind(userInfo.getToken(), userInfo.getId(), "3", playerList.get(position).getObj().getId() + "");
                    } else {
                        messageDialog = MessageDialog.create(getActivity(), "您未开通通知权限，请手动开启。", "去开启", "取消",
                                new MessageDialog.OnMessageDialogClickListener() {
                                    @Override
                                    public void onOperatClick(MessageDialog messageDialog) {
                                        Intent intent = new Intent(
                                                "android.settings.SETTINGS");
                                        startActivity(intent);
                                        messageDialog.close();
                                    }

                                    @Override
                                    public void onCancleClick(MessageDialog messageDialog) {
                                        messageDialog.close();
                                    }
                                });
                        messageDialog.show();
                    }
                } else {
                    // Guests are sent to the login page of the web page module.
                    startActivity(new Intent().setClassName("com.priteria.meneotime", Constant.INTENT_WEBPAGEMODULE)
                            .putExtra("startUrl", Constant.INTENT_LOGIN));
                }
                break;
            //点击删除直播提醒
            case R.id.tv_homelive_remind_reminded:
                if (StringUtils.isUserLogin()) {
                    // Saved so delRemind knows which entry to clear.
                    livePosition = position;
                    liveDelRemindPresenter.delRemind(userInfo.getToken(), userInfo.getId(), "3", playerList.get(position).getObj().getId() + "");
                } else {
                    startActivity(new Intent().setClassName("com.priteria.meneotime", Constant.INTENT_WEBPAGEMODULE)
                            .putExtra("startUrl", Constant.INTENT_LOGIN));
                }
                break;
        }
    }

    @Override
    public void addRemind(LiveNoticeAddRemind liveNoticeAddRemind) {
        // On success the saved entry's focus flag turns on and the pager redraws. On failure the
        // server's message is toasted.
        if (liveNoticeAddRemind.isSuccess()) {
            playerList.get(livePosition).getObj().setFocus(true);
            homeLiveVPAdapter.notifyDataSetChanged();
        } else {
            ToastUtils.shortToast(getActivity(), liveNoticeAddRemind.getMsg());
        }
    }

    @Override
    public void delRemind(CommonBean commonBean) {
        // Only a success clears the flag and redraws. Failures leave the entry unchanged without a
        // message.
        if (commonBean.isSuccess()) {
            playerList.get(livePosition).getObj().setFocus(false);
            homeLiveVPAdapter.notifyDataSetChanged();
        }
    }


    /**
     * 滑到顶部
     */
    public void toTop() {
        // The marker must be focusable in touch mode, because in touch mode a focus request on a
        // view without that setting is ignored. The granted focus then lets the NestedScrollView
        // scroll it into view.
        tv_top.setFocusable(true);
        tv_top.setFocusableInTouchMode(true);
        tv_top.requestFocus();
        tv_top.requestFocusFromTouch();
    }

    /**
     * 接收userInfo
     *
     * @param event
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getUserInfo(HomeUserInfoEvent event) {
        // Only a true message acts. It reloads the user, starts the coupon check once
        // isHaveCouponBouy has run, matches the guide bar to the login state, and after 1 s
        // refreshes when an id is present.
        if (event.getMessgae()) {
            userInfo = WebPageModule.getUserInfo();
            if (isFirstCoupon) {
                getNewCoupon();
            }
            //如果是用户登录账号删掉提示
            if (StringUtils.isUserLogin()){
                ll_guidelogin.setVisibility(View.GONE);
            }else {
                ll_guidelogin.setVisibility(View.VISIBLE);
            }

            //延迟获取UserInfo
            new Handler().postDelayed(new Runnable() {
                public void run() {
                    // This second read, 1000 ms later, is the one that decides whether the refresh
                    // runs.
                    userInfo = WebPageModule.getUserInfo();
                    if (!StringUtils.isEmpty(userInfo.getId())) {
                        refreshData();
                    }
                }
            }, 1000);
        }
    }

    /**
     * 优惠券浮动按钮：0-滑动时显示半隐藏按钮，1-一秒后恢复完整按钮，99-全部隐藏
     *
     * @param status
     */
    private void buoyScroll(int status) {
        // Does nothing while either buoy image field is null.
        if (iv_homebuoy == null || iv_homebuoy_half == null) {
            return;
        } else {
            switch (status) {
                // Status 0 swaps to the half buoy at once.
                case 0:
                    iv_homebuoy.setVisibility(View.GONE);
                    iv_homebuoy_half.setVisibility(View.VISIBLE);
                    break;
                case 1:
                    // Status 1 restores the full buoy after 1000 ms. A scroll in between shows the
                    // half buoy again, and the pending restore still runs later.
                    new Handler().postDelayed(new Runnable() {
                        public void run() {
                            iv_homebuoy.setVisibility(View.VISIBLE);
                            iv_homebuoy_half.setVisibility(View.GONE);
                        }
                    }, 1000);
                    break;
                case 99:
                    // Status 99 hides both images.
                    iv_homebuoy.setVisibility(View.GONE);
                    iv_homebuoy_half.setVisibility(View.GONE);
                    break;
            }
        }
    }

    /**
     * Touch hook registered with the host activity while a coupon is available. Down and up both
     * schedule the full buoy's return, while move and cancel only log. It returns true for every
     * event.
     */
    PriteriaMainActivity.FragmentTouchListener fragmentTouchListener = new PriteriaMainActivity.FragmentTouchListener() {
        @Override
        public boolean onTouchEvent(MotionEvent event) {
            // Masking the action drops the pointer index bits, so multi-touch events still match
            // these cases.
            switch (event.getAction() & MotionEvent.ACTION_MASK) {
                case MotionEvent.ACTION_DOWN:
                    Log.i("homeScroll", "onTouchEvent+ACTION_DOWN");
                    buoyScroll(1);
                    break;
                case MotionEvent.ACTION_MOVE:
                    Log.i("homeScroll", "onTouchEvent+ACTION_MOVE");
                    break;
                case MotionEvent.ACTION_UP:
                    Log.i("homeScroll", "onTouchEvent+ACTION_UP");
                    buoyScroll(1);
                    break;
                case MotionEvent.ACTION_CANCEL:
                    Log.i("homeScroll", "onTouchEvent+ACTION_CANCEL");
                    break;
            }

            return true;
        }
    };

    /**
     * 领取优惠券成功后隐藏图标
     *
     * @param event
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void newCoupon(NewCouponEvent event) {
        // After a claimed coupon the buoy hides, and the cleared flag stops scrolling from showing
        // it again. The touch hook is removed too.
        if (event.getMessgae()) {
            buoyScroll(99);
            isHaveCoupon = false;
            ((PriteriaMainActivity) getActivity()).unRegisterFragmentTouchListener(fragmentTouchListener);
        }
    }

    public void getNewCoupon() {
        // The answer arrives in isNewbieCoupon.
        couponIsNewPresenter.isNewbieCoupon(userInfo.getToken());
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);

    }


    /**
     * 新手优惠券结果：可领取时显示浮标，否则隐藏
     *
     * @param isNewbieCoupon
     */
    @Override
    public void isNewbieCoupon(IsNewbieCoupon isNewbieCoupon) {
        // With data code 1, the host activity is asked to fetch the coupon and the buoy check runs
        // again after its 2 s delay. Any other answer hides the buoy, clears the flag and removes
        // the touch hook.
        if (isNewbieCoupon.isSuccess() && isNewbieCoupon.getData().getCode() == 1) {
            priteriaMainActivity.getNewCoupon();
            isHaveCouponBouy();
        } else {
            buoyScroll(99);
            isHaveCoupon = false;
            ((PriteriaMainActivity) getActivity()).unRegisterFragmentTouchListener(fragmentTouchListener);
        }
    }

}
