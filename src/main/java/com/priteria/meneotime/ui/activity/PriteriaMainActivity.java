/*
 * Hosts the main screen: five tab pages in a pager, with the bottom bar, push setup, a permission
 * request, an unread-message dot, the newbie coupon flow, in-app update download and an AMap
 * location source around them. initData builds the presenters, starts the update check, fills the
 * pager and registers on EventBus. A one-second delayed task then loads the user, tags push with
 * the user id and asks for the message count. Bottom-bar clicks, pager page selection and
 * ChangeFramEvent switch tabs through setFragment, which records the index in changeFrame. The
 * update path downloads the APK on an IO thread, then on the UI thread checks its size and
 * signature before handing it to the package installer.
 */
package com.priteria.meneotime.ui.activity;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Notification;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.content.ContextCompat;
import android.support.v4.content.FileProvider;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AlertDialog;
import android.util.Log;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;

import cn.jpush.android.api.BasicPushNotificationBuilder;
import cn.jpush.android.api.JPushInterface;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.LocationSource;
import com.amap.api.maps.MapView;
import com.githang.statusbar.StatusBarCompat;
import com.priteria.baseim.model.UserInfo;
import com.priteria.baseim.utils.MsgCache;
import com.priteria.im.ImApplication;
import com.priteria.meneotime.Constant;
import com.priteria.meneotime.R;
import com.priteria.meneotime.WebPageModule;
import com.priteria.meneotime.entity.CommonStrResultBean;
import com.priteria.meneotime.entity.DynamicMsgResultBean;
import com.priteria.meneotime.entity.IsNewbieCoupon;
import com.priteria.meneotime.event.ChangeFramEvent;
import com.priteria.meneotime.event.FashionMsgEvent;
import com.priteria.meneotime.event.NewCouponEvent;
import com.priteria.meneotime.mvp.moudle.dynamic.DynamicContract;
import com.priteria.meneotime.mvp.moudle.dynamic.DynamicMsgPresenter;
import com.priteria.meneotime.mvp.moudle.mine.CouponIsNewPresenter;
import com.priteria.meneotime.mvp.moudle.mine.CouponIsReceviePresenter;
import com.priteria.meneotime.mvp.moudle.mine.MineContract;
import com.priteria.meneotime.ui.base.AppActivityManager;
import com.priteria.meneotime.ui.base.BaseActivity;
import com.priteria.meneotime.ui.fragment.BookFragment;
import com.priteria.meneotime.ui.fragment.ClassificationFragment;
import com.priteria.meneotime.ui.fragment.HomeFragment_v23;
import com.priteria.meneotime.ui.fragment.MineFragment;
import com.priteria.meneotime.utils.LogUtils;
import com.priteria.meneotime.utils.ScreenUtil;
import com.priteria.meneotime.utils.StringUtils;
import com.priteria.meneotime.utils.ToastUtils;
import com.priteria.meneotime.utils.UpdateUtils;
import com.priteria.meneotime.view.CustomProgressbar;
import com.priteria.meneotime.view.NoSlideViewPager;
import com.pelmelin.async.core.Async;
import com.pelmelin.dialog.CouponDialog;
import com.pelmelin.dialog.UpdateApplicationDialog;
import com.pelmelin.fragment.FashionFragment;
import com.pelmelin.service.MediaService;
import com.pelmelin.utils.ExternalStorageManager;
import com.pelmelin.utils.UpdateApplication;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 主页面
 */
