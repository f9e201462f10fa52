/*
 * Holds a mutable String value under one tag. Unlike the numeric fields, it has no Number view.
 */
package com.duowan.taf.jce.dynamic;

public class StringField extends JceField {
    private String value;
    StringField(String value, int tag) {
        super(tag);
        this.value = value;
    }
    public String getValue() {
        return value;
    }
    public void setValue(String value) {
        this.value = value;
    }

}
