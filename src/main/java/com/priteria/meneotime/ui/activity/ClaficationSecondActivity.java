/*
 * Shows the sub-categories of one goods category as a pull-to-refresh list and opens the next
 * level when a row is tapped. The parent category id and an optional title arrive in the Intent.
 * initData sets up the presenter and the list, and when the user has an id it asks
 * GoodsTypePresenter for the types under that parent. The presenter answers through getGoodsType,
 * which replaces listBean and the adapter's data, and onItemClick reads the tapped row back out of
 * listBean.
 */
package com.priteria.meneotime.ui.activity;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.priteria.baseim.model.UserInfo;
import com.priteria.meneotime.R;
import com.priteria.meneotime.WebPageModule;
import com.priteria.meneotime.entity.GoodsTypeBean;
import com.priteria.meneotime.mvp.moudle.common.CommonContract;
import com.priteria.meneotime.mvp.moudle.common.GoodsTypePresenter;
import com.priteria.meneotime.ui.adapter.ClaficationSecondAdapter;
import com.priteria.meneotime.ui.base.BaseActivity;
import com.priteria.meneotime.utils.StringUtils;
import com.priteria.meneotime.utils.basequickutils.BaseQuickAdapter;
import com.priteria.meneotime.view.GridItemDecoration;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

public class ClaficationSecondActivity extends BaseActivity implements View.OnClickListener, CommonContract.IGetGoodsTypeView, BaseQuickAdapter.OnItemClickListener {

    /**
     * These views are assigned by ClaficationSecondActivity_ViewBinding, so they stay
     * package-private and are null after unbind.
     */
    @BindView(R.id.live_recyclerView)
    RecyclerView recycler;
    @BindView(R.id.live_refreshLayout)
    SmartRefreshLayout smartRefreshLayout;

    @BindView(R.id.y_titlebar_title)
    TextView tvTitlebarText;

    @BindView(R.id.y_titlebar_back)
    View vBackButton;


    @BindView(R.id.title_btn_right1)
    ImageView title_btn_right1;
    @BindView(R.id.title_btn_right2)
    ImageView title_btn_right2;
    private UserInfo userInfo;
    private String title;
    /**
     * Parent category id from the Intent, 0 when the extra is absent; it is both the request
     * argument and the category extra passed on.
     */
    int id;
    private GoodsTypePresenter goodsTypePresenter;
    private ClaficationSecondAdapter secondAdapter;
    /**
     * Rows shown by the adapter and indexed by onItemClick; each getGoodsType result replaces it
     * wholesale.
     */
    private List<GoodsTypeBean.DataBean> listBean = new ArrayList<>();


    @Override
    protected int getLayout() {
        return R.layout.activity_live_list;
    }

    @Override
    public void initView() {
        tvTitlebarText.setText("商品分类");
    }


    @Override
    public void initData() {
        userInfo = WebPageModule.getUserInfo();
        title = getIntent().getStringExtra("title");
        // A missing or empty title extra falls back to the same default heading that initView
        // sets.
        if (StringUtils.isEmpty(title)) {
            tvTitlebarText.setText("商品分类");
        } else {
            tvTitlebarText.setText(title);
        }
        goodsTypePresenter = new GoodsTypePresenter(this, this);
        id = getIntent().getIntExtra("id", 0);
        // No request is made when the user id is empty, which leaves the list empty with no
        // message shown.
        if (!StringUtils.isEmpty(userInfo.getId())) {
            getData();
        }

        new GridItemDecoration.Builder(this)
                .setHorizontalSpan(R.dimen.dp_1)
                .setVerticalSpan(R.dimen.dp_1)
                .setColorResource(R.color.f5f5f5)
                .setShowLastLine(true)
                .build();
        recycler.setLayoutManager(new LinearLayoutManager(this));
        secondAdapter = new ClaficationSecondAdapter(listBean);
        recycler.setAdapter(secondAdapter);
        secondAdapter.setOnItemClickListener(this);
        initListener();
    }

    private void getData() {
        // The int id is sent as a string, so 12 becomes "12".
        goodsTypePresenter.getGoodsType(userInfo.getToken(), "" + id);
    }


    private void initListener() {
        title_btn_right1.setOnClickListener(this);
        title_btn_right2.setOnClickListener(this);
        smartRefreshLayout.setRefreshHeader(new ClassicsHeader(this));
        smartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // Empties the visible list before asking again; the new rows arrive later through
                // getGoodsType.
                listBean.clear();
                secondAdapter.notifyDataSetChanged();
                getData();
                // Ends the refresh indicator after a fixed 1000 ms delay, whether or not the
                // request has returned.
                refreshlayout.finishRefresh(1000);
            }
        });
        vBackButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();

    }


    @Override
    public void showFailedError(String errorInfo) {

    }

    @Override
    public void getGoodsType(GoodsTypeBean goodsTypeBean) {
        // Reassigning listBean keeps onItemClick's positions in step with what the adapter shows.
        listBean = goodsTypeBean.getData();
        secondAdapter.setNewData(listBean);
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // The position indexes listBean, so tapping row 2 sends that row's id and name, together
        // with this screen's parent id under "category".
        startActivity(new Intent(this, ClaficationThirdActivity.class)
                .putExtra("category", id)
                .putExtra("id", listBean.get(position).getId())
                .putExtra("title", listBean.get(position).getName())
        );
    }

    @Override
    public void onClick(View v) {
        // Only title_btn_right1 is handled, opening TabSearchCommonActivity with moudleType set to
        // MOUDLE_TYPE_ALL; any other id falls to default and does nothing.
        switch (v.getId()) {
            case R.id.title_btn_right1:
                startActivity(new Intent(this, TabSearchCommonActivity.class).putExtra("moudleType", TabSearchCommonActivity.MOUDLE_TYPE_ALL));
                break;
            default:
                break;
        }
    }
}
