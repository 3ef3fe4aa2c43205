/*
 * Shows fashion-circle search results in a staggered grid with pull-to-refresh and paging. A
 * keyword arrives through postRefresh, possibly before the views are bound; in that case it is
 * only stored and flagged as pending, and initRequest runs the search once onInitView has set up
 * the list. Every search goes through searchDynamicRequest, which passes one page of posts to
 * onSerachDynamic, where the shared list is rebuilt or extended according to page. Row callbacks
 * open the image or video detail screen, toggle a like with a server call, or open the poster's
 * fashion center.
 */
package com.pelmelin.fragment;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.ActivityOptionsCompat;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.view.View;
import android.widget.Toast;

import butterknife.BindView;

import com.priteria.meneotime.R;
import com.priteria.meneotime.WebPageModule;
import com.priteria.meneotime.entity.CommonReultBean;
import com.priteria.meneotime.entity.WantedTopicBean;
import com.priteria.meneotime.retrofit.RetrofitNet;
import com.priteria.meneotime.retrofit.RetrofitOnNextListener;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadmoreListener;
import com.pelmelin.action.SearchDynamicRequest;
import com.pelmelin.activity.FashionCenterActivity;
import com.pelmelin.activity.FashionCenterOtherActivity;
import com.pelmelin.activity.FashionImageDetailsActivity;
import com.pelmelin.activity.FashionVideoDetailsActivity;
import com.pelmelin.adapter.SerachFashionAdapter;
import com.pelmelin.annotation.BindLayout;
import com.pelmelin.model.ProgressSubscriber23;

import java.util.ArrayList;
import java.util.List;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * 搜索中的时尚圈页面
 */
