/*
 * Binds the seven child views of one comment-entry row onto a
 * CreateCommentAdapter.CreateCommentViewHolder, and releases them again. The constructor looks up
 * each view by id under the given source view and stores it in the matching holder field. unbind
 * nulls those fields and can run only once.
 */
package com.pelmelin.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.priteria.meneotime.R;

public class CreateCommentAdapter$CreateCommentViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder being filled. unbind sets this to null, which is how a repeated unbind is detected.
   */
  private CreateCommentAdapter.CreateCommentViewHolder target;

  @UiThread
  public CreateCommentAdapter$CreateCommentViewHolder_ViewBinding(
      CreateCommentAdapter.CreateCommentViewHolder target, View source) {
    this.target = target;

    // findRequiredViewAsType throws an exception naming the quoted field if the id is absent under
    // source or the view is not of the requested class. A layout lacking any of these seven ids
    // therefore cannot be bound.
    target.goodImageView = Utils.findRequiredViewAsType(source, R.id.y_item_createcomment_image, "field 'goodImageView'", ImageView.class);
    target.titleView = Utils.findRequiredViewAsType(source, R.id.y_item_createcomment_title, "field 'titleView'", TextView.class);
    target.attrView = Utils.findRequiredViewAsType(source, R.id.y_item_createcomment_attr, "field 'attrView'", TextView.class);
    target.moneyView = Utils.findRequiredViewAsType(source, R.id.y_item_createcomment_money, "field 'moneyView'", TextView.class);
    target.editText = Utils.findRequiredViewAsType(source, R.id.y_create_comment_edit, "field 'editText'", EditText.class);
    target.sizeView = Utils.findRequiredViewAsType(source, R.id.y_create_comment_editsize, "field 'sizeView'", TextView.class);
    target.imageListView = Utils.findRequiredViewAsType(source, R.id.y_create_comment_imagelist, "field 'imageListView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CreateCommentAdapter.CreateCommentViewHolder target = this.target;
    // Checking for null and clearing target first make unbind single-use: a second call throws
    // instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.goodImageView = null;
    target.titleView = null;
    target.attrView = null;
    target.moneyView = null;
    target.editText = null;
    target.sizeView = null;
    target.imageListView = null;
  }
}
