/*
 * Sets up a screen with a recycler view and a pull-to-refresh layout. initData loads the current
 * user and installs a classic header whose refresh handler sends no request and just closes after
 * one second. No adapter or data is attached to the recycler view in this class.
 */
package com.priteria.meneotime.ui.fragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import com.priteria.baseim.model.UserInfo;
import com.priteria.meneotime.R;
import com.priteria.meneotime.WebPageModule;
import com.priteria.meneotime.ui.base.BaseFragment;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

public class ShopFashionFragment extends BaseFragment {

    @BindView(R.id.clafication_recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.clafication_refreshLayout)
    SmartRefreshLayout smartRefreshLayout;
    UserInfo userInfo;
    @Override
    protected int getLayoutId() {
        return R.layout.fr_shop_fashion;
    }

    @Override
    public void initView(View view) {

    }

    @Override
    public void initData() {
        userInfo = WebPageModule.getUserInfo();
        initListener();
    }
    private void initListener() {
        smartRefreshLayout.setRefreshHeader(new ClassicsHeader(getActivity()));
        smartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // The refresh only animates; nothing is reloaded before the header closes after
                // 1000 ms.
                refreshlayout.finishRefresh(1000);
            }
        });
    }

    /**
     * Failure hook with an empty body, so no state changes on error.
     */
    public void showFailedError(String errorInfo) {

    }


}
