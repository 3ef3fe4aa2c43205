/*
 * Loads pages of user-related feeds through the Retrofit API and hands each page to a single
 * listener, together with the page number that was requested. The static create method binds a
 * context and a listener into a new instance. Each request method converts the user id to an
 * integer, runs the call on the io scheduler, observes on the main thread and routes the cast
 * result to processResponse. The page number comes from the method argument captured by the
 * anonymous listener, not from the response, so each result is reported with the page that asked
 * for it.
 */
package com.pelmelin.action;

import android.content.Context;

import com.priteria.meneotime.WebPageModule;
import com.priteria.meneotime.entity.WantedTopicBean;
import com.priteria.meneotime.retrofit.RetrofitNet;
import com.priteria.meneotime.retrofit.RetrofitOnNextListener;
import com.pelmelin.model.ProgressSubscriber23;
import com.pelmelin.model.ResponseData;

import java.util.List;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class FashionCenterRequest {
    /**
     * Used only to build the ProgressSubscriber23 for each request.
     */
    private Context context;
    private OnFashionResponseListener onFashionResponseListener;

    public interface OnFashionResponseListener {
        void onFashionResponse(List<WantedTopicBean.DataBeanX.DataBean> fashionList, int page);
    }

    public static final FashionCenterRequest create(Context context, OnFashionResponseListener onFashionResponseListener) {
        FashionCenterRequest fashionCenterRequest = new FashionCenterRequest();
        fashionCenterRequest.context = context;
        fashionCenterRequest.onFashionResponseListener = onFashionResponseListener;
        return fashionCenterRequest;
    }

    private FashionCenterRequest() {

    }

    /**
     * 获取第三方动态
     *
     * @param page    第几页
     */
    public void requestNewThirdDynamic(String userId, int page) {
        // Integer.valueOf throws NumberFormatException for a null or non-numeric userId before any
        // request is made; the trailing 0 is passed through unchanged.
        RetrofitNet.getRetrofitApi().getNewThirdDynamic(WebPageModule.getToken(), page, Integer.valueOf(userId), 0)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ProgressSubscriber23(context, new RetrofitOnNextListener() {
                    @Override
                    public void onNext(Object o) {
                        processResponse((ResponseData<List<WantedTopicBean.DataBeanX.DataBean>>) o, page);
                    }
                }));
    }

    /**
     * 获取视频动态
     *
     * @param page
     */
    public void requestVideoDynamic(String userId, int page) {
        // Same flow as requestNewThirdDynamic, differing only in the endpoint and its extra fixed
        // arguments.
        RetrofitNet.getRetrofitApi().getVideoDynamic(WebPageModule.getToken(), page, Integer.valueOf(userId), 0, 1)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ProgressSubscriber23(context, new RetrofitOnNextListener() {
                    @Override
                    public void onNext(Object o) {
                        processResponse((ResponseData<List<WantedTopicBean.DataBeanX.DataBean>>) o, page);
                    }
                }));
    }

    /**
     * 获取图片动态
     *
     * @param page
     */
    public void requestNewPager(String userId, int page) {
        // Here the fixed 2 comes before the user id, so the argument order differs from the two
        // feed requests above.
        RetrofitNet.getRetrofitApi().getNewPager(WebPageModule.getToken(), page, 2, Integer.valueOf(userId))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ProgressSubscriber23(context, new RetrofitOnNextListener() {
                    @Override
                    public void onNext(Object o) {
                        processResponse((ResponseData<List<WantedTopicBean.DataBeanX.DataBean>>) o, page);
                    }
                }));
    }

    /**
     * 赞过
     *
     * @param userId
     * @param page
     */
    public void requestSupportList(String userId, int page) {
        RetrofitNet.getRetrofitApi().getSupportList(WebPageModule.getToken(), page, 2, Integer.valueOf(userId))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ProgressSubscriber23(context, new RetrofitOnNextListener() {
                    @Override
                    public void onNext(Object o) {
                        processResponse((ResponseData<List<WantedTopicBean.DataBeanX.DataBean>>) o, page);
                    }
                }));
    }

    /**
     * Each onNext reaches this through an unchecked cast that assumes a ResponseData holding a
     * list of DataBean. The data is forwarded as is, with no success check, and when no listener
     * is set the page is dropped.
     */
    private void processResponse(ResponseData<List<WantedTopicBean.DataBeanX.DataBean>> wantedTopicBean, int page) {
        if (onFashionResponseListener != null) {
            onFashionResponseListener.onFashionResponse(wantedTopicBean.getData(), page);
        }
    }

}
