/*
 * Shows an anchor profile (live code, sex, age and description) in TextViews that
 * LiveOwnCenterFragment2_ViewBinding binds. initData fills them from a serialized
 * LiveAnchorCenterBean.DataBean passed in the fragment arguments. getLiveAnchor is the
 * LiveContract.ILiveAnchorView callback and fills the same four fields from a fresh bean.
 * Whichever of the two runs last decides what is shown. Of the seven bound TextViews, only these
 * four receive text in this class.
 */
package com.priteria.meneotime.ui.fragment;

import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.priteria.baseim.model.UserInfo;
import com.priteria.meneotime.R;
import com.priteria.meneotime.WebPageModule;
import com.priteria.meneotime.entity.LiveAnchorCenterBean;
import com.priteria.meneotime.mvp.moudle.live.LiveAnchorPresenter;
import com.priteria.meneotime.mvp.moudle.live.LiveContract;
import com.priteria.meneotime.ui.activity.LiveOwnCenterActivity;
import com.priteria.meneotime.ui.base.BaseFragment;

public class LiveOwnCenterFragment2 extends BaseFragment implements LiveContract.ILiveAnchorView {

    @BindView(R.id.tv_owncenter_id)
    TextView tvOwncenterId;
    @BindView(R.id.tv_owncenter_sex)
    TextView tvOwncenterSex;
    @BindView(R.id.tv_owncenter_age)
    TextView tvOwncenterAge;
    @BindView(R.id.tv_owncenter_heigut)
    TextView tvOwncenterHeigut;
    @BindView(R.id.tv_owncenter_weight)
    TextView tvOwncenterWeight;
    @BindView(R.id.tv_owncenter_addr)
    TextView tvOwncenterAddr;
    @BindView(R.id.tv_owncenter_desc)
    TextView tvOwncenterDesc;
    private UserInfo userInfo;
    private LiveAnchorPresenter liveAnchorPresenter;
    private LiveOwnCenterActivity liveOwnCenterActivity;

    @Override
    protected int getLayoutId() {
        return R.layout.fr_owncenter_data;
    }

    @Override
    public void initView(View view) {
        // Keeps the current session user read from WebPageModule; no method in this class reads it
        // afterwards.
        userInfo = WebPageModule.getUserInfo();
    }

    @Override
    public void initData() {

        // Precondition: the arguments must hold a serializable under key "dataBean" of type
        // LiveAnchorCenterBean.DataBean, or the cast fails.
        LiveAnchorCenterBean.DataBean dataBean = (LiveAnchorCenterBean.DataBean) getArguments().getSerializable("dataBean");
        tvOwncenterId.setText(dataBean.getLiveCode());
        // A sex of 0 shows "女" and any other value shows "男". For example, 1 and 2 both give "男".
        tvOwncenterSex.setText(dataBean.getSex() == 0 ? "女" : "男");
        // Appending an empty string turns the age into text, for example 25 becomes "25".
        tvOwncenterAge.setText(dataBean.getAge() + "");
        tvOwncenterDesc.setText(dataBean.getDesc());
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public void showFailedError(String errorInfo) {

    }

    @Override
    public void getLiveAnchor(LiveAnchorCenterBean liveAnchorCenterBean) {
        // Takes the payload from the bean's data and applies the same field mapping as initData,
        // overwriting what initData set.
        LiveAnchorCenterBean.DataBean dataBean = liveAnchorCenterBean.getData();
        tvOwncenterId.setText(dataBean.getLiveCode());
        tvOwncenterSex.setText(dataBean.getSex() == 0 ? "女" : "男");
        tvOwncenterAge.setText(dataBean.getAge() + "");
        tvOwncenterDesc.setText(dataBean.getDesc());

    }


}
