/*
 * Bundles a UserInfo with iDistance, iLastOnlineTime, a list of NearbyUserAttachment, lRelation
 * and sCity, and serializes them under tags 0 to 5 of a JCE stream. writeTo skips the three
 * reference fields when they are null and always writes the three numeric ones. readFrom needs a
 * sample object for each nested type, so it lazily fills two static cache fields shared by every
 * instance. It hands those samples to the stream and stores the results through the setters.
 */
package com.duowan.Show;

public final class NearbyUser extends com.duowan.taf.jce.JceStruct implements Cloneable {

    public com.duowan.Show.UserInfo tUserInfo;

    public int iDistance;

    public int iLastOnlineTime;

    public java.util.ArrayList<com.duowan.Show.NearbyUserAttachment> vAttachment;

    public long lRelation;

    public String sCity;

    /**
     * tUserInfo and vAttachment start as null while sCity starts as the empty string, so a fresh
     * instance writes only tags 1, 2, 4 and 5.
     */
    public NearbyUser() {
        this.tUserInfo = null;
        this.iDistance = 0;
        this.iLastOnlineTime = 0;
        this.vAttachment = null;
        this.lRelation = 0L;
        this.sCity = "";
    }

    /**
     * References are stored as given with no copy, so the caller's vAttachment list and tUserInfo
     * object stay shared with this instance.
     */
    public NearbyUser(com.duowan.Show.UserInfo tUserInfo, int iDistance, int iLastOnlineTime, java.util.ArrayList<com.duowan.Show.NearbyUserAttachment> vAttachment, long lRelation, String sCity) {
        this.tUserInfo = null;
        this.iDistance = 0;
        this.iLastOnlineTime = 0;
        this.vAttachment = null;
        this.lRelation = 0L;
        this.sCity = "";
        this.tUserInfo = tUserInfo;
        this.iDistance = iDistance;
        this.iLastOnlineTime = iLastOnlineTime;
        this.vAttachment = vAttachment;
        this.lRelation = lRelation;
        this.sCity = sCity;
    }

    public com.duowan.Show.UserInfo getTUserInfo() {
        return tUserInfo;
    }

    public void setTUserInfo(com.duowan.Show.UserInfo tUserInfo) {
        this.tUserInfo = tUserInfo;
    }

    public int getIDistance() {
        return iDistance;
    }

    public void setIDistance(int iDistance) {
        this.iDistance = iDistance;
    }

    public int getILastOnlineTime() {
        return iLastOnlineTime;
    }

    public void setILastOnlineTime(int iLastOnlineTime) {
        this.iLastOnlineTime = iLastOnlineTime;
    }

    public java.util.ArrayList<com.duowan.Show.NearbyUserAttachment> getVAttachment() {
        return vAttachment;
    }

    public void setVAttachment(java.util.ArrayList<com.duowan.Show.NearbyUserAttachment> vAttachment) {
        this.vAttachment = vAttachment;
    }

    public long getLRelation() {
        return lRelation;
    }

    public void setLRelation(long lRelation) {
        this.lRelation = lRelation;
    }

    public String getSCity() {
        return sCity;
    }

    public void setSCity(String sCity) {
        this.sCity = sCity;
    }

    /**
     * Equal only for another NearbyUser whose six fields all match under JceUtil.equals. The
     * nested tUserInfo and the vAttachment list are handed to that library call rather than
     * compared field by field here.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o)
            return true;
        if (null == o || getClass() != o.getClass())
            return false;
        NearbyUser t = (NearbyUser) o;
        return (com.duowan.taf.jce.JceUtil.equals(tUserInfo, t.tUserInfo) && com.duowan.taf.jce.JceUtil.equals(iDistance, t.iDistance) && com.duowan.taf.jce.JceUtil.equals(iLastOnlineTime, t.iLastOnlineTime) && com.duowan.taf.jce.JceUtil.equals((Object) vAttachment, (Object) t.vAttachment) && com.duowan.taf.jce.JceUtil.equals(lRelation, t.lRelation) && com.duowan.taf.jce.JceUtil.equals((Object) sCity, (Object) t.sCity));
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
     * iDistance, iLastOnlineTime and lRelation are written at tags 1, 2 and 4 every time.
     * tUserInfo, vAttachment and sCity go out at tags 0, 3 and 5 only when not null.
     */
    @Override
    public void writeTo(com.duowan.taf.jce.JceOutputStream _os) {
        if (null != tUserInfo) {
            _os.write(tUserInfo, 0);
        }
        _os.write(iDistance, 1);
        _os.write(iLastOnlineTime, 2);
        if (null != vAttachment) {
            _os.write(vAttachment, 3);
        }
        _os.write(lRelation, 4);
        if (null != sCity) {
            _os.write(sCity, 5);
        }
    }

    /**
     * Sample UserInfo for readFrom, created on the first read and then reused by every NearbyUser
     * instance. It is passed to the stream as the model for tag 0, and the setter stores whatever
     * the stream returns.
     */
    static com.duowan.Show.UserInfo cache_tUserInfo;

    /**
     * Sample list for tag 3, built once with a single empty NearbyUserAttachment, so the stream
     * read has an element of the item type to work from. It is shared by all instances.
     */
    static java.util.ArrayList<com.duowan.Show.NearbyUserAttachment> cache_vAttachment;

    @Override
    public void readFrom(com.duowan.taf.jce.JceInputStream _is) {
        if (null == cache_tUserInfo) {
            cache_tUserInfo = new com.duowan.Show.UserInfo();
        }
        this.setTUserInfo(_is.read(cache_tUserInfo, 0, false));
        this.setIDistance(_is.read(iDistance, 1, false));
        this.setILastOnlineTime(_is.read(iLastOnlineTime, 2, false));
        // Only the first call finds the cache empty and fills it; later reads reuse the same list
        // unchanged.
        if (null == cache_vAttachment) {
            cache_vAttachment = new java.util.ArrayList<com.duowan.Show.NearbyUserAttachment>();
            com.duowan.Show.NearbyUserAttachment vAttachment = new com.duowan.Show.NearbyUserAttachment();
            cache_vAttachment.add(vAttachment);
        }
        // The read takes and gives back a plain Object here, so the result is cast back to the
        // attachment list type before the setter stores it.
        this.setVAttachment((java.util.ArrayList<com.duowan.Show.NearbyUserAttachment>) _is.read((Object) cache_vAttachment, 3, false));
        this.setLRelation(_is.read(lRelation, 4, false));
        this.setSCity(_is.readString(5, false));
    }

    /**
     * Lists the six fields by name in tag order at the given _level.
     */
    @Override
    public void display(StringBuilder _os, int _level) {
        com.duowan.taf.jce.JceDisplayer _ds = new com.duowan.taf.jce.JceDisplayer(_os, _level);
        _ds.display(tUserInfo, "tUserInfo");
        _ds.display(iDistance, "iDistance");
        _ds.display(iLastOnlineTime, "iLastOnlineTime");
        _ds.display(vAttachment, "vAttachment");
        _ds.display(lRelation, "lRelation");
        _ds.display(sCity, "sCity");
    }

    /**
     * Returns the name without the com.duowan prefix; fullClassName returns it with the package.
     */
    public String className() {
        return "Show.NearbyUser";
    }

    public String fullClassName() {
        return "com.duowan.Show.NearbyUser";
    }
}
