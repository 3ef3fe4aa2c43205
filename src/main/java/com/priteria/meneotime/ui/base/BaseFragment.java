/*
 * Base for the app's fragments. onCreateView inflates getLayoutId once and reuses that view on
 * later calls, binds ButterKnife views, then calls initView and initData in that order, so
 * subclasses can use bound fields in both. The title-bar helpers work on views looked up by
 * initHeaderWidget, which must run first or each title setter throws a NullPointerException on its
 * null field. Activity launches add slide transitions, permission results are passed to
 * XPermissionUtils, and onDestroyView releases the ButterKnife binding.
 */
package com.priteria.meneotime.ui.base;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.LayoutRes;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.widget.Toolbar;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.priteria.meneotime.R;
import com.priteria.meneotime.utils.XPermissionUtils;
import com.priteria.meneotime.view.CircleImageView;

public abstract class BaseFragment extends Fragment {

    /**
     * Cached root view; later onCreateView calls skip inflation and rebind this same view.
     */
    private View view;
    /**
     * Saved state from the latest onCreateView. It is set after initView and before initData, so
     * on first creation getBundle() is still null inside initView but holds the saved state inside
     * initData.
     */
    private Bundle bundle;

    //标题栏
    private Toolbar toolbar;

    private RelativeLayout rl_default;
    private RelativeLayout rl_land;

    private Button btn_leftImg;
    private CircleImageView title_btn_leftcirimg;
    private Button btn_leftTv;
    private TextView tv_center;
    private ImageView iv_center;
    private Button btn_img_right1;
    private Button btn_img_right2;

    private Unbinder unbinder;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        if (view == null) {
            // attachToRoot is false because the fragment machinery adds the returned view to the
            // container itself.
            view = inflater.inflate(getLayoutId(), container, false);
        }
        ButterKnife.bind(this, view);

        // This Unbinder is the one onDestroyView releases.
        unbinder = ButterKnife.bind(this, view);
        initView(view);
        bundle = savedInstanceState;
        initData();
        return view;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // Results go to XPermissionUtils, together with the host activity, before the superclass
        // handling runs.
        XPermissionUtils.onRequestPermissionsResult(getActivity(), requestCode, permissions, grantResults);
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    /**
     * 布局
     */
    @LayoutRes
    protected abstract int getLayoutId();

    /**
     * 初始化组件信息
     *
     * @param view
     */
    public abstract void initView(final View view);

    /**
     * 初始化数据
     */
    public abstract void initData();

    public Bundle getBundle() {
        return bundle;
    }

    /**
     * Looks up the header views by id from the cached root. The layout must contain the title ids,
     * since a missing id leaves its field null and the matching setter then throws.
     */
    public void initHeaderWidget(){
        rl_default= (RelativeLayout) view.findViewById(R.id.title_default);
        btn_leftImg= (Button) view.findViewById(R.id.title_btn_leftimg);
        title_btn_leftcirimg = (CircleImageView) view.findViewById(R.id.title_btn_leftcirimg);
        btn_leftTv= (Button) view.findViewById(R.id.title_btn_lefttv);
        tv_center= (TextView) view.findViewById(R.id.title_tv_center);
        iv_center= (ImageView) view.findViewById(R.id.title_iv_center);
        btn_img_right1= (Button) view.findViewById(R.id.title_btn_right1);
        btn_img_right2= (Button) view.findViewById(R.id.title_btn_right2);
    }

    /**
     * One listener serves the left image, left text, center title and both right buttons, so it
     * must tell them apart by view id; the circular left image and the center image get none.
     */
    public void setTitleListener(View.OnClickListener listener){
        btn_leftImg.setOnClickListener(listener);
        btn_leftTv.setOnClickListener(listener);
        tv_center.setOnClickListener(listener);
        btn_img_right1.setOnClickListener(listener);
        btn_img_right2.setOnClickListener(listener);
    }

    public void setLeftIMGbitmap(int id){
        btn_leftImg.setBackgroundResource(id);
    }

    public void setLeftIMGPic(int id){
        // Makes the circular image visible; no method here hides it again.
        title_btn_leftcirimg.setVisibility(View.VISIBLE);
        title_btn_leftcirimg.setImageResource(id);
    }

    public void setLeftIMGListener(View.OnClickListener listener){
        btn_leftImg.setOnClickListener(listener);
    }

