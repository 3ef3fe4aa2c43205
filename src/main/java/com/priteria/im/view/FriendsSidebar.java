package com.priteria.im.view;

import android.content.Context;
import android.util.AttributeSet;

/**
 * The letter bar of the friends list; it scrolls its list like Sidebar.
 */
public class FriendsSidebar extends Sidebar {

    public FriendsSidebar(Context context) {
        super(context);
    }

    public FriendsSidebar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
