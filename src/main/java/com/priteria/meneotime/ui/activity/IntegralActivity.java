/*
 * Shows a points balance taken from the "remind" extra and a list of records fetched by
 * IntegralListPresenter. initData writes the balance at once and requests the list; getntegral
 * later replaces the list and rebinds the adapter.
 */
package com.priteria.meneotime.ui.activity;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import com.priteria.baseim.model.UserInfo;
import com.priteria.meneotime.R;
import com.priteria.meneotime.WebPageModule;
import com.priteria.meneotime.entity.IntegralResultBean;
import com.priteria.meneotime.mvp.moudle.mine.IntegralListPresenter;
import com.priteria.meneotime.mvp.moudle.mine.MineContract;
import com.priteria.meneotime.ui.adapter.IntegralListAdapter;
import com.priteria.meneotime.ui.base.BaseActivity;
import com.priteria.meneotime.view.FontTextView;
import com.priteria.meneotime.view.StatusBarCompat;
import com.priteria.meneotime.view.StatusBarUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * Description:积分明细
 */
public class IntegralActivity extends BaseActivity implements MineContract.IntegralListView {


    @BindView(R.id.recycler_integral)
    RecyclerView recyclerView;
    IntegralListPresenter integralListPresenter;
    private UserInfo userInfo;
    /**
     * Taken from the "remind" extra and shown as plain text; it is 0 when the extra is absent.
     */
    private int remind;
    private IntegralListAdapter integralListAdapter;
    @BindView(R.id.tv_integral)
    FontTextView tv_integral;

    /**
     * Starts empty so the adapter has a list before the response arrives; getntegral then replaces
     * it.
     */
    List<IntegralResultBean.DataBean> listBean = new ArrayList<>();

    @Override
    protected int getLayout() {
        return R.layout.activity_integral;
    }

    @Override
    public void initView() {
        StatusBarCompat.translucentStatusBar(this);
        StatusBarUtils.StatusBarLightMode(this, StatusBarUtils.StatusBarLightMode(this));

    }

    @Override
    public void initData() {
        userInfo = WebPageModule.getUserInfo();
        remind = getIntent().getIntExtra("remind", 0);
        integralListPresenter = new IntegralListPresenter(this, this);
        // userInfo must be non-null here, because its token is read without a check.
        integralListPresenter.getntegral(userInfo.getToken());
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        integralListAdapter = new IntegralListAdapter(listBean);
        recyclerView.setAdapter(integralListAdapter);
        tv_integral.setText(remind + "");
    }

    /**
     * Both ids reach this handler, but only iv_integral_back has a case, and that case closes the
     * screen.
     */
    @OnClick({R.id.iv_integral_back, R.id.title_left_layout})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_integral_back:
                finish();
                break;
        }
    }

    @Override
    public void showFailedError(String errorInfo) {

    }

    @Override
    public void getntegral(IntegralResultBean integralResultBean) {
        // The response replaces the whole list rather than appending, so a later response shows
        // only its own records.
        listBean = integralResultBean.getData();
        integralListAdapter.setNewData(listBean);
    }
}
