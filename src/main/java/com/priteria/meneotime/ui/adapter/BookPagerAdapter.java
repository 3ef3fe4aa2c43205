package com.priteria.meneotime.ui.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;

import com.pelmelin.adapter.ViewPagerFragmentAdapter;

import java.util.List;

/**
 * The book corner's pages: one BookLoopFragment per zone, in the order of the list it holds.
 */
public class BookPagerAdapter extends ViewPagerFragmentAdapter<Fragment> {

    public BookPagerAdapter(FragmentManager fm, List<Fragment> fragments) {
        super(fm, fragments);
    }
}
