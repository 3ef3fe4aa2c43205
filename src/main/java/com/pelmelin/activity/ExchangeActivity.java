/*
 * Lets a user file an exchange request for one order line. onInitView fills the header, quantity
 * counter and contact and address fields from the Rows parcel passed under KEY_VALUE. The user
 * then picks a reason, adds pictures and may choose another address. onCreateButton validates the
 * form, uploads the pictures and sends the request. pathImageList is shared by the adapter,
 * onAppend, onActivityResult and onRemove, and the chosen address id lives as the tag of
 * addressLayout until submit reads it.
 */
package com.pelmelin.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.JsonObject;
import com.priteria.im.asynchttp.ResultData;
import com.priteria.im.utils.FileUtils;
import com.priteria.meneotime.Constant;
import com.priteria.meneotime.R;
import com.priteria.meneotime.retrofit.RetrofitOnNextListener;
import com.priteria.meneotime.utils.ProgressDialogUtils;
import com.priteria.meneotime.utils.StringUtils;
import com.pelmelin.adapter.ExchangeImageAdapter;
import com.pelmelin.annotation.BindLayout;
import com.pelmelin.async.core.Async;
import com.pelmelin.async.core.ISignleAsync;
import com.pelmelin.dialog.ExchangeReasonDialog;
import com.pelmelin.lighthttp.callback.ResponseCallback;
import com.pelmelin.model.AfterSaleResponse;
import com.pelmelin.model.ResponseDataV2;
import com.pelmelin.model.SubOrderPagerOfUserResponse;
import com.pelmelin.request.LightHttpRequest;
import com.pelmelin.utils.ImageLoader;
import com.pelmelin.utils.JsonUtils;

import java.io.File;
import java.io.FileNotFoundException;
import java.util.ArrayList;
import java.util.List;

@BindLayout(layoutId = R.layout.y_activity_exchange)
public class ExchangeActivity extends BaseActivity implements TextWatcher, ExchangeReasonDialog.OnExchangeReasonClickListener, ExchangeImageAdapter.OnExchangeImageClickListener, RetrofitOnNextListener {
    /**
     * Extra key for the Rows parcelable. Both onInitView and onSizeRightClick read it from the
     * starting intent.
     */
    public static final String KEY_VALUE = "ExchangeActivity::Value";
    @BindView(R.id.y_exchange_reason_edit)
    EditText reasonEditText;
    @BindView(R.id.y_exchange_reason_size)
    TextView reasonSizeView;
    @BindView(R.id.y_exchange_selectreason_text)
    TextView sleectReasonTextView;
    @BindView(R.id.y_exchange_imagelist)
    RecyclerView imageListView;
    @BindView(R.id.y_exchange_name)
    TextView headTitleView;
    @BindView(R.id.y_exchange_image)
    ImageView headImageView;
    @BindView(R.id.y_exchange_attr)
    TextView headAttrView;
    @BindView(R.id.y_exchange_money)
    TextView headMoneyView;
    @BindView(R.id.y_exchange_size)
    TextView headSizeView;
    @BindView(R.id.y_exchange_sizelayout)
    View sizeLayout;
    @BindView(R.id.y_exchange_sizetext)
    TextView sizeContentView;
    @BindView(R.id.y_exchange_sizebtn_left)
    View sizeLeftButton;
    @BindView(R.id.y_exchange_sizebtn_right)
    View sizeRightButton;
    @BindView(R.id.y_exchange_username)
    EditText userNameEdit;
    @BindView(R.id.y_exchange_userphone)
    EditText userPhoneEdit;
    @BindView(R.id.y_exchange_address_head)
    TextView namePhoneView;
    @BindView(R.id.y_exchange_address_content)
    TextView addressView;
    @BindView(R.id.y_exchange_address_layout)
    View addressLayout;
    ExchangeReasonDialog exchangeReasonDialog;
    /**
     * Local picture paths in display order. A trailing null is kept only while there are fewer
     * than nine entries. Each change is followed by notifyDataSetChanged on the adapter.
     */
    List<String> pathImageList;
    ExchangeImageAdapter exchangeImageAdapter;
    /**
     * Request code for ImageSelectActivity; its result is handled in onActivityResult.
     */
    static final int REQUEST_IMAGE = 100;
    /**
     * The request code onAddressSelect passes for the address picker.
     */
    static final int REQUEST_ADDRESS = 101;
    /**
     * The order line this screen works on. Submit, the header views and the address picker all
     * read it.
     */
    SubOrderPagerOfUserResponse.Rows intentData;

