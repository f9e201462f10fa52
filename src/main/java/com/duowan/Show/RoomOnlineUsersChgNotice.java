/*
 * Carries a change to a room's online users: the room id, a user count, a list of RoomListUserInfo
 * entries and a VIP user count. writeTo and readFrom map these to Jce tags 0 to 3, and a null list
 * is left out on write. Nothing here ties iUserNum or iVipUserNum to the list size, so the counts
 * and the list can differ. Reading the list goes through a shared one-element template built on
 * first use.
 */
package com.duowan.Show;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.ArrayList;
import java.util.Arrays;

public class RoomOnlineUsersChgNotice extends JceStruct implements Cloneable {

    public long lRoomId = 0L;

    public int iUserNum = 0;

    /**
     * Null by default, and writeTo leaves tag 2 out while it is null.
     */
    public ArrayList<RoomListUserInfo> vUserList = null;

    public int iVipUserNum = 0;

    /**
     * Passes the field defaults through the setters, giving room 0, both counts 0 and a null list.
     */
    public RoomOnlineUsersChgNotice() {
        setLRoomId(lRoomId);
        setIUserNum(iUserNum);
        setVUserList(vUserList);
        setIVipUserNum(iVipUserNum);
    }

    public RoomOnlineUsersChgNotice(long lRoomId, int iUserNum, ArrayList<RoomListUserInfo> vUserList,
                                    int iVipUserNum) {
        setLRoomId(lRoomId);
        setIUserNum(iUserNum);
        setVUserList(vUserList);
        setIVipUserNum(iVipUserNum);
    }

    public long getLRoomId() {
        return lRoomId;
    }

    public void setLRoomId(long lRoomId) {
        this.lRoomId = lRoomId;
    }

    public int getIUserNum() {
        return iUserNum;
    }

    public void setIUserNum(int iUserNum) {
        this.iUserNum = iUserNum;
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

    /**
     * Checks for the same runtime class first, then compares all four fields through JceUtil. The
     * list is cast to Object so the object overload compares the two lists.
     */
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        RoomOnlineUsersChgNotice that = (RoomOnlineUsersChgNotice) o;

        return (JceUtil.equals(lRoomId, that.lRoomId))
                && (JceUtil.equals(iUserNum, that.iUserNum))
                && (JceUtil.equals((Object) vUserList, (Object) that.vUserList))
                && (JceUtil.equals(iVipUserNum, that.iVipUserNum));
    }

    public int hashCode() {
        return Arrays.hashCode(new int[]{JceUtil.hashCode(lRoomId), JceUtil.hashCode(iUserNum), JceUtil.hashCode(vUserList),
                JceUtil.hashCode(iVipUserNum)});
    }

    public Object clone() {
        Object o = null;
        try {
            o = super.clone();
        } catch (CloneNotSupportedException ce) {
        }
        return o;
    }

    /**
     * The two counts always go out. The list goes out only when present, so a receiver finds no
     * tag 2 for a null list.
     */
    public void writeTo(JceOutputStream _os) {
        _os.write(lRoomId, 0);
        _os.write(iUserNum, 1);
        if (null != vUserList) {
            _os.write(vUserList, 2);
        }
        _os.write(iVipUserNum, 3);
    }

    /**
     * Shared template built on the first readFrom. Its one default RoomListUserInfo tells the
     * stream to decode tag 2 as a list of that type.
     */
    static ArrayList<RoomListUserInfo> cache_vUserList;

    @SuppressWarnings("unchecked")
    public void readFrom(JceInputStream _is) {
        // Scalars fall back to their current values if their tags are absent, since none of the
        // reads is required.
        this.setLRoomId(_is.read(lRoomId, 0, false));
        this.setIUserNum(_is.read(iUserNum, 1, false));
        if (null == cache_vUserList) {
            cache_vUserList = new ArrayList<>();
            RoomListUserInfo _elem = new RoomListUserInfo();
            cache_vUserList.add(_elem);
        }
        // The generic read returns Object, so the result is cast back to the list type.
        this.setVUserList((ArrayList<RoomListUserInfo>) (_is.read((Object) cache_vUserList, 2, false)));
        this.setIVipUserNum(_is.read(iVipUserNum, 3, false));
    }

    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(lRoomId, "lRoomId");
        _ds.display(iUserNum, "iUserNum");
        _ds.display(vUserList, "vUserList");
        _ds.display(iVipUserNum, "iVipUserNum");
    }

    public String className() {
        return "Show.RoomOnlineUsersChgNotice";
    }

    public String fullClassName() {
        return "com.dallevex.omhcg.hcg.RoomOnlineUsersChgNotice";
    }
}
