/*
 * Every dynamic field carries an integer tag, and each static factory builds one concrete kind but
 * returns the base type, so callers must downcast to read the value. Per-tag ZeroField instances
 * are built once when the class loads and are handed out by getZeroField, which StructField uses
 * as a probe when it searches by tag.
 */
package com.duowan.taf.jce.dynamic;

import com.duowan.taf.jce.JceDecodeException;

public class JceField {
    private int tag;
    /**
     * The constructor is package-private, so only classes in this package can subclass JceField.
     * No setter exists, so a field keeps its tag for life.
     */
    JceField(int tag) {
        this.tag = tag;
    }
    public int getTag() {
        return tag;
    }
    public static JceField createByteField(byte value, int tag) {
        return new ByteField(value, tag);
    }
    public static JceField createShortField(short value, int tag) {
        return new ShortField(value, tag);
    }
    public static JceField createIntField(int value, int tag) {
        return new IntField(value, tag);
    }
    public static JceField createLongField(long value, int tag) {
        return new LongField(value, tag);
    }
    public static JceField createFloatField(float value, int tag) {
        return new FloatField(value, tag);
    }
    public static JceField createDoubleField(double value, int tag) {
        return new DoubleField(value, tag);
    }
    public static JceField createStringField(String value, int tag) {
        return new StringField(value, tag);
    }
    public static JceField createByteArrayField(byte[] value, int tag) {
        return new ByteArrayField(value, tag);
    }
    public static JceField createListField(JceField[] value, int tag) {
        return new ListField(value, tag);
    }
    public static JceField createMapField(JceField[] keys, JceField[] values, int tag) {
        return new MapField(keys, values, tag);
    }
    public static JceField createStructField(JceField[] fields, int tag) {
        return new StructField(fields, tag);
    }
    // One shared zero-valued field per tag
    private static ZeroField[] zeroFields = new ZeroField[256];
    static {
        // Runs once at class load and gives each index from 0 to 255 a ZeroField whose tag equals
        // that index.
        for (int i = 0; i < zeroFields.length; i++) {
            zeroFields[i] = new ZeroField(i);
        }
    }
    public static JceField getZeroField(int tag) {
        // A tag below 0, or 255 and above, throws JceDecodeException, so only indices 0 to 254 are
        // ever returned.
        if (tag < 0 || tag >= 255) {
            throw new JceDecodeException("invalid tag: " + tag);
        }
        return zeroFields[tag];
    }

}
