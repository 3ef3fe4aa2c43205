/*
 * Shows a brand-collection screen with a non-scrolling two-column grid of coupons above a paged
 * two-column grid of recommended goods, inside a pull-to-refresh layout. On start it asks one
 * presenter for the coupons and, when an id extra is present, another presenter for the first page
 * of goods. Results come back through the view-interface callbacks, which append to the shared
 * lists and hand them to the adapters. Tapping the pick button either sends the shown coupon ids
 * to a third presenter or opens the login page. It also sets a flag so that later resumes clear
 * and reload the coupons.
 */
package com.priteria.meneotime.ui.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Handler;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.priteria.baseim.model.UserInfo;
import com.priteria.meneotime.Constant;
import com.priteria.meneotime.R;
import com.priteria.meneotime.WebPageModule;
import com.priteria.meneotime.entity.AllRecommendBean;
import com.priteria.meneotime.entity.BrandCollectionCouponBean;
import com.priteria.meneotime.entity.ClientGoods;
import com.priteria.meneotime.entity.CommonBean;
import com.priteria.meneotime.mvp.moudle.activity.ActivityContract;
import com.priteria.meneotime.mvp.moudle.activity.BrandCollectionPickPresenter;
import com.priteria.meneotime.mvp.moudle.activity.BrandCollectionPresenter;
import com.priteria.meneotime.mvp.moudle.home.AllRecommendPresenter;
import com.priteria.meneotime.mvp.moudle.home.HomeContract;
import com.priteria.meneotime.ui.adapter.AllRecommendAdapter;
import com.priteria.meneotime.ui.adapter.BandCollectionAdapter;
import com.priteria.meneotime.utils.LogUtils;
import com.priteria.meneotime.utils.StringUtils;
import com.priteria.meneotime.utils.ToastUtils;
import com.priteria.meneotime.utils.basequickutils.BaseQuickAdapter;
import com.priteria.meneotime.view.FontTextView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadmoreListener;
import com.pelmelin.activity.BaseActivity;
import com.pelmelin.annotation.BindLayout;
import com.pelmelin.annotation.StatusBarColor;
import com.pelmelin.model.UserLogin;

import java.util.ArrayList;
import java.util.List;

@StatusBarColor(color = Color.BLACK, lightStatusBar = false)
@BindLayout(layoutId = R.layout.activity_brand_coellection)
public class BrandCollectionActivity extends BaseActivity implements OnRefreshLoadmoreListener, BaseQuickAdapter.OnItemClickListener, ActivityContract.IBrandCollectionView, HomeContract.IAllRecommendView,ActivityContract.IBrandCollectionPickView {

    @BindView(R.id.refreshlayout)
    SmartRefreshLayout smartRefreshLayout;
    @BindView(R.id.recycler_coupon)
    RecyclerView recycler_coupon;
    @BindView(R.id.recycler_goods)
    RecyclerView recycler_goods;
    @BindView(R.id.rl_coupon)
    RelativeLayout rl_coupon;
    @BindView(R.id.tv_pick)
    FontTextView tv_pick;

    @BindView(R.id.ll_guidelogin)
    LinearLayout ll_guidelogin;
    @BindView(R.id.guidelogin_button)
    FontTextView guidelogin_button;
    @BindView(R.id.guidelogin_close)
    ImageView guidelogin_close;
    private BandCollectionAdapter bandCollectionAdapter;
    private BrandCollectionPresenter brandCollectionPresenter;
    private AllRecommendAdapter allRecommendAdapter;
    private AllRecommendPresenter allRecommendPresenter;
    /**
     * Read from the intent extra "id" and sent as a filter with every goods request; when it is
     * empty, onInitData skips the first goods request.
     */
    private String id;
    /**
     * Zero-based goods page index, sent as a string: load-more increments it and refresh resets it
     * to 0.
     */
    private int position = 0;
    private String size = "10";
    /**
     * Coupons on screen; handed to bandCollectionAdapter at construction and again by every
     * setNewData call, appended by getBrandCollection and cleared by onResume once isFirstGet is
     * set.
     */
    private List<BrandCollectionCouponBean.DataBean> listBean = new ArrayList<>();
    private UserInfo userInfo;
    /**
     * Comma-joined coupon ids; the initial value is replaced on each logged-in pick before it is
     * sent.
     */
    private String cid = "1,2,3";
    BrandCollectionPickPresenter brandCollectionPickPresenter;
    /**
     * Set by every tap on the pick button and never reset in this class, so from then on each
     * onResume reloads the coupons.
     */
    private boolean isFirstGet;

