/*
 * Holds one user entry of a live room (a numeric id, a name, an image URL, an index and a sex
 * code) and converts it to and from the JCE tagged binary format. writeTo and readFrom use tags 0
 * to 4 in the same order. The Android Parcelable hooks reuse them by carrying the whole JCE
 * encoding as one byte array inside the Parcel. equals and hashCode cover the same five fields, so
 * equal instances always hash alike.
 */
package com.duowan.Show;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.Arrays;

public class LiveRoomMcUser extends JceStruct implements Parcelable, Cloneable {

    public long lUid = 0L;
    public String sName = "";
    public String sImageUrl = "";
    public int iIndex = 0;
    public int iSex = 0;

    /**
     * Passes each field's own initial value through its setter, so a new instance starts with zero
     * numbers and empty strings.
     */
    public LiveRoomMcUser() {
        setLUid(this.lUid);
        setSName(this.sName);
        setSImageUrl(this.sImageUrl);
        setIIndex(this.iIndex);
        setISex(this.iSex);
    }

    /**
     * Stores the arguments unchanged; a null name or URL is accepted here and later simply left
     * out by writeTo.
     */
    public LiveRoomMcUser(long lUid, String sName, String sImageUrl, int iIndex, int iSex) {
        setLUid(lUid);
        setSName(sName);
        setSImageUrl(sImageUrl);
        setIIndex(iIndex);
        setISex(iSex);
    }

    public long getLUid() {
        return lUid;
    }

    public void setLUid(long lUid) {
        this.lUid = lUid;
    }

    public String getSName() {
        return sName;
    }

    public void setSName(String sName) {
        this.sName = sName;
    }

    public String getSImageUrl() {
        return sImageUrl;
    }

    public void setSImageUrl(String sImageUrl) {
        this.sImageUrl = sImageUrl;
    }

    public int getIIndex() {
        return iIndex;
    }

    public void setIIndex(int iIndex) {
        this.iIndex = iIndex;
    }

    public int getISex() {
        return iSex;
    }

    public void setISex(int iSex) {
        this.iSex = iSex;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        // Comparing runtime classes rather than using instanceof means a subclass instance is
        // never equal to a plain LiveRoomMcUser.
        if (null == o || getClass() != o.getClass()) {
            return false;
        }
        LiveRoomMcUser t = (LiveRoomMcUser) o;
        return (JceUtil.equals(this.lUid, t.lUid) && JceUtil.equals(this.sName, t.sName)
                && JceUtil.equals(this.sImageUrl, t.sImageUrl) && JceUtil.equals(this.iIndex, t.iIndex)
                && JceUtil.equals(this.iSex, t.iSex));
    }

    @Override
    public int hashCode() {
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.lUid), JceUtil.hashCode(this.sName), JceUtil.hashCode(this.sImageUrl),
                JceUtil.hashCode(this.iIndex), JceUtil.hashCode(this.iSex)});
    }

    @Override
    public Object clone() {
        // If super.clone throws, the exception is swallowed and null is returned, so callers must
        // be ready for a null result.
        Object o = null;
        try {
            o = super.clone();
        } catch (CloneNotSupportedException e) {
        }
        return o;
    }

    @Override
    public void writeTo(JceOutputStream _os) {
        // Numbers are always written, but each string only when non-null, so a null name drops tag
        // 1 from the stream; tags here must stay in step with readFrom.
        _os.write(this.lUid, 0);
        if (null != this.sName) {
            _os.write(this.sName, 1);
        }
        if (null != this.sImageUrl) {
            _os.write(this.sImageUrl, 2);
        }
        _os.write(this.iIndex, 3);
        _os.write(this.iSex, 4);
    }

    @Override
    public void readFrom(JceInputStream _is) {
        // Each numeric read passes the current field value as its default, so a stream lacking
        // that optional tag leaves the field as it was.
        setLUid(_is.read(this.lUid, 0, false));
        setSName(_is.readString(1, false));
        setSImageUrl(_is.readString(2, false));
        setIIndex(_is.read(this.iIndex, 3, false));
        setISex(_is.read(this.iSex, 4, false));
    }

    @Override
    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(this.lUid, "lUid");
        _ds.display(this.sName, "sName");
        _ds.display(this.sImageUrl, "sImageUrl");
        _ds.display(this.iIndex, "iIndex");
        _ds.display(this.iSex, "iSex");
    }

    public String className() {
        return "Show.LiveRoomMcUser";
    }

    public String fullClassName() {
        return "com.dallevex.omhcg.hcg.LiveRoomMcUser";
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<LiveRoomMcUser> CREATOR = new Creator<LiveRoomMcUser>() {
        @Override
        public LiveRoomMcUser createFromParcel(Parcel parcel) {
            // Reads back the single byte array that writeToParcel stored and decodes it into a
            // fresh instance through readFrom.
            byte[] data = parcel.createByteArray();
            JceInputStream jis = new JceInputStream();
            jis.wrap(data);
            LiveRoomMcUser o = new LiveRoomMcUser();
            o.readFrom(jis);
            return o;
        }

        @Override
        public LiveRoomMcUser[] newArray(int i) {
            return new LiveRoomMcUser[i];
        }
    };

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        // Encodes through writeTo and stores the bytes as one array, the only item
        // createFromParcel reads back; the flags argument is not used.
        JceOutputStream jos = new JceOutputStream();
        writeTo(jos);
        byte[] data = jos.toByteArray();
        parcel.writeByteArray(data);
    }
}
