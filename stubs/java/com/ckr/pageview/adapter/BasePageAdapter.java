// Stand-in for ckr PageView (com.ckr.pageview): the adapter of a PageView. Subclasses give the item layout, the
// holder and convert(); updateAll() replaces the items. With mIsLooping a position wraps round the items.
package com.ckr.pageview.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

public abstract class BasePageAdapter<T, VH extends RecyclerView.ViewHolder> extends RecyclerView.Adapter<VH> {
    protected Context mContext;
    protected boolean mIsLooping;
    private final List<T> items = new ArrayList<>();

    public BasePageAdapter(Context context) {
        mContext = context;
    }

    protected abstract int getLayoutId(int viewType);

    protected abstract VH getViewHolder(View itemView, int viewType);

    protected abstract void convert(VH holder, int originalPos, T originalItem, int position, T item);

    public void updateAll(List<T> list) {
        items.clear();
        if (list != null) {
            items.addAll(list);
        }
        notifyDataSetChanged();
    }

    @Override
    public VH onCreateViewHolder(ViewGroup parent, int viewType) {
        return getViewHolder(LayoutInflater.from(mContext).inflate(getLayoutId(viewType), parent, false), viewType);
    }

    @Override
    public void onBindViewHolder(VH holder, int position) {
        int original = position % items.size();
        T item = items.get(original);
        convert(holder, original, item, position, item);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }
}
