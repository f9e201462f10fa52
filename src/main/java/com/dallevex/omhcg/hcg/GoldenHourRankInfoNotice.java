/*
 * Pairs a UserMini with a string-to-string map named multiLang as a JCE struct, with user at tag 0
 * and the map at tag 1. writeTo skips any field that is null, and both fields start null. readFrom
 * decodes through the static templates cache_user and cache_multiLang, which exist only to tell
 * the stream which types to build. The templates are created once when the class loads and are
 * shared by every instance.
 */
package com.dallevex.omhcg.hcg;

public final class GoldenHourRankInfoNotice extends com.duowan.taf.jce.JceStruct
        implements Cloneable {

    public UserMini user = null;
    public java.util.Map<String, String> multiLang = null;

    public GoldenHourRankInfoNotice() {
    }

    public GoldenHourRankInfoNotice(UserMini user, java.util.Map<String, String> multiLang) {
        this.user = user;
        this.multiLang = multiLang;
    }

    public UserMini getUser() {
        return user;
    }

    public void setUser(UserMini user) {
        this.user = user;
    }

    public java.util.Map<String, String> getMultiLang() {
        return multiLang;
    }

    public void setMultiLang(java.util.Map<String, String> multiLang) {
        this.multiLang = multiLang;
    }

    /**
     * Equal when user and multiLang both match through JceUtil.equals; a null argument gives
     * false.
     */
    @Override
    public boolean equals(Object _o) {
        if (_o == null) {
            return false;
        }
        GoldenHourRankInfoNotice _t = (GoldenHourRankInfoNotice) _o;
        return (com.duowan.taf.jce.JceUtil.equals(user, _t.user)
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
     * Shallow copy: user and multiLang stay shared with the original object.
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
        if (null != user) {
            _os.write(user, 0);
        }
        if (null != multiLang) {
            _os.write(multiLang, 1);
        }
    }

    /**
     * Type template telling the stream to decode tag 0 as a UserMini.
     */
    static UserMini cache_user = new UserMini();

    static java.util.Map<String, String> cache_multiLang = new java.util.HashMap<>();

    static {
        // A single entry with String key and value marks the map's types for decoding.
        cache_multiLang.put("", "");
    }

    /**
     * Both tags are optional, so a notice carrying only a user, or only the map, still decodes.
     */
    @Override
    public void readFrom(com.duowan.taf.jce.JceInputStream _is) {
        this.user = _is.read(cache_user, 0, false);
        this.multiLang = (java.util.Map<String, String>) _is.read((Object) cache_multiLang, 1, false);
    }

    @Override
    public void display(StringBuilder _os, int _level) {
        com.duowan.taf.jce.JceDisplayer _ds = new com.duowan.taf.jce.JceDisplayer(_os, _level);
        _ds.display(user, "user");
        _ds.display(multiLang, "multiLang");
    }

    public java.lang.String className() {
        return "hcg.GoldenHourRankInfoNotice";
    }

    public java.lang.String fullClassName() {
        return "com.dallevex.omhcg.hcg.GoldenHourRankInfoNotice";
    }
}
