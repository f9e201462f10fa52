/*
 * Represents a map as two parallel arrays under one tag, where keys[i] pairs with values[i]. Both
 * arrays are stored as passed, so the setters write into the caller's arrays.
 */
package com.duowan.taf.jce.dynamic;

public final class MapField extends JceField {
    private JceField[] keys;
    private JceField[] values;
    MapField(JceField[] keys, JceField[] values, int tag) {
        super(tag);
        this.keys = keys;
        this.values = values;
    }
    public JceField[] getKeys() {
        return keys;
    }
    public JceField[] getValues() {
        return values;
    }
    /**
     * Counts entries from the keys array alone. The constructor does not check that both arrays
     * have the same length.
     */
    public int size() {
        return keys.length;
    }
    public JceField getKey(int index) {
        return keys[index];
    }
    public JceField getValue(int index) {
        return values[index];
    }
    public void setKey(int index, JceField key) {
        this.keys[index] = key;
    }
    public void setValue(int index, JceField value) {
        this.values[index] = value;
    }
}