public class PriteriaMainActivity extends BaseActivity implements View.OnClickListener, LocationSource, AMapLocationListener,
        UpdateApplicationDialog.OnUpdateDialogClickListener, UpdateApplication.updataYesListener, MineContract.ReceiveCouponsView,
        MineContract.IsNewbieCouponView, DynamicContract.DynamicMessageView, CouponDialog.OnCouponClickListener {
    /**
     * Static so the static getBottomLL can measure it; it stays null until initData assigns it.
     */
    private static LinearLayout ll_bottom;//底部导航栏容器
    /**
     * Time of the last back press that showed the exit hint. It starts at 0, so the first press is
     * always more than 2000 ms later and only shows the hint.
     */
    private long timeMillis;
    /**
     * 底部五个button
     */
    @BindView(R.id.main_bottom_btn_home)
    Button btn_home;
    @BindView(R.id.main_bottom_btn_classification)
    Button btn_classification;
    @BindView(R.id.main_bottom_btn_fashion)
    Button btn_fashion;
    @BindView(R.id.main_bottom_btn_book)
    Button btn_book;
    @BindView(R.id.main_bottom_btn_mine)
    Button btn_mine;


    /**
     * 底部五个textview
     */
    @BindView(R.id.main_bottom_shineButton_tv_home)
    TextView tv_home;
    @BindView(R.id.main_bottom_shineButton_tv_planter)
    TextView tv_examine;
    @BindView(R.id.main_bottom_shineButton_tv_land)
    TextView tv_contact;
    @BindView(R.id.main_bottom_shineButton_tv_statistical)
    TextView tv_statistical;
    @BindView(R.id.main_bottom_shineButton_tv_mine)
    TextView tv_mine;

    /**
     * 底部五个relativelayout
     */
    @BindView(R.id.main_bottom_rl_home)
    RelativeLayout rl_home;
    @BindView(R.id.main_bottom_rl_planter)
    RelativeLayout rl_planter;
    @BindView(R.id.main_bottom_rl_land)
    RelativeLayout rl_land;
    @BindView(R.id.main_bottom_rl_statistical)
    RelativeLayout rl_statistical;
    @BindView(R.id.main_bottom_rl_person)
    RelativeLayout rl_person;

    @BindView(R.id.main_viewPager)
    NoSlideViewPager viewPager;


    /**
     * List order is the tab index: 0 home, 1 brand, 2 fashion, 3 book, 4 mine. setFragment,
     * onClick and onActivityResult all index it by that number, so reordering here means changing
     * them too.
     */
    private ArrayList<Fragment> fragments = new ArrayList<>();

    /**
     * 高德地图定位
     */
    private OnLocationChangedListener mListener;
    private AMapLocationClient mlocationClient;
    private AMapLocationClientOption mLocationOption;
    private AMap mAMap;

    /**
     * 经度
     */
    double longitude;

    /**
     * 纬度
     */
    double latitude;

    /**
     * "0" at start and "1" after setUserId; onClick and onPageSelected treat both values as not
     * logged in and open the login page instead of the Mine tab. onClick replaces it with the
     * cached user id when one exists.
     */
    private static String userId = "0";

    public static PriteriaMainActivity priteriaMainActivity;

    /**
     * Static flag, true between onResume and onPause, so other code can tell whether this screen
     * is showing.
     */
    public static boolean isForeground = false;

    /**
     * Same value as the literal request code used by showContacts and checked in
     * onRequestPermissionsResult.
     */
    private static final int BAIDU_READ_PHONE_STATE = 100;
    private HomeFragment_v23 homeFragment;

    UserInfo userInfo;

    /**
     * Index of the selected tab, written first thing in setFragment; onClick compares it with 0 to
     * tell a repeated home tap from a switch.
     */
    private int changeFrame;
    @SuppressLint("HandlerLeak")
    Handler mHandler = new Handler() {

        @Override
        public void handleMessage(Message msg) {
        }

    };

    private static final String TAG = "PriteriaMainActivity";
    UserInfo userinfo;
    CouponIsNewPresenter couponIsNewPresenter;
    private CouponDialog couponDialog;
    private CouponIsReceviePresenter couponIsReceviePresenter;
    /**
     * True from the moment the newbie coupon dialog is shown until receiveCoupons runs; read
     * through isHaveCoupon.
     */
    boolean isHave;
    List<IsNewbieCoupon.DataBeanX.DataBean> listBean = new ArrayList<>();
    /**
     * Comma-joined coupon ids built in isNewbieCoupon and sent by onCouponClick when the user
     * claims them.
     */
    String strCid = "";
    private DynamicMsgPresenter dynamicMsgPresenter;
    @BindView(R.id.fashion_rot)
    View fashion_rot;

    @Override
    protected int getLayout() {
        return R.layout.activity_priteria_main;
    }

    @Override
    public void initView() {
        MediaService.init(PriteriaMainActivity.this);
    }

    /**
     * Runs only when Constant.isUpdata is set. This activity is passed for every constructor
     * argument and serves as the listener for the update check and its dialog; the update
     * callbacks (canNext, onDownload, onCancel) arrive on it.
     */
    void updateApplication() {
        if (Constant.isUpdata) {
            UpdateApplication updateApplication = new UpdateApplication(this, this, this);
            updateApplication.check();
        }
    }

    // 查询消息数量
    private void getMsgNumber() {
        // The logged-in branch reads userInfo, so userInfo must be loaded before this runs; both
        // callers set it first. A logged-out user gets the dot hidden with no request made.
        if (StringUtils.isUserLogin())
            dynamicMsgPresenter.getSeriousCount(userInfo.getToken());
        else
            fashion_rot.setVisibility(View.INVISIBLE);
    }

    @Override
    public void initData() {
        // Assigned here rather than bound because the field is static; getBottomLL depends on it.
        ll_bottom = (LinearLayout) findViewById(R.id.main_bottom_shineButton);
        couponIsNewPresenter = new CouponIsNewPresenter(this, this);
        couponIsReceviePresenter = new CouponIsReceviePresenter(this, this);
        dynamicMsgPresenter = new DynamicMsgPresenter(this, this, false);
        // The update check starts before the pager is built, so its dialog can come up while the
        // tabs load.
        updateApplication();
        // Custom notification style registered under builder id 1: desktop icon, dismissed on tap,
        // with sound, vibration and lights.
        BasicPushNotificationBuilder builder = new BasicPushNotificationBuilder(this);
        builder.statusBarDrawable = R.mipmap.icon_desktop;
        builder.notificationFlags = Notification.FLAG_AUTO_CANCEL | Notification.FLAG_SHOW_LIGHTS;
        builder.notificationDefaults = Notification.DEFAULT_SOUND | Notification.DEFAULT_VIBRATE | Notification.DEFAULT_LIGHTS;
        JPushInterface.setPushNotificationBuilder(1, builder);

        //启动推送
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                userInfo = WebPageModule.getUserInfo();
                if (StringUtils.isUserLogin()) {
                    JPushInterface.init(getApplicationContext());
                    Set<String> tag = new HashSet<String>();
                    // The single tag is the user's id, so pushes can be aimed at this user.
                    tag.add(userInfo.getId());
                    JPushInterface.setTags(PriteriaMainActivity.this, tag, null);
                    // Called after userInfo is loaded in this same task, as getMsgNumber needs the
                    // token.
                    getMsgNumber();
                }
            }
        }, 1000);
        initListener();
        changeFrame = 0;
        //首页
        homeFragment = new HomeFragment_v23();
        fragments.add(homeFragment);
        //品牌
        fragments.add(new ClassificationFragment());
        //时尚
        fragments.add(new FashionFragment());
        //读书
        fragments.add(new BookFragment());
        //我的
        fragments.add(new MineFragment());

        // The adapter reads the shared fragments list, so the page count is 5 and page i is
        // fragments.get(i).
        viewPager.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                return fragments.get(position);
            }

            @Override
            public int getCount() {
                return fragments.size();
            }
        });

        // With five pages, a limit of 4 keeps every other page alive, so switching tabs never
        // recreates a fragment.
        viewPager.setOffscreenPageLimit(4);

        // Sets the home icon, text colour and changeFrame to 0 before permission() runs; the pager
        // is then put on page 0 again.
        setFragment(0);
        // EventBus throws if the same subscriber registers twice, so registration is guarded;
        // onDestroy unregisters.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }

        permission();
        viewPager.setCurrentItem(0);
    }


    /**
     * Height of the bottom bar as ScreenUtil measures it; callable from other classes without an
     * instance, but only after initData has set ll_bottom.
     */
    public static int getBottomLL() {
        return ScreenUtil.getViewHeight(ll_bottom, true);
    }

    private void permission() {
        // Runtime permissions exist from API 23 (M); on older versions they are granted at install
        // and nothing is asked.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            showContacts();
        }
    }

    /**
     * The map comes from a new MapView that is not put into any layout, and it is made once and
     * reused on later calls.
     */
    private void initLocation() {
        if (mAMap == null) {
            mAMap = new MapView(this).getMap();
        }
        setUpMap();

    }


    /**
     * Needs mlocationClient and mLocationOption to exist already; activate is what creates them.
     */
    private void setUpMap() {
        mAMap.setLocationSource(this);
        mAMap.getUiSettings().setMyLocationButtonEnabled(true);
        mAMap.setMyLocationEnabled(true);
        mAMap.setMyLocationType(AMap.LOCATION_TYPE_LOCATE);
        // Asks for a single fix instead of continuous updates, so onLocationChanged gets one
        // result per start.
        mLocationOption.setOnceLocation(true);
        mlocationClient.setLocationOption(mLocationOption);
        mlocationClient.startLocation();
        // Forces zoom 16 by raising the minimum, moving the camera to 16, then clearing the
        // min/max limits so the user can zoom freely afterwards.
        mAMap.setMinZoomLevel(Float.valueOf("16"));
        mAMap.moveCamera(CameraUpdateFactory.zoomTo(Float.valueOf("16")));
        mAMap.resetMinMaxZoomPreference();
        // The location button is turned on for setup and then hidden from the map UI.
        mAMap.getUiSettings().setMyLocationButtonEnabled(false);
    }

    @Override
    public void onClick(View v) {
        // Each tab has three tappable views (button, text, container) that all lead to the same
        // case.
        switch (v.getId()) {
            case R.id.main_bottom_btn_home:
            case R.id.main_bottom_rl_home:
            case R.id.main_bottom_shineButton_tv_home:
                // Tapping home while home is already showing scrolls its content to the top
                // instead of switching tabs.
                if (changeFrame == 0) {
                    homeFragment.toTop();
                } else {
                    setFragment(0);
                }
                break;
            case R.id.main_bottom_btn_classification:
            case R.id.main_bottom_rl_planter:
            case R.id.main_bottom_shineButton_tv_planter:
                setFragment(1);
                break;
            case R.id.main_bottom_btn_fashion:
            case R.id.main_bottom_rl_land:
            case R.id.main_bottom_shineButton_tv_land:
                setFragment(2);
                break;
            case R.id.main_bottom_btn_book:
            case R.id.main_bottom_rl_statistical:
            case R.id.main_bottom_shineButton_tv_statistical:
                setFragment(3);
                break;
            case R.id.main_bottom_btn_mine:
            case R.id.main_bottom_rl_person:
            case R.id.main_bottom_shineButton_tv_mine:
                // Re-reads the cached user; only a non-empty id replaces userId, so a missing
                // cache keeps the previous value.
                userinfo = (UserInfo) MsgCache.get(ImApplication.getInstance()).getAsObject("user_info");
                if (userinfo != null && !StringUtils.isEmpty(userinfo.getId())) {
                    userId = userinfo.getId();
                }
                // Example: after setUserId userId is "1", so tapping Mine opens the login web page
                // and the selected tab stays as it was.
                if ("1".equals(userId) || "0".equals(userId)) {
                    startActivity(new Intent().setClassName("com.priteria.meneotime", Constant.INTENT_WEBPAGEMODULE).putExtra("startUrl", Constant.INTENT_LOGIN));
                } else {
                    setFragment(4);
                }
                break;
        }

    }

    public void initListener() {
        btn_home.setOnClickListener(this);
        btn_classification.setOnClickListener(this);
        btn_fashion.setOnClickListener(this);
        btn_book.setOnClickListener(this);
        btn_mine.setOnClickListener(this);
        tv_home.setOnClickListener(this);
        tv_examine.setOnClickListener(this);
        tv_contact.setOnClickListener(this);
        tv_mine.setOnClickListener(this);
        tv_statistical.setOnClickListener(this);
        rl_home.setOnClickListener(this);
        rl_land.setOnClickListener(this);
        rl_planter.setOnClickListener(this);
        rl_statistical.setOnClickListener(this);
        rl_person.setOnClickListener(this);

        // Keeps the bottom bar in step when the page changes other than through setFragment, and
        // sets the status bar colour.
        viewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Mine (index 4) gets a light gray status bar, every other page white; both use
                // dark status-bar icons.
                if (position == 4) {
                    StatusBarCompat.setStatusBarColor(PriteriaMainActivity.this, 0xFFF5F5F5, true);
                    // Uses the userId value last set by onClick or setUserId; it does not re-read
                    // the cache as onClick does.
                    if ("1".equals(userId) || "0".equals(userId)) {
                        startActivity(new Intent().setClassName("com.priteria.meneotime", "com.priteria.meneotime.WebPageModule").putExtra("startUrl", "file:///android_asset/widget/html/login/login.html"));
                    } else {
                        setFragment(position);
                    }
                } else {
                    StatusBarCompat.setStatusBarColor(PriteriaMainActivity.this, 0xFFFFFFFF, true);
                    setFragment(position);
                }

            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });


    }

    /**
     * Marks tab i as chosen (chosen icon, black text), resets the other four to normal icons and
     * gray text, then moves the pager to page i.
     */
    public void setFragment(int i) {
        // Set before the switch, so an index outside 0..4 still changes changeFrame while the
        // default case leaves the bar and pager untouched.
        changeFrame = i;
        switch (i) {
            case 0:
                btn_home.setBackgroundResource(R.mipmap.icon_index_chosed);
                btn_classification.setBackgroundResource(R.mipmap.icon_brand);
                btn_fashion.setBackgroundResource(R.mipmap.icon_fashionworld);
                btn_book.setBackgroundResource(R.mipmap.icon_magazine);
                btn_mine.setBackgroundResource(R.mipmap.icon_me);
                tv_home.setTextColor(ContextCompat.getColor(this,R.color.black));
                tv_examine.setTextColor(ContextCompat.getColor(this,R.color.text_gray));
                tv_contact.setTextColor(ContextCompat.getColor(this,R.color.text_gray));
                tv_statistical.setTextColor(ContextCompat.getColor(this,R.color.text_gray));
                tv_mine.setTextColor(ContextCompat.getColor(this,R.color.text_gray));
                // If this changes the page, onPageSelected calls setFragment(0) again; that second
                // setCurrentItem targets the page already shown, so no further page change happens
                // and the chain ends.
                viewPager.setCurrentItem(0);
                break;
            case 1:
                btn_home.setBackgroundResource(R.mipmap.icon_index);
                btn_classification.setBackgroundResource(R.mipmap.icon_brand_chosed);
                btn_fashion.setBackgroundResource(R.mipmap.icon_fashionworld);
                btn_book.setBackgroundResource(R.mipmap.icon_magazine);
                btn_mine.setBackgroundResource(R.mipmap.icon_me);
                tv_home.setTextColor(ContextCompat.getColor(this,R.color.text_gray));
                tv_examine.setTextColor(ContextCompat.getColor(this,R.color.black));
                tv_contact.setTextColor(ContextCompat.getColor(this,R.color.text_gray));
                tv_statistical.setTextColor(ContextCompat.getColor(this,R.color.text_gray));
                tv_mine.setTextColor(ContextCompat.getColor(this,R.color.text_gray));
                viewPager.setCurrentItem(1);
                break;
            case 2:
                btn_home.setBackgroundResource(R.mipmap.icon_index);
                btn_classification.setBackgroundResource(R.mipmap.icon_brand);
                btn_fashion.setBackgroundResource(R.mipmap.icon_fashionworld_chosed);
                btn_book.setBackgroundResource(R.mipmap.icon_magazine);
                btn_mine.setBackgroundResource(R.mipmap.icon_me);
                tv_home.setTextColor(ContextCompat.getColor(this,R.color.text_gray));
                tv_examine.setTextColor(ContextCompat.getColor(this,R.color.text_gray));
                tv_contact.setTextColor(ContextCompat.getColor(this,R.color.black));
                tv_statistical.setTextColor(ContextCompat.getColor(this,R.color.text_gray));
                tv_mine.setTextColor(ContextCompat.getColor(this,R.color.text_gray));
                viewPager.setCurrentItem(2);
                break;
            case 3:
                btn_home.setBackgroundResource(R.mipmap.icon_index);
                btn_classification.setBackgroundResource(R.mipmap.icon_brand);
                btn_fashion.setBackgroundResource(R.mipmap.icon_fashionworld);
                btn_book.setBackgroundResource(R.mipmap.icon_magazine_chosed);
                btn_mine.setBackgroundResource(R.mipmap.icon_me);
                tv_home.setTextColor(ContextCompat.getColor(this,R.color.text_gray));
                tv_examine.setTextColor(ContextCompat.getColor(this,R.color.text_gray));
                tv_contact.setTextColor(ContextCompat.getColor(this,R.color.text_gray));
                tv_statistical.setTextColor(ContextCompat.getColor(this,R.color.black));
                tv_mine.setTextColor(ContextCompat.getColor(this,R.color.text_gray));
                viewPager.setCurrentItem(3);
                break;
            case 4:
                btn_home.setBackgroundResource(R.mipmap.icon_index);
                btn_classification.setBackgroundResource(R.mipmap.icon_brand);
                btn_fashion.setBackgroundResource(R.mipmap.icon_fashionworld);
                btn_book.setBackgroundResource(R.mipmap.icon_magazine);
                btn_mine.setBackgroundResource(R.mipmap.icon_me_chosed);
                tv_home.setTextColor(ContextCompat.getColor(this,R.color.text_gray));
                tv_examine.setTextColor(ContextCompat.getColor(this,R.color.text_gray));
                tv_contact.setTextColor(ContextCompat.getColor(this,R.color.text_gray));
                tv_statistical.setTextColor(ContextCompat.getColor(this,R.color.text_gray));
                tv_mine.setTextColor(ContextCompat.getColor(this,R.color.black));
                viewPager.setCurrentItem(4);
                break;
            // Any index other than 0..4 falls here and does nothing beyond the changeFrame update
            // above.
            default:
                break;
        }
    }

    /**
     * 检查并申请定位和存储权限
     */
    public void showContacts() {
        // If any one of the three permissions is missing, a toast is shown and all three are
        // requested together.
        if (ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED ||
                ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED ||
                ActivityCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
            Toast.makeText(getApplicationContext(), "没有权限,请手动开启权限", Toast.LENGTH_SHORT).show();
            // Request code 100 is what onRequestPermissionsResult matches on.
            ActivityCompat.requestPermissions(this, new String[]{     //一次请求多个权限
                    Manifest.permission.ACCESS_COARSE_LOCATION,
                    Manifest.permission.ACCESS_FINE_LOCATION,
                    Manifest.permission.WRITE_EXTERNAL_STORAGE,
            }, 100);
        }
    }

    /**
     * 权限请求结果回调
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        switch (requestCode) {
            case 100:
                try {
                    // Only the first result (coarse location) is checked. If the request is
                    // interrupted, the result array can be empty; indexing it then throws, and the
                    // exception is caught and printed.
                    if (grantResults[0] != PackageManager.PERMISSION_GRANTED) {
                        Toast.makeText(getApplicationContext(), "获取位置权限失败，请手动开启", Toast.LENGTH_SHORT).show();
                    }
                } catch (ArrayIndexOutOfBoundsException e) {
                    e.printStackTrace();
                }
                break;
        }
    }

    /**
     * Sets the shared static id to "1", which the Mine tab code treats as logged out.
     */
    public static void setUserId() {
        PriteriaMainActivity.userId = "1";
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onChangeFramEvent(ChangeFramEvent changeFramEvent) {
        // Switches tab only when the event's flag is true; getI gives the tab index passed to
        // setFragment.
        if (changeFramEvent.getMessgae()) {
            setFragment(changeFramEvent.getI());
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getMsgNumber(FashionMsgEvent fashionMsgEvent) {
        if (fashionMsgEvent.getMessgae()) {
            // Reloads the user first because getMsgNumber reads the token from userInfo.
            userInfo = WebPageModule.getUserInfo();
            getMsgNumber();
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {

        boolean isKeyDowned;

        // Exit needs two back presses within two seconds. Example: a press at 10,000 ms with
        // timeMillis 0 gives 10,000 > 2000, so the hint shows and timeMillis becomes 10,000; a
        // press at 11,500 gives 1,500, so the app exits.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {
            if ((System.currentTimeMillis() - timeMillis) > 2 * 1000) {
                ToastUtils.showToastWithbg(getApplicationContext(), getString(R.string.main_str_exit));
                timeMillis = System.currentTimeMillis();
            } else {
                this.finish();
                // All tracked activities are closed through AppActivityManager, then System.exit
                // ends the process.
                exitApplication();
                System.exit(0);
            }
            // The back key is consumed in both branches, so the default back handling never runs.
            isKeyDowned = true;
        } else {
            isKeyDowned = super.onKeyDown(keyCode, event);
        }
        return isKeyDowned;
    }

    protected void exitApplication() {
        AppActivityManager.getInstance().exitApp();
    }

    @Override
    protected void onResume() {
        // The flag is raised before the framework resume and cleared in onPause before the
        // framework pause.
        isForeground = true;
        super.onResume();
    }

    @Override
    protected void onPause() {
        isForeground = false;
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Matches the guarded registration in initData, so EventBus drops this activity once it is
        // destroyed.
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void canNext() {
        // Called from the update flow; after 1000 ms it asks the server whether a newbie coupon
        // exists.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                getNewCoupon();
            }
        }, 1000);

    }

    public void getNewCoupon() {
        userinfo = WebPageModule.getUserInfo();
        // Reloads the user each time and sends its token; the answer comes back in isNewbieCoupon.
        couponIsNewPresenter.isNewbieCoupon(userinfo.getToken());
    }


    /**
     * 实现定位回调
     */
    @Override
    public void onLocationChanged(AMapLocation amapLocation) {
        Log.d(TAG, "onLocationChanged: ");
        // Coordinates are stored only while a listener is active (between activate and deactivate)
        // and only for error code 0; mListener itself is not notified here.
        if (mListener != null && amapLocation != null) {
            if (amapLocation != null
                    && amapLocation.getErrorCode() == 0) {
                longitude = amapLocation.getLongitude();// 获取经度
                latitude = amapLocation.getLatitude();// 获取纬度
            }
        }
    }

    /**
     * Returns the last stored longitude, 0.0 if no successful fix has arrived yet.
     */
    public double getLongitude() {
        return longitude;
    }

    public double getLatitude() {
        return latitude;
    }


    /**
     * 激活定位
     */
    @Override
    public void activate(OnLocationChangedListener listener) {
        Log.d(TAG, "activate: ");
        mListener = listener;
        // The client and its options are created once; a second activate while a client exists
        // only swaps the listener and starts nothing new.
        if (mlocationClient == null) {
            mlocationClient = new AMapLocationClient(this);
            mLocationOption = new AMapLocationClientOption();
            //设置定位监听
            mlocationClient.setLocationListener(this);
            //设置为高精度定位模式
            mLocationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
            //设置定位参数
            mlocationClient.setLocationOption(mLocationOption);
            mlocationClient.startLocation();
        }
    }


    /**
     * 停止定位
     */
    @Override
    public void deactivate() {
        Log.d(TAG, "deactivate: ");
        mListener = null;
        // Stops and destroys the client, then nulls it so the next activate builds a fresh one.
        if (mlocationClient != null) {
            mlocationClient.stopLocation();
            mlocationClient.onDestroy();
        }
        mlocationClient = null;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results go to the fragment on the current page, found by the pager index in the
        // fragments list.
        Fragment fragment = fragments.get(viewPager.getCurrentItem());
        fragment.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onDownload(final String downloadUrl) {
        // One-element arrays let the anonymous runnables and the cancel listener share mutable
        // values, since captured locals must be effectively final.
        final boolean[] canDonwload = {true};
        final int[] fileSize = {0};
        final CustomProgressbar customProgressbar = new CustomProgressbar(PriteriaMainActivity.this);
        customProgressbar.setCanceledOnTouchOutside(false);
        customProgressbar.setMessage("正在下载更新...");
        // Cancelling the progress dialog stops the copy loop through the shared flag, and also
        // closes this activity.
        customProgressbar.setOnCancelListener(new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialog) {
                canDonwload[0] = false;
                dialog.dismiss();
                PriteriaMainActivity.this.finish();
            }
        });
        customProgressbar.show();
        // The file is named after the current time in milliseconds, so each download writes a new
        // file.
        final File file = new File(ExternalStorageManager.getApkFilePath(System.currentTimeMillis() + ".apk"));
        Async.createSignleAsync()
                .io()
                .push(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            URL url = new URL(downloadUrl);

                            HttpURLConnection con = (HttpURLConnection) url.openConnection();
                            con.setRequestMethod("GET");
                            // Asking for identity encoding keeps the body uncompressed, so
                            // Content-Length can be compared with the bytes saved.
                            con.setRequestProperty("Accept-Encoding", "identity");
                            con.connect();
                            // getContentLength returns -1 when the server sends no length; the
                            // size check on the UI step then fails and the failure dialog shows.
                            fileSize[0] = con.getContentLength();

                            final int count = fileSize[0];

                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    // The progress bar's maximum is set on the UI thread from the
                                    // length read here.
                                    customProgressbar.setMax(count);
                                }
                            });

                            InputStream in = null;
                            FileOutputStream out = null;
                            try {
                                in = con.getInputStream();
                                out = new FileOutputStream(file);

                                int c;
                                byte[] bytes = new byte[8192];
                                int total = 0;
                                // read runs before the cancel flag is checked, so at most one
                                // chunk of up to 8192 bytes is read after a cancel, but it is not
                                // written because the loop stops.
                                while ((c = in.read(bytes)) != -1 && canDonwload[0]) {
                                    out.write(bytes, 0, c);
                                    total += c;
                                    final int finalTotal = total;
                                    // Each chunk posts the running total to the UI thread; for
                                    // example 128 full chunks of 8192 bytes report 1,048,576.
                                    runOnUiThread(new Runnable() {
                                        @Override
                                        public void run() {
                                            customProgressbar.setProgress(finalTotal);
                                        }
                                    });

                                }
                                out.flush();
                            } finally {
                                // Both streams are closed in separate guarded blocks so a failure
                                // closing one still closes the other and disconnects.
                                try {
                                    if (in != null) in.close();
                                } catch (Exception ignored) {
                                }
                                try {
                                    if (out != null) out.close();
                                } catch (Exception ignored) {
                                }
                                con.disconnect();
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                })
                .ui()
                .push(new Runnable() {
                    @Override
                    public void run() {
                        // Runs on the UI thread and reads what the IO step wrote; after a cancel
                        // it does nothing, as the activity is already finishing.
                        if (canDonwload[0]) {
                            // Install goes ahead only if the saved byte count equals the announced
                            // length and the APK's package name and signatures match this app's.
                            if (fileSize[0] != file.length() || !isSignedLikeThisApp(file)) {
                                customProgressbar.dismiss();
                                new AlertDialog.Builder(PriteriaMainActivity.this)
                                        .setMessage("下载失败，请重试。")
                                        .setOnCancelListener(new DialogInterface.OnCancelListener() {
                                            @Override
                                            public void onCancel(DialogInterface dialog) {
                                                // Dismissing the failure dialog without retrying
                                                // closes this activity.
                                                PriteriaMainActivity.this.finish();
                                            }
                                        })
                                        .setNegativeButton("重试", new DialogInterface.OnClickListener() {
                                            @Override
                                            public void onClick(DialogInterface dialog, int which) {
                                                // Retry runs the whole update check again, which
                                                // also depends on Constant.isUpdata.
                                                updateApplication();
                                            }
                                        })
                                        .show();
                            } else {
                                // Mode 604 gives the owner read/write and others read access to
                                // the APK, run through UpdateUtils.
                                String[] args = {"chmod", "604", file.getAbsolutePath()};
                                UpdateUtils.exec(args);
                                Intent intent = new Intent(Intent.ACTION_VIEW);
                                if (Build.VERSION.SDK_INT >= 24) {
                                    intent.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                                    Uri contentUri = FileProvider.getUriForFile(PriteriaMainActivity.this, "com.priteria.meneotime.provider", file);
                                    intent.setDataAndType(contentUri, "application/vnd.android.package-archive");
                                } else {
                                    intent.setDataAndType(Uri.fromFile(file), "application/vnd.android.package-archive");
                                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                }
                                startActivity(intent);
                            }
                        }
                    }
                })
                .run();
    }


    /**
     * True only when the archive parses, has signatures, uses this app's package name, and its
     * signature set equals the installed app's.
     */
    private boolean isSignedLikeThisApp(File apk) {
        PackageManager pm = getPackageManager();
        PackageInfo archive = pm.getPackageArchiveInfo(apk.getAbsolutePath(), PackageManager.GET_SIGNATURES);
        if (archive == null || archive.signatures == null || !getPackageName().equals(archive.packageName)) {
            return false;
        }
        try {
            PackageInfo installed = pm.getPackageInfo(getPackageName(), PackageManager.GET_SIGNATURES);
            return installed.signatures != null
                    && new HashSet<>(Arrays.asList(installed.signatures)).equals(new HashSet<>(Arrays.asList(archive.signatures)));
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    @Override
    public void onCancel() {
        this.finish();
    }

    @Override
    public void showFailedError(String errorInfo) {
        // Presenter errors are shown to the user as a short toast.
        ToastUtils.shortToast(this, errorInfo);
    }

    @Override
    public void isNewbieCoupon(IsNewbieCoupon isNewbieCoupon) {
        if (isNewbieCoupon.isSuccess()) {
            // Code 1 means coupons are offered: the dialog is shown, isHave is set and the coupon
            // ids are collected for claiming.
            if (isNewbieCoupon.getData().getCode() == 1) {
                couponDialog = new CouponDialog(this, isNewbieCoupon.getData().getData());
                couponDialog.setOnCouponClickListener(this);
                couponDialog.show();
                isHave = true;
                listBean = isNewbieCoupon.getData().getData();
                // Joins ids with commas and no trailing comma; for ids 7 and 9 it appends "7,9".
                // The text is added to whatever strCid already holds.
                for (int i = 0; i < listBean.size(); i++) {
                    strCid += listBean.get(i).getId();
                    if (i < listBean.size() - 1) {
                        strCid += ",";
                    }
                }
                LogUtils.i(TAG, "strCid=" + strCid);
            }
        }
    }

    public boolean isHaveCoupon() {
        return isHave;
    }

    @Override
    public void receiveCoupons(CommonStrResultBean commonStrResultBean) {
        // Shows the server's message, clears isHave and posts NewCouponEvent(true) so subscribers
        // can refresh.
        ToastUtils.shortToast(PriteriaMainActivity.this, commonStrResultBean.getData());
        isHave = false;
        EventBus.getDefault().post(new NewCouponEvent(true));
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {

        return super.onTouchEvent(event);
    }

    /**
     * Fragments that want raw touch events register here and must unregister when they go away.
     */
    private ArrayList<FragmentTouchListener> mFragmentTouchListeners = new ArrayList<>();

    public interface FragmentTouchListener {

        boolean onTouchEvent(MotionEvent ev);
    }

    public void registerFragmentTouchListener(FragmentTouchListener fragmentTouchListener) {
        mFragmentTouchListeners.add(fragmentTouchListener);
    }

    public void unRegisterFragmentTouchListener(FragmentTouchListener fragmentTouchListener) {
        mFragmentTouchListeners.remove(fragmentTouchListener);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Every registered listener sees each event before normal dispatch; their return values
        // are ignored, so none of them can consume the event.
        for (FragmentTouchListener fragmentTouchListener : mFragmentTouchListeners) {
            fragmentTouchListener.onTouchEvent(ev);
        }
        return super.dispatchTouchEvent(ev);

    }

    @Override
    public void dynamicMessage(DynamicMsgResultBean dynamicMsgResultBean) {
        if (dynamicMsgResultBean.isSuccess()) {
            DynamicMsgResultBean.DataBean dataBean = dynamicMsgResultBean.getData();
            // Comments, follow/fan and like/favourite counts are added; any total above zero shows
            // the dot, and zero or a failed reply hides it.
            int number = dataBean.getCommentCount() + dataBean.getFocusFansCount() + dataBean.getSupportAndFavorite();
            if (number > 0) {
                fashion_rot.setVisibility(View.VISIBLE);
            } else {
                fashion_rot.setVisibility(View.INVISIBLE);
            }
        } else
            fashion_rot.setVisibility(View.INVISIBLE);
    }

    @Override
    public void onCouponClick() {
        // A logged-in user claims every id in strCid with the current token; otherwise the login
        // web page opens.
        if (StringUtils.isUserLogin())
            couponIsReceviePresenter.receiveCoupons(WebPageModule.getToken(), strCid);
        else
            startActivity(new Intent().setClassName(Constant.INTENT_PACKGAGENAME, Constant.INTENT_WEBPAGEMODULE).putExtra("startUrl", Constant.INTENT_LOGIN));
    }
}
