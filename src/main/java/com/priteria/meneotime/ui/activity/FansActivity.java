/*
 * Shows a cursor-paged list of the fans of the user whose id arrives in the intent under
 * KEY_USERID. initData creates a FansPresenter, asks for the first page and attaches a
 * FansListAdapter over listBean. The presenter answers through getFansPager, which appends the
 * rows and stores the next cursor and the has-next flag. Pull-to-refresh clears the list and
 * starts again from cursor "0", and load-more continues from the stored cursor. Tapping a row
 * opens one of two profile screens, depending on whether the row is the current user.
 */
package com.priteria.meneotime.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import com.priteria.baseim.model.UserInfo;
import com.priteria.meneotime.R;
import com.priteria.meneotime.WebPageModule;
import com.priteria.meneotime.entity.FocusFansListBean;
import com.priteria.meneotime.mvp.moudle.dynamic.DynamicContract;
import com.priteria.meneotime.mvp.moudle.dynamic.FansPresenter;
import com.priteria.meneotime.ui.adapter.FansListAdapter;
import com.priteria.meneotime.ui.base.BaseActivity;
import com.priteria.meneotime.utils.StringUtils;
import com.priteria.meneotime.utils.ToastUtils;
import com.priteria.meneotime.view.StatusBarCompat;
import com.priteria.meneotime.view.StatusBarUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.pelmelin.dialog.ProgressDialog;
import com.pelmelin.model.FashionCenter;

import java.util.ArrayList;
import java.util.List;

public class FansActivity extends BaseActivity implements View.OnClickListener, DynamicContract.IFansPagerView, FansListAdapter.OnFansClickListener {


    @BindView(R.id.fashion_fans_recycle)
    RecyclerView recyclerView;
    private ProgressDialog progressDialog;

    @BindView(R.id.fans_refreshLayout)
    SmartRefreshLayout smartRefreshLayout;
    List<FocusFansListBean.DataBean> listBean = new ArrayList<>();
    private FansListAdapter fansListAdapter;
    UserInfo userInfo;

    private FansPresenter fansPresenter;

    public static final String KEY_USERID = "FansActivity::UserID";

    /**
     * cursor is sent with each request, and cursorNext and hasNext come from the latest response;
     * type is always sent empty and the page size is the string "10".
     */
    private String uid = "";
    private String type = "";
    private String cursor = "0";
    private String size = "10";
    private String cursorNext;
    private boolean hasNext;

    /**
     * The id must be a decimal integer string, because initData parses it with Integer.valueOf.
     */
    public static final void start(Context context,String userID) {
        Intent intent = new Intent(context, FansActivity.class);
        intent.putExtra(KEY_USERID,userID);
        context.startActivity(intent);
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_fans;
    }


    @Override
    public void initView() {
        progressDialog = new ProgressDialog(this);
        progressDialog.setMessage("请稍后");
        // Replaces the empty default; it is null when the intent carries no such extra.
        this.uid = getIntent().getStringExtra(KEY_USERID);
        StatusBarCompat.translucentStatusBar(this);
        StatusBarUtils.StatusBarLightMode(this, StatusBarUtils.StatusBarLightMode(this));
        initHeaderWidget();
        setTitleVisible(1);
        setMiddleTitle("粉丝");
        setLeftIMGbitmap(R.mipmap.icon_topback);
        setLeftIMGListener(this);


    }

    @Override
    public void initData() {
        userInfo = WebPageModule.getUserInfo();
        fansPresenter = new FansPresenter(this,this);
        userInfo = WebPageModule.getUserInfo();
        // The first page is only requested when the current user has an id, but the adapter and
        // listeners are set up either way.
        if (!StringUtils.isEmpty(userInfo.getId())) {
            getData();
        }
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        fansListAdapter = new FansListAdapter(listBean, false, Integer.valueOf(uid));
        fansListAdapter.setOnFansClickListener(this);
        recyclerView.setAdapter(fansListAdapter);
        initListener();
    }

    private void getData() {
        // The current user's token authorises the call, and uid names whose fans are listed.
        fansPresenter.getFansPager(userInfo.getToken(),uid,type,cursor,size);
    }


    private void initListener() {

        smartRefreshLayout.setRefreshHeader(new ClassicsHeader(this));
        smartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // Both cursors go back to "0" and the list is emptied before fetching, so the
                // first page is not added after the old rows; the refresh animation stops after
                // one second whether or not the response has come.
                listBean.clear();
                cursorNext = "0";
                cursor = "0";
                getData();
                refreshlayout.finishRefresh(1000);
            }
        });
        smartRefreshLayout.setOnLoadmoreListener(new OnLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshlayout) {
                // The cursor advances only when the last response reported another page; otherwise
                // only a toast is shown.
                if (hasNext) {
                    cursor = cursorNext;
                    getData();
                    refreshlayout.finishLoadmore(1000);
                } else {
                    ToastUtils.shortToast(FansActivity.this, "没有更多页了！");
                    refreshlayout.finishLoadmore();
                }
            }
        });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.title_btn_leftimg:
                finish();
                break;
        }
    }


    @Override
    public void getFansPager(FocusFansListBean focusFansListBean) {
        List<FocusFansListBean.DataBean> list = focusFansListBean.getData();
        // Rows are appended to the same list the adapter was given, and the cursor and flag are
        // overwritten by every response.
        listBean.addAll(list);
        fansListAdapter.setNewData(listBean);
        cursorNext = focusFansListBean.getNextCursor();
        hasNext = focusFansListBean.isHasnext();
    }

    @Override
    public void showFailedError(String errorInfo) {

    }

    @Override
    public void onItemClick(FocusFansListBean.DataBean dataBean) {
        // The row id is compared with the current user's id from getUserId_2, parsed as an int;
        // equal ids go to FashionCenterActivity, others to FashionCenter.
        if (dataBean.getId() == Integer.valueOf(WebPageModule.getUserId_2()).intValue()) {

                com.pelmelin.activity.FashionCenterActivity.startFashionCenter(this,String.valueOf(dataBean.getId()));

        } else {

            FashionCenter.startFashionCenterActivity(this, String.valueOf(dataBean.getId()));
        }
    }

    @Override
    public void onFellowClick(FocusFansListBean.DataBean dataBean) {

    }
}
