/*
 * An ArrayList that refuses null and any element already present by equals, skipping it quietly
 * instead of throwing. Both single-element add methods check before delegating, addAll filters
 * item by item through add, and the positioned addAll always throws. Each check is a linear
 * contains scan.
 */
package com.pelmelin.utils;

import android.support.annotation.NonNull;

import java.util.ArrayList;
import java.util.Collection;

public class SignalNotNullArrayList<T> extends ArrayList<T> {

    public SignalNotNullArrayList(int initialCapacity) {
        super(initialCapacity);
    }

    public SignalNotNullArrayList() {
    }

    public SignalNotNullArrayList(@NonNull Collection<? extends T> c) {
        super(c);
    }

    /**
     * Returns false for null or a duplicate, leaving the list unchanged.
     */
    @Override
    public boolean add(T t) {
        boolean b;
        if (
                t == null ||
                        contains(t)
                ) {
            b = false;
        } else {

            b = super.add(t);
        }
        return b;
    }

    @Override
    public void add(int index, T element) {
        if (element == null || contains(element)) return;
        super.add(index, element);
    }

    //add()的替代
    @Override
    public boolean addAll(Collection<? extends T> c) {
        boolean b;

        // An empty collection passes containsAll, so it returns false. Example: list [a],
        // addAll([a, b, b, null]) gives [a, b] and returns true.
        b = !checkAllEquals(c);

        if (b) {
            for (T t : c) {
                if (t == null || contains(t)) {
                    continue;
                }
                add(t);
            }
        }

        return b;
    }

    //检查当前列表是否已包含c中的全部元素
    private boolean checkAllEquals(Collection<? extends T> c) {
        return containsAll(c);
    }

    @Deprecated

    @Override
    public boolean addAll(int index, Collection<? extends T> c) {
        throw new RuntimeException("SignalArrayList::addAll(ILjava.util.Collection;)B 方法被置为无效。");
    }
}
