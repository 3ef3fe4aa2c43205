/*
 * Screen with three swipeable pages (a media picker, a camera fragment and a second media picker),
 * each paired with a tab button and its underline. A tab tap only moves the pager; the page
 * listener then restyles the tabs. Both swipes and taps therefore go through switchTab.
 */
package com.pelmelin.activity;

import android.graphics.Color;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.priteria.meneotime.R;
import com.pelmelin.adapter.ViewPagerFragmentAdapter;
import com.pelmelin.annotation.BindLayout;
import com.pelmelin.annotation.StatusBarColor;
import com.pelmelin.fragment.FashionCameraFragment;
import com.pelmelin.fragment.FashionSelectMediaFragment;

import java.util.ArrayList;
import java.util.List;

@BindLayout(layoutId = R.layout.y_activity_createfashion)
@StatusBarColor(color = Color.BLACK, lightStatusBar = false)
public class CreateFashionActivity extends BaseActivity {


    @BindView(R.id.createfashion_viewpager)
    ViewPager viewPager;

    @BindView(R.id.createfashion_button_storge)
    TextView tabStroge;
    @BindView(R.id.createfashion_line_storge)
    View lineStroge;

    @BindView(R.id.createfashion_button_crame)
    TextView tabCramea;
    @BindView(R.id.createfashion_line_crame)
    View lineCramea;

    @BindView(R.id.createfashion_button_video)
    TextView tabVideo;
    @BindView(R.id.createfashion_line_video)
    View lineVideo;

    /**
     * Tab buttons in page order, so index i matches pager position i.
     */
    ViewPagerFragmentAdapter viewPagerFragmentAdapter;
    List<Fragment> fragmentList;
    List<TextView> tabButtonList;

    @Override
    protected void onInitView() {
        fragmentList = new ArrayList<>(3);
        fragmentList.add(new FashionSelectMediaFragment());
        fragmentList.add(new FashionCameraFragment());
        // The third page, under the video tab, is a separate instance of the media picker
        // fragment.
        fragmentList.add(new FashionSelectMediaFragment());

        viewPagerFragmentAdapter = new ViewPagerFragmentAdapter<>(this.getSupportFragmentManager(), fragmentList);
        viewPager.setAdapter(viewPagerFragmentAdapter);
        // With three pages, a limit of 3 keeps all of them attached instead of being destroyed
        // when off screen.
        viewPager.setOffscreenPageLimit(3);
        // Must run before any page change, since switchTab reads tabButtonList.
        initTabList();
        initViewPager();
    }

    private void initTabList() {
        // each tab button carries its underline view as a tag
        tabStroge.setTag(com.priteria.im.R.string.define_0_var, lineStroge);
        tabCramea.setTag(com.priteria.im.R.string.define_0_var, lineCramea);
        tabVideo.setTag(com.priteria.im.R.string.define_0_var, lineVideo);
        tabButtonList = new ArrayList<>(3);
        tabButtonList.add(tabStroge);
        tabButtonList.add(tabCramea);
        tabButtonList.add(tabVideo);
    }

    private void initViewPager() {
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Fires for swipes and also for setCurrentItem calls from onSwitchTab.
                switchTab(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

    }

    @OnClick({R.id.createfashion_button_storge, R.id.createfashion_button_crame, R.id.createfashion_button_video})
    void onSwitchTab(View v) {
        // Passing false jumps to the page without a smooth scroll animation.
        switch (v.getId()) {
            case R.id.createfashion_button_storge:
                viewPager.setCurrentItem(0, false);
                break;
            case R.id.createfashion_button_crame:
                viewPager.setCurrentItem(1, false);
                break;
            case R.id.createfashion_button_video:
                viewPager.setCurrentItem(2, false);
                break;
        }
    }


    /**
     * The selected tab gets a visible underline and white text. The others get INVISIBLE
     * underlines, which keep their space, and half-transparent white text (0x80FFFFFF). Position 1
     * highlights only the camera tab.
     */
    private void switchTab(int position) {
        for (int i = 0; i < tabButtonList.size(); i++) {
            View lineView = (View) tabButtonList.get(i).getTag(com.priteria.im.R.string.define_0_var);
            TextView textView = tabButtonList.get(i);
            if (i == position) {
                lineView.setVisibility(View.VISIBLE);
                textView.setTextColor(Color.WHITE);
            }
            else {
                lineView.setVisibility(View.INVISIBLE);
                textView.setTextColor(0x80FFFFFF);
            }
        }
    }
}
