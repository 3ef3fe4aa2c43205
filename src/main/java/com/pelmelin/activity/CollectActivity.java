/*
 * Shows the user's favourites as a four-page pager with one tab button per page. Taps go through
 * selectTabButton, which moves the pager and marks the tapped button selected; swipes go through
 * onPageSelected, which marks the matching button. Both first clear all four buttons, so at most
 * one stays selected. The page index each tab maps to must match the order of fragmentList.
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
import com.pelmelin.fragment.CollectDesignerFragment;
import com.pelmelin.fragment.CollectGoodsFragmenbt;
import com.pelmelin.fragment.CollectSaleFragmenbt;
import com.pelmelin.fragment.CollectShopFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * Page indices: 0 goods, 1 shop, 2 designer, 3 sale (favourited presale goods).
 */
@BindLayout(layoutId = R.layout.y_activity_collect)
public class CollectActivity extends BaseActivity implements ViewPager.OnPageChangeListener {

    @BindView(R.id.y_collect_sale)
    View btnSaleButton;

    @BindView(R.id.y_collect_goods)
    View btnGoodsButton;

    @BindView(R.id.y_collect_shop)
    View btnShopntment;

    @BindView(R.id.y_collect_designer)
    View btnDesigner;

    @BindView(R.id.y_collect_listview)
    ViewPager viewPager;

    List<Fragment> fragmentList;

    @Override
    protected void onInitView() {
        // Sets the same light grey and light-status-bar flag that BaseActivity applies when a
        // screen has no StatusBarColor annotation.
        StatusBarCompat.setStatusBarColor(this,0xfff8f8f8,true);

        setTitleBarText("收藏");

        // Marks the goods tab selected before the adapter exists; page 0 is also the page a new
        // pager starts on.
        selectTabButton(btnGoodsButton);

        fragmentList = new ArrayList<>();
        fragmentList.add(new CollectGoodsFragmenbt());
        fragmentList.add(new CollectShopFragment());
        fragmentList.add(new CollectDesignerFragment());
        // This add order must match the indices used in selectTabButton and onPageSelected.
        fragmentList.add(new CollectSaleFragmenbt());

        ViewPagerFragmentAdapter adapter = new ViewPagerFragmentAdapter(getSupportFragmentManager(),fragmentList);
        viewPager.setAdapter(adapter);
        viewPager.addOnPageChangeListener(this);
        // A limit of 3 keeps all four pages alive while switching.
        viewPager.setOffscreenPageLimit(3);

    }

    @Override
    protected void onInitData() {

    }

    /**
     * Clearing every tab first leaves a single selected tab, since the tap and swipe paths then
     * set just one.
     */
    void clearTabSelect(){
        btnSaleButton.setSelected(false);
        btnGoodsButton.setSelected(false);
        btnShopntment.setSelected(false);
        btnDesigner.setSelected(false);
    }

    @OnClick({R.id.y_collect_sale, R.id.y_collect_goods, R.id.y_collect_shop, R.id.y_collect_designer})
    void selectTabButton(View btnTab){
        clearTabSelect();
        switch (btnTab.getId()){
            case R.id.y_collect_goods:
                viewPager.setCurrentItem(0,true);
                break;
            case R.id.y_collect_shop:
                viewPager.setCurrentItem(1,true);
                break;
            case R.id.y_collect_designer:
                viewPager.setCurrentItem(2,true);
                break;
            // Any other id changes no page, but the view passed in is still marked selected below.
            case R.id.y_collect_sale:
                viewPager.setCurrentItem(3,true);
                break;
        }
        btnTab.setSelected(true);
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {
        clearTabSelect();
        // Positions past 3 leave all four tabs cleared.
        switch (position){
            case 0:
                btnGoodsButton.setSelected(true);
                break;
            case 1:
                btnShopntment.setSelected(true);
                break;
            case 2:
                btnDesigner.setSelected(true);
                break;
            case 3:
                btnSaleButton.setSelected(true);
                break;
        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }
}
