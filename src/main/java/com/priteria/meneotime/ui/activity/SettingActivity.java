/*
 * Shows the setting layout, writes a fixed label into its title bar, and closes when the title
 * bar's back view is tapped. initData loads nothing.
 */
package com.priteria.meneotime.ui.activity;

import android.os.Bundle;
import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import com.priteria.meneotime.R;
import com.priteria.meneotime.ui.base.BaseActivity;
import com.priteria.meneotime.view.FontTextView;

/**
 * 功能：发票详情
 */
public class SettingActivity extends BaseActivity {

    @BindView(R.id.y_titlebar_title)
    FontTextView title;

    @Override
    protected int getLayout() {
        return R.layout.activity_setting;
    }

    @Override
    public void initView() {
        title.setText("发票详情");
    }

    @Override
    public void initData() {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @OnClick(R.id.y_titlebar_back)
    public void onViewClicked(View view) {
        // The @OnClick covers only the back view, so this switch has a single case and finishing
        // the activity is its only action.
        switch (view.getId()) {
            case R.id.y_titlebar_back:
                SettingActivity.this.finish();
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }
}
