/*
 * Holds a home-page response made of five lists: one list of WholeConfigRsp and four lists of
 * LiveRoomRsp. It converts the response to and from the Jce tagged format using tags 0 to 4. Every
 * field is an optional list, so writeTo skips any null list, and readFrom marks each tag as not
 * required. readFrom depends on five static template lists created on first use and shared by all
 * instances. Unlike the other responses here, hashCode combines the same five fields that equals
 * compares.
 */
package com.duowan.Show;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.ArrayList;
import java.util.Arrays;

public final class HomePageWholeRsp extends JceStruct implements Cloneable {
    /**
     * All five fields start as null, and a null field produces no output in writeTo.
     */
    public ArrayList<WholeConfigRsp> vConfigList = null;
    /**
     * Despite the name, this field holds LiveRoomRsp elements, not HotPictureRsp, so its template
     * in readFrom is a LiveRoomRsp.
     */
    public ArrayList<LiveRoomRsp> vHotPictureList = null;
    public ArrayList<LiveRoomRsp> vFollowList = null;
    public ArrayList<LiveRoomRsp> tHotLiveList = null;
    public ArrayList<LiveRoomRsp> tVoiceLiveList = null;

    public ArrayList<WholeConfigRsp> getVConfigList() {
        return this.vConfigList;
    }

    public void setVConfigList(ArrayList<WholeConfigRsp> vConfigList) {
        this.vConfigList = vConfigList;
    }

    public ArrayList<LiveRoomRsp> getVHotPictureList() {
        return this.vHotPictureList;
    }

    public void setVHotPictureList(ArrayList<LiveRoomRsp> vHotPictureList) {
        this.vHotPictureList = vHotPictureList;
    }

    public ArrayList<LiveRoomRsp> getVFollowList() {
        return this.vFollowList;
    }

    public void setVFollowList(ArrayList<LiveRoomRsp> vFollowList) {
        this.vFollowList = vFollowList;
    }

    public ArrayList<LiveRoomRsp> getTHotLiveList() {
        return this.tHotLiveList;
    }

    public void setTHotLiveList(ArrayList<LiveRoomRsp> tHotLiveList) {
        this.tHotLiveList = tHotLiveList;
    }

    public ArrayList<LiveRoomRsp> getTVoiceLiveList() {
        return this.tVoiceLiveList;
    }

    public void setTVoiceLiveList(ArrayList<LiveRoomRsp> tVoiceLiveList) {
        this.tVoiceLiveList = tVoiceLiveList;
    }

    public HomePageWholeRsp() {
        setVConfigList(this.vConfigList);
        setVHotPictureList(this.vHotPictureList);
        setVFollowList(this.vFollowList);
        setTHotLiveList(this.tHotLiveList);
        setTVoiceLiveList(this.tVoiceLiveList);
    }

