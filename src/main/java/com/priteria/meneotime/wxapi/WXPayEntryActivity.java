/*
 * Receives WeChat pay results, logs the error code, reacts to the known codes, and then closes
 * itself.
 */
package com.priteria.meneotime.wxapi;

import com.priteria.meneotime.event.WXPayEvent;
import com.priteria.meneotime.utils.LogUtils;
import com.priteria.meneotime.utils.ToastUtils;
import com.tencent.mm.opensdk.modelbase.BaseResp;

import org.greenrobot.eventbus.EventBus;

public class WXPayEntryActivity extends com.queke.miyou.wxapi.WXPayEntryActivity {

    @Override
    public void onResp(BaseResp baseResp) {
        LogUtils.i("WXPayEntryActivity", "erroCode = " + baseResp.errCode);
        switch (baseResp.errCode) {
            // Code 0 means success: show a toast and post WXPayEvent(true) on the default EventBus
            // for any subscribers.
            case 0:
                ToastUtils.shortToast(this, "支付成功！");
                EventBus.getDefault().post(new WXPayEvent(true));
                break;
            // Code -1 is a failure; only its error text is logged, with no toast or event.
            case -1:
                LogUtils.i("WXPayEntryActivity", baseResp.errStr);
                break;
            // Code -2 means the user cancelled.
            case -2:
                ToastUtils.shortToast(this, "支付取消!");
                break;
            default:
                break;
        }
        // Finishes on every result, unknown codes included, so this activity never stays on
        // screen.
        finish();
    }
}
