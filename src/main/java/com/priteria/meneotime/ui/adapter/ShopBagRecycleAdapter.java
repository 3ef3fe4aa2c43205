/*
 * Shows the shopping bag as a list of groups, each with a heading, a group check icon and a nested
 * list of its goods drawn by ShopBagItemAdapter. Every bind builds a new child adapter with this
 * class as its listener, so all goods clicks come back to itemShopSecondeBagListener. That method
 * changes check flags or sends quantity requests through ShopBagInDePresenter. The presenter
 * answers through incrNum, decrNum or showFailedError, and the stored count changes only in those
 * callbacks, each followed by a full notifyDataSetChanged.
 */
package com.priteria.meneotime.ui.adapter;

import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import com.priteria.meneotime.R;
import com.priteria.meneotime.entity.CommonStrResultBean;
import com.priteria.meneotime.entity.ShopBagRecycleBean;
import com.priteria.meneotime.entity.ShopBagResultBean;
import com.priteria.meneotime.mvp.moudle.shopbag.ShopBagContract;
import com.priteria.meneotime.mvp.moudle.shopbag.ShopBagInDePresenter;
import com.priteria.meneotime.utils.GlideUtils;
import com.priteria.meneotime.utils.ToastUtils;
import com.priteria.meneotime.utils.basequickutils.BaseQuickAdapter;
import com.priteria.meneotime.utils.basequickutils.BaseViewHolder;

import java.util.ArrayList;
import java.util.List;

public class ShopBagRecycleAdapter extends BaseQuickAdapter<ShopBagRecycleBean, BaseViewHolder> implements ShopBagContract.IShopBagInDecrView, ShopBagItemAdapter.ShopBagSecondeItemListener {
    /**
     * Same list reference the constructor hands to the base adapter; click handling and presenter
     * callbacks index into it by group and goods position, so edits here are what the rows show
     * after a redraw.
     */
    List<ShopBagRecycleBean> list = new ArrayList();
    /**
     * Replaced on every bind, so it refers only to the child adapter of the most recently bound
     * group; the same holds for recyclerView below.
     */
    ShopBagItemAdapter shopBagItemAdapter;
    private ShopBagInDePresenter shopBagInDePresenter;
    private RecyclerView recyclerView;
    private int goodsNum;
    /**
     * Sent with every quantity request.
     */
    private String token;

    public ShopBagRecycleAdapter(@Nullable List<ShopBagRecycleBean> data, ShopBagItemListener shopBagItemListener, String token) {
        super(R.layout.item_shop_bag_recycle, data);
        list = data;
        this.shopBagItemListener = shopBagItemListener;
        this.token = token;
        shopBagInDePresenter = new ShopBagInDePresenter(mContext, this);
    }

