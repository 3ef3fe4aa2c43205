package com.priteria.baseim.screen;

import android.content.Context;

/** The users whose messages are destroyed after reading (table "destory"). */
public class DestoryDaoImpl extends ScreenDaoImpl {
    public DestoryDaoImpl(Context context) {
        super(context, "destory");
    }
}
