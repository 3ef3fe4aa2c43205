/*
 * Groups paired view and presenter interfaces for three requests: fetching brand coupons, picking
 * one coupon, and listing discounted goods. Each presenter method takes the request parameters.
 * The matching view method takes the reply bean, and the presenters shown here call it from their
 * onNext.
 */
package com.priteria.meneotime.mvp.moudle.activity;

import com.priteria.meneotime.entity.BrandCollectionCouponBean;
import com.priteria.meneotime.entity.CommonBean;
import com.priteria.meneotime.entity.GetGoodsResultBean;
import com.priteria.meneotime.mvp.presenter.BasePresenter;
import com.priteria.meneotime.mvp.view.BaseView;

public interface ActivityContract {
    // ------------------------------获取品牌券------------------------------
    interface IBrandCollectionView extends BaseView {
        void getBrandCollection(BrandCollectionCouponBean brandCollectionCouponBean);
    }

    interface IBrandCollectionPresenter extends BasePresenter {
        /**
         * The token is the only input, and BrandCollectionPresenter passes it unchanged to
         * getMyTeamCoupons.
         */
        void getBrandCollection(String token);
    }

    // ------------------------------领取品牌券------------------------------
    interface IBrandCollectionPickView extends BaseView {
        void pickBrandCollection(CommonBean commonBean);
    }

    interface IBrandCollectionPickPresenter extends BasePresenter {
        /**
         * Both strings go unchanged to receiveCouponsByMyTeam, in this order.
         */
        void pickBrandCollection(String token, String cid);
    }
    // ------------------------------折扣商品------------------------------

    interface IGetDetailView extends BaseView {
        void getGetDetail(GetGoodsResultBean getGoodsResultBean);
    }

    interface IGetDetailPresenter extends BasePresenter {
        /**
         * Ten of the eleven filters are Strings and sex is an int. DiscountPresenter forwards them
         * positionally to getDiscountGoodsForApp, so any reordering here must be mirrored there.
         */
        void getGetDetail(String token
                , String position
                , String size
                , String sort
                , String startPrice //最低价
                , String endPrice
                , String type
                , String category //分类编号
                , String brandId //品牌编号
                , String minor
                , int   sex);
    }

}
