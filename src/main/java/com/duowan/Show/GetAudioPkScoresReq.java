/*
 * Holds a request naming a user, a room, a round id and a team, and encodes them as JCE tags 0 to
 * 3. writeTo and readFrom must use the same tag numbers in the same order. equals, hashCode and
 * display cover the same four fields.
 */
package com.duowan.Show;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.Arrays;

/**
 * 获取队伍成员分数
 */
public class GetAudioPkScoresReq extends JceStruct implements Cloneable {

    /**
     * Class-wide type sample for tag 0, created on the first readFrom and reused by every later
     * read in any instance.
     */
    static UserId cache_sUser;
    /**
     * 登录用户Id
     */
    public UserId sUser = null;
    /**
     * 房间ID
     */
    public long lRoomId = 0;
    /**
     * 轮次ID
     */
    public long lPkId = 0;
    /**
     * 队伍
     */
    public int iTeam = 0;

    /**
     * Keeps the declared defaults: a null user and zero room, round and team.
     */
    public GetAudioPkScoresReq() {
        this.setSUser(this.sUser);
        this.setLRoomId(this.lRoomId);
        this.setLPkId(this.lPkId);
        this.setITeam(this.iTeam);
    }

    public GetAudioPkScoresReq(UserId sUser, long lRoomId, long lPkId, int iTeam) {
        this.setSUser(sUser);
        this.setLRoomId(lRoomId);
        this.setLPkId(lPkId);
        this.setITeam(iTeam);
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

    public long getLPkId() {
        return this.lPkId;
    }

    public void setLPkId(long lPkId) {
        this.lPkId = lPkId;
    }

    public int getITeam() {
        return this.iTeam;
    }

    public void setITeam(int iTeam) {
        this.iTeam = iTeam;
    }

    public boolean equals(Object pObj) {
        if (this == pObj) {
            return true;
        }

        if (null == pObj || this.getClass() != pObj.getClass()) {
            return false;
        }

        GetAudioPkScoresReq other = (GetAudioPkScoresReq) pObj;
        return JceUtil.equals(this.sUser, other.sUser)
                && JceUtil.equals(this.lRoomId, other.lRoomId)
                && JceUtil.equals(this.lPkId, other.lPkId)
                && JceUtil.equals(this.iTeam, other.iTeam);
    }

    /**
     * Arrays.hashCode starts at 1 and folds each element as 31 times the running value plus the
     * element. With four JceUtil hashes h0 to h3, the result is (((31 + h0) * 31 + h1) * 31 + h2)
     * * 31 + h3.
     */
    public int hashCode() {
        return Arrays.hashCode(
                new int[] {
                    JceUtil.hashCode(this.sUser),
                    JceUtil.hashCode(this.lRoomId),
                    JceUtil.hashCode(this.lPkId),
                    JceUtil.hashCode(this.iTeam)
                });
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
        // sUser is optional on the wire: when it is null, only tags 1, 2 and 3 are written, and a
        // later readFrom gets whatever the stream yields for the absent tag 0.
        if (this.sUser != null) {
            jceoutputstream.write(this.sUser, 0);
        }

        jceoutputstream.write(this.lRoomId, 1);
        jceoutputstream.write(this.lPkId, 2);
        jceoutputstream.write(this.iTeam, 3);
    }

    public void readFrom(JceInputStream jceinputstream) {
        if (cache_sUser == null) {
            cache_sUser = new UserId();
        }

        this.setSUser(jceinputstream.read(cache_sUser, 0, false));
        // Each numeric read passes the current field as the fallback, so a fresh object reading
        // bytes without tag 3 keeps iTeam at 0.
        this.setLRoomId(jceinputstream.read(this.lRoomId, 1, false));
        this.setLPkId(jceinputstream.read(this.lPkId, 2, false));
        this.setITeam(jceinputstream.read(this.iTeam, 3, false));
    }

    public void display(StringBuilder stringbuilder, int i) {
        JceDisplayer jcedisplayer = new JceDisplayer(stringbuilder, i);
        jcedisplayer.display(this.sUser, "sUser");
        jcedisplayer.display(this.lRoomId, "lRoomId");
        jcedisplayer.display(this.lPkId, "lPkId");
        jcedisplayer.display(this.iTeam, "iTeam");
    }

    public String className() {
        return "Show.GetAudioPkScoresReq";
    }

    public String fullClassName() {
        return "com.duowan.Show.GetAudioPkScoresReq";
    }
}
