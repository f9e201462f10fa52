/*
 * Gives every numeric field kind the same typed getters by applying standard Number conversions to
 * whatever getNumber returns.
 */
package com.duowan.taf.jce.dynamic;

public abstract class NumberField extends JceField {
    NumberField(int tag) {
        super(tag);
    }
    public abstract Number getNumber();

    /**
     * Narrowing to byte keeps only the low eight bits, so an IntField holding 300 returns 44 here.
     */
    public byte getByte() {
        return getNumber().byteValue();
    }

    public double getDouble() {
        return getNumber().doubleValue();
    }

    public float getFloat() {
        return getNumber().floatValue();
    }

    public int getInt() {
        return getNumber().intValue();
    }

    public long getLong() {
        return getNumber().longValue();
    }

    public short getShort() {
        return getNumber().shortValue();
    }
}
