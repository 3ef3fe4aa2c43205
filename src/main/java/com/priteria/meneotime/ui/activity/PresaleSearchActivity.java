/*
 * Fills two hooks of the inherited search screen: the pages it shows and the event built for a
 * search.
 */
package com.priteria.meneotime.ui.activity;

import android.support.v4.app.Fragment;

import com.priteria.meneotime.event.PresaleSearchEvent;
import com.priteria.meneotime.ui.fragment.PresaleSearchGoodsFragment;
import com.priteria.meneotime.ui.fragment.PresaleSearchShopFragment;

/**
 * The presale search: the same two tabs over the presale goods and shops.
 */
public class PresaleSearchActivity extends AllSearchActivity {

    @Override
    protected Fragment[] pages() {
        return new Fragment[]{new PresaleSearchGoodsFragment(), new PresaleSearchShopFragment()};
    }

    /**
     * The event records the current tab, 0 for goods and 1 for shops, following the order in
     * pages().
     */
    @Override
    protected Object searchEvent(String words) {
        return new PresaleSearchEvent(words, mViewpager.getCurrentItem());
    }
}
