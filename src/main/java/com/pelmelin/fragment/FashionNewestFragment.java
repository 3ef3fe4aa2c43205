/*
 * Shows a paged feed of fashion posts in a two-column staggered grid with pull-to-refresh and
 * load-more. requestData asks DynamicAllPresenter for a page, and the presenter calls back
 * getWantedTopic or showFailedError; both stop the loading indicators, then either fill
 * fashionList or roll back the page counter. On page 1, index 0 of fashionList holds a null
 * placeholder, and the adapter gets a separate topic list. Detail screens opened from
 * onFashionClick report edits back through LruCacheMenory, and onActivityResult reads them to
 * insert, replace or remove a post. Support taps call the API directly and update one row.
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
import com.priteria.meneotime.mvp.moudle.dynamic.DynamicAllPresenter;
import com.priteria.meneotime.mvp.moudle.dynamic.DynamicContract;
import com.priteria.meneotime.retrofit.RetrofitNet;
import com.priteria.meneotime.retrofit.RetrofitOnNextListener;
import com.priteria.meneotime.ui.activity.AllTopicsActivity;
import com.priteria.meneotime.ui.activity.TopicActivity;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadmoreListener;
import com.pelmelin.activity.FashionImageDetailsActivity;
import com.pelmelin.activity.FashionVideoDetailsActivity;
import com.pelmelin.activity.SerachActivity;
import com.pelmelin.adapter.FashionAdapter23;
import com.pelmelin.annotation.BindLayout;
import com.pelmelin.model.Event;
import com.pelmelin.model.FashionCenter;
import com.pelmelin.model.ProgressSubscriber23;
import com.pelmelin.model.UserLogin;
import com.pelmelin.utils.LruCacheMenory;

import java.util.ArrayList;
import java.util.List;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * 最新的流行资讯
 */
@BindLayout(layoutId = R.layout.y_fragment_fashionnewest)
public class FashionNewestFragment extends BaseFragment implements DynamicContract.IgetWantedTopicView, OnRefreshLoadmoreListener, FashionAdapter23.OnFashionClickListener {
    /**
     * Under VALUE_KEY the cache holds one of VALUE_APPEND, VALUE_CHANGE or VALUE_DELETE, which
     * tells onActivityResult how to read the object stored under VALUE_DATA: a post to insert or
     * replace, or an Integer id to delete.
     */
    public static final String VALUE_KEY = "FashionNewestFragment::ValueKey";
    public static final String VALUE_DATA = "FashionNewestFragment::Value::Data";
    public static final String VALUE_APPEND = "FashionNewestFragment::Value:Append";
    public static final String VALUE_CHANGE = "FashionNewestFragment::Value:Change";
    public static final String VALUE_DELETE = "FashionNewestFragment::Value:Delete";

    /**
     * Intent extra key under which onFashionClick passes the clicked post to the detail activity.
     */
    public static final String FASHION_DATA_KEY = "FashionDataKey";

    @BindView(R.id.fashionnewest_refreshlayout)
    SmartRefreshLayout smartRefreshLayout;
    @BindView(R.id.fashionnewest_fashionlistview)
    RecyclerView fashionListView;
    /**
     * Page number sent to the presenter; it starts at 1, is reset to 1 by refresh, is incremented
     * by load-more, and is decremented again if that request fails.
     */
    private int page = 1;
    private int totalPage = 1;
    private boolean canRequest = false;

    /**
     * Only ever compared with 0: onRefresh sets it to 0 so that getLastCtime sends 0 for the
     * reload, and every getWantedTopic callback resets it to -1 so that later pages send the last
     * post's ctime.
     */
    private long lastCtime = -1;

    DynamicAllPresenter dynamicAllPresenter;
    List<WantedTopicBean.DataBeanX.DataBean> fashionList;
    FashionAdapter23 fashionAdapter23;

