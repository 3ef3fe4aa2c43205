/*
 * Shows a two-column staggered grid of posts from followed accounts, lets the user like or unlike
 * each one, and opens a post's detail screen or its author's page. initData wires the presenters,
 * the grid, the spacing, the adapter and the refresh listeners, then makes the first request and
 * registers for EventBus refresh events. Each page of results arrives in getFocusDynamic, which
 * appends to listAllBean; the adapter shares that list, so click positions index straight into it.
 * A like or unlike reply first sets positionSupport and supportNum, then calls getSurportLike or
 * getSurportDelete, which read those two fields to update the row.
 */
package com.priteria.meneotime.ui.fragment;

import android.content.Intent;
import android.graphics.Rect;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;

import com.priteria.baseim.model.UserInfo;
import com.priteria.meneotime.R;
import com.priteria.meneotime.WebPageModule;
import com.priteria.meneotime.entity.CommonReultBean;
import com.priteria.meneotime.entity.DynamicContentResultBean;
import com.priteria.meneotime.mvp.moudle.dynamic.DynamicContract;
import com.priteria.meneotime.mvp.moudle.dynamic.DynamicFocusPresenter;
import com.priteria.meneotime.mvp.moudle.surportlike.SurportAddPresenter;
import com.priteria.meneotime.mvp.moudle.surportlike.SurportDeletePresenter;
import com.priteria.meneotime.mvp.moudle.surportlike.SurportLikeContract;
import com.priteria.meneotime.retrofit.ProgressSubscriber;
import com.priteria.meneotime.retrofit.RetrofitNet;
import com.priteria.meneotime.retrofit.RetrofitOnNextListener;
import com.priteria.meneotime.ui.adapter.FashionFindAdapter;
import com.priteria.meneotime.ui.base.BaseFragment;
import com.priteria.meneotime.utils.basequickutils.BaseQuickAdapter;
import com.priteria.redbook.beans.RefreshEvent;
import com.priteria.redbook.utils.DensityUtils;
import com.priteria.redbook.utils.ToastUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.pelmelin.activity.FashionCenterActivity;
import com.pelmelin.activity.FashionCenterOtherActivity;
import com.pelmelin.activity.FashionImageDetailsActivity;
import com.pelmelin.activity.FashionVideoDetailsActivity;
import com.pelmelin.model.FashionDynamicResponse;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * 我的关注
 */
