/*
 * Shows how many users one user follows and how many fans they have, with a two-page pager holding
 * a follow-list fragment and a topics fragment. The user id comes from the KEY_USERID extra.
 * initView sets up the status bar, header and tab clicks; initData asks GetFocusPresenter for the
 * counts and builds the pager, and the presenter answers through getFocusByUid. Tapping a tab
 * header moves the pager, and the page-change listener recolours the two underline views to match.
 */
package com.priteria.meneotime.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;

import com.priteria.meneotime.R;
import com.priteria.meneotime.WebPageModule;
import com.priteria.meneotime.entity.GetFocusNumBean;
import com.priteria.meneotime.mvp.moudle.dynamic.DynamicContract;
import com.priteria.meneotime.mvp.moudle.dynamic.GetFocusPresenter;
import com.priteria.meneotime.ui.base.BaseActivity;
import com.priteria.meneotime.ui.fragment.FashionFocusFragment;
import com.priteria.meneotime.ui.fragment.FashionTopicsFragment;
import com.priteria.meneotime.view.StatusBarCompat;
import com.priteria.meneotime.view.StatusBarUtils;

import java.util.ArrayList;

public class FashionFansFocusActivity extends BaseActivity implements View.OnClickListener, DynamicContract.IGetFocusByUidView{
    /**
     * Intent extra key for the int id of the user whose lists are shown.
     */
    public final static String KEY_USERID = "FashionFansFocusActivity::UserID";
    @BindView(R.id.viewpager_fashion_fansfocu)
    ViewPager mViewpager;
    @BindView(R.id.rl_gz)
    View rl_gz;
    @BindView(R.id.v_gz)
    View v_gz;
    @BindView(R.id.rl_zx)
    View rl_zx;
    @BindView(R.id.v_zx)
    View v_zx;
    @BindView(R.id.tv_people)
    TextView tv_people;
    @BindView(R.id.tv_topic)
    TextView tv_topic;
    /**
     * Pager pages in position order: 0 is the follow fragment and 1 the topics fragment.
     */
    private ArrayList<Fragment> fragments = new ArrayList<>();
    /**
     * Read from the intent in initView, 0 when the extra is absent, and exposed through
     * getCurrentUserID.
     */
    int currentUserID;
    private GetFocusPresenter getFocusPresenter;

    /**
     * 启动FansFocusActivity,并显示某个用户的粉丝和关注列表
     */
    public final static void start(Context context, int userID) {
        // Uses plain startActivity, so no result comes back to the caller.
        Intent intent = new Intent(context, FashionFansFocusActivity.class);
        intent.putExtra(KEY_USERID, userID);
        context.startActivity(intent);
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_fashion_fansfocus;
    }

    @Override
    public void initView() {
        // Read first because initData later sends it, as a string, along with the token.
        currentUserID = getIntent().getIntExtra(KEY_USERID, 0);
        StatusBarCompat.translucentStatusBar(this);
        StatusBarUtils.StatusBarLightMode(this,StatusBarUtils.StatusBarLightMode(this));
        initHeaderWidget();
        setTitleVisible(1);
        setMiddleTitle(getString(R.string.tab_fansfocus));
        setLeftIMGbitmap(R.mipmap.icon_topback);
        // The header's left image uses this activity as its listener, and onClick recognises it by
        // the id title_btn_leftimg.
        setLeftIMGListener(this);
        rl_zx.setOnClickListener(this);
        rl_gz.setOnClickListener(this);
    }

    @Override
    public void initData() {
        getFocusPresenter = new GetFocusPresenter(this, this);
        // The request is sent before the pager is built, and its answer arrives in getFocusByUid.
        getFocusPresenter.getFocusByUid(WebPageModule.getToken(),String.valueOf(currentUserID));
        fragments.add(new FashionFocusFragment());
        fragments.add(new FashionTopicsFragment());
        // With only two pages, a limit of 1 keeps both fragments alive while switching.
        mViewpager.setOffscreenPageLimit(1);
        // getItem hands out the prebuilt fragments rather than creating new ones; getPageTitle and
        // destroyItem only defer to the base adapter.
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

        mViewpager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Page 0 makes the v_gz underline opaque black and sets v_zx to the translucent
                // light colour; page 1 swaps them.
                if (position == 0) {
                    v_gz.setBackgroundColor(0xFF000000);
                    v_zx.setBackgroundColor(0xD1F8F8F8);
                } else {
                    v_gz.setBackgroundColor(0xD1F8F8F8);
                    v_zx.setBackgroundColor(0xFF000000);

                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.title_btn_leftimg:
                finish();
                break;
            // Tab header taps select page 0 or 1, and the page listener then updates the
            // underlines.
            case R.id.rl_gz:
                mViewpager.setCurrentItem(0);
                break;
            case R.id.rl_zx:
                mViewpager.setCurrentItem(1);
                break;
        }
    }

    public int getCurrentUserID() {
        return currentUserID;
    }

    @Override
    public void getFocusByUid(GetFocusNumBean getFocusNumBean) {
        if (getFocusNumBean.getData()!=null){
            // The counts are joined to "" so setText receives a string, since an int would be read
            // as a resource id; tv_people gets the focus count and tv_topic the fans count, and
            // null data leaves both texts unchanged.
            tv_people.setText(""+getFocusNumBean.getData().getFocusId());
            tv_topic.setText(""+getFocusNumBean.getData().getFansId());
        }
    }

    @Override
    public void showFailedError(String errorInfo) {

    }
}
