/*
 * Lists the user's browsing record. initData builds the adapter over listBean and calls postAsync,
 * which posts the user token to the record-list endpoint. On OkHttp's worker thread, the reply's
 * data object is flattened into rows: one header row per key, followed by one goods row per item
 * in that key's array. The rows reach the UI thread through myHandler. Tapping a goods row opens
 * the goods page in the web module with that item's id.
 */
package com.priteria.meneotime.ui.activity;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;

import butterknife.BindView;

import com.priteria.baseim.model.UserInfo;
import com.priteria.baseim.utils.LogUtil;
import com.priteria.meneotime.Constant;
import com.priteria.meneotime.R;
import com.priteria.meneotime.WebPageModule;
import com.priteria.meneotime.entity.ClientGoods;
import com.priteria.meneotime.mvp.moudle.mine.RecordPresenter;
import com.priteria.meneotime.ui.adapter.RecordAdapter;
import com.priteria.meneotime.ui.base.BaseActivity;
import com.priteria.meneotime.utils.StringUtils;
import com.priteria.meneotime.utils.basequickutils.BaseQuickAdapter;
import com.priteria.meneotime.view.StatusBarCompat;
import com.priteria.meneotime.view.StatusBarUtils;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import okhttp3.Call;
import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 浏览记录
 */

public class RecordActivity extends BaseActivity implements View.OnClickListener, BaseQuickAdapter.OnItemClickListener {

    @BindView(R.id.recycler_record)
    RecyclerView recyclerView;
    private RecordAdapter recordAdapter;
    private RecordPresenter recordPresenter;
    private UserInfo userInfo;
    /**
     * The adapter is built on this same list. The handler appends the parsed items to it and
     * refreshes from it.
     */
    List<ClientGoods> listBean = new ArrayList<>();


    @Override
    protected int getLayout() {
        return R.layout.activity_record;
    }

    @Override
    public void initView() {
        StatusBarCompat.translucentStatusBar(this);//电池栏字体图标颜色
        StatusBarUtils.StatusBarLightMode(this, StatusBarUtils.StatusBarLightMode(this));

        initHeaderWidget();
        setTitleVisible(1);
        setMiddleTitle(getString(R.string.tab_record));
        setLeftIMGbitmap(R.drawable.bitmap_icon_back);
        setLeftIMGListener(this);

    }


        /**
         * The adapter must exist before the request starts, because the handler refreshes it when
         * the reply arrives. Any exception while building or enqueuing the request is printed, and
         * the list stays empty.
         */
        @Override
    public void initData() {
        userInfo = WebPageModule.getUserInfo();
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recordAdapter = new RecordAdapter(listBean);
        recyclerView.setAdapter(recordAdapter);
        recordAdapter.setOnItemClickListener(this);
        try {
            postAsync();
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * The form carries only the token field. Each call creates its own OkHttpClient, and both
     * callbacks run off the UI thread, so they never touch views directly.
     */
    private void postAsync() throws Exception {

        String url = Constant.BASEURL + "index/getRecordListForWeb";
        RequestBody formBody = new FormBody.Builder()
                .add("token", userInfo.getToken())
                .build();

        Request request = new Request.Builder().url(url)
                .post(formBody)
                .build();
        OkHttpClient client = new OkHttpClient();

        //发送异步请求
        client.newCall(request).enqueue(new okhttp3.Callback() {

            @Override
            public void onFailure(Call call, IOException e) {
                // A network failure is only logged. No rows are added and the screen stays empty.
                Log.d("TAG  post失败", url);
            }
            @Override
            public void onResponse(Call call, Response response) throws IOException {
                // On a non-2xx status the response is closed and logged, and nothing is added.
                if (response.isSuccessful()) {
                    //获取服务端发回的数据响应主体
                    String s = response.body().string();
                    LogUtil.d("####", s);
                    //在子线程中解析收到的数据并交给handler处理
                    List<ClientGoods> clientGoodsList = new ArrayList<>();
                    try {
                        JSONObject root = new JSONObject(s);
                        // root.get throws JSONException if the reply has no data member, and the
                        // catch below handles it.
                        JSONObject jsonObject = (JSONObject) root.get("data");
                        Iterator<String> iterator = jsonObject.keys();
                        while (iterator.hasNext()) {
                            String key = iterator.next();
                            ClientGoods goods = new ClientGoods();
                            goods.setItemType(1);
                            // Header rows get the fixed id 999; onItemClick ignores taps on
                            // headers.
                            goods.setId(999L);
                            // The key itself is stored as the header's record time.
                            goods.setRecordTime(key);
                            clientGoodsList.add(goods);
                            JSONArray keyJSON = jsonObject.getJSONArray(key);
                            // Example: data {"k":[a,b]} yields three rows in this order: header k,
                            // goods a, goods b.
                            for (int i = 0; i < keyJSON.length(); i++) {
                                JSONObject value = keyJSON.getJSONObject(i);
                                // covers, id, name, title and price are all read with throwing
                                // getters, so one item missing any of them aborts the whole reply.
                                JSONArray covers =value.getJSONArray("covers");
                                ClientGoods good = new ClientGoods();
                                good.setItemType(2);
                                // onItemClick later sends this server id as the id extra.
                                good.setId(value.getLong("id"));
                                good.setName(value.getString("name"));
                                good.setTitle(value.getString("title"));
                                // The price is read as a long and passed through
                                // StringUtils.changeF2Y before it is stored.
                                good.setRecordPrice(StringUtils.changeF2Y(value.getLong("price")));
                                // Only the first cover is kept. An empty covers array gives an
                                // empty string.
                                good.setCoversJson(covers != null && covers.length() > 0 ? covers.getString(0) : "");


                                clientGoodsList.add(good);
                            }
                        }
                        // Items are appended only after the whole response has parsed, so a parse
                        // error adds nothing.
                       // This runs on OkHttp's worker thread. myHandler was created with the UI
                       // thread's looper, so message 1 appends the items and refreshes the adapter there.
                       myHandler.obtainMessage(1, clientGoodsList).sendToTarget();
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                } else {
                    response.close();
                    Log.d("PostFail ", url);
                }
            }
        });

    }

    Handler myHandler = new Handler() {
        public void handleMessage(Message msg) {
            // Only what == 1 is handled. Rows are appended rather than replaced, so listBean keeps
            // any earlier rows, and setNewData receives that same list.
            switch (msg.what) {
                case 1:
                    listBean.addAll((List<ClientGoods>) msg.obj);
                    recordAdapter.setNewData(listBean);
                    break;
            }
            super.handleMessage(msg);
        }

    };

    @Override
    public void onClick(View v) {
        // Only the header back icon registered in initView is handled, and it closes the activity.
        switch (v.getId()) {
            case R.id.title_btn_leftimg:
                this.finish();
                break;
        }
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
    }




    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // position indexes listBean, the same list the adapter displays, so it matches the tapped
        // row.
        if (listBean.get(position).getItemType() == 1) {
            return;
        }
        // The goods page is a local asset page. It is opened through the web module activity,
        // started by class name, with the item's server id passed as a long extra.
        startActivity(new Intent().setClassName("com.priteria.meneotime", Constant.INTENT_WEBPAGEMODULE)
                .putExtra("startUrl", "file:///android_asset/widget/html/goods/goodsIndex.html")
                .putExtra("id", listBean.get(position).getId()));
    }
}
