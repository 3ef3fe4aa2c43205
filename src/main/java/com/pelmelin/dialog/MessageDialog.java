/*
 * Builds a message dialog with a text, an operation button and a cancel button, and forwards
 * button taps to OnMessageDialogClickListener. The constructor reads the screen metrics and
 * inflates and wires the layout once. create then fills in the three texts and the listener.
 * show() and close() act only when the current visibility differs from the one requested.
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
public class MessageDialog implements View.OnClickListener {
    private Dialog mDialog;
    FontTextView mDialogContentView;
    FontTextView mDialogOperatView;
    FontTextView mDialogCancleView;
    private Context mContext;
    private DisplayMetrics mDisplayMetrics;
    private LayoutInflater mLayoutInflater;
    private OnMessageDialogClickListener onMessageDialogClickListener;

    public void setOnMessageDialogClickListener(OnMessageDialogClickListener onMessageDialogClickListener){
        this.onMessageDialogClickListener = onMessageDialogClickListener;
    }

    @Override
    public void onClick(View v) {
        // Without a listener, taps are ignored. No branch dismisses the dialog, so the listener
        // has to call close().
        if (onMessageDialogClickListener !=null){
            if (v.getId()==R.id.y_messagedialog_opbutton){
                onMessageDialogClickListener.onOperatClick(this);
            }else if (v.getId()==R.id.y_messagedialog_canclebutton){
                onMessageDialogClickListener.onCancleClick(this);
            }
        }
    }

    public MessageDialog(Context context){
        mContext = context;
        mDisplayMetrics = new DisplayMetrics();
        WindowManager windowManager = (WindowManager)context.getSystemService(Context.WINDOW_SERVICE);
        mLayoutInflater = (LayoutInflater)context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        // Fills mDisplayMetrics, which initView needs to size the root view.
        windowManager.getDefaultDisplay().getMetrics(mDisplayMetrics);
        initView();
    }

    private void initView(){
        // Inflated without a parent, so its size comes only from the params set at the end of this
        // method.
        View mRootView = mLayoutInflater.inflate(R.layout.y_dialog_message,null,false);
        mDialogContentView = (FontTextView)mRootView.findViewById(R.id.y_messagedialog_msg);
        mDialogOperatView = (FontTextView)mRootView.findViewById(R.id.y_messagedialog_opbutton);
        mDialogCancleView = (FontTextView)mRootView.findViewById(R.id.y_messagedialog_canclebutton);

        mDialogOperatView.setOnClickListener(this);
        mDialogCancleView.setOnClickListener(this);

        mDialog = new Dialog(mContext, R.style.YMessageDialogBackground);
        // Taps outside the dialog do not dismiss it.
        mDialog.setCanceledOnTouchOutside(false);
        mDialog.setContentView(mRootView);
        Window window = mDialog.getWindow();
        window.setWindowAnimations(R.style.YMessageDialogBackground);
        // Width is 0.75 of the shorter screen side, the same in either orientation; e.g. 720x1280
        // gives 540 px.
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
     * The text setters are private, so this is the only way to set the message and button texts.
     */
    public static final MessageDialog create(Context context,String message,String operatButtonText,String cancleButtonText,
                                             OnMessageDialogClickListener onMessageDialogClickListener){
        MessageDialog messageDialog = new MessageDialog(context);
        messageDialog.setContentText(message);
        messageDialog.setOperatButtonText(operatButtonText);
        messageDialog.setCancleButtonText(cancleButtonText);
        messageDialog.setOnMessageDialogClickListener(onMessageDialogClickListener);
        return messageDialog;
    }

    /**
     * Both callbacks receive the dialog, so the handler can close it.
     */
    public interface OnMessageDialogClickListener{
        void onOperatClick(MessageDialog dialog);

        void onCancleClick(MessageDialog dialog);
    }
}