    @Override
    protected void convert(BaseViewHolder helper, final ShopBagRecycleBean item) {
        recyclerView = helper.getView(R.id.item_recycle);
        ImageView img = helper.getView(R.id.iv_shopbag_brand);
        helper.setText(R.id.tv_shopbag_brand, item.getSubName());
        /**
         * 根据是否有失效产品设置是否多选或全选
         */
        if (item.isInvalidBean()) {
            GlideUtils.displaySmallPhoto(mContext, img, R.mipmap.icon_radiobox_invalid);
            img.setEnabled(false);
        } else {
            if (item.isCheck()) {
                GlideUtils.displaySmallPhoto(mContext, img, R.mipmap.icon_radiobox_chosed);
            } else {
                GlideUtils.displaySmallPhoto(mContext, img, R.mipmap.icon_radiobox);
            }
            img.setEnabled(true);
            // Group check flips the group flag, copies the new value to every goods item in that
            // group, redraws, and reports to the outer listener with childPosition 0. Example: an
            // unchecked group of 3 goods ends checked with all 3 goods checked.
            img.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    boolean newChecked;
                    if (!list.get(helper.getPosition()).isCheck()) {
                        newChecked = true;
                    } else {
                        newChecked = false;
                    }
                    list.get(helper.getPosition()).setCheck(newChecked);
                    for (int i = 0; i < list.get(helper.getPosition()).getGoods().size(); i++) {
                        list.get(helper.getPosition()).getGoods().get(i).setGoodsCheck(newChecked);
                    }
                    notifyDataSetChanged();
                    shopBagItemListener.itemShopBagListener(img, helper.getPosition(), 0);
                }
            });
        }

        // Goods are read from list at the holder's position, which is the same group as item while
        // list is the adapter's data.
        List<ShopBagResultBean.GoodsBean> listItem = list.get(helper.getPosition()).getGoods();
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        // The group index becomes the child's fatherPosition and this adapter its listener; the
        // group's invalid flag makes its rows render greyed.
        shopBagItemAdapter = new ShopBagItemAdapter(listItem, item.isInvalidBean(), helper.getPosition(),this);
        recyclerView.setAdapter(shopBagItemAdapter);
        // Nested scrolling is off so the inner goods list does not scroll on its own inside the
        // outer list.
        recyclerView.setNestedScrollingEnabled(false);
    }

    private ShopBagItemListener shopBagItemListener;

    /**
     * Receives group check clicks with childPosition 0, goods check clicks after the flag has
     * already flipped, and every other goods click unchanged.
     */
    public interface ShopBagItemListener {
        /**
         * 设置每项点击详情
         */
        void itemShopBagListener(View view, int fatherPosition, int childPosition);
    }

    /**
     * 一级Bean
     */
    public List<ShopBagRecycleBean> getList() {
        // Returns the live list this adapter edits, not a copy.
        return list;
    }

    @Override
    public void itemShopSecondeBagListener(View view, int fatherposition, int position) {
        // The check area and check icon toggle the goods flag, minus and plus go to SubAdd, and
        // any other view, such as row, favourite, delete or SKU, is forwarded as is.
        switch (view.getId()) {
            case R.id.ll_shopbag_goods_check:
            case R.id.iv_item_shopbag_brand:
                boolean newChecked = !list.get(fatherposition).getGoods().get(position).isGoodsCheck();
                list.get(fatherposition).getGoods().get(position).setGoodsCheck(newChecked);
                notifyDataSetChanged();
                shopBagItemListener.itemShopBagListener(view, fatherposition, position);
                break;
            case R.id.ll_sub:
                SubAdd(0, fatherposition, position);
                break;
            case R.id.ll_add:
                SubAdd(1, fatherposition, position);
                break;
            default:
                shopBagItemListener.itemShopBagListener(view, fatherposition, position);
                break;
        }
    }

    /**
     * type 0 decreases and any other value increases. A decrease is sent only while the count is
     * above 1, so a row at 1 sends nothing, and an increase has no upper limit here. Both requests
     * carry the positions so the matching callback can find the row.
     */
    private void SubAdd(int type, int fatherposition, int position) {
        goodsNum = list.get(fatherposition).getGoods().get(position).getNum();
        if (type == 0) {
            if (goodsNum > 1) {
                shopBagInDePresenter.getResultDecrNum(token, list.get(fatherposition).getGoods().get(position).getId(), 0, fatherposition, position);
            }
        } else {
            shopBagInDePresenter.getResultIncrNum(token, list.get(fatherposition).getGoods().get(position).getId(), 1, fatherposition, position);
        }
    }

    @Override
    public void incrNum(CommonStrResultBean commonStrResultBean, int fatherposition, int position) {
        // The new count comes from the row's own current quantity.
        // Example: a row at 3 with plus pressed becomes 4 on success.
        goodsNum = list.get(fatherposition).getGoods().get(position).getNum() + 1;
        list.get(fatherposition).getGoods().get(position).setNum(goodsNum);
        notifyDataSetChanged();
    }

    @Override
    public void decrNum(CommonStrResultBean commonStrResultBean, int fatherposition, int position) {
        // Example: a row at 2 with minus pressed becomes 1 on success; the response bean is not
        // read.
        goodsNum = list.get(fatherposition).getGoods().get(position).getNum() - 1;
        list.get(fatherposition).getGoods().get(position).setNum(goodsNum);
        notifyDataSetChanged();
    }

    @Override
    public void showFailedError(String errorInfo) {
        // A failure only shows a toast; the stored count is left as it was.
        ToastUtils.shortToast(mContext, errorInfo);
    }
}
