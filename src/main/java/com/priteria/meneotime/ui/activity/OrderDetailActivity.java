/*
 * Shows one order passed in the launch intent under "dataBean" and drives the actions allowed for
 * its state. initData builds the presenters and popups, then initBean fills in address, totals and
 * invoice text, while initStatus maps the order's status, type, tailmoney and abnormal fields to
 * labels, button visibility and the statusType key. Clicks on btn_1 and btn_2 switch on that key
 * to cancel, refund, track, confirm receipt, review, delete or pay. Payment runs from the pay
 * popup through payBtn, sub-order creation and a pay-parameter request to the WeChat or Alipay
 * SDK, and results come back through EventBus or the shared mHandler.
 */
package com.priteria.meneotime.ui.activity;

import android.annotation.SuppressLint;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.OnClick;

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
import com.priteria.meneotime.mvp.moudle.orderpay.OrderPayContract;
import com.priteria.meneotime.mvp.moudle.orderpay.WXOrderSubPresenter;
import com.priteria.meneotime.mvp.moudle.orderpay.WXPayParamPresenter;
import com.priteria.meneotime.ui.adapter.OrderDetailAdapter;
import com.priteria.meneotime.ui.base.BaseActivity;
import com.priteria.meneotime.utils.DateUtils;
import com.priteria.meneotime.utils.LogUtils;
import com.priteria.meneotime.utils.PayPopUtils;
import com.priteria.meneotime.utils.RequestRefundPopUtils;
import com.priteria.meneotime.utils.StringUtils;
import com.priteria.meneotime.utils.ToastUtils;
import com.priteria.meneotime.view.FontTextView;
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

/**
 * The activity is its own callback target for every presenter and popup it creates, so server
 * replies and popup choices arrive as the interface methods below, on the same instance that holds
 * the order and the statusType key.
 */
