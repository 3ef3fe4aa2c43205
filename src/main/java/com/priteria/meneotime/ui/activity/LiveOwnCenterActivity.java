/*
 * Shows a streamer's profile page. initData reads the user and the tapped list entry from the
 * intent extras, sets the title and two tabs, and requests the streamer's details when the token
 * is non-empty. getLiveAnchor fills the header, records the streamer's id and the starting follow
 * state, and only then builds the two fragments and the pager that holds them. The follow button
 * sends an add or delete request chosen by isFocus, and each successful reply flips isFocus and
 * the button label, so the next tap takes the other branch.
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

import com.priteria.baseim.model.UserInfo;
import com.priteria.meneotime.R;
import com.priteria.meneotime.entity.CommonReultBean;
import com.priteria.meneotime.entity.LiveAnchorCenterBean;
import com.priteria.meneotime.entity.LiveListShowBean;
import com.priteria.meneotime.mvp.moudle.live.LiveAddFocusPresenter;
import com.priteria.meneotime.mvp.moudle.live.LiveAnchorPresenter;
import com.priteria.meneotime.mvp.moudle.live.LiveContract;
import com.priteria.meneotime.mvp.moudle.live.LiveDeleteFocusPresenter;
import com.priteria.meneotime.ui.base.BaseActivity;
import com.priteria.meneotime.ui.fragment.LiveOwnCenterFragment1;
import com.priteria.meneotime.ui.fragment.LiveOwnCenterFragment2;
import com.priteria.meneotime.utils.GlideUtils;
import com.priteria.meneotime.utils.StringUtils;
import com.priteria.meneotime.view.CircleImageView;
import com.priteria.meneotime.view.EnhanceTabLayout;
import com.priteria.meneotime.view.FontTextView;
import com.priteria.meneotime.view.StatusBarCompat;
import com.priteria.meneotime.view.StatusBarUtils;

import java.util.ArrayList;

/**
 * 直播主页面
 */
