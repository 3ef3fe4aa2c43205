/*
 * Drives a RecyclerView screen made of a user header row, an action-bar row (note, collect, like)
 * and a row holding a ViewPager of FashionCenterFashionFragment pages. onCreateViewHolder keeps
 * the latest header, action and pager holders in fields. The listeners and public methods then act
 * on those holders directly, so the action and pager rows must exist before any switch, data-row
 * bind, load-more or refresh call. Action-bar clicks swap the pager's fragment list, while pager
 * swipes and sub-tab clicks keep each other in step. OnFashionCenterActionListener is told about
 * both.
 */
package com.pelmelin.adapter;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.FragmentManager;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.priteria.meneotime.Constant;
import com.priteria.meneotime.R;
import com.priteria.meneotime.WebPageModule;
import com.priteria.meneotime.entity.DynamicMsgResultBean;
import com.priteria.meneotime.mvp.moudle.dynamic.DynamicContract;
import com.priteria.meneotime.mvp.moudle.dynamic.DynamicMsgPresenter;
import com.priteria.meneotime.ui.activity.FansActivity;
import com.priteria.meneotime.ui.activity.FashionFansFocusActivity;
import com.priteria.meneotime.ui.activity.FashionMessageActivity;
import com.priteria.meneotime.utils.StringUtils;
import com.priteria.meneotime.view.FontTextView;
import com.pelmelin.fragment.FashionCenterFashionFragment;
import com.pelmelin.model.CurrentHeader;
import com.pelmelin.model.FashionCenter;
import com.pelmelin.model.FashionCenterAction;
import com.pelmelin.model.FashionCenterData;
import com.pelmelin.model.UserLoadResponse;
import com.pelmelin.utils.ImageLoader;
import com.pelmelin.view.FashionCenterViewPager;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class FashionCenterAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Values returned by getItemViewType; VIEWTYPE_OTHERHEADER is the fallback for any item that
     * is not one of the three known model classes.
     */
    static final int VIEWTYPE_CURRENTHEADER = 0;
    static final int VIEWTYPE_OTHERHEADER = 1;
    static final int VIEWTYPE_ACTION = 2;
    static final int VIEWTYPE_FASHIONCENTERDATA = 3;


    private OnFashionCenterActionListener onFashionCenterActionListener;
    /**
     * The list passed to the constructor is kept as is; getItemCount and both lookups by position
     * read it directly.
     */
    List<FashionCenter> fashionCenterList;
    private FashionCenter.OnHeadActionListener onHeadActionListener;
    private DataViewPagerViewHolder.OnViewPagerSelectCallback onViewPagerSelectCallback;
    private DataActionViewHolder.OnSwitchClassListener onSwitchClassListener;

    private FragmentManager fragmentManager;
    /**
     * Keyed by TYPE_NOTE, TYPE_COLLECT and TYPE_LIKE and filled by createChildFragment: three note
     * pages, one collect page and one like page.
     */
    private Map<String, List<FashionCenterFashionFragment>> fragmentMap;
    static final String TYPE_NOTE = "note", TYPE_COLLECT = "collect", TYPE_LIKE = "like";

    /**
     * The most recently created holder of each row type; each stays null until onCreateViewHolder
     * builds that row.
     */
    private DataActionViewHolder dataActionViewHolder;
    private DataViewPagerViewHolder dataViewPagerViewHolder;
    private CurrentUserHeaderViewHolder currentUserHeaderViewHolder;

    private DynamicMsgPresenter dynamicMsgPresenter;
    private DynamicContract.DynamicMessageView onDynamicMessageViewCallback;

    /**
     * User info that arrived before the header holder existed; onBindViewHolder applies it once
     * and then clears it.
     */
    private UserLoadResponse currentUserInfo;

    private FashionCenterFashionFragment.OnFashionDataLoadListener onFashionDataLoadListener;
    private String currentUserID;
    /**
     * Sub-tab labels for the note action; their positions 0 to 2 match the Index argument of the
     * three note fragments.
     */
    List<String> classTabArray = Arrays.asList("所有笔记", "视频", "本地草稿");

    public void setOnFashionCenterActionListener(OnFashionCenterActionListener onFashionCenterActionListener) {
        this.onFashionCenterActionListener = onFashionCenterActionListener;
    }

    /**
     * Only recolours the sub-tabs; the pager is not moved.
     */
    public void switchActionClass(int index){
        dataActionViewHolder.switchClass(index);

    }

    /**
     * Moves the pager with animation; onPageSelected then recolours the tabs and notifies the
     * outer listener.
     */
    public void switchViewPagerCurrent(int index){
        dataViewPagerViewHolder.switchViewPagerCurrent(index);
    }


    /**
     * The listeners are built here, before any holder exists. They read the holder fields through
     * this at call time, so they see holders created later. The map capacity of 3 is one entry per
     * action type.
     */
    public FashionCenterAdapter(FragmentManager fragmentManager, List<FashionCenter> fashionCenterList, String currentUserID, FashionCenterFashionFragment.OnFashionDataLoadListener onFashionDataLoadListener){
        this.fashionCenterList = fashionCenterList;
        this.fragmentManager = fragmentManager;
        this.onFashionDataLoadListener = onFashionDataLoadListener;
        this.currentUserID = currentUserID;
        this.fragmentMap = new HashMap<>(3);
        initListener();
    }

    /**
     * Applies the info at once if the header holder exists; otherwise stores it for the header's
     * next bind.
     */
    public void setUserInfo(UserLoadResponse data) {
        if(currentUserHeaderViewHolder != null){
            initUserInfo(data);
        }else{
            this.currentUserInfo = data;
        }
    }

    /**
     * Fills the header views from the response. The header holder must already exist.
     */
    private void initUserInfo(UserLoadResponse data) {
        ImageLoader.loadBitmapImage(currentUserHeaderViewHolder.imageView, data.getIcon());
        currentUserHeaderViewHolder.followSizeView.setText(String.valueOf(data.getFocousNum()));
        currentUserHeaderViewHolder.fansSizeView.setText(String.valueOf(data.getFansNum()));
        // The count is collection plus praise, clamped at zero: 3 and 4 show "7", and a sum of -1
        // shows "0".
        currentUserHeaderViewHolder.collectView.setText(String.valueOf(Math.max(0, data.getCollectionNum() + data.getPraiseNum())));
        // A null label or "0" hides both authentication views. Otherwise commas in the label
        // become "、", so "a,b" is shown as "a、b" after the prefix.
        if(data.getLabel() == null || data.getLabel().equals("0")) {
            currentUserHeaderViewHolder.authImageView.setVisibility(View.GONE);
            currentUserHeaderViewHolder.authTextView.setVisibility(View.GONE);
        }else{
            currentUserHeaderViewHolder.authTextView.setText("MENEO认证：" + data.getLabel().replaceAll(",", "、"));
            currentUserHeaderViewHolder.authTextView.setVisibility(View.VISIBLE);
            currentUserHeaderViewHolder.authImageView.setVisibility(View.VISIBLE);
            // A badge of "0" loads no image, so the icon keeps whatever it showed before.
            if(!data.getBadge().equals("0")){
                ImageLoader.loadBitmapImage(currentUserHeaderViewHolder.authImageView, data.getBadge());
            }
        }

        // Sex 2 selects the women icon; any other value selects the man icon.
        currentUserHeaderViewHolder.sexImageView.setImageResource(data.getSex() == 2 ? R.mipmap.icon_women : R.mipmap.icon_man);
        if(!StringUtils.isEmpty(data.getPlace())) {
            currentUserHeaderViewHolder.addressView.setVisibility(View.VISIBLE);
            currentUserHeaderViewHolder.addressView.setText(data.getPlace());
        }else{
            // INVISIBLE, unlike the GONE used for the signature, keeps the address's space in the
            // layout.
            currentUserHeaderViewHolder.addressView.setVisibility(View.INVISIBLE);
        }

        if(!StringUtils.isEmpty(data.getDesc())){
            currentUserHeaderViewHolder.autogTextView.setText(data.getDesc());
            currentUserHeaderViewHolder.autogTextView.setVisibility(View.VISIBLE);
        }else{
            currentUserHeaderViewHolder.autogTextView.setVisibility(View.GONE);
        }


    }


    /**
     * Rebuilds every fragment list from scratch, replacing the previous fragments. It reads
     * dataViewPagerViewHolder.viewPager, so the pager row must be created first.
     */
    private void createChildFragment() {
        fragmentMap.clear();
        List<FashionCenterFashionFragment> noteFragmentList = new ArrayList<>();
        FashionCenterFashionFragment noteAllFragment = new FashionCenterFashionFragment();
        Bundle noteAllBundle = new Bundle();
        noteAllBundle.putInt("FashionCenterFashionFragment::Type", FashionCenterFashionFragment.TYPE_ALL_NOTE);
        noteAllBundle.putInt("FashionCenterFashionFragment::Ftype", FashionCenterFashionFragment.FTYPE_ALL);
        noteAllBundle.putInt("FashionCenterFashionFragment::Index", 0);
        noteAllBundle.putString("FashionCenterFashionFragment::CurrentUserID", currentUserID);
        noteAllFragment.setFashionCenterViewPager(dataViewPagerViewHolder.viewPager);
        noteAllFragment.setArguments(noteAllBundle);
        // Item ids come from hashCode of the strings "note", "note_video", "note_cache", "collect"
        // and "like".
        noteAllFragment.setItemId(TYPE_NOTE.hashCode());
        noteAllFragment.setOnFashionDataLoadListener(this.onFashionDataLoadListener);

        FashionCenterFashionFragment noteVideolFragment = new FashionCenterFashionFragment();
        Bundle noteVideoBundle = new Bundle();
        noteVideoBundle.putInt("FashionCenterFashionFragment::Type", FashionCenterFashionFragment.TYPE_ALL_NOTE);
        noteVideoBundle.putInt("FashionCenterFashionFragment::Ftype", FashionCenterFashionFragment.FTYPE_VIDEO);
        noteVideoBundle.putInt("FashionCenterFashionFragment::Index", 1);
        noteVideoBundle.putString("FashionCenterFashionFragment::CurrentUserID", currentUserID);
        noteVideolFragment.setArguments(noteVideoBundle);
        noteVideolFragment.setItemId(TYPE_NOTE.concat("_video").hashCode());
        noteVideolFragment.setFashionCenterViewPager(dataViewPagerViewHolder.viewPager);
        noteVideolFragment.setOnFashionDataLoadListener(this.onFashionDataLoadListener);

        FashionCenterFashionFragment cacheFragment = new FashionCenterFashionFragment();
        Bundle cacheBundle = new Bundle();
        cacheBundle.putInt("FashionCenterFashionFragment::Type", FashionCenterFashionFragment.TYPE_ALL_NOTE);
        cacheBundle.putInt("FashionCenterFashionFragment::Ftype", FashionCenterFashionFragment.FTYPE_HISTORAGE);
        cacheBundle.putInt("FashionCenterFashionFragment::Index", 2);
        cacheBundle.putString("FashionCenterFashionFragment::CurrentUserID", currentUserID);
        cacheFragment.setArguments(cacheBundle);
        cacheFragment.setItemId(TYPE_NOTE.concat("_cache").hashCode());
        cacheFragment.setFashionCenterViewPager(dataViewPagerViewHolder.viewPager);
        cacheFragment.setOnFashionDataLoadListener(this.onFashionDataLoadListener);

        noteFragmentList.add(noteAllFragment);
        noteFragmentList.add(noteVideolFragment);
        noteFragmentList.add(cacheFragment);
        fragmentMap.put(TYPE_NOTE, noteFragmentList);


        List<FashionCenterFashionFragment> collectFragmentList = new ArrayList<>();
        FashionCenterFashionFragment collectFragment = new FashionCenterFashionFragment();
        Bundle collectBundle = new Bundle();
        // Collect and like pages carry only a Type and the user ID, with no Ftype or Index.
        collectBundle.putInt("FashionCenterFashionFragment::Type", FashionCenterFashionFragment.TYPE_COLLECT);
        collectBundle.putString("FashionCenterFashionFragment::CurrentUserID", currentUserID);
        collectFragment.setArguments(collectBundle);
        collectFragment.setItemId(TYPE_COLLECT.hashCode());
        collectFragment.setFashionCenterViewPager(dataViewPagerViewHolder.viewPager);
        collectFragment.setOnFashionDataLoadListener(this.onFashionDataLoadListener);
        collectFragmentList.add(collectFragment);
        fragmentMap.put(TYPE_COLLECT, collectFragmentList);


        List<FashionCenterFashionFragment> likeFragmentList = new ArrayList<>();
        FashionCenterFashionFragment likeFragment = new FashionCenterFashionFragment();
        Bundle likeBundle = new Bundle();
        likeBundle.putInt("FashionCenterFashionFragment::Type", FashionCenterFashionFragment.TYPE_LIKE);
        likeBundle.putString("FashionCenterFashionFragment::CurrentUserID", currentUserID);
        likeFragment.setArguments(likeBundle);
        likeFragment.setItemId(TYPE_LIKE.hashCode());
        likeFragment.setFashionCenterViewPager(dataViewPagerViewHolder.viewPager);
        likeFragment.setOnFashionDataLoadListener(this.onFashionDataLoadListener);
        likeFragmentList.add(likeFragment);
        fragmentMap.put(TYPE_LIKE, likeFragmentList);

    }

    /**
     * Unlike onNote in the holder, this has no currentIndex guard, so it reloads the note pages
     * even when note is already selected.
     */
    public void switchNote(){
        onHeadActionListener.onNoteClick();
        dataActionViewHolder.switchButton(0);
    }

    public void switchCollect(){
        onHeadActionListener.onCollection();
        dataActionViewHolder.switchButton(1);

    }

    public void switchLike(){
        onHeadActionListener.onPraise();
        dataActionViewHolder.switchButton(2);
    }

    /**
     * Resets every fragment in every list to page 1, so whichever list is switched to starts from
     * its first page.
     */
    public void cleanFragmentState(){
        for(Map.Entry<String, List<FashionCenterFashionFragment>> item : fragmentMap.entrySet()){
            List<FashionCenterFashionFragment> fashionCenterFashionFragmentList = item.getValue();
            for(FashionCenterFashionFragment fragment : fashionCenterFashionFragmentList){
                fragment.setPage(1);
            }
        }
    }

    private void initListener() {
        // Each action reset all paging, loads its fragment list into the pager and tells the outer
        // listener its index: 0 for note, 1 for collect, 2 for like.
        onHeadActionListener = new FashionCenter.OnHeadActionListener() {
            @Override
            public void onNoteClick() {
                cleanFragmentState();
                dataViewPagerViewHolder.switchFragment(fragmentMap.get(TYPE_NOTE));
                if(onFashionCenterActionListener != null){
                    onFashionCenterActionListener.onActionClick(0);
                }
                // Only note shows sub-tabs; collect and like pass null, which hides the tab
                // layout.
                dataActionViewHolder.setTabButtonList(classTabArray);
            }

            @Override
            public void onCollection() {
                cleanFragmentState();
                dataViewPagerViewHolder.switchFragment(fragmentMap.get(TYPE_COLLECT));
                dataActionViewHolder.setTabButtonList(null);
                if(onFashionCenterActionListener != null){
                    onFashionCenterActionListener.onActionClick(1);
                }
            }

            @Override
            public void onPraise() {
                cleanFragmentState();
                dataViewPagerViewHolder.switchFragment(fragmentMap.get(TYPE_LIKE));
                dataActionViewHolder.setTabButtonList(null);
                if(onFashionCenterActionListener != null){
                    onFashionCenterActionListener.onActionClick(2);
                }
            }
        };

        // A page change in the pager highlights the matching sub-tab and reports the position to
        // the outer listener.
        onViewPagerSelectCallback = new DataViewPagerViewHolder.OnViewPagerSelectCallback() {
            @Override
            public void onViewPagerSelect(int position) {
                dataActionViewHolder.switchClass(position);
                if(onFashionCenterActionListener != null){
                    onFashionCenterActionListener.onClassSelect(position);
                }
            }
        };

        // A sub-tab click moves the pager. Its onPageSelected then runs the callback above, which
        // highlights the same tab again and notifies the outer listener.
        onSwitchClassListener = new DataActionViewHolder.OnSwitchClassListener() {
            @Override
            public void onSwitchClass(int position) {
                dataViewPagerViewHolder.switchViewPagerCurrent(position);
            }
        };

        // Receives the message-count result for the header. The header holder must exist, which
        // onCreateViewHolder ensures by creating the holder together with the presenter.
        onDynamicMessageViewCallback = new DynamicContract.DynamicMessageView() {
            @Override
            public void dynamicMessage(DynamicMsgResultBean dynamicMsgResultBean) {
                if(dynamicMsgResultBean.isSuccess()){
                    DynamicMsgResultBean.DataBean dataBean = dynamicMsgResultBean.getData();
                    // The red dot shows when the summed counts are positive: counts of 0, 2 and 0
                    // give 2, so it is visible. A sum of 0, or a failed result, hides it.
                    int number = dataBean.getCommentCount() + dataBean.getFocusFansCount() + dataBean.getSupportAndFavorite();
                    if(number > 0){
                        currentUserHeaderViewHolder.msgRedView.setVisibility(View.VISIBLE);
                    }else{
                        currentUserHeaderViewHolder.msgRedView.setVisibility(View.INVISIBLE);
                    }
                }else{
                    currentUserHeaderViewHolder.msgRedView.setVisibility(View.INVISIBLE);
                }
            }

            // An error report leaves the red dot as it was.
            @Override
            public void showFailedError(String errorInfo) {

            }
        };
    }

    @Override
    public int getItemViewType(int position) {
        // Checks CurrentHeader, then FashionCenterData, then FashionCenterAction; anything else is
        // VIEWTYPE_OTHERHEADER.
        return fashionCenterList.get(position) instanceof CurrentHeader ? VIEWTYPE_CURRENTHEADER : fashionCenterList.get(position) instanceof FashionCenterData ? VIEWTYPE_FASHIONCENTERDATA : fashionCenterList.get(position) instanceof FashionCenterAction ? VIEWTYPE_ACTION : VIEWTYPE_OTHERHEADER;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int type) {
        RecyclerView.ViewHolder viewHolder;
        switch (type){
            case VIEWTYPE_CURRENTHEADER:
                // The presenter is created only with the current-user header, and onBindViewHolder
                // relies on it when binding that row.
                dynamicMsgPresenter = new DynamicMsgPresenter(viewGroup.getContext(), onDynamicMessageViewCallback, false);
                // currentUserID must be numeric text, because Integer.valueOf throws
                // NumberFormatException otherwise.
                this.currentUserHeaderViewHolder = CurrentUserHeaderViewHolder.create(viewGroup, Integer.valueOf(currentUserID));
                viewHolder = currentUserHeaderViewHolder;
                break;
            case VIEWTYPE_FASHIONCENTERDATA:
                dataViewPagerViewHolder = DataViewPagerViewHolder.create(viewGroup, fragmentManager, onViewPagerSelectCallback);
                viewHolder = dataViewPagerViewHolder;
                break;
            case VIEWTYPE_ACTION:
                dataActionViewHolder = DataActionViewHolder.create(viewGroup, onHeadActionListener, onSwitchClassListener);
                viewHolder = dataActionViewHolder;
                break;
            // VIEWTYPE_OTHERHEADER also inflates a header holder, but it is not stored in the
            // field and no presenter is made for it.
            default:
                viewHolder = CurrentUserHeaderViewHolder.create(viewGroup, Integer.valueOf(currentUserID));
                break;
        }
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int position) {
        FashionCenter fashionCenter = fashionCenterList.get(position);
        if(fashionCenter instanceof CurrentHeader){
            // Every bind of the header row requests fresh message counts with the current token.
            dynamicMsgPresenter.getSeriousCount(WebPageModule.getToken());
            if(currentUserInfo != null){
                initUserInfo(currentUserInfo);
                // Cleared so that the pending info is applied only once; later binds keep what the
                // views already show.
                currentUserInfo = null;
            }
        }else if(fashionCenter instanceof FashionCenterData){
            // Binding the data row recreates all fragments, restores the note sub-tabs and shows
            // the note pages. The action and pager holders must already exist.
            createChildFragment();
            dataActionViewHolder.setTabButtonList(Arrays.asList("所有笔记", "视频", "本地草稿"));
            dataViewPagerViewHolder.switchFragment(fragmentMap.get(TYPE_NOTE));
            // If the action bar was on collect or like, it is moved back to note and the outer
            // listener hears index 0.
            if(dataActionViewHolder.currentIndex != 0){
                dataActionViewHolder.switchButton(0);
                if(onFashionCenterActionListener != null){
                    onFashionCenterActionListener.onActionClick(0);
                }
            }
        }
    }

    @Override
    public int getItemCount() {
        return fashionCenterList.size();
    }

    /**
     * Header row showing the user's avatar, counts, signature, sex, place and authentication, with
     * buttons for editing, messages, follows and fans.
     */
    static class CurrentUserHeaderViewHolder extends RecyclerView.ViewHolder{

        @BindView(R.id.fashioncenter_image) ImageView imageView;
        @BindView(R.id.fashioncenter_follow) TextView followSizeView;
        @BindView(R.id.fashioncenter_fans) TextView fansSizeView;
        @BindView(R.id.fashioncenter_collect) TextView collectView;
        @BindView(R.id.fashioncenter_autog) TextView autogTextView;
        @BindView(R.id.fashioncenter_sex) ImageView sexImageView;
        @BindView(R.id.fashioncenter_sexlayout) View sexLayout;
        @BindView(R.id.fashioncenter_address) TextView addressView;
        @BindView(R.id.fashioncenter_authtext)TextView authTextView;
        @BindView(R.id.fashioncenter_authicon) ImageView authImageView;
        @BindView(R.id.fashioncenter_msgred) View msgRedView;

        /**
         * Numeric user ID passed to the follow and fans screens.
         */
        int currentUserID;

        public static final CurrentUserHeaderViewHolder create(ViewGroup viewGroup, int currentUserID){
            return new CurrentUserHeaderViewHolder(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.y_view_fashionusercenter, viewGroup, false), currentUserID);
        }

        public CurrentUserHeaderViewHolder(View itemView, int currentUserID) {
            super(itemView);
            // Runs the generated binding, which fills the annotated fields and attaches the click
            // handlers.
            ButterKnife.bind(this, itemView);
            this.currentUserID = currentUserID;
        }

        @OnClick(R.id.fashioncenter_editinfo)
        void onEditUserInfo(){
            // Opens the web page module by class name in the com.priteria.meneotime package, starting
            // at Constant.INTENT_MINE_HOME.
            itemView.getContext().startActivity(new Intent().setClassName("com.priteria.meneotime", Constant.INTENT_WEBPAGEMODULE).putExtra("startUrl", Constant.INTENT_MINE_HOME));
        }

        @OnClick(R.id.fashioncenter_msg)
        void onOpenMsg(){
            // The message screen receives three endpoints as extras: the reminders URL, the
            // friends URL and the friend-deletion URL.
            itemView.getContext().startActivity(new Intent(itemView.getContext(), FashionMessageActivity.class).putExtra("remindUrl", Constant.MESSAGE_REMIND).putExtra("url", Constant.MESSAGE_FRIEND).putExtra("deleFriendUrl", Constant.MESSAGE_FRIEND_DELETE));
        }

        @OnClick(R.id.fashioncenter_follow_button)
        void onFollowClick(){
            // The follow screen takes the ID as an int, while the fans screen below takes it as a
            // String.
            FashionFansFocusActivity.start(itemView.getContext(), currentUserID);
        }

        @OnClick(R.id.fashioncenter_fans_button)
        void onFansClick(){
            FansActivity.start(itemView.getContext(), String.valueOf(currentUserID));
        }

    }

    /**
     * Action-bar row with note, collect and like buttons, one underline per button, and a layout
     * of sub-tabs rebuilt by setTabButtonList.
     */
    static class DataActionViewHolder extends RecyclerView.ViewHolder{

        @BindView(R.id.currentfashioncenter_note) TextView actionNote;
        @BindView(R.id.currentfashioncenter_collect) TextView actionCollect;
        @BindView(R.id.currentfashioncenter_support) TextView actionLike;

        @BindView(R.id.currentfashioncenter_note_line) View noteLine;
        @BindView(R.id.currentfashioncenter_collect_line) View collectLine;
        @BindView(R.id.currentfashioncenter_support_line) View likeLine;
        @BindView(R.id.currentfashioncenter_classtab_layout) LinearLayout tabLayout;

        /**
         * One listener shared by every sub-tab. It is created in the constructor, before
         * setTabButtonList can attach it.
         */
        View.OnClickListener tabButtonClickListener;

        FashionCenter.OnHeadActionListener onHeadActionListener;
        private OnSwitchClassListener onSwitchClassListener;

        public static final DataActionViewHolder create(ViewGroup viewGroup, FashionCenter.OnHeadActionListener onHeadActionListener, OnSwitchClassListener onSwitchClassListener){
            return new DataActionViewHolder(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.y_view_fashioncenter_action, viewGroup, false), onHeadActionListener, onSwitchClassListener);
        }

        public DataActionViewHolder(View itemView, FashionCenter.OnHeadActionListener onHeadActionListener, OnSwitchClassListener onSwitchClassListener) {
            super(itemView);
            this.onSwitchClassListener = onSwitchClassListener;
            this.onHeadActionListener = onHeadActionListener;
            ButterKnife.bind(this, itemView);
            initClickListener();
        }

        public void setOnSwitchClassListener(OnSwitchClassListener onSwitchClassListener) {
            this.onSwitchClassListener = onSwitchClassListener;
        }

        private void initClickListener() {
            this.tabButtonClickListener = new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // the tab index is stored as a view tag in setTabButtonList
                    if(v.getTag(com.priteria.im.R.string.define_0_var) instanceof Integer){
                        // Highlights the clicked tab first, then asks the outer listener to move
                        // the pager to that position.
                        switchClass((int) v.getTag(com.priteria.im.R.string.define_0_var));
                        if(onSwitchClassListener != null){
                            onSwitchClassListener.onSwitchClass((int)v.getTag(com.priteria.im.R.string.define_0_var));
                        }
                    }
                }
            };
        }

        /**
         * Turns the tab at position black and all others grey: with three tabs and position 1,
         * only the middle tab is black. A position outside the range leaves every tab grey. Every
         * child is cast to FontTextView, which matches the children that setTabButtonList creates.
         */
        public void switchClass(int position){
            for(int i = 0; i < tabLayout.getChildCount(); i ++){
                FontTextView fontTextView = (FontTextView)tabLayout.getChildAt(i);
                if(i == position){
                    fontTextView.setTextColor(Color.parseColor("#000000"));
                }else{
                    fontTextView.setTextColor(Color.parseColor("#999999"));
                }
            }
        }

        /**
         * Null hides the tab layout without removing its children. A list rebuilds one tab per
         * label, each tagged with its index, with the first tab black. Three labels give three
         * tabs with tags 0, 1 and 2.
         */
        public void setTabButtonList(List<String> tabButtonTextList){
            if(tabButtonTextList == null){
                tabLayout.setVisibility(View.GONE);
            }else{
                tabLayout.setVisibility(View.VISIBLE);
                tabLayout.removeAllViews();
                for(int i = 0; i < tabButtonTextList.size(); i ++) {
                    FontTextView fontTextView = new FontTextView(itemView.getContext());
                    fontTextView.setTag(com.priteria.im.R.string.define_0_var, i);
                    fontTextView.setGravity(Gravity.CENTER);
                    fontTextView.setFontType("fonts/NotoSansHans-DemiLight.ttf");
                    fontTextView.setText(tabButtonTextList.get(i));
                    fontTextView.setOnClickListener(tabButtonClickListener);
                    if(i == 0){
                        fontTextView.setTextColor(Color.parseColor("#000000"));
                    }else {
                        fontTextView.setTextColor(Color.parseColor("#999999"));
                    }
                    fontTextView.setTextSize(12);
                    LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
                    // Weight 1 on every tab divides the row's width equally between them.
                    layoutParams.weight = 1;
                    fontTextView.setLayoutParams(layoutParams);
                    tabLayout.addView(fontTextView);
                }
            }
        }

        /**
         * Index of the highlighted action: 0 for note, 1 for collect, 2 for like. It starts at
         * note.
         */
        int currentIndex = 0;

        @OnClick(R.id.currentfashioncenter_note)
        void onNote(){
            // Clicking the action that is already selected does nothing. Otherwise the bar is
            // highlighted first and then the head listener reloads the pages.
            if(currentIndex != 0){
                switchButton(0);
                onHeadActionListener.onNoteClick();
            }
        }

        @OnClick(R.id.currentfashioncenter_collect)
        void onCollect(){
            if(currentIndex != 1){
                switchButton(1);
                onHeadActionListener.onCollection();
            }
        }

        /**
         * Stores the index and greys every action, then highlights one action with its underline.
         * An index outside 0 to 2 is still stored but leaves every action grey.
         */
        public void switchButton(int index){
            currentIndex = index;
            cleatStatus();
            switch (index){
                case 0:
                    actionNote.setTextColor(Color.parseColor("#000000"));
                    noteLine.setVisibility(View.VISIBLE);
                    break;
                case 1:
                    actionCollect.setTextColor(Color.parseColor("#000000"));
                    collectLine.setVisibility(View.VISIBLE);
                    break;
                case 2:
                    actionLike.setTextColor(Color.parseColor("#000000"));
                    likeLine.setVisibility(View.VISIBLE);
                    break;
            }
        }

        @OnClick(R.id.currentfashioncenter_support)
        void onLike(){
            if(currentIndex != 2) {
                switchButton(2);
                onHeadActionListener.onPraise();
            }
        }

        /**
         * Resets all three actions to grey and hides all three underlines; switchButton then
         * highlights one.
         */
        void cleatStatus(){
            actionCollect.setTextColor(Color.parseColor("#999999"));
            actionLike.setTextColor(Color.parseColor("#999999"));
            actionNote.setTextColor(Color.parseColor("#999999"));
            noteLine.setVisibility(View.INVISIBLE);
            collectLine.setVisibility(View.INVISIBLE);
            likeLine.setVisibility(View.INVISIBLE);
        }

        public interface OnSwitchClassListener{
            void onSwitchClass(int tabPosition);
        }
    }

    /**
     * Pager row that shows one fragment list at a time and reports page changes through
     * OnViewPagerSelectCallback.
     */
    static class DataViewPagerViewHolder extends RecyclerView.ViewHolder implements ViewPager.OnPageChangeListener{

        FragmentManager fragmentManager;
        FashionCenterViewPager viewPager;

        List<FashionCenterFashionFragment> fragmentList;
        FashionCenterViewPagerAdapter viewPagerFragmentAdapter;

        OnViewPagerSelectCallback onViewPagerSelectCallback;

        /**
         * The page that postLoadmore and postRefresh act on; it is updated by switchFragment and
         * onPageSelected.
         */
        private FashionCenterFashionFragment currentFashionCenterFashionFragment;

        public FashionCenterFashionFragment getCurrentFashionCenterFashionFragment() {
            return currentFashionCenterFashionFragment;
        }

        public static DataViewPagerViewHolder create(ViewGroup viewGroup, FragmentManager fragmentManager, OnViewPagerSelectCallback onViewPagerSelectCallback){
            return new DataViewPagerViewHolder(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.y_view_fashioncenter_viewpager, viewGroup, false), fragmentManager, onViewPagerSelectCallback);
        }

        public DataViewPagerViewHolder(View itemView, FragmentManager fragmentManager, OnViewPagerSelectCallback onViewPagerSelectCallback) {
            super(itemView);
            this.onViewPagerSelectCallback = onViewPagerSelectCallback;
            this.fragmentManager = fragmentManager;
            viewPager = (FashionCenterViewPager) itemView.findViewById(R.id.y_view_fashioncenter_viewpager);
            fragmentList = new ArrayList<>();
            // switchFragment edits fragmentList in place and then notifies the pager adapter
            // constructed with it.
            viewPagerFragmentAdapter = new FashionCenterViewPagerAdapter(fragmentManager, fragmentList);
            viewPager.setAdapter(viewPagerFragmentAdapter);
            viewPager.addOnPageChangeListener(this);
        }

        public FashionCenterViewPager getViewPager() {
            return viewPager;
        }

        /**
         * Empties the list and notifies before adding the new fragments, so the adapter sees an
         * empty state between the old and new lists. The pager then jumps to page 0 without
         * animation. fragmentArgs must have at least one element, because of get(0).
         */
        public void switchFragment(List<FashionCenterFashionFragment> fragmentArgs){
            fragmentList.clear();
            viewPagerFragmentAdapter.notifyDataSetChanged();
            fragmentList.addAll(fragmentArgs);
            viewPagerFragmentAdapter.notifyDataSetChanged();
            viewPager.setCurrentItem(0, false);
            this.currentFashionCenterFashionFragment = fragmentList.get(0);
        }

        public void switchViewPagerCurrent(int position){
            if(position <= fragmentList.size()){
                viewPager.setCurrentItem(position, true);
            }
        }

        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

        }

        @Override
        public void onPageSelected(int position) {
            // The position indexes fragmentList, the list currently loaded into the pager.
            this.currentFashionCenterFashionFragment = fragmentList.get(position);
            // Resets the pager's height for the selected page before the selection is reported
            // onward.
            viewPager.resetHeight(position);
            this.onViewPagerSelectCallback.onViewPagerSelect(position);
        }

        @Override
        public void onPageScrollStateChanged(int state) {

        }

        interface OnViewPagerSelectCallback{
            void onViewPagerSelect(int position);
        }
    }

    /**
     * onActionClick receives 0 for note, 1 for collect and 2 for like; onClassSelect receives the
     * sub-tab or page position.
     */
    public interface OnFashionCenterActionListener{
        void onActionClick(int index);
        void onClassSelect(int tabPosition);
    }

    /**
     * Both methods act on the page currently shown, so the pager row must exist and a fragment
     * list must have been loaded.
     */
    public void postLoadmore(){
        dataViewPagerViewHolder.getCurrentFashionCenterFashionFragment().postLoadmore();
    }

    public void postRefresh(){
        dataViewPagerViewHolder.getCurrentFashionCenterFashionFragment().postRefresh();
    }
}
