/*
 * Lists the coupons the server offers for the current order under selector "0", and returns the
 * one the user picks to the calling activity. initData reads the order from the arguments, builds
 * the presenter and a CouponUserListAdapter, registers this fragment for row child taps, and then
 * calls getData. getData sends the order's subs as JSON together with its total price.
 * GetCouponUser fills the list or shows the empty state, and showFailedError toasts the message.
 */
package com.priteria.meneotime.ui.fragment;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;

import com.google.gson.Gson;
import com.priteria.baseim.model.UserInfo;
import com.priteria.meneotime.R;
import com.priteria.meneotime.WebPageModule;
import com.priteria.meneotime.entity.GetCouponUserResultBean;
import com.priteria.meneotime.entity.OrderSettlementResult;
import com.priteria.meneotime.mvp.moudle.order.OrderContract;
import com.priteria.meneotime.mvp.moudle.order.OrderGetCouponPresenter;
import com.priteria.meneotime.ui.adapter.CouponUserListAdapter;
import com.priteria.meneotime.ui.base.BaseFragment;
import com.priteria.meneotime.utils.ToastUtils;
import com.priteria.meneotime.utils.basequickutils.BaseQuickAdapter;

import java.util.ArrayList;
import java.util.List;

public class CouponUserYFragment extends BaseFragment implements OrderContract.IOrderCouponUserView, BaseQuickAdapter.OnItemChildClickListener {
    @BindView(R.id.recyclerView_coupon)
    RecyclerView recycler;
    /**
     * Always the list the adapter is showing, so a row position from onItemChildClick picks the
     * matching coupon.
     */
    private List<GetCouponUserResultBean.DataBean> listBean = new ArrayList<>();
    private CouponUserListAdapter couponListAdapter;
    @BindView(R.id.ll_nulldata)
    LinearLayout ll_null;
    /**
     * The order under settlement, read from the arguments and used only to build the request in
     * getData.
     */
    private OrderSettlementResult dataBean;
    OrderGetCouponPresenter orderGetCouponPresenter;
    private UserInfo userInfo;
    String json;

    @Override
    protected int getLayoutId() {
        return R.layout.fr_coupon;
    }

    @Override
    public void initView(View view) {


    }


    @Override
    public void initData() {
        userInfo = WebPageModule.getUserInfo();
        orderGetCouponPresenter = new OrderGetCouponPresenter(getActivity(), this);
        // The fragment must be given arguments holding an OrderSettlementResult under "dataBean";
        // without the bundle getArguments() is null, and without the key getData dereferences a
        // null dataBean.
        dataBean = (OrderSettlementResult) getArguments().getSerializable("dataBean");
        couponListAdapter = new CouponUserListAdapter(listBean, 0);
        recycler.setLayoutManager(new LinearLayoutManager(getActivity()));
        recycler.setAdapter(couponListAdapter);
        couponListAdapter.setOnItemChildClickListener(this);
        // Called after the adapter is attached, because GetCouponUser writes into
        // couponListAdapter.
        getData();
    }

    private void getData() {
        Gson gson = new Gson();
        // Gson serialises the sub list into the json field.
        json = gson.toJson(dataBean.getData().getSubs());
        // The total price is sent as text through string concatenation, so a numeric total of 12.5
        // is sent as "12.5"; the second argument "0" is the only difference from the sibling
        // fragment's request.
        orderGetCouponPresenter.getCouponUser(userInfo.getToken(), "0", json, dataBean.getData().getTotalPrice() + "", "0");
    }


    @Override
    public void showFailedError(String errorInfo) {

        ToastUtils.shortToast(getActivity(), errorInfo);

    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        switch (view.getId()) {
            case R.id.tv_coupon_use://the chosen coupon goes back to checkout
                // The result reaches whichever activity started this one for a result; the coupon
                // at position comes from listBean, which matches the rows on screen.
                getActivity().setResult(android.app.Activity.RESULT_OK, new android.content.Intent().putExtra("coupon", listBean.get(position)));
                // Finishing right after setResult delivers RESULT_OK and the coupon extra to the
                // caller.
                getActivity().finish();
                break;
        }
    }

    @Override
    public void GetCouponUser(GetCouponUserResultBean couponUserResultBean) {
        if (couponUserResultBean.getData() != null && couponUserResultBean.getData().size() > 0) {
            ll_null.setVisibility(View.GONE);
            recycler.setVisibility(View.VISIBLE);
            // listBean and the adapter share this list from now on.
            listBean = couponUserResultBean.getData();
            couponListAdapter.setNewData(listBean);
        } else {
            ll_null.setVisibility(View.VISIBLE);
            recycler.setVisibility(View.GONE);
        }
    }

}
