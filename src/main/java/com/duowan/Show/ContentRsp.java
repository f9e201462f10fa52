/*
 * Models a content response: an integer type and a user id, three optional nested structures (a
 * live room response, a moment and a nearby user), a photo list and an extra string. writeTo emits
 * these at tags 0 to 6 in that order. It always writes the two numbers and skips any null
 * reference. readFrom reads the same seven tags as optional. Static prototypes for the nested
 * structures and for the photo list are created on the first read and handed to the stream as type
 * templates. The object keeps whatever each read returns. equals and hashCode both cover exactly
 * these seven fields.
 */
package com.duowan.Show;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.ArrayList;
import java.util.Arrays;

public class ContentRsp extends JceStruct implements Cloneable {
    static int cache_iType;
    static LiveRoomRsp cache_tLiveRoomRsp;
    static MomentInfo cache_tMomentInfo;
    static NearbyUser cache_tNearbyUser;
    static ArrayList<PhotoObj> cache_tPhotoList;
    public String sExtra = "";
    public NearbyUser tNearbyUser = null;
    public MomentInfo tMomentInfo = null;
    public LiveRoomRsp tLiveRoomRsp = null;
    public long lUid = 0;
    /**
     * Transient, so default Java serialization skips it; it is also left out of equals, hashCode,
     * the Jce encoding and display.
     */
    public transient int mStatCount = 0;
    public int iType = 0;
    public ArrayList<PhotoObj> tPhotoList = null;

    /**
     * Each setter gets the field's initializer value, leaving type 0, uid 0, null nested objects,
     * a null photo list and an empty extra string.
     */
    public ContentRsp() {
        setIType(this.iType);
        setLUid(this.lUid);
        setTLiveRoomRsp(this.tLiveRoomRsp);
        setTMomentInfo(this.tMomentInfo);
        setTNearbyUser(this.tNearbyUser);
        setTPhotoList(this.tPhotoList);
        setSExtra(this.sExtra);
    }

    public String fullClassName() {
        return "com.duowan.Show.ContentRsp";
    }

    public String className() {
        return "Show.ContentRsp";
    }

    /**
     * The nested objects and the list are stored as the references passed in; the setters make no
     * copies.
     */
    public ContentRsp(int iType, long lUid, LiveRoomRsp tLiveRoomRsp, MomentInfo tMomentInfo, NearbyUser tNearbyUser, ArrayList<PhotoObj> tPhotoList, String sExtra) {
        setIType(iType);
        setLUid(lUid);
        setTLiveRoomRsp(tLiveRoomRsp);
        setTMomentInfo(tMomentInfo);
        setTNearbyUser(tNearbyUser);
        setTPhotoList(tPhotoList);
        setSExtra(sExtra);
    }

    public int getIType() {
        return this.iType;
    }

    public void setIType(int iType) {
        this.iType = iType;
    }

    public long getLUid() {
        return this.lUid;
    }

    public void setLUid(long lUid) {
        this.lUid = lUid;
    }

    public LiveRoomRsp getTLiveRoomRsp() {
        return this.tLiveRoomRsp;
    }

    public void setTLiveRoomRsp(LiveRoomRsp tLiveRoomRsp) {
        this.tLiveRoomRsp = tLiveRoomRsp;
    }

    public MomentInfo getTMomentInfo() {
        return this.tMomentInfo;
    }

    public void setTMomentInfo(MomentInfo tMomentInfo) {
        this.tMomentInfo = tMomentInfo;
    }

    public NearbyUser getTNearbyUser() {
        return this.tNearbyUser;
    }

    public void setTNearbyUser(NearbyUser tNearbyUser) {
        this.tNearbyUser = tNearbyUser;
    }

    public ArrayList<PhotoObj> getTPhotoList() {
        return this.tPhotoList;
    }

    public void setTPhotoList(ArrayList<PhotoObj> tPhotoList) {
        this.tPhotoList = tPhotoList;
    }

    public String getSExtra() {
        return this.sExtra;
    }

    public void setSExtra(String sExtra) {
        this.sExtra = sExtra;
    }

