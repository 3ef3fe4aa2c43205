/*
 * Shows a paged, two-column staggered grid of fashion posts for the user passed in the arguments,
 * with pull-to-refresh, load-more and like toggling. initData reads the user, asks
 * DynamicThirdPresenter for page 1, and sets up the grid, spacing, adapter and refresh listeners.
 * getThirdDynamic appends each arriving page to listAllBean, the list the adapter displays. The
 * refresh and load-more listeners share cursor, hasNext and loadingMore with the response and
 * failure callbacks, so a failed load-more can step the page back. Each like tap sends its own
 * request, and the answer goes through supportPosition into getSurportLike or getSurportDelete,
 * which patch one row.
 */
package com.priteria.meneotime.ui.fragment;

import android.graphics.Rect;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import butterknife.BindView;

import com.priteria.baseim.model.UserInfo;
import com.priteria.meneotime.R;
import com.priteria.meneotime.entity.CommonReultBean;
import com.priteria.meneotime.entity.DynamicContentResultBean;
import com.priteria.meneotime.mvp.moudle.dynamic.DynamicContract;
import com.priteria.meneotime.mvp.moudle.dynamic.DynamicThirdPresenter;
import com.priteria.meneotime.mvp.moudle.surportlike.SurportAddPresenter;
import com.priteria.meneotime.mvp.moudle.surportlike.SurportDeletePresenter;
import com.priteria.meneotime.mvp.moudle.surportlike.SurportLikeContract;
import com.priteria.meneotime.ui.adapter.FashionFindNoteAdapter;
import com.priteria.meneotime.ui.base.BaseFragment;
import com.priteria.meneotime.utils.ToastUtils;
import com.priteria.meneotime.utils.basequickutils.BaseQuickAdapter;
import com.priteria.redbook.utils.DensityUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.pelmelin.utils.FashionStart;

import java.util.ArrayList;
import java.util.List;

/**
 * Serves as the view for the list presenter and the like presenters, and as the adapter's listener
 * for taps on whole items and on child views.
 */
public class FashionCenterFragment extends BaseFragment implements BaseQuickAdapter.OnItemClickListener, DynamicContract.IThirdDynamicView, SurportLikeContract.ISurportLikeView, SurportLikeContract.ISurportDeleteView, BaseQuickAdapter.OnItemChildClickListener {

    @BindView(R.id.fashion_center_recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.fashion_center_refreshLayout)
    SmartRefreshLayout smartRefreshLayout;
    FashionFindNoteAdapter mAdapter;   //adapter
    UserInfo userInfo = new UserInfo();   // 本地数据
    private DynamicThirdPresenter dynamicThirdPresenter;  //获取所有时尚网络请求类
    /**
     * Page number sent with each list request, starting at 1. For example, after pages 1 and 2
     * have arrived, load-more raises it to 3, and a failure of that request puts it back to 2.
     */
    private int cursor = 1;
    private String size = "10";
    private String type = "0";
    /**
     * Copied from the last page's response. Load-more sends a request only while it is true;
     * otherwise it shows a toast.
     */
    private boolean hasNext;
    SurportAddPresenter surportAddPresenter;
    SurportDeletePresenter surportDeletePresenter;
    List<DynamicContentResultBean.DataBean> listAllBean = new ArrayList<>();
    /**
     * Position of the item a like or unlike answer belongs to, set by that request's own view just
     * before it hands the answer on. Both like callbacks update the item at this position.
     */
    private int supportPosition = 0; //  赞 index
    /**
     * True while a load-more request is waiting for its response.
     */
    private boolean loadingMore;


    @Override
    protected int getLayoutId() {
        return R.layout.fr_fashion_center;
    }

    @Override
    public void initView(View view) {
    }

