/*
 * Declares, per presale feature, a pair of interfaces: a presenter interface whose methods take
 * the request arguments, and a view interface whose single callback receives the parsed result
 * bean. Presenters extend BasePresenter and views extend BaseView, so each implementation also
 * carries the shared lifecycle and error callbacks, such as the showFailedError that
 * implementations call. A presenter implementation is built with its view and calls that view's
 * callback once a response arrives. The interfaces fix no order of calls beyond a fetch call
 * coming before its callback.
 */
package com.priteria.meneotime.mvp.moudle.presale;

import com.priteria.meneotime.entity.AddPresaleRemindResultBean;
import com.priteria.meneotime.entity.ClaficationResultBean;
import com.priteria.meneotime.entity.CommonBean;
import com.priteria.meneotime.entity.PresaleBannerBean;
import com.priteria.meneotime.entity.PresaleBeforeListBean;
import com.priteria.meneotime.entity.PresaleBrandDetailBean;
import com.priteria.meneotime.entity.PresaleBrandListBean;
import com.priteria.meneotime.entity.PresaleClaficationThirdBean;
import com.priteria.meneotime.entity.PresaleClendarListBean;
import com.priteria.meneotime.entity.PresaleCollectionBean;
import com.priteria.meneotime.entity.PresaleHomeCalendarListBean;
import com.priteria.meneotime.entity.PresaleSearchGoodsBean;
import com.priteria.meneotime.entity.PresaleSearchShopBean;
import com.priteria.meneotime.mvp.presenter.BasePresenter;
import com.priteria.meneotime.mvp.view.BaseView;

/**
 * description：Presale协议
 */
public interface PresaleContract {

    /**
     * 预售删除预约通知
     */
    interface IDeleteRemindView extends BaseView {
        /**
         * Delete results arrive as a plain CommonBean, the same type the add-favorite view
         * receives, while adding a reminder returns its own AddPresaleRemindResultBean.
         */
        void deleteRemindResult(CommonBean commonBean);
    }

    interface IDeleteRemindPresenter extends BasePresenter {
        /**
         * Takes the subscription id first and the user id second, the same order as addRemind.
         */
        void deleteRemind(String subid, String uid );
    }


    /**
     * 预售添加预约通知
     */
    interface IAddRemindView extends BaseView {
        void addRemindResult(AddPresaleRemindResultBean bean);
    }

    interface IAddRemindPresenter extends BasePresenter {
        void addRemind(String subid, String uid );
    }

    /**
     * 预售商家搜索
     */
    interface IPresaleSearchShopView extends BaseView {
        void getPresaleSearchShop(PresaleSearchShopBean bean);
    }

    interface IPresaleSearchShopPresenter extends BasePresenter {
        void getPresaleSearchShop(String uid, String subname, int page, int size);
    }

    /**
     * 预售搜索
     */
    interface IPresaleSearchGoodsView extends BaseView {
        void getPresaleSearchGoods(PresaleSearchGoodsBean bean);
    }

    interface IPresaleSearchGoodsPresenter extends BasePresenter {
        /**
         * Same paging arguments as the shop search plus an int sort selector, which the
         * implementation forwards unchanged.
         */
        void getPresaleSearchGoods(String uid, String subname, int page, int size, int sort);
    }

    /**
     * 预售加入收藏
     */
    interface IPresaleAddFavoritePresenter extends BasePresenter {
        /**
         * Argument order here is user id, then subid, then time, the reverse of the remind
         * methods, so callers must not swap them by analogy.
         */
        void addFavorite(String uid, String subid , String time);
    }

    interface IPresaleAddFavoriteView extends BaseView {
        void getPresaleAddFavorite(CommonBean bean);
    }

    /**
     * 获取预售收藏列表
     */
    interface IPresaleCollectionListView extends BaseView {
        void getPresaleCollectionList(PresaleCollectionBean bean);
    }

    interface IPresaleCollectionListPresenter extends BasePresenter {
        /**
         * All three arguments are strings, including cursor, which the implementation passes
         * straight to the favorite-list request.
         */
        void getPresaleCollection(String token, String type, String cursor);
    }

    //预售详情日历列表
    interface IPresaleClendarListView extends BaseView {
        void getPresaleClendarList(PresaleClendarListBean bean);
    }

    interface IPresaleClendarListPresenter extends BasePresenter {
        void getPresaleClendar(String token, String uid, String subId, int position);
    }


    //通过筛选预售列表
    interface IPresalingListView extends BaseView {
        void getPresalingList(PresaleBeforeListBean bean);
    }

    interface IPresalingListPresenter extends BasePresenter {
        /**
         * Two overloads share one name and differ by parameter types; both hand their result to
         * getPresalingList on the view as a PresaleBeforeListBean, the same bean the before-sale
         * list uses.
         */
        void getPresalingList(String token, String goodsName, String dateTime, int position);

        void getPresalingList(String token, int sort, int position, String type);
    }

    //待预售列表
    interface IPresaleBeforeListView extends BaseView {
        void getPresaleBeforeList(PresaleBeforeListBean bean);
    }

    interface IPresaleBeforeListPresenter extends BasePresenter {
        void getPresaleBeforeList(String token, String uid, String dateTime, int position);
    }

    //品牌详情
    interface IBrandDetailView extends BaseView {
        void getBrandDetailForId(PresaleBrandDetailBean bean);
    }

    interface IBrandDetailPresenter extends BasePresenter {
        void getBrandDetail(String token, String merCode, String uid);
    }

    //商品日历
    interface IGoodsCalendarListView extends BaseView {
        void getGoodsCalendar(PresaleHomeCalendarListBean bean);
    }

    interface IGoodsCalendarListPresenter extends BasePresenter {
        /**
         * The implementation forwards the second argument as the second parameter of its calendar
         * request, whatever name the caller gives it.
         */
        void getGoodsCalendar(String token, String uid);
    }


    /**
     * BannerList
     */
    interface IBannerListView extends BaseView {
        void getBannerList(PresaleBannerBean bean);
    }

    interface IBannerListPresenter extends BasePresenter {
        void getBannerList(String token, String uid);
    }

    /**
     * PresaleClaficationThird
     */
    interface IClaficationThirdView extends BaseView {
        void getClaficationThird(PresaleClaficationThirdBean bean);
    }

    interface IClaficationThirdPresenter extends BasePresenter {
        void getClaficationThird(String token, int gsId, String merId, int flag, int page);
    }

    /**
     * 预售分类一级二级
     */
    interface IClaficationView extends BaseView {
        void getClafication(ClaficationResultBean bean);
    }

    interface IClaficationPresenter extends BasePresenter {
        /**
         * First-level and second-level requests both answer through the single getClafication
         * callback, so the view cannot tell from the callback alone which level a result belongs
         * to.
         */
        void getClaficationFirst(String uid);

        void getClaficationSecond(String uid, int parentId);
    }

    /**
     * 预售品牌列表
     */
    interface IBrandListView extends BaseView {
        void getBrandListForWeb(PresaleBrandListBean bean);
    }

    interface IBrandListPresenter extends BasePresenter {
        void getBrandListForWeb(String token);
    }

}