public class OrderDetailActivity extends BaseActivity implements OrderContract.IOrderDeleteView
        , RequestRefundPopUtils.RequestRefundListener
        , OrderDetailAdapter.OrderItemListener
        , PayPopUtils.PopPayListener, OrderPayContract.IWxOrderView, OrderPayContract.IWXPayParamView {

    @BindView(R.id.y_titlebar_title)
    FontTextView title;
    @BindView(R.id.tv_orderdetail_name)
    FontTextView tv_name;
    @BindView(R.id.tv_orderdetail_phone)
    FontTextView tv_phone;
    @BindView(R.id.tv_orderdetail_addr)
    FontTextView tv_addr;
    @BindView(R.id.recycler_orderdetail)
    RecyclerView recyclerView;
    @BindView(R.id.tv_orderdetail_code)
    FontTextView tv_orderCode;
    @BindView(R.id.tv_orderdetail_tiem)
    FontTextView tv_time;
    @BindView(R.id.tv_orderdetail_invoice)
    FontTextView tv_invoice;
    @BindView(R.id.tv_orderdetail_allmoney)
    FontTextView tv_allmoney;
    @BindView(R.id.tv_orderdetail_couponmoney)
    FontTextView tv_coupon;
    @BindView(R.id.tv_orderdetail_taxesmoney)
    FontTextView tv_taxesmoney;
    @BindView(R.id.tv_orderdetail_freightmoney)
    FontTextView tv_freightmoney;
    @BindView(R.id.tv_orderdetail_realemoney)
    FontTextView tv_realemanoy;
    @BindView(R.id.tv_orderdetail_status)
    FontTextView tv_status;
    @BindView(R.id.tv_orderdetail_moneydes)
    FontTextView tv_moneydes;
    @BindView(R.id.tv_orderdetail_realemoneydes)
    FontTextView tv_realemoneydes;
    @BindView(R.id.tv_oerderdetail_statustime)
    FontTextView tv_statusTime;
    @BindView(R.id.rl_orderdetail_bottom)
    RelativeLayout rl_orderdetail_bottom;
    @BindView(R.id.rl_orderdetail_moneydes)
    RelativeLayout rl_money;
    @BindView(R.id.rl_orderdetail_deposit)
    RelativeLayout rl_deposit;
    @BindView(R.id.rl_orderdetail_taxesmoney)
    RelativeLayout rl_taxesmoney;
    @BindView(R.id.tv_orderdetail_deposit)
    FontTextView tv_deposit;
    @BindView(R.id.tv_pass_status)
    FontTextView tv_pass_status;
    @BindView(R.id.iv_copy)
    ImageView iv_copy;
    /**
     * The text, visibility and action of the two bottom buttons depend on the order state:
     * initStatus sets their labels, and onViewClicked picks their action from statusType, not from
     * the label.
     */
    @BindView(R.id.btn_1)
    FontTextView btn_1;
    @BindView(R.id.btn_2)
    FontTextView btn_2;
    @BindView(R.id.tv_orderdetail_invoice_bg)
    FontTextView tv_orderdetail_invoice_bg;

    /**
     * The single order shown here, read from the intent in initData; every action below uses its
     * id and fields, so it must be set before initBean runs.
     */
    private OrderListResultBean.DataBean dataBean;
    /**
     * Holds only this one order, so the adapter shows one order block and itemOrderListener always
     * indexes into a one-element list.
     */
    List<OrderListResultBean.DataBean> listBean = new ArrayList<>();
    private OrderDetailAdapter orderDetailAdapter;
    /**
     * Keeps the most recently created confirm dialog so that its cancel callback can close it.
     */
    BaseSignalDialog baseSignalDialog;
    private OrderDeletePresenter orderDeletePresenter;
    /**
     * Shared between the confirm dialogs and oprateOrder: each dialog sets it before calling the
     * presenter (0 receive, 1 cancel, 2 delete), and the reply uses it to choose the success
     * toast, so the toast matches whichever dialog was confirmed last.
     */
    private int oprateType;

    private UserInfo userInfo;
    private RequestRefundPopUtils refundPopUtils;
    private PayPopUtils payPopUtils;
    WXOrderSubPresenter wxOrderSubPresenter;
    WXPayParamPresenter wxPayParamPresenter;

    /**
     * Both are filled only when the copy icon is tapped.
     */
    private ClipboardManager cm;
    private ClipData mClipData;


    /**
     * Empty until initStatus runs; an empty or unlisted key matches no case in either button
     * switch, so both buttons then do nothing.
     */
    private String statusType = "";

    /**
     * Set only by initStatus for an unpaid fixed-price order or a presale order still awaiting its
     * deposit, and read once by initCountDown.
     */
    private boolean isRunCountDown;

    @Override
    protected int getLayout() {
        return R.layout.activity_order_detail;
    }

    @Override
    public void initView() {
        title.setText("订单详情");
    }

    @Override
    public void initData() {
        // userInfo supplies the token passed to every presenter call below, so it has to be loaded
        // before any button can be used.
        userInfo = WebPageModule.getUserInfo();
        orderDeletePresenter = new OrderDeletePresenter(this, this);
        refundPopUtils = new RequestRefundPopUtils(this, userInfo, this);
        payPopUtils = new PayPopUtils(this, this);

        wxOrderSubPresenter = new WXOrderSubPresenter(this, this);
        wxPayParamPresenter = new WXPayParamPresenter(this, this);

        // No null check follows: if the extra is missing, initBean fails on its first call into
        // dataBean.
        dataBean = (OrderListResultBean.DataBean) getIntent().getSerializableExtra("dataBean");
        listBean.add(dataBean);
        initBean();
    }

    /**
     * Runs once from initData, so its order matters: initStatus must run before initCountDown,
     * because the countdown flag is set there, and the adapter is attached last with the
     * one-element listBean.
     */
    private void initBean() {
        // The check keeps a second register call from throwing if initBean is reached while the
        // activity is already registered; onDestroy unregisters it.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        initStatus();
        tv_name.setText(dataBean.getUserAddress().getName());
        tv_phone.setText(dataBean.getUserAddress().getPhone());
        tv_addr.setText(dataBean.getUserAddress().getAddress());
        tv_orderCode.setText(dataBean.getOrderNumber() + "");
        tv_time.setText(DateUtils.dateFormatMore(dataBean.getCtime()));

        // There are three outcomes: hasInvoice false shows that overseas goods can't be invoiced;
        // hasInvoice true with no invoice object shows no invoice; an invoice object shows
        // electronic for type 1 and paper otherwise. Only that last case reveals the tappable
        // background that opens OrderInvoiceActivity.
        if (dataBean.isHasInvoice()) {
            if (dataBean.getInvoice() != null) {
                tv_orderdetail_invoice_bg.setVisibility(View.VISIBLE);
                if (dataBean.getInvoice().getType() == 1) {
                    tv_invoice.setText("电子发票");
                } else {
                    tv_invoice.setText("纸质发票");
                }

            } else {
                tv_invoice.setText("不开发票");
            }
        } else {
            tv_invoice.setText("海外商品暂不支持开票");
        }

        tv_allmoney.setText("¥" + StringUtils.changeF2Y(dataBean.getGoodsTotalPrice()));
        tv_coupon.setText("- ¥" + StringUtils.changeF2YD(dataBean.getSubtractPrice()));
        // A zero tax amount hides the whole tax row rather than showing a zero value; freight and
        // discount rows are always shown.
        if (dataBean.getTaxRatePrice() == 0) {
            rl_taxesmoney.setVisibility(View.GONE);
        } else {
            tv_taxesmoney.setText("+ ¥" + StringUtils.changeF2YD(dataBean.getTaxRatePrice()));
        }
        tv_freightmoney.setText("+ ¥" + StringUtils.changeF2YD(dataBean.getPostagePrice()));
        tv_realemanoy.setText("¥" + StringUtils.changeF2YD(dataBean.getTotalPrice()));

        initCountDown();


        orderDetailAdapter = new OrderDetailAdapter(listBean, this);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(orderDetailAdapter);
        recyclerView.setNestedScrollingEnabled(false);
    }

    /**
     * Decides the screen state from dataBean.getStatus(): 0 unpaid, 1 paid and awaiting shipment,
     * 2 shipped, 3 awaiting review, 4 ended, 5 cancelled, 7 awaiting balance. Within status 0,
     * type 0 is a fixed-price sale and any other type is a presale, where tailmoney 0 means the
     * deposit is paid and the balance is due.
     */
    private void initStatus() {
        switch (dataBean.getStatus()) {
            case 0:
                if (dataBean.getType() == 0) {
                    /***
                     * 一口价待付款
                     */
                    statusType = "type0_sale";
                    rl_deposit.setVisibility(View.GONE);
                    btn_1.setText("取消订单");
                    btn_2.setText("付款");
                    tv_status.setText("待付款");
                    isRunCountDown = true;


                } else {
                    /***
                     * 预售待付定金或待付尾款
                     */
                    tv_moneydes.setText("MENEO预售价");
                    if (dataBean.getTailmoney() == 0) {
                        /**
                         * 待付尾款
                         */
                        tv_realemoneydes.setText("待付尾款");
                        // Only abnormal values 0, 1 and 2 are handled; any other value leaves
                        // statusType empty and the buttons keep their layout defaults.
                        if (dataBean.getAbnormal() == 0) {
                            statusType = "type0_presale_abnormal0";
                            btn_1.setText("支付尾款");
                            btn_2.setVisibility(View.GONE);
                            tv_status.setText("定金已付，待付尾款");
                            // For example, with end time "10:00" and arrears time "22:00" this
                            // reads "10:00-22:00" followed by the pay-balance text.
                            tv_statusTime.setText(dataBean.getEndTimes() + "-" + dataBean.getArrearsTimes() + "支付尾款");


                        } else if (dataBean.getAbnormal() == 1) {
                            statusType = "type0_presale_abnormal1";
                            btn_1.setVisibility(View.GONE);
                            btn_2.setText("支付尾款");
                            tv_status.setText("定金已付，待付尾款");
                            tv_statusTime.setText(dataBean.getEndTimes() + "-" + dataBean.getArrearsTimes() + "支付尾款");

                        } else if (dataBean.getAbnormal() == 2) {
                            statusType = "type0_presale_abnormal2";
                            /**
                             * 尾款支付时间已过，订单失效
                             */
                            btn_1.setVisibility(View.GONE);
                            btn_2.setVisibility(View.GONE);
                            tv_status.setText("尾款支付时间已过，已失效");
                            tv_statusTime.setText("尾款支付时间已过，此订单已失效");
                        }
                    } else {
                        /**
                         * 待付定金
                         */
                        statusType = "type0_presale_hanselTIme1";
                        tv_status.setText("待付定金");
                        isRunCountDown = true;
                        btn_1.setText("取消订单");
                        btn_2.setText("支付定金");
                    }
                    // Repeats the tailmoney test so the deposit row shows the paid deposit only
                    // once the deposit is paid, and stays hidden while the deposit itself is still
                    // due.
                    if (dataBean.getTailmoney() == 0) {
                        /**
                         * 待付尾款时显示定金
                         */
                        rl_deposit.setVisibility(View.VISIBLE);
                        tv_deposit.setText("¥" + StringUtils.changeF2Y(dataBean.getHandsel()));
                    } else {
                        rl_deposit.setVisibility(View.GONE);
                    }
                }
                break;
            case 1:
                /**
                 * 已付款-待发货
                 */
                statusType = "type1";
                btn_2.setText("联系卖家");
                tv_status.setText("已付款，待发货");
                tv_statusTime.setVisibility(View.GONE);
                if (dataBean.getType() == 0) {
                    tv_realemoneydes.setText("实付款");
                } else {
                    tv_moneydes.setText("MENEO预售价");
                    if (dataBean.getTailmoney() == 0) {
                        tv_realemoneydes.setText("已付尾款");
                    }
                }
                // pass 1 means a refund has been requested, so the refund button is hidden and the
                // after-sale state is shown; afterStatus values other than 0, 1, 2 and 5 leave
                // tv_pass_status with its default text. pass 0 shows the refund button instead.
                if (dataBean.getPass() == 1) {
                    btn_1.setVisibility(View.GONE);
                    tv_pass_status.setVisibility(View.VISIBLE);
                    if (dataBean.getAfterStatus() == 0) {
                        tv_pass_status.setText("退款审核中");
                    } else if (dataBean.getAfterStatus() == 1) {
                        tv_pass_status.setText("审核通过,退款中");
                    } else if (dataBean.getAfterStatus() == 2) {
                        tv_pass_status.setText("退款审核未通过，请联系卖家");
                    } else if (dataBean.getAfterStatus() == 5) {
                        tv_pass_status.setText("已退款");
                    }

                } else if (dataBean.getPass() == 0) {
                    btn_1.setVisibility(View.VISIBLE);
                    btn_1.setText("申请退款");
                }

                break;
            case 2:
                /**
                 * 待收货
                 */
                statusType = "type2";
                btn_1.setText("查看物流");
                btn_2.setText("确认收货");
                tv_statusTime.setVisibility(View.GONE);
                tv_status.setText("卖家已发货");

                if (dataBean.getType() == 0) {
                    tv_realemoneydes.setText("实付款");
                } else {
                    tv_moneydes.setText("MENEO预售价");
                    if (dataBean.getTailmoney() == 0) {
                        tv_realemoneydes.setText("已付尾款");
                    }
                }
                break;
            case 3:
                /**
                 * 待评价
                 */
                statusType = "type3";
                btn_1.setText("删除订单");
                btn_2.setText("评价");
                tv_statusTime.setVisibility(View.GONE);
                tv_status.setText("已确认收货，待评价");
                if (dataBean.getType() == 0) {
                    tv_realemoneydes.setText("实付款");
                } else {
                    tv_moneydes.setText("MENEO预售价");
                    if (dataBean.getTailmoney() == 0) {
                        tv_realemoneydes.setText("已付尾款");
                    }
                }
                break;
            case 4:
                /**
                 * 订单已结束
                 */
                statusType = "type5";
                tv_statusTime.setVisibility(View.GONE);
                btn_1.setVisibility(View.GONE);
                btn_2.setText("删除订单");
                tv_status.setText("订单已结束");

                if (dataBean.getType() == 0) {
                    tv_realemoneydes.setText("实付款");
                } else {
                    tv_moneydes.setText("MENEO预售价");
                    if (dataBean.getTailmoney() == 0) {
                        tv_realemoneydes.setText("已付尾款");
                    }
                }
                break;
            case 5:
                /**
                 * 订单已取消
                 */
                statusType = "type5";
                tv_statusTime.setVisibility(View.GONE);
                btn_1.setVisibility(View.GONE);
                btn_2.setText("删除订单");
                tv_status.setText("订单已取消");

                if (dataBean.getType() == 0) {
                    tv_realemoneydes.setText("实付款");
                } else {
                    tv_moneydes.setText("MENEO预售价");
                    if (dataBean.getTailmoney() == 0) {
                        // For a cancelled presale order, the label shows which payment was still
                        // pending when it was cancelled: the balance if tailmoney is 0, otherwise
                        // the deposit.
                        tv_realemoneydes.setText("待付尾款");
                    } else {
                        tv_realemoneydes.setText("待付定金");
                    }
                }
                break;
            case 7:
                /***
                 * 待付尾款
                 */
                tv_statusTime.setVisibility(View.GONE);
                // No case in onViewClicked handles "type7", so both buttons do nothing for this
                // status.
                statusType = "type7";
                tv_status.setText("待付尾款");
                break;
            default:
                break;
        }
    }

    /**
     * Starts a one-second countdown to dataBean.getEndPayTime() when the flag is set. Each tick
     * formats the remaining milliseconds with DateUtils.getCountDown and posts the text as a
     * what-0 message, so the label is written by mHandler's handleMessage instead of directly from
     * onTick.
     */
    private void initCountDown() {
        if (isRunCountDown) {
            long dateSuborders = dataBean.getDateSuborders();
            long endPayTime = dataBean.getEndPayTime();
            // The span is the time left from now until endPayTime. For example, 1,800,000 ms gives
            // a 30-minute countdown with one tick per second. When the span is zero or negative,
            // CountDownTimer calls onFinish at once and no tick ever writes tv_statusTime.
            new CountDownTimer(endPayTime - System.currentTimeMillis(), 1000) {
                public void onTick(long millisUntilFinished) {
                    String countDown = DateUtils.getCountDown(millisUntilFinished);
                    Message message = Message.obtain();
                    message.what = 0;
                    message.obj = countDown;
                    mHandler.sendMessage(message);

                }

                public void onFinish() {
                }
            }.start();

        }

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @OnClick({R.id.y_titlebar_back, R.id.btn_1, R.id.btn_2,R.id.iv_copy,R.id.tv_orderdetail_invoice_bg})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.y_titlebar_back:
                finish();
                break;

            // Copies the order number as shown on screen, not the raw field, so the copied text is
            // whatever initBean wrote into tv_orderCode.
            case R.id.iv_copy:
                cm = (ClipboardManager) getSystemService(CLIPBOARD_SERVICE);
                mClipData = ClipData.newPlainText("Label", tv_orderCode.getText().toString());
                cm.setPrimaryClip(mClipData);
                ToastUtils.shortToast(this,"复制成功");
                break;

            case R.id.tv_orderdetail_invoice_bg:
                // The whole order object is passed on as a Serializable extra under the same
                // "dataBean" key this screen reads.
                startActivity(new Intent(this, OrderInvoiceActivity.class).putExtra("dataBean", dataBean));
                break;

            case R.id.btn_1:
                // Cancelling is offered both for an unpaid fixed-price order and for a presale
                // order awaiting its deposit; both go through the same confirm dialog.
                switch (statusType) {
                    case "type0_sale":
                    case "type0_presale_hanselTIme1":
                        /**
                         * 取消订单
                         */
                        cencleOrder(view);
                        break;
                    case "type1":
                        /**
                         * 申请退款
                         */
                        refundPopUtils.showPopupWindow(rl_orderdetail_bottom, dataBean);
                        break;
                    case "type2":
                        /**
                         * 查看物流
                         */
                        startActivity(new Intent().setClassName(Constant.INTENT_PACKGAGENAME, Constant.INTENT_WEBPAGEMODULE)
                                .putExtra("startUrl", Constant.INTENT_MYINDENT_LOGISTICS)
                                .putExtra("type", dataBean.getKuaiDiCom())
                                .putExtra("num", dataBean.getKuaiDiNum()));
                        break;

                    case "type3":
                        /***
                         * 删除订单
                         */
                        deleteOrder(view);
                        break;
                    default:
                        break;

                }

                break;
            case R.id.btn_2:
                switch (statusType) {
                    // No break here on purpose. An unpaid fixed-price order, a presale order in
                    // abnormal state 1 and a presale awaiting its deposit all open the same pay
                    // popup with the order's total price, so a new case placed between these
                    // labels would take over the fixed-price path.
                    case "type0_sale":
                        /**
                         * 付款
                         */
                    case "type0_presale_abnormal1":
                        /**
                         * 支付尾款
                         */
                    case "type0_presale_hanselTIme1":
                        /**
                         * 支付定金
                         */
                        payPopUtils.showPopupWindow(rl_orderdetail_bottom, 0, dataBean.getTotalPrice());
                        break;
                    case "type1":
                        /**
                         * 联系卖家
                         */
                        UdeskIM.startCustomerActivity(this,"我的订单编号："+dataBean.getOrderNumber());
                        break;
                    case "type2":
                        /**
                         * 确认收货
                         */
                        receiveSubOrder(view);
                        break;
                    case "type3":
                        /**
                         * 评价
                         */
                        ArrayList<GoodsCommentInfo> goodsCommentInfoList = new ArrayList<>();
                        List<OrderListResultBean.DataBean.GoodsBean> list = dataBean.getGoods();
                        for (int index = 0; index < list.size(); index++) {
                            GoodsCommentInfo goodsCommentInfo = new GoodsCommentInfo();
                            goodsCommentInfo.setId(list.get(index).getId());
                            goodsCommentInfo.setSubOrderId(dataBean.getId());
                            goodsCommentInfo.setTitle(list.get(index).getTitle());
                            goodsCommentInfo.setColor(StringUtils.getColor(list.get(index).getColor()));
                            goodsCommentInfo.setSize(list.get(index).getSize());
                            goodsCommentInfo.setCover(list.get(index).getCover());
                            goodsCommentInfo.setSkuid(list.get(index).getSkuid());
                            // The price is first formatted to text by changeF2YD and then parsed
                            // back, so the money value is the same number the screen shows.
                            goodsCommentInfo.setMoney(Double.valueOf(StringUtils.changeF2YD(list.get(index).getPrice())));
                            goodsCommentInfoList.add(goodsCommentInfo);
                        }
                        Intent intent = new Intent(this, WaitCommentActivity.class);
                        intent.putParcelableArrayListExtra("WaitCommentActivity::Value", goodsCommentInfoList);
                        startActivity(intent);
                        break;
                    case "type5":
                        /**
                         * 删除订单
                         */
                        deleteOrder(view);
                        break;
                    default:
                        break;
                }

                break;
            default:
                break;
        }
    }

    /**
     * Only shows a confirm dialog; the cancel request is sent after the user confirms, and its
     * reply arrives in oprateOrder.
     */
    private void cencleOrder(View view) {
        baseSignalDialog = BaseSignalDialog.create(this,
                "确定取消此订单吗?", "确定", "取消", new BaseSignalDialog.OnBaseDialogClickListener() {
                    @Override
                    public void onOperatClick(BaseSignalDialog messageDialog, View view) {
                        oprateType = 1;//取消
                        // The order id is sent as a string, built by appending an empty string to
                        // the numeric id.
                        orderDeletePresenter.cancelSubOrder(userInfo.getToken(), dataBean.getId() + "");
                    }

                    @Override
                    public void onCancleClick(BaseSignalDialog messageDialog) {
                        baseSignalDialog.close();
                    }
                }, true, view
        );
        baseSignalDialog.show();
    }

    /**
     * Same confirm-then-request pattern as cencleOrder, but it sets oprateType 0 so that
     * oprateOrder shows the receipt toast.
     */
    private void receiveSubOrder(View view) {
        baseSignalDialog = BaseSignalDialog.create(this,
                "确定收货此订单吗?", "确定", "取消", new BaseSignalDialog.OnBaseDialogClickListener() {
                    @Override
                    public void onOperatClick(BaseSignalDialog messageDialog, View view) {
                        oprateType = 0;//确认收货
                        orderDeletePresenter.receiveSubOrder(userInfo.getToken(), dataBean.getId() + "");
                    }

                    @Override
                    public void onCancleClick(BaseSignalDialog messageDialog) {
                        baseSignalDialog.close();
                    }
                }, true, view
        );
        baseSignalDialog.show();
    }

    /**
     * Same pattern again with oprateType 2; reached from btn_1 in the awaiting-review state and
     * from btn_2 in the ended or cancelled state.
     */
    private void deleteOrder(View view) {
        baseSignalDialog = BaseSignalDialog.create(this,
                "确定删除此订单吗?", "确定", "取消", new BaseSignalDialog.OnBaseDialogClickListener() {
                    @Override
                    public void onOperatClick(BaseSignalDialog messageDialog, View view) {
                        oprateType = 2;//删除
                        orderDeletePresenter.deleteOrder(userInfo.getToken(), dataBean.getId() + "");
                    }

                    @Override
                    public void onCancleClick(BaseSignalDialog messageDialog) {
                        baseSignalDialog.close();
                    }
                }, true, view
        );
        baseSignalDialog.show();
    }


    @Override
    public void oprateOrder(CommonBean commonBean) {
        if (commonBean.isSuccess()) {
            switch (oprateType) {
                case 0:
                    ToastUtils.shortToast(OrderDetailActivity.this, "已确认收货");
                    break;
                case 1:
                    ToastUtils.shortToast(OrderDetailActivity.this, "取消订单成功!");
                    break;
                case 2:
                    ToastUtils.shortToast(OrderDetailActivity.this, "删除订单成功!");
                    break;
            }
        } else {
            ToastUtils.shortToast(this, commonBean.getMsg());
        }
    }

    @Override
    public void showFailedError(String errorInfo) {

    }

    @Override
    public void requestRefundBtn() {

    }

    /**
     * 订单列表中商品的详情
     */
    @Override
    public void itemOrderListener(View view, int fatherPosition, int position) {
        // Presale orders (type 1) open the presale goods page, and all other types open the normal
        // goods page; both pass the tapped goods id.
        if (listBean.get(fatherPosition).getType() == 1) {
            startActivity(new Intent().setClassName(Constant.INTENT_PACKGAGENAME, Constant.INTENT_WEBPAGEMODULE)
                    .putExtra("startUrl", Constant.INTENT_GOODS_ADVANCE)
                    .putExtra("id", listBean.get(fatherPosition).getGoods().get(position).getId())
            );
        } else {
            startActivity(new Intent().setClassName(Constant.INTENT_PACKGAGENAME, Constant.INTENT_WEBPAGEMODULE)
                    .putExtra("startUrl", Constant.INTENT_GOODS_INDEX)
                    .putExtra("id", listBean.get(fatherPosition).getGoods().get(position).getId())
            );
        }

    }

    @SuppressLint("HandlerLeak")
    private Handler mHandler = new Handler() {
        public void handleMessage(android.os.Message msg) {

            switch (msg.what) {
                case 0:

                    String strData = (String) msg.obj;
                    // Countdown ticks keep arriving until the timer ends, so the label is written
                    // only while the bound view field is still set.
                    if (tv_statusTime != null){
                        tv_statusTime.setText("剩余时间:" + strData);
                    }

                    break;
                case 1:
                    @SuppressWarnings("unchecked")
                    PayResult payResult = new PayResult((Map<String, String>) msg.obj);
                    /**
                     * 对于支付结果，请商户依赖服务端的异步通知结果。同步通知结果，仅作为支付结束的通知。
                     */
                    String resultInfo = payResult.getResult();// 同步返回需要验证的信息
                    String resultStatus = payResult.getResultStatus();
                    // 判断resultStatus 为9000则代表支付成功
                    if (TextUtils.equals(resultStatus, "9000")) {
                        // 该笔订单是否真实支付成功，需要依赖服务端的异步通知。
                        payPopUtils.PopClose();
                        ToastUtils.shortToast(OrderDetailActivity.this, "支付成功!");
                    } else {
                        // 该笔订单真实的支付结果，需要依赖服务端的异步通知。
                        ToastUtils.shortToast(OrderDetailActivity.this, "支付失败!");
                    }
                    break;
                default:
                    break;
            }
        }

        ;
    };

    @Override
    protected void onDestroy() {
        super.onDestroy();

        // removeCallbacksAndMessages(null) already clears every queued message, including what 0,
        // so the line before it adds nothing further.
        mHandler.removeMessages(0);
        mHandler.removeCallbacksAndMessages(null);

        // Pairs with the register call in initBean so the destroyed activity stops receiving
        // WXPayEvent posts.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    @Override
    protected void onStop() {
        super.onStop();

        // Drops any countdown or pay-result messages still queued when the screen stops; messages
        // sent after this point are queued and handled as usual.
        mHandler.removeMessages(0);
        mHandler.removeCallbacksAndMessages(null);

    }

    /**
     * The WeChat pay result arrives here as a WXPayEvent on the main thread, not through mHandler.
     * Only a true message closes the pay popup, and no toast is shown on either outcome.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void wxPayResult(WXPayEvent wxPayEvent) {
        if (wxPayEvent.getMessgae()) {
            /***
             * 退出支付框
             */
            payPopUtils.PopClose();
        }
    }


    @Override
    public void WxOrderAboutSub(ResponseBody responseBody) {
        try {
            String strResult = responseBody.string();
            LogUtils.i("WxOrderAboutSub", strResult);

            JSONObject jsonObject = new JSONObject(strResult);

            boolean success = jsonObject.getBoolean("success");

            if (success) {
                /**
                 * 生成WX订单成功
                 */
                wxPayParamPresenter.wxPayParam(userInfo.getToken(), jsonObject.getLong("data") + "");
            } else {
                /**
                 * 生成WX交易订单失败
                 */
                ToastUtils.shortToast(this, jsonObject.getString("data"));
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

            JSONObject jsonObject = new JSONObject(strResult);


            boolean success = jsonObject.getBoolean("success");
            if (success) {
                Gson gson = new Gson();
                Type type = new TypeToken<WXPayParam>() {}.getType();
                WXPayParam wxPayParam = gson.fromJson(strResult, type);

                IWXAPI api = WXAPIFactory.createWXAPI(this, wxPayParam.getData().getAppid());
                // 注册APP
                api.registerApp(wxPayParam.getData().getAppid());

                PayReq req = new PayReq();
                req.appId = wxPayParam.getData().getAppid();
                req.partnerId = wxPayParam.getData().getPartnerid();
                req.prepayId = wxPayParam.getData().getPrepayid();
                req.nonceStr = wxPayParam.getData().getNoncestr();
                req.timeStamp = wxPayParam.getData().getTimestamp();
                // This package value is a fixed constant, not taken from the server reply, unlike
                // the other request fields.
                req.packageValue = "Sign=WXPay";
                req.sign = wxPayParam.getData().getSign();

                // 发起微信支付请求
                api.sendReq(req);
            } else {
                ToastUtils.shortToast(this, "支付失败");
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

            boolean success = jsonObject.getBoolean("success");

            if (success) {
                /**
                 * 生成Ali订单成功
                 */
                wxPayParamPresenter.aliPayParam(userInfo.getToken(), jsonObject.getLong("data") + "");
            } else {
                /**
                 * 生成Ali交易订单失败
                 */
                ToastUtils.shortToast(this, jsonObject.getString("data"));
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * On success "data" is taken as the order string for Alipay; on failure it is the message shown.
     */
    @Override
    public void AliPayParam(ResponseBody responseBody) {
        try {
            final String strResult = responseBody.string();
            LogUtils.i("AliPayParam", strResult);

            JSONObject jsonObject = new JSONObject(strResult);
            if (!jsonObject.getBoolean("success")) {
                ToastUtils.shortToast(this, jsonObject.getString("data"));
                return;
            }
            final String orderInfo = jsonObject.getString("data");

            Runnable payRunnable = new Runnable() {

                @Override
                public void run() {
                    // payV2 blocks until the Alipay flow ends, which is why it runs on its own
                    // thread; the result map is handed to mHandler as a what-1 message so the UI
                    // work happens on the main thread.
                    PayTask alipay = new PayTask(OrderDetailActivity.this);
                    Map<String, String> result = alipay.payV2(orderInfo, true);

                    Message msg = new Message();
                    msg.what = 1;
                    msg.obj = result;
                    mHandler.sendMessage(msg);
                }
            };

            // 必须异步调用
            Thread payThread = new Thread(payRunnable);
            payThread.start();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void payBtn(int payType, int position) {
        /**
         * 付款类型：0：支付宝，1：微信
         */
        if (payType == 0) {
            wxOrderSubPresenter.createAliOrderAboutSub(userInfo.getToken(), dataBean.getId() + "");
        } else if (payType == 1) {
            wxOrderSubPresenter.createWxOrderAboutSub(userInfo.getToken(), dataBean.getId() + "");
        }
    }
}
