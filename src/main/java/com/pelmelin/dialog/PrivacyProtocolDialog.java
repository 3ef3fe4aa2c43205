/*
 * Shows a consent dialog whose body is fixed HTML text with two tappable title spans, and sends
 * each user choice to one registered listener. The constructor reads screen metrics and builds
 * everything at once: it binds the views, creates the two spans, lays out the text and sizes the
 * window. The agree button, the cancel button and the two spans report to the listener. A system
 * cancel, such as the back key, instead finishes the hosting Activity. show, close and isShowing
 * ignore calls that would not change visibility.
 */
package com.pelmelin.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.support.annotation.NonNull;
import android.text.Html;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.priteria.meneotime.R;
import com.priteria.meneotime.view.FontTextView;

/**
 * Registers itself as the dialog's cancel listener, so a cancel ends the host screen rather than
 * reaching the click listener.
 */
public class PrivacyProtocolDialog implements DialogInterface.OnCancelListener {

    /**
     * Callbacks for the four user actions; each is invoked only when a listener has been set, so
     * with none registered the buttons and links do nothing.
     */
    public interface OnPrivacyProtocolClickListener {
        void onAgreenClick();
        void onShowServiceAgreement();
        void onShowPrivacyProtocol();
        void onCancelClick();
    }

    @BindView(R.id.y_protocoldialog_content)
    FontTextView contentView;

    @BindView(R.id.y_protocoldialog_cancel)
    View exitButton;

    @BindView(R.id.y_protocoldialog_agreen)
    View agreeButton;

    private Context mContext;
    private LayoutInflater mLayoutInflater;
    private DisplayMetrics mDisplayMetrics;
    private Dialog mDialog;
    private OnPrivacyProtocolClickListener onPrivacyProtocolClickListener;

    /**
     * Can be set after construction, because every click path reads this field at the moment of
     * the click.
     */
    public void setOnPrivacyProtocolClickListener(OnPrivacyProtocolClickListener onPrivacyProtocolClickListener) { this.onPrivacyProtocolClickListener = onPrivacyProtocolClickListener; }

    /**
     * Runs on a cancel such as the back key, not on close(), because dismiss() does not fire
     * cancel listeners. A Context that is not an Activity leaves nothing to finish.
     */
    @Override
    public void onCancel(DialogInterface dialogInterface) {
        if(mContext instanceof Activity) ((Activity)mContext).finish();
    }

    public PrivacyProtocolDialog(Context context) {
        mContext = context;

        // Metrics are read once here and feed the width calculation in initDialog.
        mDisplayMetrics = new DisplayMetrics();
        WindowManager windowManager = (WindowManager)context.getSystemService(Context.WINDOW_SERVICE);
        windowManager.getDefaultDisplay().getMetrics(mDisplayMetrics);
        mLayoutInflater = LayoutInflater.from(context);

        // Must run after the inflater and metrics are set, since initDialog uses both.
        initDialog();
    }

    @OnClick(R.id.y_protocoldialog_cancel)
    void onExitClick() {
        if(onPrivacyProtocolClickListener != null) onPrivacyProtocolClickListener.onCancelClick();
    }

    @OnClick(R.id.y_protocoldialog_agreen)
    void onAgreenClick() {
        if(onPrivacyProtocolClickListener != null) onPrivacyProtocolClickListener.onAgreenClick();
    }

    private ClickableSpan serviceAgreementSpan, privacyProtocolSpan;
    /**
     * Both spans draw their text black. Because updateDrawState does not call the superclass, the
     * span adds no link colour or underline of its own, and the underline comes from the HTML u
     * tags.
     */
    void initClickableSpan() {
        serviceAgreementSpan = new ClickableSpan() {
            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                ds.setColor(Color.BLACK);
            }

            @Override
            public void onClick(@NonNull View widget) {
                if(onPrivacyProtocolClickListener != null) onPrivacyProtocolClickListener.onShowServiceAgreement();
            }
        };
        privacyProtocolSpan = new ClickableSpan() {
            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                ds.setColor(Color.BLACK);
            }

            @Override
            public void onClick(@NonNull View widget) {
                if(onPrivacyProtocolClickListener != null) onPrivacyProtocolClickListener.onShowPrivacyProtocol();
            }
        };
    }

    private void initDialog() {
        View mRootView = mLayoutInflater.inflate(R.layout.y_dialog_protocol, null, false);
        // Fills contentView, exitButton and agreeButton and attaches the two click handlers
        // through the matching _ViewBinding class. It has to precede initContent, which writes to
        // contentView.
        ButterKnife.bind(this, mRootView);

        // The spans must exist before initContent attaches them to the text.
        initClickableSpan();
        initContent();

        mDialog = new Dialog(mContext, R.style.YMessageDialogBackground);
        Window window = mDialog.getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();
        // Width is the smaller of three quarters of the shorter screen side and 311 dp rounded to
        // pixels. For example, 1080x1920 at density 3 gives min(810, 933.5), which is 810 px.
        lp.width = (int)Math.min(0.75 * Math.min(mDisplayMetrics.widthPixels, mDisplayMetrics.heightPixels), mDisplayMetrics.density * 311 + 0.5f);
        lp.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        window.setAttributes(lp);
        mDialog.setContentView(mRootView);
        // Outside taps are ignored, so only the two buttons or a back-key cancel end the dialog.
        mDialog.setCanceledOnTouchOutside(false);
        mDialog.setOnCancelListener(this);
    }

    private void initContent() {
        SpannableString spannableString = new SpannableString(
                Html.fromHtml("欢迎您使用MENEO!" +
                        "<br>•MENEO是由示例样本演示数字网络服务集团(以下简称“我们”)研发和运营的APP平台，我们将通过《MENEO用户政策》和《MENEO隐私协议》帮助您了解我们收集、使用、存储和共享个人信息的情况，以及您所享有的相关权利。" +
                        "<br>•为了向您提供购物、视频观看、收藏、社区互动等服务，我们需要收集您的浏览足迹、设备信息、操作日志等个人信息；" +
                        "<br>•您可以在个人中心页面访问、更正您的个人信息并管理您的授权;我们会采用业界领先的安全技术保护好您的个人信息。" +
                        "<br>•您可以通过阅读完整版<font color=black>《<u>MENEO用户政策</u>》</font>和<font color=black>《<u>MENEO隐私协议</u>》</font>了解详细信息。" +
                        "<br><br><font color=black>如您同意，请点击＂同意＂开始接受我们的服务。</font>"));
        // character ranges of the two linked document titles in the rendered text
        spannableString.setSpan(serviceAgreementSpan, 251 - 6, 260 - 6, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
        // The offsets are fixed character indices into the rendered text. Any change to the HTML
        // wording or tags needs new indices, or the spans cover the wrong characters; indices past
        // the end of the text throw IndexOutOfBoundsException.
        spannableString.setSpan(privacyProtocolSpan, 263 - 6, 272 - 6, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
        contentView.setText(spannableString);
        // A transparent highlight keeps a tapped link from flashing a selection colour.
        contentView.setHighlightColor(0x00000000);
        // Without LinkMovementMethod the TextView would not deliver taps to the ClickableSpans.
        contentView.setMovementMethod(LinkMovementMethod.getInstance());
    }

    /**
     * Calls made while the dialog is already visible are ignored.
     */
    public void show() {
        if(!isShowing()) {
            mDialog.show();
        }
    }

    public void close() {
        if(isShowing()) {
            mDialog.dismiss();
        }
    }

    public boolean isShowing() {
        return mDialog != null && mDialog.isShowing();
    }
}