    /**
     * Stores each list reference as given, so callers and this object share the same list
     * instances.
     */
    public HomePageWholeRsp(ArrayList<WholeConfigRsp> vConfigList, ArrayList<LiveRoomRsp> vHotPictureList, ArrayList<LiveRoomRsp> vFollowList, ArrayList<LiveRoomRsp> tHotLiveList, ArrayList<LiveRoomRsp> tVoiceLiveList) {
        setVConfigList(vConfigList);
        setVHotPictureList(vHotPictureList);
        setVFollowList(vFollowList);
        setTHotLiveList(tHotLiveList);
        setTVoiceLiveList(tVoiceLiveList);
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null) {
            return false;
        }
        if (getClass() != o.getClass()) {
            return false;
        }
        HomePageWholeRsp other = (HomePageWholeRsp) o;
        // True only when all five lists match under JceUtil.equals; the nested form is a plain AND
        // of five comparisons.
        return !((!JceUtil.equals((Object) this.vConfigList, (Object) other.vConfigList)) || (
                (!JceUtil.equals((Object) this.vHotPictureList, (Object) other.vHotPictureList)) || (
                        (!JceUtil.equals((Object) this.vFollowList, (Object) other.vFollowList)) || (
                                (!JceUtil.equals((Object) this.tHotLiveList, (Object) other.tHotLiveList)) || !JceUtil.equals((Object) this.tVoiceLiveList, (Object) other.tVoiceLiveList)))));
    }

    @Override
    public int hashCode() {
        // Arrays.hashCode folds the five component hashes as h = 31*h + x, starting from h = 1 and
        // wrapping on int overflow. For example, if all five component hashes were 0, the result
        // would be 31^5 = 28629151.
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.vConfigList), JceUtil.hashCode(this.vHotPictureList), JceUtil.hashCode(this.vFollowList), JceUtil.hashCode(this.tHotLiveList), JceUtil.hashCode(this.tVoiceLiveList)});
    }

    @Override
    public Object clone() {
        Object cloned = null;
        try {
            cloned = super.clone();
        } catch (CloneNotSupportedException e) {
        }
        return cloned;
    }

    @Override
    public void writeTo(JceOutputStream stream) {
        // Tags 0 to 4 must match the tags in readFrom. Each list is written only when it is
        // non-null.
        if (this.vConfigList != null) {
            stream.write(this.vConfigList, 0);
        }
        if (this.vHotPictureList != null) {
            stream.write(this.vHotPictureList, 1);
        }
        if (this.vFollowList != null) {
            stream.write(this.vFollowList, 2);
        }
        if (this.tHotLiveList != null) {
            stream.write(this.tHotLiveList, 3);
        }
        if (this.tVoiceLiveList != null) {
            stream.write(this.tVoiceLiveList, 4);
        }
    }

    /**
     * These are per-field templates that readFrom hands to the stream so it knows each list's
     * element type. The four LiveRoomRsp lists each have their own template even though they share
     * a type.
     */
    static ArrayList<WholeConfigRsp> cache_vConfigList;
    static ArrayList<LiveRoomRsp> cache_vHotPictureList;
    static ArrayList<LiveRoomRsp> cache_vFollowList;
    static ArrayList<LiveRoomRsp> cache_tHotLiveList;
    static ArrayList<LiveRoomRsp> cache_tVoiceLiveList;

    @Override
    public void readFrom(JceInputStream stream) {
        // The template is built once with a single empty element; later calls to readFrom, on any
        // instance, reuse it.
        if (cache_vConfigList == null) {
            cache_vConfigList = new ArrayList();
            WholeConfigRsp configRsp = new WholeConfigRsp();
            cache_vConfigList.add(configRsp);
        }
        // The field is assigned directly instead of through setVConfigList, which has the same
        // effect because the setters only assign.
        this.vConfigList = ((ArrayList) stream.read((Object) cache_vConfigList, 0, false));
        if (cache_vHotPictureList == null) {
            cache_vHotPictureList = new ArrayList();
            LiveRoomRsp hotPictureRoom = new LiveRoomRsp();
            cache_vHotPictureList.add(hotPictureRoom);
        }
        // Tag 1 is optional, so a stream without this list does not cause an error.
        this.vHotPictureList = ((ArrayList) stream.read((Object) cache_vHotPictureList, 1, false));
        if (cache_vFollowList == null) {
            cache_vFollowList = new ArrayList();
            LiveRoomRsp followRoom = new LiveRoomRsp();
            cache_vFollowList.add(followRoom);
        }
        this.vFollowList = ((ArrayList) stream.read((Object) cache_vFollowList, 2, false));
        if (cache_tHotLiveList == null) {
            cache_tHotLiveList = new ArrayList();
            LiveRoomRsp hotLiveRoom = new LiveRoomRsp();
            cache_tHotLiveList.add(hotLiveRoom);
        }
        this.tHotLiveList = ((ArrayList) stream.read((Object) cache_tHotLiveList, 3, false));
        if (cache_tVoiceLiveList == null) {
            cache_tVoiceLiveList = new ArrayList();
            LiveRoomRsp voiceLiveRoom = new LiveRoomRsp();
            cache_tVoiceLiveList.add(voiceLiveRoom);
        }
        // Tag 4 is the last tag; it uses its own template even though its element type matches the
        // three lists before it.
        this.tVoiceLiveList = ((ArrayList) stream.read((Object) cache_tVoiceLiveList, 4, false));
    }

    @Override
    public void display(StringBuilder builder, int level) {
        // Appends each list under its field name, at the nesting depth given by level.
        JceDisplayer displayer = new JceDisplayer(builder, level);
        displayer.display(this.vConfigList, "vConfigList");
        displayer.display(this.vHotPictureList, "vHotPictureList");
        displayer.display(this.vFollowList, "vFollowList");
        displayer.display(this.tHotLiveList, "tHotLiveList");
        displayer.display(this.tVoiceLiveList, "tVoiceLiveList");
    }

    public String className() {
        return "Show.HomePageWholeRsp";
    }

    public String fullClassName() {
        return "com.duowan.Show.HomePageWholeRsp";
    }
}
