/*
 * Carries one room event as a Jce struct with twenty fields, each bound to a fixed wire tag from 0
 * to 19. writeTo emits the fields in tag order, readFrom reads them back by the same tags, and
 * display prints them with their field names, so all three must change together whenever a field
 * is added, removed or renumbered. The only shared state is the static cache_vPrivilegeList, which
 * every instance uses when decoding tag 12. The getters and setters read and write the public
 * fields directly, with no checks.
 */
package com.dallevex.omhcg.hcg;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.ArrayList;

public final class NoticeRoomMcEvent extends JceStruct implements Cloneable {

    /**
     * Static template for decoding the list at tag 12: its one default UserActivityPrivilege tells
     * the Jce reader which element type to build. It is filled once by the static block below and
     * shared by all instances, which use it only as the argument of that read.
     */
    static ArrayList<UserActivityPrivilege> cache_vPrivilegeList = new ArrayList<>();

    static {
        cache_vPrivilegeList.add(new UserActivityPrivilege());
    }

    public int type = 0;
    public int iIndex = 0;
    public long lUid = 0L;
    public String sName = "";
    public String sImageUrl = "";
    public int iReason = 0;
    public long sStreamKey = 0L;
    public int iSex = 0;
    public long lRoomId = 0L;
    public String sCountry = "";
    public int iLevel = 0;
    public String sJson = "";
    /**
     * Unlike the string fields, which start as "", this list starts as null, so a fresh instance
     * writes no tag 12 at all, and display and equals see null.
     */
    public ArrayList<UserActivityPrivilege> vPrivilegeList = null;
    public int iVipLev = 0;
    public String sFaceFrame = "";
    public long forbiddenUdbId = 0L;
    public int isForbidden = 0;
    public int isPKForbidden = 0;
    public int oldIndex = 0;
    public int operationType = 0;

    public NoticeRoomMcEvent() {
    }

