/*
 * Wraps a list of GiftData as a one-field JCE struct under tag 0. writeTo skips the field when the
 * list is null, so a null list and an empty list differ on the wire: only the empty one is
 * written. readFrom decodes the list using the static cache_gifts prototype to learn its element
 * type.
 */
package com.dallevex.omhcg.hcg;

public final class GiftWallRsp extends com.duowan.taf.jce.JceStruct implements Cloneable {

    public java.util.ArrayList<GiftData> gifts = null;


    public GiftWallRsp() {
    }

    public GiftWallRsp(java.util.ArrayList<GiftData> gifts) {
        this.gifts = gifts;
    }

    public java.util.ArrayList<GiftData> getGifts() {
        return gifts;
    }

    public void setGifts(java.util.ArrayList<GiftData> gifts) {
        this.gifts = gifts;
    }

    @Override
    public boolean equals(Object _o) {
        if (_o == null) {
            return false;
        }
        GiftWallRsp _t = (GiftWallRsp) _o;
        return (com.duowan.taf.jce.JceUtil.equals((Object) gifts, (Object) _t.gifts));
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
     * Shallow copy: the clone shares the same gifts list instance, so adding or removing elements
     * through one object shows in the other.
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
        if (null != gifts) {
            _os.write(gifts, 0);
        }
    }

    /**
     * Prototype list shared by every readFrom call; its single GiftData element only tells the
     * stream which element type to decode. The static block fills it during class initialisation,
     * before any readFrom can run.
     */
    static java.util.ArrayList<GiftData> cache_gifts = new java.util.ArrayList<>();

    static {
        GiftData tmp = new GiftData();
        cache_gifts.add(tmp);
    }

    @Override
    public void readFrom(com.duowan.taf.jce.JceInputStream _is) {
        this.gifts = (java.util.ArrayList<GiftData>) _is.read((Object) cache_gifts, 0, false);
    }

    @Override
    public void display(StringBuilder _os, int _level) {
        com.duowan.taf.jce.JceDisplayer _ds = new com.duowan.taf.jce.JceDisplayer(_os, _level);
        _ds.display(gifts, "gifts");
    }

    public java.lang.String className() {
        return "hcg.GiftWallRsp";
    }

    public java.lang.String fullClassName() {
        return "com.dallevex.omhcg.hcg.GiftWallRsp";
    }
}
