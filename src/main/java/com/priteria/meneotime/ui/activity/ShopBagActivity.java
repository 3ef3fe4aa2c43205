/*
 * Shows the user's shopping bag as a list of groups, lets the user check items, and turns the
 * checked items into a total, a delete, a move to favorites or an order. initData builds three
 * presenters and the adapter, then asks for the list; getShopBagList flattens the reply into
 * listBean, valid groups first and invalid ones after. Check changes and item clicks come back
 * through itemShopBagListener and onViewClicked, and CalculationMoney recomputes the price, count
 * and shopCartIds from the adapter's list. A delete, a successful favorite or an SKU change ends
 * in refreshData, which clears the list and selection and asks the presenter for the list again. A
 * title-bar toggle swaps the settlement bar for the delete and favorite bar.
 */
package com.priteria.meneotime.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.priteria.baseim.model.UserInfo;
import com.priteria.meneotime.Constant;
import com.priteria.meneotime.R;
import com.priteria.meneotime.WebPageModule;
import com.priteria.meneotime.entity.CommonBean;
import com.priteria.meneotime.entity.ShopBagRecycleBean;
import com.priteria.meneotime.entity.ShopBagResultBean;
import com.priteria.meneotime.mvp.moudle.shopbag.ShopBagAboutPresenter;
import com.priteria.meneotime.mvp.moudle.shopbag.ShopBagContract;
import com.priteria.meneotime.mvp.moudle.shopbag.ShopBagCreatOrderPresenter;
import com.priteria.meneotime.mvp.moudle.shopbag.ShopBagDeletePresenter;
import com.priteria.meneotime.ui.adapter.ShopBagRecycleAdapter;
import com.priteria.meneotime.ui.base.BaseActivity;
import com.priteria.meneotime.utils.GlideUtils;
import com.priteria.meneotime.utils.LogUtils;
import com.priteria.meneotime.utils.SelectSKUPopUtils;
import com.priteria.meneotime.utils.StringUtils;
import com.priteria.meneotime.utils.ToastUtils;
import com.priteria.meneotime.view.FontTextView;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import okhttp3.ResponseBody;

/**
 * Acts as the view for three presenter contracts, the adapter's item listener and the SKU popup's
 * button listener, so every callback lands on this one activity.
 */
