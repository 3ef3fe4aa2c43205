/*
 * Shows the signed-in user's own fashion profile: a header filled from a user-load request, and a
 * ViewPager of three fragments under a row of tabs. initData builds the presenter, reads the
 * current user from WebPageModule, and requests profile data only when that user has an id. The
 * presenter answers through getUserLoad, which fills the avatar, certification label, counts and
 * signature. Tab taps in onViewClicked and page swipes both recolor the underline views v_gz, v_zx
 * and v_zg, so the pink one follows the current page. The title-bar buttons and header buttons
 * open other activities, or the web page module with a start URL.
 */
package com.priteria.meneotime.ui.activity;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.text.Html;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.priteria.baseim.model.UserInfo;
import com.priteria.baseim.utils.PermissionUtils;
import com.priteria.meneotime.Constant;
import com.priteria.meneotime.R;
import com.priteria.meneotime.WebPageModule;
import com.priteria.meneotime.entity.UserLoadBean;
import com.priteria.meneotime.mvp.moudle.common.CommonContract;
import com.priteria.meneotime.mvp.moudle.common.UserLoadPresenter;
import com.priteria.meneotime.ui.base.BaseActivity;
import com.priteria.meneotime.ui.fragment.FashionCenterCollentFragment;
import com.priteria.meneotime.ui.fragment.FashionCenterFragment;
import com.priteria.meneotime.ui.fragment.FashionCenterSurpportFragment;
import com.priteria.meneotime.utils.GlideUtils;
import com.priteria.meneotime.utils.StringUtils;
import com.priteria.meneotime.view.CircleImageView;
import com.priteria.meneotime.view.StatusBarCompat;
import com.priteria.meneotime.view.StatusBarUtils;
import com.pelmelin.utils.ImageLoader;

import java.util.ArrayList;

public class FashionCenterActivity extends BaseActivity implements View.OnClickListener, CommonContract.IUserLoadView {



    /**
     * Pages are fixed by list order: 0 is notes, 1 is collections, 2 is liked. The tab handlers
     * and the page listener rely on these indices.
     */
    @BindView(R.id.viewpager_fashion_center)
    ViewPager mViewpager;

    private String[] titles = {"笔记", "收藏", "赞过"};


    private ArrayList<Fragment> fragments = new ArrayList<>();
    UserInfo userInfo;

    /**
     * These three URLs are passed as extras when the message screen is opened from the message
     * entry or the settings icon.
     */
    String remindUrl = Constant.MESSAGE_REMIND;
    String friendUrl = Constant.MESSAGE_FRIEND;
    String deleFriendUrl = Constant.MESSAGE_FRIEND_DELETE;
    @BindView(R.id.tv_attention)
    TextView tv_attention;
    @BindView(R.id.tv_fans)
    TextView tv_fans;
    @BindView(R.id.tv_zan)
    TextView tv_zan;
    @BindView(R.id.fashion_center_authenicon)
    ImageView authIconView;
    @BindView(R.id.fashion_center_authentext)
    TextView authTextView;
    /**
     * These are the tab underline indicators. At any time exactly one is set to opaque pink
     * 0xfff56293, and the other two are white.
     */
    @BindView(R.id.v_gz)
    View v_gz;
    @BindView(R.id.v_zx)
    View v_zx;
    @BindView(R.id.v_zg)
    View v_zg;
    @BindView(R.id.center_signature)
    TextView tv_center_signature;
    @BindView(R.id.rl_gz)
    View rl_gz;
    @BindView(R.id.rl_zx)
    View rl_zx;
    @BindView(R.id.rl_zg)
    View rl_zg;
    @BindView(R.id.circle_fashion_center)
    CircleImageView imgCircle;
    private UserLoadPresenter userLoadPresenter;

    @Override
    protected int getLayout() {
        return R.layout.activity_fashion_center;
    }

