/*
 * Binds the home page layout to the fragment's fields and wires fourteen views to one shared click
 * handler. The constructor walks the layout top to bottom: search bar, activity image, guest login
 * prompt, floating buoy images, and then the sections for commentary, new items, recommendations,
 * operations, you-may-like, presale and live, and finally back-to-top, the divider lines and the
 * refresh layout. Some clickable views are stored both as a fragment field and in a private field
 * of the binding. Others, the "look" links and the two top tabs, live only in the binding. unbind
 * must be called at most once. It clears every fragment field and detaches every listener, which
 * leaves the binding unusable.
 */
package com.priteria.meneotime.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.priteria.meneotime.R;
import com.priteria.meneotime.view.FontTextView;
import com.priteria.meneotime.view.Indicator;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.youth.banner.Banner;

public class HomeFragment_v23_ViewBinding implements Unbinder {
    /**
     * Holds the fragment from construction until unbind. A null value here is the signal that the
     * bindings were already cleared.
     */
    private HomeFragment_v23 target;

    /**
     * One entry for every view given a click listener, so that unbind() can detach each one. The
     * four "look" views and the two top tabs have no matching field on the fragment, so these are
     * their only references.
     */
    private View llSearchView;
    /**
     * Each of the remaining fields mirrors one listener attached in the constructor. unbind calls
     * setOnClickListener(null) on every one of them, so each must have been assigned before unbind
     * can finish without error.
     */
    private View ivHomeActivityView;
    private View guideloginButtonView;
    private View guideloginCloseView;
    private View ivHomebuoyView;
    private View ivHomebuoyHalfView;
    private View tvFashionView;
    private View tvLiveTitleView;
    private View tvHomeLiveLookView;
    private View tvHomePresaleLookView;
    private View tvHomeNewshelvesLookView;
    private View tvFashionLookView;
    private View homeToptabDesignerView;
    private View homeToptabHaitaoView;

