/*
 * Carries the reply for a room's PK round and moves it through two encodings. The reply holds a
 * result code, round timing, punishment phase, red and blue team sizes, counts and scores, an
 * optional result struct and the caller's team. writeTo and readFrom map the twenty fields to JCE
 * tags 0 to 19 in declaration order. writeToParcel and CREATOR wrap that same JCE byte array so
 * the object can cross Android Parcel boundaries. equals, hashCode and display walk the same
 * twenty fields, so a new field needs an entry in each of these methods.
 */
package com.duowan.Show;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.Arrays;

/**
 * 获取房间基本信息
 */
public class GetAudioPkRoomInfoRsp extends JceStruct implements Parcelable, Cloneable {

    /**
     * Rebuilds a response from a Parcel by reading the single byte array that writeToParcel stored
     * and decoding it with readFrom into a freshly constructed object. The Parcel must hold that
     * array at its current position.
     */
    public static final Creator<GetAudioPkRoomInfoRsp> CREATOR =
            new Creator<GetAudioPkRoomInfoRsp>() {

                @Override
                public GetAudioPkRoomInfoRsp[] newArray(int size) {
                    return new GetAudioPkRoomInfoRsp[size];
                }

                @Override
                public GetAudioPkRoomInfoRsp createFromParcel(Parcel source) {
                    // createByteArray reads back the array written by writeByteArray; its bytes
                    // are the JCE encoding produced by writeTo.
                    byte[] buf = source.createByteArray();
                    JceInputStream jis = new JceInputStream();
                    jis.wrap(buf);
                    // The bean starts with the declared defaults, and readFrom passes current
                    // numeric values as fallbacks. A numeric tag missing from the bytes therefore
                    // leaves that default in place; for example, iTeamType stays 1.
                    GetAudioPkRoomInfoRsp bean = new GetAudioPkRoomInfoRsp();
                    bean.readFrom(jis);
                    return bean;
                }
            };
    /**
     * Lazily created, class-wide sample for tag 17. readFrom hands it to the stream to describe
     * the expected struct type and stores the value the read returns.
     */
    static AudioPkResult cache_pkResult;
    /**
     * 返回码
     */
    public int iRet = 0;
    /**
     * 错误描述
     */
    public String sErrMsg = "";
    /**
     * 轮次ID
     */
    public long lPkId = 0;
    /**
     * 轮次开始时间
     */
    public long lPkStartTime = 0;
    /**
     * 状态
     */
    public int iStatus = 0;
    /**
     * 队伍类型
     */
    public int iTeamType = 1;
    /**
     * 时长
     */
    public int iDurTime = 0;
    /**
     * 惩罚时长
     */
    public int iPunDurTime = 0;
    /**
     * 是否惩罚
     */
    public boolean isPunish = true;
    /**
     * 结果文字
     */
    public String sComment = "";
    /**
     * 惩罚开始时间
     */
    public long lPunStartTime = 0;
    /**
     * 红队人数
     */
    public int iRedTeamNum = 0;
    /**
     * 蓝队人数
     */
    public int iBlueTeamNum = 0;
    /**
     * 红队计数
     */
    public int iRedTeamCount = 0;
    /**
     * 蓝队计数
     */
    public int iBlueTeamCount = 0;
    /**
     * 红队总分
     */
    public long lRedScore = 0;
    /**
     * 蓝队总分
     */
    public long lBlueScore = 0;
    /**
     * PK 结果
     */
    public AudioPkResult pkResult = null;
    /**
     * 当前服务器时间
     */
    public long lCurrServerTime = 0;
    /**
     * 登录用户所在队伍
     */
    public int iMyTeam = 0;

