/*
 * Shows the signed-in user's orders awaiting receipt in a paged list, and lets the user confirm
 * receipt of one. initData sets up the presenters, the adapter and the refresh listener, then asks
 * for the first page. Each answer comes back through getOrderList or showFailedError, and both
 * stop the refresh spinners. Paging state lives in cursor, cursorNext, hasNext and isLoadMore; a
 * refresh or a confirmed receipt resets cursor to "0" and reloads. Tapping the receive button
 * stores the row in adapterPosition and opens a confirm dialog; its confirm callback sends the
 * receive request, and oprateOrder reports the result and closes the dialog.
 */
package com.priteria.meneotime.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import butterknife.BindView;

import com.priteria.baseim.model.UserInfo;
import com.priteria.meneotime.Constant;
import com.priteria.meneotime.R;
import com.priteria.meneotime.WebPageModule;
import com.priteria.meneotime.entity.CommonBean;
import com.priteria.meneotime.entity.OrderListResultBean;
import com.priteria.meneotime.mvp.moudle.order.OrderContract;
import com.priteria.meneotime.mvp.moudle.order.OrderDeletePresenter;
import com.priteria.meneotime.mvp.moudle.order.OrderListPresenter;
import com.priteria.meneotime.ui.activity.OrderDetailActivity;
import com.priteria.meneotime.ui.adapter.OrderRecycleAdapter;
import com.priteria.meneotime.ui.base.BaseFragment;
import com.priteria.meneotime.utils.LogUtils;
import com.priteria.meneotime.utils.ToastUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadmoreListener;
import com.pelmelin.dialog.BaseSignalDialog;

import java.util.ArrayList;
import java.util.List;

/**
 * 待收货订单
 */

