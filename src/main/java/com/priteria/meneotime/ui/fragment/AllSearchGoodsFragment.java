/*
 * Lists goods search results in a two-column grid, paged by cursor. An AllSearchEvent on the main
 * thread supplies the search term. That event, a sort tab click and pull-to-refresh each reset the
 * cursor to "0" and ask SearchAllPresenter for the first page. Load-more asks for the stored next
 * cursor only when the last page said more exist. The presenter answers through getAllSearchGoods
 * or showFailedError, which close the indicators; a non-empty page is appended, and an empty first
 * page swaps the grid for the no-data view.
 */
package com.priteria.meneotime.ui.fragment;

import android.content.Intent;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.priteria.baseim.model.UserInfo;
import com.priteria.meneotime.Constant;
import com.priteria.meneotime.R;
import com.priteria.meneotime.WebPageModule;
import com.priteria.meneotime.event.AllSearchEvent;
import com.priteria.meneotime.mvp.moudle.search.SearchAllPresenter;
import com.priteria.meneotime.mvp.moudle.search.SearchContract;
import com.priteria.meneotime.ui.adapter.AllSearchGoodsAdapter;
import com.priteria.meneotime.ui.base.BaseFragment;
import com.priteria.meneotime.utils.ToastUtils;
import com.priteria.meneotime.utils.basequickutils.BaseQuickAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadmoreListener;
import com.pelmelin.model.SearchGoodsResponse;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 商品资讯
 *
 */
public class AllSearchGoodsFragment extends BaseFragment implements SearchContract.IAllSearchGoodsView,OnRefreshLoadmoreListener,BaseQuickAdapter.OnItemChildClickListener{
    @BindView(R.id.recycler_presalesearch_goods)
    RecyclerView recyclerGoods;
    @BindView(R.id.line_presale_goods_1)
    TextView tv_line1;
    @BindView(R.id.line_presale_goods_2)
    TextView tv_line2;
    @BindView(R.id.line_presale_goods_3)
    TextView tv_line3;
    @BindView(R.id.ll_nulldata)
    LinearLayout ll_null;
    @BindView(R.id.refreshLayout_presalesearch_goods)
    SmartRefreshLayout smartRefreshLayout;

    private AllSearchGoodsAdapter allSearchGoodsAdapter;
    private SearchAllPresenter searchAllPresenter;
    /**
     * Rows gathered across pages. The adapter receives this list at creation and again through
     * setNewData after each non-empty page.
     */
    private List<SearchGoodsResponse.Data> listGoodsDataBean=new ArrayList<>();
    private String cursorNext;
    /**
     * "0" marks a first-page request; the response handler uses it to choose between the no-data
     * view and a "no more pages" toast.
     */
    private String cursor="0";
    private String goodsName;
    /**
     * Sort code sent with each request: it starts at 4, the time tab sets 3, the sales tab sets 2,
     * and the price tab toggles between 0 and 1.
     */
    int sort=4;

    int size=10;
    /**
     * Copied from the last non-empty response; while this is false, load-more only closes its
     * indicator.
     */
    private boolean hasNext;
    private UserInfo userInfo;

    @Override
    protected int getLayoutId() {
        return R.layout.fr_presale_search_goods;
    }

    @Override
    public void initView(View view) {
        smartRefreshLayout.setOnRefreshLoadmoreListener(this);
    }

    @Override
    public void initData() {
        // initData runs on every onCreateView and onDestroyView unregisters, so registration stays
        // paired with the view's lifetime.
        EventBus.getDefault().register(this);
        userInfo= WebPageModule.getUserInfo();
        searchAllPresenter=new SearchAllPresenter(getActivity(),this);
        recyclerGoods.setLayoutManager(new GridLayoutManager(getActivity(),2));
        allSearchGoodsAdapter = new AllSearchGoodsAdapter(listGoodsDataBean);
        recyclerGoods.setAdapter(allSearchGoodsAdapter);
        allSearchGoodsAdapter.setOnItemChildClickListener(this);
    }

