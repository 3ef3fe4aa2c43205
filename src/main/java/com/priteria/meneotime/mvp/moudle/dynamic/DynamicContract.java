/*
 * Groups the presenter and view interfaces for the dynamic screens into matched pairs. Each
 * presenter interface extends BasePresenter and declares a request method that takes a token plus
 * query values. Each view interface extends BaseView and declares one callback that receives the
 * parsed result bean. A presenter class implements one presenter interface, is built with the
 * matching view, and calls that view's method from its onNext; most pairs share a method name, so
 * the contract reads as request and reply.
 */
package com.priteria.meneotime.mvp.moudle.dynamic;

import com.priteria.meneotime.entity.CommonReultBean;
import com.priteria.meneotime.entity.DynamicCommentResultBean;
import com.priteria.meneotime.entity.DynamicContentResultBean;
import com.priteria.meneotime.entity.DynamicDetailBean;
import com.priteria.meneotime.entity.DynamicFocusResultBean;
import com.priteria.meneotime.entity.DynamicMsgResultBean;
import com.priteria.meneotime.entity.DynamicStyleResultBean;
import com.priteria.meneotime.entity.FashionTopicFansResultBean;
import com.priteria.meneotime.entity.FocusFansListBean;
import com.priteria.meneotime.entity.FocusTopicsListBean;
import com.priteria.meneotime.entity.GetFocusNumBean;
import com.priteria.meneotime.entity.SupportAndCollectionResultBean;
import com.priteria.meneotime.entity.TopicDetailResultBean;
import com.priteria.meneotime.entity.WantedTopicBean;
import com.priteria.meneotime.mvp.presenter.BasePresenter;
import com.priteria.meneotime.mvp.view.BaseView;

/**
 * Nested interfaces are implicitly public and static, so classes name them as DynamicContract.X,
 * and several classes in this package share a simple name with one of them.
 */
public interface DynamicContract {
    interface IAllDynamicPresenter extends BasePresenter {
        /**
         * cureen is an int here, while most other paging parameters in this contract are strings.
         */
        void getAllDynamic(String token, String type, String uid, int cureen);
    }

    interface IAllDynamicView extends BaseView {
        void getAllDynamic(DynamicContentResultBean dynamicContentResultBean);
    }

    interface IFocusDynamicPresenter extends BasePresenter {
        /**
         * DynamicFocusPresenter implements this and passes page as an int to
         * getFocusPagerDynamicV2.
         */
        void getFocusDynamic(String token, int page);
    }

    interface IFocusDynamicView extends BaseView {
        void getFocusDynamic(DynamicContentResultBean dynamicContentResultBean);
    }

    interface IThirdDynamicPresenter extends BasePresenter {
        void getThirdDynamic(String token, String type, String uid,
                             String cur, String isPro);
    }

    /**
     * Pairs with INearbyDynamicPresenter below; IThirdDynamicPresenter's view is
     * IThirdDynamicView.
     */
    interface INearbyDynamicView extends BaseView {
        void getNearbyDynamic(DynamicContentResultBean dynamicContentResultBean);
    }

    interface IWantedTopicPresenter extends BasePresenter {
        /**
         * DynamicAllPresenter implements this with its own names (type, number, pos) and converts
         * the int to a string before the request.
         */
        void getWantedTopic(String token, String topNum, int page, long ctime);
    }

    interface IThirdDynamicView extends BaseView {
        void getThirdDynamic(DynamicContentResultBean dynamicContentResultBean);
    }

    interface IgetWantedTopicView extends BaseView {
        /**
         * Implementations may call this with null when the reply has no data, as
         * DynamicAllPresenter does.
         */
        void getWantedTopic(WantedTopicBean wantedTopicBean);
    }

    interface IDynamicStylePresenter extends BasePresenter {
        void getDynamicStyle(String token);
    }

    interface INearbyDynamicPresenter extends BasePresenter {
        void getNearbyDynamic(String token, String cur, String uid, String type, String longitude);
    }

    interface ITopicDetailPresenter extends BasePresenter {
        void getTopicDetail(String token, String topicName, String styleId);
    }

    interface IStyleDynamicPresenter extends BasePresenter {
        /**
         * DynamicByStylePresenter passes all five strings to the API unchanged.
         */
        void getStyleDynamic(String token, String styleId, String cur, String uid, String isRefresh);
    }

    interface IDynamicStyleView extends BaseView {
        void getDynamicStyle(DynamicStyleResultBean dynamicStyleResultBean);
    }

    interface ITopicDetailView extends BaseView {
        void getTopicDetail(TopicDetailResultBean topicDetailResultBean);
    }

    interface IStyleDynamicView extends BaseView {
        void getStyleDynamic(DynamicContentResultBean dynamicContentResultBean);
    }

    interface IDynamicDetailPresenter extends BasePresenter {
        /**
         * DynamicDetailPresenter implements this; its view gets a callback only when the bean's
         * getData is not null.
         */
        void getDynamicDetail(String token, String consultationId);
    }

