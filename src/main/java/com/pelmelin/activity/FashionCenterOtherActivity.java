/*
 * Shows another user's fashion center page as a RecyclerView inside a pull-to-refresh layout. On
 * start it reads the user id from the launch intent and builds the adapter over a three-item list.
 * It then wires the scroll, refresh and tab listeners, builds the tab row and requests the user's
 * info, whose name fills the title and whose data goes to the adapter. Refresh and load-more are
 * forwarded to the adapter, and onFashionLoadFinish stops whichever animation is running. A tab
 * click recolors the tabs here and also switches the adapter's class and pager, so all three stay
 * on the same index.
 */
package com.pelmelin.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.priteria.meneotime.R;
import com.priteria.meneotime.view.FontTextView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadmoreListener;
import com.pelmelin.action.LoadUserInfoRequest;
import com.pelmelin.adapter.FashionCenterOtherAdapter;
import com.pelmelin.annotation.BindLayout;
import com.pelmelin.annotation.StatusBarColor;
import com.pelmelin.fragment.FashionCenterFashionFragment;
import com.pelmelin.model.FashionCenter;
import com.pelmelin.model.FashionCenterData;
import com.pelmelin.model.FashionCenterOtherAction;
import com.pelmelin.model.OtherCurrentHeader;
import com.pelmelin.model.ResponseData;
import com.pelmelin.model.UserLoadResponse;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@BindLayout(layoutId = R.layout.y_activity_fashioncenter_other)
@StatusBarColor(color = Color.WHITE)
public class FashionCenterOtherActivity extends BaseActivity
        implements
        OnRefreshLoadmoreListener,
        FashionCenterFashionFragment.OnFashionDataLoadListener,
        FashionCenterOtherAdapter.OnFashionCenterActionListener,
        LoadUserInfoRequest.OnLoadUserListener{

    /**
     * Intent extra key for the viewed user's id; startFashionOtherCenter writes it and onInitView
     * reads it.
     */
    private static final String KEY_USERI = "FashionCenterOtherActivity::UserId";

    @BindView(R.id.fashioncenterother_title)
    TextView titleView;

    @BindView(R.id.fashioncenterother_refresh)
    SmartRefreshLayout smartRefreshLayout;

    @BindView(R.id.fashioncenterother_listview)
    RecyclerView recyclerView;

    @BindView(R.id.fashioncenterother_default_head)
    View defaultHeadView;

    @BindView(R.id.currentfashioncenterother_note)
    TextView actionNote;

    @BindView(R.id.currentfashioncenterother_note_line)
    View noteLine;

    @BindView(R.id.currentfashioncenterother_classtab_layout)
    LinearLayout tabLayout;
    View.OnClickListener tabButtonClickListener;
    /**
     * Tab labels. Each label's list position becomes its tab's tag, and that tag is the index
     * passed to switchClass and to the adapter.
     */
    List<String> classTabArray = Arrays.asList("所有笔记","视频");
    /**
     * Selected class index. switchNote acts only when it is not 0, and then resets it to 0.
     */
    int currentClass = 0;

    FashionCenterOtherAdapter fashionCenterAdapter;
    List<FashionCenter> fashionCenterList;

    private String currentUserId;
    private LoadUserInfoRequest loadUserInfoRequest;

    @Override
    protected void onInitView() {

        this.currentUserId = getIntent().getStringExtra(KEY_USERI);

        // The list is filled in a fixed order: header at position 0, action item at 1, data item
        // at 2. The scroll listener relies on position 0 being the header.
        this.fashionCenterList = new ArrayList<>();

        this.fashionCenterList.add(new OtherCurrentHeader());
        this.fashionCenterList.add(new FashionCenterOtherAction());
        this.fashionCenterList.add(new FashionCenterData());

        this.fashionCenterAdapter = new FashionCenterOtherAdapter(this.getSupportFragmentManager(),
                this.fashionCenterList,
                this.currentUserId,
                this);
        this.fashionCenterAdapter.setOnFashionCenterActionListener(this);

        DefaultItemAnimator defaultItemAnimator = new DefaultItemAnimator();
        // Turning off change animations stops the default crossfade when an item is rebound after
        // notifyItemChanged.
        defaultItemAnimator.setSupportsChangeAnimations(false);
        this.recyclerView.setItemAnimator(defaultItemAnimator);

        this.recyclerView.setAdapter(this.fashionCenterAdapter);

        // Show the fixed header once the list header item scrolls out of view
        this.recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {

            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {

                // The cast requires the RecyclerView's layout manager to be a LinearLayoutManager
                // or a subclass; otherwise the first scroll throws ClassCastException.
                LinearLayoutManager manager=(LinearLayoutManager)recyclerView.getLayoutManager();
                // The fixed head shows whenever the list header is not the first visible item. For
                // example, once position 1 is at the top it becomes VISIBLE, and at position 0 it
                // is GONE. The inner checks skip redundant setVisibility calls on every scroll
                // frame.
                if(manager.findFirstVisibleItemPosition() != 0) {
                    if(FashionCenterOtherActivity.this.defaultHeadView.getVisibility() != View.VISIBLE) {
                        FashionCenterOtherActivity.this.defaultHeadView.setVisibility(View.VISIBLE);
                    }
                } else {
                    if(FashionCenterOtherActivity.this.defaultHeadView.getVisibility() != View.GONE) {
                        FashionCenterOtherActivity.this.defaultHeadView.setVisibility(View.GONE);
                    }
                }
            }
        });

        this.smartRefreshLayout.setOnRefreshLoadmoreListener(this);
        // initListener must run before setTabButtonList, because each new tab is given
        // tabButtonClickListener; in the reverse order every tab would get a null listener.
        this.initListener();
        this.setTabButtonList(classTabArray);
        this.initRequest();
    }

    private void initRequest(){
        // The activity is passed as both context and listener, so the loaded user arrives in
        // onLoadUser.
        loadUserInfoRequest = LoadUserInfoRequest.getInstance(this,this);
        loadUserInfoRequest.request(currentUserId);
    }

    private void initListener(){
        tabButtonClickListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only views carrying the Integer tag set in setTabButtonList react. The same
                // index then drives the tab colors, the adapter's class and its pager page.
                if ( v.getTag(com.priteria.im.R.string.define_0_var) instanceof Integer ) {
                    switchClass((Integer) v.getTag(com.priteria.im.R.string.define_0_var));
                    fashionCenterAdapter.switchActionClass((Integer) v.getTag(com.priteria.im.R.string.define_0_var));
                    fashionCenterAdapter.switchViewPagerCurrent((Integer) v.getTag(com.priteria.im.R.string.define_0_var));
                }
            }
        };
    }

    @OnClick(R.id.fashioncenterother_back)
    void onClose(){
        this.finish();
    }

    /**
     * Launches this screen for the given user id, which onInitView reads back through KEY_USERI.
     */
    public static final void startFashionOtherCenter(Context context,String userId){
        Intent intent = new Intent(context,FashionCenterOtherActivity.class);
        intent.putExtra(KEY_USERI,userId);
        context.startActivity(intent);
    }

    @Override
    public void onLoadmore(RefreshLayout refreshLayout) {
        this.fashionCenterAdapter.postLoadmore();
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        this.fashionCenterAdapter.postRefresh();
    }

    @Override
    public void onFashionLoadFinish() {

        // Both states are checked because the finished load may have come from either a
        // pull-to-refresh or a load-more; only the active one is finished.
        if(this.smartRefreshLayout.isRefreshing()){
            this.smartRefreshLayout.finishRefresh();
        }

        if(this.smartRefreshLayout.isLoading()){
            this.smartRefreshLayout.finishLoadmore();
        }
    }

    @Override
    public void onActionClick(int position) {

        // Only action position 0 does anything. It rebuilds the tabs with the first tab selected,
        // then highlights the note label; other positions are ignored.
        switch (position){
            case 0:
                this.setTabButtonList(classTabArray);
                this.onNote();
                break;
            default:
                break;
        }
    }

    @Override
    public void onClassSelect(int position) {
        // Called by the adapter. It only recolors the tabs and does not call back into the
        // adapter, so the selection cannot loop.
        this.switchClass(position);
    }

    @OnClick(R.id.currentfashioncenterother_note)
    void switchNote(){
        if(currentClass != 0){
            currentClass = 0;
            this.onNote();
        }
    }


    /**
     * cleatStatus first resets the note to grey with a hidden line; the note is then set to black
     * with its line visible.
     */
    void onNote(){
        this.cleatStatus();
        this.actionNote.setTextColor(Color.BLACK);
        this.noteLine.setVisibility(View.VISIBLE);
    }

    protected void switchClass(int index){
        // Every child is cast to FontTextView, which holds as long as only setTabButtonList fills
        // tabLayout. An index outside the range leaves every tab grey.
        for (int i = 0; i < this.tabLayout.getChildCount(); i++) {
            FontTextView fontTextView = (FontTextView) this.tabLayout.getChildAt(i);
            if ( i == index ) {
                fontTextView.setTextColor(Color.BLACK);
            } else {
                fontTextView.setTextColor(0xff999999);
            }
        }
    }

    public void setTabButtonList(List<String> tabButtonTextList){

        // A null list hides the row. An empty list shows an empty row.
        if ( tabButtonTextList == null ) {
            this.tabLayout.setVisibility(View.GONE);
        } else {
            this.tabLayout.setVisibility(View.VISIBLE);
            // Old tabs are cleared first so that repeated calls, such as from onActionClick, do
            // not add duplicates.
            this.tabLayout.removeAllViews();
            for (int i = 0; i < tabButtonTextList.size(); i++) {
                FontTextView fontTextView = new FontTextView(this);
                fontTextView.setTag(com.priteria.im.R.string.define_0_var,i);
                fontTextView.setGravity(Gravity.CENTER);
                fontTextView.setFontType("fonts/NotoSansHans-DemiLight.ttf");
                fontTextView.setText(tabButtonTextList.get(i));
                fontTextView.setOnClickListener(this.tabButtonClickListener);
                if (i == 0) {
                    fontTextView.setTextColor(Color.BLACK);
                } else {
                    fontTextView.setTextColor(0xff999999);
                }
                fontTextView.setTextSize(12);
                LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.MATCH_PARENT);
                // Each tab gets weight 1, so the tabs share the row's width equally; with two
                // labels each takes half.
                layoutParams.weight = 1;
                fontTextView.setLayoutParams(layoutParams);
                this.tabLayout.addView(fontTextView);
            }
        }
    }

    /**
     * The note line goes INVISIBLE rather than GONE, so it keeps its space and the layout does not
     * shift when the note is selected again.
     */
    void cleatStatus(){
        this.actionNote.setTextColor(0xff999999);
        this.noteLine.setVisibility(View.INVISIBLE);
    }

    @Override
    public void onLoadUser(ResponseData<UserLoadResponse> userLoadResponseResponseData) {
        // Assumes the response carries data. The same user object both names the title and is
        // handed to the adapter.
        this.titleView.setText(userLoadResponseResponseData.getData().getName());
        this.fashionCenterAdapter.setUserInfo(userLoadResponseResponseData.getData());
    }
}
