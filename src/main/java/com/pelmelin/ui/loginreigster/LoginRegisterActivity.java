/*
 * Sign-in screen. Helper controllers report every edit of the phone, the message code or the
 * password, and every mode switch, through callback interfaces; each report stores the value and
 * re-checks the form, which enables or disables the animated button. A click on the button,
 * accepted only while the form is valid, starts the loading animation and posts the phone with the
 * current mode's credential. On completion it either shows success and closes the screen, or shows
 * an error and restores the button. The get-code callback posts the phone to the code endpoint.
 */
package com.pelmelin.ui.loginreigster;

import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.OnClick;

import com.priteria.baseim.model.UserInfo;
import com.priteria.baseim.utils.MsgCache;
import com.priteria.meneotime.R;
import com.priteria.meneotime.event.HomeUserInfoEvent;
import com.pelmelin.activity.BaseActivity;
import com.pelmelin.annotation.BindLayout;
import com.pelmelin.annotation.StatusBarColor;
import com.pelmelin.lighthttp.LightHttp;
import com.pelmelin.lighthttp.callback.ResponseCallback;
import com.pelmelin.lighthttp.model.Response;
import com.pelmelin.lighthttp.reqbody.FormRequestParameter;
import com.pelmelin.lighthttp.reqheader.PostRequest;
import com.pelmelin.model.Event;
import com.pelmelin.model.ResponseDataV2;

import org.greenrobot.eventbus.EventBus;

import java.util.HashMap;
import java.util.Map;

