/*
 * Shows a two-column, paged grid of goods for a category passed in by the caller. A tab strip
 * sorts the grid and a brand/price popup narrows it. Each tab tap, filter confirm, pull-to-refresh
 * or load-more first updates the shared query fields (position, sort, price bounds, type, sex,
 * minor) and then calls getDetailList. The presenter answers through getGetDetail, which appends
 * to listGoods, the list the adapter shows. Brand data for the popup arrives separately through
 * getFilterBrand. initData creates the presenters, adapter and popup helper that every click and
 * refresh path then dereferences.
 */
package com.priteria.meneotime.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.priteria.baseim.model.UserInfo;
import com.priteria.meneotime.Constant;
import com.priteria.meneotime.R;
import com.priteria.meneotime.WebPageModule;
import com.priteria.meneotime.entity.FilterBrandBean;
import com.priteria.meneotime.entity.GetGoodsResultBean;
import com.priteria.meneotime.mvp.moudle.clafication.ClaficationContract;
import com.priteria.meneotime.mvp.moudle.clafication.ClaficationDetailPresenter;
import com.priteria.meneotime.mvp.moudle.common.CommonContract;
import com.priteria.meneotime.mvp.moudle.common.FilterBrandPresenter;
import com.priteria.meneotime.ui.adapter.ClaficationThirdAdapter;
import com.priteria.meneotime.ui.base.BaseActivity;
import com.priteria.meneotime.ui.fragment.ClaficationThirdLooperFragment;
import com.priteria.meneotime.utils.BrandFilterPopUtils;
import com.priteria.meneotime.utils.StringUtils;
import com.priteria.meneotime.utils.ToastUtils;
import com.priteria.meneotime.utils.basequickutils.BaseQuickAdapter;
import com.priteria.meneotime.view.StatusBarCompat;
import com.priteria.meneotime.view.StatusBarUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadmoreListener;
import com.pelmelin.model.UserLogin;

import java.util.ArrayList;
import java.util.List;

