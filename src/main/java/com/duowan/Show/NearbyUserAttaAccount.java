/*
 * Wraps a list of NearbyUserAccountItem as tag 0 of a JCE struct. writeTo emits the list only when
 * it is set. readFrom reads tag 0 against a static sample list that is built on first use and
 * shared by all instances, then stores the result through setVAccount.
 */
package com.duowan.Show;

public final class NearbyUserAttaAccount extends com.duowan.taf.jce.JceStruct implements Cloneable {

    public java.util.ArrayList<com.duowan.Show.NearbyUserAccountItem> vAccount;

    /**
     * vAccount starts null, so writeTo on a fresh instance writes nothing at all.
     */
    public NearbyUserAttaAccount() {
        this.vAccount = null;
    }

    public NearbyUserAttaAccount(java.util.ArrayList<com.duowan.Show.NearbyUserAccountItem> vAccount) {
        this.vAccount = null;
        this.vAccount = vAccount;
    }

    public java.util.ArrayList<com.duowan.Show.NearbyUserAccountItem> getVAccount() {
        return vAccount;
    }

    public void setVAccount(java.util.ArrayList<com.duowan.Show.NearbyUserAccountItem> vAccount) {
        this.vAccount = vAccount;
    }

    /**
     * Equality rests only on vAccount, which is handed to JceUtil.equals as an Object. The list's
     * items are compared by that library call rather than here.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o)
            return true;
        if (null == o || getClass() != o.getClass())
            return false;
        NearbyUserAttaAccount t = (NearbyUserAttaAccount) o;
        return (com.duowan.taf.jce.JceUtil.equals((Object) vAccount, (Object) t.vAccount));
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

    @Override
    public void writeTo(com.duowan.taf.jce.JceOutputStream _os) {
        if (null != vAccount) {
            _os.write(vAccount, 0);
        }
    }

    /**
     * Sample list for readFrom, shared by all instances. It is filled once with one empty
     * NearbyUserAccountItem, so the stream read has an element of the item type to work from.
     */
    static java.util.ArrayList<com.duowan.Show.NearbyUserAccountItem> cache_vAccount;

    @Override
    public void readFrom(com.duowan.taf.jce.JceInputStream _is) {
        if (null == cache_vAccount) {
            cache_vAccount = new java.util.ArrayList<com.duowan.Show.NearbyUserAccountItem>();
            com.duowan.Show.NearbyUserAccountItem vAccount = new com.duowan.Show.NearbyUserAccountItem();
            cache_vAccount.add(vAccount);
        }
        // The read takes and returns a plain Object, so the result is cast back to the item list
        // type before setVAccount stores it.
        this.setVAccount((java.util.ArrayList<com.duowan.Show.NearbyUserAccountItem>) _is.read((Object) cache_vAccount, 0, false));
    }

    /**
     * Renders vAccount as a single named entry at the given _level.
     */
    @Override
    public void display(StringBuilder _os, int _level) {
        com.duowan.taf.jce.JceDisplayer _ds = new com.duowan.taf.jce.JceDisplayer(_os, _level);
        _ds.display(vAccount, "vAccount");
    }

    /**
     * Returns the name without the com.duowan prefix; fullClassName returns the package-qualified
     * name.
     */
    public String className() {
        return "Show.NearbyUserAttaAccount";
    }

    public String fullClassName() {
        return "com.duowan.Show.NearbyUserAttaAccount";
    }
}
