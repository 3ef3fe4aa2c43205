/*
 * Shows one shop's goods as a paged two-column grid, under a header with the shop's icon, name and
 * favorite count, and lets the user sort, filter, favorite the shop and open customer service.
 * initData takes the shop id from the hosting ShopMainActivity, builds the presenters and requests
 * shop info and brand filter data; each presenter answers through the matching view callback
 * below. Every goods query goes through getGoods, which sends the shared fields sort, page, size,
 * price bounds, saleType, category, minor and sex. Each entry point (sort tabs, filter popup,
 * presale event, refresh, load-more) sets those fields first and then calls it. Results are
 * appended to listBean, which the adapter shows, so a new query must clear it and reset page to 1.
 */
package com.priteria.meneotime.ui.fragment;

import android.content.Intent;
import android.support.design.widget.FloatingActionButton;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.makeramen.roundedimageview.RoundedImageView;
import com.priteria.baseim.model.UserInfo;
import com.priteria.meneotime.Constant;
import com.priteria.meneotime.R;
import com.priteria.meneotime.WebPageModule;
import com.priteria.meneotime.entity.CommonBean;
import com.priteria.meneotime.entity.CommonReultBean;
import com.priteria.meneotime.entity.FilterBrandBean;
import com.priteria.meneotime.entity.ShopGoodsResultBean;
import com.priteria.meneotime.entity.ShopGoodsResultBeanV23;
import com.priteria.meneotime.entity.ShopInfoResultBean;
import com.priteria.meneotime.event.ShopPresaleEvent;
import com.priteria.meneotime.mvp.moudle.common.CommonContract;
import com.priteria.meneotime.mvp.moudle.common.FavoriteDeletePresenter;
import com.priteria.meneotime.mvp.moudle.common.FavoritePresenter;
import com.priteria.meneotime.mvp.moudle.common.FilterShopPresenter;
import com.priteria.meneotime.mvp.moudle.shop.ShopContract;
import com.priteria.meneotime.mvp.moudle.shop.ShopGoodsPresenter;
import com.priteria.meneotime.mvp.moudle.shop.ShopInfoPresenter;
import com.priteria.meneotime.ui.activity.ShopMainActivity;
import com.priteria.meneotime.ui.adapter.ShopGoodsV23Adapter;
import com.priteria.meneotime.ui.base.BaseFragment;
import com.priteria.meneotime.utils.BrandFilterPopUtils;
import com.priteria.meneotime.utils.GlideUtils;
import com.priteria.meneotime.utils.StringUtils;
import com.priteria.meneotime.utils.ToastUtils;
import com.priteria.meneotime.utils.basequickutils.BaseQuickAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadmoreListener;
import com.pelmelin.model.UdeskIM;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * The presenters deliver their results to the matching callbacks through these contracts;
 * View.OnClickListener receives the filter popup's confirm button, and OnRefreshLoadmoreListener
 * receives the pull layout's refresh and load-more gestures.
 */
