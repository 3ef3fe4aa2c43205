/*
 * Shows live rooms and live notices in one grid. Items whose view type equals TYPE_LIVE take one
 * of two columns, and every other item spans the full width. initData creates both presenters,
 * asks for the list only when the user has an id, and attaches the adapter. The presenter then
 * calls getLiveList, which maps the first response row into LiveListShowBean items and appends
 * them to listBean. Item taps open LiveRoomActivity. Focus taps go to the remind presenter, and
 * addRemind marks the row saved in itemPosition. The header bar opens LiveSearchActivity.
 */
package com.priteria.meneotime.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.aliyun.player.AliPlayer;
import com.priteria.baseim.model.UserInfo;
import com.priteria.meneotime.Constant;
import com.priteria.meneotime.R;
import com.priteria.meneotime.WebPageModule;
import com.priteria.meneotime.entity.LiveListBean;
import com.priteria.meneotime.entity.LiveListShowBean;
import com.priteria.meneotime.entity.LiveNoticeAddRemind;
import com.priteria.meneotime.entity.LiveRecommendListBean;
import com.priteria.meneotime.mvp.moudle.live.LiveAddRemindPresenter;
import com.priteria.meneotime.mvp.moudle.live.LiveContract;
import com.priteria.meneotime.mvp.moudle.live.LiveListPresenter;
import com.priteria.meneotime.ui.adapter.LiveListAdapter;
import com.priteria.meneotime.ui.base.BaseActivity;
import com.priteria.meneotime.utils.StringUtils;
import com.priteria.meneotime.utils.basequickutils.BaseQuickAdapter;
import com.priteria.meneotime.view.StatusBarCompat;
import com.priteria.meneotime.view.StatusBarUtils;

import java.util.ArrayList;
import java.util.List;

public class LiveListActivity extends BaseActivity implements LiveContract.ILiveListView, View.OnClickListener, LiveContract.IAddRemindView, BaseQuickAdapter.OnItemChildClickListener, LiveListAdapter.itemGoodsListener {
    AliPlayer aliPlayer;
    @BindView(R.id.live_recyclerView)
    RecyclerView recycler;
    private LiveListPresenter liveListPresenter;
    private LiveListAdapter liveListAdapter;
    /**
     * This is the one list the adapter displays, so positions from adapter callbacks index
     * straight into it.
     */
    private List<LiveListShowBean> listBean = new ArrayList<>();
    private UserInfo userInfo;
    private LiveAddRemindPresenter liveAddRemindPresenter;
    /**
     * This is the row whose focus button was tapped last. A second tap before the first reply
     * arrives overwrites it, so addRemind marks the newer row.
     */
    private int itemPosition;
    @BindView(R.id.ll_live_top)
    LinearLayout ll_live_top;

    @Override
    protected int getLayout() {
        return R.layout.activity_live_list;
    }

    @Override
    public void initView() {
        //透明状态栏
        StatusBarCompat.translucentStatusBar(this);
        // The inner call's return value is fed back in as the mode argument of the outer call.
        StatusBarUtils.StatusBarLightMode(this,StatusBarUtils.StatusBarLightMode(this));
        initHeaderWidget();
        setTitleVisible(1);
        setMiddleTitle("尖货直播");
        setLeftIMGbitmap(R.mipmap.icon_topback);
        setLeftIMGListener(this);
    }

