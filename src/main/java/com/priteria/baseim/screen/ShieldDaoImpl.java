package com.priteria.baseim.screen;

import android.content.Context;

/** The blocked users, DBManager's blacklist (table "shield"). */
public class ShieldDaoImpl extends ScreenDaoImpl {
    public ShieldDaoImpl(Context context) {
        super(context, "shield");
    }
}
