/*
 * Lists goods in a two-column grid, paged by a zero-based position. The query lives in fields:
 * sort code, price range, category and page size. A tab tap, spinner choice, filter confirm or
 * refresh clears listGoods, resets position to 0 and calls getGoodsList, while load-more only
 * raises position. getHomeHaitao appends each page to listGoods and rebinds the adapter.
 * ClaficationPresenter's categories build the filter popup, and until they arrive filterPopUtils
 * is null and the filter button does nothing. Tapping an item's ll_youlike child opens
 * WebPageModule with that goods id.
 */
package com.priteria.meneotime.ui.activity;

import android.content.Intent;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.priteria.baseim.model.UserInfo;
import com.priteria.meneotime.R;
import com.priteria.meneotime.WebPageModule;
import com.priteria.meneotime.entity.ClaficationResultBean;
import com.priteria.meneotime.entity.FilterItemListBean;
import com.priteria.meneotime.entity.GetGoodsResultBean;
import com.priteria.meneotime.mvp.moudle.clafication.ClaficationContract;
import com.priteria.meneotime.mvp.moudle.clafication.ClaficationPresenter;
import com.priteria.meneotime.mvp.moudle.designer.GetRecommendContract;
import com.priteria.meneotime.mvp.moudle.designer.HomeHaitaoPresenter;
import com.priteria.meneotime.ui.adapter.DesignerGoodsAdapter;
import com.priteria.meneotime.ui.base.BaseActivity;
import com.priteria.meneotime.utils.SpinnerWindowUtils;
import com.priteria.meneotime.utils.StringUtils;
import com.priteria.meneotime.utils.ToastUtils;
import com.priteria.meneotime.utils.basequickutils.BaseQuickAdapter;
import com.priteria.meneotime.view.FilterPopUtils;
import com.priteria.meneotime.view.StatusBarCompat;
import com.priteria.meneotime.view.StatusBarUtils;
import com.priteria.meneotime.view.popupwindow.BaseSpinnerAdapter;
import com.priteria.meneotime.view.popupwindow.SpinnerTextObject;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

