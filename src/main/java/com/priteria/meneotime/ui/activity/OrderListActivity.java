/*
 * Shows the user's orders as five swipeable pages, one per order state, with a tab row kept in
 * step with the pager. initData builds the five fragments in a fixed order that matches the titles
 * array and hands them to a pager adapter. It then opens the page and tab given by the intent's
 * "index" extra. Swipes move the tab selection through a page-change listener, and the title-bar
 * back button finishes the activity.
 */
package com.priteria.meneotime.ui.activity;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.OnClick;

import com.priteria.meneotime.R;
import com.priteria.meneotime.ui.base.BaseActivity;
import com.priteria.meneotime.ui.fragment.OrderSubFragment;
import com.priteria.meneotime.ui.fragment.OrderWaitCommentFragment;
import com.priteria.meneotime.ui.fragment.OrderWaitPayFragment;
import com.priteria.meneotime.ui.fragment.OrderWaitReceiveFragment;
import com.priteria.meneotime.ui.fragment.OrderWaitSendFragment;
import com.priteria.meneotime.view.EnhanceTabLayout;
import com.priteria.meneotime.view.FontTextView;

import java.util.ArrayList;

public class OrderListActivity extends BaseActivity {


  @BindView(R.id.y_titlebar_title)
  FontTextView title;

  @BindView(R.id.tablayout)
  EnhanceTabLayout enhance_tab_layout;
  @BindView(R.id.vp_order)
  ViewPager mViewpager;

  /**
   * Starting page, read from the intent. It defaults to 0, the first page, and must lie between 0
   * and 4 so that the tab lookup in initData finds a tab.
   */
  private int index;
  /**
   * Tab labels; the label at position i must match the fragment added i-th in initData.
   */
  private String[] titles = { "全部", "待付款", "待发货", "待收货", "待评价" };
  private ArrayList<Fragment> fragments = new ArrayList<>();


  @Override protected int getLayout() {
    return R.layout.activity_order_list;
  }

  @Override public void initView() {
    title.setText("我的订单");
  }

  @Override public void initData() {
    index = getIntent().getIntExtra("index", 0);
    fragments.add(new OrderSubFragment());
    fragments.add(new OrderWaitPayFragment());

    fragments.add(new OrderWaitSendFragment());
    fragments.add(new OrderWaitReceiveFragment());
    fragments.add(new OrderWaitCommentFragment());

    // With five pages, a limit of five keeps every other page alive, so no fragment is torn down
    // while swiping.
    mViewpager.setOffscreenPageLimit(5);
    // The adapter serves the prebuilt list directly, so getItem returns the same fragment instance
    // each time and the count follows the list size.
    mViewpager.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager()) {
      @Override public Fragment getItem(int position) {
        return fragments.get(position);
      }

      @Override public int getCount() {
        return fragments.size();
      }

      // Falls through to the base class, which returns null; the visible labels come from the
      // addTab loop instead.
      @Nullable @Override public CharSequence getPageTitle(int position) {
        return super.getPageTitle(position);
      }

      @Override public void destroyItem(ViewGroup container, int position, Object object) {
        super.destroyItem(container, position, object);
      }
    });
    // Selects the page before any tabs exist; the matching tab is selected separately once the
    // tabs have been added.
    mViewpager.setCurrentItem(index);
    for (int i = 0; i < titles.length; i++) {
      enhance_tab_layout.addTab(titles[i]);
    }
    // For example, an index of 2 opens the third fragment and selects the third label.
    enhance_tab_layout.getTabLayout().getTabAt(index).select();
    // Keeps the tab indicator in step when the user swipes between pages.
    mViewpager.addOnPageChangeListener(
        new TabLayout.TabLayoutOnPageChangeListener(enhance_tab_layout.getTabLayout()));
    enhance_tab_layout.setupWithViewPager(mViewpager);
  }


  @Override protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
  }

  /**
   * Only the back button is routed here; any other id is ignored.
   */
  @OnClick({ R.id.y_titlebar_back }) public void onViewClicked(View view) {
    switch (view.getId()) {
      case R.id.y_titlebar_back:
        finish();
        break;
      default:
        break;
    }
  }
}
