/*
 * Shows a paged list of shops matching a search term, keeping only shops that come with presale
 * goods. A PresaleSearchEvent sets the term and requests page 1. The presenter replies through
 * getPresaleSearchShop or showFailedError, and results are appended to listShopDataBean, which the
 * adapter displays. Tapping a shop row opens the shop screen, and tapping either of two goods
 * cells opens that goods item in the web page module. initData must run before events or
 * scrolling, because it creates the presenter and adapter and installs the refresh listener.
 */
package com.priteria.meneotime.ui.fragment;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.priteria.baseim.model.UserInfo;
import com.priteria.meneotime.Constant;
import com.priteria.meneotime.R;
import com.priteria.meneotime.WebPageModule;
import com.priteria.meneotime.entity.PresaleSearchShopBean;
import com.priteria.meneotime.event.PresaleSearchEvent;
import com.priteria.meneotime.mvp.moudle.presale.PresaleContract;
import com.priteria.meneotime.mvp.moudle.presale.PresaleSearchShopPresenter;
import com.priteria.meneotime.ui.activity.ShopMainActivity;
import com.priteria.meneotime.ui.adapter.PresaleSearchShopAdapter;
import com.priteria.meneotime.ui.base.BaseFragment;
import com.priteria.meneotime.utils.ToastUtils;
import com.priteria.meneotime.utils.basequickutils.BaseQuickAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadmoreListener;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 店铺页面
 */
public class PresaleSearchShopFragment extends BaseFragment implements OnRefreshLoadmoreListener
        , PresaleContract.IPresaleSearchShopView, BaseQuickAdapter.OnItemChildClickListener {
    @BindView(R.id.clafication_recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.clafication_refreshLayout)
    SmartRefreshLayout smartRefreshLayout;
    @BindView(R.id.ll_nulldata)
    LinearLayout ll_null;
    @BindView(R.id.tv_nulldata)
    TextView tv_nulldata;
    /**
     * Page to request next. Load-more raises it first, and a failed or empty load-more lowers it
     * back.
     */
    int page = 1;
    int size = 10;
    /**
     * Read once in initData; its token goes with every request.
     */
    private UserInfo userInfo;
    private PresaleSearchShopPresenter presaleSearchShopPresenter;
    private PresaleSearchShopAdapter presaleSearchShopAdapter;
    private List<PresaleSearchShopBean.DataBeanX.DataBean> listShopDataBean = new ArrayList<>();
    /**
     * Search term from the latest event, null before the first one.
     */
    private String subname;

    @Override
    protected int getLayoutId() {
        return R.layout.fr_clafication;
    }

    @Override
    public void initView(View view) {
    }

    @Override
    public void initData() {
        // Text shown in the empty-data view when page 1 has no shops.
        tv_nulldata.setText("无相关店铺");
        EventBus.getDefault().register(this);
        userInfo = WebPageModule.getUserInfo();
        presaleSearchShopPresenter = new PresaleSearchShopPresenter(getActivity(), this);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        presaleSearchShopAdapter = new PresaleSearchShopAdapter(listShopDataBean);
        recyclerView.setAdapter(presaleSearchShopAdapter);
        presaleSearchShopAdapter.setOnItemChildClickListener(this);
        smartRefreshLayout.setOnRefreshLoadmoreListener(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getPresaleSearchGoods(PresaleSearchEvent event) {
        // New search: page 1 and a fresh empty list for the adapter before the request.
        subname = event.getStrEdit();
        page = 1;
        listShopDataBean = new ArrayList<>();
        presaleSearchShopAdapter.setNewData(listShopDataBean);
        getSearchShop();
    }

    private void getSearchShop() {
        presaleSearchShopPresenter.getPresaleSearchShop(userInfo.getToken(), subname, page, size);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Pairs with the registration in initData.
        EventBus.getDefault().unregister(this);
    }

    /**
     * Closes the running spinner, steps page back after a failed load-more, and shows errorInfo as
     * a toast.
     */
    @Override
    public void showFailedError(String errorInfo) {
        if (smartRefreshLayout.isRefreshing()) {
            smartRefreshLayout.finishRefresh();
        }
        if (smartRefreshLayout.isLoading()) {
            smartRefreshLayout.finishLoadmore();
            page--;
        }
        ToastUtils.shortToast(getActivity(), errorInfo);
    }

    @Override
    public void getPresaleSearchShop(PresaleSearchShopBean presaleSearchShopBean) {
        if (presaleSearchShopBean.isSuccess()) {
            if (smartRefreshLayout.isRefreshing()) {
                smartRefreshLayout.finishRefresh();
            }
            if (smartRefreshLayout.isLoading()) {
                smartRefreshLayout.finishLoadmore();
            }
            List<PresaleSearchShopBean.DataBeanX.DataBean> list = presaleSearchShopBean.getData().getData();
            // 去掉没有预售商品的店铺
            if (list != null) {
                // Removes in place through the iterator, which avoids a
                // ConcurrentModificationException. Shops with an empty but non-null list are kept.
                for (Iterator<PresaleSearchShopBean.DataBeanX.DataBean> item = list.iterator(); item.hasNext(); ) {
                    PresaleSearchShopBean.DataBeanX.DataBean model = item.next();
                    if (model.getAdvanceList() == null) {
                        item.remove();
                    }
                }
            }
            // Checked after filtering, so a page whose shops all lack advance lists counts as
            // empty. On page 1 the empty view shows; on e.g. page 2, page returns to 1 and a
            // no-more-pages toast appears.
            if (list == null || list.size() == 0) {
                if (page == 1) {
                    ll_null.setVisibility(View.VISIBLE);
                    smartRefreshLayout.setVisibility(View.GONE);
                } else {
                    page--;
                    ToastUtils.shortToast(getActivity(), "没有更多页了!");
                }
                return;
            }
            ll_null.setVisibility(View.GONE);
            smartRefreshLayout.setVisibility(View.VISIBLE);
            listShopDataBean.addAll(list);
            presaleSearchShopAdapter.setNewData(listShopDataBean);
        }
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        switch (view.getId()) {
            // All three shop-row parts open ShopMainActivity for that shop with type advanceGoods.
            case R.id.rl_inputshop:
            case R.id.btn_inputshop:
            case R.id.ll_inputshop:
                startActivity(new Intent(getActivity(), ShopMainActivity.class)
                        .putExtra("sid", listShopDataBean.get(position).getId()).putExtra("type", "advanceGoods"));
                break;
            case R.id.ll_goods1:
                intentGoods(position, 0);
                break;
            case R.id.ll_goods2:
                intentGoods(position, 1);
                break;
        }
    }

    /**
     * itemPosition 0 or 1 picks the first or second goods cell, so the shop's advance list must
     * hold at least that many entries.
     */
    private void intentGoods(int position, int itemPosition) {
        startActivity(new Intent().setClassName(Constant.INTENT_PACKGAGENAME, Constant.INTENT_WEBPAGEMODULE)
                .putExtra("startUrl", Constant.INTENT_GOODS_ADVANCE)
                .putExtra("id", listShopDataBean.get(position).getAdvanceList().get(itemPosition).getGoods().getId()));
    }

    @Override
    public void onLoadmore(RefreshLayout refreshlayout) {
        // Load-more fetches the next page with the same term.
        page++;
        getSearchShop();
    }

    @Override
    public void onRefresh(RefreshLayout refreshlayout) {
        // Refresh empties the list in place and fetches page 1 again.
        page = 1;
        listShopDataBean.clear();
        presaleSearchShopAdapter.notifyDataSetChanged();
        getSearchShop();
    }
}
