/*
 * Describes one goods item as a JCE struct with thirteen fields on tags 0 through 12: id, names,
 * image, type, extension data, amount, merge and expiry settings, and a description. writeTo and
 * readFrom must give each field the same tag. The five string fields are skipped on write when
 * null, and the eight numeric fields are always written. readFrom treats every tag as optional and
 * uses each numeric field's current value as its fallback. GoodsDesc embeds this type, and equals,
 * display and the name methods cover the same thirteen fields.
 */
package com.dallevex.omhcg.hcg;

public final class GoodsInfo extends com.duowan.taf.jce.JceStruct implements Cloneable {

    // id
    public long id = 0L;
    // 英文名
    public String ename = "";
    // 中文名
    public String cname = "";
    // 图片地址
    public String imgUrl = "";
    // 类型
    public int type = 0;
    // 扩展数据
    public String extData = "";
    public int amount = 0;
    public int measureType = 0;
    // 同类型是否合并
    public int merged = 0;
    // 同类型合并门槛
    public int mergeNum = 0;
    // 间隔过期时间（分钟）
    public int expireInterMinutes = 0;
    // 总过期时间（分钟）
    public int expireTotalMinutes = 0;
    // 描述
    public String descn = "";


    /**
     * Zero numbers and empty, non-null strings, so an unset instance still writes all thirteen
     * tags.
     */
    public GoodsInfo() {
    }

    /**
     * Assigns all thirteen values in tag order; passing null for a string makes writeTo leave that
     * tag out.
     */
    public GoodsInfo(long id, String ename, String cname, String imgUrl, int type, String extData, int amount, int measureType, int merged, int mergeNum, int expireInterMinutes, int expireTotalMinutes, String descn) {
        this.id = id;
        this.ename = ename;
        this.cname = cname;
        this.imgUrl = imgUrl;
        this.type = type;
        this.extData = extData;
        this.amount = amount;
        this.measureType = measureType;
        this.merged = merged;
        this.mergeNum = mergeNum;
        this.expireInterMinutes = expireInterMinutes;
        this.expireTotalMinutes = expireTotalMinutes;
        this.descn = descn;
    }

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getEname() {
        return ename;
    }

    public void setEname(String ename) {
        this.ename = ename;
    }

    public String getCname() {
        return cname;
    }

