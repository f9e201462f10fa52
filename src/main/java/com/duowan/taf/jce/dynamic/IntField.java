/*
 * Holds a mutable int value for one tagged field and exposes it as a boxed Integer through
 * getNumber for the shared numeric conversions.
 */
package com.duowan.taf.jce.dynamic;

public class IntField extends NumberField {
    private int value;
    IntField(int value, int tag) {
        super(tag);
        this.value = value;
    }
    public int getValue() {
        return value;
    }
    public void setValue(int value) {
        this.value = value;
    }
    @Override
    public Number getNumber() {
        return value;
    }

}
