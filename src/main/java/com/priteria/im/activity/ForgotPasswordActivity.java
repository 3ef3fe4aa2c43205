/*
 * Resets a password by phone in three server steps. The first step fetches a captcha image, and
 * entering that captcha asks the server to send an SMS code and starts a 60-second resend
 * countdown. The final step submits the phone, new password and code. Every request runs through
 * one AsyncTask subclass chosen by a task id. The countdown passes from daojishi to the Handler,
 * which drives a Timer that posts each second back to the Handler. The phone field is shared
 * state: click handlers and daojishi write it, and it is the key for the stored countdown start.
 */
package com.priteria.im.activity;

import android.app.AlertDialog;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.priteria.baseim.utils.CommonUtil;
import com.priteria.baseim.utils.ToastUtils;
import com.priteria.im.MyLoadingAsyncTask;
import com.priteria.im.R;
import com.priteria.im.asynchttp.APIHttp;
import com.priteria.im.asynchttp.ResultData;
import com.priteria.im.asynchttp.ResultManager;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Timer;
import java.util.TimerTask;

import org.json.JSONException;
import org.json.JSONObject;

public class ForgotPasswordActivity extends BaseActivity implements View.OnClickListener {

    private static final String TAG = "ForgotPasswordActivity";
    private EditText ed_phone;
    private EditText ed_password;
    private EditText ed_code;
    private TextView sendCode;
    private Button forgot;
    private View back;
    /**
     * The WHAT_* values and the TASK_* values overlap (100, 200), but they never meet: WHAT_* go
     * in Message.what for the Handler, and TASK_* pick the request inside ForgotRasswordTask.
     */
    private static final int WHAT_START_TIME = 100;
    private static final int WHAT_UPDATE_TIME = 200;
    private static final int TASK_USER_FORGOT_RASSWORD = 100;
    private static final int TASK_VERIFY_CODE = 200;
    private static final int TASK_CTRATE_AUCODE = 300;

