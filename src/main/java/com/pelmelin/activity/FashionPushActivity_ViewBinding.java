/*
 * Binds FashionPushActivity's image list, topic text and edit box to its fields, sends topic and
 * back clicks to its handlers, and reverses all of it in unbind. The two private view fields exist
 * only so unbind can remove the listeners attached here.
 */
package com.pelmelin.activity;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.priteria.meneotime.R;

@SuppressWarnings("ALL")
public class FashionPushActivity_ViewBinding extends BaseActivity_ViewBinding {
  private FashionPushActivity target;

  private View topicView;

  private View backView;

  @UiThread
  public FashionPushActivity_ViewBinding(FashionPushActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FashionPushActivity_ViewBinding(final FashionPushActivity target, View source) {
    super(target, source);

    this.target = target;

    target.imageListView = Utils.findRequiredViewAsType(source, R.id.y_fashionpush_imagelist, "field 'imageListView'", RecyclerView.class);
    // The topic view is looked up once as a plain View for its click listener, then cast to
    // TextView for the activity field; the cast fails if the layout holds another type at that id.
    View view = Utils.findRequiredView(source, R.id.y_fashionpush_topic, "field 'topicView' and method 'onTopicClick'");
    target.topicView = Utils.castView(view, R.id.y_fashionpush_topic, "field 'topicView'", TextView.class);
    topicView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onTopicClick();
      }
    });
    target.editText = Utils.findRequiredViewAsType(source, R.id.y_fashionpush_edittext, "field 'editText'", EditText.class);
    // The back view is not stored on the activity; only this class keeps it, for detaching its
    // listener.
    view = Utils.findRequiredView(source, R.id.y_fashionpush_back, "method 'onBackClick'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBackClick();
      }
    });
  }

  @Override
  public void unbind() {
    FashionPushActivity target = this.target;
    // A second unbind finds target already null and throws instead of clearing fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imageListView = null;
    target.topicView = null;
    target.editText = null;

    topicView.setOnClickListener(null);
    topicView = null;
    backView.setOnClickListener(null);
    backView = null;

    super.unbind();
  }
}
