/*
 * Holds a list of NearbyUser records plus an int, bOver, and moves them to and from the JCE tagged
 * wire format. writeTo emits the list under tag 0 and the int under tag 1, and readFrom reads the
 * same tags back through the setters, so both methods must keep the same tag numbers. A static
 * one-element list, built on the first readFrom, is handed to the reader as a template and is
 * shared by every instance.
 */
package com.duowan.Show;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.ArrayList;

public final class GetNearbyUserRsp extends JceStruct implements Cloneable {

    public ArrayList<NearbyUser> vUser = null;

    public int bOver = 0;

    /**
     * Passing each field's initializer value through its setter leaves vUser null and bOver 0.
     */
    public GetNearbyUserRsp() {
        setVUser(vUser);
        setBOver(bOver);
    }

    public GetNearbyUserRsp(ArrayList<NearbyUser> vUser, int bOver) {
        setVUser(vUser);
        setBOver(bOver);
    }

    public ArrayList<NearbyUser> getVUser() {
        return vUser;
    }

    public void setVUser(ArrayList<NearbyUser> vUser) {
        this.vUser = vUser;
    }

    public int getBOver() {
        return bOver;
    }

    public void setBOver(int bOver) {
        this.bOver = bOver;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        GetNearbyUserRsp p = (GetNearbyUserRsp) o;
        return (JceUtil.equals((Object) this.vUser, (Object) p.vUser) && JceUtil.equals(this.bOver, p.bOver));
    }

    @Override
    public int hashCode() {
        try {
            throw new Exception("Need define key first!");
        } catch (Exception e) {
            e.printStackTrace();
            return 0;
        }
    }

    @Override
    public Object clone() {

        Object o = null;
        try {
            o = super.clone();
        } catch (CloneNotSupportedException e) {
        }

        return o;
    }

    @Override
    public void writeTo(JceOutputStream _os) {
        // A null list is omitted entirely, so a reader sees tag 0 as absent rather than as an
        // empty list.
        if (null != vUser) {
            _os.write(vUser, 0);
        }


        _os.write(bOver, 1);

    }

    static ArrayList<NearbyUser> cache_vUser;

    @Override
    public void readFrom(JceInputStream _is) {
        if (null == cache_vUser) {
            cache_vUser = new ArrayList<NearbyUser>();
            NearbyUser user = new NearbyUser();
            cache_vUser.add(user);

        }
        // The false argument marks tag 0 as optional, and the cached list is passed only as the
        // template telling the reader what to decode.
        this.setVUser((ArrayList<NearbyUser>) _is.read((Object) cache_vUser, 0, false));

        // The current bOver is the fallback, so an absent tag 1 leaves the value unchanged.
        this.setBOver(_is.read(this.bOver, 1, false));
    }

    @Override
    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(vUser, "vUser");
        _ds.display(bOver, "bOver");
    }

    public String className() {
        return "Show.GetNearbyUserRsp";
    }

    public String fullClassName() {
        return "com.duowan.Show.GetNearbyUserRsp";
    }
}
