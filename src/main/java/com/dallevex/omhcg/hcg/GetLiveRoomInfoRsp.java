/*
 * Holds a room info response for JCE encoding: a list of user living entries, an image url string,
 * an int position and a list of common recommendations, under tags 0 to 3 in that order. writeTo
 * skips users, imgUrl and recoms when they are null, but always writes position. readFrom reads
 * every tag as optional and uses the one-element prototype lists from the static block to learn
 * the element types. equals needs all four fields to match, and display prints them in tag order.
 */
package com.dallevex.omhcg.hcg;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.ArrayList;

public final class GetLiveRoomInfoRsp extends JceStruct implements Cloneable {
    /**
     * This is a static prototype list shared by all instances, and readFrom passes it for tag 0.
     * It is filled once when the class loads.
     */
    static ArrayList<UserLivingInfo> cache_users;
    public ArrayList<UserLivingInfo> users = null;

    /**
     * imgUrl starts as an empty string rather than null, so a new object still writes tag 1.
     */
    public String imgUrl = "";

    /**
     * position is a primitive, so tag 2 is written on every writeTo call, even when it is 0.
     */
    public int position = 0;

    /**
     * This is the prototype list for tag 3, built in the static block alongside cache_users.
     */
    static ArrayList<CommonRecom> cache_recoms;
    public ArrayList<CommonRecom> recoms = null;

    public GetLiveRoomInfoRsp() {
    }

    public GetLiveRoomInfoRsp(ArrayList<UserLivingInfo> users, String imgUrl, int position, ArrayList<CommonRecom> recoms) {
        this.users = users;
        this.imgUrl = imgUrl;
        this.position = position;
        this.recoms = recoms;
    }

    public ArrayList<UserLivingInfo> getUsers() {
        return this.users;
    }

    public void setUsers(ArrayList<UserLivingInfo> users) {
        this.users = users;
    }

    public String getImgUrl() {
        return this.imgUrl;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }

    public int getPosition() {
        return this.position;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    public ArrayList<CommonRecom> getRecoms() {
        return this.recoms;
    }

    public void setRecoms(ArrayList<CommonRecom> recoms) {
        this.recoms = recoms;
    }

    @Override
    public boolean equals(Object o) {
        if (o == null) {
            return false;
        }
        GetLiveRoomInfoRsp tDest = (GetLiveRoomInfoRsp) o;
        return JceUtil.equals((Object) this.users, (Object) tDest.users) && JceUtil.equals((Object) this.imgUrl, (Object) tDest.imgUrl) && JceUtil.equals(this.position, tDest.position) && JceUtil.equals((Object) this.recoms, (Object) tDest.recoms);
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
        if (this.users != null) {
            _os.write(this.users, 0);
        }
        // This null check comes into play only when imgUrl has been set to null through the
        // constructor or setImgUrl.
        if (this.imgUrl != null) {
            _os.write(this.imgUrl, 1);
        }
        _os.write(this.position, 2);
        if (this.recoms != null) {
            _os.write(this.recoms, 3);
        }
    }

    @Override
    public void readFrom(JceInputStream _is) {
        this.users = (ArrayList) _is.read((Object) cache_users, 0, false);
        // Unlike the numeric read below, this call passes no default value, so imgUrl takes
        // whatever readString returns for tag 1.
        this.imgUrl = _is.readString(1, false);
        // If tag 2 is missing, position keeps its current value. For example, it stays 0 on a
        // newly built object.
        this.position = _is.read(this.position, 2, false);
        // The recommendation list is decoded from the CommonRecom prototype element and then cast
        // back to ArrayList.
        this.recoms = (ArrayList) _is.read((Object) cache_recoms, 3, false);
    }

    @Override
    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(this.users, "users");
        _ds.display(this.imgUrl, "imgUrl");
        _ds.display(this.position, "position");
        _ds.display(this.recoms, "recoms");
    }

    public String className() {
        return "hcg.GetLiveRoomInfoRsp";
    }

    public String fullClassName() {
        return "com.dallevex.omhcg.hcg.GetLiveRoomInfoRsp";
    }

    static {
        // Prototype elements tell the reader which element type each list holds.
        cache_users = new ArrayList<>();
        UserLivingInfo info = new UserLivingInfo();
        cache_users.add(info);

        cache_recoms = new ArrayList<>();
        CommonRecom recom = new CommonRecom();
        cache_recoms.add(recom);
    }
}
