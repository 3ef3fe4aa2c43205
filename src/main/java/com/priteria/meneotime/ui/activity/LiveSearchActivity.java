/*
 * Lets the user search live broadcasts. On start it fetches hot search terms into a row of
 * tappable tags, and the keyboard's search action asks LiveListPresenter for matching rooms.
 * Presenter answers come back through the view interfaces: getLiveList turns live rooms and
 * scheduled notices into one flat listBean list shown by LiveListAdapter, getLiveHot fills the tag
 * row, and addRemind marks a notice as reminded. A tap on a row opens a live room or requests a
 * reminder. In the reminder case it keeps the row in itemPosition so the later addRemind answer
 * knows which entry to flag.
 */
package com.priteria.meneotime.ui.activity;

import android.content.Intent;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.aliyun.player.AliPlayer;
import com.priteria.baseim.model.UserInfo;
import com.priteria.meneotime.Constant;
import com.priteria.meneotime.R;
import com.priteria.meneotime.WebPageModule;
import com.priteria.meneotime.entity.LiveHotSearchResultBean;
import com.priteria.meneotime.entity.LiveListBean;
import com.priteria.meneotime.entity.LiveListShowBean;
import com.priteria.meneotime.entity.LiveNoticeAddRemind;
import com.priteria.meneotime.entity.LiveRecommendListBean;
import com.priteria.meneotime.mvp.moudle.live.LiveAddRemindPresenter;
import com.priteria.meneotime.mvp.moudle.live.LiveContract;
import com.priteria.meneotime.mvp.moudle.live.LiveHotListPresenter;
import com.priteria.meneotime.mvp.moudle.live.LiveListPresenter;
import com.priteria.meneotime.ui.adapter.LiveListAdapter;
import com.priteria.meneotime.ui.base.BaseActivity;
import com.priteria.meneotime.utils.StringUtils;
import com.priteria.meneotime.utils.basequickutils.BaseQuickAdapter;
import com.priteria.meneotime.view.EditTextWithDel;
import com.priteria.meneotime.view.FlowLayout;
import com.priteria.meneotime.view.StatusBarCompat;
import com.priteria.meneotime.view.StatusBarUtils;

import java.util.ArrayList;
import java.util.List;

//直播点播页面  搜索页面
public class LiveSearchActivity extends BaseActivity implements LiveContract.ILiveListView, View.OnClickListener, LiveContract.ILiveHotView, LiveContract.IAddRemindView, BaseQuickAdapter.OnItemChildClickListener, LiveListAdapter.itemGoodsListener {


    @BindView(R.id.live_search_recyclerView)
    RecyclerView recycler;
    @BindView(R.id.edit_live_top)
    EditTextWithDel edit;
    @BindView(R.id.live_search_flowlayout)
    FlowLayout flowlayout;

    /**
     * Created in initData after the search listener is installed; the listener only reads it once
     * a search is submitted, and by then it exists.
     */
    private LiveListAdapter liveListAdapter;
    /**
     * One backing list shared with the adapter: searches clear it, getLiveList appends to it, and
     * row clicks index into it by adapter position.
     */
    private List<LiveListShowBean> listBean = new ArrayList<>();
    private LiveListPresenter liveListPresenter;
    private LiveHotListPresenter liveHotListPresenter;
    private UserInfo userInfo;
    private LiveAddRemindPresenter liveAddRemindPresenter;
    /**
     * Set when a reminder is requested and read back in addRemind; a second request made before
     * the first answer arrives overwrites it.
     */
    private int itemPosition;//点击的item
    /**
     * Replaced on each setNoticeList pass by the recommend list of the last notice that has a
     * non-empty one.
     */
    private List<LiveRecommendListBean> itemListBean = new ArrayList<>();
    /**
     * Replaced outright by each hot-search response and used to label the tag views.
     */
    private List<LiveHotSearchResultBean.DataBean> listSearchBean = new ArrayList<>();
    AliPlayer aliPlayer;

