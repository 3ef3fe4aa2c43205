/*
 * Collects phone, password and name from the form and rejects the press when phone or password is
 * blank. Otherwise it hands the three trimmed values to a background RegisterTask. When the answer
 * comes back, a toast is shown for no answer, a non-2xx status or a body that is not valid JSON,
 * and the server's "msg" is shown when "success" is false. The screen closes only when "success"
 * is true.
 */
package com.priteria.im.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;

import com.priteria.baseim.utils.CommonUtil;
import com.priteria.baseim.utils.ToastUtils;
import com.priteria.im.MyLoadingAsyncTask;
import com.priteria.im.R;
import com.priteria.im.asynchttp.APIHttp;
import com.priteria.im.asynchttp.ResultData;
import com.priteria.im.asynchttp.ResultManager;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.HashMap;

/** Creates a chat account (phone, password, name) on the chat server, then goes back to sign-in. */
public class RegisterActivity extends BaseActivity implements View.OnClickListener {
    private EditText phone;
    private EditText password;
    private EditText name;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_register);
        phone = (EditText) findViewById(R.id.ed_register_phone);
        password = (EditText) findViewById(R.id.ed_register_password);
        name = (EditText) findViewById(R.id.ed_register_name);
        findViewById(R.id.bt_register).setOnClickListener(this);
        findViewById(R.id.back).setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        // The back button is tested first, so it works even while the fields are empty.
        if (view.getId() == R.id.back) {
            onBackPressed();
        } else if (CommonUtil.isBlank(phone.getText()) || CommonUtil.isBlank(password.getText())) {
            ToastUtils.showShort(getApplication(), "手机号和密码不能为空");
        } else {
            // The order phone, password, name matters: doInBackground reads them back as
            // params[0], params[1] and params[2].
            new RegisterTask().execute(phone.getText().toString().trim(), password.getText().toString().trim(),
                    name.getText().toString().trim());
        }
    }

    private class RegisterTask extends MyLoadingAsyncTask<String, Void, ResultData> {
        RegisterTask() {
            super(RegisterActivity.this);
        }

        @Override
        protected ResultData doInBackground(String... params) {
            HashMap<String, String> values = new HashMap<>();
            values.put("phone", params[0]);
            values.put("password", params[1]);
            values.put("name", params[2]);
            // This runs on the background thread because APIHttp.post blocks until the server
            // answers, and it gives null when no answer came.
            return APIHttp.post("https://203.0.113.10:20030/user/register", values);
        }

        @Override
        protected void onPostExecute(ResultData resultData) {
            super.onPostExecute(resultData);
            // isOk also rejects a null result, so a request with no answer stops here before
            // getData is called.
            if (!ResultManager.isOk(resultData)) {
                ToastUtils.showShort(getApplication(), "访问出错");
                return;
            }
            try {
                // getData is the body decoded as UTF-8. A body that is not a JSON object, or has
                // no boolean "success", throws JSONException and ends in the catch below.
                JSONObject json = new JSONObject(resultData.getData().toString());
                ToastUtils.showShort(getApplication(), json.getBoolean("success") ? "注册成功" : json.optString("msg"));
                if (json.getBoolean("success")) {
                    // Only a successful registration closes the screen; on failure the form keeps
                    // its input for another try.
                    finish();
                }
            } catch (JSONException e) {
                e.printStackTrace();
                ToastUtils.showShort(getApplication(), "访问出错");
            }
        }
    }
}
