/*
 * Holds an int iType and a String sAccount and moves them through a JCE stream at tags 0 and 1.
 * readFrom reads the tags in the same order writeTo writes them and stores each value through its
 * setter.
 */
package com.duowan.Show;

public final class NearbyUserAccountItem extends com.duowan.taf.jce.JceStruct implements Cloneable {

    public int iType;

    public String sAccount;

    public NearbyUserAccountItem() {
        this.iType = 0;
        this.sAccount = "";
    }

    public NearbyUserAccountItem(int iType, String sAccount) {
        this.iType = 0;
        this.sAccount = "";
        this.iType = iType;
        this.sAccount = sAccount;
    }

    public int getIType() {
        return iType;
    }

    public void setIType(int iType) {
        this.iType = iType;
    }

    public String getSAccount() {
        return sAccount;
    }

    public void setSAccount(String sAccount) {
        this.sAccount = sAccount;
    }

    /**
     * Equal only for another NearbyUserAccountItem with the same iType and a matching sAccount.
     * The getClass test rejects null and other types before the cast.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o)
            return true;
        if (null == o || getClass() != o.getClass())
            return false;
        NearbyUserAccountItem t = (NearbyUserAccountItem) o;
        return (com.duowan.taf.jce.JceUtil.equals(iType, t.iType) && com.duowan.taf.jce.JceUtil.equals((Object) sAccount, (Object) t.sAccount));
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
     * iType is always written; sAccount is written only when not null. An item built with a null
     * sAccount therefore yields tag 0 alone.
     */
    @Override
    public void writeTo(com.duowan.taf.jce.JceOutputStream _os) {
        _os.write(iType, 0);
        if (null != sAccount) {
            _os.write(sAccount, 1);
        }
    }

    @Override
    public void readFrom(com.duowan.taf.jce.JceInputStream _is) {
        this.setIType(_is.read(iType, 0, false));
        this.setSAccount(_is.readString(1, false));
    }

    /**
     * Renders iType, then sAccount, as named entries at the given _level.
     */
    @Override
    public void display(StringBuilder _os, int _level) {
        com.duowan.taf.jce.JceDisplayer _ds = new com.duowan.taf.jce.JceDisplayer(_os, _level);
        _ds.display(iType, "iType");
        _ds.display(sAccount, "sAccount");
    }

    /**
     * Returns the name without the com.duowan prefix, alongside fullClassName with the package.
     */
    public String className() {
        return "Show.NearbyUserAccountItem";
    }

    public String fullClassName() {
        return "com.duowan.Show.NearbyUserAccountItem";
    }
}
