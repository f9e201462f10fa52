/*
 * Carries a banner record made of two int codes, two string-to-string maps and a UserInfo, and
 * moves it to and from the JCE tagged binary format. writeTo puts each field under its own tag, 0
 * to 4, and readFrom reads those same tags back. The static sample objects tell the input stream
 * which map and struct types to build. display renders the fields as text, and equals compares all
 * five fields.
 */
package com.dallevex.omhcg.hcg;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.HashMap;
import java.util.Map;

/**
 * 用户banner信息
 */
public final class LiveRoomBanner extends JceStruct implements Cloneable {
    /**
     * Fields are public and also reachable through plain getters and setters. The maps and
     * userInfo start as null and stay null unless they are set or read from data that carries
     * their tags.
     */
    public int action = 0;
    public Map<String, String> parms = null;
    public UserInfo userInfo = null;
    public int type = 0;
    public Map<String, String> multiLang = null;

    public LiveRoomBanner() {
    }

    public LiveRoomBanner(int action, Map<String, String> parms, UserInfo userInfo, int type, Map<String, String> multiLang) {
        this.action = action;
        this.parms = parms;
        this.userInfo = userInfo;
        this.type = type;
        this.multiLang = multiLang;
    }

    public int getAction() {
        return action;
    }

    public void setAction(int action) {
        this.action = action;
    }

    public Map<String, String> getParms() {
        return parms;
    }

    public void setParms(Map<String, String> parms) {
        this.parms = parms;
    }

    public UserInfo getUserInfo() {
        return userInfo;
    }

    public void setUserInfo(UserInfo userInfo) {
        this.userInfo = userInfo;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public Map<String, String> getMultiLang() {
        return multiLang;
    }

    public void setMultiLang(Map<String, String> multiLang) {
        this.multiLang = multiLang;
    }

    @Override
    public boolean equals(final Object o) {
        // A null argument gives false. Any other argument is cast to LiveRoomBanner and compared
        // field by field with JceUtil.equals, so every one of the five fields must match.
        if (o == null) {
            return false;
        }
        LiveRoomBanner t = (LiveRoomBanner) o;
        return (
                JceUtil.equals(this.action, t.action)
                        && JceUtil.equals(this.parms, t.parms)
                        && JceUtil.equals(this.userInfo, t.userInfo)
                        && JceUtil.equals(this.type, t.type)
                        && JceUtil.equals(this.multiLang, t.multiLang)
        );
    }

    /**
     * Each call creates and catches an exception only to print its stack trace, then returns 0, so
     * every instance reports the same hash code.
     */
    @Override
    public int hashCode() {
        //simple JavaBean factory cannot use as key
        try {
            throw new Exception("Need define key first!");
        } catch (Exception e) {
            e.printStackTrace();
        }
        return 0;
    }

    @Override
    public Object clone() {
        // If super.clone throws CloneNotSupportedException, the exception is swallowed and null is
        // returned.
        Object o = null;
        try {
            o = super.clone();
        } catch (CloneNotSupportedException e) {
        }
        return o;
    }

    @Override
    public void writeTo(JceOutputStream _os) {
        // The int tags 0 and 3 are always written. Tags 1, 2 and 4 are written only when the field
        // is non-null, so a reader finds those tags absent.
        _os.write(this.action, 0);
        if (null != this.parms) {
            _os.write(this.parms, 1);
        }
        if (null != this.userInfo) {
            _os.write(this.userInfo, 2);
        }
        _os.write(this.type, 3);
        if (null != this.multiLang) {
            _os.write(this.multiLang, 4);
        }
    }

    /**
     * These are samples passed to the stream in readFrom, which decodes into the shape of the
     * object it is given. Each map therefore holds one String-to-String entry, and the struct
     * sample is a fresh UserInfo.
     */
    static Map<String, String> cache_parms;
    static UserInfo cache_userInfo;
    static Map<String, String> cache_multiLang;

    static {
        cache_parms = new HashMap<String, String>();
        cache_parms.put("", "");
        cache_userInfo = new UserInfo();
        cache_multiLang = new HashMap<String, String>();
        cache_multiLang.put("", "");
    }

    @Override
    public void readFrom(JceInputStream _is) {
        // Reads use the same tag numbers as writeTo. Every read passes false, so a tag missing
        // from the data is not treated as an error.
        this.action = _is.read(this.action, 0, false);
        this.parms = (Map<String, String>) _is.read((Object) cache_parms, 1, false);
        this.userInfo = _is.read(cache_userInfo, 2, false);
        this.type = _is.read(this.type, 3, false);
        this.multiLang = (Map<String, String>) _is.read((Object) cache_multiLang, 4, false);
    }

    @Override
    public void display(StringBuilder _os, int _level) {
        // Each field is appended to the builder under its own name at indentation level _level.
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(this.action, "action");
        _ds.display(this.parms, "parms");
        _ds.display(this.userInfo, "userInfo");
        _ds.display(this.type, "type");
        _ds.display(this.multiLang, "multiLang");
    }

    public String className() {
        return "hcg.LiveRoomBanner";
    }

    public String fullClassName() {
        return "com.dallevex.omhcg.hcg.LiveRoomBanner";
    }
}
