/*
 * Runs a search entry screen with three parts: a text box with live keyword suggestions, a
 * collapsible list of past search tags, and a set of hot search tags, all leading to the result
 * screen. Each resume requests history and hot tags, and onHotsearch rebuilds both flow layouts,
 * showing at most six history names with arrow buttons that swap between the short and full list.
 * Typing sends a suggestion request and swaps the content area for the suggestion list, which
 * onGetKeyWords fills; submitting or tapping a tag opens SerachResultActivity with the keyword.
 */
package com.pelmelin.activity;

import android.content.Intent;
import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.priteria.meneotime.R;
import com.priteria.meneotime.utils.StringUtils;
import com.pelmelin.action.HotsearchRequest;
import com.pelmelin.action.RemoveHistoryRequest;
import com.pelmelin.action.SerachKeyWorkdsRequest;
import com.pelmelin.adapter.KeyWordAdapter;
import com.pelmelin.annotation.BindLayout;
import com.pelmelin.annotation.StatusBarColor;
import com.pelmelin.model.SerachTabResult;
import com.pelmelin.utils.SignalNotNullArrayList;
import com.pelmelin.view.FlowLayout;

import java.util.ArrayList;
import java.util.List;

@BindLayout(layoutId = R.layout.y_activity_serach)
@StatusBarColor(color = Color.WHITE)
public class SerachActivity extends BaseActivity implements HotsearchRequest.OnHotsearchCallback, RemoveHistoryRequest.OnRemoveAllHistoryCallback, SerachKeyWorkdsRequest.OnSerachKeyWordsCallback, KeyWordAdapter.OnKeyWordCallback {
    @BindView(R.id.serach_edittext)
    EditText serachEditText;
    @BindView(R.id.serach_historylayout)
    View historyLayout;
    @BindView(R.id.serach_line)
    View historyLine;
    @BindView(R.id.serach_historyview)
    FlowLayout historyTagView;
    @BindView(R.id.serach_hottablayout)
    FlowLayout flowLayout;

    /**
     * All distinct history names from the latest onHotsearch, in arrival order; the source for
     * both the short and the full history view.
     */
    List<String> historyTagName;
    /**
     * Names currently drawn as tabs in historyTagView: either the first six of historyTagName or
     * all of them.
     */
    List<String> currentTagNameList;

    @BindView(R.id.serach_listview)
    RecyclerView matchListView;
    /**
     * Shared by every history and hot tab; the keyword travels in each tab's view tag.
     */
    private View.OnClickListener tabClickListener;
    private View.OnClickListener showHistoryClick;
    private View.OnClickListener hideHistoryClick;

    @BindView(R.id.serach_content_layout)
    View contentLayout;
    @BindView(R.id.serach_clearbutton)
    View cleanbutton;


    private HotsearchRequest hotsearchRequest;
    private RemoveHistoryRequest removeHistoryRequest;
    private SerachKeyWorkdsRequest serachKeyWorkdsRequest;

    private KeyWordAdapter keyWordAdapter;
    private List<String> keyWordList;

    @Override
    protected void onInitView() {
        historyTagName = new ArrayList<>();
        currentTagNameList = new ArrayList<>();

        keyWordList = new SignalNotNullArrayList<>();
        keyWordAdapter = new KeyWordAdapter(keyWordList);
        keyWordAdapter.setOnKeyWordCallback(this);
        matchListView.setAdapter(keyWordAdapter);

        initEditText();
        initHistory();
        initListener();
        initRequest();
    }

    @Override
    protected void onInitData() {
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume, so coming back from the result screen refreshes history and hot
        // tags through onHotsearch.
        hotsearchRequest.request();
    }

    @OnClick(R.id.serach_removehistory)
    void onRemoveHistory() {
        // History views are hidden only once onRemove reports success.
        removeHistoryRequest.request();
    }

    private void initRequest() {
        hotsearchRequest = HotsearchRequest.getInstance(this, this);
        removeHistoryRequest = RemoveHistoryRequest.getInstance(this, this);
        serachKeyWorkdsRequest = SerachKeyWorkdsRequest.getInstance(this, this);

    }

