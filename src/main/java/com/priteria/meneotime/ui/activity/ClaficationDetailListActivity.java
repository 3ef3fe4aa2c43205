/*
 * Shows a paged two-column grid of goods for one category or brand, with sort tabs, a filter
 * popup, pull-to-refresh, load-more and a favorite toggle. The query state lives in fields:
 * position as the page index, plus sort, the price bounds, type, sex, minor, category and brandId.
 * Each user action edits some of these, usually clears listGoods, and calls getDetailList.
 * ClaficationDetailPresenter answers through getGetDetail, which appends the page and handles
 * empty pages. FilterBrandPresenter supplies the list the filter popup shows, and the two favorite
 * presenters call back into addFavorite and addFavoriteDelete to flip isFavorite and the heart
 * icon.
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
import com.priteria.meneotime.Constant;
import com.priteria.meneotime.R;
import com.priteria.meneotime.WebPageModule;
import com.priteria.meneotime.entity.CommonReultBean;
import com.priteria.meneotime.entity.FilterBrandBean;
import com.priteria.meneotime.entity.GetGoodsResultBean;
import com.priteria.meneotime.mvp.moudle.clafication.ClaficationContract;
import com.priteria.meneotime.mvp.moudle.clafication.ClaficationDetailPresenter;
import com.priteria.meneotime.mvp.moudle.common.CommonContract;
import com.priteria.meneotime.mvp.moudle.common.FavoriteDeletePresenter;
import com.priteria.meneotime.mvp.moudle.common.FavoritePresenter;
import com.priteria.meneotime.mvp.moudle.common.FilterBrandPresenter;
import com.priteria.meneotime.ui.adapter.ClaficationGoodsAdapter;
import com.priteria.meneotime.ui.base.BaseActivity;
import com.priteria.meneotime.utils.BrandFilterPopUtils;
import com.priteria.meneotime.utils.GlideUtils;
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

/**
 * 分类的数据展示页面
 */

