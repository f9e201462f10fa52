/*
 * Request message for fetching configuration. It carries the user identity, a variable dictionary
 * and an app id, encoded as Jce tags 1 to 7. writeTo and readFrom define the wire format, and
 * writeToParcel and CREATOR reuse them, so an Android parcel carries one Jce byte array rather
 * than separate fields. equals and hashCode cover all seven fields through JceUtil.
 */
package com.dallevex.mtp.dynamicconfig.protocol;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

public class GetConfigReq extends JceStruct implements Parcelable, Cloneable {

    /**
     * Each field's Jce tag follows its order here, from lUid as tag 1 through sAppId as tag 7,
     * matching writeTo and readFrom.
     */
    public long lUid = 0;
    public String sUA = "";
    public String sGuid = "";
    public String sToken = "";
    public int iTokenType = 0;

    /**
     * 变量字典
     */
    public Map<String, String> mpVariable = null;

    public String sAppId = "";

    /**
     * Routes each field's initializer back through its setter, so a new instance holds 0, empty
     * strings and a null map.
     */
    public GetConfigReq() {
        setLUid(this.lUid);
        setSUA(this.sUA);
        setSGuid(this.sGuid);
        setSToken(this.sToken);
        setITokenType(this.iTokenType);
        setMpVariable(this.mpVariable);
        setSAppId(this.sAppId);
    }

    /**
     * Stores every argument unchecked; null strings or a null map are accepted and later left out
     * by writeTo.
     */
    public GetConfigReq(long lUid, String sUA, String sGuid, String sToken, int iTokenType, Map<String, String> mpVariable, String sAppId) {
        setLUid(lUid);
        setSUA(sUA);
        setSGuid(sGuid);
        setSToken(sToken);
        setITokenType(iTokenType);
        setMpVariable(mpVariable);
        setSAppId(sAppId);
    }

    public String className() {
        return "HYCOMM.GetConfigReq";
    }

    public String fullClassName() {
        return "com.duowan.HYCOMM.GetConfigReq";
    }

    public int describeContents() {
        return 0;
    }

    /**
     * Encodes the whole struct with writeTo into a single byte array, so readFromParcel must
     * rebuild it through readFrom rather than reading fields one by one.
     */
    public void writeToParcel(Parcel parcel, int flags) {
        JceOutputStream jceOutputStream = new JceOutputStream();
        writeTo(jceOutputStream);
        parcel.writeByteArray(jceOutputStream.toByteArray());
    }

    public long getLUid() {
        return this.lUid;
    }

    public void setLUid(long lUid) {
        this.lUid = lUid;
    }

    public String getSUA() {
        return this.sUA;
    }

    public void setSUA(String sUA) {
        this.sUA = sUA;
    }

    public String getSGuid() {
        return this.sGuid;
    }

    public void setSGuid(String sGuid) {
        this.sGuid = sGuid;
    }

    public String getSToken() {
        return this.sToken;
    }

    public void setSToken(String sToken) {
        this.sToken = sToken;
    }

    public int getITokenType() {
        return this.iTokenType;
    }

    public void setITokenType(int iTokenType) {
        this.iTokenType = iTokenType;
    }

    public Map<String, String> getMpVariable() {
        return this.mpVariable;
    }

    public void setMpVariable(Map<String, String> map) {
        this.mpVariable = map;
    }

    public String getSAppId() {
        return this.sAppId;
    }

    public void setSAppId(String sAppId) {
        this.sAppId = sAppId;
    }

