/*
 * Binds the views every post row shares: each is found by id in the row view and stored on the
 * holder, and debounced click listeners send the expand-text button to onContentView and the goods
 * area to onGoodsClick. Those two views are also kept in fields of this binding, so unbind can
 * still detach their listeners after it has nulled every holder field. The image and video
 * bindings extend this class, calling its constructor first and its unbind last. unbind may run
 * only once; a second call finds target null and throws IllegalStateException.
 */
package com.pelmelin.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.priteria.meneotime.R;

public class FashionFollowDataAdapter$FollowFashionViewHolder_ViewBinding implements Unbinder {
  /**
   * Holds the bound holder until unbind; null marks the bindings as already cleared.
   */
  private FashionFollowDataAdapter.FollowFashionViewHolder target;

  /**
   * Kept apart from the holder fields because unbind nulls the holder's view fields before it
   * removes these listeners.
   */
  private View contentButtonClickView;
  private View goodsClickView;

  @UiThread
  public FashionFollowDataAdapter$FollowFashionViewHolder_ViewBinding(
      final FashionFollowDataAdapter.FollowFashionViewHolder target, View source) {
    this.target = target;

    View view;
    target.commentUserImageView = Utils.findRequiredViewAsType(source, R.id.followfashion_item_user_image, "field 'commentUserImageView'", ImageView.class);
    target.userFaceImageview = Utils.findRequiredViewAsType(source, R.id.followfashion_item_userimageview, "field 'userFaceImageview'", ImageView.class);
    target.userAuthImageView = Utils.findRequiredViewAsType(source, R.id.followfashion_item_authview, "field 'userAuthImageView'", ImageView.class);
    target.userNameView = Utils.findRequiredViewAsType(source, R.id.followfashion_item_usernameview, "field 'userNameView'", TextView.class);
    target.addressView = Utils.findRequiredViewAsType(source, R.id.followfashion_item_address, "field 'addressView'", TextView.class);
    target.fullUserNameView = Utils.findRequiredViewAsType(source, R.id.followfashion_item_fullusername, "field 'fullUserNameView'", TextView.class);
    target.titleView = Utils.findRequiredViewAsType(source, R.id.followfashion_item_title, "field 'titleView'", TextView.class);
    target.contentView = Utils.findRequiredViewAsType(source, R.id.followfashion_item_content, "field 'contentView'", TextView.class);
    // The untyped lookup is used because this one view is both cast into a typed field and given a
    // click listener.
    view = Utils.findRequiredView(source, R.id.followfashion_item_more, "field 'contentButtonView' and method 'onContentView'");
    target.contentButtonView = Utils.castView(view, R.id.followfashion_item_more, "field 'contentButtonView'", TextView.class);
    contentButtonClickView = view;
    // DebouncingOnClickListener drops a repeat click that comes in right after the first, so a
    // quick double tap runs onContentView once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onContentView();
      }
    });
    target.topicView = Utils.findRequiredViewAsType(source, R.id.followfashion_item_topic, "field 'topicView'", TextView.class);
    target.dateView = Utils.findRequiredViewAsType(source, R.id.followfashion_item_date, "field 'dateView'", TextView.class);
    target.commentSizeView = Utils.findRequiredViewAsType(source, R.id.followfashion_item_comment_size, "field 'commentSizeView'", TextView.class);
    target.commentLayout = Utils.findRequiredViewAsType(source, R.id.followfashion_item_comment_layout, "field 'commentLayout'", LinearLayout.class);
    target.fualImageView = Utils.findRequiredViewAsType(source, R.id.followfashion_image_fabul, "field 'fualImageView'", ImageView.class);
    target.fualTextView = Utils.findRequiredViewAsType(source, R.id.followfashion_image_fabul_size, "field 'fualTextView'", TextView.class);
    target.collectImageview = Utils.findRequiredViewAsType(source, R.id.followfashion_image_collect, "field 'collectImageview'", ImageView.class);
    target.collectTextView = Utils.findRequiredViewAsType(source, R.id.followfashion_image_collect_size, "field 'collectTextView'", TextView.class);
    view = Utils.findRequiredView(source, R.id.followfashiondata_goods, "field 'goodsView' and method 'onGoodsClick'");
    target.goodsView = view;
    goodsClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The clicked view is passed on because onGoodsClick reads the post stored in its tag.
        target.onGoodsClick(p0);
      }
    });
    target.createCommentView = Utils.findRequiredView(source, R.id.followfashion_item_user_input, "field 'createCommentView'");
    target.showDialogButton = Utils.findRequiredView(source, R.id.followfashion_item_dialog, "field 'showDialogButton'");
    target.shareButton = Utils.findRequiredView(source, R.id.followfashion_image_share, "field 'shareButton'");
  }

  @Override
  @CallSuper
  public void unbind() {
    FashionFollowDataAdapter.FollowFashionViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.commentUserImageView = null;
    target.userFaceImageview = null;
    target.userAuthImageView = null;
    target.userNameView = null;
    target.addressView = null;
    target.fullUserNameView = null;
    target.titleView = null;
    target.contentView = null;
    target.contentButtonView = null;
    target.topicView = null;
    target.dateView = null;
    target.commentSizeView = null;
    target.commentLayout = null;
    target.fualImageView = null;
    target.fualTextView = null;
    target.collectImageview = null;
    target.collectTextView = null;
    target.goodsView = null;
    target.createCommentView = null;
    target.showDialogButton = null;
    target.shareButton = null;

    // Listeners are removed before the references are dropped, so the views no longer hold the
    // anonymous listeners that capture the holder.
    contentButtonClickView.setOnClickListener(null);
    contentButtonClickView = null;
    goodsClickView.setOnClickListener(null);
    goodsClickView = null;
  }
}
