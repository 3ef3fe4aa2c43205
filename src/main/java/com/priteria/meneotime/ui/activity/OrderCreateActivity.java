/*
 * Drives the order confirmation screen. It takes a settlement result passed in the starting
 * Intent, shows the goods list, the address, the ID-card field, the invoice and coupon options and
 * the price breakdown, then builds a JSON order request and submits it through the order-create
 * presenter. Address, coupon and invoice screens report back through onActivityResult and update
 * the shared fields the submit step reads: userAddressId, cid, invoice and totalPrice. A
 * successful create stores the returned order ids in oids and opens the pay popup. The popup's
 * choice then fetches Alipay or WeChat pay parameters and hands them to that SDK. Alipay results
 * come back through mHandler and WeChat results through an EventBus WXPayEvent.
 */
package com.priteria.meneotime.ui.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alipay.sdk.app.PayTask;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.priteria.baseim.model.UserInfo;
import com.priteria.meneotime.R;
import com.priteria.meneotime.WebPageModule;
import com.priteria.meneotime.entity.AddrResultBean;
import com.priteria.meneotime.entity.GetCouponUserResultBean;
import com.priteria.meneotime.entity.OrderSettlementResult;
import com.priteria.meneotime.entity.PayResult;
import com.priteria.meneotime.entity.ReqOrderBean;
import com.priteria.meneotime.entity.WXPayParam;
import com.priteria.meneotime.event.WXPayEvent;
import com.priteria.meneotime.mvp.moudle.order.OrderContract;
import com.priteria.meneotime.mvp.moudle.order.OrderCreatPresenter;
import com.priteria.meneotime.mvp.moudle.order.OrderGetCouponPresenter;
import com.priteria.meneotime.mvp.moudle.orderpay.OrderPayContract;
import com.priteria.meneotime.mvp.moudle.orderpay.WXPayParamPresenter;
import com.priteria.meneotime.ui.adapter.OrderCreateAdapter;
import com.priteria.meneotime.ui.base.BaseActivity;
import com.priteria.meneotime.utils.LogUtils;
import com.priteria.meneotime.utils.PayPopUtils;
import com.priteria.meneotime.utils.StringUtils;
import com.priteria.meneotime.utils.ToastUtils;
import com.priteria.meneotime.view.FontTextView;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import okhttp3.ResponseBody;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Acts as the view for four presenters' callbacks (coupon list, order create, pay parameters) and
 * as the listener for the pay-method popup, so each callback below is entered from one of those
 * collaborators rather than from the screen itself.
 */
