/*
 * Carries a UserId together with a team id, a message and the sender's display data as a JCE
 * struct with tags 0 to 7. writeTo skips any null reference field and always writes sex and
 * msgType, and readFrom reads each field back by tag. The UserId at tag 0 is nested and decoded
 * with a shared prototype. The fields it shares with TmpGroupChatMsgNotice use different tag
 * numbers.
 */
package com.dallevex.omhcg.hcg;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

public final class TmpGroupChatReq extends JceStruct implements Cloneable {

    /**
     * Shared prototype handed to the reader in readFrom so that tag 0 is decoded as a UserId.
     */
    static UserId cacheTId = new UserId();

    /**
     * Null by default, unlike the string fields, so a request built with the no-argument
     * constructor omits tag 0.
     */
    public UserId tId = null;
    public String teamId = "";
    public String msg = "";
    public int sex = 0;
    public String nickName = "";
    public int msgType = 0;
    public String avatarUrl = "";
    public String faceFrame = "";

    public TmpGroupChatReq() {
    }


    public TmpGroupChatReq(UserId tId, String teamId, String msg, int sex, String nickName, int msgType, String avatarUrl, String faceFrame) {
        this.tId = tId;
        this.teamId = teamId;
        this.msg = msg;
        this.sex = sex;
        this.nickName = nickName;
        this.msgType = msgType;
        this.avatarUrl = avatarUrl;
        this.faceFrame = faceFrame;
    }

    public UserId getTId() {
        return tId;
    }

    public void setTId(UserId tId) {
        this.tId = tId;
    }

    public String getTeamId() {
        return teamId;
    }

    public void setTeamId(String teamId) {
        this.teamId = teamId;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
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
     * Compares tId through JceUtil.equals on the two UserId objects, so that part of the result
     * depends on UserId's own equality; the rest are strings and ints. A null argument gives
     * false.
     */
    public boolean equals(Object o) {
        if (o == null) {
            return false;
        }
        TmpGroupChatReq t = (TmpGroupChatReq) o;
        return (JceUtil.equals(this.tId, t.tId))
                && (JceUtil.equals((Object) this.teamId, (Object) t.teamId))
                && (JceUtil.equals((Object) this.msg, (Object) t.msg))
                && (JceUtil.equals(this.sex, t.sex))
                && (JceUtil.equals((Object) this.nickName, (Object) t.nickName))
                && (JceUtil.equals(this.msgType, t.msgType))
                && (JceUtil.equals((Object) this.avatarUrl, (Object) t.avatarUrl))
                && (JceUtil.equals((Object) this.faceFrame, (Object) t.faceFrame));
    }


    /**
     * Prints a stack trace on every call and returns 0 for any content.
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
     * Shallow copy: the clone refers to the same UserId as the original, so changing that UserId
     * through one shows in the other.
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
     * Six fields are written only when non-null; sex and msgType are always written, zero
     * included.
     */
    public void writeTo(JceOutputStream _os) {
        if (this.tId != null) {
            _os.write(this.tId, 0);
        }
        if (this.teamId != null) {
            _os.write(this.teamId, 1);
        }
        if (this.msg != null) {
            _os.write(this.msg, 2);
        }
        _os.write(this.sex, 3);
        if (this.nickName != null) {
            _os.write(this.nickName, 4);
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
        // Tag 0 is optional and decoded using cacheTId as the prototype for a UserId.
        this.tId = _is.read(cacheTId, 0, false);

        this.teamId = _is.readString(1, false);

        this.msg = _is.readString(2, false);

        // sex and msgType pass their current values as defaults, so a missing tag keeps the value
        // held before readFrom.
        this.sex = _is.read(this.sex, 3, false);

        this.nickName = _is.readString(4, false);

        this.msgType = _is.read(this.msgType, 5, false);

        this.avatarUrl = _is.readString(6, false);

        this.faceFrame = _is.readString(7, false);
    }


    /**
     * Appends each field with its name at the given indent level; the nested tId is rendered
     * through JceDisplayer as well.
     */
    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(tId, "tId");
        _ds.display(teamId, "teamId");
        _ds.display(msg, "msg");
        _ds.display(sex, "sex");
        _ds.display(nickName, "nickName");
        _ds.display(msgType, "msgType");
        _ds.display(avatarUrl, "avatarUrl");
        _ds.display(faceFrame, "faceFrame");
    }

    public String className() {
        return "hcg.TmpGroupChatReq";
    }

    public String fullClassName() {
        return "com.dallevex.omhcg.hcg.TmpGroupChatReq";
    }
}
