/*
 * Lets the user pick an invoice form (electronic or paper), a title holder (personal or unit) and
 * a content kind (goods details or goods category), then returns the choice to the calling
 * activity. Clicks in onViewClicked update three int fields and the highlight of the tapped
 * option. After each form or holder change, viewVisibility maps the pair of fields onto the three
 * extra panels. Tapping tv_up packs the fields into a ReqOrderBean.Invoice result and finishes.
 * The back button finishes without calling setResult.
 */
package com.priteria.meneotime.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.priteria.baseim.model.UserInfo;
import com.priteria.meneotime.R;
import com.priteria.meneotime.WebPageModule;
import com.priteria.meneotime.entity.ReqOrderBean;
import com.priteria.meneotime.ui.base.BaseActivity;
import com.priteria.meneotime.view.FontTextView;

// 选择发票种类
public class ChooseInvoiceActivity extends BaseActivity {


    @BindView(R.id.y_titlebar_title)
    FontTextView title;
    @BindView(R.id.tv_invoice_electronic)
    FontTextView tvElectronic;
    @BindView(R.id.tv_invoice_paper)
    FontTextView tvPaper;
    @BindView(R.id.ll_peple_more)
    LinearLayout llPepleMore;
    @BindView(R.id.ll_unit_more)
    LinearLayout llUnitMore;
    @BindView(R.id.ll_recieve)
    LinearLayout llRecieve;
    @BindView(R.id.iv_invoice_personal)
    ImageView ivPersonal;
    @BindView(R.id.iv_invoice_unit)
    ImageView ivUnit;
    @BindView(R.id.iv_goods_details)
    ImageView ivGoodsDetails;
    @BindView(R.id.iv_goods_type)
    ImageView ivGoodsType;
    @BindView(R.id.tv_up)
    FontTextView tvUp;

    /**
     * 0 for electronic, 1 for paper. Set by the two form tabs and read by viewVisibility and by
     * the tv_up result.
     */
    private int invoiceVisibility = 0;
    /**
     * 0 for personal, 1 for unit. This is the second input to viewVisibility, so the panel layout
     * depends on both this field and invoiceVisibility.
     */
    private int unitVisibility = 0;
    /** 1 goods details, 2 goods category. */
    private int content = 1;
    private UserInfo userInfo;

    @Override
    protected int getLayout() {
        return R.layout.activity_choose_invoice;
    }

    @Override
    public void initView() {
        title.setText("发票");

        // Matches what viewVisibility gives for the default state 0/0 (electronic, personal), so
        // the panels are right before any click.
        llPepleMore.setVisibility(View.GONE);
        llUnitMore.setVisibility(View.GONE);
        llRecieve.setVisibility(View.VISIBLE);

    }

    @Override
    public void initData() {

        userInfo = WebPageModule.getUserInfo();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @OnClick({R.id.y_titlebar_back, R.id.tv_invoice_electronic, R.id.tv_invoice_paper,
            R.id.iv_invoice_personal, R.id.tv_invoice_personal, R.id.iv_invoice_unit, R.id.tv_invoice_unit,
            R.id.iv_goods_details, R.id.tv_goods_details, R.id.iv_goods_type, R.id.tv_goods_type, R.id.tv_up})
    public void onViewClicked(View view) {
        // Each invoice or title choice sets its flag, swaps the highlight, then recomputes the
        // panels. The goods details/type pair swaps radio icons and sets content. tv_up hands the
        // choice back to checkout as "invoice".
        switch (view.getId()) {
            case R.id.y_titlebar_back:
                finish();
                break;
            case R.id.tv_invoice_electronic:
                invoiceVisibility = 0;
                // The selected form gets alpha_85_black text and the other gets alpha_35_black.
                // initView sets no colors, so the layout decides the starting colors.
                tvElectronic.setTextColor(ContextCompat.getColor(this, R.color.alpha_85_black));
                tvPaper.setTextColor(ContextCompat.getColor(this, R.color.alpha_35_black));
                viewVisibility();
                break;
            case R.id.tv_invoice_paper:
                invoiceVisibility = 1;
                tvElectronic.setTextColor(ContextCompat.getColor(this, R.color.alpha_35_black));
                tvPaper.setTextColor(ContextCompat.getColor(this, R.color.alpha_85_black));
                viewVisibility();
                break;
            case R.id.iv_invoice_personal:
            case R.id.tv_invoice_personal:
                unitVisibility = 0;
                ivPersonal.setImageResource(R.mipmap.icon_radiobox_chosed);
                ivUnit.setImageResource(R.mipmap.icon_radiobox);
                viewVisibility();
                break;
            case R.id.iv_invoice_unit:
            case R.id.tv_invoice_unit:
                unitVisibility = 1;
                ivPersonal.setImageResource(R.mipmap.icon_radiobox);
                ivUnit.setImageResource(R.mipmap.icon_radiobox_chosed);
                viewVisibility();
                break;
            case R.id.iv_goods_details:
            case R.id.tv_goods_details:
                // The content choice does not call viewVisibility, since no panel depends on
                // content.
                content = 1;
                ivGoodsDetails.setImageResource(R.mipmap.icon_radiobox_chosed);
                ivGoodsType.setImageResource(R.mipmap.icon_radiobox);
                break;
            case R.id.iv_goods_type:
            case R.id.tv_goods_type:
                content = 2;
                ivGoodsDetails.setImageResource(R.mipmap.icon_radiobox);
                ivGoodsType.setImageResource(R.mipmap.icon_radiobox_chosed);
                break;
            case R.id.tv_up:
                // Each index shifts by one so the result is 1-based. For example, paper with unit
                // gives Invoice(2, 2, content), and electronic with personal and goods category
                // gives Invoice(1, 1, 2).
                setResult(RESULT_OK, new Intent().putExtra("invoice", new ReqOrderBean.Invoice(invoiceVisibility + 1, unitVisibility + 1, content)));
                finish();
                break;
        }
    }

    /**
     * 显示view的可见性
     */
    private void viewVisibility() {
        // The four branches cover every pair the click handler can set. Electronic/personal shows
        // only llRecieve, electronic/unit adds llUnitMore, paper/personal shows only llPepleMore,
        // and paper/unit shows only llUnitMore. Any other values match no branch and leave the
        // panels as they are.
        if (invoiceVisibility == 0 && unitVisibility == 0) {
            llPepleMore.setVisibility(View.GONE);
            llUnitMore.setVisibility(View.GONE);
            llRecieve.setVisibility(View.VISIBLE);
        } else if (invoiceVisibility == 0 && unitVisibility == 1) {
            llPepleMore.setVisibility(View.GONE);
            llUnitMore.setVisibility(View.VISIBLE);
            llRecieve.setVisibility(View.VISIBLE);
        } else if (invoiceVisibility == 1 && unitVisibility == 0) {
            llPepleMore.setVisibility(View.VISIBLE);
            llUnitMore.setVisibility(View.GONE);
            llRecieve.setVisibility(View.GONE);
        } else if (invoiceVisibility == 1 && unitVisibility == 1) {
            llPepleMore.setVisibility(View.GONE);
            llUnitMore.setVisibility(View.VISIBLE);
            llRecieve.setVisibility(View.GONE);
        }
    }
}
