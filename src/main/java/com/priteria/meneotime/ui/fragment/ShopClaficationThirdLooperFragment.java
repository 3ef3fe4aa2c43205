/*
 * Shows one paged, two-column product list for a shop category, with pull-to-refresh and
 * load-more. initData reads the user, shop id, category, minor code and pager position from the
 * fragment arguments, then requests page 0. The refresh and load-more listeners move the page
 * counter and request again. Results land in getShopThird, which replaces the list on page 0,
 * appends on later pages, and switches to a placeholder when the first page is empty;
 * showFailedError rolls back the page counter.
 */
package com.priteria.meneotime.ui.fragment;

import android.content.Intent;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;

import com.priteria.baseim.model.UserInfo;
import com.priteria.meneotime.Constant;
import com.priteria.meneotime.R;
import com.priteria.meneotime.entity.ShopClaficationThirdBean;
import com.priteria.meneotime.mvp.moudle.shop.ShopClafisationThirdPresenter;
import com.priteria.meneotime.mvp.moudle.shop.ShopContract;
import com.priteria.meneotime.ui.adapter.ShopClaficationThirdAdapter;
import com.priteria.meneotime.ui.base.BaseFragment;
import com.priteria.meneotime.utils.basequickutils.BaseQuickAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

public class ShopClaficationThirdLooperFragment extends BaseFragment implements ShopContract.IShopThirdView, BaseQuickAdapter.OnItemClickListener {
    @BindView(R.id.calendar_loop_recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.calendar_looper_refreshLayout)
    SmartRefreshLayout smartRefreshLayout;
    @BindView(R.id.ll_nulldata)
    LinearLayout ll_null;
    /**
     * Zero-based page index sent with each request; refresh resets it and load-more raises it
     * before the call.
     */
    int position = 0;
    /**
     * Page size sent with every request.
     */
    int size = 10;
    private ShopClaficationThirdAdapter shopClaficationThirdAdapter;
    private ShopClafisationThirdPresenter shopClafisationThirdPresenter;
    private UserInfo userInfo;
    List<ShopClaficationThirdBean.DataBean> listBean = new ArrayList<>();
    int sid;
    int minor;
    private int category;
    private int vpPosition;
    private int sex;

    @Override
    protected int getLayoutId() {
        return R.layout.fr_calendar_loop;
    }

    @Override
    public void initView(View view) {

    }

    @Override
    public void initData() {
        // The arguments must hold a UserInfo under "userInfo" because getContnet reads its token;
        // int keys that are absent read as 0.
        userInfo = (UserInfo) getArguments().getSerializable("userInfo");
        sid = getArguments().getInt("sid");
        minor = getArguments().getInt("minor");
        category = getArguments().getInt("category");
        vpPosition = getArguments().getInt("position");
        // Example: pager position 0 gives sex 2; any other position, such as 1, gives 1.
        sex = vpPosition == 0 ? 2 : 1;
        shopClafisationThirdPresenter = new ShopClafisationThirdPresenter(getActivity(), this);
        recyclerView.setLayoutManager(new GridLayoutManager(getActivity(), 2));
        shopClaficationThirdAdapter = new ShopClaficationThirdAdapter(listBean);
        recyclerView.setAdapter(shopClaficationThirdAdapter);
        shopClaficationThirdAdapter.setOnItemClickListener(this);

        getContnet();
        initListener();
    }

    private void getContnet() {
        // All ids and paging values are sent as strings except sex, which is passed as an int.
        shopClafisationThirdPresenter.getShopThird(userInfo.getToken(), sid + "", category + "", minor + "",sex, position + "", size + "");
    }

    private void initListener() {
        smartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                position = 0;
                getContnet();
            }
        });
        smartRefreshLayout.setOnLoadmoreListener(new OnLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshlayout) {
                // The counter is raised before the request so the response handler sees the new
                // page; a failure undoes it.
                position++;
                getContnet();
            }
        });
    }

    @Override
    public void showFailedError(String errorInfo) {
        smartRefreshLayout.finishRefresh();
        smartRefreshLayout.finishLoadmore();
        // Example: load-more moves the page from 2 to 3 and the request fails, so the counter
        // returns to 2 and the next load-more asks for page 3 again; page 0 is never pushed below
        // zero.
        if (position > 0) {
            position--;
        }
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // Opens the web page activity with the goods-index start URL and the tapped row's id.
        startActivity(new Intent().setClassName("com.priteria.meneotime", Constant.INTENT_WEBPAGEMODULE)
                .putExtra("startUrl", Constant.INTENT_GOODS_INDEX).putExtra("id", listBean.get(position).getId()));
    }

    @Override
    public void getShopThird(ShopClaficationThirdBean shopClaficationThirdBean) {
        // Both indicators are closed first, whether the response came from refresh or load-more
        // and whether it succeeded.
        smartRefreshLayout.finishRefresh();
        smartRefreshLayout.finishLoadmore();
        if (shopClaficationThirdBean.isSuccess()) {
            // Page 0 means a fresh load, so earlier rows are dropped before the new ones are
            // added.
            if (position == 0) {
                listBean.clear();
            }
            List<ShopClaficationThirdBean.DataBean> listData = shopClaficationThirdBean.getData();
            listBean.addAll(listData);
            // The placeholder appears only when the first page comes back empty; an empty later
            // page keeps the list visible.
            if (position == 0&&listBean.size()==0) {
                ll_null.setVisibility(View.VISIBLE);
                smartRefreshLayout.setVisibility(View.GONE);
            } else {
                ll_null.setVisibility(View.GONE);
                smartRefreshLayout.setVisibility(View.VISIBLE);
                shopClaficationThirdAdapter.setNewData(listBean);
            }
        }
    }
}
