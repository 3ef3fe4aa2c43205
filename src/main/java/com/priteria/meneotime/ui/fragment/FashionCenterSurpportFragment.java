/*
 * Shows a paged, two-column staggered grid of posts from DynamicSurpportPresenter, with
 * pull-to-refresh, load-more, like toggling and a jump to an author's page. initData reads the
 * user and requests page 1. getSurpportDynamic appends each page to listAllBean and records in
 * loadedCursor the page number it was for; the next load-more derives its page from that value.
 * Paging is kept in decimal strings, and a refresh resets all of them to "1". Like taps capture
 * the item and route the answer through positionSupport and supportNum into getSurportLike or
 * getSurportDelete, which rewrite that one row.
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
import com.priteria.meneotime.entity.CommonReultBean;
import com.priteria.meneotime.entity.DynamicContentResultBean;
import com.priteria.meneotime.mvp.moudle.dynamic.DynamicContract;
import com.priteria.meneotime.mvp.moudle.dynamic.DynamicSurpportPresenter;
import com.priteria.meneotime.mvp.moudle.surportlike.SurportAddPresenter;
import com.priteria.meneotime.mvp.moudle.surportlike.SurportDeletePresenter;
import com.priteria.meneotime.mvp.moudle.surportlike.SurportLikeContract;
import com.priteria.meneotime.ui.activity.FashionCenterOtherActivity;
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

public class FashionCenterSurpportFragment extends BaseFragment implements BaseQuickAdapter.OnItemClickListener, DynamicContract.ISurpportDynamicView, SurportLikeContract.ISurportDeleteView, SurportLikeContract.ISurportLikeView, BaseQuickAdapter.OnItemChildClickListener {
    @BindView(R.id.fashion_center_recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.fashion_center_refreshLayout)
    SmartRefreshLayout smartRefreshLayout;
    FashionFindNoteAdapter mAdapter;   //adapter
    UserInfo userInfo = new UserInfo();   // 本地数据
    private DynamicSurpportPresenter dynamicThirdPresenter;  //获取所有时尚网络请求类
    /**
     * Page number kept as a decimal string. Load-more parses the last loaded page and adds one, so "3" becomes "4".
     */
    private String cursor = "1";
    /**
     * Page number of the last page that arrived, reset to "1" on refresh.
     */
    private String loadedCursor = "1";
    /**
     * Copied from each response's next cursor and reset to "1" on refresh. Request page numbers
     * are built from loadedCursor instead.
     */
    private String cursorNext = "1";
    private String size = "10";
    /**
     * Feed type sent with every list request, together with the page size above.
     */
    private String type = "2";
    /**
     * Copied from the last page's response. While it is false, load-more only shows a toast.
     */
    private boolean hasNext;
    SurportAddPresenter surportAddPresenter;
    SurportDeletePresenter surportDeletePresenter;
    List<DynamicContentResultBean.DataBean> listAllBean = new ArrayList<>();
    /**
     * Index of the row a like or unlike answer applies to. That request's own view writes it just
     * before the shared handler runs.
     */
    private int positionSupport;
    /**
     * Like count of the tapped item, read when its like or unlike answer arrives. The callbacks
     * write back this value plus or minus one.
     */
    private int supportNum;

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
        //获取本地登录信息
        userInfo = (UserInfo) getArguments().getSerializable("userInfo");
        dynamicThirdPresenter = new DynamicSurpportPresenter(getActivity(), this);
        surportAddPresenter = new SurportAddPresenter(getActivity(), this);
        surportDeletePresenter = new SurportDeletePresenter(getActivity(), this);
        // The user's token and id go into every request, so page 1 is requested only when the
        // arguments Bundle carried a "userInfo" entry.
        if (userInfo != null) {
            getList();
        }
        //设置瀑布排布
        StaggeredGridLayoutManager manager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
        // With GAP_HANDLING_NONE, items stay in their first span and are not shifted between the
        // two columns to fill gaps.
        manager.setGapStrategy(StaggeredGridLayoutManager.GAP_HANDLING_NONE);
        // Without an item animator, notifyItemChanged after a like redraws the row in place
        // instead of cross-fading it.
        recyclerView.setItemAnimator(null);
        recyclerView.setLayoutManager(manager);
        // Built on listAllBean, the list that refresh clears and every page response appends to.
        mAdapter = new FashionFindNoteAdapter(listAllBean);
        recyclerView.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                //这里是调整间距
                StaggeredGridLayoutManager.LayoutParams lp = (StaggeredGridLayoutManager.LayoutParams) view.getLayoutParams();
                //得到item在一行的位置（比如第一个还是第二个）
                int spanIndex = lp.getSpanIndex();
                //得到position在第几个
                int adapterPosition = parent.getChildAdapterPosition(view);
                // The two leading items get 16dp above them and the rest get 8dp. All items get
                // 8dp below and 4dp on each side in either span, which leaves 8dp between the
                // columns.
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
        recyclerView.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener(this);
        mAdapter.setOnItemChildClickListener(this);
        // The listeners are attached once the adapter exists, because the refresh listener
        // notifies mAdapter.
        initListener();

    }

    private void getList() {
        // Sends cursor exactly as stored. Load-more sets it just before calling here, and refresh
        // resets it to "1".
        dynamicThirdPresenter.getSupportDynamic(userInfo.getToken(), type, userInfo.getId(), size, cursor);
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
                // All three page strings go back to "1", so the first load-more after this refresh
                // computes page 2 from loadedCursor.
                mAdapter.notifyDataSetChanged();
                cursorNext = "1";
                cursor = "1";
                loadedCursor = "1";
                // getList reads the user's token and id, so a refresh without a user sends nothing
                // and the grid stays empty.
                if (userInfo != null) {
                    getList();
                }
                // This is called right after the request, so the header closes after 1000 ms
                // whether or not the page has come back.
                refreshlayout.finishRefresh(1000);
            }
        });
        smartRefreshLayout.setOnLoadmoreListener(new OnLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshlayout) {
                //加载操作
                if (hasNext) {
                    // Integer.valueOf throws NumberFormatException on a non-numeric string. Here
                    // loadedCursor only ever holds "1" or a cursor produced on this line.
                    cursor = String.valueOf(Integer.valueOf(loadedCursor)+1);
                    // cursor has to be written before this call, because getList sends whatever it
                    // holds.
                    getList();
                    refreshlayout.finishLoadmore(1000);
                } else {
                    ToastUtils.shortToast(getActivity(), "没有更多页了！");
                    // No delay here: the footer closes at once when there is no next page.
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
    public void showFailedError(String errorInfo) {

    }

    @Override
    public void getSurpportDynamic(DynamicContentResultBean dynamicContentResultBean) {
        List<DynamicContentResultBean.DataBean> list = dynamicContentResultBean.getData();
        listAllBean.addAll(list);
        mAdapter.setNewData(listAllBean);
        cursorNext = dynamicContentResultBean.getNextCursor();
        hasNext = dynamicContentResultBean.isHasnext();
        // The requested page counts as loaded only once its data is appended. For example, a
        // successful request for "3" makes the next load-more ask for "4".
        loadedCursor = cursor;
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

        // Any tap on an item opens its detail by id.
        FashionStart.startFashion(getActivity(),String.valueOf(listAllBean.get(position).getId()));
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        switch (view.getId()) {
            // A tap on this block opens FashionCenterOtherActivity for the item's author.
            case R.id.find_ll_1:
                // Passes the item's author (thirdId) as "uid" and its type, converted to a string,
                // as "typeDetail".
                startActivity(new Intent(getActivity(), FashionCenterOtherActivity.class)
                        .putExtra("uid", listAllBean.get(position).getThirdId())
                        .putExtra("typeDetail",listAllBean.get(position).getType()+""));
                break;
            case R.id.find_ll_2:
                // Each request keeps the tapped item. Its answer sets the row and the count
                // snapshot from that item where it is then listed (no row once a refresh has
                // dropped it; a failure is still told). For example, a count of 5 read then
                // becomes 6 after a confirmed like or 4 after a confirmed unlike.
                final DynamicContentResultBean.DataBean item = listAllBean.get(position);
                if (listAllBean.get(position).isSupport()) { // 取消点赞
                    new SurportDeletePresenter(getActivity(), new SurportLikeContract.ISurportDeleteView() {
                        @Override
                        public void getSurportDelete(CommonReultBean commonReultBean) {
                            positionSupport = listAllBean.indexOf(item);
                            supportNum = item.getSupportNum();
                            // Both fields are set before delegating because the shared handler
                            // reads both. The count comes from the captured item rather than from
                            // whatever row now sits at the tapped position.
                            if (positionSupport >= 0 || !commonReultBean.isSuccess()) FashionCenterSurpportFragment.this.getSurportDelete(commonReultBean);
                        }

                        @Override
                        public void showFailedError(String errorInfo) {
                        }
                    }).getSurportDelete(userInfo.getToken(), "2", "" + listAllBean.get(position).getId());
                } else {  // 点赞
                    new SurportAddPresenter(getActivity(), new SurportLikeContract.ISurportLikeView() {
                        @Override
                        public void getSurportLike(CommonReultBean commonReultBean) {
                            positionSupport = listAllBean.indexOf(item);
                            supportNum = item.getSupportNum();
                            if (positionSupport >= 0 || !commonReultBean.isSuccess()) FashionCenterSurpportFragment.this.getSurportLike(commonReultBean);
                        }

                        @Override
                        public void showFailedError(String errorInfo) {
                        }
                    }).getSurportLike(userInfo.getToken(), "2", "" + listAllBean.get(position).getId());
                }
                break;
        }
    }

    @Override
    public void getSurportLike(CommonReultBean commonReultBean) {
        // supportNum is raised first and then written back, so the stored count becomes the
        // snapshot plus one. On failure, the server's own message is shown as a toast.
        if (commonReultBean.isSuccess()) {
            supportNum = supportNum + 1;
            listAllBean.get(positionSupport).setSupportNum(supportNum);
            listAllBean.get(positionSupport).setSupport(true);
            mAdapter.notifyItemChanged(positionSupport);

        } else {
            ToastUtils.shortToast(getActivity(), commonReultBean.getMsg());
        }

    }

    @Override
    public void getSurportDelete(CommonReultBean commonReultBean) {
        // The same write-back as the like handler with one subtracted. On failure, a fixed toast
        // is shown and the row is left as it was.
        if (commonReultBean.isSuccess()) {
            supportNum = supportNum - 1;
            listAllBean.get(positionSupport).setSupportNum(supportNum);
            listAllBean.get(positionSupport).setSupport(false);
            mAdapter.notifyItemChanged(positionSupport);
        } else {
            ToastUtils.shortToast(getActivity(), "取消失败!");
        }
    }
}
