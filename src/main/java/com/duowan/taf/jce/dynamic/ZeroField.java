/*
 * Stands for a numeric field whose value is zero. Every typed getter returns a constant zero
 * directly, and getNumber returns a boxed Integer 0. JceField keeps one shared instance per tag.
 */
package com.duowan.taf.jce.dynamic;

public final class ZeroField extends NumberField {
    ZeroField(int tag) {
        super(tag);
    }
    @Override
    public Number getNumber() {
        return 0;
    }
    @Override
    public byte getByte() {
        return 0;
    }

    @Override
    public double getDouble() {
        return 0.0;
    }

    @Override
    public float getFloat() {
        return 0.0f;
    }

    @Override
    public int getInt() {
        return 0;
    }

    @Override
    public long getLong() {
        return 0;
    }

    @Override
    public short getShort() {
        return 0;
    }


}
