/*
 * Shows the coupons the server returns for status code "1" in a vertical list, and shows an
 * empty-state layout instead when none come back. initData builds a CouponPresenter with this
 * fragment as its view, sends the request with the signed-in user's token, and then attaches a
 * CouponListAdapter. Results come back through getCoupon, and errors come back through
 * showFailedError.
 */
package com.priteria.meneotime.ui.fragment;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;

import com.priteria.baseim.model.UserInfo;
import com.priteria.meneotime.R;
import com.priteria.meneotime.WebPageModule;
import com.priteria.meneotime.entity.CouponResultBean;
import com.priteria.meneotime.mvp.moudle.mine.CouponPresenter;
import com.priteria.meneotime.mvp.moudle.mine.MineContract;
import com.priteria.meneotime.ui.adapter.CouponListAdapter;
import com.priteria.meneotime.ui.base.BaseFragment;
import com.priteria.meneotime.utils.ToastUtils;

import java.util.ArrayList;
import java.util.List;

public class CouponUsedFragment extends BaseFragment implements MineContract.ICouponView {
    @BindView(R.id.recyclerView_coupon)
    RecyclerView recycler;
    private CouponPresenter couponPresenter;
    /**
     * Empty at first so the adapter is built with a list; getCoupon swaps in the server's list.
     */
    private List<CouponResultBean.DataBean> listBean = new ArrayList<>();
    private CouponListAdapter couponListAdapter;
    @BindView(R.id.ll_nulldata)
    LinearLayout ll_null;
    private UserInfo userInfo;

    @Override
    protected int getLayoutId() {
        return R.layout.fr_coupon;
    }

    @Override
    public void initView(View view) {


    }


    @Override
    public void initData() {
        couponPresenter = new CouponPresenter(getActivity(), this);
        userInfo = WebPageModule.getUserInfo();
        // getCoupon uses couponListAdapter, which is only created on the next line, so the
        // presenter must not answer before initData returns.
        couponPresenter.getCoupon(userInfo.getToken(), "1");
        // The second argument matches the status code "1" used for the request.
        couponListAdapter = new CouponListAdapter(listBean, 1);
        recycler.setLayoutManager(new LinearLayoutManager(getActivity()));
        recycler.setAdapter(couponListAdapter);
    }


    @Override
    public void showFailedError(String errorInfo) {

        // Errors only produce a short toast; the views keep whatever visibility they had.
        ToastUtils.shortToast(getActivity(), errorInfo);

    }

    @Override
    public void getCoupon(CouponResultBean couponResultBean) {
        // A null or empty data list leaves the placeholder visible and the list hidden.
        if (couponResultBean.getData() != null && couponResultBean.getData().size() > 0) {
            ll_null.setVisibility(View.GONE);
            recycler.setVisibility(View.VISIBLE);
            // The stored list and the adapter's list are the same object after this step.
            listBean = couponResultBean.getData();
            couponListAdapter.setNewData(listBean);
        } else {
            ll_null.setVisibility(View.VISIBLE);
            recycler.setVisibility(View.GONE);
        }
    }
}
