package com.priteria.meneotime.ui.fragment;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import butterknife.BindView;

import com.alipay.sdk.app.PayTask;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.priteria.baseim.model.UserInfo;
import com.priteria.meneotime.R;
import com.priteria.meneotime.WebPageModule;
import com.priteria.meneotime.entity.CommonBean;
import com.priteria.meneotime.entity.OrderListResultBean;
import com.priteria.meneotime.entity.PayResult;
import com.priteria.meneotime.entity.WXPayParam;
import com.priteria.meneotime.event.WXPayEvent;
import com.priteria.meneotime.mvp.moudle.order.OrderContract;
import com.priteria.meneotime.mvp.moudle.order.OrderDeletePresenter;
import com.priteria.meneotime.mvp.moudle.order.OrderListPresenter;
import com.priteria.meneotime.mvp.moudle.orderpay.OrderPayContract;
import com.priteria.meneotime.mvp.moudle.orderpay.WXOrderSubPresenter;
import com.priteria.meneotime.mvp.moudle.orderpay.WXPayParamPresenter;
import com.priteria.meneotime.ui.activity.OrderDetailActivity;
import com.priteria.meneotime.ui.adapter.OrderRecycleAdapter;
import com.priteria.meneotime.ui.base.BaseFragment;
import com.priteria.meneotime.utils.LogUtils;
import com.priteria.meneotime.utils.PayPopUtils;
import com.priteria.meneotime.utils.ToastUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadmoreListener;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.pelmelin.dialog.BaseSignalDialog;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import okhttp3.ResponseBody;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONObject;

/**
 * Serves as the callback for the list, delete and both payment presenters, the payment popup, the
 * dialog and the adapter, so the whole payment chain returns to this instance.
 */
@SuppressWarnings("ALL")
public class OrderWaitPayFragment extends BaseFragment implements OrderContract.IOrderListView, OnRefreshLoadmoreListener, OrderRecycleAdapter.OrderItemListener, OrderContract.IOrderDeleteView, BaseSignalDialog.OnBaseDialogClickListener, PayPopUtils.PopPayListener, OrderPayContract.IWxOrderView, OrderPayContract.IWXPayParamView {
    private OrderListPresenter orderListPresenter;
    private OrderDeletePresenter orderDeletePresenter;
    private OrderRecycleAdapter orderRecycleAdapter;
    List<OrderListResultBean.DataBean> listBean = new ArrayList<>();

    @BindView(R.id.recycler)
    RecyclerView recyclerView;//订单列表

    @BindView(R.id.refreshLayout)
    SmartRefreshLayout smartRefreshLayout;
    UserInfo userInfo;
    private PayPopUtils payPopUtils;
    String cursor = "0";
    private boolean hasNext;
    private String cursorNext;
    private String size = "10";
    private boolean isLoadMore;
    BaseSignalDialog baseSignalDialog;
    private int adapterPosition;
    /**
     * Set to 1 before a cancel request so that oprateOrder shows the cancel message; any other
     * value shows no message but still refreshes.
     */
    private int oprateType;
    @BindView(R.id.ll_nulldata)
    LinearLayout ll_null;//没有数据时提示一下
    /**
     * Creates the Alipay or WeChat payment order for a sub-order; the answer comes back in
     * AliOrderAboutSub or WxOrderAboutSub.
     */
    WXOrderSubPresenter wxOrderSubPresenter;
    /**
     * Turns a created payment order id into the parameters for the pay SDK; the answer comes back
     * in AliPayParam or WXPayParam.
     */
    WXPayParamPresenter wxPayParamPresenter;

    @Override
    protected int getLayoutId() {
        return R.layout.fr_order_waitpay;
    }

    @Override
    public void initView(View view) {
    }

