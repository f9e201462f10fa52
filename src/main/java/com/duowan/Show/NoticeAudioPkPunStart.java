/*
 * Carries six primitive fields (user, room and PK ids, a result code, a start time and a punish
 * duration) and converts them to and from the tagged JCE binary form. writeTo always writes all
 * six fields under tags 0 to 5. readFrom reads the same tags back as optional ones, falling back
 * to the current value for any that is missing. equals and hashCode use the same six fields.
 */
package com.duowan.Show;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.Arrays;

public class NoticeAudioPkPunStart extends JceStruct implements Cloneable {

    public long lUId = 0L;
    public long lRoomId = 0L;
    public long lPkId = 0L;
    public int iResult = 0;
    public long lStartTime = 0L;
    public int iPunDurTime = 0;


    /**
     * Reassigns each field its own initial value through its setter, so every field of a fresh
     * instance is zero.
     */
    public NoticeAudioPkPunStart() {
        this.setLUId(this.lUId);
        this.setLRoomId(this.lRoomId);
        this.setLPkId(this.lPkId);
        this.setIResult(this.iResult);
        this.setLStartTime(this.lStartTime);
        this.setIPunDurTime(this.iPunDurTime);
    }

    /**
     * Takes all six fields in tag order and stores them unchecked through the setters.
     */
    public NoticeAudioPkPunStart(long lUId, long lRoomId, long lPkId, int iResult, long lStartTime, int iPunDurTime) {
        this.setLUId(lUId);
        this.setLRoomId(lRoomId);
        this.setLPkId(lPkId);
        this.setIResult(iResult);
        this.setLStartTime(lStartTime);
        this.setIPunDurTime(iPunDurTime);
    }

    public long getLUId() {
        return this.lUId;
    }

    public void setLUId(long lUId) {
        this.lUId = lUId;
    }

    /**
     * @return long 获取房间ID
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

    /**
     * @return int 获取结果
     */
    public int getIResult() {
        return this.iResult;
    }

    public void setIResult(int iResult) {
        this.iResult = iResult;
    }

    /**
     * @return long 获取PK开始时间戳
     */
    public long getLStartTime() {
        return this.lStartTime;
    }

    public void setLStartTime(long lStartTime) {
        this.lStartTime = lStartTime;
    }

    /**
     * @return int 获取PK惩罚持续时间
     */
    public int getIPunDurTime() {
        return this.iPunDurTime;
    }

    public void setIPunDurTime(int iPunDurTime) {
        this.iPunDurTime = iPunDurTime;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (null == o || getClass() != o.getClass()) {
            return false;
        }
        NoticeAudioPkPunStart other = (NoticeAudioPkPunStart) o;
        // Equal only when all six fields match under JceUtil.equals. Objects of any other class
        // are rejected by the exact-class check above.
        return (JceUtil.equals(lUId, other.lUId)
                && JceUtil.equals(lRoomId, other.lRoomId)
                && JceUtil.equals(lPkId, other.lPkId)
                && JceUtil.equals(iResult, other.iResult)
                && JceUtil.equals(lStartTime, other.lStartTime)
                && JceUtil.equals(iPunDurTime, other.iPunDurTime));
    }

    @Override
    public int hashCode() {
        // Feeds the six per-field JceUtil hashes to Arrays.hashCode in tag order, matching the
        // fields equals compares.
        return Arrays.hashCode(new int[]{
                JceUtil.hashCode(lUId)
                , JceUtil.hashCode(lRoomId)
                , JceUtil.hashCode(lPkId)
                , JceUtil.hashCode(iResult)
                , JceUtil.hashCode(lStartTime)
                , JceUtil.hashCode(iPunDurTime)});
    }

    @Override
    public Object clone() {
        Object o = null;
        try {
            // If the copy throws, o stays null and the method returns null instead of rethrowing.
            o = super.clone();
        } catch (CloneNotSupportedException ex) {
        }
        return o;
    }

    @Override
    public void writeTo(JceOutputStream _os) {
        // No field can be null, so all six tags are always written. Their numbers must stay
        // aligned with readFrom.
        _os.write(lUId, 0);
        _os.write(lRoomId, 1);
        _os.write(lPkId, 2);
        _os.write(iResult, 3);
        _os.write(lStartTime, 4);
        _os.write(iPunDurTime, 5);
    }

    @Override
    public void readFrom(JceInputStream _is) {
        // Passing the current value as the fallback means a missing tag leaves that field
        // unchanged. On a fresh instance that value is zero.
        this.setLUId(_is.read(this.lUId, 0, false));

        this.setLRoomId(_is.read(this.lRoomId, 1, false));

        this.setLPkId(_is.read(this.lPkId, 2, false));

        this.setIResult(_is.read(this.iResult, 3, false));

        this.setLStartTime(_is.read(this.lStartTime, 4, false));

        this.setIPunDurTime(_is.read(this.iPunDurTime, 5, false));
    }


    @Override
    public void display(StringBuilder _os, int _level) {
        // Appends the six fields by name, in tag order, to the builder at the given indent level.
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(lUId, "lUId");
        _ds.display(lRoomId, "lRoomId");
        _ds.display(lPkId, "lPkId");
        _ds.display(iResult, "iResult");
        _ds.display(lStartTime, "lStartTime");
        _ds.display(iPunDurTime, "iPunDurTime");
    }

    /**
     * Returns the name with only the last package segment. fullClassName below adds the full
     * package prefix.
     */
    public String className() {
        return "Show.NoticeAudioPkPunStart";
    }

    public String fullClassName() {
        return "com.duowan.Show.NoticeAudioPkPunStart";
    }
}