    @Override
    protected void onInitView() {
        // One listener handles both pull-to-refresh and load-more.
        smartRefreshLayout.setOnRefreshLoadmoreListener(this);
    }

    @Override
    protected void onInitData() {
        id = getIntent().getStringExtra("id");
        userInfo = WebPageModule.getUserInfo();
        brandCollectionPickPresenter=new BrandCollectionPickPresenter(this,this);
        brandCollectionPresenter=new BrandCollectionPresenter(this,this);
        // The coupon request needs only brandCollectionPresenter and userInfo, so it can start
        // before the goods presenter and adapters exist.
        getCoupon();
        allRecommendPresenter=new AllRecommendPresenter(this,this,true);
        if (!StringUtils.isEmpty(id)) {
            getContnet();
        }
        recycler_coupon.setLayoutManager(new GridLayoutManager(this, 2) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        });
        //将recycler_coupon设置为不可滑动
        bandCollectionAdapter = new BandCollectionAdapter(listBean);
        recycler_coupon.setAdapter(bandCollectionAdapter);
        recycler_goods.setLayoutManager(new GridLayoutManager(this, 2) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        });
        //将recycler_goods设置为不可滑动
        allRecommendAdapter = new AllRecommendAdapter(listData);
        recycler_goods.setAdapter(allRecommendAdapter);
        // Only the goods grid reacts to taps; coupon items get no item listener here.
        allRecommendAdapter.setOnItemClickListener(this);
    }
    private void getCoupon(){
        // The answer arrives in getBrandCollection, or in showFailedError on failure.
        brandCollectionPresenter.getBrandCollection(userInfo.getToken());
    }

    private void getContnet() {
        // The page index is sent as text, so the third load-more after a refresh sends "3". A null
        // id becomes "". The result is appended in getAllRecommend.
        allRecommendPresenter.getAllRecommend(userInfo.getToken(),id == null ? "" : id,""+position,size,"0","","","",0);

    }

    @OnClick({R.id.img_back, R.id.tv_pick,R.id.guidelogin_button,R.id.guidelogin_close})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.img_back:
                finish();
                break;
            case R.id.tv_pick:
                // Set before the login check, so coming back from the login page also triggers the
                // coupon reload in onResume.
                isFirstGet=true;
                if (StringUtils.isUserLogin()){
                    userInfo =WebPageModule.getUserInfo();
                    List<Integer> list=new ArrayList<>();
                    // Collects the id of each coupon currently listed, so the pick request covers
                    // exactly what is shown.
                    for (int i=0;i<listBean.size();i++){
                        list.add(listBean.get(i).getId());
                    }
                    cid=StringUtils.toListComma(list);
                    brandCollectionPickPresenter.pickBrandCollection(userInfo.getToken(),cid);
                }else {
                    // Not logged in: opens the web module's login page by class name instead of
                    // picking.
                    startActivity(new Intent().setClassName(Constant.INTENT_PACKGAGENAME, Constant.INTENT_WEBPAGEMODULE).putExtra("startUrl",Constant.INTENT_LOGIN));
                }
                break;
            case R.id.guidelogin_close:
                ll_guidelogin.setVisibility(View.GONE);
                break;
            case R.id.guidelogin_button:
                // The guide-login banner uses the UserLogin helper, not the web login page used by
                // the pick button.
                UserLogin.startUserLogin(this);
                break;
        }
    }


    @Override
    public void onLoadmore(RefreshLayout refreshLayout) {
        // The page is advanced before the request; the new items are appended in getAllRecommend.
        position++;
        getContnet();
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // Clearing first makes page 0 replace the old items; the adapter only sees the change once
        // getAllRecommend succeeds.
        listData.clear();
        position = 0;
        getContnet();
    }
    @Override
    protected void onResume() {
        super.onResume();
        if (isFirstGet){
            LogUtils.d("BrandCollectionActivity","走了onResume");
            // Cleared right away so the delayed reload replaces the coupons instead of appending a
            // second copy.
            listBean.clear();
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    userInfo = WebPageModule.getUserInfo();//判断是否登录用的
                    // The reload runs 500 ms later, and only if the freshly read user has a
                    // non-empty id.
                    if (!StringUtils.isEmpty(userInfo.getId())) {//防止退登录
                        getCoupon();
                    }
                }
            }, 500);

        }


    }

    @Override
    public void getBrandCollection(BrandCollectionCouponBean brandCollectionCouponBean) {
        // Code 0 hides the coupon section. Code 2 marks the coupons as already claimed and
        // disables the pick button, the same state a successful pick leaves. Other codes leave the
        // button alone. In every case the data is appended and the adapter gets the claimed flag.
        boolean isNore = false;
        if (brandCollectionCouponBean.getCode() == 0) {
            rl_coupon.setVisibility(View.GONE);
        }else if(brandCollectionCouponBean.getCode() == 2){
            isNore=true;
            tv_pick.setText("已领取");
            tv_pick.setTextColor(ContextCompat.getColor(this,R.color.tv_band_nore));
            tv_pick.setBackground(ContextCompat.getDrawable(this,R.drawable.bg_white_r4));
            tv_pick.setEnabled(false);
        }
        List<BrandCollectionCouponBean.DataBean> dataBean = brandCollectionCouponBean.getData();
        listBean.addAll(dataBean);
        bandCollectionAdapter.setNewData(listBean,isNore);
    }

    @Override
    public void showFailedError(String errorInfo) {
        // Stops whichever spinner is running, refresh or load-more, so a failed request does not
        // leave it spinning, then shows the message.
        if (smartRefreshLayout.isRefreshing()) {
            smartRefreshLayout.finishRefresh();
        }
        if (smartRefreshLayout.isLoading()) {
            smartRefreshLayout.finishLoadmore();
        }
        ToastUtils.shortToast(this, errorInfo);
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Here position is the tapped adapter index, not the page field; it selects the
                // goods item whose id is passed to the web module's goods page.
                this.startActivity(new Intent().setClassName("com.priteria.meneotime", Constant.INTENT_WEBPAGEMODULE).
                putExtra("startUrl", Constant.INTENT_GOODS_INDEX).
                putExtra("id", listData.get(position).getId()));
    }

    /**
     * Goods shown in the grid: each page is appended to it, onRefresh clears it, and onItemClick
     * indexes into it.
     */
    List<ClientGoods> listData = new ArrayList<>();
    //所有推荐
    @Override
    public void getAllRecommend(AllRecommendBean allRecommendBean) {

        if (smartRefreshLayout.isRefreshing()) {
            smartRefreshLayout.finishRefresh();
        }
        if (smartRefreshLayout.isLoading()) {
            smartRefreshLayout.finishLoadmore();
        }
        // A missing or empty page leaves the list as it is and only shows a toast; position keeps
        // its advanced value.
        if (allRecommendBean.getData() == null || allRecommendBean.getData().size() == 0) {
            ToastUtils.shortToast(this, "没有更多页了！");
        } else {
            List<ClientGoods> list = allRecommendBean.getData();
            listData.addAll(list);
            allRecommendAdapter.setNewData(listData);
        }
    }

    @Override
    public void pickBrandCollection(CommonBean commonBean) {
        // On success the button switches to the same disabled claimed look as result code 2, and
        // the adapter redraws the same coupons as claimed.
        if (commonBean.isSuccess()){
            ToastUtils.shortToast(this,"领取成功");
            tv_pick.setText("已领取");
            tv_pick.setTextColor(ContextCompat.getColor(this,R.color.tv_band_nore));
            tv_pick.setBackground(ContextCompat.getDrawable(this,R.drawable.bg_white_r4));
            tv_pick.setEnabled(false);
            bandCollectionAdapter.setNewData(listBean,true);
        }else {
            ToastUtils.shortToast(this,commonBean.getMsg());
        }
    }
}