    /**
     * Requires the exact same class, so a subclass instance never equals a GetConfigReq, then
     * compares all seven fields with JceUtil.
     */
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || getClass() != obj.getClass()) {
            return false;
        }
        GetConfigReq getConfigReq = (GetConfigReq) obj;
        return JceUtil.equals(this.lUid, getConfigReq.lUid) && JceUtil.equals((Object) this.sUA, (Object) getConfigReq.sUA) && JceUtil.equals((Object) this.sGuid, (Object) getConfigReq.sGuid) && JceUtil.equals((Object) this.sToken, (Object) getConfigReq.sToken) && JceUtil.equals(this.iTokenType, getConfigReq.iTokenType) && JceUtil.equals(this.mpVariable, getConfigReq.mpVariable) && JceUtil.equals((Object) this.sAppId, (Object) getConfigReq.sAppId);
    }

    /**
     * Hashes the same seven fields that equals compares, which keeps equal requests on equal hash
     * codes.
     */
    public int hashCode() {
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.lUid), JceUtil.hashCode(this.sUA), JceUtil.hashCode(this.sGuid), JceUtil.hashCode(this.sToken), JceUtil.hashCode(this.iTokenType), JceUtil.hashCode(this.mpVariable), JceUtil.hashCode(this.sAppId)});
    }

    /**
     * Object.clone makes a shallow copy, so the clone shares the same mpVariable map instance as
     * the original.
     */
    public Object clone() {
        try {
            return super.clone();
        } catch (CloneNotSupportedException e) {
            return null;
        }
    }

    /**
     * Primitives are always written; strings and the map are written only when non-null. For
     * example, a null sToken skips tag 4 while tag 5 for iTokenType is still written.
     */
    public void writeTo(JceOutputStream jceOutputStream) {
        jceOutputStream.write(this.lUid, 1);
        String ua = this.sUA;
        if (ua != null) {
            jceOutputStream.write(ua, 2);
        }
        String guid = this.sGuid;
        if (guid != null) {
            jceOutputStream.write(guid, 3);
        }
        String token = this.sToken;
        if (token != null) {
            jceOutputStream.write(token, 4);
        }
        jceOutputStream.write(this.iTokenType, 5);
        Map<String, String> map = this.mpVariable;
        if (map != null) {
            jceOutputStream.write(map, 6);
        }
        String appId = this.sAppId;
        if (appId != null) {
            jceOutputStream.write(appId, 7);
        }
    }

    /**
     * Sample map passed to the reader so it knows the key and value types; it is created lazily
     * once and shared by all instances.
     */
    static Map<String, String> cache_mpVariable;

    /**
     * Each tag is read with the required flag set to false, so an absent tag is tolerated; for the
     * two primitives, the current field value is passed as the fallback.
     */
    public void readFrom(JceInputStream jceInputStream) {
        setLUid(jceInputStream.read(this.lUid, 1, false));
        setSUA(jceInputStream.readString(2, false));
        setSGuid(jceInputStream.readString(3, false));
        setSToken(jceInputStream.readString(4, false));
        setITokenType(jceInputStream.read(this.iTokenType, 5, false));
        if (cache_mpVariable == null) {
            cache_mpVariable = new HashMap();
            // The single String-to-String entry serves only as a type sample for reading tag 6.
            cache_mpVariable.put("", "");
        }
        setMpVariable((Map) jceInputStream.read((Object) cache_mpVariable, 6, false));
        setSAppId(jceInputStream.readString(7, false));
    }

    public void display(StringBuilder sb, int level) {
        JceDisplayer jceDisplayer = new JceDisplayer(sb, level);
        jceDisplayer.display(this.lUid, "lUid");
        jceDisplayer.display(this.sUA, "sUA");
        jceDisplayer.display(this.sGuid, "sGuid");
        jceDisplayer.display(this.sToken, "sToken");
        jceDisplayer.display(this.iTokenType, "iTokenType");
        jceDisplayer.display(this.mpVariable, "mpVariable");
        jceDisplayer.display(this.sAppId, "sAppId");
    }

    /**
     * Android parcel factory whose createFromParcel delegates to readFromParcel, decoding the byte
     * array that writeToParcel produced.
     */
    public static final Parcelable.Creator<GetConfigReq> CREATOR = new Parcelable.Creator<GetConfigReq>() {

        @Override // android.os.Parcelable.Creator
        public GetConfigReq[] newArray(int size) {
            return new GetConfigReq[size];
        }

        @Override // android.os.Parcelable.Creator
        public GetConfigReq createFromParcel(Parcel parcel) {
            return readFromParcel(parcel);
        }

        public GetConfigReq readFromParcel(Parcel parcel) {
            // Takes the single byte array, wraps it in a Jce input stream, and fills a fresh
            // default instance through readFrom.
            byte[] bytes = parcel.createByteArray();
            JceInputStream jceInputStream = new JceInputStream();
            jceInputStream.wrap(bytes);
            GetConfigReq getConfigReq = new GetConfigReq();
            getConfigReq.readFrom(jceInputStream);
            return getConfigReq;
        }
    };
}