    @OnClick({R.id.tv_presalesearch_goods_time, R.id.tv_presalesearch_goods_salenum, R.id.ll_presalesearch_goods_price})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_presalesearch_goods_time:
                sort=3;
                setLine(1);
                break;
            case R.id.tv_presalesearch_goods_salenum:
                sort=2;
                setLine(2);
                break;
            // From any code but 0, such as the initial 4 or the sales tab's 2, the first price tap
            // gives 0, the next gives 1, then 0 again.
            case R.id.ll_presalesearch_goods_price:
                //价格排序在0和1之间切换
                sort=sort==0?1:0;
                setLine(3);
                break;
        }
        // Every tab resets paging and empties the grid at once, so old rows do not stay on screen
        // while the first page of the new order loads.
        cursor="0";
        hasNext=false;
        listGoodsDataBean.clear();
        allSearchGoodsAdapter.notifyDataSetChanged();
        getSearchGoods();
    }

    /**
     * Underlines tab 1, 2 or 3. The others become INVISIBLE, not GONE, so the tab row keeps its
     * layout. Other values change nothing.
     */
    private void setLine(int i){
        switch (i){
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
    public void showFailedError(String errorInfo) {
        // Only the indicators are closed; the list, cursor and hasNext stay as they were, so a
        // retry repeats the same request.
        if(smartRefreshLayout.isLoading()){
            smartRefreshLayout.finishLoadmore();
        }
        if(smartRefreshLayout.isRefreshing()){
            smartRefreshLayout.finishRefresh();
        }
        ToastUtils.shortToast(getActivity(),errorInfo);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getAllSearchGoods(AllSearchEvent event){

        cursor="0";
        hasNext=false;
        // Unlike the tab and refresh paths, a new list replaces the old one instead of clearing
        // it, so the adapter keeps its current rows until setNewData runs for a non-empty page.
        listGoodsDataBean=new ArrayList<>();
        goodsName=event.getStrEdit();
        getSearchGoods();
    }

    void getSearchGoods(){
        // goodsName stays null until the first search event arrives. The page size is sent as the
        // string "10".
        searchAllPresenter.getAllSearchGoods(userInfo.getToken(),goodsName,sort,cursor,""+size);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onLoadmore(RefreshLayout refreshLayout) {
        if(hasNext){
            cursor=cursorNext;
            getSearchGoods();
        }else{
            refreshLayout.finishLoadmore();
        }
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        cursor="0";
        hasNext=false;
        listGoodsDataBean.clear();
        allSearchGoodsAdapter.notifyDataSetChanged();
        getSearchGoods();
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        switch (view.getId()){
            case R.id.ll_labelname:
                // The position indexes the adapter's own data, which is the list shown.
                SearchGoodsResponse.Data data=allSearchGoodsAdapter.getData().get(position);
                // Type 6 opens the advance-goods page and every other type opens the regular goods
                // page; both receive the row's id.
                String urlAddress=data.getType()==6?Constant.INTENT_GOODS_ADVANCE:Constant.INTENT_GOODS_INDEX;
                // Uses BaseFragment's overridden startActivity, so the slide transition applies.
                startActivity(new Intent().setClassName(Constant.INTENT_PACKGAGENAME, Constant.INTENT_WEBPAGEMODULE)
                        .putExtra("startUrl", urlAddress)
                        .putExtra("id",data.getId()));
                break;
        }
    }

    @Override
    public void getAllSearchGoods(SearchGoodsResponse searchGoodsResponse) {
        if(smartRefreshLayout.isLoading()){
            smartRefreshLayout.finishLoadmore();
        }
        if(smartRefreshLayout.isRefreshing()){
            smartRefreshLayout.finishRefresh();
        }
        List<SearchGoodsResponse.Data> list=searchGoodsResponse.getData();
        // Example: the first page returns 10 rows with hasnext true, so they are appended and
        // shown. If the next-cursor page then comes back empty, the cursor is no longer "0", so
        // only the toast appears.
        if(list!=null&&list.size()>0){
            ll_null.setVisibility(View.GONE);
            smartRefreshLayout.setVisibility(View.VISIBLE);
            listGoodsDataBean.addAll(list);
            allSearchGoodsAdapter.setNewData(listGoodsDataBean);
            cursorNext=searchGoodsResponse.getNextCursor();
            hasNext=searchGoodsResponse.getHasnext();
        }else{
            if("0".equals(cursor)){
                ll_null.setVisibility(View.VISIBLE);
                smartRefreshLayout.setVisibility(View.GONE);
            }else{
                ToastUtils.shortToast(getActivity(),"没有更多页了!");
            }

        }
    }
}
