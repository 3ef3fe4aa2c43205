/*
 * Shows a two-tab coupon screen for an order. initData reads the OrderSettlementResult passed
 * under "dataBean" in the launching Intent. It hands that result to two fragments through one
 * shared Bundle and places them in a ViewPager. The pager and the EnhanceTabLayout are kept in
 * step by a TabLayoutOnPageChangeListener and by setupWithViewPager. The title bar back button
 * finishes the activity.
 */
package com.priteria.meneotime.ui.activity;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.priteria.meneotime.R;
import com.priteria.meneotime.entity.OrderSettlementResult;
import com.priteria.meneotime.ui.base.BaseActivity;
import com.priteria.meneotime.ui.fragment.CouponUserNFragment;
import com.priteria.meneotime.ui.fragment.CouponUserYFragment;
import com.priteria.meneotime.view.EnhanceTabLayout;

import java.util.ArrayList;

public class CouponUserActivitry extends BaseActivity {

    @BindView(R.id.y_titlebar_back)
    View vBackButton;
    @BindView(R.id.y_titlebar_title)
    TextView tvTitlebarText;
    @BindView(R.id.tablayout_coupon)
    EnhanceTabLayout enhance_tab_layout;
    @BindView(R.id.vp_coupon)
    ViewPager vp;

    /**
     * These are the tab labels, added one tab each in initData, in the same order as the pages in
     * fragments.
     */
    private String[] titles = {"可用", "不可用"};
    /**
     * Holds the pager pages in index order, filled once in initData: 0 is CouponUserYFragment and
     * 1 is CouponUserNFragment.
     */
    private ArrayList<Fragment> fragments = new ArrayList<>();
    private OrderSettlementResult dataBean;

    @Override
    protected int getLayout() {
        return R.layout.activity_coupon;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void initView() {

    }

    @Override
    public void initData() {

        tvTitlebarText.setText("优惠券");
        // getSerializableExtra returns null when the launcher put no "dataBean", and that null is
        // passed on to both fragments unchanged.
        dataBean = (OrderSettlementResult) getIntent().getSerializableExtra("dataBean");

        // The same Bundle instance becomes the arguments of both fragments, so both read the same
        // "dataBean" entry.
        Bundle bundle = new Bundle();
        bundle.putSerializable("dataBean", dataBean);
        CouponUserYFragment couponUserYFragment = new CouponUserYFragment();
        couponUserYFragment.setArguments(bundle);
        CouponUserNFragment couponUserNFragment = new CouponUserNFragment();
        couponUserNFragment.setArguments(bundle);

        fragments.add(couponUserYFragment);
        fragments.add(couponUserNFragment);

        // There are only two pages, so a limit of 2 keeps both fragments alive while switching and
        // neither is torn down.
        vp.setOffscreenPageLimit(2);
        vp.setCurrentItem(0);
        vp.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                // This returns the prebuilt instances. FragmentPagerAdapter calls getItem only
                // when the fragment manager holds no fragment for that position yet.
                return fragments.get(position);
            }

            @Override
            public int getCount() {
                return fragments.size();
            }

            @Nullable
            @Override
            public CharSequence getPageTitle(int position) {

                // The default PagerAdapter title is null, so the adapter supplies no titles of its
                // own.
                return super.getPageTitle(position);
            }

            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {

                super.destroyItem(container, position, object);
            }
        });

        vp.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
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
                Log.e("log", "onTabSelected");
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });

        // One tab is added per label, so two tabs are added, matching the two pages.
        for (int i = 0; i < titles.length; i++) {

            enhance_tab_layout.addTab(titles[i]);
        }
        // This moves the selected tab and its indicator as the pager is swiped, using the
        // TabLayout returned by getTabLayout.
        vp.addOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener(enhance_tab_layout.getTabLayout()));
        enhance_tab_layout.setupWithViewPager(vp);
    }

    /**
     * The ViewBinding routes clicks on the title bar back view to this method, which closes the
     * screen.
     */
    @OnClick(R.id.y_titlebar_back)
    public void onViewClicked() {
        finish();
    }
}
