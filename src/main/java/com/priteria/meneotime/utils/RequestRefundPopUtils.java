/*
 * Shows a popup at the bottom of the screen where the user picks one refund reason and submits an
 * after-sale request covering all of an order's goods. showPopupWindow stores the order; initData
 * then builds the four reason rows with the first one checked, wires the list adapter, and creates
 * the presenter and animator. toggleBright then dims the host window. onItemClick keeps exactly
 * one row checked, and the finish button turns the checked reason and the goods into
 * comma-separated fields for OrderAftersalePresenter.aftersale. aftersaleResult handles the
 * response: on success it notifies RequestRefundListener and closes the popup, otherwise it shows
 * a toast; dismissal runs toggleBright again to restore the window alpha.
 */
package com.priteria.meneotime.utils;

import android.animation.Animator;
import android.app.Activity;
import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.PopupWindow;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.priteria.baseim.model.UserInfo;
import com.priteria.meneotime.R;
import com.priteria.meneotime.entity.AfterSaleResultBean;
import com.priteria.meneotime.entity.CommonBean;
import com.priteria.meneotime.entity.OrderListResultBean;
import com.priteria.meneotime.mvp.moudle.order.OrderAftersalePresenter;
import com.priteria.meneotime.mvp.moudle.order.OrderContract;
import com.priteria.meneotime.ui.adapter.OrderRequestAdapter;
import com.priteria.meneotime.utils.basequickutils.BaseQuickAdapter;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import okhttp3.ResponseBody;

import org.json.JSONObject;

public class RequestRefundPopUtils implements BaseQuickAdapter.OnItemClickListener, OrderContract.IOrderAftersaleView {

    /**
     * A new window is created on every showPopupWindow call, and the click, result and dismiss
     * paths all read it, so they rely on a prior show.
     */
    private PopupWindow filterPop;
    private AnimUtils animUtils;
    private float bgAlpha = 1f;
    private boolean bright = false;

    Context mContext;
    private UserInfo userInfo;
    @BindView(R.id.recycler)
    RecyclerView recyclerView;

    /**
     * The order being refunded; its goods, ids and user address are all read on submit, so
     * getUserAddress() must not return null.
     */
    OrderListResultBean.DataBean dataBean;
    RequestRefundListener refundListener;
    List<CommonBean> mListBean;
    OrderRequestAdapter orderRequestAdapter;

    /**
     * Row i gets requestId i and this text as its annotation, so reordering the array changes
     * which id each reason carries.
     */
    String strings[] = {"多拍", "错拍", "不想要了", "其他"};
    /**
     * Set from the checked row at submit time; it would keep its previous value if no row were
     * checked, which the initial check on row 0 and onItemClick prevent.
     */
    String annotation;

    private OrderAftersalePresenter orderAftersalePresenter;

    public RequestRefundPopUtils(Context context, UserInfo userInfo) {
        this.mContext = context;
        this.userInfo = userInfo;
    }

    public RequestRefundPopUtils(Context context, UserInfo userInfo, RequestRefundListener refundListener) {
        this.mContext = context;
        this.userInfo = userInfo;
        this.refundListener = refundListener;
    }

