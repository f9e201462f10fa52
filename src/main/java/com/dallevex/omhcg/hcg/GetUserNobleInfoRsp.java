/*
 * Holds a maximum noble level, a list of UserNobleInfo entries and a vipChannel string, and
 * encodes them in the JCE tagged format under tags 0, 1 and 2. writeTo and readFrom must use the
 * same tag for each field, and any peer that exchanges this message must use them too. Tags are
 * written in ascending order, and any new field needs a tag number that is not in use yet. equals
 * compares all three fields and display prints them by name.
 */
package com.dallevex.omhcg.hcg;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.ArrayList;

public final class GetUserNobleInfoRsp extends JceStruct implements Cloneable {
    /**
     * Type prototype for decoding tag 1, built once when the class loads; the stream reads its
     * first element to learn the element type, so the list must keep that element.
     */
    static ArrayList<UserNobleInfo> cacheNobleInfos = new ArrayList<UserNobleInfo>();

    static {
        UserNobleInfo lVal = new UserNobleInfo();
        GetUserNobleInfoRsp.cacheNobleInfos.add(lVal);
    }

    public int maxNobleLevel = 0;
    public ArrayList<UserNobleInfo> nobleInfos = null;
    /**
     * Defaults to the empty string rather than null, so a fresh instance still writes tag 2; only
     * an explicit null from the setter or constructor drops the tag.
     */
    public String vipChannel = "";

    public GetUserNobleInfoRsp() {
    }

    public GetUserNobleInfoRsp(int maxNobleLevel, ArrayList<UserNobleInfo> nobleInfos, String vipChannel) {
        this.maxNobleLevel = maxNobleLevel;
        this.nobleInfos = nobleInfos;
        this.vipChannel = vipChannel;
    }

    public int getMaxNobleLevel() {
        return this.maxNobleLevel;
    }

    public void setMaxNobleLevel(int maxNobleLevel) {
        this.maxNobleLevel = maxNobleLevel;
    }

    public ArrayList<UserNobleInfo> getNobleInfos() {
        return this.nobleInfos;
    }

    public void setNobleInfos(ArrayList<UserNobleInfo> nobleInfos) {
        this.nobleInfos = nobleInfos;
    }

    public String getVipChannel() {
        return this.vipChannel;
    }

    public void setVipChannel(String vipChannel) {
        this.vipChannel = vipChannel;
    }

    public boolean equals(Object o) {
        if (o == null) {
            return false;
        }

        GetUserNobleInfoRsp t = (GetUserNobleInfoRsp) o;
        return (JceUtil.equals(maxNobleLevel, t.maxNobleLevel) && JceUtil.equals((Object) nobleInfos, (Object) t.nobleInfos) && JceUtil.equals((Object) vipChannel, (Object) t.vipChannel));
    }

    public int hashCode() {
        try {
            throw new Exception("Need define key first!");
        } catch (Exception e) {
            e.printStackTrace();
        }
        return 0;
    }

    public Object clone() {
        Object o = null;
        try {
            o = super.clone();
        } catch (CloneNotSupportedException e) {
        }
        return o;
    }

    public void writeTo(JceOutputStream _os) {
        _os.write(maxNobleLevel, 0);
        // Reference fields are guarded by a null check before writing, but the int at tag 0 is
        // written unconditionally.
        if (null != nobleInfos) {
            _os.write(nobleInfos, 1);
        }
        if (null != vipChannel) {
            _os.write(vipChannel, 2);
        }
    }

    public void readFrom(JceInputStream _is) {
        // The int read passes its current value as the fallback, so a missing tag 0 leaves
        // maxNobleLevel unchanged.
        maxNobleLevel = _is.read(maxNobleLevel, 0, false);
        nobleInfos = (ArrayList<UserNobleInfo>) _is.read((Object) cacheNobleInfos, 1, false);
        // Unlike the int read, no current value is passed here, so the old vipChannel is not kept
        // as a fallback when tag 2 is missing.
        vipChannel = _is.readString(2, false);
    }

    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(maxNobleLevel, "maxNobleLevel");
        _ds.display(nobleInfos, "nobleInfos");
        _ds.display(vipChannel, "vipChannel");
    }

    public String className() {
        return "hcg.GetUserNobleInfoRsp";
    }

    public String fullClassName() {
        return "com.dallevex.omhcg.hcg.GetUserNobleInfoRsp";
    }
}
