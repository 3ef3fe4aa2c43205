/*
 * Shows one tab of a user's fashion posts in a two-column staggered grid, filled either from the
 * server or from locally stored drafts. The arguments read in onInitData choose the source: type
 * picks all posts, collected posts or liked posts, and for all posts ftype picks every post,
 * videos only, or the drafts database. Server results arrive through onFashionResponse and drafts
 * through requestCacheList. Both rebuild fashionDataList, notify the adapter, hand the
 * RecyclerView to the enclosing FashionCenterViewPager and tell the load listener. Drafts are told
 * apart from server posts by negative ids, which the click handlers map back to currentList, and
 * page is shared by refresh, load-more and every reply.
 */
package com.pelmelin.fragment;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.text.Html;
import android.view.View;
import android.widget.Toast;

import butterknife.BindView;

import com.priteria.meneotime.R;
import com.priteria.meneotime.WebPageModule;
import com.priteria.meneotime.entity.CommonReultBean;
import com.priteria.meneotime.entity.WantedTopicBean;
import com.priteria.meneotime.retrofit.RetrofitNet;
import com.priteria.meneotime.retrofit.RetrofitOnNextListener;
import com.pelmelin.action.FashionCenterRequest;
import com.pelmelin.activity.FashionPushActivity23;
import com.pelmelin.adapter.FashionCenterFashionAdapter23;
import com.pelmelin.annotation.BindLayout;
import com.pelmelin.async.core.Async;
import com.pelmelin.gen.FashionCacheIndexDao;
import com.pelmelin.lighthttp.model.Response;
import com.pelmelin.model.FashionCacheIndex;
import com.pelmelin.model.ProgressSubscriber23;
import com.pelmelin.model.ResponseData;
import com.pelmelin.model.UserLogin;
import com.pelmelin.request.LightHttpRequest;
import com.pelmelin.utils.FashionCacheDataBase;
import com.pelmelin.utils.FashionStart;
import com.pelmelin.view.FashionCenterViewPager;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