@BindLayout(layoutId = R.layout.y_activity_loginregister)
@StatusBarColor(color = Color.WHITE)
public class LoginRegisterActivity extends BaseActivity implements UserNameInputListener.OnUserNameInputListener,
        SwitchPasswordMsgCode.OnInputPasswordCallback, MessageCodeController.OnInputMsgCodeCallback
{

    /**
     * The controller fields are created in onInitView and live as long as the activity.
     */
    UserNameInputListener userNameInputListener;

    LoginButtonController loginButtonController;

    SwitchPasswordMsgCode switchPasswordMsgCode;

    MessageCodeController messageCodeController;

    LoginRegisterLineController loginRegisterLineController;

    @BindView(R.id.loginregister_username)
    EditText userNameInput;

    @BindView(R.id.loginregister_msgcode)
    EditText msgCodeInput;

    @BindView(R.id.loginregister_username_remove)
    View removeUserNameButton;

    @BindView(R.id.loginregister_usernameline)
    View userNameLine;

    @BindView(R.id.loginregister_passwordline)
    View passwordLine;

    /**
     * Starts in message-code mode, matching the initial state of SwitchPasswordMsgCode.
     */
    private int inputType=SwitchPasswordMsgCode.STATE_MSGCODE;

    /**
     * Latest text from each input; null until its first edit, which checkLoginState covers through
     * TextUtils.isEmpty.
     */
    private String userPhone,msgCode,password;

    @Override
    protected void onInitView() {
        // The focus listeners read loginRegisterLineController only when focus changes, so it can
        // be created on the next line.
        initInputOnFous();
        // Lines span the window width less dip2px(70); the line controller starts each one with
        // half of that as its margins.
        loginRegisterLineController=new LoginRegisterLineController(userNameLine,passwordLine,getWindowWidth()-dip2px(70));
        userNameInputListener = new UserNameInputListener(userNameInput, removeUserNameButton, this);
        loginButtonController = new LoginButtonController(this);
        switchPasswordMsgCode = new SwitchPasswordMsgCode(this, this);
        messageCodeController = new MessageCodeController(this, this);
    }

    void initInputOnFous(){
         // Each field's underline grows when the field gains focus and shrinks back when it loses
         // it.
         userNameInput.setOnFocusChangeListener(new View.OnFocusChangeListener() {
             @Override
             public void onFocusChange(View v, boolean hasFocus) {
                 if (hasFocus){
                     loginRegisterLineController.showUserNameLine();
                 }else {
                     loginRegisterLineController.hideUserNameLine();
                 }
             }
         });
         msgCodeInput.setOnFocusChangeListener(new View.OnFocusChangeListener() {
             @Override
             public void onFocusChange(View v, boolean hasFocus) {
                 if (hasFocus){
                     loginRegisterLineController.showPasswordLine();
                 }else {
                     loginRegisterLineController.hidePasswordLine();
                 }
             }
         });
    }

    @Override
    public void onUserNameInput(String phone) {
        userPhone=phone;
        switchLoginState();
    }

    @Override
    public void onInputMsgCode(String msg) {
        msgCode=msg;
        switchLoginState();
    }

    @Override
    public void onInputPassword(String text) {
        password=text;
        switchLoginState();
    }

    /**
     * state is STATE_PASSWORD or STATE_MSGCODE; switching re-checks against the other credential,
     * so a 4-character code typed earlier enables the button again on switching back.
     */
    @Override
    public void onStateSwitch(int state) {
        inputType=state;
        switchLoginState();
    }

    /**
     * Asks the server to send a code to the phone; a refusal (an unknown phone) shows its message.
     */
    @Override
    public void onGetMsgCode() {
        // userPhone is sent as typed, without the 11-digit check applied to sign-in.
        Map<String, String> paramsMap = new HashMap<>(1);
        paramsMap.put("phone", userPhone);
        LightHttp.create(PostRequest.create("user/createAuthCode"))
                .params(FormRequestParameter.create().addMap(paramsMap)).callback(new Response<ResponseDataV2>() {
            @Override
            public void onSuccess(ResponseDataV2 responseData) {
                showToast(responseData.isSuccess() ? "已发验证码，注意查收" : responseData.getMsg());
            }
        }).async();
    }

    /**
     * Does nothing while the button is disabled. Signs in with the phone plus the code or the
     * password of the current mode; a signed-in user is kept in MsgCache under "user_info", the
     * sign-in events are posted and the screen closes. A refusal shows the server's message.
     */
    @OnClick(R.id.loginregister_button_t)
    void onLoginClick(){
        if (!checkLoginState()) {
            return;
        }
        loginButtonController.start();
        // Exactly two entries: the phone plus the one credential of the current mode.
        Map<String, String> paramsMap = new HashMap<>(2);
        paramsMap.put("phone", userPhone);
        if (inputType == SwitchPasswordMsgCode.STATE_MSGCODE) {
            paramsMap.put("code", msgCode);
        } else {
            paramsMap.put("password", password);
        }
        // Both modes use this endpoint; only the credential's parameter name differs.
        LightHttp.create(PostRequest.create("user/loginByPassword"))
                .params(FormRequestParameter.create().addMap(paramsMap)).callback(new ResponseCallback<ResponseDataV2<UserInfo>>() {
            // Carries the outcome from onSuccess to onComplete; it stays false when onSuccess
            // never runs, so a failed request takes the error path.
            private boolean signedIn;

            @Override
            public void onSuccess(ResponseDataV2<UserInfo> responseData) {
                signedIn = responseData.isSuccess();
                if (signedIn) {
                    MsgCache.get(LoginRegisterActivity.this).put("user_info", responseData.getData());
                    Event.UserLogin.send();
                    EventBus.getDefault().post(new HomeUserInfoEvent(true));
                } else {
                    showToast(responseData.getMsg());
                }
            }

            // Follows every request, answered or failed.
            @Override
            public void onComplete() {
                if (signedIn) {
                    loginButtonController.success();
                    finish();
                } else {
                    // The error icon fades in while reverse grows the button back and fades the
                    // loading layout out.
                    loginButtonController.error();
                    loginButtonController.reverse();
                }
            }
        }).async();
    }

    // Requires an 11-digit phone plus a 4-character message code or a password of at least 6 characters,
    // depending on the current input type
    private boolean checkLoginState(){
        if (TextUtils.isEmpty(userPhone)||userPhone.length()!=11){
          return false;
        }
        // Example: in message-code mode with code "123" the first clause fails, and the second
        // fails because the mode is not password, so the result is false; in password mode with
        // "abcdef" the second clause holds and the check passes.
        if (!(inputType==SwitchPasswordMsgCode.STATE_MSGCODE&&!TextUtils.isEmpty(msgCode)&&msgCode.length()==4)
                &&!(inputType==SwitchPasswordMsgCode.STATE_PASSWORD&&!TextUtils.isEmpty(password)&&password.length()>=6)){
          return false;
        }
        return true;
    }

    /**
     * Safe to call on every keystroke, since enable and unEnable animate only on a change of
     * state.
     */
    private void switchLoginState(){
        if(checkLoginState()){
            loginButtonController.enable();
        }else {
            loginButtonController.unEnable();
        }
    }
}
