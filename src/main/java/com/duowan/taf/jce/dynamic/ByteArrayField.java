/*
 * Byte-array value of a JceField under its tag; only this package can construct one, while
 * setValue lets any caller replace the array.
 */
package com.duowan.taf.jce.dynamic;

/**
 * Holds a byte array by reference; getValue hands back the same array that was set.
 */
public final class ByteArrayField extends JceField {
    private byte[] value;
    ByteArrayField(byte[] value, int tag) {
        super(tag);
        this.value = value;
    }
    public byte[] getValue() {
        return value;
    }
    public void setValue(byte[] value) {
        this.value = value;
    }
}
