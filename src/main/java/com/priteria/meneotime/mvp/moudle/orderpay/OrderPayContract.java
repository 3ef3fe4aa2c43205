/*
 * Declares the view and presenter pairs for the payment step. One pair creates an order from an
 * oids string over WeChat or Alipay, and the other fetches payment parameters. Each presenter
 * method takes a token and ids, and each view gets the raw ResponseBody.
 */
package com.priteria.meneotime.mvp.moudle.orderpay;

import com.priteria.meneotime.mvp.presenter.BasePresenter;
import com.priteria.meneotime.mvp.view.BaseView;

import okhttp3.ResponseBody;

public interface OrderPayContract {
    interface IWxOrderView extends BaseView {
        /**
         * Views receive the unparsed OkHttp ResponseBody, so reading and closing it is the view's
         * job.
         */
        void AliOrderAboutSub(ResponseBody responseBody);

        void WxOrderAboutSub(ResponseBody responseBody);
    }

    interface IWxOrderPresenter extends BasePresenter {
        void createWxOrderAboutSub(String token, String oids);

        void createAliOrderAboutSub(String token, String oids);
    }

    interface IWXPayParamView extends BaseView {
        void WXPayParam(ResponseBody responseBody);

        void AliPayParam(ResponseBody responseBody);
    }

    interface IWXPayParamPresenter extends BasePresenter {
        void wxPayParam(String token, String oids);

        void aliPayParam(String token, String oids);
    }
}
