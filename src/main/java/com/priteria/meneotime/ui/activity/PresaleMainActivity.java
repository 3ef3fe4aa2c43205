/*
 * Hosts three presale fragments in a NoSlideViewPager, driven by a bottom bar of three tabs.
 * initData fills the fragment list, builds the adapter over it and selects page 0. setFragment is
 * the one place that maps a position to both the tab highlighting and the pager page, and every
 * bottom-bar tap goes through it. The title bar's back, search and bag icons report to onClick,
 * which closes the activity or starts the search, shopping bag or login screen.
 */
package com.priteria.meneotime.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.priteria.baseim.model.UserInfo;
import com.priteria.meneotime.R;
import com.priteria.meneotime.WebPageModule;
import com.priteria.meneotime.ui.base.BaseActivity;
import com.priteria.meneotime.ui.fragment.PresaleBrandFragment;
import com.priteria.meneotime.ui.fragment.PresaleClassifationFragment;
import com.priteria.meneotime.ui.fragment.PresaleGoodsFragment;
import com.priteria.meneotime.utils.StringUtils;
import com.priteria.meneotime.view.NoSlideViewPager;
import com.priteria.meneotime.view.StatusBarCompat;
import com.priteria.meneotime.view.StatusBarUtils;
import com.pelmelin.model.UserLogin;

import java.util.ArrayList;

public class PresaleMainActivity extends BaseActivity implements View.OnClickListener {
    @BindView(R.id.presale_main_bottom_shineButton)
    LinearLayout presaleMainBottomShineButton;
    @BindView(R.id.presale_main_viewPager)
    NoSlideViewPager viewPager;
    @BindView(R.id.presale_bottom_rl_goods)
    RelativeLayout rl_goods;
    @BindView(R.id.presale_bottom_rl_clasfication)
    RelativeLayout rl_clasfication;
    @BindView(R.id.presale_bottom_rl_brand)
    RelativeLayout rl_brand;
    @BindView(R.id.presale_bottom_btn_goods)
    Button btn_goods;
    @BindView(R.id.presale_bottom_btn_classification)
    Button btn_classification;
    @BindView(R.id.presale_bottom_btn_brand)
    Button btn_brand;
    @BindView(R.id.presale_bottom_tv_goods)
    TextView tv_goods;
    @BindView(R.id.presale_bottom_tv_classification)
    TextView tv_classification;
    @BindView(R.id.presale_bottom_tv_brand)
    TextView tv_brand;

    /**
     * A fragment's position in this list is the page index that setFragment and onViewClicked use:
     * 0 goods, 1 classification, 2 brand, in the order initData adds them.
     */
    private ArrayList<Fragment> fragments = new ArrayList<>();

    @Override
    protected int getLayout() {
        return R.layout.activity_presale_main;
    }

    @Override
    public void initView() {
        StatusBarCompat.translucentStatusBar(this);//电池栏字体图标颜色
        StatusBarUtils.StatusBarLightMode(this, StatusBarUtils.StatusBarLightMode(this));

        initHeaderWidget();
        setTitleVisible(0);
        setLeftIMGbitmap(R.mipmap.icon_topback);
        setRightIMGbitmap1(R.mipmap.icon_search);
        setRightIMGbitmap2(R.mipmap.icon_shoppingbag);
        setLeftIMGListener(this);
        setRightIMGListener1(this);
        setRightIMGListener2(this);
        setMiddleTitle("品牌预售");
    }
    UserInfo userInfo;
    @Override
    public void initData() {
        userInfo = WebPageModule.getUserInfo();
        fragments.add(new PresaleGoodsFragment());
        fragments.add(new PresaleClassifationFragment());
        fragments.add(new PresaleBrandFragment());
        // The adapter reads the fragment list directly, so the page count is whatever the list
        // holds when the pager asks. After the adds above that is three.
        viewPager.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                return fragments.get(position);
            }

