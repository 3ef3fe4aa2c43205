package com.pelmelin.fragment;

import android.Manifest;
import android.animation.ArgbEvaluator;
import android.annotation.SuppressLint;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.support.annotation.NonNull;
import android.support.constraint.ConstraintLayout;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.priteria.meneotime.R;
import com.priteria.meneotime.WebPageModule;
import com.priteria.meneotime.entity.DynamicMsgResultBean;
import com.priteria.meneotime.entity.UserLoadBean;
import com.priteria.meneotime.mvp.moudle.dynamic.DynamicContract;
import com.priteria.meneotime.mvp.moudle.dynamic.DynamicMsgPresenter;
import com.priteria.redbook.activity.FashionCommunityActivity;
import com.pelmelin.action.GetUserInfoAction;
import com.pelmelin.activity.FashionCenterActivity;
import com.pelmelin.activity.SerachActivity;
import com.pelmelin.adapter.ViewPagerFragmentAdapter;
import com.pelmelin.annotation.BindLayout;
import com.pelmelin.model.Event;
import com.pelmelin.model.UserLogin;
import com.pelmelin.utils.ImageLoader;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

@BindLayout(layoutId = R.layout.y_fragment_fashion)
public class FashionFragment extends BaseFragment implements ViewPager.OnPageChangeListener, GetUserInfoAction.OnGetUserInfoCallback, DynamicContract.DynamicMessageView {

    @BindView(R.id.fashion_reddot)
    View hotView;
    @BindView(R.id.fashion_faceimage)
    ImageView userFaceimageView;
    @BindView(R.id.fashion_auth)
    ImageView authIconView;
    @BindView(R.id.fashion_follow)
    TextView tabFollowView;
    @BindView(R.id.fashion_tips_icon)
    ImageView tipsView;
    @BindView(R.id.fashion_new)
    TextView tabNewView;
    @BindView(R.id.fashion_serach)
    View serachView;
    @BindView(R.id.fashion_create)
    View createFashionView;
    @BindView(R.id.fashion_viewpager)
    ViewPager viewPager;
    @BindView(R.id.fashion_line)
    View tabLine;

    ViewPagerFragmentAdapter<Fragment> viewPagerFragmentAdapter;
    List<Fragment> fragmentList;
    ArgbEvaluator argbEvaluator;
    private DynamicMsgPresenter dynamicMsgPresenter;

    @Override
    @SuppressLint("RestrictedApi")
    protected void onInitView() {
        initUserInfo();
        argbEvaluator = new ArgbEvaluator();
        fragmentList = new ArrayList<>(2);
        fragmentList.add(new FollowFashionFragment());
        fragmentList.add(new FashionNewestFragment());
        viewPagerFragmentAdapter = new ViewPagerFragmentAdapter<>(getFragmentManager(), fragmentList);
        viewPager.setAdapter(viewPagerFragmentAdapter);
        viewPager.addOnPageChangeListener(this);
        viewPager.setCurrentItem(1);
        EventBus.getDefault().register(this);
        dynamicMsgPresenter = new DynamicMsgPresenter(getActivity(),this,false);
    }

