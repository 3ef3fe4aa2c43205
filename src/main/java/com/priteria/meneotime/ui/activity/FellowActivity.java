/*
 * Shows a paged list of Serious records, requested with type 4 and ten items per page, and lets
 * the user follow or unfollow each entry. initData sets up the adapter over one shared list,
 * builds the listeners and the response callback, then loads page 1. Refresh clears that list and
 * starts again from page 1, and load-more asks for the next page. The callback either appends the
 * rows or shows the empty layout. Each request opens the progress dialog and closes it in
 * onComplete.
 */
package com.priteria.meneotime.ui.activity;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;

import com.priteria.baseim.model.UserInfo;
import com.priteria.meneotime.R;
import com.priteria.meneotime.WebPageModule;
import com.priteria.meneotime.entity.CommonReultBean;
import com.priteria.meneotime.ui.adapter.FellowAdapter;
import com.priteria.meneotime.ui.base.BaseActivity;
import com.priteria.meneotime.utils.ToastUtils;
import com.priteria.meneotime.utils.basequickutils.BaseQuickAdapter;
import com.priteria.meneotime.view.StatusBarCompat;
import com.priteria.meneotime.view.StatusBarUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.pelmelin.dialog.ProgressDialog;
import com.pelmelin.lighthttp.callback.ResponseCallback;
import com.pelmelin.model.FashionCenter;
import com.pelmelin.model.ResponseData;
import com.pelmelin.model.Serious;
import com.pelmelin.request.LightHttpRequest;

import java.util.ArrayList;
import java.util.List;

/**
 * purpose:关注
 */

public class FellowActivity extends BaseActivity implements View.OnClickListener, BaseQuickAdapter.OnItemClickListener, FellowAdapter.OnFellowClickListener {
    @BindView(R.id.fashion_focus_refreshLayout)
    SmartRefreshLayout smartRefreshLayout;
    FellowAdapter fellowAdapter;
    @BindView(R.id.focusRecyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.ll_nulldata)
    LinearLayout ll_null;

    private UserInfo userInfo;
    /**
     * Built in initListener and reused for every page request, so getData must not run before
     * initListener.
     */
    private ResponseCallback<ResponseData<List<Serious>>> responseCallback;
    /**
     * Page size for each request; page starts at 1 and type is a fixed filter value sent to the
     * server.
     */
    private int size = 10;
    private int page = 1;
    private int type = 4;
    /**
     * One list that the adapter renders and that gathers all pages loaded so far. Refresh clears
     * it, and each successful page is appended to it.
     */
    List<Serious> listAllBean = new ArrayList<Serious>();
    ProgressDialog progressDialog;

    @Override
    protected int getLayout() {
        return R.layout.activity_fellow;
    }

    @Override
    public void initView() {
        progressDialog = new ProgressDialog(this);
        progressDialog.setMessage("请稍后");
        //状态栏，以及状态栏字体颜色
        StatusBarCompat.translucentStatusBar(this);
        StatusBarUtils.StatusBarLightMode(this, StatusBarUtils.StatusBarLightMode(this));
        initHeaderWidget();
        setTitleVisible(1);
        setMiddleTitle("新增关注");
        setLeftIMGbitmap(R.mipmap.icon_topback);
        setLeftIMGListener(this);
    }

    @Override
    public void initData() {
        userInfo = WebPageModule.getUserInfo();
        recyclerView.setLayoutManager(new LinearLayoutManager(this));

        fellowAdapter = new FellowAdapter(listAllBean);
        fellowAdapter.setOnFellowClickListener(this);
        recyclerView.setAdapter(fellowAdapter);
        // initListener must come before getData, because getData passes responseCallback, which is
        // only created there.
        initListener();
        getData();
    }

    private void getData() {
        progressDialog.show();
        LightHttpRequest.getSeriousList(type, page, size, responseCallback);
    }


