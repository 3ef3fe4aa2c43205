/*
 * An after-sale application screen where the user picks exchange or return. Each button forwards
 * the Parcelable it received under KEY_VALUE to the chosen screen, under that screen's own key and
 * with request code 100. Any RESULT_OK that comes back finishes this screen too, whatever the
 * request code.
 */
package com.pelmelin.activity;

import android.content.Intent;
import android.os.Parcelable;

import butterknife.OnClick;

import com.priteria.meneotime.R;
import com.pelmelin.annotation.BindLayout;

/**
 * 申请售后
 */
@BindLayout(layoutId = R.layout.y_activit_applyaftersale)
public class ApplyAfterSaleActivity extends BaseActivity {
    public static final String KEY_VALUE="ApplyAfterSaleActivity::Value";
    @Override
    protected void onInitView() {
        setTitleBarText("申请售后");
    }

    @OnClick(R.id.y_applyaftersale_barter)
    void onBarter(){
        Intent intent=new Intent(this,ExchangeActivity.class);
        // The cast picks the Parcelable putExtra overload, and a missing extra is forwarded as
        // null.
        intent.putExtra("ExchangeActivity::Value",(Parcelable) getIntent().getParcelableExtra(KEY_VALUE));
        startActivityForResult(intent,100);
    }

    @OnClick(R.id.y_applyaftersale_return)
    void onReturn(){
        Intent intent=new Intent(this,ReturnGoodsActivity.class);
        intent.putExtra("ReturnGoodsActivity::Value",(Parcelable) getIntent().getParcelableExtra(KEY_VALUE));
        startActivityForResult(intent,100);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // When a child screen returns RESULT_OK, finishing here lets the user return past this
        // screen as well.
        if(resultCode==RESULT_OK){
            finish();
        }
    }
}
