/*
 * Declares matched view and presenter interfaces for the shared actions: search tabs, comments,
 * follows, favorites, update checks, user loading, goods types and filters. Each view interface
 * extends BaseView and has one method that receives a parsed response bean. Each presenter
 * interface extends BasePresenter and has one method that starts the matching request from string
 * arguments, usually led by a token. Several pairs share bean types. The follow, unfollow,
 * favorite and unfavorite views all receive CommonReultBean, and the brand, shop, discount and
 * recommend filter views all receive FilterBrandBean, so their implementations differ only in
 * endpoint and callback.
 */
package com.priteria.meneotime.mvp.moudle.common;

import com.priteria.meneotime.entity.CommentPagerBean;
import com.priteria.meneotime.entity.CommonBean;
import com.priteria.meneotime.entity.CommonReultBean;
import com.priteria.meneotime.entity.FilterBrandBean;
import com.priteria.meneotime.entity.GoodsTypeBean;
import com.priteria.meneotime.entity.TabSearchCommonBean;
import com.priteria.meneotime.entity.UpdataResultBean;
import com.priteria.meneotime.entity.UserLoadBean;
import com.priteria.meneotime.mvp.presenter.BasePresenter;
import com.priteria.meneotime.mvp.view.BaseView;

public interface CommonContract {

    interface IGetSearchTabView extends BaseView {
        void getSearchTab(TabSearchCommonBean tabSearchCommonBean);
    }

    interface IGetSearchTabPresenter extends BasePresenter {
        void getSearchTab(String token);
    }

    interface ICommentAddView extends BaseView {
        void addComment(CommonBean commonBean);
    }

    /**
     * addCommentPager carries copy plus last_comment, while the pager request in
     * ICommentPagerPresenter takes last_comment without copy.
     */
    interface ICommentAddPresenter extends BasePresenter {
        void addCommentPager(String token,String type,String typeId,String copy,String last_comment);
    }

    interface ICommentPagerView extends BaseView {
        void getCommentPager(CommentPagerBean commentPagerBean);
    }

    interface ICommentPagerPresenter extends BasePresenter {
        void getCommentPager(String token,String type,String typeId,String last_comment);
    }

    /**
     * The interface name keeps its spelling ICeleteFocus; DeleteFocusPresenter implements its
     * presenter half under that name.
     */
    interface ICeleteFocusView extends BaseView {
        void deleteFocus(CommonReultBean commonReultBean);
    }

    interface ICeleteFocusPresenter extends BasePresenter {
        void deleteFocus(String token,String type,String thir_id);
    }

    interface IUpdataResultView extends BaseView {
        void updataResult(UpdataResultBean updataResultBean);
    }

    /**
     * updataResult is the only presenter method here that takes no arguments, so no token is
     * passed for it.
     */
    interface IUpdataResultPresenter extends BasePresenter {
        void updataResult();
    }

    interface IUserLoadView extends BaseView {
        void getUserLoad(UserLoadBean userLoadBean);
    }

    /**
     * uid selects the user whose data is loaded, separate from the token that accompanies the
     * request.
     */
    interface IUserLoadPresenter extends BasePresenter {
        void getUserLoad(String token,String uid);
    }

    interface IFavoriteDeleteView extends BaseView {
        void addFavoriteDelete(CommonReultBean commonReultBean);
    }

    interface IFavoriteDeletePresenter extends BasePresenter {
        void addFavoriteDelete(String token, String type,String type_id);
    }

    interface IFavoriteTypeView extends BaseView {
        void addFavorite(CommonReultBean commonReultBean);
    }

    interface IFavoritePresenter extends BasePresenter {
        void addFavorite(String token, String type,String type_id);
    }

    interface IFocusfansView extends BaseView {
        void addFocusfans(CommonReultBean commonReultBean);
    }

    /**
     * thir_id and type together name the follow target; the same pair is used by
     * ICeleteFocusPresenter to undo it.
     */
    interface IFocusfansPresenter extends BasePresenter {
        void addFocusfans(String token,String type,String thir_id);
    }

    interface IGetGoodsTypeView extends BaseView {
        void getGoodsType(GoodsTypeBean goodsTypeBean);
    }

    interface IGoodsTypePresenter extends BasePresenter {
        void getGoodsType(String token,String parentId);
    }

    interface IFilterBrandView extends BaseView {
        void getFilterBrand(FilterBrandBean filterBrandBean);
    }

    interface IFilterBrandPresenter extends BasePresenter {
        void getFilterBrand(String token);
    }

    interface IFilterShopView extends BaseView {
        void getFilterShop(FilterBrandBean filterBrandBean);
    }

    /**
     * The method is named getFilterBrand even though its view callback is getFilterShop, so an
     * implementer must override this exact name; it differs from IFilterBrandPresenter by the
     * extra sid argument.
     */
    interface IFilterShopPresenter extends BasePresenter {
        void getFilterBrand(String token,String sid);
    }

    interface IFilterDiscountView extends BaseView {
        void getFilterDiscount(FilterBrandBean filterBrandBean);
    }

    interface IFilterDiscountPresenter extends BasePresenter {
        void getFilterDiscount(String token);
    }

    interface IFilterRecommendView extends BaseView {
        void getFilterRecommend(FilterBrandBean filterBrandBean);
    }

    /**
     * pid is the only extra argument beyond the token for recommended filters.
     */
    interface IFilterRecommendPresenter extends BasePresenter {
        void getFilterRecommend(String token,String pid);
    }
}