    /**
     * Only the left title image is registered in initView, and a tap on it finishes the screen.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // 返回
            case R.id.title_btn_leftimg:
                finish();
                break;
        }
    }

    private void initListener() {
        fellowAdapter.setOnItemClickListener(this);
        smartRefreshLayout.setRefreshHeader(new ClassicsHeader(this));
        smartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // Clears the rows and resets to page 1 before fetching, so refreshed data replaces
                // the old data instead of being added after it.
                listAllBean.clear();
                page = 1;
                getData();
            }
        });
        smartRefreshLayout.setOnLoadmoreListener(new OnLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshlayout) {
                // The page number goes up before the request is sent, so the callback sees the
                // page it was asked for.
                page++;
                getData();
            }
        });
        responseCallback = new ResponseCallback<ResponseData<List<Serious>>>() {
            @Override
            public void onSuccess(ResponseData<List<Serious>> listResponseData) {
                // A null or empty list on page 1 means there is nothing to show: the empty layout
                // replaces the refresh layout. On a later page it only means the end of the list
                // was reached.
                if (listResponseData.getData() == null || listResponseData.getData().size() == 0) {
                    if (page == 1) {
                        //列表第一页，没数据
                        ll_null.setVisibility(View.VISIBLE);
                        smartRefreshLayout.setVisibility(View.GONE);
                    } else {
                        //没有后续页面了。
                        ToastUtils.shortToast(FellowActivity.this, "没有更多页了!");
                    }
                } else {
                    ll_null.setVisibility(View.GONE);
                    smartRefreshLayout.setVisibility(View.VISIBLE);
                    // Appends and then gives the same list back to the adapter; for example, a
                    // second page of 10 rows grows the list from 10 to 20.
                    listAllBean.addAll(listResponseData.getData());
                    fellowAdapter.setNewData(listAllBean);
                }
            }

            @Override
            public void onComplete() {
                // Ends only the spinner that is running and then closes the dialog that getData
                // opened.
                if (smartRefreshLayout.isLoading()) {
                    smartRefreshLayout.finishLoadmore();
                }
                if (smartRefreshLayout.isRefreshing()) {
                    smartRefreshLayout.finishRefresh();
                }
                progressDialog.close();
            }
        };
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

    }

    @Override
    public void onItemClick(Serious data) {
        // getUserId_2 is parsed with Integer.valueOf, which throws on a non-numeric string. A
        // matching id, for example user "25" and row id 25, opens the user's own center; any other
        // id opens the other-user center.
        if (data.getId() == Integer.valueOf(WebPageModule.getUserId_2()).intValue()) {
            FashionCenter.startFashionCenterActivity(this, String.valueOf(data.getId()));
        } else {
            com.pelmelin.activity.FashionCenterOtherActivity.startFashionOtherCenter(this, String.valueOf(data.getId()));
        }

    }

    /**
     * Picks the request from the row's current isFocus value. position is not used, and the whole
     * list is redrawn.
     */
    @Override
    public void onFellowClick(Serious data,int position) {
        progressDialog.show();
        // The follow flag flips locally only when the server reports success, so a failed call
        // leaves the row unchanged. The dialog is closed in onComplete, not in onSuccess.
        if (data.isFocus()) {
            //取消关注
            LightHttpRequest.deleteUserFocusFans(data.getId(), new ResponseCallback<CommonReultBean>() {
                @Override
                public void onSuccess(CommonReultBean commonReultBean) {
                    if (commonReultBean.isSuccess()) {
                        data.setFocus(false);
                        fellowAdapter.notifyDataSetChanged();
                    }
                }

                @Override
                public void onComplete() {
                    progressDialog.close();
                }
            });
        } else {
            //添加关注
            LightHttpRequest.addUserFocusFans(data.getId(), new ResponseCallback<CommonReultBean>() {
                @Override
                public void onSuccess(CommonReultBean commonReultBean) {
                    if (commonReultBean.isSuccess()) {
                        data.setFocus(true);
                        fellowAdapter.notifyDataSetChanged();
                    }
                }

                @Override
                public void onComplete() {
                    progressDialog.close();
                }
            });

        }
    }
}
