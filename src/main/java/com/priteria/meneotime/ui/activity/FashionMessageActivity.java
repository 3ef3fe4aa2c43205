/*
 * Shows three badge counts for the logged-in user (support-and-favorite, focus-and-fans, comments)
 * and opens the matching screen when a row is tapped. initData creates a DynamicMsgPresenter and
 * requests the counts with the user's token, and onResume repeats the request while a user is
 * logged in. The result comes back through dynamicMessage into setView, which shows or hides each
 * badge. Pull-to-refresh asks for the counts again, while load-more only reports that there are no
 * more pages. Every row tap starts its screen and posts a FashionMsgEvent(true) on the default
 * EventBus.
 */
package com.priteria.meneotime.ui.activity;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.priteria.baseim.model.UserInfo;
import com.priteria.baseim.utils.PermissionUtils;
import com.priteria.meneotime.R;
import com.priteria.meneotime.WebPageModule;
import com.priteria.meneotime.entity.DynamicMsgResultBean;
import com.priteria.meneotime.event.FashionMsgEvent;
import com.priteria.meneotime.mvp.moudle.dynamic.DynamicContract;
import com.priteria.meneotime.mvp.moudle.dynamic.DynamicMsgPresenter;
import com.priteria.meneotime.ui.base.BaseActivity;
import com.priteria.meneotime.utils.StringUtils;
import com.priteria.meneotime.utils.ToastUtils;
import com.priteria.meneotime.utils.basequickutils.BaseQuickAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import org.greenrobot.eventbus.EventBus;

public class FashionMessageActivity extends BaseActivity implements DynamicContract.DynamicMessageView, BaseQuickAdapter.OnItemClickListener {
    private static final String TAG = "ChatNewsActivity";
    private UserInfo userInfo;
    /**
     * Created in initData and used by every count request, so getSerious and getSeriousCount must
     * not run before initData.
     */
    private DynamicMsgPresenter dynamicMsgPresenter;
    @BindView(R.id.fashion_msg_refreshLayout)
    SmartRefreshLayout smartRefreshLayout;
    @BindView(R.id.tv_collection_num)
    TextView tv_collection_num;
    @BindView(R.id.tv_focus_num)
    TextView tv_focus_num;
    @BindView(R.id.tv_comment_num)
    TextView tv_comment_num;
    @BindView(R.id.y_titlebar_back)
    View vBackButton;
    @BindView(R.id.y_titlebar_title)
    TextView tvTitlebarText;
    @BindView(R.id.msgRecyclerView)
    RecyclerView recyclerView;

    @Override
    protected int getLayout() {
        return R.layout.activity_fashion_message;
    }

    @Override
    public void initView() {
        tvTitlebarText.setText("消息");

    }

    @Override
    public void initData() {
        userInfo = WebPageModule.getUserInfo();
        // The activity passes itself as the DynamicMessageView, so results arrive in
        // dynamicMessage and failures arrive in showFailedError.
        dynamicMsgPresenter = new DynamicMsgPresenter(this, this, true);
        getSerious();
        initListener();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    /**
     * Returns true at once below API 23, where Android grants permissions at install time. On API
     * 23 and above, a missing permission starts a runtime request with the given request code and
     * returns false, so the caller has to wait for the permission result.
     */
    private boolean checkPermissionsAll(String permission, int request) {
        boolean isGranted = true;
        if (Build.VERSION.SDK_INT >= 23) {
            isGranted = PermissionUtils.checkPermissionAllGranted(this, permission);
            if (!isGranted) {
                PermissionUtils.requestPermissions(this, permission, request);
                return false;
            }
        }
        return true;
    }

    /**
     * Reads userInfo.getToken(), so userInfo must already be assigned; a null userInfo throws
     * here.
     */
    private void getSerious() {
        dynamicMsgPresenter.getSeriousCount(userInfo.getToken());
    }

    private void initListener() {

        smartRefreshLayout.setRefreshHeader(new ClassicsHeader(this));
        smartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                getSeriousCount();
                // The header closes after a fixed 1000 ms delay, whether or not the count request
                // has returned.
                refreshlayout.finishRefresh(1000);
            }
        });
        smartRefreshLayout.setOnLoadmoreListener(new OnLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshlayout) {
                // This screen has no pages, so load-more only shows a toast and closes the footer
                // straight away.
                ToastUtils.shortToast(FashionMessageActivity.this, "没有更多页了！");
                refreshlayout.finishLoadmore();
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();

        // Reloads userInfo before fetching so that the request uses the current token, for example
        // after a new login. When no user is logged in, the badges keep their last state.
        if (StringUtils.isUserLogin()) {
            userInfo = WebPageModule.getUserInfo();
            getSerious();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    private void getSeriousCount() {
        dynamicMsgPresenter.getSeriousCount(userInfo.getToken());
    }

    @Override
    public void dynamicMessage(DynamicMsgResultBean dynamicMsgResultBean) {
        setView(dynamicMsgResultBean);
    }

    /**
     * Each badge is shown only for a count above zero; otherwise it is set INVISIBLE, which keeps
     * its layout space, unlike GONE. For example, supportAndFavorite 3 gives a visible "3", and 0
     * hides that badge. The counts are joined to "" because TextView.setText(int) would treat a
     * bare int as a string resource id.
     */
    public void setView(DynamicMsgResultBean dynamicMsgResultBean) {

        if (dynamicMsgResultBean.isSuccess()) {
            DynamicMsgResultBean.DataBean dataBean = dynamicMsgResultBean.getData();
            if (dataBean.getSupportAndFavorite() > 0) {
                tv_collection_num.setText("" + dataBean.getSupportAndFavorite());
                tv_collection_num.setVisibility(View.VISIBLE);
            } else {
                tv_collection_num.setVisibility(View.INVISIBLE);
            }

            if (dataBean.getFocusFansCount() > 0) {
                tv_focus_num.setText("" + dataBean.getFocusFansCount());
                tv_focus_num.setVisibility(View.VISIBLE);
            } else {
                tv_focus_num.setVisibility(View.INVISIBLE);
            }
            if (dataBean.getCommentCount() > 0) {
                tv_comment_num.setText("" + dataBean.getCommentCount());
                tv_comment_num.setVisibility(View.VISIBLE);
            } else {
                tv_comment_num.setVisibility(View.INVISIBLE);
            }
        } else {
            // An unsuccessful result hides all three badges rather than leaving old numbers on
            // screen.
            tv_collection_num.setVisibility(View.INVISIBLE);
            tv_focus_num.setVisibility(View.INVISIBLE);
            tv_comment_num.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * Errors are ignored, so after a failure the badges keep whatever setView last set.
     */
    @Override
    public void showFailedError(String error) {

    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        ToastUtils.shortToast(this, "点击了第" + position + "项");
    }

    /**
     * The three rows behave the same way apart from their target screen. The FashionMsgEvent is
     * posted after startActivity, and any receivers depend on EventBus subscribers.
     */
    @OnClick({R.id.y_titlebar_back, R.id.ll_focus_, R.id.ll_comment_, R.id.ll_collection_})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.y_titlebar_back:
                finish();
                break;

            case R.id.ll_collection_:
                startActivity(new Intent(this, CollectionActivity.class));
                EventBus.getDefault().post(new FashionMsgEvent(true));
                break;

            case R.id.ll_focus_:
                startActivity(new Intent(this, FellowActivity.class));
                EventBus.getDefault().post(new FashionMsgEvent(true));
                break;

            case R.id.ll_comment_:
                startActivity(new Intent(this, CommentActivity.class));
                EventBus.getDefault().post(new FashionMsgEvent(true));
                break;
        }
    }
}