    /**
     * A new Timer replaces this reference on each countdown start. It is cancelled when it reaches
     * zero or in onDestroy.
     */
    private Timer timer;
    private String phone;
    private String password;
    private String code;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_forgot_password);
        addActivity(this);
        ed_phone = (EditText) findViewById(R.id.ed_phone);
        ed_password = (EditText) findViewById(R.id.ed_password);
        ed_code = (EditText) findViewById(R.id.ed_code);
        sendCode = (TextView)findViewById(R.id.bt_send_code);
        forgot = (Button)findViewById(R.id.bt_forgot);
        back = findViewById(R.id.back);
        sendCode.setOnClickListener(this);
        forgot.setOnClickListener(this);
        back.setOnClickListener(this);
    }

    @Override
    protected void onDestroy() {
        // Cancelling here stops the timer thread from posting updates to views after the activity
        // is gone.
        if (timer != null){
            timer.cancel();
        }
        super.onDestroy();
    }

    /**
     * The Handler is built during construction on the main thread, so handleMessage runs there.
     * That is why the timer thread sends its ticks through it instead of touching views itself.
     */
    private Handler handler = new Handler(){
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what){
                case WHAT_START_TIME:

                    // msg.obj must be a string that parses as an int. daojishi sends either "60"
                    // or the seconds remaining.
                    int time = Integer.parseInt((String) msg.obj);
                    // 60 means a fresh countdown, so the current millis are stored under the phone
                    // as the start time. A resumed countdown keeps the start time it already has.
                    if (time==60){
                        CommonUtil.setCountDown(getApplication(),phone,String.valueOf(System.currentTimeMillis()));
                    }

                    // Tick once per second until the countdown reaches zero
                    timer = new Timer();
                    // Delay 0 and period 1000 make the first tick immediate. Starting at 60, the
                    // label shows 60s down to 1s, and on the 61st tick t is 0, so the timer stops,
                    // the button is re-enabled and the stored value is reset to "60", which
                    // daojishi reads as no pending countdown.
                    timer.schedule(new TimerTask() {

                        // Each TimerTask keeps its own copy of the starting seconds and counts it
                        // down.
                        int t = time;

                        @Override
                        public void run() {
                            if (t <= 0){
                                timer.cancel();
                                // View changes must run on the main thread, and this code runs on
                                // the timer thread.
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        sendCode.setText("获取验证码");
                                        sendCode.setEnabled(true);
                                        CommonUtil.setCountDown(getApplication(),phone,"60");
                                    }
                                });
                            }else{
                                Message msg = new Message();
                                msg.what = WHAT_UPDATE_TIME;
                                msg.obj = t +" ";
                                handler.sendMessage(msg);
                                t--;
                            }
                        }
                    },0,1000);
                    break;
                case WHAT_UPDATE_TIME:

                    String seconds = (String) msg.obj;
                    // The obj built by the timer has a trailing space, so the label reads like "59
                    // s".
                    sendCode.setText(seconds+"s");
                    break;
                default:
                    break;
            }
        }
    };




    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.back){
            onBackPressed();
        }else if (id == R.id.bt_send_code){
            // This button only requests the captcha image. The countdown starts later, only after
            // the server accepts the captcha.
            phone = ed_phone.getText().toString().trim();
            if (CommonUtil.isBlank(phone)){
                ToastUtils.showShort(getApplication(),"手机号不能为空");
            }else{
                new ForgotRasswordTask(TASK_VERIFY_CODE).execute(phone);
            }
        }else if (id == R.id.bt_forgot){
            // Fields are checked in order phone, password, code, and the first blank one shows its
            // toast and stops the submit.
            phone = ed_phone.getText().toString().trim();
            password = ed_password.getText().toString().trim();
            code = ed_code.getText().toString().trim();
            if (CommonUtil.isBlank(phone)){
                ToastUtils.showShort(getApplication(),"手机号不能为空");
            }else if (CommonUtil.isBlank(password)){
                ToastUtils.showShort(getApplication(),"密码不能为空");
            }else if (CommonUtil.isBlank(code)){
                ToastUtils.showShort(getApplication(),"验证码不能为空");
            }else{
                new ForgotRasswordTask(TASK_USER_FORGOT_RASSWORD).execute(phone,password,code);
            }
        }
    }


    /**
     * Shows the captcha bitmap in a custom dialog and, on confirm, sends the phone and the typed
     * captcha as the create-auth-code task. The content view is set after show(). Clearing
     * FLAG_ALT_FOCUSABLE_IM lets the EditText in the replaced layout bring up the soft keyboard.
     */
    private void showVerifyCodeDialog(Bitmap mBitmap){
        android.app.AlertDialog dialog = new android.app.AlertDialog.Builder(this).create();
        dialog.show();
        Window window = dialog.getWindow();
        window.setContentView(R.layout.view_verify_code_dialog_alert);
        window.getDecorView().setBackgroundColor(getResources().getColor(R.color.transparent));
        dialog.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
        ImageView image = (ImageView) window.findViewById(R.id.image);
        final EditText editText = (EditText) window.findViewById(R.id.code);
        final TextView cancel = (TextView) window.findViewById(R.id.cancel);
        final TextView confirm = (TextView) window.findViewById(R.id.confirm);
        image.setImageBitmap(mBitmap);
        editText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Log.d(TAG, "onClick: ");
            }
        });
        confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // This local code is the captcha text, separate from the SMS code field. phone
                // still holds the value read when the send-code button was tapped.
                String code = editText.getText().toString().trim();
                if(!CommonUtil.isBlank(code)){
                    new ForgotRasswordTask(TASK_CTRATE_AUCODE).execute(phone,code);
                    // The dialog closes only when input is present, so a blank entry keeps it open
                    // with a toast.
                    dialog.cancel();
                }else{
                    ToastUtils.showShort(getApplication(),"验证码不能为空");
                }
            }
        });

        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.cancel();
            }
        });

    }

    // Starts the resend countdown, resuming from the stored start time if one is pending
    private void daojishi(){
        // getCountDown returns "60" when no countdown is pending, and otherwise the stored start
        // time in millis. That time goes through a "yy-MM-dd HH:mm:ss" string, so the elapsed time
        // has whole-second precision. Example: a start 25 s ago gives diff 25000 and diffTime 0,
        // so time becomes "35". Once 60 s or more have passed, diffTime is at least 1 and the
        // countdown restarts from "60".
        phone = ed_phone.getText().toString().trim();
        sendCode.setEnabled(false);
        String time = CommonUtil.getCountDown(getApplication(),phone);
        if (!time.equals("60")){
            try {
                Date date =new Date();
                SimpleDateFormat df = new SimpleDateFormat("yy-MM-dd HH:mm:ss");
                String oldtime = CommonUtil.getDateToString(time);
                Date codeTime = df.parse(oldtime);
                long diff = date.getTime()-codeTime.getTime();
                long diffTime = diff / (1000 * 60);
                if (diffTime<1){
                    time = String.valueOf(60 - (diff / (1000)));
                }else{
                    time ="60";
                }
            } catch (ParseException e) {
                e.printStackTrace();
            }
        }
        Message msg = new Message();
        msg.what = WHAT_START_TIME;
        msg.obj = time;
        handler.sendMessage(msg);
    }


    /**
     * The task id picks both the endpoint and the way the result is handled, and execute()
     * parameters must follow that task's order. An unknown id returns null.
     */
    private class ForgotRasswordTask extends MyLoadingAsyncTask<Object,Void,ResultData>{
        private int task = -1;
        public ForgotRasswordTask(int taskID) {
            super(ForgotPasswordActivity.this);
            this.task = taskID;
        }

        @Override
        protected ResultData doInBackground(Object... params) {
            ResultData resultData = null;
            switch (task){
                case TASK_USER_FORGOT_RASSWORD:
                    // The index order phone, password, code matches the execute call made from the
                    // submit button.
                    HashMap<String,String > value = new HashMap<>();
                    value.put("phone", (String) params[0]);
                    value.put("password", (String) params[1]);
                    value.put("code", (String) params[2]);
                    resultData = APIHttp.post("https://203.0.113.10:20030/user/forgotPassword",value);
                    break;
                case TASK_VERIFY_CODE:
                    HashMap<String,String > values = new HashMap<>();
                    values.put("phone", (String) params[0]);
                    resultData = APIHttp.post("https://203.0.113.10:20030/user/verifyCode",values);
                    break;
                case TASK_CTRATE_AUCODE:
                    HashMap<String,String> v = new HashMap<>();
                    v.put("phone", (String) params[0]);
                    v.put("verifyCode", (String) params[1]);
                    resultData = APIHttp.post("https://203.0.113.10:20030/user/createAuthCode",v);
                    break;
                default:
                    break;
            }
            return resultData;
        }

        @Override
        protected void onPostExecute(ResultData resultData) {
            super.onPostExecute(resultData);
            // A failed result, checked before any per-task handling, shows only the generic error
            // toast.
            if (ResultManager.isOk(resultData)){
                switch (task){
                    case TASK_USER_FORGOT_RASSWORD:
                        if (ResultManager.isOk(resultData)){
                            JSONObject json;
                            try {
                                // A JSON body missing "success", or missing "msg" on failure,
                                // throws JSONException, which also leads to the generic error
                                // toast.
                                json = new JSONObject(resultData.getData().toString());
                                boolean success = json.getBoolean("success");
                                if (success){
                                    ToastUtils.showShort(getApplication(),"修改成功");
                                    onBackPressed();
                                }else{
                                    String msg = json.getString("msg");
                                    ToastUtils.showShort(getApplication(),msg);
                                }
                            } catch (JSONException e) {
                                e.printStackTrace();
                                ToastUtils.showShort(getApplication(),"访问出错");
                            }
                        }
                        break;
                    case TASK_VERIFY_CODE:
                        // The response body is a captcha image
                        byte[] mbyte = resultData.getMbyte();
                        Bitmap bitmap = BitmapFactory.decodeByteArray(mbyte, 0, mbyte.length);
                        showVerifyCodeDialog(bitmap);
                        break;
                    case TASK_CTRATE_AUCODE:
                        try {
                            JSONObject json = new JSONObject(resultData.getData().toString());
                            boolean success = json.getBoolean("success");
                            if (success){
                                ToastUtils.showShort(getApplication(),"已发验证码，注意查收");
                                // The countdown starts only after the server confirms the SMS code
                                // was sent.
                                daojishi();
                            }else{
                                String msg = json.getString("msg");
                                ToastUtils.showShort(getApplication(),msg);
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                            ToastUtils.showShort(getApplication(),"访问出错");
                        }

                        break;
                    default:
                        break;
                }
            }else {
                ToastUtils.showShort(getApplication(),"访问出错");
            }
        }
    }

}
