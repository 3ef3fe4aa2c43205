/*
 * Runs the presale goods screen: a banner, a horizontal calendar strip and a paged two-column
 * goods grid, each fed by its own presenter that calls back into the view methods here. initData
 * creates the presenters. When the user token is non-empty it also asks for the banner, the first
 * goods page and the calendar. It then wires both adapters and the refresh listeners. The fields
 * sort and position are shared by every goods request: sort taps, pull-to-refresh and onResume
 * clear the grid and restart at page 0, while load-more increments position and empty or failed
 * results step it back.
 */
package com.priteria.meneotime.ui.fragment;

import android.content.Intent;
import android.provider.Settings;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.priteria.baseim.model.UserInfo;
import com.priteria.meneotime.Constant;
import com.priteria.meneotime.R;
import com.priteria.meneotime.WebPageModule;
import com.priteria.meneotime.entity.AddPresaleRemindResultBean;
import com.priteria.meneotime.entity.CommonBean;
import com.priteria.meneotime.entity.PresaleBannerBean;
import com.priteria.meneotime.entity.PresaleBeforeListBean;
import com.priteria.meneotime.entity.PresaleHomeCalendarListBean;
import com.priteria.meneotime.mvp.moudle.presale.AddRemindPresenter;
import com.priteria.meneotime.mvp.moudle.presale.DeleteRemindPresenter;
import com.priteria.meneotime.mvp.moudle.presale.PresaleBannerListPresenter;
import com.priteria.meneotime.mvp.moudle.presale.PresaleContract;
import com.priteria.meneotime.mvp.moudle.presale.PresaleGoodsCalendarPresenter;
import com.priteria.meneotime.mvp.moudle.presale.PresalingListPresenter;
import com.priteria.meneotime.ui.activity.PresaleCalendarActivity;
import com.priteria.meneotime.ui.adapter.PresaleGoodsAdapter;
import com.priteria.meneotime.ui.adapter.PresaleGoodsCalendarAdapter;
import com.priteria.meneotime.ui.base.BaseFragment;
import com.priteria.meneotime.utils.CommonUtil;
import com.priteria.meneotime.utils.GlideImageLoader;
import com.priteria.meneotime.utils.StringUtils;
import com.priteria.meneotime.utils.ToastUtils;
import com.priteria.meneotime.utils.basequickutils.BaseQuickAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.youth.banner.Banner;
import com.pelmelin.dialog.MessageDialog;

import java.util.ArrayList;
import java.util.List;

/**
 * Implements one view callback per presenter plus the adapter child-click listener, so presenter
 * results and item taps from both lists all arrive in this one class.
 */
