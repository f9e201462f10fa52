/*
 * Records one round of a Zilch game as a round number plus a list of ZilchPlayer entries, and
 * converts it to and from the JCE binary form. writeTo puts iRound at tag 0 and the list at tag 1,
 * and readFrom reads the same tags. It relies on a one-element prototype list to learn the list's
 * element type. The Parcelable support wraps that binary form in a byte array, and equals,
 * hashCode and display cover both fields.
 */
package com.duowan.Show;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.ArrayList;
import java.util.Arrays;

/**
 * Zilch 游戏某一轮的玩家记录
 */
public class ZilchPlayerHistory extends JceStruct implements Parcelable,Cloneable {
    /**
     * Returns the result of super.clone(); if CloneNotSupportedException is thrown, it is
     * swallowed and null is returned.
     */
    @Override
    public Object clone() {
        Object o = null;
        try {
            o = super.clone();
        } catch (CloneNotSupportedException e) {

        }
        return o;
    }

    public int iRound = 0;

    public int getIRound() {
        return iRound;
    }

    public void setIRound(int iRound) {
        this.iRound = iRound;
    }

    public ArrayList<ZilchPlayer> vZilchPlayerList = null;

    public ArrayList<ZilchPlayer> getVZilchPlayerList() {
        return vZilchPlayerList;
    }

    public void setVZilchPlayerList(ArrayList<ZilchPlayer> vZilchPlayerList) {
        this.vZilchPlayerList = vZilchPlayerList;
    }

    /**
     * Leaves iRound at 0 and the player list null, so writeTo on a fresh instance emits only tag
     * 0.
     */
    public ZilchPlayerHistory() {
        setIRound(this.iRound);
        setVZilchPlayerList(this.vZilchPlayerList);
    }

    /**
     * Keeps the caller's list reference without copying it, so later changes to that list show
     * through this object.
     */
    public ZilchPlayerHistory(int iRound,ArrayList<ZilchPlayer> vZilchPlayerList) {
        setIRound(iRound);
        setVZilchPlayerList(vZilchPlayerList);
    }

    /**
     * Equal only to another object of exactly this class with the same round and a list that
     * matches under JceUtil.equals.
     */
    @Override
    public boolean equals(Object obj) {
        if (this == obj)
            return true;
        if (null == obj)
            return false;
        if (getClass() != obj.getClass())
            return false;
        ZilchPlayerHistory other = (ZilchPlayerHistory) obj;
        return (JceUtil.equals(this.iRound, other.iRound))
                && (JceUtil.equals(this.vZilchPlayerList, other.vZilchPlayerList));
    }
    /**
     * Combines the JceUtil hashes of iRound and the list, the same two fields equals compares.
     */
    @Override
    public int hashCode() {
        return Arrays.hashCode(new int[] { JceUtil.hashCode(this.iRound),
                JceUtil.hashCode(this.vZilchPlayerList)});
    }
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Encodes with writeTo into one byte array, which CREATOR unwraps and decodes with readFrom.
     */
    public void writeToParcel(Parcel parcel, int flags) {
        JceOutputStream os = new JceOutputStream();
        this.writeTo(os);
        parcel.writeByteArray(os.toByteArray());
    }

    public static final Creator<ZilchPlayerHistory> CREATOR = new Creator<ZilchPlayerHistory>() {
        public ZilchPlayerHistory createFromParcel(Parcel parcel) {
            byte[] buf = parcel.createByteArray();
            JceInputStream is = new JceInputStream();
            is.wrap(buf);
            ZilchPlayerHistory ret = new ZilchPlayerHistory();
            ret.readFrom(is);
            return ret;
        }
        public ZilchPlayerHistory[] newArray(int size) {
            return new ZilchPlayerHistory[size];
        }
    };
    /**
     * A null list writes no tag 1, while an empty list still writes the tag, so the two cases
     * encode differently.
     */
    public void writeTo(JceOutputStream _os) {
        _os.write(this.iRound, 0);
        if (null != this.vZilchPlayerList) {
            _os.write(this.vZilchPlayerList, 1);
        }

    }
    /**
     * Static prototype shared by all instances and built once on the first readFrom; its single
     * ZilchPlayer tells the stream the element type to decode for tag 1.
     */
    static ArrayList<ZilchPlayer> cache_vZilchPlayerList;
    public void readFrom(JceInputStream _is) {
        this.setIRound(_is.read(this.iRound, 0, false));
        if (null == cache_vZilchPlayerList) {
            cache_vZilchPlayerList = new ArrayList<ZilchPlayer>();
            ZilchPlayer player = new ZilchPlayer();
            cache_vZilchPlayerList.add(player);
        }
        // The cast is needed because the generic read(Object, int, boolean) overload returns
        // Object.
        this.setVZilchPlayerList((ArrayList<ZilchPlayer>)_is.read((Object) cache_vZilchPlayerList, 1, false));
    }
    /**
     * Appends the round and then the player list, with labels, at the given nesting level.
     */
    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(this.iRound, "iRound");
        _ds.display(this.vZilchPlayerList, "vZilchPlayerList");
    }
    public String className() {
        return "Show.ZilchPlayerHistory";
    }
    public String fullClassName() {
        return "com.duowan.Show.ZilchPlayerHistory";
    }
}
