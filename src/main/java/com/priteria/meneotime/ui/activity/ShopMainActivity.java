package com.priteria.meneotime.ui.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.content.ContextCompat;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.Button;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.priteria.baseim.model.UserInfo;
import com.priteria.baseim.utils.LogUtil;
import com.priteria.im.activity.IMChatActivity;
import com.priteria.meneotime.Constant;
import com.priteria.meneotime.R;
import com.priteria.meneotime.WebPageModule;
import com.priteria.meneotime.entity.CommonBean;
import com.priteria.meneotime.entity.CommonStrResultBean;
import com.priteria.meneotime.entity.LoadChatUidBean;
import com.priteria.meneotime.entity.ShopInfoResultBean;
import com.priteria.meneotime.event.ShopPresaleEvent;
import com.priteria.meneotime.mvp.moudle.search.SearchContract;
import com.priteria.meneotime.mvp.moudle.search.SearchEditSubPresenter;
import com.priteria.meneotime.mvp.moudle.shop.ShopChatUidPresenter;
import com.priteria.meneotime.mvp.moudle.shop.ShopContract;
import com.priteria.meneotime.mvp.moudle.shop.ShopInfoPresenter;
import com.priteria.meneotime.ui.base.BaseActivity;
import com.priteria.meneotime.ui.fragment.ShopClassifationFragment;
import com.priteria.meneotime.ui.fragment.ShopFashionFragment;
import com.priteria.meneotime.ui.fragment.ShopGoodsFragmentV23;
import com.priteria.meneotime.utils.StringUtils;
import com.priteria.meneotime.utils.ToastUtils;
import com.priteria.meneotime.utils.UmengShareUtil;
import com.priteria.meneotime.view.NoSlideViewPager;
import com.umeng.socialize.UMShareAPI;
import com.pelmelin.annotation.StatusBarColor;
import com.pelmelin.model.UdeskIM;
import com.pelmelin.window.ShopMoreWindow;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;

/**
 * 店铺入口Activity
 */
@StatusBarColor(color = Color.BLACK, lightStatusBar = false)
public class ShopMainActivity extends BaseActivity implements ShopMoreWindow.OnShopMoreWindowClickListener, ShopContract.IShopInfoView, ShopContract.IShopChatUidView, SearchContract.IAllSearchWholeView {

    @BindView(R.id.rl_shop_topbar)
    View btn_titlebar;
    @BindView(R.id.shop_main_viewPager)
    NoSlideViewPager viewPager;//不可滑动的viewPager

    @BindView(R.id.shop_bottom_btn_goods)
    Button btn_goods;//店铺商品
    @BindView(R.id.shop_bottom_tv_goods)
    TextView tv_goods;
    @BindView(R.id.shop_bottom_btn_classification)
    Button btn_classification;//店内分类
    @BindView(R.id.shop_bottom_tv_classification)
    TextView tv_classification;
    @BindView(R.id.shop_bottom_btn_dynamic)
    Button btn_dynamic;//店铺动态
    @BindView(R.id.shop_bottom_tv_dynamic)
    TextView tv_dynamic;
    @BindView(R.id.edit_shop_search)
    TextView mEditSearch;

    DisplayMetrics displayMetrics;
    PopupWindow shopMorePopupWindow;
    private ArrayList<Fragment> fragments = new ArrayList<>();
    private ShopInfoPresenter shopInfoPresenter;

    private UserInfo userInfo;
    private ShopChatUidPresenter shopChatUidPresenter;

    /**
     * These fields are static, so getShopId() and getShop() can read them without an instance.
     * Whichever instance last ran initData, getShopInfo or onResume overwrites them. onResume
     * restores them from this instance's own copies below.
     */
    private static String shopName;//店铺名
    private static int shopId;//店铺ID
    private static String shopIcon;//店铺图标
    private static String shopInfo;//店铺简介
    private String mShopName;
    private int mShopId;
    private String mShopIcon;
    private String mShopInfo;
    private String type;

    SearchEditSubPresenter searchEditSubPresenter;

    @Override
    protected int getLayout() {
        return R.layout.activity_shop_main;
    }

    @Override
    public void initView() {
        //得到屏幕的宽高
        displayMetrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
        shopMorePopupWindow = ShopMoreWindow.createShopMoreWindow(this, this);
    }