public class ShopGoodsFragmentV23 extends BaseFragment implements View.OnClickListener, ShopContract.IShopGoodsView, BaseQuickAdapter.OnItemClickListener,
        ShopContract.IShopInfoView, CommonContract.IFavoriteTypeView, CommonContract.IFavoriteDeleteView, CommonContract.IFilterShopView, OnRefreshLoadmoreListener {
    private ShopGoodsPresenter shopGoodsPresenter;
    private ShopInfoPresenter shopInfoPresenter;
    private ShopGoodsV23Adapter shopGoodsAdapter;
    private FavoritePresenter favoritePresenter;
    private FavoriteDeletePresenter favoriteDeletePresenter;
    @BindView(R.id.iv_shop_icon)
    RoundedImageView iv_shopIcon;
    @BindView(R.id.tv_shop_shopname)
    TextView tv_shop_shopname;
    @BindView(R.id.tv_shop_shopnum)
    TextView tv_shop_shopnum;
    @BindView(R.id.recycler_shop_goods)
    RecyclerView recyclerGoods;
    @BindView(R.id.shop_goods_refreshLayout)
    SmartRefreshLayout smartRefreshLayout;
    @BindView(R.id.btn_shop_focus)
    TextView tv_shop_focus;
    @BindView(R.id.iv_shopgoods_price)
    ImageView iv_price;
    @BindView(R.id.fab_customer)
    FloatingActionButton fab_customer;
    @BindView(R.id.tv_filter_popwindow)
    TextView tv_filterPop;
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
     * Tracks whether the shop is favorited; it picks add or delete on the favorite button and
     * flips only when the server reports success.
     */
    private boolean isFocus;
    private int sex;
    /**
     * Favorite type sent with add and delete: "6" when the shop info type is 2, otherwise "4", set
     * in getShopInfo.
     */
    private String type;
    BrandFilterPopUtils brandFilterPopUtils;
    FilterShopPresenter filterPresenter;
    /**
     * Null until the filter popup is confirmed, then "advance" or "sale".
     */
    private String saleType;
    /**
     * Shop id from the shop info response, used as the favorite target.
     */
    private int focusId;
    /**
     * Flips on each price tap; true right after sort 0 was requested, false after sort 1.
     */
    boolean isUpPrice;
    /**
     * Flips on each sales tap, alternating between sort 3 and sort 8.
     */
    boolean isSaleNum;
    //店铺收藏人数，收藏成功后+1
    int mNum;
    //控制页码
    int page = 1;
    //控制每页条数
    int size = 10;
    //接收每页返回数据
    List<ShopGoodsResultBeanV23.RowsBean> listBean = new ArrayList<>();
    private int addFocusType;
    //排序类型
    int sort;
    private UserInfo userInfo;
    /**
     * Comma-joined brand selection from the popup; empty means no brand filter.
     */
    private String minor = "";
    /**
     * Price bounds are strings, and empty means no bound; every sort tab clears both.
     */
    private String startPrice = "";
    private String endPrice = "";
    //获得ShopMainActivity传過來的值
    int sid;
    ShopMainActivity shopMainActivity;
    private int position = 0;
    private String category = "";
    /**
     * Replaced by getFilterShop and handed to the popup each time it opens, so it is empty until
     * the brand request returns.
     */
    List<FilterBrandBean.DataBean> listFilterBean = new ArrayList<FilterBrandBean.DataBean>();


    @Override
    protected int getLayoutId() {
        return R.layout.fr_shop_goods;
    }

    @Override
    public void initView(View view) {

    }

    @Override
    public void initData() {
        //注册EventBus
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }

        /*初始化*/
        clearLineState();
        //设置标签默认显示
        lineNewGoodsView.setVisibility(View.VISIBLE);
        // Assumes the host is ShopMainActivity; sid must be read here before getInfo and the
        // filter request, both of which send it.
        shopMainActivity = (ShopMainActivity) getActivity();
        userInfo = WebPageModule.getUserInfo();
        sid = shopMainActivity.getShopId();
        //初始化商品Presenter
        shopGoodsPresenter = new ShopGoodsPresenter(
                getActivity(), this, true, true);
        shopInfoPresenter = new ShopInfoPresenter(getActivity(), this);
        favoritePresenter = new FavoritePresenter(getActivity(), this);
        favoriteDeletePresenter = new FavoriteDeletePresenter(getActivity(), this);

        // Needs shopInfoPresenter and userInfo set above.
        getInfo();

        /*获取筛选列表数据*/
        filterPresenter = new FilterShopPresenter(getActivity(), this);
        filterPresenter.getFilterBrand(userInfo.getToken(), sid + "");
        brandFilterPopUtils = new BrandFilterPopUtils(getActivity(), true);

        /*两列网格布局*/
        recyclerGoods.setLayoutManager(new GridLayoutManager(getActivity(), 2));
        // The adapter is given the same listBean the fragment clears and appends to.
        shopGoodsAdapter = new ShopGoodsV23Adapter(listBean);
        recyclerGoods.setAdapter(shopGoodsAdapter);
        shopGoodsAdapter.setOnItemClickListener(this);
        // Registered after the adapter exists, so a gesture never triggers a query with no adapter
        // in place.
        smartRefreshLayout.setOnRefreshLoadmoreListener(this);
    }

    //首次进入获取信息
    private void getInfo() {
        shopInfoPresenter.getShopInfo(userInfo.getToken(), "" + sid);
    }

    //按当前筛选条件获取店铺商品列表
    private void getGoods() {
        // sid and sort are sent as strings; page and size set which slice of results the server
        // returns.
        shopGoodsPresenter.getShopGoods(userInfo.getToken(), "" + sid, "" + sort, page, size,
                startPrice, endPrice, saleType, category, minor, sex);
    }

    @Override
    public void onClick(View v) {
        // Only the popup's confirm button is handled here; it arrives because showPopupWindow
        // receives this fragment as its listener.
        switch (v.getId()) {
            case R.id.btn_brandfilter_yes:
                String startPriceStr = brandFilterPopUtils.getStartPrice();
                String endPriceStr = brandFilterPopUtils.getEndPrice();
                //价格筛选
                // A bound that is not a number (a lone ".") leaves both as entered.
                if (StringUtils.isEmpty(startPriceStr)) {
                    // With no start bound, only the upper bound is kept.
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
                // A category type of "6" is sent as "advance"; any other value, null included, is
                // sent as "sale".
                saleType = brandFilterPopUtils.getCategoryType();
                //如果type=6，是预售商品
                if ("6".equals(saleType)) {
                    saleType = "advance";
                } else {
                    saleType = "sale";
                }
                sex = brandFilterPopUtils.getSexCheck();
                // With no selection, minor is emptied so brands are left unfiltered.
                if (brandFilterPopUtils.getMinoeList() != null &&
                        brandFilterPopUtils.getMinoeList().size() > 0) {
                    minor = StringUtils.toListComma(
                            brandFilterPopUtils.getMinoeList());
                } else {
                    minor = "";
                }
                // Confirming starts a fresh query at page 1 with an empty list, so the response
                // replaces what was shown instead of appending to it.
                position = 0;
                page = 1;
                listBean.clear();
                getGoods();
                brandFilterPopUtils.dismissPop();
                break;
        }
    }

    @OnClick({R.id.btn_shop_focus, R.id.tv_filter_popwindow, R.id.tv_newgoods,
            R.id.tv_sort_salenum, R.id.ll_presalegoods_price, R.id.fab_customer})
    public void onViewClicked(View view) {
        // Each sort tab hides all underlines, shows its own, and goes through FilterCondition,
        // which resets paging and clears the price bounds.
        switch (view.getId()) {
            case R.id.tv_newgoods:
                //新品按钮的点击事件
                clearLineState();
                lineNewGoodsView.setVisibility(View.VISIBLE);
                // New goods uses sort 2, the same value the presale event sends.
                ShopGoodsFragmentV23.this.FilterCondition(2);
                break;
            case R.id.tv_sort_salenum:
                //销量按钮（横向）的点击事件
                clearLineState();
                // The sales tab shows the view bound to tv_comprehensive_text as its underline.
                lineComprehjensiveView.setVisibility(View.VISIBLE);
                // The first tap sends sort 3 and sets isSaleNum; the next sends 8 and clears it,
                // and so on alternately.
                if (isSaleNum) {
                    isSaleNum = false;
                    ShopGoodsFragmentV23.this.FilterCondition(8);
                } else {
                    isSaleNum = true;
                    ShopGoodsFragmentV23.this.FilterCondition(3);
                }
                break;
            case R.id.ll_presalegoods_price:
                //价格按钮的点击事件
                clearLineState();
                lineSalenumView.setVisibility(View.VISIBLE);
                // The pivot is centred so the arrow turns in place. The first tap rotates it to
                // 180 and requests sort 0; the next rotates it to 360 and requests sort 1.
                iv_price.setPivotX(iv_price.getWidth() / 2);
                iv_price.setPivotY(iv_price.getHeight() / 2);
                if (isUpPrice) {
                    iv_price.setRotation(360);
                    ShopGoodsFragmentV23.this.FilterCondition(1);
                    isUpPrice = false;
                } else {
                    iv_price.setRotation(180);
                    ShopGoodsFragmentV23.this.FilterCondition(0);
                    isUpPrice = true;
                }
                break;
            case R.id.tv_filter_popwindow:
                //筛选的点击事件
                clearLineState();
                lineFilterPopupwindowView.setVisibility(View.VISIBLE);
                // If the brand data has not arrived yet, the popup opens with an empty list.
                brandFilterPopUtils.showPopupWindow(tv_filterPop, this, listFilterBean);
                break;
            case R.id.btn_shop_focus:
                //收藏
                if (!isFocus) {
                    favoritePresenter.addFavorite(userInfo.getToken(), type, focusId + "");
                } else {
                    favoriteDeletePresenter.addFavoriteDelete(userInfo.getToken(), type, focusId + "");
                }
                break;
            case R.id.fab_customer:
                //在线客服
                CommonBean commonBean = shopMainActivity.getShop();
                UdeskIM.startCustomerActivity(getActivity(), String.valueOf(commonBean.getShopId()),
                        commonBean.getShopName(), commonBean.getShopIcon(), commonBean.getShopInfo(), 0);
                break;
        }
    }

    //隐藏所有标签下划线
    void clearLineState() {
        lineComprehjensiveView.setVisibility(View.INVISIBLE);
        lineNewGoodsView.setVisibility(View.INVISIBLE);
        lineSalenumView.setVisibility(View.INVISIBLE);
        lineFilterPopupwindowView.setVisibility(View.INVISIBLE);
    }

    /**
     * 条件筛选：按排序类型sSort从第一页重新查询，并清空价格区间
     */
    private void FilterCondition(int sSort) {
        // Clearing first keeps the new sort's results from being appended to the old ones.
        // saleType, minor and sex are kept, so popup filters still apply.
        listBean.clear();
        page = 1;
        startPrice = "";
        endPrice = "";
        sort = sSort;
        getGoods();
    }

    @Override
    public void showFailedError(String errorInfo) {
        // A failed load-more undoes the page++ from onLoadmore, so the next attempt asks for the
        // same page; a failed refresh only stops its spinner.
        if (smartRefreshLayout.isLoading()) {
            smartRefreshLayout.finishLoadmore();
            page--;
        }
        if (smartRefreshLayout.isRefreshing()) {
            smartRefreshLayout.finishRefresh();
        }
    }


    /**
     * Results of this older bean type are ignored; this screen uses the V23 overload below.
     */
    @Override
    public void getShopGoods(ShopGoodsResultBean shopGoodsResultBean) {

    }

    //获取商品列表数据，追加到已加载数据之后
    @Override
    public void getShopGoods(ShopGoodsResultBeanV23 shopGoodsResultBeanV23) {
        // Spinners are stopped before the result is checked, so they end whether or not rows came
        // back.
        if (smartRefreshLayout.isLoading()) {
            smartRefreshLayout.finishLoadmore();
        }
        if (smartRefreshLayout.isRefreshing()) {
            smartRefreshLayout.finishRefresh();
        }
        // Rows are appended to listBean and the whole list is handed back to the adapter; page 1
        // results also restore the list if the empty view was showing.
        if (shopGoodsResultBeanV23.getRows() != null && shopGoodsResultBeanV23.getRows().size() > 0) {
            List<ShopGoodsResultBeanV23.RowsBean> list = shopGoodsResultBeanV23.getRows();
            ll_null.setVisibility(View.GONE);
            smartRefreshLayout.setVisibility(View.VISIBLE);
            listBean.addAll(list);
            shopGoodsAdapter.setNewData(listBean);
        } else if (page == 1) {
            //没有数据显示界面
            ll_null.setVisibility(View.VISIBLE);
            smartRefreshLayout.setVisibility(View.GONE);
        } else {
            // An empty later page undoes the load-more increment: if page 3 comes back empty, page
            // returns to 2 and the next load-more asks for 3 again.
            page--;
            ToastUtils.shortToast(getActivity(), "没有更多页了!");
        }
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // position indexes listBean, the list the adapter shows. Type 6 goods open the advance
        // page and others the index page, both in the web page module started by class name, with
        // the goods id as "id".
        if (listBean.get(position).getType() == 6) {
            startActivity(new Intent().setClassName(Constant.INTENT_PACKGAGENAME, Constant.INTENT_WEBPAGEMODULE)
                    .putExtra("startUrl", Constant.INTENT_GOODS_ADVANCE).putExtra("id", listBean.get(position).getId()));
        } else {
            startActivity(new Intent().setClassName(Constant.INTENT_PACKGAGENAME, Constant.INTENT_WEBPAGEMODULE)
                    .putExtra("startUrl", Constant.INTENT_GOODS_INDEX).putExtra("id", listBean.get(position).getId()));
        }
    }

    /**
     * 店铺头部接口获取店铺信息
     */
    @Override
    public void getShopInfo(ShopInfoResultBean shopInfoResultBean) {
        // On failure nothing in the header changes.
        if (shopInfoResultBean.isSuccess()) {
            // Shop type 2 maps to focus type 6 and favorite type "6"; any other type maps to 4 and
            // "4".
            if (shopInfoResultBean.getData().getType() == 2) {
                addFocusType = 6;
            } else {
                addFocusType = 4;
            }
            focusId = shopInfoResultBean.getData().getId();
            // Collection 0 means not favorited and 1 means favorited; any other value leaves
            // isFocus and the button text as they were.
            if (shopInfoResultBean.getData().getCollection() == 0) {
                isFocus = false;
                tv_shop_focus.setText("+ 收藏");
            } else if (shopInfoResultBean.getData().getCollection() == 1) {
                isFocus = true;
                tv_shop_focus.setText("已收藏");
            }
            if (shopInfoResultBean.getData().getType() == 2) {
                type = "6";
            } else {
                type = "4";
            }
            GlideUtils.displaySmallPhoto(getActivity(), iv_shopIcon, shopInfoResultBean.getData().getIcon());
            tv_shop_shopname.setText(shopInfoResultBean.getData().getName());
            // Stored so that favorite changes can adjust the count locally.
            mNum = shopInfoResultBean.getData().getCollectionAllUser();
            String collecotionNum = getResources().getString(R.string.shop_info_num);
            tv_shop_shopnum.setText(String.format(collecotionNum, mNum));
        }
    }

    /**
     * 收藏店铺
     */
    @Override
    public void addFavorite(CommonReultBean commonReultBean) {
        // The count is raised by one locally instead of being fetched again; on failure the
        // server's message is shown.
        if (commonReultBean.isSuccess()) {
            isFocus = true;
            tv_shop_focus.setText("已收藏");
            mNum = mNum + 1;
            String collecotionNum = getResources().getString(R.string.shop_info_num);
            tv_shop_shopnum.setText(String.format(collecotionNum, mNum));
        } else {
            ToastUtils.shortToast(getActivity(), commonReultBean.getMsg());
        }
    }

    /**
     * 取消收藏店铺
     */
    @Override
    public void addFavoriteDelete(CommonReultBean commonReultBean) {
        // Mirrors addFavorite: on success the count is lowered by one locally, and on failure the
        // server's message is shown.
        if (commonReultBean.isSuccess()) {
            isFocus = false;
            tv_shop_focus.setText("+ 收藏");
            mNum = mNum - 1;
            String collecotionNum = getResources().getString(R.string.shop_info_num);
            tv_shop_shopnum.setText(String.format(collecotionNum, mNum));
        } else {
            ToastUtils.shortToast(getActivity(), commonReultBean.getMsg());
        }
    }

    /**
     * 获取查看预售的点击事件
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getPresaleType(ShopPresaleEvent shopPresaleEvent) {
        // An event from elsewhere forces sort 2 from page 1. Unlike FilterCondition, it keeps the
        // current price bounds and leaves the tab underlines unchanged.
        sort = 2;
        page = 1;
        listBean.clear();
        getGoods();
    }

    /*注销EventBus*/
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Pairs with the guarded register in initData, so a recreated view can register again.
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void getFilterShop(FilterBrandBean filterBrandBean) {
        // Only the reference is replaced; the popup picks up the new list the next time it opens.
        listFilterBean = filterBrandBean.getData();
    }

    /*加载更多*/
    @Override
    public void onLoadmore(RefreshLayout refreshLayout) {
        // page is raised before the request; showFailedError and an empty result lower it again.
        page++;
        getGoods();
    }

    /*刷新重新加载*/
    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // Refresh restarts at page 1 with the current sort and filters, clearing loaded rows
        // first.
        page = 1;
        listBean.clear();
        getGoods();
    }
}