    /**
     * Stores every argument as given. The list is kept by reference, so later changes to the
     * caller's list show up in this event and in what writeTo sends.
     */
    public NoticeRoomMcEvent(int type, int iIndex, long lUid, String sName, String sImageUrl, int iReason, long sStreamKey, int iSex, long lRoomId, String sCountry, int iLevel, String sJson, ArrayList<UserActivityPrivilege> vPrivilegeList, int iVipLev, String sFaceFrame, long forbiddenUdbId, int isForbidden, int isPKForbidden, int oldIndex, int operationType) {
        this.type = type;
        this.iIndex = iIndex;
        this.lUid = lUid;
        this.sName = sName;
        this.sImageUrl = sImageUrl;
        this.iReason = iReason;
        this.sStreamKey = sStreamKey;
        this.iSex = iSex;
        this.lRoomId = lRoomId;
        this.sCountry = sCountry;
        this.iLevel = iLevel;
        this.sJson = sJson;
        this.vPrivilegeList = vPrivilegeList;
        this.iVipLev = iVipLev;
        this.sFaceFrame = sFaceFrame;
        this.forbiddenUdbId = forbiddenUdbId;
        this.isForbidden = isForbidden;
        this.isPKForbidden = isPKForbidden;
        this.oldIndex = oldIndex;
        this.operationType = operationType;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public int getIIndex() {
        return iIndex;
    }

    public void setIIndex(int iIndex) {
        this.iIndex = iIndex;
    }

    public long getLUid() {
        return lUid;
    }

    public void setLUid(long lUid) {
        this.lUid = lUid;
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

    public int getIReason() {
        return iReason;
    }

    public void setIReason(int iReason) {
        this.iReason = iReason;
    }

    public long getSStreamKey() {
        return sStreamKey;
    }

    public void setSStreamKey(long sStreamKey) {
        this.sStreamKey = sStreamKey;
    }

    public int getISex() {
        return iSex;
    }

    public void setISex(int iSex) {
        this.iSex = iSex;
    }

    public long getLRoomId() {
        return lRoomId;
    }

    public void setLRoomId(long lRoomId) {
        this.lRoomId = lRoomId;
    }

    public String getSCountry() {
        return sCountry;
    }

    public void setSCountry(String sCountry) {
        this.sCountry = sCountry;
    }

    public int getILevel() {
        return iLevel;
    }

    public void setILevel(int iLevel) {
        this.iLevel = iLevel;
    }

    public String getSJson() {
        return sJson;
    }

    public void setSJson(String sJson) {
        this.sJson = sJson;
    }

    public ArrayList<UserActivityPrivilege> getVPrivilegeList() {
        return vPrivilegeList;
    }

    public void setVPrivilegeList(ArrayList<UserActivityPrivilege> vPrivilegeList) {
        this.vPrivilegeList = vPrivilegeList;
    }

    public int getIVipLev() {
        return iVipLev;
    }

    public void setIVipLev(int iVipLev) {
        this.iVipLev = iVipLev;
    }

    public String getSFaceFrame() {
        return sFaceFrame;
    }

    public void setSFaceFrame(String sFaceFrame) {
        this.sFaceFrame = sFaceFrame;
    }

    public long getForbiddenUdbId() {
        return forbiddenUdbId;
    }

    public void setForbiddenUdbId(long forbiddenUdbId) {
        this.forbiddenUdbId = forbiddenUdbId;
    }

    public int getIsForbidden() {
        return isForbidden;
    }

    public void setIsForbidden(int isForbidden) {
        this.isForbidden = isForbidden;
    }

    public int getIsPKForbidden() {
        return isPKForbidden;
    }

    public void setIsPKForbidden(int isPKForbidden) {
        this.isPKForbidden = isPKForbidden;
    }

    public int getOldIndex() {
        return oldIndex;
    }

    public void setOldIndex(int oldIndex) {
        this.oldIndex = oldIndex;
    }

    public int getOperationType() {
        return operationType;
    }

    public void setOperationType(int operationType) {
        this.operationType = operationType;
    }

    /**
     * Two events are equal when all twenty fields match under JceUtil.equals, checked in tag order
     * and stopping at the first mismatch; a null argument gives false.
     */
    @Override
    public boolean equals(Object o) {
        if (o == null) return false;
        NoticeRoomMcEvent t = (NoticeRoomMcEvent) o;
        return (JceUtil.equals(type, t.type) && JceUtil.equals(iIndex, t.iIndex) && JceUtil.equals(lUid, t.lUid) && JceUtil.equals(sName, t.sName) && JceUtil.equals(sImageUrl, t.sImageUrl) && JceUtil.equals(iReason, t.iReason) && JceUtil.equals(sStreamKey, t.sStreamKey) && JceUtil.equals(iSex, t.iSex) && JceUtil.equals(lRoomId, t.lRoomId) && JceUtil.equals(sCountry, t.sCountry) && JceUtil.equals(iLevel, t.iLevel) && JceUtil.equals(sJson, t.sJson) && JceUtil.equals(vPrivilegeList, t.vPrivilegeList) && JceUtil.equals(iVipLev, t.iVipLev) && JceUtil.equals(sFaceFrame, t.sFaceFrame) && JceUtil.equals(forbiddenUdbId, t.forbiddenUdbId) && JceUtil.equals(isForbidden, t.isForbidden) && JceUtil.equals(isPKForbidden, t.isPKForbidden) && JceUtil.equals(oldIndex, t.oldIndex) && JceUtil.equals(operationType, t.operationType));
    }

    /**
     * Each call throws and catches an exception only to print its stack trace, then returns 0, so
     * every instance shares one hash, which still gives equal events equal hashes.
     */
    @Override
    public int hashCode() {
        try {
            throw new Exception("Need define key first!");
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return 0;
    }

    /**
     * Relies on Object.clone, so the copy is shallow: the strings and vPrivilegeList are shared
     * with the original, and changing that list through either object affects both. Because the
     * class implements Cloneable, the catch branch is not reached in practice, so null is not
     * returned.
     */
    @Override
    public Object clone() {
        Object o = null;
        try {
            o = super.clone();
        } catch (CloneNotSupportedException e) {
            ;
        }

        return o;
    }

    /**
     * Writes each field under its tag, 0 to 19, in ascending order. Numbers are always written,
     * even when 0; strings and the list are written only when non-null, so a null sName, for
     * example, leaves tag 3 out of the stream and the next item written is tag 4.
     */
    @Override
    public void writeTo(JceOutputStream _os) {
        _os.write(type, 0);
        _os.write(iIndex, 1);
        _os.write(lUid, 2);
        if (null != sName) {
            _os.write(sName, 3);
        }

        if (null != sImageUrl) {
            _os.write(sImageUrl, 4);
        }

        _os.write(iReason, 5);
        _os.write(sStreamKey, 6);
        _os.write(iSex, 7);
        _os.write(lRoomId, 8);
        if (null != sCountry) {
            _os.write(sCountry, 9);
        }

        _os.write(iLevel, 10);
        if (null != sJson) {
            _os.write(sJson, 11);
        }

        if (null != vPrivilegeList) {
            _os.write(vPrivilegeList, 12);
        }

        _os.write(iVipLev, 13);
        if (null != sFaceFrame) {
            _os.write(sFaceFrame, 14);
        }
        _os.write(forbiddenUdbId, 15);
        _os.write(isForbidden, 16);
        _os.write(isPKForbidden, 17);
        _os.write(oldIndex, 18);
        _os.write(operationType, 19);
    }

    /**
     * Reads tags 0 to 19 with the required flag set to false. Each numeric read passes the field's
     * current value as its fallback, so if a sender left out tag 18, oldIndex keeps its prior
     * value, which is 0 on a new instance. The string reads pass no fallback, so those fields take
     * whatever readString returns.
     */
    @Override
    public void readFrom(JceInputStream _is) {
        this.type = _is.read(this.type, 0, false);
        this.iIndex = _is.read(this.iIndex, 1, false);
        this.lUid = _is.read(this.lUid, 2, false);
        this.sName = _is.readString(3, false);
        this.sImageUrl = _is.readString(4, false);
        this.iReason = _is.read(this.iReason, 5, false);
        this.sStreamKey = _is.read(this.sStreamKey, 6, false);
        this.iSex = _is.read(this.iSex, 7, false);
        this.lRoomId = _is.read(this.lRoomId, 8, false);
        this.sCountry = _is.readString(9, false);
        this.iLevel = _is.read(this.iLevel, 10, false);
        this.sJson = _is.readString(11, false);
        // The list is decoded against cache_vPrivilegeList and cast back to a raw ArrayList. The
        // cast is unchecked, so the element type depends entirely on the template's element.
        this.vPrivilegeList = (ArrayList) _is.read((Object) cache_vPrivilegeList, 12, false);
        this.iVipLev = _is.read(this.iVipLev, 13, false);
        this.sFaceFrame = _is.readString(14, false);
        this.forbiddenUdbId = _is.read(this.forbiddenUdbId, 15, false);
        this.isForbidden = _is.read(this.isForbidden, 16, false);
        this.isPKForbidden = _is.read(this.isPKForbidden, 17, false);
        this.oldIndex = _is.read(this.oldIndex, 18, false);
        this.operationType = _is.read(this.operationType, 19, false);
    }

    /**
     * Appends each field with its name through JceDisplayer at the given indent level, in tag
     * order. It writes nothing back to the fields.
     */
    @Override
    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(type, "type");
        _ds.display(iIndex, "iIndex");
        _ds.display(lUid, "lUid");
        _ds.display(sName, "sName");
        _ds.display(sImageUrl, "sImageUrl");
        _ds.display(iReason, "iReason");
        _ds.display(sStreamKey, "sStreamKey");
        _ds.display(iSex, "iSex");
        _ds.display(lRoomId, "lRoomId");
        _ds.display(sCountry, "sCountry");
        _ds.display(iLevel, "iLevel");
        _ds.display(sJson, "sJson");
        _ds.display(vPrivilegeList, "vPrivilegeList");
        _ds.display(iVipLev, "iVipLev");
        _ds.display(sFaceFrame, "sFaceFrame");
        _ds.display(forbiddenUdbId, "forbiddenUdbId");
        _ds.display(isForbidden, "isForbidden");
        _ds.display(isPKForbidden, "isPKForbidden");
        _ds.display(oldIndex, "oldIndex");
        _ds.display(operationType, "operationType");
    }

    /**
     * The short name drops the com.dallevex.omhcg prefix that fullClassName keeps.
     */
    public String className() {
        return "hcg.NoticeRoomMcEvent";
    }

    /**
     * Both this name and className are literals, so a rename or a package move means updating both
     * by hand.
     */
    public String fullClassName() {
        return "com.dallevex.omhcg.hcg.NoticeRoomMcEvent";
    }
}