public class ShopBagActivity extends BaseActivity implements ShopBagContract.IShopBagAboutView,
        ShopBagContract.IShopBagDeleteView, ShopBagRecycleAdapter.ShopBagItemListener, SelectSKUPopUtils.SKUbtnListener,ShopBagContract.IShopBagCreateOrderView {

    @BindView(R.id.y_titlebar_title)
    FontTextView title;
    @BindView(R.id.y_titlebar_more)
    TextView yTitlebarMore;
    @BindView(R.id.recycler_shop_bag)
    RecyclerView recyclerView;
    @BindView(R.id.iv_pickall)
    ImageView pickAll;
    @BindView(R.id.tv_shopbag_price)
    FontTextView tv_priceAll;
    @BindView(R.id.tv_shopbag_settlement)
    FontTextView tv_settlement;
    @BindView(R.id.ll_shopbag_settlement)
    LinearLayout ll_settlement;
    @BindView(R.id.ll_shopbag_oprate)
    LinearLayout ll_shopbag_oprate;
    @BindView(R.id.ll_nulldata)
    LinearLayout ll_null;
    @BindView(R.id.tv_bottom)
    TextView tv_bottom;

    /**
     * Read once in initData; its token goes with every presenter request and to the adapter and
     * the SKU popup.
     */
    private UserInfo userInfo;
    private ShopBagAboutPresenter shopBagAboutPresenter;
    ShopBagDeletePresenter shopBagDeletePresenter;
    private ShopBagRecycleAdapter shopBagRecycleAdapter;
    /**
     * Groups in display order, filled by getShopBagList; fatherposition in item callbacks indexes
     * into it. getShopBagList only appends to it, so refreshData must clear it before reloading.
     */
    List<ShopBagRecycleBean> listBean = new ArrayList<>();
    /**
     * True while the delete and favorite bar is shown in place of the settlement bar.
     */
    private boolean isManagement;
    /**
     * State of the pick-all control; it changes only through the pick-all click and refreshData,
     * not when items are checked one by one.
     */
    private boolean isAllCheck;
    SelectSKUPopUtils selectSKUPopUtils;
    /**
     * Cart ids of the checked items as built by CalculationMoney; settlement sends it as it
     * stands, and refreshData empties it.
     */
    private String shopCartIds;
    ShopBagCreatOrderPresenter shopBagCreatOrderPresenter;

    @Override
    protected int getLayout() {
        return R.layout.activity_shop_bag;
    }

    @Override
    public void initView() {
        title.setText("购物袋");
        yTitlebarMore.setVisibility(View.VISIBLE);
        yTitlebarMore.setText("管理");
    }

    @Override
    public void initData() {
        // userInfo must be non-null here, since its token is read right below and in getList.
        userInfo = WebPageModule.getUserInfo();
        shopBagAboutPresenter = new ShopBagAboutPresenter(this, this);
        shopBagDeletePresenter = new ShopBagDeletePresenter(this, this);
        shopBagCreatOrderPresenter = new ShopBagCreatOrderPresenter(this,this);
        // getShopBagList uses shopBagRecycleAdapter, so the presenter's reply must arrive after
        // the adapter is created below.
        getList();

        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        shopBagRecycleAdapter = new ShopBagRecycleAdapter(listBean, this, userInfo.getToken());
        recyclerView.setAdapter(shopBagRecycleAdapter);
        selectSKUPopUtils = new SelectSKUPopUtils(this, userInfo, this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    private void getList() {
        shopBagAboutPresenter.getShopBagList(userInfo.getToken());
    }

    private void refreshData() {
        // Clears and redraws before the reload so stale groups and the old selection vanish;
        // getShopBagList appends, and without the clear every group would appear twice.
        listBean.clear();
        shopBagRecycleAdapter.notifyDataSetChanged();
        // Resets the pick-all state and icon and recomputes the totals, then empties shopCartIds
        // so settlement asks for a selection until the user checks items again.
        isAllCheck = false;
        GlideUtils.displaySmallPhoto(this, pickAll, R.mipmap.icon_radiobox);
        CalculationMoney();
        shopCartIds = "";
        getList();
    }


    @OnClick({R.id.y_titlebar_back, R.id.y_titlebar_more, R.id.iv_pickall, R.id.tv_shopbag_settlement, R.id.tv_shopbag_lapse, R.id.tv_shopbag_fivorate, R.id.tv_shopbag_delete})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.y_titlebar_back:
                finish();
                break;
            case R.id.iv_pickall:
                // Inverts the current pick-all state and pushes it to every group and to every
                // item in it.
                boolean b;
                if (!isAllCheck) {
                    b = true;
                } else {
                    b = false;
                }
                // With an empty list nothing changes, not even isAllCheck or the icon.
                if (listBean != null && listBean.size() > 0) {
                    for (int i = 0; i < listBean.size(); i++) {
                        listBean.get(i).setCheck(b);
                        if (listBean.get(i).getGoods() != null && listBean.get(i).getGoods().size() > 0) {
                            for (int j = 0; j < listBean.get(i).getGoods().size(); j++) {
                                listBean.get(i).getGoods().get(j).setGoodsCheck(b);
                            }
                        }
                    }
                    shopBagRecycleAdapter.notifyDataSetChanged();
                    isAllCheck = b;
                    if (isAllCheck) {
                        GlideUtils.displaySmallPhoto(this, pickAll, R.mipmap.icon_radiobox_chosed);
                    } else {
                        GlideUtils.displaySmallPhoto(this, pickAll, R.mipmap.icon_radiobox);
                    }
                    CalculationMoney();

                }
                break;
            case R.id.tv_shopbag_settlement:
                LogUtils.i("shopbagShopCartIds", "shopCartIds:"+shopCartIds);
                // Sends whatever shopCartIds was last computed. After a refresh this is "" until a
                // selection change runs CalculationMoney, and with no ids no order is requested.
                if (shopCartIds == null || shopCartIds.isEmpty()) {
                    ToastUtils.shortToast(this, "请选择商品");
                    break;
                }
                shopBagCreatOrderPresenter.createOrder(userInfo.getToken(),shopCartIds);
                break;
            case R.id.tv_shopbag_lapse://清空失效商品
                // Walks with an Iterator so invalid groups can be dropped from the adapter's list
                // during the walk; removing through the list inside a for-each loop would throw
                // ConcurrentModificationException.
                List<ShopBagRecycleBean> listInvalid = shopBagRecycleAdapter.getList();
                List<Integer> listInvalidIds = new ArrayList<>();
                Iterator<ShopBagRecycleBean> ite = listInvalid.iterator();
                while (ite.hasNext()) {
                    ShopBagRecycleBean sb = ite.next();
                    if (sb.isInvalidBean()) {
                        ite.remove();//移除当前对象
                        // Every item of an invalid group is sent for deletion by its cart id.
                        for (int j = 0; j < sb.getGoods().size(); j++) {
                            listInvalidIds.add(sb.getGoods().get(j).getId());
                        }
                    }
                }
                // No invalid groups found: reports that they are already cleared and returns from
                // the handler rather than breaking.
                if (listInvalidIds == null || listInvalidIds.size() == 0) {
                    ToastUtils.shortToast(this, "失效商品已清空");
                    return;
                }
                ShopcartDelete(listInvalidIds);
                // The removed groups disappear at once. deleteGoods reloads from the server
                // afterwards.
                shopBagRecycleAdapter.notifyDataSetChanged();
                break;
            case R.id.tv_shopbag_fivorate:
                // Builds two lists for the favorite call, group ids and goods ids. A checked group
                // adds its id once plus all its goods; an unchecked group adds its id once per
                // checked item, so two checked items in group 7 give group ids [7, 7].
                List<ShopBagRecycleBean> list = shopBagRecycleAdapter.getList();
                List<Integer> listIds = new ArrayList<>();
                List<Integer> listGoodsIds = new ArrayList<>();
                for (int i = 0; i < list.size(); i++) {
                    if (list.get(i).isCheck()) {
                        listIds.add(list.get(i).getId());
                        for (int k = 0; k < list.get(i).getGoods().size(); k++) {
                            listGoodsIds.add(listBean.get(i).getGoods().get(k).getGoodsId());

                        }
                    } else {
                        for (int j = 0; j < list.get(i).getGoods().size(); j++) {
                            if (list.get(i).getGoods().get(j).isGoodsCheck()) {
                                listIds.add(list.get(i).getId());
                                listGoodsIds.add(listBean.get(i).getGoods().get(j).getGoodsId());
                            }
                        }
                    }
                }
                ShopcartFavorite(listIds, listGoodsIds);
                break;
            case R.id.tv_shopbag_delete:
                // Collects the cart id of every checked item across all groups, whatever the
                // group's own check flag; an empty result is reported by ShopcartDelete.
                List<ShopBagRecycleBean> list1 = shopBagRecycleAdapter.getList();
                List<Integer> listShopBagIds = new ArrayList<>();
                for (int i = 0; i < list1.size(); i++) {
                    for (int j = 0; j < list1.get(i).getGoods().size(); j++) {
                        if (list1.get(i).getGoods().get(j).isGoodsCheck()) {
                            listShopBagIds.add(listBean.get(i).getGoods().get(j).getId());
                        }
                    }
                }
                ShopcartDelete(listShopBagIds);
                break;
            case R.id.y_titlebar_more:
                // Swaps the settlement bar and the operation bar and relabels the title button;
                // the flag flips after the views change, so the branch reflects the old mode.
                if (isManagement) {
                    yTitlebarMore.setText("管理");
                    ll_settlement.setVisibility(View.VISIBLE);
                    ll_shopbag_oprate.setVisibility(View.GONE);
                } else {
                    yTitlebarMore.setText("完成");
                    ll_settlement.setVisibility(View.GONE);
                    ll_shopbag_oprate.setVisibility(View.VISIBLE);
                }
                isManagement = !isManagement;
                break;
        }
    }

    @Override
    public void getShopBagList(ShopBagResultBean shopBagResultBean) {
        // Rebuilds the flat list from the two server lists; each ShopBagRecycleBean wraps one
        // group with an invalid flag, which the lapse button uses later to find invalid groups.
        if (isHaveData(shopBagResultBean)) {
            ll_null.setVisibility(View.GONE);
            recyclerView.setVisibility(View.VISIBLE);
            List<ShopBagResultBean.DataBean.DisInvalidBean> disInvalidBeans = shopBagResultBean.getData().getDisInvalid();
            List<ShopBagResultBean.DataBean.InvalidBean> invalidBeans = shopBagResultBean.getData().getInvalid();
            List<ShopBagRecycleBean> listDisInvalidBean = new ArrayList<>();
            List<ShopBagRecycleBean> listInvalidBean = new ArrayList<>();
            if (disInvalidBeans != null && disInvalidBeans.size() > 0) {
                for (int i = 0; i < disInvalidBeans.size(); i++) {
                    ShopBagRecycleBean bean = new ShopBagRecycleBean();
                    bean.setId(disInvalidBeans.get(i).getId());
                    bean.setSubName(disInvalidBeans.get(i).getSubName());
                    bean.setGoods(disInvalidBeans.get(i).getGoods());
                    bean.setInvalidBean(false);
                    listDisInvalidBean.add(bean);
                }
                // Valid groups are appended first, so invalid ones always sit at the end of the
                // list.
                listBean.addAll(listDisInvalidBean);
            }

            if (invalidBeans != null && invalidBeans.size() > 0) {
                for (int i = 0; i < invalidBeans.size(); i++) {
                    ShopBagRecycleBean bean = new ShopBagRecycleBean();
                    bean.setId(invalidBeans.get(i).getId());
                    bean.setSubName(invalidBeans.get(i).getSubName());
                    bean.setGoods(invalidBeans.get(i).getGoods());
                    bean.setInvalidBean(true);
                    listInvalidBean.add(bean);
                }
                listBean.addAll(listInvalidBean);
            }
            shopBagRecycleAdapter.setNewData(listBean);
        } else {
            // With no data the empty view replaces the list; listBean is left as it was.
            ll_null.setVisibility(View.VISIBLE);
            recyclerView.setVisibility(View.GONE);
        }
    }

    /**
     * True only when the call succeeded, data is present and at least one of the valid or invalid
     * lists has an entry; a success with two empty lists shows the empty view.
     */
    private boolean isHaveData(ShopBagResultBean shopBagResultBean) {
        boolean flag = false;
        if (shopBagResultBean.isSuccess() && shopBagResultBean.getData() != null) {
            if ((shopBagResultBean.getData().getDisInvalid() != null && shopBagResultBean.getData().getDisInvalid().size() > 0)) {
                flag = true;
            } else {
                if (shopBagResultBean.getData().getInvalid() != null && shopBagResultBean.getData().getInvalid().size() > 0) {
                    flag = true;
                }
            }
        }
        return flag;
    }

    @Override
    public void showFailedError(String errorInfo) {

    }

    @Override
    public void deleteGoods(CommonBean commonBean) {
        // Both outcomes reload, so groups dropped early by the lapse button are replaced by
        // whatever the server now returns, even when the delete failed.
        if (commonBean.isSuccess()) {
            ToastUtils.shortToast(this, "删除成功");
            refreshData();
        } else {
            ToastUtils.shortToast(this, commonBean.getMsg());
            refreshData();
        }
    }

    @Override
    public void favoriteGoods(CommonBean commonBean) {
        // Only a success reloads; on failure the list and selection stay as they were.
        if (commonBean.isSuccess()) {
            ToastUtils.shortToast(this, "收藏成功");
            refreshData();
        } else {
            ToastUtils.shortToast(this, "已收藏，移入失败");

        }

    }

    @Override
    public void itemShopBagListener(View view, int fatherposition, int position) {
        switch (view.getId()) {
            case R.id.ll_shopbag_goods:
                startActivity(new Intent().setClassName(Constant.INTENT_PACKGAGENAME, Constant.INTENT_WEBPAGEMODULE)
                        .putExtra("startUrl", Constant.INTENT_GOODS_INDEX)
                        .putExtra("id", listBean.get(fatherposition).getGoods().get(position).getGoodsId()));
                break;
            // Check clicks on a group or an item recompute the totals and shopCartIds from the
            // current check flags.
            case R.id.iv_shopbag_brand:
            case R.id.iv_item_shopbag_brand:
            case R.id.ll_shopbag_goods_check:
                CalculationMoney();
                break;
            case R.id.ll_select_sku:
                // Opens the SKU popup anchored to tv_bottom with the item's cart id and goods id;
                // when the popup reports back through skuBtn the whole bag is reloaded.
                selectSKUPopUtils.showPopupWindow(tv_bottom, listBean.get(fatherposition).getGoods().get(position).getId()
                        , listBean.get(fatherposition).getGoods().get(position).getGoodsId(), 1);
                break;

            case R.id.tv_shopbag_tofavorate://移入收藏
                // A single-item favorite sends one group id and one goods id and ignores the
                // checked selection.
                List<Integer> listIds = new ArrayList<>();
                List<Integer> listGoodsIds = new ArrayList<>();
                listIds.add(listBean.get(fatherposition).getId());
                listGoodsIds.add(listBean.get(fatherposition).getGoods().get(position).getGoodsId());
                ShopcartFavorite(listIds, listGoodsIds);
                break;
            case R.id.tv_shopbag_todelete://单个删除
                List<Integer> listShopBagIds = new ArrayList<>();
                listShopBagIds.add(listBean.get(fatherposition).getGoods().get(position).getId());
                ShopcartDelete(listShopBagIds);
                break;
        }

    }

    @Override
    public void skuBtn() {
        refreshData();
    }

    /**
     * Sums price times quantity over every checked item; the int num is widened to long in the
     * multiply, so large totals do not overflow an int. For items priced 1999 with num 2 and 500
     * with num 1, allMoney is 4498, allNum is 3 and the label reads 结算(3). The checked cart ids
     * are joined by StringUtils.toListComma into shopCartIds, and the total is shown through
     * StringUtils.changeF2Y.
     */
    private void CalculationMoney() {
        long allMoney = 0;
        int allNum = 0;
        List<String> strGoodsIdList = new ArrayList<>();
        List<ShopBagRecycleBean> list = shopBagRecycleAdapter.getList();
        for (int i = 0; i < list.size(); i++) {
            for (int j = 0; j < list.get(i).getGoods().size(); j++) {
                if (list.get(i).getGoods().get(j).isGoodsCheck()) {
                    long money = list.get(i).getGoods().get(j).getPrice();
                    int num = list.get(i).getGoods().get(j).getNum();
                    allMoney += num * money;
                    allNum += num;
                    strGoodsIdList.add(list.get(i).getGoods().get(j).getId() + "");
                }
            }
        }
        shopCartIds = StringUtils.toListComma(strGoodsIdList);
        tv_priceAll.setText(StringUtils.changeF2Y(allMoney));
        tv_settlement.setText("结算(" + allNum + ")");
    }

    /**
     * 删除商品
     *
     * @param listIds
     */
    private void ShopcartDelete(List<Integer> listIds) {
        // A null or empty selection is reported to the user and no request is made.
        if (listIds == null || listIds.size() == 0) {
            ToastUtils.shortToast(this, "请选择商品");
            return;
        }
        // The ids go as a JSON array, so a list holding 12 and 15 becomes the text [12,15].
        String ids = new Gson().toJson(listIds);
        shopBagDeletePresenter.deleteGoods(userInfo.getToken(), ids);
    }

    /**
     * 收藏
     *
     * @param listIds
     */
    private void ShopcartFavorite(List<Integer> listIds, List<Integer> listGoodsIds) {
        // Only listIds is checked for emptiness; both lists go as JSON arrays through the delete
        // presenter's favoriteGoods.
        if (listIds == null || listIds.size() == 0) {
            ToastUtils.shortToast(this, "请选择商品");
            return;
        }
        String ids = new Gson().toJson(listIds);
        String goodsIds = new Gson().toJson(listGoodsIds);
        shopBagDeletePresenter.favoriteGoods(userInfo.getToken(), ids, goodsIds);

    }

    @Override
    public void createOrder(ResponseBody responseBody) {
        try {
            // ResponseBody.string() reads the whole body and closes it, so it can be read only
            // once; the raw text goes unparsed to the web page module as data.
            String string = responseBody.string();
            LogUtils.i("shopbagResponseBody","string:"+string);
            startActivity(new Intent().setClassName(Constant.INTENT_PACKGAGENAME, Constant.INTENT_WEBPAGEMODULE)
                    .putExtra("startUrl", Constant.INTENT_SHOPBAG_PREORDER)
                    .putExtra("data",string)
                    .putExtra("type","android"));
        } catch (Exception e) {
            // An IOException while reading, or any other failure in this block, shows the
            // order-failed toast instead of opening the page.
            e.printStackTrace();
            ToastUtils.shortToast(this, "创建订单失败");
        }
    }
}