    @Override
    protected void onInitView() {
        smartRefreshLayout.setOnRefreshLoadmoreListener(this);

        fashionList = new ArrayList<>();
        fashionAdapter23 = new FashionAdapter23(getContext(), fashionList);
        fashionAdapter23.setOnFashionClickListener(this);

        //StaggeredGridLayoutManager:
        //参数1：设置个数，参数2：横向或是竖向
        final StaggeredGridLayoutManager staggeredGridLayoutManager
                = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
        //可以设置间隔的策略，这样可以防止我们在滑动的时候导致布局的错位。
        staggeredGridLayoutManager.setGapStrategy(StaggeredGridLayoutManager.GAP_HANDLING_NONE);
        fashionListView.setLayoutManager(staggeredGridLayoutManager);
        fashionListView.setOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) { //滑动状态
                super.onScrollStateChanged(recyclerView, newState);
                //解决滑动order 不均匀
                staggeredGridLayoutManager.invalidateSpanAssignments();
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
            }
        });
        // Turning off change animations stops the notifyItemChanged calls from support toggles and
        // edits from cross-fading the row.
        DefaultItemAnimator defaultItemAnimator = new DefaultItemAnimator();
        //禁止change动画
        defaultItemAnimator.setSupportsChangeAnimations(false);
        fashionListView.setItemAnimator(defaultItemAnimator);
        fashionListView.setAdapter(fashionAdapter23);

        dynamicAllPresenter = new DynamicAllPresenter(getActivity(), this);
        // scrollOffset adds up dy from every scroll event, so it tracks the distance from the top.
        // Past 52dp the show event is sent on each scroll, and within 52dp the hide event is sent.
        fashionListView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            int scrollOffset = 0;

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {

            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                scrollOffset += dy;
                if (scrollOffset > dip2px(52)) {
                    Event.FashionSerach.sendShow();
                } else {
                    Event.FashionSerach.sendHide();
                }
            }
        });
    }

    @Override
    protected void onInitData() {
        requestData();
    }

    /**
     * Only the first page shows the progress dialog here. The cursor comes from getLastCtime, and
     * "3" is passed to the presenter unchanged.
     */
    private void requestData() {
        if (page == 1) {
            showProgressDialog();
        }
        canRequest = true;
        dynamicAllPresenter.getWantedTopic(WebPageModule.getToken(), "3", page, getLastCtime());
    }

    /**
     * Returns 0 when the list is empty, when a refresh has just set lastCtime to 0, or when the
     * last entry is the null placeholder; otherwise it returns the ctime of the last loaded post.
     * For example, after posts ending in ctime 1500, load-more sends 1500, but pull-to-refresh
     * sends 0 even though the old list is still present.
     */
    private long getLastCtime() {
        if (fashionList.size() == 0 || lastCtime == 0 || fashionList.get(fashionList.size() - 1) == null) {
            return 0;
        }
        return fashionList.get(fashionList.size() - 1).getCtime();
    }

    /**
     * Index 0 of the result data holds the topics, which are used only on page 1; index 1 holds
     * the posts to append.
     */
    @Override
    public void getWantedTopic(WantedTopicBean wantedTopicBean) {
        lastCtime = -1;
        finishLoading();
        if (wantedTopicBean == null) {
            return;
        }
        // Page 1 drops the old rows and puts a null at index 0 so the adapter has a slot ahead of
        // the posts. Other code skips nulls, and the append path inserts at index 1 for the same
        // reason.
        if (page == 1) {
            fashionAdapter23.clearTopic();
            this.fashionList.clear();
        }
        if (page == 1) {
            fashionList.add(null);
            fashionAdapter23.setTopicList(wantedTopicBean.getData().getData().get(0));
        }
        fashionList.addAll(wantedTopicBean.getData().getData().get(1));
        // The inserted range starts at the old size. With 11 entries (the placeholder plus 10
        // posts) and 10 new posts, the size becomes 21 and the range starts at 11.
        int insertSize = wantedTopicBean.getData().getData().get(1).size();
        if (page == 1) {
            fashionAdapter23.notifyDataSetChanged();
        } else {
            fashionAdapter23.notifyItemRangeInserted(fashionList.size() - insertSize, insertSize);
        }
        canRequest = false;
    }

    /** Closes the progress dialog and whichever of the refresh and load-more indicators runs. */
    private void finishLoading() {
        if (isProgressDialogShow()) {
            closeProgressDialog();
        }
        if (smartRefreshLayout.isRefreshing()) {
            smartRefreshLayout.finishRefresh();
        }
        if (smartRefreshLayout.isLoading()) {
            smartRefreshLayout.finishLoadmore();
        }
    }

    /**
     * Undoes the increment made by onLoadmore so that the next load-more asks for the same page
     * again; page 1 is never lowered.
     */
    @Override
    public void showFailedError(String errorInfo) {
        finishLoading();
        if (page > 1) {
            page--;
        }
        canRequest = false;

    }


    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        page = 1;
        lastCtime = 0;
        requestData();
    }

    /**
     * The dialog is shown here too because requestData shows it only for page 1.
     */
    @Override
    public void onLoadmore(RefreshLayout refreshLayout) {
        page++;
        requestData();
        showProgressDialog();
    }


    /**
     * Detail screens leave their outcome in LruCacheMenory rather than in the result intent, so
     * requestCode, resultCode and data are ignored and the cached key decides what changes.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        String key = (String) LruCacheMenory.pop(VALUE_KEY);
        if (VALUE_APPEND.equals(key)) {
            Object object = LruCacheMenory.pop(VALUE_DATA);
            if (object instanceof WantedTopicBean.DataBeanX.DataBean) {
                WantedTopicBean.DataBeanX.DataBean dataBean = (WantedTopicBean.DataBeanX.DataBean) object;
                // Skips the insert when index 1 already holds a post with the same id, so a
                // repeated result does not add the post twice. Otherwise the post goes right after
                // the placeholder, stamped with the current user's icon, id and name.
                if (fashionList.size() < 2 || fashionList.get(1).getId() != dataBean.getId()) {
                    dataBean.setThirdIcon(WebPageModule.getUserInfo().getIcon());
                    dataBean.setThirdId(Integer.valueOf(WebPageModule.getUserId_2()));
                    dataBean.setThirdName(WebPageModule.getUserInfo().getName());

                    fashionList.add(1, dataBean);
                    fashionAdapter23.notifyDataSetChanged();
                }
            }
        } else if (VALUE_CHANGE.equals(key)) {
            WantedTopicBean.DataBeanX.DataBean dataBean = (WantedTopicBean.DataBeanX.DataBean) LruCacheMenory.pop(VALUE_DATA);
            // Only the first post with a matching id is replaced; if none matches, nothing
            // changes.
            for (int i = 0; i < fashionList.size(); i++) {
                if (fashionList.get(i) != null && dataBean.getId() == fashionList.get(i).getId()) {
                    fashionList.set(i, dataBean);
                    fashionAdapter23.notifyItemChanged(i);
                    break;
                }
            }
        } else if (VALUE_DELETE.equals(key)) {
            // The deleted id is unboxed for the comparison with each post's id; a null entry means
            // there is nothing to delete.
            Integer deletedId = (Integer) LruCacheMenory.pop(VALUE_DATA);
            if (deletedId == null) {
                return;
            }
            for (int i = 0; i < fashionList.size(); i++) {
                if (fashionList.get(i) != null && deletedId == fashionList.get(i).getId()) {
                    fashionList.remove(i);
                    fashionAdapter23.notifyDataSetChanged();
                    break;
                }
            }
        }

    }

    @Override
    public void onFashionClick(WantedTopicBean.DataBeanX.DataBean fashionData, View shardView) {
        // setTransitionName exists only from Lollipop on. The same "shareView" name is passed to
        // makeSceneTransitionAnimation so that the clicked view animates into the detail screen.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            shardView.setTransitionName("shareView");
        }
        Bundle options =
                ActivityOptionsCompat.makeSceneTransitionAnimation(
                        getActivity(), shardView, "shareView").toBundle();
        // f_type 0 opens the image detail screen and any other value opens the video screen. Both
        // start for a result, so onActivityResult runs when they close.
        if (fashionData.getF_type() == 0) {
            Intent intent = new Intent(getActivity(), FashionImageDetailsActivity.class);
            intent.putExtra(FashionNewestFragment.FASHION_DATA_KEY, fashionData);
            startActivityForResult(intent, 0, options);
        } else {
            Intent intent = new Intent(getActivity(), FashionVideoDetailsActivity.class);
            intent.putExtra(FashionNewestFragment.FASHION_DATA_KEY, fashionData);
            startActivityForResult(intent, 0, options);
        }
    }

    @Override
    public void onTopicClick(WantedTopicBean.DataBeanX.DataBean topicData) {
        if (topicData == null) {
            Intent subjectHomeIntent = new Intent(getActivity(), AllTopicsActivity.class);
            startActivity(subjectHomeIntent);
        } else {
            if (topicData.getTopicName() != null && topicData.getTopicName().length() != 0) {
                Intent topicIntent = new Intent(getActivity(), TopicActivity.class);
                topicIntent.putExtra("tid", String.valueOf(topicData.getTid()));
                startActivity(topicIntent);
            }
        }
    }

    /**
     * An already supported post is unsupported and an unsupported one is supported; position is
     * the row redrawn when the call succeeds.
     */
    @Override
    public void onSupportClick(WantedTopicBean.DataBeanX.DataBean fashionData, int position) {
        if (fashionData.isSupport()) {
            deleteSupport(fashionData.getId(), position, fashionData);
        } else {
            support(fashionData.getId(), position, fashionData);
        }
    }

    @Override
    public void onUserClick(WantedTopicBean.DataBeanX.DataBean fashionData) {
        FashionCenter.startFashionCenterActivity(getActivity(), String.valueOf(fashionData.getThirdId()));
    }

    @Override
    public void onSerachClick() {
        startActivity(new Intent(getActivity(), SerachActivity.class));
    }

    /**
     * Sends the support request on the io scheduler and handles the reply on the main thread. On
     * success the post is marked supported, its count goes up by 1, and only that row is redrawn.
     * On failure a logged-in user gets a retry toast and anyone else gets a not-logged-in toast.
     */
    private void support(int typeid, int index, WantedTopicBean.DataBeanX.DataBean fashionData) {
        RetrofitNet.getRetrofitApi().supportAdd(WebPageModule.getToken(), "2", String.valueOf(typeid))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ProgressSubscriber23(this.getActivity(), new RetrofitOnNextListener() {
                    @Override
                    public void onNext(Object o) {
                        CommonReultBean commonReultBean = (CommonReultBean) o;
                        if (commonReultBean.isSuccess()) {
                            fashionData.setSupport(true);
                            fashionData.setSupportNum(fashionData.getSupportNum() + 1);

                            fashionAdapter23.notifyItemChanged(index);
                        } else {
                            if (UserLogin.isLogin()) {
                                Toast.makeText(FashionNewestFragment.this.getActivity(), "点赞失败，请重试。", Toast.LENGTH_SHORT).show();
                            } else {
                                showToast("您未登录。");
                            }
                        }
                    }
                }));
    }

    /**
     * Mirrors support: on success the post is marked unsupported and its count goes down by 1.
     */
    private void deleteSupport(int typeid, int index, WantedTopicBean.DataBeanX.DataBean fashionData) {
        RetrofitNet.getRetrofitApi().supportDelete(WebPageModule.getToken(), "2", String.valueOf(typeid))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ProgressSubscriber23(this.getActivity(), new RetrofitOnNextListener() {
                    @Override
                    public void onNext(Object o) {
                        CommonReultBean commonReultBean = (CommonReultBean) o;
                        if (commonReultBean.isSuccess()) {
                            fashionData.setSupport(false);
                            fashionData.setSupportNum(fashionData.getSupportNum() - 1);

                            fashionAdapter23.notifyItemChanged(index);
                        } else {
                            if (UserLogin.isLogin()) {
                                Toast.makeText(FashionNewestFragment.this.getActivity(), "点赞失败，请重试。", Toast.LENGTH_SHORT).show();
                            } else {
                                showToast("您未登录。");
                            }
                        }
                    }
                }));
    }
}
