/*
 * Carries one request of ten fields (a type code, a UserId, a room id, name, image URL, sex,
 * country, device, version string and an index) and moves it to and from the JCE tagged binary
 * format. writeTo emits each field under a fixed tag from 0 to 9, and readFrom reads the same tags
 * back in the same order. display renders the same fields as labelled text, so all three methods
 * must agree on fields and order. The static cacheUser is shared by every instance and only serves
 * as the type template when decoding tag 1.
 */
package com.dallevex.omhcg.hcg;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

public final class RequestUpMcReq extends JceStruct implements Cloneable {

    /**
     * Shared by all instances and handed to the stream in readFrom so it decodes tag 1 as a
     * UserId; it is not a field value of any request.
     */
    static UserId cacheUser = new UserId();
    public int iType = 0;
    /**
     * Starts null, so a default-built request carries no tag 1 on the wire until a UserId is set.
     */
    public UserId sUser = null;
    public long lRoomId = 0L;
    public String sName = "";
    public String sImageUrl = "";
    public int iSex = 0;
    public String sCountry = "";
    public int iDevice = 0;
    public String sVersion = "";
    public int iIndex = 0;

    public RequestUpMcReq() {
    }

    /**
     * Stores each argument as given; the UserId is kept by reference, so the caller's object and
     * this request share state.
     */
    public RequestUpMcReq(int iType, UserId sUser, long lRoomId, String sName, String sImageUrl, int iSex, String sCountry, int iDevice, String sVersion, int iIndex) {
        this.iType = iType;
        this.sUser = sUser;
        this.lRoomId = lRoomId;
        this.sName = sName;
        this.sImageUrl = sImageUrl;
        this.iSex = iSex;
        this.sCountry = sCountry;
        this.iDevice = iDevice;
        this.sVersion = sVersion;
        this.iIndex = iIndex;
    }

    public int getIType() {
        return iType;
    }

    public void setIType(int iType) {
        this.iType = iType;
    }

    public UserId getSUser() {
        return sUser;
    }

    public void setSUser(UserId sUser) {
        this.sUser = sUser;
    }

    public long getLRoomId() {
        return lRoomId;
    }

    public void setLRoomId(long lRoomId) {
        this.lRoomId = lRoomId;
    }

    public String getSName() {
        return sName;
    }

    public void setSName(String sName) {
        this.sName = sName;
    }

    public String getSImageUrl() {
        return sImageUrl;
    }

    public void setSImageUrl(String sImageUrl) {
        this.sImageUrl = sImageUrl;
    }

    public int getISex() {
        return iSex;
    }

    public void setISex(int iSex) {
        this.iSex = iSex;
    }

    public String getSCountry() {
        return sCountry;
    }

    public void setSCountry(String sCountry) {
        this.sCountry = sCountry;
    }

    public int getIDevice() {
        return iDevice;
    }

    public void setIDevice(int iDevice) {
        this.iDevice = iDevice;
    }

    public String getSVersion() {
        return sVersion;
    }

    public void setSVersion(String sVersion) {
        this.sVersion = sVersion;
    }

    public int getIIndex() {
        return iIndex;
    }

    public void setIIndex(int iIndex) {
        this.iIndex = iIndex;
    }

    @Override
    public boolean equals(Object obj) {
        if (obj == null) {
            return false;
        }
        RequestUpMcReq other = (RequestUpMcReq) obj;
        return JceUtil.equals(this.iType, other.iType) && JceUtil.equals(this.sUser, other.sUser) && JceUtil.equals(this.lRoomId, other.lRoomId) && JceUtil.equals((Object) this.sName, (Object) other.sName) && JceUtil.equals((Object) this.sImageUrl, (Object) other.sImageUrl) && JceUtil.equals(this.iSex, other.iSex) && JceUtil.equals((Object) this.sCountry, (Object) other.sCountry) && JceUtil.equals(this.iDevice, other.iDevice) && JceUtil.equals((Object) this.sVersion, (Object) other.sVersion) && JceUtil.equals(this.iIndex, other.iIndex);
    }

    @Override
    public int hashCode() {
        try {
            throw new Exception("Need define key first!");
        } catch (Exception ex) {
            ex.printStackTrace();
            return 0;
        }
    }

    @Override
    public Object clone() {
        Object o = null;
        try {
            o = super.clone();
        } catch (CloneNotSupportedException ex) {
        }
        return o;
    }

    @Override
    public void writeTo(JceOutputStream _os) {
        // Tag numbers are the wire contract: a peer decodes field N by tag N, so renumbering or
        // reusing a tag breaks exchange with any side built against these numbers. Primitive
        // fields are always written, even when they hold 0.
        _os.write(this.iType, 0);
        // Null object fields are left out entirely rather than encoded, so the receiver finds tag
        // 1 absent.
        if (this.sUser != null) {
            _os.write(this.sUser, 1);
        }
        _os.write(this.lRoomId, 2);
        if (this.sName != null) {
            _os.write(this.sName, 3);
        }
        if (this.sImageUrl != null) {
            _os.write(this.sImageUrl, 4);
        }
        _os.write(this.iSex, 5);
        if (this.sCountry != null) {
            _os.write(this.sCountry, 6);
        }
        _os.write(this.iDevice, 7);
        if (this.sVersion != null) {
            _os.write(this.sVersion, 8);
        }
        _os.write(this.iIndex, 9);
    }

    @Override
    public void readFrom(JceInputStream _is) {
        // Every read is optional (false), so a missing tag does not fail decoding; for numeric
        // fields the current value is the fallback, e.g. a message lacking tag 9 leaves iIndex at
        // whatever it held before.
        this.iType = _is.read(this.iType, 0, false);
        // Decodes tag 1 using the shared cacheUser only to tell the stream which struct type to
        // build.
        this.sUser = _is.read(cacheUser, 1, false);
        this.lRoomId = _is.read(this.lRoomId, 2, false);
        // Strings take no fallback argument, unlike the numeric fields, so the result for an
        // absent string tag comes from the stream and not from the current sName.
        this.sName = _is.readString(3, false);
        this.sImageUrl = _is.readString(4, false);
        this.iSex = _is.read(this.iSex, 5, false);
        this.sCountry = _is.readString(6, false);
        this.iDevice = _is.read(this.iDevice, 7, false);
        this.sVersion = _is.readString(8, false);
        this.iIndex = _is.read(this.iIndex, 9, false);
    }

    @Override
    public void display(StringBuilder _os, int _level) {
        // Output is appended to the caller's StringBuilder at nesting depth _level; the labels are
        // display text only and play no part in the wire format.
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(this.iType, "iType");
        _ds.display(this.sUser, "sUser");
        _ds.display(this.lRoomId, "lRoomId");
        _ds.display(this.sName, "sName");
        _ds.display(this.sImageUrl, "sImageUrl");
        _ds.display(this.iSex, "iSex");
        _ds.display(this.sCountry, "sCountry");
        _ds.display(this.iDevice, "iDevice");
        _ds.display(this.sVersion, "sVersion");
        _ds.display(this.iIndex, "iIndex");
    }

    /**
     * Returns the name qualified only by "hcg", whereas fullClassName adds the full Java package
     * path.
     */
    public String className() {
        return "hcg.RequestUpMcReq";
    }

    public String fullClassName() {
        return "com.dallevex.omhcg.hcg.RequestUpMcReq";
    }
}