    @Override
    public void initData() {
        //初始化
        surportAddPresenter = new SurportAddPresenter(getActivity(), this);
        surportDeletePresenter = new SurportDeletePresenter(getActivity(), this);

        //获取本地登录信息
        userInfo = (UserInfo) getArguments().getSerializable("userInfo");
        dynamicThirdPresenter = new DynamicThirdPresenter(getActivity(), this);
        // The user and its id travel in every request, so page 1 is asked for only when the
        // arguments Bundle carried a "userInfo" entry. Without one, the grid stays empty.
        if (userInfo != null) {
            getList();
        }

        //设置瀑布排布
        StaggeredGridLayoutManager manager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
        // GAP_HANDLING_NONE keeps each item in the span it was first laid out in, instead of
        // moving items between the two columns to close gaps.
        manager.setGapStrategy(StaggeredGridLayoutManager.GAP_HANDLING_NONE);
        recyclerView.setLayoutManager(manager);
        //禁用点击闪烁
        recyclerView.setItemAnimator(null);
        recyclerView.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                //这里是调整间距
                StaggeredGridLayoutManager.LayoutParams lp = (StaggeredGridLayoutManager.LayoutParams) view.getLayoutParams();
                //得到item在一行的位置（比如第一个还是第二个）
                int spanIndex = lp.getSpanIndex();
                //得到position在第几个
                int adapterPosition = parent.getChildAdapterPosition(view);
                // The first two items get a 16dp top margin and all later items get 8dp. Every
                // item gets an 8dp bottom margin and 4dp left and right in either span, so
                // neighbouring columns sit 8dp apart (4 + 4).
                if (adapterPosition == 0) {
                    //第一个需要设置Top
                    outRect.top = DensityUtils.dp2px(view.getContext(), 16);
                    outRect.bottom = DensityUtils.dp2px(view.getContext(), 8);
                    if (spanIndex == 0) {
                        //如果第一个是第一列那么设置他的左边，右边
                        outRect.left = DensityUtils.dp2px(view.getContext(), 4);
                        outRect.right = DensityUtils.dp2px(view.getContext(), 4);
                    } else {
                        //如果第一个不是第一列
                        outRect.left = DensityUtils.dp2px(view.getContext(), 4);
                        outRect.right = DensityUtils.dp2px(view.getContext(), 4);
                    }
                } else if (adapterPosition == 1) {
                    //第二个需要设置顶部

                    outRect.top = DensityUtils.dp2px(view.getContext(), 16);
                    outRect.bottom = DensityUtils.dp2px(view.getContext(), 8);
                    if (spanIndex == 0) {
                        outRect.left = DensityUtils.dp2px(view.getContext(), 4);
                        outRect.right = DensityUtils.dp2px(view.getContext(), 4);
                    } else {
                        outRect.left = DensityUtils.dp2px(view.getContext(), 4);
                        outRect.right = DensityUtils.dp2px(view.getContext(), 4);
                    }
                } else {
                    outRect.top = DensityUtils.dp2px(view.getContext(), 8);
                    outRect.bottom = DensityUtils.dp2px(view.getContext(), 8);
                    if (spanIndex == 0) {
                        outRect.left = DensityUtils.dp2px(view.getContext(), 4);
                        outRect.right = DensityUtils.dp2px(view.getContext(), 4);
                    } else {
                        outRect.left = DensityUtils.dp2px(view.getContext(), 4);
                        outRect.right = DensityUtils.dp2px(view.getContext(), 4);
                    }
                }
            }
        });
        // The adapter is given listAllBean, the same list the callbacks later clear, append to and
        // pass to setNewData.
        mAdapter = new FashionFindNoteAdapter(listAllBean);
        recyclerView.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener(this);
        mAdapter.setOnItemChildClickListener(this);
        initListener();
    }

    //获取第三方列表
    private void getList() {
        // Sends cursor as a decimal string together with the user's token and id. The result comes
        // back to this fragment, which was registered as the presenter's view in initData.
        dynamicThirdPresenter.getThirdDynamic(userInfo.getToken(), type, userInfo.getId(), size, String.valueOf(cursor));
    }

    /**
     * 刷新监听
     */
    private void initListener() {
        smartRefreshLayout.setRefreshHeader(new ClassicsHeader(getActivity()));
        // 监听
        smartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                //刷新操作
                //刷新布局内容清空
                listAllBean.clear();
                // The grid is emptied at once, before page 1 returns. loadingMore is cleared so
                // that a failure of the new request cannot step the reset cursor from 1 down to 0.
                mAdapter.notifyDataSetChanged();
                loadingMore = false;
                cursor = 1;
                getList();
                // This runs right after the request is sent, so the header closes after a fixed
                // 1000 ms whether or not the page has arrived.
                refreshlayout.finishRefresh(1000);
            }
        });
        smartRefreshLayout.setOnLoadmoreListener(new OnLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshlayout) {
                //加载操作
                if (hasNext) {
                    // The flag is set before the request so that showFailedError knows this cursor
                    // increment has to be undone.
                    loadingMore = true;
                    cursor++;
                    getList();
                    refreshlayout.finishLoadmore(1000);
                } else {
                    ToastUtils.shortToast(getActivity(), "没有更多页了！");
                    refreshlayout.finishLoadmore();

                }
            }
        });

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return super.onCreateView(inflater, container, savedInstanceState);
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public void showFailedError(String errorInfo) {
        // Only a failed load-more changes state. The cursor returns to the last page that arrived,
        // so the next load-more asks for the same page again. Errors on the first load or on a
        // refresh leave cursor at 1.
        if (loadingMore) {
            loadingMore = false;
            cursor--;
        }
    }

    @Override
    public void getThirdDynamic(DynamicContentResultBean dynamicContentResultBean) {
        List<DynamicContentResultBean.DataBean> list = dynamicContentResultBean.getData();
        loadingMore = false;
        // Each page is appended after the earlier ones. A refresh has already cleared the list, so
        // its page 1 starts the grid afresh.
        listAllBean.addAll(list);
        mAdapter.setNewData(listAllBean);
        hasNext = dynamicContentResultBean.isHasnext();
    }


    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // A tap opens the post's detail by its id, except for items whose support count is -100;
        // for those the tap does nothing.
        if (listAllBean.get(position).getSupportNum() != -100) {
            FashionStart.startFashion(getActivity(),String.valueOf(listAllBean.get(position).getId()));
        }
    }

    @Override
    public void getSurportLike(CommonReultBean commonReultBean) {

        // On success, the row at supportPosition is marked liked, its count goes up by one (5
        // becomes 6), and only that row is redrawn. On failure, the list is left as it was and a
        // toast is shown.
        if (commonReultBean.isSuccess()) {
            listAllBean.get(supportPosition).setSupport(true);
            listAllBean.get(supportPosition).setSupportNum(listAllBean.get(supportPosition).getSupportNum() + 1);
            mAdapter.notifyItemChanged(supportPosition);
        } else {
            Toast.makeText(getActivity(), "点赞失败，请重试。", Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void getSurportDelete(CommonReultBean commonReultBean) {
        // On success, the like flag is cleared and the count goes down by one (6 becomes 5) for
        // the row at supportPosition. On failure, only a toast is shown.
        if (commonReultBean.isSuccess()) {
            listAllBean.get(supportPosition).setSupport(false);
            listAllBean.get(supportPosition).setSupportNum(listAllBean.get(supportPosition).getSupportNum() - 1);
            mAdapter.notifyItemChanged(supportPosition);
        } else {
            Toast.makeText(getActivity(), "取消点赞失败，请重试。", Toast.LENGTH_SHORT).show();
        }
    }

    // item 中控件的点击监听
    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        switch (view.getId()) {
            // Only taps on the like icon are handled here. The item's current isSupport flag
            // decides whether an unlike or a like is sent.
            case R.id.img_find_like:
                // Each request keeps the tapped item, and its answer updates that item where it is
                // then listed (no item once a refresh has dropped it; a failure is still told).
                final DynamicContentResultBean.DataBean item = listAllBean.get(position);
                if (listAllBean.get(position).isSupport()) {
                    // A new presenter with an anonymous view is made for each tap, so every answer
                    // stays tied to the item captured above.
                    new SurportDeletePresenter(getActivity(), new SurportLikeContract.ISurportDeleteView() {
                        @Override
                        public void getSurportDelete(CommonReultBean commonReultBean) {
                            supportPosition = listAllBean.indexOf(item);
                            // supportPosition is written before the call below because the shared
                            // handler reads it. When the item is no longer listed (index -1), only
                            // a failure is passed on, and the failure branch does not touch the
                            // list.
                            if (supportPosition >= 0 || !commonReultBean.isSuccess()) FashionCenterFragment.this.getSurportDelete(commonReultBean);
                        }

                        @Override
                        public void showFailedError(String errorInfo) {
                        }
                    }).getSurportDelete(userInfo.getToken(), "2", "" + listAllBean.get(position).getId());
                } else {
                    new SurportAddPresenter(getActivity(), new SurportLikeContract.ISurportLikeView() {
                        @Override
                        public void getSurportLike(CommonReultBean commonReultBean) {
                            supportPosition = listAllBean.indexOf(item);
                            if (supportPosition >= 0 || !commonReultBean.isSuccess()) FashionCenterFragment.this.getSurportLike(commonReultBean);
                        }

                        @Override
                        public void showFailedError(String errorInfo) {
                        }
                    }).getSurportLike(userInfo.getToken(), "2", "" + listAllBean.get(position).getId());
                }
                break;

        }
    }
}
