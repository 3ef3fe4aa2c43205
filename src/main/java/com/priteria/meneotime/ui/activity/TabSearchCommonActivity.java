/*
 * Runs a search entry screen with a search box, a row of hot tags fetched through the presenter
 * and a row of history tags read from SPUtils, and opens one of four result screens for the chosen
 * term. initData reads the intent extras and registers this class as the keyboard listener. It
 * then creates the presenter, builds the history row, asks for hot tags, prepares the clear dialog
 * and sets the hint. Tapping a hot tag or pressing the keyboard's search action saves the term
 * through saveLocalTag and calls intentType, which reads the term back from edit_search. History
 * shows at most six entries until the arrow icon sets isAllHistory, and onResume rebuilds it only
 * once isFirstHistory has been cleared.
 */
package com.priteria.meneotime.ui.activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AlertDialog;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.priteria.baseim.model.UserInfo;
import com.priteria.meneotime.R;
import com.priteria.meneotime.WebPageModule;
import com.priteria.meneotime.entity.TabSearchCommonBean;
import com.priteria.meneotime.mvp.moudle.common.CommonContract;
import com.priteria.meneotime.mvp.moudle.common.GetSearchTabPresenter;
import com.priteria.meneotime.ui.base.BaseActivity;
import com.priteria.meneotime.utils.StringUtils;
import com.priteria.meneotime.view.EditTextWithDel;
import com.priteria.meneotime.view.FlowLayout;
import com.priteria.meneotime.view.StatusBarCompat;
import com.priteria.redbook.utils.SPUtils;
import com.pelmelin.activity.ShopSerachActivity;

public class TabSearchCommonActivity extends BaseActivity implements TextView.OnEditorActionListener, CommonContract.IGetSearchTabView {

    /**
     * The module type picks both the hint text in initHint and the destination screen in
     * intentType; initData reads it from the "moudleType" extra and falls back to MOUDLE_TYPE_ALL
     * when the extra is absent.
     */
    public  static final int MOUDLE_TYPE_ALL          = 1;
    public  static final int MOUDLE_TYPE_PRESALE      = 2;
    public  static final int MOUDLE_TYPE_SHOP         = 3;
    public  static final int MOUDLE_TYPE_BRAND        = 4;
    public  static final String           KEY_SHOPID  ="shopid";

    @BindView(R.id.edit_search)    EditTextWithDel            edit_search;
    @BindView(R.id.hot_flowlayout) FlowLayout                 flowlayout;
    @BindView(R.id.history_flowlayout) FlowLayout                 history_flowlayout;
    private                           GetSearchTabPresenter getSearchTabPresenter;
    private String shopid    = "";
    private String brandId;
    private String searchStr = "";
    private int    moudleType;
    private UserInfo userInfo;
    /**
     * Stays true until the user taps a hot tag, toggles the history arrow or submits from the
     * keyboard; while it is true, onResume skips rebuilding history because initData has just
     * built it.
     */
    private boolean isFirstHistory;
    /**
     * False limits the history row to its first six entries; true shows every stored entry. Only
     * the arrow icon in initHistory flips it.
     */
    private boolean isAllHistory;
    AlertDialog removeAlertDialog;
    @Override
    protected int getLayout() {
        return R.layout.tab_search_common;
    }

    @Override
    public void initView() {
        StatusBarCompat.translucentStatusBar(this);
    }

    @Override
    public void initData() {
        isFirstHistory  = true;

        userInfo = WebPageModule.getUserInfo();
        moudleType = getIntent().getIntExtra("moudleType",MOUDLE_TYPE_ALL);
        // getStringExtra returns null when an extra is missing, so these assignments replace the
        // empty-string initializers with null in that case.
        shopid = getIntent().getStringExtra("shopid");
        brandId = getIntent().getStringExtra("brandId");
        searchStr = getIntent().getStringExtra("serachStr");

        edit_search.setOnEditorActionListener(this);
        // The presenter has to exist before getHotData runs, because getHotData calls it directly.
        getSearchTabPresenter = new GetSearchTabPresenter(this, this);
        getHistory();
        getHotData();
        initRemoveDialog();
        // initHint runs after searchStr has been read above, since a non-empty searchStr replaces
        // the module hint.
        initHint();
    }