    @Override
    public void initView() {
        StatusBarCompat.translucentStatusBar(this);
        StatusBarUtils.StatusBarLightMode(this, StatusBarUtils.StatusBarLightMode(this));
        initHeaderWidget();
        setTitleVisible(0);
        setMiddleTitle(getString(R.string.tab_fashion));
        setLeftIMGbitmap(R.mipmap.icon_topback);
        setRightIMGbitmap1(R.mipmap.icon_search);
        setRightIMGbitmap2(R.mipmap.icon_topshop);
        // All three title buttons route to this activity's onClick, which tells them apart by view
        // id.
        setLeftIMGListener(this);
        setRightIMGListener1(this);
        setRightIMGListener2(this);


    }


    @Override
    public void initData() {
        // The presenter gets this activity as both context and view. Results come back through
        // getUserLoad, and errors through showFailedError.
        userLoadPresenter = new UserLoadPresenter(this,this);
        userInfo = WebPageModule.getUserInfo();
        // Without a user id no profile request is sent, so the header keeps whatever the layout
        // shows by default.
        if (!StringUtils.isEmpty(userInfo.getId())){
            userLoadPresenter.getUserLoad(userInfo.getToken(),userInfo.getId());
        }
        // One bundle, holding the user under the key "userInfo", is shared by the notes and liked
        // fragments. The collections fragment is created with no arguments.
        Bundle bundle = new Bundle();
        bundle.putSerializable("userInfo",userInfo);

        FashionCenterFragment centerFtagment = new FashionCenterFragment();
        centerFtagment.setArguments(bundle);
        FashionCenterSurpportFragment fashionCenterSurpportFragment = new FashionCenterSurpportFragment();
        fashionCenterSurpportFragment.setArguments(bundle);
        fragments.add(centerFtagment);
        fragments.add(new FashionCenterCollentFragment());
        fragments.add(fashionCenterSurpportFragment);
        // A limit of 3 with only three pages keeps every fragment's view alive, so switching tabs
        // never recreates a page.
        mViewpager.setOffscreenPageLimit(3);
        // The adapter hands back the prebuilt instances from the fragments list. Position maps
        // straight to list index, and the count follows the list size.
        mViewpager.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager()) {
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
        mViewpager.setCurrentItem(0);
        mViewpager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {

            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        mViewpager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // The final else covers position 2 and any higher index, so one indicator is
                // always highlighted.
                if (position == 0) {
                    v_gz.setBackgroundColor(0xfff56293);
                    v_zx.setBackgroundColor(0xffffffff);
                    v_zg.setBackgroundColor(0xffffffff);
                } else if (position == 1) {
                    v_gz.setBackgroundColor(0xffffffff);
                    v_zx.setBackgroundColor(0xfff56293);
                    v_zg.setBackgroundColor(0xffffffff);
                } else {
                    v_gz.setBackgroundColor(0xffffffff);
                    v_zx.setBackgroundColor(0xffffffff);
                    v_zg.setBackgroundColor(0xfff56293);
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    @OnClick({R.id.rl_gz, R.id.rl_zx, R.id.rl_zg, R.id.btn_concent_center, R.id.ll_msg, R.id.img_center_setting,
            R.id.ll_attention, R.id.ll_fans, R.id.ll_zan})
    public void onViewClicked(View view) {
        switch (view.getId()) {

            case R.id.ll_attention:
                startActivity(new Intent(this, FashionFansFocusActivity.class));
                break;
            case R.id.ll_fans:
                startActivity(new Intent(this, FansActivity.class));
                break;
            case R.id.btn_concent_center:
                // Opens the web page module by explicit class name, giving it the page to load
                // through the "startUrl" extra.
                startActivity(new Intent().
                    setClassName("com.priteria.meneotime", Constant.INTENT_WEBPAGEMODULE).
                    putExtra("startUrl", Constant.INTENT_MINE_HOME));
                break;
            // The message entry and the settings icon fall through to the same action and open the
            // message screen with all three URLs.
            case R.id.ll_msg:
            case R.id.img_center_setting:
                startActivity(new Intent(this, FashionMessageActivity.class).
                    putExtra("remindUrl", remindUrl).
                    putExtra("url", friendUrl).
                    putExtra("deleFriendUrl", deleFriendUrl));
                break;
            case R.id.rl_gz:
                // Sets the page and recolors the indicators at once. The page-change listener then
                // applies the same colors when onPageSelected fires.
                mViewpager.setCurrentItem(0);
                v_gz.setBackgroundColor(0xfff56293);
                v_zx.setBackgroundColor(0xffffffff);
                v_zg.setBackgroundColor(0xffffffff);
                if (!StringUtils.isUserLogin()) {
                    return;
                }
                break;
            case R.id.rl_zx:
                mViewpager.setCurrentItem(1);
                v_gz.setBackgroundColor(0xffffffff);
                v_zx.setBackgroundColor(0xfff56293);
                v_zg.setBackgroundColor(0xffffffff);
                break;
            case R.id.rl_zg:
                mViewpager.setCurrentItem(2);
                v_gz.setBackgroundColor(0xffffffff);
                v_zx.setBackgroundColor(0xffffffff);
                v_zg.setBackgroundColor(0xfff56293);
                break;
        }
    }

    /**
     * Runtime permissions apply only from API 23. On those versions, if any permission for the
     * type is missing, it asks for it with the given request code and returns false. Otherwise it
     * returns true.
     */
    private boolean checkPermissionsAll(String type, int code) {
        if (Build.VERSION.SDK_INT >= 23) {
            boolean isAllGranted = PermissionUtils.checkPermissionAllGranted(this, type);
            if (!isAllGranted) {
                PermissionUtils.requestPermissions(this, type, code);
                return false;
            }
        }
        return true;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.title_btn_leftimg:
                finish();
                break;
            case R.id.title_btn_right1:
                startActivity(new Intent().
                    setClassName("com.priteria.meneotime", Constant.INTENT_WEBPAGEMODULE).
                    putExtra("startUrl", Constant.INTENT_SEARCH));
                break;
            // Opens the shopping page in the web module, with the extra jumpType set to "goods".
            case R.id.title_btn_right2:
                startActivity(new Intent().
                    setClassName("com.priteria.meneotime", Constant.INTENT_WEBPAGEMODULE).
                    putExtra("startUrl", Constant.INTENT_SHOPPING_BODY).
                    putExtra("jumpType", "goods"));
                break;
        }
    }

    @Override
    public void showFailedError(String errorInfo) {

    }

    @Override
    public void getUserLoad(UserLoadBean userLoadBean) {
        // The label "0" means no certification, so the label text and badge stay hidden. Otherwise
        // commas become two non-breaking spaces after a bold prefix: "a,b" becomes
        // "a&nbsp;&nbsp;b". The badge image loads only when it is neither null nor "0".
        UserLoadBean.DataBean dataBean = userLoadBean.getData();
        GlideUtils.displaySmallPhoto(FashionCenterActivity.this,imgCircle,dataBean.getIcon());
        if (!dataBean.getLabel().equals("0")){
            authTextView.setVisibility(View.VISIBLE);
            authTextView.setText(Html.fromHtml("<B>MENEO认证：</B>" + dataBean.getLabel().replaceAll(",", "&nbsp;&nbsp;")));
            authIconView.setVisibility(View.VISIBLE);
            if (dataBean.getBadge() != null && !dataBean.getBadge().equals("0")){
                ImageLoader.loadBitmapImage(authIconView, dataBean.getBadge());
            }
        }
        tv_attention.setText(dataBean.getFocousNum()+"");
        tv_fans.setText(dataBean.getFansNum()+"");

        // The third counter shows favours plus collections, clamped at zero. For example, favours
        // -2 and collections 1 sum to -1, which displays as "0".
        tv_zan.setText(Math.max(0,dataBean.getFavourNum() + dataBean.getCollectionNum())+"");

        tv_center_signature.setText(dataBean.getDesc());
    }
}