    private void updateHot(){
        if (UserLogin.isLogin()){
            dynamicMsgPresenter.getSeriousCount(WebPageModule.getToken());
        }else {
            hotView.setVisibility(View.GONE);
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser){
            initUserInfo();
            updateHot();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        updateHot();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onUserLoginEvent(Event.UserLogin userLogin){
        initUserInfo();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onUserLoginOutEvent(Event.UserLogin userLogin){
        initUserInfo();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void setSerachViewShow(Event.FashionSerach fashionSerach){
        if (fashionSerach.isShow()){
            serachView.setVisibility(View.VISIBLE);
        }else{
            serachView.setVisibility(View.INVISIBLE);
        }
    }

    @Override
    public void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    private void initUserInfo(){
        GetUserInfoAction.getInstance().getUserInfo(WebPageModule.getUserId_2(),this);
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        if (positionOffset < 1 & positionOffset > 0f){
            setLineLeftMargin((int)(dip2px(60) * positionOffset));
        }
    }

    @Override
    public void onPageSelected(int position) {
        if (position == 0){
            if(!UserLogin.isLogin()){
                switchNew();
                UserLogin.startUserLogin(getActivity());
            }else {
                tabFollowView.setTextSize(16);
                tabFollowView.setTextColor(0xFF000000);
                tabNewView.setTextSize(14);
                tabNewView.setTextColor(0xFF999999);
            }
        }else{
            tabNewView.setTextSize(16);
            tabNewView.setTextColor(0xFF000000);
            tabFollowView.setTextSize(14);
            tabFollowView.setTextColor(0xFF999999);
        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    @OnClick(R.id.fashion_faceimage)
    void onOpenCenterClick(){
        FashionCenterActivity.startFashionCenter(getActivity(),WebPageModule.getUserId_2());
    }

    @OnClick(R.id.fashion_follow)
    void switchFollow(){
        if (viewPager.getCurrentItem() != 0){
            viewPager.setCurrentItem(0,true);
        }
    }

    @OnClick(R.id.fashion_serach)
    void onOpenSerach(){
        startActivity(new Intent(getActivity(), SerachActivity.class));
    }

    @OnClick(R.id.fashion_create)
    void onOpenCreateFashion(){
        if (ContextCompat.checkSelfPermission(getActivity(), Manifest.permission.CAMERA)!= PackageManager.PERMISSION_GRANTED){
            requestPermissions(new String[]{Manifest.permission.CAMERA},0);
        }else {
            startActivity(new Intent(getActivity(),FashionCommunityActivity.class));
        }

    }

    @OnClick(R.id.fashion_new)
    void switchNew(){
        if (viewPager.getCurrentItem() != 1){
            viewPager.setCurrentItem(1,true);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onFollowFashionComplete(Event.RefreshFollowFashionDone data){
        tipsView.setVisibility(View.INVISIBLE);
    }

    @Override
    public void onLoadUser(UserLoadBean userLoadBean) {
        ImageLoader.loadBitmapImage(userFaceimageView,WebPageModule.getUserInfo().getIcon());
        if ("0".equals(userLoadBean.getData().getLabel())){
            authIconView.setVisibility(View.GONE);
        }else {
            authIconView.setVisibility(View.VISIBLE);
            if (!"0".equals(userLoadBean.getData().getBadge())){
                ImageLoader.loadBitmapImage(authIconView,userLoadBean.getData().getBadge());
            }
        }

        if (userLoadBean.getData().getIsRead() == 1) {
            tipsView.setVisibility(View.VISIBLE);
        } else {
            tipsView.setVisibility(View.INVISIBLE);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        if (requestCode == 0){
            // an interrupted request delivers empty arrays
            if (permissions.length > 0 && grantResults.length > 0
                    && permissions[0].equals(Manifest.permission.CAMERA) && grantResults[0] == PackageManager.PERMISSION_GRANTED){
                startActivity(new Intent(getActivity(),FashionCommunityActivity.class));
            }
        }
    }

    void setLineLeftMargin(int leftMargin){
        ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams)tabLine.getLayoutParams();
        layoutParams.leftMargin = leftMargin;
        tabLine.setLayoutParams(layoutParams);
    }

    @Override
    public void showFailedError(String errorInfo) {

    }

    @Override
    public void dynamicMessage(DynamicMsgResultBean dynamicMsgResultBean) {
        if (dynamicMsgResultBean.isSuccess()){
            DynamicMsgResultBean.DataBean dataBean = dynamicMsgResultBean.getData();
            int number = dataBean.getCommentCount() + dataBean.getFocusFansCount()+dataBean.getSupportAndFavorite();
            if (number>0){
                hotView.setVisibility(View.VISIBLE);
            }else {
                hotView.setVisibility(View.INVISIBLE);
            }
        }else {
            hotView.setVisibility(View.INVISIBLE);
        }
    }
}