    private void initHint() {
        String hintStr = "";
        // Any module type other than the four constants matches no case and leaves the hint empty,
        // unless searchStr supplies one.
        switch (moudleType) {
            case MOUDLE_TYPE_ALL:
                hintStr = "搜索";
                break;
            case MOUDLE_TYPE_PRESALE:
                hintStr = "搜索";
                break;
            case MOUDLE_TYPE_SHOP:
                hintStr = "店铺内搜索";
                break;
            case MOUDLE_TYPE_BRAND:
                hintStr = "品牌内搜索";
                break;
        }
        if (!StringUtils.isEmpty(searchStr)) {
            hintStr = searchStr;
        }
        edit_search.setHint(hintStr);
    }

    private void getHistory() {
        initHistory();
    }


    private void getHotData() {
        // Only sends the request with the user's token; the hot tags are drawn when the result
        // comes back through getSearchTab below.
        getSearchTabPresenter.getSearchTab(userInfo.getToken());
    }

    private void initRemoveDialog() {
        removeAlertDialog = new AlertDialog.Builder(this)
                .setMessage("您确定要清空您最近搜索的标签吗？")
                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        // Confirming clears the stored history and removes every view from the
                        // row, including the arrow icon, so the screen matches the now-empty
                        // store.
                        SPUtils.getInstance(TabSearchCommonActivity.this).cleanHistory();
                        history_flowlayout.removeAllViews();

                    }
                }).setNegativeButton("取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        removeAlertDialog.dismiss();
                    }
                })
                .create();
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // After a search the user may come back from a result screen with a newly saved term, so
        // history is rebuilt here to include it.
        if (!isFirstHistory) {
            getHistory();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @OnClick({R.id.tv_search_cencle, R.id.iv_clear})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_search_cencle:
                finish();
                break;
            case R.id.iv_clear:
                removeAlertDialog.show();
                break;
        }
    }

    private void initHistory() {
        // Clearing first keeps repeated calls, from toggling or from onResume, from stacking
        // duplicate tags.
        history_flowlayout.removeAllViews();
        final ImageView     imgFlowlayout = new ImageView(this);
        final LinearLayout.MarginLayoutParams layoutParams = new LinearLayout.MarginLayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        layoutParams.setMargins(10, 10, 10, 10);
        //本地存储所有的历史  选择之后再暑促出历史
        String[] data = SPUtils.getInstance(this).getHistoryAll();
        // Example: with 9 stored terms and the row collapsed, the first 6 are copied and shown,
        // followed by a down arrow; expanded, all 9 show with an up arrow; with 6 or fewer, all
        // show and no arrow is added.
        if (!isAllHistory) {
            if (data.length > 6) {
                String[] newArrays = new String[6];
                System.arraycopy(data, 0, newArrays, 0, 6);
                setHistoryData(newArrays);
            } else {
                setHistoryData(data);
            }
        } else {
            setHistoryData(data);
        }

        if (data.length > 6) {
            if (isAllHistory) {
                imgFlowlayout.setImageResource(R.mipmap.icon_arr_up_000);
            } else {
                imgFlowlayout.setImageResource(R.mipmap.icon_arr_down_000);
            }
            imgFlowlayout.setLayoutParams(layoutParams);
            history_flowlayout.addView(imgFlowlayout, layoutParams);
        }
        // The listener is set even when the icon is not added, but it can only be tapped when
        // there are more than six entries. Each tap flips isAllHistory and rebuilds the row.
        imgFlowlayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                isFirstHistory = false;
                if (isAllHistory) {
                    isAllHistory = false;
                    getHistory();
                } else {
                    isAllHistory = true;
                    getHistory();
                }
            }
        });
    }

    private void setHistoryData(String[] data) {
        final LinearLayout.MarginLayoutParams layoutParams = new LinearLayout.MarginLayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        layoutParams.setMargins(10, 10, 10, 10);
        // The loop stops at the first empty entry, so later entries are not shown; for example,
        // stored terms [a, "", b] display only a.
        for (int i = 0; i < data.length; i++) {
            if (StringUtils.isEmpty(data[i])) {
                break;
            }
            final TextView tvFlowlayout = new TextView(this);
            tvFlowlayout.setPadding(28, 10, 28, 10);

            tvFlowlayout.setText(data[i]);
            tvFlowlayout.setMaxEms(10);
            tvFlowlayout.setBackground(ContextCompat.getDrawable(this, R.drawable.edittext_price_shape));
            tvFlowlayout.setSingleLine();
            tvFlowlayout.setLayoutParams(layoutParams);
            history_flowlayout.addView(tvFlowlayout, layoutParams);
            // A history tag fills the box, moves the cursor to the end and opens results. It does
            // not save the term again and does not clear isFirstHistory.
            tvFlowlayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    edit_search.setText(tvFlowlayout.getText());
                    edit_search.setSelection(edit_search.getText().length());
                    intentType(moudleType);
                }
            });
        }
    }

    @Override
    public void getSearchTab(TabSearchCommonBean tabSearchCommonBean) {
        // Tags are redrawn only on a successful, non-empty reply; otherwise the row keeps whatever
        // it already showed.
        if (tabSearchCommonBean.isSuccess() && tabSearchCommonBean.getData() != null && tabSearchCommonBean.getData().size() > 0) {
            flowlayout.removeAllViews();
            final LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            layoutParams.setMargins(10, 10, 10, 10);
            if (flowlayout != null) {
                flowlayout.removeAllViews();
            }
            for (int i = 0; i < tabSearchCommonBean.getData().size(); i++) {
                final TextView tvFlowlayout = new TextView(this);
                tvFlowlayout.setPadding(28, 10, 28, 10);

                tvFlowlayout.setText(tabSearchCommonBean.getData().get(i).getName());
                tvFlowlayout.setMaxEms(10);
                tvFlowlayout.setBackground(ContextCompat.getDrawable(this, R.drawable.edittext_price_shape));
                tvFlowlayout.setSingleLine();
                tvFlowlayout.setLayoutParams(layoutParams);
                flowlayout.addView(tvFlowlayout, layoutParams);
                tvFlowlayout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Clearing the flag makes onResume refresh history, which will then
                        // include the tag saved below.
                        isFirstHistory = false;
                        edit_search.setText(tvFlowlayout.getText().toString().trim());
                        edit_search.setSelection(edit_search.getText().length());
                        intentType(moudleType);
                        //保存本地
                        saveLocalTag(tvFlowlayout.getText().toString().trim());
                    }
                });
            }
        }
    }

    /**
     * The destination gets the current, trimmed edit_search text rather than a passed-in term, so
     * callers must set the box before calling. A module type outside the four cases starts
     * nothing.
     */
    private void intentType(int moudleType) {
        switch (moudleType) {
            case MOUDLE_TYPE_ALL:
                //全品类
                startActivity(new Intent(TabSearchCommonActivity.this, AllSearchActivity.class).putExtra("searchTitle", edit_search.getText().toString().trim()));
                break;
            case MOUDLE_TYPE_PRESALE:
                //预售
                startActivity(new Intent(TabSearchCommonActivity.this, PresaleSearchActivity.class).putExtra("searchTitle", edit_search.getText().toString().trim()));
                break;
            case MOUDLE_TYPE_SHOP:
                //店铺
                startActivity(new Intent(TabSearchCommonActivity.this, ShopSerachActivity.class).putExtra("searchTitle", edit_search.getText().toString().trim())
                        .putExtra("shopid", String.valueOf(shopid)));
                break;
            case MOUDLE_TYPE_BRAND:
                //品牌
                startActivity(new Intent(TabSearchCommonActivity.this,BrandSerachActivity.class)
                        .putExtra("brandId",brandId)
                        .putExtra("searchTitle", edit_search.getText().toString().trim()));
                break;
        }
    }

    @Override
    public void showFailedError(String errorInfo) {

    }

    @Override
    public boolean onEditorAction(TextView textView, int actionId, KeyEvent keyEvent) {
        // Only the keyboard's search action is handled; returning true consumes it, while
        // returning false for other actions leaves them to the default handling.
        if (actionId == EditorInfo.IME_ACTION_SEARCH) {
            isFirstHistory = false;
            String str = textView.getText().toString().trim();
            //保存本地
            saveLocalTag(str);
            intentType(moudleType);
            return true;
        }
        return false;
    }

    private void saveLocalTag(String str) {
        SPUtils.getInstance(TabSearchCommonActivity.this).save(str);
    }
}
