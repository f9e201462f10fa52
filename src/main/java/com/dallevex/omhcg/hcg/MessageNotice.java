/*
 * Packs a message record of fourteen fields into the JCE binary form and back: four nested struct
 * fields, three lists, two strings and five numbers. writeTo places each field under tags 0 to 13,
 * and readFrom reads them back in the same ascending order, so both sides and any peer must agree
 * on each number. Nested structs and lists are decoded against static template instances that the
 * static initializer builds once at class load. display and equals walk the same fields in the
 * same order.
 */
package com.dallevex.omhcg.hcg;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.ArrayList;

public final class MessageNotice extends JceStruct implements Cloneable {

    /**
     * Static templates, one for each struct or list field, shared by all instances and used only
     * as type templates in readFrom.
     */
    static SenderInfo cache_tUserInfo;
    static ContentFormat cache_tFormat;
    static BulletFormat cache_tBulletFormat;
    static ArrayList<DecorationInfo> cache_vDecorationPrefix;
    static ArrayList<DecorationInfo> cache_vDecorationSuffix;
    static ArrayList<UidNickName> cache_vAtSomeone;
    static UserFamily cache_userFamily;
    public SenderInfo tUserInfo;
    public long lRoomId;
    public String sContent;
    public int iShowMode;
    public ContentFormat tFormat;
    public BulletFormat tBulletFormat;
    public int iTermType;
    public ArrayList<DecorationInfo> vDecorationPrefix;
    public ArrayList<DecorationInfo> vDecorationSuffix;
    public ArrayList<UidNickName> vAtSomeone;
    public long lPid;
    public String sAvatar;
    public long lCombo;
    public UserFamily userFamily;

    /**
     * All four struct fields and all three lists start null and are left out of the output while
     * null; only sContent and sAvatar default to empty strings, so a fresh notice writes tags 1,
     * 2, 3, 6, 10, 11 and 12.
     */
    public MessageNotice() {
        this.tUserInfo = null;
        this.lRoomId = 0L;
        this.sContent = "";
        this.iShowMode = 0;
        this.tFormat = null;
        this.tBulletFormat = null;
        this.iTermType = 0;
        this.vDecorationPrefix = null;
        this.vDecorationSuffix = null;
        this.vAtSomeone = null;
        this.lPid = 0L;
        this.sAvatar = "";
        this.lCombo = 0L;
        this.userFamily = null;
    }

    /**
     * Resets every field to the no-argument defaults, then overwrites each with its argument;
     * struct and list arguments are stored by reference, and null ones stay null, so writeTo
     * leaves their tags out.
     */
    public MessageNotice(SenderInfo tUserInfo, long lRoomId, String sContent, int iShowMode, ContentFormat tFormat, BulletFormat tBulletFormat, int iTermType, ArrayList<DecorationInfo> vDecorationPrefix, ArrayList<DecorationInfo> vDecorationSuffix, ArrayList<UidNickName> vAtSomeone, long lPid, String sAvatar, long lCombo, UserFamily userFamily) {
        this.tUserInfo = null;
        this.lRoomId = 0L;
        this.sContent = "";
        this.iShowMode = 0;
        this.tFormat = null;
        this.tBulletFormat = null;
        this.iTermType = 0;
        this.vDecorationPrefix = null;
        this.vDecorationSuffix = null;
        this.vAtSomeone = null;
        this.lPid = 0L;
        this.sAvatar = "";
        this.lCombo = 0L;
        this.userFamily = null;
        this.tUserInfo = tUserInfo;
        this.lRoomId = lRoomId;
        this.sContent = sContent;
        this.iShowMode = iShowMode;
        this.tFormat = tFormat;
        this.tBulletFormat = tBulletFormat;
        this.iTermType = iTermType;
        this.vDecorationPrefix = vDecorationPrefix;
        this.vDecorationSuffix = vDecorationSuffix;
        this.vAtSomeone = vAtSomeone;
        this.lPid = lPid;
        this.sAvatar = sAvatar;
        this.lCombo = lCombo;
        this.userFamily = userFamily;
    }

    /**
     * Fixed literal with the hcg prefix, not derived from the class; fullClassName gives the Java
     * package path the same way, so both stay as written if the class moves.
     */
    public String className() {
        return "hcg.MessageNotice";
    }

    public String fullClassName() {
        return "com.dallevex.omhcg.hcg.MessageNotice";
    }

    public SenderInfo getTUserInfo() {
        return this.tUserInfo;
    }

