/*
 * Shows the signed-in user's orders as a paged, pull-to-refresh list, and turns each order's
 * buttons into detail, cancel, receive, delete, refund, review, logistics, support-chat or payment
 * actions. initData builds the presenters and asks for the first page; getOrderList appends each
 * page to listBean and keeps the next cursor, and refresh clears everything and starts again from
 * cursor "0". Cancel, receive and delete go through a confirmation dialog: the tap stores the
 * order index in adapterPosition, onOperatClick records oprateType and calls the presenter, and
 * oprateOrder shows the result and reloads. Payment takes two requests: payBtn creates a pay
 * order, its callback passes the returned id on to fetch pay parameters, and that callback either
 * runs the Alipay SDK on a worker thread, whose result comes back through mHandler, or sends a
 * WeChat PayReq, whose outcome comes back as a WXPayEvent on EventBus.
 */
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
import com.priteria.meneotime.Constant;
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
import com.priteria.meneotime.utils.RequestRefundPopUtils;
import com.priteria.meneotime.utils.StringUtils;
import com.priteria.meneotime.utils.ToastUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadmoreListener;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.pelmelin.activity.WaitCommentActivity;
import com.pelmelin.dialog.BaseSignalDialog;
import com.pelmelin.model.GoodsCommentInfo;
import com.pelmelin.model.UdeskIM;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import okhttp3.ResponseBody;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONObject;

