/*
 * Shows the coupons the server returns for status code "0" and lets the user act on one of them.
 * initData creates the presenter, requests the list with the user's token, and registers this
 * fragment for taps on child views of the adapter rows. getCoupon fills the list or shows the
 * empty state, and showFailedError toasts the error. A tap on a row's use button either posts an
 * event and closes the hosting activity, or opens the shop page for that coupon, depending on the
 * coupon's subtitle.
 */
package com.priteria.meneotime.ui.fragment;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;

import com.priteria.baseim.model.UserInfo;
import com.priteria.meneotime.R;
import com.priteria.meneotime.WebPageModule;
import com.priteria.meneotime.entity.CouponResultBean;
import com.priteria.meneotime.event.ChangeFramEvent;
import com.priteria.meneotime.mvp.moudle.mine.CouponPresenter;
import com.priteria.meneotime.mvp.moudle.mine.MineContract;
import com.priteria.meneotime.ui.activity.ShopMainActivity;
import com.priteria.meneotime.ui.adapter.CouponListAdapter;
import com.priteria.meneotime.ui.base.BaseFragment;
import com.priteria.meneotime.utils.ToastUtils;
import com.priteria.meneotime.utils.basequickutils.BaseQuickAdapter;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class CouponUnusedFragment extends BaseFragment implements MineContract.ICouponView, BaseQuickAdapter.OnItemChildClickListener {

    @BindView(R.id.recyclerView_coupon)
    RecyclerView recycler;
    private CouponPresenter couponPresenter;

    /**
     * Always the same list the adapter shows, because getCoupon hands the adapter the list it
     * stores here, so row positions from onItemChildClick index into it directly.
     */
    private List<CouponResultBean.DataBean> listBean = new ArrayList<>();
    private CouponListAdapter couponListAdapter;
    @BindView(R.id.ll_nulldata)
    LinearLayout ll_null;
    private UserInfo userInfo;
    private String subTitle;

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
        // The adapter is created after this call, and getCoupon writes into it, so it must be
        // assigned before the presenter calls back; the adapter's second argument matches the
        // status code "0".
        couponPresenter.getCoupon(userInfo.getToken(), "0");
        couponListAdapter = new CouponListAdapter(listBean, 0);
        recycler.setLayoutManager(new LinearLayoutManager(getActivity()));
        recycler.setAdapter(couponListAdapter);
        // Without this registration, taps on tv_coupon_use would never reach onItemChildClick.
        couponListAdapter.setOnItemChildClickListener(this);
    }


    @Override
    public void showFailedError(String errorInfo) {

        ToastUtils.shortToast(getActivity(), errorInfo);

    }

    @Override
    public void getCoupon(CouponResultBean couponResultBean) {
        if (couponResultBean.getData() != null && couponResultBean.getData().size() > 0) {
            ll_null.setVisibility(View.GONE);
            recycler.setVisibility(View.VISIBLE);
            listBean = couponResultBean.getData();
            // Passing the same list that listBean now holds keeps positions in onItemChildClick in
            // step with what is on screen.
            couponListAdapter.setNewData(listBean);
        } else {
            ll_null.setVisibility(View.VISIBLE);
            recycler.setVisibility(View.GONE);
        }
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        switch (view.getId()) {
            case R.id.tv_coupon_use:
                // The subtitle is also kept in the subTitle field; only a subtitle equal to the
                // fixed string below takes the event path.
                subTitle = listBean.get(position).getSubTitle();
                if ("全场通用".equals(subTitle)) {
                    // Posts ChangeFramEvent(0, true) on the default EventBus for its subscribers,
                    // then finishes the hosting activity.
                    EventBus.getDefault().post(new ChangeFramEvent(0, true));
                    getActivity().finish();
                } else {
                    // Any other subtitle, including null, opens ShopMainActivity with the coupon's
                    // sid and the type "goods" as extras, and this activity stays open.
                    startActivity(new Intent(getActivity(), ShopMainActivity.class).putExtra("sid", listBean.get(position).getSid()).putExtra("type", "goods"));
                }
                break;
        }
    }
}
