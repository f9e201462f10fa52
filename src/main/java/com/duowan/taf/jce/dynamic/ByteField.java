/*
 * Byte-valued NumberField under a tag; only this package constructs one, and setValue changes what
 * getNumber returns on the next call.
 */
package com.duowan.taf.jce.dynamic;

/**
 * Holds a byte. getNumber boxes it to a Byte for the NumberField conversions.
 */
public final class ByteField extends NumberField {
    private byte value;
    ByteField(byte value, int tag) {
        super(tag);
        this.value = value;
    }
    @Override
    public Number getNumber() {
        return value;
    }
    public byte getValue() {
        return value;
    }
    public void setValue(byte value) {
        this.value = value;
    }
}
