/*
 * Shows one topic and its posts, fetched page by page through TopicDetailPresenter. Every answer
 * rewrites the header, and the post list is replaced when the answer is for page 1 or extended for
 * later pages. The list sits in a two-column staggered grid. Load-more raises page before the
 * request, and a failure lowers it again, so the next load-more asks for the same page. Pull to
 * refresh goes back to page 1.
 */
package com.priteria.meneotime.ui.activity;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.pelmelin.activity.FashionImageDetailsActivity;
import com.pelmelin.activity.FashionVideoDetailsActivity;
import com.priteria.meneotime.R;
import com.priteria.meneotime.WebPageModule;
import com.priteria.meneotime.entity.TopicDetailResultBean;
import com.priteria.meneotime.entity.WantedTopicBean;
import com.priteria.meneotime.mvp.moudle.dynamic.DynamicContract;
import com.priteria.meneotime.mvp.moudle.dynamic.TopicDetailPresenter;
import com.priteria.meneotime.ui.adapter.FashionNewFindAdapter;
import com.priteria.meneotime.ui.base.BaseActivity;
import com.priteria.meneotime.ui.fragment.FashionFindFragment;
import com.priteria.meneotime.utils.GlideUtils;
import com.priteria.meneotime.utils.basequickutils.BaseQuickAdapter;
import com.priteria.meneotime.view.StatusBarCompat;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadmoreListener;

import java.util.ArrayList;
import java.util.List;

/**
 * One topic: its cover, name, description and counts, and its posts page by page (extra "tid",
 * the topic id as a string). A post opens its image or video detail.
 */
public class TopicActivity extends BaseActivity implements DynamicContract.ITopicDetailView, OnRefreshLoadmoreListener {

    @BindView(R.id.topic_refreshLayout)
    SmartRefreshLayout smartRefreshLayout;
    @BindView(R.id.rv_topic_list)
    RecyclerView mRecyclerView;
    @BindView(R.id.tv_title_topic)
    TextView tvTopic;
    @BindView(R.id.tv_title_topic_dec)
    TextView tvTopicDesc;
    @BindView(R.id.tv_title_count)
    TextView tvTopicCount;
    @BindView(R.id.tv_title_focus)
    TextView tvFocus;
    @BindView(R.id.iv_topic)
    ImageView iv_topic;

    private TopicDetailPresenter topicDetailPresenter;
    private FashionNewFindAdapter adapter;
    /**
     * The same list object is given to the adapter and read by the click handler, so positions in
     * both match.
     */
    private List<WantedTopicBean.DataBeanX.DataBean> listBean = new ArrayList<>();
    private String tid;
    /**
     * Pages count from 1; onRefresh resets to 1 and onLoadmore adds one before requesting.
     */
    private int page = 1;

    @Override
    protected int getLayout() {
        return R.layout.activity_topic;
    }

    @Override
    public void initView() {
        StatusBarCompat.translucentStatusBar(this);
    }

    @Override
    public void initData() {
        tid = getIntent().getStringExtra("tid");
        topicDetailPresenter = new TopicDetailPresenter(this, this);
        mRecyclerView.setLayoutManager(new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL));
        adapter = new FashionNewFindAdapter(listBean);
        mRecyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter a, View view, int position) {
                // The position indexes listBean, the list the adapter shows.
                WantedTopicBean.DataBeanX.DataBean bean = listBean.get(position);
                // f_type 0 opens the image detail and any other value the video detail; the whole
                // bean travels under FASHION_DATA_KEY.
                Class<?> detail = bean.getF_type() == 0 ? FashionImageDetailsActivity.class : FashionVideoDetailsActivity.class;
                startActivity(new Intent(TopicActivity.this, detail).putExtra(FashionFindFragment.FASHION_DATA_KEY, bean));
            }
        });
        smartRefreshLayout.setOnRefreshLoadmoreListener(this);
        getData();
    }

    private void getData() {
        topicDetailPresenter.getTopicDetail(WebPageModule.getToken(), tid, "" + page);
    }

    @Override
    public void getTopicDetail(TopicDetailResultBean topicDetailResultBean) {
        // Both indicators are finished on every answer, since nothing records which gesture
        // started the request.
        smartRefreshLayout.finishRefresh();
        smartRefreshLayout.finishLoadmore();
        TopicDetailResultBean.DataBean data = topicDetailResultBean.getData();
        // With no data the indicators still stop, but the header and the list stay as they were.
        if (data == null) {
            return;
        }
        tvTopic.setText("#" + data.getTopicName());
        tvTopicDesc.setText(data.getDescribe());
        tvTopicCount.setText(data.getDynamicNum() + "篇");
        tvFocus.setText(data.getFocusNum() + "人关注");
        GlideUtils.display(this, iv_topic, data.getCoverUrl());
        // Page 1 clears the list and later pages append to it. Example: two loads of 10 posts give
        // 20 rows, and a refresh brings the list back to the first 10.
        if (page == 1) {
            listBean.clear();
        }
        if (data.getDynamics() != null) {
            listBean.addAll(data.getDynamics());
        }
        adapter.setNewData(listBean);
    }

    @Override
    public void showFailedError(String errorInfo) {
        // Undoes the increment made in onLoadmore; a failed page 1 stays at 1.
        if (page > 1) {
            page--;
        }
        smartRefreshLayout.finishRefresh();
        smartRefreshLayout.finishLoadmore();
    }

    @Override
    public void onLoadmore(RefreshLayout refreshLayout) {
        // Raised before the request, so getData sends the next page number.
        page++;
        getData();
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        page = 1;
        getData();
    }

    @OnClick(R.id.img_back)
    public void onViewClicked(View view) {
        finish();
    }
}
