/*
 * Home screen of the shopping app. After the views are set up, it registers with EventBus, creates
 * three presenters and waits one second before reading the user info. If the user id is non-empty,
 * it then requests the home payload and the first "guess like" page, and in every case builds the
 * new-shelves pager. The home payload callback fills the banner, the recommend list and the
 * article card pager. Guess-like pages are appended to one shared list whose page counter is reset
 * by pull-to-refresh and advanced by load-more. Clicks open native activities or the web page
 * module, which is reached by class name with a startUrl extra.
 */
package com.priteria.meneotime.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.apicloud.CommonScanActivity;
import com.priteria.baseim.model.UserInfo;
import com.priteria.meneotime.Constant;
import com.priteria.meneotime.R;
import com.priteria.meneotime.WebPageModule;
import com.priteria.meneotime.entity.BannerBean;
import com.priteria.meneotime.entity.CommonReultBean;
import com.priteria.meneotime.entity.GetGoodsResultBean;
import com.priteria.meneotime.entity.GuessLikeResultBean;
import com.priteria.meneotime.entity.HomeResultNewBean;
import com.priteria.meneotime.entity.Recommend;
import com.priteria.meneotime.entity.ZoneArticle;
import com.priteria.meneotime.entity.ZoneArticleAll;
import com.priteria.meneotime.event.ChangeFramEvent;
import com.priteria.meneotime.mvp.moudle.common.CommonContract;
import com.priteria.meneotime.mvp.moudle.common.FavoritePresenter;
import com.priteria.meneotime.mvp.moudle.home.GuessLikePresenter;
import com.priteria.meneotime.mvp.moudle.home.HomeAllPresenter;
import com.priteria.meneotime.mvp.moudle.home.HomeContract;
import com.priteria.meneotime.ui.activity.ClientGoodsActivity;
import com.priteria.meneotime.ui.activity.DesignerActivity;
import com.priteria.meneotime.ui.activity.FashionDetailActivity;
import com.priteria.meneotime.ui.activity.HaitaoNewActivity;
import com.priteria.meneotime.ui.activity.LiveListActivity;
import com.priteria.meneotime.ui.activity.PresaleActivity;
import com.priteria.meneotime.ui.adapter.HomeRecommendAdapter;
import com.priteria.meneotime.ui.adapter.HomeYouLikeAdapter;
import com.priteria.meneotime.ui.adapter.ViewPagerCardAdapter;
import com.priteria.meneotime.ui.base.BaseFragment;
import com.priteria.meneotime.utils.GlideImageLoader;
import com.priteria.meneotime.utils.LogUtils;
import com.priteria.meneotime.utils.StringUtils;
import com.priteria.meneotime.utils.ToastUtils;
import com.priteria.meneotime.utils.basequickutils.BaseQuickAdapter;
import com.priteria.meneotime.view.CardTransformer;
import com.priteria.meneotime.view.FontTextView;
import com.priteria.meneotime.view.Indicator;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.youth.banner.Banner;
import com.youth.banner.listener.OnBannerListener;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class HomeFragment extends BaseFragment implements View.OnClickListener, HomeContract.IHomeAllView, HomeContract.IArticlesView, HomeContract.IGuessLikeView, ViewPagerCardAdapter.ViewpagerClick, BaseQuickAdapter.OnItemClickListener, BaseQuickAdapter.OnItemChildClickListener, CommonContract.IFavoriteTypeView {

    /**
     * Created in initData before the delayed runnable that first calls them; the view callbacks
     * below receive their results.
     */
    private HomeAllPresenter homeAllPresenter;
    private HomeResultNewBean.DataBean dataBean;
    private FavoritePresenter favoritePresenter;

    @BindView(R.id.home_banner)
    Banner homeBanner;
    @BindView(R.id.recommend_recyclerView)
    RecyclerView recommend_recyclerView;
    @BindView(R.id.youlike_recyclerView)
    RecyclerView youlike_recyclerView;

    @BindView(R.id.vp_card)
    ViewPager mViewCard;
    @BindView(R.id.tv_fashion_title)
    TextView tv_fashion_title;
    @BindView(R.id.tv_fashion_name)
    TextView tv_fashion_name;
    @BindView(R.id.vp_newshelves)
    ViewPager mNewshelves;
    @BindView(R.id.tv_top)
    TextView tv_top;
    @BindView(R.id.indicator)
    Indicator indicator;
    @BindView(R.id.home_refreshLayout)
    SmartRefreshLayout smartRefreshLayout;
    @BindView(R.id.tv_fashion)
    FontTextView tv_fashion;


    /**
     * Filled with the three new-shelves pages by initNewShelves and served by index to the pager
     * adapter.
     */
    private ArrayList<Fragment> fragments = new ArrayList();

    /**
     * Replaced wholesale by each home payload; oClick indexes it with the card position, which
     * works because the card pager shows a copy of this same list in the same order.
     */
    private List<ZoneArticleAll> zoneArticleList = new ArrayList<>();
    /**
     * The card pager's own copy; onPageSelected reads titles from it, so it must stay in step with
     * zoneArticleAdapter.
     */
    List<ZoneArticleAll> listArticleAll = new ArrayList<>();
    private ViewPagerCardAdapter zoneArticleAdapter;

    HomeRecommendAdapter recommendAdapter;
    HomeYouLikeAdapter homeYouLikeAdapter;

    private UserInfo userInfo;
    /**
     * Zero-based guess-like page index sent to the presenter: refresh resets it to 0, load-more
     * increments it, and an empty page moves it back.
     */
    private int position;
    private GuessLikePresenter guessLikePresenter;
    /**
     * Accumulates every loaded guess-like page and backs homeYouLikeAdapter; onItemChildClick
     * indexes it by adapter position.
     */
    private List<GuessLikeResultBean.DataBean> listLiskBean = new ArrayList<>();

    /**
     * Replaced by each home payload before initRecommend builds a new adapter over it, so
     * onItemClick positions index the same list the adapter shows.
     */
    private List<Recommend> clientGoodsList = new ArrayList<>();

    @BindView(R.id.home_fashionarea_left)
    TextView home_fashionarea_left;
    @BindView(R.id.home_fashionarea_right)
    TextView home_fashionarea_right;

    /**
     * Card currently shown in the fashion pager. It starts at 1, matching the title that
     * initCardViewPager first shows from index 1, and the arrow buttons keep it within 0 to 4.
     */
    private int positionFashion = 1;



    @Override
    protected int getLayoutId() {
        return R.layout.fr_home;
    }

    /**
     * Configures the shared title bar; both right-hand images send their clicks to onClick below.
     */
    @Override
    public void initView(View view) {
        initHeaderWidget();
        setTitleVisible(2);
        setRightIMGbitmap1(R.mipmap.icon_search);
        setRightIMGbitmap2(R.mipmap.icon_topshop);
        setMiddleImage(R.mipmap.icon_logo);

        setRightIMGListener1(this);
        setRightIMGListener2(this);
    }

    /**
     * Request code used when starting the scanner for a result.
     */
    private static final int RESULT_SCAN = 500;

    @Override
    public void initData() {
        home_fashionarea_left.setText("<");
        home_fashionarea_right.setText(">");
        // 注册EventBus
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        // The presenters must exist before the delayed runnable calls getHomeAll and getYouLike.
        homeAllPresenter = new HomeAllPresenter(getActivity(), this);
        guessLikePresenter = new GuessLikePresenter(getActivity(), this);
        favoritePresenter = new FavoritePresenter(getActivity(), this);

        // The user info is read only after a one-second delay, so userInfo stays null until then;
        // the refresh handler and the title-bar cart click both guard against that.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {

                userInfo = WebPageModule.getUserInfo();

                // With an empty id no home or guess-like data is requested, but the new-shelves
                // pager is still built.
                if (!StringUtils.isEmpty(userInfo.getId())) {
                    getHomeAll();
                    getYouLike();
                }

                initNewShelves();
            }
        }, 1000);
        // Runs immediately, ahead of the delayed runnable, so the guess-like adapter exists before
        // the first getGuessLike result can arrive.
        initListener();
    }

    private void getHomeAll() {
        homeAllPresenter.getHomeAll(userInfo.getToken());
    }

    private void getYouLike() {
        // The page index is sent as a string with a fixed page size of "10".
        guessLikePresenter.getGuessLike(userInfo.getToken(), "" + position, "10");
    }

    private void initListener() {
        // 猜你喜欢

        youlike_recyclerView.setLayoutManager(new GridLayoutManager(getActivity(), 2) {
            // Vertical scrolling is switched off so the grid does not scroll by itself inside the
            // refreshable page.
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        });

        homeYouLikeAdapter = new HomeYouLikeAdapter(listLiskBean);
        youlike_recyclerView.setAdapter(homeYouLikeAdapter);
        homeYouLikeAdapter.setOnItemChildClickListener(this);

        smartRefreshLayout.setRefreshHeader(new ClassicsHeader(getActivity()));
        smartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                if (userInfo == null) {
                    refreshlayout.finishRefresh();
                    return;
                }
                // The list is cleared before the page resets to 0, so the fresh first page
                // replaces old items instead of being appended after them.
                listLiskBean.clear();
                position = 0;
                getHomeAll();
                getYouLike();
                // The header closes after one second whether or not the requests have answered.
                refreshlayout.finishRefresh(1000);
            }
        });

        smartRefreshLayout.setOnLoadmoreListener(new OnLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshlayout) {
                // The index is raised before the request; if that page comes back empty,
                // getGuessLike lowers it again, so the next load-more asks for the same page. For
                // example, 2 becomes 3, an empty result returns it to 2, and the next pull asks
                // for 3 again.
                position++;
                getYouLike();
                refreshlayout.finishLoadmore(1000);
            }
        });
    }

    @Override
    public void onClick(View v) {
        // Handles the title-bar buttons: the scan case starts the scanner for a result with mode
        // 768, and the right-hand buttons open web pages.
        switch (v.getId()) {
            case R.id.title_btn_leftimg:
                Intent intent = new Intent(getActivity(), CommonScanActivity.class);
                intent.putExtra("ScanMode", 768);
                startActivityForResult(intent, RESULT_SCAN);
                break;

            case R.id.title_btn_right1:
                startActivity(new Intent()
                        .setClassName("com.priteria.priteria", Constant.INTENT_WEBPAGEMODULE)
                        .putExtra("startUrl", Constant.INTENT_SEARCH));
                break;

            case R.id.title_btn_right2:
                // A click may arrive before the delayed fetch in initData, so the user info is
                // loaded here if it is still null.
                if (userInfo == null) {
                    userInfo = WebPageModule.getUserInfo();
                }
                // An id of "1" or "0" is treated as not signed in and opens the login page; any
                // other id opens the shopping page with jumpType "goods".
                if ("1".equals(userInfo.getId()) | "0".equals(userInfo.getId())) {
                    startActivity(new Intent()
                            .setClassName("com.priteria.priteria", Constant.INTENT_WEBPAGEMODULE)
                            .putExtra("startUrl", Constant.INTENT_LOGIN));
                } else {
                    startActivity(new Intent()
                            .setClassName("com.priteria.priteria", Constant.INTENT_WEBPAGEMODULE)
                            .putExtra("startUrl", Constant.INTENT_SHOPPING_BODY)
                            .putExtra("jumpType", "goods"));
                }
                break;
        }
    }

    @OnClick({R.id.home_toptab_presale, R.id.home_toptab_designer, R.id.home_toptab_player, R.id.home_toptab_haitao, R.id.tv_fashion, R.id.home_fashionarea_left_ll, R.id.home_fashionarea_right_ll, R.id.home_click_8, R.id.home_click_9, R.id.home_click_10})
    public void onViewClicked(View view) {
        // The four top tabs open their activities; tv_fashion posts a ChangeFramEvent(3, true) for
        // another subscriber; the two arrow areas move the card pager.
        switch (view.getId()) {
            case R.id.home_toptab_presale:
                startActivity(new Intent(getActivity(), PresaleActivity.class));
                break;
            case R.id.home_toptab_designer:
                startActivity(new Intent(getActivity(), DesignerActivity.class));
                break;
            case R.id.home_toptab_player:
                startActivity(new Intent(getActivity(), LiveListActivity.class));
                break;
            case R.id.home_toptab_haitao:
                startActivity(new Intent(getActivity(), HaitaoNewActivity.class));
                break;
            case R.id.tv_fashion:
                EventBus.getDefault().post(new ChangeFramEvent(3, true));
                break;
            case R.id.home_fashionarea_left_ll:
                fashionSCrollBtn("left");
                break;
            case R.id.home_fashionarea_right_ll:
                fashionSCrollBtn("right");
                break;
        }
    }

    /**
     * The image list is built in the same order as listBean, so the click position the banner
     * reports indexes the matching BannerBean.
     */
    private void banner(final List<BannerBean> listBean) {
        List<String> list = new ArrayList<>();
        for (int i = 0; i < listBean.size(); i++) {
            list.add(listBean.get(i).getImage());
        }
        homeBanner.setImages(list)
                .setImageLoader(new GlideImageLoader())
                .start();
        homeBanner.setOnBannerListener(new OnBannerListener() {
            @Override
            public void OnBannerClick(int position) {
                // Type "1" opens the web goods page, "2" opens the native fashion detail with the
                // current user id, and "3" opens the web fashion info page; any other type does
                // nothing.
                switch (listBean.get(position).getType()) {
                    case "1":
                        startActivity(new Intent()
                                .setClassName("com.priteria.priteria", Constant.INTENT_WEBPAGEMODULE)
                                .putExtra("startUrl", Constant.INTENT_GOODS_INDEX)
                                .putExtra("id", listBean.get(position).getThirdId()));
                        break;
                    case "2":
                        startActivity(new Intent(getActivity(), FashionDetailActivity.class)
                                .putExtra("id", listBean.get(position).getThirdId())
                                .putExtra("thirdId", userInfo.getId()));

                        break;
                    case "3":
                        startActivity(new Intent()
                                .setClassName("com.priteria.priteria", Constant.INTENT_WEBPAGEMODULE)
                                .putExtra("startUrl", Constant.INTENT_FASHION_INFO)
                                .putExtra("id", listBean.get(position).getThirdId()));
                        break;
                    default:
                        break;
                }
            }
        });
    }

    /**
     * Rebuilt on every home payload from a fresh copy. It needs at least two articles, because the
     * initial title and subtitle are read from index 1.
     */
    private void initCardViewPager(List<ZoneArticleAll> list) {
        listArticleAll = new ArrayList<>();
        listArticleAll.addAll(list);

        tv_fashion_title.setText(listArticleAll.get(1).getTitle());
        tv_fashion_name.setText(listArticleAll.get(1).getSecondarytitle());

        zoneArticleAdapter = new ViewPagerCardAdapter(getActivity(), listArticleAll, this);
        mViewCard.setAdapter(zoneArticleAdapter);
        // Restores the last card shown, so a refresh keeps the user on the same card.
        mViewCard.setCurrentItem(positionFashion);
        // Keeping two pages alive on each side, with child clipping off, lets neighbouring cards
        // stay drawn beside the current one for CardTransformer.
        mViewCard.setOffscreenPageLimit(2);
        mViewCard.setPageMargin(10);
        mViewCard.setClipChildren(false);
        mViewCard.setPageTransformer(false, new CardTransformer());
        mViewCard.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Keeps positionFashion in step with swipes, so the arrow buttons continue from
                // the card the user swiped to.
                positionFashion = position;
                tv_fashion_title.setText(listArticleAll.get(position).getTitle());
                tv_fashion_name.setText(listArticleAll.get(position).getSecondarytitle());
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    /**
     * Steps positionFashion one card left or right, stopping at 0 and at 4. For example, at 4 a
     * right click leaves it at 4 and reselects the same card.
     */
    private void fashionSCrollBtn(String type) {
        switch (type) {
            case "left":
                if (positionFashion != 0) {
                    positionFashion--;
                }
                break;
            case "right":
                if (positionFashion != 4) {
                    positionFashion++;
                }
                break;
        }
        mViewCard.setCurrentItem(positionFashion);
    }

    /**
     * Three fixed child pages go through the child fragment manager. An offscreen limit of 2 keeps
     * all three alive while swiping, and the indicator is bound to this pager.
     */
    private void initNewShelves() {
        fragments.add(new NewShelvesFragment1());
        fragments.add(new NewShelvesFragment2());
        fragments.add(new NewShelvesFragment3());
        mNewshelves.setOffscreenPageLimit(2);
        mNewshelves.setAdapter(new FragmentPagerAdapter(getChildFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                return fragments.get(position);
            }

            @Override
            public int getCount() {
                return fragments.size();
            }

            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {
                super.destroyItem(container, position, object);
            }
        });
        mNewshelves.setCurrentItem(0);
        indicator.setUpWidthViewPager(mNewshelves);
    }

    /**
     * A new adapter is made on each home payload because getHomeAll replaces the clientGoodsList
     * reference rather than refilling it.
     */
    private void initRecommend() {
        recommend_recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        });
        recommendAdapter = new HomeRecommendAdapter(clientGoodsList, 0);
        recommend_recyclerView.setAdapter(recommendAdapter);
        recommendAdapter.setOnItemClickListener(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Balances the registration made in initData.
        EventBus.getDefault().unregister(this);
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
        LogUtils.d("getNewShelves", zoneArticle.toString());
    }

    @Override
    public void getHomeAll(HomeResultNewBean homeResultBean) {
        dataBean = homeResultBean.getData();
        //推荐商品
        clientGoodsList = dataBean.getRecommendGoods();
        //街区达人时尚文章
        zoneArticleList = dataBean.getZoneArticles();
        //轮播图
        banner(dataBean.getBannerList());

        initRecommend();
        initCardViewPager(zoneArticleList);
    }

    @Override
    public void getGuessLike(GuessLikeResultBean guessLikeResultBean) {
        if (guessLikeResultBean.isSuccess()) {
            if (guessLikeResultBean.getData() == null || guessLikeResultBean.getData().size() == 0) {
                position--;
                ToastUtils.shortToast(getActivity(), "没有更多页了！");
            } else {
                List<GuessLikeResultBean.DataBean> list = guessLikeResultBean.getData();
                listLiskBean.addAll(list);
                homeYouLikeAdapter.setNewData(listLiskBean);
            }
        }
    }

    @Override
    public void oClick(int position) {
        startActivity(new Intent()
                .setClassName("com.priteria.priteria", Constant.INTENT_WEBPAGEMODULE)
                .putExtra("startUrl", "file:///android_asset/widget/html/fashionarea/fashionInfo.html")
                .putExtra("id", zoneArticleList.get(position).getId()));
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        startActivity(new Intent(getActivity(), ClientGoodsActivity.class)
                .putExtra("id", clientGoodsList.get(position).getId()));
    }

    //猜你喜欢

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        // Only ll_youlike child clicks are handled; they open the web goods page for the item at
        // that position in listLiskBean.
        switch (view.getId()) {
            case R.id.ll_youlike:
                startActivity(new Intent()
                        .setClassName("com.priteria.priteria", Constant.INTENT_WEBPAGEMODULE)
                        .putExtra("startUrl", Constant.INTENT_GOODS_INDEX)
                        .putExtra("id", listLiskBean.get(position).getId()));
                break;
        }
    }

    //点击心心的接口调用
    @Override
    public void addFavorite(CommonReultBean commonReultBean) {

    }

    /**
     * Makes tv_top focusable and requests focus on it, so a scrolling ancestor that follows focus
     * brings the top of the page back into view.
     */
    public void toTop() {
        tv_top.setFocusable(true);//这里设true
        tv_top.setFocusableInTouchMode(true);//同
        tv_top.requestFocus();
        tv_top.requestFocusFromTouch();
    }
}
