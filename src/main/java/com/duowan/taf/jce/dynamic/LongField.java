/*
 * Holds a mutable long value for one tagged field and exposes it as a boxed Long through getNumber
 * for NumberField's conversions.
 */
package com.duowan.taf.jce.dynamic;

public class LongField extends NumberField {
    private long value;
    LongField(long value, int tag) {
        super(tag);
        this.value = value;
    }
    @Override
    public Number getNumber() {
        return value;
    }
    public long getValue() {
        return value;
    }
    public void setValue(long value) {
        this.value = value;
    }
}
