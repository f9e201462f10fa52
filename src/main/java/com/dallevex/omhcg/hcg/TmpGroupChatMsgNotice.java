/*
 * Carries one chat message with its sender's details as a JCE struct, using tags 0 to 7. writeTo
 * writes each string only when it is non-null and always writes the numeric fields, and readFrom
 * pulls every field back from the same tag. Fields shared with TmpGroupChatReq sit under different
 * tags here: teamId is 0, sex 2, nickName 3 and msg 4, where the request uses 1, 3, 4 and 2. So
 * neither class can decode the other's bytes field for field.
 */
package com.dallevex.omhcg.hcg;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

public final class TmpGroupChatMsgNotice extends JceStruct implements Cloneable {

    /**
     * The String fields default to an empty string rather than null, so a freshly built notice
     * writes all eight tags.
     */
    public String teamId = "";
    public long uid = 0;
    public int sex = 0;
    public String nickName = "";
    public String msg = "";
    public int msgType = 0;
    public String avatarUrl = "";
    public String faceFrame = "";

    public TmpGroupChatMsgNotice() {
    }

    public TmpGroupChatMsgNotice(String teamId, long uid, int sex, String nickName, String msg, int msgType, String avatarUrl, String faceFrame) {
        this.teamId = teamId;
        this.uid = uid;
        this.sex = sex;
        this.nickName = nickName;
        this.msg = msg;
        this.msgType = msgType;
        this.avatarUrl = avatarUrl;
        this.faceFrame = faceFrame;
    }

    public String getTeamId() {
        return teamId;
    }

    public void setTeamId(String teamId) {
        this.teamId = teamId;
    }

    public long getUid() {
        return uid;
    }

    public void setUid(long uid) {
        this.uid = uid;
    }

    public int getSex() {
        return sex;
    }

    public void setSex(int sex) {
        this.sex = sex;
    }

    public String getNickName() {
        return nickName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public int getMsgType() {
        return msgType;
    }

    public void setMsgType(int msgType) {
        this.msgType = msgType;
    }

    public String getAvatarUrl() {
        return avatarUrl;
    }

    public void setAvatarUrl(String avatarUrl) {
        this.avatarUrl = avatarUrl;
    }

    public String getFaceFrame() {
        return faceFrame;
    }

    public void setFaceFrame(String faceFrame) {
        this.faceFrame = faceFrame;
    }


    /**
     * Compares the eight fields in tag order, with strings compared as objects through
     * JceUtil.equals; a null argument gives false.
     */
    public boolean equals(Object o) {
        if (o == null) {
            return false;
        }
        TmpGroupChatMsgNotice t = (TmpGroupChatMsgNotice) o;
        return (JceUtil.equals((Object) this.teamId, (Object) t.teamId))
                && (JceUtil.equals(this.uid, t.uid))
                && (JceUtil.equals(this.sex, t.sex))
                && (JceUtil.equals((Object) this.nickName, (Object) t.nickName))
                && (JceUtil.equals((Object) this.msg, (Object) t.msg))
                && (JceUtil.equals(this.msgType, t.msgType))
                && (JceUtil.equals((Object) this.avatarUrl, (Object) t.avatarUrl))
                && (JceUtil.equals((Object) this.faceFrame, (Object) t.faceFrame));
    }


    /**
     * Prints a stack trace on every call and returns 0 regardless of content.
     */
    public int hashCode() {
        try {
            throw new Exception("Need define key first!");
        } catch (Exception e) {
            e.printStackTrace();
        }
        return 0;
    }


    /**
     * All fields are primitives or immutable Strings, so the shallow copy shares no mutable state
     * with the original.
     */
    public Object clone() {
        Object o = null;
        try {
            o = super.clone();
        } catch (CloneNotSupportedException e) {
        }
        return o;
    }


    /**
     * Setting a string field to null drops its tag. For example, a null msg writes tags 0 to 3 and
     * 5 to 7 only.
     */
    public void writeTo(JceOutputStream _os) {
        if (this.teamId != null) {
            _os.write(this.teamId, 0);
        }
        _os.write(this.uid, 1);
        _os.write(this.sex, 2);
        if (this.nickName != null) {
            _os.write(this.nickName, 3);
        }
        if (this.msg != null) {
            _os.write(this.msg, 4);
        }
        _os.write(this.msgType, 5);
        if (this.avatarUrl != null) {
            _os.write(this.avatarUrl, 6);
        }
        if (this.faceFrame != null) {
            _os.write(this.faceFrame, 7);
        }
    }


    public void readFrom(JceInputStream _is) {
        // Fields are read in ascending tag order, 0 through 7, matching the order writeTo emits
        // them.
        this.teamId = _is.readString(0, false);
        // Numeric reads pass the current value as the default, so a missing tag leaves that field
        // unchanged.
        this.uid = _is.read(this.uid, 1, false);
        this.sex = _is.read(this.sex, 2, false);
        this.nickName = _is.readString(3, false);
        this.msg = _is.readString(4, false);
        this.msgType = _is.read(this.msgType, 5, false);
        this.avatarUrl = _is.readString(6, false);
        this.faceFrame = _is.readString(7, false);
    }


    /**
     * Appends each field with its name to the builder at the given indent level, in tag order.
     */
    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(teamId, "teamId");
        _ds.display(uid, "uid");
        _ds.display(sex, "sex");
        _ds.display(nickName, "nickName");
        _ds.display(msg, "msg");
        _ds.display(msgType, "msgType");
        _ds.display(avatarUrl, "avatarUrl");
        _ds.display(faceFrame, "faceFrame");
    }

    public String className() {
        return "hcg.TmpGroupChatMsgNotice";
    }

    public String fullClassName() {
        return "com.dallevex.omhcg.hcg.TmpGroupChatMsgNotice";
    }
}
