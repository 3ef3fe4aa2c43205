/*
 * Groups the view and presenter interfaces of the live screens in pairs. Each presenter method
 * takes authKey plus request parameters and starts one request. Its paired view method, usually of
 * the same name, receives the parsed response bean. Every view extends BaseView and every
 * presenter extends BasePresenter, so implementations share those base contracts.
 */
package com.priteria.meneotime.mvp.moudle.live;

import com.priteria.meneotime.entity.CommonBean;
import com.priteria.meneotime.entity.CommonReultBean;
import com.priteria.meneotime.entity.LiveAnchorCenterBean;
import com.priteria.meneotime.entity.LiveGetServerUrl;
import com.priteria.meneotime.entity.LiveGoodsListBean;
import com.priteria.meneotime.entity.LiveHotSearchResultBean;
import com.priteria.meneotime.entity.LiveListBean;
import com.priteria.meneotime.entity.LiveListResultNewBean;
import com.priteria.meneotime.entity.LiveNoticeAddRemind;
import com.priteria.meneotime.mvp.presenter.BasePresenter;
import com.priteria.meneotime.mvp.view.BaseView;

public interface LiveContract {
    interface ILiveListView extends BaseView {//直播列表
        void getLiveList(LiveListBean liveListBean);
    }

    interface ILiveListPresenter extends BasePresenter {//直播列表
        /**
         * status, currentpage and pagesize go to the server as given; this interface sets no range
         * for them.
         */
        void getLiveList(String authKey, String title, int status, int currentpage, int pagesize);
    }

    interface ILiveListNewView extends BaseView {//直播列表
        void getLiveListNew(LiveListResultNewBean liveListNewBean);
    }

    interface ILiveListNewPresenter extends BasePresenter {//直播列表
        /**
         * Paged like ILiveListPresenter, but without the title or status filters.
         */
        void getLiveListNew(String authKey, int currentpage, int pagesize);
    }


    interface IAddRemindView extends BaseView {//添加预约提醒
        void addRemind(LiveNoticeAddRemind liveNoticeAddRemind);
    }

    interface IAddRemindPresenter extends BasePresenter {//添加预约提醒
        void addRemind(String authKey, String uid, String liveId, String liveRoomId);
    }

    interface IDelRemindView extends BaseView {//取消预约提醒
        /**
         * Unlike the add-reminder view, removal gets a generic CommonBean. LiveDelRemindPresenter
         * calls this only when that bean reports success.
         */
        void delRemind(CommonBean commonBean);
    }


    interface IDelRemindPresenter extends BasePresenter {//取消预约提醒
        /**
         * Takes the same four identifiers as addRemind.
         */
        void delRemind(String authKey, String uid, String liveId, String liveRoomId);
    }

    interface ILiveHotView extends BaseView {//直播热门搜索
        void getLiveHot(LiveHotSearchResultBean liveHotSearchResultBean);
    }

    interface ILiveHotPresenter extends BasePresenter {//直播热门搜索
        /**
         * Takes only authKey. The view method it pairs with is getLiveHot, not getLiveHotList.
         */
        void getLiveHotList(String authKey);
    }

    interface ILiveRoomGoodsView extends BaseView {//直播间商品网列表
        void getLiveRoomGoods(LiveGoodsListBean liveGoodsListBean);
    }

    interface ILiveRoomGoodsPresenter extends BasePresenter {//直播间商品网列表
        void getLiveRoomGoods(String authKey, String liveRoomId);
    }

    interface IDeleteFocusLiveView extends BaseView {//删除直播提醒
        void deleteFocusLiveNotice(CommonReultBean commonReultBean);
    }

    interface IDeleteFocusLivePresenter extends BasePresenter {//删除直播提醒
        /**
         * thirdType and thirdId are the same pair that addFocusLiveNotice takes.
         */
        void deleteFocusLiveNotice(String authKey, String thirdType, String thirdId);
    }


    interface IAddFocusLiveView extends BaseView {//添加直播提醒
        void addFocusLiveNotice(CommonReultBean commonReultBean);
    }

    interface IAddFocusLivePresenter extends BasePresenter {//添加直播提醒
        void addFocusLiveNotice(String authKey, String thirdType, String thirdId);
    }

    interface ILiveAnchorView extends BaseView {//直播详情
        void getLiveAnchor(LiveAnchorCenterBean liveAnchorCenterBean);
    }

    interface ILiveAnchorPresenter extends BasePresenter {//直播详情
        void getLiveAnchor(String authKey, String liveRoomId);
    }


    interface IServiceUrlView extends BaseView {//直播服务器地址
        void getServiceUrl(LiveGetServerUrl liveGetServerUrl);
    }

    interface IServiceUrlPresenter extends BasePresenter {//直播服务器地址
        /**
         * Implemented by LiveGetServerUrlPresenter, where this parameter is named roomId.
         */
        void getServiceUrl(String authKey, String liveRoomId);
    }


}
