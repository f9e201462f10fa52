/*
 * Pairs an int lcid with a String value and carries the pair through a JCE stream, lcid at tag 0
 * and value at tag 1. readFrom takes the tags back in that order and stores each through its
 * setter.
 */
package com.duowan.Show;

public final class MultiLang extends com.duowan.taf.jce.JceStruct implements Cloneable {

    public int lcid;

    public String value;

    public MultiLang() {
        this.lcid = 0;
        this.value = "";
    }

    public MultiLang(int lcid, String value) {
        this.lcid = 0;
        this.value = "";
        this.lcid = lcid;
        this.value = value;
    }

    public int getLcid() {
        return lcid;
    }

    public void setLcid(int lcid) {
        this.lcid = lcid;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }

    /**
     * Equal only when the other object is a MultiLang with the same lcid and a matching value.
     * value goes through the Object overload of JceUtil.equals.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o)
            return true;
        if (null == o || getClass() != o.getClass())
            return false;
        MultiLang t = (MultiLang) o;
        return (com.duowan.taf.jce.JceUtil.equals(lcid, t.lcid) && com.duowan.taf.jce.JceUtil.equals((Object) value, (Object) t.value));
    }

    @Override
    public int hashCode() {
        try {
            throw new Exception("Need define key first!");
        } catch (Exception e) {
            e.printStackTrace();
        }
        return 0;
    }

    @Override
    public Object clone() {
        Object o = null;
        try {
            o = super.clone();
        } catch (CloneNotSupportedException ex) {
        }
        return o;
    }

    /**
     * lcid is always written. value is written only when not null, so a null value leaves tag 1
     * out of the stream entirely.
     */
    @Override
    public void writeTo(com.duowan.taf.jce.JceOutputStream _os) {
        _os.write(lcid, 0);
        if (null != value) {
            _os.write(value, 1);
        }
    }

    @Override
    public void readFrom(com.duowan.taf.jce.JceInputStream _is) {
        this.setLcid(_is.read(lcid, 0, false));
        this.setValue(_is.readString(1, false));
    }

    /**
     * Renders lcid, then value, as named entries at the given _level.
     */
    @Override
    public void display(StringBuilder _os, int _level) {
        com.duowan.taf.jce.JceDisplayer _ds = new com.duowan.taf.jce.JceDisplayer(_os, _level);
        _ds.display(lcid, "lcid");
        _ds.display(value, "value");
    }
}
