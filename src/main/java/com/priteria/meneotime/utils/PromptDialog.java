/*
 * Shows a centred prompt dialog as wide as the display, with a title, HTML-formatted content, an
 * action button and a close area. Taps on the button and the close area both go to one
 * OnPromptClickListener. onCreate sets the layout, widens the window and looks up the views. The
 * setters write to those views, so they only work after onCreate has run, for example after
 * show(). The dialog never dismisses itself on a tap; the listener gets the dialog and the tapped
 * view and decides what to do.
 */
package com.priteria.meneotime.utils;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.Html;
import android.view.Display;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.priteria.meneotime.R;

public class PromptDialog extends Dialog implements View.OnClickListener {

    private Context context;
    private TextView title;
    private TextView contentView;
    private LinearLayout cencle;

    private TextView updata;

    public PromptDialog(Context context) {
        super(context, R.style.MyDialog);
        this.context = context;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        getWindow().setGravity(Gravity.CENTER);
        // 将布局设置给Dialog
        setContentView(R.layout.dialog_prompt);
        // 获取屏幕宽高
        WindowManager windowManager = ((Activity) context).getWindowManager();
        Display display = windowManager.getDefaultDisplay();
        // 获取对话框当前的参数值
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        // This uses the display taken through the Activity cast above, so the constructor's
        // context must be an Activity.
        lp.width = display.getWidth(); // 宽度为屏幕宽度
        getWindow().setAttributes(lp);

        // 设置按空白处不能取消对话框
        setCanceledOnTouchOutside(false);

        initView();
        initListener();
    }

    private void initView() {
        updata = (TextView) findViewById(R.id.tv_dialog_prompt_updata);
        cencle = (LinearLayout) findViewById(R.id.ll_dialog_prompt_close);
        title = (TextView) findViewById(R.id.tv_dialog_prompt_title);
        contentView = (TextView) findViewById(R.id.tv_dialog_prompt_content);
    }

    private void initListener() {
        updata.setOnClickListener(this);
        cencle.setOnClickListener(this);
    }

    /**
     * 设置标题
     */
    public void setTitle(String titleText) {
        // This overloads rather than overrides Dialog.setTitle(CharSequence): a String argument
        // lands here and sets the layout's own title view.
        title.setText(titleText);
    }


    /**
     * 按钮文字
     */
    public void setOprateStr(String text) {
        updata.setText(text);
    }


    /**
     * 设置内容
     *
     * @param contentText 提示语
     */
    public void setContent(String contentText) {
        // Content is parsed as HTML, so markup such as <br> or <b> is rendered rather than shown
        // as text.
        contentView.setText(Html.fromHtml(contentText));
    }

    private OnPromptClickListener listener;

    public void setPromptItemClickListener(OnPromptClickListener listener) {
        this.listener = listener;

    }

    @Override
    public void onClick(View view) {
        // Both clickable views share this handler; the listener tells them apart by view id, and
        // it must be set before any tap because it is not null-checked.
        listener.OnPromptItemClick(this, view);
    }

    public interface OnPromptClickListener {
        public void OnPromptItemClick(PromptDialog dialog, View view);
    }
}
