/*
 * Toggles the form between message-code and password entry by cross-fading two input layouts, and
 * forwards password edits and mode changes to the callback. The switch button's label decides
 * which way a click goes. state is set before the animators run, and their listeners read it to
 * choose which layout to show at the start and hide at the end. The password layout starts hidden
 * and transparent.
 */
package com.pelmelin.ui.loginreigster;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.priteria.meneotime.R;

public class SwitchPasswordMsgCode implements TextWatcher {


    /**
     * Values passed to onStateSwitch; the state field uses the same numbers as literals 0 and 1.
     */
    public static final int STATE_PASSWORD=0;
    public static final int STATE_MSGCODE=1;

    @BindView(R.id.loginregister_msgcode)
    EditText msgCodeInput;

    @BindView(R.id.loginregister_password)
    EditText passwordInput;

    @BindView(R.id.loginregister_msgcode_layout)
    View msgCodeView;

    @BindView(R.id.loginregister_password_layout)
    View passwordView;

    @BindView(R.id.loginreigster_switchbutton)
    TextView switchButton;

    private OnInputPasswordCallback onInputPasswordCallback;

    /**
     * Starts at 1, message-code mode, matching the initial label and the visible code layout.
     */
    private int state = 1;

    private ObjectAnimator passwordAnimator, msgCodeAnimation;


    public SwitchPasswordMsgCode(LoginRegisterActivity activity, OnInputPasswordCallback onInputPasswordCallback) {
        // Binding also wires switchInputType to the switch button through its @OnClick.
        ButterKnife.bind(this, activity);
        this.onInputPasswordCallback = onInputPasswordCallback;
        // The label names the mode a click switches to; switchInputType compares against this
        // exact text.
        switchButton.setText("密码登录");
        passwordView.setAlpha(0);
        // INVISIBLE keeps the layout's space while it is hidden.
        passwordView.setVisibility(View.INVISIBLE);
        initAnimation();
        passwordInput.addTextChangedListener(this);
    }

    private void initAnimation() {
        passwordAnimator = ObjectAnimator.ofFloat(passwordView, "alpha", 0, 1);
        passwordAnimator.setDuration(200);
        passwordAnimator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationStart(Animator animation, boolean isReverse) {
                if (state == 0 && !isReverse) {
                    passwordView.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                // End fires in both directions; only in password mode is the faded-out code layout
                // hidden here.
                if (state == 0) {
                    msgCodeView.setVisibility(View.INVISIBLE);
                }
            }
        });
        msgCodeAnimation = ObjectAnimator.ofFloat(msgCodeView, "alpha", 1, 0);
        msgCodeAnimation.setDuration(200);
        msgCodeAnimation.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationStart(Animator animation, boolean isReverse) {
                // The code layout becomes visible as it starts fading back in on a reverse.
                if (state == 1 && isReverse) {
                    msgCodeView.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                // In message-code mode the faded-out password layout is hidden once the cross-fade
                // ends.
                if (state == 1) {
                    passwordView.setVisibility(View.INVISIBLE);
                }
            }
        });
    }

    @OnClick(R.id.loginreigster_switchbutton)
    public void switchInputType() {
        if (switchButton.getText().equals("密码登录")) {
            switchButton.setText("验证码登陆");
            // state changes before the animators start, so their start listeners already see the
            // new mode.
            state = 0;
            passwordAnimator.start();
            msgCodeAnimation.start();
            onInputPasswordCallback.onStateSwitch(STATE_PASSWORD);
        }else {
            switchButton.setText("密码登录");
            state = 1;
            // Reversing both animators fades the password layout out and the code layout back in.
            passwordAnimator.reverse();
            msgCodeAnimation.reverse();
            onInputPasswordCallback.onStateSwitch(STATE_MSGCODE);
        }
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // Sends the whole current password on every change, so the activity always checks the full
        // text.
        onInputPasswordCallback.onInputPassword(passwordInput.getText().toString());
    }

    @Override
    public void afterTextChanged(Editable s) {

    }

    public interface OnInputPasswordCallback {
        void onInputPassword(String password);
        void onStateSwitch(int state);
    }

}
