/*
 * Holds a mutable short value for one tagged field and exposes it as a boxed Short through
 * getNumber for NumberField's conversions.
 */
package com.duowan.taf.jce.dynamic;

public final class ShortField extends NumberField {
    private short value;
    ShortField(short value, int tag) {
        super(tag);
        this.value = value;
    }
    @Override
    public Number getNumber() {
        return value;
    }
    public short getValue() {
        return value;
    }
    public void setValue(short value) {
        this.value = value;
    }

}
