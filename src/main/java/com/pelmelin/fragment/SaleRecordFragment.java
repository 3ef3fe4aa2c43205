/*
 * Shows the user's after-sale records for a second fixed status filter as a paged, pull-to-refresh
 * list. The page field is reset to 1 on refresh, on becoming visible and on activity results, and
 * is incremented on load-more. onNext reads it again to choose between replacing and appending
 * rows. A tapped record with status 2 is resubmitted through repeatAdd, and on success the list
 * reloads from page 1. Any other record has its details fetched and opened in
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
import com.priteria.meneotime.utils.ToastUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadmoreListener;
import com.pelmelin.activity.ServiceOrderDetailsActivity;
import com.pelmelin.adapter.SaleRecordAdapter;
import com.pelmelin.annotation.BindLayout;
import com.pelmelin.model.AfterCancelResponse;
import com.pelmelin.model.AfterSaleGetLoadResponse;
import com.pelmelin.model.AfterSaleGetPagerResponse;

import java.util.ArrayList;
import java.util.List;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * 售后记录
 */
@BindLayout(layoutId = R.layout.y_fragment_salerecord)
public class SaleRecordFragment extends BaseFragment
        implements OnRefreshLoadmoreListener, SaleRecordAdapter.OnSaleRecordClickListener, RetrofitOnNextListener {

    @BindView(R.id.y_salerecord_listview)
    RecyclerView listView;
    @BindView(R.id.y_salerecord_refresh)
    SmartRefreshLayout smartRefreshLayout;

    List<AfterSaleGetPagerResponse.Rows> saleRecordModelList;
    SaleRecordAdapter saleRecordAdapter;

    /**
     * The current 1-based page, shared by refresh(), the load callbacks, the resubmit callback and
     * onNext.
     */
    int page = 1;

    @Override
    protected void onInitView() {
        // The adapter keeps this list, so every later change is made on it in place and followed
        // by notifyDataSetChanged.
        saleRecordModelList = new ArrayList<>();
        saleRecordAdapter = new SaleRecordAdapter(saleRecordModelList);
        saleRecordAdapter.setOnSaleRecordClickListener(this);
        listView.setAdapter(saleRecordAdapter);
        smartRefreshLayout.setOnRefreshLoadmoreListener(this);
        refresh();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser) {
            // Becoming visible resets to page 1 and reloads.
            page = 1;
            refresh();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Any returning result, whatever its codes, triggers a reload from page 1.
        page = 1;
        refresh();
    }

    void refresh() {
        // Passes the token, the fixed filter string and the page; the reply is routed to onNext
        // below.
        RetrofitNet.getRetrofitApi().getAfterSalePager(WebPageModule.getUserInfo().getToken(),
                "5,3,2", page)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ProgressSubscriber(getActivity(), this));
    }

    @Override
    public void onLoadmore(RefreshLayout refreshLayout) {
        // A page past the last one is still sent; onNext then adds no rows, e.g. page 4 when
        // totalNum is 3.
        page++;
        refresh();
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        page = 1;
        refresh();
    }

    @Override
    public void onSaleRecordClick(AfterSaleGetPagerResponse.Rows afterSaleModel) {
        // Only status 2 takes the resubmit branch; every other status opens the detail screen.
        if (afterSaleModel.getStatus() == 2) {
            // repeatAdd takes the record id as text, so the int is converted to a string here.
            RetrofitNet.getRetrofitApi().repeatAdd(WebPageModule.getUserInfo().getToken(), afterSaleModel.getId() + "")
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new ProgressSubscriber(getActivity(), new RetrofitOnNextListener() {
                        @Override
                        public void onNext(Object o) {
                            AfterCancelResponse afterCancelResponse = (AfterCancelResponse) o;
                            // When the success flag is false nothing happens: no toast and no
                            // reload.
                            if (afterCancelResponse.getSuccess()) {
                                ToastUtils.shortToast(getActivity(), "重新申请售后成功。");
                                // Resetting to page 1 makes onNext replace the whole list instead
                                // of appending to the last loaded page.
                                page = 1;
                                refresh();
                            }
                        }
                    }));
        } else {
            RetrofitNet.getRetrofitApi().loadAfterSale(WebPageModule.getUserInfo().getToken(), afterSaleModel.getId())
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new ProgressSubscriber(getActivity(), new RetrofitOnNextListener() {
                        @Override
                        public void onNext(Object o) {
                            AfterSaleGetLoadResponse afterSaleGetLoadResponse = (AfterSaleGetLoadResponse) o;
                            Intent intent = new Intent(getActivity(), ServiceOrderDetailsActivity.class);
                            intent.putExtra("ServiceOrderDetailsActivity::Value", afterSaleGetLoadResponse.getData());
                            // Launched through the hosting activity with request code 100, so the
                            // result reaches the activity's onActivityResult.
                            getActivity().startActivityForResult(intent, 100);
                        }
                    }));
        }
    }

    @Override
    public void onNext(Object o) {
        // Both indicators are stopped on each response, whether it answers a refresh or a
        // load-more.
        smartRefreshLayout.finishRefresh();
        smartRefreshLayout.finishLoadmore();
        AfterSaleGetPagerResponse afterSaleGetPagerResponse = (AfterSaleGetPagerResponse) o;
        if (page == 1) {
            saleRecordModelList.clear();
        }

        // Rows are dropped only when pageNumber is past totalNum; e.g. 2 and 2 adds the rows,
        // 3 and 2 adds nothing.
        if (
                (afterSaleGetPagerResponse.getPageNumber() == 1 && afterSaleGetPagerResponse.getTotalNum() == 1) ||
                        afterSaleGetPagerResponse.getPageNumber() <= afterSaleGetPagerResponse.getTotalNum()) {
            saleRecordModelList.addAll(afterSaleGetPagerResponse.getRows());
        }
        // The null entry is added only when the first page comes back empty; an empty later page
        // adds nothing.
        if (page == 1 && saleRecordModelList.size() == 0) {// 底下一个null 作为空白界面
            saleRecordModelList.add(null);
        }

        saleRecordAdapter.notifyDataSetChanged();
    }
}
