/*
 * Runs a shop search and shows the results as a paged list that the user can refresh and extend. A
 * search is started by an AllSearchEvent arriving on the EventBus. The event stores the keyword,
 * resets the page to 1, swaps in a fresh list and asks the presenter for that page. Replies come
 * back through getAllSearchShop, which appends rows or shows the empty view. Errors come back
 * through showFailedError. Pull-to-refresh and load-more reuse the stored keyword and move the
 * shared page counter. Taps on a row open either the shop or one of its first two goods.
 */
package com.priteria.meneotime.ui.fragment;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;

import com.priteria.baseim.model.UserInfo;
import com.priteria.meneotime.Constant;
import com.priteria.meneotime.R;
import com.priteria.meneotime.WebPageModule;
import com.priteria.meneotime.entity.AllSearchShopBean;
import com.priteria.meneotime.event.AllSearchEvent;
import com.priteria.meneotime.mvp.moudle.search.SearchAllShopPresenter;
import com.priteria.meneotime.mvp.moudle.search.SearchContract;
import com.priteria.meneotime.ui.activity.ShopMainActivity;
import com.priteria.meneotime.ui.adapter.AllSearchShopAdapter;
import com.priteria.meneotime.ui.base.BaseFragment;
import com.priteria.meneotime.utils.ToastUtils;
import com.priteria.meneotime.utils.basequickutils.BaseQuickAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadmoreListener;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Acts as the search view for the presenter, the listener for the refresh layout and the
 * child-click listener for the adapter.
 */
public class AllSearchShopFragment extends BaseFragment implements SearchContract.IAllSearchShopView, OnRefreshLoadmoreListener, BaseQuickAdapter.OnItemChildClickListener {
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout smartRefreshLayout;
    @BindView(R.id.ll_nulldata)
    LinearLayout ll_null;
    private AllSearchShopAdapter allSearchShopAdapter;
    private SearchAllShopPresenter searchAllShopPresenter;
    private UserInfo userInfo;
    /**
     * Holds the keyword from the latest AllSearchEvent, so a refresh or load-more repeats that
     * same search.
     */
    private String subname = "";

    /**
     * Holds the rows that the adapter shows. A new search replaces it, a refresh clears it, and
     * each non-empty reply appends to it.
     */
    private List<AllSearchShopBean.DataBean> listShopDataBean = new ArrayList<>();

    @Override
    protected int getLayoutId() {
        return R.layout.fr_allsearch_shop;
    }

    @Override
    public void initView(View view) {

    }

