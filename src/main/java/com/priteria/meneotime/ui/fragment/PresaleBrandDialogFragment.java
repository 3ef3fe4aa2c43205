/*
 * Shows a brand's presale goods as a swipeable dialog. newInstance packs the brand id, name and
 * user into the arguments. onCreateView inflates the layout and finds the pager and indicator,
 * then initFragment reads those arguments and asks PresaleBrandDetailPresenter for the brand
 * detail. The presenter answers through getBrandDetailForId, which fills listBean and builds one
 * PresaleBrandDialogLoopFragment page per entry. The views must be found before that answer
 * arrives, because it sets the adapter on viewpager and links indicator to it.
 */
package com.priteria.meneotime.ui.fragment;

import android.content.DialogInterface;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import com.priteria.baseim.model.UserInfo;
import com.priteria.meneotime.R;
import com.priteria.meneotime.entity.PresaleBrandDetailBean;
import com.priteria.meneotime.mvp.moudle.presale.PresaleBrandDetailPresenter;
import com.priteria.meneotime.mvp.moudle.presale.PresaleContract;
import com.priteria.meneotime.view.Indicator;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
* 功能描述: 弹窗menu页面
*/
public class PresaleBrandDialogFragment extends DialogFragment implements PresaleContract.IBrandDetailView {

    Indicator indicator;
    private PresaleBrandDetailPresenter presaleBrandDetailPresenter;
    ViewPager viewpager;
    private UserInfo userInfo;
    private String brandName;
    private int brandId;
    //列表
    private List<PresaleBrandDetailBean.DataBean> listBean = new ArrayList<>();

    /**
     * @param id        品牌ID
     * @param userInfo  用户信息
     * @param brandName 品牌名字
     */
    public static PresaleBrandDialogFragment newInstance(int id, UserInfo userInfo, String brandName) {
        // The keys "id", "brandName" and "userInfo" must match the ones read in initFragment.
        // Unlike constructor parameters, arguments survive re-creation of the fragment.
        PresaleBrandDialogFragment dialogFragment = new PresaleBrandDialogFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("id", id);
        bundle.putString("brandName", brandName);
        bundle.putSerializable("userInfo", userInfo);
        dialogFragment.setArguments(bundle);
        return dialogFragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // requestWindowFeature must run before the dialog's content is set, which is why it comes
        // first here; it removes the title bar.
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        View view = inflater.inflate(R.layout.fr_presale_dialog, container, false);
        viewpager = (ViewPager) view.findViewById(R.id.viewpager_dialog_presale);
        indicator = (Indicator) view.findViewById(R.id.dialog_presale_indicator);
        // initFragment starts the request only after viewpager and indicator are assigned, because
        // the response handler uses both.
        initFragment();
        return view;
    }


    private void initFragment() {
        brandId = getArguments().getInt("id");
        userInfo = (UserInfo) getArguments().getSerializable("userInfo");
        brandName = getArguments().getString("brandName");
        presaleBrandDetailPresenter = new PresaleBrandDetailPresenter(getActivity(), this);
        // The brand id is sent as a string (for example 42 becomes "42"), together with the user
        // token and an empty third argument.
        presaleBrandDetailPresenter.getBrandDetail(userInfo.getToken(), brandId + "", "");
    }

    /**
     * 点击外部dialog不会消失，点击返回键dialog也不会消失
     */
    private void closeSetting() {
        getDialog().setCancelable(false);
        getDialog().setCanceledOnTouchOutside(false);

        // Returning true consumes the back key, so the dialog stays open; every other key returns
        // false and keeps its normal handling.
        getDialog().setOnKeyListener(new DialogInterface.OnKeyListener() {
            @Override
            public boolean onKey(DialogInterface dialog, int keyCode,
                                 KeyEvent event) {
                if (keyCode == KeyEvent.KEYCODE_BACK) {
                    return true;//拦截返回键
                }
                return false;
            }
        });
    }


    @Override
    public void showFailedError(String errorInfo) {

    }

    @Override
    public void getBrandDetailForId(PresaleBrandDetailBean presaleBrandDetailBean) {
        // The response replaces the list rather than appending to it, so the pager reflects only
        // the latest detail.
        listBean = presaleBrandDetailBean.getData();

        //Fragment+ViewPager
        FragmentPagerAdapter fragmentPagerAdapter = new FragmentPagerAdapter(getChildFragmentManager()) {
            @Override
            public PresaleBrandDialogLoopFragment getItem(int position) {
                PresaleBrandDialogLoopFragment fragment = new PresaleBrandDialogLoopFragment();
                Bundle bundle = new Bundle();
                bundle.putInt("position", position);
                bundle.putString("brandName", brandName);
                // Each page receives its own DataBean plus brandName and position. The cast relies
                // on DataBean being Serializable, and the keys must match what
                // PresaleBrandDialogLoopFragment.initData reads.
                bundle.putSerializable("listBean", (Serializable) listBean.get(position));
                fragment.setArguments(bundle);
                return fragment;
            }

            @Override
            public int getCount() {
                // The page count follows listBean, so an empty data list yields a pager with no
                // pages.
                return listBean.size();
            }
        };
        viewpager.setAdapter(fragmentPagerAdapter);
        // The indicator is linked only after the pager has its adapter.
        indicator.setUpWidthViewPager(viewpager);
    }
}
