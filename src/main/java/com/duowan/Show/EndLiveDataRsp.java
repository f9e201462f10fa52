/*
 * Moves eleven values (three longs, seven ints and strings, and a list of LiveRoomRsp) between
 * Java fields and the JCE binary format, each under a fixed numeric tag from 0 to 10. writeTo
 * emits the tags in ascending order and readFrom reads them back in the same order, so a field's
 * tag must stay fixed once data has been exchanged. Both constructors and readFrom assign through
 * the setters, so any logic added to a setter runs on every path. equals, hashCode and display all
 * walk the same eleven fields.
 */
package com.duowan.Show;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.ArrayList;
import java.util.Arrays;

/**
 * 下播
 */
public class EndLiveDataRsp extends JceStruct implements Cloneable {

    /**
     * readFrom passes each field's current value into _is.read as the default, so these initial
     * values matter for decoding as well as construction.
     */
    public long lAnchorId = 0;
    public long lRoomId = 0;
    public long lLiveTime = 0;
    public int iIsFollow = 0;
    public String sNickName = "";
    public String sAvatarUrl = "";
    public int iAddCoin = 0;
    public int iMaxAttendee = 0;
    public int iAddFans = 0;
    public int iAddShareCount = 0;
    /**
     * Starts as null, and writeTo leaves tag 10 out entirely while it stays null.
     */
    public ArrayList<LiveRoomRsp> vRoomList = null;

    /**
     * Field initializers run before this body, so each setter receives the field's own default (0,
     * "" or null). The object ends up holding those defaults.
     */
    public EndLiveDataRsp() {
        setLAnchorId(lAnchorId);
        setLRoomId(lRoomId);
        setLLiveTime(lLiveTime);
        setIIsFollow(iIsFollow);
        setSNickName(sNickName);
        setSAvatarUrl(sAvatarUrl);
        setIAddCoin(iAddCoin);
        setIMaxAttendee(iMaxAttendee);
        setIAddFans(iAddFans);
        setIAddShareCount(iAddShareCount);
        setVRoomList(vRoomList);
    }

    /**
     * Stores the arguments as given, including null strings or a null list. The list is kept by
     * reference, so the caller's later changes to it show up here.
     */
    public EndLiveDataRsp(long lAnchorId, long lRoomId, long lLiveTime, int iIsFollow, String sNickName, String sAvatarUrl, int iAddCoin, int iMaxAttendee, int iAddFans, int iAddShareCount, ArrayList<LiveRoomRsp> vRoomList) {
        setLAnchorId(lAnchorId);
        setLRoomId(lRoomId);
        setLLiveTime(lLiveTime);
        setIIsFollow(iIsFollow);
        setSNickName(sNickName);
        setSAvatarUrl(sAvatarUrl);
        setIAddCoin(iAddCoin);
        setIMaxAttendee(iMaxAttendee);
        setIAddFans(iAddFans);
        setIAddShareCount(iAddShareCount);
        setVRoomList(vRoomList);
    }

    public long getLAnchorId() {
        return lAnchorId;
    }

    public void setLAnchorId(long lAnchorId) {
        this.lAnchorId = lAnchorId;
    }

    public long getLRoomId() {
        return lRoomId;
    }

    public void setLRoomId(long lRoomId) {
        this.lRoomId = lRoomId;
    }

    public long getLLiveTime() {
        return lLiveTime;
    }

    public void setLLiveTime(long lLiveTime) {
        this.lLiveTime = lLiveTime;
    }

    public int getIIsFollow() {
        return iIsFollow;
    }

    public void setIIsFollow(int iIsFollow) {
        this.iIsFollow = iIsFollow;
    }

    public String getSNickName() {
        return sNickName;
    }

    public void setSNickName(String sNickName) {
        this.sNickName = sNickName;
    }

    public String getSAvatarUrl() {
        return sAvatarUrl;
    }

    public void setSAvatarUrl(String sAvatarUrl) {
        this.sAvatarUrl = sAvatarUrl;
    }

    public int getIAddCoin() {
        return iAddCoin;
    }

    public void setIAddCoin(int iAddCoin) {
        this.iAddCoin = iAddCoin;
    }

    public int getIMaxAttendee() {
        return iMaxAttendee;
    }

    public void setIMaxAttendee(int iMaxAttendee) {
        this.iMaxAttendee = iMaxAttendee;
    }

    public int getIAddFans() {
        return iAddFans;
    }

    public void setIAddFans(int iAddFans) {
        this.iAddFans = iAddFans;
    }

    public int getIAddShareCount() {
        return iAddShareCount;
    }

    public void setIAddShareCount(int iAddShareCount) {
        this.iAddShareCount = iAddShareCount;
    }

    public ArrayList<LiveRoomRsp> getVRoomList() {
        return vRoomList;
    }