    /**
     * All seven encoded fields must match under JceUtil.equals; the transient counter plays no
     * part, so two objects with different counts can still be equal.
     */
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        ContentRsp t = (ContentRsp) o;
        if (JceUtil.equals(this.iType, t.iType) && JceUtil.equals(this.lUid, t.lUid) && JceUtil.equals(this.tLiveRoomRsp, t.tLiveRoomRsp) && JceUtil.equals(this.tMomentInfo, t.tMomentInfo) && JceUtil.equals(this.tNearbyUser, t.tNearbyUser) && JceUtil.equals((Object) this.tPhotoList, (Object) t.tPhotoList) && JceUtil.equals((Object) this.sExtra, (Object) t.sExtra)) {
            return true;
        }
        return false;
    }

    /**
     * Feeds the JceUtil hash of each field into Arrays.hashCode, in the same order as equals, so
     * the hash uses the same seven fields that equality does.
     */
    public int hashCode() {
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.iType), JceUtil.hashCode(this.lUid), JceUtil.hashCode(this.tLiveRoomRsp), JceUtil.hashCode(this.tMomentInfo), JceUtil.hashCode(this.tNearbyUser), JceUtil.hashCode(this.tPhotoList), JceUtil.hashCode(this.sExtra)});
    }

    public Object clone() {
        Object o = null;
        try {
            o = super.clone();
        } catch (CloneNotSupportedException e) {
        }
        return o;
    }

    /**
     * Tag numbers here must stay in step with readFrom; changing one side alone makes the other
     * side put values into the wrong fields.
     */
    public void writeTo(JceOutputStream _os) {
        _os.write(this.iType, 0);
        _os.write(this.lUid, 1);
        // Nested structures are cast to JceStruct so the stream writes them through their own
        // writeTo as a nested struct.
        if (this.tLiveRoomRsp != null) {
            _os.write((JceStruct) this.tLiveRoomRsp, 2);
        }
        if (this.tMomentInfo != null) {
            _os.write((JceStruct) this.tMomentInfo, 3);
        }
        if (this.tNearbyUser != null) {
            _os.write((JceStruct) this.tNearbyUser, 4);
        }
        if (this.tPhotoList != null) {
            _os.write(this.tPhotoList, 5);
        }
        if (this.sExtra != null) {
            _os.write(this.sExtra, 6);
        }
    }

    /**
     * Every tag is optional. For tags 0 and 1 the current field values are the fallbacks, so
     * absent numbers keep the type and uid the object already had.
     */
    public void readFrom(JceInputStream _is) {
        setIType(_is.read(this.iType, 0, false));
        setLUid(_is.read(this.lUid, 1, false));
        // The prototype is created once per class and shared by every later read of tag 2; the
        // other nested prototypes follow the same pattern.
        if (cache_tLiveRoomRsp == null) {
            cache_tLiveRoomRsp = new LiveRoomRsp();
        }
        setTLiveRoomRsp(_is.read(cache_tLiveRoomRsp, 2, false));
        if (cache_tMomentInfo == null) {
            cache_tMomentInfo = new MomentInfo();
        }
        setTMomentInfo(_is.read(cache_tMomentInfo, 3, false));
        if (cache_tNearbyUser == null) {
            cache_tNearbyUser = new NearbyUser();
        }
        setTNearbyUser(_is.read(cache_tNearbyUser, 4, false));
        // A single PhotoObj in the template list tells the stream what element type to build for
        // tag 5.
        if (cache_tPhotoList == null) {
            cache_tPhotoList = new ArrayList<>();
            PhotoObj photo = new PhotoObj();
            cache_tPhotoList.add(photo);
        }
        setTPhotoList((ArrayList) _is.read((Object) cache_tPhotoList, 5, false));
        setSExtra(_is.readString(6, false));
    }

    /**
     * Prints the fields in tag order; the transient counter is not shown.
     */
    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(this.iType, "iType");
        _ds.display(this.lUid, "lUid");
        _ds.display((JceStruct) this.tLiveRoomRsp, "tLiveRoomRsp");
        _ds.display((JceStruct) this.tMomentInfo, "tMomentInfo");
        _ds.display((JceStruct) this.tNearbyUser, "tNearbyUser");
        _ds.display(this.tPhotoList, "tPhotoList");
        _ds.display(this.sExtra, "sExtra");
    }
}
