/*
 * Carries search results as two lists in a JceStruct, one of users and one of rooms. writeTo
 * writes the lists under tags 0 and 1, each only when non-null, and readFrom decodes both tags as
 * optional. Decoding relies on two static one-element lists whose elements give the decoder the
 * UserSearchResult and RoomSearchResult types. Both constructors leave a list null unless one is
 * passed, so a default response writes nothing.
 */
package com.dallevex.omhcg.hcg;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.ArrayList;

public final class HomeSearchRsp extends JceStruct implements Cloneable {
    /**
     * Created here but filled in the static block. Java runs static initializers in source order,
     * so this list exists before the block adds its element.
     */
    static ArrayList<UserSearchResult> cache_users = new ArrayList();
    /**
     * Created and filled in the static block, after cache_users.
     */
    static ArrayList<RoomSearchResult> cache_rooms;
    public ArrayList<UserSearchResult> users;
    public ArrayList<RoomSearchResult> rooms;

    public HomeSearchRsp() {
        this.users = null;
        this.rooms = null;
    }

    /**
     * The lists are stored by reference and not copied, so later changes the caller makes to them
     * show in this response.
     */
    public HomeSearchRsp(ArrayList<UserSearchResult> users, ArrayList<RoomSearchResult> rooms) {
        this.users = null;
        this.rooms = null;
        this.users = users;
        this.rooms = rooms;
    }

    public ArrayList<UserSearchResult> getUsers() {
        return this.users;
    }

    public void setUsers(ArrayList<UserSearchResult> users) {
        this.users = users;
    }

    public ArrayList<RoomSearchResult> getRooms() {
        return this.rooms;
    }

    public void setRooms(ArrayList<RoomSearchResult> rooms) {
        this.rooms = rooms;
    }

    @Override
    public boolean equals(Object o) {
        if(null == o) {
            return false;
        } else {
            HomeSearchRsp t = (HomeSearchRsp)o;
            // The users lists must match under JceUtil.equals before the rooms lists are compared.
            return JceUtil.equals((Object)this.users, (Object)t.users) && JceUtil.equals((Object)this.rooms, (Object)t.rooms);
        }
    }

    @Override
    public int hashCode() {
        try {
            throw new Exception("Need define key first!");
        } catch (Exception e) {
            e.printStackTrace();
            return 0;
        }
    }

    /**
     * The shallow copy shares both lists with the original.
     */
    @Override
    public Object clone() {
        Object _obj = null;

        try {
            _obj = super.clone();
        } catch (CloneNotSupportedException e) {
            ;
        }

        return _obj;
    }

    /**
     * A non-null empty list is still passed to the stream under its tag, while a null list leaves
     * its tag out.
     */
    @Override
    public void writeTo(JceOutputStream _os) {
        if(null != this.users) {
            _os.write(this.users, 0);
        }

        if(null != this.rooms) {
            _os.write(this.rooms, 1);
        }

    }

    @Override
    public void readFrom(JceInputStream _is) {
        // Both casts are unchecked. Each static prototype's single element fixes the element type
        // the decoder builds.
        this.users = (ArrayList)_is.read((Object)cache_users, 0, false);
        this.rooms = (ArrayList)_is.read((Object)cache_rooms, 1, false);
    }

    @Override
    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(this.users, "users");
        _ds.display(this.rooms, "rooms");
    }

    public String className() {
        return "hcg.HomeSearchRsp";
    }

    public String fullClassName() {
        return "com.dallevex.omhcg.hcg.HomeSearchRsp";
    }

    static {
        // Runs once at class load, before any readFrom can use the prototypes.
        cache_users.add(new UserSearchResult());
        cache_rooms = new ArrayList();
        cache_rooms.add(new RoomSearchResult());
    }
}
