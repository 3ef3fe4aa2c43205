/*
 * Shows a two-page reminder screen: a ViewPager holds a live-list fragment at page 0 and a
 * sale-list fragment at page 1, with two tab views above it. Tab clicks go through selectTabButton
 * to move the pager. Page changes come back through onPageSelected to update the highlight, so
 * both paths end with one tab selected.
 */
package com.pelmelin.activity;

import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import com.githang.statusbar.StatusBarCompat;
import com.priteria.meneotime.R;
import com.pelmelin.adapter.ViewPagerFragmentAdapter;
import com.pelmelin.annotation.BindLayout;
import com.pelmelin.fragment.RemindLiveFragment;
import com.pelmelin.fragment.RemindSaleFragment;

import java.util.ArrayList;
import java.util.List;

@BindLayout(layoutId = R.layout.y_activity_remind)
public class RemindActivity extends BaseActivity implements ViewPager.OnPageChangeListener {

    @BindView(R.id.y_remind_live)
    View btnLiveButton;
    @BindView(R.id.y_remind_appointment)
    View btnAppointment;

    @BindView(R.id.y_remind_listview)
    ViewPager viewPager;

    List<Fragment> fragmentList;

    @Override
    protected void onInitView() {

        StatusBarCompat.setStatusBarColor(this, 0xfff8f8f8, true);
        setTitleBarText("提醒");

        // Runs before the adapter is set, so only the highlight takes effect here. The pager opens
        // at page 0 anyway once the adapter is attached.
        selectTabButton(btnLiveButton);


        // The order of this list fixes the page indexes that selectTabButton and onPageSelected
        // depend on.
        fragmentList = new ArrayList<>();
        fragmentList.add(new RemindLiveFragment());
        fragmentList.add(new RemindSaleFragment());

        viewPager.setAdapter(new ViewPagerFragmentAdapter<>(getSupportFragmentManager(), fragmentList));
        viewPager.addOnPageChangeListener(this);
    }


    @Override
    protected void onInitData() {

    }


    void clearTabSelect() {
        btnLiveButton.setSelected(false);
        btnAppointment.setSelected(false);

    }


    @OnClick({R.id.y_remind_live, R.id.y_remind_appointment})
    void selectTabButton(View btnTab) {

        clearTabSelect();

        // Any view other than the live tab is treated as the appointment tab and sent to page 1.
        if (btnTab.getId() == R.id.y_remind_live) {
            viewPager.setCurrentItem(0,true);
        } else {
            viewPager.setCurrentItem(1,true);
        }

        btnTab.setSelected(true);
    }


    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {

        clearTabSelect();

        switch (position) {
            case 0:
                btnLiveButton.setSelected(true);
                break;
            case 1:
                btnAppointment.setSelected(true);
                break;
            default:
                break;
        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }
}
