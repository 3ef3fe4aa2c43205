/*
 * Shows three after-sale tabs as a pager of three fragments, with a row of three buttons and an
 * underline under the active one. Taps and swipes both end in onButtonClick: a tap calls it
 * directly, and onPageSelected maps the new page back to its button and calls it, so the underline
 * follows the page either way. Views must be bound by the base class before onInitView runs.
 */
package com.pelmelin.activity;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import com.priteria.meneotime.R;
import com.pelmelin.adapter.ViewPagerFragmentAdapter;
import com.pelmelin.annotation.BindLayout;
import com.pelmelin.fragment.ApplySaleFragment;
import com.pelmelin.fragment.SaleProcessFragment;
import com.pelmelin.fragment.SaleRecordFragment;

import java.util.ArrayList;
import java.util.List;

@BindLayout(layoutId = R.layout.y_activity_backsale)
public class BacksaleActivity extends BaseActivity implements ViewPager.OnPageChangeListener {

    @BindView(R.id.y_backsale_after)
    View applySaleButton;

    @BindView(R.id.y_backsale_process)
    View processButton;

    @BindView(R.id.y_backsale_record)
    View recordButton;

    @BindView(R.id.y_backsale_after_line)
    View lineApplySale;

    @BindView(R.id.y_backsale_process_line)
    View lineProcess;

    @BindView(R.id.y_backsale_record_line)
    View lineRecord;

    @BindView(R.id.y_backsale_viewpager)
    ViewPager viewPager;

    ViewPagerFragmentAdapter viewPagerFragmentAdapter;

    /**
     * The add order fixes the page index each button jumps to and the index onActivityResult uses:
     * 0 apply, 1 process, 2 record.
     */
    List<Fragment> fragmentList;

    @Override
    protected void onInitView() {
        setTitleBarText("退换/售后");
        clearButtonStatus();
        fragmentList = new ArrayList<Fragment>();
        fragmentList.add(new ApplySaleFragment());
        fragmentList.add(new SaleProcessFragment());
        fragmentList.add(new SaleRecordFragment());

        viewPagerFragmentAdapter = new ViewPagerFragmentAdapter(getSupportFragmentManager(), fragmentList);
        viewPager.setAdapter(viewPagerFragmentAdapter);
        viewPager.addOnPageChangeListener(this);

        // The pager opens on page 0 and ViewPager does not report that first page through
        // onPageSelected, so the first underline is set by hand.
        lineApplySale.setVisibility(View.VISIBLE);
    }

    @OnClick({R.id.y_backsale_after, R.id.y_backsale_process, R.id.y_backsale_record})
    void onButtonClick(View v) {
        // Hides all three underlines so that only the one chosen below stays visible.
        clearButtonStatus();
        switch (v.getId()) {
            case R.id.y_backsale_after: {
                lineApplySale.setVisibility(View.VISIBLE);
                // Skips the scroll when the pager already shows page 0, as it does when
                // onPageSelected is the caller after a swipe.
                if(viewPager.getCurrentItem() != 0) {
                    viewPager.setCurrentItem(0, true);
                }
                break;
            }
            case R.id.y_backsale_process: {
                lineProcess.setVisibility(View.VISIBLE);
                if(viewPager.getCurrentItem() != 1) {
                    viewPager.setCurrentItem(1, true);
                }
                break;
            }
            case R.id.y_backsale_record: {
                lineRecord.setVisibility(View.VISIBLE);
                if(viewPager.getCurrentItem() != 2) {
                    viewPager.setCurrentItem(2, true);
                }
                break;
            }
        }
    }

    void clearButtonStatus() {
        lineApplySale.setVisibility(View.INVISIBLE);
        lineProcess.setVisibility(View.INVISIBLE);
        lineRecord.setVisibility(View.INVISIBLE);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the fragment on the current page gets the result; if the user is on page 2 when it
        // arrives, SaleRecordFragment receives it, whichever fragment started the request.
        fragmentList.get(viewPager.getCurrentItem()).onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageSelected(int position) {

        // Positions outside 0..2 match no case, so the underlines stay as they were.
        switch (position) {
            case 0:
                onButtonClick(applySaleButton);
                break;
            case 1:
                onButtonClick(processButton);
                break;
            case 2:
                onButtonClick(recordButton);
                break;
        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }
}