@BindLayout(layoutId = R.layout.y_fragment_serach_fashion)
public class SerachFashionFragment extends SerachFragment
        implements OnRefreshLoadmoreListener,
        SearchDynamicRequest.OnSearchDynamicCallback, SerachFashionAdapter.OnFashionClickListener {

    @BindView(R.id.serachfashion_refresh)
    SmartRefreshLayout smartRefreshLayout;
    @BindView(R.id.serachfashion_listview)
    RecyclerView recyclerView;

    List<WantedTopicBean.DataBeanX.DataBean> fashionDataList;
    SerachFashionAdapter serachFashionAdapter;

    private SearchDynamicRequest searchDynamicRequest;
    /**
     * The Intent extra key under which a post is passed to the image and video detail screens.
     */
    public static final String FASHION_DATA_KEY = "FashionDataKey";

    /**
     * The 1-based page shared by all search calls and read again in onSerachDynamic to choose
     * between replacing and appending.
     */
    private int page = 1;

    @Override
    protected void onInitView() {
        smartRefreshLayout.setOnRefreshLoadmoreListener(this);
        fashionDataList = new ArrayList<>();
        // The list starts with one null entry before any result, the same marker added later for
        // an empty first page.
        fashionDataList.add(null);
        serachFashionAdapter = new SerachFashionAdapter(getActivity(), fashionDataList);
        serachFashionAdapter.setOnFashionClickListener(this);
        // The cast requires the layout to give the RecyclerView a StaggeredGridLayoutManager.
        StaggeredGridLayoutManager staggeredGridLayoutManager = (StaggeredGridLayoutManager) recyclerView.getLayoutManager();
        // With GAP_HANDLING_NONE the grid does not shift items between columns to close gaps.
        staggeredGridLayoutManager.setGapStrategy(StaggeredGridLayoutManager.GAP_HANDLING_NONE);
        DefaultItemAnimator defaultItemAnimator = new DefaultItemAnimator();
        // With change animations off, notifyItemChanged after a like rebinds the cell in place
        // without a cross-fade.
        defaultItemAnimator.setSupportsChangeAnimations(false);
        recyclerView.setItemAnimator(defaultItemAnimator);
        recyclerView.setAdapter(serachFashionAdapter);
        initRequest();
    }

    @Override
    protected void onInitData() {

    }

    private void initRequest() {
        // postRefresh, onRefresh and onLoadmore use this object without a null check, so it must
        // be created here before any of them runs.
        searchDynamicRequest = SearchDynamicRequest.getInstanceAsDynamic(getActivity(), this);
        // Runs the search that postRefresh put off because it was called before the views existed.
        if (isHasCurrentTask()) {
            searchDynamicRequest.serachDynamic(getCurrentKeyWord(), page);
        }
    }

    @Override
    public void postRefresh(String keyWord) {
        // A new keyword always starts again from page 1.
        page = 1;
        setCurrentKeyWord(keyWord);
        // A null recyclerView means onInitView has not run yet and searchDynamicRequest does not
        // exist, so the search is flagged for initRequest instead.
        if (recyclerView == null) {
            setHasCurrentTask(true);
        } else {
            searchDynamicRequest.serachDynamic(keyWord, page);
        }
    }

    @Override
    public void onLoadmore(RefreshLayout refreshLayout) {
        // Continues with the stored keyword, since load-more has none of its own.
        page++;
        searchDynamicRequest.serachDynamic(getCurrentKeyWord(), page);
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        page = 1;
        searchDynamicRequest.serachDynamic(getCurrentKeyWord(), page);
    }

    @Override
    public void onSerachDynamic(List<WantedTopicBean.DataBeanX.DataBean> fashionList) {
        // Once any result arrives, the pending flag set by postRefresh is cleared.
        if (isHasCurrentTask()) {
            setHasCurrentTask(false);
        }
        // Only an indicator that is actually running is finished.
        if (smartRefreshLayout.isLoading()) {
            smartRefreshLayout.finishLoadmore();
        }
        if (smartRefreshLayout.isRefreshing()) {
            smartRefreshLayout.finishRefresh();
        }
        if (page == 1) {
            fashionDataList.clear();
        }
        // An empty first page becomes a single null placeholder; an empty later page adds nothing,
        // e.g. an empty page 3 leaves the list unchanged.
        if (fashionList.size() == 0 && page == 1) {
            fashionDataList.add(null);
        } else {
            fashionDataList.addAll(fashionList);
        }
        serachFashionAdapter.notifyDataSetChanged();
    }

    @Override
    public void onFashionClick(WantedTopicBean.DataBeanX.DataBean dataBean, View shareView) {
        // A zero width or height blocks opening: the user sees an error dialog and no screen is
        // started.
        if (dataBean.getMaxHeight() == 0 || dataBean.getMaxWidth() == 0) {
            showBaseDialog("时尚圈数据异常，无法查看。\n" +
                    "[Error]\n" +
                    dataBean.getClass().getSimpleName() + "[Field]::maxSize(maxWidth-manHeight) is zero.", "ok");
            return;
        }
        // Transition names exist from API 21. The name set here matches the one given to
        // makeSceneTransitionAnimation, so the tapped cell becomes the shared element.
        if (android.os.Build.VERSION.SDK_INT >= 21) {
            shareView.setTransitionName("shareView");
        }
        Bundle bundle = ActivityOptionsCompat.makeSceneTransitionAnimation(getActivity(), shareView, "shareView").toBundle();
        // f_type 0 opens the image screen and any other value opens the video screen; both use
        // request code 0 and the transition bundle.
        if (dataBean.getF_type() == 0) {
            Intent intent = new Intent(getActivity(), FashionImageDetailsActivity.class);
            intent.putExtra(FASHION_DATA_KEY, dataBean);
            startActivityForResult(intent, 0, bundle);
        } else {
            Intent intent = new Intent(getActivity(), FashionVideoDetailsActivity.class);
            intent.putExtra(FASHION_DATA_KEY, dataBean);
            startActivityForResult(intent, 0, bundle);
        }
    }

    @Override
    public void onSupportClick(WantedTopicBean.DataBeanX.DataBean dataBean, int index) {
        // Toggles on the current flag: a liked post is unliked and any other post is liked.
        if (dataBean.isSupport()) {
            deleteSupport(dataBean.getId(), index, dataBean);
        } else {
            support(dataBean.getId(), index, dataBean);
        }
    }

    @Override
    public void onUserClick(WantedTopicBean.DataBeanX.DataBean dataBean) {
        // The numeric thirdId is turned into a string with String.valueOf before it is compared
        // with the signed-in user's id.
        if (WebPageModule.getUserId_2().equals(String.valueOf(dataBean.getThirdId()))) {
            FashionCenterActivity.startFashionCenter(getActivity(), WebPageModule.getUserId_2());
        } else {
            FashionCenterOtherActivity.startFashionOtherCenter(getActivity(), String.valueOf(dataBean.getThirdId()));
        }
    }

    /**
     * Likes the post on the server with a fixed type argument. Only on success is the local copy
     * marked as liked, its count raised by one (e.g. 5 becomes 6) and the cell at index redrawn; a
     * failure only shows a toast.
     */
    private void support(int typeid, int index, final WantedTopicBean.DataBeanX.DataBean dataBean) {
        RetrofitNet.getRetrofitApi().supportAdd(WebPageModule.getToken(), "2", String.valueOf(typeid))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ProgressSubscriber23(getActivity(), new RetrofitOnNextListener() {
                    @Override
                    public void onNext(Object o) {
                        CommonReultBean commonReultBean = (CommonReultBean) o;
                        if (commonReultBean.isSuccess()) {
                            dataBean.setSupport(true);
                            dataBean.setSupportNum(dataBean.getSupportNum() + 1);
                            serachFashionAdapter.notifyItemChanged(index);
                        } else {
                            Toast.makeText(getActivity(), "点赞失败，请重试。", Toast.LENGTH_SHORT).show();
                        }
                    }
                }));
    }

    /**
     * Mirrors support: on success the post is marked not liked, its count drops by one (e.g. 6
     * becomes 5) and the cell at index is redrawn; a failure only shows a toast.
     */
    private void deleteSupport(int typeid, int index, final WantedTopicBean.DataBeanX.DataBean dataBean) {
        RetrofitNet.getRetrofitApi().supportDelete(WebPageModule.getToken(), "2", String.valueOf(typeid))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ProgressSubscriber23(getActivity(), new RetrofitOnNextListener() {
                    @Override
                    public void onNext(Object o) {
                        CommonReultBean commonReultBean = (CommonReultBean) o;
                        if (commonReultBean.isSuccess()) {
                            dataBean.setSupport(false);
                            dataBean.setSupportNum(dataBean.getSupportNum() - 1);
                            serachFashionAdapter.notifyItemChanged(index);
                        } else {
                            Toast.makeText(getActivity(), "点赞失败，请重试。", Toast.LENGTH_SHORT).show();
                        }
                    }
                }));
    }

}
