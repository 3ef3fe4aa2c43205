/*
 * Drives the clear button beside a username field. One object is both the field's TextWatcher and
 * the button's click listener, so the constructor registers itself on both views. The button
 * starts fully transparent. Typing the first character fades it in over 300 ms, and emptying the
 * field runs that fade backwards. Tapping the button clears the text, which in turn fades the
 * button out through the same watcher. Every text change is also forwarded to the optional
 * OnUserNameInputListener.
 */
package com.pelmelin.ui.loginreigster;

import android.animation.ObjectAnimator;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;

import com.priteria.meneotime.utils.StringUtils;

/**
 * 用户账户输入框的相关动画逻辑
 */
public class UserNameInputListener implements TextWatcher, View.OnClickListener {

    public interface OnUserNameInputListener {
        /**
         * 在用户名输入框中输入
         *
         * @param userName
         */
        void onUserNameInput(String userName);
    }

    /**
     * 上一次输入内容的长度
     */
    private int inputLength;

    /**
     * 用户名的输入框
     */
    private EditText userName;

    /**
     * 控制清除按钮的透明度
     */
    private ObjectAnimator showAnimation;

    /**
     * 清除按钮
     */
    private View removeLineButton;

    /**
     * 用户名输入监听器
     */
    private OnUserNameInputListener onUserNameInputListener;


    @Override
    public void onClick(View view) {
        userName.setText("");
    }

    public UserNameInputListener(EditText userName, View removeLineButton, OnUserNameInputListener onUserNameInputListener) {
        this.userName = userName;
        this.onUserNameInputListener = onUserNameInputListener;
        this.removeLineButton = removeLineButton;
        this.inputLength = 0;
        removeLineButton.setAlpha(0F);
        initAnimation();
        userName.addTextChangedListener(this);
        removeLineButton.setOnClickListener(this);
    }

    /**
     * 初始化ObjectAnimator
     */
    private void initAnimation() {
        showAnimation = ObjectAnimator.ofFloat(removeLineButton, "alpha", 0F, 1F);
        showAnimation.setDuration(300);
    }

    @Override
    public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
    }

    @Override
    public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
        String currentUserName = userName.getText().toString();
        if (StringUtils.isEmpty(currentUserName)) {
            showAnimation.reverse();
        } else if (inputLength == 0) {
            showAnimation.start();
        }
        // The length is recorded after the branch so the next change compares against it. The
        // fade-in therefore starts only when the field goes from empty to non-empty, for example
        // typing "a" into an empty field, and not on every further keystroke.
        inputLength = currentUserName.length();
        if (null != onUserNameInputListener) {
            onUserNameInputListener.onUserNameInput(userName.getText().toString());
        }
    }

    @Override
    public void afterTextChanged(Editable editable) {

    }
}
