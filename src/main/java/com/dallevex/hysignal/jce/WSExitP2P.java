/*
 * Holds a list of group id strings and encodes it as Jce field tag 0. To cross an Android Parcel,
 * writeToParcel runs writeTo into a JceOutputStream and stores the bytes. CREATOR wraps those
 * bytes in a JceInputStream and calls readFrom. Both paths share the tag-0 layout.
 */
package com.dallevex.hysignal.jce;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.ArrayList;
import java.util.Arrays;

public class WSExitP2P extends JceStruct implements Parcelable, Cloneable {
    /**
     * Expects the parcel to hold exactly the byte array written by writeToParcel.
     */
    public static final Parcelable.Creator<WSExitP2P> CREATOR = new Parcelable.Creator<WSExitP2P>() {
        public WSExitP2P createFromParcel(Parcel _os) {
            byte[] bs = _os.createByteArray();
            JceInputStream _is = new JceInputStream();
            _is.wrap(bs);
            WSExitP2P t = new WSExitP2P();
            t.readFrom(_is);
            return t;
        }

        public WSExitP2P[] newArray(int size) {
            return new WSExitP2P[size];
        }
    };
    /**
     * Shared across all instances and built once, lazily, by readFrom. Its single empty string
     * tells the Jce reader that list elements are strings.
     */
    static ArrayList<String> cache_vGroupId;
    public ArrayList<String> vGroupId = null;

    public WSExitP2P() {
        setVGroupId(this.vGroupId);
    }

    public WSExitP2P(ArrayList<String> vGroupId) {
        setVGroupId(vGroupId);
    }

    public ArrayList<String> getVGroupId() {
        return this.vGroupId;
    }

    public void setVGroupId(ArrayList<String> vGroupId) {
        this.vGroupId = vGroupId;
    }

    public boolean equals(Object _o) {
        if (this == _o) {
            return true;
        }
        if (_o == null || getClass() != _o.getClass()) {
            return false;
        }
        WSExitP2P t = (WSExitP2P) _o;
        if (JceUtil.equals(this.vGroupId, t.vGroupId)) {
            return true;
        }
        return false;
    }

    public int hashCode() {
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.vGroupId)});
    }

    public Object clone() {
        try {
            return super.clone();
        } catch (CloneNotSupportedException e) {
            // Object.clone makes a shallow copy, so the copy shares the same vGroupId list instead
            // of copying it.
            return null;
        }
    }

    public void writeTo(JceOutputStream _os) {
        // A null list writes nothing, so tag 0 is absent from the output; readFrom reads tag 0 as
        // optional, so such bytes still decode.
        if (this.vGroupId != null) {
            _os.write(this.vGroupId, 0);
        }
    }

    public void readFrom(JceInputStream _is) {
        if (cache_vGroupId == null) {
            cache_vGroupId = new ArrayList<>();
            cache_vGroupId.add("");
        }
        // The false argument marks tag 0 as optional.
        setVGroupId(_is.read(cache_vGroupId, 0, false));
    }

    public void display(StringBuilder _os, int _level) {
        new JceDisplayer(_os, _level).display(this.vGroupId, "vGroupId");
    }

    public void writeToParcel(Parcel pl, int flag) {
        JceOutputStream _os = new JceOutputStream();
        writeTo(_os);
        pl.writeByteArray(_os.toByteArray());
    }

    public int describeContents() {
        return 0;
    }

    public String className() {
        return "HUYA.WSExitP2P";
    }

    public String fullClassName() {
        return "com.duowan.HUYA.WSExitP2P";
    }
}
