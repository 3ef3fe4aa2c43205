/*
 * Shows one contact list (friends, designers or brands), picked by the "isShowRight" and "type"
 * intent extras and loaded from the intent's "url". initData sets the title and adapter, then
 * starts a ContactsTask that posts the user's token off the main thread. onPostExecute parses the
 * JSON into UserInfo objects and appends them to mList, and loadLocalContact reorders them by
 * initial letter for the adapter. The search box filters mList by name prefix, and a tap opens
 * either a chat or a store page. An "ADD_FRIENDS_SUCCESS" local broadcast clears mList and fetches
 * again; mList is shared by the task callbacks, the search watcher and the receiver.
 */
package com.priteria.meneotime.contacts;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.support.v4.content.LocalBroadcastManager;
import android.support.v7.app.AppCompatActivity;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.priteria.baseim.model.UserInfo;
import com.priteria.baseim.utils.CommonUtil;
import com.priteria.baseim.utils.MsgCache;
import com.priteria.baseim.utils.ToastUtils;
import com.priteria.im.ImApplication;
import com.priteria.im.MyLoadingAsyncTask;
import com.priteria.im.activity.IMChatActivity;
import com.priteria.im.adapter.ContactsAdapter;
import com.priteria.im.asynchttp.APIHttp;
import com.priteria.im.asynchttp.ResultData;
import com.priteria.im.asynchttp.ResultManager;
import com.priteria.im.model.GroupInfoEntity;
import com.priteria.im.utils.OnClickListener;
import com.priteria.im.view.Sidebar;
import com.priteria.meneotime.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * @desc : 通讯录，包括：密友，设计师，品牌
 */

public class ContactsActivity extends AppCompatActivity implements View.OnClickListener {
    TextView title;             //标题
    View back;                  //关闭
    ImageView ivmenu;           //添加好友
    Sidebar sidebar;
    ListView mListView;
    private ContactsAdapter adapter;
    /**
     * Only "2" and "3" get their own title and adapter here; in non-friend mode the value is also
     * sent to the server as the "type" field.
     */
    private String type;        //获取类型 2 设计师，3 品牌
    View rlView;
    EditText search;            //search
    /**
     * Endpoint for the list request, read from the intent and used as is by ContactsTask.
     */
    private String url;         //链接

    private GroupInfoEntity groupInfo;
    /**
     * "1" selects friend mode (add button, chat on tap, friend JSON parser, no "type" field sent);
     * any other value selects designer/brand mode.
     */
    private String isShowRight; //是否显示添加好友按钮
    /**
     * Full loaded list; after each fetch it is replaced by the letter-sorted copy from
     * loadLocalContact, and the search watcher filters from it.
     */
    private List<UserInfo> mList = new ArrayList<>();
    /**
     * Reused buffer for search hits, cleared on every text change before it is refilled.
     */
    private List<UserInfo> searchList = new ArrayList<>();
    private static final String TAG = "ContactsActivity";
    /**
     * Task codes that select the branch in ContactsTask's doInBackground and onPostExecute.
     */
    private static final int TASK_GET_FRIENDS_LIST = 100;
    private static final int TASK_DELETE_FRIENDS = 200;
    /**
     * Obtained in onCreate; the same instance must unregister the receiver in onDestroy.
     */
    private LocalBroadcastManager localBroadcastManager = null;

