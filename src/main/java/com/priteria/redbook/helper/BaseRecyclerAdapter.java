/*
 * The editing methods change the held list in place and then call notifyDataSetChanged, so every
 * visible row is rebound, not only the changed ones. getItemCount and getItem read that same list.
 */
package com.priteria.redbook.helper;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

/**
 * RecyclerView adapter over a list of items it holds, with the editing calls the picture
 * screens use and a click listener that subclasses call with the clicked view.
 */
public abstract class BaseRecyclerAdapter<T, VH extends RecyclerView.ViewHolder> extends RecyclerView.Adapter<VH> {

    public interface OnRecyclerViewItemClickListenerData<D> {
        void onItemClickData(View view, D data, int clickType);
    }

    protected final Context mContext;
    protected final LayoutInflater mLayoutInflater;
    protected final List<T> mItems;
    protected OnRecyclerViewItemClickListenerData<Integer> listenerData;

    public BaseRecyclerAdapter(Context context) {
        this(context, new ArrayList<T>());
    }

    public BaseRecyclerAdapter(Context context, List<T> items) {
        mContext = context;
        mLayoutInflater = LayoutInflater.from(context);
        // The given list is kept, not copied, so changes the caller makes to it show after the
        // next notify, and getList hands the same list back out.
        mItems = items;
    }

    @Override
    public int getItemCount() {
        return mItems.size();
    }

    public T getItem(int position) {
        return mItems.get(position);
    }

    public List<T> getList() {
        return mItems;
    }

    /**
     * Appends at the end, so the new item takes the last position.
     */
    public void addItem(T item) {
        mItems.add(item);
        notifyDataSetChanged();
    }

    public void addItems(List<T> items) {
        mItems.addAll(items);
        notifyDataSetChanged();
    }

    /** Replaces all items. */
    public void updateItems(List<T> items) {
        mItems.clear();
        mItems.addAll(items);
        notifyDataSetChanged();
    }

    public void setOnItemClickListenerData(OnRecyclerViewItemClickListenerData<Integer> listener) {
        listenerData = listener;
    }
}
