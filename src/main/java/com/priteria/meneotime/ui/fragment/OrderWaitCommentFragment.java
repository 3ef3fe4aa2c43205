/*
 * Shows a paged list of orders waiting for a comment, fetched through
 * OrderListPresenter.getOrderCommentList and kept in listBean, which the adapter shares.
 * Pull-to-refresh and load-more move a string cursor: refresh resets it to "0" and empties the
 * list, and load-more moves to the cursor the last response returned. Each response lands in
 * getOrderList, which appends rows, or in showFailedError. Item taps open the order detail, start
 * WaitCommentActivity with one GoodsCommentInfo per goods, or open a confirm dialog. Confirming
 * the dialog calls OrderDeletePresenter.deleteOrder, and oprateOrder then reloads the list from
 * the first page.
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
import com.priteria.meneotime.entity.CommonBean;
import com.priteria.meneotime.entity.OrderListResultBean;
import com.priteria.meneotime.mvp.moudle.order.OrderContract;
import com.priteria.meneotime.mvp.moudle.order.OrderDeletePresenter;
import com.priteria.meneotime.mvp.moudle.order.OrderListPresenter;
import com.priteria.meneotime.ui.activity.OrderDetailActivity;
import com.priteria.meneotime.ui.adapter.OrderRecycleAdapter;
import com.priteria.meneotime.ui.base.BaseFragment;
import com.priteria.meneotime.utils.LogUtils;
import com.priteria.meneotime.utils.StringUtils;
import com.priteria.meneotime.utils.ToastUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadmoreListener;
import com.pelmelin.activity.WaitCommentActivity;
import com.pelmelin.dialog.BaseSignalDialog;
import com.pelmelin.model.GoodsCommentInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * Acts as the view callback for both presenters, the refresh layout, the confirm dialog and the
 * adapter's item clicks, so all of their results come back to this one instance.
 */
@SuppressWarnings("ALL")
public class OrderWaitCommentFragment extends BaseFragment implements OrderContract.IOrderListView, OnRefreshLoadmoreListener, BaseSignalDialog.OnBaseDialogClickListener, OrderContract.IOrderDeleteView, OrderRecycleAdapter.OrderItemListener {
    private OrderListPresenter orderListPresenter;
    private OrderDeletePresenter orderDeletePresenter;
    private OrderRecycleAdapter orderRecycleAdapter;
    /**
     * Passed by reference to the adapter, so appending or clearing here changes what the adapter
     * shows once it is notified.
     */
    List<OrderListResultBean.DataBean> listBean = new ArrayList<>();

    @BindView(R.id.recycler)
    RecyclerView recyclerView;//订单列表

    @BindView(R.id.refreshLayout)
    SmartRefreshLayout smartRefreshLayout;
    UserInfo userInfo;
    /**
     * Cursor for the next request; "0" asks for the first page.
     */
    String cursor = "0";
    /**
     * Taken from the last non-empty response; load-more issues a request only when this is true.
     */
    private boolean hasNext;
    /**
     * Next-page cursor from the last non-empty response; copied into cursor on load-more.
     */
    private String cursorNext;
    private String size = "10";
    /**
     * Tells getOrderList how to treat an empty page: during load-more it only toasts and keeps the
     * rows, otherwise it shows the empty placeholder.
     */
    private boolean isLoadMore;
    BaseSignalDialog baseSignalDialog;
    /**
     * Row index of the last tapped item, kept so the dialog callback knows which order to delete.
     */
    private int adapterPosition;
    @BindView(R.id.ll_nulldata)
    LinearLayout ll_null;//没有数据时提示一下

    @Override
    protected int getLayoutId() {
        return R.layout.fr_order_waitcomment;
    }

    @Override
    public void initView(View view) {
    }

