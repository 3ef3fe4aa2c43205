package com.pelmelin.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;

import java.util.List;

/**
 * Pages over a list of fragments. The list is held, not copied: after it changes,
 * notifyDataSetChanged shows the new set (fragments no longer in the list are dropped).
 */
public class ViewPagerFragmentAdapter<T extends Fragment> extends FragmentStatePagerAdapter {

    private final List<T> fragmentList;

    public ViewPagerFragmentAdapter(FragmentManager fm, List<T> fragmentList) {
        super(fm);
        this.fragmentList = fragmentList;
    }

    @Override
    public Fragment getItem(int position) {
        return fragmentList.get(position);
    }

    @Override
    public int getCount() {
        return fragmentList.size();
    }

    @Override
    public int getItemPosition(Object object) {
        int index = fragmentList.indexOf(object);
        return index < 0 ? POSITION_NONE : index;
    }
}
