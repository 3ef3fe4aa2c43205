/*
 * Searches a brand's goods by keyword and shows them in a pageable list with time, sales and price
 * sort tabs. onInitView reads the searchTitle and brandId extras, builds the presenter and
 * adapter, and searches at once if a title was passed. The keyboard search key, the sort tabs,
 * pull-to-refresh and load-more all go through serach(), which sends the box's text with brandId,
 * sort and the page index held in position. Responses arrive in getGetDetail, which replaces the
 * list on page 0 and appends otherwise, switching between the list and the empty view.
 * showFailedError stops the indicators and shows any error text.
 */
package com.priteria.meneotime.ui.activity;

import android.content.Intent;
import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.githang.statusbar.StatusBarCompat;
import com.priteria.baseim.model.UserInfo;
import com.priteria.meneotime.Constant;
import com.priteria.meneotime.R;
import com.priteria.meneotime.WebPageModule;
import com.priteria.meneotime.entity.GetGoodsResultBean;
import com.priteria.meneotime.mvp.moudle.clafication.ClaficationContract;
import com.priteria.meneotime.mvp.moudle.clafication.ClaficationDetailPresenter;
import com.priteria.meneotime.ui.adapter.BrandSearchV23Adapter;
import com.priteria.meneotime.ui.adapter.BrandSerachAdapter;
import com.priteria.meneotime.utils.StringUtils;
import com.priteria.meneotime.utils.ToastUtils;
import com.priteria.meneotime.utils.basequickutils.BaseQuickAdapter;
import com.priteria.meneotime.view.EditTextWithDel;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadmoreListener;
import com.pelmelin.activity.BaseActivity;
import com.pelmelin.annotation.BindLayout;

import java.util.ArrayList;
import java.util.List;

