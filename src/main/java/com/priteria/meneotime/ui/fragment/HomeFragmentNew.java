/*
 * Builds the shop home screen: a banner, quick-entry grid, live cards, paged presale goods,
 * new-arrival and article pagers, a recommend list and a paged "guess you like" grid. After setup
 * every optional section is hidden, and 500 ms later the user info is read; only when its id is
 * non-empty are the home data and the first guess-like page requested. The home-data callback
 * walks the server's section list and shows and fills each enabled section by its type code.
 * Pull-to-refresh resets paging and repeats both requests, while load-more advances the shared
 * page index. Taps are routed by list index into the lists kept as fields, and the remind buttons
 * rely on livePosition to link each request to its callback.
 */
package com.priteria.meneotime.ui.fragment;

import android.content.Context;
import android.content.Intent;
import android.graphics.Point;
import android.os.Handler;
import android.provider.Settings;
import android.support.annotation.NonNull;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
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
import com.priteria.meneotime.entity.CommonReultBean;
import com.priteria.meneotime.entity.GetGoodsResultBean;
import com.priteria.meneotime.entity.Goods;
import com.priteria.meneotime.entity.GoodsTypeListBean;
import com.priteria.meneotime.entity.GuessLikeResultBean;
import com.priteria.meneotime.entity.HomePlayerListBean;
import com.priteria.meneotime.entity.HomeResultNewBean;
import com.priteria.meneotime.entity.LiveListShowBean;
import com.priteria.meneotime.entity.LiveNoticeAddRemind;
import com.priteria.meneotime.entity.Recommend;
import com.priteria.meneotime.entity.ZoneArticle;
import com.priteria.meneotime.entity.ZoneArticleAll;
import com.priteria.meneotime.event.ChangeFramEvent;
import com.priteria.meneotime.event.HomeUserInfoEvent;
import com.priteria.meneotime.mvp.moudle.common.CommonContract;
import com.priteria.meneotime.mvp.moudle.common.FavoritePresenter;
import com.priteria.meneotime.mvp.moudle.home.GuessLikePresenter;
import com.priteria.meneotime.mvp.moudle.home.HomeAllPresenter;
import com.priteria.meneotime.mvp.moudle.home.HomeContract;
import com.priteria.meneotime.mvp.moudle.live.LiveAddRemindPresenter;
import com.priteria.meneotime.mvp.moudle.live.LiveContract;
import com.priteria.meneotime.mvp.moudle.live.LiveDelRemindPresenter;
import com.priteria.meneotime.ui.activity.ClaficationSecondActivity;
import com.priteria.meneotime.ui.activity.ClientGoodsActivity;
import com.priteria.meneotime.ui.activity.FashionDetailActivity;
import com.priteria.meneotime.ui.activity.GetBackComActivity;
import com.priteria.meneotime.ui.activity.LiveListNewActivity;
import com.priteria.meneotime.ui.activity.LiveRoomActivity;
import com.priteria.meneotime.ui.activity.PresaleMainActivity;
import com.priteria.meneotime.ui.activity.ShopMainActivity;
import com.priteria.meneotime.ui.activity.TabSearchCommonActivity;
import com.priteria.meneotime.ui.adapter.HomeLiveVPAdapter;
import com.priteria.meneotime.ui.adapter.HomeLiveresaleAdapter;
import com.priteria.meneotime.ui.adapter.HomeOpraterAdapter;
import com.priteria.meneotime.ui.adapter.HomePresaleAdapter;
import com.priteria.meneotime.ui.adapter.HomeRecommendAdapter;
import com.priteria.meneotime.ui.adapter.HomeYouLikeAdapter;
import com.priteria.meneotime.ui.adapter.NewShelvesAdapter;
import com.priteria.meneotime.ui.adapter.ViewPagerCardAdapter;
import com.priteria.meneotime.ui.base.BaseFragment;
import com.priteria.meneotime.utils.CommonUtil;
import com.priteria.meneotime.utils.GlideImageLoader;
import com.priteria.meneotime.utils.LogUtils;
import com.priteria.meneotime.utils.StringUtils;
import com.priteria.meneotime.utils.ToastUtils;
import com.priteria.meneotime.utils.basequickutils.BaseQuickAdapter;
import com.priteria.meneotime.view.CardTransformer;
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

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * One object acts as the view for all five presenters, the click target for the header and
 * adapters, and an EventBus subscriber, so every network result and tap for the home screen ends
 * up in a method of this class.
 */
