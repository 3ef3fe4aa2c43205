/*
 * Pairs the goods detail view, which receives a GoodsDetailsBean, with its presenter, which
 * requests that bean by access token and forwarding goods id.
 */
package com.priteria.meneotime.mvp.moudle.goods;

import com.priteria.meneotime.entity.GoodsDetailsBean;
import com.priteria.meneotime.mvp.presenter.BasePresenter;
import com.priteria.meneotime.mvp.view.BaseView;

public interface GoodsContract {

    interface IGoodsDetailView extends BaseView {
        void getGoodsDetail(GoodsDetailsBean goodsDetailsBean);
    }

    interface IGoodsDetailPresenter extends BasePresenter {
        void getGoodsDetail(String accessToken, String  forwardingGoodId);
    }
}
