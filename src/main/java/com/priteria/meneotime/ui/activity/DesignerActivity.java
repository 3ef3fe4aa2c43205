/*
 * Shows a designer screen. A horizontal list of designers sits on top of a two-column goods grid
 * that loads in pages of 10. Three presenters request designers, goods and filter categories, and
 * their callbacks append results to listDesignerCicle and listGoods, the same lists the adapters
 * display. The goods query is built from the fields category, sort, startPrice, endPrice, type,
 * minor, sid and the page index position. Every sort or filter change empties the goods list and
 * restarts at page 0. Pull-to-refresh restarts both lists, load-more advances the page, and a
 * failure callback steps the page back.
 */
package com.priteria.meneotime.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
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
import com.priteria.meneotime.contacts.ContactsActivity;
import com.priteria.meneotime.entity.ClaficationResultBean;
import com.priteria.meneotime.entity.FilterItemListBean;
import com.priteria.meneotime.entity.GetGoodsResultBean;
import com.priteria.meneotime.entity.TypeDesignerResultBean;
import com.priteria.meneotime.mvp.moudle.clafication.ClaficationContract;
import com.priteria.meneotime.mvp.moudle.clafication.ClaficationPresenter;
import com.priteria.meneotime.mvp.moudle.designer.GetDesignerGoodsPresenter;
import com.priteria.meneotime.mvp.moudle.designer.GetDesignerPresenter;
import com.priteria.meneotime.mvp.moudle.designer.GetRecommendContract;
import com.priteria.meneotime.ui.adapter.DesignerGoodsAdapter;
import com.priteria.meneotime.ui.adapter.DesignerPortraitAdapter;
import com.priteria.meneotime.ui.base.BaseActivity;
import com.priteria.meneotime.utils.SpinnerWindowUtils;
import com.priteria.meneotime.utils.StringUtils;
import com.priteria.meneotime.utils.ToastUtils;
import com.priteria.meneotime.utils.basequickutils.BaseQuickAdapter;
import com.priteria.meneotime.view.FilterPopUtils;
import com.priteria.meneotime.view.StatusBarCompat;
import com.priteria.meneotime.view.StatusBarUtils;
import com.priteria.meneotime.view.popupwindow.BaseSpinnerAdapter;
import com.priteria.meneotime.view.popupwindow.SpinnerTextObject;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.pelmelin.model.UserLogin;

import java.util.ArrayList;
import java.util.List;

/**
 * 设计师
 */

