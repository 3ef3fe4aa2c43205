/*
 * Runs the fashion tab: a two-page pager, a header that shows either the user's avatar and name or
 * a login button, a red message dot, and a publish button. Page 1 (FashionNewestFragment) is the
 * start page. Page 0 (FashionAttentionFragment) sends logged-out users back to page 1 and to the
 * login page. User state is reloaded on every resume, 500 ms after initData, and on EventBus
 * events, each time copying WebPageModule.getUserInfo() into userInfo and redrawing the header.
 * Publishing checks runtime permissions, opens FashionCommunityActivity, and routes the returned
 * JSON in onActivityResult.
 */
package com.priteria.meneotime.ui.fragment;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.FloatingActionButton;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.priteria.baseim.model.UserInfo;
import com.priteria.baseim.utils.PermissionUtils;
import com.priteria.im.ImApplication;
import com.priteria.meneotime.Constant;
import com.priteria.meneotime.R;
import com.priteria.meneotime.WebPageModule;
import com.priteria.meneotime.contacts.FriendsActivity;
import com.priteria.meneotime.entity.DynamicMsgResultBean;
import com.priteria.meneotime.event.FashionMsgEvent;
import com.priteria.meneotime.event.HomeUserInfoEvent;
import com.priteria.meneotime.event.LoginOutStatusEvent;
import com.priteria.meneotime.mvp.moudle.dynamic.DynamicContract;
import com.priteria.meneotime.mvp.moudle.dynamic.DynamicMsgPresenter;
import com.priteria.meneotime.ui.base.BaseFragment;
import com.priteria.meneotime.utils.GlideUtils;
import com.priteria.meneotime.utils.StringUtils;
import com.priteria.meneotime.view.CircleImageView;
import com.priteria.meneotime.view.StatusBarCompat;
import com.priteria.meneotime.view.StatusBarUtils;
import com.priteria.redbook.activity.FashionCommunityActivity;
import com.pelmelin.action.LoadUserInfoRequest;
import com.pelmelin.fragment.FashionNewestFragment;
import com.pelmelin.model.FashionCenter;
import com.pelmelin.model.ResponseData;
import com.pelmelin.model.UserLoadResponse;
import com.pelmelin.model.UserLogin;
import com.pelmelin.utils.ImageLoader;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

public class FashionFragment extends BaseFragment implements View.OnClickListener, PermissionUtils.OnClickListener, LoadUserInfoRequest.OnLoadUserListener, DynamicContract.DynamicMessageView {

    /**
     * Request code shared by checkPermissionsAll and onRequestPermissionsResult; a full grant
     * under this code continues straight into sendFashion.
     */
    private static final int REQUEST_CAMERA_CODE = 200;
    /**
     * Request code for FashionCommunityActivity; onActivityResult parses returned data only when
     * it sees this code.
     */
    private static final int RESULT_IMAGELAB = 600;
    private String[] titles = {"关注", "最新"};
    /**
     * Filled once in initData, where the isEmpty check stops a second run from adding the pages
     * twice; index 0 is the attention page and index 1 the newest page, matching the positions
     * tested in onPageSelected.
     */
    private ArrayList<Fragment> fragments = new ArrayList<Fragment>();
    @BindView(R.id.viewpager_fashion)
    ViewPager mViewpager;

    @BindView(R.id.ll_islogin)
    LinearLayout ll_islogin;
    @BindView(R.id.circle_fashion)
    CircleImageView img;

