/*
 * Shows a two-column grid of goods for the id passed in the launching intent. Goods are loaded ten
 * per request through AllRecommendPresenter, and each returned page is appended to listData.
 * Pull-to-refresh resets the zero-based page index and reloads, while load-more advances it by
 * one. A separate FilterRecommendPresenter fetches brand filter options, which the filter popup
 * shows. Confirming the popup rewrites the price, sex and category filters and restarts from page
 * 0, and tapping an item opens a web page module chosen by the item's type.
 */
package com.priteria.meneotime.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.priteria.baseim.model.UserInfo;
import com.priteria.meneotime.Constant;
import com.priteria.meneotime.R;
import com.priteria.meneotime.WebPageModule;
import com.priteria.meneotime.entity.AllRecommendBean;
import com.priteria.meneotime.entity.ClientGoods;
import com.priteria.meneotime.entity.FilterBrandBean;
import com.priteria.meneotime.mvp.moudle.common.CommonContract;
import com.priteria.meneotime.mvp.moudle.common.FilterRecommendPresenter;
import com.priteria.meneotime.mvp.moudle.home.AllRecommendPresenter;
import com.priteria.meneotime.mvp.moudle.home.HomeContract;
import com.priteria.meneotime.ui.adapter.AllRecommendAdapter;
import com.priteria.meneotime.ui.base.BaseActivity;
import com.priteria.meneotime.utils.BrandFilterPopUtils;
import com.priteria.meneotime.utils.StringUtils;
import com.priteria.meneotime.utils.ToastUtils;
import com.priteria.meneotime.utils.basequickutils.BaseQuickAdapter;
import com.priteria.meneotime.view.FontTextView;
import com.priteria.meneotime.view.StatusBarCompat;
import com.priteria.meneotime.view.StatusBarUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

/**
 * 编辑推荐界面
 */

public class ClientGoodsActivity extends BaseActivity implements View.OnClickListener, CommonContract.IFilterRecommendView, HomeContract.IAllRecommendView, BaseQuickAdapter.OnItemClickListener {

    @BindView(R.id.recycler_all_recommend)
    RecyclerView recyclerView;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout smartRefreshLayout;
    @BindView(R.id.y_titlebar_title)
    FontTextView yTitlebarTitle;
    @BindView(R.id.tv_filter_popwindow)
    TextView tv_filterPop;
    private AllRecommendAdapter allRecommendAdapter;
    /**
     * id comes from the intent extra "id" (0 when absent) and is sent as a string on both
     * requests; sex is the popup's sex selection and stays 0 until the filter is first confirmed.
     */
    private int id, sex;
    FilterRecommendPresenter filterPresenter;
    private AllRecommendPresenter allRecommendPresenter;
    private UserInfo userInfo;
    /**
     * Page size sent with every goods request, kept as a string because the presenter takes string
     * arguments.
     */
    private String size = "10";
    /**
     * Backing list for the adapter; pages are appended here and the same list is handed back
     * through setNewData.
     */
    List<ClientGoods> listData = new ArrayList<>();
    /**
     * Filter values sent with every goods request; they stay empty strings until the filter popup
     * is confirmed.
     */
    private String minor = "", startPrice = "", endPrice = "";
    /**
     * Zero-based page index: set to 0 by a refresh or a confirmed filter, and raised by one on
     * each load-more.
     */
    private int position = 0;
    private boolean isFillter;
    /**
     * Brand filter options from getFilterRecommend; until that response arrives the popup is given
     * this empty list.
     */
    List<FilterBrandBean.DataBean> listFilterBean = new ArrayList<>();
    BrandFilterPopUtils brandFilterPopUtils;

    @Override
    protected int getLayout() {
        return R.layout.activity_clientgoods;
    }

    @Override
    public void initView() {

        StatusBarCompat.translucentStatusBar(this);
        StatusBarUtils.StatusBarLightMode(this, StatusBarUtils.StatusBarLightMode(this));
        yTitlebarTitle.setText("编辑推荐");
    }

    @Override
    public void initData() {
        id = getIntent().getIntExtra("id", 0);
        allRecommendPresenter = new AllRecommendPresenter(this, this, true);
        userInfo = WebPageModule.getUserInfo();
        // The goods list is requested only when the user info has a non-empty id; the filter
        // options below are requested in either case.
        if (!StringUtils.isEmpty(userInfo.getId())) {
            getContnet();

        }
        filterPresenter = new FilterRecommendPresenter(this, this);
        filterPresenter.getFilterRecommend(userInfo.getToken(), id + "");
        brandFilterPopUtils = new BrandFilterPopUtils(this, false);
        recyclerView.setLayoutManager(new GridLayoutManager(this, 2));
        allRecommendAdapter = new AllRecommendAdapter(listData);
        recyclerView.setAdapter(allRecommendAdapter);
        allRecommendAdapter.setOnItemClickListener(this);
        initListener();
    }

