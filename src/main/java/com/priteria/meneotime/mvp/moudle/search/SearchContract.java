/*
 * Declares matching presenter and view interfaces for the search screens. Each presenter interface
 * exposes the requests a screen can make, and its view interface receives the parsed response.
 * Error reporting and lifecycle come from BaseView and BasePresenter.
 */
package com.priteria.meneotime.mvp.moudle.search;

import com.priteria.meneotime.entity.AllSearchShopBean;
import com.priteria.meneotime.entity.CommonStrResultBean;
import com.priteria.meneotime.mvp.presenter.BasePresenter;
import com.priteria.meneotime.mvp.view.BaseView;
import com.pelmelin.model.SearchGoodsResponse;

/**
 * <p/>
 * Description: 契约类
 */

public interface SearchContract {

    interface IAllSearchGoodsPresenter extends BasePresenter {
        void getAllSearchGoods(String token, String title, int sort, String cursor, String size);
    }

    interface IAllSearchGoodsView extends BaseView {
         void getAllSearchGoods(SearchGoodsResponse searchGoodsResponse);
    }

    interface IAllSearchShopPresenter extends BasePresenter {
        void getAllSearchShop(String token, String name, int page);
    }

    interface IAllSearchShopView extends BaseView {
         void getAllSearchShop(AllSearchShopBean allSearchShopBean);
    }

    /**
     * Both requests share the single view callback getSearchWhole, so an implementation must
     * deliver getSearchSub results there as well.
     */
    interface IAllSearchWholePresenter extends BasePresenter {
        void getSearchWhole(String token);

        void getSearchSub(String token, String sid);
    }

    interface IAllSearchWholeView extends BaseView {
         void getSearchWhole(CommonStrResultBean commonStrResultBean);
    }
}
