/*
 * Carries the reply to a room audience list request as a JCE struct: the room id, total, guest and
 * VIP counts, paging figures and one page of RoomListUserInfo entries. writeTo and readFrom encode
 * and decode the fields under fixed tags 0 to 7, and each field must keep the same tag on both
 * sides for a message to round-trip. readFrom uses the static one-element cache_vUserList to tell
 * the stream what element type the list holds. display writes every field by name into a
 * StringBuilder, and equals compares all eight fields.
 */
package com.duowan.Show;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.ArrayList;

/**
 * 获取房间听众列表应答
 */
public final class GetRoomAudienceListRsp extends JceStruct implements Cloneable {

    /**
     * 房间号
     */
    public long lRoomId = 0L;
    /**
     * 总观众数
     */
    public int lTotalAudienceNum = 0;
    /**
     * 游客数
     */
    public int lGuestNum = 0;
    /**
     * 页面大小
     */
    public int iPageSize = 0;
    /**
     * 总共页数
     */
    public int iMaxPage = 0;
    /**
     * 当前页
     */
    public int iCurPage = 0;
    /**
     * 观众列表
     */
    public ArrayList<RoomListUserInfo> vUserList = null;
    /**
     * VIP 观众数
     */
    public int iVipUserNum = 0;

    public GetRoomAudienceListRsp() {
    }

    /**
     * Stores the list reference as given, so later changes to the caller's list show through in
     * this object.
     */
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
        return lRoomId;
    }

    public void setLRoomId(long lRoomId) {
        this.lRoomId = lRoomId;
    }

    public int getLTotalAudienceNum() {
        return lTotalAudienceNum;
    }

    public void setLTotalAudienceNum(int lTotalAudienceNum) {
        this.lTotalAudienceNum = lTotalAudienceNum;
    }

    public int getLGuestNum() {
        return lGuestNum;
    }

    public void setLGuestNum(int lGuestNum) {
        this.lGuestNum = lGuestNum;
    }

    public int getIPageSize() {
        return iPageSize;
    }

    public void setIPageSize(int iPageSize) {
        this.iPageSize = iPageSize;
    }

    public int getIMaxPage() {
        return iMaxPage;
    }

    public void setIMaxPage(int iMaxPage) {
        this.iMaxPage = iMaxPage;
    }

    public int getICurPage() {
        return iCurPage;
    }

    public void setICurPage(int iCurPage) {
        this.iCurPage = iCurPage;
    }

    public ArrayList<RoomListUserInfo> getVUserList() {
        return vUserList;
    }

    public void setVUserList(ArrayList<RoomListUserInfo> vUserList) {
        this.vUserList = vUserList;
    }

    public int getIVipUserNum() {
        return iVipUserNum;
    }

    public void setIVipUserNum(int iVipUserNum) {
        this.iVipUserNum = iVipUserNum;
    }

    public boolean equals(Object obj) {
        if (obj == null) {
            return false;
        }
        GetRoomAudienceListRsp other = (GetRoomAudienceListRsp) obj;
        // Compares all eight fields, the list through JceUtil.equals as an Object, so two
        // responses match only when the room, counts, paging values and user entries all agree.
        return (JceUtil.equals(lRoomId, other.lRoomId)) && (JceUtil.equals(lTotalAudienceNum, other.lTotalAudienceNum)) && (JceUtil.equals(lGuestNum, other.lGuestNum)) && (JceUtil.equals(iPageSize, other.iPageSize)) && (JceUtil.equals(iMaxPage, other.iMaxPage)) && (JceUtil.equals(iCurPage, other.iCurPage)) && (JceUtil.equals((Object) vUserList, (Object) other.vUserList)) && (JceUtil.equals(iVipUserNum, other.iVipUserNum));
    }

    public int hashCode() {
        try {
            throw new Exception("Need define key first!");
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return 0;
    }

    public Object clone() {
        Object o = null;
        try {
            o = super.clone();
        } catch (CloneNotSupportedException ex) {
        }
        return o;
    }

    /**
     * Writes each field under its own tag, from 0 for lRoomId through 7 for iVipUserNum, using the
     * same numbers that readFrom expects.
     */
    public void writeTo(JceOutputStream _os) {
        _os.write(lRoomId, 0);
        _os.write(lTotalAudienceNum, 1);
        _os.write(lGuestNum, 2);
        _os.write(iPageSize, 3);
        _os.write(iMaxPage, 4);
        _os.write(iCurPage, 5);
        // A null list is left out of the stream instead of being written, so a reader finds no tag
        // 6 for it.
        if (null != vUserList) {
            _os.write(vUserList, 6);
        }
        _os.write(iVipUserNum, 7);
    }

    /**
     * Shared by all instances as the decoding template for tag 6; it is only passed to the stream
     * to show the element type and is not returned or changed here.
     */
    static ArrayList<RoomListUserInfo> cache_vUserList;

    static {
        // One default RoomListUserInfo is added so the stream can take the element type from a
        // real entry, because the generic type is erased at run time.
        cache_vUserList = new ArrayList<RoomListUserInfo>();
        RoomListUserInfo tmp = new RoomListUserInfo();
        cache_vUserList.add(tmp);
    }

    /**
     * Each scalar read passes the field's current value with required set to false, so a tag
     * missing from the input leaves that value in place, zero on a fresh instance.
     */
    public void readFrom(JceInputStream _is) {
        lRoomId = _is.read(lRoomId, 0, false);
        lTotalAudienceNum = _is.read(lTotalAudienceNum, 1, false);
        lGuestNum = _is.read(lGuestNum, 2, false);
        iPageSize = _is.read(iPageSize, 3, false);
        iMaxPage = _is.read(iMaxPage, 4, false);
        iCurPage = _is.read(iCurPage, 5, false);
        // The list is read against cache_vUserList as its type template, and the returned object
        // is cast back to the list type.
        vUserList = (ArrayList<RoomListUserInfo>) _is.read((Object) cache_vUserList, 6, false);
        iVipUserNum = _is.read(iVipUserNum, 7, false);
    }

    public void display(StringBuilder _os, int _level) {
        // Appends each field with its name, in the same order as the tags.
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(lRoomId, "lRoomId");
        _ds.display(lTotalAudienceNum, "lTotalAudienceNum");
        _ds.display(lGuestNum, "lGuestNum");
        _ds.display(iPageSize, "iPageSize");
        _ds.display(iMaxPage, "iMaxPage");
        _ds.display(iCurPage, "iCurPage");
        _ds.display(vUserList, "vUserList");
        _ds.display(iVipUserNum, "iVipUserNum");
    }

    public String className() {
        return "hcg.GetRoomAudienceListRsp";
    }

    public String fullClassName() {
        return "GetRoomAudienceListRsp";
    }
}
