/*
 * Password login screen: it checks the typed phone and password, posts them from a background task
 * to a login endpoint, and on a successful JSON reply stores the returned user, starts
 * ImSocketService and MsgPushService and opens MainActivity. The loginType extra read in onCreate
 * picks the mode. In normal mode onResume clears other activities and skips the form when a token
 * is saved. In "switch" mode the stack is kept, notifications are cancelled, the previous account
 * is recorded, and the final steps run one second later.
 */
package com.priteria.im.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.priteria.baseim.manager.IMChatManager;
import com.priteria.baseim.model.UserInfo;
import com.priteria.baseim.service.miyou.ImSocketService;
import com.priteria.baseim.service.miyou.MsgPushService;
import com.priteria.baseim.utils.CommonUtil;
import com.priteria.baseim.utils.ToastUtils;
import com.priteria.im.MainActivity;
import com.priteria.im.MyLoadingAsyncTask;
import com.priteria.im.asynchttp.APIHttp;
import com.priteria.im.asynchttp.ResultData;
import com.priteria.im.asynchttp.ResultManager;
import com.priteria.im.manager.PreferenceManager;
import com.priteria.meneotime.R;

import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

public class LoginActivity extends BaseActivity implements View.OnClickListener {
    private EditText username = null;
    private EditText password = null;
    private static final String TAG = "LoginActivity";
    private Button bt_login;
    private TextView tv_forgot;
    private TextView tv_regester;
    private ImageView iv_weixin;
    private ImageView iv_phone;
    private static final int TASK_USER_LOGIN_PASSWORD = 100;
    /**
     * Only the value "switch" changes behaviour, both in onResume and in
     * UserLoginTask.onPostExecute; the "" default lets equals() run without a null check.
     */
    private String loginType = "";
    @BindView(R.id.title)
    TextView title;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setSwipeBackEnable(false);
        setContentView(com.priteria.im.R.layout.activity_login);
        // Binding must follow setContentView so the bound title is found in the inflated layout;
        // the setText call on the next line depends on it.
        ButterKnife.bind(this);
        title.setText("登录");
        username = (EditText) findViewById(com.priteria.im.R.id.ed_login_username);
        password = (EditText) findViewById(com.priteria.im.R.id.ed_login_password);
        bt_login = (Button) findViewById(com.priteria.im.R.id.bt_login);
        tv_forgot = (TextView) findViewById(com.priteria.im.R.id.forgot_password);
        tv_regester = (TextView) findViewById(com.priteria.im.R.id.tv_goto_regester);
        iv_weixin = (ImageView) findViewById(com.priteria.im.R.id.iv_weixin);
        iv_phone = (ImageView) findViewById(com.priteria.im.R.id.iv_phone);
        bt_login.setOnClickListener(this);
        tv_forgot.setOnClickListener(this);
        tv_regester.setOnClickListener(this);
        iv_weixin.setOnClickListener(this);
        iv_phone.setOnClickListener(this);
        // getString with a default returns "" when the key is missing or maps to null, so
        // loginType never becomes null.
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            loginType = bundle.getString("loginType", "");
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // This runs on every resume. In normal mode every other activity is finished first, and
        // then a non-blank stored token counts as an open session and jumps straight to
        // MainActivity. In "switch" mode neither happens, so the form stays on top of the existing
        // stack.
        if (!loginType.equals("switch")) {
            finishAllActivity();
            if (!CommonUtil.isBlank(getUserInfo().getToken())) {
                this.openActivity(MainActivity.class);
                finish();
            }
        }
        /**
         * 获取键盘高度
         */
        CommonUtil.observeSoftKeyboard(this, new CommonUtil.OnSoftKeyboardChangeListener() {

            @Override
            public void onSoftKeyBoardChange(int softKeybardHeight, boolean visible, ViewTreeObserver.OnGlobalLayoutListener onGlobalLayoutListener) {
                // A height is stored only when the keyboard is visible and taller than 0, so a
                // hide event never overwrites the last real height.
                if (visible && softKeybardHeight > 0) {
                    PreferenceManager.getInstance().setSoftKeybardHeight(softKeybardHeight);
                }
            }
        });
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        if (id == com.priteria.im.R.id.bt_login) {
            String name = username.getText().toString().trim();
            String pwd = password.getText().toString().trim();
            // The checks run in order, so with both fields blank only the username toast shows.
            // The task starts only when both trimmed values are non-blank, and it gets them as
            // params[0] (phone) and params[1] (password).
            if (CommonUtil.isBlank(name)) {
                ToastUtils.showShort(getApplication(), "用户名不能为空");
            } else if (CommonUtil.isBlank(pwd)) {
                ToastUtils.showShort(getApplication(), "密码不能为空");
            } else
                new UserLoginTask(TASK_USER_LOGIN_PASSWORD).execute(name, pwd);
        } else if (id == com.priteria.im.R.id.tv_goto_regester) {
            //注册
            openActivity(RegisterActivity.class);
        } else if (id == com.priteria.im.R.id.forgot_password) {
            //忘记密码
            openActivity(ForgotPasswordActivity.class);
        } else if (id == com.priteria.im.R.id.iv_weixin) {
            //weixin
        } else if (id == com.priteria.im.R.id.iv_phone) {
            //手机号登录
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            Log.d(TAG, "onKeyDown: ");
            finish();
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Runs the login request for one task code. onPostExecute runs on the UI thread, reads the
     * reply and drives navigation.
     */
    private class UserLoginTask extends MyLoadingAsyncTask<Object, Void, ResultData> {
        private int task = -1;
        /**
         * Set from params[1] in doInBackground and read in onPostExecute, so the UserInfo built
         * from the reply carries the password that was submitted.
         */
        private String password;

        public UserLoginTask(int task) {
            super(LoginActivity.this, LoginActivity.this.getString(com.priteria.im.R.string.str_login_wait));
            this.task = task;
        }

        @Override
        protected ResultData doInBackground(Object... params) {
            ResultData data = null;
            // Any task code other than TASK_USER_LOGIN_PASSWORD leaves data null.
            switch (task) {
                case TASK_USER_LOGIN_PASSWORD:
                    password = (String) params[1];
                    HashMap<String, String> values = new HashMap<String, String>();
                    values.put("phone", (String) params[0]);
                    values.put("password", (String) params[1]);
                    data = APIHttp.post("https://203.0.113.10:20030/user/loginByPassword", values);
                    break;

            }
            return data;
        }

        @Override
        protected void onPostExecute(final ResultData resultData) {
            super.onPostExecute(resultData);
            // A reply that ResultManager rejects and any JSON error below both end in the same
            // generic error toast.
            if (ResultManager.isOk(resultData)) {
                Log.d(TAG, "onPostExecute: ");
                switch (task) {
                    case TASK_USER_LOGIN_PASSWORD:
                        try {
                            // The payload is parsed as JSON text; a missing success, user or msg
                            // key throws JSONException and lands in the catch.
                            JSONObject json = new JSONObject(resultData.getData().toString());
                            boolean success = json.getBoolean("success");
                            if (success) {
                                JSONObject obj = json.getJSONObject("user");
                                final UserInfo userInfo = UserInfo.getInstanceFromJson(obj);
                                userInfo.setPassword(password);
                                if (loginType.equals("switch")) {
                                    IMChatManager.getInstance(getApplication()).notificationCancelAll();
                                    loginInit();
                                    // If the new user's id differs from the current account's, the
                                    // current account is saved through setAccountInfo before the
                                    // delayed step replaces it.
                                    if(!userInfo.getId().equals(LoginActivity.this.getCurrentAccountInfo().getId())){
                                        LoginActivity.this.setAccountInfo(LoginActivity.this.getCurrentAccountInfo());
                                    }
                                    // The Handler is created on the UI thread here, so the
                                    // runnable runs there after 1000 ms. Its steps are the same as
                                    // in the normal branch, only delayed.
                                    new Handler().postDelayed(new Runnable() {
                                        @Override
                                        public void run() {
                                            LoginActivity.this.setUserInfo(userInfo);
                                            LoginActivity.this.setCurrentAccountInfo(userInfo);
                                            startService(new Intent(LoginActivity.this, ImSocketService.class));
                                            startService(new Intent(LoginActivity.this, MsgPushService.class));
                                            startActivity(new Intent(LoginActivity.this, MainActivity.class));
                                            finish();
                                        }
                                    }, 1000);
                                } else {
                                    // The user and the current account are stored before the two
                                    // services and MainActivity start.
                                    LoginActivity.this.setUserInfo(userInfo);
                                    LoginActivity.this.setCurrentAccountInfo(userInfo);
                                    startService(new Intent(LoginActivity.this, ImSocketService.class));
                                    startService(new Intent(LoginActivity.this, MsgPushService.class));
                                    startActivity(new Intent(LoginActivity.this, MainActivity.class));
                                    finish();
                                }
                            } else {
                                // When success is false, the server's msg text is shown as it is
                                // and the form stays open.
                                String msg = json.getString("msg");
                                ToastUtils.showShort(getApplication(), msg);
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                            ToastUtils.showShort(getApplication(), "访问出错");
                        }
                }
            } else {
                ToastUtils.showShort(getApplication(), "访问出错");
            }
        }
    }

}