public class OrderCreateActivity extends BaseActivity implements OrderContract.IOrderCouponUserView,
        OrderContract.IOrderCreatView, PayPopUtils.PopPayListener,OrderPayContract.IWXPayParamView {
    @BindView(R.id.y_titlebar_title)
    FontTextView title;
    @BindView(R.id.recycler_ordercreate)
    RecyclerView recyclerView;
    @BindView(R.id.ll_ordercreate_choose_coupon)
    LinearLayout ll_ChooseCoupon;
    @BindView(R.id.tv_ordercreate_choose_coupon)
    FontTextView tv_desCoupon;
    @BindView(R.id.ll_ordercreate_choose_invoice)
    LinearLayout ll_ChooseInvoice;
    @BindView(R.id.tv_ordercreate_choose_invoice)
    FontTextView tv_desInvoice;
    @BindView(R.id.tv_name)
    FontTextView tvName;
    @BindView(R.id.tv_phone)
    FontTextView tvPhone;
    @BindView(R.id.tv_addr)
    FontTextView tvAddr;
    @BindView(R.id.tv_default)
    FontTextView tv_default;


    @BindView(R.id.tv_orderdetail_allmoney)
    FontTextView tvOrderdetailAllmoney;

    @BindView(R.id.rl_orderdetail_freightmoney)
    RelativeLayout rlFreightmoney;
    @BindView(R.id.tv_orderdetail_freightmoney)
    FontTextView tvFreightmoney;


    @BindView(R.id.rl_orderdetail_taxesmoney)
    RelativeLayout rlTaxesmoney;
    @BindView(R.id.tv_orderdetail_taxesmoney)
    FontTextView tvTaxesmoney;


    @BindView(R.id.rl_orderdetail_coupon)
    RelativeLayout rlOrderdetailCoupon;
    @BindView(R.id.tv_orderdetail_couponmoney)
    FontTextView tvCouponmoney;


    @BindView(R.id.rl_orderdetail_deposit)
    RelativeLayout rlDeposit;
    @BindView(R.id.tv_orderdetail_deposit)
    FontTextView tvOrderdetailDeposit;


    @BindView(R.id.tv_ordercreate_price)
    FontTextView tvOrdercreatePrice;
    @BindView(R.id.tv_ordercreate_up)
    FontTextView tvOrdercreateUp;


    @BindView(R.id.rl_idcard)
    RelativeLayout rl_idcard;
    @BindView(R.id.edit_ordercreate_idcard)
    EditText edit_idCard;
    @BindView(R.id.rl_ordercreate_idcard_des)
    FontTextView rlOrdercreateIdcardDes;

    @BindView(R.id.ll_ordercreate_des)
    LinearLayout llPresaleDes;
    @BindView(R.id.ll_ordercreate_bottom)
    LinearLayout llOrdercreateBottom;
    @BindView(R.id.rl_orderdetail_moneydes)
    RelativeLayout rlOrderdetailMoneydes;
    @BindView(R.id.tv_orderdetail_moneydes)
    FontTextView tvOrderdetailMoneydes;

    /**
     * Request codes passed to startActivityForResult; onActivityResult switches on them to tell
     * which picker returned. RESULT_EDIT_ADDR and RESULT_CHOOSE_ADDR share one branch there.
     */
    private static final int RESULT_CHOOSE_ADDR = 0X101;
    private static final int RESULT_EDIT_ADDR = 0X102;
    private static final int RESULT_CHOOSE_COUPON = 0X103;
    private static final int RESULT_CHOOSE_INVOICE = 0X104;
    /**
     * Stays null until a coupon is chosen, and is copied into the request only when non-empty.
     */
    private String cid;//优惠券id，选填
    private String uid;//会员id
    private String number;
    String jsonSubs;
    String reqOrder;
    ReqOrderBean reqOrderBean;
    private String userAddressId;
    private ReqOrderBean.Invoice invoice;//发票
    private String tel;//支付预售定金手机号
    private UserInfo userInfo;
    OrderGetCouponPresenter orderGetCouponPresenter;
    OrderCreatPresenter orderCreatPresenter;
    WXPayParamPresenter wxPayParamPresenter;
    /**
     * Set once any address is known, from the settlement default or a picker result; it decides
     * whether tapping the address row opens the address list or the new-address form.
     */
    private boolean isHaveAddr;
    /**
     * Mirrors the settlement's hasIdCard flag; when true, submitting requires a non-empty ID
     * number that passes StringUtils.isLegalId.
     */
    private boolean isHaveIdCard;
    /**
     * Read from the "typeFrom" extra, defaulting to 0. Value 0 hides the deposit and presale rows
     * and is the case in which the submit button sends the order.
     */
    private int typeFrom;
    /**
     * Starts as the server's settlement total and is replaced by total minus coupon discount after
     * a coupon pick; this value is both sent with the order and shown in the pay popup.
     */
    private double totalPrice;//总价
    private double taxRatePrice;//增值税
    /**
     * The three sums below start at zero and are accumulated with += in initBean, so they hold
     * correct totals only because initBean runs once per activity.
     */
    private double goodsTotalPrice;//商品总价
    private double postagePrice;//邮费
    List<OrderSettlementResult.DataBean.SubsBean> listBean=new ArrayList<>();
    OrderCreateAdapter orderCreateAdapter;
    private OrderSettlementResult dataBean;


    private PayPopUtils payPopUtils;
    private String idCard;



    @Override
    protected int getLayout() {
        return R.layout.activity_order_create;
    }

    @Override
    public void initView() {
        title.setText("提交订单");
    }

    @Override
    public void initData() {
        // The isRegistered guard keeps a second registration from throwing if this runs again on
        // the same instance.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        payPopUtils=new PayPopUtils(this,this);
        orderGetCouponPresenter = new OrderGetCouponPresenter(this, this);
        orderCreatPresenter = new OrderCreatPresenter(this, this);
        wxPayParamPresenter=new WXPayParamPresenter(this,this);
        userInfo = WebPageModule.getUserInfo();
        typeFrom = getIntent().getIntExtra("typeFrom", 0);
            // dataBean is required; every later step dereferences it, so the activity cannot start
            // without the "dataBean" extra.
            dataBean = (OrderSettlementResult) getIntent().getSerializableExtra("dataBean");
            listBean = dataBean.getData().getSubs();
        initBean();
        Gson gson = new Gson();
        jsonSubs = gson.toJson(dataBean.getData().getSubs());
        // Asks the server which coupons apply to these subs and this total; the answer arrives in
        // GetCouponUser and only toggles coupon-row visibility.
        orderGetCouponPresenter.getCouponUser(userInfo.getToken(), "0", jsonSubs, dataBean.getData().getTotalPrice()+"", "0");
    }


    /**
     * Fills every screen section from dataBean. The address block runs when the settlement has a
     * default address; otherwise the name row shows a prompt and userAddressId stays null, which
     * blocks submission later.
     */
    private void initBean() {
        orderCreateAdapter = new OrderCreateAdapter(listBean);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(orderCreateAdapter);
        recyclerView.setNestedScrollingEnabled(false);

        watcherEdit();
        if (dataBean.getData().getDefaultUserAddress()!=null) {
            isHaveAddr = true;
            userAddressId=dataBean.getData().getDefaultUserAddress().getId()+"";
            OrderSettlementResult.DataBean.DefaultUserAddressBean addressBean=dataBean.getData().getDefaultUserAddress();
                tvName.setText(addressBean.getName());
                tvPhone.setText(addressBean.getPhone());
                // Each area field is a JSON object string; spliteAddr pulls its name, and the
                // three names are joined directly before the street text with no separator.
                tvAddr.setText(spliteAddr(addressBean.getAreaFirst())+spliteAddr(addressBean.getAreaSecond())
                        +spliteAddr(addressBean.getAreaThree())+addressBean.getUserAddress());
                if (addressBean.getDef()==1){
                    tv_default.setVisibility(View.VISIBLE);
                }else {
                    tv_default.setVisibility(View.GONE);
                }
        } else {
            tvName.setText("请选择收货地址");
        }
        if (dataBean.getData().isHasIdCard()){
            isHaveIdCard = true;
            rl_idcard.setVisibility(View.VISIBLE);
            if (dataBean.getData().getDefaultUserAddress()!=null) {
                // The ID field is prefilled from the default address only when that address
                // carries a non-empty ID number; the user can still edit it before submit.
                if (!StringUtils.isEmpty(dataBean.getData().getDefaultUserAddress().getIdCard())) {
                    edit_idCard.setText(dataBean.getData().getDefaultUserAddress().getIdCard());
                }
            }
        }else{
            rl_idcard.setVisibility(View.GONE);
        }
        if (dataBean.getData().isHasInvoice()) {
            ll_ChooseInvoice.setVisibility(View.VISIBLE);
            tv_desInvoice.setVisibility(View.GONE);
        }else {
            ll_ChooseInvoice.setVisibility(View.GONE);
            tv_desInvoice.setVisibility(View.VISIBLE);
        }

        if (typeFrom== 0){
            rlDeposit.setVisibility(View.GONE);
            llPresaleDes.setVisibility(View.GONE);
        }else {
            tvOrderdetailDeposit.setText("¥0.00");
        }
            tvCouponmoney.setText("¥0.00");
            // Each loop sums one price field over all subs. For example, two subs with goods
            // prices 5000 and 3000 give goodsTotalPrice 8000, formatted by StringUtils.changeF2YD.
            // These rows are display only; the payable figure comes from getTotalPrice below.
            if (dataBean.getData().getSubs()!=null&&dataBean.getData().getSubs().size()>0) {
                for (int i = 0; i < dataBean.getData().getSubs().size(); i++) {
                    goodsTotalPrice+=dataBean.getData().getSubs().get(i).getGoodsTotalPrice();
                }
                tvOrderdetailAllmoney.setText("¥"+ StringUtils.changeF2YD(goodsTotalPrice));
                for (int i = 0; i < dataBean.getData().getSubs().size(); i++) {
                    taxRatePrice+=dataBean.getData().getSubs().get(i).getTaxRatePrice();
                }
                // The tax row is hidden when the summed tax is zero or negative, while the freight
                // row is always shown, even at zero.
                if (taxRatePrice>0) {
                    tvTaxesmoney.setText("+ ¥" + StringUtils.changeF2YD(taxRatePrice));
                }else {
                    rlTaxesmoney.setVisibility(View.GONE);
                }
                for (int i = 0; i < dataBean.getData().getSubs().size(); i++) {
                    postagePrice+=dataBean.getData().getSubs().get(i).getPostagePrice();
                }
                tvFreightmoney.setText("+ ¥"+ StringUtils.changeF2YD(postagePrice));
            }
        // The payable total is taken from the server's settlement rather than computed from the
        // three sums above.
        totalPrice=dataBean.getData().getTotalPrice();
            tvOrdercreatePrice.setText(StringUtils.changeF2YD(totalPrice));
    }

    /**
     * Parses addrJson as a JSON object and returns its "name". If parsing fails, or the "id" or
     * "name" key is missing, the JSONException is printed and an empty string is returned, so that
     * area part simply drops out of the joined address.
     */
    private String spliteAddr(String addrJson) {
        String strName="";
        if (addrJson.length() > 2) addrJson.substring(1, addrJson.length() - 2);
        JSONObject jsonObject ;
        try {
            jsonObject = new JSONObject(addrJson);
            jsonObject.getString("id");
            strName=jsonObject.getString("name");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return strName;
    }

    //实时显示editText输入位置
    private void watcherEdit() {
        // Only afterTextChanged acts. After each edit it switches gravity and text direction: an
        // empty field gets START gravity with RTL direction, and any text gets END gravity with
        // LTR direction.
        edit_idCard.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable editable) {
                if (StringUtils.isEmpty(editable.toString())) {
                    edit_idCard.setGravity(Gravity.START | Gravity.CENTER_VERTICAL);
                    edit_idCard.setTextDirection(View.TEXT_DIRECTION_RTL);
                } else {
                    edit_idCard.setGravity(Gravity.END | Gravity.CENTER_VERTICAL);
                    edit_idCard.setTextDirection(View.TEXT_DIRECTION_LTR);
                }
            }
        });
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    /**
     * ButterKnife routes all listed ids here. The coupon row and the coupon description text both
     * open the same coupon picker.
     */
    @OnClick({R.id.y_titlebar_back, R.id.rl_ordercreate_addr, R.id.ll_ordercreate_choose_coupon,
            R.id.ll_ordercreate_choose_invoice, R.id.tv_ordercreate_up,
            R.id.tv_ordercreate_choose_coupon})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.y_titlebar_back:
                finish();
                break;
            case R.id.rl_ordercreate_addr://填写地址
                // userAddressId is always set whenever isHaveAddr is true, so parseInt here
                // receives the id string built from an integer id.
                if (isHaveAddr){
                    startActivityForResult(new Intent(this, AddressActivity.class).putExtra("typeFrom",0).
                            putExtra("addrId",Integer.parseInt(userAddressId)),RESULT_CHOOSE_ADDR);
                }else {
                    startActivityForResult(new Intent(this, EditAddressActivity.class), RESULT_EDIT_ADDR);
                }
                break;
            case R.id.ll_ordercreate_choose_coupon://优惠券
            case R.id.tv_ordercreate_choose_coupon:
                // The whole settlement is passed on so the coupon screen can judge eligibility
                // against the same subs.
                startActivityForResult(new Intent(this,CouponUserActivitry.class).putExtra("dataBean",dataBean), RESULT_CHOOSE_COUPON);
                break;
            case R.id.ll_ordercreate_choose_invoice://发票
                startActivityForResult(new Intent(this,ChooseInvoiceActivity.class), RESULT_CHOOSE_INVOICE);
                break;
            case R.id.tv_ordercreate_up://提交订单
                // Checks run in this order: address, then optional invoice, then ID card (empty
                // before format), then coupon. The first failure shows a toast and returns without
                // sending anything.
                reqOrderBean=new ReqOrderBean();
                if (StringUtils.isEmpty(userAddressId)){
                    ToastUtils.shortToast(this,"请先选择地址!");
                    return;
                }else {
                    reqOrderBean.setUserAddressId(userAddressId);
                }
                if (invoice!=null){
                    reqOrderBean.setInvoice(invoice);
                }
                if (isHaveIdCard) {
                    idCard= edit_idCard.getText().toString().trim();
                    if (StringUtils.isEmpty(idCard)){
                        ToastUtils.shortToast(this,"请输入身份证!");
                        return;
                    }
                    if (!StringUtils.isLegalId(idCard)){
                        ToastUtils.shortToast(this,"身份证格式不符!");
                        return;
                    }
                    reqOrderBean.setIdCard(idCard);
                }
                if (!StringUtils.isEmpty(cid)){
                    reqOrderBean.setCid(cid);
                }

                // uid, number and the original subs list are copied unchanged from the user
                // session and the settlement.
                reqOrderBean.setUid(userInfo.getId());
                    reqOrderBean.setNumber(dataBean.getData().getNumber());
                reqOrderBean.setSubs(dataBean.getData().getSubs());
                Gson gson = new Gson();
                // The bean is serialized here, so only fields set before this line appear in
                // reqOrder.
                reqOrder = gson.toJson(reqOrderBean);
                LogUtils.i("reqOrder", "reqOrder:" + reqOrder);
                if (typeFrom== 0){
                    // The total sent is the coupon-adjusted totalPrice, as a string built by plain
                    // concatenation.
                    orderCreatPresenter.orderCreat(userInfo.getToken(), reqOrder,totalPrice + "");
                }else {
                    reqOrderBean.setTel(tel);
                }
                break;
            default:break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results other than RESULT_OK leave the form as it was. A new address (RESULT_EDIT_ADDR)
        // comes back as a chosen one does.
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                case RESULT_EDIT_ADDR://新建地址
                case RESULT_CHOOSE_ADDR://选择地址
                    // This local dataBean is an address and shadows the settlement field, which is
                    // why the coupon branch below writes this.dataBean.
                    AddrResultBean.DataBean dataBean = (AddrResultBean.DataBean) data.getSerializableExtra("dataBean");
                    isHaveAddr = true;
                    // Updating userAddressId also enables submission and switches later address
                    // taps to the list screen via isHaveAddr.
                    userAddressId=dataBean.getId()+"";
                        tvName.setText(dataBean.getName());
                        tvPhone.setText(dataBean.getPhone());
                        tvAddr.setText(spliteAddr(dataBean.getAreaFirst())+spliteAddr(dataBean.getAreaSecond())
                                +spliteAddr(dataBean.getAreaThree())+dataBean.getUserAddress());
                        if (dataBean.getDef()==1){
                            tv_default.setVisibility(View.VISIBLE);
                        }else {
                            tv_default.setVisibility(View.GONE);
                        }
                    break;
                case RESULT_CHOOSE_COUPON://选择优惠券
                    GetCouponUserResultBean.DataBean coupon = (GetCouponUserResultBean.DataBean) data.getSerializableExtra("coupon");
                    // The discount is always subtracted from the original settlement total, so
                    // picking a second coupon replaces the first rather than stacking. For
                    // example, a total of 10000 with a subtractPrice of 1500 gives 8500.
                    cid = coupon.getId() + "";
                    tvCouponmoney.setText("- ¥" + StringUtils.changeF2YD(coupon.getSubtractPrice()));
                    totalPrice = this.dataBean.getData().getTotalPrice() - coupon.getSubtractPrice();
                    tvOrdercreatePrice.setText(StringUtils.changeF2YD(totalPrice));
                    break;
                case RESULT_CHOOSE_INVOICE://选择发票
                    // Each of type, style and content is tested against 1, and any other value
                    // takes the second label. For example, type 1, style 2, content 1 yields "电子发票
                    // 单位 商品明细".
                    invoice = (ReqOrderBean.Invoice) data.getSerializableExtra("invoice");
                    ((TextView) findViewById(R.id.tv_ordercreate_invoice)).setText((invoice.getType() == 1 ? "电子发票 " : "纸质发票 ")
                            + (invoice.getStyle() == 1 ? "个人 " : "单位 ") + (invoice.getContent() == 1 ? "商品明细" : "商品类别"));
                    break;
            }
        }
    }

    @Override
    protected void onDestroy() {
        // Clearing the handler keeps a late Alipay result from reaching a destroyed activity.
        // Unregistering balances the guarded register in initData.
        super.onDestroy();
        mHandler.removeMessages(0);
        mHandler.removeCallbacksAndMessages(null);
        if (EventBus.getDefault().isRegistered(this))
            EventBus.getDefault().unregister(this);
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Pending handler messages, including a queued Alipay result, are dropped whenever the
        // screen stops.
        mHandler.removeMessages(0);
        mHandler.removeCallbacksAndMessages(null);
    }

    /**
     * Delivered on the main thread when a WXPayEvent is posted. A true message closes the pay
     * popup, and false leaves it open with no feedback.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void wxPayResult(WXPayEvent event) {
        if (event.getMessgae()) {
            payPopUtils.PopClose();
        }
    }

    @Override
    public void showFailedError(String errorInfo) {

    }

    @Override
    public void GetCouponUser(GetCouponUserResultBean couponUserResultBean) {
        if (couponUserResultBean.isSuccess()) {
            if (couponUserResultBean.getData()!=null&&couponUserResultBean.getData().size()>0) {
                ll_ChooseCoupon.setVisibility(View.VISIBLE);
                tv_desCoupon.setVisibility(View.GONE);
            }else {
                ll_ChooseCoupon.setVisibility(View.GONE);
                tv_desCoupon.setVisibility(View.VISIBLE);
            }
            return;
        }
    }

    @Override
    public void orderCreat(ResponseBody responseBody) {
        String s = null;
        try {
            s = responseBody.string();
            LogUtils.i("orderCreatResponseBody", "string:" + s);
            JSONObject jsonObject = new JSONObject(s);
            if (jsonObject.getBoolean("success")) {
                JSONArray jsonArray=jsonObject.getJSONArray("data");
                if (jsonArray.length()>1){
                    oids=StringUtils.toJSONArryComma(jsonArray);
                }else{
                    oids=jsonArray.getLong(0)+"";
                }
                // oids must be set before the popup opens, because payBtn sends it to whichever
                // pay presenter the user picks.
                payPopUtils.showPopupWindow(llOrdercreateBottom, 0,totalPrice);
            } else {
                ToastUtils.shortToast(this, jsonObject.getString("msg"));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void WXPayParam(ResponseBody responseBody) {
        try {
            String strResult=responseBody.string();
            LogUtils.i("WXPayParam", strResult);
            JSONObject jsonObject=new JSONObject(strResult);
            boolean b=jsonObject.getBoolean("success");
            if (b){
                Gson gson = new Gson();
                Type type = new TypeToken<WXPayParam>() {}.getType();
                WXPayParam wxPayParam = gson.fromJson(strResult, type);
                // The WeChat API is created and registered with the appid from the server, then a
                // PayReq built from the server's signed fields is handed to the WeChat app. The
                // outcome returns later as a WXPayEvent.
                IWXAPI api = WXAPIFactory.createWXAPI(this, wxPayParam.getData().getAppid());
                api.registerApp(wxPayParam.getData().getAppid());
                PayReq req = new PayReq();
                req.appId = wxPayParam.getData().getAppid();
                req.partnerId = wxPayParam.getData().getPartnerid();
                req.prepayId = wxPayParam.getData().getPrepayid();
                req.nonceStr = wxPayParam.getData().getNoncestr();
                req.timeStamp = wxPayParam.getData().getTimestamp();
                // The WeChat open SDK expects this fixed package value for app payments; it is not
                // taken from the response.
                req.packageValue = "Sign=WXPay";
                req.sign = wxPayParam.getData().getSign();
                api.sendReq(req);
            }else{
                ToastUtils.shortToast(this,"支付失败");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    @Override
    public void AliPayParam(ResponseBody responseBody) {
        try {
            String strResult=responseBody.string();
            LogUtils.i("AliPayParam", strResult);
            JSONObject jsonObject=new JSONObject(strResult);
            if (!jsonObject.getBoolean("success")) {
                ToastUtils.shortToast(this, jsonObject.getString("msg"));
                return;
            }
            final String orderInfo=jsonObject.getString("data");
            // PayTask.payV2 blocks until the user finishes in the Alipay flow, so it runs on a new
            // thread. Its result map is posted to mHandler with what = 1 to get back to the main
            // thread.
            Runnable payRunnable = new Runnable() {
                @Override
                public void run() {
                    PayTask alipay = new PayTask(OrderCreateActivity.this);
                    Map<String, String> result = alipay.payV2(orderInfo, true);

                    Message msg = new Message();
                    msg.what = 1;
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
     * Comma-joined or single order id string set by orderCreat and read by payBtn.
     */
    String oids;
    @Override
    public void payBtn(int payType, int position) {
        if (payType==0){//支付宝
            wxPayParamPresenter.aliPayParam(userInfo.getToken(),oids);
        }else if (payType==1){//微信
            wxPayParamPresenter.wxPayParam(userInfo.getToken(),oids);
        }
    }

    @SuppressLint("HandlerLeak")
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 1:
                    // The posted object is the Map returned by payV2; PayResult wraps it to read
                    // resultStatus.
                    PayResult payResult = new PayResult((Map<String, String>) msg.obj);
                    payResult.getResult();
                    String resultStatus = payResult.getResultStatus();

                    // 判断resultStatus 为“9000”则代表支付成功
                    if (TextUtils.equals(resultStatus, "9000")) {
                        // Success closes the pay popup before the toast. Any other status leaves
                        // the popup open and shows the failure toast.
                        payPopUtils.PopClose();
                        ToastUtils.shortToast(OrderCreateActivity.this, "支付成功!");
                    } else {
                        ToastUtils.shortToast(OrderCreateActivity.this, "支付失败!");
                    }
                    break;
            }
        }
    };
}