    public void setTUserInfo(SenderInfo tUserInfo) {
        this.tUserInfo = tUserInfo;
    }

    public long getLRoomId() {
        return this.lRoomId;
    }

    public void setLRoomId(long lRoomId) {
        this.lRoomId = lRoomId;
    }

    public String getSContent() {
        return this.sContent;
    }

    public void setSContent(String sContent) {
        this.sContent = sContent;
    }

    public int getIShowMode() {
        return this.iShowMode;
    }

    public void setIShowMode(int iShowMode) {
        this.iShowMode = iShowMode;
    }

    public ContentFormat getTFormat() {
        return this.tFormat;
    }

    public void setTFormat(ContentFormat tFormat) {
        this.tFormat = tFormat;
    }

    public BulletFormat getTBulletFormat() {
        return this.tBulletFormat;
    }

    public void setTBulletFormat(BulletFormat tBulletFormat) {
        this.tBulletFormat = tBulletFormat;
    }

    public int getITermType() {
        return this.iTermType;
    }

    public void setITermType(int iTermType) {
        this.iTermType = iTermType;
    }

    public ArrayList<DecorationInfo> getVDecorationPrefix() {
        return this.vDecorationPrefix;
    }

    public void setVDecorationPrefix(ArrayList<DecorationInfo> vDecorationPrefix) {
        this.vDecorationPrefix = vDecorationPrefix;
    }

    public ArrayList<DecorationInfo> getVDecorationSuffix() {
        return this.vDecorationSuffix;
    }

    public void setVDecorationSuffix(ArrayList<DecorationInfo> vDecorationSuffix) {
        this.vDecorationSuffix = vDecorationSuffix;
    }

    public ArrayList<UidNickName> getVAtSomeone() {
        return this.vAtSomeone;
    }

    public void setVAtSomeone(ArrayList<UidNickName> vAtSomeone) {
        this.vAtSomeone = vAtSomeone;
    }

    public long getLPid() {
        return this.lPid;
    }

    public void setLPid(long lPid) {
        this.lPid = lPid;
    }

    public String getSAvatar() {
        return this.sAvatar;
    }

    public void setSAvatar(String sAvatar) {
        this.sAvatar = sAvatar;
    }

    public long getLCombo() {
        return this.lCombo;
    }

    public void setLCombo(long lCombo) {
        this.lCombo = lCombo;
    }

    public UserFamily getUserFamily() {
        return this.userFamily;
    }

    public void setUserFamily(UserFamily userFamily) {
        this.userFamily = userFamily;
    }

    /**
     * Returns false for null; otherwise casts and compares the fourteen fields in declaration
     * order through JceUtil.equals, stopping at the first mismatch.
     */
    public boolean equals(Object o) {
        if(o == null) {
            return false;
        } else {
            MessageNotice t = (MessageNotice)o;
            return JceUtil.equals(this.tUserInfo, t.tUserInfo) && JceUtil.equals(this.lRoomId, t.lRoomId) && JceUtil.equals((Object)this.sContent, (Object)t.sContent) && JceUtil.equals(this.iShowMode, t.iShowMode) && JceUtil.equals(this.tFormat, t.tFormat) && JceUtil.equals(this.tBulletFormat, t.tBulletFormat) && JceUtil.equals(this.iTermType, t.iTermType) && JceUtil.equals((Object)this.vDecorationPrefix, (Object)t.vDecorationPrefix) && JceUtil.equals((Object)this.vDecorationSuffix, (Object)t.vDecorationSuffix) && JceUtil.equals((Object)this.vAtSomeone, (Object)t.vAtSomeone) && JceUtil.equals(this.lPid, t.lPid) && JceUtil.equals((Object)this.sAvatar, (Object)t.sAvatar) && JceUtil.equals(this.lCombo, t.lCombo) && JceUtil.equals(this.userFamily, t.userFamily);
        }
    }

    public int hashCode() {
        try {
            throw new Exception("Need define key first!");
        } catch (Exception e) {
            e.printStackTrace();
            return 0;
        }
    }

    /**
     * Returns what super.clone returns, or null when it throws CloneNotSupportedException; this
     * method itself copies no nested struct or list.
     */
    @Override
    public Object clone() {
        Object o = null;

        try {
            o = super.clone();
        } catch (CloneNotSupportedException e) {
            ;
        }

        return o;
    }

