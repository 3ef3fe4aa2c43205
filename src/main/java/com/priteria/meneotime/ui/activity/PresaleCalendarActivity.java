/*
 * Presale calendar with one page per month, from the current month onward. initData gets the month
 * list from DateUtils, builds a fresh PresaleCalendarFragment per page with the user and that
 * month's entry, and labels each page and tab with its month. While the pager scrolls, the middle
 * title shows the year of the current page.
 */
package com.priteria.meneotime.ui.activity;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.BindView;

import com.priteria.baseim.model.UserInfo;
import com.priteria.meneotime.R;
import com.priteria.meneotime.WebPageModule;
import com.priteria.meneotime.entity.CommonBean;
import com.priteria.meneotime.ui.base.BaseActivity;
import com.priteria.meneotime.utils.DateUtils;
import com.priteria.meneotime.view.EnhanceTabLayout;
import com.priteria.meneotime.view.StatusBarCompat;
import com.priteria.meneotime.view.StatusBarUtils;
import com.pelmelin.fragment.PresaleCalendarFragment;

import java.util.ArrayList;
import java.util.List;

public class PresaleCalendarActivity extends BaseActivity implements View.OnClickListener {

    @BindView(R.id.tablayout_calendar)
    EnhanceTabLayout enhance_tab_layout;
    @BindView(R.id.vp_calendar)
    ViewPager mViewpager;
    private UserInfo userInfo;
    /**
     * Months after the current one; 6 gives 7 pages. The page count and the offscreen limit both
     * come from it, so the list from DateUtils must hold at least afterMonth + 1 entries or
     * titles.get(position) throws.
     */
    int afterMonth = 6;
    private List<CommonBean> titles = new ArrayList<>();
    @Override
    protected int getLayout() {
        return R.layout.activity_presale_calendar;
    }

    @Override
    public void initView() {
        StatusBarCompat.translucentStatusBar(this);
        StatusBarUtils.StatusBarLightMode(this, StatusBarUtils.StatusBarLightMode(this));
        initHeaderWidget();
        setTitleVisible(1);
        setLeftIMGbitmap(R.mipmap.icon_topback);
        setLeftIMGListener(this);
    }

    @Override
    public void initData() {
        userInfo = WebPageModule.getUserInfo();
        //获取后半年的日期
        titles = DateUtils.getCurrentDateAfter(afterMonth);
        //设置中间标题
        setMiddleTitle(titles.get(0).getYear());

        FragmentPagerAdapter adapter=new FragmentPagerAdapter(getSupportFragmentManager()) {
            @Override
            public PresaleCalendarFragment getItem(int position) {
                PresaleCalendarFragment fragment=new PresaleCalendarFragment();
                Bundle bundle=new Bundle();
                bundle.putSerializable("userInfo",userInfo);
                bundle.putSerializable("titlesBean", titles.get(position));
                fragment.setArguments(bundle);
                return fragment;
            }

            @Override
            public int getCount() {
                // The count comes from afterMonth, not from titles.size(): 6 + 1 = 7.
                return afterMonth+1;
            }

            @Override
            public CharSequence getPageTitle(int position) {
                // Page title is the month number followed by the month character.
                return titles.get(position).getMonth()+"月";
            }
        };

        mViewpager.setAdapter(adapter);
        // A limit of afterMonth + 1 keeps every month page alive once built.
        mViewpager.setOffscreenPageLimit(afterMonth+1);
        mViewpager.setCurrentItem(0);
        // onPageScrolled gets the left-hand page while dragging, so the year in the title switches
        // as soon as a swipe crosses into a month of another year, such as December to January.
        mViewpager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                setMiddleTitle(titles.get(position).getYear());
            }

            @Override
            public void onPageSelected(int position) {

            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        // Tabs are built from titles.size(), while the pager count comes from afterMonth.
        for(int i=0; i<titles.size(); i++){
            enhance_tab_layout.addTab(titles.get(i).getMonth()+"月");
        }
        //默认选中第一项
        enhance_tab_layout.getTabLayout().getTabAt(0).select();
        mViewpager.addOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener(enhance_tab_layout.getTabLayout()));
        enhance_tab_layout.setupWithViewPager(mViewpager);

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onClick(View v) {
        // Back closes the calendar.
        switch (v.getId()) {
            case R.id.title_btn_leftimg:
                finish();
                break;
            default:
                break;
        }
    }
}
