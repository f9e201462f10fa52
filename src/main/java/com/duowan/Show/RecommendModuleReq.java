/*
 * Holds the fourteen fields of a recommendation-module request and converts them to and from the
 * tagged JCE binary form. writeTo emits each field under a fixed tag from 0 to 13, and readFrom
 * reads those same tags back through the setters. equals and hashCode cover the same fourteen
 * fields, so two requests that compare equal also hash alike. The static cache_tId is shared by
 * every instance: the first readFrom creates it, and it is then passed as the template for reading
 * tag 0.
 */
package com.duowan.Show;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.Arrays;

/**
 * The class is not final, but equals compares getClass, so an instance of a subclass never equals
 * a plain RecommendModuleReq.
 */
public class RecommendModuleReq extends JceStruct implements Cloneable{
    static int cache_iClientType;
    static int cache_iSex;
    /**
     * Static, so one UserId serves all instances; it stays null until the first readFrom creates
     * it, and every later readFrom reuses it as the template for tag 0.
     */
    static UserId cache_tId;
    /**
     * Starts null, and writeTo leaves out tag 0 while it is null, so a request built with the
     * no-arg constructor carries no user id on the wire.
     */
    public UserId tId = null;
    public String sJumpType = "";
    public String sDeviceId = "";
    public int iClientType = 0;
    public int iLanguage = 0;
    public int iLcid = 0;
    public String sCountryCode = "";
    public int iLx = 0;
    public int iLy = 0;
    public int iSex = 0;
    public String sTabType = "";
    public int eListType = 0;
    public long lTabId = 0;
    public int eRecommendTabUserType = 0;

    /**
     * Runs each setter with the value its field was just initialised to, so a new request has tId
     * null, the four strings empty and every number 0.
     */
    public RecommendModuleReq() {
        setTId( tId );
        setSJumpType( sJumpType );
        setSDeviceId( sDeviceId );
        setIClientType( iClientType );
        setILanguage( iLanguage );
        setILcid( iLcid );
        setSCountryCode( sCountryCode );
        setILx( iLx );
        setILy( iLy );
        setISex( iSex );
        setSTabType( sTabType );
        setEListType( eListType );
        setLTabId( lTabId );
        setERecommendTabUserType( eRecommendTabUserType );
    }

    /**
     * Assigns all fourteen fields through their setters in declaration order; the setters store
     * arguments as given, so a null tId or null string is kept and later skipped by writeTo.
     */
    public RecommendModuleReq(UserId tId, String sJumpType, String sDeviceId, int iClientType, int iLanguage, int iLcid, String sCountryCode, int iLx, int iLy, int iSex, String sTabType, int eListType, long lTabId, int eRecommendTabUserType) {
        setTId( tId );
        setSJumpType( sJumpType );
        setSDeviceId( sDeviceId );
        setIClientType( iClientType );
        setILanguage( iLanguage );
        setILcid( iLcid );
        setSCountryCode( sCountryCode );
        setILx( iLx );
        setILy( iLy );
        setISex( iSex );
        setSTabType( sTabType );
        setEListType( eListType );
        setLTabId( lTabId );
        setERecommendTabUserType( eRecommendTabUserType );
    }

    public UserId getTId() {
        return tId;
    }

    public void setTId(UserId tId) {
        this.tId = tId;
    }

    public String getSJumpType() {
        return sJumpType;
    }

    public void setSJumpType(String sJumpType) {
        this.sJumpType = sJumpType;
    }

    public String getSDeviceId() {
        return sDeviceId;
    }

    public void setSDeviceId(String sDeviceId) {
        this.sDeviceId = sDeviceId;
    }

    public int getIClientType() {
        return iClientType;
    }

    public void setIClientType(int iClientType) {
        this.iClientType = iClientType;
    }

    public int getILanguage() {
        return iLanguage;
    }

    public void setILanguage(int iLanguage) {
        this.iLanguage = iLanguage;
    }

    public int getILcid() {
        return iLcid;
    }

    public void setILcid(int iLcid) {
        this.iLcid = iLcid;
    }

    public String getSCountryCode() {
        return sCountryCode;
    }

    public void setSCountryCode(String sCountryCode) {
        this.sCountryCode = sCountryCode;
    }

    public int getILx() {
        return iLx;
    }

    public void setILx(int iLx) {
        this.iLx = iLx;
    }

    public int getILy() {
        return iLy;
    }

    public void setILy(int iLy) {
        this.iLy = iLy;
    }

    public int getISex() {
        return iSex;
    }

    public void setISex(int iSex) {
        this.iSex = iSex;
    }

    public String getSTabType() {
        return sTabType;
    }

    public void setSTabType(String sTabType) {
        this.sTabType = sTabType;
    }

    public int getEListType() {
        return eListType;
    }

    public void setEListType(int eListType) {
        this.eListType = eListType;
    }

    public long getLTabId() {
        return lTabId;
    }

    public void setLTabId(long lTabId) {
        this.lTabId = lTabId;
    }

    public int getERecommendTabUserType() {
        return eRecommendTabUserType;
    }

