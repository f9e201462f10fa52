/*
 * Carries a list of CountryAreaListRsp entries under JCE tag 0 and makes that list passable
 * through Android Parcels. writeToParcel serializes the whole struct with writeTo into a byte
 * array and stores it as one parcel field. CREATOR reverses this: it reads that byte array, wraps
 * it in a JceInputStream and calls readFrom on a new instance. The JCE tags therefore define the
 * parcel format as well.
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

public class AreaListRsp extends JceStruct implements Parcelable, Cloneable {
    /**
     * One-element template list whose element tells the reader to decode tag 0 as a list of
     * CountryAreaListRsp.
     */
    static ArrayList<CountryAreaListRsp> cache_vCountryAreaList;
    public static final Creator<AreaListRsp> CREATOR = new Creator<AreaListRsp>() {
        public AreaListRsp createFromParcel(Parcel parcel) {
            // This must read exactly the byte array that writeToParcel wrote, so the two methods
            // stay paired.
            byte[] vs = parcel.createByteArray();
            JceInputStream bis = new JceInputStream();
            bis.wrap(vs);
            AreaListRsp pObjVo = new AreaListRsp();
            pObjVo.readFrom(bis);
            return pObjVo;
        }

        public AreaListRsp[] newArray(int i) {
            return new AreaListRsp[i];
        }
    };
    public ArrayList<CountryAreaListRsp> vCountryAreaList = null;

    public AreaListRsp() {
        setVCountryAreaList(this.vCountryAreaList);
    }

    public AreaListRsp(ArrayList<CountryAreaListRsp> vCountryAreaList) {
        setVCountryAreaList(vCountryAreaList);
    }

    public ArrayList<CountryAreaListRsp> getVCountryAreaList() {
        return this.vCountryAreaList;
    }

    public void setVCountryAreaList(ArrayList<CountryAreaListRsp> vCountryAreaList) {
        this.vCountryAreaList = vCountryAreaList;
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || getClass() != obj.getClass()) {
            return false;
        }
        return JceUtil.equals(this.vCountryAreaList, ((AreaListRsp) obj).vCountryAreaList);
    }

    public int hashCode() {
        // Wraps the list's JceUtil hash in a one-element array. This matches equals, which also
        // looks only at the list.
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.vCountryAreaList)});
    }

    public Object clone() {
        Object o = null;
        try {
            o = super.clone();
        } catch (CloneNotSupportedException e) {
        }
        return o;
    }

    public void writeTo(JceOutputStream os) {
        if (this.vCountryAreaList != null) {
            os.write(this.vCountryAreaList, 0);
        }
    }

    public void readFrom(JceInputStream is) {
        if (cache_vCountryAreaList == null) {
            cache_vCountryAreaList = new ArrayList<>();
            cache_vCountryAreaList.add(new CountryAreaListRsp());
        }
        // The raw ArrayList cast drops the element type; the entries are the CountryAreaListRsp
        // objects the reader builds from the template.
        setVCountryAreaList((ArrayList) is.read((Object) cache_vCountryAreaList, 0, false));
    }

    public void display(StringBuilder sb, int level) {
        new JceDisplayer(sb, level).display(this.vCountryAreaList, "vCountryAreaList");
    }

    /**
     * No file descriptors are written, so the Parcelable content flags are 0.
     */
    public int describeContents() {
        return 0;
    }

    public void writeToParcel(Parcel parcel, int i) {
        JceOutputStream bos = new JceOutputStream();
        writeTo(bos);
        parcel.writeByteArray(bos.toByteArray());
    }

    public String className() {
        return "Show.AreaListRsp";
    }

    public String fullClassName() {
        return "com.duowan.Show.AreaListRsp";
    }
}
