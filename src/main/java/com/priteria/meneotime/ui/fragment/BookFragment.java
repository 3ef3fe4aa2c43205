/*
 * Builds the magazine screen: a header with search and shopping-bag buttons above a tab strip and
 * a view pager. After a short delay it loads the user, asks for a hot search string and, for a
 * logged-in user, asks for the zone titles. Each title returned becomes one tab and one
 * BookLoopFragment page, and the page gets that zone's id and the user. The search button hands
 * the latest hot string to the search screen. Once the first reply about it has arrived, the
 * string is fetched again on each resume.
 */
package com.priteria.meneotime.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;

import com.priteria.baseim.model.UserInfo;
import com.priteria.meneotime.R;
import com.priteria.meneotime.WebPageModule;
import com.priteria.meneotime.entity.BookTitleBean;
import com.priteria.meneotime.entity.CommonStrResultBean;
import com.priteria.meneotime.entity.ZoneArticle;
import com.priteria.meneotime.mvp.moudle.book.BookContract;
import com.priteria.meneotime.mvp.moudle.book.ZoneTitlePresenter;
import com.priteria.meneotime.mvp.moudle.search.SearchContract;
import com.priteria.meneotime.mvp.moudle.search.SearchEditSubPresenter;
import com.priteria.meneotime.ui.activity.ShopBagActivity;
import com.priteria.meneotime.ui.activity.TabSearchCommonActivity;
import com.priteria.meneotime.ui.adapter.BookPagerAdapter;
import com.priteria.meneotime.ui.base.BaseFragment;
import com.priteria.meneotime.utils.StringUtils;
import com.priteria.meneotime.view.EnhanceTabLayout;
import com.priteria.meneotime.view.StatusBarCompat;
import com.priteria.meneotime.view.StatusBarUtils;
import com.pelmelin.model.UserLogin;

import java.util.ArrayList;
import java.util.List;

/**
 * @Desc: 杂志
 */
public class BookFragment extends BaseFragment implements View.OnClickListener, BookContract.IZoneTitleView, SearchContract.IAllSearchWholeView {

    @BindView(R.id.tablayout)
    EnhanceTabLayout enhance_tab_layout;
    @BindView(R.id.vp_fashion)
    ViewPager mViewpager;
    private ZoneTitlePresenter zoneTitlePresenter;
    UserInfo userInfo;
    private BookPagerAdapter bookPagerAdapter;
    private ArrayList<String> strTitles = new ArrayList<>();
    private ArrayList<Fragment> fragments = new ArrayList<>();
    private List<List<ZoneArticle.DataBean>> listContentAllBean = new ArrayList<>();
    private List<BookTitleBean.DataBean> listData = new ArrayList<>();
    private boolean isSearchHot;
    private SearchEditSubPresenter searchEditSubPresenter;
    private String serachStr;

    @Override
    protected int getLayoutId() {
        return R.layout.fr_book;
    }

    @Override
    public void initView(View view) {
        StatusBarCompat.translucentStatusBar(getActivity());
        // The inner call's result is passed as the argument of the outer call.
        StatusBarUtils.StatusBarLightMode(getActivity(), StatusBarUtils.StatusBarLightMode(getActivity()));
        initHeaderWidget();
        // Sets up the header that the base class provides, with a middle title and two right-hand
        // image buttons that both report to onClick.
        setTitleVisible(0);
        setMiddleTitle(getString(R.string.tab_book));
        setRightIMGbitmap1(R.mipmap.icon_search);
        setRightIMGbitmap2(R.mipmap.icon_shoppingbag);
        setRightIMGListener1(this);
        setRightIMGListener2(this);
    }

    @Override
    public void initData() {
        searchEditSubPresenter=new SearchEditSubPresenter(getActivity(),this);
        zoneTitlePresenter = new ZoneTitlePresenter(getActivity(), this);

        // The user is only read after 500 ms, so userInfo stays null until this runs, and any
        // request before then would have no token.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                listData.clear();
                listContentAllBean.clear();
                userInfo = WebPageModule.getUserInfo();
                getSearchHot();
                // Zone titles are only requested when the user has a non-empty id. Otherwise no
                // tabs or pages are added.
                if (!StringUtils.isEmpty(userInfo.getId())) {
                    zoneTitlePresenter.getZoneTitle(userInfo.getToken());
                }
            }
        }, 500);

        // The adapter shares the fragments list, so pages added in getZoneTitle show up after
        // notifyDataSetChanged.
        bookPagerAdapter = new BookPagerAdapter(getChildFragmentManager(), fragments);
        mViewpager.setAdapter(bookPagerAdapter);
        // Keeps up to three pages on each side of the current one alive, so their loaded lists
        // survive swiping.
        mViewpager.setOffscreenPageLimit(3);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.title_btn_right1:
                // Passes whatever string the last successful reply held. Before such a reply it is
                // null.
                startActivity(new Intent(getActivity(), TabSearchCommonActivity.class).putExtra("moudleType", TabSearchCommonActivity.MOUDLE_TYPE_ALL).putExtra("serachStr", serachStr));
                break;
            case R.id.title_btn_right2:
                // Opens the bag for a logged-in user and sends anyone else to the login screen.
                if (StringUtils.isUserLogin()) {
                    startActivity(new Intent(getActivity(), ShopBagActivity.class));
                } else {
                    UserLogin.startUserLogin(getActivity());
                }
                break;
            default:
                break;
        }
    }
    private void getSearchHot() {
        searchEditSubPresenter.getSearchWhole(userInfo.getToken());
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public void onResume() {
        super.onResume();
        // isSearchHot only turns true after a reply, which follows the delayed run that sets
        // userInfo. Because of that, this refetch always has a user to read the token from.
        if (isSearchHot) {
            getSearchHot();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public void showFailedError(String errorInfo) {

    }

    @Override
    public void getZoneTitle(BookTitleBean bookTitleBean) {
        // Adds one title, one page and one tab for each entry, in reply order. The zone id and the
        // user are passed through the page's arguments.
        listData = bookTitleBean.getData();

        for (int i = 0; i < listData.size(); i++) {
            strTitles.add(listData.get(i).getName());
            BookLoopFragment bookLoopFragment = new BookLoopFragment();
            Bundle bundle = new Bundle();
            bundle.putInt("id", listData.get(i).getId());
            bundle.putSerializable("userInfo", userInfo);
            bookLoopFragment.setArguments(bundle);
            fragments.add(bookLoopFragment);

            enhance_tab_layout.addTab(listData.get(i).getName());
        }
        bookPagerAdapter.notifyDataSetChanged();
        // Ties swipes to the tab selection and then links the tab strip to the pager, so either
        // one drives the other.
        mViewpager.addOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener(enhance_tab_layout.getTabLayout()));
        enhance_tab_layout.setupWithViewPager(mViewpager);
    }

    @Override
    public void getSearchWhole(CommonStrResultBean commonStrResultBean) {
        // The flag is set even on an unsuccessful reply. Only a successful one replaces serachStr.
        isSearchHot = true;
        if (commonStrResultBean.isSuccess()) {
            serachStr = commonStrResultBean.getData();
        }
    }
}