    interface DynamicCommentPresenter extends BasePresenter {
        /**
         * Implemented by the DynamicCommentPresenter class, which shares this interface's simple
         * name and so refers to it through DynamicContract.
         */
        void dynamicComment(String token, String consultationId, String page);
    }


    interface IDynamicFavoritePresenter extends BasePresenter {
        /**
         * DynamicFavoritePresenter implements this; among the presenters here it is the one whose
         * unSubscribe cancels the stored subscription.
         */
        void dynamicFavorite(String token, String type, String uid, String cur,
                             String isPro);
    }

    interface IDynamicDetailView extends BaseView {
        void getDynamicDetail(DynamicDetailBean dynamicDetailBean);
    }

    interface DynamicCommentView extends BaseView {
        void dynamicComment(DynamicCommentResultBean dynamicDetailBean);
    }

    interface IDynamicFavoriteView extends BaseView {
        void dynamicFavorite(DynamicContentResultBean dynamicContentResultBean);
    }


    interface ITopicsPagerPresenter extends BasePresenter {
        void getAllTopic(String token, String page);
    }

    interface ITopicsPagerView extends BaseView {
        void getAllTopic(FocusTopicsListBean focusTopicsListBean);
    }

    interface IgetTopicPresenter extends BasePresenter {
        void getTopicByUid(String token, String uid, String cur);
    }

    interface IgetTopicView extends BaseView {
        void getTopicByUid(FashionTopicFansResultBean fashionTopicFansResultBean);
    }


    interface IGetFocusByUidPresenter extends BasePresenter {
        void getFocusByUid(String accountId, String token);
    }

    interface IGetFocusByUidView extends BaseView {
        void getFocusByUid(GetFocusNumBean getFocusNumBean);
    }

    interface DynamicFocusPresenter extends BasePresenter {
        /**
         * The class named DynamicFocusPresenter implements IFocusDynamicPresenter, not this
         * interface, whose request takes focusUser and followNum.
         */
        void dynamicFocus(String token, String focusUser, String followNum);
    }

    interface DynamicFocusView extends BaseView {
        void dynamicFocus(DynamicFocusResultBean dynamicCommentResultBean);
    }

    interface DynamicDeletePresenter extends BasePresenter {
        /**
         * Implemented by DyDeletePresenter, whose view receives every reply without a success
         * check.
         */
        void dynamicDelete(String token, String serId);
    }

    interface DynamicDeleteView extends BaseView {
        void dynamicDelete(CommonReultBean commonReultBean);
    }

    interface IAddshareNumPresenter extends BasePresenter {
        /**
         * AddShareNumPresenter implements this and calls the view only when the result's isSuccess
         * is true; otherwise it shows a toast.
         */
        void addshareNum(String token, String serId);
    }

    interface IAddshareNumView extends BaseView {
        void addshareNum(CommonReultBean commonReultBean);
    }


    interface addCollectNumPresenter extends BasePresenter {
        void addCollectNum(String token, String consultationId);
    }

    interface addCollectNumView extends BaseView {
        void addCollectNum(CommonReultBean commonReultBean);
    }

    interface delCollectNumPresenter extends BasePresenter {
        void delCollectNum(String token, String consultationId);
    }

    interface delCollectNumView extends BaseView {
        void delCollectNum(CommonReultBean commonReultBean);
    }

    interface ISurpportDynamicPresenter extends BasePresenter {
        /**
         * The request method is spelled getSupportDynamic while the view callback is
         * getSurpportDynamic, so the names do not match exactly.
         */
        void getSupportDynamic(String token, String type, String uid, String cursor, String size);
    }

    interface ISurpportDynamicView extends BaseView {
        void getSurpportDynamic(DynamicContentResultBean dynamicContentResultBean);
    }

    interface DynamicCollectPresenter extends BasePresenter {
        /**
         * Implemented by DynamicCollectPresenter, which sends these values to the getseriouslist
         * endpoint.
         */
        void dynamicCollect(String token, String uid, String page, String size);
    }

    interface DynamicCollectView extends BaseView {
        void dynamicCollect(SupportAndCollectionResultBean supportAndCollectionResultBean);
    }

    interface IFansPagerPresenter extends BasePresenter {
        void getFansPager(String token, String otherId, String loginId, String type, String cur);
    }

    interface IFansPagerView extends BaseView {
        void getFansPager(FocusFansListBean focusFansListBean);
    }

    interface IFocusPagerPresenter extends BasePresenter {
        void getFocusPager(String token, String otherId, String loginId, String type, String cur);
    }

    interface IFocusPagerView extends BaseView {
        void getFocusPager(FocusFansListBean focusFansListBean);
    }

    interface DynamicMessagePresenter extends BasePresenter {
        /**
         * Unlike most pairs, the request getSeriousCount is answered through the view's
         * dynamicMessage callback.
         */
        void getSeriousCount(String token);
    }

    interface DynamicMessageView extends BaseView {
        void dynamicMessage(DynamicMsgResultBean dynamicMsgResultBean);
    }

}
