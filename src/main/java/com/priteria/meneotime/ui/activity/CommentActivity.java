/*
 * Lists items of request type "3" and lets the user reply to one. Paging works as in the
 * collection list: ten per page from page 1, appended on load-more, reset on refresh, with a
 * placeholder view for an empty first page. Tapping an item stores it in dynamicComment and opens
 * a ReplyDialog with two actions. One opens the related dynamic through FashionStart, and the
 * other opens a ReplyInputDialog. A non-empty reply is posted with
 * LightHttpRequest.replyFashionComment while a progress dialog is shown.
 */
package com.priteria.meneotime.ui.activity;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.Toast;

import butterknife.BindView;

import com.priteria.baseim.model.UserInfo;
import com.priteria.meneotime.R;
import com.priteria.meneotime.WebPageModule;
import com.priteria.meneotime.entity.CommonBean;
import com.priteria.meneotime.entity.SupportAndCollectionResultBean;
import com.priteria.meneotime.mvp.moudle.dynamic.DynamicCollectPresenter;
import com.priteria.meneotime.mvp.moudle.dynamic.DynamicContract;
import com.priteria.meneotime.ui.adapter.CollectionAdapter;
import com.priteria.meneotime.ui.base.BaseActivity;
import com.priteria.meneotime.utils.StringUtils;
import com.priteria.meneotime.utils.ToastUtils;
import com.priteria.meneotime.utils.basequickutils.BaseQuickAdapter;
import com.priteria.meneotime.view.ReplyDialog;
import com.priteria.meneotime.view.ReplyInputDialog;
import com.priteria.meneotime.view.StatusBarCompat;
import com.priteria.meneotime.view.StatusBarUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.pelmelin.dialog.ProgressDialog;
import com.pelmelin.lighthttp.callback.ResponseCallback;
import com.pelmelin.request.LightHttpRequest;
import com.pelmelin.utils.FashionStart;

import java.util.ArrayList;
import java.util.List;

public class CommentActivity extends BaseActivity implements View.OnClickListener, DynamicContract.DynamicCollectView, BaseQuickAdapter.OnItemClickListener {