    public void setLeftTv(String str){
        btn_leftTv.setText(str);
    }

    public void setLeftTvListener(View.OnClickListener listener){
        btn_leftTv.setOnClickListener(listener);
    }

    /**
     * The size is read in sp, so 16 gives 16sp text that scales with the user's font setting.
     */
    public void set_left_tv_size(int textsize){
        btn_leftTv.setTextSize(TypedValue.COMPLEX_UNIT_SP,textsize);
    }

    public void setMiddleTitle(String str){
        tv_center.setText(str);
    }

    public void set_middle_tv_size(int textsize){
        tv_center.setTextSize(TypedValue.COMPLEX_UNIT_SP,textsize);
    }

    public void setMiddleBround(int id){
        tv_center.setBackgroundResource(id);
    }

    public void setMiddleImage(int id){
        iv_center.setImageResource(id);
    }

    public void setRightIMGbitmap1(int id){
        btn_img_right1.setBackgroundResource(id);
    }

    public void setRightIMGListener1(View.OnClickListener listener){
        btn_img_right1.setOnClickListener(listener);
    }

    public void setRightIMGbitmap2(int id){
        btn_img_right2.setBackgroundResource(id);
    }

    public void setRightIMGListener2(View.OnClickListener listener){
        btn_img_right2.setOnClickListener(listener);
    }

    /**
     * 标题栏显示类型
     * @param state
     *        0、全显示
     *        1、显示中标题
     *        2、显示中间头像
     */
    public void setTitleVisible(int state){
        // State 0 shows the left image, center text and both right buttons; 1 keeps only the
        // center text; 2 swaps the center text for the center image. The left text button is
        // hidden in all three, and any other value changes nothing.
        switch (state){
            case 0:
                btn_leftTv.setVisibility(View.GONE);
                btn_leftImg.setVisibility(View.VISIBLE);
                tv_center.setVisibility(View.VISIBLE);
                iv_center.setVisibility(View.GONE);
                btn_img_right1.setVisibility(View.VISIBLE);
                btn_img_right2.setVisibility(View.VISIBLE);
                break;
            case 1:
                btn_leftTv.setVisibility(View.GONE);
                btn_leftImg.setVisibility(View.GONE);
                tv_center.setVisibility(View.VISIBLE);
                iv_center.setVisibility(View.GONE);
                btn_img_right1.setVisibility(View.GONE);
                btn_img_right2.setVisibility(View.GONE);
                break;
            case 2:
                btn_leftTv.setVisibility(View.GONE);
                btn_leftImg.setVisibility(View.VISIBLE);
                tv_center.setVisibility(View.GONE);
                iv_center.setVisibility(View.VISIBLE);
                btn_img_right1.setVisibility(View.VISIBLE);
                btn_img_right2.setVisibility(View.VISIBLE);
                break;
        }
    }

    /**
     * 重写要调用的startActivity方法
     * @param intent    Intent
     */
    @Override
    public void startActivity(Intent intent) {
        super.startActivity(intent);
        // The transition is set right after the launch so it applies to this switch; the
        // result-returning variant below does the same.
        getActivity().overridePendingTransition(R.anim.push_right_in, R.anim.push_left_out);  // 动画跳入另外一个Activity
    }

    /**
     * 重写要调用的startActivityForResult方法
     * @param intent        Intent
     * @param requestCode   请求码
     */
    @Override
    public void startActivityForResult(Intent intent, int requestCode) {
        super.startActivityForResult(intent, requestCode);
        getActivity().overridePendingTransition(R.anim.push_right_in, R.anim.push_left_out);  // 动画跳入另外一个Activity
    }

    /**
     * 进入另一个Activity，同时结束当前Activity
     * @param intent    Intent
     */
    public void startActivityAndFinish(Intent intent) {
        // This goes through the overridden startActivity, which sets the
        // push_right_in/push_left_out pair; after finish, a second pair,
        // push_left_in/push_right_out, is set.
        startActivity(intent);
        getActivity().finish();
        getActivity().overridePendingTransition(R.anim.push_left_in, R.anim.push_right_out);  // 动画跳入另外一个Activity
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // unbinder stays null if the view was never created, so the check skips unbinding in that
        // case.
        if (unbinder != null) {
            unbinder.unbind();
        }
    }
}
