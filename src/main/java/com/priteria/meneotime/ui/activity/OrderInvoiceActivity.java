/*
 * Shows the invoice attached to an order passed in the launching intent. initData reads that
 * order, picks which rows to show from the invoice's type and style, fills the label and value
 * texts, and maps the content code to a description. The back button only finishes the activity.
 */
package com.priteria.meneotime.ui.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.priteria.meneotime.R;
import com.priteria.meneotime.entity.OrderListResultBean;
import com.priteria.meneotime.ui.base.BaseActivity;
import com.priteria.meneotime.view.FontTextView;

public class OrderInvoiceActivity extends BaseActivity {


    //title
    @BindView(R.id.y_titlebar_title)
    FontTextView title;
    //个人单位
    @BindView(R.id.tv_invoice_header)
    FontTextView tvInvoiceHeader;
    //单位名称
    @BindView(R.id.tv_invoice_dname_des)
    FontTextView tvInvoiceDnameDes;
    //发票类型
    @BindView(R.id.tv_invoice_type)
    FontTextView tvInvoiceType;
    @BindView(R.id.tv_invoice_dname)
    FontTextView tvInvoiceDname;
    @BindView(R.id.tv_invoice_dutynume)
    FontTextView tvInvoiceDutynume;
    @BindView(R.id.tv_invoice_phone)
    FontTextView tvInvoicePhone;
    @BindView(R.id.tv_invoice_email)
    FontTextView tvInvoiceEmail;
    @BindView(R.id.tv_invoice_content)
    FontTextView tvInvoiceContent;


    @BindView(R.id.rl_header)
    RelativeLayout rlHeader;
    @BindView(R.id.rl_dname)
    RelativeLayout rlDname;
    @BindView(R.id.rl_type)
    RelativeLayout rlType;
    @BindView(R.id.rl_dutynum)
    RelativeLayout rlDutynum;
    @BindView(R.id.rl_phone)
    RelativeLayout rlPhone;
    @BindView(R.id.rl_email)
    RelativeLayout rlEmail;
    @BindView(R.id.rl_content)
    RelativeLayout rlContent;
    private OrderListResultBean.DataBean dataBean;

    @Override
    protected int getLayout() {
        return R.layout.activity_order_invoice;
    }

    @Override
    public void initView() {
        title.setText("发票详情");
    }

    @Override
    public void initData() {
        // The intent must carry a serializable OrderListResultBean.DataBean under "dataBean" with
        // a non-null invoice, because both are dereferenced without a check.
        dataBean = (OrderListResultBean.DataBean) getIntent().getSerializableExtra("dataBean");
        // Type 1 is shown as an electronic invoice and any other type as paper; within each, style
        // 1 is personal and any other style is a company. Rows are only switched to VISIBLE here,
        // so a row not named in a branch keeps the layout's visibility.
        if (dataBean.getInvoice().getType() == 1) {
            if (dataBean.getInvoice().getStyle() == 1) {
                rlPhone.setVisibility(View.VISIBLE);
                rlEmail.setVisibility(View.VISIBLE);
                rlContent.setVisibility(View.VISIBLE);
                tvInvoiceHeader.setText("个人");
            } else {
                rlDname.setVisibility(View.VISIBLE);
                rlDutynum.setVisibility(View.VISIBLE);
                rlPhone.setVisibility(View.VISIBLE);
                rlEmail.setVisibility(View.VISIBLE);
                rlContent.setVisibility(View.VISIBLE);
                tvInvoiceDnameDes.setText("单位名称");
                tvInvoiceHeader.setText("单位");
            }
            tvInvoiceType.setText("电子发票");
        } else {
            // Paper invoices never reveal the phone and email rows; a personal one labels the name
            // row as a personal name rather than a company name.
            if (dataBean.getInvoice().getStyle() == 1) {
                rlDname.setVisibility(View.VISIBLE);
                rlContent.setVisibility(View.VISIBLE);
                tvInvoiceDnameDes.setText("个人名称");
                tvInvoiceHeader.setText("个人");
            } else {
                rlDname.setVisibility(View.VISIBLE);
                rlDutynum.setVisibility(View.VISIBLE);
                rlContent.setVisibility(View.VISIBLE);
                tvInvoiceDnameDes.setText("单位名称");
                tvInvoiceHeader.setText("单位");
            }
            tvInvoiceType.setText("纸质发票");
        }

        // All value texts are filled whatever the branch, including those whose rows stay hidden.
        tvInvoiceDname.setText(dataBean.getInvoice().getReceiverName());
        tvInvoiceDutynume.setText(dataBean.getInvoice().getDutyNum());
        tvInvoicePhone.setText(dataBean.getInvoice().getReceiverPhone());
        tvInvoiceEmail.setText(dataBean.getInvoice().getReceiverEmail());
        // Content code 1 reads as goods details; every other value, including 0, reads as goods
        // category.
        if (dataBean.getInvoice().getContent() == 1) {
            tvInvoiceContent.setText("商品明细");
        } else {
            tvInvoiceContent.setText("商品类别");
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }


    @OnClick(R.id.y_titlebar_back)
    public void onViewClicked(View view) {
        // Only the back button is handled; any other id falls through and does nothing.
        switch (view.getId()) {
            case R.id.y_titlebar_back:
                finish();
                break;
        }
    }

    @Override
    protected void onDestroy() {
        // Android requires the super call here, so any cleanup added to this method must keep it.
        super.onDestroy();
    }

    @Override
    protected void onStop() {
        super.onStop();
    }

}
