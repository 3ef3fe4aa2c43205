package com.priteria.meneotime.view;

import android.content.Context;
import android.util.AttributeSet;

import com.priteria.im.view.Sidebar;

/**
 * The letter bar of the brand lists; it scrolls its list like the contacts' Sidebar.
 */
public class BrandSidebar extends Sidebar {

    public BrandSidebar(Context context) {
        super(context);
    }

    public BrandSidebar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
