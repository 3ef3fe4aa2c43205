/*
 * Looks up the views of a FashionImageDetailsActivity layout by resource id, stores them in the
 * activity's fields, and attaches click listeners that pass taps to the activity's handler
 * methods. The two-argument constructor does all the lookups after the base class has bound its
 * own views. The one-argument constructor only supplies the window's decor view as the search
 * root. Each view that gets a listener is also kept in a private field here, so unbind can detach
 * the listener. unbind undoes the work: it nulls the activity's fields, clears the listeners, then
 * lets the base class release its own bindings.
 */
package com.pelmelin.activity;

import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.priteria.meneotime.R;
import com.pelmelin.view.FashionCommentEditText;

public class FashionImageDetailsActivity_ViewBinding extends BaseActivity_ViewBinding {
  /**
   * Held from construction until unbind. Null marks the bindings as already cleared, so a second
   * unbind fails at its first check.
   */
  private FashionImageDetailsActivity target;

  /**
   * Only views that carry a click listener are kept here. They stay apart from the activity fields
   * so that unbind can still reach each listener after those fields are nulled.
   */
  private View createrFaceViewRef;
  private View createNameViewRef;
  private View followViewRef;
  private View buyButtonRef;
  private View topicNameViewRef;
  private View goodsHeadRef;
  private View allChildCommentCloseRef;
  private View moreRef;
  private View backRef;
  private View shareRef;

