/*
 * Shows the user's sub-orders in a paged, pull-to-refresh list, and opens an after-sale
 * application screen when a row is tapped. Becoming visible, pulling to refresh, an activity
 * result and a load-more request all set the shared page counter and then call refresh. refresh
 * fetches that page on an IO thread and delivers the response to onNext on the main thread. onNext
 * merges the rows into the list the adapter holds, and clears that list first when the page is 1.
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
import com.pelmelin.activity.ApplyAfterSaleActivity;
import com.pelmelin.adapter.ApplySaleAdapter;
import com.pelmelin.annotation.BindLayout;
import com.pelmelin.model.SubOrderPagerOfUserResponse;

import java.util.ArrayList;
import java.util.List;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

@BindLayout(layoutId = R.layout.y_fragment_applysale)
public class ApplySaleFragment extends BaseFragment implements
        OnRefreshLoadmoreListener, ApplySaleAdapter.OnApplySaleClickListener, RetrofitOnNextListener {
    @BindView(R.id.y_applysale_listview)
    RecyclerView listView;
    @BindView(R.id.y_applysale_refresh)
    SmartRefreshLayout smartRefreshLayout;
    ApplySaleAdapter applySaleAdapter;
    /**
     * The adapter holds this list, and changes only reach the screen through notifyDataSetChanged
     * in onNext. When the first page is empty, the list holds a single null entry instead of rows.
     */
    List<SubOrderPagerOfUserResponse.Rows> applySaleModelList;
    /**
     * This is the 1-based page that the next refresh requests. onLoadmore increments it, and every
     * other trigger resets it to 1.
     */
    int pager = 1;
    @Override
    protected void onInitView() {
        applySaleModelList = new ArrayList<>();
        applySaleAdapter = new ApplySaleAdapter(applySaleModelList);
        applySaleAdapter.setOnApplySaleClickListener(this);
        listView.setAdapter(applySaleAdapter);
        smartRefreshLayout.setOnRefreshLoadmoreListener(this);
    }
    void refresh(){
        RetrofitNet.getRetrofitApi()
                .getSubOrderPagerOfUser(WebPageModule.getUserInfo().getToken(),pager)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ProgressSubscriber(getContext(),this));
    }
    @Override
    public void onApplySaleClick(SubOrderPagerOfUserResponse.Rows afterSaleModel) {
        Intent intent = new Intent(getActivity(), ApplyAfterSaleActivity.class);
        intent.putExtra("ApplyAfterSaleActivity::Value", afterSaleModel);
        // The activity starts the screen with request code 100 and passes the tapped row as an
        // extra.
        getActivity().startActivityForResult(intent,100);
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // The list reloads from page 1 each time the fragment becomes visible, not only the first
        // time.
        if (isVisibleToUser){
            pager = 1;
            refresh();
        }
    }

    /**
     * Any result, including a cancelled one, reloads from page 1.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        pager = 1;
        refresh();
    }

    @Override
    public void onLoadmore(RefreshLayout refreshLayout) {
        // The counter is raised before the request is sent, so onNext sees the new page number.
        pager++;
        refresh();
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        pager = 1;
        refresh();
    }

    @Override
    public void onNext(Object o) {
        // Both indicators are finished on every response, whichever gesture started the request.
        smartRefreshLayout.finishLoadmore();
        smartRefreshLayout.finishRefresh();
        SubOrderPagerOfUserResponse subOrderPagerOfUserResponse= (SubOrderPagerOfUserResponse) o;
        if (pager == 1){
            // Page 1 replaces the whole list, including any earlier null placeholder, instead of
            // appending to it.
            applySaleModelList.clear();
        }
        // Rows are kept for a one-page result or when the page number does not exceed the total;
        // for example, page 3 of 3 adds its rows.
        if ((subOrderPagerOfUserResponse.getPageNumber()==1 && subOrderPagerOfUserResponse.getTotalNum() == 1)||(subOrderPagerOfUserResponse.getPageNumber() <= subOrderPagerOfUserResponse.getTotalNum()))
            for (SubOrderPagerOfUserResponse.Rows item:subOrderPagerOfUserResponse.getRows()){
                // contains depends on how Rows defines equality; rows that are equal to one
                // already in the list are skipped.
                if (!applySaleModelList.contains(item))
                    applySaleModelList.add(item);
            }
        if (pager == 1){
            // An empty first page gives the adapter one null item in place of rows. Later pages
            // never add this placeholder.
            if (applySaleModelList.size() == 0)
                applySaleModelList.add(null);
        }
        applySaleAdapter.notifyDataSetChanged();
    }
}