    @Override
    public void initData() {
        // Registering here must stay paired with the unregister in onDestroyView, or events would
        // reach a fragment whose views are gone.
        EventBus.getDefault().register(this);
        // The user is read once here, and every request made through getData reuses its token, so
        // initData must run before any search.
        userInfo = WebPageModule.getUserInfo();
        searchAllShopPresenter = new SearchAllShopPresenter(getActivity(), this);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        allSearchShopAdapter = new AllSearchShopAdapter(listShopDataBean);
        recyclerView.setAdapter(allSearchShopAdapter);
        allSearchShopAdapter.setOnItemChildClickListener(this);
        smartRefreshLayout.setOnRefreshLoadmoreListener(this);
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getAllSearchGoods(AllSearchEvent allSearchEvent) {
        subname = allSearchEvent.getStrEdit();
        // Each new keyword starts over from the first page, whatever page the previous search had
        // reached.
        page = 1;
        // A fresh list replaces the old one, and the adapter is given it at once so rows and list
        // stay in step until the first response fills it.
        listShopDataBean = new ArrayList<>();
        allSearchShopAdapter.setNewData(listShopDataBean);
        getData();
    }

    private void getData() {
        // Sends the token, the stored keyword and the current page. The reply arrives later in
        // getAllSearchShop or showFailedError.
        searchAllShopPresenter.getAllSearchShop(userInfo.getToken(), subname, page);
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void showFailedError(String errorInfo) {
        if (smartRefreshLayout.isLoading()) {
            smartRefreshLayout.finishLoadmore();
            // This undoes the increment made in onLoadmore, so the failed page is asked for again.
            // For example, if page 3 fails, the counter goes back to 2, and the next load-more
            // requests 3 once more.
            page--;
        }
        if (smartRefreshLayout.isRefreshing()) {
            smartRefreshLayout.finishRefresh();
        }
        ToastUtils.shortToast(getActivity(), errorInfo);
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        // The three shop-entry ids all open the same shop page. The two goods ids pass index 0 or
        // 1 into the row's goods list.
        switch (view.getId()) {
            case R.id.rl_inputshop:
            case R.id.btn_inputshop:
            case R.id.ll_inputshop:
                // Sends the tapped row's id as "sid" and asks the shop screen for its goods view.
                startActivity(new Intent(getActivity(), ShopMainActivity.class).putExtra("sid", listShopDataBean.get(position).getId()).putExtra("type", "goods"));
                break;
            case R.id.ll_goods1:
                intentGoods(position, 0);
                break;
            case R.id.ll_goods2:
                intentGoods(position, 1);
                break;
            default:
                break;
        }
    }

    /**
     * 跳商品详情
     *
     * @param position
     */
    private void intentGoods(int position, int itemPosition) {
        // Goods of type 6 open the advance goods page in the web module, and every other type
        // opens the normal goods page. Both pages get the goods id.
        if (listShopDataBean.get(position).getGoodsList().get(itemPosition).getType() == 6) {
            startActivity(new Intent()
                    .setClassName(Constant.INTENT_PACKGAGENAME, Constant.INTENT_WEBPAGEMODULE)
                    .putExtra("startUrl", Constant.INTENT_GOODS_ADVANCE)
                    .putExtra("id", listShopDataBean.get(position).getGoodsList().get(itemPosition).getId()));
        } else {
            startActivity(new Intent()
                    .setClassName(Constant.INTENT_PACKGAGENAME, Constant.INTENT_WEBPAGEMODULE)
                    .putExtra("startUrl", Constant.INTENT_GOODS_INDEX)
                    .putExtra("id", listShopDataBean.get(position).getGoodsList().get(itemPosition).getId()));
        }
    }

    @Override
    public void getAllSearchShop(AllSearchShopBean allSearchShopBean) {
        // Stops whichever spinner started this request before the result is applied.
        if (smartRefreshLayout.isLoading()) {
            smartRefreshLayout.finishLoadmore();
        }
        if (smartRefreshLayout.isRefreshing()) {
            smartRefreshLayout.finishRefresh();
        }
        List<AllSearchShopBean.DataBean> list = allSearchShopBean.getData();
        // An empty reply means different things by page. On page 1 the search found nothing, so
        // the empty view replaces the list. On a later page the end was reached, so the counter
        // steps back. For example, if page 2 is empty, page returns to 1 and a toast is shown.
        if (list == null || list.size() == 0) {
            if (page == 1) {
                ll_null.setVisibility(View.VISIBLE);
                smartRefreshLayout.setVisibility(View.GONE);
            } else {
                page--;
                ToastUtils.shortToast(getActivity(), "没有更多页了!");
            }
        } else {
            // A non-empty reply undoes an earlier empty-state switch, so the list becomes visible
            // again.
            ll_null.setVisibility(View.GONE);
            smartRefreshLayout.setVisibility(View.VISIBLE);
            // Appends rather than replaces, so pages build up in order until a refresh or a new
            // search resets the list.
            listShopDataBean.addAll(list);
            allSearchShopAdapter.setNewData(listShopDataBean);
        }

    }

    /**
     * This counter is shared by getData, the load-more and refresh handlers and both reply
     * callbacks. It starts at 1.
     */
    int page = 1;
    int size = 10;

    @Override
    public void onLoadmore(RefreshLayout refreshLayout) {
        // The counter moves forward before the request. A failure or an empty page moves it back.
        page++;
        getData();
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        page = 1;
        // The list is cleared and the adapter notified before the request, so old rows vanish at
        // once while page 1 reloads.
        listShopDataBean.clear();
        allSearchShopAdapter.notifyDataSetChanged();
        getData();
    }
}