public class FashionAttentionFragment extends BaseFragment implements DynamicContract.IFocusDynamicView,
        SurportLikeContract.ISurportDeleteView, SurportLikeContract.ISurportLikeView,
        BaseQuickAdapter.OnItemChildClickListener, BaseQuickAdapter.OnItemClickListener {
    /**
     * Shown instead of the refresh layout whenever the list is still empty after a response
     * arrives.
     */
    @BindView(R.id.fashion_commen_empty)
    View emptyView;
    /**
     * Built in initData with this fragment as its view, so each page of results comes back through
     * getFocusDynamic.
     */
    private DynamicFocusPresenter dynamicFocusPresenter;
    @BindView(R.id.fashion_commen_refreshLayout)
    SmartRefreshLayout smartRefreshLayout;
    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;
    /**
     * The single list behind the adapter: pages are appended to it, refresh clears it, and adapter
     * positions index into it.
     */
    List<DynamicContentResultBean.DataBean> listAllBean = new ArrayList<>();
    FashionFindAdapter mAdapter;
    private boolean hasNext;
    private String cursorNext;
    String cursor = "0";
    int size = 10;
    /**
     * Page number sent by getDynamic, starting at 1; pull-to-refresh and the refresh event reset
     * it to 1, and load-more raises it by one.
     */
    private int page = 1;
    /**
     * Read once in initData; while it is null, getDynamic sends nothing and the list stays empty.
     */
    UserInfo userInfo;
    SurportAddPresenter surportAddPresenter;
    SurportDeletePresenter surportDeletePresenter;
    /**
     * Index of the row a like or unlike reply applies to, set by the per-tap callback just before
     * it calls getSurportLike or getSurportDelete.
     */
    private int positionSupport;
    /**
     * Snapshot of that row's like count, taken in the same callback; the handlers add or subtract
     * one from it and write it back to the row.
     */
    private int supportNum;

    @Override
    protected int getLayoutId() {
        return R.layout.fr_fashion_commen;
    }

    @Override
    public void initView(View view) {

    }

    @Override
    public void initData() {
        // All three presenters report back to this fragment, and userInfo is read before the first
        // getDynamic call.
        dynamicFocusPresenter = new DynamicFocusPresenter(getActivity(), this);
        surportDeletePresenter = new SurportDeletePresenter(getActivity(), this);
        surportAddPresenter = new SurportAddPresenter(getActivity(), this);
        userInfo = WebPageModule.getUserInfo();
        // Two vertical columns.
        StaggeredGridLayoutManager staggeredGridLayoutManager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
        // GAP_HANDLING_NONE stops the layout manager from moving items between columns on its own
        // to close gaps.
        staggeredGridLayoutManager.setGapStrategy(StaggeredGridLayoutManager.GAP_HANDLING_NONE);
        mRecyclerView.setLayoutManager(staggeredGridLayoutManager);
        // With no item animator, notifyItemChanged after a like redraws the card in place rather
        // than cross-fading it.
        mRecyclerView.setItemAnimator(null);
        mRecyclerView.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                // The cast holds because the grid uses a StaggeredGridLayoutManager.
                StaggeredGridLayoutManager.LayoutParams layoutParams = (StaggeredGridLayoutManager.LayoutParams) view.getLayoutParams();
                int spanIndex = layoutParams.getSpanIndex();
                // Adapter positions 0 and 1, the first card in each column, get a 16dp top margin
                // and all later cards get 8dp.
                int recyclerViewPosition = parent.getChildAdapterPosition(view);
                if (recyclerViewPosition == 0) {
                    outRect.top = DensityUtils.dp2px(view.getContext(), 16);
                    //底部间距
                    outRect.bottom = DensityUtils.dp2px(view.getContext(), 8);
                    // Both columns get 4dp on each side, so adjacent cards sit 8dp apart and the
                    // outer edges get 4dp.
                    if (spanIndex == 0) {
                        //左侧间距
                        outRect.left = DensityUtils.dp2px(view.getContext(), 4);
                        //右侧间距
                        outRect.right = DensityUtils.dp2px(view.getContext(), 4);
                    } else {
                        //左侧间距
                        outRect.left = DensityUtils.dp2px(view.getContext(), 4);
                        //右侧间距
                        outRect.right = DensityUtils.dp2px(view.getContext(), 4);
                    }
                } else if (recyclerViewPosition == 1) {
                    // Same spacing as position 0, so both top cards line up at 16dp.
                    outRect.top = DensityUtils.dp2px(view.getContext(), 16);
                    //底部间距
                    outRect.bottom = DensityUtils.dp2px(view.getContext(), 8);
                    if (spanIndex == 0) {
                        //左侧间距
                        outRect.left = DensityUtils.dp2px(view.getContext(), 4);
                        //右侧间距
                        outRect.right = DensityUtils.dp2px(view.getContext(), 4);
                    } else {
                        //左侧间距
                        outRect.left = DensityUtils.dp2px(view.getContext(), 4);
                        //右侧间距
                        outRect.right = DensityUtils.dp2px(view.getContext(), 4);
                    }
                } else {
                    //顶部间距
                    outRect.top = DensityUtils.dp2px(view.getContext(), 8);
                    //底部间距
                    outRect.bottom = DensityUtils.dp2px(view.getContext(), 8);
                    // An 8dp bottom plus the next card's 8dp top gives 16dp between stacked cards,
                    // the same gap as above the first row.
                    if (spanIndex == 0) {
                        //左侧间距
                        outRect.left = DensityUtils.dp2px(view.getContext(), 4);
                        //右侧间距
                        outRect.right = DensityUtils.dp2px(view.getContext(), 4);
                    } else {
                        //左侧间距
                        outRect.left = DensityUtils.dp2px(view.getContext(), 4);
                        //右侧间距
                        outRect.right = DensityUtils.dp2px(view.getContext(), 4);
                    }
                }
            }
        });
        mRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // Runs on every scroll, so the layout manager recomputes which column each item
                // belongs to, and getItemOffsets reads the new span index.
                staggeredGridLayoutManager.invalidateSpanAssignments(); //更新item间距
            }
        });
        // The adapter holds the same list object as listAllBean, so clearing or appending here
        // changes what it shows.
        mAdapter = new FashionFindAdapter(listAllBean);
        mRecyclerView.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener(this);
        mAdapter.setOnItemChildClickListener(this);
        // Listeners are attached before the first request.
        initListener();
        getDynamic();
        // EventBus throws if the same subscriber is registered twice, so registration only happens
        // when it is not already in place.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the registration in initData, so no refresh event reaches the fragment after
        // it is destroyed.
        EventBus.getDefault().unregister(this);
    }

    private void getDynamic() {
        // Without user info no request is made, and no error is shown.
        if (userInfo != null) {
            dynamicFocusPresenter.getFocusDynamic(userInfo.getToken(), page);
        }
    }

    /**
     * Delivered on the main thread. It clears the list and reloads from the first page;
     * the cursor fields are reset but this request is driven by page.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refresh(RefreshEvent refreshEvent) {
        listAllBean.clear();
        // The adapter is told right after the clear, so it does not keep stale rows while the new
        // page is loading.
        mAdapter.notifyDataSetChanged();
        cursorNext = "0";
        cursor = "0";
        page = 1;
        getDynamic();
    }

    private void initListener() {
        smartRefreshLayout.setRefreshHeader(new ClassicsHeader(getActivity())); //设置header
        smartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                listAllBean.clear();
                mAdapter.notifyDataSetChanged();
                // Pull-to-refresh clears the list and requests page 1.
                page = 1;
                getDynamic();
                // Closes the refresh header after 1000 ms, however long the request actually
                // takes.
                refreshlayout.finishRefresh(1000);
            }
        });

        smartRefreshLayout.setOnLoadmoreListener(new OnLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshlayout) {
                // Each load-more gesture moves to the next page, and getFocusDynamic appends the
                // result; the footer closes after 1000 ms.
                page++;
                getDynamic();
                refreshlayout.finishLoadmore(1000);
            }
        });
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflation is left entirely to BaseFragment.
        return super.onCreateView(inflater, container, savedInstanceState);
    }


    @Override
    public void showFailedError(String info) {
        // Presenter errors are only shown as a short toast.
        ToastUtils.showShort(info);
    }

    @Override
    public void getFocusDynamic(DynamicContentResultBean dynamicContentResultBean) {
        // The loop dereferences the data list, so a response with a null list throws.
        List<DynamicContentResultBean.DataBean> listBean = dynamicContentResultBean.getData();
        for (DynamicContentResultBean.DataBean dataBean : listBean) {
            // Every item of the page gets the fixed values 3 and 0 before it reaches the adapter.
            dataBean.setState(3);
            dataBean.setStatus(0);
        }
        listAllBean.addAll(listBean);
        // The adapter is handed the accumulated list, so it shows every page loaded so far.
        mAdapter.setNewData(listAllBean);
        cursorNext = dynamicContentResultBean.getNextCursor();
        hasNext = dynamicContentResultBean.isHasnext();
        // Checked after appending; while the list is empty the refresh layout is hidden, so
        // pull-to-refresh is unavailable until a later load fills it.
        if (listAllBean.size() == 0) {
            emptyView.setVisibility(View.VISIBLE);
            smartRefreshLayout.setVisibility(View.GONE);
        } else {
            emptyView.setVisibility(View.GONE);
            smartRefreshLayout.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int position) {
        // A tap fetches the full post by id before opening anything: the request runs on the io
        // scheduler and the result is handled on the main thread.
        RetrofitNet.getRetrofitApi().getDynamicById(WebPageModule.getToken(),
                String.valueOf(listAllBean.get(position).getId()))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ProgressSubscriber(getActivity(), new RetrofitOnNextListener() {
                    @Override
                    public void onNext(Object o) {
                        FashionDynamicResponse dynamicResponse = (FashionDynamicResponse) o;
                        // f_type 0 opens the image detail screen and any other value opens the
                        // video one; both get the fetched data under "FashionDataKey".
                        if (dynamicResponse.getData().getF_type() == 0) {
                            Intent intent = new Intent(getActivity(), FashionImageDetailsActivity.class);
                            intent.putExtra("FashionDataKey", dynamicResponse.getData());
                            startActivity(intent);
                        } else {
                            Intent intent = new Intent(getActivity(), FashionVideoDetailsActivity.class);
                            intent.putExtra("FashionDataKey", dynamicResponse.getData());
                            startActivity(intent);
                        }
                    }
                }));
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        // Child clicks are dispatched by view id: find_ll_1 opens the author's page and find_ll_2
        // toggles the like.
        switch (view.getId()) {
            case R.id.find_ll_1:
                // If the item's author (thirdId) is the current user, the user's own center opens;
                // otherwise the other-user center opens. Both are keyed by thirdId.
                // Integer.valueOf throws if getUserId_2 is not numeric.
                if (listAllBean.get(position).getThirdId() == Integer.valueOf(WebPageModule.getUserId_2())) {
                    FashionCenterActivity.startFashionCenter(getActivity(), String.valueOf(listAllBean.get(position).getThirdId()));
                } else {
                    FashionCenterOtherActivity.startFashionOtherCenter(getActivity(), String.valueOf(listAllBean.get(position).getThirdId()));
                }
                break;
            case R.id.find_ll_2:
                // Each request keeps the tapped row's item. Its answer sets the row and the count
                // snapshot from that item where it is then listed (no row once a refresh has
                // dropped it; a failure is still told), and the count is adjusted from the snapshot.
                final DynamicContentResultBean.DataBean item = listAllBean.get(position);
                // The row's current like state decides whether an unlike or a like request is
                // sent.
                if (listAllBean.get(position).isSupport()) {
                    //取消点赞
                    new SurportDeletePresenter(getActivity(), new SurportLikeContract.ISurportDeleteView() {
                        @Override
                        public void getSurportDelete(CommonReultBean commonReultBean) {
                            positionSupport = listAllBean.indexOf(item);
                            supportNum = item.getSupportNum();
                            // A success for a row that is no longer listed is ignored, while a
                            // failure still reaches the handler for its toast.
                            if (positionSupport >= 0 || !commonReultBean.isSuccess()) FashionAttentionFragment.this.getSurportDelete(commonReultBean);
                        }

                        // Error text from this per-tap presenter is discarded, so no toast is
                        // shown.
                        @Override
                        public void showFailedError(String info) {
                        }
                    }).getSurportDelete(userInfo.getToken(), "2", "" + listAllBean.get(position).getId());
                } else {
                    //点赞
                    new SurportAddPresenter(getActivity(), new SurportLikeContract.ISurportLikeView() {
                        @Override
                        public void getSurportLike(CommonReultBean commonReultBean) {
                            positionSupport = listAllBean.indexOf(item);
                            supportNum = item.getSupportNum();
                            // Same rule as for unlike: apply a success only if the row is still
                            // listed, and always pass a failure on.
                            if (positionSupport >= 0 || !commonReultBean.isSuccess()) FashionAttentionFragment.this.getSurportLike(commonReultBean);
                        }

                        @Override
                        public void showFailedError(String info) {
                        }
                    }).getSurportLike(userInfo.getToken(), "2", "" + listAllBean.get(position).getId());
                }
                break;
        }
    }


    @Override
    public void getSurportLike(CommonReultBean commonReultBean) {
        // Depends on positionSupport and supportNum having just been set by the tap callback.
        if (commonReultBean.isSuccess()) {
            // For example, a snapshot of 5 becomes 6 and is written to the row, which is marked
            // liked and redrawn.
            supportNum++;
            listAllBean.get(positionSupport).setSupportNum(supportNum);
            listAllBean.get(positionSupport).setSupport(true);
            mAdapter.notifyItemChanged(positionSupport);
        } else {
            // On failure the row keeps its count and like state.
            com.priteria.meneotime.utils.ToastUtils.shortToast(getActivity(), "点赞失败!");
        }
    }

    @Override
    public void getSurportDelete(CommonReultBean commonReultBean) {
        if (commonReultBean.isSuccess()) {
            // For example, a snapshot of 6 becomes 5, and the row is marked not liked and redrawn.
            supportNum--;
            listAllBean.get(positionSupport).setSupportNum(supportNum);
            listAllBean.get(positionSupport).setSupport(false);
            mAdapter.notifyItemChanged(positionSupport);
        } else {
            // On failure the row keeps its count and like state.
            com.priteria.meneotime.utils.ToastUtils.shortToast(getActivity(), "取消失败!");
        }
    }
}
