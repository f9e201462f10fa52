/*
 * Describes a request to start an audio PK between teams in a room. It holds the requesting user,
 * the room id, a team type, a duration, a punish flag with its own duration, a comment, the red
 * and blue team sizes, and two lists of Long ids, one per team. writeTo emits tags 0 to 10 in
 * field order, always writing primitives and skipping null struct, string and list fields.
 * readFrom reads the same tags back as optional, using static template objects for the struct and
 * the two lists. equals and hashCode both cover all eleven fields, so they agree.
 */
package com.duowan.Show;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.ArrayList;
import java.util.Arrays;

public class AudioPkApplyReq extends JceStruct implements Cloneable {
    /**
     * Static decoding templates shared across instances: cache_sUser fixes tag 0 as a UserId, and
     * each list holds one Long so the reader knows the element type for tags 8 and 9.
     */
    static UserId cache_sUser;
    static ArrayList<Long> cache_vBlueTeams;
    static ArrayList<Long> cache_vRedTeams;
    public UserId sUser = null;
    public long lRoomId = 0;
    /**
     * Defaults to 1, not 0. readFrom uses the current value as the fallback, so a freshly built
     * request decoding a stream that lacks tag 2 keeps 1.
     */
    public int iTeamType = 1;
    public int iDurTime = 0;
    /**
     * Defaults to true, and like iTeamType this default survives decoding a stream that lacks tag
     * 4.
     */
    public boolean isPunish = true;
    public String sComment = "";
    public int iRedTeamNum = 0;
    public int iBlueTeamNum = 0;
    /**
     * The setter assigns the list passed in, so the caller and this request hold the same
     * ArrayList.
     */
    public ArrayList<Long> vRedTeams = null;
    public ArrayList<Long> vBlueTeams = null;
    public int iPunDurTime = 0;

    /**
     * Every setter only assigns, so this constructor keeps the initial defaults: iTeamType 1,
     * isPunish true, a null struct and null lists, an empty comment and zero for the other
     * numbers.
     */
    public AudioPkApplyReq() {
        setSUser(this.sUser);
        setLRoomId(this.lRoomId);
        setITeamType(this.iTeamType);
        setIDurTime(this.iDurTime);
        setIsPunish(this.isPunish);
        setSComment(this.sComment);
        setIRedTeamNum(this.iRedTeamNum);
        setIBlueTeamNum(this.iBlueTeamNum);
        setVRedTeams(this.vRedTeams);
        setVBlueTeams(this.vBlueTeams);
        setIPunDurTime(this.iPunDurTime);
    }

    /**
     * Arguments are stored without checks; nothing ties iRedTeamNum or iBlueTeamNum to the sizes
     * of vRedTeams or vBlueTeams.
     */
    public AudioPkApplyReq(UserId sUser, long lRoomId, int iTeamType, int iDurTime, boolean isPunish, String sComment, int iRedTeamNum, int iBlueTeamNum, ArrayList<Long> vRedTeams, ArrayList<Long> vBlueTeams, int iPunDurTime) {
        setSUser(sUser);
        setLRoomId(lRoomId);
        setITeamType(iTeamType);
        setIDurTime(iDurTime);
        setIsPunish(isPunish);
        setSComment(sComment);
        setIRedTeamNum(iRedTeamNum);
        setIBlueTeamNum(iBlueTeamNum);
        setVRedTeams(vRedTeams);
        setVBlueTeams(vBlueTeams);
        setIPunDurTime(iPunDurTime);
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

    public int getITeamType() {
        return this.iTeamType;
    }

    public void setITeamType(int iTeamType) {
        this.iTeamType = iTeamType;
    }

    public int getIDurTime() {
        return this.iDurTime;
    }

    public void setIDurTime(int iDurTime) {
        this.iDurTime = iDurTime;
    }

    public boolean getIsPunish() {
        return this.isPunish;
    }

    public void setIsPunish(boolean isPunish) {
        this.isPunish = isPunish;
    }

    public String getSComment() {
        return this.sComment;
    }

    public void setSComment(String sComment) {
        this.sComment = sComment;
    }

    public int getIRedTeamNum() {
        return this.iRedTeamNum;
    }

    public void setIRedTeamNum(int iRedTeamNum) {
        this.iRedTeamNum = iRedTeamNum;
    }

    public int getIBlueTeamNum() {
        return this.iBlueTeamNum;
    }

    public void setIBlueTeamNum(int iBlueTeamNum) {
        this.iBlueTeamNum = iBlueTeamNum;
    }

    public ArrayList<Long> getVRedTeams() {
        return this.vRedTeams;
    }

    public void setVRedTeams(ArrayList<Long> vRedTeams) {
        this.vRedTeams = vRedTeams;
    }

    public ArrayList<Long> getVBlueTeams() {
        return this.vBlueTeams;
    }

    public void setVBlueTeams(ArrayList<Long> vBlueTeams) {
        this.vBlueTeams = vBlueTeams;
    }

    public int getIPunDurTime() {
        return this.iPunDurTime;
    }

    public void setIPunDurTime(int iPunDurTime) {
        this.iPunDurTime = iPunDurTime;
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || getClass() != obj.getClass()) {
            return false;
        }
        AudioPkApplyReq other = (AudioPkApplyReq) obj;
        if (JceUtil.equals(this.sUser, other.sUser) && JceUtil.equals(this.lRoomId, other.lRoomId) && JceUtil.equals(this.iTeamType, other.iTeamType) && JceUtil.equals(this.iDurTime, other.iDurTime) && JceUtil.equals(this.isPunish, other.isPunish) && JceUtil.equals(this.sComment, other.sComment) && JceUtil.equals(this.iRedTeamNum, other.iRedTeamNum) && JceUtil.equals(this.iBlueTeamNum, other.iBlueTeamNum) && JceUtil.equals(this.vRedTeams, other.vRedTeams) && JceUtil.equals(this.vBlueTeams, other.vBlueTeams) && JceUtil.equals(this.iPunDurTime, other.iPunDurTime)) {
            return true;
        }
        return false;
    }

