/*
 * Shows a profile header and a two-column goods grid for the subject whose id comes in the intent,
 * and lets the grid be sorted and filtered. initData reads the typeFrom and id extras and sets the
 * title. When the stored user has an id, it also asks for the category list, the profile and the
 * first page of goods, whose answers come back to getGoodsType, getSubordinateDetail and
 * getGoodsBySids. The sort, price range and minor fields hold the current query that getGoodsList
 * sends; each sort or filter change updates them, clears listGoods and asks again, and each
 * response appends to listGoods. The filter popup and the fashion button do nothing until their
 * responses have arrived.
 */
package com.priteria.meneotime.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.lcodecore.extextview.ExpandTextView;
import com.priteria.baseim.model.UserInfo;
import com.priteria.meneotime.Constant;
import com.priteria.meneotime.R;
import com.priteria.meneotime.WebPageModule;
import com.priteria.meneotime.entity.FilterItemListBean;
import com.priteria.meneotime.entity.GetGoodsResultBean;
import com.priteria.meneotime.entity.GoodsTypeBean;
import com.priteria.meneotime.entity.SubordinateLoadBean;
import com.priteria.meneotime.mvp.moudle.common.CommonContract;
import com.priteria.meneotime.mvp.moudle.common.GoodsTypePresenter;
import com.priteria.meneotime.mvp.moudle.designer.GetDesignerGoodsPresenter;
import com.priteria.meneotime.mvp.moudle.designer.GetRecommendContract;
import com.priteria.meneotime.mvp.moudle.designer.SubordinatePresenter;
import com.priteria.meneotime.ui.adapter.DesignerGoodsAdapter;
import com.priteria.meneotime.ui.base.BaseActivity;
import com.priteria.meneotime.utils.GlideUtils;
import com.priteria.meneotime.utils.SpinnerWindowUtils;
import com.priteria.meneotime.utils.StringUtils;
import com.priteria.meneotime.utils.basequickutils.BaseQuickAdapter;
import com.priteria.meneotime.view.CircleImageView;
import com.priteria.meneotime.view.FilterDetailPopUtils;
import com.priteria.meneotime.view.StatusBarCompat;
import com.priteria.meneotime.view.StatusBarUtils;
import com.priteria.meneotime.view.popupwindow.BaseSpinnerAdapter;
import com.priteria.meneotime.view.popupwindow.SpinnerTextObject;
import com.pelmelin.model.UserLogin;

import java.util.ArrayList;
import java.util.List;

/**
 * Implements the presenters' view callbacks so the requests report back here, plus the title bar,
 * grid item and spinner selection callbacks.
 */
