package com.priteria.meneotime.ui.activity;

import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import butterknife.BindView;

import com.pelmelin.adapter.ViewPagerFragmentAdapter;
import com.priteria.meneotime.R;
import com.priteria.meneotime.event.AllSearchEvent;
import com.priteria.meneotime.ui.base.BaseActivity;
import com.priteria.meneotime.ui.fragment.AllSearchGoodsFragment;
import com.priteria.meneotime.ui.fragment.AllSearchShopFragment;
import com.priteria.meneotime.view.EditTextWithDel;
import com.priteria.meneotime.view.EnhanceTabLayout;
import com.priteria.meneotime.view.StatusBarCompat;

import java.util.Arrays;

import org.greenrobot.eventbus.EventBus;

/**
 * Search results in two tabs, goods and shops. The words come in the "searchTitle" extra and from
 * the search field; each search reaches the tabs as an event.
 */
public class AllSearchActivity extends BaseActivity implements TextView.OnEditorActionListener {

    @BindView(R.id.tablayout_presale_search)
    EnhanceTabLayout enhance_tab_layout;
    @BindView(R.id.vp_presale_search)
    ViewPager mViewpager;
    @BindView(R.id.edit_presale_search)
    EditTextWithDel mEditSearch;
    @BindView(R.id.tv_presale_search_cencle)
    TextView mTvSearchCencle;

    private String[] titles = {"商品", "店铺"};

    @Override
    protected int getLayout() {
        return R.layout.activity_presale_search;
    }

    @Override
    public void initView() {
        StatusBarCompat.translucentStatusBar(this);
    }

    /** The result pages, in the order of the tab titles. */
    protected Fragment[] pages() {
        return new Fragment[]{new AllSearchGoodsFragment(), new AllSearchShopFragment()};
    }

    /** The event the pages search on. */
    protected Object searchEvent(String words) {
        return new AllSearchEvent(words, mViewpager.getCurrentItem());
    }

    @Override
    public void initData() {
        mViewpager.setAdapter(new ViewPagerFragmentAdapter<>(getSupportFragmentManager(), Arrays.asList(pages())));
        for (String title : titles) {
            enhance_tab_layout.addTab(title);
        }
        mViewpager.addOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener(enhance_tab_layout.getTabLayout()));
        enhance_tab_layout.setupWithViewPager(mViewpager);
        mViewpager.setOffscreenPageLimit(titles.length);
        mEditSearch.setText(getIntent().getStringExtra("searchTitle"));
        mEditSearch.setOnEditorActionListener(this);
        mTvSearchCencle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // The pages subscribe when their views are made, at the pager's first layout; the first
        // search goes out after it.
        mViewpager.post(new Runnable() {
            @Override
            public void run() {
                search();
            }
        });
    }

    private void search() {
        EventBus.getDefault().post(searchEvent(mEditSearch.getText().toString().trim()));
    }

    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        if (actionId == EditorInfo.IME_ACTION_SEARCH) {
            search();
            return true;
        }
        return false;
    }
}
