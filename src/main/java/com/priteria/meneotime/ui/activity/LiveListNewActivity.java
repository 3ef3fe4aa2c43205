/*
 * Shows a paged, two-column list of live streams. initData sets up three presenters and the
 * adapter and asks for page 1, and getLiveListNew turns each reply into LiveListShowNewBean rows
 * that it appends to listBean. Pull-to-refresh empties listBean and starts again at page 1, while
 * load-more moves to the next page only when the last reply reported more pages. Adapter callbacks
 * either open LiveRoomActivity with the tapped room's play URL after a two-second buffering
 * dialog, or add or remove a reminder. The reminder replies update the row that was recorded in
 * itemRemindPosition and itemRemindModlePosition before the request went out.
 */
package com.priteria.meneotime.ui.activity;

import android.content.Intent;
import android.os.Handler;
import android.provider.Settings;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import com.priteria.baseim.model.UserInfo;
import com.priteria.meneotime.Constant;
import com.priteria.meneotime.R;
import com.priteria.meneotime.WebPageModule;
import com.priteria.meneotime.entity.CommonBean;
import com.priteria.meneotime.entity.LiveListResultNewBean;
import com.priteria.meneotime.entity.LiveListRoomMoreBean;
import com.priteria.meneotime.entity.LiveListRoomsBean;
import com.priteria.meneotime.entity.LiveListShowNewBean;
import com.priteria.meneotime.entity.LiveNoticeAddRemind;
import com.priteria.meneotime.mvp.moudle.live.LiveAddRemindPresenter;
import com.priteria.meneotime.mvp.moudle.live.LiveContract;
import com.priteria.meneotime.mvp.moudle.live.LiveDelRemindPresenter;
import com.priteria.meneotime.mvp.moudle.live.LiveListNewPresenter;
import com.priteria.meneotime.ui.adapter.LiveListNewAdapter;
import com.priteria.meneotime.ui.base.BaseActivity;
import com.priteria.meneotime.utils.CommonUtil;
import com.priteria.meneotime.utils.LogUtils;
import com.priteria.meneotime.utils.StringUtils;
import com.priteria.meneotime.utils.ToastUtils;
import com.priteria.meneotime.utils.basequickutils.BaseQuickAdapter;
import com.priteria.meneotime.view.StatusBarCompat;
import com.priteria.meneotime.view.StatusBarUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.pelmelin.dialog.MessageDialog;
import com.pelmelin.dialog.ProgressDialog;
import com.pelmelin.model.LiveSuccess;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CountDownLatch;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class LiveListNewActivity extends BaseActivity implements LiveContract.ILiveListNewView, View.OnClickListener, LiveContract.IDelRemindView, LiveContract.IAddRemindView
        , BaseQuickAdapter.OnItemChildClickListener, LiveListNewAdapter.ItemGoodsListener, LiveListNewAdapter.ItemRemindListener {

    @BindView(R.id.live_recyclerView)
    RecyclerView recycler;
    @BindView(R.id.live_refreshLayout)
    SmartRefreshLayout smartRefreshLayout;

    /**
     * Read from WebPageModule in initData; its token and id go with every list and reminder
     * request.
     */
    private UserInfo userInfo;
    /**
     * The one list handed to the adapter: each page's rows are appended here and only a refresh
     * empties it, so positions from adapter callbacks index into it.
     */
    private List<LiveListShowNewBean> listBean = new ArrayList<>();
    private LiveListNewAdapter liveListAdapter;
    /**
     * Page size sent with every list request.
     */
    private int size = 10;
    /**
     * 1-based page to request; reset to 1 on refresh and incremented just before each load-more
     * request.
     */
    private int page = 1;
    private LiveListNewPresenter liveListNewPresenter;
    private LiveAddRemindPresenter liveAddRemindPresenter;
    private LiveDelRemindPresenter liveDelRemindPresenter;
    /**
     * Set from the last reply that had rows; load-more fetches only while it is true.
     */
    private boolean isPresaleMore;
    private MessageDialog messageDialog;


    @Override
    protected int getLayout() {
        return R.layout.activity_live_new;
    }

    @Override
    public void initView() {
        StatusBarCompat.translucentStatusBar(this);
        StatusBarUtils.StatusBarLightMode(this, StatusBarUtils.StatusBarLightMode(this));
        initHeaderWidget();
        setTitleVisible(1);
        setMiddleTitle("尖货直播");
        setLeftIMGbitmap(R.mipmap.icon_topback);
        setLeftIMGListener(this);

    }

    @Override
    public void initData() {
        userInfo = WebPageModule.getUserInfo();
        liveListNewPresenter = new LiveListNewPresenter(this, this, true);
        liveAddRemindPresenter = new LiveAddRemindPresenter(this, this);
        liveDelRemindPresenter = new LiveDelRemindPresenter(this, this);
        int width = StringUtils.getScreenWidth(this);
        // The list is requested here only when the stored user has a non-empty id; otherwise it
        // stays empty until a pull-to-refresh, which fetches without that check.
        if (!StringUtils.isEmpty(userInfo.getId())) {
            getLiveList();
        }


        final GridLayoutManager layoutManager = new GridLayoutManager(this, 2);
        // A cell whose adapter view type is 0 takes one of the two columns, so two such cells
        // share a row; every other type spans both columns. The lookup reads liveListAdapter at
        // layout time, and that field is assigned just below, before the manager is attached.
        layoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                return liveListAdapter.getItemViewType(position) == 0 ? 1 : 2;
            }
        });
        liveListAdapter = new LiveListNewAdapter(listBean, width, this, this);
        recycler.setAdapter(liveListAdapter);
        recycler.setLayoutManager(layoutManager);
        liveListAdapter.setOnItemChildClickListener(this);
        initListener();


    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    private void getLiveList() {
        liveListNewPresenter.getLiveListNew(userInfo.getToken(), size, page);
    }

    private void initListener() {
        smartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // Clearing the list and resetting page before fetching stops getLiveListNew's
                // append from repeating rows that are already shown.
                listBean.clear();
                liveListAdapter.notifyDataSetChanged();
                page = 1;
                getLiveList();
                // The indicator closes after 1000 ms whatever becomes of the request.
                refreshlayout.finishRefresh(1000);

            }
        });
        smartRefreshLayout.setOnLoadmoreListener(new OnLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshlayout) {
                if (isPresaleMore) {
                    page++;
                    getLiveList();
                } else {
                    ToastUtils.shortToast(LiveListNewActivity.this, "没有更多页了！");
                }
                refreshlayout.finishLoadmore(1000);

            }
        });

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


        }
    }

    @Override
    public void showFailedError(String errorInfo) {

    }

    @Override
    public void getLiveListNew(LiveListResultNewBean liveListResultNewBean) {
        if (liveListResultNewBean.isSuccess()) {
            int liveStencilSize = 0, liveMoreSize = 0, typeLiveItem = 0;
            List<LiveListShowNewBean> list;
            //现在有三种状态一个都没有、一种有、两种都有。
            List<LiveListResultNewBean.DataBean.RowsBean.OtherBean> liveStencilListBean = liveListResultNewBean.getData().getRows().get(0).getOther();
            List<LiveListRoomMoreBean> liveMoreListBean = liveListResultNewBean.getData().getRows().get(0).getLiveroom();
            //首先判断liveStencilListBean和liveMoreListBean不为空
            if ((liveMoreListBean != null && liveMoreListBean.size() != 0) && (liveStencilListBean != null && liveStencilListBean.size() != 0)) {
                typeLiveItem = 2;
                liveStencilSize = liveStencilListBean.size();
                liveMoreSize = liveMoreListBean.size();
            } else if (liveMoreListBean != null && liveMoreListBean.size() != 0) {
                typeLiveItem = 1;
                liveMoreSize = liveMoreListBean.size();
            } else if (liveStencilListBean != null && liveStencilListBean.size() != 0) {
                typeLiveItem = 0;
                liveStencilSize = liveStencilListBean.size();
            } else {
                return;
            }

            if (typeLiveItem == 0) {
                list = setStencilList(liveStencilListBean, liveStencilSize);

            } else if (typeLiveItem == 1) {
                list = setMoreList(liveMoreListBean, liveMoreSize);
            } else {
                // Template rows come first, then this page's room rows after them.
                list = setStencilList(liveStencilListBean, liveStencilSize);
                list.addAll(setMoreList(liveMoreListBean, liveMoreSize));
            }

            listBean.addAll(list);
            // The whole accumulated list, not only this page, is handed to the adapter.
            liveListAdapter.setNewData(listBean);
            // More pages remain only while pageNumber is below totalNum: with pageNumber 2 and
            // totalNum 3 the flag is true and the next load-more fetches page 3; at 3 of 3
            // load-more only shows the toast.
            if (liveListResultNewBean.getData().getPageNumber() >= liveListResultNewBean.getData().getTotalNum()) {
                isPresaleMore = false;
            } else {
                isPresaleMore = true;
            }


        }
    }

    /**
     * Turns each template entry into a row whose item type is the number parsed from its type
     * string. Rooms are attached only when the entry has at least one. The size argument bounds
     * the loop and must not exceed the list's length.
     */
    private List<LiveListShowNewBean> setStencilList(List<LiveListResultNewBean.DataBean.RowsBean.OtherBean> liveStencilListBean, int size) {
        List<LiveListShowNewBean> setList = new ArrayList<>();
        for (int i = 0; i < size; i++) {
            LiveListShowNewBean bean = new LiveListShowNewBean();
            // the template number follows the 4-character type prefix
            int stencilNum = Integer.valueOf(liveStencilListBean.get(i).getType().substring(4));
            bean.setItemType(stencilNum);
            bean.setStencilSort(liveStencilListBean.get(i).getSort());
            if (liveStencilListBean.get(i).getLiveRooms() != null && liveStencilListBean.get(i).getLiveRooms().size() > 0) {
                List<LiveListRoomsBean> itemListBean = liveStencilListBean.get(i).getLiveRooms();
                bean.setLiveRooms(itemListBean);
            }
            setList.add(bean);
        }

        return setList;
    }

    /**
     * Copies each room entry field by field into a row of item type 0, the type that the remind
     * and play callbacks treat as a single room rather than a block of rooms.
     */
    private List<LiveListShowNewBean> setMoreList(List<LiveListRoomMoreBean> liveMoreListBean, int size) {
        List<LiveListShowNewBean> setList = new ArrayList<>();

        for (int i = 0; i < size; i++) {
            LiveListShowNewBean bean = new LiveListShowNewBean();

            bean.setItemType(0);
            bean.setBegin(liveMoreListBean.get(i).getBegin());
            bean.setId(liveMoreListBean.get(i).getId());
            bean.setSquareCover(liveMoreListBean.get(i).getSquareCover());
            bean.setHighCover(liveMoreListBean.get(i).getHighCover());
            bean.setWideCover(liveMoreListBean.get(i).getWideCover());
            bean.setOwnId(liveMoreListBean.get(i).getOwnId());
            bean.setOwnName(liveMoreListBean.get(i).getOwnName());
            bean.setName(liveMoreListBean.get(i).getName());
            bean.setPlayUrl(liveMoreListBean.get(i).getPlayUrl());
            bean.setFocus(liveMoreListBean.get(i).isFocus());
            bean.setDesc(liveMoreListBean.get(i).getDesc());

            setList.add(bean);
        }

        return setList;
    }

    CountDownLatch countDownLatch;

    /**
     * Each LiveSuccess event posted through EventBus arrives here on the main thread and counts
     * down countDownLatch when one has been set.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    void onLiveActivitySuccess(LiveSuccess liveSuccess) {
        if (countDownLatch != null) {
            countDownLatch.countDown();
        }
    }

    /**
     * Row in listBean, and index inside that row's liveRooms, of the latest remind tap; the add
     * and delete replies use them to find what to update.
     */
    private int itemRemindPosition;
    int itemRemindModlePosition;

    @Override
    public void addRemind(LiveNoticeAddRemind liveNoticeAddRemind) {
        if (liveNoticeAddRemind.isSuccess()) {
            // A type 0 row holds a single room, so the flag goes on the row itself; other types
            // keep their rooms in liveRooms and the nested index picks one. If another remind tap
            // comes before this reply, the newer positions are the ones updated.
            if (listBean.get(itemRemindPosition).getItemType() == 0) {
                listBean.get(itemRemindPosition).setFocus(true);
            } else if (listBean.get(itemRemindPosition).getItemType() != 0) {
                listBean.get(itemRemindPosition).getLiveRooms().get(itemRemindModlePosition).setFocus(true);
            }
            liveListAdapter.notifyDataSetChanged();
        } else {
            // A failed add only logs the server message and leaves the row unchanged.
            LogUtils.i("LiveListNew", liveNoticeAddRemind.getMsg());
        }

    }

    @Override
    public void delRemind(CommonBean commonBean) {
        // Works like addRemind but clears the flag; a failed delete changes nothing and logs
        // nothing.
        if (commonBean.isSuccess()) {
            if (listBean.get(itemRemindPosition).getItemType() == 0) {
                listBean.get(itemRemindPosition).setFocus(false);
            } else if (listBean.get(itemRemindPosition).getItemType() != 0) {
                listBean.get(itemRemindPosition).getLiveRooms().get(itemRemindModlePosition).setFocus(false);
            }
            liveListAdapter.notifyDataSetChanged();
        }
    }

    /**
     * A field, not a local, so the delayed Runnable reads it when it runs; a second tap within the
     * two seconds replaces the URL that the first launch uses.
     */
    String playUrl = "";

    @Override
    public void itemGoodsListener(int position, int modlePosition, boolean isModle, int liveId) {
        // isModle chooses between the row's own URL and the URL of the room at modlePosition
        // inside a template row.
        if (!isModle) {
            playUrl = listBean.get(position).getPlayUrl();
        } else {
            playUrl = listBean.get(position).getLiveRooms().get(modlePosition).getPlayUrl();
        }

        ProgressDialog progressDialog = new ProgressDialog(this);
        progressDialog.setMessage("缓冲中");
        progressDialog.show();
        // After 2000 ms the room screen starts with the user, the URL, a start flag and liveId,
        // and then the buffering dialog closes; the Handler posts to the looper of the thread that
        // called this method.
        new Handler().postDelayed(new Runnable() {
            public void run() {
                startActivity(new Intent(LiveListNewActivity.this, LiveRoomActivity.class)
                        .putExtra("userInfo", userInfo)
                        .putExtra("playUrl", playUrl).putExtra("canLiveListStart", true).putExtra("liveId", liveId));
                progressDialog.close();
            }

        }, 2000);
    }

    @Override
    public void itemRemindListener(int position, int modlePosition, boolean isFocus, String liveId) {
        // The positions are stored before any request is sent, so the reply handlers know which
        // row to update.
        itemRemindPosition = position;
        itemRemindModlePosition = modlePosition;
        if (StringUtils.isUserLogin()) {
            // isFocus is the row's current state. True means a reminder exists, and it is removed.
            // False adds one, but only when notifications are enabled; otherwise a dialog offers
            // to open the system settings and no request is sent.
            if (isFocus) {
                liveDelRemindPresenter.delRemind(userInfo.getToken(), userInfo.getId(), "3", liveId);
            } else {
                if (CommonUtil.isNotificationEnabled(LiveListNewActivity.this)) {
                    liveAddRemindPresenter.addRemind(userInfo.getToken(), userInfo.getId(), "3", liveId);
                } else {
                    messageDialog = MessageDialog.create(LiveListNewActivity.this, "您未开通通知权限，请手动开启。", "去开启", "取消", new MessageDialog.OnMessageDialogClickListener() {
                        @Override
                        public void onOperatClick(MessageDialog messageDialog) {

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
        } else {
            // A user who is not logged in is sent to the login page through the web page module
            // instead.
            startActivity(new Intent().setClassName("com.priteria.meneotime", Constant.INTENT_WEBPAGEMODULE).putExtra("startUrl", Constant.INTENT_LOGIN));
        }
    }


}
