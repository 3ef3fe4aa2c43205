/*
 * Shows user search results in a vertical list with pull-to-refresh and load-more paging, and lets
 * each row follow or unfollow that user. postRefresh sends a search at once, or defers it via the
 * inherited flag until initRequest. onSerachUser replaces the list on page 1 and appends after. A
 * follow tap records the row index in currentPosition and calls the add or delete presenter; the
 * matching callback then flips that row's follow state and redraws only that item. A row tap opens
 * one of two center screens depending on whether the id matches WebPageModule.getUserId_2.
 */
package com.pelmelin.fragment;

import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import butterknife.BindView;

import com.priteria.meneotime.R;
import com.priteria.meneotime.WebPageModule;
import com.priteria.meneotime.entity.CommonReultBean;
import com.priteria.meneotime.mvp.moudle.common.AddFocusPresenter;
import com.priteria.meneotime.mvp.moudle.common.CommonContract;
import com.priteria.meneotime.mvp.moudle.common.DeleteFocusPresenter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadmoreListener;
import com.pelmelin.action.SearchDynamicRequest;
import com.pelmelin.activity.FashionCenterActivity;
import com.pelmelin.activity.FashionCenterOtherActivity;
import com.pelmelin.adapter.SerachUserAdapter;
import com.pelmelin.annotation.BindLayout;
import com.pelmelin.model.SerachUser;

import java.util.ArrayList;
import java.util.List;

@BindLayout(layoutId = R.layout.y_fragment_serach_user)
public class SerachUserFragment extends SerachFragment implements OnRefreshLoadmoreListener,
        SearchDynamicRequest.OnSerachUserCallback, SerachUserAdapter.OnSerachUserClickListener,
        CommonContract.IFocusfansView, CommonContract.ICeleteFocusView {


    private AddFocusPresenter addFocusPresenter;
    private DeleteFocusPresenter deleteFocusPresenter;

    //数据管理类
    private SearchDynamicRequest searchDynamicRequest;
    //用户列表
    SerachUserAdapter serachUserAdapter;
    List<SerachUser> serachUserList;

    //页码
    private int page = 1;
    /**
     * Row index of the last follow or unfollow tap, read back by the presenter callbacks. It is
     * one shared slot, so only the latest tap is tracked.
     */
    private int currentPosition = 0;

    @BindView(R.id.serachuser_listview)
    RecyclerView recyclerView;
    @BindView(R.id.serachuser_refresh)
    SmartRefreshLayout smartRefreshLayout;

    @Override
    protected void onInitData() {

    }

    @Override
    protected void onInitView() {
        smartRefreshLayout.setOnRefreshLoadmoreListener(this);
        //初始化列表
        serachUserList = new ArrayList<>();
        // Null is the blank placeholder row until results arrive.
        serachUserList.add(null);
        serachUserAdapter = new SerachUserAdapter(serachUserList);
        serachUserAdapter.setOnSerachUserClickListener(this);
        DefaultItemAnimator defaultItemAnimator = new DefaultItemAnimator();
        // Turning off change animations lets notifyItemChanged after a follow toggle rebind the
        // row without a cross-fade.
        defaultItemAnimator.setSupportsChangeAnimations(false);
        recyclerView.setItemAnimator(defaultItemAnimator);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        recyclerView.setAdapter(serachUserAdapter);

        // Runs after list and adapter setup so a deferred search reports into them.
        initRequest();
        initPresenter();
    }

    private void initPresenter(){
        addFocusPresenter = new AddFocusPresenter(getActivity(), this);
        deleteFocusPresenter = new DeleteFocusPresenter(getActivity(), this);
    }

    private void initRequest(){
        searchDynamicRequest = SearchDynamicRequest.getInstanceAsUser(getActivity(), this);

        if (isHasCurrentTask()){
            searchDynamicRequest.serachUser(getCurrentKeyWord(), page);
        }
    }

    @Override
    public void postRefresh(String keyWord) {
        page = 1;
        setCurrentKeyWord(keyWord);
        // A null recyclerView means onInitView has not run, so searchDynamicRequest is absent and
        // the search is only flagged.
        if (recyclerView == null){
            setHasCurrentTask(true);
        }
        else {
            searchDynamicRequest.serachUser(keyWord, page);
        }
    }

    @Override
    public void onLoadmore(RefreshLayout refreshlayout) {
        // Incremented before the request so the reply is appended; for example, page 2 adds to
        // page 1's rows.
        page++;
        searchDynamicRequest.serachUser(getCurrentKeyWord(), page);
    }

    @Override
    public void onRefresh(RefreshLayout refreshlayout) {
        page = 1;
        searchDynamicRequest.serachUser(getCurrentKeyWord(), page);
    }

    @Override
    public void onSerachUser(List<SerachUser> serachUsers) {
        if (isHasCurrentTask()){
            setHasCurrentTask(false);
        }
        if (smartRefreshLayout.isLoading()){
            smartRefreshLayout.finishLoadmore();
        }
        if (smartRefreshLayout.isRefreshing()){
            smartRefreshLayout.finishRefresh();
        }
        if (page == 1){
            serachUserList.clear();
        }
        serachUserList.addAll(serachUsers);
        // An empty first page puts back the null placeholder; empty later pages leave the list as
        // is.
        if (serachUserList.size() == 0 && page == 1){
            serachUserList.add(null);
        }
        serachUserAdapter.notifyDataSetChanged();
    }

    @Override
    public void onSerachUserclick(SerachUser serachUser) {
        // Ids are compared as strings: the user's numeric id is converted with String.valueOf
        // before equals.
        if (WebPageModule.getUserId_2().equals(String.valueOf(serachUser.getId()))){
            FashionCenterActivity.startFashionCenter(getActivity(), WebPageModule.getUserId_2());
        }
        else{
            FashionCenterOtherActivity.startFashionOtherCenter(getActivity(), String.valueOf(serachUser.getId()));
        }


    }

    @Override
    public void onFollowUser(SerachUser serachUser, int index) {
        currentPosition = index;
        // Already following means unfollow, otherwise follow. Both calls pass the token, the fixed
        // type argument and the user id as a string.
        if (serachUser.isFollow()){
            deleteFocusPresenter.deleteFocus(WebPageModule.getToken(), "5", String.valueOf(serachUser.getId()));
        }
        else {
            addFocusPresenter.addFocusfans(WebPageModule.getToken(), "5", String.valueOf(serachUser.getId()));
        }
    }


    @Override
    public void addFocusfans(CommonReultBean commonReultBean) {
        if (commonReultBean.isSuccess()){
            // Uses the index saved in onFollowUser; the row is updated in place and only that item
            // is redrawn.
            serachUserList.get(currentPosition).setFollow(true);
            serachUserAdapter.notifyItemChanged(currentPosition);
            showToast("关注成功");
        }
        else {
            showToast("关注失败，请重试。");
        }
    }

    @Override
    public void showFailedError(String errorInfo) {

    }

    @Override
    public void deleteFocus(CommonReultBean commonReultBean) {
        if (commonReultBean.isSuccess()){
            // Mirror of addFocusfans: on success it clears the follow flag at the saved index and
            // redraws that row.
            serachUserList.get(currentPosition).setFollow(false);
            serachUserAdapter.notifyItemChanged(currentPosition);
            showToast("取消关注成功");
        }
        else {
            showToast("取消关注失败，请重试。");
        }
    }
}
