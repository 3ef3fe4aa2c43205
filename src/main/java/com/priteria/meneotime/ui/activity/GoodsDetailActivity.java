/*
 * Shows one product, named by the "id" extra. GoodsDetailPresenter loads the detail, and
 * getGoodsDetail fills the name, price and banner before requesting the SKU list. ShopBagSelectSKU
 * hands that list to a six-column grid. Tapping a SKU makes it the only checked entry, and the
 * add-to-bag button picks a size from the checked entries and posts it with quantity "1" through
 * RetrofitNet. Banner taps open FashionImageActivity with every cover URL, and the comment button
 * opens GoodsCommentActivity with the same id.
 */
package com.priteria.meneotime.ui.activity;

import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import com.priteria.baseim.model.UserInfo;
import com.priteria.meneotime.R;
import com.priteria.meneotime.WebPageModule;
import com.priteria.meneotime.entity.CommonBean;
import com.priteria.meneotime.entity.GoodsDetailsBean;
import com.priteria.meneotime.entity.ShopBagSelectSKUBean;
import com.priteria.meneotime.mvp.moudle.goods.GoodsContract;
import com.priteria.meneotime.mvp.moudle.goods.GoodsDetailPresenter;
import com.priteria.meneotime.mvp.moudle.shopbag.ShopBagContract;
import com.priteria.meneotime.mvp.moudle.shopbag.ShopBagSelecetSKUPresenter;
import com.priteria.meneotime.retrofit.ProgressSubscriber;
import com.priteria.meneotime.retrofit.RetrofitNet;
import com.priteria.meneotime.retrofit.RetrofitOnNextListener;
import com.priteria.meneotime.ui.adapter.SelecetSKUAdapter;
import com.priteria.meneotime.ui.base.BaseActivity;
import com.priteria.meneotime.utils.GlideImageLoader;
import com.priteria.meneotime.utils.StringUtils;
import com.priteria.meneotime.utils.ToastUtils;
import com.priteria.meneotime.utils.basequickutils.BaseQuickAdapter;
import com.priteria.meneotime.view.FontTextView;
import com.youth.banner.Banner;
import com.youth.banner.listener.OnBannerListener;
import com.pelmelin.activity.FashionImageActivity;
import com.pelmelin.activity.GoodsCommentActivity;

import java.util.List;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Description:商品详情
 */
public class GoodsDetailActivity extends BaseActivity implements GoodsContract.IGoodsDetailView, ShopBagContract.IShopBagSelectSKUView, BaseQuickAdapter.OnItemClickListener {

    private GoodsDetailPresenter goodsDetailPresenter;
    @BindView(R.id.recycler_goodsdetail)
    RecyclerView recycler_style;
    @BindView(R.id.y_titlebar_title)
    FontTextView title;
    @BindView(R.id.banner_goods_detail)
    Banner mBanner;
    @BindView(R.id.tv_goodsdetail_name)
    FontTextView tv_name;
    @BindView(R.id.tv_goodsdetail_price)
    FontTextView tv_price;
    String id;
    UserInfo userInfo;
    /**
     * Null until ShopBagSelectSKU runs. It is the list the adapter shows, so setCheck on its
     * entries is what the grid displays.
     */
    List<ShopBagSelectSKUBean.DataBean.GoodsSKUListBean> mListBean;
    SelecetSKUAdapter selecetSKUAdapter;
    private int selectPosition;

    @Override
    protected int getLayout() {
        return R.layout.activity_goods_detail;
    }

    @Override
    public void initView() {
        title.setText("商品详情");
    }