@BindLayout(layoutId = R.layout.y_activity_shopserach)
public class BrandSerachActivity extends BaseActivity implements ClaficationContract.IGetDetailView,
        OnRefreshLoadmoreListener, BaseQuickAdapter.OnItemClickListener {
    @BindView(R.id.y_shopsearch_edittext)
    EditTextWithDel shopSerachView;
    @BindView(R.id.y_shopsearch_refreshlayout)
    SmartRefreshLayout smartRefreshLayout;
    @BindView(R.id.y_shopsearch_listview)
    RecyclerView listView;
    String searchTitle;
    private String brandId;
    private UserInfo userInfo;
    private ClaficationDetailPresenter claficationDetailPresenter;
    List<GetGoodsResultBean.DataBean> serachGoodList = new ArrayList<>();
    /**
     * Page size sent with each request.
     */
    private String size = "10";
    /**
     * Page index sent as a string. It is reset to 0 for a new word, sort or refresh, raised on
     * load-more, and lowered again when that page is empty or fails.
     */
    long position = 0;
    @BindView(R.id.line_presale_goods_1)
    TextView tv_line1;
    @BindView(R.id.line_presale_goods_2)
    TextView tv_line2;
    @BindView(R.id.line_presale_goods_3)
    TextView tv_line3;
    @BindView(R.id.ll_nulldata)
    LinearLayout ll_null;
    @BindView(R.id.tv_nulldata)
    TextView tv_nulldata;
    /** The list's sort code: "4" newest, "3" most sold, "1"/"0" cheapest/dearest first; null sends none. */
    String sort;
    BrandSerachAdapter brandSerachAdapter;
    BrandSearchV23Adapter brandSearchV23Adapter;

    @Override
    protected void onInitView() {
        StatusBarCompat.setStatusBarColor(this, Color.BLACK, false);
        tv_nulldata.setText("无相关商品");
        userInfo = WebPageModule.getUserInfo();
        // A non-empty searchTitle fills the box and searches at once; brandId is sent with every
        // search.
        searchTitle = getIntent().getStringExtra("searchTitle");
        brandId = getIntent().getStringExtra("brandId");
        claficationDetailPresenter = new ClaficationDetailPresenter(this, this, true);
        // A fresh list is made before the adapter is built, so the adapter and the response
        // handler share this instance.
        serachGoodList = new ArrayList<>();
        //如果是从首页出来的进行了判断，判断是否存在搜索内容，直接搜索
        if (!StringUtils.isEmpty(searchTitle)) {
            shopSerachView.setText(searchTitle);
            // Puts the cursor after the prefilled text.
            shopSerachView.setSelection(shopSerachView.getText().length());
            serach();
        }
        brandSearchV23Adapter = new BrandSearchV23Adapter(serachGoodList);
        shopSerachView.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                boolean flag = false;
                // Only the keyboard's search action is consumed; other actions return false and
                // keep their default handling.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    flag = true;
                    // a new word starts from the first page
                    position = 0;
                    serach();
                }
                return flag;
            }
        });
        listView.setAdapter(brandSearchV23Adapter);
        brandSearchV23Adapter.setOnItemClickListener(this);
        smartRefreshLayout.setOnRefreshLoadmoreListener(this);
    }

    void serach() {
        // An empty box only shows a toast and sends nothing. The request carries the box's text and
        // the sort.
        if (shopSerachView.getText().toString().isEmpty()) {
            showToast("不能搜索空的内容");
        } else {
            // position goes as text; for example, the third page is sent as "2".
            claficationDetailPresenter.brandSearch(userInfo.getToken(), position + "", size, shopSerachView.getText().toString(), brandId, sort);
        }
    }

    @OnClick(R.id.y_shopsearch_cacnel)
    void onBack() {
        finish();
    }

    @OnClick({R.id.tv_presalesearch_goods_time, R.id.tv_presalesearch_goods_salenum, R.id.ll_presalesearch_goods_price})
    public void onViewClicked(View view) {
        // Every tab tap sets the sort and marks its underline, then searches again from page 0.
        switch (view.getId()) {
            //最新时间
            case R.id.tv_presalesearch_goods_time:
                sort = "4";
                setLine(1);
                break;
            //预售的量
            case R.id.tv_presalesearch_goods_salenum:
                sort = "3";
                setLine(2);
                break;
            //预售的价格
            case R.id.ll_presalesearch_goods_price:
                // Each price tap flips between "0" and "1". The first goes to "1"; coming from time
                // or sales, it goes to "0".
                sort = sort == null || "0".equals(sort) ? "1" : "0";
                setLine(3);
                break;
        }
        // a new sort starts from the first page
        position = 0;
        serach();
    }

    /**
     * Shows the underline for tab 1 (time), 2 (sales) or 3 (price) and hides the other two; any
     * other value leaves them unchanged.
     */
    private void setLine(int i) {
        switch (i) {
            case 1:
                tv_line1.setVisibility(View.VISIBLE);
                tv_line2.setVisibility(View.INVISIBLE);
                tv_line3.setVisibility(View.INVISIBLE);
                break;
            case 2:
                tv_line2.setVisibility(View.VISIBLE);
                tv_line1.setVisibility(View.INVISIBLE);
                tv_line3.setVisibility(View.INVISIBLE);
                break;
            case 3:
                tv_line3.setVisibility(View.VISIBLE);
                tv_line1.setVisibility(View.INVISIBLE);
                tv_line2.setVisibility(View.INVISIBLE);
                break;
        }
    }

    @Override
    public void onLoadmore(RefreshLayout refreshLayout) {
        // Raised before the request, so after page 0 the next call asks for "1".
        position++;
        serach();
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // Restarts from the first page, which replaces the list when it arrives.
        position = 0;
        serach();
    }

    @Override
    public void getGetDetail(GetGoodsResultBean getGoodsResultBean) {
        // Stops whichever indicator is running before the list is touched.
        if (smartRefreshLayout.isLoading()) {
            smartRefreshLayout.finishLoadmore();
        }
        if (smartRefreshLayout.isRefreshing()) {
            smartRefreshLayout.finishRefresh();
        }
        List<GetGoodsResultBean.DataBean> list = getGoodsResultBean.getData();
        if (list != null && list.size() > 0) {
            // the first page starts a new list, and shows it in place of an earlier empty view
            if (position == 0) {
                serachGoodList.clear();
                ll_null.setVisibility(View.GONE);
                smartRefreshLayout.setVisibility(View.VISIBLE);
            }
            serachGoodList.addAll(list);
            // The adapter is given the same accumulated list each time.
            brandSearchV23Adapter.setNewData(serachGoodList);
        } else {
            // An empty first page shows the empty view; an empty later page steps back
            if (position == 0) {
                ll_null.setVisibility(View.VISIBLE);
                smartRefreshLayout.setVisibility(View.GONE);
            } else {
                position--;
                ToastUtils.shortToast(this, "没有更多页了!");
            }
        }

    }

    @Override
    public void showFailedError(String errorInfo) {
        // Only a failed load-more steps back, since that page was never added. For example, if
        // position 3 fails, it drops to 2 and the next load-more asks for 3 again. A failed
        // refresh keeps position 0.
        if (smartRefreshLayout.isLoading()) {
            smartRefreshLayout.finishLoadmore();
            position--;
        }
        if (smartRefreshLayout.isRefreshing()) {
            smartRefreshLayout.finishRefresh();
        }
        // An empty message shows no toast.
        if (!StringUtils.isEmpty(errorInfo)) {
            ToastUtils.shortToast(this, errorInfo);
        }
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // Type 6 goods open the advance page and all others the goods index page; both get the
        // item's id.
        if (serachGoodList.get(position).getType() == 6) {
            startActivity(new Intent().setClassName(Constant.INTENT_PACKGAGENAME, Constant.INTENT_WEBPAGEMODULE).
                    putExtra("startUrl", Constant.INTENT_GOODS_ADVANCE).putExtra("id", serachGoodList.get(position).getId()));
        } else {
            startActivity(new Intent().setClassName(Constant.INTENT_PACKGAGENAME, Constant.INTENT_WEBPAGEMODULE).
                    putExtra("startUrl", Constant.INTENT_GOODS_INDEX).putExtra("id", serachGoodList.get(position).getId()));
        }

    }
}
