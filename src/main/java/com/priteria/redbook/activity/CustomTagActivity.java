/*
 * Search screen for picking a tag. It shows saved history entries and hot keywords as tappable
 * chips, runs a goods search when the user submits text or taps a chip, and returns the chosen
 * entry to the caller. onCreate reads the two request URLs and the image position from the
 * launching intent, builds the history chips, then starts InitGoodsTask to fetch the hot keywords.
 * Every search goes through InitGoodsTask with the search URL, the text and sort "2". Its
 * onPostExecute fills goodsSearchList and opens a popup list, and a click on a handled row sets
 * the result, may save history and finishes.
 */
package com.priteria.redbook.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.AutoCompleteTextView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import com.priteria.baseim.utils.CommonUtil;
import com.priteria.im.MyLoadingAsyncTask;
import com.priteria.im.asynchttp.ResultData;
import com.priteria.im.asynchttp.ResultManager;
import com.priteria.redbook.R;
import com.priteria.redbook.adapter.GoodsSearchAdapter;
import com.priteria.redbook.constant.TagSearchConstants;
import com.priteria.redbook.custom.ZFlowLayout;
import com.priteria.redbook.model.GoodsSearchBean;
import com.priteria.redbook.model.GoodsSearchList;
import com.priteria.redbook.model.HotGoodsBean;
import com.priteria.redbook.model.HotGoodsList;
import com.priteria.redbook.utils.SPUtils;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 *自定义标签  搜索
 *
 */

public class CustomTagActivity extends Activity implements View.OnClickListener {

    private static final String TAG = "CustomTagActivity";

    /**
     * Task codes passed to InitGoodsTask. doInBackground and onPostExecute both switch on the same
     * code, so a new request type needs a case in each.
     */
    private static final int TASK_GET_HOTGOODS = 100;

    private static final int TASK_GET_SEARCHGOODS = 101;

    private LinearLayout tag_search;

    private AutoCompleteTextView autoSearch;

    private TextView cancel;

    private ZFlowLayout historyFl;

    private ZFlowLayout keywordFl;

    private ImageView clearIv;

    private PopupWindow popupWindow;

    private Intent intent;

    private float x;

    private float y;

    /**
     * Image position from the launching intent (0 if absent), echoed back as the "position" extra
     * in every result this screen sets.
     */
    private int mImgPosition;

    /**
     * Results of the latest search, replaced by each search response; popup rows from 2 onward
     * index into it.
     */
    private List<GoodsSearchBean> goodsSearchList;

    private String hotSearchAll;

    /**
     * URL passed as the first parameter of every search task; hotSearchAll holds the URL used for
     * the hot-keyword request.
     */
    private String goodsSearch;

    /**
     * Last parsed hot keywords. It stays null until a successful response is parsed, and keeps its
     * old value if a later parse fails.
     */
    List<HotGoodsBean> hotGoodsList;

