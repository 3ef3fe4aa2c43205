/*
 * Binds views from FashionDetailActivity's layout to the activity's fields and sends clicks on
 * fourteen views to its single onViewClicked method, using ButterKnife's lookup helpers. The
 * constructor looks up every required id under a source view, casts each one to its field's
 * declared type, and keeps a private reference to each clickable view. Twelve of those clickable
 * views are also activity fields; btn_related_buy and tv_bottom_record get only a listener. unbind
 * runs once, clearing the activity's fields first and then removing each listener through the kept
 * references.
 */
package com.priteria.meneotime.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.exoplayer2.ui.PlayerView;
import com.priteria.meneotime.R;
import com.priteria.meneotime.view.CircleImageView;
import com.priteria.meneotime.view.Indicator;

public class FashionDetailActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; unbind checks it to reject a second release.
   */
  private FashionDetailActivity target;

  /**
   * These fourteen fields match one-to-one the views given a click listener in the constructor;
   * unbind relies on each being non-null to detach its listener.
   */
  private View imgIconView;
  private View tvNameView;
  private View btnAttionView;
  private View btnDeleteView;
  private View ivSurpportView;
  private View ivCollectionView;
  private View ivCommendView;
  private View llShareView;
  private View llRelatedView;
  private View llCommentedView;
  private View ivBottomImgView;
  private View rlFashiondetailVedioView;
  private View btnRelatedBuyView;
  private View tvBottomRecordView;

  @UiThread
  public FashionDetailActivity_ViewBinding(FashionDetailActivity target) {
    // Uses the window's decor view as the search root, which requires the activity's content view
    // to be set before this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FashionDetailActivity_ViewBinding(final FashionDetailActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType does the lookup and the type check in one step; the quoted text is
    // used only in the failure message.
    target.mViewpager = Utils.findRequiredViewAsType(source, R.id.vp_fashion_detail, "field 'mViewpager'", ViewPager.class);
    target.indicator = Utils.findRequiredViewAsType(source, R.id.indicator_fashion_detail, "field 'indicator'", Indicator.class);
    target.tv_expand = Utils.findRequiredViewAsType(source, R.id.tv_fashion_detail_expand, "field 'tv_expand'", TextView.class);
    // A clickable field is looked up once with findRequiredView, then castView checks the type, so
    // one view object serves both the field and the listener.
    view = Utils.findRequiredView(source, R.id.circleimg_fashion_detail, "field 'imgIcon' and method 'onViewClicked'");
    target.imgIcon = Utils.castView(view, R.id.circleimg_fashion_detail, "field 'imgIcon'", CircleImageView.class);
    imgIconView = view;
    // The debouncing listener ignores a click that comes while an earlier debounced click is still
    // pending, guarding against double taps; every listener in this constructor forwards to the
    // same onViewClicked, which must branch on the view's id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_name, "field 'tv_name' and method 'onViewClicked'");
    target.tv_name = Utils.castView(view, R.id.tv_name, "field 'tv_name'", TextView.class);
    tvNameView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tv_bottom_pop = Utils.findRequiredViewAsType(source, R.id.tv_bottom_pop, "field 'tv_bottom_pop'", TextView.class);
    // btn_attion and btn_delete are cast as TextView, so any TextView subclass in the layout, a
    // Button included, passes the check.
    view = Utils.findRequiredView(source, R.id.fashion_detail_attention, "field 'btn_attion' and method 'onViewClicked'");
    target.btn_attion = Utils.castView(view, R.id.fashion_detail_attention, "field 'btn_attion'", TextView.class);
    btnAttionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.fashion_detail_delete, "field 'btn_delete' and method 'onViewClicked'");
    target.btn_delete = Utils.castView(view, R.id.fashion_detail_delete, "field 'btn_delete'", TextView.class);
    btnDeleteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // These four count labels are display-only here; none of them gets a listener.
    target.tv_attention_num = Utils.findRequiredViewAsType(source, R.id.tv_attention_num, "field 'tv_attention_num'", TextView.class);
    target.tv_collection_num = Utils.findRequiredViewAsType(source, R.id.tv_collection_num, "field 'tv_collection_num'", TextView.class);
    target.tv_commend_num = Utils.findRequiredViewAsType(source, R.id.tv_commend_num, "field 'tv_commend_num'", TextView.class);
    target.tv_share_num = Utils.findRequiredViewAsType(source, R.id.tv_share_num, "field 'tv_share_num'", TextView.class);
    // The support, collect and comment icons are each both a field and a click target, so each
    // appears in both halves of unbind.
    view = Utils.findRequiredView(source, R.id.iv_fashitiondetail_surppoort, "field 'iv_surpport' and method 'onViewClicked'");
    target.iv_surpport = Utils.castView(view, R.id.iv_fashitiondetail_surppoort, "field 'iv_surpport'", ImageView.class);
    ivSurpportView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_fashitiondetail_collect, "field 'iv_collection' and method 'onViewClicked'");
    target.iv_collection = Utils.castView(view, R.id.iv_fashitiondetail_collect, "field 'iv_collection'", ImageView.class);
    ivCollectionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_fashitiondetail_commend, "field 'iv_commend' and method 'onViewClicked'");
    target.iv_commend = Utils.castView(view, R.id.iv_fashitiondetail_commend, "field 'iv_commend'", ImageView.class);
    ivCommendView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // ll_share, ll_related and ll_commented are whole LinearLayout rows bound as click targets, so
    // a tap anywhere inside a row reaches onViewClicked unless a child consumes it.
    view = Utils.findRequiredView(source, R.id.ll_fashitiondetail_share, "field 'll_share' and method 'onViewClicked'");
    target.ll_share = Utils.castView(view, R.id.ll_fashitiondetail_share, "field 'll_share'", LinearLayout.class);
    llShareView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_related, "field 'll_related' and method 'onViewClicked'");
    target.ll_related = Utils.castView(view, R.id.ll_related, "field 'll_related'", LinearLayout.class);
    llRelatedView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The related-item image, name and price are plain fields; clicks on that area come through
    // ll_related above.
    target.iv_related = Utils.findRequiredViewAsType(source, R.id.related_img, "field 'iv_related'", ImageView.class);
    target.tv_related_goodname = Utils.findRequiredViewAsType(source, R.id.tv_related__goodname, "field 'tv_related_goodname'", TextView.class);
    target.tv_related_price = Utils.findRequiredViewAsType(source, R.id.tv_related_price, "field 'tv_related_price'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_commented, "field 'll_commented' and method 'onViewClicked'");
    target.ll_commented = Utils.castView(view, R.id.ll_commented, "field 'll_commented'", LinearLayout.class);
    llCommentedView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tv_comment_1 = Utils.findRequiredViewAsType(source, R.id.tv_comment_1, "field 'tv_comment_1'", TextView.class);
    target.tv_comment_2 = Utils.findRequiredViewAsType(source, R.id.tv_comment_2, "field 'tv_comment_2'", TextView.class);
    target.tv_comment_more = Utils.findRequiredViewAsType(source, R.id.tv_comment_more, "field 'tv_comment_more'", TextView.class);
    // iv_bottom_img is cast as CircleImageView, so a plain ImageView at this id fails the cast
    // check.
    view = Utils.findRequiredView(source, R.id.iv_bottom_img, "field 'iv_bottom_img' and method 'onViewClicked'");
    target.iv_bottom_img = Utils.castView(view, R.id.iv_bottom_img, "field 'iv_bottom_img'", CircleImageView.class);
    ivBottomImgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tv_bottom_time = Utils.findRequiredViewAsType(source, R.id.tv_bottom_time, "field 'tv_bottom_time'", TextView.class);
    // The picture and video containers are both bound, neither with a listener; the activity
    // decides which one shows.
    target.ll_fashiondetail_pic = Utils.findRequiredViewAsType(source, R.id.ll_fashiondetail_pic, "field 'll_fashiondetail_pic'", LinearLayout.class);
    target.ll_fashiondetail_vedio = Utils.findRequiredViewAsType(source, R.id.ll_fashiondetail_vedio, "field 'll_fashiondetail_vedio'", LinearLayout.class);
    // rl_fashiondetail_vedio is the clickable wrapper of the video area, while
    // iv_fashiondetail_vedio and playerView inside it are display-only fields.
    view = Utils.findRequiredView(source, R.id.rl_fashiondetail_vedio, "field 'rl_fashiondetail_vedio' and method 'onViewClicked'");
    target.rl_fashiondetail_vedio = Utils.castView(view, R.id.rl_fashiondetail_vedio, "field 'rl_fashiondetail_vedio'", RelativeLayout.class);
    rlFashiondetailVedioView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.iv_fashiondetail_vedio = Utils.findRequiredViewAsType(source, R.id.iv_fashiondetail_vedio, "field 'iv_fashiondetail_vedio'", ImageView.class);
    // playerView is ExoPlayer's PlayerView; binding only stores the reference, and setting up
    // playback is left to the activity.
    target.playerView = Utils.findRequiredViewAsType(source, R.id.video_view, "field 'playerView'", PlayerView.class);
    // btn_related_buy has no activity field, so btnRelatedBuyView is the only reference that lets
    // unbind remove its listener.
    view = Utils.findRequiredView(source, R.id.btn_related_buy, "method 'onViewClicked'");
    btnRelatedBuyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // tv_bottom_record is the other listener-only view, handled the same way as btn_related_buy.
    view = Utils.findRequiredView(source, R.id.tv_bottom_record, "method 'onViewClicked'");
    tvBottomRecordView = view;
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
    FashionDetailActivity target = this.target;
    // Reading target into a local before clearing the field keeps it usable for the nulling below,
    // while any later call hits this check and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls every view field set in the constructor, so the activity holds no references to views
    // from this layout after unbinding.
    target.mViewpager = null;
    target.indicator = null;
    target.tv_expand = null;
    target.imgIcon = null;
    target.tv_name = null;
    target.tv_bottom_pop = null;
    target.btn_attion = null;
    target.btn_delete = null;
    target.tv_attention_num = null;
    target.tv_collection_num = null;
    target.tv_commend_num = null;
    target.tv_share_num = null;
    target.iv_surpport = null;
    target.iv_collection = null;
    target.iv_commend = null;
    target.ll_share = null;
    target.ll_related = null;
    target.iv_related = null;
    target.tv_related_goodname = null;
    target.tv_related_price = null;
    target.ll_commented = null;
    target.tv_comment_1 = null;
    target.tv_comment_2 = null;
    target.tv_comment_more = null;
    target.iv_bottom_img = null;
    target.tv_bottom_time = null;
    target.ll_fashiondetail_pic = null;
    target.ll_fashiondetail_vedio = null;
    target.rl_fashiondetail_vedio = null;
    target.iv_fashiondetail_vedio = null;
    target.playerView = null;

    // Each anonymous listener captures the activity through target, so detaching them stops the
    // kept views from referencing it; each kept field is then nulled as well.
    imgIconView.setOnClickListener(null);
    imgIconView = null;
    tvNameView.setOnClickListener(null);
    tvNameView = null;
    btnAttionView.setOnClickListener(null);
    btnAttionView = null;
    btnDeleteView.setOnClickListener(null);
    btnDeleteView = null;
    ivSurpportView.setOnClickListener(null);
    ivSurpportView = null;
    ivCollectionView.setOnClickListener(null);
    ivCollectionView = null;
    ivCommendView.setOnClickListener(null);
    ivCommendView = null;
    llShareView.setOnClickListener(null);
    llShareView = null;
    llRelatedView.setOnClickListener(null);
    llRelatedView = null;
    llCommentedView.setOnClickListener(null);
    llCommentedView = null;
    ivBottomImgView.setOnClickListener(null);
    ivBottomImgView = null;
    rlFashiondetailVedioView.setOnClickListener(null);
    rlFashiondetailVedioView = null;
    btnRelatedBuyView.setOnClickListener(null);
    btnRelatedBuyView = null;
    tvBottomRecordView.setOnClickListener(null);
    tvBottomRecordView = null;
  }
}
