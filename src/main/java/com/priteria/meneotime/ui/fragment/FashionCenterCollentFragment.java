/*
 * Shows the current user's collected posts in a two-column staggered grid and lets the user remove
 * a post from the collection. Loading is cursor-based: getDynamic sends the cursor and a page size
 * of 10, dynamicFavorite appends the page and saves the next cursor and hasNext, and load-more
 * advances the cursor only while hasNext is true. Pull-to-refresh clears the list and sets the
 * cursor back to "0". A remove tap queues the item in pendingDel and sends the request;
 * delCollectNum dequeues the oldest queued item and, on success, deletes it from the list.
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
import com.priteria.meneotime.mvp.moudle.dynamic.DynamicFavoritePresenter;
import com.priteria.meneotime.mvp.moudle.dynamic.FashionDeleteCollectPresenter;
import com.priteria.meneotime.ui.activity.FashionDetailActivity;
import com.priteria.meneotime.ui.adapter.FashionFindNoteAdapter;
import com.priteria.meneotime.ui.base.BaseFragment;
import com.priteria.meneotime.utils.basequickutils.BaseQuickAdapter;
import com.priteria.redbook.utils.DensityUtils;
import com.priteria.redbook.utils.ToastUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.pelmelin.utils.FashionStart;

import java.util.ArrayList;
import java.util.List;

public class FashionCenterCollentFragment extends BaseFragment implements DynamicContract.IDynamicFavoriteView, DynamicContract.delCollectNumView, BaseQuickAdapter.OnItemChildClickListener, BaseQuickAdapter.OnItemClickListener {
    /**
     * Loads the collected posts; each page comes back through dynamicFavorite.
     */
    private DynamicFavoritePresenter dynamicFocusPresenter;
    /**
     * Created in initListener, which initData runs, so it exists before any child click can
     * arrive.
     */
    private FashionDeleteCollectPresenter fashionDeleteCollectPresenter;
    @BindView(R.id.fashion_commen_refreshLayout)
    SmartRefreshLayout smartRefreshLayout;
    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;
    /**
     * Backs the adapter: pages are appended, refresh clears it, and successful removals delete
     * from it.
     */
    List<DynamicContentResultBean.DataBean> listAllBean = new ArrayList<>();
    FashionFindNoteAdapter mAdapter;
    /**
     * From the latest response; load-more requests the next page only when this is true.
     */
    private boolean hasNext;
    /**
     * Next cursor from the latest response, copied into cursor on load-more.
     */
    private String cursorNext;
    /**
     * Cursor sent with each request; "0" asks for the first page and refresh resets it to that.
     */
    String cursor = "0";
    /**
     * Page size, sent as a string.
     */
    int size = 10;
    UserInfo userInfo;

    @Override
    protected int getLayoutId() {
        return R.layout.fr_fashion_commen;
    }

    @Override
    public void initView(View view) {

    }

    @Override
    public void initData() {
        // Read before the presenter is built and before getDynamic needs the token and user id.
        userInfo = WebPageModule.getUserInfo();
        dynamicFocusPresenter = new DynamicFavoritePresenter(getActivity(), this);
        StaggeredGridLayoutManager staggeredGridLayoutManager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
        staggeredGridLayoutManager.setGapStrategy(StaggeredGridLayoutManager.GAP_HANDLING_NONE);
        // With no item animator, removals from notifyItemRemoved happen without animation.
        mRecyclerView.setItemAnimator(null);
        mRecyclerView.setLayoutManager(staggeredGridLayoutManager);
        mRecyclerView.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                StaggeredGridLayoutManager.LayoutParams layoutParams = (StaggeredGridLayoutManager.LayoutParams) view.getLayoutParams();
                int spanIndex = layoutParams.getSpanIndex();
                // Adapter positions 0 and 1 get a 16dp top margin and the rest 8dp; every card
                // gets 4dp per side, so columns sit 8dp apart.
                int recyclerViewPosition = parent.getChildAdapterPosition(view);
                if (recyclerViewPosition == 0) {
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
                } else if (recyclerViewPosition == 1) {
                    // Same spacing as position 0.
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
        // The adapter shares the listAllBean object, so changes to the list show once the adapter
        // is notified.
        mAdapter = new FashionFindNoteAdapter(listAllBean);
        mRecyclerView.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener(this);
        mAdapter.setOnItemChildClickListener(this);
        initListener();
        // First load, using cursor "0".
        getDynamic();
    }

    private void getDynamic() {
        if (userInfo != null) {
            // Sends the token, the fixed value "2", the user id, the current cursor and the size
            // as a string; without user info nothing is sent.
            dynamicFocusPresenter.dynamicFavorite(userInfo.getToken(), "2", userInfo.getId(), cursor, "" + size);
        }
    }

    private void initListener() {
        smartRefreshLayout.setRefreshHeader(new ClassicsHeader(getActivity())); //设置header
        smartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                listAllBean.clear();
                mAdapter.notifyDataSetChanged();
                // Both cursors go back to "0", so the next request starts from the first page.
                cursorNext = "0";
                cursor = "0";
                getDynamic();
                refreshlayout.finishRefresh(1000);
            }
        });
        smartRefreshLayout.setOnLoadmoreListener(new OnLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshlayout) {
                // For example, if the last reply had hasNext true and next cursor c, cursor
                // becomes c and that page is requested; when hasNext is false nothing is sent, but
                // the footer still closes after 1000 ms.
                if (hasNext) {
                    cursor = cursorNext;
                    getDynamic();
                }
                refreshlayout.finishLoadmore(1000);
            }
        });
        fashionDeleteCollectPresenter = new FashionDeleteCollectPresenter(getContext(), this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public void showFailedError(String info) {
        ToastUtils.showShort(info);
    }

    @Override
    public void dynamicFavorite(DynamicContentResultBean dynamicContentResultBean) {
        List<DynamicContentResultBean.DataBean> listBean = dynamicContentResultBean.getData();
        // Pages are appended with no duplicate check, and this class has no empty view, so an
        // empty result just leaves the grid blank.
        listAllBean.addAll(listBean);
        mAdapter.setNewData(listAllBean);
        cursorNext = dynamicContentResultBean.getNextCursor();
        hasNext = dynamicContentResultBean.isHasnext();
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // Opens the detail screen with the item's id and thirdId as extras.
        startActivity(new Intent(getActivity(), FashionDetailActivity.class).putExtra("id", listAllBean.get(position).getId()).putExtra("thirdId", listAllBean.get(position).getThirdId()));
    }

    /**
     * Items waiting on a remove-from-collection reply, in tap order. Each reply acts on the oldest
     * one at its current index.
     */
    private final List<DynamicContentResultBean.DataBean> pendingDel = new ArrayList<>();
    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        switch (view.getId()) {
            case R.id.find_ll_1:
                // Starts FashionStart with the item's id.
                FashionStart.startFashion(getActivity(), String.valueOf(listAllBean.get(position).getId()));
                break;
            case R.id.find_ll_2:
                //取消收藏
                pendingDel.add((DynamicContentResultBean.DataBean) adapter.getItem(position));
                fashionDeleteCollectPresenter.delCollectNum(userInfo.getToken(), "" + ((DynamicContentResultBean.DataBean) adapter.getItem(position)).getId());
                break;
        }
    }

    @Override
    public void delCollectNum(CommonReultBean commonReultBean) {
        // Each reply dequeues the oldest waiting item; with an empty queue delItem is null,
        // indexOf returns -1 and nothing is removed.
        DynamicContentResultBean.DataBean delItem = pendingDel.isEmpty() ? null : pendingDel.remove(0);
        if (commonReultBean.isSuccess()) {
            ToastUtils.showShort("取消成功!");
            int index = listAllBean.indexOf(delItem);
            // A removed item that a refresh has already dropped is not found, so the list is left
            // alone.
            if (index >= 0) {
                listAllBean.remove(index);
                // notifyItemRemoved lets the adapter shift the rows below up by one without
                // rebinding the whole grid.
                mAdapter.notifyItemRemoved(index);
            }
        } else {
            // On failure the item has still been dequeued, and it stays in the list.
            ToastUtils.showShort("取消失败!");
        }
    }
}