public class OrderWaitReceiveFragment extends BaseFragment implements OrderContract.IOrderListView,
        OnRefreshLoadmoreListener, BaseSignalDialog.OnBaseDialogClickListener
        , OrderRecycleAdapter.OrderItemListener, OrderContract.IOrderDeleteView {

    @BindView(R.id.ll_nulldata)
    LinearLayout ll_null;
    @BindView(R.id.recycler)
    RecyclerView recyclerView;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout smartRefreshLayout;

    private OrderListPresenter orderListPresenter;
    private OrderDeletePresenter orderDeletePresenter;
    private OrderRecycleAdapter orderRecycleAdapter;
    UserInfo userInfo;
    /**
     * Backing list shared with the adapter; pages are added to it, and it is emptied only on
     * refresh or after a confirmed receipt.
     */
    List<OrderListResultBean.DataBean> listBean = new ArrayList<>();
    /**
     * cursor is what the next request sends; cursorNext keeps the server's next-page cursor until
     * a load-more copies it into cursor.
     */
    String cursor = "0", cursorNext;
    /**
     * Page size sent with every request, as a string.
     */
    private String size = "10";
    private boolean hasNext;
    private boolean isLoadMore;
    /**
     * Row of the last item click; onOperatClick reads it later, so it must point at the row whose
     * dialog is open.
     */
    private int adapterPosition;

    @Override
    protected int getLayoutId() {
        return R.layout.fr_order_waitreceive;
    }

    @Override
    public void initView(View view) {
    }

    @Override
    public void initData() {
        // userInfo must be set before getData runs, because every request reads its token.
        userInfo = WebPageModule.getUserInfo();
        orderListPresenter = new OrderListPresenter(getActivity(), this);
        orderDeletePresenter = new OrderDeletePresenter(getActivity(), this);

        orderRecycleAdapter = new OrderRecycleAdapter(listBean, this);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        recyclerView.setAdapter(orderRecycleAdapter);
        // This fragment gets both the pull-to-refresh and the load-more callbacks.
        smartRefreshLayout.setOnRefreshLoadmoreListener(this);

        getData();
    }

    private void getData() {
        // Sends the current cursor; the answer arrives in getOrderList or showFailedError.
        orderListPresenter.getOrderReceiveList(userInfo.getToken(), cursor, size);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public void getOrderList(OrderListResultBean orderListResultBean) {

        // Both spinners are stopped first, so the layout is not left loading whichever branch
        // follows.
        if (smartRefreshLayout.isLoading())
            smartRefreshLayout.finishLoadmore();//结束加载刷新
        if (smartRefreshLayout.isRefreshing())
            smartRefreshLayout.finishRefresh();

        if (orderListResultBean.getData() != null && orderListResultBean.getData().size() > 0) {
            ll_null.setVisibility(View.GONE);
            recyclerView.setVisibility(View.VISIBLE);
            // Adds rather than replaces: after a first page of 10 and a second page of 10, the
            // adapter shows 20 rows until onRefresh clears the list.
            listBean.addAll(orderListResultBean.getData());
            orderRecycleAdapter.setNewData(listBean);
            // Cursor and hasNext change only when rows arrived; an empty page leaves the earlier
            // values.
            cursorNext = orderListResultBean.getNextCursor();
            hasNext = orderListResultBean.isHasnext();
        } else if (isLoadMore) {
            ToastUtils.shortToast(getActivity(), "没有更多页了!");
        } else {
            ll_null.setVisibility(View.VISIBLE);
            recyclerView.setVisibility(View.GONE);
        }
    }

    @Override
    public void showFailedError(String errorInfo) {
        if (smartRefreshLayout.isLoading())
            smartRefreshLayout.finishLoadmore();
        if (smartRefreshLayout.isRefreshing())
            smartRefreshLayout.finishRefresh();
        ToastUtils.shortToast(getActivity(), errorInfo);
    }

    @Override
    public void onLoadmore(RefreshLayout refreshLayout) {
        isLoadMore = true;
        // When hasNext is false no request is sent, so the load-more spinner has to be finished
        // here.
        if (hasNext) {
            cursor = cursorNext;
            getData();
        } else {
            ToastUtils.shortToast(getActivity(), "没有更多页了!");
            smartRefreshLayout.finishLoadmore();
        }
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // The list is cleared and the adapter notified before reloading, so old rows are not shown
        // next to the first page.
        listBean.clear();
        orderRecycleAdapter.notifyDataSetChanged();
        cursorNext = "0";
        cursor = "0";
        isLoadMore = false;
        getData();
    }

    @Override
    public void itemOrderListener(View view, int fatherPosition, int position) {
        // Stored for every click type, but only the receive dialog path reads it.
        adapterPosition = fatherPosition;
        switch (view.getId()) {
            case R.id.item_recycle:
                LogUtils.i("CountDown", "剩余时间:" + fatherPosition);
                break;
            case R.id.ll_orderitem_goodsinfo:
                startActivity(new Intent(getActivity(), OrderDetailActivity.class)
                        .putExtra("dataBean", listBean.get(fatherPosition)));
                break;
            case R.id.tv_type2_logistics:
                // Opens the web page activity by class name, passing the row's courier company and
                // tracking number.
                startActivity(new Intent().setClassName(Constant.INTENT_PACKGAGENAME, Constant.INTENT_WEBPAGEMODULE)
                        .putExtra("startUrl", Constant.INTENT_MYINDENT_LOGISTICS)
                        .putExtra("type",listBean.get(fatherPosition).getKuaiDiCom())
                        .putExtra("num",listBean.get(fatherPosition).getKuaiDiNum())
                );
                break;

            case R.id.tv_type2_receive:
                // The clicked view goes to the dialog; onOperatClick gets it back and switches on
                // its id to know which action was confirmed.
                baseSignalDialog = BaseSignalDialog.create(getActivity(),
                        "确定收货此订单吗?", "确定",
                        "取消", this, true,view);
                baseSignalDialog.show();

                break;
        }
    }

    BaseSignalDialog baseSignalDialog;

    @Override
    public void onOperatClick(BaseSignalDialog messageDialog, View view) {
        switch (view.getId()) {
            case R.id.tv_type2_receive:
                // Uses adapterPosition from the click that opened the dialog; concatenation turns
                // the order id into a string.
                orderDeletePresenter.receiveSubOrder(userInfo.getToken(), listBean.get(adapterPosition).getId() + "");
                break;
        }
    }

    @Override
    public void onCancleClick(BaseSignalDialog messageDialog) {
        baseSignalDialog.close();
    }

    @Override
    public void oprateOrder(CommonBean commonBean) {
        // On success the list reloads from cursor "0", with the same reset steps as onRefresh, so
        // the list matches the server after the receipt.
        if (commonBean.isSuccess()) {
            ToastUtils.shortToast(getActivity(), "已确认收货");
            listBean.clear();
            orderRecycleAdapter.notifyDataSetChanged();
            cursorNext = "0";
            cursor = "0";
            isLoadMore = false;
            getData();
        } else {
            ToastUtils.shortToast(getActivity(), commonBean.getMsg());
        }
        // Runs in both branches, so the dialog is closed after every answer.
        baseSignalDialog.close();
    }
}
