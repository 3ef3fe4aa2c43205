package com.priteria.meneotime.ui.fragment;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import com.priteria.meneotime.Constant;
import com.priteria.meneotime.R;
import com.priteria.meneotime.WebPageModule;
import com.priteria.meneotime.entity.LiveListShowBean;
import com.priteria.meneotime.entity.LiveNoticeByIdResultBean;
import com.priteria.meneotime.entity.LiveRecommendListBean;
import com.priteria.meneotime.retrofit.ProgressSubscriber;
import com.priteria.meneotime.retrofit.RetrofitNet;
import com.priteria.meneotime.retrofit.RetrofitOnNextListener;
import com.priteria.meneotime.ui.activity.LiveOwnCenterActivity;
import com.priteria.meneotime.ui.adapter.LiveListAdapter;
import com.priteria.meneotime.ui.base.BaseFragment;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;

import java.util.ArrayList;
import java.util.List;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * TA的预告: the anchor's rooms, on air and upcoming, a page at a time (pull up for the next).
 */
public class LiveOwnCenterFragment1 extends BaseFragment implements RetrofitOnNextListener, OnLoadmoreListener, LiveListAdapter.itemGoodsListener {
    /**
     * Both views are injected by annotation, so the fields must stay non-private. The layout
     * fr_owncenter must contain both ids, or binding fails.
     */
    @BindView(R.id.recycler_owncenter)
    RecyclerView recyclerView;
    @BindView(R.id.owncenter_refreshLayout)
    SmartRefreshLayout smartRefreshLayout;
    private List<LiveListShowBean> listBean = new ArrayList<>();
    private List<LiveRecommendListBean> itemListBean = new ArrayList<>();
    private LiveListAdapter liveListAdapter;
    private int page = 1;


    @Override
    protected int getLayoutId() {
        return R.layout.fr_owncenter;
    }

    @Override
    public void initView(View view) {
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        liveListAdapter = new LiveListAdapter(listBean, this);
        recyclerView.setAdapter(liveListAdapter);
        smartRefreshLayout.setOnLoadmoreListener(this);
    }

    /**
     * The pager creates this page once the anchor's information has arrived, after the activity's
     * initData has read its dataBean, so getLiveId is valid here.
     */
    @Override
    public void initData() {
        RetrofitNet.getRetrofitApi().getLiveNoticeById(WebPageModule.getToken(), ((LiveOwnCenterActivity) getActivity()).getLiveId() + "", 10, page)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ProgressSubscriber(getActivity(), this));
    }

    @Override
    public void onNext(Object o) {
        smartRefreshLayout.finishLoadmore();
        LiveNoticeByIdResultBean resultBean = (LiveNoticeByIdResultBean) o;
        if (resultBean.isSuccess()) {
            for (LiveListShowBean bean : resultBean.getData().getRows()) {
                // As in the live list: a room on air (begin 1) is a live row, an upcoming one a notice row.
                bean.setItemType(bean.getBegin());
                if (bean.getBegin() == 0 && bean.getLiveRecommendList() != null && bean.getLiveRecommendList().size() > 0) {
                    itemListBean = bean.getLiveRecommendList();
                }
                listBean.add(bean);
            }
            liveListAdapter.setNewData(listBean);
        }
    }

    @Override
    public void onLoadmore(RefreshLayout refreshlayout) {
        page++;
        initData();
    }

    @Override
    public void itemGoodsListener(int position) {
        Intent intent = new Intent();
        intent.setClassName("com.priteria.meneotime", Constant.INTENT_WEBPAGEMODULE);
        intent.putExtra("startUrl", Constant.INTENT_GOODS_INDEX);
        intent.putExtra("id", itemListBean.get(position).getGoods().getId());
        intent.putExtra("liveId", itemListBean.get(position).getLiveId());
        startActivity(intent);
    }
}
