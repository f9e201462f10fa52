/*
 * Double-valued NumberField under a tag; only this package constructs one, and getNumber autoboxes
 * the current value, so a later setValue shows in the next call.
 */
package com.duowan.taf.jce.dynamic;

/**
 * Holds a double. getNumber boxes it to a Double, so getInt and the other integer getters truncate.
 */
public final class DoubleField extends NumberField {
    private double value;
    DoubleField(double value, int tag) {
        super(tag);
        this.value = value;
    }
    @Override
    public Number getNumber() {
        return value;
    }
    public double getValue() {
        return value;
    }
    public void setValue(double value) {
        this.value = value;
    }
}
