/*
 * Shows one after-sale service order passed in through the intent, and lets the user cancel it or
 * apply again. onInitView reads the order under KEY_VALUE. refreshView then fills the status,
 * goods, user, recipient and order-info views from it, and closeAddressContent hides the message
 * and address blocks. The status switch sets the action button's text, and onButtonClick later
 * reads that text to choose between the cancel and re-apply requests. Both requests run on the io
 * scheduler and report back on the main thread; a successful cancel restyles the views directly,
 * while a successful re-apply changes the local order and calls refreshView again.
 */
package com.pelmelin.activity;

import android.annotation.SuppressLint;
import android.graphics.BitmapFactory;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.JsonObject;
import com.priteria.im.activity.IMChatActivity;
import com.priteria.meneotime.R;
import com.priteria.meneotime.WebPageModule;
import com.priteria.meneotime.entity.LoadChatUidBean;
import com.priteria.meneotime.mvp.moudle.shop.ShopChatUidPresenter;
import com.priteria.meneotime.mvp.moudle.shop.ShopContract;
import com.priteria.meneotime.retrofit.ProgressSubscriber;
import com.priteria.meneotime.retrofit.RetrofitNet;
import com.priteria.meneotime.retrofit.RetrofitOnNextListener;
import com.priteria.meneotime.utils.StringUtils;
import com.priteria.meneotime.utils.ToastUtils;
import com.pelmelin.annotation.BindLayout;
import com.pelmelin.model.AfterCancelResponse;
import com.pelmelin.model.AfterSaleGetLoadResponse;
import com.pelmelin.model.AfterSaleGetPagerResponse;
import com.pelmelin.model.UdeskIM;
import com.pelmelin.utils.DateFormatUtils;
import com.pelmelin.utils.ImageLoader;
import com.pelmelin.utils.JsonUtils;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

@BindLayout(layoutId = R.layout.y_activity_serviceorderdetails)
public class ServiceOrderDetailsActivity extends BaseActivity implements ShopContract.IShopChatUidView {

    /**
     * The caller must put a parcelable AfterSaleGetLoadResponse.Data under this intent extra key.
     */
    public static final String KEY_VALUE = "ServiceOrderDetailsActivity::Value";
    /**
     * Four step indicators, each an icon with a label, restyled by initStatusView and by the
     * cancel callback.
     */
    @BindView(R.id.y_serviceorder_status_sub_img)
    ImageView statusSubImageView;
    @BindView(R.id.y_serviceorder_status_sub_txt)
    TextView statusSubTextView;
    @BindView(R.id.y_serviceorder_status_exam_img)
    ImageView statusExamImageView;
    @BindView(R.id.y_serviceorder_status_exam_txt)
    TextView statusExamTextView;
    @BindView(R.id.y_serviceorder_status_return_img)
    ImageView statusReturnImageView;
    @BindView(R.id.y_serviceorder_status_return_txt)
    TextView statusReturnTextView;
    @BindView(R.id.y_serviceorder_status_done_img)
    ImageView statusDoneImageView;
    @BindView(R.id.y_serviceorder_status_done_txt)
    TextView statusDoneTextView;
    @BindView(R.id.y_serviceorder_statustext)
    TextView statusTextView;

    @BindView(R.id.y_serviceorder_msgtitle)
    View msgView;
    @BindView(R.id.y_serviceorder_msgcontent)
    View msgContentView;
    @BindView(R.id.y_serviceorder_subdate)
    TextView subOrderDateView;
    @BindView(R.id.y_serviceorder_type)
    TextView subOrderTypeView;
    @BindView(R.id.y_serviceorder_orderid)
    TextView subOrderIDView;

    /**
     * Its text, set by initStatusView, is what onButtonClick compares against; it is hidden for
     * approved, cancelled and finished orders.
     */
    @BindView(R.id.y_serviceorderdetails_button)
    TextView button;

    @BindView(R.id.y_serviceorder_username)
    TextView userNameView;
    @BindView(R.id.y_serviceorder_userphone)
    TextView userPhoneView;

    @BindView(R.id.y_serviceorder_recei_address)
    TextView receiUserAddress;
    @BindView(R.id.y_serviceorder_recei_user)
    TextView receiUserView;
    @BindView(R.id.y_serviceorder_receicontent)
    View addreeContentView;

    @BindView(R.id.y_serviceorder_goods_image)
    ImageView goodsImageView;
    @BindView(R.id.y_serviceorder_goods_name)
    TextView goodsTitleView;
    @BindView(R.id.y_serviceorder_goods_attr)
    TextView goodsAttrView;
    @BindView(R.id.y_serviceorder_goods_money)
    TextView goodsMoneyView;
    @BindView(R.id.y_serviceorder_goods_size)
    TextView goodsSizeView;


    /**
     * The order on screen, read once in onInitView and changed only by a successful re-apply.
     * Every init method dereferences it, so an intent without the extra ends in a
     * NullPointerException.
     */
    AfterSaleGetLoadResponse.Data afterSale;
    /**
     * Created with this activity for both constructor arguments; the activity implements
     * IShopChatUidView, which declares getShopChatUid and showFailedError below.
     */
    private ShopChatUidPresenter shopChatUidPresenter;


