/*
 * Carries an audio PK notice as eleven fields: user, room and PK ids, a team type, a start time, a
 * duration, a punish flag, a punish duration, a comment, and red and blue team counts. writeTo
 * sends the fields under tags 0 to 10 in declaration order. readFrom reads them back in the same
 * order, each as an optional tag, passing every value through its setter. equals and hashCode
 * cover the same eleven fields, so equal objects hash alike.
 */
package com.duowan.Show;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.Arrays;

public class NoticeAudioPkApply extends JceStruct implements Cloneable {

    public long lUId = 0L;
    public long lRoomId = 0L;
    public long lPkId = 0L;
    /**
     * The team type starts at 1 and the punish flag at true, unlike the zero defaults of the other
     * numeric fields. A default-built instance writes these non-zero values.
     */
    public int iTeamType = 1;
    public long lPkStartTime = 0L;
    public int iDurTime = 0;
    public boolean isPunish = true;
    public int iPunDurTime = 0;
    public String sComment = "";
    public int iRedTeamNum = 0;
    public int iBlueTeamNum = 0;


    /**
     * Reassigns each field its own initial value through its setter, so a fresh object carries
     * team type 1, punish true, an empty comment and zeros elsewhere.
     */
    public NoticeAudioPkApply() {
        this.setLUId(this.lUId);
        this.setLRoomId(this.lRoomId);
        this.setLPkId(this.lPkId);
        this.setITeamType(this.iTeamType);
        this.setLPkStartTime(this.lPkStartTime);
        this.setIDurTime(this.iDurTime);
        this.setIsPunish(this.isPunish);
        this.setIPunDurTime(this.iPunDurTime);
        this.setSComment(this.sComment);
        this.setIRedTeamNum(this.iRedTeamNum);
        this.setIBlueTeamNum(this.iBlueTeamNum);
    }

    /**
     * Takes all eleven fields in tag order. A null sComment is accepted, and writeTo then leaves
     * tag 8 out.
     */
    public NoticeAudioPkApply(long lUId, long lRoomId, long lPkId, int iTeamType, long lPkStartTime, int iDurTime, boolean isPunish, int iPunDurTime, String sComment, int iRedTeamNum, int iBlueTeamNum) {
        this.setLUId(lUId);
        this.setLRoomId(lRoomId);
        this.setLPkId(lPkId);
        this.setITeamType(iTeamType);
        this.setLPkStartTime(lPkStartTime);
        this.setIDurTime(iDurTime);
        this.setIsPunish(isPunish);
        this.setIPunDurTime(iPunDurTime);
        this.setSComment(sComment);
        this.setIRedTeamNum(iRedTeamNum);
        this.setIBlueTeamNum(iBlueTeamNum);
    }

    /**
     * Getters and setters below are plain field accessors. The constructors and readFrom route
     * every assignment through the setters.
     */
    public long getLUId() {
        return this.lUId;
    }

    public void setLUId(long lUId) {
        this.lUId = lUId;
    }

    /**
     * @return long 获取房间id
     */
    public long getLRoomId() {
        return this.lRoomId;
    }

    public void setLRoomId(long lRoomId) {
        this.lRoomId = lRoomId;
    }

    /**
     * @return long 获取pkid
     */
    public long getLPkId() {
        return this.lPkId;
    }

    public void setLPkId(long lPkId) {
        this.lPkId = lPkId;
    }

    public int getITeamType() {
        return this.iTeamType;
    }

    public void setITeamType(int iTeamType) {
        this.iTeamType = iTeamType;
    }

    /**
     * @return long 获取pk开始时间
     */
    public long getLPkStartTime() {
        return this.lPkStartTime;
    }

    public void setLPkStartTime(long lPkStartTime) {
        this.lPkStartTime = lPkStartTime;
    }

    /**
     * @return int 获取pk持续时间
     */
    public int getIDurTime() {
        return this.iDurTime;
    }

    public void setIDurTime(int iDurTime) {
        this.iDurTime = iDurTime;
    }

    /**
     * @return boolean 获取是否惩罚
     */
    public boolean getIsPunish() {
        return this.isPunish;
    }

    public void setIsPunish(boolean isPunish) {
        this.isPunish = isPunish;
    }

    /**
     * @return int 获取惩罚持续时间
     */
    public int getIPunDurTime() {
        return this.iPunDurTime;
    }

    public void setIPunDurTime(int iPunDurTime) {
        this.iPunDurTime = iPunDurTime;
    }

