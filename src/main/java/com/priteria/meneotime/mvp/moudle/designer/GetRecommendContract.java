/*
 * Pairs each view callback with the presenter request that triggers it, across five designer and
 * goods screens. Each view interface extends BaseView and takes the bean its presenter delivers.
 * Each presenter interface extends BasePresenter and takes all request arguments as strings. In
 * the presenters shown, a request runs on an IO thread and its view method is called on the main
 * thread.
 */
package com.priteria.meneotime.mvp.moudle.designer;

import com.priteria.meneotime.entity.GetGoodsResultBean;
import com.priteria.meneotime.entity.SubordinateLoadBean;
import com.priteria.meneotime.entity.TypeDesignerResultBean;
import com.priteria.meneotime.mvp.presenter.BasePresenter;
import com.priteria.meneotime.mvp.view.BaseView;

public interface GetRecommendContract {

    interface IDesignerView extends BaseView{
        void getDesigner(TypeDesignerResultBean typeDesignerResultBean);
    }
    interface IDesignerPresenter extends BasePresenter{
        /**
         * GetDesignerPresenter passes token and type straight to getRecommend.
         */
        void getDesigner(String token, String type);
    }

    interface IGoodsBySidsView extends BaseView{
        void getGoodsBySids(GetGoodsResultBean getGoodsResultBean);
    }
    interface IGoodsBySidsPresenter extends BasePresenter{
        /**
         * The argument order must match the order GetDesignerGoodsPresenter passes on to
         * getGoodsBySids. All ten are strings, so a swap still compiles.
         */
        void getGoodsBySids(String token, String sids, String position, String size, String sort, String startPrice, String endPrice, String type, String category, String minor);
    }

    interface ISubordinateDetailView extends BaseView{
        void getSubordinateDetail(SubordinateLoadBean subordinateLoadBean);
    }
    interface IDSubordinateDetailPresenter extends BasePresenter{
        /**
         * SubordinatePresenter calls the view method only for a successful bean.
         */
        void getSubordinateDetail(String token, String id);
    }

    interface IBrandGoodsView extends BaseView{
        /**
         * IBrandGoodsView and IHomeHaitaoView take the same bean type, and their presenters take
         * the same arguments. They differ only in the API call behind them.
         */
        void getBrandGoods(GetGoodsResultBean getGoodsResultBean);
    }
    interface IBrandGoodsPresenter extends BasePresenter{
        void getBrandGoods(String token, String position, String size, String sort, String startPrice, String endPrice, String category);
    }

    interface IHomeHaitaoView extends BaseView{
        void getHomeHaitao(GetGoodsResultBean getGoodsResultBean);
    }
    interface IHomeHaitaoPresenter extends BasePresenter{
        /**
         * Arguments follow the same order as getBrandGoods, token first and category last.
         */
        void getHomeHaitao(String token, String position, String size, String sort, String startPrice, String endPrice, String category);
    }

}
