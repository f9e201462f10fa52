/*
 * Holds a region string, an int count num and a long refreshAt value as a serializable struct. It
 * has no nested types, so it needs no static templates. writeTo writes region under tag 0 only
 * when non-null and always writes num and refreshAt under tags 1 and 2. readFrom reads the three
 * tags back as optional in the same order.
 */
package com.dallevex.omhcg.hcg;

public final class Stock extends com.duowan.taf.jce.JceStruct implements Cloneable {

    public String region = "";

    public int num = 0;

    public long refreshAt = 0L;

    public Stock() {
    }

    public Stock(String region, int num, long refreshAt) {
        this.region = region;
        this.num = num;
        this.refreshAt = refreshAt;
    }

    public String getRegion() {
        return this.region;
    }

    public void setRegion(String region) {
        this.region = region;
    }

    public int getNum() {
        return this.num;
    }

    public void setNum(int num) {
        this.num = num;
    }

    public long getRefreshAt() {
        return this.refreshAt;
    }

    public void setRefreshAt(long refreshAt) {
        this.refreshAt = refreshAt;
    }

    public boolean equals(Object o) {
        if (null == o) {
            return false;
        } else {
            Stock tmpStock = (Stock) o;
            return (com.duowan.taf.jce.JceUtil.equals((Object) this.region, (Object) tmpStock.region)) && (com.duowan.taf.jce.JceUtil.equals(this.num, tmpStock.num)) && (com.duowan.taf.jce.JceUtil.equals(this.refreshAt, tmpStock.refreshAt));
        }
    }

    public int hashCode() {
        try {
            throw new Exception("Need define key first!");
        } catch (Exception ex) {
            ex.printStackTrace();
            return 0;
        }
    }

    public Object clone() {
        Object o = null;
        try {
            o = super.clone();
        } catch (CloneNotSupportedException e) {

        }
        return o;
    }

    /**
     * Tag numbers 0 to 2 must match readFrom; changing one on either side makes the other side
     * read the wrong field or miss it.
     */
    public void writeTo(com.duowan.taf.jce.JceOutputStream _os) {
        if (null != this.region) {
            _os.write(this.region, 0);
        }
        _os.write(this.num, 1);
        _os.write(this.refreshAt, 2);
    }

    public void readFrom(com.duowan.taf.jce.JceInputStream _is) {
        // readString takes no default for the string tag, while the int and long reads after it
        // pass the current field values as fallbacks for missing tags.
        this.region = _is.readString(0, false);
        this.num = _is.read(this.num, 1, false);
        this.refreshAt = _is.read(this.refreshAt, 2, false);
    }

    public void display(StringBuilder _os, int _level) {
        com.duowan.taf.jce.JceDisplayer _ds = new com.duowan.taf.jce.JceDisplayer(_os, _level);
        _ds.display(this.region, "region");
        _ds.display(this.num, "num");
        _ds.display(this.refreshAt, "refreshAt");
    }

    public String className() {
        return "hcg.Stock";
    }

    public String fullClassName() {
        return "com.dallevex.omhcg.hcg.Stock";
    }
}
