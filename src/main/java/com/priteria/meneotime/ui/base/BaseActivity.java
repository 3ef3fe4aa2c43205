/*
 * Base class for the app's screens. onCreate registers the activity with AppActivityManager, sets
 * the layout from getLayout, binds ButterKnife fields and then runs initView and initData.
 * onDestroy unbinds and unregisters. A second group of helpers drives a shared title bar:
 * initHeaderWidget stores its views in fields, and every title setter and setTitleVisible works
 * through those fields, which stay null until it runs.
 */
package com.priteria.meneotime.ui.base;

import android.os.Bundle;
import android.support.annotation.LayoutRes;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.priteria.meneotime.R;

/**
 * Subclasses supply the layout, initView and initData. onCreate calls them in that order after
 * binding the views, like BaseFragment does for fragments.
 */
public abstract class BaseActivity extends AppCompatActivity {

    //标题栏
    private Button btn_leftImg;
    /**
     * btn_leftTv and iv_center have no setters here; setTitleVisible only shows or hides them.
     */
    private Button btn_leftTv;
    private TextView tv_center;
    private ImageView iv_center;
    /**
     * Typed as View, so any kind of view with these ids works with the background and listener
     * setters.
     */
    private View btn_img_right1;
    private View btn_img_right2;

    /**
     * Kept so onDestroy can release the ButterKnife bindings made in onCreate.
     */
    private Unbinder unbinder;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AppActivityManager.getInstance().addActivity(this);
        // The content view must be set before ButterKnife.bind, which looks the annotated views up
        // in it. initView runs after bind, so subclasses can use bound fields there.
        setContentView(getLayout());
        unbinder = ButterKnife.bind(this);
        initView();
        initData();
    }

    /**
     * 布局
     */
    @LayoutRes
    protected abstract int getLayout();

    /**
     * 初始化组件信息
     */
    public abstract void initView();

    /**
     * 初始化数据
     */
    public abstract void initData();

    /**
     * Looks up the title bar (layout base_title_bar, included by the screen's layout). Call it
     * before any title setter below.
     */
    public void initHeaderWidget() {
        // findViewById gives null for an id missing from the layout, and the matching setter then
        // fails on use. A view of another type under these ids fails the cast here.
        btn_leftImg = (Button) findViewById(R.id.title_btn_leftimg);
        btn_leftTv = (Button) findViewById(R.id.title_btn_lefttv);
        tv_center = (TextView) findViewById(R.id.title_tv_center);
        iv_center = (ImageView) findViewById(R.id.title_iv_center);
        btn_img_right1 = findViewById(R.id.title_btn_right1);
        btn_img_right2 = findViewById(R.id.title_btn_right2);
    }

    public void setLeftIMGbitmap(int id) {
        btn_leftImg.setBackgroundResource(id);
    }

    public void setLeftIMGListener(View.OnClickListener listener) {
        btn_leftImg.setOnClickListener(listener);
    }

    public void setMiddleTitle(String str) {
        tv_center.setText(str);
    }

    public void setRightIMGbitmap1(int id) {
        btn_img_right1.setBackgroundResource(id);
    }

    public void setRightIMGListener1(View.OnClickListener listener) {
        btn_img_right1.setOnClickListener(listener);
    }

    public void setRightIMGbitmap2(int id) {
        btn_img_right2.setBackgroundResource(id);
    }

    public void setRightIMGListener2(View.OnClickListener listener) {
        btn_img_right2.setOnClickListener(listener);
    }

    /**
     * 标题栏显示类型
     * @param state
     *        0、全显示
     *        1、显示中标题
     *        2、显示中间头像
     */
    public void setTitleVisible(int state) {
        // The left text button is hidden in every case. A state other than 0, 1 or 2 matches no
        // case and leaves the visibilities unchanged.
        switch (state) {
            case 0:
                btn_leftTv.setVisibility(View.GONE);
                btn_leftImg.setVisibility(View.VISIBLE);
                tv_center.setVisibility(View.VISIBLE);
                iv_center.setVisibility(View.GONE);
                btn_img_right1.setVisibility(View.VISIBLE);
                btn_img_right2.setVisibility(View.VISIBLE);
                break;
            case 1:
                btn_leftTv.setVisibility(View.GONE);
                btn_leftImg.setVisibility(View.GONE);
                tv_center.setVisibility(View.VISIBLE);
                iv_center.setVisibility(View.GONE);
                btn_img_right1.setVisibility(View.GONE);
                btn_img_right2.setVisibility(View.GONE);
                break;
            case 2:
                btn_leftTv.setVisibility(View.GONE);
                btn_leftImg.setVisibility(View.VISIBLE);
                tv_center.setVisibility(View.GONE);
                iv_center.setVisibility(View.VISIBLE);
                btn_img_right1.setVisibility(View.VISIBLE);
                btn_img_right2.setVisibility(View.VISIBLE);
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // unbinder is still null if onCreate stopped before reaching ButterKnife.bind.
        if (unbinder != null) {
            unbinder.unbind();
        }
        // Removing the activity keeps AppActivityManager from holding destroyed activities and
        // from finishing them again in exitApp.
        AppActivityManager.getInstance().removeActivity(this);
    }
}
