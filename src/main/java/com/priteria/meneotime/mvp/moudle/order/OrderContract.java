/*
 * Pairs each order screen's view interface with a presenter interface. Each presenter interface
 * declares the requests a screen can start, and its view interface declares the callback that
 * receives the result. The presenters in this package implement one presenter interface and call
 * back into the matching view from onNext, so a single view method serves every request of its
 * presenter.
 */
package com.priteria.meneotime.mvp.moudle.order;

import com.priteria.meneotime.entity.CommonBean;
import com.priteria.meneotime.entity.GetCouponUserResultBean;
import com.priteria.meneotime.entity.OrderListResultBean;
import com.priteria.meneotime.mvp.presenter.BasePresenter;
import com.priteria.meneotime.mvp.view.BaseView;

import okhttp3.ResponseBody;

public interface OrderContract {

    /**
     * Receives the result of all five list requests, whichever status filter was asked for.
     */
    interface IOrderListView extends BaseView {
        void getOrderList(OrderListResultBean orderListResultBean);
    }

    interface IOrderListPresenter extends BasePresenter {
        /**
         * cursor and size arrive as strings and are passed straight to the API paging calls.
         */
        void getOrderList(String token, String cursor, String size);
        void getOrderPayList(String token, String cursor, String size);
        void getOrderSendList(String token, String cursor, String size);
        void getOrderReceiveList(String token, String cursor, String size);
        void getOrderCommentList(String token, String cursor, String size);
    }


    /**
     * One callback for delete, cancel and receive, so the call itself does not say which action
     * produced the CommonBean.
     */
    interface IOrderDeleteView extends BaseView {
        void oprateOrder(CommonBean commonBean);
    }

    interface IOrderDeletePresenter extends BasePresenter {
        void deleteOrder(String token, String id);
        void cancelSubOrder(String token, String id);
        void receiveSubOrder(String token, String id);
    }
    interface IOrderCreatView extends BaseView {
        void orderCreat(ResponseBody orderCreatResultBean);
    }

    interface IOrderCreatPresenter extends BasePresenter {
        void orderCreat(String token, String reqOrder, String checkTotalPrice);
    }

    interface IOrderCouponUserView extends BaseView {
        void GetCouponUser(GetCouponUserResultBean couponUserResultBean);
    }

    /**
     * Both methods report to IOrderCouponUserView.GetCouponUser.
     */
    interface IOrderCouponUserPresenter extends BasePresenter {
        void getCouponUser(String token, String useStatus, String sp, String totalPrice, String couponType);
        void getAdvanceCouponUser(String token, String useStatus, String sp, String totalPrice, String couponType);
    }

    interface IOrderAftersalePresenter extends BasePresenter {
        void aftersale(String token, String nums, String prices, String skuChildrenIds, String gids,String sid, String subOrderId, String phone,String annotation,String types,String userAddressId,String name);
    }


    /**
     * Gets the raw ResponseBody, so any parsing is left to the view.
     */
    interface IOrderAftersaleView extends BaseView {
        void aftersaleResult(ResponseBody afterSaleResultBean);
    }



}