    @Override
    @SuppressLint("SetTextI18n")
    protected void onInitView() {
        setTitleBarText("换货");
        exchangeReasonDialog = new ExchangeReasonDialog(this);
        pathImageList = new ArrayList<>();
        // null entry is the "add image" slot of the adapter
        pathImageList.add(null);
        exchangeImageAdapter = new ExchangeImageAdapter(pathImageList);
        imageListView.setAdapter(exchangeImageAdapter);
        exchangeImageAdapter.setOnExchangeImageClickListener(this);
        // Every line after this dereferences intentData, so the starting intent must carry the
        // parcel under KEY_VALUE.
        intentData = getIntent().getParcelableExtra(KEY_VALUE);

        headTitleView.setText(intentData.getGoodsName());
        ImageLoader.loadBitmapImage(headImageView, intentData.getCover());
        // The color field is a JSON string. Its "name" member is joined to the size with a space,
        // so name "red" and size "L" show as "red L".
        final JsonObject jsonObject = JsonUtils.createJsonObject(intentData.getColor());
        final String attr = jsonObject.get("name").getAsString() + " " + intentData.getSize();
        headAttrView.setText(attr);
        headSizeView.setText(String.valueOf(intentData.getNum()));
        headMoneyView.setText(StringUtils.changeF2Y(intentData.getPrice()));


        // The counter text is the quantity sent on submit, and it starts at the ordered quantity.
        sizeContentView.setText(String.valueOf(intentData.getNum()));
        // The counter starts at its upper bound, so the increase button starts hidden.
        sizeRightButton.setVisibility(View.INVISIBLE);
        // With a quantity of 1 the counter is hidden, so submit always sends 1.
        if (intentData.getNum() == 1)
            sizeLayout.setVisibility(View.GONE);

        userNameEdit.setText(intentData.getUserAddress().getName());
        userPhoneEdit.setText(intentData.getUserAddress().getPhone());
        namePhoneView.setText(intentData.getUserAddress().getName() + " " + intentData.getUserAddress().getPhone());
        addressView.setText(intentData.getUserAddress().getAddress());
        // The (long) cast boxes the id to a Long. The (Long) cast at submit needs this, and an
        // Integer tag would fail that cast. The address picker result replaces this tag.
        addressLayout.setTag((long) intentData.getUserAddress().getId());
    }

    /**
     * The counter text is the only state. Hiding this button at 1 is what keeps the count from
     * going lower.
     */
    @OnClick(R.id.y_exchange_sizebtn_left)
    void onSizeLeftClick() {
        // The counter drops by one and the right button shows again. For example, a counter of 2
        // gives 2 - 1 == 1, which hides the left button.
        final int value = Integer.valueOf(sizeContentView.getText().toString());
        sizeContentView.setText(String.valueOf(value - 1));
        if (value - 1 == 1) {
            sizeLeftButton.setVisibility(View.INVISIBLE);
        }
        sizeRightButton.setVisibility(View.VISIBLE);
    }

    @OnClick(R.id.y_exchange_sizebtn_right)
    void onSizeRightClick() {
        // The upper bound is the ordered quantity. For example, with a quantity of 3 a counter of
        // 2 becomes 3 and the right button hides; a counter of 1 becomes 2 and the button stays
        // visible.
        final SubOrderPagerOfUserResponse.Rows intentData = getIntent().getParcelableExtra(KEY_VALUE);
        int value = Integer.valueOf(sizeContentView.getText().toString());
        value += 1;
        sizeContentView.setText(String.valueOf(value));
        sizeLeftButton.setVisibility(View.VISIBLE);
        if (value == intentData.getNum()) {
            sizeRightButton.setVisibility(View.INVISIBLE);
        } else {
            sizeRightButton.setVisibility(View.VISIBLE);
        }
    }

