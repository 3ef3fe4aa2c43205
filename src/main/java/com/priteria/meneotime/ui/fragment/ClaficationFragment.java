/*
 * Shows a list of top-level categories fetched through ClaficationPresenter and sends each tapped
 * row to a discount list or to a second-level category screen. initData registers for bus events
 * and creates the presenter. It then sets up the list around listBean, which the adapter shares,
 * and half a second later reads the stored user and requests categories only if the user id is
 * non-empty. getClafication replaces the list contents with each result. Pull-to-refresh and a
 * true HomeUserInfoEvent each send the same request with the current token, and onDestroyView
 * undoes the bus registration.
 */
package com.priteria.meneotime.ui.fragment;

import android.content.Intent;
import android.os.Handler;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import com.priteria.baseim.model.UserInfo;
import com.priteria.meneotime.R;
import com.priteria.meneotime.WebPageModule;
import com.priteria.meneotime.entity.ClaficationResultBean;
import com.priteria.meneotime.event.HomeUserInfoEvent;
import com.priteria.meneotime.mvp.moudle.clafication.ClaficationContract;
import com.priteria.meneotime.mvp.moudle.clafication.ClaficationPresenter;
import com.priteria.meneotime.ui.activity.ClaficationSecondActivity;
import com.priteria.meneotime.ui.activity.DiscountListActivity;
import com.priteria.meneotime.ui.adapter.ClaficationAdapter;
import com.priteria.meneotime.ui.base.BaseFragment;
import com.priteria.meneotime.utils.StringUtils;
import com.priteria.meneotime.utils.basequickutils.BaseQuickAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ClaficationFragment extends BaseFragment implements ClaficationContract.IClaficationView,BaseQuickAdapter.OnItemClickListener {

    @BindView(R.id.clafication_recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.clafication_refreshLayout)
    SmartRefreshLayout smartRefreshLayout;
    private ClaficationPresenter claficationPresenter;
    private boolean isLoading;
    private ClaficationAdapter claficationAdapter;
    /**
     * The list handed to the adapter in initData and again in getClafication. It is cleared and
     * refilled in place, and onItemClick reads rows from it by position.
     */
    List<ClaficationResultBean.DataBean> listBean = new ArrayList<>();
    /**
     * Written by the delayed task, the refresh listener and the login event. It stays null until
     * one of them runs.
     */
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
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        // The presenter is created before the delayed task is posted, so it exists when the task
        // runs.
        claficationPresenter = new ClaficationPresenter(getActivity(),this);
        // The Handler is made on the calling thread, so the task cannot run before initData
        // returns. This means the adapter set up below is in place before any request is sent.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                userInfo = WebPageModule.getUserInfo();
                // Without a user id no request is made, and the list stays empty until a refresh
                // or a login event.
                if (!StringUtils.isEmpty(userInfo.getId())){
                    claficationPresenter.getClafication(userInfo.getToken());
                }
            }
        },500);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        claficationAdapter = new ClaficationAdapter(listBean);
        recyclerView.setAdapter(claficationAdapter);
        claficationAdapter.setOnItemClickListener(this);
        // The refresh listener calls the presenter, so it is attached only after the presenter has
        // been created above.
        initListener();

    }

    private void initListener() {
        smartRefreshLayout.setRefreshHeader(new ClassicsHeader(getActivity()));
        smartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // Uses whichever userInfo was last stored by the delayed task or the login event,
                // reading it here if neither has stored one yet.
                // finishRefresh(1000) closes the header after a fixed one second, whenever the
                // response arrives.
                if (userInfo == null) {
                    userInfo = WebPageModule.getUserInfo();
                }
                claficationPresenter.getClafication(userInfo.getToken());
                refreshlayout.finishRefresh(1000);
            }
        });
    }

    @Override
    public void showFailedError(String errorInfo) {
    }

    @Override
    public void getClafication(ClaficationResultBean claficationResultBean) {
        // The shared list is cleared and refilled rather than swapped for a new one, so the
        // adapter and onItemClick keep the same list object. An empty data list leaves zero rows.
        listBean.clear();
        List<ClaficationResultBean.DataBean> resultBean = claficationResultBean.getData();
        listBean.addAll(resultBean);
        claficationAdapter.setNewData(listBean);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void  getUserInfo(HomeUserInfoEvent message){
        // Only a true message reloads. The list is emptied and the adapter notified before the
        // request.
        if (message.getMessgae()) {
            listBean.clear();
            claficationAdapter.notifyDataSetChanged();
            // The user is read again so that this request, and any later pull-to-refresh, uses the
            // token that is current after the event.
            userInfo = WebPageModule.getUserInfo();
            claficationPresenter.getClafication(userInfo.getToken());
        }
    }
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // This balances the registration in initData, so the fragment gets no further events after
        // its view is destroyed.
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // Rows whose name contains "折扣" open the discount list under their name. Every other row
        // passes its id and name to the second-level screen.
        if(listBean.get(position).getName().contains("折扣")){//折扣
            startActivity(new Intent(getActivity(), DiscountListActivity.class).putExtra("title", listBean.get(position).getName()));
        }else{
            // The "id" and "title" extras both come from the tapped row in listBean.
            startActivity(new Intent(getActivity(), ClaficationSecondActivity.class)
                    .putExtra("id",listBean.get(position).getId())
                    .putExtra("title",listBean.get(position).getName()));
        }

    }
}
