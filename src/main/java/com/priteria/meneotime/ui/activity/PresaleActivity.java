/*
 * Presale screen with a banner, a brand portrait carousel, two tabbed pages and title-bar, cart
 * and calendar buttons. initData builds two presenters and, only when the user has an id, asks
 * them for the brand list and banner images with the user's token. The presenters answer through
 * getBrandListForWeb and getBannerList, which fill the portrait adapter and the banner. A tap on a
 * portrait comes back through portraitItemLister and opens a brand dialog for that entry. onClick
 * handles back and cart, and onViewClicked opens the presale calendar.
 */
package com.priteria.meneotime.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.TabLayout;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;

import butterknife.BindView;
import butterknife.OnClick;

import com.ckr.pageview.view.PageView;
import com.priteria.baseim.model.UserInfo;
import com.priteria.meneotime.R;
import com.priteria.meneotime.WebPageModule;
import com.priteria.meneotime.entity.BannerBean;
import com.priteria.meneotime.entity.PresaleBannerBean;
import com.priteria.meneotime.entity.PresaleBrandListBean;
import com.priteria.meneotime.mvp.moudle.presale.PresaleBannerListPresenter;
import com.priteria.meneotime.mvp.moudle.presale.PresaleBrandListPresenter;
import com.priteria.meneotime.mvp.moudle.presale.PresaleContract;
import com.priteria.meneotime.ui.adapter.PresalePortraitAdapter;
import com.priteria.meneotime.ui.base.BaseActivity;
import com.priteria.meneotime.ui.fragment.PresaleBeforeFragment;
import com.priteria.meneotime.ui.fragment.PresaleBrandDialogFragment;
import com.priteria.meneotime.ui.fragment.PresalingFragment;
import com.priteria.meneotime.utils.GlideImageLoader;
import com.priteria.meneotime.utils.StringUtils;
import com.priteria.meneotime.view.EnhanceTabLayout;
import com.priteria.meneotime.view.StatusBarCompat;
import com.priteria.meneotime.view.StatusBarUtils;
import com.youth.banner.Banner;
import com.youth.banner.listener.OnBannerListener;
import com.pelmelin.model.UserLogin;

import java.util.ArrayList;
import java.util.List;

public class PresaleActivity extends BaseActivity implements View.OnClickListener, PresaleContract.IBrandListView, PresalePortraitAdapter.PortraitListener,PresaleContract.IBannerListView {
    @BindView(R.id.banner_presale)
    Banner banner;
    @BindView(R.id.pageView)
    PageView pageView;

    @BindView(R.id.enhance_tab_presale)
    EnhanceTabLayout enhance_tab_presale;
    @BindView(R.id.viewpager_presale)
    ViewPager mViewpager;

    private PresalePortraitAdapter presalePortraitAdapter;
    /**
     * Brand entries gathered from every brand-list response; portrait positions index into this
     * list when a portrait is tapped.
     */
    List<PresaleBrandListBean.DataBean> listBrandCicle = new ArrayList<>();
    private PresaleBrandListPresenter presaleBrandListPresenter;
    private PresaleBannerListPresenter presaleBannerListPresenter;
    private UserInfo userInfo;

    /**
     * Tab labels, kept in the same order as the fragments added in initData, so tab 0 shows
     * PresalingFragment and tab 1 shows PresaleBeforeFragment.
     */
    private String[] titles = {"预售中" , "即将预售"};
    private ArrayList<Fragment> fragments = new ArrayList<>();
    @Override
    protected int getLayout() {
        return R.layout.activity_presale;
    }

    @Override
    public void initView() {
        StatusBarCompat.translucentStatusBar(this);
        StatusBarUtils.StatusBarLightMode(this, StatusBarUtils.StatusBarLightMode(this));
        initHeaderWidget();
        setTitleVisible(2);
        setMiddleTitle(getString(R.string.tab_presale));
        setLeftIMGbitmap(R.mipmap.icon_topback);
        setRightIMGbitmap2(R.mipmap.icon_topshop);
        setLeftIMGListener(this);
        setRightIMGListener2(this);
    }


