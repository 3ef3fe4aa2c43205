package com.pelmelin.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;

import java.util.List;

/**
 * Pages over a held list of fragments, each page at its index in the list (a ViewPagerFragmentAdapter).
 */
public class ViewPagerPositionFragmentAdapter<T extends Fragment> extends ViewPagerFragmentAdapter<T> {

    public ViewPagerPositionFragmentAdapter(FragmentManager fm, List<T> fragmentList) {
        super(fm, fragmentList);
    }
}
