/*
 * Lists the designers the user has collected, using pull-to-refresh and load-more paging.
 * onInitData requests the current page on an IO thread, and the response arrives in onNext on the
 * main thread. onRefresh and onLoadmore only change the page field and then call onInitData again.
 * onNext finishes whichever indicator is active, switches between the list and the empty view on
 * page 1, and appends later pages. When the server reports no further page, it appends a null end
 * marker.
 */
package com.pelmelin.fragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;

import com.priteria.meneotime.R;
import com.priteria.meneotime.WebPageModule;
import com.priteria.meneotime.retrofit.ProgressSubscriber;
import com.priteria.meneotime.retrofit.RetrofitNet;
import com.priteria.meneotime.retrofit.RetrofitOnNextListener;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadmoreListener;
import com.pelmelin.adapter.CollectDesignerAdapter;
import com.pelmelin.annotation.BindLayout;
import com.pelmelin.model.CollectDesignerResponse;

import java.util.ArrayList;
import java.util.List;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

@BindLayout(layoutId = R.layout.y_fragment_collect_designer)
public class CollectDesignerFragment extends BaseFragment implements RetrofitOnNextListener, OnRefreshLoadmoreListener{
    @BindView(R.id.y_collectdesigner_listview)
    RecyclerView collectDesignerListView;
    @BindView(R.id.ll_nulldata)
    LinearLayout ll_null;
    @BindView(R.id.y_collect_refreshview)
    SmartRefreshLayout smartRefreshLayout;
    CollectDesignerAdapter collectDesignerAdapter;
    List<CollectDesignerResponse.Data> collectDesignerList;
    /**
     * This is the 1-based page requested by onInitData. onRefresh resets it to 1, and onLoadmore
     * increments it before the request is sent.
     */
    private int page=1;

    @Override
    protected void onInitView() {
        collectDesignerList=new ArrayList<>();
        collectDesignerAdapter=new CollectDesignerAdapter(collectDesignerList);
        collectDesignerListView.setAdapter(collectDesignerAdapter);
        smartRefreshLayout.setOnRefreshLoadmoreListener(this);
    }


    @Override
    protected void onInitData() {
        // The arguments 10L and 6 are passed to the request unchanged on every call; only the page
        // number varies.
        RetrofitNet.getRetrofitApi().getCollectDesigner(WebPageModule.getUserInfo().getToken(),page,10L,6)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ProgressSubscriber(getActivity(),this));
    }

    @Override
    public void onNext(Object o) {
        CollectDesignerResponse collectDesignerResponse= (CollectDesignerResponse) o;
        // Each indicator is finished only if it is active, so a plain initial load touches neither
        // one.
        if(smartRefreshLayout.isRefreshing()){
            smartRefreshLayout.finishRefresh();
        }
        if (smartRefreshLayout.isLoading()){
            smartRefreshLayout.finishLoadmore();
        }
        // An empty or null result on the first page hides the list and shows the empty view.
        if(collectDesignerResponse.getData()==null || collectDesignerResponse.getData().size()<=0){
            // On later pages an empty result leaves the list and views unchanged, and page keeps
            // its incremented value.
            if (page==1){
                ll_null.setVisibility(View.VISIBLE);
                smartRefreshLayout.setVisibility(View.GONE);
            }
        }else {
            ll_null.setVisibility(View.GONE);
            smartRefreshLayout.setVisibility(View.VISIBLE);
            // The first page replaces the list, which also drops any null end marker appended
            // earlier.
            if (page==1){
                collectDesignerList.clear();
                collectDesignerList.addAll(collectDesignerResponse.getData());
                collectDesignerAdapter.notifyDataSetChanged();
            }else {
                // getHasnext decides whether this page is the last one.
                if(collectDesignerResponse.getHasnext()){
                    collectDesignerList.addAll(collectDesignerResponse.getData());
                    collectDesignerAdapter.notifyDataSetChanged();
                    // This drops one null end marker left by an earlier last page, if there is
                    // one. The removal comes after the adapter was notified of the change.
                    collectDesignerList.remove(null);
                }else {
                    // With no further pages, this page's items are added and then a null end
                    // marker is appended.
                    collectDesignerList.addAll(collectDesignerResponse.getData());
                    collectDesignerList.add(null);
                    collectDesignerAdapter.notifyDataSetChanged();
                }
            }
        }
    }

    @Override
    public void onLoadmore(RefreshLayout refreshLayout) {
        // The incremented page is the one that onInitData requests.
        page++;
        onInitData();
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        page=1;
        onInitData();
    }
}
