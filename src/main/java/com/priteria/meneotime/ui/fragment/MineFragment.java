/*
 * Renders the "mine" tab: avatar, name, badge counts for the four order states, and the coupon,
 * follow, score, footprint and favourite counts. Data flows from
 * userLoadPresenter.getUserLoad(token, id) into the getUserLoad(UserLoadBean) callback, which
 * fills the views and keeps the score. Reloads are triggered by a delayed read after initData,
 * pull-to-refresh, the tab becoming visible, any return from a screen it launched, and a true
 * HomeUserInfoEvent. Every launch goes through the overridden startActivity, which uses
 * startActivityForResult so that onActivityResult can reload. The fragment registers on EventBus
 * in initData and unregisters in onDestroy.
 */
package com.priteria.meneotime.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.constraint.ConstraintLayout;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.priteria.baseim.model.UserInfo;
import com.priteria.meneotime.Constant;
import com.priteria.meneotime.R;
import com.priteria.meneotime.WebPageModule;
import com.priteria.meneotime.entity.UserLoadBean;
import com.priteria.meneotime.event.HomeUserInfoEvent;
import com.priteria.meneotime.mvp.moudle.common.CommonContract;
import com.priteria.meneotime.mvp.moudle.common.UserLoadPresenter;
import com.priteria.meneotime.ui.activity.CouponActivitry;
import com.priteria.meneotime.ui.activity.IntegralActivity;
import com.priteria.meneotime.ui.activity.MineNoticeActivity;
import com.priteria.meneotime.ui.activity.OrderListActivity;
import com.priteria.meneotime.ui.activity.RecordActivity;
import com.priteria.meneotime.ui.activity.ShopBagActivity;
import com.priteria.meneotime.ui.base.BaseFragment;
import com.priteria.meneotime.utils.GlideUtils;
import com.priteria.meneotime.utils.StringUtils;
import com.priteria.meneotime.view.CircleImageView;
import com.priteria.meneotime.view.QBadge.QBadgeView;
import com.priteria.meneotime.view.ShareDialog;
import com.priteria.meneotime.view.StatusBarCompat;
import com.priteria.meneotime.view.StatusBarUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.umeng.socialize.UMShareAPI;
import com.pelmelin.activity.BacksaleActivity;
import com.pelmelin.activity.CollectActivity;
import com.pelmelin.activity.InviteCourtesActivity;
import com.pelmelin.activity.RemindActivity;
import com.pelmelin.model.UdeskIM;
import com.pelmelin.model.UserLogin;
import com.pelmelin.utils.YLog;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MineFragment extends BaseFragment implements CommonContract.IUserLoadView {

    @BindView(R.id.mine_message_size)
    TextView messageSize;
    @BindView(R.id.mine_circleimg)
    CircleImageView icon;
    @BindView(R.id.mine_name)
    TextView name;

    /**
     * The *_small layouts are only anchors for the order-count badges. The larger ll_pending_*
     * layouts below receive the clicks.
     */
    @BindView(R.id.ll_pending_payment_small)
    LinearLayout ll_waitPay_small; // 待付款
    @BindView(R.id.ll_pending_delivery_small)
    LinearLayout ll_waitSend_small; // 待发货
    @BindView(R.id.ll_pending_receipt_small)
    LinearLayout ll_waitRecieve_small; // 待收货
    @BindView(R.id.ll_pending_evaluation_small)
    LinearLayout ll_waitComment_small; // 待评价

    /**
     * One badge per order state. They are created in initQBadgeView and updated by
     * checkQBadgeViewVisibility after each user load.
     */
    private QBadgeView ll_waitPayBadgeView;
    private QBadgeView ll_waitSendBadgeView;
    private QBadgeView ll_waitRecieveBadgeView;
    private QBadgeView ll_waitCommentBadgeView;

    @BindView(R.id.ll_pending_payment)
    LinearLayout ll_waitPay; // 待付款
    @BindView(R.id.ll_pending_delivery)
    LinearLayout ll_waitSend; // 待发货
    @BindView(R.id.ll_pending_receipt)
    LinearLayout ll_waitRecieve; // 待收货
    @BindView(R.id.ll_pending_evaluation)
    LinearLayout ll_waitComment; // 待评价

    @BindView(R.id.mine_shopbag)
    ImageView mine_shopbag;

    @BindView(R.id.img_wait_pay)
    ImageView img_waitPay;
    @BindView(R.id.img_delivery)
    ImageView img_delivery;
    @BindView(R.id.img_receipt)
    ImageView img_receipt;
    @BindView(R.id.img_evaluation)
    ImageView img_evaluation;

    // 工具
    @BindView(R.id.tv_mine_couponnum)
    TextView tv_mine_couponnum; // 优惠券数量
    @BindView(R.id.tv_mine_focousnum)
    TextView tv_mine_focousnum; // 关注数量
    @BindView(R.id.tv_mine_score)
    TextView tv_mine_score; // 积分数量
    @BindView(R.id.tv_mine_recordnum)
    TextView tv_mine_recordnum; //足迹数量
    @BindView(R.id.tv_mine_favournum)
    TextView tv_mine_favournum; //收藏数量

    @BindView(R.id.mine_refreshLayout)
    SmartRefreshLayout smartRefreshLayout;
    private ShareDialog shareDialog;
    private UserLoadPresenter userLoadPresenter;

    private UserInfo userInfo;

    /**
     * When true, onActivityResult first passes the result to UMShareAPI. It is set back to false
     * after every result.
     */
    private boolean isUmeng;
    /**
     * Score from the last user load, sent to IntegralActivity under the key "remind". It is 0
     * until a load arrives.
     */
    private int score;

    @BindView(R.id.cl_mine_help)
    ConstraintLayout cl_mine_help;

    String remindUrl = Constant.MESSAGE_REMIND;
    String friendUrl = Constant.MESSAGE_FRIEND;
    String deleFriendUrl = Constant.MESSAGE_FRIEND_DELETE;

    @Override
    protected int getLayoutId() {
        return R.layout.fr_mine;
    }

    @Override
    public void initView(View view) {
        StatusBarCompat.translucentStatusBar(getActivity());
        StatusBarUtils.StatusBarLightMode(getActivity(), StatusBarUtils.StatusBarLightMode(getActivity()));

        // Needs the *_small layouts already bound, because each badge attaches to one of them.
        initQBadgeView();
    }

    /**
     * Creates the four badges and binds each to its order-state anchor layout. The pairing must
     * match the one used in getUserLoad(UserLoadBean).
     */
    void initQBadgeView() {
        ll_waitPayBadgeView = new QBadgeView(getActivity()); // 待付款
        ll_waitPayBadgeView.bindTarget(ll_waitPay_small);
        ll_waitSendBadgeView = new QBadgeView(getActivity()); // 待发货
        ll_waitSendBadgeView.bindTarget(ll_waitSend_small);
        ll_waitRecieveBadgeView = new QBadgeView(getActivity()); // 待收货
        ll_waitRecieveBadgeView.bindTarget(ll_waitRecieve_small);
        ll_waitCommentBadgeView = new QBadgeView(getActivity()); // 待评价
        ll_waitCommentBadgeView.bindTarget(ll_waitComment_small);
    }

    @Override
    public void initData() {
        // EventBus throws when an already registered subscriber registers again, so the check
        // keeps a repeated initData from failing.
        if (!EventBus.getDefault().isRegistered(this))
            EventBus.getDefault().register(this);
        // The presenter must exist before any getUserLoad() call. setUserVisibleHint tests it for
        // null for this reason.
        userLoadPresenter = new UserLoadPresenter(getActivity(), this);
        // Reads the session user 500 ms later through a Handler on the current thread's looper.
        // The load is requested only when the user id is non-empty, so a signed-out user triggers
        // no request.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                userInfo = WebPageModule.getUserInfo();
                if (!StringUtils.isEmpty(userInfo.getId())) {
                    getUserLoad();
                }
            }
        }, 500);
        initListener();
    }

    /**
     * Loads the session's user (the tab can show before the delayed read of initData); needs
     * userLoadPresenter set; the result arrives in getUserLoad(UserLoadBean).
     */
    private void getUserLoad() {
        // Re-reads the session on every call, so the token and id sent are current even after a
        // login change.
        userInfo = WebPageModule.getUserInfo();
        // The request sends the token first, then the user id. The response arrives in
        // getUserLoad(UserLoadBean).
        userLoadPresenter.getUserLoad(userInfo.getToken(),
                userInfo.getId());
    }

    // 获取零钱
    private void getMoney() {

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    private void initListener() {
        // Pull-to-refresh reloads the user and closes the refresh header after 1000 ms, whether or
        // not the response has arrived by then.
        smartRefreshLayout.setRefreshHeader(new ClassicsHeader(getActivity()));
        smartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                getUserLoad();
                getMoney();
                refreshlayout.finishRefresh(1000);
            }
        });
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // A visibility change can come before initData has created the presenter. The null check
        // skips the load in that case; a later visible call or the delayed read in initData loads
        // the data instead.
        if (isVisibleToUser && userLoadPresenter != null) {
            getUserLoad();
            getMoney();
            YLog.error("MineFragment::Refresh()");

            // Any unread customer-service message shows the marker. INVISIBLE keeps the marker's
            // layout space when there are none.
            if (UdeskIM.getCurrentConnectUnReadMsgCount(getActivity()) != 0)
                messageSize.setVisibility(View.VISIBLE);
            else
                messageSize.setVisibility(View.INVISIBLE);
        }

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The share result is handed to UMShareAPI before the reload. The reload then runs for
        // every request and result code, including a cancelled screen.
        if (isUmeng) {
            UMShareAPI.get(getActivity()).onActivityResult(requestCode, resultCode, data);
        }
        getUserLoad();
        getMoney();
        isUmeng = false;
        YLog.error("MineFragment::Refresh()");
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    /**
     * 所有页面都以 startActivityForResult 启动，返回时在 onActivityResult 中刷新用户数据
     */
    @Override
    public void startActivity(Intent intent) {
        // The request code 0 is never examined, so each return from a launched screen leads to a
        // reload.
        startActivityForResult(intent, 0);
    }

    @OnClick({R.id.minecrafe_shape, R.id.mine_setting, R.id.mine_shopbag, R.id.mine_message, R.id.ll_all_order,
            R.id.ll_pending_payment, R.id.ll_pending_delivery, R.id.ll_pending_receipt, R.id.ll_pending_evaluation, R.id.ll_after_sale,
            R.id.ll_mine_coupon, R.id.ll_mine_integral, R.id.ll_mine_attention, R.id.ll_mine_collection, R.id.ll_mine_footprint, R.id.cl_mine_notice, R.id.cl_mine_help})
    public void onViewClicked(View view) {
        // Each case launches one screen. The order-list cases pass index 0 to 4 through orderSend.
        switch (view.getId()) {
            case R.id.minecrafe_shape:
                // Opens the web page module by explicit class name, with startUrl and the user id
                // as extras. userInfo comes from the delayed read in initData or from
                // getUserLoad().
                startActivity(new Intent().setClassName(Constant.INTENT_PACKGAGENAME, Constant.INTENT_WEBPAGEMODULE)
                        .putExtra("startUrl", Constant.INTENT_MINE_PAGER)
                        .putExtra("id", userInfo.getId()));
                break;
            case R.id.mine_setting:
                startActivity(new Intent().setClassName(Constant.INTENT_PACKGAGENAME, Constant.INTENT_WEBPAGEMODULE)
                        .putExtra("startUrl", Constant.INTENT_MINE_SETTING)
                        .putExtra("icon", userInfo.getIcon()));
                break;
            case R.id.mine_shopbag:
                // The shop bag requires a signed-in user. Otherwise the login screen opens
                // instead.
                if (StringUtils.isUserLogin())
                    startActivity(new Intent(getActivity(), ShopBagActivity.class));
                else
                    UserLogin.startUserLogin(getActivity());
                break;
            case R.id.mine_message: // 消息
                UdeskIM.startCustomerActivity(getActivity());
                break;
            case R.id.ll_all_order: // 订单
                orderSend(0);
                break;
            case R.id.ll_pending_payment: // 待付款
                orderSend(1);
                break;
            case R.id.ll_pending_delivery: // 待发货
                orderSend(2);
                break;
            case R.id.ll_pending_receipt: // 待收货
                orderSend(3);
                break;
            case R.id.ll_pending_evaluation: // 待评价
                orderSend(4);
                break;
            case R.id.ll_after_sale: // 售后
                startActivity(new Intent(getActivity(), BacksaleActivity.class));
                break;
            case R.id.ll_mine_integral: // 积分
                // Passes the score cached from the last load, so the value is 0 until a load has
                // arrived.
                startActivity(new Intent(getActivity(), IntegralActivity.class)
                        .putExtra("remind", score));
                break;
            case R.id.ll_mine_coupon: // 优惠券
                startActivity(new Intent(getActivity(), CouponActivitry.class));
                break;
            case R.id.ll_mine_attention: // 关注
                startActivity(new Intent(getActivity(), RemindActivity.class));
                break;
            case R.id.ll_mine_collection: // 收藏
                startActivity(new Intent(getActivity(), CollectActivity.class));
                break;
            case R.id.ll_mine_footprint: // 足迹
                startActivity(new Intent(getActivity(), RecordActivity.class));
                break;
            case R.id.cl_mine_notice:
                startActivity(new Intent(getActivity(), MineNoticeActivity.class)
                        .putExtra("remindUrl", Constant.MESSAGE_REMIND));
                break;
            case R.id.cl_mine_help:
                startActivity(new Intent().setClassName(Constant.INTENT_PACKGAGENAME, Constant.INTENT_WEBPAGEMODULE)
                        .putExtra("startUrl", Constant.INTENT_MINE_HELP));
                break;

        }
    }

    @OnClick({R.id.mine_invite_courtes})
    void onInviteCourtes() {
        startActivity(new Intent(getActivity(), InviteCourtesActivity.class));
    }

    /**
     * The index is forwarded unchanged as the "index" extra. The callers use 0 for all orders and
     * 1 to 4 for pending payment, delivery, receipt and evaluation.
     */
    private void orderSend(int index) {
        startActivity(new Intent(getActivity(), OrderListActivity.class).putExtra("index", index));
    }

    @Override
    public void showFailedError(String errorInfo) {

    }

    @Override
    public void getUserLoad(UserLoadBean userLoadBean) {

        // Fills the avatar, name, four badges and five counters from one response, then caches the
        // score for the integral click.
        UserLoadBean.DataBean dataBean = userLoadBean.getData();

        GlideUtils.displaySmallPhoto(getActivity(), icon, dataBean.getIcon());
        name.setText(dataBean.getName());

        // Each count goes to the badge bound to the matching *_small layout in initQBadgeView.
        checkQBadgeViewVisibility(dataBean.getOrderWaitPayNum(), ll_waitPayBadgeView);
        checkQBadgeViewVisibility(dataBean.getOrderWaitSendNum(), ll_waitSendBadgeView);
        checkQBadgeViewVisibility(dataBean.getOrderWaitReceiveNum(), ll_waitRecieveBadgeView);
        checkQBadgeViewVisibility(dataBean.getOrderWaitCommentNum(), ll_waitCommentBadgeView);

        tv_mine_couponnum.setText(String.valueOf(dataBean.getCouponNum()));// 优惠券数量
        tv_mine_focousnum.setText(String.valueOf(dataBean.getRemindNum())); // 关注数量
        tv_mine_score.setText(String.valueOf(dataBean.getScore())); // 积分数量
        tv_mine_recordnum.setText(String.valueOf(dataBean.getRecordNum())); //足迹数量
        tv_mine_favournum.setText(String.valueOf(dataBean.getCollectionNum())); //收藏数量

        score = dataBean.getScore();

    }

    /**
     * A count of 0 hides the badge and any other count shows it. For example, 3 shows "3". The
     * number is set in both cases, so the hidden badge still holds the value.
     */
    void checkQBadgeViewVisibility(int number, QBadgeView qBadgeView) {
        if (number == 0)
            qBadgeView.setVisibility(View.INVISIBLE);
        else
            qBadgeView.setVisibility(View.VISIBLE);
        qBadgeView.setBadgeNumber(number);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getUserInfo(HomeUserInfoEvent event) {
        // Reloads only when the event carries true. A false event is ignored.
        if (event.getMessgae()) {
            userInfo = WebPageModule.getUserInfo();
            getUserLoad();
            getMoney();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the registration in initData. It runs in onDestroy, so events are still
        // delivered between onDestroyView and onDestroy.
        EventBus.getDefault().unregister(this);
    }

}