public class ClaficationThirdActivity extends BaseActivity implements View.OnClickListener
        , BaseQuickAdapter.OnItemClickListener, CommonContract.IFilterBrandView, ClaficationContract.IGetDetailView, OnRefreshLoadmoreListener {
    @BindView(R.id.recycler)
    RecyclerView recyclerView;
    @BindView(R.id.smartrefresh)
    SmartRefreshLayout smartRefreshLayout;
    @BindView(R.id.tv_filter_popwindow)
    TextView tv_filterPop;
    @BindView(R.id.ll_tab)
    LinearLayout ll_tab;
    @BindView(R.id.iv_shopgoods_price)
    ImageView iv_price;
    @BindView(R.id.tv_comprehensive_text)
    View lineComprehjensiveView;
    @BindView(R.id.tv_newgoods_text)
    View lineNewGoodsView;
    @BindView(R.id.tv_salenum_text)
    View lineSalenumView;
    @BindView(R.id.tv_filter_popwindow_text)
    View lineFilterPopupwindowView;
    @BindView(R.id.ll_nulldata)
    LinearLayout ll_null;
    /**
     * Category from the caller's "category" extra, sent as a string with each query and put into
     * the looper fragments' arguments.
     */
    private int category;
    /**
     * Starts as the caller's "id" extra in string form. A confirmed filter with a non-empty list
     * replaces it with a comma-joined list, and no later step restores the original.
     */
    private String minor;
    private int id;
    BrandFilterPopUtils brandFilterPopUtils;
    FilterBrandPresenter filterBrandPresenter;
    ClaficationDetailPresenter claficationDetailPresenter;
    private ClaficationThirdAdapter claficationThirdAdapter;
    /**
     * Holds every page loaded since the last reset. The adapter is built on this same list and
     * later handed it again, so clearing it empties the grid once the adapter is notified.
     */
    List<GetGoodsResultBean.DataBean> listGoods = new ArrayList<>();
    private UserInfo userInfo;
    /**
     * Zero-based page index sent with each request. Sort, filter and refresh reset it to 0, and
     * load-more increments it.
     */
    private int position = 0;
    /**
     * "2" matches the newest tab, whose indicator initData shows first. The other tabs set "3",
     * "1" or "0".
     */
    private String sort = "2";
    private String brandId;//品牌id
    private String startPrice = "";//价格筛选起始价格
    private String endPrice = "";//价格筛选结束价格
    private String type = "";//产品分类
    /**
     * Starts false, so the first price tap sends "0", the next "1", and so on alternately.
     */
    boolean isUpPrice;
    private int sex;//性别
    /**
     * Set on filter confirm and cleared by the next empty reply, so that reply still redraws the
     * adapter over the list the confirm emptied.
     */
    private boolean isFillter;

    @Override
    protected int getLayout() {
        return R.layout.fr_classification_third;
    }

    @Override
    public void initView() {
        //设置状态栏黑色字体。
        StatusBarCompat.translucentStatusBar(this);
        StatusBarUtils.StatusBarLightMode(this, StatusBarUtils.StatusBarLightMode(this));
        initHeaderWidget();
        setTitleVisible(0);
        setMiddleTitle(getIntent().getStringExtra("title"));
        setLeftIMGbitmap(R.drawable.bitmap_icon_back);
        setLeftIMGListener(this);
        setRightIMGbitmap1(R.mipmap.icon_search);
        setRightIMGbitmap2(R.mipmap.icon_shoppingbag);
        setRightIMGListener1(this);
        setRightIMGListener2(this);
    }

    @Override
    public void initData() {
        smartRefreshLayout.setOnRefreshLoadmoreListener(this);
        // Hides every indicator and shows the newest one, to match the default sort "2".
        clearLineState();
        lineNewGoodsView.setVisibility(View.VISIBLE);
        //获取上一级界面传递过来的信息
        category = getIntent().getIntExtra("category", 0);
        minor = getIntent().getIntExtra("id", 0) + "";
        userInfo = WebPageModule.getUserInfo();
        claficationDetailPresenter = new ClaficationDetailPresenter(this, this, true);
        // Goods are requested only when the stored user has a non-empty id. The brand list below
        // is requested either way.
        if (!StringUtils.isEmpty(userInfo.getId())) {
            getDetailList();
        }
        recyclerView.setLayoutManager(new GridLayoutManager(this, 2));
        claficationThirdAdapter = new ClaficationThirdAdapter(listGoods);
        recyclerView.setAdapter(claficationThirdAdapter);
        claficationThirdAdapter.setOnItemClickListener(this);
        brandFilterPopUtils = new BrandFilterPopUtils(this, true);
        filterBrandPresenter = new FilterBrandPresenter(this, this);
        filterBrandPresenter.getFilterBrand(userInfo.getToken());
    }

    /**
     * Sends the current query with position as the page index and a fixed page size of "10". The
     * reply comes back through getGetDetail.
     */
    private void getDetailList() {
        //获取列表商品
        claficationDetailPresenter.getGetDetail(userInfo.getToken(), "" + position, "10", sort, startPrice, endPrice, type, category + "", brandId, minor, sex);
    }

    void clearLineState() {
        lineComprehjensiveView.setVisibility(View.INVISIBLE);
        lineNewGoodsView.setVisibility(View.INVISIBLE);
        lineSalenumView.setVisibility(View.INVISIBLE);
        lineFilterPopupwindowView.setVisibility(View.INVISIBLE);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.title_btn_leftimg://返回键
                finish();
                break;
            case R.id.title_btn_right1:
                startActivity(new Intent(this, TabSearchCommonActivity.class).putExtra("moudleType", TabSearchCommonActivity.MOUDLE_TYPE_ALL));
                break;
            case R.id.title_btn_right2:
                // The shopping bag needs a logged-in user, otherwise the login screen opens
                // instead.
                if (StringUtils.isUserLogin()) {
                    startActivity(new Intent(this, ShopBagActivity.class));
                } else {
                    UserLogin.startUserLogin(this);
                }
                break;
            case R.id.btn_brandfilter_yes:
                isFillter = true;
                String startPriceStr = brandFilterPopUtils.getStartPrice();
                String endPriceStr = brandFilterPopUtils.getEndPrice();
                // An empty start keeps only the end price, which may itself be empty, so both
                // being empty ends here with two empty strings.
                // A bound that is not a number (a lone ".") leaves both as entered.
                if (StringUtils.isEmpty(startPriceStr)) {
                    startPrice = "";
                    endPrice = brandFilterPopUtils.getEndPrice();
                } else if (StringUtils.isEmpty(endPriceStr)) {
                    startPrice = brandFilterPopUtils.getStartPrice();
                    endPrice = "";
                } else if (StringUtils.isEmpty(startPriceStr) && StringUtils.isEmpty(endPriceStr)) {
                    endPrice = "";
                    startPrice = "";
                } else if (brandFilterPopUtils.isPriceReversed()) {
                    startPrice = endPriceStr;
                    endPrice = startPriceStr;
                } else {
                    startPrice = brandFilterPopUtils.getStartPrice();
                    endPrice = brandFilterPopUtils.getEndPrice();
                }
                // Type and sex are always taken from the popup. minor changes only for a non-empty
                // list, so an empty selection keeps the previous value.
                type = brandFilterPopUtils.getCategoryType();
                sex = brandFilterPopUtils.getSexCheck();
                if (brandFilterPopUtils.getMinoeList() != null && brandFilterPopUtils.getMinoeList().size() > 0) {
                    minor = StringUtils.toListComma(brandFilterPopUtils.getMinoeList());
                }
                // Restarts at page 0 with an emptied list. The adapter is not notified here;
                // getGetDetail redraws it when the reply arrives.
                position = 0;
                listGoods.clear();
                getDetailList();
                brandFilterPopUtils.dismissPop();
                break;
        }

    }


    /**
     * Bound by ButterKnife to the four tab views. Every tap first hides all indicators and then
     * shows only the tapped tab's one.
     */
    @OnClick({R.id.tv_filter_popwindow, R.id.tv_newgoods, R.id.tv_sort_salenum, R.id.ll_presalegoods_price})
    public void onViewClicked(View view) {
        clearLineState();
        switch (view.getId()) {
            case R.id.tv_newgoods://最新
                lineNewGoodsView.setVisibility(View.VISIBLE);
                FilterCondition("2");
                break;
            case R.id.tv_sort_salenum://销量
                lineComprehjensiveView.setVisibility(View.VISIBLE);
                FilterCondition("3");
                break;
            case R.id.ll_presalegoods_price://价格
                lineSalenumView.setVisibility(View.VISIBLE);
                // Centres the pivot so the arrow turns in place: 180 points it one way, 360
                // restores the start position.
                iv_price.setPivotX(iv_price.getWidth() / 2);
                iv_price.setPivotY(iv_price.getHeight() / 2);
                if (isUpPrice) {
                    iv_price.setRotation(360);
                    FilterCondition("1");
                    isUpPrice = false;
                } else {
                    iv_price.setRotation(180);
                    FilterCondition("0");
                    isUpPrice = true;
                }
                break;
            case R.id.tv_filter_popwindow://筛选
                lineFilterPopupwindowView.setVisibility(View.VISIBLE);
                // listFilterBean stays empty until getFilterBrand has answered, so an early tap
                // shows the popup with no brands.
                brandFilterPopUtils.showPopupWindow(tv_filterPop, this, listFilterBean);
                break;
        }

    }

    /**
     * Starts the list over for a new sort: page 0, grid emptied at once and price bounds dropped.
     * Type, sex, minor and brandId from an earlier filter are kept.
     */
    private void FilterCondition(String sSort) {
        position = 0;
        listGoods.clear();
        claficationThirdAdapter.notifyDataSetChanged();
        startPrice = "";
        endPrice = "";
        sort = sSort;
        getDetailList();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    /**
     * Ends any running refresh or load-more animation first. On success it either appends the page
     * or handles an empty reply. A reply with isSuccess false changes nothing else.
     */
    @Override
    public void getGetDetail(GetGoodsResultBean getGoodsResultBean) {
        if (smartRefreshLayout.isRefreshing()) {
            //刷新请求完成后，收起头部
            smartRefreshLayout.finishRefresh();
        }
        if (smartRefreshLayout.isLoading()) {
            smartRefreshLayout.finishLoadmore();
        }
        if (getGoodsResultBean.isSuccess()) {
            if (getGoodsResultBean.getData() == null || getGoodsResultBean.getData().size() == 0) {
                if (isFillter) {
                    isFillter = false;
                    claficationThirdAdapter.notifyDataSetChanged();
                }
                // An empty first page swaps the list for the no-data view. An empty later page
                // undoes the load-more step: with pages 0 and 1 loaded, load-more asks for 2, gets
                // nothing, and position falls back to 1, so the next load-more asks for 2 again.
                if (position == 0) {
                    ll_null.setVisibility(View.VISIBLE);
                    smartRefreshLayout.setVisibility(View.GONE);
                } else {
                    position--;
                    ToastUtils.shortToast(this, "没有更多页了！");
                }
            } else {
                // Any non-empty page brings the list back in place of the no-data view.
                ll_null.setVisibility(View.GONE);
                smartRefreshLayout.setVisibility(View.VISIBLE);
                List<GetGoodsResultBean.DataBean> list = getGoodsResultBean.getData();
                listGoods.addAll(list);
                // setNewData receives listGoods itself, which after addAll already holds every
                // page so far.
                claficationThirdAdapter.setNewData(listGoods);
            }
        }
    }

    List<FilterBrandBean.DataBean> listFilterBean = new ArrayList<>();

    @Override
    public void getFilterBrand(FilterBrandBean filterBrandBean) {
        // Replaces the brand data that the filter popup uses the next time it opens.
        listFilterBean = filterBrandBean.getData();
    }

    @Override
    public void showFailedError(String errorInfo) {

    }

    private void initFragment() {
        initFragment();
        new FragmentPagerAdapter(getSupportFragmentManager()) {
            @Override
            public ClaficationThirdLooperFragment getItem(int position) {
                // Each page gets a new fragment whose argument bundle carries the user, page
                // index, category and id.
                ClaficationThirdLooperFragment fragment = new ClaficationThirdLooperFragment();
                Bundle bundle = new Bundle();
                bundle.putSerializable("userInfo", userInfo);
                bundle.putInt("position", position);
                bundle.putInt("category", category);
                bundle.putInt("id", id);
                fragment.setArguments(bundle);
                return fragment;
            }

            @Override
            public int getCount() {
                return 0;
            }

            @Override
            public CharSequence getPageTitle(int position) {
                return "";
            }
        };
    }

    @Override
    public void onLoadmore(RefreshLayout refreshLayout) {
        // Asks for the next page. A non-empty reply is appended, and an empty one rolls position
        // back in getGetDetail.
        position++;
        getDetailList();
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // Pull-to-refresh keeps the sort and filter and reloads from page 0. The emptied list is
        // redrawn only when the reply arrives.
        position = 0;
        listGoods.clear();
        getDetailList();
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        if (listGoods.get(position).getType() == 6) {//预售
            startActivity(new Intent().setClassName(Constant.INTENT_PACKGAGENAME, Constant.INTENT_WEBPAGEMODULE)
                    .putExtra("startUrl", Constant.INTENT_GOODS_ADVANCE)
                    .putExtra("id", listGoods.get(position).getId()));
        } else {//普通商品
            startActivity(new Intent().setClassName(Constant.INTENT_PACKGAGENAME, Constant.INTENT_WEBPAGEMODULE)
                    .putExtra("startUrl", Constant.INTENT_GOODS_INDEX)
                    .putExtra("id", listGoods.get(position).getId()));
        }
    }
}