public class BrandOriginalActivity extends BaseActivity implements View.OnClickListener, GetRecommendContract.IGoodsBySidsView,
        GetRecommendContract.ISubordinateDetailView, BaseQuickAdapter.OnItemChildClickListener,
        CommonContract.IGetGoodsTypeView, BaseSpinnerAdapter.IOnItemSelectListener {
    private String type;
    private int sid;
    private GetDesignerGoodsPresenter getDesignerGoodsPresenter;
    private SubordinatePresenter subordinatePresenter;
    UserInfo userInfo;
    /**
     * Backs the grid adapter and is appended to by each goods response; every sort or filter
     * change clears it first so a new result set does not follow the old one.
     */
    List<GetGoodsResultBean.DataBean> listGoods = new ArrayList<>();
    @BindView(R.id.recycler_origian)
    RecyclerView recyclerView;
    private DesignerGoodsAdapter designerGoodsAdapter;
    @BindView(R.id.tv_origian_expand)
    ExpandTextView tv_expand;
    @BindView(R.id.tv_origian_topcontent)
    TextView tv_topcontent;
    @BindView(R.id.tv_origian_topname)
    TextView tv_topname;
    @BindView(R.id.tv_origian_toptheme)
    TextView tv_toptheme;
    @BindView(R.id.iv_origian_img)
    ImageView img;
    SubordinateLoadBean.DataBean dataBean;
    @BindView(R.id.fab)
    CircleImageView fab;
    /**
     * Spinner labels; positions 0, 1 and 2 are the positions onSpinnerItemClick maps to the sort
     * codes "2", "0" and "1".
     */
    private String[] proTypeArr = new String[]{"综合", "价格降序", "价格升序"};
    /**
     * Price bounds sent with every goods request; they stay empty until the filter popup's confirm
     * button copies its values in.
     */
    private String startPrice = "";
    private String endPrice = "";
    List<FilterItemListBean> listBean;
    private String sort = "4";//默认从新品到早的排序
    private GoodsTypePresenter goodsTypePresenter;
    private String category;
    /**
     * Built on filter confirm by passing "," and the checked category ids to
     * StringUtils.appendString.
     */
    private String minor;
    FilterDetailPopUtils filterDetailPopUtils;
    private List<SpinnerTextObject> spinnerTextList;
    private SpinnerWindowUtils spinnerWindowUtils;
    @BindView(R.id.tv_filterdetail_popwindow)
    TextView tv_filterPop;
    @BindView(R.id.tv_comprehensive)
    TextView tv_comprehensive;
    @BindView(R.id.ll_tab)
    LinearLayout ll_tab;
    //设计师和品牌方的部分
    @Override
    protected int getLayout() {
        return R.layout.activity_origian;
    }

    @Override
    public void initView() {
        StatusBarCompat.translucentStatusBar(this);
        //改变状态的颜色
        StatusBarUtils.StatusBarLightMode(this, StatusBarUtils.StatusBarLightMode(this));
        initHeaderWidget();
        setTitleVisible(0);
        setLeftIMGbitmap(R.mipmap.icon_topback);
        setRightIMGbitmap1(R.mipmap.icon_search);
        setRightIMGbitmap2(R.mipmap.icon_topshop);
        setLeftIMGListener(this);
        setRightIMGListener1(this);
        setRightIMGListener2(this);
    }

    @Override
    public void initData() {
        spinnerWindowUtils = new SpinnerWindowUtils(this);
        subordinatePresenter = new SubordinatePresenter(this, this, true);
        getDesignerGoodsPresenter = new GetDesignerGoodsPresenter(this, this);
        goodsTypePresenter = new GoodsTypePresenter(this, this);
        // typeFrom picks the title below and is also sent as the type of each goods request. id is
        // sent as a string in the category and detail requests and defaults to 0.
        type = getIntent().getStringExtra("typeFrom");
        sid = getIntent().getIntExtra("id", 0);
        userInfo = WebPageModule.getUserInfo();
        // Only "1", "2" and "3" set a title; any other value leaves it as it was.
        switch (type) {
            case "1":
                setMiddleTitle(this.getString(R.string.tab_original));
                break;
            case "2":
                setMiddleTitle(this.getString(R.string.tab_designer));
                break;
            case "3":
                setMiddleTitle(this.getString(R.string.tab_brand));
                break;
        }
        // All three requests wait for a user id. Without one, the header and grid stay empty, and
        // the filter button does nothing because filterDetailPopUtils is only created when the
        // category response arrives.
        if (!StringUtils.isEmpty(userInfo.getId())) {
            goodsTypePresenter.getGoodsType(userInfo.getToken(), "" + sid);//分类接口
            subordinatePresenter.getSubordinateDetail(userInfo.getToken(), "" + sid);
            getGoodsList();
        }
        // Creates designerGoodsAdapter, which the goods callback and every sort or filter change
        // use.
        initGoods();
    }

    private void initGoods() {
        recyclerView.setLayoutManager(new GridLayoutManager(this, 2));
        designerGoodsAdapter = new DesignerGoodsAdapter(listGoods);
        recyclerView.setAdapter(designerGoodsAdapter);
        designerGoodsAdapter.setOnItemChildClickListener(this);
    }

    /**
     * Copies each category's name and id into listBean, the list the filter popup shows; creating
     * filterDetailPopUtils here is what lets the filter button open it.
     */
    private void initPop(List<GoodsTypeBean.DataBean> dataBeanList) {
        filterDetailPopUtils = new FilterDetailPopUtils(this);
        listBean = new ArrayList<>();
        for (int i = 0; i < dataBeanList.size(); i++) {
            FilterItemListBean bean = new FilterItemListBean();
            bean.setName(dataBeanList.get(i).getName());
            bean.setId(dataBeanList.get(i).getId());
            listBean.add(bean);
        }
    }

    private void getGoodsList() {
        // Always asks for page "0" with 10 items, using the current sort, price range, type,
        // category and minor, so each call refetches from the start.
        getDesignerGoodsPresenter.getGoodsBySids(userInfo.getToken(), "", "0", "10", sort, startPrice, endPrice, type, category, minor);
    }

    @Override
    public void onClick(View v) {
        // Title bar: back closes the page, right2 opens the shopping bag or the login flow, and
        // right1 opens the search page through the web module.
        switch (v.getId()) {
            case R.id.title_btn_leftimg:
                finish();
                break;
            case R.id.title_btn_right2:
                if (StringUtils.isUserLogin()) {
                    startActivity(new Intent(this, ShopBagActivity.class));
                } else {
                    UserLogin.startUserLogin(this);
                }
                break;
            case R.id.title_btn_right1:
                startActivity(new Intent().setClassName("com.priteria.meneotime", Constant.INTENT_WEBPAGEMODULE)
                        .putExtra("startUrl", Constant.INTENT_SEARCH));
                break;
            // Confirm button in the filter popup: it takes the popup's price range and checked
            // category ids, then reloads from the first page.
            case R.id.btn_filter_detail:
                startPrice = filterDetailPopUtils.getStartPrice();
                endPrice = filterDetailPopUtils.getEndPrice();
                //拼接数组，
                List<FilterItemListBean> listCheckBean = filterDetailPopUtils.getCheckList();
                List<Integer> strIds = new ArrayList<>();
                for (int i = 0; i < listCheckBean.size(); i++) {
                    strIds.add(listCheckBean.get(i).getId());
                }
                minor = StringUtils.appendString(",", strIds);
                // Clearing first matters because getGoodsBySids appends; without it the filtered
                // goods would follow the old ones.
                listGoods.clear();
                designerGoodsAdapter.notifyDataSetChanged();
                getGoodsList();
                filterDetailPopUtils.dismissPop();
                break;
        }
    }

    @OnClick({R.id.tv_comprehensive, R.id.tv_salenum, R.id.tv_newgoods, R.id.btn_origian_fashion, R.id.tv_filterdetail_popwindow})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_comprehensive:
                //设置spinner;
                spinnerTextList = spinnerWindowUtils.showSpinWindow(ll_tab, proTypeArr, this, "zonghe");
                break;
            case R.id.tv_salenum:
                // Sales sort is code "3"; newest is "4", the same as the initial sort.
                FilterCondition("3");
                break;
            case R.id.tv_newgoods:
                FilterCondition("4");
                break;
            case R.id.btn_origian_fashion:
                // dataBean is only set once the detail response arrives, so a tap before that does
                // nothing.
                if (dataBean == null) {
                    break;
                }
                startActivity(new Intent(this, FashionCenterOtherActivity.class).putExtra("uid", dataBean.getId()).putExtra("typeDetail", "1"));
                break;
            case R.id.tv_filterdetail_popwindow:
                // Null until the category response has built the popup, so an early tap is
                // ignored.
                if (filterDetailPopUtils == null) {
                    break;
                }
                filterDetailPopUtils.showPopupWindow(tv_filterPop, this, listBean);
                break;
        }
    }

    /**
     * Shared by every sort change: it empties the grid at once, stores the new code and refetches
     * the first page with it.
     */
    private void FilterCondition(String sSort) {
        listGoods.clear();
        designerGoodsAdapter.notifyDataSetChanged();
        sort = sSort;
        getGoodsList();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void showFailedError(String errorInfo) {

    }

    @Override
    public void getGoodsBySids(GetGoodsResultBean getGoodsResultBean) {
        // Appends the response to listGoods and hands the same list back to the adapter.
        listGoods.addAll(getGoodsResultBean.getData());
        designerGoodsAdapter.setNewData(listGoods);
    }

    @Override
    public void getSubordinateDetail(SubordinateLoadBean subordinateLoadBean) {
        // Keeps the detail for the fashion button, then fills the header with the name, specialty,
        // theme and expandable content text, the small image in fab and the icon in img.
        dataBean = subordinateLoadBean.getData();
        tv_topname.setText(dataBean.getName());
        tv_topcontent.setText(dataBean.getGoodAtIntorduction());
        tv_toptheme.setText(dataBean.getIntroduce());
        tv_expand.setText(dataBean.getContent());
        GlideUtils.displaySmallPhoto(this, fab, dataBean.getImage());
        GlideUtils.display(this, img, dataBean.getIcon());
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        switch (view.getId()) {
            case R.id.ll_youlike:
                Intent intent = new Intent();
                intent.setClassName("com.priteria.meneotime", "com.priteria.meneotime.WebPageModule");
                intent.putExtra("startUrl", "file:///android_asset/widget/html/goods/goodsIndex.html");
                // position indexes listGoods, the adapter's data, to take the goods id passed to
                // the goods page.
                intent.putExtra("id", listGoods.get(position).getId());
                startActivity(intent);
                break;
        }
    }

    @Override
    public void getGoodsType(GoodsTypeBean goodsTypeBean) {
        initPop(goodsTypeBean.getData());
    }

    @Override
    public void onSpinnerItemClick(int position, String textViewName) {
        // Only the "zonghe" spinner is handled. For example, picking position 1 sends sort "0" and
        // relabels the tab; a position outside 0-2 changes nothing.
        switch (textViewName) {
            case "zonghe":
                switch (position) {
                    case 0:
                        FilterCondition("2");
                        tv_comprehensive.setText("综合");
                        break;
                    case 1:
                        FilterCondition("0");
                        tv_comprehensive.setText("价格降序");
                        break;
                    case 2:
                        FilterCondition("1");
                        tv_comprehensive.setText("价格升序");
                        break;

                }
                break;
        }
    }
}
