/*
 * Describes a change to a room's admins with the room id, an account id, an operation type, a list
 * of admin ids and a UserMini, and carries it in JCE tagged form under tags 0 to 4. writeTo and
 * readFrom use the same tag order, and display prints every field by name. The static block fills
 * the list and user templates once at class load, so that readFrom can decode tags 3 and 4.
 */
package com.dallevex.omhcg.hcg;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.ArrayList;

public final class RoomAdminUpdateNotice extends JceStruct implements Cloneable {

    static int cacheOperType;
    /**
     * Template list holding one sample Long, which tells the decoder that tag 3 is a list of
     * longs.
     */
    static ArrayList<Long> cacheAdminUdbIds = new ArrayList<Long>();
    /**
     * Assigned in the static block rather than at its declaration, and used only as the type
     * template for tag 4.
     */
    static UserMini cacheUser;
    public long lRoomId = 0L;
    public long udbId = 0L;
    public int operType = 0;
    public ArrayList<Long> adminUdbIds = null;
    public UserMini user = null;

    static {
        // The boxed zero only gives the list an element type; its value is never read as data.
        Long sampleId = 0L;
        cacheAdminUdbIds.add(sampleId);
        cacheUser = new UserMini();
    }

    public RoomAdminUpdateNotice() {
    }

    /**
     * adminUdbIds and user are stored by reference, so they stay shared with the caller.
     */
    public RoomAdminUpdateNotice(long lRoomId, long udbId, int operType, ArrayList<Long> adminUdbIds, UserMini user) {
        this.lRoomId = lRoomId;
        this.udbId = udbId;
        this.operType = operType;
        this.adminUdbIds = adminUdbIds;
        this.user = user;
    }

    public long getLRoomId() {
        return lRoomId;
    }

    public void setLRoomId(long lRoomId) {
        this.lRoomId = lRoomId;
    }

    public long getUdbId() {
        return udbId;
    }

    public void setUdbId(long udbId) {
        this.udbId = udbId;
    }

    public int getOperType() {
        return operType;
    }

    public void setOperType(int operType) {
        this.operType = operType;
    }

    public ArrayList<Long> getAdminUdbIds() {
        return adminUdbIds;
    }

    public void setAdminUdbIds(ArrayList<Long> adminUdbIds) {
        this.adminUdbIds = adminUdbIds;
    }

    public UserMini getUser() {
        return user;
    }

    public void setUser(UserMini user) {
        this.user = user;
    }

    @Override
    public boolean equals(Object obj) {
        if (obj == null) {
            return false;
        }
        RoomAdminUpdateNotice other = (RoomAdminUpdateNotice) obj;
        return JceUtil.equals(this.lRoomId, other.lRoomId) && JceUtil.equals(this.udbId, other.udbId) && JceUtil.equals(this.operType, other.operType) && JceUtil.equals((Object) this.adminUdbIds, (Object) other.adminUdbIds) && JceUtil.equals(this.user, other.user);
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
        _os.write(this.lRoomId, 0);
        _os.write(this.udbId, 1);
        // operType is written as whatever int it holds; nothing here checks it against a set of
        // allowed codes before encoding.
        _os.write(this.operType, 2);
        // A null list or user is omitted, so tags 3 and 4 appear on the wire only when set.
        if (this.adminUdbIds != null) {
            _os.write(this.adminUdbIds, 3);
        }
        if (this.user != null) {
            _os.write(this.user, 4);
        }
    }

    @Override
    public void readFrom(JceInputStream _is) {
        this.lRoomId = _is.read(this.lRoomId, 0, false);
        this.udbId = _is.read(this.udbId, 1, false);
        this.operType = _is.read(this.operType, 2, false);
        // The raw cast is needed because the generic read returns Object; the element type comes
        // from the cached template.
        this.adminUdbIds = (ArrayList) _is.read((Object) cacheAdminUdbIds, 3, false);
        this.user = _is.read(cacheUser, 4, false);
    }

    @Override
    public void display(StringBuilder _os, int _level) {
        // Prints the five fields by name in tag order, nesting the list and the user at the
        // caller's indent level.
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(this.lRoomId, "lRoomId");
        _ds.display(this.udbId, "udbId");
        _ds.display(this.operType, "operType");
        _ds.display(this.adminUdbIds, "adminUdbIds");
        _ds.display(this.user, "user");
    }

    public String className() {
        return "hcg.RoomAdminUpdateNotice";
    }

    public String fullClassName() {
        return "com.dallevex.omhcg.hcg.RoomAdminUpdateNotice";
    }
}