public class DesignerActivity extends BaseActivity implements View.OnClickListener,
        GetRecommendContract.IDesignerView,
        GetRecommendContract.IGoodsBySidsView,
        BaseQuickAdapter.OnItemChildClickListener,
        ClaficationContract.IClaficationView,
        BaseSpinnerAdapter.IOnItemSelectListener {

    @BindView(R.id.designer_recyclerview)
    RecyclerView designer_recycler;
    @BindView(R.id.recycler_disigner_goods)
    RecyclerView goods_recycler;

    @BindView(R.id.tv_comprehensive)
    TextView tv_comprehensive;

    @BindView(R.id.tv_filter_popwindow)
    TextView tv_filterPop;

    @BindView(R.id.desiger_refreshLayout)
    SmartRefreshLayout smartRefreshLayout;

    @BindView(R.id.ll_tab)
    LinearLayout ll_tab;//综合价格的Spinner的父布局
    private List<SpinnerTextObject> spinnerTextList;//综合价格的集合

    private DesignerPortraitAdapter designerPortraitAdapter;

    private GetDesignerPresenter getDesignerPresenter;//获取设计师
    GetDesignerGoodsPresenter getDesignerGoodsPresenter;//获取商品
    private SpinnerWindowUtils spinnerWindowUtils;//综合价格的Spinner布局
    private ClaficationPresenter claficationPresenter;//获取商品筛选条件

    private FilterPopUtils filterPopUtils;//筛选的布局

    /**
     * Stays empty until getClafication arrives, and initPop then replaces it with a new list.
     */
    private List<FilterItemListBean> listPopBean=new ArrayList<>();//筛选的数据

    List<TypeDesignerResultBean.DataBean> listDesignerCicle=new ArrayList<>();//上面圈子的数据
    List<GetGoodsResultBean.DataBean> listGoods=new ArrayList<>();//下面商品列表的数据

    DesignerGoodsAdapter designerGoodsAdapter;

    //价格筛选的
    private String[] proTypeArr={"综合","价格降序","价格升序"};

    private String category="";//品类
    private String minor="";//属性
    private String sort="4";//综合排序（按照新品,默认按照综合，传2，新品传4，降序传0，升序传1，销量传3）
    private String type="";//用户类型
    private String startPrice="";//价格区间起始 默认空
    private String endPrice="";//价格区间截至 默认空

    private String sid="";//商家id 商品列表根据商家id取商品
    /**
     * This is a zero-based page index, sent as a string together with the page size "10". For
     * example, the third load-more after a reset requests page "3".
     */
    private int position=0;//当前页数

    private UserInfo userInfo;


    @Override
    protected int getLayout() {
        return R.layout.activity_designer;
    }

    @Override
    public void initView() {
        StatusBarCompat.translucentStatusBar(this);
        StatusBarUtils.StatusBarLightMode(this, StatusBarUtils.StatusBarLightMode(this));

        initHeaderWidget();
        setTitleVisible(0);
        setMiddleTitle(getString(R.string.tab_designer));
        setLeftIMGbitmap(R.mipmap.icon_topback);
        setRightIMGbitmap1(R.mipmap.icon_search);
        setRightIMGbitmap2(R.mipmap.icon_topshop);

        setLeftIMGListener(this);
        setRightIMGListener1(this);
        setRightIMGListener2(this);

    }

    @Override
    public void initData() {

        spinnerWindowUtils = new SpinnerWindowUtils(this);//综合价格的popupwindow

        getDesignerPresenter = new GetDesignerPresenter(this, this);
        getDesignerGoodsPresenter = new GetDesignerGoodsPresenter(this, this);
        claficationPresenter=new ClaficationPresenter(this,this);

        // The user info is read once here. Refresh and load-more reuse this same object's token
        // later.
        userInfo= WebPageModule.getUserInfo();
        // With an empty id no request is sent, so filterPopUtils is never created and the filter
        // button does nothing.
        if(!StringUtils.isEmpty(userInfo.getId())){//如果已经登陆
            getDesigner();//获取设计师
            getGoodsList();//获取设计师下的商品
            claficationPresenter.getClafication(userInfo.getToken());//获取筛选的条件
        }

        // The adapters wrap listDesignerCicle and listGoods directly, so the callbacks only need
        // to fill these lists.
        initDesigner();
        initGoods();
        initListener();
    }

    private void initListener() {
        smartRefreshLayout.setRefreshHeader(new ClassicsHeader(this));//下拉刷新
        smartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // Clearing both lists and setting position to 0 makes the coming responses replace
                // old pages instead of appending after them.
                listGoods.clear();
                listDesignerCicle.clear();
                position=0;
                getDesigner();
                getGoodsList();
                // The refresh animation ends after a fixed 1000 ms, whenever the responses
                // actually arrive.
                refreshlayout.finishRefresh(1000);
            }
        });

        smartRefreshLayout.setOnLoadmoreListener(new OnLoadmoreListener() {//上拉加载
            @Override
            public void onLoadmore(RefreshLayout refreshlayout) {
                // The page advances before the request. If it fails, showFailedError steps it
                // back: a failed page 2 returns position to 1, so the next load-more asks for 2
                // again.
                position++;
                getGoodsList();
                refreshlayout.finishLoadmore(1000);
            }
        });
    }

    /**获取设计师*/
    private void getDesigner() {
        getDesignerPresenter.getDesigner(userInfo.getToken(),"2");//2表示设计师
    }

    /**获取商品列表*/
    private void getGoodsList() {
        // Sends the current filter fields with position as the page and a fixed page size of "10".
        // sid, type and minor keep their empty defaults unless changed elsewhere.
        getDesignerGoodsPresenter.getGoodsBySids(userInfo.getToken(),sid,""+position,"10",sort,startPrice,endPrice,type,category,minor);
    }

    /**初始化设计师*/
    private void initDesigner() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        designer_recycler.setLayoutManager(layoutManager);

        // The adapter shares listDesignerCicle itself, so a click position indexes that list
        // directly.
        designerPortraitAdapter=new DesignerPortraitAdapter(listDesignerCicle,2);
        designer_recycler.setAdapter(designerPortraitAdapter);

        designerPortraitAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                startActivity(new Intent(DesignerActivity.this,OriginalActivity.class)
                        .putExtra("typeFrom","2")//作为游览者看
                        .putExtra("id",listDesignerCicle.get(position).getId()));
            }
        });

    }

    /**初始化商品*/
    private void initGoods() {

        goods_recycler.setLayoutManager(new GridLayoutManager(this,2));
        designerGoodsAdapter=new DesignerGoodsAdapter(listGoods);
        goods_recycler.setAdapter(designerGoodsAdapter);

        designerGoodsAdapter.setOnItemChildClickListener(this);
    }

    /**初始化筛选项*/
    private void initPop(List<ClaficationResultBean.DataBean> dataBeanList){
        filterPopUtils = new FilterPopUtils(this);

        // Each call builds a fresh list that copies only the name and id of every category.
        listPopBean=new ArrayList<>();
        for(int i=0;i<dataBeanList.size();i++){
            FilterItemListBean bean=new FilterItemListBean();
            bean.setName(dataBeanList.get(i).getName());
            bean.setId(dataBeanList.get(i).getId());
            listPopBean.add(bean);
        }
    }

    @OnClick({R.id.tv_newgoods,R.id.tv_filter_popwindow,R.id.designer_all,R.id.tv_comprehensive,R.id.tv_salenum})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_newgoods://根据新品查找
                FilterCondition("4");
                break;
            case R.id.tv_filter_popwindow://筛选popwindow
                // The popup exists only after categories have loaded, so tapping earlier, or while
                // not logged in, does nothing.
                if(filterPopUtils!=null){
                    filterPopUtils.showPopupWindow(tv_filterPop,this,listPopBean);
                }
                break;
            case R.id.designer_all://所有的设计师
                startActivity(new Intent(this,ContactsActivity.class)
                        .putExtra("url", Constant.BASEURL +"subordinate/getAllByType")
                        .putExtra("type","2")
                        .putExtra("isShowRight","0"));
                break;
            case R.id.tv_comprehensive://综合价格spinner
                // The spinner reports the chosen item back through onSpinnerItemClick with the tag
                // "zonghe".
                spinnerTextList = spinnerWindowUtils.showSpinWindow(ll_tab, proTypeArr, this,"zonghe");
                break;
            case R.id.tv_salenum://销量button
                FilterCondition("3");
                break;
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.title_btn_leftimg:
                finish();
                break;
            case R.id.title_btn_right1://搜索
                // Opens the search page inside WebPageModule, addressed by class name with a start
                // URL.
                startActivity(new Intent().setClassName("com.priteria.meneotime",Constant.INTENT_WEBPAGEMODULE).putExtra("startUrl",Constant.INTENT_SEARCH));
                break;
            case R.id.title_btn_right2://购物袋
                if(StringUtils.isUserLogin()){
                    startActivity(new Intent(this,ShopBagActivity.class));
                }else {
                    UserLogin.startUserLogin(this);
                }
                break;
            case R.id.btn_filter://筛选的popwindow
                // Applies the filter popup: it takes the price range and the checked categories,
                // whose ids are joined with a comma separator into category.
                startPrice = filterPopUtils.getStartPrice();
                endPrice = filterPopUtils.getEndPrice();
                List<FilterItemListBean> listCheckBean = filterPopUtils.getCheckList();
                List<Integer> strIds=new ArrayList<>();
                for(int i=0;i<listCheckBean.size();i++){
                    strIds.add(listCheckBean.get(i).getId());
                }
                category = StringUtils.appendString(",",strIds);
                // Resets the grid and the page index as FilterCondition does, but leaves sort
                // unchanged.
                listGoods.clear();
                designerGoodsAdapter.notifyDataSetChanged();
                position=0;
                getGoodsList();
                filterPopUtils.dismissPop();
                break;

        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void showFailedError(String errorInfo) {
        // The page index is decremented only when it is positive, so a failure on page 0 keeps it
        // at 0 and position never goes negative.
        if(position>0){
            position--;
        }
        ToastUtils.shortToast(this,errorInfo);
    }

    /**获取设计师成功*/
    @Override
    public void getDesigner(TypeDesignerResultBean typeDesignerResultBean) {
        // Appends to the list the adapter already holds, then passes that list back so the adapter
        // redraws. After a refresh cleared the list, this shows only the new designers.
        listDesignerCicle.addAll(typeDesignerResultBean.getData());
        designerPortraitAdapter.setNewData(listDesignerCicle);
    }

    /**获取商品成功*/
    @Override
    public void getGoodsBySids(GetGoodsResultBean getGoodsResultBean) {
        // A response not marked as a success is ignored. An empty or null page shows a "no more
        // pages" toast and leaves the list as it was.
        if(getGoodsResultBean.isSuccess()){
            if(getGoodsResultBean.getData()==null||getGoodsResultBean.getData().size()==0){
                ToastUtils.shortToast(this,"没有更多页了！");
            }else {
                listGoods.addAll(getGoodsResultBean.getData());
                designerGoodsAdapter.setNewData(listGoods);
            }
        }
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        switch (view.getId()){
            // Only clicks on ll_youlike open the goods detail page in WebPageModule, passing the
            // id of the clicked item.
            case R.id.ll_youlike:
                startActivity(new Intent().setClassName("com.priteria.meneotime","com.priteria.meneotime.WebPageModule").putExtra("startUrl","file:///android_asset/widget/html/goods/goodsIndex.html")
                        .putExtra("id",listGoods.get(position).getId()));
                break;
        }
    }

    /**排序的筛选条件*/
    private void FilterCondition(String sSort){
        // Changing the sort clears the list and reloads with the new sort code from the first
        // page.
        listGoods.clear();
        // The grid must drop the cleared items at once, because the new page arrives later through
        // getGoodsBySids.
        designerGoodsAdapter.notifyDataSetChanged();
        position=0;
        sort=sSort;
        getGoodsList();
    }

    /**获取筛选项成功*/
    @Override
    public void getClafication(ClaficationResultBean claficationResultBean) {
        // Every successful response creates a new FilterPopUtils and rebuilds the filter list,
        // discarding earlier popup state.
        initPop(claficationResultBean.getData());
    }


    /**综合价格spinner*/
    @Override
    public void onSpinnerItemClick(int position, String textViewName) {
        // Only the "zonghe" spinner is handled. Items 0, 1 and 2, in proTypeArr order, map to sort
        // codes "2", "0" and "1", and the button label follows the chosen item.
        switch (textViewName){
            case "zonghe":
                switch (position){
                    case 0://综合排序
                        FilterCondition("2");
                        tv_comprehensive.setText("综合");
                        break;
                    case 1://价格降序
                        FilterCondition("0");
                        tv_comprehensive.setText("价格降序");
                        break;
                    case 2://价格升序
                        FilterCondition("1");
                        tv_comprehensive.setText("价格升序");
                        break;
                }
                break;
        }
    }
}
