/*
 * Shows a searchable list of users fetched from a server, ordered by initial letter, and returns
 * the tapped user to the calling screen. onCreate wires the views and listeners, then initData
 * reads the type and url extras and starts a ContactsTask. That task posts the cached user's token
 * and the type to the url in the background, parses the returned array into mList, and passes it
 * to loadLocalContact, which sorts it and pushes it into the adapter. The search box filters mList
 * by name prefix into searchList, and a tap puts the chosen UserInfo into the result intent before
 * closing.
 */
package com.priteria.im.contacts;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.priteria.baseim.model.UserInfo;
import com.priteria.baseim.utils.CommonUtil;
import com.priteria.baseim.utils.ToastUtils;
import com.priteria.im.MyLoadingAsyncTask;
import com.priteria.im.R;
import com.priteria.im.adapter.ContactsAdapter;
import com.priteria.im.asynchttp.APIHttp;
import com.priteria.im.asynchttp.ResultData;
import com.priteria.im.asynchttp.ResultManager;
import com.priteria.im.model.GroupInfoEntity;
import com.priteria.im.view.Sidebar;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ContactsActivity extends AppCompatActivity implements View.OnClickListener {

    /**
     * Request code given to ContactsTask; both doInBackground and onPostExecute switch on it, so
     * any other value makes the task do nothing.
     */
    private static final int TASK_GET_FRIENDS_LIST = 100;

    TextView title;
    View back;
    Sidebar sidebar;
    ListView mListView;
    View rlView;
    EditText search;

    private ContactsAdapter adapter;
    /**
     * Full list from the server, replaced by the sorted copy after loading; the search filter
     * reads from it.
     */
    private List<UserInfo> mList = new ArrayList<>();
    /**
     * Reused buffer for prefix matches; it is cleared on every keystroke before being refilled.
     */
    private List<UserInfo> searchList = new ArrayList<>();
    private static final String TAG = "ContactsActivity";
    private GroupInfoEntity groupInfo;
    private String type;
    private String url;
    TextView title_center;

    /**
     * Must run after setContentView, because the lookups need the inflated layout, and before
     * onCreate attaches listeners and the adapter to these views.
     */
    private void initView() {
        title = (TextView) findViewById(R.id.title);
        back = findViewById(R.id.back);
        sidebar = (Sidebar) findViewById(R.id.sidebar);
        mListView = (ListView) findViewById(R.id.list);
        rlView = findViewById(R.id.rlview);
        search = (EditText) findViewById(R.id.et_search);
        back.setOnClickListener(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_contacts);
        initView();
        mListView.addHeaderView(new View(this));
        mListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
                // the header view shifts list positions by one
                UserInfo userInfo = adapter.getItem(position-1);
                Bundle bundle = new Bundle();
                bundle.putSerializable("userInfo", userInfo);
                Intent intent = new Intent();
                intent.putExtras(bundle);
                // Returns the chosen user under the key userInfo with RESULT_OK; onBackPressed
                // then finishes this screen so the caller receives it.
                setResult(RESULT_OK, intent);
                onBackPressed();
            }
        });
        // Creates the adapter that the click and text listeners call into.
        initData();
        search.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
                // Cleared first so matches from the previous keystroke never linger; on a null
                // sequence the adapter keeps whatever it showed.
                searchList.clear();
                if (charSequence == null) {
                    return;
                }
                String chatText = charSequence.toString();

                // An empty query restores the full list, while a non-empty query with an empty
                // mList leaves the adapter unchanged. Matching is a case-sensitive prefix test on
                // the name: typing Li keeps Lisa but not lisa or Ali.
                if (charSequence.toString().equals("")) {
                    adapter.setData(mList);
                } else if (mList.size() > 0) {
                    for (UserInfo userInfo : mList) {
                        if (userInfo.getName().startsWith(chatText)) {
                            searchList.add(userInfo);
                        }
                    }
                    adapter.setData(searchList);
                }

            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });
    }

    /**
     * The adapter starts with an empty list so the view has one before any data arrives; the
     * sidebar is given the ListView to move within it.
     */
    private void initData() {
        List<UserInfo> childList = new ArrayList<>();
        adapter = new ContactsAdapter(getApplication(), childList);
        mListView.setAdapter(adapter);
        sidebar.setListView(mListView);
        if (getIntent() != null) {
            // The type extra picks the title, with 2 and 3 having fixed titles and other values
            // keeping the layout's. It is also sent to the server together with the url extra.
            type = getIntent().getStringExtra("type");
            url = getIntent().getStringExtra("url");
            if (type.equals("2")) {
                title.setText("设计师");
            } else if (type.equals("3")) {
                title.setText("品牌");
            }
            new ContactsTask(TASK_GET_FRIENDS_LIST).execute();
        }
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.back) {
            onBackPressed();
        }
    }

    // orders the contacts by their initial letter, following the sidebar sections
    private List<UserInfo> loadLocalContact(List<UserInfo> list) {
        List<UserInfo> locals = new ArrayList<>();
        final String[] initialLetter = new String[]
                {"↑", "A", "B", "C", "D", "E", "F", "G", "H",
                        "I", "J", "K", "L", "M", "N",
                        "O", "P", "Q", "R", "S",
                        "T", "U", "V", "W", "X",
                        "Y", "Z", "#"};
        // Makes one pass over the list per label, 28 passes in all, so users keep their server
        // order within a letter: server order Bo, Al, Ann gives Al, Ann, Bo. A user whose initial
        // letter matches none of the labels is left out.
        for (int i = 0; i < initialLetter.length; i++) {
            for (int j = 0; j < list.size(); j++) {
                UserInfo userInfo = list.get(j);
                CommonUtil.setUserInitialLetter(userInfo);
                if (initialLetter[i].equals(userInfo.getInitialLetter())) {
                    locals.add(userInfo);
                }
            }
        }
        // Also refreshes the adapter, so the caller only needs to keep the returned list.
        adapter.setData(locals);
        return locals;
    }


    /**
     * Runs the network call off the UI thread and applies the result on it; the MyLoadingAsyncTask
     * base receives this activity.
     */
    private class ContactsTask extends MyLoadingAsyncTask<Object, Void, ResultData> {
        private int task = -1;

        public ContactsTask(int task) {
            super(ContactsActivity.this);
            this.task = task;
        }


        @Override
        protected ResultData doInBackground(Object... params) {
            ResultData resultData = null;
            switch (task) {

                case TASK_GET_FRIENDS_LIST:
                    HashMap<String, String> h = new HashMap<String, String>();
                    Log.d(TAG, "initData: type " + type);
                    Log.d(TAG, "initData: url " + url);
                    // The token comes from the cached login; NoticeConstants.getUserInfo returns
                    // an empty UserInfo when nothing is cached.
                    h.put("token", getUserInfo().getToken());
                    h.put("type", type);
                    resultData = APIHttp.post(url, h);
                    break;
            }
            return resultData;
        }

        @Override
        protected void onPostExecute(ResultData rd) {
            super.onPostExecute(rd);
            // Nothing happens unless ResultManager accepts the result; after that, the content
            // view is shown even when the server's success flag is false.
            if (ResultManager.isOk(rd)) {
                rlView.setVisibility(View.VISIBLE);
                Log.d(TAG, "onPostExecute: " + rd.getData().toString());
                switch (task) {
                    case TASK_GET_FRIENDS_LIST:
                        try {
                            JSONObject jo = new JSONObject(rd.getData().toString());
                            boolean success = jo.getBoolean("success");
                            if (success) {
                                JSONArray jArray = jo.getJSONArray("data");
                                int jLen = jArray.length();
                                if (jLen > 0) {
                                    for (int i = 0; i < jLen; i++) {
                                        UserInfo userInfo = UserInfo.getmeneotimeInstanceFromJson(jArray.optJSONObject(i));
                                        mList.add(userInfo);
                                    }
                                }
                                // Parsed users are first appended to mList, then mList is replaced
                                // by the sorted copy that the search filter reads.
                                mList = loadLocalContact(mList);
                            } else {
                                // When the server reports failure, its msg field is shown in a
                                // short toast.
                                String msg = jo.getString("msg");
                                ToastUtils.showShort(getApplication(), msg);
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                        break;
                }
            }
        }
    }

    /**
     * Delegates to the shared cache lookup in NoticeConstants.
     */
    public UserInfo getUserInfo() {
        return NoticeConstants.getUserInfo();
    }
}