public class ClaficationDetailListActivity extends BaseActivity implements View.OnClickListener,
        ClaficationContract.IGetDetailView, BaseQuickAdapter.OnItemChildClickListener, CommonContract.IFilterBrandView, CommonContract.IFavoriteTypeView, CommonContract.IFavoriteDeleteView {
    @BindView(R.id.recycler_clasifation)
    RecyclerView recyclerView;
    @BindView(R.id.fashion_clafication)
    SmartRefreshLayout smartRefreshLayout;
    @BindView(R.id.iv_smalllove)
    ImageView iv_smalllove;
    @BindView(R.id.ll_tab)
    LinearLayout ll_tab;

    @BindView(R.id.tv_comprehensive_text)
    View lineComprehjensiveView;
    @BindView(R.id.tv_newgoods_text)
    View lineNewGoodsView;
    @BindView(R.id.iv_shopgoods_price)
    ImageView iv_price;
    @BindView(R.id.tv_salenum_text)
    View lineSalenumView;
    @BindView(R.id.tv_filter_popwindow_text)
    View lineFilterPopupwindowView;
    @BindView(R.id.ll_nulldata)
    LinearLayout ll_null;
    @BindView(R.id.tv_filter_popwindow)
    TextView tv_filterPop;
    BrandFilterPopUtils brandFilterPopUtils;
    ClaficationGoodsAdapter claficationGoodsAdapter;
    List<GetGoodsResultBean.DataBean> listGoods = new ArrayList<>();
    /**
     * Zero-based page index, sent with a page size of 10. Load-more raises it, and getGetDetail
     * lowers it again when a later page comes back empty.
     */
    private int position = 0;
    ClaficationDetailPresenter claficationDetailPresenter;
    FilterBrandPresenter filterBrandPresenter;
    FavoritePresenter favoritePresenter;
    FavoriteDeletePresenter favoriteDeletePresenter;

    /**
     * Chooses between add and delete when the heart is tapped. It is set by a detail response
     * whose message is "true" and by the two favorite callbacks.
     */
    boolean isFavorite;
    private UserInfo userInfo;
    private String startPrice = "";
    private String endPrice = "";
    /**
     * The default "2" sorts by listing time, per FilterCondition's doc. This matches the new-goods
     * underline shown in initData.
     */
    private String sort = "2";
    private String category;
    private String brandId;
    private int sex;
    private String type = "";
    private int fromType;
    private String minor;
    /**
     * Set when the filter popup is confirmed. getGetDetail uses it to redraw the emptied grid when
     * the filtered query returns nothing, then clears it.
     */
    private boolean isFillter;
    /**
     * Alternates the price sort direction: false means the next price tap sends "0", and true
     * means it sends "1".
     */
    boolean isUpPrice;

    @Override
    protected int getLayout() {
        return R.layout.activity_clafication_detail;
    }

    @Override
    public void initView() {
        StatusBarCompat.translucentStatusBar(this);
        StatusBarUtils.StatusBarLightMode(this, StatusBarUtils.StatusBarLightMode(this));
        initHeaderWidget();
        setTitleVisible(0);
        // Overwritten in initData when fromType is 1 or 2.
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
        claficationDetailPresenter = new ClaficationDetailPresenter(this, this, true);
        favoritePresenter = new FavoritePresenter(this, this);
        favoriteDeletePresenter = new FavoriteDeletePresenter(this, this);
        userInfo = WebPageModule.getUserInfo();
        // fromType 1 fills category and 2 fills brandId, both from int extras (0 when missing,
        // sent as "0"). Any other value leaves both null. These must be set before the first
        // getDetailList below.
        fromType = getIntent().getIntExtra("fromType", 0);
        if (fromType == 1) {
            setMiddleTitle(getString(R.string.tab_classfication));
            category = getIntent().getIntExtra("category", 0) + "";
        } else if (fromType == 2) {
            setMiddleTitle(getString(R.string.tab_brand));
            brandId = getIntent().getIntExtra("brandId", 0) + "";
        }
        // The first page loads only when the user info has a non-empty id. Otherwise the grid
        // stays empty until a refresh, tab or filter runs a query, and those paths do not check
        // the id.
        if (!StringUtils.isEmpty(userInfo.getId())) {
            getDetailList();
        }
        recyclerView.setLayoutManager(new GridLayoutManager(this, 2));
        claficationGoodsAdapter = new ClaficationGoodsAdapter(listGoods);
        recyclerView.setAdapter(claficationGoodsAdapter);
        claficationGoodsAdapter.setOnItemChildClickListener(this);

        brandFilterPopUtils = new BrandFilterPopUtils(this, false);
        filterBrandPresenter = new FilterBrandPresenter(this, this);
        // The list arrives later in getFilterBrand. Until then, the popup is given the empty
        // initial list.
        filterBrandPresenter.getFilterBrand(userInfo.getToken());
        initListener();
    }

    private void getDetailList() {
        // The page size is fixed at "10", and position is sent as a string, e.g. the third page
        // sends "2".
        claficationDetailPresenter.getGetDetail(userInfo.getToken(), position + "", "10", sort, startPrice, endPrice, type, category, brandId, minor, sex);
    }

    private void initListener() {
        smartRefreshLayout.setRefreshHeader(new ClassicsHeader(this));
        smartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // Refresh drops the price, sex, type and minor filters and restarts at page 0. It
                // keeps sort, category and brandId, so the underlined sort tab still matches the
                // query.
                listGoods.clear();
                startPrice = "";
                endPrice = "";
                position = 0;
                sex = 0;
                type = "";
                minor = "";
                getDetailList();
                // The header closes after a fixed 1000 ms delay, not when the response arrives.
                refreshlayout.finishRefresh(1000);
            }
        });
        smartRefreshLayout.setOnLoadmoreListener(new OnLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshlayout) {
                // The page advances before the result is known. If that page is empty,
                // getGetDetail steps position back, so the next load-more asks for the same index
                // again.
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
                // brandId is null here when the page was opened from a category.
                startActivity(new Intent(this, TabSearchCommonActivity.class).putExtra("moudleType", TabSearchCommonActivity.MOUDLE_TYPE_BRAND).putExtra("brandId", brandId));
                break;
            case R.id.title_btn_right2:
                if(StringUtils.isUserLogin()){
                    startActivity(new Intent(this, ShopBagActivity.class));
                }else {
                    UserLogin.startUserLogin(this);
                }
                break;
            case R.id.btn_brandfilter_yes:
                isFillter = true;
                String startPriceStr = brandFilterPopUtils.getStartPrice();
                String endPriceStr = brandFilterPopUtils.getEndPrice();
                // An empty start gives only an upper bound, and an empty end only a lower bound.
                // Reversed bounds are swapped, e.g. 200 and 50 become 50 to 200.
                // A bound that is not a number (a lone ".") leaves both as entered.
                if (StringUtils.isEmpty(startPriceStr)) {
                    startPrice = "";
                    endPrice = brandFilterPopUtils.getEndPrice();
                } else if (StringUtils.isEmpty(endPriceStr)) {
                    startPrice = brandFilterPopUtils.getStartPrice();
                    endPrice = "";
                } else if (StringUtils.isEmpty(startPriceStr) && StringUtils.isEmpty(endPriceStr)) {
                    startPrice = "";
                    endPrice = "";
                } else {
                    if (brandFilterPopUtils.isPriceReversed()) {
                        startPrice = endPriceStr;
                        endPrice = startPriceStr;
                    } else {
                        startPrice = brandFilterPopUtils.getStartPrice();
                        endPrice = brandFilterPopUtils.getEndPrice();
                    }
                }
                // type, sex and minor come from the popup's current choices. A non-empty minor
                // list is joined by StringUtils.toListComma.
                type = brandFilterPopUtils.getCategoryType();
                sex = brandFilterPopUtils.getSexCheck();
                // An empty minor selection clears minor.
                if (brandFilterPopUtils.getMinoeList() != null && brandFilterPopUtils.getMinoeList().size() > 0) {
                    minor = StringUtils.toListComma(brandFilterPopUtils.getMinoeList());
                } else {
                    minor = "";
                }
                // Filtering restarts at page 0 and keeps the current sort.
                position = 0;
                listGoods.clear();
                getDetailList();
                brandFilterPopUtils.dismissPop();
                break;
        }
    }

    /**
     * Hides all four tab underlines; each tab click then shows the one it owns.
     */
    void clearLineState() {
        lineComprehjensiveView.setVisibility(View.INVISIBLE);
        lineNewGoodsView.setVisibility(View.INVISIBLE);
        lineSalenumView.setVisibility(View.INVISIBLE);
        lineFilterPopupwindowView.setVisibility(View.INVISIBLE);

    }

    @OnClick({R.id.iv_smalllove, R.id.tv_newgoods, R.id.tv_sort_salenum, R.id.ll_presalegoods_price, R.id.tv_filter_popwindow})
    public void onViewClicked(View view) {
        // Runs for every click in this handler, including the heart, so a heart tap also leaves no
        // underline visible.
        clearLineState();
        switch (view.getId()) {
            case R.id.iv_smalllove:
                if(StringUtils.isUserLogin()){
                    if (isFavorite) {
                        // The "10" argument and brandId go to both presenters. The icon and
                        // isFavorite change only in the callbacks below, not here.
                        favoriteDeletePresenter.addFavoriteDelete(userInfo.getToken(), "10", brandId);
                    } else {
                        favoritePresenter.addFavorite(userInfo.getToken(), "10", brandId);
                    }
                }else {
                    // When no one is logged in, this opens the web login page in WebPageModule
                    // instead of making a favorite call.
                    startActivity(new Intent().setClassName(Constant.INTENT_PACKGAGENAME, Constant.INTENT_WEBPAGEMODULE)
                            .putExtra("startUrl", Constant.INTENT_LOGIN));
                }

                break;
            case R.id.tv_newgoods:
                lineNewGoodsView.setVisibility(View.VISIBLE);
                FilterCondition("2");
                break;
            case R.id.tv_sort_salenum:
                lineComprehjensiveView.setVisibility(View.VISIBLE);
                FilterCondition("3");
                break;
            case R.id.ll_presalegoods_price:
                lineSalenumView.setVisibility(View.VISIBLE);
                // Sets the pivot at the center so the arrow flips in place.
                iv_price.setPivotX(iv_price.getWidth() / 2);
                iv_price.setPivotY(iv_price.getHeight() / 2);
                // On the first tap (isUpPrice false), the arrow turns to 180 and the sort is "0".
                // On the second tap it turns to 360 and the sort is "1". Later taps keep
                // alternating.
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
        }
    }


    /**
     * 点击筛选条件   0/1--价格 2--上架时间（默认） 3--销量
     *
     * @param sSort
     */
    private void FilterCondition(String sSort) {
        // Changing the sort clears the price bounds but keeps type, sex and minor from the popup,
        // so those filters survive a sort change.
        listGoods.clear();
        startPrice = "";
        endPrice = "";
        sort = sSort;
        position = 0;
        getDetailList();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void showFailedError(String errorInfo) {

    }

    @Override
    public void getGetDetail(GetGoodsResultBean getGoodsResultBean) {
        // A failed response does nothing here, and showFailedError is empty, so errors show
        // nothing.
        if (getGoodsResultBean.isSuccess()) {
            // The message field carries the favorite state: "true" marks the brand as favorited.
            // Any other value leaves isFavorite as it was, so this method never clears it.
            if ("true".equals(getGoodsResultBean.getMessage())) {
                isFavorite = true;
                GlideUtils.displaySmallPhoto(this, iv_smalllove, R.mipmap.icon_smallloving);
            }
            if (getGoodsResultBean.getData() != null && getGoodsResultBean.getData().size() != 0) {
                ll_null.setVisibility(View.GONE);
                smartRefreshLayout.setVisibility(View.VISIBLE);
                List<GetGoodsResultBean.DataBean> list = getGoodsResultBean.getData();
                // Pages accumulate in listGoods, and setNewData gets the whole list; e.g. after
                // two full pages it holds 20 items.
                listGoods.addAll(list);
                claficationGoodsAdapter.setNewData(listGoods);
            } else {
                if (isFillter) {
                    isFillter = false;
                    // Filtering has already cleared listGoods, so this redraw removes the old
                    // items from view when the filtered query finds nothing.
                    claficationGoodsAdapter.notifyDataSetChanged();
                }
                // An empty first page shows the empty-state view. An empty later page undoes the
                // load-more step, e.g. position 3 goes back to 2.
                if (position == 0) {
                    ll_null.setVisibility(View.VISIBLE);
                    smartRefreshLayout.setVisibility(View.GONE);
                } else {
                    position--;
                    ToastUtils.shortToast(this, "没有更多页了！");
                }
            }
        }
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        switch (view.getId()) {
            case R.id.ll_youlike:
                // Opens the goods page in WebPageModule with the tapped item's id.
                startActivity(new Intent().setClassName("com.priteria.meneotime", "com.priteria.meneotime.WebPageModule")
                        .putExtra("startUrl", "file:///android_asset/widget/html/goods/goodsIndex.html")
                        .putExtra("id", listGoods.get(position).getId()));
                break;
        }

    }

    /**
     * Replaced as a whole by getFilterBrand. The popup gets whichever list is current when it
     * opens.
     */
    List<FilterBrandBean.DataBean> listFilterBean = new ArrayList<>();

    @Override
    public void getFilterBrand(FilterBrandBean filterBrandBean) {
        listFilterBean = filterBrandBean.getData();
    }

    @Override
    public void addFavorite(CommonReultBean commonReultBean) {
        ToastUtils.shortToast(this, "收藏成功");
        isFavorite = true;
        // Shows the filled heart and sets isFavorite so that the next tap deletes.
        GlideUtils.displaySmallPhoto(this, iv_smalllove, R.mipmap.icon_smallloving);
    }


    @Override
    public void addFavoriteDelete(CommonReultBean commonReultBean) {
        ToastUtils.shortToast(this, "取消收藏");
        isFavorite = false;
        // Returns to the outline heart so that the next tap adds again.
        GlideUtils.displaySmallPhoto(this, iv_smalllove, R.mipmap.icon_smalllove);
    }

}
