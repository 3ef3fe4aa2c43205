/*
 * Shows search results for one keyword across four pages, each a SerachFragment, with a tab row
 * whose highlight follows the ViewPager. The keyword arrives as an intent extra and sits in the
 * edit box. On every resume and on each search submission, sendLoadData hands the box's text to
 * every fragment's postRefresh. While the user edits, the content area gives way to a live
 * suggestion list fed by onGetKeyWords, and clearing or submitting brings the results back.
 */
package com.pelmelin.activity;

import android.graphics.Color;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.priteria.meneotime.R;
import com.priteria.meneotime.utils.StringUtils;
import com.pelmelin.action.SerachKeyWorkdsRequest;
import com.pelmelin.adapter.KeyWordAdapter;
import com.pelmelin.adapter.ViewPagerFragmentAdapter;
import com.pelmelin.annotation.BindLayout;
import com.pelmelin.annotation.StatusBarColor;
import com.pelmelin.fragment.SerachFashionFragment;
import com.pelmelin.fragment.SerachFragment;
import com.pelmelin.fragment.SerachGoodsFragment;
import com.pelmelin.fragment.SerachShoppingFragment;
import com.pelmelin.fragment.SerachUserFragment;
import com.pelmelin.utils.SignalNotNullArrayList;

import java.util.ArrayList;
import java.util.List;

@BindLayout(layoutId = R.layout.y_activity_serach_result)
@StatusBarColor(color = Color.WHITE)
public class SerachResultActivity extends BaseActivity implements ViewPager.OnPageChangeListener, SerachKeyWorkdsRequest.OnSerachKeyWordsCallback, KeyWordAdapter.OnKeyWordCallback {
    /**
     * Extra key under which SerachActivity passes the keyword when it opens this screen.
     */
    public final static String KEY_SERACH_KEYWORD = "SerachResultActivity::KeyWords";
    @BindView(R.id.serachresult_edittext)
    EditText serachEditView;

    @BindView(R.id.serachresult_viewpager)
    ViewPager viewPager;

    @BindView(R.id.serachresult_note)
    TextView tabNote;
    @BindView(R.id.serachresult_user)
    TextView tabUser;
    @BindView(R.id.serachresult_goods)
    TextView tabGoods;
    @BindView(R.id.serachresult_shoping)
    TextView tabShoping;

    @BindView(R.id.serachresult_note_line)
    View noteLine;
    @BindView(R.id.serachresult_user_line)
    View userLine;
    @BindView(R.id.serachresult_goods_line)
    View goodsLine;
    @BindView(R.id.serachresult_shoping_line)
    View shopingLine;

    @BindView(R.id.serachresult_listview)
    RecyclerView matchListView;
    @BindView(R.id.serachresult_content)
    View contentLayout;

    @BindView(R.id.serachresult_clear)
    View cleanButton;

    ViewPagerFragmentAdapter<SerachFragment> viewPagerFragmentAdapter;
    List<SerachFragment> fragmentList;
    private KeyWordAdapter keyWordAdapter;

    private List<String> keyWordList;


    private SerachKeyWorkdsRequest serachKeyWorkdsRequest;

    @Override
    protected void onInitView() {
        // The request must exist before initEditText attaches the watcher that uses it.
        initRequest();

        String keyWord = getIntent().getStringExtra(KEY_SERACH_KEYWORD);
        if (keyWord != null && !keyWord.isEmpty()) {
            // The text is set before initEditText adds the watcher, so the first keyword sends no
            // suggestion request and the results stay shown; keyWordAdapter, which the watcher
            // uses, does not exist yet either.
            serachEditView.setText(keyWord);
        }
        viewPager.addOnPageChangeListener(this);
        // With four pages, a limit of four keeps every page alive instead of destroying those far
        // from the current one.
        viewPager.setOffscreenPageLimit(4);

        // List order fixes page indices 0 to 3, which tagSwitch and the onSwitch handlers rely on.
        fragmentList = new SignalNotNullArrayList<>(4);
        fragmentList.add(new SerachFashionFragment());
        fragmentList.add(new SerachUserFragment());
        fragmentList.add(new SerachGoodsFragment());
        fragmentList.add(new SerachShoppingFragment());
        viewPagerFragmentAdapter = new ViewPagerFragmentAdapter<>(getSupportFragmentManager(), fragmentList);
        viewPager.setAdapter(viewPagerFragmentAdapter);

        keyWordList = new ArrayList<>();
        keyWordAdapter = new KeyWordAdapter(keyWordList);
        keyWordAdapter.setOnKeyWordCallback(this);
        matchListView.setAdapter(keyWordAdapter);


        initEditText();
    }

    @Override
    protected void onInitData() {

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Loads results on every resume, including the first one after onInitView, using whatever
        // the box holds; an empty box loads nothing.
        String keyWord = serachEditView.getText().toString();
        if (!keyWord.isEmpty()) {
            sendLoadData(keyWord);
        }
    }

    private void initRequest() {
        serachKeyWorkdsRequest = SerachKeyWorkdsRequest.getInstance(this, this);
    }

