/*
 * Lists the user's after-sale requests for one fixed status filter as a paged, pull-to-refresh
 * list. The page field drives every load. refresh() fetches whatever page it holds; onRefresh,
 * becoming visible and returning from another screen reset it to 1 first, and load-more increments
 * it. onNext merges each response into the list the adapter renders, replacing it on page 1 and
 * appending otherwise. Tapping a row fetches that request's details and opens them in
 * ServiceOrderDetailsActivity.
 */
package com.pelmelin.fragment;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;

import butterknife.BindView;

import com.priteria.meneotime.R;
import com.priteria.meneotime.WebPageModule;
import com.priteria.meneotime.retrofit.ProgressSubscriber;
import com.priteria.meneotime.retrofit.RetrofitNet;
import com.priteria.meneotime.retrofit.RetrofitOnNextListener;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadmoreListener;
import com.pelmelin.activity.ServiceOrderDetailsActivity;
import com.pelmelin.adapter.SaleProcessAdapter;
import com.pelmelin.annotation.BindLayout;
import com.pelmelin.model.AfterSaleGetLoadResponse;
import com.pelmelin.model.AfterSaleGetPagerResponse;

import java.util.ArrayList;
import java.util.List;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * 售后进度
 */
@BindLayout(layoutId = R.layout.y_fragment_saleprocess)
public class SaleProcessFragment extends BaseFragment
        implements OnRefreshLoadmoreListener, SaleProcessAdapter.OnSaleProcessClickListener, RetrofitOnNextListener {
    @BindView(R.id.y_saleprocess_listview)
    RecyclerView listView;
    @BindView(R.id.y_saleprocess_refresh)
    SmartRefreshLayout smartRefreshLayout;

    List<AfterSaleGetPagerResponse.Rows> saleProcessModelList;
    SaleProcessAdapter saleProcessAdapter;
    /**
     * The 1-based page number shared by refresh() and onNext(). onNext reads it when the response
     * arrives, not when the request was sent, to choose between replacing and appending.
     */
    int page = 1;

    @Override
    protected void onInitView() {
        // The adapter is given this same list instance, so later clear and addAll calls on it are
        // what it shows after notifyDataSetChanged.
        saleProcessModelList = new ArrayList<>();
        saleProcessAdapter = new SaleProcessAdapter(saleProcessModelList);
        saleProcessAdapter.setOnSaleProcessClickListener(this);
        listView.setAdapter(saleProcessAdapter);
        smartRefreshLayout.setOnRefreshLoadmoreListener(this);
        refresh();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser) {
            // Reloads each time the tab becomes visible, starting again from page 1.
            page = 1;
            refresh();
        }
    }

    /**
     * Sends the token, the fixed status filter string and the current page. ProgressSubscriber
     * delivers the reply to this fragment's onNext on the main thread.
     */
    void refresh() {
        RetrofitNet.getRetrofitApi().getAfterSalePager(WebPageModule.getUserInfo().getToken(),
                "0,4,1", page)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ProgressSubscriber(getActivity(), this));
    }

    @Override
    public void onLoadmore(RefreshLayout refreshLayout) {
        // No upper bound is checked here; a page past the server's total reaches onNext, which
        // then adds no rows.
        page++;
        refresh();
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        page = 1;
        refresh();
    }

    /**
     * Reloads from page 1 whatever the request and result codes are.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        page = 1;
        refresh();
    }

    /**
     * 点击这个售后
     */
    @Override
    public void onSaleProcessClick(AfterSaleGetPagerResponse.Rows afterSaleModel) {
        // Fetches the full record by id before navigating, so the detail screen gets the server's
        // data rather than the list row.
        RetrofitNet.getRetrofitApi().loadAfterSale(WebPageModule.getUserInfo().getToken(), afterSaleModel.getId())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ProgressSubscriber(getActivity(), new RetrofitOnNextListener() {
                    @Override
                    public void onNext(Object o) {
                        AfterSaleGetLoadResponse afterSaleGetLoadResponse = (AfterSaleGetLoadResponse) o;
                        Intent intent = new Intent(getActivity(), ServiceOrderDetailsActivity.class);
                        intent.putExtra("ServiceOrderDetailsActivity::Value", afterSaleGetLoadResponse.getData());
                        // Started through the hosting activity with request code 100, so the
                        // result goes to the activity's onActivityResult.
                        getActivity().startActivityForResult(intent, 100);
                    }
                }));
    }

    @Override
    public void onNext(Object o) {
        // Both finish calls run on every response, so the indicator stops whichever gesture
        // started the load.
        smartRefreshLayout.finishRefresh();
        smartRefreshLayout.finishLoadmore();
        AfterSaleGetPagerResponse afterSaleGetPagerResponse = (AfterSaleGetPagerResponse) o;
        if (page == 1) {
            saleProcessModelList.clear();
        }
        // Rows are added when pageNumber does not exceed totalNum; e.g. 3 and 3 adds the rows,
        // 1 and 1 adds the rows.
        if (
                (afterSaleGetPagerResponse.getPageNumber() == 1 && afterSaleGetPagerResponse.getTotalNum() == 1) ||
                        afterSaleGetPagerResponse.getPageNumber() <= afterSaleGetPagerResponse.getTotalNum()) {
            saleProcessModelList.addAll(afterSaleGetPagerResponse.getRows());
        }
        // The placeholder is added only on an empty first page; an empty later page leaves the
        // list as it was.
        if (page == 1 && saleProcessModelList.size() == 0) {// 底下一个null 作为空白界面
            saleProcessModelList.add(null);
        }
        saleProcessAdapter.notifyDataSetChanged();
    }
}
