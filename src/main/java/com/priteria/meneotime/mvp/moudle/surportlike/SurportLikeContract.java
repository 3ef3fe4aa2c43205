/*
 * Groups the view and presenter interfaces for adding and deleting a support. Each presenter takes
 * a user token, a type and a type id, and each view receives the server's CommonReultBean reply.
 */
package com.priteria.meneotime.mvp.moudle.surportlike;

import com.priteria.meneotime.entity.CommonReultBean;
import com.priteria.meneotime.mvp.presenter.BasePresenter;
import com.priteria.meneotime.mvp.view.BaseView;

/**
 * 点赞
 */
public interface SurportLikeContract {
    interface ISurportLikeView extends BaseView {
        void getSurportLike(CommonReultBean commonReultBean);
    }
    interface ISurportLikePresenter extends BasePresenter {
        void getSurportLike(String userToken, String type, String typeid);//点赞
    }

    interface ISurportDeleteView extends BaseView {
        void getSurportDelete(CommonReultBean commonReultBean);
    }

    interface ISurportDeletePresenter extends BasePresenter {
        void getSurportDelete(String userToken, String type, String typeid);//取消点赞
    }

}
