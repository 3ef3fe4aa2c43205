/*
 * Looks up every view of the home page layout inside the given root view and stores each one on
 * the matching field of the fragment. Three of those views also get debounced click listeners, and
 * all three forward to the fragment's single onViewClicked. The constructor must run on the UI
 * thread after the layout has been inflated, because each lookup is required to succeed. unbind
 * undoes the work: it clears the fragment's fields, detaches the three listeners and drops the
 * target, so a binding can be cleared only once.
 */
package com.priteria.meneotime.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.priteria.meneotime.R;
import com.priteria.meneotime.view.Indicator;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.youth.banner.Banner;

/**
 * Class ：首页
 */
public class HomeFragmentNew_ViewBinding implements Unbinder {
    /**
     * Holds the fragment from construction until unbind. unbind sets it to null, and that null is
     * what marks the bindings as already cleared.
     */
    private HomeFragmentNew target;

    /**
     * Each view that gets a click listener is kept here so that unbind can detach the listener.
     * The fragment keeps no field for the recommend-more view, so tvRecommendMoreView is the only
     * reference to it.
     */
    private View llHomeTopobjAllView;
    private View llLiveAllView;
    private View tvRecommendMoreView;

    @UiThread
    public HomeFragmentNew_ViewBinding(final HomeFragmentNew target, View source) {
        this.target = target;

        target.homeBanner = Utils.findRequiredViewAsType(source, R.id.home_banner, "field 'homeBanner'", Banner.class);
        target.mViewCard = Utils.findRequiredViewAsType(source, R.id.vp_card, "field 'mViewCard'", ViewPager.class);
        // 首页时评
        target.indicator_fashionarticle = Utils.findRequiredViewAsType(source, R.id.indicator_fashionarticle, "field 'indicator_fashionarticle'", Indicator.class);
        target.tv_fashion = Utils.findRequiredViewAsType(source, R.id.tv_fashion, "field 'tv_fashion'", TextView.class);
        target.mNewshelves = Utils.findRequiredViewAsType(source, R.id.vp_newshelves, "field 'mNewshelves'", ViewPager.class);
        //   本周新品
        target.tv_home_newshelves_title = Utils.findRequiredViewAsType(source, R.id.tv_home_newshelves_title, "field 'tv_home_newshelves_title'", TextView.class);
        //   为了你推荐
        target.recommend_recyclerView = Utils.findRequiredViewAsType(source, R.id.recommend_recyclerView, "field 'recommend_recyclerView'", RecyclerView.class);
        target.tv_home_recommend_title = Utils.findRequiredViewAsType(source, R.id.tv_home_recommend_title, "field 'tv_home_recommend_title'", TextView.class);
        //   用户运营区域
        target.home_recycle_oprate = Utils.findRequiredViewAsType(source, R.id.home_recycle_oprate, "field 'home_recycle_oprate'", RecyclerView.class);
        //   猜你喜欢
        target.youlike_recyclerView = Utils.findRequiredViewAsType(source, R.id.youlike_recyclerView, "field 'youlike_recyclerView'", RecyclerView.class);
        target.tv_home_youlike_title = Utils.findRequiredViewAsType(source, R.id.tv_home_youlike_title, "field 'tv_home_youlike_title'", TextView.class);
        //   直播,预售,圈子,文章
        target.includeLive = Utils.findRequiredViewAsType(source, R.id.home_include_live, "field 'includeLive'", LinearLayout.class);
        target.includePresale = Utils.findRequiredViewAsType(source, R.id.home_include_presale, "field 'includePresale'", LinearLayout.class);
        target.includeZonearticles = Utils.findRequiredViewAsType(source, R.id.home_include_zonearticles, "field 'includeZonearticles'", LinearLayout.class);
        target.includeNewshelves = Utils.findRequiredViewAsType(source, R.id.home_include_newshel, "field 'includeNewshelves'", LinearLayout.class);
        target.includeRecommend = Utils.findRequiredViewAsType(source, R.id.home_include_recommend, "field 'includeRecommend'", LinearLayout.class);
        target.includeYouLike = Utils.findRequiredViewAsType(source, R.id.home_include_youlike, "field 'includeYouLike'", LinearLayout.class);
        //预售模块
        target.mHomepresale = Utils.findRequiredViewAsType(source, R.id.vp_homepresale, "field 'mHomepresale'", ViewPager.class);
        target.indicator_presalevp = Utils.findRequiredViewAsType(source, R.id.indicator_presalevp, "field 'indicator_presalevp'", Indicator.class);
        target.indicator = Utils.findRequiredViewAsType(source, R.id.indicator, "field 'indicator'", Indicator.class);
        target.tv_presale_title = Utils.findRequiredViewAsType(source, R.id.tv_home_presale_title, "field 'tv_presale_title'", TextView.class);
        target.iv_presale_img = Utils.findRequiredViewAsType(source, R.id.iv_home_presale_img, "field 'iv_presale_img'", ImageView.class);
        target.tv_presale_topobj_price = Utils.findRequiredViewAsType(source, R.id.tv_home_presale_topobj_price, "field 'tv_presale_topobj_price'", TextView.class);
        target.iv_presale_topobj = Utils.findRequiredViewAsType(source, R.id.iv_home_presale_topobj, "field 'iv_presale_topobj'", ImageView.class);
        //预售左侧爆款商品
        target.ll_home_topobj = Utils.findRequiredViewAsType(source, R.id.ll_home_topobj, "field 'll_home_topobj'", LinearLayout.class);
        // findRequiredView and castView are used here instead of findRequiredViewAsType because
        // the same View must go into the typed field and also receive the listener. The
        // description names both the field and the method, so an error for this id mentions both.
        View view = Utils.findRequiredView(source, R.id.ll_home_topobj_all, "field 'll_home_topobj_all' and method 'onViewClicked'");
        target.ll_home_topobj_all = Utils.castView(view, R.id.ll_home_topobj_all, "field 'll_home_topobj_all'", LinearLayout.class);
        llHomeTopobjAllView = view;
        // ButterKnife's DebouncingOnClickListener shares its enabled flag across all instances.
        // One accepted click drops clicks on any debounced view until the main thread re-enables
        // the flag.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // All three listeners pass the clicked view, so onViewClicked can tell them apart
                // only through p0, for example by its id.
                target.onViewClicked(p0);
            }
        });
        target.home_recycle_livepresale = Utils.findRequiredViewAsType(source, R.id.home_recycle_livepresale, "field 'home_recycle_livepresale'", RecyclerView.class);

        //直播模块
        target.tv_live_title = Utils.findRequiredViewAsType(source, R.id.tv_home_live_title, "field 'tv_live_title'", TextView.class);
        target.iv_live_img = Utils.findRequiredViewAsType(source, R.id.iv_home_live_img, "field 'iv_live_img'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.ll_home_live_all, "field 'll_live_all' and method 'onViewClicked'");
        target.ll_live_all = Utils.castView(view, R.id.ll_home_live_all, "field 'll_live_all'", LinearLayout.class);
        llLiveAllView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.mVpHomeLive = Utils.findRequiredViewAsType(source, R.id.vp_home_live, "field 'mVpHomeLive'", ViewPager.class);

        //回到顶部,刷新
        target.tv_top = Utils.findRequiredViewAsType(source, R.id.tv_top, "field 'tv_top'", TextView.class);
        target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.home_refreshLayout, "field 'smartRefreshLayout'", SmartRefreshLayout.class);

        // The description names only the method, because this view is bound solely for its click
        // and gets no field on the fragment.
        view = Utils.findRequiredView(source, R.id.tv_recommend_more, "method 'onViewClicked'");
        tvRecommendMoreView = view;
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
        // The local copy keeps the fragment reachable, so its fields can still be cleared after
        // this.target has been set to null.
        HomeFragmentNew target = this.target;
        // A second call finds null and throws, so each binding must be unbound at most once.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the fields releases the fragment's hold on views of a layout that is being
        // discarded. After this, any fragment code that reads these fields sees null.
        target.homeBanner = null;
        target.mViewCard = null;
        target.indicator_fashionarticle = null;
        target.tv_fashion = null;
        target.mNewshelves = null;
        target.tv_home_newshelves_title = null;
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
        target.indicator = null;
        target.tv_presale_title = null;
        target.iv_presale_img = null;
        target.tv_presale_topobj_price = null;
        target.iv_presale_topobj = null;
        target.ll_home_topobj = null;
        target.ll_home_topobj_all = null;
        target.home_recycle_livepresale = null;
        target.tv_live_title = null;
        target.iv_live_img = null;
        target.ll_live_all = null;
        target.mVpHomeLive = null;
        target.tv_top = null;
        target.smartRefreshLayout = null;

        // Detaching the listeners means the views no longer hold the anonymous listeners, each of
        // which captures the fragment.
        llHomeTopobjAllView.setOnClickListener(null);
        llHomeTopobjAllView = null;
        llLiveAllView.setOnClickListener(null);
        llLiveAllView = null;
        tvRecommendMoreView.setOnClickListener(null);
        tvRecommendMoreView = null;
    }
}
