/*
 * Shows a paged two-column grid of goods and lets the user re-query it by sort tab, price range,
 * category type, sex and brand selection. Every query goes through getDetailList, which sends the
 * current field values to DiscountPresenter. Results come back through getGetDetail, which appends
 * them to listGoods, the list the adapter displays. Sorting, pull-to-refresh and filter
 * confirmation each reset the page index to zero and clear listGoods before fetching, while
 * load-more only advances the index. The page index is stepped back when a fetch fails or a later
 * page comes back empty, so the next load-more asks for the same page again.
 */
package com.priteria.meneotime.ui.activity;

import android.content.Intent;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.priteria.baseim.model.UserInfo;
import com.priteria.meneotime.R;
import com.priteria.meneotime.WebPageModule;
import com.priteria.meneotime.entity.FilterBrandBean;
import com.priteria.meneotime.entity.GetGoodsResultBean;
import com.priteria.meneotime.mvp.moudle.activity.ActivityContract;
import com.priteria.meneotime.mvp.moudle.activity.DiscountPresenter;
import com.priteria.meneotime.mvp.moudle.common.CommonContract;
import com.priteria.meneotime.mvp.moudle.common.FilterDiscountPresenter;
import com.priteria.meneotime.ui.adapter.ClaficationGoodsAdapter;
import com.priteria.meneotime.ui.base.BaseActivity;
import com.priteria.meneotime.utils.BrandFilterPopUtils;
import com.priteria.meneotime.utils.StringUtils;
import com.priteria.meneotime.utils.ToastUtils;
import com.priteria.meneotime.utils.basequickutils.BaseQuickAdapter;
import com.priteria.meneotime.view.StatusBarCompat;
import com.priteria.meneotime.view.StatusBarUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.pelmelin.model.UserLogin;

import java.util.ArrayList;
import java.util.List;

public class DiscountListActivity extends BaseActivity implements View.OnClickListener, ActivityContract.IGetDetailView, BaseQuickAdapter.OnItemChildClickListener, CommonContract.IFilterDiscountView {
    @BindView(R.id.recycler_clasifation)
    RecyclerView recyclerView;
    @BindView(R.id.fashion_clafication)
    SmartRefreshLayout smartRefreshLayout;
    @BindView(R.id.tv_filter_popwindow)
    TextView tv_filterPop;
    @BindView(R.id.ll_tab)
    LinearLayout ll_tab;
    @BindView(R.id.iv_shopgoods_price)
    ImageView iv_price;
    @BindView(R.id.iv_discount)
    ImageView iv_discount;
    @BindView(R.id.tv_discount_text)
    View lineDiscountView;
    @BindView(R.id.tv_newgoods_text)
    View lineNewGoodsView;
    @BindView(R.id.tv_salenum_text)
    View lineSalenumView;
    @BindView(R.id.tv_filter_popwindow_text)
    View lineFilterPopupwindowView;
    @BindView(R.id.ll_nulldata)
    LinearLayout ll_null;
    /**
     * Backing list shared with claficationGoodsAdapter; pages are appended here, and it is cleared
     * before any query that starts again from page zero.
     */
    List<GetGoodsResultBean.DataBean> listGoods = new ArrayList<>();
    FilterDiscountPresenter filterDiscountPresenter;
    ClaficationGoodsAdapter claficationGoodsAdapter;
    /**
     * Direction toggles for the price and discount tabs; both start false, so the first tap on
     * either sends the "0" or "10" sort code.
     */
    boolean isUpPrice, isUpDiscount;
    BrandFilterPopUtils brandFilterPopUtils;
    DiscountPresenter discountPresenter;
    private UserInfo userInfo;
    /**
     * Zero-based page index sent as the first paging argument of each fetch; load-more increments
     * it, and failed or empty later pages undo the increment.
     */
    private int position = 0;
    private String startPrice = "";
    private String endPrice = "";
    /**
     * Current sort code; "2" is the new-goods tab, which initData highlights as the starting tab,
     * so the first fetch and the highlighted tab agree.
     */
    private String sort = "2";
    private String type = "";
    List<FilterBrandBean.DataBean> listFilterBean = new ArrayList<>();
    private int sex;
    /**
     * Set only when fromType is 2 (brandId) or 1 (category); otherwise they stay null and are
     * passed to the presenter as null.
     */
    private String brandId;
    private String category;
    private int fromType;
    private String minor;
    /**
     * Set when the filter popup is confirmed and cleared by the first empty result afterwards, so
     * that empty result still redraws the grid emptied by listGoods.clear().
     */
    private boolean isFillter;

    @Override
    protected int getLayout() {
        return R.layout.activity_discount;
    }

