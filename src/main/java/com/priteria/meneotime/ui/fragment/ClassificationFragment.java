/*
 * Hosts a two-page classification screen: a ViewPager holding ClaficationFragment and
 * BrandFragment, tied to an EnhanceTabLayout, under a header with search and shopping bag buttons
 * and a strip that prompts the user to log in. initData registers on EventBus and builds the
 * pager. Half a second later it reads the user, asks SearchEditSubPresenter for a search string
 * and shows the login strip if nobody is logged in. The string is kept in serachStr and handed to
 * the search screen. After the first response, each onResume fetches it again. A true
 * ChangeFramEvent switches to the second page, and a true HomeUserInfoEvent reads the user again
 * and shows or hides the login strip.
 */
package com.priteria.meneotime.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.priteria.baseim.model.UserInfo;
import com.priteria.meneotime.R;
import com.priteria.meneotime.WebPageModule;
import com.priteria.meneotime.entity.CommonStrResultBean;
import com.priteria.meneotime.event.ChangeFramEvent;
import com.priteria.meneotime.event.HomeUserInfoEvent;
import com.priteria.meneotime.mvp.moudle.search.SearchContract;
import com.priteria.meneotime.mvp.moudle.search.SearchEditSubPresenter;
import com.priteria.meneotime.ui.activity.ShopBagActivity;
import com.priteria.meneotime.ui.activity.TabSearchCommonActivity;
import com.priteria.meneotime.ui.base.BaseFragment;
import com.priteria.meneotime.utils.StringUtils;
import com.priteria.meneotime.view.EnhanceTabLayout;
import com.priteria.meneotime.view.FontTextView;
import com.priteria.meneotime.view.StatusBarCompat;
import com.priteria.meneotime.view.StatusBarUtils;
import com.pelmelin.model.UserLogin;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ClassificationFragment extends BaseFragment implements View.OnClickListener, SearchContract.IAllSearchWholeView {
    @BindView(R.id.classfication_tablayout)
    EnhanceTabLayout enhance_tab_layout;
    @BindView(R.id.vp_classification)
    ViewPager mViewpager;
    @BindView(R.id.guidelogin_close)
    ImageView guidelogin_close;
    @BindView(R.id.ll_guidelogin)
    LinearLayout ll_guidelogin;
    @BindView(R.id.guidelogin_button)
    FontTextView guidelogin_button;
    /**
     * The tab titles. The loop in initData adds one tab per entry, in the same order as the two
     * fragments added there.
     */
    private String[] titles = {"分类", "品牌"};
    private ArrayList<Fragment> fragments = new ArrayList<>();

    private UserInfo userInfo;
    private SearchEditSubPresenter searchEditSubPresenter;
    /**
     * Null until a successful response arrives; it is passed to the search screen as it stands.
     */
    private String serachStr;
    /**
     * Becomes true only once a response has arrived, and that response follows the delayed task
     * that set userInfo. So onResume never calls getSearchHot before userInfo has been set.
     */
    private boolean isSearchHot;

    @Override
    protected int getLayoutId() {
        return R.layout.fr_classification;
    }

    @Override
    public void initView(View view) {
        StatusBarCompat.translucentStatusBar(getActivity());
        StatusBarUtils.StatusBarLightMode(getActivity(), StatusBarUtils.StatusBarLightMode(getActivity()));
        initHeaderWidget();
        setTitleVisible(0);
        setMiddleTitle(getString(R.string.tab_classfication));
        setRightIMGbitmap1(R.mipmap.icon_search);
        setRightIMGbitmap2(R.mipmap.icon_shoppingbag);
        // Both header buttons use this fragment's onClick, which tells them apart by view id.
        setRightIMGListener1(this);
        setRightIMGListener2(this);
    }

    @Override
    public void initData() {
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        searchEditSubPresenter = new SearchEditSubPresenter(getActivity(), this);
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                // userInfo is set before getSearchHot because the request reads its token.
                userInfo = WebPageModule.getUserInfo();
                getSearchHot();

                if (!StringUtils.isUserLogin()) {
                    ll_guidelogin.setVisibility(View.VISIBLE);
                }
            }
        }, 500);

        fragments.add(new ClaficationFragment());
        fragments.add(new BrandFragment());
        // A limit of 1 keeps the neighbouring page alive, so with two pages both stay created.
        mViewpager.setOffscreenPageLimit(1);
        FragmentPagerAdapter fragmentPagerAdapter = new FragmentPagerAdapter(getChildFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                // The same fragment instances are returned on each call. The adapter uses the
                // child fragment manager, so they are nested under this fragment.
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
        };
        mViewpager.setAdapter(fragmentPagerAdapter);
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
        enhance_tab_layout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                Log.e("log" ,"onTabSelected");
            }
            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
        //addTab
        for (int i = 0; i < titles.length; i++) {
            enhance_tab_layout.addTab(titles[i]);
        }
        // setup with viewpager
        mViewpager.addOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener(enhance_tab_layout.getTabLayout()));
        enhance_tab_layout.setupWithViewPager(mViewpager);
    }


    private void getSearchHot() {
        searchEditSubPresenter.getSearchWhole(userInfo.getToken());
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.title_btn_right1://搜索
                startActivity(new Intent(getActivity(), TabSearchCommonActivity.class)
                        .putExtra("moudleType", TabSearchCommonActivity.MOUDLE_TYPE_ALL)
                        .putExtra("serachStr", serachStr));
                break;
            case R.id.title_btn_right2://购物车
                // The shopping bag opens only for a logged-in user; anyone else is sent to the
                // login screen.
                if (StringUtils.isUserLogin()) {
                    startActivity(new Intent(getActivity(), ShopBagActivity.class));
                } else {
                    UserLogin.startUserLogin(getActivity());
                }
                break;
        }
    }

    @OnClick({R.id.guidelogin_close, R.id.guidelogin_button})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.guidelogin_close:
                // This hides the strip only for now. A later true HomeUserInfoEvent while logged
                // out shows it again.
                ll_guidelogin.setVisibility(View.GONE);
                break;
            case R.id.guidelogin_button:
                UserLogin.startUserLogin(getActivity());
                break;
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onChangeFramEvent(ChangeFramEvent message) {
        if (message.getMessgae()) {
            // Index 1 is BrandFragment, the second fragment added in initData.
            mViewpager.setCurrentItem(1);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getUserInfo(HomeUserInfoEvent message) {
        if (message.getMessgae()) {
            userInfo = WebPageModule.getUserInfo();
            // The strip follows the login state on every true event, so logging in hides it and
            // logging out shows it.
            if (StringUtils.isUserLogin()) {
                ll_guidelogin.setVisibility(View.GONE);
            } else {
                ll_guidelogin.setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // The string is fetched again on each resume after the first response, so the search
        // screen gets the latest one.
        if (isSearchHot) {
            getSearchHot();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void getSearchWhole(CommonStrResultBean commonStrResultBean) {
        // The flag is set before the success check, so a failed response also turns on fetching
        // again on resume. A failure leaves serachStr unchanged.
        isSearchHot = true;

        if (commonStrResultBean.isSuccess()) {
            serachStr = commonStrResultBean.getData();
        }
    }

    @Override
    public void showFailedError(String errorInfo) {

    }
}
