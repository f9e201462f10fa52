/*
 * Defines a two-field JCE message, a nested UserId struct at tag 0 and the string
 * sAppsFlyerModelJson at tag 1. writeTo omits either tag when its field is null. readFrom decodes
 * the nested struct through a shared static UserId prototype that tells the stream which type to
 * build. Parcel transport stores the JCE bytes as one array and rebuilds the message through
 * readFrom.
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
 * 其他数据请求包
 */
public class OtherReq extends JceStruct implements Parcelable, Cloneable {
    /**
     * A static prototype shared by all instances; it is created lazily by the first readFrom that
     * finds it null and is used only as the type template for decoding tag 0.
     */
    static UserId cache_tId;
    /**
     * Starts as null, so a default instance encodes no tag 0 until a UserId is set.
     */
    public UserId tId = null;
    public String sAppsFlyerModelJson = "";

    public OtherReq() {
        this.setTId(this.tId);
        this.setSAppsFlyerModelJson(this.sAppsFlyerModelJson);
    }

    public OtherReq(UserId tId, String sAppsFlyerModelJson) {
        this.setTId(tId);
        this.setSAppsFlyerModelJson(sAppsFlyerModelJson);
    }

    public UserId getTId() {
        return this.tId;
    }

    public void setTId(UserId tId) {
        this.tId = tId;
    }

    public String getSAppsFlyerModelJson() {
        return this.sAppsFlyerModelJson;
    }

    public void setSAppsFlyerModelJson(String sAppsFlyerModelJson) {
        this.sAppsFlyerModelJson = sAppsFlyerModelJson;
    }

    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || this.getClass() != o.getClass()) {
            return false;
        }

        // Both fields go through JceUtil.equals; the Object cast on the string selects the generic
        // overload.
        OtherReq that = (OtherReq) o;
        //noinspection UnnecessaryLocalVariable
        boolean equal = JceUtil.equals(this.tId, that.tId) && JceUtil.equals((Object) this.sAppsFlyerModelJson, (Object) that.sAppsFlyerModelJson);
        return equal;
    }

    public int hashCode() {
        // For the two slots a and b, Arrays.hashCode gives 31 × (31 + a) + b, which is 961 + 31a +
        // b.
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.tId), JceUtil.hashCode(this.sAppsFlyerModelJson)});
    }

    public Object clone() {
        try {
            return super.clone();
        } catch (CloneNotSupportedException ignored) {
        }

        return null;
    }

    /**
     * Either tag may be missing from the output, because a null field is skipped rather than
     * written.
     */
    public void writeTo(JceOutputStream os) {
        if (this.tId != null) {
            os.write(this.tId, 0);
        }

        if (this.sAppsFlyerModelJson != null) {
            os.write(this.sAppsFlyerModelJson, 1);
        }

    }

    /**
     * The prototype must exist before the read below, since the stream takes its type from that
     * object.
     */
    public void readFrom(JceInputStream is) {
        if (cache_tId == null) {
            cache_tId = new UserId();
        }

        // Decodes tag 0 using the prototype's type; the implicit cast assumes the stream returns a
        // UserId for it.
        this.setTId(is.read(cache_tId, 0, false));
        this.setSAppsFlyerModelJson(is.readString(1, false));
    }

    public void display(StringBuilder sb, int level) {
        JceDisplayer jceDisplayer = new JceDisplayer(sb, level);
        jceDisplayer.display(this.tId, "tId");
        jceDisplayer.display(this.sAppsFlyerModelJson, "sAppsFlyerModelJson");
    }

    public int describeContents() {
        return 0;
    }

    public void writeToParcel(Parcel p, int f) {
        JceOutputStream os = new JceOutputStream();
        this.writeTo(os);
        p.writeByteArray(os.toByteArray());
    }

    public String className() {
        return "Show.OtherReq";
    }

    public String fullClassName() {
        return "com.duowan.Show.OtherReq";
    }

    public static final Creator<OtherReq> CREATOR = new Creator<OtherReq>() {
        public OtherReq createFromParcel(Parcel p) {
            byte[] b = p.createByteArray();
            JceInputStream is = new JceInputStream();
            is.wrap(b);
            OtherReq o = new OtherReq();
            o.readFrom(is);
            return o;
        }

        public OtherReq[] newArray(int i) {
            return new OtherReq[i];
        }
    };
}