    /**
     * @return String 获取附加描述信息
     */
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

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (null == o || getClass() != o.getClass()) {
            return false;
        }
        NoticeAudioPkApply other = (NoticeAudioPkApply) o;
        // Compares all eleven fields through JceUtil.equals. The exact-class check above rejects
        // objects of any other class.
        return (JceUtil.equals(lUId, other.lUId)
                && JceUtil.equals(lRoomId, other.lRoomId)
                && JceUtil.equals(lPkId, other.lPkId)
                && JceUtil.equals(iTeamType, other.iTeamType)
                && JceUtil.equals(lPkStartTime, other.lPkStartTime)
                && JceUtil.equals(iDurTime, other.iDurTime)
                && JceUtil.equals(isPunish, other.isPunish)
                && JceUtil.equals(iPunDurTime, other.iPunDurTime)
                && JceUtil.equals((Object) sComment, (Object) other.sComment)
                && JceUtil.equals(iRedTeamNum, other.iRedTeamNum)
                && JceUtil.equals(iBlueTeamNum, other.iBlueTeamNum));
    }

    @Override
    public int hashCode() {
        // Hashes each field through JceUtil and combines the eleven results with Arrays.hashCode,
        // so field order affects the value. It uses the same fields as equals, which keeps equal
        // objects on equal hashes.
        return Arrays.hashCode(new int[]{
                JceUtil.hashCode(lUId)
                , JceUtil.hashCode(lRoomId)
                , JceUtil.hashCode(lPkId)
                , JceUtil.hashCode(iTeamType)
                , JceUtil.hashCode(lPkStartTime)
                , JceUtil.hashCode(iDurTime)
                , JceUtil.hashCode(isPunish)
                , JceUtil.hashCode(iPunDurTime)
                , JceUtil.hashCode(sComment)
                , JceUtil.hashCode(iRedTeamNum)
                , JceUtil.hashCode(iBlueTeamNum)});
    }

    @Override
    public Object clone() {
        Object o = null;
        try {
            // If super.clone throws, the empty catch leaves o null and the method returns null.
            o = super.clone();
        } catch (CloneNotSupportedException ex) {
        }
        return o;
    }

    @Override
    public void writeTo(JceOutputStream _os) {
        // Every field except sComment is written unconditionally. A null comment is the only way a
        // tag can be missing from this struct's output.
        _os.write(lUId, 0);
        _os.write(lRoomId, 1);
        _os.write(lPkId, 2);
        _os.write(iTeamType, 3);
        _os.write(lPkStartTime, 4);
        _os.write(iDurTime, 5);
        _os.write(isPunish, 6);
        _os.write(iPunDurTime, 7);
        if (null != sComment) {
            _os.write(sComment, 8);
        }
        _os.write(iRedTeamNum, 9);
        _os.write(iBlueTeamNum, 10);
    }

    @Override
    public void readFrom(JceInputStream _is) {
        // Each numeric read passes the field's current value as the fallback for an absent tag.
        // For example, a fresh instance keeps team type 1 and punish true when tags 3 and 6 are
        // missing.
        this.setLUId(_is.read(this.lUId, 0, false));

        this.setLRoomId(_is.read(this.lRoomId, 1, false));

        this.setLPkId(_is.read(this.lPkId, 2, false));

        this.setITeamType(_is.read(this.iTeamType, 3, false));

        this.setLPkStartTime(_is.read(this.lPkStartTime, 4, false));

        this.setIDurTime(_is.read(this.iDurTime, 5, false));

        this.setIsPunish(_is.read(this.isPunish, 6, false));

        this.setIPunDurTime(_is.read(this.iPunDurTime, 7, false));

        // Unlike the other reads, no current value is passed here. What the comment becomes when
        // tag 8 is absent depends on readString.
        this.setSComment(_is.readString(8, false));

        this.setIRedTeamNum(_is.read(this.iRedTeamNum, 9, false));

        this.setIBlueTeamNum(_is.read(this.iBlueTeamNum, 10, false));
    }


    @Override
    public void display(StringBuilder _os, int _level) {
        // Appends the eleven fields by name, in tag order, to the builder at the given indent
        // level.
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(lUId, "lUId");
        _ds.display(lRoomId, "lRoomId");
        _ds.display(lPkId, "lPkId");
        _ds.display(iTeamType, "iTeamType");
        _ds.display(lPkStartTime, "lPkStartTime");
        _ds.display(iDurTime, "iDurTime");
        _ds.display(isPunish, "isPunish");
        _ds.display(iPunDurTime, "iPunDurTime");
        _ds.display(sComment, "sComment");
        _ds.display(iRedTeamNum, "iRedTeamNum");
        _ds.display(iBlueTeamNum, "iBlueTeamNum");
    }

    /**
     * Returns the short name, which has only the last package segment. fullClassName below returns
     * the complete package path.
     */
    public String className() {
        return "Show.NoticeAudioPkApply";
    }

    public String fullClassName() {
        return "com.duowan.Show.NoticeAudioPkApply";
    }
}