            @Override
            public int getCount() {
                return fragments.size();
            }
        });
        // Selecting page 0 here also paints the goods tab as chosen, because the tab icons and
        // labels are only updated inside setFragment.
        setFragment(0);
        // With three pages, a limit of two keeps both other fragments alive from any page, so
        // switching tabs does not recreate them.
        viewPager.setOffscreenPageLimit(2);

    }

    /**
     * @param position 将要呈现的fragment位置
     */
    public void setFragment(int position) {
        // Each case gives the chosen tab its _chosed icon and a black label, resets the other two
        // tabs to the plain icon and a gray label, then moves the pager. For example,
        // setFragment(2) shows the brand icon as chosen with a black label, grays goods and
        // classification, and shows page 2. Any other position changes nothing.
        switch (position) {
            case 0:
                btn_goods.setBackgroundResource(R.mipmap.icon_goods_chosed);
                btn_classification.setBackgroundResource(R.mipmap.icon_sort);
                btn_brand.setBackgroundResource(R.mipmap.icon_presalebrand);
                tv_goods.setTextColor(ContextCompat.getColor(this, R.color.black));
                tv_classification.setTextColor(ContextCompat.getColor(this, R.color.text_gray));
                tv_brand.setTextColor(ContextCompat.getColor(this, R.color.text_gray));
                viewPager.setCurrentItem(0);
                break;
            case 1:
                btn_goods.setBackgroundResource(R.mipmap.icon_goods);
                btn_classification.setBackgroundResource(R.mipmap.icon_sort_chosed);
                btn_brand.setBackgroundResource(R.mipmap.icon_presalebrand);
                tv_goods.setTextColor(ContextCompat.getColor(this, R.color.text_gray));
                tv_classification.setTextColor(ContextCompat.getColor(this, R.color.black));
                tv_brand.setTextColor(ContextCompat.getColor(this, R.color.text_gray));
                viewPager.setCurrentItem(1);
                break;
            case 2:
                btn_goods.setBackgroundResource(R.mipmap.icon_goods);
                btn_classification.setBackgroundResource(R.mipmap.icon_sort);
                btn_brand.setBackgroundResource(R.mipmap.icon_presalebrand_chosed);
                tv_goods.setTextColor(ContextCompat.getColor(this, R.color.text_gray));
                tv_classification.setTextColor(ContextCompat.getColor(this, R.color.text_gray));
                tv_brand.setTextColor(ContextCompat.getColor(this, R.color.black));
                viewPager.setCurrentItem(2);
                break;
            default:
                break;

        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills the @BindView fields from this activity's views after the base class's onCreate
        // has run.
        ButterKnife.bind(this);
    }

    @OnClick({R.id.presale_bottom_rl_goods, R.id.presale_bottom_btn_goods, R.id.presale_bottom_tv_goods, R.id.presale_bottom_rl_clasfication, R.id.presale_bottom_btn_classification, R.id.presale_bottom_tv_classification, R.id.presale_bottom_rl_brand, R.id.presale_bottom_btn_brand, R.id.presale_bottom_tv_brand})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.presale_bottom_rl_goods:
            case R.id.presale_bottom_btn_goods:
            case R.id.presale_bottom_tv_goods:
                setFragment(0);
                break;
            case R.id.presale_bottom_rl_clasfication:
            case R.id.presale_bottom_btn_classification:
            case R.id.presale_bottom_tv_classification:
                setFragment(1);
                break;
            case R.id.presale_bottom_rl_brand:
            case R.id.presale_bottom_btn_brand:
            case R.id.presale_bottom_tv_brand:
                setFragment(2);
                break;
            default:
                break;

        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.title_btn_leftimg:
                finish();
                break ;
            case R.id.title_btn_right1:
                // Opens the shared search screen and uses the moudleType extra to tell it to
                // search presale items.
                startActivity(new Intent(this, TabSearchCommonActivity.class).putExtra("moudleType",TabSearchCommonActivity.MOUDLE_TYPE_PRESALE));
                break;
            case R.id.title_btn_right2:
                // The bag needs a signed-in user. Without one, the login flow starts and the bag
                // is not opened.
                if (StringUtils.isUserLogin()){
                    startActivity(new Intent(this,ShopBagActivity.class));
                }else{
                    UserLogin.startUserLogin(this);
                }
                break;
            default:
                break;
        }

    }
}
