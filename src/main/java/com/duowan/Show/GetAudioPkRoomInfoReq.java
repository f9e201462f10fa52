/*
 * Holds a request naming a user and a room, and converts it to and from the tagged JCE binary
 * form. writeTo emits sUser under tag 0 and lRoomId under tag 1, and readFrom reads the same tags
 * back, so the two methods must keep matching numbers. equals, hashCode and display all cover the
 * same two fields.
 */
package com.duowan.Show;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.Arrays;

/**
 * 获取房间基本信息
 */
public class GetAudioPkRoomInfoReq extends JceStruct implements Cloneable {

    /**
     * Shared by all instances and created lazily on the first readFrom. It is only handed to the
     * stream as the type sample for tag 0, and whatever that read returns is what gets stored.
     */
    static UserId cache_sUser;
    /**
     * 登录用户ID
     */
    public UserId sUser = null;
    /**
     * 房间ID
     */
    public long lRoomId = 0;

    /**
     * Passes each field's declared default back through its setter, so a fresh request has a null
     * user and room 0.
     */
    public GetAudioPkRoomInfoReq() {
        this.setSUser(this.sUser);
        this.setLRoomId(this.lRoomId);
    }

    public GetAudioPkRoomInfoReq(UserId sUser, long lRoomId) {
        this.setSUser(sUser);
        this.setLRoomId(lRoomId);
    }

    public UserId getSUser() {
        return this.sUser;
    }

    public void setSUser(UserId sUser) {
        this.sUser = sUser;
    }

    public long getLRoomId() {
        return this.lRoomId;
    }

    public void setLRoomId(long lRoomId) {
        this.lRoomId = lRoomId;
    }

    public boolean equals(Object pObj) {
        if (this == pObj) {
            return true;
        }

        if (null == pObj || this.getClass() != pObj.getClass()) {
            return false;
        }

        GetAudioPkRoomInfoReq other = (GetAudioPkRoomInfoReq) pObj;
        return JceUtil.equals(this.sUser, other.sUser) && JceUtil.equals(this.lRoomId, other.lRoomId);
    }

    public int hashCode() {
        return Arrays.hashCode(new int[] { JceUtil.hashCode(this.sUser), JceUtil.hashCode(this.lRoomId) });
    }

    public Object clone() {
        Object o = null;

        try {
            o = super.clone();
        } catch (CloneNotSupportedException e) {
        }

        return o;
    }

    public void writeTo(JceOutputStream jceoutputstream) {
        // A null user is left out entirely, so a request built with only a room id, say 42,
        // carries just tag 1.
        if (this.sUser != null) {
            jceoutputstream.write(this.sUser, 0);
        }

        jceoutputstream.write(this.lRoomId, 1);
    }

    public void readFrom(JceInputStream jceinputstream) {
        if (cache_sUser == null) {
            cache_sUser = new UserId();
        }

        this.setSUser(jceinputstream.read(cache_sUser, 0, false));
        // The current lRoomId is passed as the fallback, so a payload without tag 1 leaves the
        // room id unchanged.
        this.setLRoomId(jceinputstream.read(this.lRoomId, 1, false));
    }

    public void display(StringBuilder stringbuilder, int i) {
        JceDisplayer jcedisplayer = new JceDisplayer(stringbuilder, i);
        jcedisplayer.display(this.sUser, "sUser");
        jcedisplayer.display(this.lRoomId, "lRoomId");
    }

    public String className() {
        return "Show.GetAudioPkRoomInfoReq";
    }

    public String fullClassName() {
        return "com.duowan.Show.GetAudioPkRoomInfoReq";
    }
}
