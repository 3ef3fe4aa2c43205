/*
 * Shows a shop's header (icon, name, favorite count and a favorite toggle) above a two-column grid
 * that holds either the shop's ordinary goods, paged by cursor, or its presale goods, paged by
 * page number. initData creates the presenters and both adapters, then asks for shop info and
 * filter brands. Each presenter answers through one of the view callbacks here. Sort tabs, the
 * filter popup's confirm button and a ShopPresaleEvent change the query fields and start a fresh
 * first-page request. The shared flags isChangeStyle and isPresaleRefresh decide which adapter a
 * result installs and which list refresh, load more and item clicks act on.
 */
package com.priteria.meneotime.ui.fragment;

import android.content.Intent;
import android.support.design.widget.FloatingActionButton;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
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
import com.priteria.meneotime.entity.ShopPresaleResultBean;
import com.priteria.meneotime.event.ShopPresaleEvent;
import com.priteria.meneotime.mvp.moudle.common.CommonContract;
import com.priteria.meneotime.mvp.moudle.common.FavoriteDeletePresenter;
import com.priteria.meneotime.mvp.moudle.common.FavoritePresenter;
import com.priteria.meneotime.mvp.moudle.common.FilterShopPresenter;
import com.priteria.meneotime.mvp.moudle.shop.ShopContract;
import com.priteria.meneotime.mvp.moudle.shop.ShopGoodsPresenter;
import com.priteria.meneotime.mvp.moudle.shop.ShopInfoPresenter;
import com.priteria.meneotime.mvp.moudle.shop.ShopPresalePresenter;
import com.priteria.meneotime.ui.activity.ShopMainActivity;
import com.priteria.meneotime.ui.adapter.ShopGoodsAdapter;
import com.priteria.meneotime.ui.adapter.ShopPresaleAdapter;
import com.priteria.meneotime.ui.base.BaseFragment;
import com.priteria.meneotime.utils.BrandFilterPopUtils;
import com.priteria.meneotime.utils.GlideUtils;
import com.priteria.meneotime.utils.StringUtils;
import com.priteria.meneotime.utils.ToastUtils;
import com.priteria.meneotime.utils.basequickutils.BaseQuickAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.pelmelin.model.UdeskIM;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Implements the view contracts of six presenters, so every network result for this screen comes
 * back to this fragment.
 */
