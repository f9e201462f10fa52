/*
 * Defines a tagged JCE request for sending a public chat message. It has the same ten-field layout
 * and tag order as SendMessageReq, except that tag 0 holds a UserId named tId. writeTo encodes
 * tags 0 to 9, readFrom decodes them back, and the two must stay in step. Static cache_ templates,
 * made once at class load, tell readFrom which struct or list type each tag holds.
 */
package com.dallevex.omhcg.hcg;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.ArrayList;

public final class SendPublicMessageReq extends JceStruct implements Cloneable {
    /**
     * These are type templates for the struct and list tags. Only readFrom reads them, and only
     * the static block assigns them.
     */
    static UserId cache_tId;
    static ContentFormat cache_tFormat;
    static BulletFormat cache_tBulletFormat;
    static ArrayList<UidNickName> cache_vAtSomeone;
    /**
     * Fields map to tags 0 to 9 in declaration order. Reference fields that are null are skipped
     * on write.
     */
    public UserId tId = null;
    public long lRoomId = 0L;
    public String sContent = "";
    public int iShowMode = 0;
    public ContentFormat tFormat = null;
    public BulletFormat tBulletFormat = null;
    public ArrayList<UidNickName> vAtSomeone = null;
    public long lPid = 0L;
    public String sNickName = "";
    public int iGender = 0;

    public SendPublicMessageReq() {
    }

    /**
     * Stores each argument directly, so the caller's list and struct references become this
     * request's fields.
     */
    public SendPublicMessageReq(UserId tId, long lRoomId, String sContent, int iShowMode, ContentFormat tFormat, BulletFormat tBulletFormat, ArrayList<UidNickName> vAtSomeone, long lPid, String sNickName, int iGender) {
        this.tId = tId;
        this.lRoomId = lRoomId;
        this.sContent = sContent;
        this.iShowMode = iShowMode;
        this.tFormat = tFormat;
        this.tBulletFormat = tBulletFormat;
        this.vAtSomeone = vAtSomeone;
        this.lPid = lPid;
        this.sNickName = sNickName;
        this.iGender = iGender;
    }

    /**
     * lRoomId, iShowMode, lPid and iGender are always written, zero included. tId, sContent,
     * tFormat, tBulletFormat, vAtSomeone and sNickName appear only when non-null. The tag numbers
     * must match readFrom.
     */
    @Override
    public void writeTo(JceOutputStream stream) {
        if (null != this.tId) {
            stream.write((JceStruct) this.tId, 0);
        }

        stream.write(this.lRoomId, 1);
        if (null != this.sContent) {
            stream.write(this.sContent, 2);
        }

        stream.write(this.iShowMode, 3);
        if (null != this.tFormat) {
            stream.write((JceStruct) this.tFormat, 4);
        }

        if (null != this.tBulletFormat) {
            stream.write((JceStruct) this.tBulletFormat, 5);
        }

        if (null != this.vAtSomeone) {
            stream.write(this.vAtSomeone, 6);
        }

        stream.write(this.lPid, 7);
        if (null != this.sNickName) {
            stream.write(this.sNickName, 8);
        }

        stream.write(this.iGender, 9);
    }

    /**
     * Appends each field and its label in tag order through a JceDisplayer at the given indent.
     */
    @Override
    public void display(StringBuilder builder, int indent) {
        JceDisplayer displayer = new JceDisplayer(builder, indent);
        displayer.display((JceStruct) this.tId, "tId");
        displayer.display(this.lRoomId, "lRoomId");
        displayer.display(this.sContent, "sContent");
        displayer.display(this.iShowMode, "iShowMode");
        displayer.display((JceStruct) this.tFormat, "tFormat");
        displayer.display((JceStruct) this.tBulletFormat, "tBulletFormat");
        displayer.display(this.vAtSomeone, "vAtSomeone");
        displayer.display(this.lPid, "lPid");
        displayer.display(this.sNickName, "sNickName");
        displayer.display(this.iGender, "iGender");
    }

