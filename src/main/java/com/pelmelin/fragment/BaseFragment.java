/*
 * Base class for fragments whose layout ID comes from a BindLayout annotation on the subclass.
 * onCreateView inflates that layout, binds the annotated views, creates a progress dialog, and
 * then calls the onInitView and onInitData hooks in that order. Subclasses override the hooks and
 * use the shared helpers for progress and alert dialogs, toasts, status-bar height and dp-to-pixel
 * conversion. The progress helpers need onCreateView to have run first, because that is where the
 * dialog is created.
 */
package com.pelmelin.fragment;

import android.content.DialogInterface;
import android.content.res.Resources;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.app.AlertDialog;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import butterknife.ButterKnife;

import com.pelmelin.annotation.BindLayout;
import com.pelmelin.dialog.ProgressDialog;

public class BaseFragment extends Fragment {
    View mRootView;
    ProgressDialog progressDialog;
    // -1 means not yet looked up
    int statusBarHeight = -1;
    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The annotation is read from the runtime subclass. A subclass without it fails here with
        // a RuntimeException.
        BindLayout bindLayout = getClass().getAnnotation(BindLayout.class);
        if (bindLayout == null) {
            throw new RuntimeException("不能使用空的布局ID。");
        }
        int layoutId = bindLayout.layoutId();
        // The view is inflated with no parent, so root layout parameters are not resolved against
        // the container.
        mRootView = inflater.inflate(layoutId, null,false);
        // Views are bound before initProgressDialog and the hooks, so onInitView and onInitData can use them.
        ButterKnife.bind(this, mRootView);
        initProgressDialog();
        onInitView();
        onInitData();
        return mRootView;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    private void initProgressDialog(){
        progressDialog = new ProgressDialog(getActivity());
    }

    protected void onInitView() {
    }

    protected void onInitData() {
    }

    protected void showProgressDialog(String msg) {
        progressDialog.setMessage(msg);
        // The message is always updated, but show is called only when the dialog is not already
        // visible, so repeated calls do not stack.
        if (!progressDialog.isShowing())
            progressDialog.show();
    }

    public void showBaseDialog(String msg, String confirmMag) {
        new AlertDialog.Builder(getActivity())
                .setMessage(msg)
                .setPositiveButton(confirmMag, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                    }
                })
                .show();
    }

    public void showBaseDialog(String msg) {
        // This supplies a fixed confirm-button label for the single-argument form.
        showBaseDialog(msg, "我知道了");
    }

    protected void showToast(String msg) {
        Toast.makeText(getActivity(), msg, Toast.LENGTH_SHORT).show();
    }

    protected boolean isProgressDialogShow() {
        return progressDialog.isShowing();
    }

    protected void showProgressDialog(){
        if (!progressDialog.isShowing())
            progressDialog.show();
    }

    protected void setProgressMessage(String msg){
        progressDialog.setMessage(msg);
    }
    protected void closeProgressDialog(){
        if (progressDialog.isShowing())
            progressDialog.close();
    }

    public int getStatusBarHeight() {
        // The height is looked up once and then cached. If the dimension is not found,
        // getIdentifier returns 0 and the pixel lookup throws Resources.NotFoundException.
        if (statusBarHeight == -1) {
            Resources resources = getResources();
            int resourceId = resources.getIdentifier("status_bar_height", "dimen", "android");
            statusBarHeight = resources.getDimensionPixelSize(resourceId);
        }
        return statusBarHeight;
    }

    int dip2px(float dpValue) {
        float scale = getResources().getDisplayMetrics().density;
        // Adding 0.5 before the int cast rounds to the nearest pixel. For example, 10dp at density
        // 2.75 gives 27.5 + 0.5 = 28.
        return (int) (dpValue * scale + 0.5f);
    }

    protected final <_Tx> _Tx getRootView(){
        // The cast is unchecked, so a wrong type argument fails only later, at the caller's
        // assignment.
        return (_Tx) mRootView;
    }
}