    @Override
    public void initData() {
        userInfo = WebPageModule.getUserInfo();
        // A missing "sid" extra gives 0. The guard below then skips the shop-info and hot-search
        // requests.
        shopId = getIntent().getIntExtra("sid", 0);
        mShopId = shopId;
        LogUtil.i("ShopMainActivity", "shopid = " + shopId);
        type = getIntent().getStringExtra("type");

        shopChatUidPresenter = new ShopChatUidPresenter(this, this);
        searchEditSubPresenter = new SearchEditSubPresenter(this, this);

        shopInfoPresenter = new ShopInfoPresenter(this, this);
        if (shopId != 0) {
            shopInfoPresenter.getShopInfo(userInfo.getToken(), "" + shopId);
            getSearchHot();
        }

        fragments.add(new ShopGoodsFragmentV23());//店铺商品
        fragments.add(new ShopClassifationFragment());//店内分类
        fragments.add(new ShopFashionFragment());//店铺动态

        // getItem returns the same fragment instances from the list, so the pager never rebuilds
        // them.
        viewPager.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                return fragments.get(position);
            }

            @Override
            public int getCount() {
                return fragments.size();
            }
        });
        setFragment(0);//设置fragment
        viewPager.setOffscreenPageLimit(2);
        // Runs 500 ms later on the main thread. The event reaches only subscribers registered by
        // then. The "goods" and "advanceGoods" types post the same event, and any other type posts
        // nothing.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                if ("goods".equals(type)) {
                    EventBus.getDefault().post(new ShopPresaleEvent(false));//关闭预售折叠项
                } else if ("advanceGoods".equals(type)) {
                    EventBus.getDefault().post(new ShopPresaleEvent(false));//关闭预售折叠项
                }
            }
        }, 500);
    }

    /**
     * Static accessor. It returns 0 until some instance has read a "sid".
     */
    public static int getShopId() {
        return shopId;
    }

    @Override
    public void onResume() {
        super.onResume();
        shopId = mShopId;
        shopName = mShopName;
        shopIcon = mShopIcon;
        shopInfo = mShopInfo;
    }

    /**
     * The result arrives in getSearchWhole, which puts the text into the search field.
     */
    private void getSearchHot() {
        searchEditSubPresenter.getSearchSub(userInfo.getToken(), "" + shopId);
    }

    /**
     * 切换底部fragment
     *
     * @param position 这里使用的是数字0，1，2
     *                 用来标识当前位置的fragment。
     */
    public void setFragment(int position) {
        switch (position) {//如果选中这个按钮，则将相应的按钮的颜色改变。
            case 0:
                btn_goods.setBackgroundResource(R.mipmap.icon_goods_chosed);
                btn_classification.setBackgroundResource(R.mipmap.icon_sort);
                btn_dynamic.setBackgroundResource(R.mipmap.icon_trend);
                tv_goods.setTextColor(ContextCompat.getColor(this, R.color.black));
                tv_classification.setTextColor(ContextCompat.getColor(this, R.color.text_gray));
                tv_dynamic.setTextColor(ContextCompat.getColor(this, R.color.text_gray));
                viewPager.setCurrentItem(0);
                break;
            case 1:
                btn_goods.setBackgroundResource(R.mipmap.icon_goods);
                btn_classification.setBackgroundResource(R.mipmap.icon_sort_chosed);
                btn_dynamic.setBackgroundResource(R.mipmap.icon_trend);
                tv_goods.setTextColor(ContextCompat.getColor(this, R.color.text_gray));
                tv_classification.setTextColor(ContextCompat.getColor(this, R.color.black));
                tv_dynamic.setTextColor(ContextCompat.getColor(this, R.color.text_gray));
                viewPager.setCurrentItem(1);
                break;
            case 2:
                btn_goods.setBackgroundResource(R.mipmap.icon_goods);
                btn_classification.setBackgroundResource(R.mipmap.icon_sort);
                btn_dynamic.setBackgroundResource(R.mipmap.icon_trend_chosed);
                tv_goods.setTextColor(ContextCompat.getColor(this, R.color.text_gray));
                tv_classification.setTextColor(ContextCompat.getColor(this, R.color.text_gray));
                tv_dynamic.setTextColor(ContextCompat.getColor(this, R.color.black));
                viewPager.setCurrentItem(2);
                break;
        }
    }

    @OnClick({R.id.iv_shop_back, R.id.iv_shop_menu, R.id.shop_bottom_rl_goods, R.id.shop_bottom_btn_goods, R.id.shop_bottom_tv_goods,
            R.id.shop_bottom_rl_clasfication, R.id.shop_bottom_btn_classification, R.id.shop_bottom_tv_classification, R.id.shop_bottom_rl_dynamic,
            R.id.shop_bottom_btn_dynamic, R.id.shop_bottom_tv_dynamic, R.id.shop_bottom_rl_customer, R.id.shop_bottom_btn_customer, R.id.edit_shop_search})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_shop_back:
                this.finish();
                break;
            // The same menu button opens the popup and closes it again.
            case R.id.iv_shop_menu:

                if (shopMorePopupWindow.isShowing()) {
                    shopMorePopupWindow.dismiss();
                } else {
                    // The x offset is measured from the anchor's left edge. On a 1080 px wide
                    // screen it is 1070 px.
                    shopMorePopupWindow.showAsDropDown(btn_titlebar, displayMetrics.widthPixels - 10, 0);
                }
                break;
            case R.id.shop_bottom_rl_goods:
            case R.id.shop_bottom_btn_goods:
            case R.id.shop_bottom_tv_goods:
                setFragment(0);
                break;
            case R.id.shop_bottom_rl_clasfication:
            case R.id.shop_bottom_btn_classification:
            case R.id.shop_bottom_tv_classification:
                setFragment(1);
                break;
            case R.id.shop_bottom_rl_dynamic:
            case R.id.shop_bottom_btn_dynamic:
            case R.id.shop_bottom_tv_dynamic:
                setFragment(2);
                break;
            case R.id.shop_bottom_rl_customer:
            case R.id.shop_bottom_btn_customer:
                // Uses the shop fields as they are at the moment of the tap. Before getShopInfo
                // succeeds they can still be null.
                UdeskIM.startCustomerActivity(this, String.valueOf(shopId), shopName, shopIcon, shopInfo, 0);
                break;
            case R.id.edit_shop_search:
                // The field's "店内搜索" text counts as an empty query. Any other text is sent as the
                // search string, including hot-search text set by getSearchWhole.
                String searchStr = "";
                if (!"店内搜索".equals(mEditSearch.getText().toString())) {
                    searchStr = mEditSearch.getText().toString();
                }
                this.startActivity(new Intent(this, TabSearchCommonActivity.class).putExtra("shopid", String.valueOf(shopId)).putExtra("moudleType", TabSearchCommonActivity.MOUDLE_TYPE_SHOP).putExtra("serachStr", searchStr));
                break;
        }
    }

    /**
     * Sets the flag so that the next onActivityResult is passed to the share SDK.
     */
    @Override
    public void onShareClick() {
        isUmeng = true;
        // For shop 42 the link is STORE_SHARE + "?id=42".
        String shareUrl = Constant.STORE_SHARE + "?id=" + shopId;
        UmengShareUtil.shareUmeng(this, this, shopName, shareUrl);
    }

    private boolean isUmeng;

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a result that follows onShareClick is forwarded. The flag is cleared after any
        // result, so later results are not forwarded.
        if (isUmeng) {
            UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
        }
        isUmeng = false;
    }

    @Override
    public void onDetailsClick() {
        // Names the target by package and class-name string, not by class reference.
        this.startActivity(new Intent()
                .setClassName("com.priteria.meneotime", Constant.INTENT_WEBPAGEMODULE)
                .putExtra("startUrl", Constant.INTENT_BRAND_STOREINDEX).putExtra("id", String.valueOf(shopId)));
    }

    @Override
    public void showFailedError(String errorInfo) {
        ToastUtils.shortToast(this, errorInfo);
    }

    @Override
    public void getShopInfo(ShopInfoResultBean shopInfoResultBean) {
        if (shopInfoResultBean.isSuccess()) {
            shopName = shopInfoResultBean.getData().getName();
            shopIcon = shopInfoResultBean.getData().getIcon();
            shopInfo = shopInfoResultBean.getData().getContent();
            mShopName = shopName;
            mShopIcon = shopIcon;
            mShopInfo = shopInfo;
        }
    }

    public static CommonBean getShop() {
        CommonBean commonBean = new CommonBean();
        commonBean.setShopIcon(shopIcon);
        commonBean.setShopId(shopId);
        commonBean.setShopInfo(shopInfo);
        commonBean.setShopName(shopName);
        return commonBean;
    }

    /**
     * The argument is not read. The chat partner is the shop id, and the chat opens only for a
     * logged-in user.
     */
    @Override
    public void getShopChatUid(LoadChatUidBean loadChatUidBean) {
        if (StringUtils.isUserLogin()) {
            String type = "friend";
            IMChatActivity.startChat(this, userInfo.getId(), userInfo.getIcon(), type, "" + shopId, shopName, shopIcon);
        } else {

            ToastUtils.shortToast(this, "您尚未登录，请先登录。");
        }
    }

    @Override
    public void getSearchWhole(CommonStrResultBean commonStrResultBean) {
        if (commonStrResultBean.isSuccess()) {
            mEditSearch.setText(commonStrResultBean.getData());
        }
    }
}