    private void getContnet() {
        // Arguments in order are token, id, page index, page size, a fixed "0", both price bounds,
        // the category string and sex. The fields are read at call time, so filter changes apply
        // from the next call.
        allRecommendPresenter.getAllRecommend(userInfo.getToken(), id + "", position + "", size, "0", startPrice, endPrice, minor, sex);

    }

    private void initListener() {

        smartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {

                // Clearing and notifying first empties the grid at once, before the new page 0
                // arrives.
                listData.clear();
                allRecommendAdapter.notifyDataSetChanged();
                position = 0;
                getContnet();
                // The spinner closes after a fixed 1000 ms delay, not when the response arrives.
                refreshlayout.finishRefresh(1000);

            }
        });
        smartRefreshLayout.setOnLoadmoreListener(new OnLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshlayout) {
                // For example, after pages 0 and 1 have loaded, the next load-more requests page 2
                // and its items are appended.
                position = position + 1;
                getContnet();
                refreshlayout.finishLoadmore(1000);
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    /**
     * Errors are not shown; the refresh and load-more spinners still close on their own 1000 ms
     * timers.
     */
    @Override
    public void showFailedError(String errorInfo) {

    }


    @OnClick({R.id.y_titlebar_back, R.id.tv_filter_popwindow})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.y_titlebar_back:
                finish();
                break;
            case R.id.tv_filter_popwindow:
                // The activity passes itself as a click listener; onClick below handles the
                // btn_brandfilter_yes id.
                brandFilterPopUtils.showPopupWindow(tv_filterPop, this, listFilterBean);
                break;
        }
    }

    @Override
    public void getAllRecommend(AllRecommendBean allRecommendBean) {
        // A missing or empty page shows a toast and refreshes the shown list from listData.
        if (null == allRecommendBean.getData() || allRecommendBean.getData().size() == 0) {
            ToastUtils.shortToast(this, "没有更多页了！");
            allRecommendAdapter.notifyDataSetChanged();

            return;
        } else {
            List<ClientGoods> list = allRecommendBean.getData();
            listData.addAll(list);

        }


        // listData already holds the appended items; passing it back makes the adapter redraw the
        // full list.
        allRecommendAdapter.setNewData(listData);

    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        String startUrl;
        // Items of type 6 open the INTENT_GOODS_ADVANCE page and all others open
        // INTENT_GOODS_INDEX. Both launch the same module class with the item id as the "id"
        // extra.
        if (listData.get(position).getType() == 6) {
            startUrl = Constant.INTENT_GOODS_ADVANCE;
        } else {
            startUrl = Constant.INTENT_GOODS_INDEX;
        }

        startActivity(new Intent()
                .setClassName(Constant.INTENT_PACKGAGENAME, Constant.INTENT_WEBPAGEMODULE)
                .putExtra("startUrl", startUrl)
                .putExtra("id", listData.get(position).getId()));
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_brandfilter_yes:

                isFillter = true;
                String startPriceStr = brandFilterPopUtils.getStartPrice();
                String endPriceStr = brandFilterPopUtils.getEndPrice();

                // When one bound is empty only the other is kept; empty and 300 gives no minimum
                // and a maximum of 300. When both are empty the first branch applies and both are
                // cleared.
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
                sex = brandFilterPopUtils.getSexCheck();
                // minor holds the selected categories. An empty selection clears it.
                if (brandFilterPopUtils.getMinoeList() != null && brandFilterPopUtils.getMinoeList().size() > 0) {
                    minor = StringUtils.toListComma(brandFilterPopUtils.getMinoeList());
                } else {
                    minor = "";
                }
                // Filtering restarts at page 0 with an emptied list, so the new results are not
                // appended to the old ones.
                position = 0;
                listData.clear();
                getContnet();
                brandFilterPopUtils.dismissPop();

                break;
        }
    }

    @Override
    public void getFilterRecommend(FilterBrandBean filterBrandBean) {
        // Only stored here; the popup receives this list the next time the filter label is tapped.
        listFilterBean = filterBrandBean.getData();
    }
}