    private String mType;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_custom_tag);

        intent = getIntent();
        mImgPosition = intent.getIntExtra("position", 0);
        mType = intent.getStringExtra("type");
        goodsSearch = intent.getStringExtra("goodsSearch");
        hotSearchAll = intent.getStringExtra("hotSearchAll");

        Log.e(TAG, "goodsSearch: " + goodsSearch + "hotSearchAll" + hotSearchAll);

        // Views must be bound before initData, because the hot-keyword response is rendered into
        // keywordFl.
        initView();
        initData();
    }

    private void initData() {
        new InitGoodsTask(TASK_GET_HOTGOODS).execute();
    }



    private void initView() {
        tag_search = findViewById(R.id.tag_search);
        autoSearch = findViewById(R.id.content);
        cancel = findViewById(R.id.cancel);
        historyFl = findViewById(R.id.history_fl);
        keywordFl = findViewById(R.id.keyword_fl);
        clearIv = findViewById(R.id.clear_iv);

        // Enter is handled only on ACTION_UP, so one key press starts one search instead of one
        // per key event. Returning false lets the view still process the key normally.
        autoSearch.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                //点击键盘search键
                if (keyCode == KeyEvent.KEYCODE_ENTER
                        && event.getAction() == KeyEvent.ACTION_UP) {
                     //隐藏键盘
                    ((InputMethodManager) getSystemService(INPUT_METHOD_SERVICE))
                            .hideSoftInputFromWindow(getCurrentFocus()
                                    .getWindowToken(),
                                    InputMethodManager.HIDE_NOT_ALWAYS);
                    String inputContent = autoSearch.getText().toString();

                    // Blank input is ignored. Otherwise the text goes out as the search title with
                    // sort "2", the same sort the chips use.
                    if (!CommonUtil.isBlank(inputContent)) {
                        new InitGoodsTask(TASK_GET_SEARCHGOODS).execute(goodsSearch, autoSearch.getText().toString(), "2");

                    }
                }
                return false;
            }
        });

        cancel.setOnClickListener(this);
        clearIv.setOnClickListener(this);

        // History chips come from SPUtils and are rebuilt here and again after the history is
        // cleared.
        initHistory();

        SPUtils.getInstance(this).getHistoryList();

        autoSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {}

            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
                if (charSequence.length() > 0) {
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {}
        });
    }

    /**
     * Rebuilds historyFl from the stored history array, one chip per entry, each of which searches
     * its own text when tapped.
     */
    private void initHistory() {

        // Declared final so each chip's click listener can read its own entry after the loop has
        // finished.
        final String[] data = SPUtils.getInstance(this).getHistoryList();

        ViewGroup.MarginLayoutParams layoutParams = new ViewGroup.MarginLayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // 10 px margin on every side of each chip; the same params object is shared by all chips
        // in the flow.
        layoutParams.setMargins(10, 10, 10, 10);

        // Clearing first keeps repeated calls, such as the one after clearing history, from
        // stacking duplicate chips.
        historyFl.removeAllViews();
        for (int i = 0; i < data.length; i++) {
            // Stops at the first null or empty entry, so with entries {"a", "", "b"} only "a" is
            // shown.
            if (isNullorEmpty(data[i])){
                break;
            }
            // Copy of i for the anonymous listener, which can only capture effectively final
            // locals.
            final int j = i;
            View itemView = getLayoutInflater().inflate(R.layout.adapter_search_keyword, null);
            TextView keyWordTv = (TextView) itemView.findViewById(R.id.tv_content);
            keyWordTv.setText(data[j]);
            keyWordTv.setBackgroundResource(R.drawable.whitebg_strokegrey_radius3);

            historyFl.addView(itemView, layoutParams);

            keyWordTv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    autoSearch.setText(data[j]);
                    // The box is filled before searching because initPopWindow reads the search
                    // text from it for row 0 and for history.
                    new InitGoodsTask(TASK_GET_SEARCHGOODS).execute(goodsSearch, data[j], "2");
                }
            });
        }
    }

    /**
     * Rebuilds keywordFl with one chip per hot keyword showing the bean's name; a tap searches
     * that name just as a history chip does.
     */
    private void initKeyword(final List<HotGoodsBean> keyword) {
        ViewGroup.MarginLayoutParams layoutParams = new ViewGroup.MarginLayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        layoutParams.setMargins(10, 10, 10, 10);

        keywordFl.removeAllViews();

        // On a null list the flow stays empty, since the old chips were already removed above.
        if (keyword == null) {
            Log.e(TAG, "initKeyword: keyword == null");
        } else {
            for (int i = 0; i < keyword.size(); i++) {
                final int j = i;
                View itemView = getLayoutInflater().inflate(R.layout.adapter_search_keyword, null);
                TextView keyWordTv = (TextView) itemView.findViewById(R.id.tv_content);
                keyWordTv.setText(keyword.get(j).getName());
                keyWordTv.setBackgroundResource(R.drawable.whitebg_strokegrey_radius3);
                keywordFl.addView(itemView, layoutParams);

                keyWordTv.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        autoSearch.setText(keyword.get(j).getName());
                        new InitGoodsTask(TASK_GET_SEARCHGOODS).execute(goodsSearch, keyword.get(j).getName(), "2");
                    }
                });
            }
        }
    }

    /**
     * 搜索商品
     */
    private class InitGoodsTask extends MyLoadingAsyncTask<Object, Void, ResultData> {

        /**
         * Selects which request doInBackground makes; a code matching no case makes doInBackground
         * return null.
         */
        private int task = -1;

        public InitGoodsTask(int task) {
            super(CustomTagActivity.this);
            this.task = task;
        }

        @Override
        protected ResultData doInBackground(Object... params) {
            ResultData data = null;
            switch (task) {
                case TASK_GET_HOTGOODS:
                    data = TagSearchConstants.getHotSearchAll(hotSearchAll);
                    break;
                case TASK_GET_SEARCHGOODS:
                    // Search parameters are read by position as URL, title and sort, so callers
                    // must pass all three as Strings in that order.
                    String url = (String) params[0];
                    String title = (String) params[1];
                    String sort = (String) params[2];

                    data = TagSearchConstants.getGoodsSearch(url, title, sort);
                    break;
            }
            return data;
        }

        @Override
        protected void onPostExecute(ResultData resultData) {
            super.onPostExecute(resultData);

            // Nothing is updated on screen unless ResultManager reports the request as ok.
            if (ResultManager.isOk(resultData)) {
                JSONObject json;
                String count = "";
                Log.e(TAG, "resultData: " + resultData.getData().toString());
                switch (task) {
                    case TASK_GET_HOTGOODS:
                        try {
                            json = new JSONObject(resultData.getData().toString());
                            boolean success = json.getBoolean("success");
                            // hotGoodsList is replaced only when the response says success;
                            // otherwise the previous list, or null, is rendered below.
                            if (success) {
                                hotGoodsList = HotGoodsList.getHotGoodsList(json);
                                Log.e(TAG, "hotGoodsList.size: " + hotGoodsList.size());
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }

                        initKeyword(hotGoodsList);
                        break;

                    case TASK_GET_SEARCHGOODS:
                        try {
                            json = new JSONObject(resultData.getData().toString());
                            // count is read as a string and compared with "0"; a missing count
                            // throws JSONException and skips the popup.
                            count = json.getString("count");

                            goodsSearchList = GoodsSearchList.getGoodsSearchList(json);

                            // The popup opens for any parsed list, including one whose count is
                            // "0", which also shows a toast first.
                            if (goodsSearchList != null) {
                                if (count.equals("0")) {
                                    showToastShort(CustomTagActivity.this, "暂无搜索数据，请换个标签搜索");
                                } else {
                                    String searchContent = autoSearch.getText().toString();
                                }
                                initPopWindow();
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
     * Builds a full-width popup under the search bar listing goodsSearchList with the current
     * search text.
     */
    private void initPopWindow() {
        View contentView = LayoutInflater.from(getApplicationContext()).inflate(R.layout.my_popupwindow, null);

        popupWindow = new PopupWindow(contentView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        popupWindow.setContentView(contentView);

        ListView listView = (ListView) contentView.findViewById(R.id.pop_list);

        // Text captured when the popup opens, so row 0 returns it even if the box is edited
        // afterwards.
        final String mCustomTabSearch = autoSearch.getText().toString();

        //设置适配器
        GoodsSearchAdapter mGoodsSearchAdapter = new GoodsSearchAdapter(CustomTagActivity.this,
                                                                goodsSearchList, autoSearch.getText().toString());

        listView.setAdapter(mGoodsSearchAdapter);

        // Focusable so the popup receives touch and key input while it is open.
        popupWindow.setFocusable(true);
        popupWindow.showAsDropDown(tag_search);

        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                Intent intent  = new Intent();//子部件向父部件传值
                intent.putExtra("position", mImgPosition);

                // Row 0 is the typed text itself: it is returned as type 2 with an empty id, and
                // saved to history when not empty.
                if (position == 0) {
                    intent.putExtra("content", mCustomTabSearch);
                    intent.putExtra("id", "");
                    intent.putExtra("type", 2);
                    if (!isNullorEmpty(mCustomTabSearch)) {
                        SPUtils.getInstance(CustomTagActivity.this).save(mCustomTabSearch);
                    }
                } else if (position == 1) {
                    // Row 1 does nothing and leaves the popup and the screen open.
                    return;
                } else {
                    // Rows from 2 map to goodsSearchList at position - 2, so row 2 is item 0 and
                    // row 5 is item 3. Such a row returns its title as type 1 with its id, but the
                    // title is saved to history only when the typed text is non-empty. An item
                    // with an empty title sends back only the position.
                    if (!isNullorEmpty(goodsSearchList.get(position - 2).getTitle())) {
                        intent.putExtra("content", goodsSearchList.get(position - 2).getTitle());
                        intent.putExtra("type", 1);
                        intent.putExtra("id", goodsSearchList.get(position - 2).getId());
                        if (!isNullorEmpty(mCustomTabSearch)) {
                            SPUtils.getInstance(CustomTagActivity.this).save(goodsSearchList.get(position - 2).getTitle());
                        }
                    }
                }

                // Rows 0 and 2 onward end here: the caller receives RESULT_OK and this screen
                // closes.
                setResult(RESULT_OK,intent);
                finish();
            }
        });
    }

    @Override
    public void onClick(View view) {
        // cancel closes any open popup and finishes without setting a result; clear_iv empties the
        // stored history, shows a toast and redraws the history flow.
        int i = view.getId();
        if (i == R.id.cancel) {
            String searchContent = autoSearch.getText().toString();
            if (popupWindow != null && popupWindow.isShowing()) {
                popupWindow.dismiss();
            }
            finish();
        } else if (i == R.id.clear_iv) {
            SPUtils.getInstance(this).cleanHistory();
            showToastShort(this, "已清除历史记录！");
            initHistory();
        }
    }

    /**
     * True only for null or ""; a string of spaces counts as present.
     */
    private boolean isNullorEmpty(String data) {
        if (data == null || "".equals(data)) {
            return true;
        }
        return false;
    }

    /**
     * Short toast centred on the screen rather than at the default position.
     */
    private void showToastShort(Context context, String data) {
        Toast toast = Toast.makeText(context, data, Toast.LENGTH_SHORT);
        toast.setGravity(Gravity.CENTER, 0, 0);
        toast.show();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Dismissing on pause keeps the popup from outliving the window, and nulling the field
        // makes the cancel handler's null check skip it.
        if (popupWindow != null && popupWindow.isShowing()) {
            popupWindow.dismiss();
            popupWindow = null;
        }
    }
}
