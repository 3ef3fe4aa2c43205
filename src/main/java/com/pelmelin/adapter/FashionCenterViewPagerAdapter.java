package com.pelmelin.adapter;

import android.support.v4.app.FragmentManager;

import com.pelmelin.fragment.FashionCenterFashionFragment;

import java.util.List;

/**
 * The fashion center's pager over its FashionCenterFashionFragment pages (a ViewPagerFragmentAdapter).
 */
public class FashionCenterViewPagerAdapter extends ViewPagerFragmentAdapter<FashionCenterFashionFragment> {

    public FashionCenterViewPagerAdapter(FragmentManager fm, List<FashionCenterFashionFragment> fragmentList) {
        super(fm, fragmentList);
    }
}
