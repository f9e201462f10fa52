/*
 * Records a result for one user in a room. It holds a UserId struct, a room id, an isOk flag, a
 * numeric user id, a name, an image URL, a sex code, a country and an index. writeTo encodes the
 * nine fields under tags 0 to 8, and readFrom decodes them using a static UserId as the template
 * for the nested struct. equals and hashCode both cover all nine fields, so the two stay
 * consistent.
 */
package com.duowan.Show;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.Arrays;

public class McReqResult extends JceStruct implements Cloneable {

    /**
     * Starts as null, so a fresh instance writes no tag 0 until a UserId is set.
     */
    public UserId sUser = null;
    public long lRoomId = 0L;
    /**
     * Defaults to true, unlike the other fields, which default to zero or empty. An instance
     * decoded from a stream without tag 2 therefore reports true.
     */
    public boolean isOk = true;
    public long lUId = 0L;
    public String sName = "";
    public String sImageUrl = "";
    public int iSex = 0;
    public String sCountry = "";
    public int iIndex = 0;

    public McReqResult() {
        setSUser(this.sUser);
        setLRoomId(this.lRoomId);
        setIsOk(this.isOk);
        setLUId(this.lUId);
        setSName(this.sName);
        setSImageUrl(this.sImageUrl);
        setISex(this.iSex);
        setSCountry(this.sCountry);
        setIIndex(this.iIndex);
    }

    public McReqResult(UserId sUser, long lRoomId, boolean isOk, long lUId, String sName, String sImageUrl, int iSex, String sCountry, int iIndex) {
        setSUser(sUser);
        setLRoomId(lRoomId);
        setIsOk(isOk);
        setLUId(lUId);
        setSName(sName);
        setSImageUrl(sImageUrl);
        setISex(iSex);
        setSCountry(sCountry);
        setIIndex(iIndex);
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

    public boolean getIsOk() {
        return this.isOk;
    }

    public void setIsOk(boolean isOk) {
        this.isOk = isOk;
    }

    public long getLUId() {
        return this.lUId;
    }

    public void setLUId(long lUId) {
        this.lUId = lUId;
    }

    public String getSName() {
        return this.sName;
    }

    public void setSName(String sName) {
        this.sName = sName;
    }

    public String getSImageUrl() {
        return this.sImageUrl;
    }

    public void setSImageUrl(String sImageUrl) {
        this.sImageUrl = sImageUrl;
    }

    public int getISex() {
        return this.iSex;
    }

    public void setISex(int iSex) {
        this.iSex = iSex;
    }

    public String getSCountry() {
        return this.sCountry;
    }

    public void setSCountry(String sCountry) {
        this.sCountry = sCountry;
    }

    public int getIIndex() {
        return this.iIndex;
    }

    public void setIIndex(int iIndex) {
        this.iIndex = iIndex;
    }

    public boolean equals(Object o) {
        if (this == o) return true;
        if ((o == null) || (getClass() != o.getClass())) return false;
        McReqResult mcReqResult = (McReqResult) o;
        return (JceUtil.equals(this.sUser, mcReqResult.sUser)) && (JceUtil.equals(this.lRoomId, mcReqResult.lRoomId)) && (JceUtil.equals(this.isOk, mcReqResult.isOk)) && (JceUtil.equals(this.lUId, mcReqResult.lUId)) && (JceUtil.equals((Object) this.sName, (Object) mcReqResult.sName)) && (JceUtil.equals((Object) this.sImageUrl, (Object) mcReqResult.sImageUrl)) && (JceUtil.equals(this.iSex, mcReqResult.iSex)) && (JceUtil.equals((Object) this.sCountry, (Object) mcReqResult.sCountry)) && (JceUtil.equals(this.iIndex, mcReqResult.iIndex));
    }

    public int hashCode() {
        // Builds the hash from the JceUtil hash of every field, in the same order equals compares
        // them, so results that are equal field by field get equal hashes. Arrays.hashCode mixes
        // the nine ints with its usual multiply-by-31 scheme.
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.sUser), JceUtil.hashCode(this.lRoomId), JceUtil.hashCode(this.isOk), JceUtil.hashCode(this.lUId), JceUtil.hashCode(this.sName), JceUtil.hashCode(this.sImageUrl), JceUtil.hashCode(this.iSex), JceUtil.hashCode(this.sCountry), JceUtil.hashCode(this.iIndex)});
    }

    /**
     * Object.clone copies the sUser reference, so a clone and its original share one UserId
     * object.
     */
    public Object clone() {
        Object o = null;
        try {
            o = super.clone();
        } catch (CloneNotSupportedException ex) {
        }
        return o;
    }

    /**
     * Tags 0, 4, 5 and 7 hold reference fields and are written only when non-null. The room id,
     * flag, user id, sex code and index at tags 1, 2, 3, 6 and 8 are always written.
     */
    public void writeTo(JceOutputStream _os) {
        if (this.sUser != null) {
            _os.write(this.sUser, 0);
        }

        _os.write(this.lRoomId, 1);
        _os.write(this.isOk, 2);
        _os.write(this.lUId, 3);
        if (this.sName != null) {
            _os.write(this.sName, 4);
        }
        if (this.sImageUrl != null) {
            _os.write(this.sImageUrl, 5);
        }
        _os.write(this.iSex, 6);
        if (this.sCountry != null) {
            _os.write(this.sCountry, 7);
        }
        _os.write(this.iIndex, 8);
    }

    /**
     * A template shared across all instances and created on the first readFrom. The stream uses it
     * to know that tag 0 holds a UserId struct.
     */
    static UserId cache_sUser;

    public void readFrom(JceInputStream _is) {
        if (cache_sUser == null) {
            cache_sUser = new UserId();
        }
        // With the tag marked optional, the decoded user may differ from the template; the implicit
        // cast relies on the stream returning a UserId.
        setSUser(_is.read(cache_sUser, 0, false));
        // The remaining reads follow tag order 1 to 8. For each absent numeric or boolean tag, the
        // field falls back to its current value.
        setLRoomId(_is.read(this.lRoomId, 1, false));
        setIsOk(_is.read(this.isOk, 2, false));
        setLUId(_is.read(this.lUId, 3, false));
        setSName(_is.readString(4, false));
        setSImageUrl(_is.readString(5, false));
        setISex(_is.read(this.iSex, 6, false));
        setSCountry(_is.readString(7, false));
        setIIndex(_is.read(this.iIndex, 8, false));
    }

    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(this.sUser, "sUser");
        _ds.display(this.lRoomId, "lRoomId");
        _ds.display(this.isOk, "isOk");
        _ds.display(this.lUId, "lUId");
        _ds.display(this.sName, "sName");
        _ds.display(this.sImageUrl, "sImageUrl");
        _ds.display(this.iSex, "iSex");
        _ds.display(this.sCountry, "sCountry");
        _ds.display(this.iIndex, "iIndex");
    }

    public String className() {
        return "Show.McReqResult";
    }

    public String fullClassName() {
        return "com.dallevex.omhcg.hcg.McReqResult";
    }
}