    @Override
    protected void onInitData() {
        // Every edit of the reason text updates the length label through onTextChanged.
        reasonEditText.addTextChangedListener(this);
        exchangeReasonDialog.addItem("多拍/错拍/不想要了");
        exchangeReasonDialog.addItem("大小/尺寸与商品描述不符");
        exchangeReasonDialog.addItem("颜色/图案/款式与商品描述不符");
        exchangeReasonDialog.addItem("质量问题", true);
        exchangeReasonDialog.addItem("卖家发错货");
        exchangeReasonDialog.addItem("快递一致未送到");
        exchangeReasonDialog.addItem("其他");
        exchangeReasonDialog.setOnExchangeReasonClickListener(this);
    }


    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @OnClick(R.id.y_exchange_selectreason)
    void onSelectReasonDialog() {
        // The same control both opens and closes the reason dialog.
        if (exchangeReasonDialog.isShowing())
            exchangeReasonDialog.close();
        else
            exchangeReasonDialog.show();
    }

    @OnClick(R.id.y_exchange_address_layout)
    void onAddressSelect() {
        // The address picker is a web page module started by class name. Its result comes back
        // under REQUEST_ADDRESS with a JSON "data" extra.
        startActivityForResult(new Intent().setClassName("com.priteria.meneotime", Constant.INTENT_WEBPAGEMODULE)
                .putExtra("startUrl", Constant.INNTENT_ADDRESS_SELECT)
                .putExtra("addrId", intentData.getUserAddress().getId())
                .putExtra("type", "afterSaleAddress"), REQUEST_ADDRESS);
    }

