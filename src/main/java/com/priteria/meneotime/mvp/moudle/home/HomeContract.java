/*
 * Groups the home screen's view and presenter interfaces in pairs. Each presenter method starts a
 * request from an access token plus paging or filter values, and the matching view method receives
 * the resulting bean.
 */
package com.priteria.meneotime.mvp.moudle.home;

import com.priteria.meneotime.entity.AllRecommendBean;
import com.priteria.meneotime.entity.GuessLikeResultBean;
import com.priteria.meneotime.entity.HomeNewUpResultBean;
import com.priteria.meneotime.entity.HomeResultNewBean;
import com.priteria.meneotime.entity.ZoneArticle;
import com.priteria.meneotime.mvp.presenter.BasePresenter;
import com.priteria.meneotime.mvp.view.BaseView;

public interface HomeContract {

    interface IHomeAllView extends BaseView {
        void getHomeAll(HomeResultNewBean homeResultBean);
    }

    interface IHomeAllPresenter extends BasePresenter {
        void  getHomeAll(String accessToken);
    }

    interface IArticlesView extends BaseView {

        void  getArticles(ZoneArticle zoneArticle);
    }

    interface IArticlesPresenter extends BasePresenter {
        void getArticles(String accessToken);
    }

    interface IGuessLikeView extends BaseView {

        void  getGuessLike(GuessLikeResultBean guessLikeResultBean);
    }

    interface IGuessLikePresenter extends BasePresenter {
        void getGuessLike(String accessToken, String  pageNum, String  pageSize);
    }


    interface IAllRecommendView extends BaseView {

        void  getAllRecommend(AllRecommendBean allRecommendBean);
    }

    interface IAllRecommendPresenter extends BasePresenter {
        /**
         * Takes nine filter and paging values, all strings except sex. AllRecommendPresenter
         * forwards them in this order to getBackcom.
         */
        void getAllRecommend(String accessToken, String id, String  pageNo, String  pageSize,String lastId,String lowerThreshold,String  higherThreshold,String   goodsTypes,int sex);
    }


    interface IBackcomView extends BaseView {
        void  getBackcom(HomeNewUpResultBean homeNewUpResultBean);
    }

    interface IBackcomPresenter extends BasePresenter {

        /**
         * Pairs with IBackcomView, whose getBackcom receives the HomeNewUpResultBean.
         * GetBackComPresenter implements this method through getBackcomNew.
         */
        void  getAllRecommendNew(String accessToken, int pages, String id);
    }

}
