/*
 * Shows a list of notices loaded from a URL passed in the starting intent. initData reads the
 * "remindUrl" extra and starts a GetGoodsTask with TASK_GET_NOTICE. The task's doInBackground
 * fetches the reply through NoticeConstants.getNoticesList. Its onPostExecute parses the JSON and
 * fills mNoticeList and the adapter when "success" is true and "data" is non-empty; otherwise it
 * hides the list and shows the ll_null placeholder. The header's left image closes the activity
 * through onClick.
 */
package com.priteria.meneotime.ui.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;

import butterknife.BindView;

import com.priteria.im.MyLoadingAsyncTask;
import com.priteria.im.adapter.NoticeListAdapter;
import com.priteria.im.asynchttp.ResultData;
import com.priteria.im.asynchttp.ResultManager;
import com.priteria.im.contacts.NoticeConstants;
import com.priteria.im.model.NoticeEntity;
import com.priteria.im.model.NoticeListData;
import com.priteria.meneotime.R;
import com.priteria.meneotime.ui.base.BaseActivity;
import com.priteria.meneotime.view.StatusBarCompat;
import com.priteria.meneotime.view.StatusBarUtils;

import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class MineNoticeActivity extends BaseActivity implements View.OnClickListener {
    /**
     * GetGoodsTask switches on this code in both doInBackground and onPostExecute, so any other
     * value fetches nothing and matches no branch when the result arrives.
     */
    private static final int TASK_GET_NOTICE = 100;
    @BindView(R.id.notice_list)
    ListView notice_list;
    @BindView(R.id.ll_nulldata)
    LinearLayout ll_null;
    public List<NoticeEntity> mNoticeList;
    private NoticeListAdapter mNoticeListAdapter;
    public String remindUrl;

    public MineNoticeActivity() {
    }

    protected int getLayout() {
        return R.layout.activity_notice;
    }

    @Override
    public void initView() {
        StatusBarCompat.translucentStatusBar(this);
        StatusBarUtils.StatusBarLightMode(this, StatusBarUtils.StatusBarLightMode(this));
        super.initHeaderWidget();
        super.setTitleVisible(1);
        super.setMiddleTitle(getString(R.string.ac_dialogue));
        super.setLeftIMGbitmap(R.mipmap.icon_topback);
        // This registration is what routes taps on the header's back image into onClick.
        super.setLeftIMGListener(this);
    }

    @Override
    public void initData() {
        // The extra may be absent, giving null; it is passed as is as the task's only parameter,
        // read back as params[0].
        remindUrl = getIntent().getStringExtra("remindUrl");
        (new GetGoodsTask(TASK_GET_NOTICE)).execute(new Object[]{remindUrl});
    }

    public void onClick(View v) {
        switch (v.getId()) {
            // Only the header's back image is handled; any other clicked view does nothing.
            case R.id.title_btn_leftimg:
                this.finish();
            default:
        }
    }

    protected void onDestroy() {
        super.onDestroy();
    }

    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    private class GetGoodsTask extends MyLoadingAsyncTask<Object, Void, ResultData> {
        private int task = -1;

        public GetGoodsTask(int task) {
            super(MineNoticeActivity.this);
            this.task = task;
        }

        protected ResultData doInBackground(Object... params) {
            ResultData resultData = null;
            switch (task) {
                case TASK_GET_NOTICE:
                    // This depends on execute having been given the URL as its first argument, as
                    // initData does.
                    String remindUrl = (String) params[0];
                    resultData = NoticeConstants.getNoticesList(remindUrl);
                    break;
            }

            return resultData;
        }

        @Override
        protected void onPostExecute(ResultData resultData) {
            super.onPostExecute(resultData);
            // A result that ResultManager rejects leaves both views in the visibility the layout
            // gave them.
            if (ResultManager.isOk(resultData)) {
                switch (task) {
                    case TASK_GET_NOTICE:
                        try {
                            // The payload's string form is parsed again here; a missing "success"
                            // or "data" key throws JSONException, which is only printed, so the
                            // views stay unchanged.
                            JSONObject json = new JSONObject(resultData.getData().toString());
                            boolean success = json.getBoolean("success");
                            JSONArray array = json.getJSONArray("data");
                            // Example: {"success":true,"data":[]} has length 0 and shows the empty
                            // placeholder, as does any reply with success false.
                            if (success && array.length() > 0) {
                                notice_list.setVisibility(View.VISIBLE);
                                ll_null.setVisibility(View.GONE);
                                mNoticeList = NoticeListData.getNoticeList(json);
                                // An adapter is created only on the first successful load; later
                                // loads set that same instance on the list view again.
                                if (mNoticeListAdapter == null) {
                                    mNoticeListAdapter = new NoticeListAdapter(
                                            MineNoticeActivity.this, mNoticeList);
                                }
                                notice_list.setAdapter(mNoticeListAdapter);
                            } else {
                                notice_list.setVisibility(View.GONE);
                                ll_null.setVisibility(View.VISIBLE);
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                        break;
                }

            }
        }
    }

}
