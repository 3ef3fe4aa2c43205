/*
 * Shows a bottom popup where the user picks a color entry from a grid and a size chip, then
 * confirms to change a shopping bag item's SKU. showPopupWindow binds the views, stores the ids
 * and type, and initData sends the first SKU query. Each query's answer comes back through
 * ShopBagSelectSKU, which either fills the grid, banner and size chips or, after a confirm, checks
 * stock and calls the update presenter, whose result arrives in selectSKU. The checked color
 * position, the chosen size index and the isUpdata and isLastGet flags are shared between the
 * click handlers and these callbacks. Dismissing the popup fades the window back and resets that
 * state through clearData.
 */
package com.priteria.meneotime.utils;

import android.animation.Animator;
import android.app.Activity;
import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.priteria.baseim.model.UserInfo;
import com.priteria.meneotime.R;
import com.priteria.meneotime.entity.CommonBean;
import com.priteria.meneotime.entity.ShopBagSelectSKUBean;
import com.priteria.meneotime.entity.WindowsEntity;
import com.priteria.meneotime.mvp.moudle.shopbag.ShopBagContract;
import com.priteria.meneotime.mvp.moudle.shopbag.ShopBagSelecetSKUPresenter;
import com.priteria.meneotime.mvp.moudle.shopbag.ShopBagUpdataSKUPresenter;
import com.priteria.meneotime.ui.adapter.SelecetSKUAdapter;
import com.priteria.meneotime.utils.basequickutils.BaseQuickAdapter;
import com.priteria.meneotime.view.FlowlayoutNew;
import com.priteria.meneotime.view.FontTextView;
import com.youth.banner.Banner;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * sku选择弹窗
 */
public class SelectSKUPopUtils implements BaseQuickAdapter.OnItemClickListener, ShopBagContract.IShopBagSelectSKUView, ShopBagContract.IShopBagSUpdataSKUView {
    Context mContext;
    /**
     * Built anew on each showPopupWindow call, so the views bound below always belong to the
     * latest popup.
     */
    private PopupWindow filterPop;

    @BindView(R.id.flowlayout)
    FlowlayoutNew flowlayout;
    @BindView(R.id.pop_selectsku_banner)
    Banner banner;
    @BindView(R.id.tv_selectsku_sure)
    FontTextView tv_sure;
    @BindView(R.id.recycler_selectsku)
    RecyclerView recyclerView;
    @BindView(R.id.tv_select_text)
    FontTextView tv_select_text;
    @BindView(R.id.ll_sub)
    LinearLayout ll_sub;
    @BindView(R.id.ll_add)
    LinearLayout ll_add;//数量选择
    @BindView(R.id.pop_skuselect_close)
    ImageView iv_close;
    @BindView(R.id.rl_num)
    RelativeLayout rl_num;

    /**
     * Last alpha written to the host window by backgroundAlpha, between 0.5 and 1.0.
     */
    private float bgAlpha = 1f;
    private boolean bright = false;
    private AnimUtils animUtils;
    SelecetSKUAdapter selecetSKUAdapter;//规格选项适配器
    /**
     * Color entries shown in the grid, at most one checked at a time; the adapter is built on this
     * same list.
     */
    List<ShopBagSelectSKUBean.DataBean.GoodsSKUListBean> mListBean;
    /**
     * Index of the chosen size inside the checked color entry's children list; read on confirm.
     */
    int indexChildren;
    private int mGoodsId;
    /**
     * Sent to the update request, while mGoodsId drives the SKU queries.
     */
    int mGoodsBeanId;
    /**
     * These five values are filled on confirm and sent to the update presenter once the stock
     * check passes.
     */
    String skuId = "";
    String color = "";
    String colorName = "";
    String size = "";
    String skuChildrenId = "";
    private UserInfo userInfo;
    /**
     * True between a confirm and the next SKU answer, so that answer is treated as a stock check
     * rather than a grid refresh.
     */
    private boolean isUpdata;
    /**
     * Display mode from the caller; a value of 1 hides the quantity row.
     */
    private int mType;

    private ShopBagSelecetSKUPresenter shopBagSelecetSKUPresenter;//规格选择
    ShopBagUpdataSKUPresenter shopBagUpdataSKUPresenter;//修改购物车规格

    /**
     * Without a listener, a successful update only dismisses the popup and shows a toast.
     */
    public SelectSKUPopUtils(Context context, UserInfo userInfo) {
        this.mContext = context;
        this.userInfo = userInfo;
    }

