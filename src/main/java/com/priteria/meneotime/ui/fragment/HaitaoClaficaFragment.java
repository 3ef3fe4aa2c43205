/*
 * Shows the category list fetched with the logged-in user's token through ClaficationPresenter,
 * whose reply lands in getClafication and replaces listBean. initData registers for EventBus
 * events, waits 200 ms, and sends a request only when the user id is non-empty. A
 * HomeUserInfoEvent carrying true requests again with the freshly read token. Tapping a row opens
 * that category's detail list, and onDestroyView removes the EventBus registration made in
 * initData.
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
import com.priteria.meneotime.event.HomeUserInfoEvent;
import com.priteria.meneotime.mvp.moudle.clafication.ClaficationContract;
import com.priteria.meneotime.mvp.moudle.clafication.ClaficationPresenter;
import com.priteria.meneotime.ui.activity.ClaficationDetailListActivity;
import com.priteria.meneotime.ui.adapter.ClaficationAdapter;
import com.priteria.meneotime.ui.base.BaseFragment;
import com.priteria.meneotime.utils.StringUtils;
import com.priteria.meneotime.utils.basequickutils.BaseQuickAdapter;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class HaitaoClaficaFragment extends BaseFragment implements ClaficationContract.IClaficationView, BaseQuickAdapter.OnItemClickListener {
    private ClaficationPresenter claficationPresenter;
    @BindView(R.id.clafication_recyclerView)
    RecyclerView recyclerView;
    private ClaficationAdapter claficationAdapter;
    UserInfo userInfo;
    List<ClaficationResultBean.DataBean> listBean = new ArrayList<>();

    @Override
    protected int getLayoutId() {
        return R.layout.fr_clafication;
    }

    @Override
    public void initView(View view) {

    }

    @Override
    public void initData() {
        // The check prevents a second register call for the same subscriber, which EventBus
        // rejects with an exception.
        if (!EventBus.getDefault().isRegistered(HaitaoClaficaFragment.this)) {
            EventBus.getDefault().register(HaitaoClaficaFragment.this);
        }
        claficationPresenter = new ClaficationPresenter(getActivity(), this);
        try {
            // Blocks the calling thread for 200 ms before the user info is read; an interrupt
            // skips both the clear and the request and only prints the trace.
            Thread.sleep(200);
            listBean.clear();
            userInfo = WebPageModule.getUserInfo();
            if (!StringUtils.isEmpty(userInfo.getId())) {
                claficationPresenter.getClafication(userInfo.getToken());
            }
        } catch (InterruptedException e) {
            e.printStackTrace();
        }
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        claficationAdapter = new ClaficationAdapter(listBean);
        recyclerView.setAdapter(claficationAdapter);
        claficationAdapter.setOnItemClickListener(this);
    }

    @Override
    public void showFailedError(String errorInfo) {

    }

    @Override
    public void getClafication(ClaficationResultBean claficationResultBean) {
        List<ClaficationResultBean.DataBean> resultBean = claficationResultBean.getData();
        // Each reply replaces the current list, so overlapping requests do not duplicate results.
        listBean.clear();
        listBean.addAll(resultBean);
        claficationAdapter.setNewData(listBean);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getUserInfo(HomeUserInfoEvent event) {
        // Unlike initData, this path sends the request without checking the user id.
        if (event.getMessgae()) {
            listBean.clear();
            userInfo = WebPageModule.getUserInfo();
            claficationPresenter.getClafication(userInfo.getToken());
        }
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unregisters once the view is gone, matching the registration in initData.
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // Passes fromType 1 and the category id to the detail list; position indexes listBean, the
        // list handed to the adapter.
        startActivity(new Intent(getActivity(), ClaficationDetailListActivity.class).putExtra("fromType", 1).putExtra("category", listBean.get(position).getId()));
    }
}