    private void initListener() {
        tabClickListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only views carrying a String under this tag key start a search, and createTab
                // sets that key; other views are ignored.
                if (v.getTag(com.priteria.im.R.string.define_0_var) instanceof String) {
                    startSerachResult((String) v.getTag(com.priteria.im.R.string.define_0_var));
                }
            }
        };
        showHistoryClick = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Shows the full history: every name becomes a tab, followed by the up arrow that
                // collapses it again.
                currentTagNameList.clear();
                historyTagView.removeAllViews();
                currentTagNameList.addAll(historyTagName);
                for (String tagName : currentTagNameList) {
                    historyTagView.addView(createTab(tagName));
                }
                historyTagView.addView(createHideButton());
            }
        };
        hideHistoryClick = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                currentTagNameList.clear();
                historyTagView.removeAllViews();
                // Collapses back to the first six names; with 8 names, six tabs are drawn and then
                // the down arrow, while 5 names give five tabs and no arrow.
                for (int i = 0; i < historyTagName.size(); ++i) {
                    if (i < 6) {
                        currentTagNameList.add(historyTagName.get(i));
                    }
                }
                for (String tagName : currentTagNameList) {
                    historyTagView.addView(createTab(tagName));
                }
                if (historyTagName.size() > 6) {
                    historyTagView.addView(createShowButton());
                }
            }
        };
    }

    private void initHistory() {

    }

    private void initEditText() {
        serachEditText.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    String serachContent = serachEditText.getText().toString();
                    if (StringUtils.isEmpty(serachContent)) {
                        showToast("不能搜索空的内容");
                    } else {
                        // Hides the suggestions and restores the content area before the result
                        // screen opens.
                        clearSerach();
                        startSerachResult(serachEditText.getText().toString());
                    }
                    return true;
                }
                return false;

            }
        });
        serachEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The adapter receives every change, including emptying, before the branch decides
                // whether to ask for suggestions.
                keyWordAdapter.setKeyWord(serachEditText.getText().toString());
                if (serachEditText.getText().toString().isEmpty()) {
                    clearSerach();
                } else {
                    // Each non-empty change sends a request; the list is shown at once but filled
                    // only when onGetKeyWords arrives.
                    serachKeyWorkdsRequest.request(serachEditText.getText().toString());
                    matchListView.setVisibility(View.VISIBLE);
                    contentLayout.setVisibility(View.GONE);
                    cleanbutton.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    private void clearSerach() {
        matchListView.setVisibility(View.GONE);
        contentLayout.setVisibility(View.VISIBLE);
        cleanbutton.setVisibility(View.INVISIBLE);
        // Only the backing list is cleared and the adapter is not notified, but the list view is
        // already hidden by then.
        keyWordList.clear();
    }

    @OnClick(R.id.serach_clearbutton)
    void onCleanClick() {
        // Setting empty text fires onTextChanged, whose empty branch hides the suggestions and the
        // clear button.
        if (!serachEditText.getText().toString().isEmpty()) {
            serachEditText.setText("");
        }
    }

    private void startSerachResult(String keyword) {
        // Emptying the box first makes onTextChanged reset this screen to its content view, so it
        // is not left showing suggestions on return.
        serachEditText.setText("");
        Intent intent = new Intent(this, SerachResultActivity.class);
        intent.putExtra(SerachResultActivity.KEY_SERACH_KEYWORD, keyword);
        startActivity(intent);
    }

    private TextView createTab(String text) {
        TextView result = new TextView(this);
        result.setText(text);
        result.setBackgroundResource(R.drawable.y_serach_tab);
        // Black at alpha 87 of 255, so the tab text is drawn at about a third opacity.
        result.setTextColor(Color.argb(87, 0, 0, 0));
        result.setGravity(Gravity.CENTER);
        result.setPadding(dip2px(14), 0, dip2px(14), 0);
        LinearLayout.LayoutParams layoutParam = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                dip2px(32)
        );
        layoutParam.rightMargin = dip2px(4);
        layoutParam.bottomMargin = dip2px(8);

        result.setLayoutParams(layoutParam);

        // The tab's text doubles as its tag value, which tabClickListener reads back to start the
        // search.
        result.setTag(com.priteria.im.R.string.define_0_var, text);
        result.setOnClickListener(tabClickListener);
        return result;
    }

    /**
     * Down arrow appended after a collapsed history; tapping it expands to the full list.
     */
    private ImageView createShowButton() {
        ImageView result = new ImageView(this);
        result.setImageResource(R.mipmap.icon_arr_down_000);
        LinearLayout.LayoutParams layoutParam = new LinearLayout.LayoutParams(
                dip2px(24),
                dip2px(24)
        );
        layoutParam.topMargin = dip2px(4);
        layoutParam.bottomMargin = dip2px(4);
        result.setLayoutParams(layoutParam);
        result.setOnClickListener(showHistoryClick);
        return result;
    }

    private ImageView createHideButton() {
        ImageView result = new ImageView(this);
        result.setImageResource(R.mipmap.icon_arr_up_000);
        LinearLayout.LayoutParams layoutParam = new LinearLayout.LayoutParams(
                dip2px(24),
                dip2px(24)
        );
        layoutParam.topMargin = dip2px(4);
        layoutParam.bottomMargin = dip2px(4);
        result.setLayoutParams(layoutParam);
        result.setOnClickListener(hideHistoryClick);
        return result;
    }

    @OnClick(R.id.serach_close)
    void onClose() {
        finish();
    }

    @Override
    public void onHotsearch(List<SerachTabResult> historyArray, List<SerachTabResult> hotArray) {
        // Each callback rebuilds the history from scratch, so an expanded list falls back to its
        // collapsed form.
        historyTagName.clear();
        currentTagNameList.clear();
        historyTagView.removeAllViews();
        // Names are deduplicated. The 6-cap counts distinct names, so skipped duplicates do not
        // use up a place.
        for (int i = 0; i < historyArray.size(); ++i) {
            if (!historyTagName.contains(historyArray.get(i).getName())) {
                // Example: history a, b, a, c, d, e, f, g gives seven names in historyTagName,
                // tabs for a to f, and then the down arrow because seven is over six.
                if (currentTagNameList.size() < 6) {
                    currentTagNameList.add(historyArray.get(i).getName());
                }
                historyTagName.add(historyArray.get(i).getName());
            }
        }

        for (String tagName : currentTagNameList) {
            historyTagView.addView(createTab(tagName));
        }
        if (historyTagName.size() > 6) {
            historyTagView.addView(createShowButton());
        }
        // The history section is only made visible here; an empty history leaves it as it was, and
        // onRemove is what hides it.
        if (!historyTagName.isEmpty()) {
            historyLayout.setVisibility(View.VISIBLE);
            historyTagView.setVisibility(View.VISIBLE);
            historyLine.setVisibility(View.VISIBLE);
        }

        // Hot tags are neither capped nor deduplicated, and they use the same click listener as
        // history tabs.
        flowLayout.removeAllViews();
        for (SerachTabResult h : hotArray) {
            flowLayout.addView(createTab(h.getName()));
        }
    }

    @Override
    public void onRemove(boolean success) {
        //Delete histroy
        if (success) {
            // Only the views are hidden; historyTagName keeps its names until the next onHotsearch
            // rebuilds it.
            historyLayout.setVisibility(View.GONE);
            historyTagView.setVisibility(View.GONE);
            historyLine.setVisibility(View.GONE);
            showToast("删除成功");
        }
    }

    @Override
    public void onGetKeyWords(List<String> keyWordArray) {
        // The contents are replaced in place so the adapter's list reference stays valid.
        keyWordList.clear();
        keyWordList.addAll(keyWordArray);
        keyWordAdapter.notifyDataSetChanged();
    }

    @Override
    public void onKeywordClick(String keyWord) {
        // Setting the text fires onTextChanged, so a picked suggestion sends a fresh suggestion
        // request instead of opening results.
        serachEditText.setText(keyWord);
    }
}
