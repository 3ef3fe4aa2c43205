/*
 * Shows a search screen for one shop's goods, where the user types a keyword, picks a sort order
 * and pages through results in a pull-to-refresh list. serach() sends the keyword, shop id, sort
 * code and current position, with a size of 10, to the network API. The answer arrives on the main
 * thread in onNext, which either shows the empty view, steps position back, or puts the results
 * into serachGoodList, the list the adapter shows. The search key, onRefresh and onLoadmore reset
 * or advance position before calling serach(), so position and sort are state shared by every
 * path. Tapping a result opens a web page module with that good's id.
 */
package com.pelmelin.activity;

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
import com.priteria.meneotime.Constant;
import com.priteria.meneotime.R;
import com.priteria.meneotime.WebPageModule;
import com.priteria.meneotime.retrofit.ProgressSubscriber;
import com.priteria.meneotime.retrofit.RetrofitNet;
import com.priteria.meneotime.retrofit.RetrofitOnNextListener;
import com.priteria.meneotime.ui.adapter.SearchShopGoodsV23Adapter;
import com.priteria.meneotime.utils.StringUtils;
import com.priteria.meneotime.utils.ToastUtils;
import com.priteria.meneotime.utils.basequickutils.BaseQuickAdapter;
import com.priteria.meneotime.view.EditTextWithDel;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadmoreListener;
import com.pelmelin.annotation.BindLayout;
import com.pelmelin.model.SerachGoodInfo;

import java.util.ArrayList;
import java.util.List;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

@BindLayout(layoutId = R.layout.y_activity_shopserach)
public class ShopSerachActivity extends BaseActivity implements RetrofitOnNextListener, OnRefreshLoadmoreListener,BaseQuickAdapter.OnItemClickListener {

    @BindView(R.id.y_shopsearch_listview)
    RecyclerView listView;
    @BindView(R.id.y_shopsearch_edittext)
    EditTextWithDel shopSerachView;
    @BindView(R.id.y_shopsearch_refreshlayout)
    SmartRefreshLayout smartRefreshLayout;
    /**
     * 间隔线
     */
    @BindView(R.id.line_presale_goods_1)
    TextView tv_line1;
    @BindView(R.id.line_presale_goods_2)
    TextView tv_line2;
    @BindView(R.id.line_presale_goods_3)
    TextView tv_line3;
    @BindView(R.id.tv_nulldata)
    TextView tv_nulldata;
    @BindView(R.id.ll_nulldata)
    LinearLayout ll_null;

    /**
     * Intent extra key under which the caller passes the shop id; it is read once in onInitView
     * and sent with every request.
     */
    public static final String KEY_SHOPID = "shopid";
    private String shopid;
    String searchTitle;
    List<SerachGoodInfo.Data> serachGoodList;
    SearchShopGoodsV23Adapter searchShopGoodsV23Adapter;
    /**
     * Counts load-more steps. 0 means the first page and makes onNext replace the results; each
     * onLoadmore adds one, and an empty answer takes one back.
     */
    long position = 0;
    /**
     * Sort code sent to the server. 0 means none has been chosen yet and is sent as 4, the same
     * value the price toggle uses for its second state.
     */
    int sort = 0;

