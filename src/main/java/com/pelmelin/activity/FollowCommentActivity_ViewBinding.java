/*
 * Binds the comment screen's seven views from a layout into FollowCommentActivity's fields and
 * clears them again on unbind. Setup runs the superclass binding before filling these fields, and
 * unbind nulls them before calling the superclass.
 */
package com.pelmelin.activity;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.priteria.meneotime.R;

public class FollowCommentActivity_ViewBinding extends BaseActivity_ViewBinding {
  private FollowCommentActivity target;

  @UiThread
  public FollowCommentActivity_ViewBinding(FollowCommentActivity target) {
    // With no root view given, the window's decor view is searched, so the activity's content must
    // already be set when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FollowCommentActivity_ViewBinding(FollowCommentActivity target, View source) {
    super(target, source);

    this.target = target;

    // Each lookup throws an exception naming the field if the id is absent or the view has another
    // type, so a layout mismatch fails at bind time rather than as a null field later.
    target.faceImageview = Utils.findRequiredViewAsType(source, R.id.followcomment_image, "field 'faceImageview'", ImageView.class);
    target.titleView = Utils.findRequiredViewAsType(source, R.id.followcomment_title, "field 'titleView'", TextView.class);
    target.contentView = Utils.findRequiredViewAsType(source, R.id.followcomment_content, "field 'contentView'", TextView.class);
    target.dateView = Utils.findRequiredViewAsType(source, R.id.followcomment_date, "field 'dateView'", TextView.class);
    target.commUsrImgView = Utils.findRequiredViewAsType(source, R.id.followcomment_user_image, "field 'commUsrImgView'", ImageView.class);
    target.commentEditText = Utils.findRequiredViewAsType(source, R.id.followcomment_user_input, "field 'commentEditText'", EditText.class);
    target.commnentLayout = Utils.findRequiredViewAsType(source, R.id.followcomment_body, "field 'commnentLayout'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    FollowCommentActivity target = this.target;
    // Unbinding is one-shot: the target reference is cleared here, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.faceImageview = null;
    target.titleView = null;
    target.contentView = null;
    target.dateView = null;
    target.commUsrImgView = null;
    target.commentEditText = null;
    target.commnentLayout = null;

    // Subclass fields are cleared first and the superclass's own bindings last, the reverse of
    // setup.
    super.unbind();
  }
}
