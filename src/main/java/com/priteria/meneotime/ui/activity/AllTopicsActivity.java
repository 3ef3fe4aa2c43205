/*
 * Shows a paged list of all topics with pull-to-refresh and load-more, and opens a topic's page on
 * tap. initData requests the first page through TopicsPresenter only when the user has an id. The
 * presenter answers through getAllTopic, which appends the page to listBean, records whether more
 * may follow and computes the next page number. The refresh listener resets page and listBean, and
 * the load-more listener advances page to cursorNext. page, cursorNext and hasNext are the state
 * shared between the listeners and that callback.
 */
package com.priteria.meneotime.ui.activity;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import com.priteria.baseim.model.UserInfo;
import com.priteria.im.SpaceItemDecoration;
import com.priteria.meneotime.R;
import com.priteria.meneotime.WebPageModule;
import com.priteria.meneotime.entity.FocusTopicsListBean;
import com.priteria.meneotime.mvp.moudle.dynamic.DynamicContract;
import com.priteria.meneotime.mvp.moudle.dynamic.TopicsPresenter;
import com.priteria.meneotime.ui.adapter.TopicsListAdapter;
import com.priteria.meneotime.ui.base.BaseActivity;
import com.priteria.meneotime.utils.StringUtils;
import com.priteria.meneotime.utils.ToastUtils;
import com.priteria.meneotime.utils.basequickutils.BaseQuickAdapter;
import com.priteria.meneotime.view.QBadge.DisplayUtil;
import com.priteria.meneotime.view.StatusBarCompat;
import com.priteria.meneotime.view.StatusBarUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

public class AllTopicsActivity extends BaseActivity implements View.OnClickListener,DynamicContract.ITopicsPagerView {


    @BindView(R.id.fashion_msg_refreshLayout)
    SmartRefreshLayout smartRefreshLayout;
    @BindView(R.id.msgRecyclerView)
    RecyclerView recyclerView;


    UserInfo userInfo;
    /**
     * True when the last page returned at least one topic; it starts false, so load-more before
     * the first response only shows the toast.
     */
    private boolean hasNext;

    private TopicsPresenter topicsPresenter;

    private TopicsListAdapter topicsListAdapter;
    /**
     * Next page number as text, computed from page in getAllTopic; load-more copies it into page.
     */
    private String cursorNext;
    /**
     * Page sent to the presenter as a string; it starts at "1" and must stay numeric for the parse
     * in getAllTopic.
     */
    private String page = "1";
    List<FocusTopicsListBean.DataBean> listBean = new ArrayList<>();

    @Override
    protected int getLayout() {
        return R.layout.activity_all_topics;
    }

    @Override
    public void initView() {

        StatusBarCompat.translucentStatusBar(this);
        StatusBarUtils.StatusBarLightMode(this, StatusBarUtils.StatusBarLightMode(this));
        initHeaderWidget();
        setTitleVisible(2);
        setMiddleTitle("全部话题");
        setLeftIMGbitmap(R.mipmap.icon_topback);
        setLeftIMGListener(this);
        setRightIMGListener2(this);

    }

    @Override
    public void initData() {

        topicsPresenter = new TopicsPresenter(this, this);

        userInfo = WebPageModule.getUserInfo();

        if(!StringUtils.isEmpty(userInfo.getId())) {//已登录时才请求话题列表
            getData();
        }

        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        topicsListAdapter = new TopicsListAdapter(listBean,false);
        recyclerView.setAdapter(topicsListAdapter);

        topicsListAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Intent intent = new Intent(AllTopicsActivity.this, TopicActivity.class);
                // The topic id is passed as a string extra under "tid".
                intent.putExtra("tid",""+listBean.get(position).getTid());
                startActivity(intent);
            }
        });
        // Adds a 1 dp gap between rows, converted to pixels for the current screen density.
        recyclerView.addItemDecoration(new SpaceItemDecoration(DisplayUtil.dp2px(this, 1f)));

        initListener();

    }


    private void getData() {
        topicsPresenter.getAllTopic(userInfo.getToken(),page);

    }


    private void initListener() {
        smartRefreshLayout.setRefreshHeader(new ClassicsHeader(this));

        smartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {

                // Clearing before the request makes the first page replace the old rows rather
                // than follow them.
                listBean.clear();
                cursorNext = "2";
                page = "1";
                getData();
                // The spinner closes after a fixed 1000 ms, not when the response arrives.
                refreshlayout.finishRefresh(1000);
            }
        });

        smartRefreshLayout.setOnLoadmoreListener(new OnLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshlayout) {
                if (hasNext) {
                    page = cursorNext;
                    getData();
                    refreshlayout.finishLoadmore(1000);
                } else {
                    ToastUtils.shortToast(AllTopicsActivity.this,"没有更多页了！");
                    refreshlayout.finishLoadmore();
                }
            }
        });

    }



    @Override
    public void showFailedError(String errorInfo) {

    }

    @Override
    public void getAllTopic(FocusTopicsListBean topicsListBean) {

        // Example: page "3" returning 20 topics appends them, sets hasNext true and cursorNext
        // "4"; an empty page sets hasNext false, so the next load-more only shows the toast.
        List<FocusTopicsListBean.DataBean> list = topicsListBean.getData();
        listBean.addAll(list);
        topicsListAdapter.setNewData(listBean);
        hasNext = !list.isEmpty();
        cursorNext = String.valueOf(Integer.parseInt(page) + 1);

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // Only the left back image is handled; clicks on any other view, including the right
            // image, do nothing.
            case R.id.title_btn_leftimg:
                finish();
        }
    }
}
