/*
 * Holds a list of Long values, vAnchorIds, under JCE tag 0 and carries it through Android Parcels
 * as JCE bytes. writeTo skips the tag when the list is null. readFrom relies on a class-wide
 * sample list, cache_vAnchorIds, which is built on the first read and shared by every later read.
 * equals and hashCode hand the whole list to JceUtil. The getter and setter pass the caller's list
 * reference through without copying it in this code.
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

public class GetFollowListRsp extends JceStruct implements Parcelable, Cloneable {

    /**
     * Starts null and stays null through the default constructor.
     */
    public ArrayList<Long> vAnchorIds = null;

    public GetFollowListRsp() {
        setVAnchorIds(this.vAnchorIds);
    }

    public GetFollowListRsp(ArrayList<Long> arrayList) {
        setVAnchorIds(arrayList);
    }

    public ArrayList<Long> getVAnchorIds() {
        return this.vAnchorIds;
    }

    public void setVAnchorIds(ArrayList<Long> arrayList) {
        // Keeps the reference given, so changes the caller makes to that list afterwards show
        // through this object.
        this.vAnchorIds = arrayList;
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || getClass() != obj.getClass()) {
            return false;
        }
        return JceUtil.equals((Object) this.vAnchorIds, (Object) ((GetFollowListRsp) obj).vAnchorIds);
    }

    public int hashCode() {
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.vAnchorIds)});
    }

    public Object clone() {
        try {
            return super.clone();
        } catch (CloneNotSupportedException e) {
            return null;
        }
    }

    public void writeTo(JceOutputStream jceOutputStream) {
        // With a null list nothing is written for tag 0.
        if (this.vAnchorIds != null) {
            jceOutputStream.write(this.vAnchorIds, 0);
        }
    }

    /**
     * Static, so one sample list serves every instance of this class; it is created lazily by
     * readFrom.
     */
    static ArrayList<Long> cache_vAnchorIds;

    public void readFrom(JceInputStream jceInputStream) {
        // Built only once, on the first readFrom; later calls reuse the same list.
        if (cache_vAnchorIds == null) {
            cache_vAnchorIds = new ArrayList<>();
            // Generic types are erased at runtime, so the list holds one sample element whose Long
            // type tells the reader what to decode; its value of 0 is not read as data.
            Long defaultId = 0L;
            cache_vAnchorIds.add(defaultId);
        }
        // The sample list is the template for tag 0, false makes the tag optional, and the raw
        // cast accepts the reader's Object result.
        setVAnchorIds((ArrayList) jceInputStream.read((Object) cache_vAnchorIds, 0, false));
    }

    public void display(StringBuilder sb, int i) {
        new JceDisplayer(sb, i).display(this.vAnchorIds, "vAnchorIds");
    }

    public int describeContents() {
        return 0;
    }

    public void writeToParcel(Parcel parcel, int i) {
        JceOutputStream jceOutputStream = new JceOutputStream();
        writeTo(jceOutputStream);
        parcel.writeByteArray(jceOutputStream.toByteArray());
    }

    public String className() {
        return "Show.GetFollowListRsp";
    }

    public String fullClassName() {
        return "com.duowan.Show.GetFollowListRsp";
    }

    public static final Creator<GetFollowListRsp> CREATOR = new Creator<GetFollowListRsp>() {
        public GetFollowListRsp createFromParcel(Parcel parcel) {
            byte[] bytes = parcel.createByteArray();
            JceInputStream jceInputStream = new JceInputStream();
            jceInputStream.wrap(bytes);
            GetFollowListRsp getFollowListRsp = new GetFollowListRsp();
            // readFrom runs on a fresh instance whose list is still null.
            getFollowListRsp.readFrom(jceInputStream);
            return getFollowListRsp;
        }

        public GetFollowListRsp[] newArray(int i) {
            return new GetFollowListRsp[i];
        }
    };
}
