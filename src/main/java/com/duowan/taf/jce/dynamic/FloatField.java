/*
 * Float-valued NumberField under a tag; only this package constructs one, and getNumber autoboxes
 * the current value, so a later setValue shows in the next call.
 */
package com.duowan.taf.jce.dynamic;

/**
 * Holds a float. getNumber boxes it to a Float, so getInt and the other integer getters truncate.
 */
public final class FloatField extends NumberField {
    private float value;
    FloatField(float value, int tag) {
        super(tag);
        this.value = value;
    }
    @Override
    public Number getNumber() {
        return value;
    }
    public float getValue() {
        return value;
    }
    public void setValue(float value) {
        this.value = value;
    }
}
