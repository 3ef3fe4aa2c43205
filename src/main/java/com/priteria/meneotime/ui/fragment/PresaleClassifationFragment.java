/*
 * Shows the first level of presale categories as a vertical list with pull-to-refresh. initData
 * takes the current user from WebPageModule, sets up the presenter and an adapter over listBean,
 * and requests the list with the user's token. The presenter reports back through getClafication.
 * Refresh repeats the same request without paging. Tapping a row opens the second-level category
 * screen for that row's id, marked as coming from presale.
 */
package com.priteria.meneotime.ui.fragment;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import com.priteria.baseim.model.UserInfo;
import com.priteria.meneotime.R;
import com.priteria.meneotime.WebPageModule;
import com.priteria.meneotime.entity.ClaficationResultBean;
import com.priteria.meneotime.mvp.moudle.presale.PresaleClaficationPresenter;
import com.priteria.meneotime.mvp.moudle.presale.PresaleContract;
import com.priteria.meneotime.ui.activity.PresaleClaficationSecondActivity;
import com.priteria.meneotime.ui.adapter.ClaficationAdapter;
import com.priteria.meneotime.ui.base.BaseFragment;
import com.priteria.meneotime.utils.basequickutils.BaseQuickAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

public class PresaleClassifationFragment extends BaseFragment implements PresaleContract.IClaficationView, BaseQuickAdapter.OnItemClickListener {
    @BindView(R.id.clafication_recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.clafication_refreshLayout)
    SmartRefreshLayout smartRefreshLayout;
    private ClaficationAdapter claficationAdapter;
    /**
     * Backs the adapter and is indexed by click position; it is refilled in place on each
     * successful load.
     */
    List<ClaficationResultBean.DataBean> listBean = new ArrayList<>();
    private PresaleClaficationPresenter presaleClaficationPresenter;

    UserInfo userInfo;

    @Override
    protected int getLayoutId() {
        return R.layout.fr_clafication;
    }

    @Override
    public void initView(View view) {

    }

    @Override
    public void initData() {
        // userInfo must be non-null here, because getData reads its token on every request.
        userInfo = WebPageModule.getUserInfo();
        presaleClaficationPresenter = new PresaleClaficationPresenter(getActivity(), this);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        claficationAdapter = new ClaficationAdapter(listBean);
        recyclerView.setAdapter(claficationAdapter);
        claficationAdapter.setOnItemClickListener(this);
        getData();
        initListener();

    }

    private void getData() {
        presaleClaficationPresenter.getClaficationFirst(userInfo.getToken());
    }

    private void initListener() {
        smartRefreshLayout.setRefreshHeader(new ClassicsHeader(getActivity()));
        smartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                getData();
                // The spinner closes after a fixed 1000 ms, regardless of when or whether the
                // response arrives.
                refreshlayout.finishRefresh(1000);
            }
        });

    }

    /**
     * Leaves the list and header as they are; the header closes on the timer set in onRefresh.
     */
    @Override
    public void showFailedError(String errorInfo) {

    }

    /**
     * 获取数据成功
     *
     * @param claficationResultBean
     */
    @Override
    public void getClafication(ClaficationResultBean claficationResultBean) {
        // A response whose success flag is false leaves the current list on screen unchanged.
        if (claficationResultBean.isSuccess()) {
            // Clearing before addAll makes each refresh replace the rows, so repeated refreshes
            // never duplicate them.
            listBean.clear();
            List<ClaficationResultBean.DataBean> resultBean = claficationResultBean.getData();
            listBean.addAll(resultBean);
            claficationAdapter.setNewData(listBean);
        }
    }


    /**
     * 点击事件
     *
     * @param adapter
     * @param view
     * @param position
     */
    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // The position matches listBean because the adapter was given that same list.
        startActivity(new Intent(getActivity(), PresaleClaficationSecondActivity.class).putExtra("id", listBean.get(position).getId()).putExtra("from", "presale"));
    }
}