    private void initEditText() {
        serachEditView.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    String keyWords = serachEditView.getText().toString();
                    // An empty submission acts like the clear button instead of loading results.
                    if (StringUtils.isEmpty(keyWords)) {
                        clearSerach();
                    } else {
                        sendLoadData(keyWords);
                    }
                    return true;
                }
                return false;
            }
        });
        serachEditView.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Same suggestion flow as on the search screen, but here the clear button becomes
                // GONE rather than invisible when the box empties.
                keyWordAdapter.setKeyWord(serachEditView.getText().toString());
                if (serachEditView.getText().toString().isEmpty()) {
                    matchListView.setVisibility(View.GONE);
                    contentLayout.setVisibility(View.VISIBLE);
                    cleanButton.setVisibility(View.GONE);
                    keyWordList.clear();
                } else {
                    // Each non-empty change requests suggestions; the list is shown at once and
                    // filled when onGetKeyWords arrives.
                    serachKeyWorkdsRequest.request(serachEditView.getText().toString());
                    matchListView.setVisibility(View.VISIBLE);
                    contentLayout.setVisibility(View.GONE);
                    cleanButton.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    private void tagSwitch(int index) {
        // Every tab is first reset to grey text with a hidden underline, then the selected one is
        // set to black with its underline shown; an index outside 0 to 3 leaves all tabs grey.
        tabNote.setTextColor(Color.argb(255, 153, 153, 153));
        tabUser.setTextColor(Color.argb(255, 153, 153, 153));
        tabGoods.setTextColor(Color.argb(255, 153, 153, 153));
        tabShoping.setTextColor(Color.argb(255, 153, 153, 153));

        noteLine.setVisibility(View.INVISIBLE);
        userLine.setVisibility(View.INVISIBLE);
        goodsLine.setVisibility(View.INVISIBLE);
        shopingLine.setVisibility(View.INVISIBLE);
        switch (index) {
            case 0:
                tabNote.setTextColor(Color.argb(255, 0, 0, 0));
                noteLine.setVisibility(View.VISIBLE);
                break;
            case 1:
                tabUser.setTextColor(Color.argb(255, 0, 0, 0));
                userLine.setVisibility(View.VISIBLE);
                break;
            case 2:
                tabGoods.setTextColor(Color.argb(255, 0, 0, 0));
                goodsLine.setVisibility(View.VISIBLE);
                break;
            case 3:
                tabShoping.setTextColor(Color.argb(255, 0, 0, 0));
                shopingLine.setVisibility(View.VISIBLE);
                break;
        }
    }

    @OnClick(R.id.serachresult_clear)
    public void clearSerach() {
        // Emptying the box also fires the watcher's empty branch, which repeats the visibility
        // changes below.
        serachEditView.setText("");
        matchListView.setVisibility(View.GONE);
        contentLayout.setVisibility(View.VISIBLE);
        cleanButton.setVisibility(View.GONE);
        keyWordList.clear();
    }


    @OnClick(R.id.serachresult_close)
    void onClose() {
        finish();
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int index) {
        // Called only when the selected page changes, whether by swipe or by the tab click
        // handlers.
        tagSwitch(index);
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    /**
     * Both the label and its underline switch pages, and smooth scrolling is requested so the
     * change animates.
     */
    @OnClick({R.id.serachresult_note, R.id.serachresult_note_line})
    void onSwitchNote() {
        viewPager.setCurrentItem(0, true);
    }

    @OnClick({R.id.serachresult_user, R.id.serachresult_user_line})
    void onSwitchUser() {
        viewPager.setCurrentItem(1, true);
    }

    @OnClick({R.id.serachresult_goods, R.id.serachresult_goods_line})
    void onSwitchGoods() {
        viewPager.setCurrentItem(2, true);
    }

    @OnClick({R.id.serachresult_shoping, R.id.serachresult_shoping_line})
    void onSwitchShopping() {
        viewPager.setCurrentItem(3, true);
    }

    @Override
    public void onGetKeyWords(List<String> keyWordArray) {
        // Cleared and refilled in place so the adapter keeps working on the same list.
        keyWordList.clear();
        keyWordList.addAll(keyWordArray);
        keyWordAdapter.notifyDataSetChanged();
    }

    private void sendLoadData(String keywords) {
        // The checks skip setting a visibility the view already has.
        if (matchListView.getVisibility() != View.GONE) {
            matchListView.setVisibility(View.GONE);
        }
        if (contentLayout.getVisibility() != View.VISIBLE) {
            contentLayout.setVisibility(View.VISIBLE);
        }
        // Every page, including those not on screen, is told to refresh with the same keyword.
        for (SerachFragment serachFragment : fragmentList) {
            serachFragment.postRefresh(keywords);
        }
    }

    @Override
    public void onKeywordClick(String keyWord) {
        // Only fills the box: the watcher then asks for new suggestions, and the results refresh
        // only after a search submission.
        serachEditView.setText(keyWord);
    }
}