    @Override
    protected void onInitView() {
        setTitleBarText("服务单详情");
        shopChatUidPresenter = new ShopChatUidPresenter(this, this);

        // Must run before refreshView, because every step there reads afterSale.
        afterSale = getIntent().getParcelableExtra(KEY_VALUE);

        refreshView();

        // Runs after refreshView, so these blocks start hidden whatever the status; the default
        // status case also hides them.
        closeAddressContent();
    }

    void refreshView() {
        // Each step sets only the views named by the current case and resets nothing, so on a
        // redraw, views the new status does not touch keep what an earlier call set.
        initStatusView();
        initGoodsView();
        initUser();
        initRecei();
        initOrderInfo();
    }

    void closeAddressContent() {
        msgView.setVisibility(View.GONE);
        msgContentView.setVisibility(View.GONE);
        addreeContentView.setVisibility(View.GONE);
    }

    @OnClick(R.id.y_serviceorder_customerservice)
    void onCustomerServiceClick() {
        // Opens customer service with a text that carries the after-sale order number.
        UdeskIM.startCustomerActivity(this,"我的售后单号：" + afterSale.getAfterOrderNumber());
    }

    @SuppressLint("SetTextI18n")
    void initRecei() {
        // With no address, the recipient views keep their layout text.
        if(afterSale.getUserAddress() != null) {
            // Shown as name, a space, then phone.
            receiUserView.setText(afterSale.getUserAddress().getName() + " " + afterSale.getUserAddress().getPhone());
            receiUserAddress.setText(afterSale.getUserAddress().getUserAddress());
        }
    }