    @Override
    protected void onInitView() {
        StatusBarCompat.setStatusBarColor(this, Color.BLACK,false);
        tv_nulldata.setText("无相关店铺");
        shopid = getIntent().getStringExtra(KEY_SHOPID);
        searchTitle = getIntent().getStringExtra("searchTitle");
        // With a preset keyword, the box is filled, the cursor is moved past the last character
        // and a search starts at once. serach() runs here before serachGoodList and the adapter
        // exist; onNext can still use them because observeOn posts the result to the main thread,
        // which runs it only after onInitView returns.
        if(!StringUtils.isEmpty(searchTitle)){
            shopSerachView.setText(searchTitle);
            shopSerachView.setSelection(shopSerachView.getText().length());
            serach();
        }
        serachGoodList = new ArrayList<>();
        searchShopGoodsV23Adapter = new SearchShopGoodsV23Adapter(serachGoodList);
        searchShopGoodsV23Adapter.setOnItemClickListener(this);
        shopSerachView.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the keyboard's search key starts a new search from the first page, and
                // returning true consumes it. Any other action falls through to default handling.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    position = 0;
                    serach();
                    return true;
                }
                return false;
            }
        });
        listView.setAdapter(searchShopGoodsV23Adapter);
        // Pull-down and pull-up on the refresh layout call onRefresh and onLoadmore on this
        // activity.
        smartRefreshLayout.setOnRefreshLoadmoreListener(this);

    }

    void serach() {
        // An empty box is refused with a toast; text made only of spaces is not empty and is sent
        // as is.
        if (shopSerachView.getText().toString().isEmpty()) {
            showToast("不能搜索空的内容");
            return;
        }
        // Example: with sort 0 and position 2, the request carries sort 4, position 2 and size 10.
        // Work runs on the io scheduler and results return on the main thread, and
        // ProgressSubscriber receives this activity as its RetrofitOnNextListener.
        RetrofitNet.getRetrofitApi().getSerachGoodInfo(WebPageModule.getUserInfo().token,
                shopid,
                shopSerachView.getText().toString(),
                sort == 0 ? 4 : sort,
                position,
                10)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ProgressSubscriber(this, this));
    }

    @OnClick(R.id.y_shopsearch_cacnel)
    void onBack() {
        finish();
    }

    /**
     * 切换排序方式
     */
    @OnClick({R.id.tv_presalesearch_goods_time, R.id.tv_presalesearch_goods_salenum, R.id.ll_presalesearch_goods_price})
    public void onViewClicked(View view) {
        // Choosing a sort only sets sort and moves the underline. The list is not reloaded until
        // serach() next runs from the search key, a refresh or a load-more.
        switch (view.getId()) {
            case R.id.tv_presalesearch_goods_time:
                sort = 3;
                setLine(1);//显示分割线第一条
                break;
            case R.id.tv_presalesearch_goods_salenum:
                sort = 2;
                setLine(2);//显示分割线第二条
                break;
            case R.id.ll_presalesearch_goods_price:
                // Price toggles between two codes: from any other value, including 0, it becomes
                // 5; tapping again gives 4, then 5 again.
                sort = sort == 5 ? 4 : 5;
                setLine(3);//显示分割线第三条
                break;
        }
    }

    /**
     * 只显示选中排序项下的分割线
     */
    private void setLine(int flag) {
        // Any flag other than 1 to 3 leaves all three lines unchanged.
        switch (flag) {
            case 1:
                tv_line1.setVisibility(View.VISIBLE);
                tv_line2.setVisibility(View.INVISIBLE);
                tv_line3.setVisibility(View.INVISIBLE);
                break;
            case 2:
                tv_line1.setVisibility(View.INVISIBLE);
                tv_line2.setVisibility(View.VISIBLE);
                tv_line3.setVisibility(View.INVISIBLE);
                break;
            case 3:
                tv_line1.setVisibility(View.INVISIBLE);
                tv_line2.setVisibility(View.INVISIBLE);
                tv_line3.setVisibility(View.VISIBLE);
                break;
        }
    }

    @Override
    public void onNext(Object o) {
        SerachGoodInfo serachGoodInfo=(SerachGoodInfo)o;
        //刷新结束
        if (smartRefreshLayout.isRefreshing()) {
            smartRefreshLayout.finishRefresh();
        }
        //加载结束
        if(smartRefreshLayout.isLoading())
            smartRefreshLayout.finishLoadmore();
        //显示空页面
        if(serachGoodInfo.getData()== null || serachGoodInfo.getData().size()==0){
            if(position==0){
                ll_null.setVisibility(View.VISIBLE);
                smartRefreshLayout.setVisibility(View.GONE); //没有的话隐藏刷新组件
                return;
            }else{
                --position;
                ToastUtils.shortToast(ShopSerachActivity.this, "没有更多页了！");
                return;
            }
        }
        // Non-empty results always bring the list back, undoing an earlier empty state.
        ll_null.setVisibility(View.GONE);
        smartRefreshLayout.setVisibility(View.VISIBLE);
        // Position 0 replaces earlier results; later pages are appended.
        if(position==0){//为0的话是刷新重新赋值
            serachGoodList.clear();
        }
        List<SerachGoodInfo.Data> list =serachGoodInfo.getData();
        serachGoodList.addAll(list);
        // The adapter is handed the same list object each time, which now holds every page loaded
        // so far.
        searchShopGoodsV23Adapter.setNewData(serachGoodList);
    }

    @Override
    public void onLoadmore(RefreshLayout refreshLayout) {
        // Advances before searching; if that page turns out empty, onNext steps back.
        ++position;
        serach();
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // Refresh always restarts from the first page, using the current keyword and sort.
        position = 0;
        serach();
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int mPosition) {
        /**
         * 如果是预售商品
         * 则跳转到预售商品详情
         */
        if(serachGoodList.get(mPosition).getType()==6){
            startActivity(new Intent().setClassName(Constant.INTENT_PACKGAGENAME, Constant.INTENT_WEBPAGEMODULE)
                    .putExtra("startUrl", Constant.INTENT_GOODS_ADVANCE)
                    .putExtra("id", serachGoodList.get(mPosition).getId()));
        }else {
            startActivity(new Intent().setClassName(Constant.INTENT_PACKGAGENAME, Constant.INTENT_WEBPAGEMODULE)
                    .putExtra("startUrl", Constant.INTENT_GOODS_INDEX)
                    .putExtra("id", serachGoodList.get(mPosition).getId()));
        }
    }
}
