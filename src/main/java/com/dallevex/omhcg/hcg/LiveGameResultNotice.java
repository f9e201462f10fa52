/*
 * Holds a game result notice: a RoomListUserInfo struct, an anchor id, a game id and two Integer
 * lists, under tags 0 to 4. writeTo skips the struct and either list when null, while the two
 * primitives are always written. readFrom decodes the struct and the lists using static prototype
 * objects. A static initializer seeds each list prototype with one element before any instance is
 * decoded.
 */
package com.dallevex.omhcg.hcg;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.ArrayList;
import java.util.Collection;

public final class LiveGameResultNotice extends JceStruct implements Cloneable {
    /**
     * Template for decoding tag 0 into a RoomListUserInfo; shared by all instances.
     */
    static RoomListUserInfo cache_userinfo = new RoomListUserInfo();
    /**
     * List prototypes; the static block at the end puts one Integer 0 in each so the decoder has
     * an element whose type it can copy.
     */
    static ArrayList<Integer> cache_vList = new ArrayList();
    static ArrayList<Integer> cache_vListNew = new ArrayList();
    public RoomListUserInfo userinfo = null;
    public long lAnchorId = 0L;
    public int gameId = 0;
    public ArrayList<Integer> vList = null;
    public ArrayList<Integer> vListNew = null;

    public LiveGameResultNotice() {
    }

    public LiveGameResultNotice(RoomListUserInfo userinfo, long lAnchorId, int gameId, ArrayList<Integer> vList, ArrayList<Integer> vListNew) {
        this.userinfo = userinfo;
        this.lAnchorId = lAnchorId;
        this.gameId = gameId;
        this.vList = vList;
        this.vListNew = vListNew;
    }

    public RoomListUserInfo getUserinfo() {
        return this.userinfo;
    }

    public void setUserinfo(RoomListUserInfo userinfo) {
        this.userinfo = userinfo;
    }

    public long getLAnchorId() {
        return this.lAnchorId;
    }

    public void setLAnchorId(long lAnchorId) {
        this.lAnchorId = lAnchorId;
    }

    public int getGameId() {
        return this.gameId;
    }

    public void setGameId(int gameId) {
        this.gameId = gameId;
    }

    public ArrayList<Integer> getVList() {
        return this.vList;
    }

    public void setVList(ArrayList<Integer> vList) {
        this.vList = vList;
    }

    public ArrayList<Integer> getVListNew() {
        return this.vListNew;
    }

    public void setVListNew(ArrayList<Integer> vListNew) {
        this.vListNew = vListNew;
    }

    public boolean equals(Object o) {
        if (o == null) {
            return false;
        } else {
            LiveGameResultNotice t = (LiveGameResultNotice) o;
            // The lists are compared through the Object overload of JceUtil.equals after widening,
            // so their content decides equality, not their identity.
            return JceUtil.equals(this.userinfo, t.userinfo) && JceUtil.equals(this.lAnchorId, t.lAnchorId) && JceUtil.equals(this.gameId, t.gameId) && JceUtil.equals((Object) this.vList, (Object) t.vList) && JceUtil.equals((Object) this.vListNew, (Object) t.vListNew);
        }
    }

    public int hashCode() {
        try {
            throw new Exception("Need define key first!");
        } catch (Exception e) {
            e.printStackTrace();
            return 0;
        }
    }

    public Object clone() {
        Object o = null;

        try {
            o = super.clone();
        } catch (CloneNotSupportedException e) {
            ;
        }

        return o;
    }

    public void writeTo(JceOutputStream _os) {
        // A null userinfo or null list is omitted from the stream, so its tag is absent on the
        // other side; lAnchorId and gameId always go out.
        if (this.userinfo != null) {
            _os.write((JceStruct) this.userinfo, 0);
        }

        _os.write(this.lAnchorId, 1);
        _os.write(this.gameId, 2);
        if (this.vList != null) {
            // The cast selects the Collection overload of write, which encodes the list with its
            // Integer elements.
            _os.write((Collection) this.vList, 3);
        }

        if (this.vListNew != null) {
            _os.write((Collection) this.vListNew, 4);
        }

    }

    public void readFrom(JceInputStream _is) {
        this.userinfo = _is.read(cache_userinfo, 0, false);
        this.lAnchorId = _is.read(this.lAnchorId, 1, false);
        this.gameId = _is.read(this.gameId, 2, false);
        // The decoder returns a plain Object, which is cast back to ArrayList; the element type
        // comes from the single seeded entry in cache_vList.
        this.vList = (ArrayList) _is.read((Object) cache_vList, 3, false);
        this.vListNew = (ArrayList) _is.read((Object) cache_vListNew, 4, false);
    }

    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display((JceStruct) this.userinfo, "userinfo");
        _ds.display(this.lAnchorId, "lAnchorId");
        _ds.display(this.gameId, "gameId");
        _ds.display(this.vList, "vList");
        _ds.display(this.vListNew, "vListNew");
    }

    public String className() {
        return "hcg.LiveGameResultNotice";
    }

    public String fullClassName() {
        return "com.dallevex.omhcg.hcg.LiveGameResultNotice";
    }

    static {
        // Runs once at class load; without these entries the list prototypes would be empty and
        // give the reader no element type.
        cache_vList.add(0);
        cache_vListNew.add(0);
    }
}