    /**
     * Routes each field's initializer value back through its setter, so the no-argument object
     * keeps the declared defaults. Notably iTeamType is 1 and isPunish is true, while every other
     * number is 0, both strings are empty and pkResult is null.
     */
    public GetAudioPkRoomInfoRsp() {
        this.setIRet(this.iRet);
        this.setSErrMsg(this.sErrMsg);
        this.setLPkId(this.lPkId);
        this.setLPkStartTime(this.lPkStartTime);
        this.setIStatus(this.iStatus);
        this.setITeamType(this.iTeamType);
        this.setIDurTime(this.iDurTime);
        this.setIPunDurTime(this.iPunDurTime);
        this.setIsPunish(this.isPunish);
        this.setSComment(this.sComment);
        this.setLPunStartTime(this.lPunStartTime);
        this.setIRedTeamNum(this.iRedTeamNum);
        this.setIBlueTeamNum(this.iBlueTeamNum);
        this.setIRedTeamCount(this.iRedTeamCount);
        this.setIBlueTeamCount(this.iBlueTeamCount);
        this.setLRedScore(this.lRedScore);
        this.setLBlueScore(this.lBlueScore);
        this.setPkResult(this.pkResult);
        this.setLCurrServerTime(this.lCurrServerTime);
        this.setIMyTeam(this.iMyTeam);
    }

    /**
     * Assigns all twenty values in declaration order through the setters, with no checks. Null
     * strings or a null pkResult are accepted and only affect writeTo, which skips them.
     */
    public GetAudioPkRoomInfoRsp(
            int iRet,
            String sErrMsg,
            long lPkId,
            long lPkStartTime,
            int iStatus,
            int iTeamType,
            int iDurTime,
            int iPunDurTime,
            boolean isPunish,
            String sComment,
            long lPunStartTime,
            int iRedTeamNum,
            int iBlueTeamNum,
            int iRedTeamCount,
            int iBlueTeamCount,
            long lRedScore,
            long lBlueScore,
            AudioPkResult pkResult,
            long lCurrServerTime,
            int iMyTeam) {
        this.setIRet(iRet);
        this.setSErrMsg(sErrMsg);
        this.setLPkId(lPkId);
        this.setLPkStartTime(lPkStartTime);
        this.setIStatus(iStatus);
        this.setITeamType(iTeamType);
        this.setIDurTime(iDurTime);
        this.setIPunDurTime(iPunDurTime);
        this.setIsPunish(isPunish);
        this.setSComment(sComment);
        this.setLPunStartTime(lPunStartTime);
        this.setIRedTeamNum(iRedTeamNum);
        this.setIBlueTeamNum(iBlueTeamNum);
        this.setIRedTeamCount(iRedTeamCount);
        this.setIBlueTeamCount(iBlueTeamCount);
        this.setLRedScore(lRedScore);
        this.setLBlueScore(lBlueScore);
        this.setPkResult(pkResult);
        this.setLCurrServerTime(lCurrServerTime);
        this.setIMyTeam(iMyTeam);
    }

    public int getIRet() {
        return this.iRet;
    }

    public void setIRet(int iRet) {
        this.iRet = iRet;
    }

    public String getSErrMsg() {
        return this.sErrMsg;
    }

    public void setSErrMsg(String sErrMsg) {
        this.sErrMsg = sErrMsg;
    }

    public long getLPkId() {
        return this.lPkId;
    }

    public void setLPkId(long lPkId) {
        this.lPkId = lPkId;
    }

    public long getLPkStartTime() {
        return this.lPkStartTime;
    }

    public void setLPkStartTime(long lPkStartTime) {
        this.lPkStartTime = lPkStartTime;
    }

    public int getIStatus() {
        return this.iStatus;
    }

