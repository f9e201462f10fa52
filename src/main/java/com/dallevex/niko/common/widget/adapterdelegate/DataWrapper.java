/*
 * Pairs a list item with an int view-type tag and optional extra data, so a delegate can select
 * items by type. The fields are public and mutable, and the two-argument constructor leaves
 * extData null.
 */
package com.dallevex.niko.common.widget.adapterdelegate;

import io.reactivex.annotations.NonNull;

public class DataWrapper {

    public int type;

    public Object data;

    public Object extData;

    public DataWrapper(int type, Object data) {
        this.type = type;
        this.data = data;
    }

    public DataWrapper(int type, Object data, Object extData) {
        this.type = type;
        this.data = data;
        this.extData = extData;
    }

    @NonNull
    @Override
    public String toString() {
        return super.toString() + " type = " + type + " data = " + data + " extData = " + extData;
    }
}
