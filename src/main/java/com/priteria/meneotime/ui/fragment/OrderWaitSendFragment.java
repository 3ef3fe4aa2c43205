/*
 * Shows the signed-in user's orders awaiting shipment in a paged list, with row actions to open
 * details, request a refund or contact customer service. Paging works as in the receive list.
 * getData sends cursor and size, getOrderList adds the rows and stores the next cursor and
 * hasNext, and onRefresh resets to cursor "0". The refund popup calls back requestRefundBtn, which
 * does the same reset and reload so the list is fetched again after a refund request.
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
import com.priteria.meneotime.R;
import com.priteria.meneotime.WebPageModule;
import com.priteria.meneotime.entity.OrderListResultBean;
import com.priteria.meneotime.mvp.moudle.order.OrderContract;
import com.priteria.meneotime.mvp.moudle.order.OrderListPresenter;
import com.priteria.meneotime.ui.activity.OrderDetailActivity;
import com.priteria.meneotime.ui.adapter.OrderRecycleAdapter;
import com.priteria.meneotime.ui.base.BaseFragment;
import com.priteria.meneotime.utils.LogUtils;
import com.priteria.meneotime.utils.RequestRefundPopUtils;
import com.priteria.meneotime.utils.ToastUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadmoreListener;
import com.pelmelin.model.UdeskIM;

import java.util.ArrayList;
import java.util.List;

/**
 * 待发货订单
 */

public class OrderWaitSendFragment extends  BaseFragment implements OrderContract.IOrderListView,
        OnRefreshLoadmoreListener
        ,OrderRecycleAdapter.OrderItemListener, RequestRefundPopUtils.RequestRefundListener{


    @BindView(R.id.ll_nulldata)
    LinearLayout ll_null;
    @BindView(R.id.recycler)
    RecyclerView recyclerView;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout smartRefreshLayout;

    private OrderListPresenter orderListPresenter;
    private OrderRecycleAdapter orderRecycleAdapter;
    UserInfo userInfo;
    /**
     * Shared with the adapter; every page is added here.
     */
    List<OrderListResultBean.DataBean> listBean = new ArrayList<>();
    /**
     * cursor is sent with each request; cursorNext waits for the next load-more.
     */
    String cursor = "0", cursorNext;
    private String size = "10";
    private boolean hasNext;
    private boolean isLoadMore;

    private RequestRefundPopUtils refundPopUtils;

    @Override
    protected int getLayoutId() {
        return R.layout.fr_order_waitsend;
    }

    @Override
    public void initView(View view) {
    }

    @Override
    public void initData() {
        userInfo = WebPageModule.getUserInfo();
        orderListPresenter = new OrderListPresenter(getActivity(),this);
        // Created after userInfo is read because the popup is given it; this fragment is its
        // listener.
        refundPopUtils = new RequestRefundPopUtils(getActivity(),userInfo,this);

        orderRecycleAdapter = new OrderRecycleAdapter(listBean,this);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        recyclerView.setAdapter(orderRecycleAdapter);
        smartRefreshLayout.setOnRefreshLoadmoreListener(this);



        getData();
    }

    private void getData(){

        // The answer comes back through getOrderList or showFailedError.
        orderListPresenter.getOrderSendList(userInfo.getToken(),cursor,size);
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

        // Stops any spinner first, since either a refresh or a load-more may have started the
        // request.
        if (smartRefreshLayout.isLoading())
            smartRefreshLayout.finishLoadmore();//结束加载刷新
        if (smartRefreshLayout.isRefreshing())
            smartRefreshLayout.finishRefresh();

        if (orderListResultBean.getData()!=null &&orderListResultBean.getData().size()>0){
            ll_null.setVisibility(View.GONE);
            recyclerView.setVisibility(View.VISIBLE);
            // Rows build up across pages; setNewData gets the same list the adapter was built
            // with.
            listBean.addAll(orderListResultBean.getData());
            orderRecycleAdapter.setNewData(listBean);
            cursorNext = orderListResultBean.getNextCursor();
            hasNext = orderListResultBean.isHasnext();
        }else {
            // An empty answer during load-more keeps the shown rows; on a first page or a refresh
            // it shows the empty placeholder.
            if (isLoadMore) {
                ToastUtils.shortToast(getActivity(),"没有更多页了!");
            }else {
                ll_null.setVisibility(View.VISIBLE);
                recyclerView.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public void showFailedError(String errorInfo) {
        // Ends the spinners on failure too, otherwise the layout would stay in its loading state.
        if (smartRefreshLayout.isLoading())
            smartRefreshLayout.finishLoadmore();
        if (smartRefreshLayout.isRefreshing())
            smartRefreshLayout.finishRefresh();
        ToastUtils.shortToast(getActivity(),errorInfo);
    }

    @Override
    public void onLoadmore(RefreshLayout refreshLayout) {
        isLoadMore = true;
        // hasNext comes from the last non-empty page; when it is false no request is made, so the
        // spinner is closed here.
        if (hasNext){
            cursor = cursorNext;
            getData();
        }else {
            ToastUtils.shortToast(getActivity(),"没有更多页了!");
            smartRefreshLayout.finishLoadmore();
        }
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // Order matters: clear and notify, reset both cursors to "0" and the load-more flag, then
        // request the first page.
        listBean.clear();
        orderRecycleAdapter.notifyDataSetChanged();
        cursorNext = "0";
        cursor = "0";
        isLoadMore = false;
        getData();
    }

    @Override
    public void itemOrderListener(View view, int fatherPosition, int position) {
        switch (view.getId()){
            case R.id.item_recycle:
                LogUtils.i("CountDown","剩余时间:"+fatherPosition);
                break;
            case R.id.ll_orderitem_goodsinfo:
                startActivity(new Intent(getActivity(),OrderDetailActivity.class)
                .putExtra("dataBean",listBean.get(fatherPosition)));
                break;
            case R.id.tv_type1_returnmoney:
                // The popup is anchored on the refresh layout and given the clicked order.
                refundPopUtils.showPopupWindow(smartRefreshLayout, listBean.get(fatherPosition));
                break;
            case R.id.tv_type1_contact:
                // Opens the customer-service activity with a string that includes the row's order
                // number.
                UdeskIM.startCustomerActivity(getActivity(),"我的订单编号："+listBean.get(fatherPosition).getOrderNumber());
                break;
        }
    }

    @Override
    public void requestRefundBtn() {
        listBean.clear();
        orderRecycleAdapter.notifyDataSetChanged();
        cursorNext = "0";
        cursor = "0";
        isLoadMore = false;
        getData();
    }
}