    @OnClick(R.id.y_serviceorder_status_done_button)
    void onButtonClick(TextView textView) {
        // The request is chosen by the label's current text, so these strings must match the ones
        // set in initStatusView exactly; any other text does nothing.
        if (textView.getText().equals("取消申请")) {
            // Both branches send the user token and the order id as a string; ProgressSubscriber
            // delivers the result on the main thread, so onNext may touch views.
            RetrofitNet.getRetrofitApi().cancelAfter(WebPageModule.getUserInfo().token, "" + afterSale.getId())
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new ProgressSubscriber(ServiceOrderDetailsActivity.this, new RetrofitOnNextListener() {

                        @Override
                        public void onNext(Object object) {
                            // The cast assumes cancelAfter yields an AfterCancelResponse; on
                            // failure its data is the message toasted below.
                            AfterCancelResponse afterCancelResponse = (AfterCancelResponse) object;
                            if (afterCancelResponse.getSuccess()) {
                                showToast("售后取消成功");
                                statusTextView.setText("售后已取消");

                                // All four steps are dimmed and the button is hidden, but
                                // afterSale is not changed, so a later refreshView would show the
                                // old status again.
                                statusSubImageView.setImageBitmap(BitmapFactory.decodeResource(getResources(), R.mipmap.icon_chosed_ccc));
                                statusSubTextView.setTextColor(0x42000000);

                                statusExamImageView.setImageBitmap(BitmapFactory.decodeResource(getResources(), R.mipmap.icon_chosed_ccc));
                                statusExamTextView.setTextColor(0x42000000);

                                statusReturnImageView.setImageBitmap(BitmapFactory.decodeResource(getResources(), R.mipmap.icon_chosed_ccc));
                                statusReturnTextView.setTextColor(0x42000000);

                                statusDoneImageView.setImageBitmap(BitmapFactory.decodeResource(getResources(), R.mipmap.icon_chosed_ccc));
                                statusDoneTextView.setTextColor(0x42000000);

                                statusTextView.setText("售后已取消");
                                button.setVisibility(View.GONE);
                            } else {
                                showToast(afterCancelResponse.getData());
                            }
                        }

                    }));
        } else if (textView.getText().equals("再次申请")) {

            RetrofitNet.getRetrofitApi().repeatAdd(WebPageModule.getUserInfo().getToken(),"" + afterSale.getId())
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new ProgressSubscriber(ServiceOrderDetailsActivity.this, new RetrofitOnNextListener() {

                        @Override
                        public void onNext(Object object) {
                            AfterCancelResponse afterCancelResponse = (AfterCancelResponse) object;
                            // Only success is handled; a failed re-apply shows nothing. On success
                            // the status is set to 0 locally and the page is redrawn without
                            // fetching the order again.
                            if (afterCancelResponse.getSuccess()) {
                                afterSale.setStatus(0);
                                refreshView();
                                ToastUtils.shortToast(ServiceOrderDetailsActivity.this, "重新申请售后成功。");
                            }
                        }

                    }));
        }
    }

    void initOrderInfo() {
        // The creation time is shown as year-month-day, with no time of day.
        subOrderDateView.setText(DateFormatUtils.format("yyyy-MM-dd",afterSale.getCtime()));

        // Any type other than AfterSaleGetPagerResponse.type_return is labelled as an exchange.
        subOrderTypeView.setText(afterSale.getTypes() == AfterSaleGetPagerResponse.type_return ? "退货" : "换货");
        subOrderIDView.setText(String.valueOf(afterSale.getAfterOrderNumber()));
    }

    void initUser() {
        userNameView.setText(afterSale.getUserName());
        userPhoneView.setText(afterSale.getPhone());
    }


    void initGoodsView() {
        // Only the first cover is shown; an empty cover list throws IndexOutOfBoundsException.
        ImageLoader.loadBitmapImage(goodsImageView, afterSale.getGoods().getCovers().get(0));
        goodsTitleView.setText(afterSale.getGoods().getName());
        // The colour is stored as a JSON string and only its name member is shown, followed by a
        // space and the size; if name is missing, Gson's get returns null and getAsString throws.
        JsonObject color = JsonUtils.createJsonObject(afterSale.getColor());
        String s = color.get("name").getAsString() + " " + afterSale.getSize();
        goodsAttrView.setText(s);
        // The price string is parsed with Long.valueOf, so a non-integer value throws
        // NumberFormatException; the parsed value is formatted by StringUtils.changeF2Y.
        goodsMoneyView.setText(StringUtils.changeF2Y(Long.valueOf(afterSale.getGoods().getPrice())));
        goodsSizeView.setText(String.valueOf(afterSale.getNum()));
    }


    void initStatusView() {
        // By the case comments: 0 is under review, 1 approved, 2 rejected and 4 returning; 3
        // changes nothing, and any other value is shown as finished.
        switch (afterSale.getStatus()) {
            case 0://  审核中
                statusSubImageView.setImageBitmap(BitmapFactory.decodeResource(getResources(), R.mipmap.icon_radiobox_chosed));
                // The current step gets the chosen icon and opaque black text; the other steps get
                // icon_chosed_ccc and 0x42000000, which is black at alpha 0x42 out of 0xff.
                statusSubTextView.setTextColor(0xff000000);
                statusTextView.setText("审核中");
                button.setText("取消申请");
                break;

            case 1: // 审核通过
                statusSubImageView.setImageBitmap(BitmapFactory.decodeResource(getResources(), R.mipmap.icon_chosed_ccc));
                statusSubTextView.setTextColor(0x42000000);

                statusExamImageView.setImageBitmap(BitmapFactory.decodeResource(getResources(), R.mipmap.icon_radiobox_chosed));
                statusExamTextView.setTextColor(0xff000000);

                statusReturnImageView.setImageBitmap(BitmapFactory.decodeResource(getResources(), R.mipmap.icon_chosed_ccc));
                statusReturnTextView.setTextColor(0x42000000);

                statusDoneImageView.setImageBitmap(BitmapFactory.decodeResource(getResources(), R.mipmap.icon_chosed_ccc));
                statusDoneTextView.setTextColor(0x42000000);

                statusTextView.setText("审核通过");
                button.setVisibility(View.GONE);

                break;
            case 2:  //审核未通过
                statusSubImageView.setImageBitmap(BitmapFactory.decodeResource(getResources(), R.mipmap.icon_chosed_ccc));
                statusSubTextView.setTextColor(0x42000000);

                statusExamImageView.setImageBitmap(BitmapFactory.decodeResource(getResources(), R.mipmap.icon_chosed_failed));
                statusExamTextView.setTextColor(0xff000000);

                statusTextView.setText("审核未通过");
                // Only this case rewrites the exam label, to its failed wording.
                statusExamTextView.setText("审核不通过");

                button.setText("再次申请");
                break;
            // Status 3 leaves every view as the layout or an earlier refresh set it.
            case 3:
                break;
            case 4:
                statusSubImageView.setImageBitmap(BitmapFactory.decodeResource(getResources(), R.mipmap.icon_chosed_ccc));
                statusDoneTextView.setTextColor(0x42000000);

                statusExamImageView.setImageBitmap(BitmapFactory.decodeResource(getResources(), R.mipmap.icon_chosed_ccc));
                statusExamTextView.setTextColor(0x42000000);

                statusReturnImageView.setImageBitmap(BitmapFactory.decodeResource(getResources(), R.mipmap.icon_radiobox_chosed));
                statusReturnTextView.setTextColor(0xff000000);

                statusTextView.setText("退货中");
                button.setText("取消申请");
                break;
            // Finished orders get no action, and the address blocks are hidden here as well.
            default:
                statusTextView.setText("完成");
                button.setVisibility(View.GONE);
                closeAddressContent();
                break;
        }
    }

    @Override
    public void getShopChatUid(LoadChatUidBean loadChatUidBean) {
        // When logged in, opens a chat of type friend, passing the current user's id and icon and
        // the order's sid, sub name and sub icon; otherwise it asks the user to log in.
        if (StringUtils.isUserLogin()) {
            String commodityType = "friend";
            IMChatActivity.startChat(this, WebPageModule.getUserId_2(), WebPageModule.getUserInfo().getIcon(), commodityType, 
                                        afterSale.getSid() + "", afterSale.getSubName(), afterSale.getSubIcon());
        } else {
            ToastUtils.shortToast(this, "您尚未登录，请先登录。");
        }
    }

    @Override
    public void showFailedError(String errorInfo) {

    }

}