public class HomeFragmentNew extends BaseFragment implements View.OnClickListener, HomeContract.IHomeAllView, NewShelvesAdapter.NewShelvesClickListner,
        HomeContract.IArticlesView, HomeContract.IGuessLikeView, ViewPagerCardAdapter.ViewpagerClick,
        BaseQuickAdapter.OnItemClickListener, BaseQuickAdapter.OnItemChildClickListener,
        CommonContract.IFavoriteTypeView, LiveContract.IAddRemindView, LiveContract.IDelRemindView, HomeLiveVPAdapter.HomeLiveVPClick {
    /**
     * Top carousel; banner() resizes it from its measured width before loading images.
     */
    @BindView(R.id.home_banner)
    Banner homeBanner;
    @BindView(R.id.vp_newshelves)
    ViewPager mNewshelves;
    @BindView(R.id.vp_card) // 时尚资讯
    ViewPager mViewCard;
    @BindView(R.id.vp_homepresale) // 预售
    ViewPager mHomepresale;
    @BindView(R.id.vp_home_live)
    ViewPager mVpHomeLive;
    @BindView(R.id.home_recycle_oprate) // 快捷入口
    RecyclerView home_recycle_oprate;
    @BindView(R.id.home_recycle_livepresale) // 直播，预售
    RecyclerView home_recycle_livepresale;
    @BindView(R.id.home_refreshLayout)
    SmartRefreshLayout smartRefreshLayout;
    @BindView(R.id.indicator)
    Indicator indicator;
    @BindView(R.id.tv_top)
    TextView tv_top;
    @BindView(R.id.tv_fashion)
    TextView tv_fashion;    //时尚资讯
    @BindView(R.id.indicator_fashionarticle)
    Indicator indicator_fashionarticle;
    @BindView(R.id.indicator_presalevp)
    Indicator indicator_presalevp;
    @BindView(R.id.recommend_recyclerView)
    RecyclerView recommend_recyclerView;
    @BindView(R.id.youlike_recyclerView)
    RecyclerView youlike_recyclerView;
    @BindView(R.id.ll_home_live_all)
    LinearLayout ll_live_all;
    @BindView(R.id.iv_home_live_img)
    ImageView iv_live_img;
    @BindView(R.id.tv_home_live_title)
    TextView tv_live_title;
    @BindView(R.id.home_include_newshel)
    LinearLayout includeNewshelves;
    @BindView(R.id.home_include_zonearticles)
    LinearLayout includeZonearticles;
    @BindView(R.id.home_include_live)
    LinearLayout includeLive;
    @BindView(R.id.home_include_presale)
    LinearLayout includePresale;
    @BindView(R.id.home_include_recommend)
    LinearLayout includeRecommend;
    @BindView(R.id.home_include_youlike)
    LinearLayout includeYouLike;
    @BindView(R.id.tv_home_recommend_title)
    TextView tv_home_recommend_title;
    @BindView(R.id.tv_home_newshelves_title)
    TextView tv_home_newshelves_title;
    @BindView(R.id.ll_home_topobj)
    LinearLayout ll_home_topobj;
    @BindView(R.id.ll_home_topobj_all)
    LinearLayout ll_home_topobj_all;
    @BindView(R.id.iv_home_presale_topobj)
    ImageView iv_presale_topobj;
    @BindView(R.id.tv_home_presale_topobj_price)
    TextView tv_presale_topobj_price;
    @BindView(R.id.iv_home_presale_img)
    ImageView iv_presale_img;
    @BindView(R.id.tv_home_presale_title)
    TextView tv_presale_title;
    @BindView(R.id.tv_home_youlike_title)
    TextView tv_home_youlike_title;
    /**
     * Presenters for setting and clearing a live-show reminder; their results come back through
     * addRemind and delRemind.
     */
    private LiveAddRemindPresenter liveAddRemindPresenter;
    private LiveDelRemindPresenter liveDelRemindPresenter;
    /**
     * Index into playerList of the live item whose remind request is in flight; set before the
     * request and read by the callback to know which item to update.
     */
    private int livePosition;
    /**
     * Stays null until the delayed runnable in initData runs or a HomeUserInfoEvent arrives, so
     * handlers that run early either check for null or reload it.
     */
    private UserInfo userInfo;
    private List<GoodsTypeListBean> goodsTypeList = new ArrayList<>();
    private List<HomePlayerListBean> playerList = new ArrayList<>();
    private HomeOpraterAdapter opraterAdapter;
    HomeYouLikeAdapter homeYouLikeAdapter;
    private HomeLiveresaleAdapter homeLiveresaleAdapter;
    private FavoritePresenter favoritePresenter;
    /**
     * Cleared on refresh and set true while the presale pages are built; the marker-item click
     * check reads it.
     */
    boolean isLastPage = false;
    private List<AdvanceGoodsListBean> advanceGoodsList = new ArrayList<>();
    /**
     * Refers to the same list object passed to initViewPager, so the marker item appended there
     * also shows up in that list.
     */
    private List<AdvanceGoodsListBean> advanceGoodsMore = new ArrayList<>();
    private List<Goods> newShelvesGoods = new ArrayList<>();
    private List<ZoneArticleAll> zoneArticleList = new ArrayList<>();
    private List<Recommend> clientGoodsList = new ArrayList<>();
    /**
     * Accumulates every guess-like page; the adapter shares this instance, so clearing it on
     * refresh also empties the grid's data.
     */
    private List<GuessLikeResultBean.DataBean> listLiskBean = new ArrayList<>();
    HomeRecommendAdapter recommendAdapter;
    private HomeLiveVPAdapter homeLiveVPAdapter;
    private NewShelvesAdapter newShelvesAdapter;
    /**
     * Request code passed with the scan activity launch.
     */
    private static final int RESULT_SCAN = 500;
    /**
     * Zero-based page index for the guess-like request; load-more increments it, refresh resets it
     * to 0, and an empty page steps it back.
     */
    private int position;
    private ViewPagerCardAdapter zoneArticleAdapter;
    private GuessLikePresenter guessLikePresenter;
    private HomeAllPresenter homeAllPresenter;
    private HomeResultNewBean.DataBean dataBean;
    /**
     * Last selected page of the new-arrivals pager, kept so the touch listener can tell when the
     * user is on the final page.
     */
    int currentItem;
    /**
     * Server-side section list from the last home response, each entry carrying a type code,
     * enabled flag, name, image and top object.
     */
    List<ClientActivityEventBean> clientActivityEventBean;
    private MessageDialog messageDialog;
    /**
     * Posts the delayed user-info read; its callbacks are cleared in onDestroyView.
     */
    private final Handler userInfoHandler = new Handler();
    /**
     * Kept as fields so re-initialising a pager removes the earlier listener before adding a new
     * one, rather than stacking one per refresh.
     */
    private ViewPager.OnPageChangeListener livePageChangeListener;
    private ViewPager.OnPageChangeListener newShelvesPageChangeListener;

    @Override
    protected int getLayoutId() {
        return R.layout.fr_home_new;
    }

    @Override
    public void initView(View view) {
        StatusBarCompat.translucentStatusBar(getActivity());
        // The inner call's result is passed straight into the outer call of the same name; both
        // are helpers from the app's status bar utility.
        StatusBarUtils.StatusBarLightMode(getActivity(), StatusBarUtils.StatusBarLightMode(getActivity()));
        initHeaderWidget();
        setTitleVisible(2);
        setRightIMGbitmap1(R.mipmap.icon_search);
        setRightIMGbitmap2(R.mipmap.icon_shoppingbag);
        setMiddleImage(R.mipmap.icon_home_logo);
        // Both right header icons report to onClick, which tells them apart by view id.
        setRightIMGListener1(this);
        setRightIMGListener2(this);
        // Sections start hidden so only those enabled in the home response ever appear.
        inVisibleView();
    }

    //将每个的visibility设置为GONE
    private void inVisibleView() {
        // The guess-like section is not hidden here, so it stays visible while the others wait for
        // data.
        home_recycle_oprate.setVisibility(View.GONE);
        includeLive.setVisibility(View.GONE);
        includePresale.setVisibility(View.GONE);
        includeZonearticles.setVisibility(View.GONE);
        includeNewshelves.setVisibility(View.GONE);
        includeRecommend.setVisibility(View.GONE);
    }

    @Override
    public void initData() {
        // EventBus throws if the same subscriber registers twice, so the check keeps a repeated
        // initData call from failing.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);//注册
        }
        // Each presenter gets this fragment as its view, so results arrive in getHomeAll,
        // getGuessLike, addFavorite, addRemind and delRemind.
        homeAllPresenter = new HomeAllPresenter(getActivity(), this);
        guessLikePresenter = new GuessLikePresenter(getActivity(), this);
        favoritePresenter = new FavoritePresenter(getActivity(), this);
        liveDelRemindPresenter = new LiveDelRemindPresenter(getActivity(), this);
        liveAddRemindPresenter = new LiveAddRemindPresenter(getActivity(), this);
        // Reads the user info after 500 ms rather than at once; with an empty id neither request
        // is sent and the sections stay hidden until a refresh.
        userInfoHandler.postDelayed(new Runnable() {
            public void run() {
                userInfo = WebPageModule.getUserInfo();
                LogUtils.i("userInfoBean", userInfo.toString());
                //接口请求
                if (!StringUtils.isEmpty(userInfo.getId())) {
                    getHomeAll();
                    getYouLike();
                }
            }
        }, 500);
        // Listeners are wired straight away, before userInfo exists, which is why the refresh
        // handler checks for null.
        initListener();
    }

    private void getHomeAll() {
        // Requests every home section in one call using the user's token; the result is handled by
        // getHomeAll(HomeResultNewBean).
        homeAllPresenter.getHomeAll(userInfo.getToken());
    }

    private void getYouLike() {
        // Sends the page index and a page size of 10 as strings; for example the third load-more
        // sends page "3".
        guessLikePresenter.getGuessLike(userInfo.getToken(), position + "", "10");
    }

    private void initListener() {
        // Two-column grid with vertical scrolling turned off, so the surrounding page does the
        // scrolling and the grid lays out all its rows.
        youlike_recyclerView.setLayoutManager(new GridLayoutManager(getActivity(), 2) {
            @Override
            public boolean canScrollVertically() {//禁止滑动
                return false;
            }
        });
        // Adapter wraps listLiskBean itself, so later appends plus setNewData show the combined
        // pages.
        homeYouLikeAdapter = new HomeYouLikeAdapter(listLiskBean);
        youlike_recyclerView.setAdapter(homeYouLikeAdapter);
        //条目点击事件监听
        homeYouLikeAdapter.setOnItemChildClickListener(this);
        //刷新页面
        smartRefreshLayout.setRefreshHeader(new ClassicsHeader(getActivity()));
        smartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // A refresh before the delayed user-info read has nothing to send, so it only
                // closes the header.
                if (userInfo == null) {
                    refreshlayout.finishRefresh();
                    return;
                }
                // Resets paging state before reloading: guess-like data is cleared, the presale
                // extra list emptied, the last-page flag cleared and the page index set back to 0.
                listLiskBean.clear();
                advanceGoodsMore.clear();
                isLastPage = false;
                position = 0;
                getHomeAll();
                getYouLike();
                // The header closes after one second whatever the state of the two requests.
                refreshlayout.finishRefresh(1000);//延时1s
            }
        });
        smartRefreshLayout.setOnLoadmoreListener(new OnLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshlayout) {
                // Advances the page before requesting; if the page comes back empty, getGuessLike
                // steps it back so the next pull asks for the same page again.
                position++;
                getYouLike();
                refreshlayout.finishLoadmore(1000);
            }
        });
    }

    @Override
    public void onClick(View v) {
        // Ids belong to the header views set up in initView.
        switch (v.getId()) {
            case R.id.title_btn_leftimg:
                Intent scanIntent = new Intent(getActivity(), CommonScanActivity.class);
                scanIntent.putExtra("ScanMode", 768);
                // Started for a result so the scan screen can report back under RESULT_SCAN (500).
                startActivityForResult(scanIntent, RESULT_SCAN);
                break;
            case R.id.title_btn_right1:
                startActivity(new Intent(getActivity(), TabSearchCommonActivity.class).putExtra("moudleType", TabSearchCommonActivity.MOUDLE_TYPE_ALL));
                break;
            case R.id.title_btn_right2:
                // Loads the user info here if the delayed read in initData has not run yet.
                if (userInfo == null) {
                    userInfo = WebPageModule.getUserInfo();
                }
                // Ids "1" and "0" send the user to the login page in the web module; any other id
                // opens the shopping bag page.
                if ("1".equals(userInfo.getId()) || "0".equals(userInfo.getId())) {
                    startActivity(new Intent().setClassName(Constant.INTENT_PACKGAGENAME, Constant.INTENT_WEBPAGEMODULE)
                            .putExtra("startUrl", Constant.INTENT_LOGIN));
                } else {
                    startActivity(new Intent().setClassName(Constant.INTENT_PACKGAGENAME, Constant.INTENT_WEBPAGEMODULE)
                            .putExtra("startUrl", Constant.INTENT_SHOPPING_BODY)
                            .putExtra("jumpType", "goods"));
                }
                break;
        }
    }

    /**
     * ButterKnife wires these three ids to this method; the live image id is matched but starts
     * nothing.
     */
    @OnClick({R.id.ll_home_live_all, R.id.ll_home_topobj_all, R.id.iv_home_live_img})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_home_live_all:
                startActivity(new Intent(getActivity(), LiveListNewActivity.class));
                break;
            case R.id.ll_home_topobj_all:
                startActivity(new Intent(getActivity(), PresaleMainActivity.class));
                break;
            case R.id.iv_home_live_img:
                break;
        }
    }

    /**
     * Sizes the banner from its current width, sets the click routing for each slide, then loads
     * the slide images.
     */
    private void banner(List<BannerBean> listBean) {
        int width = homeBanner.getWidth();
        // Height is two thirds of the width with integer division first: a width of 1080 gives
        // 1080 / 3 * 2 = 720, 1000 gives 333 * 2 = 666. Before layout getWidth returns 0, which
        // makes both sizes 0.
        int height = width / 3 * 2;
        ViewGroup.LayoutParams layoutParams = homeBanner.getLayoutParams();
        if (layoutParams != null) {
            layoutParams.height = height;
            layoutParams.width = width;
            homeBanner.setLayoutParams(layoutParams);
        }
        // The position parameter is the slide index and hides the fragment's page field inside
        // this method.
        homeBanner.setOnBannerListener(new OnBannerListener() {
            @Override
            public void OnBannerClick(int position) {
                LogUtils.i("HomeFragmentNew", listBean.get(position).getType());
                // The slide's type string picks the target screen; a type that matches no case
                // does nothing.
                switch (listBean.get(position).getType()) {
                    case "1"://商品跳转
                        startActivity(new Intent().setClassName(Constant.INTENT_PACKGAGENAME, Constant.INTENT_WEBPAGEMODULE)
                                .putExtra("startUrl", Constant.INTENT_GOODS_INDEX)
                                .putExtra("id", listBean.get(position).getThirdId()));
                        break;
                    case "2":
                        startActivity(new Intent(getActivity(), FashionDetailActivity.class)
                                .putExtra("id", listBean.get(position).getThirdId())
                                .putExtra("thirdId", userInfo.getId()));
                        break;
                    case "3":
                        startActivity(new Intent().setClassName(Constant.INTENT_PACKGAGENAME, Constant.INTENT_WEBPAGEMODULE)
                                .putExtra("startUrl", Constant.INTENT_FASHION_INFO)
                                .putExtra("id", listBean.get(position).getThirdId()));
                        break;
                    case "4":
                        startActivity(new Intent(getActivity(), ShopMainActivity.class)
                                .putExtra("sid", listBean.get(position).getThirdId().intValue())
                                .putExtra("type", "goods"));
                        break;
                    case "8":
                        startActivity(new Intent().setClassName(Constant.INTENT_PACKGAGENAME, Constant.INTENT_WEBPAGEMODULE)
                                .putExtra("startUrl", Constant.INTENT_GOODS_ADVANCE)
                                .putExtra("id", listBean.get(position).getThirdId()));
                        break;
                    case "10"://活动
                        startActivity(new Intent().setClassName(Constant.INTENT_PACKGAGENAME, Constant.INTENT_WEBPAGEMODULE)
                                .putExtra("startUrl", Constant.INTENT_MINE_ACTIVITY)
                                .putExtra("id", listBean.get(position).getThirdId()));
                        break;
                    case "31":
                        // Type 31 opens the slide's url as given in the in-app web view, while
                        // type 32 below joins it to WEBVIEW_BASEADDRESS with a "/" and opens it in
                        // the web module.
                        WebViewActivity.startWebViewActivity(getActivity(), listBean.get(position).getUrl());
                        break;
                    case "32":
                        startActivity(new Intent().setClassName(Constant.INTENT_PACKGAGENAME, Constant.INTENT_WEBPAGEMODULE)
                                .putExtra("startUrl", Constant.WEBVIEW_BASEADDRESS + "/" + listBean.get(position).getUrl())
                                .putExtra("id", listBean.get(position).getThirdId()));
                        break;
                }
            }
        });

        //设置图片集合
        List<String> list = new ArrayList<>();
        // Image urls are collected in the same order as listBean, so the slide index from a click
        // selects the matching bean.
        for (int i = 0; i < listBean.size(); i++) {
            list.add(listBean.get(i).getImage());
        }
        //banner设置方法全部调用完毕时最后调用
        homeBanner.setImages(list).setImageLoader(new GlideImageLoader()).start();

    }

    private void initOprater(List<GoodsTypeListBean> listBean) {
        // Five entries per row with scrolling disabled, so all quick-entry icons show as a fixed
        // grid.
        home_recycle_oprate.setLayoutManager(new GridLayoutManager(getActivity(), 5) {
            @Override
            public boolean canScrollVertically() {//禁止滑动
                return false;
            }
        });
        opraterAdapter = new HomeOpraterAdapter(listBean);
        home_recycle_oprate.setAdapter(opraterAdapter);
        //条目点击事件监听
        opraterAdapter.setOnItemChildClickListener(this);
    }

    /**
     * Sets up the live-show card pager, starting on the second card when there are more than two
     * items.
     */
    private void initLivePresale(List<HomePlayerListBean> playerList) {
        int positionFashion = 0;
        // With 0 to 2 items the pager opens on the first card; with 3 or more it opens on index 1,
        // for example 5 items start on the second card.
        if (playerList.size() <= 2) {
            positionFashion = 0;
        } else if (playerList.size() > 2) {
            positionFashion = 1;
        }
        homeLiveVPAdapter = new HomeLiveVPAdapter(getActivity(), playerList, this);
        mVpHomeLive.setAdapter(homeLiveVPAdapter);

        mVpHomeLive.setCurrentItem(positionFashion);
        // Keeping two pages on each side built, a 10 px page margin and unclipped children let
        // neighbouring cards draw beside the current one while CardTransformer styles each page.
        mVpHomeLive.setOffscreenPageLimit(2);
        mVpHomeLive.setPageMargin(10);
        mVpHomeLive.setClipChildren(false);
        mVpHomeLive.setPageTransformer(false, new CardTransformer());

        // Removes the listener from an earlier call before adding a new one; on the first call the
        // field is still null and nothing is removed.
        mVpHomeLive.removeOnPageChangeListener(livePageChangeListener);
        mVpHomeLive.addOnPageChangeListener(livePageChangeListener = new ViewPager.OnPageChangeListener() {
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
     * Splits the presale goods into pages of rowNum * spanNum items, each page a non-scrolling
     * grid RecyclerView, and hands the pages to mHomepresale.
     */
    private void initViewPager(List<AdvanceGoodsListBean> datas, int rowNum, int spanNum) {
        // Appends a marker item with id 99 to the caller's list; a tap on it opens the presale
        // list screen instead of a goods page.
        advanceGoodsMore = datas;
        AdvanceGoodsListBean bean = new AdvanceGoodsListBean();
        bean.setId(99);
        advanceGoodsMore.add(bean);
        // Page count is the item count divided by the page size, rounded up: 5 goods plus the
        // marker give 6 items, 6 / 4 = 1 with remainder 2, so 2 pages.
        int singlePageDatasNum = rowNum * spanNum;
        int pageNum = advanceGoodsMore.size() / singlePageDatasNum; //获得页面数
        if ((advanceGoodsMore.size() % singlePageDatasNum > 0)) {
            pageNum++;
        }
        ArrayList<RecyclerView> mList = new ArrayList<>();
        for (int i = 0; i < pageNum; i++) {
            RecyclerView recyclerView = new RecyclerView(getActivity());
            //九宫格显示--所以使用GridLayoutManager
            recyclerView.setLayoutManager(new GridLayoutManager(getActivity(), spanNum) {
                @Override//设置不能滑动
                public boolean canScrollVertically() {//禁止滑动
                    return false;
                }
            });
            // For page i the slice is [i * size, (i + 1) * size), capped at the list size: with 6
            // items and size 4, page 1 takes indices 4 to 6.
            int fromIndex = i * singlePageDatasNum;
            int toIndex = (i + 1) * singlePageDatasNum;
            if (toIndex > advanceGoodsMore.size()) {
                toIndex = advanceGoodsMore.size();
            }
            // Each page gets its own copy of the slice, so later changes to advanceGoodsMore do
            // not alter a built page.
            List<AdvanceGoodsListBean> menuItems = new ArrayList<>(advanceGoodsMore.subList(fromIndex, toIndex));
            // Marks the final page so its adapter is built knowing it holds the marker item.
            if (i == (pageNum - 1)) {
                isLastPage = true;
            }
            HomePresaleAdapter homePresaleAdapter = new HomePresaleAdapter(menuItems, isLastPage);
            homePresaleAdapter.bindToRecyclerView(recyclerView);
            homePresaleAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
                @Override
                public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                    // The marker opens the presale list; any other item opens the advance-goods
                    // web page with its goods id, read through getObj, which getHomeAll has
                    // already checked is non-null.
                    if (isLastPage && menuItems.get(position).getId() == 99) {
                        startActivity(new Intent(getActivity(), PresaleMainActivity.class));
                    } else {
                        startActivity(new Intent().setClassName(Constant.INTENT_PACKGAGENAME, Constant.INTENT_WEBPAGEMODULE)
                                .putExtra("startUrl", Constant.INTENT_GOODS_ADVANCE)
                                .putExtra("id", menuItems.get(position).getObj().getGoods().getId()));
                    }
                }
            });
            recyclerView.setAdapter(homePresaleAdapter);
            mList.add(recyclerView);
        }
        //设置ViewPager适配器
        MenuViewPagerAdapter menuViewPagerAdapter = new MenuViewPagerAdapter(mList);
        mHomepresale.setAdapter(menuViewPagerAdapter);
        mHomepresale.setOffscreenPageLimit(2);
        // The indicator tracks the presale pager's page count and position.
        indicator_presalevp.setUpWidthViewPager(mHomepresale);
    }

    private void initCardViewPager(List<ZoneArticleAll> list) {
        // Posted so it runs after layout, when getWidth returns the real width; the height is then
        // three quarters of it, for example 1080 / 4 * 3 = 810.
        mViewCard.post(new Runnable() {
            public void run() {
                int width = mViewCard.getWidth();
                int height = width / 4 * 3;
                ViewGroup.LayoutParams layoutParams = mViewCard.getLayoutParams();
                if (layoutParams != null) {
                    layoutParams.height = height;
                    layoutParams.width = width;
                    mViewCard.setLayoutParams(layoutParams);
                    LogUtils.i("homeFragmentNew", "width=" + width + "height=" + height);
                }
            }
        });
        // The adapter is attached at once; the size change above takes effect when the posted
        // runnable runs.
        zoneArticleAdapter = new ViewPagerCardAdapter(getActivity(), list, this);
        mViewCard.setAdapter(zoneArticleAdapter);
        mViewCard.setCurrentItem(0);
        mViewCard.setOffscreenPageLimit(2);
        // Links the article indicator to this pager.
        indicator_fashionarticle.setUpWidthViewPager(mViewCard);
    }

    /**
     * Sets up the new-arrivals pager, tracking the selected page and opening another screen when
     * the user swipes left past the last page.
     */
    private void initNewShelves(List<Goods> list) {
        newShelvesAdapter = new NewShelvesAdapter(getActivity(), list, this);
        mNewshelves.setAdapter(newShelvesAdapter);
        mNewshelves.setOffscreenPageLimit(2);
        mNewshelves.setCurrentItem(0);
        // Same replace-not-stack handling as the live pager's listener.
        mNewshelves.removeOnPageChangeListener(newShelvesPageChangeListener);
        mNewshelves.addOnPageChangeListener(newShelvesPageChangeListener = new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                // Recorded for the touch listener below, which checks whether the last page is
                // showing.
                currentItem = position;
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
        // Records where a touch starts and ends; returning false leaves the event to the ViewPager
        // so normal paging keeps working.
        mNewshelves.setOnTouchListener(new View.OnTouchListener() {
            float startX;
            float startY;
            float endX;
            float endY;

            @Override
            public boolean onTouch(View v, MotionEvent event) {
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        startX = event.getX();
                        startY = event.getY();
                        //触发ACTION_DOWN事件
                        break;
                    case MotionEvent.ACTION_UP:
                        //触发ACTION_UP事件
                        endX = event.getX();
                        endY = event.getY();
                        WindowManager windowManager = (WindowManager) getActivity().getApplicationContext().getSystemService(Context.WINDOW_SERVICE);
                        Point size = new Point();
                        windowManager.getDefaultDisplay().getSize(size);
                        int x = size.x;
                        // On the last page (index list.size() - 1, e.g. 3 for four goods) a finger
                        // that ends to the left of where it started opens GetBackComActivity.
                        if (currentItem == (list.size() - 1)) {
                            if (startX - endX > 0) {
                                startActivity(new Intent(getActivity(), GetBackComActivity.class));
                            }
                        }
                        break;
                }
                return false;
            }
        });

        indicator.setUpWidthViewPager(mNewshelves);
    }

    /**
     * Builds the recommend list as a non-scrolling vertical list, giving the adapter the screen
     * width in pixels.
     */
    private void initRecommend(List<Recommend> list) {
        WindowManager wm = getActivity().getWindowManager();
        int screenWidth = wm.getDefaultDisplay().getWidth();
        recommend_recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()) {
            @Override
            public boolean canScrollVertically() {//禁止滑动
                return false;
            }
        });
        recommendAdapter = new HomeRecommendAdapter(list,screenWidth);
        recommend_recyclerView.setAdapter(recommendAdapter);
        //条目点击事件监听
        recommendAdapter.setOnItemClickListener(this);
    }

    /**
     * 页面消失环保移除注册
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Drops the delayed user-info runnable if it has not run yet; a null token removes every
        // pending callback and message on this handler.
        userInfoHandler.removeCallbacksAndMessages(null);
        // Pairs with the register call in initData.
        EventBus.getDefault().unregister(this);//解除注册
    }

    /**
     * 请求失败的回掉
     *
     * @param errorInfo 错误信息
     */
    @Override
    public void showFailedError(String errorInfo) {
        // Shows the presenter's error text as a short toast.
        ToastUtils.shortToast(getActivity(), errorInfo);
    }

    //必须添加注解@Subscribe,并且指定线程ThreadMode=Main
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(GetGoodsResultBean myEvent) {
    }

    @Override
    public void getArticles(ZoneArticle zoneArticle) {
        // Only logs the articles result.
        LogUtils.d("getNewShelves", zoneArticle.toString());
    }

    @Override
    public void getGuessLike(GuessLikeResultBean guessLikeResultBean) {
        // A successful page with data is appended to the grid; an empty one steps the page index
        // back and shows a toast. A result whose isSuccess is false is ignored.
        if (guessLikeResultBean.isSuccess()) {
            if (guessLikeResultBean.getData() != null && guessLikeResultBean.getData().size() != 0) {
                List<GuessLikeResultBean.DataBean> list = guessLikeResultBean.getData();
                listLiskBean.addAll(list);
                // Passes the same accumulated list back to the adapter so it redraws all loaded
                // pages.
                homeYouLikeAdapter.setNewData(listLiskBean);
            } else {
                // For example, if load-more asked for page 3 and got nothing, position returns to
                // 2 so the next load-more asks for page 3 again.
                if (position > 0)
                    position--;
                ToastUtils.shortToast(getActivity(), "没有更多商品了！");
                return;
            }
        }
    }

    @Override
    public void getHomeAll(HomeResultNewBean homeResultBean) {//根据返回的modleType来确定显示的类型
        // Walks the server's section list in order and sets up each enabled section from the
        // matching list in the response; sections not enabled keep the visibility they already
        // had.
        dataBean = homeResultBean.getData();
        clientActivityEventBean = dataBean.getClientActivityEventList();//公共的modleType,IsUse
        for (int i = 0; i < clientActivityEventBean.size(); i++) {
            int modleType = clientActivityEventBean.get(i).getType();
            // Only entries whose isUse is "1" are shown; others are skipped.
            if ("1".equals(clientActivityEventBean.get(i).getIsUse())) {
                switch (modleType) {
                    case 20:// banner
                        List<BannerBean> listBanner = dataBean.getBannerList();
                        banner(listBanner);
                        break;
                    case 9: //快捷方式
                        // Type 9 fills the five-column quick-entry grid and is kept in
                        // goodsTypeList so grid taps can read it by index.
                        goodsTypeList = dataBean.getGoodsTypeList();
                        if (goodsTypeList != null && goodsTypeList.size() > 0) {
                            home_recycle_oprate.setVisibility(View.VISIBLE);
                            initOprater(goodsTypeList);
                        }
                        break;
                    case 8:
                        // Type 8 keeps the live list in playerList, which remind handling and card
                        // taps index by position.
                        playerList = dataBean.getPlayerList();
                        if (playerList != null && playerList.size() > 0) {
                            includeLive.setVisibility(View.VISIBLE);
                            tv_live_title.setText(clientActivityEventBean.get(i).getName());
                            if (!StringUtils.isEmpty(clientActivityEventBean.get(i).getImage())) {
                            }
                            initLivePresale(playerList);
                        }
                        break;
                    case 7:  //预售
                        // Items without an obj are removed first because the presale click handler
                        // reads getObj on each item.
                        advanceGoodsList = dataBean.getAdvanceGoodsList();
                        if (advanceGoodsList != null)
                        for (Iterator<AdvanceGoodsListBean> item = advanceGoodsList.iterator(); item.hasNext();) {
                            AdvanceGoodsListBean model = item.next();
                            if (model.getObj() == null) {
                                item.remove();
                            }
                        }
                        if (advanceGoodsList != null && advanceGoodsList.size() > 0) {
                            includePresale.setVisibility(View.VISIBLE);
                            tv_presale_title.setText(clientActivityEventBean.get(i).getName());
                            if (!StringUtils.isEmpty(clientActivityEventBean.get(i).getImage())) {
                            }
                            // The "view all" presale link is shown only when the section has no
                            // top object.
                            if (clientActivityEventBean.get(i).getTopObj() == null) {
                                ll_home_topobj_all.setVisibility(View.VISIBLE);
                            }
                            // Two rows of two columns gives four items per presale page.
                            initViewPager(advanceGoodsList, 2, 2);
                        }
                        break;
                    case 21:
                        // The list is kept in newShelvesGoods so newShelvesClick can look up the
                        // tapped item by index.
                        newShelvesGoods = dataBean.getGoods();
                        tv_home_newshelves_title.setText(clientActivityEventBean.get(i).getName());
                        if (!StringUtils.isEmpty(newShelvesGoods)) {
                            includeNewshelves.setVisibility(View.VISIBLE);
                            initNewShelves(newShelvesGoods);
                        }
                        break;
                    case 3:
                        //时尚资讯
                        zoneArticleList = dataBean.getZoneArticles();
                        if (zoneArticleList != null && zoneArticleList.size() > 0) {
                            tv_fashion.setText(clientActivityEventBean.get(i).getName());
                            includeZonearticles.setVisibility(View.VISIBLE);
                            initCardViewPager(zoneArticleList);
                        }
                        break;
                    case 22:
                        // Kept in clientGoodsList so onItemClick can read the tapped row's id.
                        clientGoodsList = dataBean.getRecommendGoods();
                        tv_home_recommend_title.setText(clientActivityEventBean.get(i).getName());
                        if (!StringUtils.isEmpty(clientGoodsList)) {
                            includeRecommend.setVisibility(View.VISIBLE);
                            initRecommend(clientGoodsList);
                        }
                        break;
                }
            }
        }
    }

    @Override
    public void oClick(int position) {
        // Opens the fashion article web page for the tapped card, using the id at that index in
        // zoneArticleList.
        startActivity(new Intent().setClassName(Constant.INTENT_PACKGAGENAME, Constant.INTENT_WEBPAGEMODULE)
                .putExtra("startUrl", "file:///android_asset/widget/html/fashionarea/fashionInfo.html")
                .putExtra("id", zoneArticleList.get(position).getId()));
    }

    @Override
    public void newShelvesClick(int position) {
        // Opens the goods page in the web module for the tapped new-arrival item.
        startActivity(new Intent().setClassName(Constant.INTENT_PACKGAGENAME, Constant.INTENT_WEBPAGEMODULE)
                .putExtra("startUrl", Constant.INTENT_GOODS_INDEX)
                .putExtra("id", newShelvesGoods.get(position).getId()));
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // The row index from the recommend adapter selects the goods id in clientGoodsList.
        startActivity(new Intent(getActivity(), ClientGoodsActivity.class)
                .putExtra("id", clientGoodsList.get(position).getId()));
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        switch (view.getId()) {
            // A tapped guess-like item opens its goods page; the index matches listLiskBean
            // because that list backs the adapter.
            case R.id.ll_youlike:
                startActivity(new Intent().setClassName("com.priteria.meneotime", Constant.INTENT_WEBPAGEMODULE)
                        .putExtra("startUrl", Constant.INTENT_GOODS_INDEX)
                        .putExtra("id", listLiskBean.get(position).getId()));
                break;
            case R.id.ll_item_home_oprate:
                // Quick-entry taps go by entry type: 7 opens the presale list, 8 the live list, 9
                // a category screen with that entry's id and note, and 99 posts a ChangeFramEvent.
                switch (opraterAdapter.getType(position)) {
                    case 7:
                        startActivity(new Intent(getActivity(), PresaleMainActivity.class));
                        break;
                    case 8:
                        startActivity(new Intent(getActivity(), LiveListNewActivity.class));
                        break;
                    case 9:
                        startActivity(new Intent(getActivity(), ClaficationSecondActivity.class)
                                .putExtra("id", goodsTypeList.get(position).getThirdId())
                                .putExtra("title", goodsTypeList.get(position).getNote()));
                        break;
                    case 99:
                        EventBus.getDefault().post(new ChangeFramEvent(1, true));
                        break;
                }
                break;
        }
    }

    @Override
    public void onHomeLiveVpClick(int position, View view) {
        switch (view.getId()) {
            case R.id.rl_item_homelive://条目点击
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
                // The live room gets the user info, play url and live id of the tapped card.
                startActivity(new Intent(getActivity(), LiveRoomActivity.class)
                        .putExtra("userInfo", userInfo)
                        .putExtra("playUrl", playerList.get(position).getObj().getPlayUrl())
                        .putExtra("liveId", playerList.get(position).getObj().getId()));
                break;
            case R.id.tv_homelive_remind_remind://提醒我
                // Setting a reminder needs a logged-in user and notification permission; without
                // login the web login page opens, and without permission a dialog offers to open
                // the system settings.
                if(StringUtils.isUserLogin()) {
                    if (CommonUtil.isNotificationEnabled(getActivity())) {
                        // Saved before the request so addRemind updates the card that was tapped.
                        livePosition = position;
                        liveAddRemindPresenter.addRemind(userInfo.getToken(), userInfo.getId(), "3", playerList.get(position).getObj().getId() + "");
                    } else {
                        messageDialog = MessageDialog.create(getActivity(), "您未开通通知权限，请手动开启。", "去开启", "取消", new MessageDialog.OnMessageDialogClickListener() {
                            @Override
                            public void onOperatClick(MessageDialog messageDialog) {
                                // Opens the general system settings screen, then closes the
                                // dialog.
                                Intent intent = new Intent(Settings.ACTION_SETTINGS);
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
                }else{
                    startActivity(new Intent().setClassName("com.priteria.meneotime", Constant.INTENT_WEBPAGEMODULE)
                            .putExtra("startUrl", Constant.INTENT_LOGIN));
                }
                break;
            case R.id.tv_homelive_remind_reminded://取消提醒
                //调用取消提醒的接口
                if (StringUtils.isUserLogin()) {
                    // Same index handoff as for adding, here read back by delRemind.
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
        // On success the tapped card is marked focused and the pager adapter redraws; on failure
        // nothing changes.
        if (liveNoticeAddRemind.isSuccess()) {//设置其已提醒
            playerList.get(livePosition).getObj().setFocus(true);
            homeLiveVPAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void delRemind(CommonBean commonBean) {
        // On success the tapped card is marked not focused and the pager redraws.
        if (commonBean.isSuccess()) {//取消其已提醒
            playerList.get(livePosition).getObj().setFocus(false);
            homeLiveVPAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void addFavorite(CommonReultBean commonReultBean) { // 收藏成功的回调

    }

    //滚动到顶部
    public void toTop() {
        // Making the top text view focusable and requesting focus lets an enclosing scrolling
        // parent bring it into view.
        tv_top.setFocusable(true);
        tv_top.setFocusableInTouchMode(true);
        tv_top.requestFocus();
        tv_top.requestFocusFromTouch();
    }

    //获取UserInfo
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getUserInfo(HomeUserInfoEvent event) {
        // Reloads the user info when the event's flag is true; it does not request the home data
        // again.
        if (event.getMessgae()) {
            userInfo = WebPageModule.getUserInfo();
        }
    }

    /**
     * Pager adapter over a fixed list of prebuilt RecyclerViews, one per presale page; each page
     * view is its own key object.
     */
    public class MenuViewPagerAdapter extends PagerAdapter {
        private ArrayList<RecyclerView> mList;

        public MenuViewPagerAdapter(ArrayList<RecyclerView> mList) {
            this.mList = mList;
        }

        @Override
        public int getCount() {
            // Both branches give the list size, so an empty list reports 0 pages.
            return mList.isEmpty() ? 0 : mList.size();
        }

        @Override
        public boolean isViewFromObject(@NonNull View view, @NonNull Object o) {
            // Since instantiateItem returns the page view itself, a page matches when the view and
            // key are the same object.
            return view == o;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            // Removes the page's RecyclerView from the pager; the view stays in mList so it can be
            // added again later.
            container.removeView(mList.get(position));
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            // Adds the prebuilt RecyclerView for this index and returns it as the page key.
            container.addView(mList.get(position));
            return mList.get(position);
        }
    }
}