public class ShopGoodsFragment extends BaseFragment implements View.OnClickListener, ShopContract.IShopGoodsView,
        BaseQuickAdapter.OnItemClickListener, ShopContract.IShopInfoView, ShopContract.IShopPresaleView, CommonContract.IFavoriteTypeView, CommonContract.IFavoriteDeleteView, CommonContract.IFilterShopView {

    @BindView(R.id.fab_customer)
    FloatingActionButton fab_customer;

    @BindView(R.id.tv_newgoods_text)
    View lineNewGoodsView;
    @BindView(R.id.tv_comprehensive_text)
    View lineComprehjensiveView;
    @BindView(R.id.tv_salenum_text)
    View lineSalenumView;
    @BindView(R.id.tv_filter_popwindow_text)
    View lineFilterPopupwindowView;

    @BindView(R.id.recycler_shop_goods)
    RecyclerView recyclerGoods;
    @BindView(R.id.iv_shopgoods_price)
    ImageView iv_price;

    @BindView(R.id.iv_shop_icon)
    RoundedImageView iv_shopIcon;
    @BindView(R.id.tv_shop_shopnum)
    TextView tv_shop_shopnum;
    @BindView(R.id.tv_shop_shopname)
    TextView tv_shop_shopname;
    @BindView(R.id.btn_shop_focus)
    TextView tv_shop_focus;
    @BindView(R.id.shop_goods_refreshLayout)
    SmartRefreshLayout smartRefreshLayout;

    //筛选
    @BindView(R.id.tv_filter_popwindow)
    TextView tv_filterPop;
    /**
     * Holds the popup's price, category, sex and minor selections. They are read only when its
     * btn_brandfilter_yes button reaches onClick.
     */
    BrandFilterPopUtils brandFilterPopUtils;


    /**
     * Whether the shop is currently favorited. It chooses between the add and delete request and
     * is set from shop info (collection 0 or 1) and after each successful toggle.
     */
    private boolean isFocus;
    /**
     * Copied from the last goods response; load more only requests another page while it is true.
     */
    private boolean hasNext;
    /**
     * True while the last presale response's pageNumber was below its totalNum.
     */
    private boolean isPresaleMore;
    private boolean isFillter;
    private int addFocusType;

    private UserInfo userInfo;
    /**
     * Cursor sent with every goods request; "0" asks for the first page. Load more moves it to
     * cursorNext, and tab taps, refresh and the event reset it.
     */
    String cursor = "0";

    private String cursorNext;
    int size = 10;
    /**
     * Presale page number. It keeps the int default 0 until a tab tap, refresh or presale event
     * sets it to 1, and load more increments it.
     */
    int page;
    private ShopGoodsPresenter shopGoodsPresenter;
    private ShopPresalePresenter shopPresalePresenter;
    private ShopInfoPresenter shopInfoPresenter;
    private FavoritePresenter favoritePresenter;
    private FavoriteDeletePresenter favoriteDeletePresenter;
    /**
     * True while the presale list is the active mode; refresh, load more and onItemClick branch on
     * it.
     */
    private boolean isPresaleRefresh = false;

    int sid;
    /**
     * Sort code sent as a string: 2 from the new-goods tab and the event, 3 and 8 alternated by
     * the sales tab, 0 and 1 alternated by the price tab.
     */
    int sort;
    /**
     * Backing list shared with shopGoodsAdapter; responses append to it, so callers clear it
     * before requesting a first page.
     */
    List<ShopGoodsResultBean.DataBean> listBean = new ArrayList<>();
    List<ShopPresaleResultBean.DataBean.RowsBean> listPresaleBean = new ArrayList<>();
    private ShopGoodsAdapter shopGoodsAdapter;
    private ShopPresaleAdapter shopPresaleAdapter;

    // set when the list must switch to the adapter of the next loaded result
    private boolean isChangeStyle = false;

    /**
     * "advance" when the popup category is "6", otherwise "sale"; it stays null until the filter
     * is first confirmed.
     */
    private String saleType;
    /**
     * Empty means no upper bound; FilterCondition clears both bounds on every sort tab.
     */
    private String endPrice = "";
    private String startPrice = "";
    /**
     * Favorite count shown in the header, adjusted locally by one after each successful add or
     * delete.
     */
    int mNum;
    /**
     * Id from shop info, sent with the favorite add and delete requests.
     */
    private int focusId;
    boolean isSaleNum;
    boolean isUpPrice;
    private int position = 0;
    private String category = "";
    ShopMainActivity shopMainActivity;
    /**
     * "6" for shop type 2, else "4", sent as the favorite type; null until getShopInfo succeeds.
     */
    private String type;
    private int sex;
    /**
     * Comma-joined popup minor selections. It is only overwritten when the popup list is
     * non-empty, so an earlier selection remains otherwise.
     */
    private String minor = "";
    FilterShopPresenter filterPresenter;
    /**
     * Brand data passed to the popup each time it opens; it stays empty until getFilterShop runs.
     */
    List<FilterBrandBean.DataBean> listFilterBean = new ArrayList<>();

    @Override
    protected int getLayoutId() {
        return R.layout.fr_shop_goods;
    }


    @Override
    public void initView(View frView) {

    }


    /**
     * Views are bound by now, so the new-goods underline can be shown as the default tab. No goods
     * request is sent here: the grid stays empty until a tab tap, a pull to refresh or a
     * ShopPresaleEvent.
     */
    @Override
    public void initData() {
        // EventBus throws when an already registered subscriber registers again, so repeated
        // initData calls are guarded.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        clearLineState();
        lineNewGoodsView.setVisibility(View.VISIBLE);
        shopMainActivity = (ShopMainActivity) getActivity();
        userInfo = WebPageModule.getUserInfo();
        sid = ShopMainActivity.getShopId();
        // Presenters and userInfo must exist before getInfo and the brand request below, because
        // both read the token and call presenters.
        shopGoodsPresenter = new ShopGoodsPresenter(getActivity(), this, true);
        shopInfoPresenter = new ShopInfoPresenter(getActivity(), this);
        shopPresalePresenter = new ShopPresalePresenter(getActivity(), this, true);
        favoritePresenter = new FavoritePresenter(getActivity(), this);
        favoriteDeletePresenter = new FavoriteDeletePresenter(getActivity(), this);
        getInfo();
        filterPresenter = new FilterShopPresenter(getActivity(), this);
        filterPresenter.getFilterBrand(userInfo.getToken(), sid + "");
        brandFilterPopUtils = new BrandFilterPopUtils(getActivity(), true);
        // One two-column layout manager serves both adapters; only the adapter is swapped when the
        // mode changes.
        recyclerGoods.setLayoutManager(new GridLayoutManager(getActivity(), 2));
        shopGoodsAdapter = new ShopGoodsAdapter(listBean);
        shopPresaleAdapter = new ShopPresaleAdapter(listPresaleBean);
        recyclerGoods.setAdapter(shopGoodsAdapter);
        shopGoodsAdapter.setOnItemClickListener(this);
        // Both adapters share onItemClick, which uses isPresaleRefresh to know which list the
        // position indexes.
        shopPresaleAdapter.setOnItemClickListener(this);
        initListener();

    }

    private void getInfo() {
        shopInfoPresenter.getShopInfo(userInfo.getToken(), sid + "");
    }

    private void getGoods() {
        // Sends the current query state. Results are appended in getShopGoods, so a fresh list
        // needs listBean cleared and cursor "0" first.
        shopGoodsPresenter.getShopGoods(userInfo.getToken(), sid + "", sort + "", cursor, startPrice, endPrice, saleType, category, minor, sex);
    }

    private void getPresaleGoods() {
        // Requests page `page` with `size` rows (10); rows are appended in getShopPresale.
        shopPresalePresenter.getShopPresale(userInfo.getToken(), sid + "", page, size);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_brandfilter_yes:
                isFillter = true;
                String startPriceStr = brandFilterPopUtils.getStartPrice();
                String endPriceStr = brandFilterPopUtils.getEndPrice();
                // An empty bound is sent as "". When both bounds are given and one is not a
                // number (a lone "."), both are sent as entered, as a lone bound is.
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
                saleType = brandFilterPopUtils.getCategoryType();
                // The constant-first equals keeps a null category from throwing; null and every
                // value other than "6" give "sale".
                if ("6".equals(saleType)) {
                    saleType = "advance";
                } else {
                    saleType = "sale";
                }
                sex = brandFilterPopUtils.getSexCheck();

                if (brandFilterPopUtils.getMinoeList() != null && brandFilterPopUtils.getMinoeList().size() > 0) {
                    minor = StringUtils.toListComma(brandFilterPopUtils.getMinoeList());
                }
                // Opening the popup from its tab already reset cursor to "0" and set
                // isChangeStyle, so this fetches a first page that reinstalls the goods adapter.
                // Sort is kept as it was.
                position=0;
                listBean.clear();
                getGoods();
                brandFilterPopUtils.dismissPop();
                break;

        }
    }

    /**
     * ButterKnife routes taps on these six views here.
     */
    @OnClick({R.id.tv_newgoods, R.id.tv_sort_salenum, R.id.ll_presalegoods_price, R.id.tv_filter_popwindow, R.id.btn_shop_focus, R.id.fab_customer})
    public void onViewClicked(View view) {
        // A tap on a sort or filter tab resets paging and marks an adapter switch; the favorite
        // and customer-service buttons leave the list and its paging as they are.
        if (view.getId() != R.id.btn_shop_focus && view.getId() != R.id.fab_customer) {
            isChangeStyle = true;
            cursor = "0";
            page = 1;
        }
        switch (view.getId()) {

            case R.id.tv_newgoods:
                clearLineState();
                lineNewGoodsView.setVisibility(View.VISIBLE);
                FilterCondition(2);
                break;
            case R.id.tv_sort_salenum:
                clearLineState();
                lineComprehjensiveView.setVisibility(View.VISIBLE);
                // The sales tab alternates: the first tap sends sort 3, the next 8, then 3 again.
                if (isSaleNum) {
                    isSaleNum = false;
                    FilterCondition(8);
                } else {
                    isSaleNum = true;
                    FilterCondition(3);
                }
                break;

            case R.id.ll_presalegoods_price:
                clearLineState();
                lineSalenumView.setVisibility(View.VISIBLE);
                // Pivoting at the icon's centre makes the rotation turn the arrow in place.
                iv_price.setPivotX(iv_price.getWidth() / 2);
                iv_price.setPivotY(iv_price.getHeight() / 2);

                // The first tap (isUpPrice false) turns the arrow to 180 and sends sort 0; the
                // next turns it to 360 and sends sort 1.
                if (isUpPrice) {
                    iv_price.setRotation(360);
                    FilterCondition(1);
                    isUpPrice = false;
                } else {
                    iv_price.setRotation(180);
                    FilterCondition(0);
                    isUpPrice = true;
                }
                break;
            case R.id.tv_filter_popwindow:
                clearLineState();
                lineFilterPopupwindowView.setVisibility(View.VISIBLE);
                // Passing this fragment as the listener makes the popup's confirm button land in
                // onClick.
                brandFilterPopUtils.showPopupWindow(tv_filterPop, this, listFilterBean);
                break;
            case R.id.btn_shop_focus:
                // type and focusId come from getShopInfo; before it succeeds they are null and 0.
                if (!isFocus) {
                    favoritePresenter.addFavorite(userInfo.getToken(), type, focusId + "");

                } else {
                    favoriteDeletePresenter.addFavoriteDelete(userInfo.getToken(), type, focusId + "");
                }
                break;
            case R.id.fab_customer:
                CommonBean commonBean = ShopMainActivity.getShop();
                UdeskIM.startCustomerActivity(getActivity(), String.valueOf(commonBean.getShopId()), commonBean.getShopName(), commonBean.getShopIcon(), commonBean.getShopInfo(), 0);
                break;
        }
    }


    /**
     * Hides all four tab underlines; each caller then shows the selected one.
     */
    void clearLineState() {
        lineComprehjensiveView.setVisibility(View.INVISIBLE);
        lineNewGoodsView.setVisibility(View.INVISIBLE);
        lineSalenumView.setVisibility(View.INVISIBLE);
        lineFilterPopupwindowView.setVisibility(View.INVISIBLE);
    }

    /**
     * Sort tabs drop any price bounds from the filter but keep saleType, sex and minor.
     */
    private void FilterCondition(int sSort) {
        listBean.clear();
        startPrice = "";
        endPrice = "";
        sort = sSort;
        getGoods();
    }

    private void initListener() {
        smartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {

            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // Refresh reloads the active list from its first page without setting
                // isChangeStyle, so the current adapter is updated in place.
                if (!isPresaleRefresh) {
                    listBean.clear();
                    cursorNext = "0";
                    cursor = "0";
                    getGoods();
                } else {
                    isPresaleMore = false;
                    page = 1;
                    listPresaleBean.clear();
                    getPresaleGoods();
                }

                // Ends the refresh animation after 1000 ms whether or not the request has
                // returned.
                refreshlayout.finishRefresh(1000);
            }
        });
        smartRefreshLayout.setOnLoadmoreListener(new OnLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshlayout) {
                if (!isPresaleRefresh) {
                    // hasNext and cursorNext come from the previous goods response.
                    if (hasNext) {
                        cursor = cursorNext;
                        getGoods();
                    } else {
                        ToastUtils.shortToast(getActivity(), "没有更多页了！");
                    }

                } else {
                    if (isPresaleMore) {
                        page++;
                        getPresaleGoods();
                    } else {
                        ToastUtils.shortToast(getActivity(), "没有更多页了！");
                    }
                }
                refreshlayout.finishLoadmore(1000);
            }
        });

    }

    @Override
    public void showFailedError(String errorInfo) {

    }

    @Override
    public void getShopGoods(ShopGoodsResultBean shopGoodsResultBean) {
        // A response without data leaves the list, paging and adapter unchanged.
        if (shopGoodsResultBean.getData() != null) {
            List<ShopGoodsResultBean.DataBean> list = shopGoodsResultBean.getData();
            listBean.addAll(list);
            // setNewData receives the same listBean that already holds the new rows, so the
            // adapter shows all pages loaded so far.
            shopGoodsAdapter.setNewData(listBean);
            // The adapter is only replaced after a mode or tab change; load-more pages update the
            // current adapter in place. Once the goods are shown, paging and clicks act on them.
            if (isChangeStyle) {
                recyclerGoods.setAdapter(shopGoodsAdapter);
                isPresaleRefresh = false;
            }
            isChangeStyle = false;
            // Stored for the next load more: hasNext gates it and cursorNext becomes its cursor.
            cursorNext = shopGoodsResultBean.getNextCursor();
            hasNext = shopGoodsResultBean.isHasnext();
        }
    }

    @Override
    public void getShopGoods(ShopGoodsResultBeanV23 shopGoodsResultBeanV23) {

    }


    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

        // Goods of type 6 open the advance page and other goods open the index page. Every presale
        // row opens the advance page with the id of its nested goods.
        if (!isPresaleRefresh) {
            if (listBean.get(position).getType() == 6) {
                startActivity(new Intent().setClassName(Constant.INTENT_PACKGAGENAME, Constant.INTENT_WEBPAGEMODULE).putExtra("startUrl", Constant.INTENT_GOODS_ADVANCE).putExtra("id", listBean.get(position).getId()));
            } else {
                startActivity(new Intent().setClassName(Constant.INTENT_PACKGAGENAME, Constant.INTENT_WEBPAGEMODULE).putExtra("startUrl", Constant.INTENT_GOODS_INDEX).putExtra("id", listBean.get(position).getId()));
            }
        } else {

            startActivity(new Intent().setClassName(Constant.INTENT_PACKGAGENAME, Constant.INTENT_WEBPAGEMODULE).putExtra("startUrl", Constant.INTENT_GOODS_ADVANCE).putExtra("id", listPresaleBean.get(position).getGoods().getId()));
        }

    }

    @Override
    public void getShopPresale(ShopPresaleResultBean shopPresaleResultBean) {

        // isPresaleRefresh is not changed here; getPresaleType already set it before this request.
        if (shopPresaleResultBean.isSuccess() && shopPresaleResultBean.getData() != null) {
            List<ShopPresaleResultBean.DataBean.RowsBean> list = shopPresaleResultBean.getData().getRows();
            listPresaleBean.addAll(list);
            shopPresaleAdapter.setNewData(listPresaleBean);
            if (isChangeStyle) {
                recyclerGoods.setAdapter(shopPresaleAdapter);
            }
            isChangeStyle = false;
            // For example, pageNumber 3 of totalNum 3 ends paging, while 2 of 3 allows another
            // load.
            if (shopPresaleResultBean.getData().getPageNumber() >= shopPresaleResultBean.getData().getTotalNum()) {
                isPresaleMore = false;
            } else {
                isPresaleMore = true;
            }
        }


    }

    @Override
    public void getShopInfo(ShopInfoResultBean shopInfoResultBean) {
        if (shopInfoResultBean.isSuccess()) {
            // Shop type 2 maps to favorite type "6" (and addFocusType 6); any other type maps to
            // "4".
            if (shopInfoResultBean.getData().getType() == 2) {
                addFocusType = 6;
            } else {
                addFocusType = 4;
            }
            focusId = shopInfoResultBean.getData().getId();
            // A collection value other than 0 or 1 leaves isFocus and the button text unchanged.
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

            GlideUtils.displaySmallPhoto(getActivity(),iv_shopIcon, shopInfoResultBean.getData().getIcon());
            tv_shop_shopname.setText(shopInfoResultBean.getData().getName());
            mNum = shopInfoResultBean.getData().getCollectionAllUser();
            String collecotionNum = getResources().getString(R.string.shop_info_num);
            // The count is formatted into the shop_info_num string resource.
            tv_shop_shopnum.setText(String.format(collecotionNum, mNum));
        }
    }

    @Override
    public void addFavorite(CommonReultBean commonReultBean) {
        // On success the count is adjusted locally instead of refetching shop info; on failure the
        // server message is shown as a toast.
        if (commonReultBean.isSuccess()) {
            isFocus = true;
            tv_shop_focus.setText("已收藏");
            mNum++;
            String collecotionNum = getResources().getString(R.string.shop_info_num);
            tv_shop_shopnum.setText(String.format(collecotionNum, mNum));
        } else {
            ToastUtils.shortToast(getActivity(), commonReultBean.getMsg());
        }
    }

    @Override
    public void addFavoriteDelete(CommonReultBean commonReultBean) {
        // Mirrors addFavorite: on success the count drops by one and the button reverts to its add
        // text.
        if (commonReultBean.isSuccess()) {
            isFocus = false;
            tv_shop_focus.setText("+ 收藏");
            mNum--;
            String collecotionNum = getResources().getString(R.string.shop_info_num);
            tv_shop_shopnum.setText(String.format(collecotionNum, mNum));
        } else {
            ToastUtils.shortToast(getActivity(), commonReultBean.getMsg());
        }
    }


    /**
     * Delivered on the main thread, so the views can be updated directly. true switches to the
     * presale list at page 1, false to goods sorted by 2 from cursor "0". Both set isChangeStyle
     * so the result installs the matching adapter.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getPresaleType(ShopPresaleEvent event) {
        isChangeStyle = true;
        if (event.getMessgae()) {
            isPresaleRefresh = true;
            page = 1;
            listPresaleBean.clear();
            getPresaleGoods();
        } else {
            isPresaleRefresh = false;
            sort = 2;
            cursorNext = "0";
            cursor = "0";
            listBean.clear();
            getGoods();
        }
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Pairs with the registration in initData so the event bus holds no reference to this
        // fragment after its view is gone.
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void getFilterShop(FilterBrandBean filterBrandBean) {
        // Replaces the list reference; the popup receives the new list the next time the filter
        // tab opens it.
        listFilterBean = filterBrandBean.getData();
    }
}