    @UiThread
    public HomeFragment_v23_ViewBinding(final HomeFragment_v23 target, View source) {
        this.target = target;

        target.homeBanner = Utils.findRequiredViewAsType(source, R.id.home_banner, "field 'homeBanner'", Banner.class);
        // The field name ll_search differs from the layout id ll_home_search. The error text uses
        // the field name, so a failure here reports ll_search.
        View view = Utils.findRequiredView(source, R.id.ll_home_search, "field 'll_search' and method 'onViewClicked'");
        target.ll_search = Utils.castView(view, R.id.ll_home_search, "field 'll_search'", LinearLayout.class);
        llSearchView = view;
        // Fourteen clickable views all call the same onViewClicked, so that method must branch on
        // the view id. The debouncing listener drops extra clicks until the main thread has
        // handled the first one.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // The search text is bound for display only and gets no listener. Taps on the search area
        // arrive through the ll_search container.
        target.tv_home_search = Utils.findRequiredViewAsType(source, R.id.tv_home_search, "field 'tv_home_search'", TextView.class);
        // For views that need both a typed field and a listener, findRequiredView is followed by
        // castView, so that the untyped View can be stored for unbind.
        view = Utils.findRequiredView(source, R.id.iv_home_activity, "field 'iv_home_activity' and method 'onViewClicked'");
        target.iv_home_activity = Utils.castView(view, R.id.iv_home_activity, "field 'iv_home_activity'", ImageView.class);
        ivHomeActivityView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // Bound as a NestedScrollView, so the layout's home_scroll must be that class or one of
        // its subclasses, or castView throws.
        target.home_scroll = Utils.findRequiredViewAsType(source, R.id.home_scroll, "field 'home_scroll'", NestedScrollView.class);
        //新游客未登录引导模块
        target.ll_guidelogin = Utils.findRequiredViewAsType(source, R.id.ll_guidelogin, "field 'll_guidelogin'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.guidelogin_button, "field 'guidelogin_button' and method 'onViewClicked'");
        // The button is bound as the app's FontTextView, not a plain TextView, so the layout must
        // use that class for this id.
        target.guidelogin_button = Utils.castView(view, R.id.guidelogin_button, "field 'guidelogin_button'", FontTextView.class);
        guideloginButtonView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.guidelogin_close, "field 'guidelogin_close' and method 'onViewClicked'");
        target.guidelogin_close = Utils.castView(view, R.id.guidelogin_close, "field 'guidelogin_close'", ImageView.class);
        guideloginCloseView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // Two buoy images, a full one and a half one, share the same handler. onViewClicked has to
        // separate them through the clicked view.
        view = Utils.findRequiredView(source, R.id.iv_homebuoy, "field 'iv_homebuoy' and method 'onViewClicked'");
        target.iv_homebuoy = Utils.castView(view, R.id.iv_homebuoy, "field 'iv_homebuoy'", ImageView.class);
        ivHomebuoyView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_homebuoy_half, "field 'iv_homebuoy_half' and method 'onViewClicked'");
        target.iv_homebuoy_half = Utils.castView(view, R.id.iv_homebuoy_half, "field 'iv_homebuoy_half'", ImageView.class);
        ivHomebuoyHalfView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });

        // The card pager and the commentary indicator are bound without listeners, so their
        // behaviour is configured by the fragment.
        target.mViewCard = Utils.findRequiredViewAsType(source, R.id.vp_card, "field 'mViewCard'", ViewPager.class);
        // 首页时评
        target.indicator_fashionarticle = Utils.findRequiredViewAsType(source, R.id.indicator_fashionarticle, "field 'indicator_fashionarticle'", Indicator.class);
        // tv_fashion is both a field and a click source. Its title and content views below are
        // display only.
        view = Utils.findRequiredView(source, R.id.tv_fashion, "field 'tv_fashion' and method 'onViewClicked'");
        target.tv_fashion = Utils.castView(view, R.id.tv_fashion, "field 'tv_fashion'", TextView.class);
        tvFashionView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.tv_fashion_title = Utils.findRequiredViewAsType(source, R.id.tv_fashion_title, "field 'tv_fashion_title'", TextView.class);
        target.tv_fashion_content = Utils.findRequiredViewAsType(source, R.id.tv_fashion_content, "field 'tv_fashion_content'", TextView.class);
        target.mNewshelves = Utils.findRequiredViewAsType(source, R.id.vp_newshelves, "field 'mNewshelves'", ViewPager.class);
        //本周新品
        target.tv_home_newshelves_title = Utils.findRequiredViewAsType(source, R.id.tv_home_newshelves_title, "field 'tv_home_newshelves_title'", TextView.class);
        // The new-items section has its own indicator and content text alongside the pager bound
        // above.
        target.indicator_newshelves = Utils.findRequiredViewAsType(source, R.id.indicator_newshelves, "field 'indicator_newshelves'", Indicator.class);
        target.tv_home_newshelves_content = Utils.findRequiredViewAsType(source, R.id.tv_home_newshelves_content, "field 'tv_home_newshelves_content'", TextView.class);
        //为了你推荐
        target.recommend_recyclerView = Utils.findRequiredViewAsType(source, R.id.recommend_recyclerView, "field 'recommend_recyclerView'", RecyclerView.class);
        target.tv_home_recommend_title = Utils.findRequiredViewAsType(source, R.id.tv_home_recommend_title, "field 'tv_home_recommend_title'", TextView.class);
        //用户运营区域
        target.home_recycle_oprate = Utils.findRequiredViewAsType(source, R.id.home_recycle_oprate, "field 'home_recycle_oprate'", RecyclerView.class);
        //猜你喜欢
        target.youlike_recyclerView = Utils.findRequiredViewAsType(source, R.id.youlike_recyclerView, "field 'youlike_recyclerView'", RecyclerView.class);
        target.tv_home_youlike_title = Utils.findRequiredViewAsType(source, R.id.tv_home_youlike_title, "field 'tv_home_youlike_title'", TextView.class);
        //直播,预售,圈子,文章
        target.includeLive = Utils.findRequiredViewAsType(source, R.id.home_include_live, "field 'includeLive'", LinearLayout.class);
        target.includePresale = Utils.findRequiredViewAsType(source, R.id.home_include_presale, "field 'includePresale'", LinearLayout.class);
        target.includeZonearticles = Utils.findRequiredViewAsType(source, R.id.home_include_zonearticles, "field 'includeZonearticles'", LinearLayout.class);
        target.includeNewshelves = Utils.findRequiredViewAsType(source, R.id.home_include_newshel, "field 'includeNewshelves'", LinearLayout.class);
        target.includeRecommend = Utils.findRequiredViewAsType(source, R.id.home_include_recommend, "field 'includeRecommend'", LinearLayout.class);
        target.includeYouLike = Utils.findRequiredViewAsType(source, R.id.home_include_youlike, "field 'includeYouLike'", LinearLayout.class);
        //预售模块
        target.mHomepresale = Utils.findRequiredViewAsType(source, R.id.vp_homepresale, "field 'mHomepresale'", ViewPager.class);
        target.indicator_presalevp = Utils.findRequiredViewAsType(source, R.id.indicator_presalevp, "field 'indicator_presalevp'", Indicator.class);
        target.tv_presale_title = Utils.findRequiredViewAsType(source, R.id.tv_home_presale_title, "field 'tv_presale_title'", TextView.class);
        target.tv_home_presale_content = Utils.findRequiredViewAsType(source, R.id.tv_home_presale_content, "field 'tv_home_presale_content'", TextView.class);

        //直播模块
        view = Utils.findRequiredView(source, R.id.tv_home_live_title, "field 'tv_live_title' and method 'onViewClicked'");
        target.tv_live_title = Utils.castView(view, R.id.tv_home_live_title, "field 'tv_live_title'", TextView.class);
        tvLiveTitleView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.tv_home_live_content = Utils.findRequiredViewAsType(source, R.id.tv_home_live_content, "field 'tv_home_live_content'", TextView.class);
        target.mVpHomeLive = Utils.findRequiredViewAsType(source, R.id.vp_home_live, "field 'mVpHomeLive'", ViewPager.class);

        //回到顶部,刷新
        target.tv_top = Utils.findRequiredViewAsType(source, R.id.tv_top, "field 'tv_top'", TextView.class);
        // findRequiredView is used without a cast because the fields are plain Views. A view of
        // any class with these ids satisfies the binding.
        target.home_line1 = Utils.findRequiredView(source, R.id.home_line1, "field 'home_line1'");
        target.home_line2 = Utils.findRequiredView(source, R.id.home_line2, "field 'home_line2'");
        // The refresh layout is the last field-backed binding. Everything after it exists only to
        // attach click handling.
        target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.home_refreshLayout, "field 'smartRefreshLayout'", SmartRefreshLayout.class);

        // Bound only for the click. The fragment holds no field for these "look" views and top tabs.
        view = Utils.findRequiredView(source, R.id.tv_home_live_look, "method 'onViewClicked'");
        tvHomeLiveLookView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // Same pattern as the live "look" link: the lookup is required and the view is kept in a
        // private field so that unbind can detach its listener.
        view = Utils.findRequiredView(source, R.id.tv_home_presale_look, "method 'onViewClicked'");
        tvHomePresaleLookView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_home_newshelves_look, "method 'onViewClicked'");
        tvHomeNewshelvesLookView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_fashion_look, "method 'onViewClicked'");
        tvFashionLookView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // The designer and haitao tabs also route to onViewClicked, so that one method handles
        // both navigation tabs and the section links.
        view = Utils.findRequiredView(source, R.id.home_toptab_designer, "method 'onViewClicked'");
        homeToptabDesignerView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.home_toptab_haitao, "method 'onViewClicked'");
        homeToptabHaitaoView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        // The local copy lets the fields be cleared on the fragment after this.target has been set
        // to null.
        HomeFragment_v23 target = this.target;
        // A second unbind reaches this check and throws, which enforces one unbind per binding.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Every field set in the constructor is nulled here, so the fragment no longer references
        // views of the discarded layout. A field added to the constructor needs a matching line
        // here.
        target.homeBanner = null;
        target.ll_search = null;
        target.tv_home_search = null;
        target.iv_home_activity = null;
        target.home_scroll = null;
        target.ll_guidelogin = null;
        target.guidelogin_button = null;
        target.guidelogin_close = null;
        target.iv_homebuoy = null;
        target.iv_homebuoy_half = null;
        target.mViewCard = null;
        target.indicator_fashionarticle = null;
        target.tv_fashion = null;
        target.tv_fashion_title = null;
        target.tv_fashion_content = null;
        target.mNewshelves = null;
        target.tv_home_newshelves_title = null;
        target.indicator_newshelves = null;
        target.tv_home_newshelves_content = null;
        target.recommend_recyclerView = null;
        target.tv_home_recommend_title = null;
        target.home_recycle_oprate = null;
        target.youlike_recyclerView = null;
        target.tv_home_youlike_title = null;
        target.includeLive = null;
        target.includePresale = null;
        target.includeZonearticles = null;
        target.includeNewshelves = null;
        target.includeRecommend = null;
        target.includeYouLike = null;
        target.mHomepresale = null;
        target.indicator_presalevp = null;
        target.tv_presale_title = null;
        target.tv_home_presale_content = null;
        target.tv_live_title = null;
        target.tv_home_live_content = null;
        target.mVpHomeLive = null;
        target.tv_top = null;
        target.home_line1 = null;
        target.home_line2 = null;
        target.smartRefreshLayout = null;

        // Each listener captures the fragment. Detaching it before dropping the reference means no
        // view keeps the fragment reachable through its click handler.
        llSearchView.setOnClickListener(null);
        llSearchView = null;
        ivHomeActivityView.setOnClickListener(null);
        ivHomeActivityView = null;
        guideloginButtonView.setOnClickListener(null);
        guideloginButtonView = null;
        guideloginCloseView.setOnClickListener(null);
        guideloginCloseView = null;
        ivHomebuoyView.setOnClickListener(null);
        ivHomebuoyView = null;
        ivHomebuoyHalfView.setOnClickListener(null);
        ivHomebuoyHalfView = null;
        tvFashionView.setOnClickListener(null);
        tvFashionView = null;
        tvLiveTitleView.setOnClickListener(null);
        tvLiveTitleView = null;
        // The "look" links and top tabs are reachable only through these fields. After they are
        // nulled, the binding holds nothing.
        tvHomeLiveLookView.setOnClickListener(null);
        tvHomeLiveLookView = null;
        tvHomePresaleLookView.setOnClickListener(null);
        tvHomePresaleLookView = null;
        tvHomeNewshelvesLookView.setOnClickListener(null);
        tvHomeNewshelvesLookView = null;
        tvFashionLookView.setOnClickListener(null);
        tvFashionLookView = null;
        homeToptabDesignerView.setOnClickListener(null);
        homeToptabDesignerView = null;
        homeToptabHaitaoView.setOnClickListener(null);
        homeToptabHaitaoView = null;
    }
}
