package com.priteria.meneotime.utils;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;

import com.priteria.meneotime.R;

/**
 * A dialog whose clicks are handed to an OnCenterItemClickListener with the clicked view.
 * The live room's anchor menu: 个人中心 (dialog_live_center) and 关注 (dialog_live_focus).
 */
public class MyDialog extends Dialog implements View.OnClickListener {

    public interface OnCenterItemClickListener {
        void OnCenterItemClick(MyDialog dialog, View view);
    }

    private OnCenterItemClickListener listener;

    public MyDialog(Context context, OnCenterItemClickListener listener) {
        super(context, R.style.MyDialog);
        this.listener = listener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_live);
        findViewById(R.id.dialog_live_center).setOnClickListener(this);
        findViewById(R.id.dialog_live_focus).setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        // The room's callback only tells the items apart by id, so the dialog closes itself first.
        dismiss();
        listener.OnCenterItemClick(this, view);
    }
}
