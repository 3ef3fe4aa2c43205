/*
 * An ArrayList whose add methods skip elements already present, judged by equals through contains.
 * The copying constructor keeps c as it is, duplicates included. Each insert scans the whole list
 * first.
 */
package com.pelmelin.utils;

import android.support.annotation.NonNull;

import java.util.ArrayList;
import java.util.Collection;

public class SignalArrayList<T> extends ArrayList<T> {
    public SignalArrayList(int initialCapacity) {
        super(initialCapacity);
    }

    public SignalArrayList() {
        super();
    }

    public SignalArrayList(@NonNull Collection<? extends T> c) {
        super(c);
    }

    @Override
    public boolean add(T t) {
        if (contains(t)) {
            return false;
        } else {
            return super.add(t);
        }
    }

    @Override
    public void add(int index, T element) {
        if (!contains(element)) {
            super.add(index, element);
        }
    }

    @Deprecated
    @Override
    public boolean addAll(int location, Collection<? extends T> collection) {
        // Indexed bulk insert always throws, so callers must use the plain addAll.
        throw new RuntimeException("SignalArrayList::addAll(ILjava.util.Collection;)B 方法被置为无效。");
    }

    @Override
    public boolean addAll(Collection<? extends T> collection) {
        // Returns false only when every element is already present. Otherwise it appends the
        // missing ones in order and returns true, so [a, b] plus [b, c] becomes [a, b, c].
        if (checkAllEquals(collection)) {
            return false;
        } else {
            for (T t : collection) {
                if (!contains(t)) {
                    add(t);
                }
            }
        }
        return true;
    }

    /**
     * 检测是否重复了
     *
     * @param collection
     * @return
     */
    private boolean checkAllEquals(Collection<? extends T> collection) {
        if (containsAll(collection)) {
            return true;
        }
        return false;
    }
}
