/*
 * Pairs a GoodsInfo with a count as a JCE struct, with goods at tag 0 and number at tag 1. goods
 * is written only when non-null, while number is always written. readFrom decodes goods through
 * the static cache_goods template and keeps number's current value if tag 1 is absent.
 */
package com.dallevex.omhcg.hcg;

public final class GoodsDesc extends com.duowan.taf.jce.JceStruct implements Cloneable {

    // 物品基础信息
    public GoodsInfo goods = null;
    // 物品数量
    public int number = 0;


    public GoodsDesc() {
    }

    public GoodsDesc(GoodsInfo goods, int number) {
        this.goods = goods;
        this.number = number;
    }

    public GoodsInfo getGoods() {
        return goods;
    }

    public void setGoods(GoodsInfo goods) {
        this.goods = goods;
    }

    public int getNumber() {
        return number;
    }

    public void setNumber(int number) {
        this.number = number;
    }

    /**
     * Equal when goods and number match through JceUtil.equals; a null argument gives false.
     */
    @Override
    public boolean equals(Object _o) {
        if (_o == null) {
            return false;
        }
        GoodsDesc _t = (GoodsDesc) _o;
        return (com.duowan.taf.jce.JceUtil.equals(goods, _t.goods) && com.duowan.taf.jce.JceUtil.equals(number, _t.number));
    }

    @Override
    public int hashCode() {
        try {
            throw new Exception("Need define key first!");
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return 0;
    }

    /**
     * Shallow copy: the clone refers to the same GoodsInfo object, so editing that object through
     * the copy also edits the original's.
     */
    @Override
    public Object clone() {
        Object o = null;
        try {
            o = super.clone();
        } catch (CloneNotSupportedException ex) {
        }
        return o;
    }

    @Override
    public void writeTo(com.duowan.taf.jce.JceOutputStream _os) {
        if (null != goods) {
            _os.write(goods, 0);
        }
        _os.write(number, 1);
    }

    /**
     * Shared type template telling the stream to decode tag 0 as a GoodsInfo.
     */
    static GoodsInfo cache_goods = new GoodsInfo();


    /**
     * Example: a stream holding only tag 0 fills goods, and number stays 0 on a fresh instance
     * because the current value is the fallback.
     */
    @Override
    public void readFrom(com.duowan.taf.jce.JceInputStream _is) {
        this.goods = _is.read(cache_goods, 0, false);
        this.number = _is.read(number, 1, false);
    }

    @Override
    public void display(StringBuilder _os, int _level) {
        com.duowan.taf.jce.JceDisplayer _ds = new com.duowan.taf.jce.JceDisplayer(_os, _level);
        _ds.display(goods, "goods");
        _ds.display(number, "number");
    }

    public String className() {
        return "hcg.GoodsDesc";
    }

    public String fullClassName() {
        return "com.dallevex.omhcg.hcg.GoodsDesc";
    }
}
