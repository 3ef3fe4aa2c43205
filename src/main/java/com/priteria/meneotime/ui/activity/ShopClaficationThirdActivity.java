package com.priteria.meneotime.ui.activity;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.BindView;

import com.priteria.baseim.model.UserInfo;
import com.priteria.meneotime.R;
import com.priteria.meneotime.WebPageModule;
import com.priteria.meneotime.ui.base.BaseActivity;
import com.priteria.meneotime.ui.fragment.ShopClaficationThirdLooperFragment;
import com.priteria.meneotime.view.EnhanceTabLayout;
import com.priteria.meneotime.view.StatusBarCompat;
import com.priteria.meneotime.view.StatusBarUtils;

import java.util.ArrayList;

/**
 * 店内分类页面
 */
public class ShopClaficationThirdActivity extends BaseActivity implements View.OnClickListener {
    /**
     * The view fields are package-private so the generated
     * ShopClaficationThirdActivity_ViewBinding can assign them directly.
     */
    @BindView(R.id.classfication_tablayout)
    EnhanceTabLayout enhance_tab_layout;
    @BindView(R.id.vp_classification)
    ViewPager mViewpager;

    /**
     * The number of pages and tabs comes from this array, so adding a title adds a page and a tab.
     */
    private String[] titles = {"女士", "男士"};

    int sid;
    int minor;
    private int category;

    private ArrayList<Fragment> fragments = new ArrayList<>();
    private UserInfo userInfo;

    @Override
    protected int getLayout() {
        return R.layout.fr_classification;
    }

    @Override
    public void initView() {
        StatusBarCompat.translucentStatusBar(this);
        StatusBarUtils.StatusBarLightMode(this, StatusBarUtils.StatusBarLightMode(this));
        initHeaderWidget();
        setTitleVisible(1);
        setMiddleTitle("分类");
        setLeftIMGbitmap(R.mipmap.icon_topback);
        setLeftIMGListener(this);
    }

    @Override
    public void initData() {
        // A missing extra becomes 0. The value is passed unchanged to every page fragment.
        sid = getIntent().getIntExtra("sid",0);
        minor = getIntent().getIntExtra("minor",0);
        category = getIntent().getIntExtra("category",0);

        userInfo = WebPageModule.getUserInfo();

        // getItem runs only when the FragmentManager has no fragment for that position yet. Each
        // page gets a new fragment whose "position" argument is its index, 0 or 1.
        FragmentPagerAdapter adapter = new FragmentPagerAdapter(getSupportFragmentManager()) {
            @Override
            public ShopClaficationThirdLooperFragment getItem(int position) {
                ShopClaficationThirdLooperFragment fragment = new ShopClaficationThirdLooperFragment();
                Bundle bundle = new Bundle();
                bundle.putSerializable("userInfo",userInfo);
                bundle.putInt("position", position);
                bundle.putInt("sid",sid);
                bundle.putInt("minor",minor);
                bundle.putInt("category",category);
                fragment.setArguments(bundle);
                return fragment;
            }

            @Override
            public int getCount() {
                return titles.length;
            }

            @Override
            public CharSequence getPageTitle(int position) {
                return titles[position];
            }

        };

        mViewpager.setAdapter(adapter);
        // With two pages, a limit of 1 keeps both pages alive.
        mViewpager.setOffscreenPageLimit(1);
        mViewpager.setCurrentItem(0);

        for (int i = 0; i < titles.length; i++) {
            enhance_tab_layout.addTab(titles[i]);
        }

        // Keeps the selected tab in step with swipes on the pager.
        mViewpager.addOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener(enhance_tab_layout.getTabLayout()));
        enhance_tab_layout.setupWithViewPager(mViewpager);

    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.title_btn_leftimg:
                this.finish();
                break;
        }
    }
    @Override
    protected void onDestroy() {
        super.onDestroy();
    }
}
