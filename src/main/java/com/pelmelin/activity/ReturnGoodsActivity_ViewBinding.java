/*
 * Binds ReturnGoodsActivity's annotated fields to views in a given layout and forwards clicks on
 * four views to its handler methods. The constructor fills each field with the view found by id
 * and attaches a DebouncingOnClickListener wherever a click handler is declared. The four clicked
 * views are kept in fields so unbind can detach their listeners. unbind reverses all of this and
 * may run only once per binding, since it clears target first.
 */
package com.pelmelin.activity;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.priteria.meneotime.R;

public class ReturnGoodsActivity_ViewBinding extends BaseActivity_ViewBinding {

    /**
     * Activity being bound; set to null by unbind, which marks the binding as spent.
     */
    private ReturnGoodsActivity target;

    /**
     * These four views are kept only so unbind can remove the click listener set on each.
     */
    private View view2131757647;
    private View view2131757645;
    private View view2131757648;
    private View view2131757655;

    @UiThread
    public ReturnGoodsActivity_ViewBinding(ReturnGoodsActivity target) {
        // Without an explicit source, views are looked up in the activity window's decor view.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ReturnGoodsActivity_ViewBinding(final ReturnGoodsActivity target, View source) {
        // The superclass binds its own fields before this class binds the activity's.
        super(target, source);

        this.target = target;

        // findRequiredViewAsType fails with the quoted description when the id is missing or the
        // view has another type, so a layout change surfaces here at bind time.
        target.reasonEditText = Utils.findRequiredViewAsType(source,
                R.id.y_returngoods_reason_edit, "field 'reasonEditText'", EditText.class);
        target.reasonSizeView = Utils.findRequiredViewAsType(source,
                R.id.y_returngoods_reason_size, "field 'reasonSizeView'", TextView.class);
        target.sleectReasonTextView = Utils.findRequiredViewAsType(source,
                R.id.y_returngoods_selectreason_text, "field 'sleectReasonTextView'",
                TextView.class);
        target.imageListView = Utils.findRequiredViewAsType(source,
                R.id.y_returngoods_imagelist, "field 'imageListView'", RecyclerView.class);
        target.headTitleView = Utils.findRequiredViewAsType(source,
                R.id.y_returngoods_name, "field 'headTitleView'", TextView.class);
        target.headImageView = Utils.findRequiredViewAsType(source,
                R.id.y_returngoods_image, "field 'headImageView'", ImageView.class);
        target.headAttrView = Utils.findRequiredViewAsType(source,
                R.id.y_returngoods_attr, "field 'headAttrView'", TextView.class);
        target.headMoneyView = Utils.findRequiredViewAsType(source,
                R.id.y_returngoods_money, "field 'headMoneyView'", TextView.class);
        target.headSizeView = Utils.findRequiredViewAsType(source,
                R.id.y_returngoods_size, "field 'headSizeView'", TextView.class);
        // sizeLayout only has its visibility toggled, so it is bound as a plain View.
        target.sizeLayout = Utils.findRequiredView(source,
                R.id.y_returngoods_sizelayout, "field 'sizeLayout'");
        target.sizeContentView = Utils.findRequiredViewAsType(source,
                R.id.y_returngoods_sizetext, "field 'sizeContentView'", TextView.class);
        // One lookup feeds both the sizeLeftButton field and its click handler.
        View view = Utils.findRequiredView(source,
                R.id.y_returngoods_sizebtn_left, "field 'sizeLeftButton' and method " +
                        "'onSizeLeftClick'");
        target.sizeLeftButton = view;
        view2131757647 = view;
        // The debouncing listener ignores rapid repeat clicks, so a fast double tap changes the
        // count only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onSizeLeftClick();
            }

        });
        view = Utils.findRequiredView(source,
                R.id.y_returngoods_sizebtn_right, "field 'sizeRightButton' and method " +
                        "'onSizeRightClick'");
        target.sizeRightButton = view;
        view2131757645 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onSizeRightClick();
            }

        });
        target.userNameEdit = Utils.findRequiredViewAsType(source,
                R.id.y_returngoods_username, "field 'userNameEdit'", EditText.class);
        target.userPhoneEdit = Utils.findRequiredViewAsType(source,
                R.id.y_returngoods_userphone, "field 'userPhoneEdit'", EditText.class);

        // The reason row and the submit button get click handlers only, with no fields.
        view = Utils.findRequiredView(source,
                R.id.y_returngoods_selectreason, "method 'onSelectReasonDialog'");
        view2131757648 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onSelectReasonDialog();
            }

        });

        view = Utils.findRequiredView(source,
                R.id.y_returngoods_button, "method 'onCreateButton'");
        view2131757655 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onCreateButton();
            }

        });

    }

    @Override
    public void unbind() {
        // target is cleared before anything else, so a second unbind throws instead of touching
        // the views again.
        ReturnGoodsActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the fields releases the views the activity holds.
        target.reasonEditText = null;
        target.reasonSizeView = null;
        target.sleectReasonTextView = null;
        target.imageListView = null;
        target.headTitleView = null;
        target.headImageView = null;
        target.headAttrView = null;
        target.headMoneyView = null;
        target.headSizeView = null;
        target.sizeLayout = null;
        target.sizeContentView = null;
        target.sizeLeftButton = null;
        target.sizeRightButton = null;
        target.userNameEdit = null;
        target.userPhoneEdit = null;

        // Removing the listeners stops these views from calling back into the activity.
        view2131757647.setOnClickListener(null);
        view2131757647 = null;
        view2131757645.setOnClickListener(null);
        view2131757645 = null;
        view2131757648.setOnClickListener(null);
        view2131757648 = null;
        view2131757655.setOnClickListener(null);
        view2131757655 = null;

        // Base bindings are released last, mirroring the constructor.
        super.unbind();
    }
}