    @Override
    public void initData() {
        //禁止截屏
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_SECURE);
        userInfo = WebPageModule.getUserInfo();
        presaleBrandListPresenter = new PresaleBrandListPresenter(this, this);
        presaleBannerListPresenter = new PresaleBannerListPresenter(this,this);
        // Both requests need a logged-in user; with an empty id nothing is fetched and the banner
        // and brand carousel stay empty.
        if (!StringUtils.isEmpty(userInfo.getId())) {
            presaleBrandListPresenter.getBrandListForWeb(userInfo.getToken());
            presaleBannerListPresenter.getBannerList(userInfo.getToken(),"4");
        }
        // The order of adds sets the page positions the adapter below returns, and must match the
        // order of titles.
        fragments.add(new PresalingFragment());
        fragments.add(new PresaleBeforeFragment());

        // With only two pages, a limit of 1 keeps both fragments alive while either one is shown.
        mViewpager.setOffscreenPageLimit(1);
        // getItem hands back the instances built above rather than new ones, so each page keeps
        // the same fragment object.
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

        enhance_tab_presale.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                Log.e("log", "onTabSelected");
            }
            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }
            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });

        // Adds one tab per label, in the order of titles.
        for (int i = 0; i < titles.length; i++) {
            enhance_tab_presale.addTab(titles[i]);
        }

        // Moves the tab indicator as the user swipes, so the selected tab follows the page.
        mViewpager.addOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener(enhance_tab_presale.getTabLayout()));
        enhance_tab_presale.setupWithViewPager(mViewpager);
        // The portrait adapter is created here; getBrandListForWeb calls updateAll on it, so it
        // must exist before brand data arrives.
        initBrand();

    }

    /**
     * Collects the image of each BannerBean in list order, then starts the banner with those
     * images through Glide.
     */
    private void banner(List<BannerBean> listBean) {
        List<String> list = new ArrayList<>();
        for (int i = 0; i < listBean.size(); i++) {
            list.add(listBean.get(i).getImage());
        }
        banner.setImages(list)
                .setImageLoader(new GlideImageLoader())
                .start();
        banner.setOnBannerListener(new OnBannerListener() {
            @Override
            public void OnBannerClick(int position) {

            }
        });
    }

    private void initBrand() {
        // Passing this as the listener routes portrait taps to portraitItemLister.
        presalePortraitAdapter = new PresalePortraitAdapter(this, this);
        pageView.setAdapter(presalePortraitAdapter);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onClick(View v) {
        // Back closes the screen; the cart first checks login.
        switch (v.getId()) {
            case R.id.title_btn_leftimg:
                finish();
                break;
            //购物车
            case R.id.title_btn_right2:
                // A user who is not logged in is sent to login, and the return keeps the cart from
                // opening.
                if(!StringUtils.isUserLogin()){
                    UserLogin.startUserLogin(this);
                    return;
                }
                startActivity(new Intent(this, ShopBagActivity.class));
                break;
            default:
                break;
        }
    }

    @Override
    public void showFailedError(String errorInfo) {

    }

    @Override
    public void portraitItemLister(int position) {
        // The tapped position picks the entry in listBrandCicle; its id and brand name go to the
        // dialog together with the current user.
        DialogFragment dialog = PresaleBrandDialogFragment.newInstance(listBrandCicle.get(position).getId(), userInfo, listBrandCicle.get(position).getBrandName());
        dialog.show(getSupportFragmentManager(), "PresaleBrandDialogFragment");
    }

    /**
     * Both the calendar row and its icon open the same screen.
     */
    @OnClick({R.id.ll_calendar, R.id.iv_presale_calendar})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            //日历  跳转到预售日历界面
            case R.id.ll_calendar:
            case R.id.iv_presale_calendar:
                startActivity(new Intent(this,PresaleCalendarActivity.class));
                break;
            default:
                break;
        }
    }

    @Override
    public void getBrandListForWeb(PresaleBrandListBean presaleBrandListBean) {
        // New entries are appended, not swapped in, so two responses of 3 brands each leave 6
        // entries; the whole list is then handed to the adapter.
        listBrandCicle.addAll(presaleBrandListBean.getData());
        presalePortraitAdapter.updateAll(listBrandCicle);
    }

    @Override
    public void getBannerList(PresaleBannerBean presaleBannerBean) {
        // Takes the image of each entry in order and restarts the banner with that list, loaded
        // through Glide.
        List<PresaleBannerBean.DataBean> listBean = presaleBannerBean.getData();
        List<String> list = new ArrayList<>();
        for (int i = 0; i < listBean.size(); i++) {
            list.add(listBean.get(i).getImage());
        }
        banner.setImages(list)
                .setImageLoader(new GlideImageLoader())
                .start();
    }

}