public class OrderSubFragment extends BaseFragment implements OrderContract.IOrderListView, OnRefreshLoadmoreListener,
        BaseSignalDialog.OnBaseDialogClickListener, OrderRecycleAdapter.OrderItemListener, OrderContract.IOrderDeleteView, RequestRefundPopUtils.RequestRefundListener, PayPopUtils.PopPayListener, OrderPayContract.IWxOrderView, OrderPayContract.IWXPayParamView {
    /**
     * The what code the Alipay worker thread puts on its result message; mHandler switches on it.
     */
    public static final int SDK_PAY_FLAG = 1;
    public static final int SDK_AUTH_FLAG = 2;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout smartRefreshLayout;
    @BindView(R.id.recycler)
    RecyclerView recyclerView;
    @BindView(R.id.ll_nulldata)
    LinearLayout ll_null;
    BaseSignalDialog baseSignalDialog;
    /**
     * The only list behind the adapter. Pages are appended here, and every index from the item and
     * popup callbacks (fatherPosition, adapterPosition, the payBtn position) points into it.
     */
    List<OrderListResultBean.DataBean> listBean = new ArrayList<>();
    UserInfo userInfo;
    private OrderListPresenter orderListPresenter;
    private OrderDeletePresenter orderDeletePresenter;
    private OrderRecycleAdapter orderRecycleAdapter;
    /**
     * Next-page cursor and has-more flag from the last non-empty page; onLoadmore reads both
     * before asking for another page.
     */
    private String cursorNext;
    private boolean hasNext;
    private RequestRefundPopUtils refundPopUtils;
    private PayPopUtils payPopUtils;

    @Override
    protected int getLayoutId() {
        return R.layout.fr_order_sub;
    }

    @Override
    public void initView(View view) {
    }

    WXOrderSubPresenter wxOrderSubPresenter;
    WXPayParamPresenter wxPayParamPresenter;

    /**
     * EventBus registration is guarded because registering the same subscriber twice throws.
     * userInfo must be read before the popups that take it are built and before getData uses its
     * token.
     */
    @Override
    public void initData() {
        //订阅
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        userInfo = WebPageModule.getUserInfo();
        orderListPresenter = new OrderListPresenter(getActivity(), this);
        orderDeletePresenter = new OrderDeletePresenter(getActivity(), this);
        refundPopUtils = new RequestRefundPopUtils(getActivity(), userInfo, this);
        payPopUtils = new PayPopUtils(getActivity(), this);
        wxOrderSubPresenter = new WXOrderSubPresenter(getActivity(), this);
        wxPayParamPresenter = new WXPayParamPresenter(getActivity(), this);
        orderRecycleAdapter = new OrderRecycleAdapter(listBean, this);
        orderRecycleAdapter.setHasStableIds(true);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        recyclerView.setAdapter(orderRecycleAdapter);
        smartRefreshLayout.setOnRefreshLoadmoreListener(this);
        getData();
    }

    /**
     * Cursor sent with the next request. "0" asks for the first page and is what refresh resets it
     * to; size asks for 10 orders per page.
     */
    String cursor = "0";
    private String size = "10";

    private void getData() {
        orderListPresenter.getOrderList(userInfo.getToken(), cursor, size);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return super.onCreateView(inflater, container, savedInstanceState);
    }


    /**
     * Unregisters the subscriber registered in initData, so WXPayEvent is not delivered once this
     * fragment's views are gone.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    /**
     * Runs on the main thread. Only a true message closes the pay popup and reloads the list; a
     * false one is ignored here.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void wxPayResult(WXPayEvent event) {
        if (event.getMessgae()) {
            payPopUtils.PopClose();
            refresh();
        }
    }

    /**
     * Stops whichever spinner started the request. A non-empty page is appended, never replacing
     * earlier rows, so refresh must clear the list first. Example: page one has 10 orders with
     * hasnext true; after a load-more the list holds 20 and cursor has moved to the returned
     * nextCursor. An empty page shows a "no more pages" toast during load-more, or the empty-state
     * view otherwise, and leaves cursorNext and hasNext as they were.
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
     * Tells getOrderList why the last request was made. It is set true in onLoadmore and false in
     * refresh; the first load from initData relies on its default of false.
     */
    private boolean isLoadMore;

    /**
     * The list is cleared and the adapter notified before the request, so old rows disappear at
     * once rather than mixing with the new first page.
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
     * When there is no next page, no request is sent and getOrderList will not be called, so the
     * spinner has to be stopped here.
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
     * Order index of the last tapped item, kept because the dialog callbacks only get back the
     * clicked view. It only matches the intended order if listBean is unchanged between the tap
     * and the confirmation.
     */
    private int adapterPosition;

    /**
     * Dispatches on the id of the tapped child view. fatherPosition is the order's index in
     * listBean. The three confirmation cases pass the tapped view into the dialog, so
     * onOperatClick can switch on the same id.
     */
    @Override
    public void itemOrderListener(View view, int fatherPosition, int position) {
        adapterPosition = fatherPosition;
        switch (view.getId()) {
            case R.id.item_recycle:
                LogUtils.i("CountDown", "剩余时间:" + fatherPosition);
                break;
            case R.id.ll_orderitem_goodsinfo:
                startActivity(new Intent(getActivity(), OrderDetailActivity.class).putExtra("dataBean", listBean.get(fatherPosition)));
                break;
            case R.id.tv_type0_sale_cencleorder:
            case R.id.tv_type0_cencleorder:
                baseSignalDialog = BaseSignalDialog.create(getActivity(), "确定取消此订单吗?", "确定", "取消", this, true, view);
                baseSignalDialog.show();
                break;
            case R.id.tv_type1_returnmoney:
                refundPopUtils.showPopupWindow(smartRefreshLayout, listBean.get(fatherPosition));
                break;
            case R.id.tv_type1_contact:
                UdeskIM.startCustomerActivity(getActivity(),"我的订单编号："+listBean.get(fatherPosition).getOrderNumber());
                break;
            case R.id.tv_type2_logistics:
                // Opens the logistics page by package and class name from Constant, passing the
                // order's courier company and tracking number as extras.
                startActivity(new Intent().setClassName(Constant.INTENT_PACKGAGENAME, Constant.INTENT_WEBPAGEMODULE).
                        putExtra("startUrl", Constant.INTENT_MYINDENT_LOGISTICS).
                        putExtra("type", listBean.get(fatherPosition).getKuaiDiCom()).
                        putExtra("num", listBean.get(fatherPosition).getKuaiDiNum()));
                break;
            case R.id.tv_type2_receive:
                baseSignalDialog = BaseSignalDialog.create(getActivity(), "确定收货此订单吗?", "确定", "取消", this, true, view);
                baseSignalDialog.show();
                break;
            case R.id.tv_type3_recomment:
                // Builds one GoodsCommentInfo per goods entry of the order, each tagged with the
                // order's id, and hands the list to the review screen under the extra key formed
                // from its simple class name plus "::Value".
                ArrayList<GoodsCommentInfo> goodsCommentInfoList = new ArrayList<>();
                List<OrderListResultBean.DataBean.GoodsBean> list = listBean.get(fatherPosition).getGoods();
                for (int i = 0; i < list.size(); i++) {
                    GoodsCommentInfo goodsCommentInfo = new GoodsCommentInfo();
                    goodsCommentInfo.setId(list.get(i).getId());
                    goodsCommentInfo.setSubOrderId(listBean.get(fatherPosition).getId());
                    goodsCommentInfo.setTitle(list.get(i).getTitle());
                    goodsCommentInfo.setColor(StringUtils.getColor(list.get(i).getColor()));
                    goodsCommentInfo.setSize(list.get(i).getSize());
                    goodsCommentInfo.setCover(list.get(i).getCover());
                    goodsCommentInfo.setSkuid(list.get(i).getSkuid());
                    // The price string from StringUtils.changeF2YD is parsed with Double.valueOf,
                    // which throws NumberFormatException if that string is not numeric.
                    goodsCommentInfo.setMoney(Double.valueOf(StringUtils.changeF2YD(list.get(i).getPrice())));
                    goodsCommentInfoList.add(goodsCommentInfo);
                }
                Intent intent = new Intent(getActivity(), WaitCommentActivity.class);
                intent.putParcelableArrayListExtra(WaitCommentActivity.class.getSimpleName() + "::" + "Value", goodsCommentInfoList);
                startActivity(intent);
                break;
            case R.id.tv_type3_deleteorder:
            case R.id.tv_type5_delete:
                baseSignalDialog = BaseSignalDialog.create(getActivity(), "确定删除此订单吗?", "确定", "取消", this, true, view);
                baseSignalDialog.show();
                break;
            // All three pay buttons open the same popup with the order index and total price; the
            // chosen method comes back through payBtn with that same index.
            case R.id.tv_type0_sale_pay:
            case R.id.tv_type0_presale_tailmoney:
            case R.id.tv_type0_payhandsel:
                payPopUtils.showPopupWindow(smartRefreshLayout,fatherPosition,listBean.get(fatherPosition).getTotalPrice());
                break;
        }
    }

    /**
     * oprateType is set before each request so that oprateOrder can choose its toast: 0 for
     * receive, 1 for cancel, 2 for delete. The dialog is closed whichever button id arrived.
     */
    @Override
    public void onOperatClick(BaseSignalDialog messageDialog, View view) {
        switch (view.getId()) {
            case R.id.tv_type0_sale_cencleorder:
            case R.id.tv_type0_cencleorder:
                oprateType = 1;
                orderDeletePresenter.cancelSubOrder(userInfo.getToken(), "" + listBean.get(adapterPosition).getId());
                break;
            case R.id.tv_type2_receive:
                oprateType = 0;
                orderDeletePresenter.receiveSubOrder(userInfo.getToken(), "" + listBean.get(adapterPosition).getId());
                break;
            case R.id.tv_type3_deleteorder:
            case R.id.tv_type5_delete:
                oprateType = 2;
                orderDeletePresenter.deleteOrder(userInfo.getToken(), "" + listBean.get(adapterPosition).getId());

                break;
        }
        baseSignalDialog.close();
    }

    @Override
    public void onCancleClick(BaseSignalDialog messageDialog) {
        baseSignalDialog.close();
    }


    private int oprateType;

    /**
     * On success the list is reloaded from the first page so that a cancelled, received or deleted
     * order shows its new state. On failure the server message is shown and the list is left as it
     * was.
     */
    @Override
    public void oprateOrder(CommonBean commonBean) {
        if (commonBean.isSuccess()) {
            switch (oprateType) {
                case 0:
                    ToastUtils.shortToast(getActivity(), "已确认收货");
                    break;
                case 1:
                    ToastUtils.shortToast(getActivity(), "取消订单成功!");
                    break;
                case 2:
                    ToastUtils.shortToast(getActivity(), "删除订单成功!");
                    break;
            }
            refresh();
        } else {
            ToastUtils.shortToast(getActivity(), commonBean.getMsg());
        }
    }

    /**
     * Called once a refund request has been made from the popup; reloads so the order shows its
     * new state.
     */
    @Override
    public void requestRefundBtn() {
        refresh();
    }


    /**
     * payType 0 starts the Alipay flow and 1 the WeChat flow; any other value does nothing.
     */
    @Override
    public void payBtn(int payType,int position) {
        if(payType==0){
            wxOrderSubPresenter.createAliOrderAboutSub(userInfo.getToken(),""+listBean.get(position).getId());
        }else if(payType==1){
            wxOrderSubPresenter.createWxOrderAboutSub(userInfo.getToken(),""+listBean.get(position).getId());
        }
    }

    /**
     * Expects JSON with a boolean "success". On success "data" is read as a long pay-order id and
     * passed on as a string to fetch Alipay parameters; otherwise "data" is shown as the error
     * text. Parse or read errors are only printed, so the user sees nothing.
     */
    @Override
    public void AliOrderAboutSub(ResponseBody responseBody) {
        try {
            String strResult = responseBody.string();
            LogUtils.i("AliOrderAboutSub", strResult);
            JSONObject jsonObject = new JSONObject(strResult);
            Boolean success = jsonObject.getBoolean("success");
            if (success) {
                wxPayParamPresenter.aliPayParam(userInfo.getToken(),""+jsonObject.getLong("data"));
            } else {
                ToastUtils.shortToast(getActivity(), jsonObject.getString("data"));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * On success "data" is the order string given to PayTask.payV2. The activity is captured first
     * because the worker thread needs it even if the fragment later detaches.
     */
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
            final String orderInfo =  jsonObject.getString("data");   // 订单信息
            // payV2 blocks until the user finishes in the Alipay UI, so it runs on a new thread.
            // Its result map is posted to mHandler to get back to the main thread.
            Runnable payRunnable = new Runnable() {
                @Override
                public void run() {
                    PayTask alipay = new PayTask(activity);
                    Map<String, String> result = alipay.payV2(orderInfo, true);
                    Message msg = new Message();
                    msg.what = SDK_PAY_FLAG;
                    msg.obj = result;
                    mHandler.sendMessage(msg);
                }
            };

            Thread payThread = new Thread(payRunnable);
            payThread.start();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * A Handler made with no Looper binds to the looper of the thread that constructs the
     * fragment. A result that arrives after the view is destroyed is dropped by the getView check.
     */
    @SuppressLint("HandlerLeak")
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if (getView() == null) {
                return;
            }
            switch (msg.what) {
                case SDK_PAY_FLAG: {
                    @SuppressWarnings("unchecked")
                    PayResult payResult = new PayResult((Map<String, String>) msg.obj);
                    String resultInfo = payResult.getResult();// 同步返回需要验证的信息
                    String resultStatus = payResult.getResultStatus();
                    // 判断resultStatus 为9000则代表支付成功
                    if (TextUtils.equals(resultStatus, "9000")) {
                        payPopUtils.PopClose();
                        refresh();
                        ToastUtils.shortToast(getActivity(), "支付成功!");
                    } else if (TextUtils.equals(resultStatus, "6001")) {
                        ToastUtils.shortToast(getActivity(), "支付未完成!");
                    } else {
                        ToastUtils.shortToast(getActivity(), "支付失败!");
                    }
                    break;
                }
            }
        }
    };

    /**
     * Same flow as AliOrderAboutSub, but the returned id is used to fetch WeChat pay parameters.
     */
    @Override
    public void WxOrderAboutSub(ResponseBody responseBody) {
        try {
            String strResult = responseBody.string();
            LogUtils.i("WxOrderAboutSub", strResult);
            JSONObject jsonObject = new JSONObject(strResult);
            Boolean success = jsonObject.getBoolean("success");
            if (success) {
                wxPayParamPresenter.wxPayParam(userInfo.getToken(),""+jsonObject.getLong("data"));
            } else {
                ToastUtils.shortToast(getActivity(), jsonObject.getString("data"));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * On success the whole response is parsed with Gson into WXPayParam, and its fields are copied
     * into a PayReq. packageValue is the fixed "Sign=WXPay" that the WeChat SDK expects for app
     * payments.
     */
    @Override
    public void WXPayParam(ResponseBody responseBody) {
        try {
            String strResult = responseBody.string();
            LogUtils.i("WXPayParam", strResult);
            JSONObject jsonObject = new JSONObject(strResult);
            boolean success = jsonObject.getBoolean("success");
            if (success) {
                Gson gson = new Gson();
                Type type = new TypeToken<WXPayParam>() {
                }.getType();
                WXPayParam wxPayParam = gson.fromJson(strResult, type);
                IWXAPI api = WXAPIFactory.createWXAPI(getActivity(), wxPayParam.getData().getAppid());
                api.registerApp(wxPayParam.getData().getAppid());
                PayReq req = new PayReq();
                req.appId = wxPayParam.getData().getAppid();
                req.partnerId = wxPayParam.getData().getPartnerid();//商家id
                req.prepayId = wxPayParam.getData().getPrepayid();
                req.nonceStr = wxPayParam.getData().getNoncestr();
                req.timeStamp = wxPayParam.getData().getTimestamp();
                req.packageValue = "Sign=WXPay";
                req.sign = wxPayParam.getData().getSign();
                // sendReq only hands the request to WeChat. The outcome arrives later as a
                // WXPayEvent handled by wxPayResult.
                api.sendReq(req);
            } else {
                ToastUtils.shortToast(getActivity(), "支付失败");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
