/*
 * A focusable, full-width popup that lists album entries in a RecyclerView driven by an
 * AlbumWindowAdapter. The window creates the item list it hands the adapter. addItem, remove and
 * removeAll change that list and then notify the adapter so every row rebinds. Item taps go to the
 * listener passed to the constructor.
 */
package com.pelmelin.window;

import android.content.Context;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.RecyclerView;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.PopupWindow;

import com.priteria.meneotime.R;
import com.pelmelin.adapter.AlbumWindowAdapter;
import com.pelmelin.model.SelectAlbumItem;

import java.util.ArrayList;
import java.util.List;

public class SelectAlbumWindow extends PopupWindow {

    List<SelectAlbumItem> selectAlbumItemList;

    AlbumWindowAdapter albumWindowAdapter;

    RecyclerView recyclerView;

    DisplayMetrics displayMetrics = new DisplayMetrics();


    public SelectAlbumWindow(Context context, AlbumWindowAdapter.OnAlbumWindowItemListener onAlbumWindowItemListener) {
        super(context);
        WindowManager windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        windowManager.getDefaultDisplay().getMetrics(displayMetrics);

        selectAlbumItemList = new ArrayList<>();

        albumWindowAdapter = new AlbumWindowAdapter(selectAlbumItemList);
        // Inflated without a parent, so the layout's root must itself be a RecyclerView or this
        // cast throws.
        recyclerView = (RecyclerView) LayoutInflater.from(context).inflate(R.layout.y_view_alumb, null, false);

        DefaultItemAnimator itemAnimator = new DefaultItemAnimator();
        // Disables the cross-fade DefaultItemAnimator plays for changed rows.
        itemAnimator.setSupportsChangeAnimations(false);
        recyclerView.setItemAnimator(itemAnimator);
        recyclerView.setAdapter(albumWindowAdapter);

        albumWindowAdapter.setOnAlbumWindowItemListener(onAlbumWindowItemListener);

        setContentView(recyclerView);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        setAnimationStyle(R.style.Y_ShopMore);
        setOutsideTouchable(false);
        setFocusable(true);
    }

    public void addItem(SelectAlbumItem selectAlbumItem) {
        selectAlbumItemList.add(selectAlbumItem);
        albumWindowAdapter.notifyDataSetChanged();
    }

    public void remove(SelectAlbumItem selectAlbumItem) {
        // remove(Object) drops only the first equals() match; an item not in the list changes
        // nothing, yet the adapter is still notified.
        selectAlbumItemList.remove(selectAlbumItem);
        albumWindowAdapter.notifyDataSetChanged();
    }

    public void removeAll() {
        selectAlbumItemList.clear();
        albumWindowAdapter.notifyDataSetChanged();
    }
}