public class HaitaoNewActivity extends BaseActivity implements View.OnClickListener, BaseQuickAdapter.OnItemChildClickListener, ClaficationContract.IClaficationView,
        BaseSpinnerAdapter.IOnItemSelectListener, GetRecommendContract.IHomeHaitaoView {

    private ClaficationPresenter claficationPresenter;
    private SpinnerWindowUtils spinnerWindowUtils;
    private FilterPopUtils filterPopUtils;
    HomeHaitaoPresenter homeHaitaoPresenter;
    private UserInfo userInfo;
    @BindView(R.id.recycler_clasifation)
    RecyclerView recyclerView;
    @BindView(R.id.tv_comprehensive)
    TextView tv_comprehensive;
    @BindView(R.id.ll_tab)
    LinearLayout ll_tab;
    /**
     * Zero-based page index, sent as a string by getGoodsList.
     */
    private int position;
    /**
     * 筛选List
     */
    private List<FilterItemListBean> listPopBean = new ArrayList<>();
    /**
     * The list the adapter shows; the clear-and-reset paths and getHomeHaitao all work on this one
     * object.
     */
    List<GetGoodsResultBean.DataBean> listGoods = new ArrayList<>();
    @BindView(R.id.fashion_clafication)
    SmartRefreshLayout smartRefreshLayout;
    DesignerGoodsAdapter designerGoodsAdapter;
    @BindView(R.id.tv_filter_popwindow)
    TextView tv_filterPop;
    /**
     * 筛选显示的数组
     */
    private String[] proTypeArr = {"综合", "价格降序", "价格升序"};
    /**
     * Built from the ids checked in the filter popup; it stays empty until a filter is confirmed.
     */
    private String category = "";// 标签分类
    private String size = "10";// 每页显示数量
    /**
     * The codes sent in this file are "4" and "3" from the two tabs and "2", "0", "1" from the
     * spinner; the initial "4" matches the tv_newgoods tab.
     */
    private String sort = "4";// 排序字段:0-降序、1-升序
    private String startPrice = "";// 起始价格
    private String endPrice = "";// 结束价格

    private List<SpinnerTextObject> spinnerTextList;

    @Override
    protected int getLayout() {
        return R.layout.activity_clafication_detail;
    }

    @Override
    public void initView() {
        StatusBarCompat.translucentStatusBar(this);
        StatusBarUtils.StatusBarLightMode(this, StatusBarUtils.StatusBarLightMode(this));
        initHeaderWidget();
        setTitleVisible(1);
        setMiddleTitle(getString(R.string.tab_haitao));
        setLeftIMGbitmap(R.mipmap.icon_topback);
        setLeftIMGListener(this);
    }

    @Override
    public void initData() {
        spinnerWindowUtils = new SpinnerWindowUtils(this);
        homeHaitaoPresenter = new HomeHaitaoPresenter(this, this, true);
        claficationPresenter = new ClaficationPresenter(this, this);
        userInfo = WebPageModule.getUserInfo();
        // userInfo must be non-null here; with an empty id neither goods nor categories are
        // requested, so the filter popup is never built.
        if (!StringUtils.isEmpty(userInfo.getId())) {
            getGoodsList();
            claficationPresenter.getClafication(userInfo.getToken());
        }
        initGoods();
        initListener();
    }

    private void initListener() {
        smartRefreshLayout.setRefreshHeader(new ClassicsHeader(this));
        smartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // A refresh keeps the current sort, price range and category and only restarts
                // from page 0.
                listGoods.clear();
                position = 0;
                getGoodsList();
                refreshlayout.finishRefresh(1000);
            }
        });
        smartRefreshLayout.setOnLoadmoreListener(new OnLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshlayout) {
                // No end check is made here; getHomeHaitao shows the toast when the next page
                // comes back empty.
                position++;
                getGoodsList();
                refreshlayout.finishLoadmore(1000);
            }
        });
    }

    private void getGoodsList() {
        // Sends, in order: token, page, page size, sort code, start price, end price and category.
        homeHaitaoPresenter.getHomeHaitao(userInfo.getToken(), position + "", size, sort, startPrice, endPrice, category);
    }

    private void initGoods() {
        recyclerView.setLayoutManager(new GridLayoutManager(this, 2));
        designerGoodsAdapter = new DesignerGoodsAdapter(listGoods);
        recyclerView.setAdapter(designerGoodsAdapter);
        designerGoodsAdapter.setOnItemChildClickListener(this);
    }

    private void initPop(List<ClaficationResultBean.DataBean> dataBeanList) {
        filterPopUtils = new FilterPopUtils(this);
        // Rebuilt on each category result, copying only name and id from each entry.
        listPopBean = new ArrayList<>();
        for (int i = 0; i < dataBeanList.size(); i++) {
            FilterItemListBean bean = new FilterItemListBean();
            bean.setName(dataBeanList.get(i).getName());
            bean.setId(dataBeanList.get(i).getId());
            listPopBean.add(bean);
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.title_btn_leftimg:
                finish();
                break;
            case R.id.btn_filter:// 筛选的确定按钮
                // The popup's price texts are stored as given and sent with every later request,
                // including refreshes and sort changes.
                startPrice = filterPopUtils.getStartPrice();
                endPrice = filterPopUtils.getEndPrice();
                List<FilterItemListBean> listCheckBean = filterPopUtils.getCheckList();
                List<Integer> strIds = new ArrayList<>();
                for (int i = 0; i < listCheckBean.size(); i++) {
                    strIds.add(listCheckBean.get(i).getId());
                }
                // The checked ids and "," are passed to StringUtils.appendString, and the returned
                // string replaces the previous category filter.
                category = StringUtils.appendString(",", strIds);
                listGoods.clear();
                designerGoodsAdapter.notifyDataSetChanged();
                position = 0;
                getGoodsList();
                // The popup closes after the new request has been issued.
                filterPopUtils.dismissPop();
                break;
            default:
                break;
        }
    }

    @OnClick({R.id.tv_newgoods, R.id.tv_filter_popwindow, R.id.tv_comprehensive, R.id.tv_salenum})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_newgoods:
                FilterCondition("4");
                break;
            case R.id.tv_filter_popwindow:// 筛选
                // Null until getClafication has built the popup, so a tap before that is ignored.
                if (filterPopUtils != null) {
                    filterPopUtils.showPopupWindow(tv_filterPop, this, listPopBean);
                }
                break;
            case R.id.tv_comprehensive:// 综合
                // The "zonghe" tag is passed back as textViewName to onSpinnerItemClick, which
                // chooses the sort.
                spinnerTextList = spinnerWindowUtils.showSpinWindow(ll_tab, proTypeArr, this, "zonghe");
                break;
            case R.id.tv_salenum:
                FilterCondition("3");
                break;
        }
    }

    /**
     * Clears the current goods, stores the new sort code, then requests from the first page.
     */
    private void FilterCondition(String sSort) {
        listGoods.clear();
        // Notifying right after the clear removes old cards before the new first page arrives.
        designerGoodsAdapter.notifyDataSetChanged();
        position = 0;
        sort = sSort;
        getGoodsList();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void showFailedError(String errorInfo) {

    }

    @Override
    public void onSpinnerItemClick(int position, String textViewName) {
        // Spinner rows follow proTypeArr: row 0 sends sort "2", row 1 sends "0" and row 2 sends
        // "1", then the tab label shows the chosen text.
        switch (textViewName) {
            case "zonghe":
                switch (position) {
                    case 0:
                        FilterCondition("2");
                        tv_comprehensive.setText("综合");
                        break;
                    case 1:
                        FilterCondition("0");
                        tv_comprehensive.setText("价格降序");
                        break;
                    case 2:
                        FilterCondition("1");
                        tv_comprehensive.setText("价格升序");
                        break;
                }
                break;
        }
    }

    @Override
    public void getClafication(ClaficationResultBean claficationResultBean) {
        initPop(claficationResultBean.getData());
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        switch (view.getId()) {
            case R.id.ll_youlike:
                startActivity(new Intent().setClassName("com.priteria.meneotime", "com.priteria.meneotime.WebPageModule")
                        .putExtra("startUrl", "file:///android_asset/widget/html/goods/goodsIndex.html")
                        .putExtra("id", listGoods.get(position).getId()));
                break;
        }
    }

    @Override
    public void getHomeHaitao(GetGoodsResultBean getGoodsResultBean) {
        // Unsuccessful responses are ignored. An empty page shows the toast and redraws listGoods,
        // which a refresh, sort or filter may have emptied.
        if (getGoodsResultBean.isSuccess()) {
            if (getGoodsResultBean.getData() == null || getGoodsResultBean.getData().size() == 0) {
                ToastUtils.shortToast(this, "没有更多页了！");
                designerGoodsAdapter.setNewData(listGoods);
            } else {
                // Pages accumulate; for example, a 10-item page 0 followed by a 10-item page 1
                // leaves 20 goods.
                listGoods.addAll(getGoodsResultBean.getData());
                designerGoodsAdapter.setNewData(listGoods);
            }
        }
    }
}