    public SelectSKUPopUtils(Context context, UserInfo userInfo, SKUbtnListener skUbtnListener) {
        this.mContext = context;
        this.userInfo = userInfo;
        this.skUbtnListener = skUbtnListener;
    }

    /**
     * 显示SKU选择弹窗
     *
     * @param parent
     */
    public void showPopupWindow(View parent, int goodsBeanId, int goodsId, int type) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.pop_sku_select, null);
        ButterKnife.bind(this, view);

        WindowsEntity windowsEntity = ScreenAdapterUtils.Windows(mContext);
        // Height is 80% of the screen height, e.g. 1600 px on a 2000 px screen; true makes the
        // popup focusable.
        filterPop = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, (int) (windowsEntity.getHeight() * 0.8), true);

        // The ids and type must be stored before initView and initData, which read mType and
        // mGoodsId.
        mGoodsId = goodsId;
        mGoodsBeanId = goodsBeanId;
        mType = type;

        //初始化View 内容
        initView(view);
        initData();
        filterPop.setAnimationStyle(R.style.AnimationBottomFade);
        filterPop.setFocusable(true);
        filterPop.setOutsideTouchable(true);
        filterPop.setBackgroundDrawable(null);
        //防止虚拟软键盘被弹出菜单遮住
        filterPop.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        // toggleBright must run after showAtLocation: it reads isShowing() as true and so dims the
        // window rather than brightening it.
        filterPop.showAtLocation(parent, Gravity.BOTTOM, 0, 0);
        toggleBright();
        // Set after showing; each dismissal then restores brightness and clears state for the next
        // call.
        filterPop.setOnDismissListener(new poponDismissListener());
    }


    private void initView(View view) {
        // Any type other than 1 keeps the quantity row visible.
        switch (mType) {
            case 1://不显示数量选择
                rl_num.setVisibility(View.GONE);
                break;
            default:
                break;
        }
    }

    private void initData() {
        // A fresh list per show, so entries from a previous product are not reused.
        mListBean = new ArrayList<>();
        // Both presenters report back to this object; right after this, the first query runs with
        // empty color and size to load every color entry.
        shopBagSelecetSKUPresenter = new ShopBagSelecetSKUPresenter(mContext, this);
        shopBagUpdataSKUPresenter = new ShopBagUpdataSKUPresenter(mContext, this);
        //SKU选择
        getSKUData(mGoodsId, "", "");
        //商品规格 item
        //设置为GridLayoutManager
        recyclerView.setLayoutManager(new GridLayoutManager(mContext, 7) {
            @Override
            public boolean canScrollVertically() {
                // Seven columns with vertical scrolling turned off, so the grid is laid out in
                // full inside the popup.
                return false;
            }
        });
        // The adapter holds mListBean, so setCheck calls on its items show up after
        // notifyDataSetChanged.
        selecetSKUAdapter = new SelecetSKUAdapter(mListBean);
        recyclerView.setAdapter(selecetSKUAdapter);
        selecetSKUAdapter.setOnItemClickListener(this);
        animUtils = new AnimUtils();
    }

    private void getSKUData(int goodsId, String color, String size) {
        // The goods id is sent as a string and the token is taken from the user passed to the
        // constructor.
        shopBagSelecetSKUPresenter.getSKUResult(userInfo.getToken(), "" + goodsId, color, size);
    }

    private void initBanner(List<String> list) {
        // Shows the cover images of one color entry.
        banner.setImages(list).setImageLoader(new GlideImageLoader()).start();
    }

    private void initFlowlayout(List<ShopBagSelectSKUBean.DataBean.GoodsSKUListBean.ChildrenListBean> listChildren) {
        //移除所有布局
        flowlayout.removeAllViews();
        //设置布局params
        ViewGroup.MarginLayoutParams params = new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // One params object is shared by every chip; chips are rebuilt from scratch on each call.
        params.setMargins(10, 10, 10, 10);//设置边距
        // 遇到第一个没有尺寸的子项即停止
        for (int i = 0; i < listChildren.size() && !StringUtils.isEmpty(listChildren.get(i).getSize()); i++) {
            TextView tvFlowlayout = new TextView(mContext);
            tvFlowlayout.setPadding(28, 10, 28, 10);
            tvFlowlayout.setText(listChildren.get(i).getSize());
            tvFlowlayout.setMaxEms(10);
            // A checked child gets the outlined background, any other the plain one.
            if (listChildren.get(i).isCheck()) {
                tvFlowlayout.setBackground(ContextCompat.getDrawable(mContext, R.drawable.bg_gray_blackline_r4));
            } else {
                tvFlowlayout.setBackground(ContextCompat.getDrawable(mContext, R.drawable.bg_gray_r4));
            }
            tvFlowlayout.setSingleLine(true);
            tvFlowlayout.setLayoutParams(params);

            final int finalI = i;
            flowlayout.addView(tvFlowlayout, params);
            tvFlowlayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Clicking a checked chip unchecks it and leaves all chips unchecked, e.g.
                    // chip 2 checked, click 2: all cleared, then 2 set to !true = false; clicking
                    // an unchecked chip makes it the only checked one.
                    indexChildren = finalI;
                    boolean check = mListBean.get(selectPosition).getChildrenList().get(finalI).isCheck();
                    for (int j = 0; j < mListBean.get(selectPosition).getChildrenList().size(); j++) {
                        mListBean.get(selectPosition).getChildrenList().get(j).setCheck(false);
                    }
                    mListBean.get(selectPosition).getChildrenList().get(finalI).setCheck(!check ? true : false);
                    // The handler edits the children of mListBean at selectPosition, so callers
                    // must pass that same list for the chips to match.
                    initFlowlayout(mListBean.get(selectPosition).getChildrenList());
                }
            });
        }

    }

    /**
     * Callback run after the server accepts a SKU change.
     */
    public interface SKUbtnListener {
        void skuBtn();
    }

    SKUbtnListener skUbtnListener;

    @OnClick({R.id.pop_skuselect_close, R.id.tv_selectsku_sure, R.id.ll_sub, R.id.ll_add})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.pop_skuselect_close:
                // dismiss() fires poponDismissListener, which brightens the window and clears
                // state.
                if (filterPop.isShowing()) {
                    filterPop.dismiss();
                }
                break;
            case R.id.tv_selectsku_sure:
                // Reads the size chosen at indexChildren from the checked color entry; if none is
                // checked the fields keep their earlier values.
                for (int i = 0; i < mListBean.size(); i++) {
                    if (mListBean.get(i).isCheck()) {
                        skuId = "" + mListBean.get(i).getChildrenList().get(indexChildren).getGoodsSKUId();
                        String color = mListBean.get(i).getColor();
                        if (color.length() >= 3) color.substring(1, color.length() - 2);
                        try {
                            // The color value is parsed as a JSON object with "color" and "name"
                            // keys; on a parse error the earlier color and colorName stay.
                            JSONObject jsonObject = new JSONObject(color);
                            this.color = jsonObject.getString("color");
                            this.colorName = jsonObject.getString("name");
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }

                        size = mListBean.get(i).getChildrenList().get(indexChildren).getSize();
                        skuChildrenId = "" + mListBean.get(i).getChildrenList().get(indexChildren).getId();
                    }
                }
                // The query is sent again with the chosen color and size, and isUpdata makes
                // ShopBagSelectSKU use its answer as a stock check.
                isUpdata = true;
                getSKUData(mGoodsId, color, size);
                break;
            default:
                break;
        }
    }

    private boolean isLastGet;
    private int selectPosition;

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // Makes the tapped entry the only checked one and redraws the grid.
        selectPosition = position;
        for (int i = 0; i < mListBean.size(); i++) {
            mListBean.get(i).setCheck(false);
        }
        mListBean.get(position).setCheck(true);
        selecetSKUAdapter.notifyDataSetChanged();
        String color = "";
        String colorName = "";
        // Local color values are used here; the fields of the same names are filled only on
        // confirm.
        String colorItem = mListBean.get(position).getColor();
        if (colorItem.length() >= 3) colorItem.substring(1, colorItem.length() - 2);
        try {
            JSONObject jsonObject = new JSONObject(colorItem);
            color = jsonObject.getString("color");
            colorName = jsonObject.getString("name");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // The label shows the entry's name, or stays empty if parsing fails.
        tv_select_text.setText(colorName);
        // Restores the last checked size of this entry, e.g. children [false, true, false] give 1;
        // with none checked it stays 0.
        indexChildren = 0;
        List<ShopBagSelectSKUBean.DataBean.GoodsSKUListBean.ChildrenListBean> children = mListBean.get(position).getChildrenList();
        for (int j = 0; j < children.size(); j++) {
            if (children.get(j).isCheck()) {
                indexChildren = j;
            }
        }
        // The answer arrives with isLastGet already true, so only the banner and size chips are
        // refreshed for selectPosition.
        getSKUData(mListBean.get(position).getGid(), color, "");
    }


    @Override
    public void ShopBagSelectSKU(ShopBagSelectSKUBean shopBagSelectSKUBean) {
        // The flag is cleared first so the next answer takes the normal path again.
        if (isUpdata) {
            isUpdata = false;
            // Only the first child of the first SKU entry in the answer is checked for stock; zero
            // or less stops with a toast.
            if (shopBagSelectSKUBean.getData().getGoodsSKUList().get(0).getChildrenList().get(0).getNum() <= 0) {
                ToastUtils.shortToast(mContext, "库存不足");
                return;
            }
            shopBagUpdataSKUPresenter.updataSKU(userInfo.getToken(), "" + mGoodsBeanId, skuId, color, size, skuChildrenId);
            return;
        }
        List<ShopBagSelectSKUBean.DataBean.GoodsSKUListBean> list = shopBagSelectSKUBean.getData().getGoodsSKUList();
        if (list != null && list.size() > 0) {
            // On the first answer the first entry is checked and stored; later answers reuse
            // mListBean and leave the answer's list unused.
            if (!isLastGet) {//第一次获取全部属性
                list.get(0).setCheck(true);
                mListBean.addAll(list);
                selecetSKUAdapter.setNewData(mListBean);
                initBanner(list.get(0).getCovers());
            } else {
                // selectPosition was set by onItemClick before this answer was requested.
                initBanner(mListBean.get(selectPosition).getCovers());
            }
            isLastGet = true;
            // The chips always come from the stored entry at selectPosition; a null or empty
            // answer list changes nothing.
            initFlowlayout(mListBean.get(selectPosition).getChildrenList());
        }

    }

    @Override
    public void selectSKU(CommonBean commonBean) {
        // On success the caller is notified before the popup closes; on failure the server message
        // is shown and the popup stays open.
        if (commonBean.isSuccess()) {
            if (skUbtnListener != null) {
                skUbtnListener.skuBtn();
            }
            if (filterPop.isShowing()) {
                filterPop.dismiss();
            }
            ToastUtils.shortToast(mContext, "修改成功！");
        } else {
            ToastUtils.shortToast(mContext, commonBean.getMsg());
        }
    }

    @Override
    public void showFailedError(String errorInfo) {

    }

    /**
     * Resets the per-popup state on dismissal so the next showPopupWindow starts from an empty
     * grid and treats its first answer as the initial load.
     */
    private void clearData() {
        isLastGet = false;
        mListBean.clear();
        isUpdata = false;
        selectPosition = 0;
        indexChildren = 0;
        mGoodsId = 0;
        mGoodsBeanId = 0;
        skuId = "";
        color = "";
        colorName = "";
        size = "";
        skuChildrenId = "";
    }

    //------------------------popwindodw 通用--------------
    // 改变背景透明度 切换popwindow 背景变暗
    private void toggleBright() {
        // 三个参数分别为起始值 结束值 时间
        animUtils.setValueAnimator(0.5f, 1.0f, 350);
        // The direction is fixed at call time: on show the popup is up, so alpha runs 1.5-0.5=1.0
        // down to 1.5-1.0=0.5; on dismiss it is down, so alpha runs 0.5 up to 1.0 over 350 ms.
        final boolean toBright = filterPop == null || !filterPop.isShowing();
        animUtils.addUpdateListener(new AnimUtils.UpdateListener() {
            @Override
            public void progress(float progress) {
                // 此处系统会根据上述三个值，计算每次回调的值是多少，我们根据这个值来改变透明度
                bgAlpha = toBright ? progress : (1.5f - progress);
                backgroundAlpha(bgAlpha);
            }
        });
        animUtils.addEndListner(new AnimUtils.EndListener() {
            @Override
            public void endUpdate(Animator animator) {
                // 在一次动画结束的时候，翻转状态
                bright = !bright;
            }
        });
        animUtils.startAnimator();
    }

    /**
     * 此方法用于改变背景的透明度，从而达到“变暗”的效果
     */
    private void backgroundAlpha(float bgAlpha) {
        // mContext must be an Activity, or this cast throws ClassCastException.
        WindowManager.LayoutParams lp = ((Activity) mContext).getWindow().getAttributes();
        lp.alpha = bgAlpha; //0.0-1.0
        ((Activity) mContext).getWindow().setAttributes(lp);
        ((Activity) mContext).getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
    }

    /**
     * 弹窗关闭时恢复背景亮度并清空数据
     */
    class poponDismissListener implements PopupWindow.OnDismissListener {
        @Override
        public void onDismiss() {
            // The fade starts before the state is cleared; toggleBright reads only the popup's
            // showing state.
            toggleBright();
            clearData();
        }

    }
}
