/*
 * Sends a user's team choice in a PK: the user as a nested UserId struct, the room and PK ids, a
 * joined flag and a team number, on JCE tags 0 to 4. Each method covers the five fields in that
 * order, so a new field has to be added to the constructors, equals, hashCode, writeTo, readFrom
 * and display together. The user struct is decoded through a static cache that all instances share
 * and that the first readFrom creates.
 */
package com.duowan.Show;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.Arrays;

public class AudioPkTeamReq extends JceStruct implements Cloneable {
    static UserId cache_sUser;
    public int iTeam = 0;
    /**
     * isJoined is an int on the wire, written at tag 3, and the code sets no limit on its values.
     */
    public int isJoined = 0;
    public long lPkId = 0;
    public long lRoomId = 0;
    public UserId sUser = null;

    public AudioPkTeamReq() {
        setSUser(this.sUser);
        setLRoomId(this.lRoomId);
        setLPkId(this.lPkId);
        setIsJoined(this.isJoined);
        setITeam(this.iTeam);
    }

    /**
     * The full constructor takes its arguments in tag order, user first and team last, which
     * differs from the order in which the fields are declared.
     */
    public AudioPkTeamReq(UserId sUser, long lRoomId, long lPkId, int isJoined, int iTeam) {
        setSUser(sUser);
        setLRoomId(lRoomId);
        setLPkId(lPkId);
        setIsJoined(isJoined);
        setITeam(iTeam);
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

    public int getIsJoined() {
        return this.isJoined;
    }

    public void setIsJoined(int isJoined) {
        this.isJoined = isJoined;
    }

    public int getITeam() {
        return this.iTeam;
    }

    public void setITeam(int iTeam) {
        this.iTeam = iTeam;
    }

    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        AudioPkTeamReq t = (AudioPkTeamReq) o;
        // All five fields must match, the nested user struct included, for two requests to be
        // equal.
        if (JceUtil.equals(this.sUser, t.sUser) && JceUtil.equals(this.lRoomId, t.lRoomId) && JceUtil.equals(this.lPkId, t.lPkId) && JceUtil.equals(this.isJoined, t.isJoined) && JceUtil.equals(this.iTeam, t.iTeam)) {
            return true;
        }
        return false;
    }

    public int hashCode() {
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.sUser), JceUtil.hashCode(this.lRoomId), JceUtil.hashCode(this.lPkId), JceUtil.hashCode(this.isJoined), JceUtil.hashCode(this.iTeam)});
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
        // Only the user can be left out of the stream; the four numeric fields are written
        // whatever their value.
        if (this.sUser != null) {
            _os.write(this.sUser, 0);
        }
        _os.write(this.lRoomId, 1);
        _os.write(this.lPkId, 2);
        _os.write(this.isJoined, 3);
        _os.write(this.iTeam, 4);
    }

    public void readFrom(JceInputStream _is) {
        // The shared cache is built once, on the first read by any instance, and kept for all
        // later reads.
        if (cache_sUser == null) {
            cache_sUser = new UserId();
        }
        setSUser(_is.read(cache_sUser, 0, false));
        setLRoomId(_is.read(this.lRoomId, 1, false));
        setLPkId(_is.read(this.lPkId, 2, false));
        setIsJoined(_is.read(this.isJoined, 3, false));
        setITeam(_is.read(this.iTeam, 4, false));
    }

    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(this.sUser, "sUser");
        _ds.display(this.lRoomId, "lRoomId");
        _ds.display(this.lPkId, "lPkId");
        _ds.display(this.isJoined, "isJoined");
        _ds.display(this.iTeam, "iTeam");
    }

    public String fullClassName() {
        return "com.duowan.Show.AudioPkTeamReq";
    }

    public String className() {
        return "Show.AudioPkTeamReq";
    }
}
