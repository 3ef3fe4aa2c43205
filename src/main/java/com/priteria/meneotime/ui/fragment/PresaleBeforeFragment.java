/*
 * Shows a two-column grid of presale items and lets the user toggle each item's favorite state.
 * initData builds the presenters and requests the list only when the user has a non-empty id. It
 * then sets up the adapter and the refresh listeners. A favorite tap records the row in
 * listPosition and sets favoriteRequestPending, so further taps are ignored until
 * getPresaleAddFavorite, addFavoriteDelete or showFailedError clears the flag. The success
 * callbacks change isFavorite on the recorded row and redraw the grid.
 */
package com.priteria.meneotime.ui.fragment;

import android.content.Intent;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import com.priteria.baseim.model.UserInfo;
import com.priteria.meneotime.Constant;
import com.priteria.meneotime.R;
import com.priteria.meneotime.WebPageModule;
import com.priteria.meneotime.entity.CommonBean;
import com.priteria.meneotime.entity.CommonReultBean;
import com.priteria.meneotime.entity.PresaleBeforeListBean;
import com.priteria.meneotime.mvp.moudle.common.CommonContract;
import com.priteria.meneotime.mvp.moudle.common.FavoriteDeletePresenter;
import com.priteria.meneotime.mvp.moudle.presale.PresaleAddFavoritetPresenter;
import com.priteria.meneotime.mvp.moudle.presale.PresaleBeforeListPresenter;
import com.priteria.meneotime.mvp.moudle.presale.PresaleContract;
import com.priteria.meneotime.ui.adapter.PresaleAdapter;
import com.priteria.meneotime.ui.base.BaseFragment;
import com.priteria.meneotime.utils.StringUtils;
import com.priteria.meneotime.utils.ToastUtils;
import com.priteria.meneotime.utils.basequickutils.BaseQuickAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

/**
 * 预售会场界面
 */

public class PresaleBeforeFragment extends BaseFragment implements BaseQuickAdapter.OnItemClickListener
,PresaleContract.IPresaleAddFavoriteView,CommonContract.IFavoriteDeleteView
        ,BaseQuickAdapter.OnItemChildClickListener,PresaleContract.IPresaleBeforeListView{

    @BindView(R.id.fr_recyclerView_presale)
    RecyclerView recyclerView;
    @BindView(R.id.presale_refreshLayout)
    SmartRefreshLayout smartRefreshLayout;

    PresaleAdapter presaleAdapter;
    /**
     * Shared with the adapter; list answers are added to it.
     */
    List<PresaleBeforeListBean.DataBean> listBean = new ArrayList<>();

    private UserInfo userInfo;
    private PresaleAddFavoritetPresenter addFavoritetPresenter;
    private FavoriteDeletePresenter favoriteDeletePresenter;
    private PresaleBeforeListPresenter presaleBeforeListPresenter;


    @Override
    protected int getLayoutId() {
        return R.layout.fr_presale;
    }

    @Override
    public void initView(View view) {
    }

    @Override
    public void initData() {
        userInfo = WebPageModule.getUserInfo();
        presaleBeforeListPresenter = new PresaleBeforeListPresenter(getActivity(),this);
        addFavoritetPresenter = new PresaleAddFavoritetPresenter(getActivity(),this, true);
        favoriteDeletePresenter = new FavoriteDeletePresenter(getActivity(),this);

        // Without a user id no list request is sent, and the grid stays empty.
        if (!StringUtils.isEmpty(userInfo.getId())){
            initList();
        }
        recyclerView.setLayoutManager(new GridLayoutManager(getActivity(),2));
        // Built on the same listBean that getPresaleBeforeList fills.
        presaleAdapter = new PresaleAdapter(listBean);//添加数据
        presaleAdapter.setOnItemClickListener(this);
        presaleAdapter.setOnItemChildClickListener(this);
        recyclerView.setAdapter(presaleAdapter);

        initListener();
    }

    private void initList(){
        // Sends the token, two empty strings and the position field, not the click parameter of
        // the same name.
        presaleBeforeListPresenter.getPresaleBeforeList(userInfo.getToken(),"","",position);
    }

    private void initListener(){
        // Pull-to-refresh and load-more only close their indicator after 1000 ms; neither sends a
        // new request.
        smartRefreshLayout.setRefreshHeader(new ClassicsHeader(getActivity()));
        smartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                refreshlayout.finishRefresh(1000);
            }
        });

        smartRefreshLayout.setOnLoadmoreListener(new OnLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshlayout) {
                refreshlayout.finishLoadmore(1000);
            }
        });
    }

    private int position;
    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // Opens the web page activity by class name with the tapped item's gsid.
        startActivity(new Intent().setClassName("com.priteria.meneotime", Constant.INTENT_WEBPAGEMODULE)
                .putExtra("startUrl", Constant.INTENT_GOODS_ADVANCE)
                .putExtra("id", listBean.get(position).getGsid()));
    }

    @Override
    public void showFailedError(String errorInfo) {
        // Clears the pending flag, so a failed favorite request does not block later taps.
        favoriteRequestPending = false;
    }

    /**
     * 获取预售会场列表
     */
    @Override
    public void getPresaleBeforeList(PresaleBeforeListBean presaleBeforeListBean) {
        // Adds to the list; a second answer appends to the rows already shown.
        listBean.addAll(presaleBeforeListBean.getData());
        presaleAdapter.setNewData(listBean);
    }

    /**
     * 取消收藏
     */
    @Override
    public void addFavoriteDelete(CommonReultBean commonReultBean) {
        favoriteRequestPending = false;
        if (commonReultBean.isSuccess()) {
            // listPosition is the row tapped when the request was sent; setting 0 marks it as not
            // a favorite before the redraw.
            listBean.get(listPosition).setIsFavorite(0);
            presaleAdapter.notifyDataSetChanged();
            ToastUtils.shortToast(getActivity(), "取消收藏");
        } else {
            ToastUtils.shortToast(getActivity(), "取消收藏失败");
        }
    }

    /**
     * 收藏
     */
    @Override
    public void getPresaleAddFavorite(CommonBean commonBean) {
        favoriteRequestPending = false;
        if (commonBean.isSuccess()){
            // Marks the recorded row as a favorite with 1, the value onItemChildClick checks.
            listBean.get(listPosition).setIsFavorite(1);
            presaleAdapter.notifyDataSetChanged();
            ToastUtils.shortToast(getActivity(), "收藏成功");
        }else {
            ToastUtils.shortToast(getActivity(), "收藏失败");
        }
    }

    /**
     * Row of the favorite request in flight; both favorite callbacks read it.
     */
    private int listPosition;
    /**
     * True from a favorite tap until its answer or a failure arrives; it keeps listPosition from
     * being overwritten meanwhile.
     */
    private boolean favoriteRequestPending;
    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        switch (view.getId()) {
            case R.id.presale_favorite:
                if (favoriteRequestPending)
                    break;
                favoriteRequestPending = true;
                listPosition = position;
                // For example, isFavorite 1 sends a delete and any other value sends an add, both
                // with type "8" and the item id as a string.
                if (listBean.get(position).getIsFavorite() == 1) {
                    favoriteDeletePresenter.addFavoriteDelete(userInfo.getToken(), "8", listBean.get(position).getId() + "");
                } else {
                    addFavoritetPresenter.addFavorite(userInfo.getToken(), "8", listBean.get(position).getId() + "");
                }
                break;
        }
    }
}