    /**
     * Combines the JceUtil hash of each field, in declaration order, through Arrays.hashCode.
     */
    public int hashCode() {
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.sUser), JceUtil.hashCode(this.lRoomId), JceUtil.hashCode(this.iTeamType), JceUtil.hashCode(this.iDurTime), JceUtil.hashCode(this.isPunish), JceUtil.hashCode(this.sComment), JceUtil.hashCode(this.iRedTeamNum), JceUtil.hashCode(this.iBlueTeamNum), JceUtil.hashCode(this.vRedTeams), JceUtil.hashCode(this.vBlueTeams), JceUtil.hashCode(this.iPunDurTime)});
    }

    /**
     * Shallow copy: the clone shares sUser and both team lists with the original, so mutating a
     * list through either object affects both.
     */
    public Object clone() {
        Object o = null;
        try {
            o = super.clone();
        } catch (CloneNotSupportedException e) {
        }
        return o;
    }

    public void writeTo(JceOutputStream os) {
        if (this.sUser != null) {
            os.write(this.sUser, 0);
        }
        // Primitives are written unconditionally, so a default such as iTeamType 1 is still sent;
        // only sUser, sComment and the lists can be absent from the stream.
        os.write(this.lRoomId, 1);
        os.write(this.iTeamType, 2);
        os.write(this.iDurTime, 3);
        os.write(this.isPunish, 4);
        if (this.sComment != null) {
            os.write(this.sComment, 5);
        }
        os.write(this.iRedTeamNum, 6);
        os.write(this.iBlueTeamNum, 7);
        if (this.vRedTeams != null) {
            os.write(this.vRedTeams, 8);
        }
        if (this.vBlueTeams != null) {
            os.write(this.vBlueTeams, 9);
        }
        // readFrom reads the same tag numbers and types, so the two methods must change together.
        os.write(this.iPunDurTime, 10);
    }

    public void readFrom(JceInputStream is) {
        if (cache_sUser == null) {
            cache_sUser = new UserId();
        }
        setSUser((UserId) is.read((JceStruct) cache_sUser, 0, false));
        // Each primitive read passes the field's current value as its type and its fallback. For
        // example, a freshly built request decoding a stream without tag 1 keeps lRoomId 0.
        setLRoomId(is.read(this.lRoomId, 1, false));
        setITeamType(is.read(this.iTeamType, 2, false));
        setIDurTime(is.read(this.iDurTime, 3, false));
        setIsPunish(is.read(this.isPunish, 4, false));
        setSComment(is.readString(5, false));
        setIRedTeamNum(is.read(this.iRedTeamNum, 6, false));
        setIBlueTeamNum(is.read(this.iBlueTeamNum, 7, false));
        // The template list gets its single 0L element only on first use; that element serves as a
        // type sample, not as data.
        if (cache_vRedTeams == null) {
            cache_vRedTeams = new ArrayList<>();
            cache_vRedTeams.add(0L);
        }
        // The raw ArrayList cast drops the generic type; the entries are decoded as Long,
        // following the template element.
        setVRedTeams((ArrayList) is.read((Object) cache_vRedTeams, 8, false));
        if (cache_vBlueTeams == null) {
            cache_vBlueTeams = new ArrayList<>();
            cache_vBlueTeams.add(0L);
        }
        setVBlueTeams((ArrayList) is.read((Object) cache_vBlueTeams, 9, false));
        setIPunDurTime(is.read(this.iPunDurTime, 10, false));
    }

    /**
     * Prints every field with its name in tag order, indented into the caller's builder at the
     * given level.
     */
    public void display(StringBuilder sb, int level) {
        JceDisplayer _os = new JceDisplayer(sb, level);
        _os.display(this.sUser, "sUser");
        _os.display(this.lRoomId, "lRoomId");
        _os.display(this.iTeamType, "iTeamType");
        _os.display(this.iDurTime, "iDurTime");
        _os.display(this.isPunish, "isPunish");
        _os.display(this.sComment, "sComment");
        _os.display(this.iRedTeamNum, "iRedTeamNum");
        _os.display(this.iBlueTeamNum, "iBlueTeamNum");
        _os.display(this.vRedTeams, "vRedTeams");
        _os.display(this.vBlueTeams, "vBlueTeams");
        _os.display(this.iPunDurTime, "iPunDurTime");
    }

    public String className() {
        return "Show.AudioPkApplyReq";
    }

    public String fullClassName() {
        return "com.duowan.Show.AudioPkApplyReq";
    }
}
