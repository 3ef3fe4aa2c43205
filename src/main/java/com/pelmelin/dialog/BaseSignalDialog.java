/*
 * Builds a message dialog with a text, an OK button and a cancel button, and routes button taps to
 * one of two listener types. The constructor reads the screen metrics and inflates and wires the
 * layout once, so the text setters and show() only act on views that already exist. Callers
 * normally use one of the two static create methods, which fill in the texts and the listener. The
 * second also sets mView and isPick, which switch onClick to the listener that gets the view back.
 * show() and close() check isShowing first, so repeated calls do nothing extra.
 */
package com.pelmelin.dialog;

import android.app.Dialog;
import android.content.Context;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;

import com.priteria.meneotime.R;
import com.priteria.meneotime.view.FontTextView;

/**
 * 描述:简单消息弹出框
 */
public class BaseSignalDialog implements View.OnClickListener {

    /**
     * These two belong to each BaseSignalDialog instance.
     * Only the pick-view create overload assigns them.
     */
    private View mView;
    private boolean isPick;
    FontTextView mDialogContentView;
    FontTextView mDialogOperatView;
    FontTextView mDialogCancleView;
    private Dialog mDialog;
    private Context mContext;
    private DisplayMetrics mDisplayMetrics;
    private LayoutInflater mLayoutInflater;
    /**
     * Used when isPick is false; set by the overload that takes OnMessageDialogClickListener.
     */
    private OnMessageDialogClickListener onMessageDialogClickListener;
    /**
     * Used when isPick is true; set by the overload that takes OnBaseDialogClickListener, despite
     * the shared method name.
     */
    private OnBaseDialogClickListener onBaseDialogClickListener;

    public void setOnMessageDialogClickListener(OnMessageDialogClickListener onMessageDialogClickListener){
        this.onMessageDialogClickListener = onMessageDialogClickListener;
    }
    /**
     * Same name as above but a different parameter type. The argument's static type picks the
     * overload, and each overload writes a different field.
     */
    public void setOnMessageDialogClickListener(OnBaseDialogClickListener onBaseDialogClickListener){
        this.onBaseDialogClickListener = onBaseDialogClickListener;
    }

    /**
     * Both buttons share this handler. The tapped view's id picks the callback and isPick picks
     * the listener family; with no matching listener the tap is ignored. No branch dismisses the
     * dialog, so the listener must call close() itself.
     */
    @Override
    public void onClick(View v) {
        if (isPick){
            if (onBaseDialogClickListener !=null){
                if (v.getId()==R.id.y_signaldialog_ok){
                    onBaseDialogClickListener.onOperatClick(this,mView);
                }else if (v.getId()==R.id.y_signaldialog_cancel){
                    onBaseDialogClickListener.onCancleClick(this);
                }
            }
        }else {
            if (onMessageDialogClickListener !=null){
                if (v.getId()==R.id.y_signaldialog_ok){
                    onMessageDialogClickListener.onOperatClick(this);
                }else if (v.getId()==R.id.y_signaldialog_cancel){
                    onMessageDialogClickListener.onCancleClick(this);
                }
            }
        }
    }

    public BaseSignalDialog(Context context){
        mContext = context;
        mDisplayMetrics = new DisplayMetrics();
        WindowManager windowManager = (WindowManager)context.getSystemService(Context.WINDOW_SERVICE);
        mLayoutInflater = (LayoutInflater)context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        // Metrics must be filled before initView, which sizes the root view from them.
        windowManager.getDefaultDisplay().getMetrics(mDisplayMetrics);
        initView();
    }

    private void initView(){
        // Inflated with a null parent, so the XML root's layout params are dropped; they are set
        // explicitly at the end of this method.
        View mRootView = mLayoutInflater.inflate(R.layout.y_dialog_basesignal,null,false);
        mDialogContentView = (FontTextView)mRootView.findViewById(R.id.y_signaldialog_msg);
        mDialogOperatView = (FontTextView)mRootView.findViewById(R.id.y_signaldialog_ok);
        mDialogCancleView = (FontTextView)mRootView.findViewById(R.id.y_signaldialog_cancel);

        mDialogOperatView.setOnClickListener(this);
        mDialogCancleView.setOnClickListener(this);

        mDialog = new Dialog(mContext, R.style.YSignalDialogBackground);
        // Taps outside the dialog do not dismiss it; the back key is not governed by this setting.
        mDialog.setCanceledOnTouchOutside(false);
        mDialog.setContentView(mRootView);
        Window window = mDialog.getWindow();
        window.setWindowAnimations(R.style.YSignalDialogBackground);
        // Width is three quarters of the shorter screen side, so it stays the same in portrait and
        // landscape. For example, 1080x1920 gives 0.75*1080 = 810 px.
        mRootView.setLayoutParams(new FrameLayout.LayoutParams((int)(0.75*Math.min(mDisplayMetrics.widthPixels,mDisplayMetrics.heightPixels)), FrameLayout.LayoutParams.MATCH_PARENT));
    }

    private void setContentText(CharSequence contentText){
        mDialogContentView.setText((contentText));
    }

    private void setOperatButtonText(CharSequence charSequence){
        mDialogOperatView.setText((charSequence));
    }
    private void setCancleButtonText(CharSequence cancleButtonText){
        mDialogCancleView.setText((cancleButtonText));
    }

    public boolean isShowing(){
        return mDialog.isShowing();
    }

    public void close(){
        if (isShowing()){
            mDialog.dismiss();
        }
    }

    public void show(){
        if (!isShowing()){
            mDialog.show();
        }
    }


    /**
     * The text setters are private, so a create overload is the only way to set the message and
     * button texts.
     */
    public static final BaseSignalDialog  create(Context context,String message,String operatButtonText,String cancleButtonText,
                                              OnMessageDialogClickListener onMessageDialogClickListener){
        BaseSignalDialog messageDialog = new BaseSignalDialog(context);
        messageDialog.setContentText(message);
        messageDialog.setOperatButtonText(operatButtonText);
        messageDialog.setCancleButtonText(cancleButtonText);
        messageDialog.setOnMessageDialogClickListener(onMessageDialogClickListener);
        return messageDialog;
    }

    /**
     * Pick variant: view is handed back in onOperatClick. It assigns mView and isPick
     * of the created instance.
     */
    public static final BaseSignalDialog  create(Context context, String message, String operatButtonText, String cancleButtonText,
                                                 OnBaseDialogClickListener onBaseDialogClickListener,boolean isPickView, View view){
        BaseSignalDialog messageDialog = new BaseSignalDialog(context);
        messageDialog.setContentText(message);
        messageDialog.setOperatButtonText(operatButtonText);
        messageDialog.setCancleButtonText(cancleButtonText);
        messageDialog.setOnMessageDialogClickListener(onBaseDialogClickListener);
        // With isPickView false, onClick reads onMessageDialogClickListener, which this overload
        // leaves null, so button taps call nothing.
        messageDialog.mView=view;
        messageDialog.isPick=isPickView;
        return messageDialog;
    }

    /**
     * Listener for pick dialogs; onOperatClick also receives the view that was passed to create.
     */
    public interface OnBaseDialogClickListener{
        void onOperatClick(BaseSignalDialog dialog, View view);

        void onCancleClick(BaseSignalDialog dialog);
    }

    public interface OnMessageDialogClickListener{
        void onOperatClick(BaseSignalDialog dialog);

        void onCancleClick(BaseSignalDialog dialog);
    }
}
