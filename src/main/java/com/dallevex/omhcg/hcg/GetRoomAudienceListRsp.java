/*
 * Holds a long room id, several int counts and paging values, a list of RoomListUserInfo and a
 * final int, serialized through a JCE stream at tags 0 to 7. writeTo and readFrom visit the fields
 * in the same tag order. Tag 6 is the list: it is skipped on write when null, and on read it is
 * decoded through the static cache_vUserList sample built in the static block. display prints each
 * field by name, and className and fullClassName give the short and package-qualified names.
 */
package com.dallevex.omhcg.hcg;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.ArrayList;

public final class GetRoomAudienceListRsp extends JceStruct implements Cloneable {

    /**
     * Tag 0, a 64-bit long; every other scalar field in this class is a 32-bit int.
     */
    public long lRoomId = 0L;
    public int lTotalAudienceNum = 0;
    public int lGuestNum = 0;
    public int iPageSize = 0;
    public int iMaxPage = 0;
    public int iCurPage = 0;
    /**
     * One-element sample list, filled in the static block and shared by all instances. It is
     * passed to the list read in readFrom so the stream knows to decode RoomListUserInfo elements.
     */
    static ArrayList<RoomListUserInfo> cache_vUserList;
    /**
     * Carried at tag 6; when it is null, that tag is not written at all.
     */
    public ArrayList<RoomListUserInfo> vUserList = null;
    public int iVipUserNum = 0;

    public GetRoomAudienceListRsp() {
    }

    public GetRoomAudienceListRsp(long lRoomId, int lTotalAudienceNum, int lGuestNum, int iPageSize, int iMaxPage, int iCurPage, ArrayList<RoomListUserInfo> vUserList, int iVipUserNum) {
        this.lRoomId = lRoomId;
        this.lTotalAudienceNum = lTotalAudienceNum;
        this.lGuestNum = lGuestNum;
        this.iPageSize = iPageSize;
        this.iMaxPage = iMaxPage;
        this.iCurPage = iCurPage;
        this.vUserList = vUserList;
        this.iVipUserNum = iVipUserNum;
    }

    public long getLRoomId() {
        return this.lRoomId;
    }

    public void setLRoomId(long lRoomId) {
        this.lRoomId = lRoomId;
    }

    public int getLTotalAudienceNum() {
        return this.lTotalAudienceNum;
    }

    public void setLTotalAudienceNum(int lTotalAudienceNum) {
        this.lTotalAudienceNum = lTotalAudienceNum;
    }

    public int getLGuestNum() {
        return this.lGuestNum;
    }

    public void setLGuestNum(int lGuestNum) {
        this.lGuestNum = lGuestNum;
    }

    public int getIPageSize() {
        return this.iPageSize;
    }

    public void setIPageSize(int iPageSize) {
        this.iPageSize = iPageSize;
    }

    public int getIMaxPage() {
        return this.iMaxPage;
    }

    public void setIMaxPage(int iMaxPage) {
        this.iMaxPage = iMaxPage;
    }

    public int getICurPage() {
        return this.iCurPage;
    }

    public void setICurPage(int iCurPage) {
        this.iCurPage = iCurPage;
    }

    public ArrayList<RoomListUserInfo> getVUserList() {
        return this.vUserList;
    }

    public void setVUserList(ArrayList<RoomListUserInfo> vUserList) {
        this.vUserList = vUserList;
    }

    public int getIVipUserNum() {
        return this.iVipUserNum;
    }

    public void setIVipUserNum(int iVipUserNum) {
        this.iVipUserNum = iVipUserNum;
    }

    /**
     * Null gives false, and a non-null object of another type fails the cast. The list goes
     * through JceUtil.equals as an object and the other seven fields by value; all must match.
     */
    public boolean equals(Object o) {
        if (o == null) return false;
        GetRoomAudienceListRsp that = (GetRoomAudienceListRsp) o;
        return JceUtil.equals(this.lRoomId, that.lRoomId)
                && JceUtil.equals(this.lTotalAudienceNum, that.lTotalAudienceNum)
                && JceUtil.equals(this.lGuestNum, that.lGuestNum)
                && JceUtil.equals(this.iPageSize, that.iPageSize)
                && JceUtil.equals(this.iMaxPage, that.iMaxPage)
                && JceUtil.equals(this.iCurPage, that.iCurPage)
                && JceUtil.equals((Object) this.vUserList, (Object) that.vUserList)
                && JceUtil.equals(this.iVipUserNum, that.iVipUserNum);
    }

    /**
     * Prints a stack trace and returns 0 for every instance.
     */
    public int hashCode() {
        try {
            throw new Exception("Need define key first!");
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return 0;
    }

    /**
     * Object.clone copies fields shallowly, so the clone shares the same vUserList, and the
     * elements in it, with the original.
     */
    public Object clone() {
        Object o = null;
        try {
            o = super.clone();
        } catch (CloneNotSupportedException ex) {
        }
        return o;
    }

    public void writeTo(JceOutputStream _os) {
        _os.write(this.lRoomId, 0);
        _os.write(this.lTotalAudienceNum, 1);
        _os.write(this.lGuestNum, 2);
        _os.write(this.iPageSize, 3);
        _os.write(this.iMaxPage, 4);
        _os.write(this.iCurPage, 5);
        // Omitting tag 6 for a null list does not stop the write of tag 7, so a reader still gets
        // iVipUserNum when no list was sent.
        if (null != this.vUserList) {
            _os.write(this.vUserList, 6);
        }
        _os.write(this.iVipUserNum, 7);
    }

    static {
        cache_vUserList = new ArrayList<RoomListUserInfo>();
        // A default-constructed element acting only as a type sample; it is not part of any
        // message this class writes.
        RoomListUserInfo result = new RoomListUserInfo();
        cache_vUserList.add(result);
    }

    /**
     * Each scalar read passes the current value as its fallback because required is false. For a
     * fresh instance, a stream holding only tags 0 and 7 sets lRoomId and iVipUserNum, while the
     * ints at tags 1 to 5 stay 0.
     */
    public void readFrom(JceInputStream _is) {
        this.lRoomId = _is.read(this.lRoomId, 0, false);
        this.lTotalAudienceNum = _is.read(this.lTotalAudienceNum, 1, false);
        this.lGuestNum = _is.read(this.lGuestNum, 2, false);
        this.iPageSize = _is.read(this.iPageSize, 3, false);
        this.iMaxPage = _is.read(this.iMaxPage, 4, false);
        this.iCurPage = _is.read(this.iCurPage, 5, false);
        // The stream decodes tag 6 as a list shaped like cache_vUserList, and the result is cast
        // back to ArrayList<RoomListUserInfo>.
        this.vUserList = (ArrayList<RoomListUserInfo>) _is.read((Object) cache_vUserList, 6, false);
        this.iVipUserNum = _is.read(this.iVipUserNum, 7, false);
    }

    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(this.lRoomId, "lRoomId");
        _ds.display(this.lTotalAudienceNum, "lTotalAudienceNum");
        _ds.display(this.lGuestNum, "lGuestNum");
        _ds.display(this.iPageSize, "iPageSize");
        _ds.display(this.iMaxPage, "iMaxPage");
        _ds.display(this.iCurPage, "iCurPage");
        _ds.display(this.vUserList, "vUserList");
        _ds.display(this.iVipUserNum, "iVipUserNum");
    }

    public String className() {
        return "hcg.GetRoomAudienceListRsp";
    }

    public String fullClassName() {
        return "com.dallevex.omhcg.hcg.GetRoomAudienceListRsp";
    }
}
