/*
 * Wraps an item list; a null list becomes an empty one, and any other list is kept by reference.
 */
package com.dallevex.niko.common.binder;

import java.util.ArrayList;
import java.util.List;

public abstract class NikoItemList<T> {
    List<T> mList;

    public NikoItemList(List<T> list) {
        if (list == null) {
            mList = new ArrayList<>(0);
        } else {
            mList = list;
        }
    }
}
