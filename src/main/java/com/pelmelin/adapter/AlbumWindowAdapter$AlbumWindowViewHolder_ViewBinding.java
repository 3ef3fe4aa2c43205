/*
 * Binds the image view and two text views of an album row to the fields of
 * AlbumWindowAdapter.AlbumWindowViewHolder, and clears them on unbind. Views are looked up by id
 * under the source view, and unbind may run only once.
 */
package com.pelmelin.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.priteria.meneotime.R;

public class AlbumWindowAdapter$AlbumWindowViewHolder_ViewBinding implements Unbinder {
  private AlbumWindowAdapter.AlbumWindowViewHolder target;

  @UiThread
  public AlbumWindowAdapter$AlbumWindowViewHolder_ViewBinding(
      AlbumWindowAdapter.AlbumWindowViewHolder target, View source) {
    this.target = target;

    // Each lookup throws, naming the field, if the id is missing or the view has another type.
    target.imageView = Utils.findRequiredViewAsType(source, R.id.y_item_album_image, "field 'imageView'", ImageView.class);
    target.nameView = Utils.findRequiredViewAsType(source, R.id.y_item_album_name, "field 'nameView'", TextView.class);
    target.sizeView = Utils.findRequiredViewAsType(source, R.id.y_item_album_size, "field 'sizeView'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AlbumWindowAdapter.AlbumWindowViewHolder target = this.target;
    // target is cleared on the first call, so a repeated unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Dropping these references lets the row's views be released.
    target.imageView = null;
    target.nameView = null;
    target.sizeView = null;
  }
}