    /**
     * Writes tags 0 to 13 in ascending order; the five number fields are always written, and each
     * struct, list or string only when non-null. For example, a default notice with only tUserInfo
     * set carries tags 0, 1, 2, 3, 6, 10, 11 and 12.
     */
    public void writeTo(JceOutputStream _os) {
        if(this.tUserInfo != null) {
            _os.write(this.tUserInfo, 0);
        }

        _os.write(this.lRoomId, 1);
        if(this.sContent != null) {
            _os.write(this.sContent, 2);
        }

        _os.write(this.iShowMode, 3);
        if(this.tFormat != null) {
            _os.write(this.tFormat, 4);
        }

        if(this.tBulletFormat != null) {
            _os.write(this.tBulletFormat, 5);
        }

        _os.write(this.iTermType, 6);
        if(this.vDecorationPrefix != null) {
            _os.write(this.vDecorationPrefix, 7);
        }

        if(this.vDecorationSuffix != null) {
            _os.write(this.vDecorationSuffix, 8);
        }

        if(this.vAtSomeone != null) {
            _os.write(this.vAtSomeone, 9);
        }

        _os.write(this.lPid, 10);
        if(this.sAvatar != null) {
            _os.write(this.sAvatar, 11);
        }

        _os.write(this.lCombo, 12);
        if(this.userFamily != null) {
            _os.write(this.userFamily, 13);
        }

    }

    /**
     * Reads tags in the same ascending order as writeTo. Number fields pass their current value as
     * the default, so a missing tag leaves them unchanged, while struct and list fields are read
     * against the static templates rather than their own values, which may be null.
     */
    public void readFrom(JceInputStream _is) {
        this.tUserInfo = _is.read(cache_tUserInfo, 0, false);
        this.lRoomId = _is.read(this.lRoomId, 1, false);
        this.sContent = _is.readString(2, false);
        this.iShowMode = _is.read(this.iShowMode, 3, false);
        this.tFormat = _is.read(cache_tFormat, 4, false);
        this.tBulletFormat = _is.read(cache_tBulletFormat, 5, false);
        this.iTermType = _is.read(this.iTermType, 6, false);
        // All three lists follow one pattern: each template holds a single default element that
        // the reader uses as the element type, and the raw ArrayList cast drops the generic type.
        this.vDecorationPrefix = (ArrayList)_is.read((Object)cache_vDecorationPrefix, 7, false);
        this.vDecorationSuffix = (ArrayList)_is.read((Object)cache_vDecorationSuffix, 8, false);
        this.vAtSomeone = (ArrayList)_is.read((Object)cache_vAtSomeone, 9, false);
        this.lPid = _is.read(this.lPid, 10, false);
        this.sAvatar = _is.readString(11, false);
        this.lCombo = _is.read(this.lCombo, 12, false);
        this.userFamily = _is.read(cache_userFamily, 13, false);
    }

    /**
     * Appends each field with its name at indent depth _level, in tag order; nested structs and
     * lists are passed to JceDisplayer whole.
     */
    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(this.tUserInfo, "tUserInfo");
        _ds.display(this.lRoomId, "lRoomId");
        _ds.display(this.sContent, "sContent");
        _ds.display(this.iShowMode, "iShowMode");
        _ds.display(this.tFormat, "tFormat");
        _ds.display(this.tBulletFormat, "tBulletFormat");
        _ds.display(this.iTermType, "iTermType");
        _ds.display(this.vDecorationPrefix, "vDecorationPrefix");
        _ds.display(this.vDecorationSuffix, "vDecorationSuffix");
        _ds.display(this.vAtSomeone, "vAtSomeone");
        _ds.display(this.lPid, "lPid");
        _ds.display(this.sAvatar, "sAvatar");
        _ds.display(this.lCombo, "lCombo");
        _ds.display(this.userFamily, "userFamily");
    }

    static {
        // Built once at class load, before any readFrom. The struct templates are plain default
        // instances, and each list template gets one default element because the reader takes
        // element types from a list's first entry and returns an empty list for an empty template.
        cache_tUserInfo = new SenderInfo();
        cache_tFormat = new ContentFormat();
        cache_tBulletFormat = new BulletFormat();
        cache_vDecorationPrefix = new ArrayList();
        DecorationInfo prefixInfo = new DecorationInfo();
        cache_vDecorationPrefix.add(prefixInfo);
        cache_vDecorationSuffix = new ArrayList();
        DecorationInfo suffixInfo = new DecorationInfo();
        cache_vDecorationSuffix.add(suffixInfo);
        cache_vAtSomeone = new ArrayList();
        UidNickName nickName = new UidNickName();
        cache_vAtSomeone.add(nickName);
        cache_userFamily = new UserFamily();
    }
}
