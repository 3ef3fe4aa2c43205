package com.pelmelin.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;

import java.util.List;

/**
 * The image pages of one feed row: the row refills the held list for the post at its position and
 * calls notifyDataSetChanged, which drops the previous post's pages.
 */
public class ViewPagerPositionFragmentAdapter<T extends Fragment> extends ViewPagerFragmentAdapter<T> {

    public ViewPagerPositionFragmentAdapter(FragmentManager fm, List<T> fragmentList) {
        super(fm, fragmentList);
    }
}
