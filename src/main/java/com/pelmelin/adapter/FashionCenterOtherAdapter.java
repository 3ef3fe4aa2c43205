/*
 * Drives a RecyclerView for another user's profile page from a list of FashionCenter items,
 * choosing a holder kind from each item's class: a user header, a note action bar with class tabs,
 * or a ViewPager of note fragments. The adapter keeps the latest holder of each kind in fields and
 * links them through the listeners built in initListener. A tab tap moves the pager, and a
 * selected page recolors the tabs and notifies the outside listener. Profile data that arrives
 * before the header exists is held and applied on bind. Binding the data item rebuilds the
 * fragments and needs the action and pager holders to exist already.
 */
package com.pelmelin.adapter;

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
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.priteria.baseim.model.UserInfo;
import com.priteria.im.activity.IMChatActivity;
import com.priteria.meneotime.R;
import com.priteria.meneotime.WebPageModule;
import com.priteria.meneotime.entity.CommonReultBean;
import com.priteria.meneotime.mvp.moudle.common.AddFocusPresenter;
import com.priteria.meneotime.mvp.moudle.common.CommonContract;
import com.priteria.meneotime.mvp.moudle.common.DeleteFocusPresenter;
import com.priteria.meneotime.ui.activity.FansActivity;
import com.priteria.meneotime.ui.activity.FashionFansFocusActivity;
import com.priteria.meneotime.utils.StringUtils;
import com.priteria.meneotime.view.FontTextView;
import com.pelmelin.fragment.FashionCenterFashionFragment;
import com.pelmelin.model.CurrentHeader;
import com.pelmelin.model.FashionCenter;
import com.pelmelin.model.FashionCenterData;
import com.pelmelin.model.FashionCenterOtherAction;
import com.pelmelin.model.OtherCurrentHeader;
import com.pelmelin.model.UserLoadResponse;
import com.pelmelin.model.UserLogin;
import com.pelmelin.utils.ImageLoader;
import com.pelmelin.view.FashionCenterViewPager;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class FashionCenterOtherAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder>{

    /**
     * Codes returned by getItemViewType; VIEWTYPE_OTHERHEADER covers any item class not matched
     * there, and onCreateViewHolder builds a user header for it as well.
     */
    static final int VIEWTYPE_CURRENTHEADER = 0;
    static final int VIEWTYPE_OTHERHEADER = 1;
    static final int VIEWTYPE_ACTION = 2;
    static final int VIEWTYPE_FASHIONCENTERDATA = 3;

    /**
     * TYPE_NOTE is the key of the only fragmentMap entry, and its hashCode seeds the fragment item
     * ids.
     */
    static final String TYPE_NOTE = "note";
    static final String TYPE_COLLECT = "collect";
    static final String TYPE_LIKE = "like";

    /**
     * Tab labels in pager order; label 0 matches the fragment created with Index 0 and label 1 the
     * one with Index 1.
     */
    List<String> classTabArray = Arrays.asList("所有笔记", "视频");
    List<FashionCenter> fashionCenterList;

    /**
     * Each field points at the most recently created holder of its kind. The listeners and the
     * public switch and post methods dereference them directly, so they need the matching view
     * type to have been created first.
     */
    private DataActionViewHolder dataActionViewHolder;
    private DataViewPagerViewHolder dataViewPagerViewHolder;
    private CurrentUserHeaderViewHolder currentUserHeaderViewHolder;
    private OnFashionCenterActionListener onFashionCenterActionListener;
    private FashionCenterOtherAction.OnHeadActionListener onHeadActionListener;
    private DataViewPagerViewHolder.OnViewPagerSelectCallback onViewPagerSelectCallback;
    private DataActionViewHolder.OnSwitchClassListener onSwitchClassListener; //class切换的时候执行viewpager切换
    private FragmentManager fragmentManager;
    private FashionCenterFashionFragment.OnFashionDataLoadListener onFashionDataLoadListener;
    /**
     * Maps a tab key to the fragments shown in the pager; createChildFragment clears it and puts
     * TYPE_NOTE with two fragments on every bind of the data item.
     */
    private Map<String, List<FashionCenterFashionFragment>> fragmentMap;
    /**
     * Profile data received before the header holder existed; onBindViewHolder applies it once and
     * then clears it.
     */
    private UserLoadResponse currentUserLoadResponse;
    /**
     * Id of the viewed user. It goes to the fragments as a string and is parsed with
     * Integer.valueOf for header holders, so a non-numeric value makes header creation throw
     * NumberFormatException.
     */
    private String currentUserID;

    public FashionCenterOtherAdapter(FragmentManager fragmentManager,
                                     List<FashionCenter> fashionCenterList,
                                     String userID,
                                     FashionCenterFashionFragment.OnFashionDataLoadListener onFashionDataLoadListener) {
        this.fashionCenterList = fashionCenterList;
        this.fragmentManager = fragmentManager;
        this.onFashionDataLoadListener = onFashionDataLoadListener;
        this.currentUserID = userID;
        fragmentMap = new HashMap<>(3);
        // Runs here so the listener objects exist before onCreateViewHolder passes them to the
        // holders; fragmentMap stays empty until the data item is bound.
        initListener();
    }


    public void setOnFashionCenterActionListener(OnFashionCenterActionListener onFashionCenterActionListener) {
        this.onFashionCenterActionListener = onFashionCenterActionListener;
    }

    //切换tab按钮
    public void switchActionClass(int index) {
        // Only recolors the tab text; unlike a tab tap, it does not move the pager.
        dataActionViewHolder.switchClass(index);
    }

    //切换viewpager的index
    public void switchViewPagerCurrent(int index) {
        // Animated page change; the tab colors then follow through onPageSelected and
        // onViewPagerSelectCallback.
        dataViewPagerViewHolder.switchViewPagerCurrent(index);
    }

    /**
     * With no header holder yet, the data is stored for onBindViewHolder, and a later call before
     * creation replaces it; otherwise the header is filled at once.
     */
    public void setUserInfo(UserLoadResponse data) {
        if(currentUserHeaderViewHolder == null) {
            currentUserLoadResponse = data;
            return;
        }
        initUserInfo(data);
    }

    private void initUserInfo(UserLoadResponse userLoadResponse) {
        ImageLoader.loadBitmapImage(currentUserHeaderViewHolder.imageView, userLoadResponse.getIcon());
        currentUserHeaderViewHolder.followSizeView.setText(String.valueOf(userLoadResponse.getFocousNum()));
        currentUserHeaderViewHolder.fansSizeView.setText(String.valueOf(userLoadResponse.getFansNum()));
        // The third count is collections plus likes, floored at zero: 3 and 4 show 7, while 3 and
        // -5 show 0.
        currentUserHeaderViewHolder.collectView.setText(String.valueOf(Math.max(0, userLoadResponse.getCollectionNum() + userLoadResponse.getPraiseNum())));

        // A null label or "0" hides both auth views. Otherwise commas become "、" separators, so
        // "a,b" is shown as "a、b" after the prefix.
        if(userLoadResponse.getLabel() == null || userLoadResponse.getLabel().equals("0")) {
            currentUserHeaderViewHolder.authImageView.setVisibility(View.GONE);
            currentUserHeaderViewHolder.authTextView.setVisibility(View.GONE);
        } else {
            currentUserHeaderViewHolder.authTextView.setText("MENEO认证："+userLoadResponse.getLabel().replaceAll(",", "、"));
            currentUserHeaderViewHolder.authTextView.setVisibility(View.VISIBLE);
            currentUserHeaderViewHolder.authImageView.setVisibility(View.VISIBLE);

            // The badge loads only when it is not "0"; otherwise authImageView keeps whatever
            // image it already had.
            if(!userLoadResponse.getBadge().equals("0")) {
                ImageLoader.loadBitmapImage(currentUserHeaderViewHolder.authImageView, userLoadResponse.getBadge());
            }
        }

        // A sex value of 2 picks the women icon; every other value, 0 included, picks the man
        // icon.
        currentUserHeaderViewHolder.sexImageView.setImageResource((userLoadResponse.getSex() == 2) ? R.mipmap.icon_women : R.mipmap.icon_man);
        if(!StringUtils.isEmpty(userLoadResponse.getPlace())) {
            currentUserHeaderViewHolder.addressView.setVisibility(View.VISIBLE);
            currentUserHeaderViewHolder.addressView.setText(userLoadResponse.getPlace());
        } else {
            // INVISIBLE keeps the address slot's space in the layout, whereas the signature below
            // uses GONE and collapses.
            currentUserHeaderViewHolder.addressView.setVisibility(View.INVISIBLE);
        }

        if(!StringUtils.isEmpty(userLoadResponse.getDesc())) {
            currentUserHeaderViewHolder.autogTextView.setText(userLoadResponse.getDesc());
            currentUserHeaderViewHolder.autogTextView.setVisibility(View.VISIBLE);
        } else {
            currentUserHeaderViewHolder.autogTextView.setVisibility(View.GONE);
        }

        //关注
        currentUserHeaderViewHolder.followButton.setTag(com.priteria.im.R.string.define_0_var, String.valueOf(userLoadResponse.getId()));
        // The button text doubles as follow state: onFollowUser compares it with "取消关注" to choose
        // unfollow or follow, so these literals must stay identical in both places.
        currentUserHeaderViewHolder.followButton.setText(userLoadResponse.isFocus() ? "取消关注" : "+关注");

        // The whole response is stored on the message button; onSendMessage reads the peer's id,
        // name and icon from it, and returns early if no response was stored yet.
        currentUserHeaderViewHolder.sendMsgButton.setTag(com.priteria.im.R.string.define_0_var, userLoadResponse);
    }

    //创建全部笔记-视频 viewpager的fragment
    private void createChildFragment() {
        // Every call builds new fragment instances and drops the old ones. Both use TYPE_ALL_NOTE
        // and differ in Ftype (all or video), Index (0 or 1) and item id. Both take the current
        // pager holder's viewPager, so the pager holder must exist before this runs.
        fragmentMap.clear();
        List<FashionCenterFashionFragment> fashionCenterFashionFragmentList;
        {
            //所有笔记
            fashionCenterFashionFragmentList = new ArrayList<>();
            FashionCenterFashionFragment fashionCenterFashionFragment = new FashionCenterFashionFragment();
            Bundle bundle = new Bundle();
            bundle.putInt("FashionCenterFashionFragment::Type", FashionCenterFashionFragment.TYPE_ALL_NOTE);
            bundle.putInt("FashionCenterFashionFragment::Ftype", FashionCenterFashionFragment.FTYPE_ALL);
            bundle.putInt("FashionCenterFashionFragment::Index", 0);
            bundle.putString("FashionCenterFashionFragment::CurrentUserID", currentUserID);
            fashionCenterFashionFragment.setFashionCenterViewPager(dataViewPagerViewHolder.viewPager);
            fashionCenterFashionFragment.setArguments(bundle);
            // A string's hashCode is fixed, so each rebuild gives the same two item ids, and the
            // video suffix keeps them distinct.
            fashionCenterFashionFragment.setItemId(TYPE_NOTE.hashCode());
            fashionCenterFashionFragment.setOnFashionDataLoadListener(onFashionDataLoadListener);

            FashionCenterFashionFragment noteVideoFragment = new FashionCenterFashionFragment();
            Bundle noteVideoBundle = new Bundle();
            noteVideoBundle.putInt("FashionCenterFashionFragment::Type", FashionCenterFashionFragment.TYPE_ALL_NOTE);
            noteVideoBundle.putInt("FashionCenterFashionFragment::Ftype", FashionCenterFashionFragment.FTYPE_VIDEO);
            noteVideoBundle.putInt("FashionCenterFashionFragment::Index", 1);
            noteVideoBundle.putString("FashionCenterFashionFragment::CurrentUserID", currentUserID);
            noteVideoFragment.setArguments(noteVideoBundle);
            noteVideoFragment.setItemId((TYPE_NOTE+"_video").hashCode());
            noteVideoFragment.setFashionCenterViewPager(dataViewPagerViewHolder.viewPager);
            noteVideoFragment.setOnFashionDataLoadListener(onFashionDataLoadListener);

            fashionCenterFashionFragmentList.add(fashionCenterFashionFragment);
            fashionCenterFashionFragmentList.add(noteVideoFragment);
            fragmentMap.put(TYPE_NOTE, fashionCenterFashionFragmentList);
        }
    }

    /**
     * Sets page 1 on every fragment in every map entry; before the first data bind the map is
     * empty and nothing happens.
     */
    public void cleanFragmentState() {
        Iterator<Map.Entry<String, List<FashionCenterFashionFragment>>> iterator = fragmentMap.entrySet().iterator();
        while (iterator.hasNext()) {
            Map.Entry<String, List<FashionCenterFashionFragment>> item = iterator.next();
            List<FashionCenterFashionFragment> fashionCenterFashionFragmentList = item.getValue();
            for(FashionCenterFashionFragment fragment: fashionCenterFashionFragmentList) {
                fragment.setPage(1);
            }
        }
    }

    /**
     * Builds the three listeners that link the holders; each one dereferences the holder fields
     * when it fires, not when it is created.
     */
    private void initListener() {
        onHeadActionListener = new FashionCenterOtherAction.OnHeadActionListener() {
            @Override
            public void onNoteClick() {
                // A note tap resets paging, puts the note fragments back in the pager at page 0,
                // reports action 0 to the outside listener, and rebuilds the tabs so tab 0 is
                // highlighted to match.
                cleanFragmentState();
                dataViewPagerViewHolder.switchFragment(fragmentMap.get(TYPE_NOTE));
                if(onFashionCenterActionListener != null) onFashionCenterActionListener.onActionClick(0);

                dataActionViewHolder.setTabButtonList(classTabArray);
            }
        };
        onViewPagerSelectCallback = new DataViewPagerViewHolder.OnViewPagerSelectCallback() {
            @Override
            public void onViewPagerSelect(int position) {
                // Swipe path: the pager selects a page, the tabs recolor, and the outside listener
                // receives the class index; onSwitchClass is not called, so there is no loop back
                // into the pager.
                dataActionViewHolder.switchClass(position);
                if(onFashionCenterActionListener != null) onFashionCenterActionListener.onClassSelect(position);
            }
        };
        onSwitchClassListener = new DataActionViewHolder.OnSwitchClassListener() {
            @Override
            public void onSwitchClass(int index) {
                // Tap path: the pager animates to the index, and the resulting onPageSelected runs
                // onViewPagerSelect above, which recolors the tabs again and notifies the outside
                // listener.
                dataViewPagerViewHolder.switchViewPagerCurrent(index);
            }
        };
    }

    /**
     * The instanceof tests run in order, and the first match wins; an OtherCurrentHeader item
     * yields VIEWTYPE_CURRENTHEADER, and an unmatched class yields VIEWTYPE_OTHERHEADER.
     */
    @Override
    public int getItemViewType(int position) {
        return (fashionCenterList.get(position) instanceof OtherCurrentHeader) ? VIEWTYPE_CURRENTHEADER :
                (fashionCenterList.get(position) instanceof FashionCenterData) ? VIEWTYPE_FASHIONCENTERDATA :
                        (fashionCenterList.get(position) instanceof FashionCenterOtherAction) ? VIEWTYPE_ACTION :
                                VIEWTYPE_OTHERHEADER;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int type) {
        RecyclerView.ViewHolder viewHolder;
        switch (type) {
            case VIEWTYPE_CURRENTHEADER:
                // Creation overwrites the field, so setUserInfo and initUserInfo reach only the
                // most recently created header holder.
                currentUserHeaderViewHolder = CurrentUserHeaderViewHolder.create(viewGroup, Integer.valueOf(currentUserID));
                viewHolder = currentUserHeaderViewHolder;
                break;
            case VIEWTYPE_ACTION:
                dataActionViewHolder = DataActionViewHolder.create(viewGroup, onHeadActionListener, onSwitchClassListener);
                viewHolder = dataActionViewHolder;
                break;
            case VIEWTYPE_FASHIONCENTERDATA:
                dataViewPagerViewHolder = DataViewPagerViewHolder.create(viewGroup, fragmentManager, onViewPagerSelectCallback);
                viewHolder = dataViewPagerViewHolder;
                break;
            default:
                // Headers built for unmatched items are not stored in any field, so setUserInfo
                // never fills them, and onBindViewHolder does nothing for them.
                viewHolder = CurrentUserHeaderViewHolder.create(viewGroup, Integer.valueOf(currentUserID));
                break;
        }
        return viewHolder;
    }

    /**
     * Reads no per-position fields. A header bind applies pending profile data once. Each
     * data-item bind, including a rebind after recycling, rebuilds the fragments and resets the
     * tabs and pager to the first page.
     */
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int position) {
        FashionCenter fashionCenter = fashionCenterList.get(position);
        if (fashionCenter instanceof OtherCurrentHeader) {
            if (currentUserLoadResponse != null) {
                initUserInfo(currentUserLoadResponse);
                // Cleared so that later rebinds do not overwrite newer values that setUserInfo has
                // applied directly.
                currentUserLoadResponse = null;
            }
        } else if (fashionCenter instanceof FashionCenterData) {
            createChildFragment();
            dataActionViewHolder.setTabButtonList(Arrays.asList("所有笔记", "视频"));
            dataViewPagerViewHolder.switchFragment(fragmentMap.get(TYPE_NOTE));
        }
    }

    @Override
    public int getItemCount() {
        return fashionCenterList.size();
    }

    /**
     * Forwards to the fragment currently shown, which switchFragment sets to page 0 and
     * onPageSelected updates; it needs the data item to have been bound at least once.
     */
    public void postLoadmore() {
        dataViewPagerViewHolder.getCurrentFashionCenterFashionFragment().postLoadmore();
    }

    public void postRefresh() {
        dataViewPagerViewHolder.getCurrentFashionCenterFashionFragment().postRefresh();
    }

    /**
     * onActionClick receives 0 when the note button is tapped; onClassSelect receives the pager
     * position after a page is selected.
     */
    public interface OnFashionCenterActionListener {
        //move到第几个，代表是第几个按钮
        void onActionClick(int index);
        void onClassSelect(int index);
    }

    //他人主页的用户信息头部
    static class CurrentUserHeaderViewHolder extends RecyclerView.ViewHolder implements CommonContract.IFocusfansView, CommonContract.ICeleteFocusView {

        @BindView(R.id.fashioncenterother_image)
        ImageView imageView;

        @BindView(R.id.fashioncenterother_follow)
        TextView followSizeView;

        @BindView(R.id.fashioncenterother_fans)
        TextView fansSizeView;

        @BindView(R.id.fashioncenterother_collect)
        TextView collectView;

        @BindView(R.id.fashioncenterother_autog)
        TextView autogTextView;

        @BindView(R.id.fashioncenterother_sex)
        ImageView sexImageView;

        @BindView(R.id.fashioncenterother_sexlayout)
        View sexLayout;

        @BindView(R.id.fashioncenterother_address)
        TextView addressView;

        @BindView(R.id.fashioncenterother_authtext)
        TextView authTextView;

        @BindView(R.id.fashioncenterother_authicon)
        ImageView authImageView;

        @BindView(R.id.fashioncenterother_follow_button)
        TextView followButton;

        @BindView(R.id.fashioncenterother_msg_button)
        View sendMsgButton;

        /**
         * Id of the viewed user, opened by the follow-list and fans screens.
         */
        int currentUserID;
        /**
         * The presenters report results back to this holder through addFocusfans, deleteFocus and
         * showFailedError.
         */
        private AddFocusPresenter addFocusPresenter;
        private DeleteFocusPresenter deleteFocusPresenter;

        public static final CurrentUserHeaderViewHolder create(ViewGroup viewGroup, int currentUserID) {
            return new CurrentUserHeaderViewHolder(LayoutInflater.from(viewGroup.getContext())
                    .inflate(R.layout.y_view_fashionusercenter_other, viewGroup, false), currentUserID);
        }

        public CurrentUserHeaderViewHolder(View itemView, int currentUserID) {
            super(itemView);
            // Binding comes before the presenters are built, so every annotated field is set
            // before any click or presenter callback can use it.
            ButterKnife.bind(this, itemView);
            addFocusPresenter = new AddFocusPresenter(itemView.getContext(), this);
            deleteFocusPresenter = new DeleteFocusPresenter(itemView.getContext(), this);
            this.currentUserID = currentUserID;
        }

        @OnClick(R.id.fashioncenterother_openfollow_button)
        void onFollowClick() {
            FashionFansFocusActivity.start(itemView.getContext(), currentUserID);
        }

        /**
         * Sends the login screen first if nobody is logged in. The sender's id and icon come from
         * WebPageModule, and the viewed user from the response that initUserInfo stored on the
         * tag, with chat type "friend".
         */
        @OnClick(R.id.fashioncenterother_msg_button)
        void onSendMessage() {
            if(!UserLogin.isLogin()) {
                UserLogin.startUserLogin(itemView.getContext());
                return;
            }

            UserLoadResponse userLoadResponse = (UserLoadResponse) sendMsgButton.getTag(com.priteria.im.R.string.define_0_var);
            if(userLoadResponse == null) {
                return;
            }

            UserInfo userInfo = WebPageModule.getUserInfo();
            IMChatActivity.startChat(itemView.getContext(), userInfo.getId(), userInfo.getIcon(), "friend", String.valueOf(userLoadResponse.getId()), userLoadResponse.getName(), userLoadResponse.getIcon());
        }
        @OnClick(R.id.fashioncenterother_fans_button)
        void onFansClick() {
            FansActivity.start(itemView.getContext(), String.valueOf(currentUserID));
        }

        /**
         * After the login check, the label text chooses unfollow or follow. Both requests send the
         * token, the literal "5" and the tagged user id, and the label changes only in the success
         * callbacks below.
         */
        @OnClick(R.id.fashioncenterother_follow_button)
        void onFollowUser() {
            if(!UserLogin.isLogin()) {
                UserLogin.startUserLogin(itemView.getContext());
                return;
            }
            String action = followButton.getText().toString();
            String userId = (String) followButton.getTag(com.priteria.im.R.string.define_0_var);
            if(action.equals("取消关注")) {
                deleteFocusPresenter.deleteFocus(WebPageModule.getToken(),
                        String.valueOf(5),
                        userId);
            } else {
                addFocusPresenter.addFocusfans(WebPageModule.getToken(),
                        String.valueOf(5),
                        userId);
            }
        }

        /**
         * A successful follow switches the label to the unfollow text, so the next tap sends an
         * unfollow; the follower counts are not changed here.
         */
        @Override
        public void addFocusfans(CommonReultBean commonReultBean) {
            if (commonReultBean.isSuccess()) {
                Toast.makeText(itemView.getContext(), "关注成功", Toast.LENGTH_SHORT).show();
                followButton.setText("取消关注");
            }
        }

        @Override
        public void showFailedError(String s) {

        }

        /**
         * A successful unfollow restores the follow label, so the next tap follows again.
         */
        @Override
        public void deleteFocus(CommonReultBean commonReultBean) {
            if(commonReultBean.isSuccess()) {
                Toast.makeText(itemView.getContext(), "取消关注成功", Toast.LENGTH_SHORT).show();
                followButton.setText("+关注");
            }
        }
    }

    //顶部笔记按钮及分类tab
    static class DataActionViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.currentfashioncenterother_note)
        TextView actionNote;

        @BindView(R.id.currentfashioncenterother_note_line)
        View noteLine;

        @BindView(R.id.currentfashioncenterother_classtab_layout)
        LinearLayout tabLayout;

        /**
         * Called by onNote when the note button is reselected from another index.
         */
        FashionCenterOtherAction.OnHeadActionListener onHeadActionListener;
        private OnSwitchClassListener onSwitchClassListener;

        /**
         * One click listener is shared by every tab view and reads each view's Integer index from
         * its tag.
         */
        View.OnClickListener tabButtonClickListener;

        /**
         * Selected action button; it starts at 0, so onNote does nothing while it stays at 0.
         */
        int currentIndex = 0;

        public static final DataActionViewHolder create(ViewGroup viewGroup, FashionCenterOtherAction.OnHeadActionListener onHeadActionListener, OnSwitchClassListener onSwitchClassListener) {
            return new DataActionViewHolder(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.y_view_fashioncenterother_action, viewGroup, false), onHeadActionListener, onSwitchClassListener);
        }
        public DataActionViewHolder(View itemView, FashionCenterOtherAction.OnHeadActionListener onHeadActionListener, OnSwitchClassListener  onSwitchClassListener) {
            super(itemView);
            this.onSwitchClassListener = onSwitchClassListener;
            this.onHeadActionListener = onHeadActionListener;
            // Listener fields are assigned before the tabs exist; initClickListener must also run
            // before setTabButtonList, which attaches tabButtonClickListener to each new tab.
            ButterKnife.bind(this, itemView);

            initClickListener();
        }

        public void setOnSwitchClassListener(OnSwitchClassListener onSwitchClassListener) {
            this.onSwitchClassListener = onSwitchClassListener;
        }

        private void initClickListener() {
            tabButtonClickListener = new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Views without an Integer tag are ignored. A tab tap recolors locally first
                    // and then asks the adapter to move the pager.
                    if(view.getTag(com.priteria.im.R.string.define_0_var) instanceof Integer) {
                        switchClass((Integer) view.getTag(com.priteria.im.R.string.define_0_var));
                        if(onSwitchClassListener != null) onSwitchClassListener.onSwitchClass((Integer) view.getTag(com.priteria.im.R.string.define_0_var));
                    }
                }
            };
        }

        /**
         * The tab at index turns black and the rest turn grey; an out-of-range index leaves all of
         * them grey. Every child is cast to FontTextView, so tabLayout should hold only views
         * added by setTabButtonList.
         */
        public void switchClass(int index) {
            FontTextView fontTextView;
            for(int i=0; i<tabLayout.getChildCount(); i++) {
                fontTextView = (FontTextView) tabLayout.getChildAt(i);

                if(i == index) fontTextView.setTextColor(0xff000000);
                else fontTextView.setTextColor(0xff999999);
            }
        }

        /**
         * A null list hides the tabs. Otherwise all tabs are rebuilt, each tagged with its
         * position and given weight 1: two labels each take half the width, and the first starts
         * black.
         */
        public void setTabButtonList(List<String> tabButtonTextList) {
            if(tabButtonTextList == null) {
                tabLayout.setVisibility(View.GONE);
            } else {
                FontTextView fontTextView;
                tabLayout.setVisibility(View.VISIBLE);
                tabLayout.removeAllViews();

                for(int i=0; i<tabButtonTextList.size(); i++) {
                    fontTextView = new FontTextView(itemView.getContext());
                    fontTextView.setTag(com.priteria.im.R.string.define_0_var, i);
                    fontTextView.setGravity(Gravity.CENTER);
                    fontTextView.setFontType("fonts/NotoSansHans-DemiLight.ttf");
                    fontTextView.setText(tabButtonTextList.get(i));
                    fontTextView.setOnClickListener(tabButtonClickListener);
                    if(i == 0) fontTextView.setTextColor(0xff000000);
                    else fontTextView.setTextColor(0xff999999);

                    fontTextView.setTextSize(12);

                    LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
                    layoutParams.weight = 1;
                    fontTextView.setLayoutParams(layoutParams);

                    tabLayout.addView(fontTextView);
                }
            }
        }

        /**
         * Resets both action views to grey before highlighting; index 0 turns the note text black
         * and shows its underline, and any other index leaves everything in the cleared state.
         */
        public void switchButton(int currentIndex) {
            this.currentIndex = currentIndex;
            cleatStatus();
            switch (currentIndex) {
                case 0:
                    actionNote.setTextColor(0xff000000);
                    noteLine.setVisibility(View.VISIBLE);
                default:
                    break;
            }
        }

        /**
         * Only reacts when another action is selected; it then highlights the note and tells the
         * adapter, which reloads the note fragments.
         */
        @OnClick(R.id.currentfashioncenterother_note)
        void onNote() {
            if(currentIndex != 0) {
                switchButton(0);
                onHeadActionListener.onNoteClick();
            }
        }

        /**
         * The underline is made INVISIBLE rather than GONE, so the bar's layout keeps its space.
         */
        void cleatStatus() {
            actionNote.setTextColor(0xff999999);
            noteLine.setVisibility(View.INVISIBLE);
        }

        public interface OnSwitchClassListener {
            void onSwitchClass(int index);
        }
    }

    /**
     * Hosts the fragment pager and listens to its own page changes, so it always knows which
     * fragment is visible for load-more and refresh calls.
     */
    static class DataViewPagerViewHolder extends RecyclerView.ViewHolder implements ViewPager.OnPageChangeListener {
        FragmentManager fragmentManager;
        FashionCenterViewPager viewPager;
        FashionCenterViewPagerAdapter viewPagerFragmentAdapter;
        /**
         * The same list instance is given to the pager adapter; switchFragment changes it in
         * place, so the adapter keeps reading this list.
         */
        List<FashionCenterFashionFragment> fragmentList;
        OnViewPagerSelectCallback onViewPagerSelectCallback;
        private FashionCenterFashionFragment currentFashionCenterFashionFragment;

        public FashionCenterFashionFragment getCurrentFashionCenterFashionFragment() {
            return currentFashionCenterFashionFragment;
        }

        public static DataViewPagerViewHolder create(ViewGroup viewGroup, FragmentManager fragmentManager, OnViewPagerSelectCallback onViewPagerSelectCallback) {
            return new DataViewPagerViewHolder(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.y_view_fashioncenter_viewpager, viewGroup, false), fragmentManager, onViewPagerSelectCallback);
        }
        public DataViewPagerViewHolder(View itemView, FragmentManager fragmentManager, OnViewPagerSelectCallback onViewPagerSelectCallback) {
            super(itemView);

            this.onViewPagerSelectCallback = onViewPagerSelectCallback;
            this.fragmentManager = fragmentManager;

            // The cast needs the layout's pager view to be a FashionCenterViewPager, because
            // onPageSelected calls resetHeight on it.
            viewPager = (FashionCenterViewPager) itemView.findViewById(R.id.y_view_fashioncenter_viewpager);

            fragmentList = new ArrayList<>();
            viewPagerFragmentAdapter = new FashionCenterViewPagerAdapter(fragmentManager, fragmentList);
            viewPager.setAdapter(viewPagerFragmentAdapter);
            viewPager.addOnPageChangeListener(this);
        }

        public FashionCenterViewPager getViewPager() {
            return viewPager;
        }

        /**
         * The adapter is notified once with an empty list and again with the new fragments, then
         * the pager jumps without animation to page 0. fragmentArgs must hold at least one
         * fragment, since the first one becomes current.
         */
        public void switchFragment(List<FashionCenterFashionFragment> fragmentArgs) {
            fragmentList.clear();
            viewPagerFragmentAdapter.notifyDataSetChanged();
            fragmentList.addAll(fragmentArgs);
            viewPagerFragmentAdapter.notifyDataSetChanged();
            //重置为第一个
            viewPager.setCurrentItem(0, false);

            this.currentFashionCenterFashionFragment = fragmentList.get(0);
        }

        /**
         * Animated move, unlike the jump in switchFragment; both a tab tap and the adapter's
         * switchViewPagerCurrent end here.
         */
        public void switchViewPagerCurrent(int index) {
            if(index <= fragmentList.size()) {
                viewPager.setCurrentItem(index, true);
            }
        }

        @Override
        public void onPageScrolled(int i, float v, int i1) {

        }

        /**
         * The current fragment is updated before the callback, so a load-more or refresh triggered
         * from the callback reaches the newly selected page. The callback must be non-null.
         */
        @Override
        public void onPageSelected(int position) {
            this.currentFashionCenterFashionFragment = fragmentList.get(position);
            viewPager.resetHeight(position);
            onViewPagerSelectCallback.onViewPagerSelect(position);
        }

        @Override
        public void onPageScrollStateChanged(int i) {

        }

        /**
         * Implemented by the adapter to keep the tab colors and its outside listener in step with
         * the pager.
         */
        interface OnViewPagerSelectCallback {
            void onViewPagerSelect(int position);
        }
    }
}
