/*
 * Lets each data item choose its row layout. getDefItemViewType returns the item's own type, and
 * onCreateDefViewHolder inflates the layout registered for that type. Subclasses must register
 * every type before rows are created.
 */
package com.priteria.meneotime.utils.basequickutils;

import android.support.annotation.LayoutRes;
import android.util.SparseIntArray;
import android.view.ViewGroup;

import com.priteria.meneotime.utils.basequickutils.entity.MultiItemEntity;

import java.util.List;

/**
 * A quick adapter whose rows use one layout per item type (MultiItemEntity.getItemType()),
 * registered with {@link #addItemType}.
 */
public abstract class BaseMultiItemQuickAdapter<T extends MultiItemEntity, K extends BaseViewHolder> extends BaseQuickAdapter<T, K> {

    private final SparseIntArray layouts = new SparseIntArray();

    public BaseMultiItemQuickAdapter(List<T> data) {
        super(data);
    }

    protected void addItemType(int type, @LayoutRes int layoutResId) {
        layouts.put(type, layoutResId);
    }

    @Override
    protected int getDefItemViewType(int position) {
        return mData.get(position).getItemType();
    }

    @Override
    protected K onCreateDefViewHolder(ViewGroup parent, int viewType) {
        // For a type that was never registered, SparseIntArray.get returns 0, and inflating
        // resource 0 throws Resources.NotFoundException.
        return createBaseViewHolder(mLayoutInflater.inflate(layouts.get(viewType), parent, false));
    }
}