    public void setVRoomList(ArrayList<LiveRoomRsp> vRoomList) {
        this.vRoomList = vRoomList;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // Comparing getClass rather than using instanceof means an instance of a subclass never
        // equals an EndLiveDataRsp, even when the fields match. This class is not final, so that
        // case can arise.
        if (obj == null || (getClass() != obj.getClass())) {
            return false;
        }
        EndLiveDataRsp p = (EndLiveDataRsp) obj;
        // Compares the same eleven fields that hashCode hashes, so equal objects get equal hashes.
        // The && chain stops at the first mismatch.
        return (JceUtil.equals(lAnchorId, p.lAnchorId)
                && JceUtil.equals(lRoomId, p.lRoomId)
                && JceUtil.equals(lLiveTime, p.lLiveTime)
                && JceUtil.equals(iIsFollow, p.iIsFollow)
                && JceUtil.equals(sNickName, p.sNickName)
                && JceUtil.equals(sAvatarUrl, p.sAvatarUrl)
                && JceUtil.equals(iAddCoin, p.iAddCoin)
                && JceUtil.equals(iMaxAttendee, p.iMaxAttendee)
                && JceUtil.equals(iAddFans, p.iAddFans)
                && JceUtil.equals(iAddShareCount, p.iAddShareCount)
                && JceUtil.equals(vRoomList, p.vRoomList));
    }

    @Override
    public int hashCode() {
        // Puts the eleven per-field hashes into an int array in tag order and lets Arrays.hashCode
        // fold them. Reordering the array changes every hash value.
        return Arrays.hashCode(new int[]{JceUtil.hashCode(lAnchorId), JceUtil.hashCode(lRoomId), JceUtil.hashCode(lLiveTime), JceUtil.hashCode(iIsFollow), JceUtil.hashCode(sNickName), JceUtil.hashCode(sAvatarUrl), JceUtil.hashCode(iAddCoin), JceUtil.hashCode(iMaxAttendee), JceUtil.hashCode(iAddFans), JceUtil.hashCode(iAddShareCount), JceUtil.hashCode(vRoomList)});
    }

    @Override
    public Object clone() {
        // Returns whatever super.clone produces. If CloneNotSupportedException is thrown, it is
        // swallowed and the result is null.
        Object o = null;
        try {
            o = super.clone();
        } catch (CloneNotSupportedException ex) {
        }
        return o;
    }

    @Override
    public void writeTo(JceOutputStream _os) {
        // Numeric fields are written unconditionally, even when they are 0. Only the reference
        // fields at tags 4, 5 and 10 are skipped when null.
        _os.write(lAnchorId, 0);
        _os.write(lRoomId, 1);
        _os.write(lLiveTime, 2);
        _os.write(iIsFollow, 3);
        if (null != sNickName) {
            _os.write(sNickName, 4);
        }
        if (null != sAvatarUrl) {
            _os.write(sAvatarUrl, 5);
        }
        _os.write(iAddCoin, 6);
        _os.write(iMaxAttendee, 7);
        _os.write(iAddFans, 8);
        _os.write(iAddShareCount, 9);
        if (null != vRoomList) {
            _os.write(vRoomList, 10);
        }
    }

    /**
     * Shared by all instances and created on the first readFrom. Its single LiveRoomRsp element
     * tells the decoder which element type to build for tag 10.
     */
    static ArrayList<LiveRoomRsp> cache_vRoomList;

    @Override
    public void readFrom(JceInputStream _is) {
        // Each read passes the current value and false, which marks the tag as optional. Reads
        // follow the ascending tag order that writeTo uses.
        setLAnchorId(_is.read(lAnchorId, 0, false));
        setLRoomId(_is.read(lRoomId, 1, false));
        setLLiveTime(_is.read(lLiveTime, 2, false));
        setIIsFollow(_is.read(iIsFollow, 3, false));
        setSNickName(_is.readString(4, false));
        setSAvatarUrl(_is.readString(5, false));
        setIAddCoin(_is.read(iAddCoin, 6, false));
        setIMaxAttendee(_is.read(iMaxAttendee, 7, false));
        setIAddFans(_is.read(iAddFans, 8, false));
        setIAddShareCount(_is.read(iAddShareCount, 9, false));
        // Built only once. Every later readFrom, on any instance, reuses the same template list.
        if (null == cache_vRoomList) {
            cache_vRoomList = new ArrayList<LiveRoomRsp>();
            LiveRoomRsp room = new LiveRoomRsp();
            cache_vRoomList.add(room);
        }
        // The cast is unchecked because _is.read takes and returns Object. The template's element
        // type is what makes the decoded list hold LiveRoomRsp.
        setVRoomList((ArrayList<LiveRoomRsp>) _is.read((Object) cache_vRoomList, 10, false));
    }

    @Override
    public void display(StringBuilder _os, int _level) {
        // Appends each field under its name at indentation _level, in the same order as the tags.
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(lAnchorId, "lAnchorId");
        _ds.display(lRoomId, "lRoomId");
        _ds.display(lLiveTime, "lLiveTime");
        _ds.display(iIsFollow, "iIsFollow");
        _ds.display(sNickName, "sNickName");
        _ds.display(sAvatarUrl, "sAvatarUrl");
        _ds.display(iAddCoin, "iAddCoin");
        _ds.display(iMaxAttendee, "iMaxAttendee");
        _ds.display(iAddFans, "iAddFans");
        _ds.display(iAddShareCount, "iAddShareCount");
        _ds.display(vRoomList, "vRoomList");
    }

    /**
     * Returns the module-qualified name without the Java package prefix; fullClassName returns the
     * full package path.
     */
    public String className() {
        return "Show.EndLiveDataRsp";
    }

    public String fullClassName() {
        return "com.duowan.Show.EndLiveDataRsp";
    }
}
