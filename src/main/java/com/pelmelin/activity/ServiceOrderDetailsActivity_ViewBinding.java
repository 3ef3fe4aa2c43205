/*
 * Connects ServiceOrderDetailsActivity's view fields and click handlers to the views of its
 * layout, and later undoes that. The constructor looks up each required id under the source view,
 * stores the found views in the activity's fields, and attaches debounced click listeners that
 * call back into the activity. It keeps its own references to the two clicked views. unbind()
 * reverses this work once: it nulls the activity's fields, detaches both listeners, and then lets
 * BaseActivity_ViewBinding clear its own bindings. Construction must run on the UI thread, before
 * the activity reads any bound field.
 */
package com.pelmelin.activity;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.priteria.meneotime.R;

/**
 * One instance serves one activity; target stays non-null from construction until the first
 * unbind().
 */
public class ServiceOrderDetailsActivity_ViewBinding extends BaseActivity_ViewBinding {
  private ServiceOrderDetailsActivity target;

  /**
   * Held only so that unbind() can remove the click listener from the order action button.
   */
  private View buttonView;

  /**
   * The customer-service view has no activity field, so this reference exists only to detach its
   * listener.
   */
  private View customerServiceView;

  /**
   * Binds against the window's decor view, so every id below is searched across the whole activity
   * window; the activity's content must already be set.
   */
  @UiThread
  public ServiceOrderDetailsActivity_ViewBinding(ServiceOrderDetailsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ServiceOrderDetailsActivity_ViewBinding(final ServiceOrderDetailsActivity target,
      View source) {
    // The superclass binds its own views first, from the same source view.
    super(target, source);

    this.target = target;

    // Each findRequiredViewAsType call throws, using the quoted description, if the id is missing
    // or the view is not of the given class. A layout change that drops one of these ids therefore
    // fails here rather than as a later null.
    target.statusTextView = Utils.findRequiredViewAsType(source, R.id.y_serviceorder_statustext, "field 'statusTextView'", TextView.class);
    target.statusSubImageView = Utils.findRequiredViewAsType(source, R.id.y_serviceorder_status_sub_img, "field 'statusSubImageView'", ImageView.class);
    target.statusSubTextView = Utils.findRequiredViewAsType(source, R.id.y_serviceorder_status_sub_txt, "field 'statusSubTextView'", TextView.class);
    target.statusExamImageView = Utils.findRequiredViewAsType(source, R.id.y_serviceorder_status_exam_img, "field 'statusExamImageView'", ImageView.class);
    target.statusExamTextView = Utils.findRequiredViewAsType(source, R.id.y_serviceorder_status_exam_txt, "field 'statusExamTextView'", TextView.class);
    target.statusReturnImageView = Utils.findRequiredViewAsType(source, R.id.y_serviceorder_status_return_img, "field 'statusReturnImageView'", ImageView.class);
    target.statusReturnTextView = Utils.findRequiredViewAsType(source, R.id.y_serviceorder_status_return_txt, "field 'statusReturnTextView'", TextView.class);
    target.statusDoneImageView = Utils.findRequiredViewAsType(source, R.id.y_serviceorder_status_done_img, "field 'statusDoneImageView'", ImageView.class);
    target.statusDoneTextView = Utils.findRequiredViewAsType(source, R.id.y_serviceorder_status_done_txt, "field 'statusDoneTextView'", TextView.class);
    target.goodsImageView = Utils.findRequiredViewAsType(source, R.id.y_serviceorder_goods_image, "field 'goodsImageView'", ImageView.class);
    target.goodsTitleView = Utils.findRequiredViewAsType(source, R.id.y_serviceorder_goods_name, "field 'goodsTitleView'", TextView.class);
    target.goodsAttrView = Utils.findRequiredViewAsType(source, R.id.y_serviceorder_goods_attr, "field 'goodsAttrView'", TextView.class);
    target.goodsMoneyView = Utils.findRequiredViewAsType(source, R.id.y_serviceorder_goods_money, "field 'goodsMoneyView'", TextView.class);
    target.goodsSizeView = Utils.findRequiredViewAsType(source, R.id.y_serviceorder_goods_size, "field 'goodsSizeView'", TextView.class);
    target.userNameView = Utils.findRequiredViewAsType(source, R.id.y_serviceorder_username, "field 'userNameView'", TextView.class);
    target.userPhoneView = Utils.findRequiredViewAsType(source, R.id.y_serviceorder_userphone, "field 'userPhoneView'", TextView.class);
    target.subOrderDateView = Utils.findRequiredViewAsType(source, R.id.y_serviceorder_subdate, "field 'subOrderDateView'", TextView.class);
    target.subOrderTypeView = Utils.findRequiredViewAsType(source, R.id.y_serviceorder_type, "field 'subOrderTypeView'", TextView.class);
    target.subOrderIDView = Utils.findRequiredViewAsType(source, R.id.y_serviceorder_orderid, "field 'subOrderIDView'", TextView.class);
    target.receiUserView = Utils.findRequiredViewAsType(source, R.id.y_serviceorder_recei_user, "field 'receiUserView'", TextView.class);
    target.receiUserAddress = Utils.findRequiredViewAsType(source, R.id.y_serviceorder_recei_address, "field 'receiUserAddress'", TextView.class);
    // This one view is both a field and a click target. It is found once as a plain View, cast to
    // TextView for the field, and kept as buttonView for the listener.
    View view = Utils.findRequiredView(source, R.id.y_serviceorderdetails_button, "field 'button' and method 'onButtonClick'");
    target.button = Utils.castView(view, R.id.y_serviceorderdetails_button, "field 'button'", TextView.class);
    buttonView = view;
    // The debouncing listener drops a repeat click that arrives before the main thread runs its
    // next posted task, so a double tap calls onButtonClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The clicked view is cast back to TextView because onButtonClick takes a TextView; the
        // quoted names and indexes only label the error if that cast fails.
        target.onButtonClick(Utils.<TextView>castParam(p0, "doClick", 0, "onButtonClick", 0, TextView.class));
      }
    });
    // These three are bound as plain View, with no type check on what the layout holds at these
    // ids.
    target.msgView = Utils.findRequiredView(source, R.id.y_serviceorder_msgtitle, "field 'msgView'");
    target.msgContentView = Utils.findRequiredView(source, R.id.y_serviceorder_msgcontent, "field 'msgContentView'");
    target.addreeContentView = Utils.findRequiredView(source, R.id.y_serviceorder_receicontent, "field 'addreeContentView'");
    // Bound only for its click; onCustomerServiceClick receives no argument.
    view = Utils.findRequiredView(source, R.id.y_serviceorderdetails_customerservice, "method 'onCustomerServiceClick'");
    customerServiceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCustomerServiceClick();
      }
    });
  }

  /**
   * A second call finds target null and throws, so each binding can be released only once.
   */
  @Override
  public void unbind() {
    ServiceOrderDetailsActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the fields are, so the guard above also refuses a retry if a later
    // step throws.
    this.target = null;

    // Nulling the fields means the activity object no longer holds these views after unbind.
    target.statusTextView = null;
    target.statusSubImageView = null;
    target.statusSubTextView = null;
    target.statusExamImageView = null;
    target.statusExamTextView = null;
    target.statusReturnImageView = null;
    target.statusReturnTextView = null;
    target.statusDoneImageView = null;
    target.statusDoneTextView = null;
    target.goodsImageView = null;
    target.goodsTitleView = null;
    target.goodsAttrView = null;
    target.goodsMoneyView = null;
    target.goodsSizeView = null;
    target.userNameView = null;
    target.userPhoneView = null;
    target.subOrderDateView = null;
    target.subOrderTypeView = null;
    target.subOrderIDView = null;
    target.receiUserView = null;
    target.receiUserAddress = null;
    target.button = null;
    target.msgView = null;
    target.msgContentView = null;
    target.addreeContentView = null;

    // Removing the listeners drops the views' references to the anonymous listeners, which capture
    // the activity.
    buttonView.setOnClickListener(null);
    buttonView = null;
    customerServiceView.setOnClickListener(null);
    customerServiceView = null;

    // The superclass releases its bindings last, after this class's own.
    super.unbind();
  }
}
