/*
 * List of second-level categories, used both for presale and for the shop. The "from" extra picks
 * which presenter loads the list and which third-level screen a tap opens; "sid" and "id" from the
 * intent are passed on. Both presenter callbacks replace listBean and give it to the adapter, and
 * onItemClick reads the tapped entry from that list.
 */
package com.priteria.meneotime.ui.activity;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.priteria.baseim.model.UserInfo;
import com.priteria.meneotime.R;
import com.priteria.meneotime.WebPageModule;
import com.priteria.meneotime.entity.ClaficationResultBean;
import com.priteria.meneotime.mvp.moudle.presale.PresaleClaficationPresenter;
import com.priteria.meneotime.mvp.moudle.presale.PresaleContract;
import com.priteria.meneotime.mvp.moudle.shop.ShopClafisationPresenter;
import com.priteria.meneotime.mvp.moudle.shop.ShopContract;
import com.priteria.meneotime.ui.adapter.PresaleClaficationSecondAdapter;
import com.priteria.meneotime.ui.base.BaseActivity;
import com.priteria.meneotime.utils.StringUtils;
import com.priteria.meneotime.utils.basequickutils.BaseQuickAdapter;

import java.util.ArrayList;
import java.util.List;

public class PresaleClaficationSecondActivity extends BaseActivity implements PresaleContract.IClaficationView, BaseQuickAdapter.OnItemClickListener,ShopContract.IShopClaficationView {


    @BindView(R.id.y_titlebar_title)
    TextView tvTitlebarText;
    @BindView(R.id.y_titlebar_back)
    View vBackButton;

    @BindView(R.id.live_recyclerView)
    RecyclerView recycler;

    private PresaleClaficationSecondAdapter secondAdapter;
    private PresaleClaficationPresenter presaleClaficationPresenter;
    private ShopClafisationPresenter shopClafisationPresenter;

    private UserInfo userInfo;
    private List<ClaficationResultBean.DataBean> listBean = new ArrayList<>();
    /**
     * Holds the "from" extra; it is null when the extra is absent, which the literal-first equals
     * checks tolerate.
     */
    String from = "";
    /**
     * Both default to 0 when the intent lacks "sid" or "id"; the "id" extra is stored as category.
     */
    int sid,category;

    @Override
    protected int getLayout() {
        return R.layout.activity_live_list;
    }

    @Override
    public void initView() {
        // Fixed title text for the title bar.
        tvTitlebarText.setText("商品分类");
    }

    @Override
    public void initData() {
        userInfo = WebPageModule.getUserInfo();
        presaleClaficationPresenter = new PresaleClaficationPresenter(this,this);
        shopClafisationPresenter = new ShopClafisationPresenter(this,this);
        from = getIntent().getStringExtra("from");
        sid = getIntent().getIntExtra("sid",0);
        category = getIntent().getIntExtra("id",0);
        // Nothing loads without a user id, or when from is neither "presale" nor "shop"; the list
        // then stays empty.
        if (!StringUtils.isEmpty(userInfo.getId())) {
            if("presale".equals(from)){
                //预售页面的数据
                presaleClaficationPresenter.getClaficationSecond(userInfo.getToken(),category);
            }else if("shop".equals(from)){
                //品牌街
                shopClafisationPresenter.getShopClaficationSecond(userInfo.getToken(),""+sid,""+category);
            }
        }
        recycler.setLayoutManager(new LinearLayoutManager(this));
        // The adapter starts with the empty listBean until a presenter answers.
        secondAdapter = new PresaleClaficationSecondAdapter(listBean);
        recycler.setAdapter(secondAdapter);
        secondAdapter.setOnItemClickListener(this);

        vBackButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void showFailedError(String errorInfo) {

    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        if("presale".equals(from)){
            startActivity(new Intent(this,PresaleClaficationThirdActivity.class).putExtra("id",listBean.get(position).getId()).putExtra("category",category));
        }else if("shop".equals(from)){
            startActivity(new Intent(this,ShopClaficationThirdActivity.class).putExtra("sid",sid).putExtra("category",category).putExtra("minor",listBean.get(position).getId()));
        }

    }

    @Override
    public void getClafication(ClaficationResultBean claficationResultBean) {
        // listBean is reassigned, so later taps read from this response rather than the earlier
        // list.
        listBean = claficationResultBean.getData();
        secondAdapter.setNewData(listBean);
    }

    @Override
    public void getShopClafication(ClaficationResultBean claficationResultBean) {
        listBean = claficationResultBean.getData();
        secondAdapter.setNewData(listBean);
    }
}
