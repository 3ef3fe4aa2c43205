package com.priteria.meneotime.ui.fragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import com.priteria.meneotime.R;
import com.priteria.meneotime.ui.base.BaseFragment;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class LiveOwnCenterFragment1 extends BaseFragment {
    /**
     * Both views are injected by annotation, so the fields must stay non-private. The layout
     * fr_owncenter must contain both ids, or binding fails.
     */
    @BindView(R.id.recycler_owncenter)
    RecyclerView recyclerView;
    @BindView(R.id.owncenter_refreshLayout)
    SmartRefreshLayout smartRefreshLayout;


    @Override
    protected int getLayoutId() {
        return R.layout.fr_owncenter;
    }

    @Override
    public void initView(View view) {

    }

    @Override
    public void initData() {

    }
}
