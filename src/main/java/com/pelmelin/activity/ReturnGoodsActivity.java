/*
 * Shows a return form for one order item passed in the launching Intent, and submits it. The user
 * sets how many units to return, picks a reason, types details and contact data, and attaches up
 * to 9 images. pathImageList drives the image grid through ReturnGoodsAdapter and keeps a null
 * append tile at its end while there is room; onAppend, onRemove and onActivityResult all keep
 * that shape. On submit, validation runs first. A queued Async chain then shows a progress dialog,
 * uploads each image, collects the returned values into a shared list, closes the dialog and sends
 * LightHttpRequest.returnGoods, finishing with RESULT_OK on success.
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
import com.priteria.meneotime.R;
import com.priteria.meneotime.utils.ProgressDialogUtils;
import com.priteria.meneotime.utils.StringUtils;
import com.pelmelin.adapter.ReturnGoodsAdapter;
import com.pelmelin.annotation.BindLayout;
import com.pelmelin.async.core.Async;
import com.pelmelin.async.core.ISignleAsync;
import com.pelmelin.dialog.ExchangeReasonDialog;
import com.pelmelin.lighthttp.callback.ResponseCallback;
import com.pelmelin.model.ResponseDataV2;
import com.pelmelin.model.SubOrderPagerOfUserResponse;
import com.pelmelin.request.LightHttpRequest;
import com.pelmelin.utils.ImageLoader;
import com.pelmelin.utils.JsonUtils;

import java.io.File;
import java.io.FileNotFoundException;
import java.util.ArrayList;
import java.util.List;

@BindLayout(layoutId = R.layout.y_activity_returngoods)
public class ReturnGoodsActivity extends BaseActivity implements TextWatcher,
        ReturnGoodsAdapter.OnReturnGoodsClickListener,
        ExchangeReasonDialog.OnExchangeReasonClickListener {

    /**
     * Intent extra key for the SubOrderPagerOfUserResponse.Rows parcelable; onInitView and
     * onSizeRightClick both read it and expect it to be present.
     */
    public static final String KEY_VALUE = "ReturnGoodsActivity::Value";

    /**
     * Request code passed to ImageSelectActivity; onActivityResult acts only on results carrying
     * this code.
     */
    static final int REQUEST_IMAGE = 100;

    @BindView(R.id.y_returngoods_reason_edit)
    EditText reasonEditText;

    @BindView(R.id.y_returngoods_reason_size)
    TextView reasonSizeView;

    @BindView(R.id.y_returngoods_selectreason_text)
    TextView sleectReasonTextView;

    @BindView(R.id.y_returngoods_imagelist)
    RecyclerView imageListView;

    ExchangeReasonDialog exchangeReasonDialog;

    ReturnGoodsAdapter exchangeImageAdapter;

    /**
     * Paths of chosen images plus a trailing null for the append tile; edits call remove(null)
     * first and re-add the null last, e.g. [a, b, null] after choosing c becomes [a, b, c, null].
     */
    List<String> pathImageList;

    @BindView(R.id.y_returngoods_name)
    TextView headTitleView;

    @BindView(R.id.y_returngoods_image)
    ImageView headImageView;

    @BindView(R.id.y_returngoods_attr)
    TextView headAttrView;

    @BindView(R.id.y_returngoods_money)
    TextView headMoneyView;

    @BindView(R.id.y_returngoods_size)
    TextView headSizeView;

    @BindView(R.id.y_returngoods_sizelayout)
    View sizeLayout;

    @BindView(R.id.y_returngoods_sizetext)
    TextView sizeContentView;

    @BindView(R.id.y_returngoods_sizebtn_left)
    View sizeLeftButton;

    /**
     * Decreases the shown count by one, hides the decrease button when it reaches 1 (text "2"),
     * and shows the increase button.
     */
    @OnClick(R.id.y_returngoods_sizebtn_left)
    void onSizeLeftClick() {
        // The count lives only in the TextView text, so it is parsed back from there and must stay
        // a plain integer string.
        int size = Integer.valueOf(sizeContentView.getText().toString());
        size--;
        sizeContentView.setText(String.valueOf(size));
        if (size == 1) {
            sizeLeftButton.setVisibility(View.INVISIBLE);
        }
        sizeRightButton.setVisibility(View.VISIBLE);
    }

    @BindView(R.id.y_returngoods_sizebtn_right)
    View sizeRightButton;

    /**
     * Raises the return count by one, capped at the ordered quantity getNum: with getNum 3 and
     * count 2, a click shows 3 and hides the increase button. The decrease button is shown again
     * since the count is now at least 2.
     */
    @OnClick(R.id.y_returngoods_sizebtn_right)
    void onSizeRightClick() {
        // Reads the same extra that onInitView stored in intentData.
        Intent it = getIntent();
        SubOrderPagerOfUserResponse.Rows data =
                it.getParcelableExtra(ReturnGoodsActivity.KEY_VALUE);
        int size = Integer.valueOf(sizeContentView.getText().toString());
        size++;
        sizeContentView.setText(String.valueOf(size));
        sizeLeftButton.setVisibility(View.VISIBLE);
        if (size == data.getNum()) {
            sizeRightButton.setVisibility(View.INVISIBLE);
        } else {
            sizeRightButton.setVisibility(View.VISIBLE);
        }
    }

    @BindView(R.id.y_returngoods_username)
    EditText userNameEdit;

    @BindView(R.id.y_returngoods_userphone)
    EditText userPhoneEdit;


    SubOrderPagerOfUserResponse.Rows intentData;

    @SuppressLint("SetTextI18n")
    @Override
    protected void onInitView() {
        setTitleBarText("退货");
        exchangeReasonDialog = new ExchangeReasonDialog(this);
        pathImageList = new ArrayList<>();
        // Starts with only the placeholder, so the grid first shows just the add tile.
        pathImageList.add(null);
        exchangeImageAdapter = new ReturnGoodsAdapter(pathImageList);
        imageListView.setAdapter(exchangeImageAdapter);
        exchangeImageAdapter.setOnReturnGoodsClickListener(this);

        Intent it = getIntent();
        intentData = it.getParcelableExtra(ReturnGoodsActivity.KEY_VALUE);
        headTitleView.setText(intentData.getGoodsName());

        ImageLoader.loadBitmapImage(headImageView, intentData.getCover());

        // The colour field is a JSON string; its "name" member joined with the size forms the
        // attribute line, e.g. name Red and size M give "Red M".
        JsonObject jsonObject = JsonUtils.createJsonObject(intentData.getColor());
        String attr = jsonObject.get("name").getAsString() + " " + intentData.getSize();
        headAttrView.setText(attr);
        headSizeView.setText(String.valueOf(intentData.getNum()));
        headMoneyView.setText(StringUtils.changeF2Y(intentData.getPrice()));

        // The header quantity and the editable count both start at the ordered quantity.
        sizeContentView.setText(String.valueOf(intentData.getNum()));
        // The count starts at its upper bound, so the increase button starts hidden.
        sizeRightButton.setVisibility(View.INVISIBLE);
        // With a single unit there is nothing to adjust, so the whole count control is removed
        // from layout.
        if (intentData.getNum() == 1) {
            sizeLayout.setVisibility(View.GONE);
        }

        // Contact fields are prefilled from the order's delivery address and stay editable.
        userNameEdit.setText(intentData.getUserAddress().getName());
        userPhoneEdit.setText(intentData.getUserAddress().getPhone());
    }

    @Override
    protected void onInitData() {
        // Each edit of the reason text updates the n/300 counter through onTextChanged.
        reasonEditText.addTextChangedListener(this);
        // These labels are what onExchangeReasonClick copies into sleectReasonTextView, whose text
        // onCreateButton later sends.
        exchangeReasonDialog.addItem("多拍/错拍/不想要了");
        exchangeReasonDialog.addItem("大小/尺寸与商品描述不符");
        exchangeReasonDialog.addItem("颜色/图案/款式与商品描述不符");
        exchangeReasonDialog.addItem("质量问题", true);
        exchangeReasonDialog.addItem("卖家发错货");
        exchangeReasonDialog.addItem("快递一致未送到");
        exchangeReasonDialog.addItem("其他");
        exchangeReasonDialog.setOnExchangeReasonClickListener(this);
    }


    /**
     * Of the TextWatcher callbacks only onTextChanged does work.
     */
    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @OnClick(R.id.y_returngoods_selectreason)
    void onSelectReasonDialog() {
        // The same row both opens and closes the dialog.
        if (exchangeReasonDialog.isShowing()) {
            exchangeReasonDialog.close();
        } else {
            exchangeReasonDialog.show();
        }
    }

    @SuppressLint("DefaultLocale")
    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // s is the whole current text, so the counter shows its total length, e.g. "12/300".
        reasonSizeView.setText(String.format("%d/300", s.length()));

    }

    @Override
    public void afterTextChanged(Editable s) {

    }

    @Override
    public void onExchangeReasonClick(String text) {
        exchangeReasonDialog.close();
        sleectReasonTextView.setText(text);
    }


    /**
     * Asks for as many images as still fit under 9; the size includes the placeholder, hence the
     * +1. Example: 3 paths plus placeholder gives size 4, and 9 - 4 + 1 = 6.
     */
    @Override
    public void onAppend() {
        ImageSelectActivity.startImageSelectActivity(this,
                9 - pathImageList.size() + 1, REQUEST_IMAGE);
    }

    @Override
    public void onRemove(int index) {
        // The placeholder is last, so taking it out first leaves index pointing at the same path;
        // e.g. [a, b, null] with index 0 ends as [b, null].
        pathImageList.remove(null);
        pathImageList.remove(index);
        if (pathImageList.size() < 9) pathImageList.add(null);
        exchangeImageAdapter.notifyDataSetChanged();
    }

    @OnClick(R.id.y_returngoods_button)
    void onCreateButton() {
        // Checks run in this order; the first failing one shows its toast and returns before
        // anything is uploaded.
        if (reasonEditText.getText().toString().length() == 0) {
            showToast("售后服务的具体原因不能为空。");
            return;
        }

        if (userNameEdit.getText().toString().length() == 0) {
            showToast("联系人姓名不能为空。");
            return;
        }

        if (userPhoneEdit.getText().toString().length() == 0) {
            showToast("联系人手机号不能为空。");
            return;
        }

        // A non-empty phone number must also pass StringUtils.isMobileNo.
        if (!StringUtils.isMobileNo(userPhoneEdit.getText().toString())) {
            showToast("联系人手机号不符合规则。");
            return;
        }

        // Steps are queued on this chain and started by run() below: show dialog, one upload per
        // image, close dialog, then send the request.
        ISignleAsync signleAsync = Async.createSignleAsync();

        // Shared by the upload steps, which add one value each, and the final step that joins
        // them; an image whose file is not found adds nothing.
        final List<String> resultList = new ArrayList<>();

        signleAsync.ui().push(new Runnable() {
            @Override
            public void run() {
                ProgressDialogUtils.getInstance()
                        .showPogressDialog(ReturnGoodsActivity.this, "正在加载...");
            }
        }).io();

        for (String filePath : pathImageList) {
            // The null entry is the "append image" placeholder, not a file
            if (filePath == null) continue;
            signleAsync.push(new Runnable() {
                @Override
                public void run() {
                    try {
                        // Each upload's response data is a JSON string whose "ok" member is the
                        // value collected for the request.
                        ResultData rd = FileUtils.uploadFile(new File(filePath));
                        JsonObject jsonObject = JsonUtils.createJsonObject((String) rd.getData());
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

                // Joins the collected values with commas and drops the trailing one: [x, y] gives
                // "x,y", and no images give an empty string.
                StringBuilder stringBuilder = new StringBuilder();
                for (String item : resultList) {
                    stringBuilder.append(item);
                    stringBuilder.append(",");
                }

                if (stringBuilder.length() > 0) {
                    stringBuilder.deleteCharAt(stringBuilder.length() - 1);
                }
                // A second progress dialog, closed in onComplete.
                showProgressDialog();
                // The quantity is re-read from the count text at send time, and the reason type
                // from sleectReasonTextView.
                LightHttpRequest.returnGoods(intentData.getSid(),
                        intentData.getSubOrderId(),
                        intentData.getId(),
                        Integer.valueOf(sizeContentView.getText().toString()),
                        stringBuilder.toString(),
                        reasonEditText.getText().toString(),
                        userNameEdit.getText().toString(),
                        userPhoneEdit.getText().toString(),
                        sleectReasonTextView.getText().toString(),
                        intentData.getSkuid(),
                        intentData.getSkuChildrenId(),
                        new ResponseCallback<ResponseDataV2>() {
                    @Override
                    public void onSuccess(ResponseDataV2 responseData) {
                        // Only a success flag closes the screen with RESULT_OK; otherwise the
                        // server message is shown and the form stays for another try.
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
                        ReturnGoodsActivity.this
                                .closeProgressDialog();
                    }
                });
            }
        });

        signleAsync.run();

    }

    @SuppressLint("SetTextI18n")
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        switch (requestCode) {
            case REQUEST_IMAGE:
                if (resultCode == RESULT_OK) {
                    // The placeholder is removed before appending so new paths go ahead of it; it
                    // comes back only if the list still has fewer than 9 entries.
                    pathImageList.remove(null);
                    pathImageList.addAll(
                            data.getStringArrayListExtra(
                                    "ImageSelectActivity::ResuleImageArray"));
                    if (pathImageList.size() < 9) pathImageList.add(null);
                    exchangeImageAdapter.notifyDataSetChanged();
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void onPointerCaptureChanged(boolean hasCapture) {

    }
}
