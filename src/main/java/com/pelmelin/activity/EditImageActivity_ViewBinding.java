/*
 * Binds EditImageActivity's crop screen: the crop view and its scroll container go into fields,
 * and the cancel and next buttons call onCancel and onNext. The buttons are not stored on the
 * activity. The binding keeps them itself so that unbind can take their listeners off.
 */
package com.pelmelin.activity;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ScrollView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.isseiaoki.simplecropview.CropImageView;
import com.priteria.meneotime.R;

public class EditImageActivity_ViewBinding extends BaseActivity_ViewBinding {
  private EditImageActivity target;

  private View viewYEditimageCancel;

  private View viewYEditimageNext;

  @UiThread
  public EditImageActivity_ViewBinding(final EditImageActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public EditImageActivity_ViewBinding(final EditImageActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    target.photoView = Utils.findRequiredViewAsType(source, R.id.y_editimage_photoview, "field 'photoView'", CropImageView.class);
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.y_editimage_photoview_layout, "field 'scrollView'", ScrollView.class);
    // Bound for its method only, so the description names no field and the activity gets no
    // reference to the button.
    view = Utils.findRequiredView(source, R.id.y_editimage_cancel, "method 'onCancel'");
    viewYEditimageCancel = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The clicked view is dropped, since onCancel takes no argument.
        target.onCancel();
      }
    });
    view = Utils.findRequiredView(source, R.id.y_editimage_next, "method 'onNext'");
    viewYEditimageNext = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onNext();
      }
    });
  }

  @Override
  public void unbind() {
    EditImageActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.photoView = null;
    target.scrollView = null;

    // Listeners come off after the activity's fields are nulled and before the superclass unbind.
    viewYEditimageCancel.setOnClickListener(null);
    viewYEditimageCancel = null;
    viewYEditimageNext.setOnClickListener(null);
    viewYEditimageNext = null;

    super.unbind();
  }
}