  @UiThread
  public FashionImageDetailsActivity_ViewBinding(FashionImageDetailsActivity target) {
    // The search root is the whole window hierarchy, so each id below may sit anywhere in the
    // decor view, not only in the content view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FashionImageDetailsActivity_ViewBinding(final FashionImageDetailsActivity target, View source) {
    // The base binding runs first, so its views are in place before this class fills in the
    // detail-screen fields.
    super(target, source);

    this.target = target;

    View view;
    // Butter Knife's required lookups throw if the id is absent or the view has another type, and
    // the message quotes the description string. A layout missing any id here therefore fails at
    // bind time instead of leaving a null field.
    target.commentEditText = Utils.findRequiredViewAsType(source, R.id.fashionimagedetails_user_input, "field 'commentEditText'", FashionCommentEditText.class);
    // Lookup and cast are split because one raw view is needed three ways: typed for the activity
    // field, untyped for the reference field, and as the host of the listener.
    view = Utils.findRequiredView(source, R.id.fashionimagedetails_creater_image, "field 'createrFaceView' and method 'onOpenUserHomePager'");
    target.createrFaceView = Utils.castView(view, R.id.fashionimagedetails_creater_image, "field 'createrFaceView'", ImageView.class);
    createrFaceViewRef = view;
    // Butter Knife's debouncing listener ignores further clicks until it re-enables itself on the
    // main thread, so a fast double tap reaches the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onOpenUserHomePager();
      }
    });
    target.userFaceView = Utils.findRequiredViewAsType(source, R.id.fashionimagedetails_user_image, "field 'userFaceView'", ImageView.class);
    target.commnentLayout = Utils.findRequiredViewAsType(source, R.id.fashionimagedetails_comment_layout, "field 'commnentLayout'", LinearLayout.class);
    target.allChildCommentView = Utils.findRequiredViewAsType(source, R.id.fashionimagedetails_all_child_layout, "field 'allChildCommentView'", ScrollView.class);
    target.allChildCommentTitleView = Utils.findRequiredViewAsType(source, R.id.fashionimagedetails_all_child_title, "field 'allChildCommentTitleView'", TextView.class);
    target.allChildCommentItemLayout = Utils.findRequiredViewAsType(source, R.id.fashionimagedetails_all_child_itemlayout, "field 'allChildCommentItemLayout'", LinearLayout.class);
    target.contentScrollView = Utils.findRequiredViewAsType(source, R.id.fashionimagedetails_contentlayout, "field 'contentScrollView'", ScrollView.class);
    // viewPagerLayout, topicSpotView, addressLayout and goodsLayout are bound as plain View with
    // no type check, so the layout may use any view class for them.
    target.viewPagerLayout = Utils.findRequiredView(source, R.id.fashionimagedetails_viewpager_layout, "field 'viewPagerLayout'");
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.fashionimagedetails_viewpager, "field 'viewPager'", ViewPager.class);
    // The creator name and the creator avatar both call onOpenUserHomePager, so either tap leads
    // to the same handler.
    view = Utils.findRequiredView(source, R.id.fashionimagedetails_creater_name, "field 'createNameView' and method 'onOpenUserHomePager'");
    target.createNameView = Utils.castView(view, R.id.fashionimagedetails_creater_name, "field 'createNameView'", TextView.class);
    createNameViewRef = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onOpenUserHomePager();
      }
    });
    view = Utils.findRequiredView(source, R.id.fashionimagedetails_follow, "field 'followView' and method 'onFocusClick'");
    target.followView = Utils.castView(view, R.id.fashionimagedetails_follow, "field 'followView'", TextView.class);
    followViewRef = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onFocusClick();
      }
    });
    target.fulSizeView = Utils.findRequiredViewAsType(source, R.id.fashionimagedetails_fabul_size, "field 'fulSizeView'", TextView.class);
    target.collectView = Utils.findRequiredViewAsType(source, R.id.fashionimagedetails_collect_size, "field 'collectView'", TextView.class);
    view = Utils.findRequiredView(source, R.id.fashionimage_buy, "field 'buyButton' and method 'onGoodLayoutClick'");
    // buyButton is assigned without castView, so any view class works for this id.
    target.buyButton = view;
    buyButtonRef = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onGoodLayoutClick();
      }
    });
    target.fabulImageview = Utils.findRequiredViewAsType(source, R.id.fashionimagedetails_fabul, "field 'fabulImageview'", ImageView.class);
    target.collectImageView = Utils.findRequiredViewAsType(source, R.id.fashionimagedetails_collect, "field 'collectImageView'", ImageView.class);
    target.titleView = Utils.findRequiredViewAsType(source, R.id.fashionimagedetails_title, "field 'titleView'", TextView.class);
    target.contentView = Utils.findRequiredViewAsType(source, R.id.fashionimagedetails_content, "field 'contentView'", TextView.class);
    target.dateView = Utils.findRequiredViewAsType(source, R.id.fashionimagedetails_date, "field 'dateView'", TextView.class);
    view = Utils.findRequiredView(source, R.id.fashionimagedetails_topic, "field 'topicNameView' and method 'onTopicClick'");
    target.topicNameView = Utils.castView(view, R.id.fashionimagedetails_topic, "field 'topicNameView'", TextView.class);
    topicNameViewRef = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onTopicClick();
      }
    });
    target.topicSpotView = Utils.findRequiredView(source, R.id.fashionimagedetails_topic_done, "field 'topicSpotView'");
    target.addressTextView = Utils.findRequiredViewAsType(source, R.id.fashionimagedetails_address, "field 'addressTextView'", TextView.class);
    target.addressLayout = Utils.findRequiredView(source, R.id.fashionimagedetails_address_layoput, "field 'addressLayout'");
    target.scrollBarLayout = Utils.findRequiredViewAsType(source, R.id.fashionimagedetails_scrollbar, "field 'scrollBarLayout'", LinearLayout.class);
    target.commentSizeView = Utils.findRequiredViewAsType(source, R.id.fashionimagedetails_comment_title, "field 'commentSizeView'", TextView.class);
    target.goodsLayout = Utils.findRequiredView(source, R.id.fashionimagedetails_goodslist, "field 'goodsLayout'");
    target.viewSizeView = Utils.findRequiredViewAsType(source, R.id.fashionimagedetails_viewsize, "field 'viewSizeView'", TextView.class);
    target.allChildCommentFaceView = Utils.findRequiredViewAsType(source, R.id.y_fashion_allchildcomment_image, "field 'allChildCommentFaceView'", ImageView.class);
    target.allChildCommentTextView = Utils.findRequiredViewAsType(source, R.id.y_fashion_allchildcomment_text, "field 'allChildCommentTextView'", TextView.class);
    target.allChildCommentDateView = Utils.findRequiredViewAsType(source, R.id.y_fashion_allchildcomment_date, "field 'allChildCommentDateView'", TextView.class);
    target.allChildCommentSupportView = Utils.findRequiredViewAsType(source, R.id.y_fashion_allchildcomment_fabultext, "field 'allChildCommentSupportView'", TextView.class);
    target.allChildCommentSupportImageView = Utils.findRequiredViewAsType(source, R.id.y_fashion_allchildcomment_fabul, "field 'allChildCommentSupportImageView'", ImageView.class);
    target.headAuthIconView = Utils.findRequiredViewAsType(source, R.id.fashionimagedetails_creater_auth, "field 'headAuthIconView'", ImageView.class);
    target.bottomAuthIconView = Utils.findRequiredViewAsType(source, R.id.fashionimagedetails_user_auth, "field 'bottomAuthIconView'", ImageView.class);
    target.goodRecyclerView = Utils.findRequiredViewAsType(source, R.id.fashiongoods_listview, "field 'goodRecyclerView'", RecyclerView.class);
    // The goods header has no activity field; only its listener is kept. Each tap calls two
    // handlers in a fixed order: onHideGoodsLayoutClick first, then onCloseGoodLayoutClick.
    view = Utils.findRequiredView(source, R.id.fashiongoods_head, "method 'onHideGoodsLayoutClick' and method 'onCloseGoodLayoutClick'");
    goodsHeadRef = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onHideGoodsLayoutClick();
        target.onCloseGoodLayoutClick();
      }
    });
    // From here to the end of the constructor, views are bound only for their clicks. They have no
    // matching activity field.
    view = Utils.findRequiredView(source, R.id.fashionimagedetails_all_child_close, "method 'onAllChildCommentCloseClick'");
    allChildCommentCloseRef = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onAllChildCommentCloseClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.fashionimagedetails_more, "method 'onMoreClick'");
    moreRef = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onMoreClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.fashionimage_back, "method 'onBack'");
    backRef = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onBack();
      }
    });
    view = Utils.findRequiredView(source, R.id.fashionimagedetails_share, "method 'onShare'");
    shareRef = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onShare();
      }
    });
  }

  @Override
  public void unbind() {
    FashionImageDetailsActivity target = this.target;
    // Any unbind after the first throws here, before any field is touched.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared first, so the release is recorded even if a later step throws.
    this.target = null;

    // Nulling drops the activity's references to the views of this layout. Activity code that
    // reads these fields after unbind sees null.
    target.commentEditText = null;
    target.createrFaceView = null;
    target.userFaceView = null;
    target.commnentLayout = null;
    target.allChildCommentView = null;
    target.allChildCommentTitleView = null;
    target.allChildCommentItemLayout = null;
    target.contentScrollView = null;
    target.viewPagerLayout = null;
    target.viewPager = null;
    target.createNameView = null;
    target.followView = null;
    target.fulSizeView = null;
    target.collectView = null;
    target.buyButton = null;
    target.fabulImageview = null;
    target.collectImageView = null;
    target.titleView = null;
    target.contentView = null;
    target.dateView = null;
    target.topicNameView = null;
    target.topicSpotView = null;
    target.addressTextView = null;
    target.addressLayout = null;
    target.scrollBarLayout = null;
    target.commentSizeView = null;
    target.goodsLayout = null;
    target.viewSizeView = null;
    target.allChildCommentFaceView = null;
    target.allChildCommentTextView = null;
    target.allChildCommentDateView = null;
    target.allChildCommentSupportView = null;
    target.allChildCommentSupportImageView = null;
    target.headAuthIconView = null;
    target.bottomAuthIconView = null;
    target.goodRecyclerView = null;

    // Each anonymous listener captures the activity as target. Removing them ends the views' hold
    // on the activity.
    createrFaceViewRef.setOnClickListener(null);
    createrFaceViewRef = null;
    createNameViewRef.setOnClickListener(null);
    createNameViewRef = null;
    followViewRef.setOnClickListener(null);
    followViewRef = null;
    buyButtonRef.setOnClickListener(null);
    buyButtonRef = null;
    topicNameViewRef.setOnClickListener(null);
    topicNameViewRef = null;
    goodsHeadRef.setOnClickListener(null);
    goodsHeadRef = null;
    allChildCommentCloseRef.setOnClickListener(null);
    allChildCommentCloseRef = null;
    moreRef.setOnClickListener(null);
    moreRef = null;
    backRef.setOnClickListener(null);
    backRef = null;
    shareRef.setOnClickListener(null);
    shareRef = null;

    // The base class unbinds last, which reverses the constructor's order.
    super.unbind();
  }
}
