/*
 * Wraps an array of child fields under one tag. The array is stored as passed, not copied, so
 * setField writes through to the caller's array, and size is that array's length.
 */
package com.duowan.taf.jce.dynamic;

public final class ListField extends JceField {
    private JceField[] fields;
    ListField(JceField[] fields, int tag) {
        super(tag);
        this.fields = fields;
    }
    public JceField[] getFields() {
        return fields;
    }
    public JceField getField(int index) {
        return fields[index];
    }
    public void setField(int index, JceField field) {
        fields[index] = field;
    }
    public void setFields(JceField[] fields) {
        this.fields = fields;
    }
    public int size() {
        return fields.length;
    }
}