    public void setERecommendTabUserType(int eRecommendTabUserType) {
        this.eRecommendTabUserType = eRecommendTabUserType;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        RecommendModuleReq other = (RecommendModuleReq) o;
        // All fourteen fields must match, compared one by one with JceUtil.equals; the && chain
        // stops at the first mismatch.
        return (
            JceUtil.equals(tId, other.tId) &&
            JceUtil.equals(sJumpType, other.sJumpType) &&
            JceUtil.equals(sDeviceId, other.sDeviceId) &&
            JceUtil.equals(iClientType, other.iClientType) &&
            JceUtil.equals(iLanguage, other.iLanguage) &&
            JceUtil.equals(iLcid, other.iLcid) &&
            JceUtil.equals(sCountryCode, other.sCountryCode) &&
            JceUtil.equals(iLx, other.iLx) &&
            JceUtil.equals(iLy, other.iLy) &&
            JceUtil.equals(iSex, other.iSex) &&
            JceUtil.equals(sTabType, other.sTabType) &&
            JceUtil.equals(eListType, other.eListType) &&
            JceUtil.equals(lTabId, other.lTabId) &&
            JceUtil.equals(eRecommendTabUserType, other.eRecommendTabUserType)
        );
    }

    @Override
    public int hashCode() {
        // Arrays.hashCode starts at 1 and computes 31 * result + element for each entry, so
        // per-field hashes 2 and 3 in a two-entry array would give (31 * 1 + 2) * 31 + 3 = 1026.
        // The array lists the same fields that equals compares, which keeps equal requests hashing
        // alike.
        return Arrays.hashCode(new int[] {
            JceUtil.hashCode(tId),
            JceUtil.hashCode(sJumpType),
            JceUtil.hashCode(sDeviceId),
            JceUtil.hashCode(iClientType),
            JceUtil.hashCode(iLanguage),
            JceUtil.hashCode(iLcid),
            JceUtil.hashCode(sCountryCode),
            JceUtil.hashCode(iLx),
            JceUtil.hashCode(iLy),
            JceUtil.hashCode(iSex),
            JceUtil.hashCode(sTabType),
            JceUtil.hashCode(eListType),
            JceUtil.hashCode(lTabId),
            JceUtil.hashCode(eRecommendTabUserType)
        });
    }

    @Override
    public Object clone() {
        Object o = null;
        try {
            // Object.clone makes a shallow field copy, so the clone refers to the same tId object
            // as this request.
            o = super.clone();
        } catch (CloneNotSupportedException e) {
        }
        return o;
    }

    @Override
    public void writeTo(JceOutputStream _os) {
        // Reference fields are written only when non-null, so an absent one produces no tag at
        // all; the int and long fields are always written, even when 0.
        if (tId != null) {
            _os.write(tId, 0);
        }
        if (sJumpType != null) {
            _os.write(sJumpType, 1);
        }
        if (sDeviceId != null) {
            _os.write(sDeviceId, 2);
        }
        _os.write(iClientType, 3);
        _os.write(iLanguage, 4);
        _os.write(iLcid, 5);
        if (sCountryCode != null) {
            _os.write(sCountryCode, 6);
        }
        _os.write(iLx, 7);
        _os.write(iLy, 8);
        _os.write(iSex, 9);
        if (sTabType != null) {
            _os.write(sTabType, 10);
        }
        _os.write(eListType, 11);
        _os.write(lTabId, 12);
        _os.write(eRecommendTabUserType, 13);
    }

    @Override
    public void readFrom(JceInputStream _is) {
        if (cache_tId == null) {
            cache_tId  = new UserId();
        }
        // Tag 0 is read with the shared cache_tId as the template. Each later read passes the
        // field's current value together with the tag that writeTo uses for it, so renumbering a
        // tag means changing both methods together.
        setTId( _is.read(cache_tId , 0 , false) );
        setSJumpType( _is.readString(1 , false) );
        setSDeviceId( _is.readString(2 , false) );
        setIClientType( _is.read(this.iClientType , 3 , false) );
        setILanguage( _is.read(this.iLanguage , 4 , false) );
        setILcid( _is.read(this.iLcid , 5 , false) );
        setSCountryCode( _is.readString(6 , false) );
        setILx( _is.read(this.iLx , 7 , false) );
        setILy( _is.read(this.iLy , 8 , false) );
        setISex( _is.read(this.iSex , 9 , false) );
        setSTabType( _is.readString(10 , false) );
        setEListType( _is.read(this.eListType , 11 , false) );
        setLTabId( _is.read(this.lTabId , 12 , false) );
        setERecommendTabUserType( _is.read(this.eRecommendTabUserType , 13 , false) );
    }

    @Override
    public void display(StringBuilder _os, int _level) {
        // One displayer built for the given nesting level appends every field under its own name,
        // in the same order as the tags.
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(tId, "tId");
        _ds.display(sJumpType, "sJumpType");
        _ds.display(sDeviceId, "sDeviceId");
        _ds.display(iClientType, "iClientType");
        _ds.display(iLanguage, "iLanguage");
        _ds.display(iLcid, "iLcid");
        _ds.display(sCountryCode, "sCountryCode");
        _ds.display(iLx, "iLx");
        _ds.display(iLy, "iLy");
        _ds.display(iSex, "iSex");
        _ds.display(sTabType, "sTabType");
        _ds.display(eListType, "eListType");
        _ds.display(lTabId, "lTabId");
        _ds.display(eRecommendTabUserType, "eRecommendTabUserType");
    }

    /**
     * Name without the com.duowan prefix; fullClassName below returns it with the package.
     */
    public String className() {
        return "Show.RecommendModuleReq";
    }

    public String fullClassName() {
        return "com.duowan.Show.RecommendModuleReq";
    }
}
