/*
 * Activity through which the Umeng social library receives WeChat callbacks, using
 * WXCallbackActivity's behaviour unchanged.
 */
package com.priteria.meneotime.wxapi;

import com.umeng.socialize.weixin.view.WXCallbackActivity;

public class WXEntryActivity extends WXCallbackActivity {

}
