/*
 * Shows a profile header and a two-column goods grid for one entity, chosen by the intent's "id"
 * extra; the "typeFrom" extra picks the screen title. initData creates three presenters. When the
 * stored user has an id, it requests the category list, the header details and the goods; each
 * result comes back through a view callback that fills the filter data, the header or the grid.
 * Sort tabs, a sort spinner and a price-and-category filter popup all rewrite shared query fields,
 * clear the grid and request goods again through getGoodsList. Tapping a goods item opens its web
 * page with the goods id.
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
 * 原创设计
 */


public class OriginalActivity extends BaseActivity
    implements View.OnClickListener, GetRecommendContract.IGoodsBySidsView,
    GetRecommendContract.ISubordinateDetailView, BaseQuickAdapter.OnItemChildClickListener,
    CommonContract.IGetGoodsTypeView, BaseSpinnerAdapter.IOnItemSelectListener {

  @BindView(R.id.tv_origian_topname) TextView tv_topname; //上面头部名字
  @BindView(R.id.tv_origian_topcontent) TextView tv_topcontent; //上面头部介绍
  @BindView(R.id.tv_origian_toptheme) TextView tv_toptheme; //上面头部主要做什么
  @BindView(R.id.tv_origian_expand) ExpandTextView tv_expand; //上面头部
  @BindView(R.id.tv_filterdetail_popwindow) TextView tv_filterPop; //细节弹框
  @BindView(R.id.ll_tab) LinearLayout ll_tab; //标签栏
  @BindView(R.id.iv_origian_img) ImageView img; //头部图片
  @BindView(R.id.tv_comprehensive) TextView tv_comprehensive; //综合
  @BindView(R.id.recycler_origian) RecyclerView recyclerView; //recycler

  private SpinnerWindowUtils spinnerWindowUtils;
  /**
   * Spinner labels. The chosen index comes back in onSpinnerItemClick, where 0, 1 and 2 map to
   * sort codes "2", "0" and "1".
   */
  private String[] proTypeArr = { "综合", "价格降序", "价格升序" };
  private List<SpinnerTextObject> spinnerTextList;

  private SubordinatePresenter subordinatePresenter;
  private GetDesignerGoodsPresenter getDesignerGoodsPresenter;
  private GoodsTypePresenter goodsTypePresenter;

  private DesignerGoodsAdapter designerGoodsAdapter;
  List<GetGoodsResultBean.DataBean> listGoods = new ArrayList<>();

  SubordinateLoadBean.DataBean dataBean;

  /**
   * Price bounds taken from the filter popup; both stay empty until it is applied.
   */
  private String startPrice = "";
  private String endPrice = "";
  /**
   * Sort code sent with every goods request; it starts as "4", the same code the new-goods tab
   * sets.
   */
  private String sort = "4";
  UserInfo userInfo;
  /**
   * Ids of the checked categories, built by StringUtils.appendString; null until the filter is
   * applied.
   */
  private String minor;
  @BindView(R.id.fab) CircleImageView fab;

  /**
   * Created only after the category list arrives, so it stays null until then.
   */
  FilterDetailPopUtils filterDetailPopUtils;
  List<FilterItemListBean> listBean;
  private String category;
  /**
   * Entity id from the intent, default 0; it is sent as a string with each request.
   */
  private int sid;
  /**
   * Value of the "typeFrom" extra. "1", "2" or "3" picks the title, and any other value leaves the
   * title unset; the value is also sent with goods requests.
   */
  private String type;

  @Override protected int getLayout() {
    return R.layout.activity_origian;
  }

  @Override public void initView() {
    StatusBarCompat.translucentStatusBar(this);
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

  @Override public void initData() {
    spinnerWindowUtils = new SpinnerWindowUtils(this);
    subordinatePresenter = new SubordinatePresenter(this, this, true);
    getDesignerGoodsPresenter = new GetDesignerGoodsPresenter(this, this);
    goodsTypePresenter = new GoodsTypePresenter(this, this);
    type = getIntent().getStringExtra("typeFrom");
    sid = getIntent().getIntExtra("id", 0);
    userInfo = WebPageModule.getUserInfo();
    switch (type) {
      case "1":
        setMiddleTitle(getString(R.string.tab_original));
        break;
      case "2":
        setMiddleTitle(getString(R.string.tab_designer));
        break;
      case "3":
        setMiddleTitle(getString(R.string.tab_brand));
        break;
    }
    // Requests run only when the stored user has a non-empty id; otherwise the header and the grid
    // stay empty.
    if (!StringUtils.isEmpty(userInfo.getId())) {
      goodsTypePresenter.getGoodsType(userInfo.getToken(), sid + "");
      subordinatePresenter.getSubordinateDetail(userInfo.getToken(), sid + "");
      getGoodsList();
    }

    // The adapter is built whether or not requests were made, so the sort and filter paths always
    // find it.
    initGoods();
  }

  private void initGoods() {
    // Two columns per row.
    recyclerView.setLayoutManager(new GridLayoutManager(this, 2));
    // Built over listGoods, the list that the sort and filter paths clear and that the result
    // callback refills.
    designerGoodsAdapter = new DesignerGoodsAdapter(listGoods);
    recyclerView.setAdapter(designerGoodsAdapter);
    designerGoodsAdapter.setOnItemChildClickListener(this);
  }

  /**
   * Copies only the name and id of each category into the popup's item list; an empty category
   * list gives an empty popup list.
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

  /**
   * Every goods request sends the current sort, price bounds, type, category and minor values,
   * with fixed arguments "0" and "10". Callers change those fields first and then call this
   * method.
   */
  private void getGoodsList() {
    getDesignerGoodsPresenter.getGoodsBySids(userInfo.getToken(), sid + "", "0", "10", sort,
        startPrice, endPrice, type, category, minor);
  }

  @Override public void onClick(View v) {
    switch (v.getId()) {
      case R.id.title_btn_leftimg:
        finish();
        break;
      case R.id.title_btn_right1:
        startActivity(new Intent().setClassName("com.priteria.meneotime",
            Constant.INTENT_WEBPAGEMODULE).putExtra("startUrl", Constant.INTENT_SEARCH));
        break;
      case R.id.title_btn_right2:
        if (StringUtils.isUserLogin())
          startActivity(new Intent(this, ShopBagActivity.class));
        else UserLogin.startUserLogin(this);
        break;
      // Apply button of the filter popup: reads its prices and checked items into the query
      // fields, empties the grid and requests goods again.
      case R.id.btn_filter_detail:
        startPrice = filterDetailPopUtils.getStartPrice();
        endPrice = filterDetailPopUtils.getEndPrice();
        List<FilterItemListBean> listCheckBean = filterDetailPopUtils.getCheckList();
        List<Integer> strIds = new ArrayList<>();
        for (int i = 0; i < listCheckBean.size(); i++) {
          strIds.add(listCheckBean.get(i).getId());
        }
        // For example, checked items with ids 3 and 7 give strIds [3, 7], which is passed to
        // appendString with ",".
        minor = StringUtils.appendString(",", strIds);

        // Cleared before the request because the result callback appends to the list rather than
        // replacing it.
        listGoods.clear();
        designerGoodsAdapter.notifyDataSetChanged();
        getGoodsList();
        filterDetailPopUtils.dismissPop();
        break;
    }
  }

  @OnClick({ R.id.tv_newgoods, R.id.tv_comprehensive, R.id.tv_salenum,
      R.id.btn_origian_fashion, R.id.tv_filterdetail_popwindow })
  public void onViewClicked(View view) {
    switch (view.getId()) {
      case R.id.tv_newgoods:
        // The new-goods tab sets sort code "4" and the sales tab sets "3"; each resets the grid
        // through FilterCondition.
        FilterCondition("4");
        break;
      case R.id.tv_comprehensive:
        // The "zonghe" tag comes back in onSpinnerItemClick so that this spinner's selection can
        // be recognised there.
        spinnerTextList = spinnerWindowUtils.showSpinWindow(ll_tab, proTypeArr, this, "zonghe");
        break;
      case R.id.tv_salenum:
        FilterCondition("3");
        break;
      case R.id.btn_origian_fashion:
        // dataBean is set only after the header details have loaded; before that, the tap is
        // ignored.
        if (dataBean != null)
          startActivity(new Intent(this, FashionCenterOtherActivity.class).putExtra("uid",
              dataBean.getId()).putExtra("typeDetail", "1"));
        break;
      case R.id.tv_filterdetail_popwindow:
        // Null until the category list has arrived, so an early tap does nothing.
        if (filterDetailPopUtils != null)
          filterDetailPopUtils.showPopupWindow(tv_filterPop, this, listBean);
        break;
    }
  }

  /**
   * Shared by the sort tabs and the spinner: clears the shown goods, stores the new sort code and
   * requests again, leaving the price and category filters unchanged.
   */
  private void FilterCondition(String sSort) {
    listGoods.clear();
    designerGoodsAdapter.notifyDataSetChanged();
    sort = sSort;
    getGoodsList();
  }

  @Override protected void onDestroy() {
    super.onDestroy();
  }

  @Override protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
  }

  @Override public void showFailedError(String errorInfo) {

  }

  /**
   * Appends the new results to listGoods and passes that same list back to the adapter, so only an
   * earlier clear keeps old results from repeating.
   */
  @Override public void getGoodsBySids(GetGoodsResultBean getGoodsResultBean) {
    listGoods.addAll(getGoodsResultBean.getData());
    designerGoodsAdapter.setNewData(listGoods);
  }

  /**
   * Fills the header from the response and keeps the data so that the fashion button can pass its
   * id.
   */
  @Override public void getSubordinateDetail(SubordinateLoadBean subordinateLoadBean) {
    dataBean = subordinateLoadBean.getData();
    tv_topname.setText(dataBean.getName());
    tv_topcontent.setText(dataBean.getGoodAtIntorduction());
    tv_toptheme.setText(dataBean.getIntroduce());
    tv_expand.setText(dataBean.getContent());
    GlideUtils.displaySmallPhoto(this, fab, dataBean.getImage());
    GlideUtils.display(this, img, dataBean.getIcon());
  }

  /**
   * Only taps on the ll_youlike child react; position indexes listGoods, the list the adapter was
   * built over.
   */
  @Override public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
    switch (view.getId()) {
      case R.id.ll_youlike:
        Intent intent = new Intent();
        intent.setClassName("com.priteria.meneotime", "com.priteria.meneotime.WebPageModule");
        intent.putExtra("startUrl", "file:///android_asset/widget/html/goods/goodsIndex.html");
        intent.putExtra("id", listGoods.get(position).getId());
        startActivity(intent);
        break;
    }
  }

  /**
   * Builds the filter popup's data from the returned categories; until this runs, the filter popup
   * cannot be shown.
   */
  @Override public void getGoodsType(GoodsTypeBean goodsTypeBean) {
    initPop(goodsTypeBean.getData());
  }

  /**
   * For example, picking the second spinner row gives position 1, which sets sort code "0" and
   * shows the price-descending label.
   */
  @Override public void onSpinnerItemClick(int position, String textViewName) {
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
