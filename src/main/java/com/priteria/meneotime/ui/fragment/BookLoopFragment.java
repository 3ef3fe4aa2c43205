/*
 * Shows one magazine zone's articles as a paged list. The zone id comes from the fragment's
 * arguments. Requests send the zone id, a page index that starts at 0 and a fixed page size of 10.
 * Pull-to-refresh clears the list and goes back to index 0. Load-more raises the index, and each
 * non-empty successful reply is appended. Tapping an article opens its info page in the web
 * module.
 */
package com.priteria.meneotime.ui.fragment;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import com.priteria.baseim.model.UserInfo;
import com.priteria.meneotime.Constant;
import com.priteria.meneotime.R;
import com.priteria.meneotime.WebPageModule;
import com.priteria.meneotime.entity.ZoneArticle;
import com.priteria.meneotime.mvp.moudle.book.BookContract;
import com.priteria.meneotime.mvp.moudle.book.ZoneContentPresenter;
import com.priteria.meneotime.ui.adapter.BookLoopItemAdapter;
import com.priteria.meneotime.ui.base.BaseFragment;
import com.priteria.meneotime.utils.ToastUtils;
import com.priteria.meneotime.utils.basequickutils.BaseQuickAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

/**
 * @Desc: 杂志
 */
public class BookLoopFragment extends BaseFragment implements BaseQuickAdapter.OnItemClickListener, BookContract.IZonecontentView {

    @BindView(R.id.book_loop_recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.book_looper_refreshLayout)
    SmartRefreshLayout smartRefreshLayout;
    BookLoopItemAdapter bookLoopItemAdapter;
    private ZoneContentPresenter zoneContentPresenter;
    private UserInfo userInfo;
    private List<ZoneArticle.DataBean> listBean = new ArrayList<>();
    private int id;
    /**
     * Keeps the index of the next page to request, starting at 0.
     */
    private boolean isLoading;
    private int position;

    @Override
    protected int getLayoutId() {
        return R.layout.fr_book_loop;
    }

    @Override
    public void initView(View view) {
    }

    @Override
    public void initData() {
        zoneContentPresenter = new ZoneContentPresenter(getActivity(), this);
        userInfo = WebPageModule.getUserInfo();
        // The arguments must carry "id". BookFragment puts the zone's id there for each page it
        // creates.
        id = getArguments().getInt("id");
        getContnet();
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        bookLoopItemAdapter = new BookLoopItemAdapter(listBean);
        recyclerView.setAdapter(bookLoopItemAdapter);
        bookLoopItemAdapter.setOnItemClickListener(this);
        initListener();
    }

    public void setId(int id) {
        this.id = id;
    }

    private void getContnet() {
        // Every value is sent as a string. For example, zone 5 after two load-mores sends "5",
        // "2", "10".
        zoneContentPresenter.getZonecontent(userInfo.getToken(), id + "", position + "", "10");
    }

    private void initListener() {
        smartRefreshLayout.setRefreshHeader(new ClassicsHeader(getActivity()));
        smartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // Clears the list and tells the adapter before the request, then restarts from
                // index 0.
                listBean.clear();
                bookLoopItemAdapter.notifyDataSetChanged();
                position=0;
                getContnet();
                // The spinner is closed after one second whether or not the reply has arrived.
                refreshlayout.finishRefresh(1000);
            }
        });

        smartRefreshLayout.setOnLoadmoreListener(new OnLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshlayout) {
                // An empty or failed reply does not lower the index, so each further load-more
                // asks for the next one.
                position++;
                getContnet();
                refreshlayout.finishLoadmore(1000);
            }

        });
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // The package name is a literal here, and the web module gets the info-page start URL and
        // the tapped article's id.
        startActivity(new Intent().setClassName("com.priteria.meneotime", Constant.INTENT_WEBPAGEMODULE).putExtra("startUrl", Constant.INTENT_FASHION_INFO).putExtra("id", listBean.get(position).getId()));
    }

    @Override
    public void showFailedError(String errorInfo) {

    }

    @Override
    public void getZonecontent(ZoneArticle zoneArticle) {
        if (zoneArticle.isSuccess()) {
            // A successful reply with no articles only shows a toast. A failed reply changes
            // nothing.
            if (zoneArticle.getData() == null || zoneArticle.getData().size() == 0) {
                ToastUtils.shortToast(getActivity(), "没有更多页了！");
            } else {
                List<ZoneArticle.DataBean> list = zoneArticle.getData();
                listBean.addAll(list);
                bookLoopItemAdapter.setNewData(listBean);
            }
        }
    }
}