    /**
     * Binds the views; must run before initData, which writes to title, ivmenu, mListView and
     * sidebar.
     */
    private void initView() {
        //标题
        title = (TextView) findViewById(R.id.title);
        back = findViewById(R.id.back);
        ivmenu = (ImageView) findViewById(R.id.ivmenu);
        sidebar = (Sidebar) findViewById(R.id.sidebar);
        mListView = (ListView) findViewById(R.id.list);
        rlView = findViewById(R.id.rlview);
        search = (EditText) findViewById(R.id.et_search);

        back.setOnClickListener(this);
        //添加好友
        ivmenu.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!isDoubleClick()) {
                    // Opens the add-friend web page in WebPageModule, addressed by package and
                    // class name strings rather than a class reference.
                    Intent intent = new Intent();
                    intent.setClassName("com.priteria.meneotime", "com.priteria.meneotime.WebPageModule");
                    intent.putExtra("startUrl", "file:///android_asset/widget/html/mine/addFriend.html");
                    intent.putExtra("addFriend", "addFriend");
                    startActivity(intent);
                }
            }
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_contacts);

        // The receiver is registered before the first load, so an add-friend success while this
        // screen is alive triggers a reload; onDestroy removes it.
        localBroadcastManager = LocalBroadcastManager.getInstance(getApplication());
        //注册广播
        messgeReceiver = new MessgeReceiver();
        IntentFilter infilter = new IntentFilter();
        infilter.addAction("ADD_FRIENDS_SUCCESS");
        localBroadcastManager.registerReceiver(messgeReceiver, infilter);


        initView();
        // The empty header view takes list position 0, shifting every row by one. It is added
        // before initData calls setAdapter, the order older ListView versions require for header
        // views.
        mListView.addHeaderView(new View(ContactsActivity.this));
        //跳转HTML
        mListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long l) {
                // Undoes the header offset: a tap on list position 3 reads adapter item 2.
                UserInfo item = adapter.getItem(position - 1);
                //分流，进入不同页面
                if (isShowRight.equals("1")) {
                    //1 聊天 确定还是跳转
                    if (getUserInfo().getId().equals(item.getId())) {
                        ToastUtils.showShort(ContactsActivity.this, "不能与自己聊天");
                    } else {
                        // Starts a "friend" chat, passing the current user's id and icon followed
                        // by the contact's id, name and icon.
                        IMChatActivity.startChat(ContactsActivity.this,
                                getUserInfo().getId(),
                                getUserInfo().getIcon(),
                                "friend",
                                item.getId(),
                                item.getName(),
                                item.getIcon());
                    }
                } else {
                    //2 商铺主页
                    Intent intent = new Intent();
                    // Designer/brand mode opens the store page with the contact's id as the "id"
                    // extra.
                    intent.setClassName("com.priteria.meneotime", "com.priteria.meneotime.WebPageModule");
                    intent.putExtra("startUrl", "file:///android_asset/widget/html/store/store.html");
                    intent.putExtra("id", item.getId());
                    Log.e(TAG, "onItemClick: " + item.getId());
                    intent.putExtra("contacts", "storeDetail");
                    startActivity(intent);
                }
            }
        });
        //加载数据
        initData();
        //搜索
        search.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                //清空
                searchList.clear();
                String chatText;
                if (charSequence != null) {
                    chatText = charSequence.toString();
                    // Empty text restores the full sorted list.
                    if (charSequence.toString().equals("")) {
                        adapter.setData(mList);
                    } else if (mList.size() > 0) {
                        for (UserInfo userInfo : mList) {
                            // Case-sensitive prefix match per String.startsWith: typing "Li" keeps
                            // "Lily" but not "lily" or "Ali".
                            if (userInfo.getName().startsWith(chatText)) {
                                searchList.add(userInfo);
                            }
                        }
                        adapter.setData(searchList);
                    }
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });
    }

    //加载数据
    private void initData() {
        if (getIntent() != null) {
            List<UserInfo> contactList = new ArrayList<>();
            // All three extras are kept in fields because ContactsTask reads them later on its own
            // thread and callbacks.
            type = getIntent().getStringExtra("type");
            url = getIntent().getStringExtra("url");
            Log.e(TAG, "initData: url:" + url);
            isShowRight = getIntent().getStringExtra("isShowRight");
            // Friend mode is tested first, so type decides the title only when isShowRight is not
            // "1".
            if (isShowRight.equals("1")) {
                title.setText("蜜友");
                ivmenu.setVisibility(View.VISIBLE);
                ivmenu.setBackgroundResource(R.mipmap.add_friends);
                adapter = new ContactsAdapter(ContactsActivity.this, contactList);
            } else if (type.equals("2")) {
                title.setText("设计师");
                adapter = new ContactsAdapter(ContactsActivity.this, contactList);
            } else if (type.equals("3")) {
                title.setText("品牌");
                // Brands use the three-argument constructor with false; friends and designers use
                // the two-argument one.
                adapter = new ContactsAdapter(ContactsActivity.this, contactList, false);
            }
            // The adapter starts with an empty list; real data arrives through setData once the
            // task finishes.
            mListView.setAdapter(adapter);
            sidebar.setListView(mListView);
            //请求网络数据
            if (mList != null) {
                mList.clear();
            }
            // A new ContactsTask each time, since an AsyncTask instance can run only once.
            new ContactsTask(TASK_GET_FRIENDS_LIST).execute();
        }
    }

    @Override
    public void onClick(View view) {
        // Only the back view is registered with this listener.
        switch (view.getId()) {
            case R.id.back:
                onBackPressed();
                break;
        }
    }

    @Override
    protected void onDestroy() {
        // Pairs with the registration in onCreate.
        localBroadcastManager.unregisterReceiver(messgeReceiver);
        super.onDestroy();
    }

    //按首字母排序
    private List<UserInfo> loadLocalContact(List<UserInfo> mList) {
        List<UserInfo> localContactList = new ArrayList<>();
        String[] words = {"↑", "A", "B", "C", "D", "E", "F", "G", "H", "I", "J", "K", "L", "M",
                "N", "O", "P", "Q", "R", "S", "T", "U", "V", "W", "X", "Y", "Z", "#"};
        for (int i = 0; i < words.length; i++) {
            for (int j = 0; j < mList.size(); j++) {
                UserInfo userInfo = mList.get(j);
                CommonUtil.setUserInitialLetter(userInfo);
                if (words[i].equals(userInfo.getInitialLetter())) {
                    localContactList.add(userInfo);
                }
            }
        }
        adapter.setData(localContactList);
        return localContactList;
    }


    /**
     * Reads the logged-in user from MsgCache under "user_info"; when CommonUtil.isBlank reports it
     * blank, a new empty UserInfo is returned so callers here get an object rather than null.
     */
    public UserInfo getUserInfo() {
        UserInfo userInfo = (UserInfo) MsgCache.get(ImApplication.getInstance())
                .getAsObject("user_info");

        if (CommonUtil.isBlank(userInfo)) {
            userInfo = new UserInfo();
        }
        return userInfo;
    }

    /**
     * 异步加载网络
     */
    private class ContactsTask extends MyLoadingAsyncTask<Object, Void, ResultData> {
        private int task = -1;
        /**
         * Written in doInBackground and read in onPostExecute of the same instance to know which
         * row to remove.
         */
        private int mDeleteFriend;

        public ContactsTask(int task) {
            super(ContactsActivity.this);
            this.task = task;
        }

        @Override
        protected ResultData doInBackground(Object... params) {
            ResultData resultData = null;
            switch (task) {
                //获取密友，设计师，品牌列表
                case TASK_GET_FRIENDS_LIST:
                    // Both modes send the token; only designer/brand mode adds "type".
                    HashMap<String, String> values = new HashMap<>();
                    if (isShowRight.equals("1")) {
                        //密友
                        values.put("token", getUserInfo().getToken());
                    } else {
                        //设计师、品牌
                        values.put("token", getUserInfo().getToken());
                        values.put("type", type);
                    }
                    Log.d(TAG, "initData: values " + values.toString());
                    Log.d(TAG, "initData: url " + url);
                    // Blocking network call, run on the AsyncTask worker thread.
                    resultData = APIHttp.post(url, values);
                    break;
                //删除好友
                case TASK_DELETE_FRIENDS:
                    //params[0] 表示删除的position
                    mDeleteFriend = (int) params[0];
                    HashMap<String, String> deleteValues = new HashMap<>();
                    deleteValues.put("fuid", (String) params[1]);    //好友id
                    deleteValues.put("token", getUserInfo().getToken());
                    Log.d(TAG, "initData: values " + deleteValues.toString());
                    //密友
                    resultData = APIHttp.post("https://203.0.113.10:19996/friend/del", deleteValues);
                    break;
                default:
                    break;
            }
            // Stays null for an unknown task code.
            return resultData;
        }

        @Override
        protected void onPostExecute(ResultData resultData) {
            super.onPostExecute(resultData);
            // Runs on the main thread; when ResultManager.isOk rejects the result nothing in the
            // UI changes, including rlView.
            if (ResultManager.isOk(resultData)) {
                rlView.setVisibility(View.VISIBLE);
                Log.d(TAG, "onPostExecute: " + resultData.getData().toString());
                switch (task) {
                    //解析设计师or品牌or密友
                    case TASK_GET_FRIENDS_LIST:
                        try {
                            JSONObject object = new JSONObject(resultData.getData().toString());
                            // getBoolean throws JSONException if "success" is missing or not a
                            // boolean, which lands in the catch below with a parse-failure toast.
                            boolean success = object.getBoolean("success");
                            if (success) {
                                JSONArray ja = object.getJSONArray("data");
                                int length = ja.length();
                                // An empty "data" array skips parsing, but loadLocalContact below
                                // still runs and the adapter receives an empty list.
                                if (length > 0) {
                                    //密友
                                    if (isShowRight.equals("1")) {
                                        for (int i = 0; i < length; i++) {
                                            UserInfo userInfo = UserInfo.getmeneotimeInstanceFromJson(ja.optJSONObject(i));
                                            mList.add(userInfo);
                                        }
                                    } else {
                                        //设计师品牌
                                        for (int i = 0; i < length; i++) {
                                            UserInfo userInfo = UserInfo.getDesignerOrBrandInstanceFromJson(ja.optJSONObject(i));
                                            mList.add(userInfo);
                                        }

                                    }
                                }
                                // mList now points to the sorted copy, so search results and later
                                // deletion indices follow sorted order.
                                mList = loadLocalContact(mList);
                            } else {
                                // If "msg" is absent getString throws and the catch shows the
                                // parse-failure toast instead.
                                String msg = object.getString("msg");
                                ToastUtils.showShort(getApplication(), msg + "");
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                            ToastUtils.showShort(getApplication(), "数据解析失败");
                        }
                        break;
                    //删除好友
                    case TASK_DELETE_FRIENDS:
                        try {
                            JSONObject object = new JSONObject(resultData.getData().toString());
                            boolean success = object.getBoolean("success");
                            if (success) {
                                //刷新列表
                                mList.remove(mDeleteFriend);
                                adapter.notifyDataSetChanged();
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
     * Created in onCreate before registration; onDestroy unregisters this same object.
     */
    private MessgeReceiver messgeReceiver;

    //广播接收者
    private class MessgeReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {

            if (intent != null) {
                Log.e(TAG, "onReceive: 接收到了新消息");
                Log.d(TAG, "onReceive: " + intent.getAction());
                // The filter admits only this action; the list is cleared and fetched again, and
                // the new task appends into the emptied mList.
                if (intent.getAction().equals("ADD_FRIENDS_SUCCESS")) {
                    if (mList != null) {
                        mList.clear();
                    }
                    adapter.notifyDataSetChanged();
                    new ContactsTask(TASK_GET_FRIENDS_LIST).execute();
                }
            }
        }
    }
}
