/*
 * Presale third-level category screen with two tabs. The category ids come from the intent, and
 * each page gets a new PresaleClaficationThirdLooperFragment whose arguments hold the user, the
 * page position and both ids. The tabs and pager are linked so swiping and tapping stay in step.
 */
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
import com.priteria.meneotime.ui.fragment.PresaleClaficationThirdLooperFragment;
import com.priteria.meneotime.view.EnhanceTabLayout;
import com.priteria.meneotime.view.StatusBarCompat;
import com.priteria.meneotime.view.StatusBarUtils;

import java.util.ArrayList;

public class PresaleClaficationThirdActivity extends BaseActivity implements View.OnClickListener{

    @BindView(R.id.classfication_tablayout)
    EnhanceTabLayout enhance_tab_layout;
    @BindView(R.id.vp_classification)
    ViewPager mViewpager;

    /**
     * Tab labels; their index is what each page fragment receives as "position".
     */
    private String[] titles = {"女士", "男士"};
    private ArrayList<Fragment> fragments = new ArrayList<>();
    private UserInfo userInfo;
    private int id;
    private int category;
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
        setMiddleTitle("预售分类");
        setLeftIMGbitmap(R.mipmap.icon_topback);

        setLeftIMGListener(this);

    }

    @Override
    public void initData() {
        // Both ids default to 0 when the extras are missing.
        id = getIntent().getIntExtra("id",0);
        category = getIntent().getIntExtra("category",0);
        userInfo = WebPageModule.getUserInfo();
        mViewpager.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager()) {
            @Override
            public PresaleClaficationThirdLooperFragment getItem(int position) {
                PresaleClaficationThirdLooperFragment fragment=new PresaleClaficationThirdLooperFragment();
                Bundle bundle=new Bundle();
                bundle.putSerializable("userInfo",userInfo);
                bundle.putInt("position",position);
                bundle.putInt("id",id);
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
        });

        // With two pages, a limit of 1 keeps both alive.
        mViewpager.setOffscreenPageLimit(1);
        mViewpager.setCurrentItem(0);


        for (int i = 0; i < titles.length; i++) {
            enhance_tab_layout.addTab(titles[i]);
        }

        // Moves the tab indicator as the pages are swiped.
        mViewpager.addOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener(enhance_tab_layout.getTabLayout()));
        enhance_tab_layout.setupWithViewPager(mViewpager);
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onClick(View v) {
        // Back closes the screen.
        switch (v.getId()) {
            case R.id.title_btn_leftimg:
                finish();
                break;
            default:
                break;
        }
    }
}