    @Override
    public void initView() {

        StatusBarCompat.translucentStatusBar(this);
        StatusBarUtils.StatusBarLightMode(this, StatusBarUtils.StatusBarLightMode(this));

        initHeaderWidget();
        setTitleVisible(0);

        // The intent title is replaced in initData when fromType is 1 or 2.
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

        clearLineState();
        lineNewGoodsView.setVisibility(View.VISIBLE);
        discountPresenter = new DiscountPresenter(this, this,true);
        userInfo = WebPageModule.getUserInfo();

        // Both ids arrive as ints and are stored as strings, so a missing extra becomes "0" rather
        // than null.
        fromType = getIntent().getIntExtra("fromType", 0);
        if (fromType == 1) {
            setMiddleTitle(getString(R.string.tab_classfication));
            category = "" + getIntent().getIntExtra("category", 0);
        } else if (fromType == 2) {
            setMiddleTitle(getString(R.string.tab_brand));
            brandId = "" + getIntent().getIntExtra("brandId", 0);

        }

        // The first page is fetched only when the user info has a non-empty id; otherwise the grid
        // stays empty until a tab, refresh or filter triggers a fetch.
        if (!StringUtils.isEmpty(userInfo.getId())) {
            getDetailList();
        }

        recyclerView.setLayoutManager(new GridLayoutManager(this, 2));
        claficationGoodsAdapter = new ClaficationGoodsAdapter(listGoods);
        recyclerView.setAdapter(claficationGoodsAdapter);
        claficationGoodsAdapter.setOnItemChildClickListener(this);
        brandFilterPopUtils = new BrandFilterPopUtils(this, false);
        filterDiscountPresenter = new FilterDiscountPresenter(this, this);
        // Filter options arrive in getFilterDiscount and are read only when the filter popup
        // opens.
        filterDiscountPresenter.getFilterDiscount(userInfo.getToken());//获取筛选条件数据
        initListener();

    }

    /**
     * Reads the fields at call time, so callers must reset or set page index, sort and filters
     * before calling; "10" is passed as a fixed second paging argument.
     */
    private void getDetailList() {

        discountPresenter.getGetDetail(userInfo.getToken(), position + "", "10", sort,
                startPrice, endPrice, type, category, brandId, minor, sex);

    }