    @Override
    protected int getLayout() {
        return R.layout.activity_live_search;
    }

    @Override
    public void initView() {
        StatusBarCompat.translucentStatusBar(this);
        StatusBarUtils.StatusBarLightMode(this, StatusBarUtils.StatusBarLightMode(this));
        initHeaderWidget();
        setTitleVisible(1);
        setMiddleTitle("搜索");
        setLeftIMGbitmap(R.mipmap.icon_topback);
        setLeftIMGListener(this);

    }

    @Override
    public void initData() {
        // Read once here and reused for every later token and id.
        userInfo = WebPageModule.getUserInfo();
        liveListPresenter = new LiveListPresenter(this, this, true);
        liveAddRemindPresenter = new LiveAddRemindPresenter(this, this);
        liveHotListPresenter = new LiveHotListPresenter(this, this);
        // The hot list is requested only when the user id is non-empty, though the request itself
        // sends the token.
        if (!StringUtils.isEmpty(userInfo.getId())) {//热门搜索
            liveHotListPresenter.getLiveHotList(userInfo.getToken());
        }
        edit.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Returns true for the search action even when no request is made, so the editor
                // treats the key as handled; other actions return false and get default handling.
                boolean isEnter = false;
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    String search = edit.getText().toString().trim();
                    // Nothing is sent without a token, or when the text is blank after trimming.
                    if (!StringUtils.isEmpty(userInfo.getToken())) {
                        if (!StringUtils.isEmpty(search)) {
                            // Clearing first keeps results of an earlier search from mixing with
                            // new ones, since getLiveList only appends.
                            listBean.clear();
                            liveListAdapter.notifyDataSetChanged();
                            // Every search sends the text with the same fixed arguments 0, 20 and
                            // 1.
                            liveListPresenter.getLiveList(userInfo.getToken(), search, 0, 20, 1);
                        }
                    }
                    isEnter = true;
                }
                return isEnter;
            }
        });
        liveListAdapter = new LiveListAdapter(listBean, this);
        recycler.setAdapter(liveListAdapter);
        recycler.setLayoutManager(new LinearLayoutManager(this));
        liveListAdapter.setOnItemChildClickListener(this);
    }


    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.title_btn_leftimg://返回键
                finish();
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void showFailedError(String errorInfo) {

    }

    /**
     * A failed response is ignored and leaves the list as the search cleared it.
     */
    @Override
    public void getLiveList(LiveListBean liveListBean) {
        if (liveListBean.isSuccess()) {
            // Only the first row is read; an empty rows list would throw here.
            List<LiveListBean.DataBean.RowsBean.LiveRoomInfoListBean> liveRoomInfoListBeen = liveListBean.getData().getRows().get(0).getLiveRoomInfoList();
            List<LiveListBean.DataBean.RowsBean.LiveNoticeListBean> liveNoticeListBeen = liveListBean.getData().getRows().get(0).getLiveNoticeList();
            // Chooses the branch that builds the list. Sizes stay 0 for absent lists, so when both
            // lists are null or empty the type stays 0 and setRoomInfoList returns an empty list.
            int typeLiveItem = 0;//0 只有已开播 1 只有未播 2 都有
            int liveRoomInfoSize = 0;
            int liveNoticeSize = 0;
            if (liveNoticeListBeen != null && liveNoticeListBeen.size() != 0) {//未播的有
                if (liveRoomInfoListBeen != null && liveRoomInfoListBeen.size() != 0) {
                    typeLiveItem = 2;// 都有
                    liveRoomInfoSize = liveRoomInfoListBeen.size();
                    liveNoticeSize = liveNoticeListBeen.size();
                } else {
                    // This repeats the outer check, so this branch always sets type 1.
                    if (liveNoticeListBeen != null && liveNoticeListBeen.size() != 0) {
                        typeLiveItem = 1;//没有已开播的 有未播
                        liveNoticeSize = liveNoticeListBeen.size();
                    }
                }
            } else {
                if (liveRoomInfoListBeen != null && liveRoomInfoListBeen.size() != 0) {
                    typeLiveItem = 0;//已开播的有 未播的无
                    liveRoomInfoSize = liveRoomInfoListBeen.size();
                }
            }
            List<LiveListShowBean> list;
            if (typeLiveItem == 0) {//有已开播 没有未播
                list = setRoomInfoList(liveRoomInfoListBeen, liveRoomInfoSize);
            } else if (typeLiveItem == 1) {
                list = setNoticeList(liveNoticeListBeen, liveNoticeSize);
            } else {
                // Example: 2 live rooms and 3 notices give type 2, so the list holds the 2 rooms
                // at positions 0 and 1, followed by the 3 notices at positions 2 to 4.
                list = setRoomInfoList(liveRoomInfoListBeen, liveRoomInfoSize);
                list.addAll(setNoticeList(liveNoticeListBeen, liveNoticeSize));
            }
            // Results are appended to listBean and that same list is handed to setNewData, so the
            // adapter and activity keep sharing one list.
            listBean.addAll(list);
            liveListAdapter.setNewData(listBean);
        }

    }

    /**
     * Copies each live room into a display bean; the caller's size must not exceed the list's
     * length.
     */
    private List<LiveListShowBean> setRoomInfoList(List<LiveListBean.DataBean.RowsBean.LiveRoomInfoListBean> liveRoomInfoListBeen, int size) {
        List<LiveListShowBean> setList = new ArrayList<>();
        for (int i = 0; i < size; i++) {
            LiveListShowBean bean = new LiveListShowBean();
            bean.setBegin(liveRoomInfoListBeen.get(i).getBegin());
            // A room's row type is taken from its begin value, so rooms with different begin
            // values can use different row layouts.
            bean.setItemType(liveRoomInfoListBeen.get(i).getBegin());
            bean.setCover(liveRoomInfoListBeen.get(i).getCover());
            bean.setLookNum(liveRoomInfoListBeen.get(i).getLookNum());
            bean.setDesc(liveRoomInfoListBeen.get(i).getDesc());
            bean.setOwnIcon(liveRoomInfoListBeen.get(i).getOwnIcon());
            bean.setOwnName(liveRoomInfoListBeen.get(i).getOwnName());
            bean.setPlayUrl(liveRoomInfoListBeen.get(i).getPlayUrl());
            bean.setLiveCode(liveRoomInfoListBeen.get(i).getLiveCode());
            bean.setLiveId(liveRoomInfoListBeen.get(i).getId());
            bean.setFocusOrFans(liveRoomInfoListBeen.get(i).isFocusOrFans());
            setList.add(bean);
        }
        return setList;
    }

    /**
     * Notice rows get item type and begin fixed at 0, and unlike room rows they get no play URL.
     */
    private List<LiveListShowBean> setNoticeList(List<LiveListBean.DataBean.RowsBean.LiveNoticeListBean> liveNoticeListBeen, int size) {
        List<LiveListShowBean> setList = new ArrayList<>();
        for (int i = 0; i < size; i++) {
            LiveListShowBean bean = new LiveListShowBean();
            bean.setItemType(0);
            bean.setBegin(0);
            bean.setCover(liveNoticeListBeen.get(i).getCover());
            bean.setOwnIcon(liveNoticeListBeen.get(i).getIcon());//用户自己的icon
            bean.setLiveNoticeName(liveNoticeListBeen.get(i).getName());//预告的名字
            bean.setTitle(liveNoticeListBeen.get(i).getTitle());//预告的title
            // A null or empty recommend list is not set on the row.
            if (liveNoticeListBeen.get(i).getLiveRecommendList() != null) {
                if (liveNoticeListBeen.get(i).getLiveRecommendList().size() > 0) {
                    itemListBean = liveNoticeListBeen.get(i).getLiveRecommendList();
                    bean.setLiveRecommendList(itemListBean);
                }
            }
            bean.setStartTime(liveNoticeListBeen.get(i).getStartTime());//开播的时间
            bean.setLiveNoticeName(liveNoticeListBeen.get(i).getName());
            bean.setLiveCode(liveNoticeListBeen.get(i).getLiveCode());
            bean.setFocusOrFans(liveNoticeListBeen.get(i).isFocusOrFans());
            bean.setLiveId(liveNoticeListBeen.get(i).getLiveId());
            setList.add(bean);
        }
        return setList;
    }

    /**
     * The adapter hands on the tapped row's goods.
     */
    @Override
    public void itemGoodsListener(LiveRecommendListBean goods) {//点击的推荐商品
        // Opens the web module by class name inside the app's package, pointing it at the goods
        // index page with the goods id and the live id the goods belongs to.
        Intent intent = new Intent();
        intent.setClassName("com.priteria.meneotime", Constant.INTENT_WEBPAGEMODULE);
        intent.putExtra("startUrl", Constant.INTENT_GOODS_INDEX);
        intent.putExtra("id", goods.getGoods().getId());
        intent.putExtra("liveId", goods.getLiveId());
        startActivity(intent);
    }

    /**
     * itemPosition still points at the row tapped in onItemChildClick; a failed response leaves
     * that row unchanged.
     */
    @Override
    public void addRemind(LiveNoticeAddRemind liveNoticeAddRemind) {//成功添加提醒
        if (liveNoticeAddRemind.isSuccess()) {
            listBean.get(itemPosition).setFocus(true);
            liveListAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Positions come from the adapter and index straight into listBean, which holds the same rows.
     */
    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        switch (view.getId()) {
            case R.id.fr_liveitem://进入直播
                // Passes the user, the row's play URL and its live id to the room screen.
                startActivity(new Intent(this, LiveRoomActivity.class).putExtra("userInfo", userInfo).putExtra("playUrl", listBean.get(position).getPlayUrl()).putExtra("liveId", listBean.get(position).getLiveId()));
                break;
            case R.id.btn_liveitem_focus:
                // Rows already marked as focused send no further request.
                if (!listBean.get(position).isFocus()) {
                    itemPosition = position;
                    // Sends the token, the user id, the fixed type "3" and the live id as text.
                    liveAddRemindPresenter.addRemind(userInfo.getToken(), userInfo.getId(), "3", listBean.get(position).getLiveId() + "");
                }
                break;
        }

    }

    @Override//获取热门搜素
    public void getLiveHot(LiveHotSearchResultBean liveHotSearchResultBean) {
        if (liveHotSearchResultBean.isSuccess()) {
            listSearchBean = liveHotSearchResultBean.getData();
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            // These margins and the paddings below are raw pixel values, not scaled for screen
            // density.
            layoutParams.setMargins(10, 5, 10, 5);
            if (flowlayout != null) {
                // Old tags are removed so that repeated responses do not stack duplicates.
                flowlayout.removeAllViews();
            }
            for (int i = 0; i < listSearchBean.size(); i++) {
                TextView tvFlowlayout = new TextView(this);
                tvFlowlayout.setPadding(28, 10, 28, 10);
                tvFlowlayout.setText(listSearchBean.get(i).getName());
                // Each tag stays on one line at most ten ems wide.
                tvFlowlayout.setMaxEms(10);
                tvFlowlayout.setBackground(ContextCompat.getDrawable(this, R.drawable.edittext_price_shape));
                tvFlowlayout.setSingleLine();
                tvFlowlayout.setLayoutParams(layoutParams);
                flowlayout.addView(tvFlowlayout, layoutParams);
                // Tapping a tag only copies its text into the search box; the user still has to
                // press search to run it.
                tvFlowlayout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        edit.setText(tvFlowlayout.getText());
                    }
                });
            }
        }

    }
}