    /**
     * userInfo and the presenters must be set before getData, because getData reads the token and
     * uses the list presenter.
     */
    @Override
    public void initData() {
        userInfo = WebPageModule.getUserInfo();
        orderListPresenter = new OrderListPresenter(getActivity(), this);
        orderDeletePresenter = new OrderDeletePresenter(getActivity(), this);
        orderRecycleAdapter = new OrderRecycleAdapter(listBean, this);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        recyclerView.setAdapter(orderRecycleAdapter);
        smartRefreshLayout.setOnRefreshLoadmoreListener(this);
        getData();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    /**
     * Requests one page of size "10" at the current cursor; the answer arrives in getOrderList or
     * showFailedError.
     */
    private void getData() {
        orderListPresenter.getOrderCommentList(userInfo.getToken(), cursor, size);
    }

    /**
     * Stops whichever spinner is running before it handles the data. Example: the first page has
     * 10 rows, hasnext is true and nextCursor is c1, so the list holds 10 rows; load-more then
     * sets cursor to c1 and the next page is appended, giving 20.
     */
    @Override
    public void getOrderList(OrderListResultBean orderListResultBean) {
        if (smartRefreshLayout.isLoading()) {
            smartRefreshLayout.finishLoadmore();
        }
        if (smartRefreshLayout.isRefreshing()) {
            smartRefreshLayout.finishRefresh();
        }
        // A null or empty page only toasts during load-more; otherwise it hides the list and shows
        // the placeholder.
        if (orderListResultBean.getData() != null && orderListResultBean.getData().size() > 0) {
            ll_null.setVisibility(View.GONE);
            recyclerView.setVisibility(View.VISIBLE);
            listBean.addAll(orderListResultBean.getData());
            orderRecycleAdapter.setNewData(listBean);
            cursorNext = orderListResultBean.getNextCursor();
            hasNext = orderListResultBean.isHasnext();
        } else {
            if (isLoadMore) {
                ToastUtils.shortToast(getActivity(), "没有更多页了!");
            } else {
                ll_null.setVisibility(View.VISIBLE);
                recyclerView.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public void showFailedError(String errorInfo) {
        if (smartRefreshLayout.isLoading()) {
            smartRefreshLayout.finishLoadmore();
        }
        if (smartRefreshLayout.isRefreshing()) {
            smartRefreshLayout.finishRefresh();
        }
        ToastUtils.shortToast(getActivity(), errorInfo);
    }

    /**
     * With no next page no request is made, so the spinner has to be stopped here or nothing else
     * would stop it.
     */
    @Override
    public void onLoadmore(RefreshLayout refreshLayout) {
        isLoadMore = true;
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
        // The list is cleared before the request so that the addAll in getOrderList does not add
        // new rows after the old ones.
        listBean.clear();
        orderRecycleAdapter.notifyDataSetChanged();
        cursorNext = "0";
        cursor = "0";
        isLoadMore = false;
        getData();
    }

    /**
     * fatherPosition is the index of the order in listBean; position is not used here.
     */
    @Override
    public void itemOrderListener(View view, int fatherPosition, int position) {
        adapterPosition = fatherPosition;
        switch (view.getId()) {
            case R.id.item_recycle:
                LogUtils.i("CountDown", "剩余时间:" + fatherPosition);
                break;
            case R.id.ll_orderitem_goodsinfo://进入详情界面
                startActivity(new Intent(getActivity(), OrderDetailActivity.class).putExtra("dataBean", listBean.get(fatherPosition)));
                break;
            case R.id.tv_type3_recomment:
                // Builds one GoodsCommentInfo per goods in the tapped order, each with the order
                // id as its subOrderId. The price goes through StringUtils.changeF2YD and is then
                // parsed with Double.valueOf, which throws if the result is not numeric.
                ArrayList<GoodsCommentInfo> goodsCommentInfoList = new ArrayList<>();
                List<OrderListResultBean.DataBean.GoodsBean> list = listBean.get(fatherPosition).getGoods();
                for (int i = 0; i < list.size(); i++) {
                    GoodsCommentInfo goodsCommentInfo = new GoodsCommentInfo();
                    goodsCommentInfo.setId(list.get(i).getId());
                    goodsCommentInfo.setSubOrderId(listBean.get(fatherPosition).getId());
                    goodsCommentInfo.setTitle(list.get(i).getTitle());
                    goodsCommentInfo.setColor(StringUtils.getColor(list.get(i).getColor()));
                    goodsCommentInfo.setSize(list.get(i).getSize());
                    goodsCommentInfo.setCover(list.get(i).getCover());
                    goodsCommentInfo.setSkuid(list.get(i).getSkuid());
                    goodsCommentInfo.setMoney(Double.valueOf(StringUtils.changeF2YD(list.get(i).getPrice())));
                    goodsCommentInfoList.add(goodsCommentInfo);
                }
                Intent intent = new Intent(getActivity(), WaitCommentActivity.class);
                intent.putParcelableArrayListExtra("WaitCommentActivity::Value", goodsCommentInfoList);
                startActivity(intent);
                break;
            case R.id.tv_type3_deleteorder:
                // The tapped view is passed to the dialog and comes back in onOperatClick, where
                // its id picks the action.
                baseSignalDialog = BaseSignalDialog.create(getActivity(), "确定删除此订单吗?",
                        "确定", "取消", this, true, view);
                baseSignalDialog.show();
                break;
            default:
                break;
        }
    }

    /**
     * On success it resets paging just as onRefresh does and reloads from the first page, so the
     * deleted order drops out; on failure it shows the server message.
     */
    @Override
    public void oprateOrder(CommonBean commonBean) {
        if (commonBean.isSuccess()) {
            ToastUtils.shortToast(getActivity(), "删除订单成功!");
            listBean.clear();
            orderRecycleAdapter.notifyDataSetChanged();
            cursorNext = "0";
            cursor = "0";
            isLoadMore = false;
            getData();
        } else {
            ToastUtils.shortToast(getActivity(), commonBean.getMsg());
        }

    }

    /**
     * Only the delete button id sends a request, using the stored adapterPosition; the dialog
     * closes whatever the id is.
     */
    @Override
    public void onOperatClick(BaseSignalDialog messageDialog, View view) {
        switch (view.getId()) {
            case R.id.tv_type3_deleteorder:
                orderDeletePresenter.deleteOrder(userInfo.getToken(), listBean.get(adapterPosition).getId() + "");
                break;
            default:
                break;
        }
        baseSignalDialog.close();
    }

    @Override
    public void onCancleClick(BaseSignalDialog messageDialog) {
        baseSignalDialog.close();
    }


}