    public void setIStatus(int iStatus) {
        this.iStatus = iStatus;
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

    public int getIPunDurTime() {
        return this.iPunDurTime;
    }

    public void setIPunDurTime(int iPunDurTime) {
        this.iPunDurTime = iPunDurTime;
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

    public long getLPunStartTime() {
        return this.lPunStartTime;
    }

    public void setLPunStartTime(long lPunStartTime) {
        this.lPunStartTime = lPunStartTime;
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

    public int getIRedTeamCount() {
        return this.iRedTeamCount;
    }

    public void setIRedTeamCount(int iRedTeamCount) {
        this.iRedTeamCount = iRedTeamCount;
    }

    public int getIBlueTeamCount() {
        return this.iBlueTeamCount;
    }

    public void setIBlueTeamCount(int iBlueTeamCount) {
        this.iBlueTeamCount = iBlueTeamCount;
    }

    public long getLRedScore() {
        return this.lRedScore;
    }

    public void setLRedScore(long lRedScore) {
        this.lRedScore = lRedScore;
    }

    public long getLBlueScore() {
        return this.lBlueScore;
    }

    public void setLBlueScore(long lBlueScore) {
        this.lBlueScore = lBlueScore;
    }

    public AudioPkResult getPkResult() {
        return this.pkResult;
    }

    /**
     * Stores the reference as given; a null here makes writeTo omit tag 17.
     */
    public void setPkResult(AudioPkResult pkResult) {
        this.pkResult = pkResult;
    }

    public long getLCurrServerTime() {
        return this.lCurrServerTime;
    }

    public void setLCurrServerTime(long lCurrServerTime) {
        this.lCurrServerTime = lCurrServerTime;
    }

    public int getIMyTeam() {
        return this.iMyTeam;
    }

    public void setIMyTeam(int iMyTeam) {
        this.iMyTeam = iMyTeam;
    }

    /**
     * Equal only to objects of exactly this class whose twenty fields all match pairwise through
     * JceUtil.equals, so a subclass instance never compares equal.
     */
    public boolean equals(Object pObj) {
        if (this == pObj) {
            return true;
        }

        if (null == pObj || this.getClass() != pObj.getClass()) {
            return false;
        }

        GetAudioPkRoomInfoRsp other = (GetAudioPkRoomInfoRsp) pObj;
        // The casts on sErrMsg and sComment select JceUtil's Object overload for the two string
        // fields.
        return JceUtil.equals(this.iRet, other.iRet)
                && JceUtil.equals((Object) this.sErrMsg, (Object) other.sErrMsg)
                && JceUtil.equals(this.lPkId, other.lPkId)
                && JceUtil.equals(this.lPkStartTime, other.lPkStartTime)
                && JceUtil.equals(this.iStatus, other.iStatus)
                && JceUtil.equals(this.iTeamType, other.iTeamType)
                && JceUtil.equals(this.iDurTime, other.iDurTime)
                && JceUtil.equals(this.iPunDurTime, other.iPunDurTime)
                && JceUtil.equals(this.isPunish, other.isPunish)
                && JceUtil.equals((Object) this.sComment, (Object) other.sComment)
                && JceUtil.equals(this.lPunStartTime, other.lPunStartTime)
                && JceUtil.equals(this.iRedTeamNum, other.iRedTeamNum)
                && JceUtil.equals(this.iBlueTeamNum, other.iBlueTeamNum)
                && JceUtil.equals(this.iRedTeamCount, other.iRedTeamCount)
                && JceUtil.equals(this.iBlueTeamCount, other.iBlueTeamCount)
                && JceUtil.equals(this.lRedScore, other.lRedScore)
                && JceUtil.equals(this.lBlueScore, other.lBlueScore)
                && JceUtil.equals(this.pkResult, other.pkResult)
                && JceUtil.equals(this.lCurrServerTime, other.lCurrServerTime)
                && JceUtil.equals(this.iMyTeam, other.iMyTeam);
    }

    /**
     * Combines one JceUtil hash per field, over the same fields and in the same order as equals,
     * which keeps equal objects on equal hashes. Arrays.hashCode starts at 1 and folds each
     * element as 31 times the running value plus the element.
     */
    public int hashCode() {
        return Arrays.hashCode(
                new int[] {
                    JceUtil.hashCode(this.iRet),
                    JceUtil.hashCode(this.sErrMsg),
                    JceUtil.hashCode(this.lPkId),
                    JceUtil.hashCode(this.lPkStartTime),
                    JceUtil.hashCode(this.iStatus),
                    JceUtil.hashCode(this.iTeamType),
                    JceUtil.hashCode(this.iDurTime),
                    JceUtil.hashCode(this.iPunDurTime),
                    JceUtil.hashCode(this.isPunish),
                    JceUtil.hashCode(this.sComment),
                    JceUtil.hashCode(this.lPunStartTime),
                    JceUtil.hashCode(this.iRedTeamNum),
                    JceUtil.hashCode(this.iBlueTeamNum),
                    JceUtil.hashCode(this.iRedTeamCount),
                    JceUtil.hashCode(this.iBlueTeamCount),
                    JceUtil.hashCode(this.lRedScore),
                    JceUtil.hashCode(this.lBlueScore),
                    JceUtil.hashCode(this.pkResult),
                    JceUtil.hashCode(this.lCurrServerTime),
                    JceUtil.hashCode(this.iMyTeam)
                });
    }

    /**
     * Delegates to the superclass clone; if that throws CloneNotSupportedException, the exception
     * is dropped and null is returned.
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
     * Emits fields as JCE tags 0 to 19 in ascending order. The numbers and the boolean always go
     * out, while sErrMsg, sComment and pkResult are written only when non-null.
     */
    public void writeTo(JceOutputStream jceoutputstream) {
        jceoutputstream.write(this.iRet, 0);
        if (this.sErrMsg != null) {
            jceoutputstream.write(this.sErrMsg, 1);
        }

        jceoutputstream.write(this.lPkId, 2);
        jceoutputstream.write(this.lPkStartTime, 3);
        jceoutputstream.write(this.iStatus, 4);
        jceoutputstream.write(this.iTeamType, 5);
        jceoutputstream.write(this.iDurTime, 6);
        jceoutputstream.write(this.iPunDurTime, 7);
        jceoutputstream.write(this.isPunish, 8);
        if (this.sComment != null) {
            jceoutputstream.write(this.sComment, 9);
        }

        jceoutputstream.write(this.lPunStartTime, 10);
        jceoutputstream.write(this.iRedTeamNum, 11);
        jceoutputstream.write(this.iBlueTeamNum, 12);
        jceoutputstream.write(this.iRedTeamCount, 13);
        jceoutputstream.write(this.iBlueTeamCount, 14);
        jceoutputstream.write(this.lRedScore, 15);
        jceoutputstream.write(this.lBlueScore, 16);
        // With pkResult null, the stream jumps from tag 16 to tag 18, and readFrom then gets
        // whatever the stream yields for an absent optional tag 17.
        if (this.pkResult != null) {
            jceoutputstream.write(this.pkResult, 17);
        }

        jceoutputstream.write(this.lCurrServerTime, 18);
        // lCurrServerTime and iMyTeam follow as tags 18 and 19 whether or not tag 17 was written.
        jceoutputstream.write(this.iMyTeam, 19);
    }

    /**
     * Reads every tag as optional (false), in the order writeTo wrote them. Each numeric and
     * boolean read passes the field's current value as the fallback for a missing tag, so calling
     * this on a reused object keeps old values for any tags the bytes lack.
     */
    public void readFrom(JceInputStream jceinputstream) {
        this.setIRet(jceinputstream.read(this.iRet, 0, false));
        // The string reads take no fallback argument, so, unlike the numbers, a missing tag 1 does
        // not keep the current sErrMsg.
        this.setSErrMsg(jceinputstream.readString(1, false));
        this.setLPkId(jceinputstream.read(this.lPkId, 2, false));
        this.setLPkStartTime(jceinputstream.read(this.lPkStartTime, 3, false));
        this.setIStatus(jceinputstream.read(this.iStatus, 4, false));
        this.setITeamType(jceinputstream.read(this.iTeamType, 5, false));
        this.setIDurTime(jceinputstream.read(this.iDurTime, 6, false));
        this.setIPunDurTime(jceinputstream.read(this.iPunDurTime, 7, false));
        // isPunish defaults to true, so a payload without tag 8 read into a fresh object reports
        // punishment as on.
        this.setIsPunish(jceinputstream.read(this.isPunish, 8, false));
        this.setSComment(jceinputstream.readString(9, false));
        this.setLPunStartTime(jceinputstream.read(this.lPunStartTime, 10, false));
        this.setIRedTeamNum(jceinputstream.read(this.iRedTeamNum, 11, false));
        this.setIBlueTeamNum(jceinputstream.read(this.iBlueTeamNum, 12, false));
        this.setIRedTeamCount(jceinputstream.read(this.iRedTeamCount, 13, false));
        this.setIBlueTeamCount(jceinputstream.read(this.iBlueTeamCount, 14, false));
        this.setLRedScore(jceinputstream.read(this.lRedScore, 15, false));
        this.setLBlueScore(jceinputstream.read(this.lBlueScore, 16, false));
        // The shared sample is built on first use only and is not reset on later calls.
        if (cache_pkResult == null) {
            cache_pkResult = new AudioPkResult();
        }

        this.setPkResult(jceinputstream.read(cache_pkResult, 17, false));
        this.setLCurrServerTime(jceinputstream.read(this.lCurrServerTime, 18, false));
        this.setIMyTeam(jceinputstream.read(this.iMyTeam, 19, false));
    }

    /**
     * Appends each field with its name to the builder through JceDisplayer at indent level i,
     * following tag order.
     */
    public void display(StringBuilder stringbuilder, int i) {
        JceDisplayer jcedisplayer = new JceDisplayer(stringbuilder, i);
        jcedisplayer.display(this.iRet, "iRet");
        jcedisplayer.display(this.sErrMsg, "sErrMsg");
        jcedisplayer.display(this.lPkId, "lPkId");
        jcedisplayer.display(this.lPkStartTime, "lPkStartTime");
        jcedisplayer.display(this.iStatus, "iStatus");
        jcedisplayer.display(this.iTeamType, "iTeamType");
        jcedisplayer.display(this.iDurTime, "iDurTime");
        jcedisplayer.display(this.iPunDurTime, "iPunDurTime");
        jcedisplayer.display(this.isPunish, "isPunish");
        jcedisplayer.display(this.sComment, "sComment");
        jcedisplayer.display(this.lPunStartTime, "lPunStartTime");
        jcedisplayer.display(this.iRedTeamNum, "iRedTeamNum");
        jcedisplayer.display(this.iBlueTeamNum, "iBlueTeamNum");
        jcedisplayer.display(this.iRedTeamCount, "iRedTeamCount");
        jcedisplayer.display(this.iBlueTeamCount, "iBlueTeamCount");
        jcedisplayer.display(this.lRedScore, "lRedScore");
        jcedisplayer.display(this.lBlueScore, "lBlueScore");
        jcedisplayer.display(this.pkResult, "pkResult");
        jcedisplayer.display(this.lCurrServerTime, "lCurrServerTime");
        jcedisplayer.display(this.iMyTeam, "iMyTeam");
    }

    /**
     * Zero means the parcel carries no file descriptors, which holds because only a byte array is
     * written.
     */
    public int describeContents() {
        return 0;
    }

    /**
     * Serialises through writeTo into a JceOutputStream and writes the bytes as one array, which
     * is the exact layout CREATOR.createFromParcel expects; flags are not consulted.
     */
    public void writeToParcel(Parcel dest, int flags) {
        JceOutputStream jos = new JceOutputStream();
        this.writeTo(jos);
        dest.writeByteArray(jos.toByteArray());
    }

    /**
     * Returns the module-qualified name, while fullClassName returns the Java package name.
     */
    public String className() {
        return "Show.GetAudioPkRoomInfoRsp";
    }

    public String fullClassName() {
        return "com.duowan.Show.GetAudioPkRoomInfoRsp";
    }
}
