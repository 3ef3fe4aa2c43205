/*
 * Replaces the inherited setup so that the inherited title bar, pager and tab layout show three
 * coupon-list fragments, with one tab title added for each fragment in the same order.
 */
package com.priteria.meneotime.ui.activity;

import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;

import com.pelmelin.adapter.ViewPagerFragmentAdapter;
import com.priteria.meneotime.ui.fragment.CouponExpiredFragment;
import com.priteria.meneotime.ui.fragment.CouponUnusedFragment;
import com.priteria.meneotime.ui.fragment.CouponUsedFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * My coupons: the order-coupon screen (same layout, title bar and tabs) with the three pages of
 * the user's own coupons, unused, used and expired.
 */
public class CouponActivitry extends CouponUserActivitry {

    /**
     * Title i labels fragment i in initData, so reorder both together.
     */
    private String[] titles = {"未使用", "已使用", "已过期"};

    @Override
    public void initData() {
        tvTitlebarText.setText("优惠券");
        List<Fragment> fragments = new ArrayList<>();
        fragments.add(new CouponUnusedFragment());
        fragments.add(new CouponUsedFragment());
        fragments.add(new CouponExpiredFragment());
        // A limit equal to the page count keeps all three fragments alive while swiping between
        // them.
        vp.setOffscreenPageLimit(fragments.size());
        vp.setAdapter(new ViewPagerFragmentAdapter<>(getSupportFragmentManager(), fragments));
        for (String title : titles) {
            enhance_tab_layout.addTab(title);
        }
        vp.addOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener(enhance_tab_layout.getTabLayout()));
        enhance_tab_layout.setupWithViewPager(vp);
    }
}