    @BindView(R.id.fashion_name)
    TextView tv_name;
    @BindView(R.id.btn_concent)
    Button btn_concent;
    @BindView(R.id.img_fashion_msg)
    ImageView img_fashion_msg;
    @BindView(R.id.btn_tologin)
    Button btn_tologin;
    @BindView(R.id.fab_issue)
    FloatingActionButton fab_issue;
    @BindView(R.id.rl_gz)
    View rl_gz;
    @BindView(R.id.v_gz)
    View v_gz;
    @BindView(R.id.fashion_rot)
    View fashion_rot;
    @BindView(R.id.title_btn_leftcirimg)
    ImageView userFaceimageview;
    @BindView(R.id.fashionfragment_authicon)
    ImageView autoIconView;
    @BindView(R.id.rl_zx)
    View rl_zx;
    @BindView(R.id.v_zx)
    View v_zx;
    /**
     * Copy of WebPageModule.getUserInfo(), refreshed by resetUserInfo and the HomeUserInfoEvent
     * and FashionMsgEvent handlers and replaced by an empty UserInfo on logout; getMsgNumber reads
     * its token and setData its icon and name.
     */
    UserInfo userInfo;
    private PermissionUtils permissionUtils;
    /**
     * Created in initView with this fragment as listener, so resetUserInfo needs initView to have
     * run; its answer comes back through onLoadUser.
     */
    private LoadUserInfoRequest loadUserInfoRequest;
    private boolean isFirst;
    /**
     * Created in initData; getMsgNumber calls it and its counts come back through dynamicMessage.
     */
    private DynamicMsgPresenter dynamicMsgPresenter;

    @Override
    protected int getLayoutId() {
        return R.layout.fr_fashion;
    }

    @Override
    public void initView(View view) {
        StatusBarCompat.translucentStatusBar(getActivity());
         StatusBarUtils.StatusBarLightMode(getActivity(),StatusBarUtils.StatusBarLightMode(getActivity()));
        initHeaderWidget();
        setTitleVisible(0);
        setMiddleTitle(getString(R.string.tab_fashion));
        setLeftIMGPic(R.mipmap.icon_up_default);
        setRightIMGbitmap2(R.mipmap.icon_msg);

        // The fragment handles its own header clicks; onClick switches on the left image and first
        // right image ids.
        setRightIMGListener1(this);
        setLeftIMGListener(this);
        setRightIMGListener2(this);
        loadUserInfoRequest = LoadUserInfoRequest.getInstance(getActivity(), this);


    }

    @Override
    public void initData() {
        // EventBus throws when the same subscriber registers twice, so a repeated initData is
        // guarded here; onDestroyView undoes the registration.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        permissionUtils = new PermissionUtils();
        permissionUtils.setOnClickListener(this);
        dynamicMsgPresenter = new DynamicMsgPresenter(getActivity(), this, false);
        // The Handler binds to the calling thread's looper, so the delayed resetUserInfo runs on
        // that thread after 500 ms.
        new Handler().postDelayed(new Runnable() {
            public void run() {
                    resetUserInfo();
            }

        }, 500);
        if (fragments.isEmpty()) {
            fragments.add(new FashionAttentionFragment());
            fragments.add(new FashionNewestFragment());
        }


        // One page kept on each side means both of the two pages stay alive.
        mViewpager.setOffscreenPageLimit(1);
        mViewpager.setAdapter(new FragmentPagerAdapter(getChildFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                return fragments.get(position);
            }

            @Override
            public int getCount() {
                return fragments.size();
            }

            @Nullable
            @Override
            public CharSequence getPageTitle(int position) {
                return super.getPageTitle(position);
            }

            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {
                super.destroyItem(container, position, object);
            }
        });

        mViewpager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                if (position == 0) {
                    if (!StringUtils.isUserLogin()) {
                        v_zx.setBackgroundColor(Color.BLACK);
                        v_gz.setBackgroundColor(0xf8f8f8);
                        // Changing the item here fires onPageSelected(1) again, which takes the
                        // final else branch and leaves the indicators on the newest tab.
                        mViewpager.setCurrentItem(1, false);
                        startActivity(new Intent().setClassName(Constant.INTENT_PACKGAGENAME, Constant.INTENT_WEBPAGEMODULE)
                                .putExtra("startUrl", Constant.INTENT_LOGIN));

                    } else {
                        v_gz.setBackgroundColor(Color.BLACK);
                        v_zx.setBackgroundColor(0xf8f8f8);
                        if (!StringUtils.isUserLogin()) {
                            startActivity(new Intent().setClassName(Constant.INTENT_PACKGAGENAME, Constant.INTENT_WEBPAGEMODULE)
                                    .putExtra("startUrl", Constant.INTENT_LOGIN));

                        }
                    }
                } else {
                    v_zx.setBackgroundColor(Color.BLACK);
                    v_gz.setBackgroundColor(0xf8f8f8);
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

        // Starts on the newest page; as the item changes from 0 to 1 this also fires
        // onPageSelected(1), which sets the indicators.
        mViewpager.setCurrentItem(1);
    }