public class LiveOwnCenterActivity extends BaseActivity implements View.OnClickListener, LiveContract.ILiveAnchorView,
        LiveContract.IAddFocusLiveView, LiveContract.IDeleteFocusLiveView {

    @BindView(R.id.owncenter_circleimg)
    CircleImageView owncenterCircleimg;
    @BindView(R.id.owncenter_owname)
    FontTextView owncenterOwname;
    @BindView(R.id.owncenter_fans)
    FontTextView owncenterFans;
    @BindView(R.id.owncenter_focus)
    FontTextView owncenterFocus;
    @BindView(R.id.btn_owncenter_focus)
    TextView btn_owncenter_focus;
    @BindView(R.id.enhance_tab_owncenter)
    EnhanceTabLayout enhance_tab;
    @BindView(R.id.viewpager_owncenter)
    ViewPager mViewpager;
    private UserInfo userInfo;
    /**
     * Tab titles, in the same order as the two fragments that getLiveAnchor adds to the pager.
     */
    private String[] titles = {"TA的预告", "个人资料"};
    private LiveListShowBean dataBean;
    private LiveAnchorPresenter liveAnchorPresenter;
    private LiveAddFocusPresenter liveAddFocusPresenter;
    private LiveDeleteFocusPresenter liveDeleteFocusPresenter;
    /**
     * Local follow state: taken from dataBean when the profile arrives and flipped by successful
     * follow or unfollow replies.
     */
    private boolean isFocus;
    /**
     * Streamer id from the profile reply; it stays 0 until that reply succeeds, and the follow
     * requests send it.
     */
    private int ownId;
    private ArrayList<Fragment> fragments = new ArrayList<>();


    @Override
    protected int getLayout() {
        return R.layout.activity_live_owncenter;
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
        // Both extras are used below without a null check, so the caller must supply userInfo and
        // dataBean.
        userInfo = (UserInfo) getIntent().getSerializableExtra("userInfo");
        dataBean = (LiveListShowBean) getIntent().getSerializableExtra("dataBean");
        liveAnchorPresenter = new LiveAnchorPresenter(this, this);
        liveAddFocusPresenter = new LiveAddFocusPresenter(this, this);
        liveDeleteFocusPresenter = new LiveDeleteFocusPresenter(this, this);
        // Without a token no profile is requested, so the header, follow state and pager are never
        // filled.
        if (!StringUtils.isEmpty(userInfo.getToken())) {
            // The request carries the list entry's liveId as a string, not the streamer id.
            liveAnchorPresenter.getLiveAnchor(userInfo.getToken(), dataBean.getLiveId() + "");
        }
        setMiddleTitle(dataBean.getOwnName() + "的主页");
        enhance_tab.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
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


        // Tabs are added here before any fragment exists; the pager is connected to them later in
        // getLiveAnchor.
        for (int i = 0; i < titles.length; i++) {
            enhance_tab.addTab(titles[i]);
        }


    }

    public int getLiveId() {
        return dataBean.getLiveId();
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.title_btn_leftimg:
                finish();
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }


    @OnClick({R.id.btn_owncenter_focus, R.id.live_goroom})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_owncenter_focus:      //关注
                // The request is chosen from the local flag and sends a fixed type code with
                // ownId; the label changes only when the reply succeeds.
                if (!isFocus) {
                    liveAddFocusPresenter.addFocusLiveNotice(userInfo.getToken(), "9", ownId + "");
                } else {
                    liveDeleteFocusPresenter.deleteFocusLiveNotice(userInfo.getToken(), "9", ownId + "");
                }
                break;
        }
    }

    @Override
    public void showFailedError(String errorInfo) {

    }


    @Override
    public void getLiveAnchor(LiveAnchorCenterBean liveAnchorCenterBean) {
        if (liveAnchorCenterBean.isSuccess()) {
            GlideUtils.displaySmallPhoto(this, owncenterCircleimg, liveAnchorCenterBean.getData().getIcon());
            owncenterOwname.setText(liveAnchorCenterBean.getData().getName());
            owncenterFans.setText("粉丝: " + liveAnchorCenterBean.getData().getFansNum());
            owncenterFocus.setText("关注: " + liveAnchorCenterBean.getData().getFocousNum());
            ownId = liveAnchorCenterBean.getData().getId();
            // The starting follow state comes from the list entry passed in, not from this reply;
            // the label is changed only when already followed, and otherwise the layout's own text
            // stays.
            isFocus = dataBean.isFocusOrFans();
            if (dataBean.isFocusOrFans()) {
                btn_owncenter_focus.setText("取消关注");
            }


            // The first tab gets the live room id and the second the whole profile object, each
            // passed as fragment arguments.
            LiveOwnCenterFragment1 fragment1 = new LiveOwnCenterFragment1();
            Bundle bundle = new Bundle();
            bundle.putInt("LiveRoomId", liveAnchorCenterBean.getData().getLiveRoomId());
            fragment1.setArguments(bundle);

            LiveOwnCenterFragment2 fragment2 = new LiveOwnCenterFragment2();
            Bundle bundle1 = new Bundle();
            bundle1.putSerializable("dataBean", liveAnchorCenterBean.getData());
            fragment2.setArguments(bundle1);
            fragments.add(fragment1);
            fragments.add(fragment2);


            // A limit of 1 keeps one page on each side alive, which with two pages keeps both.
            mViewpager.setOffscreenPageLimit(1);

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

            // Makes the tab indicator follow swipes of the pager.
            mViewpager.addOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener(enhance_tab.getTabLayout()));
            enhance_tab.setupWithViewPager(mViewpager);

        }

    }

    @Override
    public void addFocusLiveNotice(CommonReultBean commonReultBean) {
        if (commonReultBean.isSuccess()) {
            isFocus = true;
            btn_owncenter_focus.setText("取消关注");
        }
    }

    @Override
    public void deleteFocusLiveNotice(CommonReultBean commonReultBean) {
        if (commonReultBean.isSuccess()) {
            isFocus = false;
            btn_owncenter_focus.setText("关注");
        }
    }
}
