package com.pelmelin.adapter;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.priteria.meneotime.R;

/**
 * Binds and releases the single text view of a keyword row.
 */
public final class KeyWordAdapter$KeyWordViewHolder_ViewBinding implements Unbinder {
  private KeyWordAdapter.KeyWordViewHolder target;

  @UiThread
  public KeyWordAdapter$KeyWordViewHolder_ViewBinding(KeyWordAdapter.KeyWordViewHolder target,
      View source) {
    this.target = target;

    // Throws if the row layout lacks this id or holds a view other than a TextView there.
    target.keyTextView = Utils.findRequiredViewAsType(source, R.id.serachresult_text, "field 'keyTextView'", TextView.class);
  }

  @Override
  public void unbind() {
    KeyWordAdapter.KeyWordViewHolder target = this.target;
    // unbind may run only once. A second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.keyTextView = null;
  }
}