public class PresaleGoodsFragment extends BaseFragment implements PresaleContract.IGoodsCalendarListView
        , PresaleContract.IBannerListView, PresaleContract.IPresalingListView
        , BaseQuickAdapter.OnItemChildClickListener, PresaleContract.IAddRemindView, PresaleContract.IDeleteRemindView {

    @BindView(R.id.presale_goods_banner)
    Banner banner;
    @BindView(R.id.iv_presale_goods_calendar)
    ImageView iv_calendar;
    @BindView(R.id.refreshlayout_presale_goods)
    SmartRefreshLayout smartRefreshLayout;
    @BindView(R.id.recycler_presale_calendar)
    RecyclerView recyclerCalendar;
    @BindView(R.id.recycler_presale_goods)
    RecyclerView recyclerGoods;
    @BindView(R.id.line_presale_goods_1)
    TextView tv_line1;
    @BindView(R.id.line_presale_goods_2)
    TextView tv_line2;
    @BindView(R.id.line_presale_goods_3)
    TextView tv_line3;
    @BindView(R.id.line_presale_goods_4)
    TextView tv_line4;
    @BindView(R.id.iv_presalegoods_price)
    ImageView iv_price;


    /**
     * Backs the calendar strip. getGoodsCalendar replaces this reference with the response list,
     * so the index lookups in onItemChildClick read the most recently loaded data.
     */
    private List<PresaleHomeCalendarListBean.DataBean> listCalendarDataBean = new ArrayList<>();
    /**
     * Accumulates goods across pages: each result is appended, and the list is cleared only just
     * before a request for page 0.
     */
    private List<PresaleBeforeListBean.DataBean> listGoodsDataBean = new ArrayList<>();
    private PresaleGoodsAdapter presaleGoodsAdapter;
    private PresaleGoodsCalendarAdapter presaleGoodsCalendarAdapter;
    /**
     * Read once in initData. Its token goes into every presenter call, and its id goes into the
     * calendar request.
     */
    private UserInfo userInfo;
    private PresaleGoodsCalendarPresenter presaleGoodsCalendarPresenter;
    private PresaleBannerListPresenter presaleBannerListPresenter;
    private PresalingListPresenter presalingListPresenter;
    private AddRemindPresenter addRemindPresenter;
    private DeleteRemindPresenter deleteRemindPresenter;
    /**
     * Adapter index of the last remind tap. remindBean holds that item, which addRemindResult and
     * deleteRemindResult flip.
     */
    private int reminPosition;
    private PresaleHomeCalendarListBean.DataBean remindBean;
    private MessageDialog messageDialog;

    @Override
    protected int getLayoutId() {
        // Layout in which every view bound through PresaleGoodsFragment_ViewBinding must exist.
        return R.layout.fr_presale_goods;
    }

    @Override
    public void initView(View view) {

    }

    @Override
    public void initData() {

        userInfo = WebPageModule.getUserInfo();
        presaleGoodsCalendarPresenter = new PresaleGoodsCalendarPresenter(getActivity(), this);
        presaleBannerListPresenter = new PresaleBannerListPresenter(getActivity(), this);
        presalingListPresenter = new PresalingListPresenter(getActivity(), this);
        addRemindPresenter = new AddRemindPresenter(getActivity(), this);
        deleteRemindPresenter = new DeleteRemindPresenter(getActivity(), this);

        // Without a token no request is sent, so banner, grid and calendar stay empty; the
        // adapters and listeners below are set up either way.
        if (!StringUtils.isEmpty(userInfo.getToken())) {
            // The string "8" is passed to the presenter unchanged.
            presaleBannerListPresenter.getBannerList(userInfo.getToken(), "8");

            getPresalingList();

            getPresaleCalendar();
        }
        // Must run before any presenter result reaches getGoodsCalendar or getPresalingList, since
        // those use the adapters built here.
        initPresaleCalendar();
        initPresaling();


        initListener();
    }

    private void getPresalingList() {
        // Requests page number position with the current sort code. sort is 0 until a sort tab is
        // tapped, and the trailing "1" is passed unchanged.
        presalingListPresenter.getPresalingList(userInfo.getToken(), sort, position, "1");
    }

    private void getPresaleCalendar() {
        presaleGoodsCalendarPresenter.getGoodsCalendar(userInfo.getToken(), userInfo.getId());
    }

    private void initListener() {
        // 刷新加载监听
        smartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // Clearing first makes the page-0 result, which
                // getPresalingList(PresaleBeforeListBean) appends, replace the old grid rather
                // than extend it.
                listGoodsDataBean.clear();
                presaleGoodsAdapter.notifyDataSetChanged();
                position = 0;
                getPresalingList();
                getPresaleCalendar();
                refreshlayout.finishRefresh(1000);
            }
        });
        smartRefreshLayout.setOnLoadmoreListener(new OnLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshlayout) {
                // Advanced before the request; getPresalingList steps it back when the page comes
                // back empty, and showFailedError when the request fails.
                position++;
                getPresalingList();
                refreshlayout.finishLoadmore(1000);
            }
        });
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @OnClick({R.id.tv_sort_recommend, R.id.tv_sort_time, R.id.tv_sort_salenum, R.id.ll_presalegoods_price, R.id.iv_presale_goods_calendar})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_sort_recommend://默认排序

                sort = 1;
                setLine(1);
                break;
            case R.id.tv_sort_salenum://销售量优先

                sort = 2;
                setLine(3);
                break;

            case R.id.ll_presalegoods_price://价格排序

                // The pivot sits at the centre so the arrow turns in place. isUpPrice starts
                // false, so the first price tap rotates to 180 with sort 5, the second tap rotates
                // to 360 with sort 4, and later taps keep alternating.
                iv_price.setPivotX(iv_price.getWidth() / 2);
                iv_price.setPivotY(iv_price.getHeight() / 2);
                if (isUpPrice) {
                    iv_price.setRotation(360);
                    sort = 4;
                    isUpPrice = false;
                } else {
                    iv_price.setRotation(180);
                    sort = 5;
                    isUpPrice = true;
                }
                setLine(4);
                break;

            case R.id.iv_presale_goods_calendar:
                startActivity(new Intent(getActivity(), PresaleCalendarActivity.class));
                break;
            case R.id.tv_sort_time://时间排序

                sort = 3;
                setLine(2);
                break;
        }
        // Every sort tab restarts the grid at page 0 with the new code. The calendar icon only
        // opens PresaleCalendarActivity.
        if (view.getId() != R.id.iv_presale_goods_calendar) {
            listGoodsDataBean.clear();
            presaleGoodsAdapter.notifyDataSetChanged();
            position = 0;
            getPresalingList();
        }

    }

    private void initPresaleCalendar() {
        // The strip scrolls horizontally only. The adapter starts on the same list object that
        // getGoodsCalendar later swaps out through setNewData.
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity()) {
            @Override
            public boolean canScrollVertically() {
                return false;//禁止滑动
            }
        };
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        recyclerCalendar.setLayoutManager(layoutManager);
        presaleGoodsCalendarAdapter = new PresaleGoodsCalendarAdapter(listCalendarDataBean);
        recyclerCalendar.setAdapter(presaleGoodsCalendarAdapter);
        presaleGoodsCalendarAdapter.setOnItemChildClickListener(this);
    }

    private void initPresaling() {
        // Underlines the first tab to match the initial screen. Child clicks from both adapters go
        // to onItemChildClick, which tells them apart by view id.
        setLine(1);
        recyclerGoods.setLayoutManager(new GridLayoutManager(getActivity(), 2));
        presaleGoodsAdapter = new PresaleGoodsAdapter(listGoodsDataBean);
        presaleGoodsAdapter.setOnItemChildClickListener(this);
        recyclerGoods.setAdapter(presaleGoodsAdapter);
    }

    /**
     * Shows exactly one of the four underline views, for values 1 to 4. Any other value leaves all
     * four as they were.
     */
    private void setLine(int line){
        switch (line) {
            case 1:
                tv_line1.setVisibility(View.VISIBLE);
                tv_line2.setVisibility(View.INVISIBLE);
                tv_line3.setVisibility(View.INVISIBLE);
                tv_line4.setVisibility(View.INVISIBLE);
                break;

            case 2:
                tv_line1.setVisibility(View.INVISIBLE);
                tv_line2.setVisibility(View.VISIBLE);
                tv_line3.setVisibility(View.INVISIBLE);
                tv_line4.setVisibility(View.INVISIBLE);
                break;
            case 3:
                tv_line1.setVisibility(View.INVISIBLE);
                tv_line2.setVisibility(View.INVISIBLE);
                tv_line3.setVisibility(View.VISIBLE);
                tv_line4.setVisibility(View.INVISIBLE);
                break;
            case 4:
                tv_line1.setVisibility(View.INVISIBLE);
                tv_line2.setVisibility(View.INVISIBLE);
                tv_line3.setVisibility(View.INVISIBLE);
                tv_line4.setVisibility(View.VISIBLE);
                break;
        }
    }

    @Override
    public void showFailedError(String errorInfo) {
        // Steps the page back by one, never below 0, so the next load-more asks for the same page
        // again. For example, a failed load of page 3 leaves position at 2, and the next load-more
        // requests 3 again. errorInfo is not used.
        if (position > 0) {
            position--;
        }
    }

    @Override
    public void getGoodsCalendar(PresaleHomeCalendarListBean presaleHomeCalendarListBean) {
        // A failed or empty response keeps whatever the strip already shows.
        if (presaleHomeCalendarListBean.isSuccess() && presaleHomeCalendarListBean.getData().size() > 0) {
            listCalendarDataBean = presaleHomeCalendarListBean.getData();
            presaleGoodsCalendarAdapter.setNewData(listCalendarDataBean);
        }
    }

    @Override
    public void getBannerList(PresaleBannerBean presaleBannerBean) {
        if (presaleBannerBean.isSuccess()) {
            List<PresaleBannerBean.DataBean> listBean = presaleBannerBean.getData();
            // Width comes from the laid-out view, so it is 0 if the banner has not been measured
            // yet. Height is half the width: a width of 1080 gives 540.
            int viewWidth = banner.getWidth();
            int viewHeight = viewWidth / 2;

            ViewGroup.LayoutParams params = banner.getLayoutParams();
            if (params != null) {
                params.height = viewHeight;
                params.width = viewWidth;
                banner.setLayoutParams(params);
            }

            // Only each entry's getImage value, in response order, reaches the banner.
            List<String> list = new ArrayList<>();
            for (int i = 0; i < listBean.size(); i++) {
                list.add(listBean.get(i).getImage());
            }
            banner.setImages(list)
                    .setImageLoader(new GlideImageLoader())
                    .start();
        }
    }

    @Override
    public void getPresalingList(PresaleBeforeListBean presaleBeforeListBean) {
        if (presaleBeforeListBean.isSuccess()) {
            // A null or empty page means there are no more items: the load-more increment is
            // undone (floored at 0) and a toast is shown.
            if (presaleBeforeListBean.getData() != null && presaleBeforeListBean.getData().size() > 0) {
                List<PresaleBeforeListBean.DataBean> list = presaleBeforeListBean.getData();
                listGoodsDataBean.addAll(list);
                // setNewData receives the whole accumulated list, so the adapter shows every page
                // loaded so far.
                presaleGoodsAdapter.setNewData(listGoodsDataBean);
            } else {
                if (position > 0) {
                    position--;
                }
                ToastUtils.shortToast(getActivity(), "没有更多商品了！");
            }
        } else {
            // An unsuccessful response is handled the same way as a failed request, stepping the
            // page back.
            showFailedError(null);
        }
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        // The position parameter is the adapter index of the tapped item and shadows the page
        // field, so page state is untouched here.
        switch (view.getId()) {
            case R.id.ll_presale_goods:
                // Records which list onResume reloads when the user comes back: 2 reloads the
                // goods grid from page 0, and 1 reloads the calendar.
                intentResult = 2;
                // Both item taps open the same web page module, passing the goods id of the tapped
                // item as the "id" extra.
                startActivity(new Intent().setClassName("com.priteria.meneotime"
                        , Constant.INTENT_WEBPAGEMODULE).putExtra("startUrl", Constant.INTENT_GOODS_ADVANCE)
                        .putExtra("id", listGoodsDataBean.get(position).getGoods().getId()));
                break;

            case R.id.ll_presalegoods_calendar:
                intentResult = 1;
                startActivity(new Intent().setClassName("com.priteria.meneotime"
                        , Constant.INTENT_WEBPAGEMODULE).putExtra("startUrl", Constant.INTENT_GOODS_ADVANCE)
                        .putExtra("id", listCalendarDataBean.get(position).getGoods().getId()));
                break;

            case R.id.tv_presalegoods_calendar_remind:
                // Stored before the login check, so addRemindResult and deleteRemindResult know
                // which item to update.
                reminPosition = position;
                remindBean = listCalendarDataBean.get(position);
                if (StringUtils.isUserLogin()) {//确认登录
                    // getButOrNotBuy of 0 marks an item that is already reminded, so the tap
                    // deletes the remind. Any other value adds a remind, but only when
                    // notifications are enabled; otherwise a dialog offers to open system
                    // settings.
                    if (listCalendarDataBean.get(position).getButOrNotBuy() == 0) {//已提醒 去取消
                        deleteRemindPresenter.deleteRemind(userInfo.getToken(), listCalendarDataBean.get(position).getId() + "");
                    } else {//未提醒 去添加
                        if (CommonUtil.isNotificationEnabled(getActivity())) {//已开启通知权限
                            addRemindPresenter.addRemind(userInfo.getToken(), listCalendarDataBean.get(position).getId() + "");
                        } else {
                            messageDialog = MessageDialog.create(getActivity(), "您未开通通知权限，请手动开启。", "去开启"
                                    , "取消", new MessageDialog.OnMessageDialogClickListener() {
                                        @Override
                                        public void onOperatClick(MessageDialog messageDialog) {
                                            // Opens the general system settings screen and closes
                                            // the dialog. No remind is added on this path.
                                            Intent intent = new Intent(Settings.ACTION_SETTINGS);
                                            startActivity(intent);

                                            messageDialog.close();
                                        }

                                        @Override
                                        public void onCancleClick(MessageDialog messageDialog) {
                                            messageDialog.close();
                                        }
                                    });
                            messageDialog.show();
                        }
                    }

                } else {//未登录 去登录
                    // When not logged in, opens the login page of the web page module instead of
                    // changing any remind.
                    startActivity(new Intent().setClassName("com.priteria.meneotime"
                            , Constant.INTENT_WEBPAGEMODULE).putExtra("startUrl", Constant.INTENT_LOGIN));
                }
                break;
        }
    }

    @Override
    public void addRemindResult(AddPresaleRemindResultBean addPresaleRemindResultBean) {
        // On success, marks remindBean as reminded (0) and redraws the strip. A remind tap must
        // have set remindBean before this runs.
        if (addPresaleRemindResultBean.isSuccess()) {
            remindBean.setButOrNotBuy(0);
            presaleGoodsCalendarAdapter.notifyDataSetChanged();
        }
    }


    @Override
    public void deleteRemindResult(CommonBean commonBean) {
        // Reverse of addRemindResult: sets the flag to 1, so the next tap on the same item adds a
        // remind.
        if (commonBean.isSuccess()) {
            remindBean.setButOrNotBuy(1);
            presaleGoodsCalendarAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Direction toggle for the price tab. It flips on every price tap and decides whether sort
     * becomes 4 or 5.
     */
    boolean isUpPrice;
    int sort;// 1默认，2销量，3时间，4、5 价格
    /**
     * Zero-based page index shared by every goods request. It is incremented before a load-more,
     * reset to 0 before a fresh load, and stepped back on empty or failed pages.
     */
    int position = 0;
    private int intentResult; //1点击预售日历商品回来刷新  2点击商品卡片回来刷新

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

    }

    @Override
    public void onResume() {
        super.onResume();
        // The reload depends on the last item tap. With intentResult at 0, its initial value,
        // nothing is reloaded.
        if (intentResult == 1) {
            listCalendarDataBean.clear();
            presaleGoodsCalendarAdapter.notifyDataSetChanged();
            getPresaleCalendar();
        }else if (intentResult == 2) {
            listGoodsDataBean.clear();
            presaleGoodsAdapter.notifyDataSetChanged();
            position = 0;
            getPresalingList();
        }

    }
}
