/*
 * Shows a full-width dialog pinned to the bottom of the screen, with a text field whose hint names
 * the user being replied to, and opens the keyboard as soon as the dialog shows. Pressing send
 * trims the text. Empty input shows a toast and leaves the dialog open; otherwise the text goes to
 * the listener and the dialog closes.
 */
package com.priteria.meneotime.view;

import android.app.AlertDialog;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import com.priteria.meneotime.R;
import com.priteria.meneotime.utils.ToastUtils;

public class ReplyInputDialog extends AlertDialog implements View.OnClickListener {
    private Context mContext;
    private EditText et_content;
    private String name;
    private ShareDialogClickListener mClickListener;

    public ReplyInputDialog(Context context, String name, ShareDialogClickListener listener) {
        super(context, R.style.Dialog_Fullscreen);
        mContext = context;
        mClickListener = listener;
        this.name = name;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.reply_input_dialog);
        InitViews();
    }

    private void InitViews() {
        et_content = findViewById(R.id.et_content);
        // A null name still builds a hint, because string concatenation turns it into the text
        // "null".
        et_content.setHint("回复 " + name + ":");
        findViewById(R.id.tv_send).setOnClickListener(this);

    }

    @Override
    public void show() {
        // The dialog's onCreate runs inside the first super.show(), so et_content is only assigned
        // after this call; the code below depends on that.
        super.show();
        WindowManager.LayoutParams layoutParams = getWindow().getAttributes();
        layoutParams.gravity = Gravity.BOTTOM;
        layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
        layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
        getWindow().getDecorView().setPadding(0, 0, 0, 0);
        getWindow().setAttributes(layoutParams);
        // Clearing these flags lets the dialog window take focus and connect to the input method,
        // so the EditText can receive keyboard input.
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE | WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE);

        // The 200 ms delay gives the window time to gain focus; a keyboard request made before the
        // field is focused may have no effect.
        et_content.postDelayed(new Runnable() {
            @Override
            public void run() {
                InputMethodManager inputManager = (InputMethodManager) et_content.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                inputManager.showSoftInput(et_content, 0);
            }
        }, 200);

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_send:
                String content = et_content.getText().toString().trim();
                if (TextUtils.isEmpty(content)) {
                    ToastUtils.shortToast(mContext, "内容不能为空");
                } else {
                    if (mClickListener != null) {
                        mClickListener.onReply(content);
                    }
                    // The dialog closes only after a non-empty reply has been passed on, whether
                    // or not a listener was supplied.
                    dismiss();
                }
                break;
        }
    }

    public interface ShareDialogClickListener {
        void onReply(String content);
    }
}