    /**
     * Returns false for null. Otherwise it compares all ten fields pairwise with JceUtil.equals,
     * stopping at the first difference.
     */
    @Override
    public boolean equals(Object other) {
        if (null == other) {
            return false;
        } else {
            SendPublicMessageReq req = (SendPublicMessageReq) other;
            return JceUtil.equals(this.tId, req.tId) && JceUtil.equals(this.lRoomId, req.lRoomId) && JceUtil.equals((Object) this.sContent, (Object) req.sContent) && JceUtil.equals(this.iShowMode, req.iShowMode) && JceUtil.equals(this.tFormat, req.tFormat) && JceUtil.equals(this.tBulletFormat, req.tBulletFormat) && JceUtil.equals((Object) this.vAtSomeone, (Object) req.vAtSomeone) && JceUtil.equals(this.lPid, req.lPid) && JceUtil.equals((Object) this.sNickName, (Object) req.sNickName) && JceUtil.equals(this.iGender, req.iGender);
        }
    }

    /**
     * Throws and catches an exception on every call, prints its stack trace and returns 0, so all
     * instances share one hash.
     */
    @Override
    public int hashCode() {
        try {
            throw new Exception("Need define key first!");
        } catch (Exception e) {
            e.printStackTrace();
            return 0;
        }
    }

    /**
     * Returns super.clone's result, or null if CloneNotSupportedException is thrown and swallowed.
     */
    @Override
    public Object clone() {
        Object result = null;

        try {
            result = super.clone();
        } catch (CloneNotSupportedException e) {
            ;
        }

        return result;
    }

    /**
     * Reads every tag as optional. Primitive reads pass the current field as the default, so an
     * absent tag 7 leaves lPid unchanged. Struct and list tags decode according to the static
     * templates.
     */
    @Override
    public void readFrom(JceInputStream stream) {
        this.tId = stream.read(cache_tId, 0, false);
        this.lRoomId = stream.read(this.lRoomId, 1, false);
        this.sContent = stream.readString(2, false);
        this.iShowMode = stream.read(this.iShowMode, 3, false);
        this.tFormat = stream.read(cache_tFormat, 4, false);
        this.tBulletFormat = stream.read(cache_tBulletFormat, 5, false);
        // The stream returns Object, so the list is cast. Its element type comes from the one
        // UidNickName that the static block adds to cache_vAtSomeone.
        this.vAtSomeone = (ArrayList) stream.read((Object) cache_vAtSomeone, 6, false);
        this.lPid = stream.read(this.lPid, 7, false);
        this.sNickName = stream.readString(8, false);
        this.iGender = stream.read(this.iGender, 9, false);
    }

    /**
     * The accessors only get and set the field, keeping the prefixed names, as in getTId for tId.
     */
    public UserId getTId() {
        return this.tId;
    }

    public void setTId(UserId tId) {
        this.tId = tId;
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

    public String getSNickName() {
        return this.sNickName;
    }

    public void setSNickName(String sNickName) {
        this.sNickName = sNickName;
    }

    public int getIGender() {
        return this.iGender;
    }

    public void setIGender(int iGender) {
        this.iGender = iGender;
    }

    /**
     * Returns the JCE type name with the hcg module prefix; fullClassName returns the Java package
     * name.
     */
    public String className() {
        return "hcg.SendPublicMessageReq";
    }

    public String fullClassName() {
        return "com.dallevex.omhcg.hcg.SendPublicMessageReq";
    }

    static {
        // Runs once when the class loads, so the templates exist before the first readFrom. The
        // list receives one default UidNickName so that it has an element type.
        cache_tId = new UserId();
        cache_tFormat = new ContentFormat();
        cache_tBulletFormat = new BulletFormat();
        cache_vAtSomeone = new ArrayList();
        UidNickName name = new UidNickName();
        cache_vAtSomeone.add(name);
    }
}
