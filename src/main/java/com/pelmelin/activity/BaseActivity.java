/*
 * Base screen for activities: onCreate reads the layout id and an optional status bar colour from
 * annotations on the runtime class, binds views, then hands off to the onInitView and onInitData
 * hooks. It also holds the title bar's back and more buttons, one reusable progress dialog, one
 * reusable message dialog, the screen size read at creation, and unit helpers.
 */
package com.pelmelin.activity;

import android.content.DialogInterface;
import android.content.res.Resources;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.githang.statusbar.StatusBarCompat;
import com.priteria.meneotime.R;
import com.pelmelin.annotation.BindLayout;
import com.pelmelin.annotation.StatusBarColor;
import com.pelmelin.dialog.ProgressDialog;

public class BaseActivity extends AppCompatActivity {

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Metrics are read once here, so getWindowWidth and getWindowHeight return the size seen
        // at creation.
        displayMetrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);

        BindLayout bindLayout = getClass().getAnnotation(BindLayout.class);

        // An activity class without @BindLayout fails at startup with this exception, since there
        // is no layout to inflate.
        if (bindLayout == null) {
            throw new RuntimeException("不能使用空的布局ID。");
        }
        int layoutId = bindLayout.layoutId();

        setContentView(layoutId);

        //设置statusbar颜色
        StatusBarColor statusBarColor = getClass().getAnnotation(StatusBarColor.class);
        if (statusBarColor == null) {
            // The default is an opaque light grey with the light-status-bar flag set, so the
            // status bar icons are drawn dark.
            StatusBarCompat.setStatusBarColor(this, 0xfff8f8f8, true);
        } else {
            StatusBarCompat.setStatusBarColor(this, statusBarColor.color(), statusBarColor.lightStatusBar());
        }

        // Order matters: views are bound only after setContentView and before onInitView, and the
        // progress dialog exists before any hook that shows it.
        ButterKnife.bind(this);
        initProgressDialog();
        onInitView();
        onInitData();
    }

    private DisplayMetrics displayMetrics;

    public int getWindowWidth() {
        return displayMetrics.widthPixels;
    }

    public int getWindowHeight() {
        return displayMetrics.heightPixels;
    }

    private void initProgressDialog() {
        progressDialog = new ProgressDialog(this);
    }

    /**
     * Sets the text even when the dialog is already up, so a visible dialog just changes its
     * message instead of being shown again.
     */
    public void showProgressDialog(String text) {
        progressDialog.setMessage(text);
        //dialog框是否弹出
        if (progressDialog.isShowing() == false) {//如果未弹出
            //那么弹出进度框，显示当前传过来的字符
            progressDialog.show();
        }
    }

    public void showProgressDialog() {
        if (progressDialog.isShowing() == false) {
            progressDialog.show();
        }
    }

    public void setProgressMessage(String message) {
        progressDialog.setMessage(message);
    }

    public void closeProgressDialog() {
        if (progressDialog.isShowing() == true) {
            progressDialog.close();
        }
    }

    /**
     * 改变标题栏文本
     *
     * @param charSequence
     */
    protected final void setTitleBarText(CharSequence charSequence) {
        // Skips the call when the title view is not bound, for instance before ButterKnife.bind in
        // onCreate has run.
        if (this.tvTitlebarText != null) {
            this.tvTitlebarText.setText(charSequence);
        }
    }

    @BindView(R.id.y_titlebar_back)
    View vBackButton;

    @BindView(R.id.y_titlebar_title)
    TextView tvTitlebarText;

    @BindView(R.id.y_titlebar_more)
    TextView tvTitlebarMore;

    @OnClick(R.id.y_titlebar_back)
    void onBackButtonClick() {
        finish();
    }

    @OnClick(R.id.y_titlebar_more)
    void onMoreButtonClick() {
        onMore();
    }

    /**
     * No-op hook; subclasses override it to handle taps on the title bar's more button.
     */
    protected void onMore() {

    }

    protected void setMoreText(String moreText, int color) {
        tvTitlebarMore.setVisibility(View.VISIBLE);
        tvTitlebarMore.setText(moreText);
        tvTitlebarMore.setTextColor(color);
    }

    protected void onInitView() {

    }

    protected void onInitData() {
    }

    private ProgressDialog progressDialog;

    protected void showToast(String text){
        Toast toast = Toast.makeText(this,text,Toast.LENGTH_SHORT);
        toast.show();
    }

    /**
     * Static cache shared by all activities; -1 means not yet read. It keeps the first value
     * looked up and is never reset.
     */
    static int statusBarHeight = -1;

    private AlertDialog alertDialog;

    private DialogInterface.OnClickListener defaultDialogClickListener = new DialogInterface.OnClickListener() {
        @Override
        public void onClick(DialogInterface dialog, int which) {

        }
    };

    protected void showMessageDialog(String content, String buttonName) {

        // One dialog per activity is created lazily and reused; a call while it is showing only
        // replaces its message and button.
        if (alertDialog == null) {
            alertDialog = new AlertDialog.Builder(this).create();
        }

        alertDialog.setMessage(content);
        // The listener does nothing; the dialog's own button handling dismisses it.
        alertDialog.setButton(DialogInterface.BUTTON_NEGATIVE, buttonName, defaultDialogClickListener);
        if (!alertDialog.isShowing()) {
            alertDialog.show();
        }
    }

    public int getStatusBarHeight() {

        if (statusBarHeight != -1) {
            return statusBarHeight;
        }

        Resources resources = getResources();
        // Looks up the platform's status bar height dimension by name; the size comes back in
        // pixels for the current density.
        int resourceId = resources.getIdentifier("status_bar_height", "dimen", "android");
        statusBarHeight = resources.getDimensionPixelSize(resourceId);

        return statusBarHeight;
    }

    protected void showMessageDialog(String content) {
        showMessageDialog(content, "我知道了");
    }

    public int dip2px(float dpValue) {
        final float scale = getResources().getDisplayMetrics().density;
        // Adding 0.5 before the int cast rounds positive values to nearest: 3dp at density 1.5
        // gives 4.5 + 0.5 = 5.0, so 5 px.
        return (int) (dpValue * scale + 0.5f);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        // Runtime.gc only asks for a collection; the runtime may ignore it.
        Runtime.getRuntime().gc();
    }

}
