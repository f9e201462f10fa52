/*
 * Pairs a family's info with a string-to-string map named multiLang, encoded as a JCE struct with
 * family at tag 0 and the map at tag 1. Both fields start null, and writeTo omits whichever one is
 * null. readFrom relies on two static prototypes, cache_family and cache_multiLang, which tell the
 * stream the struct type and the map's key and value types. Both prototypes are built once at
 * class initialisation and shared by every instance.
 */
package com.dallevex.omhcg.hcg;

public final class GoldenHourRankFamilyInfoNotice extends com.duowan.taf.jce.JceStruct
        implements Cloneable {

    public FamilyInfo family = null;
    public java.util.Map<String, String> multiLang = null;

    public GoldenHourRankFamilyInfoNotice() {
    }

    public GoldenHourRankFamilyInfoNotice(FamilyInfo family,
            java.util.Map<String, String> multiLang) {
        this.family = family;
        this.multiLang = multiLang;
    }

    public FamilyInfo getFamily() {
        return family;
    }

    public void setFamily(FamilyInfo family) {
        this.family = family;
    }

    public java.util.Map<String, String> getMultiLang() {
        return multiLang;
    }

    public void setMultiLang(java.util.Map<String, String> multiLang) {
        this.multiLang = multiLang;
    }

    /**
     * Equal when both family and multiLang match through JceUtil.equals; a null argument gives
     * false.
     */
    @Override
    public boolean equals(Object _o) {
        if (_o == null) {
            return false;
        }
        GoldenHourRankFamilyInfoNotice _t = (GoldenHourRankFamilyInfoNotice) _o;
        return (com.duowan.taf.jce.JceUtil.equals(family, _t.family)
                && com.duowan.taf.jce.JceUtil.equals(multiLang, _t.multiLang));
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
     * Shallow copy: the clone points at the same FamilyInfo and the same map, so mutating either
     * one through the copy also changes the original.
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
        if (null != family) {
            _os.write(family, 0);
        }
        if (null != multiLang) {
            _os.write(multiLang, 1);
        }
    }

    /**
     * Type template for tag 0, shared by all instances and all reads.
     */
    static FamilyInfo cache_family = new FamilyInfo();
    static java.util.Map<String, String> cache_multiLang = new java.util.HashMap<>();

    static {
        // The single empty-key, empty-value entry gives the stream a sample key and a sample
        // value, marking both as String.
        cache_multiLang.put("", "");
    }

    /**
     * Both tags are read as optional, so a stream lacking either one still decodes without error.
     */
    @Override
    public void readFrom(com.duowan.taf.jce.JceInputStream _is) {
        this.family = _is.read(cache_family, 0, false);
        this.multiLang = (java.util.Map<String, String>) _is.read((Object) cache_multiLang, 1, false);
    }

    @Override
    public void display(StringBuilder _os, int _level) {
        com.duowan.taf.jce.JceDisplayer _ds = new com.duowan.taf.jce.JceDisplayer(_os, _level);
        _ds.display(family, "family");
        _ds.display(multiLang, "multiLang");
    }

    public String className() {
        return "hcg.GoldenHourRankFamilyInfoNotice";
    }

    public java.lang.String fullClassName() {
        return "com.dallevex.omhcg.hcg.GoldenHourRankFamilyInfoNotice";
    }
}
