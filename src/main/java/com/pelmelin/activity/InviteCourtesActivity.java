/*
 * Shows the invite-reward screen. onInitData requests the current user's coupon figures by token
 * on an IO thread, and onNext fills four text views from the reply on the main thread. The share
 * button builds an invitation page link from the user id and passes it to UmengShareUtil. The
 * coupon button opens CouponActivitry. InviteCourtesActivity_ViewBinding attaches the views and
 * click handlers.
 */
package com.pelmelin.activity;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.priteria.meneotime.Constant;
import com.priteria.meneotime.R;
import com.priteria.meneotime.WebPageModule;
import com.priteria.meneotime.retrofit.ProgressSubscriber;
import com.priteria.meneotime.retrofit.RetrofitNet;
import com.priteria.meneotime.retrofit.RetrofitOnNextListener;
import com.priteria.meneotime.ui.activity.CouponActivitry;
import com.priteria.meneotime.utils.UmengShareUtil;
import com.pelmelin.annotation.BindLayout;
import com.pelmelin.model.CouponSpecialResponse;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

@BindLayout(layoutId = R.layout.y_activity_invitecourtesy)
public class InviteCourtesActivity extends BaseActivity implements RetrofitOnNextListener {

    @BindView(R.id.y_invitecourtesy_money2)
    TextView economizeMoneyView;
    @BindView(R.id.y_invitecourtesy_allmoney)
    TextView totalSumView;
    @BindView(R.id.y_invitecourtesy_personsize)
    TextView personSizeView;
    @BindView(R.id.y_invitecourtesy_rewardmoney)
    TextView rewardMoneyView;
    @BindView(R.id.y_invitecourtesy_loopcourpon)
    View buttonCoupon;
    @BindView(R.id.y_invitecourtesy_button)
    View buttonShare;

    @Override
    protected void onInitView() {
        setTitleBarText("邀请有礼");
    }

    @Override
    protected void onInitData() {
        // Passing this activity as the listener sends the parsed reply to onNext. Observing on the
        // main thread is what lets onNext set view text directly.
        RetrofitNet.getRetrofitApi().getCouSpeByUid(WebPageModule.getToken())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ProgressSubscriber(this, this));
    }

    @OnClick(R.id.y_invitecourtesy_button)
    void onShareButton() {
        String baseUrl;
        // The share host depends on the API base URL. Only an exact string match with the first
        // address picks the first web host. Any other base, including one that differs only by a
        // trailing slash, falls back to the second host.
        if (Constant.BASEURL.equals("https://web.shop.example/")) {
            baseUrl = "https://www.shop.example";
        } else {
            baseUrl = "https://web.shop-test.example";
        }

        UmengShareUtil.shareUmeng(this, this, "邀请有礼", baseUrl + "/share/html/invitationGift.html?id=" + WebPageModule.getUserId_2(), true);

    }

    @OnClick(R.id.y_invitecourtesy_loopcourpon)
    void onCouponButton() {
        startActivity(new Intent(this, CouponActivitry.class));
    }

    @Override
    public void onNext(Object o) {
        // The cast assumes that the request started in onInitData is the only one feeding this
        // listener.
        CouponSpecialResponse response = (CouponSpecialResponse) o;
        economizeMoneyView.setText(String.valueOf(response.getData().getSavePrice()));
        totalSumView.setText(String.valueOf(response.getData().getSumSubtractPrice()));
        personSizeView.setText(String.valueOf(response.getData().getNumPeo()));
        rewardMoneyView.setText(String.valueOf(response.getData().getSumPrice()));
    }

}
