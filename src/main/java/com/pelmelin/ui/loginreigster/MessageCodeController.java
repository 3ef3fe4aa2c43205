/*
 * Binds the message-code field and its get-code button from the activity, registers itself as
 * their text watcher and click listener, and forwards both events to the callback. The activity
 * implements the callback to store the code and to request a new one.
 */
package com.pelmelin.ui.loginreigster;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.priteria.meneotime.R;

/**
 * Sends the full text of the code field to the callback on every change, and a click on the
 * get-code button.
 */
public class MessageCodeController implements TextWatcher, View.OnClickListener {

    private OnInputMsgCodeCallback onInputMsgCodeCallback;

    @BindView(R.id.loginregister_msgcode)
    EditText inputMsgCode;

    @BindView(R.id.loginregister_msgcode_button)
    TextView getMsgCodeButton;

    public MessageCodeController(LoginRegisterActivity loginRegisterActivity, OnInputMsgCodeCallback onInputMsgCodeCallback) {
        this.onInputMsgCodeCallback = onInputMsgCodeCallback;
        // Binding must come first, since the fields are null until then.
        ButterKnife.bind(this, loginRegisterActivity);
        inputMsgCode.addTextChangedListener(this);
        getMsgCodeButton.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        onInputMsgCodeCallback.onGetMsgCode();
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // Reads the field's whole current text rather than the changed range, so the callback
        // always receives the full code.
        onInputMsgCodeCallback.onInputMsgCode(inputMsgCode.getText().toString());
    }

    @Override
    public void afterTextChanged(Editable s) {

    }

    /**
     * onInputMsgCode receives the field's full text after each change; onGetMsgCode is called on
     * each click of the get-code button.
     */
    public interface OnInputMsgCodeCallback{
        void onInputMsgCode(String msg);
        void onGetMsgCode();
    }
}
