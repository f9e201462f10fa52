/*
 * Holds one request record of user, device, app and timing fields, and converts it both to the JCE
 * tagged binary format and to an Android Parcel. writeTo and readFrom define the wire layout with
 * tags 0 to 9, which must stay paired one to one. The Parcel path reuses that layout:
 * writeToParcel encodes the whole record with writeTo into one byte array, and CREATOR decodes
 * that array with readFrom into a new instance. The static cache_tId is shared by every instance
 * and serves only as the type template for decoding tag 0.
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

public class GoogleEventReq extends JceStruct implements Parcelable, Cloneable {
    /**
     * Rebuilds an instance written by writeToParcel; the Parcel holds nothing but the single JCE
     * byte array, so this side reads exactly one array and never reads individual fields.
     */
    public static final Creator<GoogleEventReq> CREATOR = new Creator<GoogleEventReq>() {
        @Override
        public GoogleEventReq createFromParcel(Parcel in) {
            //数据的反序列化
            byte[] data = in.createByteArray();
            // The stream is wrapped around the whole array, so decoding starts at the first
            // encoded tag; a Parcel written any other way would not decode here.
            JceInputStream bs = new JceInputStream();
            bs.wrap(data);
            // A default instance is created first and then overwritten field by field by readFrom
            // through the setters.
            GoogleEventReq ret = new GoogleEventReq();
            ret.readFrom(bs);
            return ret;
        }

        @Override
        public GoogleEventReq[] newArray(int size) {
            return new GoogleEventReq[size];
        }
    };
    /**
     * Type template for tag 0, created lazily on the first readFrom and then reused by all
     * instances; the decoded user object is returned separately by the stream and stored in tId.
     */
    static UserId cache_tId;
    /**
     * 用户信息
     */
    public UserId tId = null;
    public String sRdid = "";
    /**
     * ID类型
     */
    public String sIdType = "";
    public int iLat = 0;
    /**
     * 移动App的版本名称，如xx.xx.xx等
     */
    public String sAppVersion = "";
    /**
     * 操作系统版本
     */
    public String sOsVersion = "";
    /**
     * SDK版本
     */
    public String sSdkVersion = "";
    /**
     * 时间戳
     */
    public String sTimestamp = "";
    /**
     * Http头部信息
     */
    public String sUserAgent = "";
    /**
     * app打开几次
     */
    public int iOpenTimes = 0;

    /**
     * Passes the field initializer values back through the setters, so a new default instance has
     * tId null, every String empty and both ints 0.
     */
    public GoogleEventReq() {
        setTId(this.tId);
        setSRdid(this.sRdid);
        setSIdType(this.sIdType);
        setILat(this.iLat);
        setSAppVersion(this.sAppVersion);
        setSOsVersion(this.sOsVersion);
        setSSdkVersion(this.sSdkVersion);
        setSTimestamp(this.sTimestamp);
        setSUserAgent(this.sUserAgent);
        setIOpenTimes(this.iOpenTimes);
    }

    /**
     * Stores each argument as given, with no null checks; any object field left null is later left
     * out by writeTo instead of being encoded.
     */
    public GoogleEventReq(UserId tId, String sRdid, String sIdType, int iLat, String sAppVersion, String sOsVersion, String sSdkVersion, String sTimestamp, String sUserAgent, int iOpenTimes) {
        setTId(tId);
        setSRdid(sRdid);
        setSIdType(sIdType);
        setILat(iLat);
        setSAppVersion(sAppVersion);
        setSOsVersion(sOsVersion);
        setSSdkVersion(sSdkVersion);
        setSTimestamp(sTimestamp);
        setSUserAgent(sUserAgent);
        setIOpenTimes(iOpenTimes);
    }

    /**
     * Gives the name with the short "Show." prefix; fullClassName gives the same name with the
     * full Java package.
     */
    public String className() {
        return "Show.GoogleEventReq";
    }

    public UserId getTId() {
        return this.tId;
    }

    public void setTId(UserId tId) {
        this.tId = tId;
    }

    public String getSRdid() {
        return this.sRdid;
    }

    public void setSRdid(String sRdid) {
        this.sRdid = sRdid;
    }

    public String getSIdType() {
        return this.sIdType;
    }

    public void setSIdType(String sIdType) {
        this.sIdType = sIdType;
    }

    public int getILat() {
        return this.iLat;
    }

    public void setILat(int iLat) {
        this.iLat = iLat;
    }

    public String getSAppVersion() {
        return this.sAppVersion;
    }

    public void setSAppVersion(String sAppVersion) {
        this.sAppVersion = sAppVersion;
    }

    public String getSOsVersion() {
        return this.sOsVersion;
    }

    public void setSOsVersion(String sOsVersion) {
        this.sOsVersion = sOsVersion;
    }

    public String getSSdkVersion() {
        return this.sSdkVersion;
    }

    public void setSSdkVersion(String sSdkVersion) {
        this.sSdkVersion = sSdkVersion;
    }

    public String getSTimestamp() {
        return this.sTimestamp;
    }

    public void setSTimestamp(String sTimestamp) {
        this.sTimestamp = sTimestamp;
    }

    public String getSUserAgent() {
        return this.sUserAgent;
    }

    public void setSUserAgent(String sUserAgent) {
        this.sUserAgent = sUserAgent;
    }

    public int getIOpenTimes() {
        return this.iOpenTimes;
    }

    public void setIOpenTimes(int iOpenTimes) {
        this.iOpenTimes = iOpenTimes;
    }

    @Override
    public int describeContents() {
        // Returns 0 because the Parcel carries only a byte array and no file descriptors.
        return 0;
    }

    public String fullClassName() {
        return "com.duowan.Show.GoogleEventReq";
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        // Uses getClass rather than instanceof, so a subclass instance never equals a
        // GoogleEventReq.
        if (o == null || getClass() != o.getClass()) {
            return false;
        }

        GoogleEventReq t = (GoogleEventReq) o;
        // All ten fields must match for the records to be equal; JceUtil.equals is given both
        // object and primitive fields, and the String fields are cast to Object so the object
        // overload is chosen.
        return (JceUtil.equals(this.tId, t.tId) && JceUtil.equals((Object) this.sRdid, (Object) t.sRdid) && JceUtil.equals((Object) this.sIdType, (Object) t.sIdType) && JceUtil.equals(this.iLat, t.iLat) && JceUtil.equals((Object) this.sAppVersion, (Object) t.sAppVersion) && JceUtil.equals((Object) this.sOsVersion, (Object) t.sOsVersion) && JceUtil.equals((Object) this.sSdkVersion, (Object) t.sSdkVersion) && JceUtil.equals((Object) this.sTimestamp, (Object) t.sTimestamp) && JceUtil.equals((Object) this.sUserAgent, (Object) t.sUserAgent) && JceUtil.equals(this.iOpenTimes, t.iOpenTimes));
    }

    /**
     * 重写hashCode,使equals相同则hashCode相同
     */
    @Override
    public int hashCode() {
        // Hashes the same ten fields that equals compares, in the same order; Arrays.hashCode
        // starts at 1 and for each value computes 31 times the running result plus that value, so
        // for two values with hashes 2 and 3 it gives (31 + 2) * 31 + 3 = 1026.
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.tId), JceUtil.hashCode(this.sRdid), JceUtil.hashCode(this.sIdType), JceUtil.hashCode(this.iLat), JceUtil.hashCode(this.sAppVersion), JceUtil.hashCode(this.sOsVersion), JceUtil.hashCode(this.sSdkVersion), JceUtil.hashCode(this.sTimestamp), JceUtil.hashCode(this.sUserAgent), JceUtil.hashCode(this.iOpenTimes)});
    }

    @Override
    public Object clone() {
        try {
            // Object.clone makes a shallow copy, so the copy and the original share the same tId
            // object, while the Strings, which never change, need no copy.
            return (GoogleEventReq) super.clone();
        } catch (CloneNotSupportedException e) {
            return null;
        }
    }

    /**
     * 定义数据的序列化规则
     */
    @Override
    public void writeTo(JceOutputStream jceOutputStream) {

        // Object fields that are null are left out entirely, so their tags are missing from the
        // bytes; readFrom reads every tag as optional and so accepts such output.
        if (null != this.tId) {
            jceOutputStream.write(this.tId, 0);
        }
        if (null != this.sRdid) {
            jceOutputStream.write(this.sRdid, 1);
        }
        if (null != this.sIdType) {
            jceOutputStream.write(this.sIdType, 2);
        }
        // The int fields iLat and iOpenTimes cannot be null and so are written at every call.
        jceOutputStream.write(this.iLat, 3);
        if (null != this.sAppVersion) {
            jceOutputStream.write(this.sAppVersion, 4);
        }
        if (null != this.sOsVersion) {
            jceOutputStream.write(this.sOsVersion, 5);
        }
        if (null != this.sSdkVersion) {
            jceOutputStream.write(this.sSdkVersion, 6);
        }
        if (null != this.sTimestamp) {
            jceOutputStream.write(this.sTimestamp, 7);
        }
        if (null != this.sUserAgent) {
            jceOutputStream.write(this.sUserAgent, 8);
        }
        jceOutputStream.write(this.iOpenTimes, 9);

    }

    /**
     * 定义数据的反序列化规则，每一个元素的反序列化tag值必须和序列化tag值一致。
     * 否则数据就会解析出错
     */
    @Override
    public void readFrom(JceInputStream jceInputStream) {
        // Creates the shared template only on the first decode; later calls reuse it.
        if (null == cache_tId) {
            cache_tId = new UserId();
        }
        // The false flag marks every tag as optional, so bytes missing any field can still be
        // read.
        setTId(jceInputStream.read(cache_tId, 0, false));
        setSRdid(jceInputStream.readString(1, false));
        setSIdType(jceInputStream.readString(2, false));
        // For ints the current field value is passed in as the fallback for a missing tag, so on a
        // fresh instance a missing tag 3 leaves iLat at 0.
        setILat(jceInputStream.read(this.iLat, 3, false));
        setSAppVersion(jceInputStream.readString(4, false));
        setSOsVersion(jceInputStream.readString(5, false));
        setSSdkVersion(jceInputStream.readString(6, false));
        setSTimestamp(jceInputStream.readString(7, false));
        setSUserAgent(jceInputStream.readString(8, false));
        setIOpenTimes(jceInputStream.read(this.iOpenTimes, 9, false));
    }

    /**
     * 打印信息
     */
    @Override
    public void display(StringBuilder sb, int level) {
        // Writes each field with its name into sb, at the given indent level, in tag order.
        JceDisplayer jceDisplayer = new JceDisplayer(sb, level);
        jceDisplayer.display(this.tId, "tId");
        jceDisplayer.display(this.sRdid, "sRdid");
        jceDisplayer.display(this.sIdType, "sIdType");
        jceDisplayer.display(this.iLat, "iLat");
        jceDisplayer.display(this.sAppVersion, "sAppVersion");
        jceDisplayer.display(this.sOsVersion, "sOsVersion");
        jceDisplayer.display(this.sSdkVersion, "sSdkVersion");
        jceDisplayer.display(this.sTimestamp, "sTimestamp");
        jceDisplayer.display(this.sUserAgent, "sUserAgent");
        jceDisplayer.display(this.iOpenTimes, "iOpenTimes");
    }

    /**
     * 用于Parcelable的对象序列化
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        //数据的序列化
        //采用jce原生字节码存储
        JceOutputStream bs = new JceOutputStream();
        // The whole record is encoded with writeTo into a new stream, and the resulting bytes
        // become the only Parcel content, which CREATOR relies on when reading it back.
        writeTo(bs);
        byte[] data = bs.toByteArray();
        dest.writeByteArray(data);
    }
}