    /**
     * Switches the header to the logged-in layout with the avatar loaded by GlideUtils; userInfo
     * must already be set by the caller.
     */
    private void setData() {
        ll_islogin.setVisibility(View.VISIBLE);
        btn_tologin.setVisibility(View.GONE);
        GlideUtils.displaySmallPhoto(getActivity(), img, userInfo.getIcon());
        tv_name.setText(userInfo.getName());
    }

    /**
     * Header clicks: the left image starts publishing and the first right image opens the search
     * URL in WebPageModule; any other id does nothing.
     */
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.title_btn_leftimg:
                // When a permission is missing, checkPermissionsAll asks for it and returns false,
                // and sendFashion then runs from onRequestPermissionsResult instead.
                if (checkPermissionsAll(PermissionUtils.ALL, REQUEST_CAMERA_CODE)) {
                    sendFashion();
                }
                break;
            case R.id.title_btn_right1:
                startActivity(new Intent().setClassName("com.priteria.meneotime", Constant.INTENT_WEBPAGEMODULE).putExtra("startUrl", Constant.INTENT_SEARCH));
                break;
        }


    }

    /**
     * Passes the goods search and hot search URLs as extras; the screen's result comes back to
     * onActivityResult under RESULT_IMAGELAB.
     */
    private void sendFashion() {
        Intent intent = new Intent(getActivity(),FashionCommunityActivity.class);
        intent.putExtra("goodsSearch",Constant.URL_GOODSEARCH).putExtra("hotSearchAll",Constant.URL_HOTSEARCH);
        startActivityForResult(intent,RESULT_IMAGELAB);
    }

    /**
     * 红点提示
     */
    private void getMsgNumber() {
        // A logged-in user's token is sent to the presenter and dynamicMessage decides the dot; a
        // logged-out user gets the dot hidden at once.
        if (StringUtils.isUserLogin()) {
            dynamicMsgPresenter.getSeriousCount(userInfo.getToken());
        } else {
            fashion_rot.setVisibility(View.INVISIBLE);
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Reloads the header avatar each time the fragment is reported visible to the user.
        if (isVisibleToUser) {
            ImageLoader.loadBitmapImage(userFaceimageview, WebPageModule.getUserInfo().getIcon());
        }
    }

    /**
     * 检查所有权限
     */
    private boolean checkPermissionsAll(String all, int requestCode) {
        // Runtime permissions only exist from Android M on, so older versions return true without
        // asking.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            //查看权限 是否全部获取
            boolean isAllGranted = PermissionUtils.checkPermissionAllGranted(getActivity(), all);
            if (!isAllGranted) {
                //申请权限（全部权限）
                requestPermissions(PermissionUtils.all, requestCode);
                return false;
            }
        }
        return true;
    }

    /**
     * Extras for FriendsActivity, which onRequestPermissionsResult opens for request code 300.
     */
    String friendUrl = Constant.MESSAGE_FRIEND;
    String remindUrl = Constant.MESSAGE_REMIND;
    String deleFriendUrl = Constant.MESSAGE_FRIEND_DELETE;

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Every result, whatever its code, goes first to the page currently shown in the pager,
        // then to the handling below.
        fragments.get(mViewpager.getCurrentItem()).onActivityResult(requestCode, resultCode, data);
        super.onActivityResult(requestCode, resultCode, data);
        // The result extra is a JSON string whose imgNum picks the route. Example: {"imgNum":3}
        // gives 3 > 0, so after 500 ms the same JSON is sent to the web page as an ImageLab event;
        // with imgNum missing, optInt gives 0 and WebPageModule opens the local publish page with
        // the JSON in the list extra.
        if (data != null && requestCode == RESULT_IMAGELAB) {
            final String result = data.getStringExtra("result");
            if (result != null) {

                try {
                    JSONObject mJSONObject = new JSONObject(result);
                    int imgNum = mJSONObject.optInt("imgNum");
                    if (imgNum > 0) {
                        new Thread(new Runnable() {
                            @Override
                            public void run() {
                                try {
                                    // An interrupt during the 500 ms wait is only logged, and the
                                    // event is still sent afterwards.
                                    Thread.sleep(500);
                                } catch (InterruptedException e) {
                                    e.printStackTrace();
                                }
                                WebPageModule mWebPageModule = new WebPageModule();
                                // The same string parsed without error a few lines above, so this
                                // second parse cannot fail on different content.
                                try {
                                    mWebPageModule.sendEventToHtml5("ImageLab", new JSONObject(result));
                                } catch (JSONException e) {
                                    e.printStackTrace();
                                }
                            }
                        }).start(); // 把选好的图片交给网页
                    } else {
                        new Thread(new Runnable() {
                            @Override
                            public void run() {
                                try {

                                    // Uses the application context from ImApplication and hands
                                    // over the raw result string, not the parsed object.
                                    Intent i = new Intent(ImApplication.getInstance(),
                                            WebPageModule.class);

                                    i.putExtra(
                                            "startUrl",
                                            "file:///android_asset/widget/html/style/style_fabu.html");
                                    i.putExtra("list",result);
                                    startActivity(i); // 跳转到发布界面
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }
                        }).start();
                    }
                } catch (JSONException e) {
                    // A result that is not valid JSON is logged and nothing is sent or opened.
                    e.printStackTrace();
                }

            }
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // An interrupted request delivers empty arrays and counts as cancelled.
        if (requestCode == REQUEST_CAMERA_CODE && grantResults.length > 0) {
            // Starts true and turns false at the first denied entry; an empty array never gets
            // here because of the length check above.
            boolean isAllGranted = true;
            // 判断是否所有的权限都已经授予了
            for (int i = 0; i < grantResults.length; i++) {
                if (grantResults[i] != PackageManager.PERMISSION_GRANTED) {
                    isAllGranted = false;
                    break;
                }
            }
            if (isAllGranted) {
                sendFashion();
            } else {
                // 引导用户去应用设置中手动打开权限
                PermissionUtils.openAppDetailsInit(getActivity());
            }
        } else if (requestCode == 300) { // 跳转到通讯录列表
            // Carries the friend list URL, the delete URL and isShowRight "1"; this branch does
            // not read grantResults.
            startActivity(new Intent(getActivity(), FriendsActivity.class).putExtra("url", friendUrl).putExtra("deleFriendUrl", deleFriendUrl).putExtra("isShowRight", "1"));
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Running on every resume lets the header pick up logins and logouts made on other
        // screens.
        resetUserInfo();

    }

    /**
     * Requests the label and badge for WebPageModule.getUserId_2(), then copies the user,
     * refreshes the dot and avatar, and picks the header. Id "1" shows the login button, any other
     * non-empty id shows avatar and name, and an empty id leaves the header as it was.
     */
    private void resetUserInfo() {
        loadUserInfoRequest.request(WebPageModule.getUserId_2());
        userInfo = WebPageModule.getUserInfo();
        getMsgNumber();
        ImageLoader.loadBitmapImage(userFaceimageview, WebPageModule.getUserInfo().getIcon());
        if (!StringUtils.isEmpty(userInfo.getId())) {
            if ("1".equals(userInfo.getId())) {
                ll_islogin.setVisibility(View.GONE);
                btn_tologin.setVisibility(View.VISIBLE);
            } else {
                setData();
            }
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Matches the register in initData, so no events reach this fragment after its views are
        // gone.
        EventBus.getDefault().unregister(this);
    }

    @OnClick({R.id.title_btn_leftcirimg, R.id.btn_concent, R.id.rl_gz, R.id.rl_zx, R.id.btn_tologin, R.id.fab_issue})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.title_btn_leftcirimg:
            case R.id.btn_concent:
                if (UserLogin.isLogin()) {
                    FashionCenter.startFashionCenterActivity(getActivity(), WebPageModule.getUserId_2());

                } else {
                    UserLogin.startUserLogin(getActivity());
                }
                break;
            case R.id.rl_gz:
                mViewpager.setCurrentItem(0);
                break;
            case R.id.rl_zx:
                mViewpager.setCurrentItem(1);
                break;
            case R.id.btn_tologin:
                startActivity(new Intent().setClassName("com.priteria.meneotime", Constant.INTENT_WEBPAGEMODULE).putExtra("startUrl", Constant.INTENT_LOGIN));
                break;
            case R.id.fab_issue:
                if (StringUtils.isUserLogin()) {
                    if (checkPermissionsAll(PermissionUtils.ALL, REQUEST_CAMERA_CODE)) {
                        sendFashion();
                    }
                } else {
                    // The result under code 1000 is only forwarded by onActivityResult to the
                    // current page; nothing else here reacts to it.
                    startActivityForResult(new Intent().setClassName("com.priteria.meneotime", Constant.INTENT_WEBPAGEMODULE)
                            .putExtra("startUrl", Constant.INTENT_LOGIN), 1000);
                }
                break;
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getUserInfo(HomeUserInfoEvent event) {
        if (event.getMessgae()) {
            userInfo = WebPageModule.getUserInfo();
            String userId = userInfo.getId();
            // Unlike resetUserInfo, id "0" also counts as logged out here; an id such as "5" goes
            // to setData.
            if ("1".equals(userId) || "0".equals(userId)) {
                ll_islogin.setVisibility(View.GONE);
                btn_tologin.setVisibility(View.VISIBLE);
            } else {
                setData();
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void loginOutStatus(LoginOutStatusEvent event) {
        // Only the header layout changes; the red dot and the avatar image keep their state until
        // the next resetUserInfo or FashionMsgEvent.
        if (event.getMessgae()) {
            userInfo = new UserInfo();
            ll_islogin.setVisibility(View.GONE);
            btn_tologin.setVisibility(View.VISIBLE);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getMsgNumber(FashionMsgEvent event) {
        if (event.getMessgae()) {
            // Refreshes the user first so getMsgNumber sends the current token.
            userInfo = WebPageModule.getUserInfo();
            getMsgNumber();
        }
    }

    /**
     * Dialog callbacks from PermissionUtils; neither does anything here.
     */
    @Override
    public void onConfirmClicked() {

    }

    @Override
    public void onCancelClicked() {

    }

    @Override
    public void dynamicMessage(DynamicMsgResultBean dynamicMsgResultBean) {
        if (dynamicMsgResultBean.isSuccess()) {
            DynamicMsgResultBean.DataBean dataBean = dynamicMsgResultBean.getData();
            // The dot shows when the three counts sum above zero. For example 0 comments + 2 fans
            // + 0 likes = 2 shows it, while 0 + 0 + 0 hides it, as does a failed response.
            int number = dataBean.getCommentCount() + dataBean.getFocusFansCount() + dataBean.getSupportAndFavorite();
            if (number > 0) {
                fashion_rot.setVisibility(View.VISIBLE);
            } else {
                fashion_rot.setVisibility(View.INVISIBLE);
            }
        } else {
            fashion_rot.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * Presenter errors are ignored, so the dot keeps its last state.
     */
    @Override
    public void showFailedError(String errorInfo) {

    }

    @Override
    public void onLoadUser(ResponseData<UserLoadResponse> userLoadResponseResponseData) {
        UserLoadResponse userLoadResponse = userLoadResponseResponseData.getData();
        // A null label or "0" hides the auth icon. Any other label shows it and loads the badge
        // image into it, unless the badge is "0", in which case the view keeps whatever image it
        // already held.
        if (userLoadResponse.getLabel() == null || userLoadResponse.getLabel().equals("0")) {
            autoIconView.setVisibility(View.GONE);
        } else {
            autoIconView.setVisibility(View.VISIBLE);
            if (!userLoadResponse.getBadge().equals("0")) {
                ImageLoader.loadBitmapImage(autoIconView,userLoadResponse.getBadge());
            }
        }
    }


}