    private static final String TAG = "CommentActivity";
    @BindView(R.id.commentRecyclerView)
    RecyclerView recyclerView;
    private DynamicCollectPresenter dynamicCollectPresenter;
    private UserInfo userInfo;
    private String size = "10";
    private int page = 1;
    CollectionAdapter collectionAdapter;
    /**
     * Request type for dynamicCollect: "3" here, against "1" in CollectionActivity.
     */
    private String type = "3";
    @BindView(R.id.fashion_comment_refreshLayout)
    SmartRefreshLayout smartRefreshLayout;
    @BindView(R.id.ll_nulldata)
    LinearLayout ll_null;
    List<SupportAndCollectionResultBean.DataBean> listAllBean = new ArrayList<>();
    private ReplyDialog dialog;
    /**
     * The item last tapped; onItemClick sets it before any dialog opens, and showInputDialog reads
     * it later.
     */
    private SupportAndCollectionResultBean.DataBean dynamicComment;
    /**
     * Created in initView, so it exists before any reply can be sent.
     */
    private ProgressDialog progressDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_comment;
    }

    @Override
    public void initView() {
        progressDialog = new ProgressDialog(this);
        progressDialog.setMessage("请稍后");
        StatusBarCompat.translucentStatusBar(this);
        StatusBarUtils.StatusBarLightMode(this, StatusBarUtils.StatusBarLightMode(this));
        initHeaderWidget();
        setTitleVisible(1);
        setMiddleTitle("收到的评论");
        setLeftIMGbitmap(R.mipmap.icon_topback);
        setLeftIMGListener(this);
    }

    @Override
    public void initData() {
        userInfo = WebPageModule.getUserInfo();
        dynamicCollectPresenter = new DynamicCollectPresenter(this, this);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        // Same adapter class as CollectionActivity, built here with 3 instead of 1.
        collectionAdapter = new CollectionAdapter(listAllBean, 3);
        recyclerView.setAdapter(collectionAdapter);
        getData();
        initListener();

    }

    private void getData() {
        dynamicCollectPresenter.dynamicCollect(userInfo.getToken(), type, page + "", size);
    }

    @Override
    public void showFailedError(String errorInfo) {
        if (smartRefreshLayout.isLoading()) {
            smartRefreshLayout.finishLoadmore();
            // A failed load-more steps page back by one so the same page is asked for again; for
            // example, 3 returns to 2.
            page = page - 1;
        }
        if (smartRefreshLayout.isRefreshing()) {
            smartRefreshLayout.finishRefresh();
        }
        ToastUtils.shortToast(this, errorInfo);
    }


    /**
     * The listener reads the parameter, which is final so that the anonymous class can capture it.
     */
    public void showReplyView(final SupportAndCollectionResultBean.DataBean dynamicComment) {
        dialog = new ReplyDialog(this, new ReplyDialog.ShareDialogClickListener() {
            @Override
            public void onLook() {
                // Opens the dynamic the item belongs to, using the id from getT().getDynamic()
                // converted to a string.
                FashionStart.startFashion(CommentActivity.this, String.valueOf(dynamicComment.getT().getDynamic().getId()));

            }

            @Override
            public void onReply() {

                // showInputDialog reads the dynamicComment field, not this method's parameter, so
                // the field must be set first, as onItemClick does.
                showInputDialog();
            }
        });
        dialog.show();

    }

    private void showInputDialog() {
        // The stored item's getClassName() value is handed to the input dialog together with the
        // reply listener.
        ReplyInputDialog inputDialog = new ReplyInputDialog(CommentActivity.this, dynamicComment.getClassName(), new ReplyInputDialog.ShareDialogClickListener() {
            @Override
            public void onReply(String content) {
                // An empty reply only shows a toast and sends no request.
                if (StringUtils.isEmpty(content)) {
                    Toast.makeText(CommentActivity.this, "不能回复空的内容。", Toast.LENGTH_SHORT).show();
                } else {
                    // Shown before the request and closed only in onComplete.
                    progressDialog.show();
                    // The reply is sent under getT().getTypeId() of the stored item.
                    LightHttpRequest.replyFashionComment(dynamicComment.getT().getTypeId(), content, new ResponseCallback<CommonBean>() {
                        @Override
                        public void onSuccess(CommonBean responseData) {
                            // Only a true success flag gets a toast; a false flag passes silently,
                            // and the progress dialog still closes in onComplete.
                            if (responseData.isSuccess()) {
                                Toast.makeText(CommentActivity.this, "回复成功", Toast.LENGTH_SHORT).show();
                            }
                        }

                        @Override
                        public void onComplete() {
                            progressDialog.close();
                        }
                    });

                }
            }
        });

        inputDialog.show();
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.title_btn_leftimg:
                finish();
                break;
        }
    }

    private void initListener() {
        // Item clicks are wired here, after initData has built the adapter.
        collectionAdapter.setOnItemClickListener(this);
        smartRefreshLayout.setRefreshHeader(new ClassicsHeader(this));
        smartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                listAllBean.clear();
                collectionAdapter.notifyDataSetChanged();
                page = 1;
                getData();
            }
        });
        smartRefreshLayout.setOnLoadmoreListener(new OnLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshlayout) {
                page = page + 1;
                getData();
            }
        });


    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // Stored before showReplyView so that showInputDialog later replies to this same item.
        dynamicComment = listAllBean.get(position);
        showReplyView(dynamicComment);

    }

    @Override
    public void dynamicCollect(SupportAndCollectionResultBean dynamicCollectResultBean) {
        if (smartRefreshLayout.isLoading()) {
            smartRefreshLayout.finishLoadmore();
        }
        if (smartRefreshLayout.isRefreshing()) {
            smartRefreshLayout.finishRefresh();
        }
        List<SupportAndCollectionResultBean.DataBean> list = dynamicCollectResultBean.getData();

        // An empty first page shows the placeholder, while an empty later page only shows a toast
        // and keeps the items already loaded.
        if (list == null || list.size() == 0) {
            if (page == 1) {
                ll_null.setVisibility(View.VISIBLE);
                smartRefreshLayout.setVisibility(View.GONE);
            } else {
                ToastUtils.shortToast(this, "没有更多页了!");
            }

            return;
        } else {
            ll_null.setVisibility(View.GONE);
            smartRefreshLayout.setVisibility(View.VISIBLE);

        }
        // Pages build up in listAllBean, so the position in onItemClick indexes every item loaded
        // since the last refresh.
        listAllBean.addAll(list);
        collectionAdapter.setNewData(listAllBean);


    }
}
