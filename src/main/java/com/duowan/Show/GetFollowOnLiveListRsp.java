/*
 * Holds a list of Long values, vAnchorIds, under JCE tag 0 and moves it through Android Parcels as
 * one JCE byte array. writeTo omits the tag for a null list. readFrom decodes against a static
 * sample list, cache_vAnchorIds, which the first call builds and every later call reuses across
 * all instances. equals and hashCode pass the list as a whole to JceUtil. The constructor, getter
 * and setter share the caller's list reference rather than copying it in this code.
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

public class GetFollowOnLiveListRsp extends JceStruct implements Parcelable, Cloneable {

    /**
     * Null until set; the default constructor keeps it null.
     */
    public ArrayList<Long> vAnchorIds = null;

    public GetFollowOnLiveListRsp() {
        setVAnchorIds(this.vAnchorIds);
    }

    public GetFollowOnLiveListRsp(ArrayList<Long> arrayList) {
        setVAnchorIds(arrayList);
    }

    public ArrayList<Long> getVAnchorIds() {
        return this.vAnchorIds;
    }

    public void setVAnchorIds(ArrayList<Long> arrayList) {
        // Stores the given reference as is, so the caller and this object see the same list.
        this.vAnchorIds = arrayList;
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || getClass() != obj.getClass()) {
            return false;
        }
        // The cast to Object hands both lists to JceUtil as plain objects rather than as long
        // values.
        return JceUtil.equals((Object) this.vAnchorIds, (Object) ((GetFollowOnLiveListRsp) obj).vAnchorIds);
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
        // Writes nothing when the list is null, so the encoded struct then has no tag 0.
        if (this.vAnchorIds != null) {
            jceOutputStream.write(this.vAnchorIds, 0);
        }
    }

    /**
     * One static sample shared by every instance, created on first use by readFrom.
     */
    static ArrayList<Long> cache_vAnchorIds;

    public void readFrom(JceInputStream jceInputStream) {
        // The null check makes the sample list a one-time setup; all later reads reuse it.
        if (cache_vAnchorIds == null) {
            cache_vAnchorIds = new ArrayList<>();
            // Erased generics leave no element type at runtime, so this one Long sample tells the
            // reader to decode longs; the value 0 itself is not data.
            Long defaultId = 0L;
            cache_vAnchorIds.add(defaultId);
        }
        // The sample list serves as the template for optional tag 0, and the raw ArrayList cast
        // takes the reader's Object result.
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
        return "Show.GetFollowOnLiveListRsp";
    }

    public String fullClassName() {
        return "com.duowan.Show.GetFollowOnLiveListRsp";
    }

    public static final Creator<GetFollowOnLiveListRsp> CREATOR = new Creator<GetFollowOnLiveListRsp>() {
        public GetFollowOnLiveListRsp createFromParcel(Parcel parcel) {
            byte[] bytes = parcel.createByteArray();
            JceInputStream jceInputStream = new JceInputStream();
            jceInputStream.wrap(bytes);
            GetFollowOnLiveListRsp getFollowOnLiveListRsp = new GetFollowOnLiveListRsp();
            // The fresh instance has a null list until readFrom sets the decoded one.
            getFollowOnLiveListRsp.readFrom(jceInputStream);
            return getFollowOnLiveListRsp;
        }

        public GetFollowOnLiveListRsp[] newArray(int i) {
            return new GetFollowOnLiveListRsp[i];
        }
    };
}