    private void initListener() {

        //设置 Header 为经典风格
        smartRefreshLayout.setRefreshHeader(new ClassicsHeader(this));
        // Pull-to-refresh drops the price, type, minor and sex filters and restarts at page zero,
        // but keeps the sort code, category and brandId, so the active tab still applies.
        smartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                listGoods.clear();
                startPrice = "";
                endPrice = "";
                position = 0;
                sex = 0;
                type = "";
                minor = "";
                getDetailList();
                // The refresh indicator closes after a fixed 1000 ms delay, not when the result
                // arrives.
                refreshlayout.finishRefresh(1000);
            }
        });
        smartRefreshLayout.setOnLoadmoreListener(new OnLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshlayout) {
                // Advances before fetching; an empty or failed page steps it back, e.g. position 3
                // becomes 4 and returns to 3 when page 4 is empty.
                position++;
                getDetailList();

                refreshlayout.finishLoadmore();
            }
        });

    }

    @Override
    public void onClick(View v) {

        switch (v.getId()) {
            case R.id.title_btn_leftimg:
                finish();
                break;
            case R.id.title_btn_right1:
                startActivity(new Intent(this, TabSearchCommonActivity.class).putExtra("moudleType", TabSearchCommonActivity.MOUDLE_TYPE_BRAND).putExtra("brandId", brandId));
                break;
            case R.id.title_btn_right2:

                if (StringUtils.isUserLogin()) {
                    Intent intent = new Intent(DiscountListActivity.this, ShopBagActivity.class);
                    startActivity(intent);
                } else {
                    UserLogin.startUserLogin(this);
                }
                break;
            // Confirm button inside the filter popup; its click reaches this method because
            // showPopupWindow is given this activity as listener.
            case R.id.btn_brandfilter_yes:

                isFillter = true;

                // With only one bound entered, that bound is kept and the other cleared; with
                // both, they are swapped when isPriceReversed is true, e.g. start "500" and end
                // "100" become startPrice "100" and endPrice "500".
                String startPriceStr = brandFilterPopUtils.getStartPrice();
                String endPriceStr = brandFilterPopUtils.getEndPrice();
                //防止最大最小值传错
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
                } else {
                    if (brandFilterPopUtils.isPriceReversed()) {
                        startPrice = endPriceStr;
                        endPrice = startPriceStr;
                    } else {
                        startPrice = brandFilterPopUtils.getStartPrice();
                        endPrice = brandFilterPopUtils.getEndPrice();
                    }
                }

                // Unlike the price bounds, type and sex are copied from the popup without checks.
                type = brandFilterPopUtils.getCategoryType();
                sex = brandFilterPopUtils.getSexCheck();
                // minor holds the selected brands. An empty selection clears it.
                if (brandFilterPopUtils.getMinoeList() != null && brandFilterPopUtils.getMinoeList().size() > 0) {
                    // Several selections become one string through StringUtils.toListComma.
                    minor = StringUtils.toListComma(brandFilterPopUtils.getMinoeList());
                } else {
                    minor = "";
                }

                // A confirmed filter restarts at page zero and keeps the current sort code.
                position = 0;
                listGoods.clear();

                getDetailList();
                brandFilterPopUtils.dismissPop();
                break;
        }

    }

    /**
     * Hides all four tab underlines; callers then show the one for the active tab, so exactly one
     * is visible.
     */
    void clearLineState() {
        lineDiscountView.setVisibility(View.INVISIBLE);
        lineNewGoodsView.setVisibility(View.INVISIBLE);
        lineSalenumView.setVisibility(View.INVISIBLE);
        lineFilterPopupwindowView.setVisibility(View.INVISIBLE);
    }

    /**
     * Each sort tab resets paging and price bounds through FilterCondition; the filter tab only
     * opens the popup and fetches nothing until its confirm button is pressed.
     */
    @OnClick({R.id.tv_newgoods, R.id.ll_presalegoods_price, R.id.tv_filter_popwindow, R.id.ll_discount})
    public void onViewClicked(View view) {
        clearLineState();

        switch (view.getId()) {

            case R.id.tv_newgoods:
                lineNewGoodsView.setVisibility(View.VISIBLE);
                FilterCondition("2");
                break;
            case R.id.ll_presalegoods_price:
                lineSalenumView.setVisibility(View.VISIBLE);
                // Centers the pivot so the arrow flips in place; 180 marks the state after sending
                // "0", and 360 (the same as 0) after sending "1".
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
            case R.id.tv_filter_popwindow:
                lineFilterPopupwindowView.setVisibility(View.VISIBLE);
                brandFilterPopUtils.showPopupWindow(tv_filterPop, this, listFilterBean);
                break;
            case R.id.ll_discount:
                lineDiscountView.setVisibility(View.VISIBLE);
                iv_discount.setPivotX(iv_discount.getWidth() / 2);
                iv_discount.setPivotY(iv_discount.getHeight() / 2);

                // Same toggle for discount: the first tap sends "10" and turns the arrow, the next
                // sends "11" and turns it back.
                if (isUpDiscount) {
                    iv_discount.setRotation(360);
                    FilterCondition("11");
                    isUpDiscount = false;
                } else {
                    iv_discount.setRotation(180);
                    FilterCondition("10");
                    isUpDiscount = true;
                }

                break;
        }

    }

    /**
     * Starts a new query for the given sort code from page zero with cleared price bounds; type,
     * sex and minor from an earlier filter stay in effect.
     */
    private void FilterCondition(String sSort) {
        position = 0;
        listGoods.clear();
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
     * Undoes a load-more increment when the request fails; page zero stays at zero.
     */
    @Override
    public void showFailedError(String errorInfo) {
        if (position > 0) {
            position = position - 1;
        }
    }

    @Override
    public void getGetDetail(GetGoodsResultBean getGoodsResultBean) {
        if (getGoodsResultBean.isSuccess()) {
            // A successful empty result means no goods at all on page zero, or no further pages on
            // a later page.
            if (getGoodsResultBean.getData() == null || getGoodsResultBean.getData().size() == 0) {
                    // listGoods was cleared before the filtered fetch, so the grid must be told to
                    // redraw even though nothing was added.
                    if(isFillter){
                        isFillter = false;
                        claficationGoodsAdapter.notifyDataSetChanged();//刷筛选条件后刷新页面
                    }
                if (position == 0) {
                    // Page zero empty swaps the grid for the empty-state layout, which also hides
                    // the pull-to-refresh area.
                    ll_null.setVisibility(View.VISIBLE);
                    smartRefreshLayout.setVisibility(View.GONE);
                } else {
                    // Steps back so the next load-more asks for the same page again, and tells the
                    // user there are no more pages.
                    position = position - 1;
                    ToastUtils.shortToast(DiscountListActivity.this, "没有更多页了！");
                }

            } else {
                // A non-empty page restores the grid in case an earlier empty result had hidden
                // it.
                ll_null.setVisibility(View.GONE);
                smartRefreshLayout.setVisibility(View.VISIBLE);
                List<GetGoodsResultBean.DataBean> list = getGoodsResultBean.getData();
                listGoods.addAll(list);
                // setNewData is given the same listGoods, which now holds every page fetched so
                // far.
                claficationGoodsAdapter.setNewData(listGoods);
            }
        } else if (position > 0) {
            // A result whose success flag is false also undoes a load-more increment.
            position = position - 1;
        }
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        switch (view.getId()) {

            case R.id.ll_youlike:
                // Guards against a row index beyond listGoods, which is cleared before each
                // restarted query; the goods page opens in WebPageModule with that item's id.
                if (position < listGoods.size()) {
                startActivity(new Intent().setClassName("com.priteria.meneotime", "com.priteria.meneotime.WebPageModule")
                        .putExtra("startUrl", "file:///android_asset/widget/html/goods/goodsIndex.html")
                        .putExtra("id", listGoods.get(position).getId()));
                }
                break;
        }
    }


    @Override
    public void getFilterDiscount(FilterBrandBean filterBrandBean) {
        // Replaces the options handed to the popup; until this arrives, the popup is opened with
        // the initial empty list.
        listFilterBean = filterBrandBean.getData();
    }
}
