package com.pelmelin.adapter;

import android.support.v4.app.FragmentManager;

import com.pelmelin.fragment.FashionCenterFashionFragment;

import java.util.List;

/**
 * The pages of a fashion profile's lists (posts, favourites, likes): the held list is switched in
 * place and notifyDataSetChanged shows the new set.
 */
public class FashionCenterViewPagerAdapter extends ViewPagerFragmentAdapter<FashionCenterFashionFragment> {

    public FashionCenterViewPagerAdapter(FragmentManager fm, List<FashionCenterFashionFragment> fragmentList) {
        super(fm, fragmentList);
    }
}
