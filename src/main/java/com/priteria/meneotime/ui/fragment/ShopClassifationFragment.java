/*
 * Lists the current shop's product categories in a single column and opens a second-level category
 * screen for the tapped row. initData gets the shop id from ShopMainActivity and the user from
 * WebPageModule, binds the adapter, and asks the presenter for the categories. Pull-to-refresh
 * repeats that request. getShopClafication replaces the list on a non-empty success, or shows the
 * empty-data placeholder when the success carries no rows.
 */
package com.priteria.meneotime.ui.fragment;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;

import com.priteria.baseim.model.UserInfo;
import com.priteria.meneotime.R;
import com.priteria.meneotime.WebPageModule;
import com.priteria.meneotime.entity.ClaficationResultBean;
import com.priteria.meneotime.mvp.moudle.shop.ShopClafisationPresenter;
import com.priteria.meneotime.mvp.moudle.shop.ShopContract;
import com.priteria.meneotime.ui.activity.PresaleClaficationSecondActivity;
import com.priteria.meneotime.ui.activity.ShopMainActivity;
import com.priteria.meneotime.ui.adapter.ClaficationAdapter;
import com.priteria.meneotime.ui.base.BaseFragment;
import com.priteria.meneotime.utils.basequickutils.BaseQuickAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

public class ShopClassifationFragment extends BaseFragment implements ShopContract.IShopClaficationView, BaseQuickAdapter.OnItemClickListener {
    @BindView(R.id.clafication_recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.clafication_refreshLayout)
    SmartRefreshLayout smartRefreshLayout;
    @BindView(R.id.ll_nulldata)
    LinearLayout ll_null;
    List<ClaficationResultBean.DataBean> listBean = new ArrayList<>();
    private ClaficationAdapter claficationAdapter;
    UserInfo userInfo;
    /**
     * Hosting activity; initData casts getActivity to it, so this fragment must live inside
     * ShopMainActivity or the cast throws.
     */
    ShopMainActivity shopMainActivity;
    private ShopClafisationPresenter shopClafisationPresenter;
    int sid;

    @Override
    protected int getLayoutId() {
        return R.layout.fr_clafication;
    }

    @Override
    public void initView(View view) {
    }

    @Override
    public void initData() {
        shopMainActivity = (ShopMainActivity) getActivity();
        // The shop id comes from a static getter on the activity class, not from fragment
        // arguments.
        sid = ShopMainActivity.getShopId();
        userInfo = WebPageModule.getUserInfo();
        shopClafisationPresenter = new ShopClafisationPresenter(getActivity(), this);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        claficationAdapter = new ClaficationAdapter(listBean);
        recyclerView.setAdapter(claficationAdapter);
        claficationAdapter.setOnItemClickListener(this);
        getData();
        initListener();
    }

    private void getData() {
        shopClafisationPresenter.getShopClafication(userInfo.getToken(), sid + "");

    }

    private void initListener() {
        smartRefreshLayout.setRefreshHeader(new ClassicsHeader(getActivity()));
        smartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                getData();
                // The header closes after 1000 ms whether or not the request has answered.
                refreshlayout.finishRefresh(1000);
            }
        });
    }

    /**
     * Errors are ignored; the list and the placeholder keep their current state.
     */
    @Override
    public void showFailedError(String errorInfo) {
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // Passes the category id, the shop id and from="shop" to the next screen.
        startActivity(new Intent(getActivity(), PresaleClaficationSecondActivity.class)
                .putExtra("id", listBean.get(position).getId()).putExtra("sid", sid).putExtra("from", "shop"));
    }

    @Override
    public void getShopClafication(ClaficationResultBean claficationResultBean) {
        if (claficationResultBean.isSuccess()) {
            // A null or empty list counts as no data: the placeholder is shown, and the previous
            // rows stay in listBean, only hidden.
            if (claficationResultBean.getData() != null && claficationResultBean.getData().size() > 0) {
                ll_null.setVisibility(View.GONE);
                recyclerView.setVisibility(View.VISIBLE);
                // The list is cleared before adding, so repeated refreshes replace rows instead of
                // duplicating them.
                listBean.clear();
                List<ClaficationResultBean.DataBean> resultBean = claficationResultBean.getData();
                listBean.addAll(resultBean);
                claficationAdapter.setNewData(listBean);
            } else {
                ll_null.setVisibility(View.VISIBLE);
                recyclerView.setVisibility(View.GONE);
            }

        }
    }
}
