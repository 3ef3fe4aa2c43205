/*
 * Shows an update prompt with an HTML title and message and a single button that hands a
 * previously set download URL to a listener. The constructor requires an Activity Context, then
 * inflates and binds the layout and creates the dialog, sized to 85 percent of the shorter screen
 * side. A button tap closes the dialog and calls onDownload. A system cancel, such as the back
 * key, calls onCancel on the same listener.
 */
package com.pelmelin.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.text.Html;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.priteria.meneotime.R;

@SuppressWarnings("unused")
public class UpdateApplicationDialog implements View.OnClickListener, DialogInterface.OnCancelListener {

    public interface OnUpdateDialogClickListener {
        void onCancel();
        void onDownload(String downloadUrl);
    }

    @BindView(R.id.y_updatedialog_title)
    TextView titleView;

    @BindView(R.id.y_updatedialog_content)
    TextView contentView;

    @BindView(R.id.y_updatedialog_button)
    View buttonView;

    private Context mContent;
    private LayoutInflater layoutInflater;
    private DisplayMetrics displayMetrics;

    private View mRootView;
    private Dialog mDialog;

    private OnUpdateDialogClickListener onUpdateDialogClickListener;

    public void setOnUpdateDialogClickListener(OnUpdateDialogClickListener onUpdateDialogClickListener) {
        this.onUpdateDialogClickListener = onUpdateDialogClickListener;
    }

    @Override
    public void onCancel(DialogInterface dialogInterface) {
        if(onUpdateDialogClickListener != null) onUpdateDialogClickListener.onCancel();
    }

    /**
     * Stays null until setDownloadUrl is called, and is passed to onDownload as it is.
     */
    private String downloadUrl;
    public void setDownloadUrl(String url) { downloadUrl = url;}

    public UpdateApplicationDialog(Context context) {
        mContent = context;
        // Throws immediately for any non-Activity Context, before any view is built.
        if (!(mContent instanceof Activity)) {
            throw new RuntimeException("UpdateApplicationDialog::<init>(Context)必须是Activity的子类型。");
        }
        layoutInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        displayMetrics = new DisplayMetrics();
        WindowManager windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        windowManager.getDefaultDisplay().getMetrics(displayMetrics);
        initDialog();
    }

    private void initDialog() {
        // initView must run first, because the dialog's content view is mRootView, which initView
        // creates.
        initView();
        mDialog = new Dialog(mContent, R.style.YMessageDialogBackground);
        mDialog.setCanceledOnTouchOutside(false);
        // Only a cancel such as the back key reaches onCancel; close() uses dismiss(), which does
        // not fire the cancel listener.
        mDialog.setOnCancelListener(this);

        mDialog.setCanceledOnTouchOutside(false);
        mDialog.setContentView(mRootView);
        Window window = mDialog.getWindow();
        window.setWindowAnimations(R.style.YMessageDialogBackground);
        // For example, a 720x1280 screen gives (int)(0.85 * 720), which is 612 px wide.
        mRootView.setLayoutParams(new FrameLayout.LayoutParams((int)(0.85 * Math.min(displayMetrics.widthPixels, displayMetrics.heightPixels)), FrameLayout.LayoutParams.MATCH_PARENT));
    }

    private void initView() {
        mRootView = layoutInflater.inflate(R.layout.y_dialog_updatedialog, null, false);
        ButterKnife.bind(this, mRootView);
        buttonView.setOnClickListener(this);
    }

    /**
     * The argument is converted with toString before HTML parsing, so a null title throws
     * NullPointerException. setContentMessage behaves the same way.
     */
    public void setContentTitle(CharSequence contentTitle) {
        titleView.setText(Html.fromHtml(contentTitle.toString()));
    }

    public void setContentMessage(CharSequence contentMessage) {
        contentView.setText(Html.fromHtml(contentMessage.toString()));
    }

    public void show() {
        if(!isShowing()) mDialog.show();
    }

    public void close() {
        if(isShowing()) mDialog.dismiss();
    }

    public boolean isShowing() {
        return mDialog != null && mDialog.isShowing();
    }

    /**
     * When a listener is set, the dialog closes first and then onDownload receives the current
     * downloadUrl. With no listener, the tap has no effect.
     */
    @Override
    public void onClick(View view) {
        if(onUpdateDialogClickListener != null) {
            close();
            onUpdateDialogClickListener.onDownload(downloadUrl);
        }
    }
}