    @Override
    public void initData() {
        userInfo = WebPageModule.getUserInfo();
        id = getIntent().getStringExtra("id");
        goodsDetailPresenter = new GoodsDetailPresenter(this, this);
        goodsDetailPresenter.getGoodsDetail(userInfo.getToken(), id);
        // Six spans with vertical scrolling turned off, so the SKU grid sits inside the page's own
        // scrolling.
        recycler_style.setLayoutManager(new GridLayoutManager(this, 6) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        });
        // The adapter starts from mListBean as it is now, before any SKU result, and gets its data
        // later through setNewData.
        selecetSKUAdapter = new SelecetSKUAdapter(mListBean);
        recycler_style.setAdapter(selecetSKUAdapter);
        selecetSKUAdapter.setOnItemClickListener(this);
    }

    @OnClick({R.id.y_titlebar_back, R.id.tv_goodsdetail_addbag, R.id.tv_goodsdetail_comment})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.y_titlebar_back:
                finish();
                break;
            case R.id.tv_goodsdetail_addbag:
                addToBag();
                break;
            case R.id.tv_goodsdetail_comment:
                GoodsCommentActivity.startActivity(this, id);
                break;
        }
    }

    /** 商品详情添加购物车: one of the chosen SKU (its first size in stock); with none chosen the server refuses. */
    private void addToBag() {
        ShopBagSelectSKUBean.DataBean.GoodsSKUListBean.ChildrenListBean pick = null;
        // The loop guard tolerates a null mListBean, giving pick == null. Because && binds tighter
        // than ||, the first size is taken and then replaced only while the current pick has num
        // <= 0 and the candidate has num > 0. Example: nums 0, 0, 3, 5 give the third size, and
        // all zeros give the first.
        for (int i = 0; mListBean != null && i < mListBean.size(); i++) {
            if (mListBean.get(i).isCheck()) {
                for (ShopBagSelectSKUBean.DataBean.GoodsSKUListBean.ChildrenListBean size : mListBean.get(i).getChildrenList()) {
                    if (pick == null || pick.getNum() <= 0 && size.getNum() > 0) {
                        pick = size;
                    }
                }
            }
        }
        // Without a pick the SKU argument is an empty string; otherwise the size id is turned into
        // a string.
        RetrofitNet.getRetrofitApi().ShopcartAddNum(userInfo.getToken(), id, pick == null ? "" : pick.getId() + "", "1")
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ProgressSubscriber(this, new RetrofitOnNextListener<CommonBean>() {
                    @Override
                    public void onNext(CommonBean commonBean) {
                        // A successful response shows a fixed message; any other shows the
                        // server's msg.
                        ToastUtils.shortToast(GoodsDetailActivity.this, commonBean.isSuccess() ? "已加入购物车" : commonBean.getMsg());
                    }
                }));
    }

    @Override
    public void getGoodsDetail(GoodsDetailsBean goodsDetailsBean) {
        tv_name.setText(goodsDetailsBean.getData().getTitle());
        tv_price.setText("¥" + StringUtils.changeF2Y(goodsDetailsBean.getData().getPrice()));
        initBanner(goodsDetailsBean.getData().getCovers());
        // The SKU request starts only after the detail arrives, so the grid fills second; a new
        // presenter is created for each detail result.
        new ShopBagSelecetSKUPresenter(this, this).getSKUResult(userInfo.getToken(), id, "", "");
    }

    @Override
    public void ShopBagSelectSKU(ShopBagSelectSKUBean shopBagSelectSKUBean) {
        // The field is replaced rather than filled, so addToBag and onItemClick always read the
        // latest list.
        mListBean = shopBagSelectSKUBean.getData().getGoodsSKUList();
        selecetSKUAdapter.setNewData(mListBean);
    }

    private void initBanner(List<String> list) {
        int size = list.size();
        // The array is built once and captured by the listener; the clicked index is not passed
        // on, so every click opens the full set of covers.
        String[] strArry = list.toArray(new String[size]);
        mBanner.setImages(list)
                .setImageLoader(new GlideImageLoader())
                .start();
        mBanner.setOnBannerListener(new OnBannerListener() {
            @Override
            public void OnBannerClick(int i) {
                FashionImageActivity.startActivity(GoodsDetailActivity.this, strArry);
            }
        });
    }

    @Override
    public void showFailedError(String errorInfo) {

    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        selectPosition = position;
        // Unchecking every entry first keeps exactly one SKU checked, which is the one addToBag
        // reads.
        for (int i = 0; i < mListBean.size(); i++) {
            mListBean.get(i).setCheck(false);
        }
        mListBean.get(position).setCheck(true);
        selecetSKUAdapter.notifyDataSetChanged();
    }
}