    public void showPopupWindow(View view, OrderListResultBean.DataBean dataBean) {

        View popupView = LayoutInflater.from(mContext).inflate(R.layout.pop_order_request, null);
        ButterKnife.bind(this, popupView);
        ScreenAdapterUtils.Windows(mContext);
        filterPop = new PopupWindow(popupView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        this.dataBean = dataBean;
        initView(popupView);
        initData();
        filterPop.setAnimationStyle(R.style.AnimationBottomFade);
        filterPop.setFocusable(true);// 这个很重要
        filterPop.setOutsideTouchable(true);
        filterPop.setBackgroundDrawable(null);
        //解决遮盖输入法
        filterPop.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        // Shown before toggleBright so that it sees isShowing() true and dims.
        filterPop.showAtLocation(view, Gravity.BOTTOM, 0, 0);
        toggleBright();
        filterPop.setOnDismissListener(new poponDismissListener());
    }

    private void initView(View view) {

    }

    private void initData() {
        mListBean = new ArrayList<>();
        // The presenter receives this object as its view, so the server response comes back
        // through aftersaleResult here.
        orderAftersalePresenter = new OrderAftersalePresenter(mContext, this);

        for (int i = 0; i < strings.length; i++) {
            CommonBean commonBean = new CommonBean();
            // Row 0 starts checked, so a submit without any tap still sends a reason.
            if (i==0){
                commonBean.setCheck(true);
            }
            commonBean.setRequestId(i);
            commonBean.setAnnotation(strings[i]);
            mListBean.add(commonBean);
        }

        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        orderRequestAdapter = new OrderRequestAdapter(mListBean);
        recyclerView.setAdapter(orderRequestAdapter);
        orderRequestAdapter.setOnItemClickListener(this);
        animUtils = new AnimUtils();
    }

    @OnClick({R.id.pop_skuselect_close, R.id.tv_finish})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.pop_skuselect_close:
                if (filterPop.isShowing()) {
                    filterPop.dismiss();
                }
                break;
            case R.id.tv_finish:

                // All rows are scanned and the last checked one wins; under the single-check rule
                // that is the only checked row.
                for (int i = 0; i <mListBean.size() ; i++) {
                    if (mListBean.get(i).isCheck()){
                        annotation=mListBean.get(i).getAnnotation();
                    }
                }

                List<OrderListResultBean.DataBean.GoodsBean> goodsBeanList = dataBean.getGoods();

                List<Integer> numList = new ArrayList<>();
                List<Long> priceList = new ArrayList<>();
                List<Integer> skuChildrenIdList = new ArrayList<>();
                List<Integer> gidList = new ArrayList<>();

                // The four lists are filled in goods order, so index k of each list describes the
                // same item; for example, an order with two goods gives two entries per list.
                for (int i = 0; i < goodsBeanList.size(); i++) {
                    numList.add(goodsBeanList.get(i).getNum());
                    priceList.add(goodsBeanList.get(i).getPrice());
                    skuChildrenIdList.add(goodsBeanList.get(i).getSkuChildrenId());
                    gidList.add(goodsBeanList.get(i).getId());
                }
                String nums = StringUtils.toListComma(numList);
                String prices = StringUtils.toListComma(priceList);
                String skuChildrenIds = StringUtils.toListComma(skuChildrenIdList);
                String gids = StringUtils.toListComma(gidList);
                // The sid, order id and address id become strings by concatenation; the phone,
                // name and address id come from the order's user address, and the chosen reason is
                // sent as the annotation.
                orderAftersalePresenter.aftersale(userInfo.getToken(),
                        nums,
                        prices,
                        skuChildrenIds,
                        gids,
                        dataBean.getSid() + "",
                        dataBean.getId() + "",
                        dataBean.getUserAddress().getPhone(),
                        annotation,
                        "0",
                        dataBean.getUserAddress().getId() + "",
                        dataBean.getUserAddress().getName());
                break;
            default:
                break;
        }
    }



    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // Clears every row and then checks only the tapped position, keeping a single selection;
        // notifyDataSetChanged redraws all rows to show it.
        for (int i = 0; i <mListBean.size() ; i++) {
            mListBean.get(i).setCheck(false);
        }
        mListBean.get(position).setCheck(true);
        orderRequestAdapter.notifyDataSetChanged();
    }

    @Override
    public void aftersaleResult(ResponseBody afterSaleResultBean) {
        try {
            // OkHttp's string() consumes the body, so it is read once here and the saved text is
            // reused for logging and parsing.
            String strResult = afterSaleResultBean.string();
            LogUtils.i("afterSaleResultBean", strResult);
            JSONObject jsonObject = new JSONObject(strResult);
            // getBoolean throws if success is missing or not a boolean; that lands in the catch
            // and shows the failure toast.
            boolean b = jsonObject.getBoolean("success");
            if (b) {
                Gson gson = new Gson();
                // On success, data must be a JSON array; otherwise the exception skips the
                // listener and the dismissal and shows the failure toast instead.
                String jsonStr = jsonObject.getJSONArray("data").toString();
                Type type = new TypeToken<List<AfterSaleResultBean>>() {
                }.getType();
                List<AfterSaleResultBean> afterSaleResultBeanList =
                        gson.fromJson(jsonStr, type);
                // The listener is optional, since the two-argument constructor leaves it null.
                if (refundListener != null) {
                    refundListener.requestRefundBtn();
                }
                if (filterPop.isShowing()) {
                    filterPop.dismiss();
                }
            }else {
                // On failure, data is read as a string and shown directly as the message.
                ToastUtils.shortToast(mContext,jsonObject.getString("data"));
            }
        } catch (Exception e) {
            e.printStackTrace();
            ToastUtils.shortToast(mContext, "申请失败，请重试");
        }
    }

    @Override
    public void showFailedError(String errorInfo) {

    }

    /**
     * Attached after showing, so every dismissal runs toggleBright with isShowing() false and
     * restores the alpha.
     */
    class poponDismissListener implements PopupWindow.OnDismissListener {
        @Override
        public void onDismiss() {
            toggleBright();
        }
    }


    /**
     * The window shows at the show call, so it dims: progress runs 0.5 to 1 and alpha is 1.5 -
     * progress, e.g. 0.6 gives 0.9, ending at 0.5. The dismiss call then runs alpha from 0.5 back
     * to 1.
     */
    private void toggleBright() {
        // 三个参数分别为：起始值 结束值 时长，那么整个动画回调过来的值就是从0.5f--1f的
        animUtils.setValueAnimator(0.5f, 1f, 350);
        // Read once per call: a null or hidden popup means brighten, a showing one means dim.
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
        // mContext must be an Activity for this cast to succeed; the alpha change affects the
        // whole host window.
        WindowManager.LayoutParams lp = ((Activity) mContext).getWindow().getAttributes();
        lp.alpha = bgAlpha;
        ((Activity) mContext).getWindow().setAttributes(lp);
        ((Activity) mContext).getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
    }


    public interface RequestRefundListener {
        void requestRefundBtn();
    }
}
