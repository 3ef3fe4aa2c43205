/*
 * Groups view and presenter interfaces in pairs, one pair per server feature: history records,
 * coupons, money, points, the newbie coupon check, coupon claiming and addresses. Each presenter
 * method takes the request parameters, starting with a token, and the matching view method
 * receives the parsed result bean, so a presenter implementation calls its paired view method once
 * data arrives.
 */
package com.priteria.meneotime.mvp.moudle.mine;

import com.priteria.meneotime.entity.AddrResultBean;
import com.priteria.meneotime.entity.CommonStrResultBean;
import com.priteria.meneotime.entity.CouponResultBean;
import com.priteria.meneotime.entity.GetMoneyBean;
import com.priteria.meneotime.entity.HistoryBean;
import com.priteria.meneotime.entity.IntegralResultBean;
import com.priteria.meneotime.entity.IsNewbieCoupon;
import com.priteria.meneotime.mvp.presenter.BasePresenter;
import com.priteria.meneotime.mvp.view.BaseView;

public interface MineContract {

    //历史记录
    interface IRecordListView extends BaseView {
        /**
         * Called with the history result; RecordPresenter calls it only when the result reports
         * success.
         */
        void getRecordListForWeb(HistoryBean historyBean);
    }

    interface IRecordListPresenter extends BasePresenter {
        void getRecordListForWeb(String token);
    }

    //优惠券
    interface ICouponView extends BaseView {
        /**
         * Receives only successful coupon results; CouponPresenter reports failures through
         * showFailedError, which this interface inherits from BaseView.
         */
        void getCoupon(CouponResultBean couponResultBean);
    }

    interface ICouponPresenter extends BasePresenter {
        void getCoupon(String token, String handle);
    }

    //金钱
    interface IGetMoneyView extends BaseView {
        void getMoney(GetMoneyBean getMoneyBean);
    }

    interface IGetMoneyPresenter extends BasePresenter {
        void getMoney(String token);
    }

    //积分
    interface IntegralListView extends BaseView {
        void getntegral(IntegralResultBean integralResultBean);
    }

    interface IntegralListPresenter extends BasePresenter {
        void getntegral(String token);
    }

    //是否有新人优惠券接口
    interface IsNewbieCouponView extends BaseView {
        void isNewbieCoupon(IsNewbieCoupon isNewbieCoupon);
    }

    interface IsNewbieCouponPresenter extends BasePresenter {
        void isNewbieCoupon(String token);
    }

    //领取优惠券
    interface ReceiveCouponsView extends BaseView {
        void receiveCoupons(CommonStrResultBean commonStrResultBean);
    }

    interface ReceiveCouponsPresenter extends BasePresenter {
        void receiveCoupons(String token, String cid);
    }

    //地址
    interface IAddrView extends BaseView {
        /**
         * GetAddr starts with a capital letter, unlike the presenter's getAddr, so implementations
         * must match that exact case.
         */
        void GetAddr(AddrResultBean addrResultBean);
    }

    interface IAddrPresenter extends BasePresenter {
        void getAddr(String token);
    }

}
