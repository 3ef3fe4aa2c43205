/*
 * Shows a paged two-column grid of presale goods matching a search term, with sort tabs for time,
 * sales and price. A PresaleSearchEvent sets the term and requests page 1. The presenter replies
 * through getPresaleSearchGoods or showFailedError, which close the refresh or load-more spinner
 * and append results to listGoodsDataBean, the list the adapter shows. Sort clicks,
 * pull-to-refresh and load-more all call getSearchGoods with the current page, size and sort
 * fields. initData must run before any event or click, because those handlers use the presenter
 * and adapter it creates.
 */
package com.priteria.meneotime.ui.fragment;

import android.content.Intent;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.priteria.baseim.model.UserInfo;
import com.priteria.meneotime.Constant;
import com.priteria.meneotime.R;
import com.priteria.meneotime.WebPageModule;
import com.priteria.meneotime.entity.PresaleSearchGoodsBean;
import com.priteria.meneotime.event.PresaleSearchEvent;
import com.priteria.meneotime.mvp.moudle.presale.PresaleContract;
import com.priteria.meneotime.mvp.moudle.presale.PresaleSearchGoodsPresenter;
import com.priteria.meneotime.ui.adapter.PresaleSearchGoodsAdapter;
import com.priteria.meneotime.ui.base.BaseFragment;
import com.priteria.meneotime.utils.ToastUtils;
import com.priteria.meneotime.utils.basequickutils.BaseQuickAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadmoreListener;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 商品搜索结果列表
 */