@BindLayout(layoutId = R.layout.y_fragment_centerfashion)
public class FashionCenterFashionFragment extends BaseFragment implements FashionCenterRequest.OnFashionResponseListener
        , FashionCenterFashionAdapter23.OnFashionClickListener {
    /**
     * Argument keys read in onInitData; a missing int key yields 0, which is TYPE_ALL_NOTE or
     * FTYPE_ALL.
     */
    public static final String KEY_TYPE = "FashionCenterFashionFragment::Type";
    public static final String KEY_FTYPE = "FashionCenterFashionFragment::Ftype";
    public static final String KEY_INDEX = "FashionCenterFashionFragment::Index";
    public static final String KEY_CURRENTUSERID = "FashionCenterFashionFragment::CurrentUserID";
    /**
     * Values of type, choosing which list this tab requests in loadData.
     */
    public static final int TYPE_ALL_NOTE = 0;
    public static final int TYPE_COLLECT = 1;
    public static final int TYPE_LIKE = 2;
    /**
     * Values of ftype, read only when type is TYPE_ALL_NOTE; any value other than FTYPE_ALL and
     * FTYPE_VIDEO loads drafts.
     */
    public static final int FTYPE_ALL = 0;
    public static final int FTYPE_VIDEO = 1;
    public static final int FTYPE_HISTORAGE = 2;
    @BindView(R.id.centerfragment_recyclerview)
    RecyclerView recyclerView;
    /**
     * Backing list of the adapter; a null entry is added when a load yields nothing, and drafts
     * appear here with negative ids.
     */
    List<WantedTopicBean.DataBeanX.DataBean> fashionDataList;
    FashionCenterFashionAdapter23 fashionCenterFashionAdapter23;
    FashionCenterRequest fashionCenterRequest;
    private FashionCenterViewPager fashionCenterViewPager;
    int type;
    int ftype;
    /**
     * Position of this tab inside fashionCenterViewPager, passed when handing it the RecyclerView
     * and resetting its height.
     */
    int currentIndex = 0;
    private String currentUserId;
    /**
     * Page of the next request, starting at 1; postRefresh resets it, postLoadmore advances it,
     * and the collect callback reads it on reply.
     */
    int page = 1;
    /**
     * Drafts of the logged-in user in loadAll order; each requestCacheList rebuilds it.
     */
    private List<FashionCacheIndex> currentList;
    private OnFashionDataLoadListener onFashionDataLoadListener;
    long itemId;

    public void setOnFashionDataLoadListener(OnFashionDataLoadListener onFashionDataLoadListener) {
        this.onFashionDataLoadListener = onFashionDataLoadListener;
    }

    /**
     * Positive ids are server posts and open through FashionStart with shareView; all other ids
     * are drafts, opened in FashionPushActivity23 with their stored FashionCacheIndex.
     */
    @Override
    public void onFashionClick(WantedTopicBean.DataBeanX.DataBean dataBean, View shareView) {
        if(dataBean.getId() > 0)
        {
            FashionStart.startFashion(getActivity(), dataBean, shareView);
        }else{
            // Draft ids run -1, -2, … in currentList order, so id -n maps to index n-1; id -3
            // gives 3 - 1 = 2.
            int position = dataBean.getId() * -1 - 1;
            Intent intent = new Intent(getActivity(), FashionPushActivity23.class);
            intent.putExtra("FashionPushActivity::Cache", currentList.get(position));
            startActivity(intent);
        }
    }

    /**
     * On a draft the button deletes it after a confirmation dialog; on a server post it toggles
     * the like, calling deleteSupport when already liked and support otherwise.
     */
    @Override
    public void onSupportClick(WantedTopicBean.DataBeanX.DataBean dataBean, int index) {
        if(dataBean.getId() < 0)
        {
            new AlertDialog.Builder(getActivity()).setMessage("您确定要删除这个时尚圈草稿吗？删除之后不可恢复。")
                    .setPositiveButton(Html.fromHtml("<B>删除</B>"), new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            // Three steps run in order: show the progress dialog on the UI thread,
                            // delete on the I/O thread, then reload and report on the UI thread,
                            // so the list is rebuilt only after the row is gone.
                            Async.createSignleAsync().ui().push(new Runnable() {
                                @Override
                                public void run() {
                                    showProgressDialog("请稍后");
                                }
                            }).io().push(new Runnable() {
                                @Override
                                public void run() {
                                    // The grid shows drafts in reverse of currentList, so
                                    // reversing currentList makes the adapter index point at the
                                    // same draft; with drafts A, B, C shown as C, B, A, index 0
                                    // picks C.
                                    Collections.reverse(currentList);
                                    FashionCacheDataBase.getDaoSession().delete(currentList.get(index));
                                    currentList.remove(index);
                                }
                            }).ui().push(new Runnable() {
                                @Override
                                public void run() {
                                    // Rebuilds currentList and fashionDataList from the database,
                                    // which also puts currentList back into loadAll order.
                                    requestCacheList();
                                    closeProgressDialog();
                                    showToast("删除成功");
                                }
                            }).run();
                        }
                    }).setNegativeButton("取消", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {

                }
            }).show();
            return;
        }
        if(dataBean.isSupport())
        {
            deleteSupport(dataBean.getId(), index, dataBean);
        }else
        {
            support(dataBean.getId(), index, dataBean);
        }
    }

    @Override
    protected void onInitView() {
        fashionDataList = new ArrayList<>();
        fashionCenterFashionAdapter23 = new FashionCenterFashionAdapter23(getActivity(), fashionDataList);
        fashionCenterFashionAdapter23.setOnFashionClickListener(this);

        // The grid never scrolls by itself; after each load the pager receives this RecyclerView
        // and resets its height for currentIndex.
        StaggeredGridLayoutManager staggeredGridLayoutManager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        recyclerView.setLayoutManager(staggeredGridLayoutManager);
        DefaultItemAnimator defaultItemAnimator = new DefaultItemAnimator();
        // With change animations off, notifyItemChanged after a like redraws the cell in place
        // without a cross-fade.
        defaultItemAnimator.setSupportsChangeAnimations(false);
        recyclerView.setItemAnimator(defaultItemAnimator);
        recyclerView.setAdapter(fashionCenterFashionAdapter23);

        // Server replies for the all, video and like lists come back to onFashionResponse through
        // this listener.
        fashionCenterRequest = FashionCenterRequest.create(getActivity(), this);
    }

    @Override
    protected void onInitData() {
        // Arguments must be set before this runs; a null bundle throws on the first getInt.
        Bundle bundle = getArguments();
        type = bundle.getInt(KEY_TYPE);
        ftype = bundle.getInt(KEY_FTYPE);
        currentIndex = bundle.getInt(KEY_INDEX);
        currentUserId = bundle.getString(KEY_CURRENTUSERID);
        loadData();
    }

    /**
     * Page 1 replaces the list and redraws everything; later pages append and notify only the new
     * range. An empty page 1 leaves a single null entry.
     */
    @Override
    public void onFashionResponse(List<WantedTopicBean.DataBeanX.DataBean> dataBeanList, int page) {
        if(page == 1) {
            fashionDataList.clear();
        }
        fashionDataList.addAll(dataBeanList);
        if(page == 1)
        {
            if(fashionDataList.size() == 0) {
                fashionDataList.add(null);
            }
            fashionCenterFashionAdapter23.notifyDataSetChanged();
        }
        else
        {
            // The appended items are the last ones. With 10 old items and 5 new, the inserted range
            // starts at 10 and covers 5.
            fashionCenterFashionAdapter23.notifyItemRangeInserted(fashionDataList.size() - dataBeanList.size(), dataBeanList.size());
        }
        // An empty later page adds one null at the end, and the contains(null) check keeps a
        // repeated empty load-more from adding a second one.
        if(dataBeanList.size() == 0 && !fashionDataList.contains(null))
        {
            fashionDataList.add(null);
            fashionCenterFashionAdapter23.notifyItemInserted(fashionDataList.size() - 1);
        }
        // Both pager calls are skipped until setFashionCenterViewPager has been called.
        if(fashionCenterViewPager != null) {
            fashionCenterViewPager.setChildView(currentIndex, recyclerView);
            fashionCenterViewPager.resetHeight(currentIndex);
        }
        if(onFashionDataLoadListener != null)
        {
            onFashionDataLoadListener.onFashionLoadFinish();
        }
    }

    public void setFashionCenterViewPager(FashionCenterViewPager fashionCenterViewPager)
    {
        this.fashionCenterViewPager = fashionCenterViewPager;
    }

    /**
     * Starts again from page 1; onFashionResponse clears the list when that page arrives.
     */
    public void postRefresh() {
        page = 1;
        loadData();
    }

    /**
     * Asks for the next page; onFashionResponse appends its items. The drafts branch ignores page
     * and reloads everything.
     */
    public void postLoadmore() {
        page++;
        loadData();
    }

    /**
     * Dispatches on type and ftype; a type other than the three constants sends nothing and leaves
     * the list as it is.
     */
    private void loadData()
    {
        switch (type)
        {
            case TYPE_ALL_NOTE:
                if(ftype == FTYPE_ALL)
                {
                    fashionCenterRequest.requestNewThirdDynamic(currentUserId, page);
                }else if(ftype == FTYPE_VIDEO)
                {
                    fashionCenterRequest.requestVideoDynamic(currentUserId, page);
                }else
                {
                    requestCacheList();
                }
                break;
            case TYPE_COLLECT:
                // The collect list is keyed by the logged-in user id parsed to an int, not by
                // currentUserId; Integer.valueOf throws if that id is not numeric.
                LightHttpRequest.getCollectFashionList(Integer.valueOf(WebPageModule.getUserId_2()), page, new Response<ResponseData<List<WantedTopicBean.DataBeanX.DataBean>>>() {
                    @Override
                    public void onSuccess(ResponseData<List<WantedTopicBean.DataBeanX.DataBean>> responseData) {
                        // Reads the page field when the reply arrives, so it passes whatever value
                        // page holds at that moment.
                        onFashionResponse(responseData.getData(), page);
                    }

                    @Override
                    public void onComplete() {

                    }
                });
                break;
            case TYPE_LIKE:
                fashionCenterRequest.requestSupportList(currentUserId, page);
                break;
        }
    }

    /**
     * Loads every stored draft, keeps those whose user id equals the logged-in user's, turns each
     * into a DataBean for the adapter and shows them in reverse of loadAll order. It runs
     * synchronously on the calling thread.
     */
    private void requestCacheList() {
        FashionCacheIndexDao fashionCacheIndexDao = FashionCacheDataBase.getDaoSession().getFashionCacheIndexDao();
        List<FashionCacheIndex> fashionCacheIndices = fashionCacheIndexDao.loadAll();
        currentList = new ArrayList<>();
        for (FashionCacheIndex item:fashionCacheIndices
             ) {
            if(item.getUserId().equals(WebPageModule.getUserId_2()))
            {
                currentList.add(item);
            }
        }
        fashionDataList.clear();
        if(currentList != null && currentList.size() != 0) {
            // index starts at 1, so every draft id is negative and never 0: drafts get -1, -2, -3
            // in currentList order.
            int index = 1;
            for (FashionCacheIndex item : currentList
                    ) {
                WantedTopicBean.DataBeanX.DataBean dataBean = new WantedTopicBean.DataBeanX.DataBean();
                //以负数id区分缓存，所有id处理-的时候在这里做负数转换
                dataBean.setId(index * -1);
                dataBean.setWidth(item.getWidth());
                dataBean.setHeight(item.getHeight());
                dataBean.setF_type(item.getFashionType());
                dataBean.setCtime(item.getCreateDate());
                dataBean.setContent(item.getContent());
                dataBean.setBannersJson(item.getBannersJson());
                dataBean.setTagsJson(item.getTagsJson());
                dataBean.setTitle(item.getTitle());
                dataBean.setLogitude(item.getLongitude());
                dataBean.setLatitude(item.getLatitude());
                dataBean.setVideoUrl(item.getVideoUrl());
                // Each draft carries the current user's icon and name, since only that user's
                // drafts are kept.
                dataBean.setThirdIcon(WebPageModule.getUserInfo().getIcon());
                dataBean.setThirdName(WebPageModule.getUserInfo().getName());
                // The banner list comes from splitting the stored comma-joined string; an empty
                // string yields one empty entry.
                dataBean.setBanners(Arrays.asList(item.getBannersJson().split(",")));
                fashionDataList.add(dataBean);
                index++;
            }
            // Reverses only the displayed list; currentList keeps loadAll order, which the
            // id-to-index mapping in onFashionClick relies on.
            Collections.reverse(fashionDataList);
            fashionCenterFashionAdapter23.notifyDataSetChanged();
        }else
        {
            // No drafts gives a single null entry, as an empty server page does.
            fashionDataList.add(null);
            fashionCenterFashionAdapter23.notifyDataSetChanged();
        }
        if(fashionCenterViewPager != null) {
            fashionCenterViewPager.setChildView(currentIndex, recyclerView);
            fashionCenterViewPager.resetHeight(currentIndex);
        }
        if(onFashionDataLoadListener != null)
        {
            onFashionDataLoadListener.onFashionLoadFinish();
        }
    }

    public void setItemId(long itemid) {
        itemId = itemid;
    }

    public long getItemId() {
        return itemId;
    }

    public void setPage(int page) {
        this.page = page;
    }

    /**
     * Sends a like for the post id with the fixed type "2" on the I/O thread and handles the reply
     * on the main thread. On success it marks the bean liked, adds one to its count and redraws
     * only that cell; otherwise the toast depends on whether the user is logged in.
     */
    private void support(int typeid, final int index, final WantedTopicBean.DataBeanX.DataBean data)
    {
        RetrofitNet.getRetrofitApi()
                .supportAdd(WebPageModule.getToken(), "2", String.valueOf(typeid))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ProgressSubscriber23<Object>(getActivity(), new RetrofitOnNextListener<Object>() {
                    @Override
                    public void onNext(Object o) {
                        // onNext expects a CommonReultBean; any other object throws
                        // ClassCastException here.
                        CommonReultBean commonReultBean = (CommonReultBean) o;
                        if(commonReultBean.isSuccess())
                        {
                            data.setSupport(true);
                            data.setSupportNum(data.getSupportNum() + 1);
                            fashionCenterFashionAdapter23.notifyItemChanged(index);
                        }else
                        {
                            if(UserLogin.isLogin())
                            {
                                Toast.makeText(getActivity(), "点赞失败，请重试。", Toast.LENGTH_SHORT).show();
                            }else{
                                showToast("您未登录。");
                            }
                        }
                    }
                }));
    }

    /**
     * Counterpart of support that removes the like: on success it clears the flag and lowers the
     * count by one, and its failure messages are the same as in support.
     */
    private void deleteSupport(int typeid, final int index, final WantedTopicBean.DataBeanX.DataBean data)
    {
        RetrofitNet.getRetrofitApi()
                .supportDelete(WebPageModule.getToken(), "2", String.valueOf(typeid))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ProgressSubscriber23<Object>(getActivity(), new RetrofitOnNextListener<Object>() {
                    @Override
                    public void onNext(Object o) {
                        CommonReultBean commonReultBean = (CommonReultBean) o;
                        if(commonReultBean.isSuccess())
                        {
                            data.setSupport(false);
                            data.setSupportNum(data.getSupportNum() - 1);
                            fashionCenterFashionAdapter23.notifyItemChanged(index);
                        }else
                        {
                            if(UserLogin.isLogin())
                            {
                                Toast.makeText(getActivity(), "点赞失败，请重试。", Toast.LENGTH_SHORT).show();
                            }else{
                                showToast("您未登录。");
                            }
                        }
                    }
                }));
    }

    /**
     * Told after each load finishes, from the server or from drafts, once the adapter and pager
     * are updated.
     */
    public interface OnFashionDataLoadListener
    {
        void onFashionLoadFinish();
    }


}
