/*
 * Groups the view and presenter interfaces for the cart screens, with one pair per action: list,
 * quantity change, SKU lookup, SKU update, pre-order, and delete or favorite. Each presenter
 * method starts a request from the token and ids it receives, and the matching view method
 * receives the parsed result. Both sides extend the shared BaseView and BasePresenter types.
 */
package com.priteria.meneotime.mvp.moudle.shopbag;

import com.priteria.meneotime.entity.CommonBean;
import com.priteria.meneotime.entity.CommonStrResultBean;
import com.priteria.meneotime.entity.ShopBagResultBean;
import com.priteria.meneotime.entity.ShopBagSelectSKUBean;
import com.priteria.meneotime.mvp.presenter.BasePresenter;
import com.priteria.meneotime.mvp.view.BaseView;

import okhttp3.ResponseBody;

public interface ShopBagContract {

    interface IShopBagAboutView extends BaseView {
        void getShopBagList(ShopBagResultBean shopBagResultBean);
    }
    interface IShopBagAboutPresenter extends BasePresenter {
      void  getShopBagList(String token);
    }

    interface IShopBagInDecrView extends BaseView {

        /**
         * fatherposition and position come back unchanged from the presenter call that started the
         * request.
         */
        void incrNum(CommonStrResultBean commonBean,int fatherposition,int position);

        void decrNum(CommonStrResultBean commonBean, int fatherposition,int position);

    }

    interface IShopBagInDecrPresenter extends BasePresenter {

        /**
         * In the implementation shown, type picks the view callback: 0 means decrNum and any other
         * value means incrNum.
         */
        void getResultIncrNum(String token, int shopcartID, int type,int fatherposition,int position);

        void getResultDecrNum(String token, int shopcartID, int type,int fatherposition,int position);
    }

    interface IShopBagSelectSKUView extends BaseView {

        void ShopBagSelectSKU(ShopBagSelectSKUBean shopBagSelectSKUBean);
    }
    interface IShopBagSelectSKUPresenter extends BasePresenter {

        void getSKUResult(String token, String colorId, String sizeId, String iconValue);
    }

    interface  IShopBagUpdataSKUPresenter extends BasePresenter {

        void updataSKU(String token, String skuid, String goodsid, String shopCartId, String lumikeAttr, String iconValue);
    }
    interface IShopBagSUpdataSKUView extends BaseView {

        void selectSKU(CommonBean commonBean);
    }

    interface IShopBagCreateOrderPresenter extends BasePresenter {
        void createOrder(String token, String ids);
    }
    interface IShopBagCreateOrderView extends BaseView {

        /**
         * Receives the raw body, so parsing the pre-order reply is left to the view.
         */
        void createOrder(ResponseBody responseBody);
    }

    interface IShopBagDeletePresenter extends BasePresenter {

        /**
         * Each operation reports to its own callback on IShopBagDeleteView: deleteGoods to
         * deleteGoods and favoriteGoods to favoriteGoods.
         */
        void deleteGoods(String token, String ids);

        void favoriteGoods(String token, String ids, String shopCartId);
    }
    interface IShopBagDeleteView extends BaseView {

        void deleteGoods(CommonBean commonBean);

        void favoriteGoods(CommonBean commonBean);
    }
}