    @Override
    public void initData() {
        userInfo = WebPageModule.getUserInfo();
        liveListPresenter = new LiveListPresenter(this, this, true);
        liveAddRemindPresenter = new LiveAddRemindPresenter(this, this);
        // The list is requested only when the stored user has a non-empty id; otherwise the grid
        // stays empty.
        if (!StringUtils.isEmpty(userInfo.getId()))
            liveListPresenter.getLiveList(userInfo.getToken(), "", 0, 20, 1);
        final GridLayoutManager layoutManager = new GridLayoutManager(this, 2);
        // The lookup reads liveListAdapter when layout runs, which is after the adapter is
        // assigned and set below, not at this point.
        layoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                return liveListAdapter.getItemViewType(position) == LiveListShowBean.TYPE_LIVE ? 1 : 2;
            }
        });
        // The adapter gets the same listBean instance that getLiveList appends to later.
        liveListAdapter = new LiveListAdapter(listBean, this);
        recycler.setAdapter(liveListAdapter);
        recycler.setLayoutManager(layoutManager);
        liveListAdapter.setOnItemChildClickListener(this);

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.title_btn_leftimg:
                finish();
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        switch (view.getId()) {
            case R.id.fr_liveitem:
                // The room screen gets the user, the play URL, the live id and the whole display
                // bean of the tapped row.
                startActivity(new Intent(this, LiveRoomActivity.class).putExtra("userInfo", userInfo).putExtra("playUrl", listBean.get(position).getPlayUrl()).putExtra("liveId", listBean.get(position).getLiveId()).putExtra("LiveListShowBean", listBean.get(position)));
                break;
            case R.id.btn_liveitem_focus:
                // A request is sent only for rows not yet focused. The position is saved because
                // the reply in addRemind carries no row index.
                if (!listBean.get(position).isFocus()) {
                    itemPosition = position;
                    liveAddRemindPresenter.addRemind(userInfo.getToken(), userInfo.getId(), "3", listBean.get(position).getLiveId() + "");
                }

                break;
        }
    }

    @Override
    public void showFailedError(String errorInfo) {

    }

    @Override
    public void getLiveList(LiveListBean liveListBean) {
        // A failed response is ignored, and the grid keeps what it already shows.
        if (liveListBean.isSuccess()) {
            // Only the first element of rows is read, so an empty rows list throws
            // IndexOutOfBoundsException here.
            List<LiveListBean.DataBean.RowsBean.LiveRoomInfoListBean> liveRoomInfoListBeen = liveListBean.getData().getRows().get(0).getLiveRoomInfoList();
            List<LiveListBean.DataBean.RowsBean.LiveNoticeListBean> liveNoticeListBeen = liveListBean.getData().getRows().get(0).getLiveNoticeList();
            int typeLiveItem = 0;//0:为直播中列表 1:为预告列表 2:直播+预告列表
            int liveRoomInfoSize = 0;
            int liveNoticeSize = 0;
            // For example, 3 rooms and 2 notices give type 2 with sizes 3 and 2, and 4 rooms with
            // no notices give type 0 with size 4. If both lists are null or empty, type stays 0
            // with size 0, so an empty list is built.
            if (liveNoticeListBeen != null && liveNoticeListBeen.size() != 0) {
                if (liveRoomInfoListBeen != null && liveRoomInfoListBeen.size() != 0) {
                    typeLiveItem = 2;
                    liveRoomInfoSize = liveRoomInfoListBeen.size();
                    liveNoticeSize = liveNoticeListBeen.size();
                } else if (liveNoticeListBeen != null && liveNoticeListBeen.size() != 0) {
                    typeLiveItem = 1;
                    liveNoticeSize = liveNoticeListBeen.size();
                }

            } else if (liveRoomInfoListBeen != null && liveRoomInfoListBeen.size() != 0) {
                typeLiveItem = 0;
                liveRoomInfoSize = liveRoomInfoListBeen.size();
            }

            List<LiveListShowBean> list;
            if (typeLiveItem == 0) {
                list = setRoomInfoList(liveRoomInfoListBeen, liveRoomInfoSize);
            } else if (typeLiveItem == 1) {
                list = setNoticeList(liveNoticeListBeen, liveNoticeSize);
            } else {
                list = setRoomInfoList(liveRoomInfoListBeen, liveRoomInfoSize);
                list.addAll(setNoticeList(liveNoticeListBeen, liveNoticeSize));
            }

            // New items are added after any already present, and the same list is then passed back
            // to the adapter to redraw.
            listBean.addAll(list);
            liveListAdapter.setNewData(listBean);
        }
    }

    /**
     * The method copies the first size room entries, in order, into new display beans.
     */
    private List<LiveListShowBean> setRoomInfoList
            (List<LiveListBean.DataBean.RowsBean.LiveRoomInfoListBean> liveRoomInfoListBeen, int size) {
        List<LiveListShowBean> setList = new ArrayList<>();
        for (int i = 0; i < size; i++) {
            LiveListShowBean bean = new LiveListShowBean();
            bean.setBegin(liveRoomInfoListBeen.get(i).getBegin());
            // A room's begin value also becomes its item type, and that type decides its span in
            // the grid lookup.
            bean.setItemType(liveRoomInfoListBeen.get(i).getBegin());
            bean.setCover(liveRoomInfoListBeen.get(i).getCover());
            bean.setLookNum(liveRoomInfoListBeen.get(i).getLookNum());
            bean.setDesc(liveRoomInfoListBeen.get(i).getDesc());
            bean.setOwnId(liveRoomInfoListBeen.get(i).getOwnId());
            bean.setOwnIcon(liveRoomInfoListBeen.get(i).getOwnIcon());
            bean.setOwnName(liveRoomInfoListBeen.get(i).getOwnName());
            bean.setPlayUrl(liveRoomInfoListBeen.get(i).getPlayUrl());
            bean.setLiveCode(liveRoomInfoListBeen.get(i).getLiveCode());
            // Rooms supply their id through getId, while notices use getLiveId. Both end up in
            // liveId, which the item tap sends to the room screen.
            bean.setLiveId(liveRoomInfoListBeen.get(i).getId());
            bean.setFocusOrFans(liveRoomInfoListBeen.get(i).isFocusOrFans());
            setList.add(bean);
        }
        return setList;
    }

    /**
     * The method builds one display bean per notice for the first size entries and returns them in
     * their original order.
     */
    private List<LiveListShowBean> setNoticeList
            (List<LiveListBean.DataBean.RowsBean.LiveNoticeListBean> liveNoticeListBeen, int size) {
        List<LiveListShowBean> setList = new ArrayList<>();
        for (int i = 0; i < size; i++) {
            LiveListShowBean bean = new LiveListShowBean();
            // Every notice gets item type 0 and begin 0, whatever the response holds.
            bean.setItemType(0);
            bean.setBegin(0);
            bean.setCover(liveNoticeListBeen.get(i).getCover());
            bean.setOwnId(liveNoticeListBeen.get(i).getOwnId());
            bean.setOwnIcon(liveNoticeListBeen.get(i).getIcon());
            bean.setLiveNoticeName(liveNoticeListBeen.get(i).getName());
            bean.setTitle(liveNoticeListBeen.get(i).getTitle());
            // A recommend list is attached only when it is non-null and has at least one entry.
            if (liveNoticeListBeen.get(i).getLiveRecommendList() != null && liveNoticeListBeen.get(i).getLiveRecommendList().size() > 0) {
                itemListBean = liveNoticeListBeen.get(i).getLiveRecommendList();
                bean.setLiveRecommendList(itemListBean);
            }
            bean.setStartTime(liveNoticeListBeen.get(i).getStartTime());
            bean.setLiveNoticeName(liveNoticeListBeen.get(i).getName());
            bean.setLiveCode(liveNoticeListBeen.get(i).getLiveCode());
            bean.setFocusOrFans(liveNoticeListBeen.get(i).isFocusOrFans());
            bean.setLiveId(liveNoticeListBeen.get(i).getLiveId());
            setList.add(bean);
        }
        return setList;
    }

    /**
     * The recommend list of the last notice mapped.
     */
    private List<LiveRecommendListBean> itemListBean = new ArrayList<>();

    @Override
    public void itemGoodsListener(LiveRecommendListBean goods) {
        Intent intent = new Intent();
        // The target is named by package and class string, so this screen needs no compile-time
        // reference to that class.
        intent.setClassName("com.priteria.meneotime", Constant.INTENT_WEBPAGEMODULE);
        // The page opens at the goods index and receives the goods id and the live id as extras.
        intent.putExtra("startUrl", Constant.INTENT_GOODS_INDEX);
        // The adapter hands on the tapped row's goods.
        intent.putExtra("id", goods.getGoods().getId());
        intent.putExtra("liveId", goods.getLiveId());
        startActivity(intent);
    }

    @Override
    public void addRemind(LiveNoticeAddRemind liveNoticeAddRemind) {
        // On success, the saved row is flagged as focused and the whole adapter is refreshed. On
        // failure, nothing changes.
        if (liveNoticeAddRemind.isSuccess()) {
            listBean.get(itemPosition).setFocus(true);
            liveListAdapter.notifyDataSetChanged();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);


    }

    /**
     * ButterKnife binds this method to clicks on the header bar, and those clicks open the search
     * screen.
     */
    @OnClick({R.id.ll_live_top})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_live_top:
                startActivity(new Intent(this, LiveSearchActivity.class));
                break;
            default:
                break;
        }
    }
}