    public void setCname(String cname) {
        this.cname = cname;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getExtData() {
        return extData;
    }

    public void setExtData(String extData) {
        this.extData = extData;
    }

    public int getAmount() {
        return amount;
    }

    public void setAmount(int amount) {
        this.amount = amount;
    }

    public int getMeasureType() {
        return measureType;
    }

    public void setMeasureType(int measureType) {
        this.measureType = measureType;
    }

    public int getMerged() {
        return merged;
    }

    public void setMerged(int merged) {
        this.merged = merged;
    }

    public int getMergeNum() {
        return mergeNum;
    }

    public void setMergeNum(int mergeNum) {
        this.mergeNum = mergeNum;
    }

    public int getExpireInterMinutes() {
        return expireInterMinutes;
    }

    public void setExpireInterMinutes(int expireInterMinutes) {
        this.expireInterMinutes = expireInterMinutes;
    }

    public int getExpireTotalMinutes() {
        return expireTotalMinutes;
    }

    public void setExpireTotalMinutes(int expireTotalMinutes) {
        this.expireTotalMinutes = expireTotalMinutes;
    }

    public String getDescn() {
        return descn;
    }

    public void setDescn(String descn) {
        this.descn = descn;
    }

    /**
     * True only if all thirteen fields match through JceUtil.equals; a null argument gives false.
     */
    @Override
    public boolean equals(Object _o) {
        if (_o == null) {
            return false;
        }
        GoodsInfo _t = (GoodsInfo) _o;
        return (com.duowan.taf.jce.JceUtil.equals(id, _t.id) && com.duowan.taf.jce.JceUtil.equals((Object) ename, (Object) _t.ename) && com.duowan.taf.jce.JceUtil.equals((Object) cname, (Object) _t.cname) && com.duowan.taf.jce.JceUtil.equals((Object) imgUrl, (Object) _t.imgUrl) && com.duowan.taf.jce.JceUtil.equals(type, _t.type) && com.duowan.taf.jce.JceUtil.equals((Object) extData, (Object) _t.extData) && com.duowan.taf.jce.JceUtil.equals(amount, _t.amount) && com.duowan.taf.jce.JceUtil.equals(measureType, _t.measureType) && com.duowan.taf.jce.JceUtil.equals(merged, _t.merged) && com.duowan.taf.jce.JceUtil.equals(mergeNum, _t.mergeNum) && com.duowan.taf.jce.JceUtil.equals(expireInterMinutes, _t.expireInterMinutes) && com.duowan.taf.jce.JceUtil.equals(expireTotalMinutes, _t.expireTotalMinutes) && com.duowan.taf.jce.JceUtil.equals((Object) descn, (Object) _t.descn));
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
     * Shallow copy; since every field is a primitive or an immutable String, the copy is fully
     * independent of the original.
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

    /**
     * Tags follow declaration order, 0 to 12, and form the contract with readFrom and any other
     * reader; shifting an existing tag would make previously written data decode into the wrong
     * fields. Example: with ename null and everything else set, the stream holds tag 0 and tags 2
     * through 12.
     */
    @Override
    public void writeTo(com.duowan.taf.jce.JceOutputStream _os) {
        _os.write(id, 0);
        if (null != ename) {
            _os.write(ename, 1);
        }
        if (null != cname) {
            _os.write(cname, 2);
        }
        if (null != imgUrl) {
            _os.write(imgUrl, 3);
        }
        _os.write(type, 4);
        if (null != extData) {
            _os.write(extData, 5);
        }
        _os.write(amount, 6);
        _os.write(measureType, 7);
        _os.write(merged, 8);
        _os.write(mergeNum, 9);
        _os.write(expireInterMinutes, 10);
        _os.write(expireTotalMinutes, 11);
        if (null != descn) {
            _os.write(descn, 12);
        }
    }

    static int cache_measureType;
    static int cache_type;

    /**
     * Example: decoding a stream that holds only tags 0 and 4 into a fresh instance sets id and
     * type, while amount through expireTotalMinutes stay 0 because their current values are the
     * fallbacks. Decoded into a reused instance, those fields would keep their old values instead.
     */
    @Override
    public void readFrom(com.duowan.taf.jce.JceInputStream _is) {
        this.id = _is.read(id, 0, false);
        this.ename = _is.readString(1, false);
        this.cname = _is.readString(2, false);
        this.imgUrl = _is.readString(3, false);
        this.type = _is.read(type, 4, false);
        this.extData = _is.readString(5, false);
        this.amount = _is.read(amount, 6, false);
        this.measureType = _is.read(measureType, 7, false);
        this.merged = _is.read(merged, 8, false);
        this.mergeNum = _is.read(mergeNum, 9, false);
        this.expireInterMinutes = _is.read(expireInterMinutes, 10, false);
        this.expireTotalMinutes = _is.read(expireTotalMinutes, 11, false);
        this.descn = _is.readString(12, false);
    }

    /**
     * Writes all thirteen fields under their names, in tag order, into _os at indent level _level.
     */
    @Override
    public void display(StringBuilder _os, int _level) {
        com.duowan.taf.jce.JceDisplayer _ds = new com.duowan.taf.jce.JceDisplayer(_os, _level);
        _ds.display(id, "id");
        _ds.display(ename, "ename");
        _ds.display(cname, "cname");
        _ds.display(imgUrl, "imgUrl");
        _ds.display(type, "type");
        _ds.display(extData, "extData");
        _ds.display(amount, "amount");
        _ds.display(measureType, "measureType");
        _ds.display(merged, "merged");
        _ds.display(mergeNum, "mergeNum");
        _ds.display(expireInterMinutes, "expireInterMinutes");
        _ds.display(expireTotalMinutes, "expireTotalMinutes");
        _ds.display(descn, "descn");
    }

    /**
     * Literal names that do not follow a rename or move of the class; fullClassName must match the
     * Java package and class by hand.
     */
    public String className() {
        return "hcg.GoodsInfo";
    }

    public String fullClassName() {
        return "com.dallevex.omhcg.hcg.GoodsInfo";
    }
}
