/*
 * Defines a tagged JCE message that carries one chat send request: a sender id, a room, the text,
 * a display mode, two optional format structs, a list of mentioned users, a pid, a nickname and a
 * gender. writeTo encodes each field under a fixed tag from 0 to 9, and readFrom decodes the same
 * tags back into the same fields, so the two methods must keep identical tag numbers and types.
 * The static cache_ objects are built once when the class loads. readFrom passes them to the
 * stream as type templates for the struct and list tags. display, equals and the accessors all
 * work over the same ten public fields.
 */
package com.dallevex.omhcg.hcg;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.ArrayList;

public final class SendMessageReq extends JceStruct implements Cloneable {
    /**
     * These are shared templates that readFrom hands to the stream, to tell it which struct or
     * list type each tag holds. The static block at the bottom fills them in, and no shown method
     * assigns them afterwards.
     */
    static YomeUserId cache_user;
    static ContentFormat cache_tFormat;
    static BulletFormat cache_tBulletFormat;
    static ArrayList<UidNickName> cache_vAtSomeone;
    /**
     * The public fields map to tags 0 to 9 in declaration order. Reference fields start as null or
     * empty text, and any that are null are left out of the encoding.
     */
    public YomeUserId user = null;
    public long lRoomId = 0L;
    public String sContent = "";
    public int iShowMode = 0;
    public ContentFormat tFormat = null;
    public BulletFormat tBulletFormat = null;
    public ArrayList<UidNickName> vAtSomeone = null;
    public long lPid = 0L;
    public String sNickName = "";
    public int iGender = 0;

    public SendMessageReq() {
    }

    /**
     * Stores each argument as given, with no null checks. The caller's list and structs become
     * this request's fields by reference.
     */
    public SendMessageReq(YomeUserId user, long lRoomId, String sContent, int iShowMode, ContentFormat tFormat, BulletFormat tBulletFormat, ArrayList<UidNickName> vAtSomeone, long lPid, String sNickName, int iGender) {
        this.user = user;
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
     * Reference fields are emitted only when they are non-null, so a null field is simply absent
     * under its tag. The primitives lRoomId, iShowMode, lPid and iGender are always written, even
     * when they are 0. Any tag change here must be matched in readFrom.
     */
    @Override
    public void writeTo(JceOutputStream stream) {
        if (null != this.user) {
            stream.write((JceStruct) this.user, 0);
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
     * Appends every field with its label through a JceDisplayer at the given indent, in tag order.
     * Null references are passed along unchanged.
     */
    @Override
    public void display(StringBuilder builder, int indent) {
        JceDisplayer displayer = new JceDisplayer(builder, indent);
        displayer.display((JceStruct) this.user, "user");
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
     * Returns false for null. Otherwise it compares all ten fields pairwise through
     * JceUtil.equals, stopping at the first mismatch.
     */
    @Override
    public boolean equals(Object other) {
        if (null == other) {
            return false;
        } else {
            SendMessageReq req = (SendMessageReq) other;
            return JceUtil.equals(this.user, req.user) && JceUtil.equals(this.lRoomId, req.lRoomId) && JceUtil.equals((Object) this.sContent, (Object) req.sContent) && JceUtil.equals(this.iShowMode, req.iShowMode) && JceUtil.equals(this.tFormat, req.tFormat) && JceUtil.equals(this.tBulletFormat, req.tBulletFormat) && JceUtil.equals((Object) this.vAtSomeone, (Object) req.vAtSomeone) && JceUtil.equals(this.lPid, req.lPid) && JceUtil.equals((Object) this.sNickName, (Object) req.sNickName) && JceUtil.equals(this.iGender, req.iGender);
        }
    }

    /**
     * Throws and catches its own exception, prints the stack trace and returns 0. Every call
     * therefore logs a trace, and every instance gets the same hash.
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
     * Returns whatever super.clone yields, or null if that throws CloneNotSupportedException,
     * which is swallowed.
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
     * Every tag is read as optional. For primitives the current field value is passed as the
     * default, so a missing tag 1 leaves lRoomId as it was. Struct and list tags use the static
     * templates for their type.
     */
    @Override
    public void readFrom(JceInputStream stream) {
        this.user = stream.read(cache_user, 0, false);
        this.lRoomId = stream.read(this.lRoomId, 1, false);
        this.sContent = stream.readString(2, false);
        this.iShowMode = stream.read(this.iShowMode, 3, false);
        this.tFormat = stream.read(cache_tFormat, 4, false);
        this.tBulletFormat = stream.read(cache_tBulletFormat, 5, false);
        // The stream hands back an Object here, hence the cast. The element type comes from the
        // single UidNickName placed in cache_vAtSomeone.
        this.vAtSomeone = (ArrayList) stream.read((Object) cache_vAtSomeone, 6, false);
        this.lPid = stream.read(this.lPid, 7, false);
        this.sNickName = stream.readString(8, false);
        this.iGender = stream.read(this.iGender, 9, false);
    }

    /**
     * The accessors do no validation, and their names keep the field prefixes, for example
     * getLRoomId for lRoomId.
     */
    public YomeUserId getUser() {
        return this.user;
    }

    public void setUser(YomeUserId user) {
        this.user = user;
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
     * Returns the JCE type name with its hcg module prefix; fullClassName below gives the Java
     * package name instead.
     */
    public String className() {
        return "hcg.SendMessageReq";
    }

    public String fullClassName() {
        return "com.dallevex.omhcg.hcg.SendMessageReq";
    }

    static {
        // Runs once at class load, before any readFrom can use the templates. The list gets one
        // default UidNickName so that it carries an element to type the decode.
        cache_user = new YomeUserId();
        cache_tFormat = new ContentFormat();
        cache_tBulletFormat = new BulletFormat();
        cache_vAtSomeone = new ArrayList();
        UidNickName name = new UidNickName();
        cache_vAtSomeone.add(name);
    }
}
