/*
 * Shows a list of brands that loads once after a short delay and again on pull-to-refresh. Each
 * reply is appended to the shared list and handed to the adapter. The "all brands" row and text
 * open the full brand list. The adapter reports taps back with a type: type 0 opens a goods list
 * for that brand and type 1 opens the brand's shop.
 */
package com.priteria.meneotime.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.priteria.baseim.model.UserInfo;
import com.priteria.meneotime.R;
import com.priteria.meneotime.WebPageModule;
import com.priteria.meneotime.entity.BrandResultBean;
import com.priteria.meneotime.mvp.moudle.clafication.BrandPresenter;
import com.priteria.meneotime.mvp.moudle.clafication.ClaficationContract;
import com.priteria.meneotime.ui.activity.AllBrandListActivity;
import com.priteria.meneotime.ui.activity.ClaficationDetailListActivity;
import com.priteria.meneotime.ui.activity.ShopMainActivity;
import com.priteria.meneotime.ui.adapter.BrandAdapter;
import com.priteria.meneotime.ui.base.BaseFragment;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

/**
 * @Desc: 品牌
 */
public class BrandFragment extends BaseFragment implements ClaficationContract.IBrandView, BrandAdapter.HomeBrandItemListener {
    @BindView(R.id.brand_refreshLayout)
    SmartRefreshLayout smartRefreshLayout;
    @BindView(R.id.brand_recyclerView)
    RecyclerView recyclerView;
    BrandAdapter brandAdapter;
    List<BrandResultBean.DataBean> listBean = new ArrayList<>();
    private BrandPresenter brandPresenter;
    UserInfo userInfo;
    @BindView(R.id.tv_allbrand)
    TextView tv_allbrand;

    @Override
    protected int getLayoutId() {
        return R.layout.fr_brand;
    }

    @Override
    public void initView(View view) {

    }

    @Override
    public void initData() {
        brandPresenter = new BrandPresenter(getActivity(), this);
        // userInfo is only set when this runs, 500 ms later, so until then the refresh handler has
        // no token to use.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                userInfo = WebPageModule.getUserInfo();
                brandPresenter.getBrand(userInfo.getToken());
            }
        }, 500);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        brandAdapter = new BrandAdapter(listBean, this);
        recyclerView.setAdapter(brandAdapter);
        initListener();
    }

    private void initListener() {
        smartRefreshLayout.setRefreshHeader(new ClassicsHeader(getActivity()));
        smartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // A refresh before the delayed load ends the spinner without a request, which
                // avoids reading a token from a null user.
                if (userInfo == null) {
                    refreshlayout.finishRefresh();
                    return;
                }
                // Clearing first matters because getBrand appends, so without it a refresh would
                // repeat every brand.
                listBean.clear();
                brandPresenter.getBrand(userInfo.getToken());
                refreshlayout.finishRefresh(1000);
            }
        });
    }

    @Override
    public void showFailedError(String errorInfo) {

    }

    @Override
    public void getBrand(BrandResultBean brandResultBean) {
        List<BrandResultBean.DataBean> resultBean = brandResultBean.getData();
        // The reply's data must not be null, since addAll throws on a null collection.
        listBean.addAll(resultBean);
        brandAdapter.setNewData(listBean);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @OnClick({R.id.ll_allbrand, R.id.tv_allbrand})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_allbrand:
            case R.id.tv_allbrand:
                startActivity(new Intent(getActivity(), AllBrandListActivity.class));
                break;
            default:
                break;
        }
    }

    @Override
    public void itemBrandListener(int type, int brandId, int position, String title) {
        switch (type) {
            case 0:
                // fromType 2 goes with brandId and title, so the detail list opens filtered to the
                // brand that was tapped.
                startActivity(new Intent(getActivity(), ClaficationDetailListActivity.class).putExtra("fromType", 2)
                        .putExtra("brandId", brandId).putExtra("title", title));
                break;
            case 1:
                // Here the brand id is sent as "sid", together with the goods view type.
                startActivity(new Intent(getActivity(), ShopMainActivity.class).putExtra("sid", brandId).putExtra("type", "goods"));
                break;
            default:
                break;
        }
    }
}
