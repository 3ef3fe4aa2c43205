/*
 * Declares presenter and view interface pairs for the shop screens: goods, info, presale,
 * categories, filtered goods and chat uid. A presenter interface names the requests, keyed by a
 * token plus shop or item ids. Its view interface receives the parsed bean, and error display
 * comes from BaseView. Some pairs do not match one to one. Two category requests share one
 * callback, and the goods view has two callbacks chosen by response bean type.
 */
package com.priteria.meneotime.mvp.moudle.shop;

import com.priteria.meneotime.entity.ClaficationResultBean;
import com.priteria.meneotime.entity.LoadChatUidBean;
import com.priteria.meneotime.entity.ShopClaficationThirdBean;
import com.priteria.meneotime.entity.ShopGoodsResultBean;
import com.priteria.meneotime.entity.ShopGoodsResultBeanV23;
import com.priteria.meneotime.entity.ShopInfoResultBean;
import com.priteria.meneotime.entity.ShopPresaleResultBean;
import com.priteria.meneotime.mvp.presenter.BasePresenter;
import com.priteria.meneotime.mvp.view.BaseView;

/**
 * <p/>
 * Description: 契约类
 */

public interface ShopContract {

    interface IShopGoodsPresenter extends BasePresenter {

        /**
         * There are three overloads. The first is cursor-based. The second is cursor-based with
         * price range, sale type, category, minor and sex filters. The third takes long page and
         * size with the same filters. All three return through IShopGoodsView.
         */
        void getShopGoods(String token, String sid, String sort, String cursor);

        void getShopGoods(String token, String sid, String sort, String cursor, String startPrice, String endPrice, String saleType, String category, String minor, int sex);

        void getShopGoods(String token, String sid, String sort, long page, long size, String startPrice, String endPrice, String saleType, String category, String minor, int sex);

    }

    interface IShopGoodsView extends BaseView {

         /**
          * These two callbacks differ only by bean type. ShopGoodsPresenter picks one according to
          * the bean type it was built to expect, not according to which request overload was
          * called.
          */
         void getShopGoods(ShopGoodsResultBean shopGoodsResultBean);

        void getShopGoods(ShopGoodsResultBeanV23 shopGoodsResultBeanV23);


    }


    interface IShopInfoPresenter extends BasePresenter {
        void getShopInfo(String token, String id);
    }

    interface IShopInfoView extends BaseView {
         void getShopInfo(ShopInfoResultBean shopInfoResultBean);

    }

    interface IShopPresalePresenter extends BasePresenter {
        void getShopPresale(String token, String sid, int page, int size);
    }

    interface IShopPresaleView extends BaseView {
         void getShopPresale(ShopPresaleResultBean shopPresaleResultBean);

    }

    /**
     * getShopClaficationSecond has no callback of its own; its result arrives through
     * getShopClafication.
     */
    interface IShopClaficationPresenter extends BasePresenter {
        void getShopClafication(String token, String sid);

        void getShopClaficationSecond(String token, String sid, String id);
    }

    interface IShopClaficationView extends BaseView {
         void getShopClafication(ClaficationResultBean claficationResultBean);
    }

    /**
     * sex is the only int filter. position and size are passed as Strings.
     */
    interface IShopThirdPresenter extends BasePresenter {
        void getShopThird(String token, String sid, String category, String minor, int sex, String position, String size);
    }

    interface IShopThirdView extends BaseView {
         void getShopThird(ShopClaficationThirdBean shopClaficationThirdBean);
    }

    interface IShopChatUidPresenter extends BasePresenter {
        void getShopChatUid(String token, String id);
    }

    interface IShopChatUidView extends BaseView {
         void getShopChatUid(LoadChatUidBean loadChatUidBean);
    }
}