    @Override
    @SuppressLint("DefaultLocale")
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // Shows the current length over 300, so 12 characters give "12/300". No limit is enforced
        // here.
        reasonSizeView.setText(String.format("%d/300", s.length()));
    }

    @Override
    public void afterTextChanged(Editable s) {

    }


    @Override
    public void onExchangeReasonClick(String text) {
        // The dialog closes first; the chosen text then becomes the shown reason, which is sent
        // as-is on submit.
        exchangeReasonDialog.close();
        sleectReasonTextView.setText(text);
    }

    @Override
    public void onAppend() {
        // Because the list holds a null slot here, size minus one is the picture count. For
        // example, 3 paths plus the null give size 4, so 9 - 4 + 1 = 6 more may be picked.
        ImageSelectActivity.startImageSelectActivity(this, 9 - pathImageList.size() + 1, REQUEST_IMAGE);
    }

    @OnClick(R.id.y_exchange_button)
    void onCreateButton() {
        // Checks run in order and the first failure shows a toast and sends nothing. The selected
        // reason from the dialog is not checked.
        if (reasonEditText.getText().toString().length() == 0) {
            showToast("售后服务的具体原因不能为空。");
        } else if (userNameEdit.getText().toString().length() == 0) {
            showToast("联系人姓名不能为空。");
        } else if (userPhoneEdit.getText().toString().length() == 0) {
            showToast("联系人手机号不能为空。");
        } else if (!StringUtils.isMobileNo(userPhoneEdit.getText().toString())) {
            showToast("联系人手机号不符合规则。");
        } else {
            // Tasks are pushed in this order: the progress dialog after ui(), one upload per path
            // after io(), then closing the dialog and sending the request after ui(). The run()
            // call at the end starts the chain.
            ISignleAsync signleAsync = Async.createSignleAsync();

            // Collects the "ok" string from each upload response for the final task to join.
            final List<String> resultList = new ArrayList<>();
            signleAsync.ui().push(new Runnable() {
                @Override
                public void run() {
                        ProgressDialogUtils.getInstance().showPogressDialog(ExchangeActivity.this, "正在加载...");
                }
            }).io();
            for (final String filePath : pathImageList) {
                // skip the "add image" placeholder
                if (filePath == null) {
                    continue;
                }
                signleAsync.push(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            final ResultData resultData = FileUtils.uploadFile(new File(filePath));
                            final JsonObject jsonObject = JsonUtils.createJsonObject((String) resultData.getData());
                            resultList.add(jsonObject.get("ok").getAsString());
                        } catch (FileNotFoundException e) {
                            e.printStackTrace();
                        }
                    }
                });
            }

            signleAsync.ui().push(new Runnable() {
                @Override
                public void run() {
                    ProgressDialogUtils.getInstance().closePogressDialog();
                }
            }).push(new Runnable() {
                @Override
                public void run() {
                    // Joins the upload results with commas and drops the last comma. For example,
                    // "a" and "b" give "a,b", and no results give an empty string.
                    final StringBuilder stringBuilder = new StringBuilder();
                    for (final String item : resultList) {
                        stringBuilder.append(item);
                        stringBuilder.append(",");
                    }

                    if (stringBuilder.length() > 0) {
                        stringBuilder.deleteCharAt(stringBuilder.length() - 1);
                    }

                    // This dialog is separate from the ProgressDialogUtils one and is closed in
                    // onComplete.
                    showProgressDialog();
                    // Quantity is parsed from the counter text, and the address id is the Long tag
                    // on addressLayout.
                    LightHttpRequest.exchangeGoods(intentData.getSid(), intentData.getSubOrderId(), intentData.getId(), Integer.valueOf(sizeContentView.getText().toString()),
                            stringBuilder.toString(), reasonEditText.getText().toString(), userNameEdit.getText().toString(), userPhoneEdit.getText().toString(),
                            sleectReasonTextView.getText().toString(), (Long) addressLayout.getTag(), intentData.getSkuid(), intentData.getSkuChildrenId(), new ResponseCallback<ResponseDataV2>() {
                                @Override
                                public void onSuccess(ResponseDataV2 responseData) {
                                // On success the activity reports RESULT_OK and closes. Otherwise
                                // the server message is shown and the form stays open.
                                if (responseData.isSuccess()) {
                                    showToast("申请售后成功");
                                    setResult(RESULT_OK);
                                    finish();
                                } else {
                                    showToast(responseData.getMsg());
                                }
                                }

                                @Override
                                public void onComplete() {
                                    // Closes the dialog opened before the request, after either
                                    // outcome.
                                    closeProgressDialog();
                                }
                            });
                }
            });
            signleAsync.run();
        }
    }

    @Override
    public void onNext(Object o) {
        // Any argument that is not an AfterSaleResponse throws ClassCastException here.
        final AfterSaleResponse responseBody = (AfterSaleResponse) o;
        if (responseBody.getSuccess()) {
            showToast("售后申请成功。");
            setResult(RESULT_OK);
            finish();
        } else {
            showToast("该订单不能再申请售后。");
        }
    }

    @Override
    @SuppressLint("SetTextI18n")
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        switch (requestCode) {
            case REQUEST_IMAGE: {
                if (resultCode == RESULT_OK) {
                    // remove(null) drops the add slot so new paths append after the old ones. For
                    // example, [a, null] plus [b, c] gives [a, b, c], then [a, b, c, null].
                    pathImageList.remove(null);
                    pathImageList.addAll(data.getStringArrayListExtra("ImageSelectActivity::ResuleImageArray"));
                    // At nine entries no add slot is restored, so the adapter shows no way to add
                    // more.
                    if (pathImageList.size() < 9) {
                        pathImageList.add(null);
                    }
                    exchangeImageAdapter.notifyDataSetChanged();
                }
            }
            break;
            case REQUEST_ADDRESS: {
                if (resultCode == RESULT_OK) {
                    // "data" is a JSON object with id, name, phone and address members. A missing
                    // member makes get return null and the following getAs call throw.
                    String selectData = data.getStringExtra("data");
                    JsonObject jsonObject = JsonUtils.createJsonObject(selectData);
                    addressLayout.setTag(jsonObject.get("id").getAsLong());
                    namePhoneView.setText(jsonObject.get("name").getAsString() + " " + jsonObject.get("phone").getAsString());
                    addressView.setText(jsonObject.get("address").getAsString());
                }
            }
            break;
            default:
                break;
        }
    }

    @Override
    public void onRemove(int index) {
        // remove(null) resolves to remove(Object), and remove(index) to remove(int). Since the
        // null sits last, path indices do not shift. For example, [a, b, null] with index 1
        // becomes [a], then [a, null].
        pathImageList.remove(null);
        pathImageList.remove(index);
        if (pathImageList.size() < 9) {
            pathImageList.add(null);
        }
        exchangeImageAdapter.notifyDataSetChanged();
    }
}
