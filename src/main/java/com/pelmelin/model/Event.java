/*
 * Defines small event types that are posted on the default greenrobot EventBus, which delivers
 * each post to the subscribers registered for that class. Each sender posts one shared static
 * instance rather than a new object, so every post of a given type is the same object. Only
 * FashionSerach carries data, a show flag; subscribers tell the other types apart by class alone.
 */
package com.pelmelin.model;

import org.greenrobot.eventbus.EventBus;

public class Event {

    public static class UserLogin {
        private static final UserLogin USER_LOGIN = new UserLogin();

        public static final void send() {
            EventBus.getDefault().post(USER_LOGIN);
        }
    }

    public static class UserLoginOut {
        private static final UserLoginOut USER_LOGIN_OUT = new UserLoginOut();

        public static void send() {
            EventBus.getDefault().post(USER_LOGIN_OUT);
        }
    }

    public static class FashionSerach{
        private boolean show;
        public FashionSerach(boolean isShow){
            show=isShow;
        }

        /**
         * Two fixed instances, one with show true and one with show false. These exact objects are
         * posted, and setShow is public, so a subscriber that calls setShow on a received event
         * changes what every later sendShow or sendHide delivers.
         */
        private static final FashionSerach FASHION_SERACH_SHOW=new FashionSerach(true);
        private static final FashionSerach FASHION_SERACH_hide=new FashionSerach(false);


        public static final void sendShow() {
            EventBus.getDefault().post(FASHION_SERACH_SHOW);
        }
        public static final void sendHide() {
            EventBus.getDefault().post(FASHION_SERACH_hide);
        }

        public boolean isShow() {
            return show;
        }

        public void setShow(boolean show) {
            this.show = show;
        }


    }

    public static class RequestRefreshFollowFashion {
        private static final RequestRefreshFollowFashion REQUEST_REFRESH_FOLLOW_FASHION = new RequestRefreshFollowFashion();

        public static void send() {
            EventBus.getDefault().post(REQUEST_REFRESH_FOLLOW_FASHION);
        }
    }

    public static class RefreshFollowFashionDone {
        private static final RefreshFollowFashionDone REFRESH_FOLLOW_FASHION = new RefreshFollowFashionDone();

        public static void send() {
            EventBus.getDefault().post(REFRESH_FOLLOW_FASHION);
        }
    }

    public static class MediaRefreshComplete {
        private static final MediaRefreshComplete MEDIA_REFRESH_COMPLETE = new MediaRefreshComplete();

        public static void send() {
            EventBus.getDefault().post(MEDIA_REFRESH_COMPLETE);
        }

    }

}