    @Override
    public void initData() {
        // EventBus throws if the same subscriber registers twice, so registration is guarded.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }

        userInfo = WebPageModule.getUserInfo();
        orderListPresenter = new OrderListPresenter(getActivity(), this);
        // The popup is built with this fragment as its listener, which is how payBtn gets the
        // chosen pay type and row position.
        payPopUtils = new PayPopUtils(getActivity(), this);
        orderDeletePresenter = new OrderDeletePresenter(getActivity(), this);
        wxOrderSubPresenter = new WXOrderSubPresenter(getActivity(), this);
        wxPayParamPresenter = new WXPayParamPresenter(getActivity(), this);
        orderRecycleAdapter = new OrderRecycleAdapter(listBean, this);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        recyclerView.setAdapter(orderRecycleAdapter);
        smartRefreshLayout.setOnRefreshLoadmoreListener(this);
        getData();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unregistering here keeps payment events from reaching a fragment whose views are gone.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    /**
     * Requests one page of the pay list at the current cursor.
     */
    private void getData() {
        orderListPresenter.getOrderPayList(userInfo.getToken(), cursor, size);
    }

    /**
     * Stops the active spinner, then appends a non-empty page and stores its cursor and hasnext
     * flag. An empty page only toasts during load-more, and otherwise shows the placeholder.
     */
    @Override
    public void getOrderList(OrderListResultBean orderListResultBean) {
        if (smartRefreshLayout.isLoading()) {
            smartRefreshLayout.finishLoadmore();
        }
        if (smartRefreshLayout.isRefreshing()) {
            smartRefreshLayout.finishRefresh();
        }
        if (orderListResultBean.getData() != null && orderListResultBean.getData().size() > 0) {
            ll_null.setVisibility(View.GONE);
            recyclerView.setVisibility(View.VISIBLE);
            listBean.addAll(orderListResultBean.getData());
            orderRecycleAdapter.setNewData(listBean);
            cursorNext = orderListResultBean.getNextCursor();
            hasNext = orderListResultBean.isHasnext();
        } else {
            if (isLoadMore) {
                ToastUtils.shortToast(getActivity(), "没有更多页了!");
            } else {
                ll_null.setVisibility(View.VISIBLE);
                recyclerView.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Resets the paging state and reloads from cursor "0". It is shared by pull-to-refresh, cancel
     * success and both payment success paths, and the clear comes first so old rows are not kept.
     */
    private void refresh() {
        listBean.clear();
        orderRecycleAdapter.notifyDataSetChanged();
        cursorNext = "0";
        cursor = "0";
        isLoadMore = false;
        getData();
    }

    @Override
    public void showFailedError(String errorInfo) {

    }

    /**
     * When there is no next page, no request goes out, so the spinner has to be stopped here.
     */
    @Override
    public void onLoadmore(RefreshLayout refreshLayout) {
        isLoadMore = true;
        if (hasNext) {
            cursor = cursorNext;
            getData();
        } else {
            ToastUtils.shortToast(getActivity(), "没有更多页了!");
            smartRefreshLayout.finishLoadmore();
        }
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        refresh();
    }

    /**
     * fatherPosition indexes listBean and is kept in adapterPosition for the cancel dialog
     * callback.
     */
    @Override
    public void itemOrderListener(View view, int fatherPosition, int position) {
        adapterPosition = fatherPosition;
        switch (view.getId()) {
            case R.id.item_recycle:
                LogUtils.i("CountDown", "剩余时间:" + fatherPosition);
                break;
            case R.id.ll_orderitem_goodsinfo://进入详情界面
                startActivity(new Intent(getActivity(), OrderDetailActivity.class).putExtra("dataBean", listBean.get(fatherPosition)));
                break;
            case R.id.tv_type0_sale_pay:
            case R.id.tv_type0_presale_tailmoney:
            case R.id.tv_type0_payhandsel:
                // All three pay button ids open the same popup with the row index and the order's
                // total price; the popup later passes that index to payBtn.
                payPopUtils.showPopupWindow(smartRefreshLayout, fatherPosition, listBean.get(fatherPosition).getTotalPrice());
                break;
            case R.id.tv_type0_cencleorder:
            case R.id.tv_type0_sale_cencleorder://取消订单
                // The tapped view comes back in onOperatClick, where either cancel id triggers the
                // request.
                baseSignalDialog = BaseSignalDialog.create(getActivity(), "确定取消此订单吗?",
                        "确定", "取消", this, true, view);
                baseSignalDialog.show();
                break;
            default:
                break;
        }
    }


    /**
     * Only the two cancel ids send a request for the order at adapterPosition; the dialog closes
     * in every case.
     */
    @Override
    public void onOperatClick(BaseSignalDialog messageDialog, View view) {
        switch (view.getId()) {
            case R.id.tv_type0_sale_cencleorder:
            case R.id.tv_type0_cencleorder:
                oprateType = 1;
                orderDeletePresenter.cancelSubOrder(userInfo.getToken(), listBean.get(adapterPosition).getId() + "");
                break;
            default:
                break;
        }
        baseSignalDialog.close();
    }

    @Override
    public void onCancleClick(BaseSignalDialog messageDialog) {
        baseSignalDialog.close();
    }


    /**
     * Any success reloads the list, whatever oprateType is.
     */
    @Override
    public void oprateOrder(CommonBean commonBean) {
        if (commonBean.isSuccess()) {
            switch (oprateType) {
                case 1:
                    ToastUtils.shortToast(getActivity(), "取消订单成功!");
                    break;
            }
            refresh();
        } else {
            ToastUtils.shortToast(getActivity(), commonBean.getMsg());
        }
    }


    @Override
    public void payBtn(int payType, int position) {
        // 0: Alipay, 1: WeChat Pay
        if (payType == 0) {
            wxOrderSubPresenter.createAliOrderAboutSub(userInfo.getToken(), listBean.get(position).getId() + "");
        } else if (payType == 1) {
            wxOrderSubPresenter.createWxOrderAboutSub(userInfo.getToken(), listBean.get(position).getId() + "");
        }
    }

    //表示在这个方法里可以订阅其他线程的事件，其他线程接收事件后会把事件在主线程中进行结果回调
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void wxPayResult(WXPayEvent event) {
        // Only a true flag closes the popup and reloads; a false one leaves the popup open.
        if (event.getMessgae()) {
            payPopUtils.PopClose();
            refresh();
        }
    }

    @Override
    public void WxOrderAboutSub(ResponseBody responseBody) {
        try {
            String strResult = responseBody.string();
            LogUtils.i("WxOrderAboutSub", strResult);
            JSONObject jsonObject = new JSONObject(strResult);
            boolean b = jsonObject.getBoolean("success");
            if (b) {
                wxPayParamPresenter.wxPayParam(userInfo.getToken(), jsonObject.getLong("data") + "");
            } else {
                ToastUtils.shortToast(getActivity(), jsonObject.getString("data"));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void WXPayParam(ResponseBody responseBody) {
        try {
            String strResult = responseBody.string();
            LogUtils.i("WXPayParam", strResult);
            boolean b = new JSONObject(strResult).getBoolean("success");
            if (b) {
                Gson gson = new Gson();
                Type type = new TypeToken<WXPayParam>() {
                }.getType();
                WXPayParam wxPayParam = gson.fromJson(strResult, type);
                IWXAPI api = WXAPIFactory.createWXAPI(getActivity(), wxPayParam.getData().getAppid());
                api.registerApp(wxPayParam.getData().getAppid());
                PayReq req = new PayReq();
                req.appId = wxPayParam.getData().getAppid();
                req.partnerId = wxPayParam.getData().getPartnerid();
                req.prepayId = wxPayParam.getData().getPrepayid();
                req.nonceStr = wxPayParam.getData().getNoncestr();
                req.timeStamp = wxPayParam.getData().getTimestamp();
                // Fixed package string that the WeChat SDK's app-pay request uses, not a value
                // from the server.
                req.packageValue = "Sign=WXPay";
                req.sign = wxPayParam.getData().getSign();
                // This only hands the request to the WeChat app; the outcome arrives later through
                // wxPayResult.
                api.sendReq(req);
            } else {
                ToastUtils.shortToast(getActivity(), "支付失败");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void AliOrderAboutSub(ResponseBody responseBody) {
        try {
            String strResult = responseBody.string();
            LogUtils.i("AliOrderAboutSub", strResult);
            JSONObject jsonObject = new JSONObject(strResult);
            boolean b = jsonObject.getBoolean("success");
            if (b) {
                wxPayParamPresenter.aliPayParam(userInfo.getToken(), jsonObject.getLong("data") + "");
            } else {
                ToastUtils.shortToast(getActivity(), jsonObject.getString("data"));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void AliPayParam(ResponseBody responseBody) {
        try {
            String strResult = responseBody.string();
            LogUtils.i("AliPayParam", strResult);
            JSONObject jsonObject = new JSONObject(strResult);
            if (!jsonObject.getBoolean("success")) {
                ToastUtils.shortToast(getActivity(), jsonObject.getString("data"));
                return;
            }
            final Activity activity = getActivity();
            if (activity == null) {
                return;
            }
            final String orderInfo = jsonObject.getString("data");

            // payV2 blocks until the Alipay flow ends, so it runs on a new thread; true asks the
            // SDK to show its loading UI.
            Runnable payRunnable = new Runnable() {

                @Override
                public void run() {
                    PayTask alipay = new PayTask(activity);
                    Map<String, String> result = alipay.payV2(orderInfo, true);

                    // The result map is posted with what = 1, so handleMessage can cast obj back
                    // to a map on the handler's thread.
                    Message msg = new Message();
                    msg.what = 1;
                    msg.obj = result;
                    mHandler.sendMessage(msg);
                }
            };
            // 在后台线程中发起支付
            Thread payThread = new Thread(payRunnable);
            payThread.start();
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * A no-argument Handler is bound to the looper of the thread that constructs the fragment.
     * Messages are ignored once getView is null, so no UI is touched after the view is destroyed.
     */
    @SuppressLint("HandlerLeak")
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if (getView() == null) {
                return;
            }
            switch (msg.what) {
                case 1: {
                    @SuppressWarnings("unchecked")
                    PayResult payResult = new PayResult((Map<String, String>) msg.obj);
                    payResult.getResult();
                    // On success the popup is closed and the list reloaded so the paid order drops
                    // out; any other status only toasts.
                    String resultStatus = payResult.getResultStatus();
                    // 判断resultStatus 为9000则代表支付成功
                    if (TextUtils.equals(resultStatus, "9000")) {
                        payPopUtils.PopClose();
                        refresh();
                        ToastUtils.shortToast(getActivity(), "支付成功!");
                    } else {
                        ToastUtils.shortToast(getActivity(), "支付失败!");
                    }
                    break;
                }
                default:
                    break;
            }
        }
    };


}
