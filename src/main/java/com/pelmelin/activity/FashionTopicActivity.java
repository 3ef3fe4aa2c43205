/*
 * Shows a paged, pull-to-refresh list of topics fetched from the server and returns the one the
 * user picks to the calling activity. onInitView builds the list and adapter and registers this
 * activity for refresh, load-more and item clicks. onInitData requests the current page, and the
 * response comes back through onNext, which either rebuilds or extends the list. A pick is sent
 * back as a result intent and the screen finishes.
 */
package com.pelmelin.activity;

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
import com.pelmelin.adapter.FashionTopicAdapter;
import com.pelmelin.annotation.BindLayout;
import com.pelmelin.model.FashionTopicResponse;

import java.util.ArrayList;
import java.util.List;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

@BindLayout(layoutId = R.layout.y_activity_fashiontopic)

public class FashionTopicActivity extends BaseActivity implements RetrofitOnNextListener, OnRefreshLoadmoreListener, FashionTopicAdapter.OnFashionTopicClickListener {
    public static final String KEY_HASDATA = "FashionTopicActivity::HasData";
    public static final String KEY_RESULT = "FashionTopicActivity::Result";
    /**
     * Page sent with the next request; when it is 1 the list is rebuilt from scratch on arrival.
     */
    private int page = 1;

    List<FashionTopicResponse.Data> fashionTopicList;
    FashionTopicAdapter fashionTopicAdapter;

    @BindView(R.id.y_fashiontopic_refresh)
    SmartRefreshLayout smartRefreshLayout;

    @BindView(R.id.y_fashiontopic_listview)
    RecyclerView recyclerView;

    @Override
    protected void onInitView() {
        setTitleBarText("参与话题");
        fashionTopicList = new ArrayList<>();
        fashionTopicAdapter = new FashionTopicAdapter(fashionTopicList);
        recyclerView.setAdapter(fashionTopicAdapter);
        smartRefreshLayout.setOnRefreshLoadmoreListener(this);
        fashionTopicAdapter.setOnFashionTopicClickListener(this);
    }

    @Override
    protected void onInitData() {
        // Runs the request on the IO scheduler and delivers on the main thread; this activity is
        // passed as the listener whose onNext receives the response.
        RetrofitNet.getRetrofitApi()
                .getFashionCircleAllTopic(WebPageModule.getToken(), page)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ProgressSubscriber(this, this));
    }

    @Override
    public void onNext(Object obj) {
        // Both indicators are stopped whichever gesture started the request, since only page tells
        // the two apart.
        smartRefreshLayout.finishLoadmore();
        smartRefreshLayout.finishRefresh();
        FashionTopicResponse fashionTopicResponse = (FashionTopicResponse) obj;
        // On page 1 the list is cleared and a null entry is put at index 0 ahead of the topics: a
        // first page of 10 gives 11 entries, and a second page of 10 grows it to 21.
        if (page == 1) {
            fashionTopicList.clear();
            fashionTopicList.add(null);
        }
        fashionTopicList.addAll(fashionTopicResponse.getData());
        fashionTopicAdapter.notifyDataSetChanged();
    }

    @Override
    public void onLoadmore(com.scwang.smartrefresh.layout.api.RefreshLayout refreshlayout) {
        // The page is advanced before the request, so onNext sees a page above 1 and appends.
        page = page + 1;
        onInitData();
    }

    @Override
    public void onRefresh(com.scwang.smartrefresh.layout.api.RefreshLayout refreshlayout) {
        page = 1;
        onInitData();
    }

    @Override
    public void onFashionTopicClick(FashionTopicResponse.Data data) {
        Intent intent = new Intent();
        intent.putExtra(KEY_RESULT, data);
        // KEY_HASDATA tells the caller whether KEY_RESULT carries a topic; a null pick yields
        // false.
        if (null != data) {
            intent.putExtra(KEY_HASDATA, true);
        } else {
            intent.putExtra(KEY_HASDATA, false);
        }
        setResult(RESULT_OK, intent);
        finish();
    }
}