public class PresaleSearchGoodsFragment extends BaseFragment implements PresaleContract.IPresaleSearchGoodsView,
        OnRefreshLoadmoreListener, BaseQuickAdapter.OnItemChildClickListener {

    private PresaleSearchGoodsPresenter presaleSearchGoodsPresenter;
    private PresaleSearchGoodsAdapter presaleSearchGoodsAdapter;
    /**
     * Backing list for the adapter. Each search event replaces it with a new list, while a sort
     * change or refresh clears it in place, so item clicks read positions from the list the
     * adapter was last given.
     */
    private List<PresaleSearchGoodsBean.DataBeanX.DataBean> listGoodsDataBean = new ArrayList<>();
    /**
     * Search term from the latest event, null until the first one arrives.
     */
    private String goodsName;
    private UserInfo userInfo;
    @BindView(R.id.line_presale_goods_1)
    TextView tv_line1;
    @BindView(R.id.line_presale_goods_2)
    TextView tv_line2;
    @BindView(R.id.line_presale_goods_3)
    TextView tv_line3;
    @BindView(R.id.recycler_presalesearch_goods)
    RecyclerView recyclerGoods;
    @BindView(R.id.refreshLayout_presalesearch_goods)
    SmartRefreshLayout smartRefreshLayout;
    @BindView(R.id.ll_nulldata)
    LinearLayout ll_null;
    /**
     * Page to request next. Load-more raises it before the request, and a failed or empty
     * load-more lowers it again, so the next load-more asks for that same page.
     */
    int page = 1;
    int sort = 0;  //2销量、3时间、4/5价格
    int size = 10;

    @Override
    protected int getLayoutId() {
        return R.layout.fr_presale_search_goods;
    }

    @Override
    public void initView(View view) {
        smartRefreshLayout.setOnRefreshLoadmoreListener(this);
    }

    /**
     * Any tab click restarts the listing: it sets the sort code, shows that tab's indicator, then
     * resets to page 1, empties the list and fetches again.
     */
    @OnClick({R.id.tv_presalesearch_goods_time, R.id.tv_presalesearch_goods_salenum, R.id.ll_presalesearch_goods_price})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_presalesearch_goods_time:  //时间
                sort = 3;
                setLine(1);
                break;
            case R.id.tv_presalesearch_goods_salenum: //销量
                sort = 2;
                setLine(2);
                break;
            case R.id.ll_presalesearch_goods_price:  //价格
                // Price toggles: from 0, 2 or 3 it becomes 5, a second price click gives 4, a
                // third gives 5 again.
                sort = sort == 5 ? 4 : 5;
                setLine(3);
                break;
        }
        page = 1;
        listGoodsDataBean.clear();
        presaleSearchGoodsAdapter.notifyDataSetChanged();
        getSearchGoods();
    }

    /**
     * Makes one of the three indicator views visible; INVISIBLE rather than GONE keeps the layout
     * space of the others. Values other than 1 to 3 change nothing.
     */
    private void setLine(int line) {
        switch (line) {
            case 1:
                tv_line1.setVisibility(View.VISIBLE);
                tv_line2.setVisibility(View.INVISIBLE);
                tv_line3.setVisibility(View.INVISIBLE);
                break;
            case 2:
                tv_line1.setVisibility(View.INVISIBLE);
                tv_line2.setVisibility(View.VISIBLE);
                tv_line3.setVisibility(View.INVISIBLE);
                break;
            case 3:
                tv_line1.setVisibility(View.INVISIBLE);
                tv_line2.setVisibility(View.INVISIBLE);
                tv_line3.setVisibility(View.VISIBLE);
                break;
        }
    }

    /**
     * Only closes whichever spinner is running; a failed load-more also steps page back. No
     * message is shown and the list is left as it was.
     */
    @Override
    public void showFailedError(String errorInfo) {
        if (smartRefreshLayout.isRefreshing()) {
            smartRefreshLayout.finishRefresh();
        }
        if (smartRefreshLayout.isLoading()) {
            smartRefreshLayout.finishLoadmore();
            page--;
        }
    }

    @Override
    public void getPresaleSearchGoods(PresaleSearchGoodsBean presaleSearchGoodsBean) {
        // A reply that is not successful is handled like a failed request.
        if (presaleSearchGoodsBean.isSuccess()) {
            if (smartRefreshLayout.isRefreshing()) {
                smartRefreshLayout.finishRefresh();
            }
            if (smartRefreshLayout.isLoading()) {
                smartRefreshLayout.finishLoadmore();
            }
            List<PresaleSearchGoodsBean.DataBeanX.DataBean> list = presaleSearchGoodsBean.getData().getData();
            // Null or empty page: on page 1 the empty-data view replaces the list. On a later
            // page, e.g. page 3 coming back empty, page drops to 2 and a short toast says there
            // are no more pages.
            if (list == null || list.size() == 0) {
                if (page == 1) {
                    ll_null.setVisibility(View.VISIBLE);
                    smartRefreshLayout.setVisibility(View.GONE);
                } else {
                    page--;
                    ToastUtils.shortToast(getActivity(), "没有更多页了!");
                }
                return;
            }
            ll_null.setVisibility(View.GONE);
            smartRefreshLayout.setVisibility(View.VISIBLE);
            // Appends to the backing list and hands that same list to the adapter again so it
            // redraws.
            listGoodsDataBean.addAll(list);
            presaleSearchGoodsAdapter.setNewData(listGoodsDataBean);
        } else {
            showFailedError(null);
        }
    }

    @Override
    public void initData() {
        EventBus.getDefault().register(this);
        userInfo = WebPageModule.getUserInfo();
        presaleSearchGoodsPresenter = new PresaleSearchGoodsPresenter(getActivity(), this);
        recyclerGoods.setLayoutManager(new GridLayoutManager(getActivity(), 2));
        presaleSearchGoodsAdapter = new PresaleSearchGoodsAdapter(listGoodsDataBean);
        recyclerGoods.setAdapter(presaleSearchGoodsAdapter);
        presaleSearchGoodsAdapter.setOnItemChildClickListener(this);
    }

    /**
     * Starts a new search: stores the term, goes back to page 1 and gives the adapter a fresh
     * empty list before requesting. Runs on the main thread because it touches views.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getPresaleSearchGoods(PresaleSearchEvent event) {
        goodsName = event.getStrEdit();
        page = 1;
        listGoodsDataBean = new ArrayList<>();
        presaleSearchGoodsAdapter.setNewData(listGoodsDataBean);
        getSearchGoods();
    }

    void getSearchGoods() {
        // Uses the token from the user info read in initData, so userInfo must be set before this
        // runs.
        presaleSearchGoodsPresenter.getPresaleSearchGoods(userInfo.getToken(), goodsName, page, size, sort);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Undoes the registration made in initData, so search events stop reaching this fragment
        // once its views are gone.
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onLoadmore(RefreshLayout refreshlayout) {
        page++;
        getSearchGoods();
    }

    @Override
    public void onRefresh(RefreshLayout refreshlayout) {
        // Pull-to-refresh reloads page 1 with the current term and sort, clearing the shown list
        // first.
        page = 1;
        listGoodsDataBean.clear();
        presaleSearchGoodsAdapter.notifyDataSetChanged();
        getSearchGoods();
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        switch (view.getId()) {
            case R.id.ll_presale_goods:
                // Only the goods cell reacts; it opens the web page module with the goods id at
                // the clicked position of the backing list.
                startActivity(new Intent().setClassName(Constant.INTENT_PACKGAGENAME, Constant.INTENT_WEBPAGEMODULE)
                        .putExtra("startUrl", Constant.INTENT_GOODS_ADVANCE)
                        .putExtra("id", listGoodsDataBean.get(position).getGoods().getId()));
                break;
        }
    }
}
