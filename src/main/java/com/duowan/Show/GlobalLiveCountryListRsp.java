/*
 * Holds a list of GlobalLiveCountryRsp entries plus an extra string, encoded with JCE as tags 0
 * and 1. It can also travel in an Android Parcel: writeToParcel serializes the struct through
 * writeTo into one byte array, and CREATOR rebuilds it by wrapping those bytes and calling
 * readFrom, so the parcel contents are the JCE encoding. readFrom relies on a static one-element
 * template list to tell the stream what element type to decode.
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

public class GlobalLiveCountryListRsp extends JceStruct
        implements Parcelable, Cloneable
{

    /**
     * Must stay paired with writeToParcel, because it expects exactly one byte array holding the
     * JCE encoding.
     */
    public static final Parcelable.Creator<GlobalLiveCountryListRsp> CREATOR = new Parcelable.Creator<GlobalLiveCountryListRsp>() {

        public GlobalLiveCountryListRsp createFromParcel(Parcel parcel)
        {
            byte bytes[] = parcel.createByteArray();
            JceInputStream jceinputstream = new JceInputStream();
            jceinputstream.wrap(bytes);
            GlobalLiveCountryListRsp globallivecountrylistrsp = new GlobalLiveCountryListRsp();
            globallivecountrylistrsp.readFrom(jceinputstream);
            return globallivecountrylistrsp;
        }

        public GlobalLiveCountryListRsp[] newArray(int i)
        {
            return new GlobalLiveCountryListRsp[i];
        }


    };
    /**
     * Static and shared by all instances, it is built on the first readFrom and holds one empty
     * GlobalLiveCountryRsp. It only serves as a type template for decoding tag 0 and is never used
     * as data.
     */
    static ArrayList<GlobalLiveCountryRsp> cache_vData;
    public ArrayList<GlobalLiveCountryRsp> vData;
    public String sExtra;

    /**
     * vData starts null, so a fresh instance writes only tag 1, with an empty string.
     */
    public GlobalLiveCountryListRsp()
    {
        vData = null;
        sExtra = "";
        setVData(vData);
        setSExtra(sExtra);
    }

    public GlobalLiveCountryListRsp(ArrayList<GlobalLiveCountryRsp> arraylist, String s)
    {
        vData = null;
        sExtra = "";
        setVData(arraylist);
        setSExtra(s);
    }

    public ArrayList<GlobalLiveCountryRsp> getVData()
    {
        return vData;
    }

    public void setVData(ArrayList<GlobalLiveCountryRsp> arraylist)
    {
        vData = arraylist;
    }

    public String getSExtra()
    {
        return sExtra;
    }

    public void setSExtra(String s)
    {
        sExtra = s;
    }

    public boolean equals(Object obj)
    {
        if (this == obj)
            return true;
        if (obj == null || getClass() != obj.getClass())
            return false;
        GlobalLiveCountryListRsp rsp = (GlobalLiveCountryListRsp)obj;
        return JceUtil.equals((Object)vData, (Object)rsp.vData)
                && JceUtil.equals((Object)sExtra, (Object)rsp.sExtra);
    }

    /**
     * Hashes the same two fields that equals compares, so equal instances get equal hashes.
     */
    public int hashCode()
    {
        return Arrays.hashCode(new int[] {
            JceUtil.hashCode(vData), JceUtil.hashCode(sExtra)
        });
    }

    public Object clone()
    {
        Object obj;
        try
        {
            obj = super.clone();
        }
        catch (CloneNotSupportedException clonenotsupportedexception)
        {
            return null;
        }
        return obj;
    }

    public void writeTo(JceOutputStream jceoutputstream)
    {
        if (vData != null)
            jceoutputstream.write(vData, 0);
        if (sExtra != null)
            jceoutputstream.write(sExtra, 1);
    }

    public void readFrom(JceInputStream jceinputstream)
    {
        // The template is created on the first call only; later calls reuse it.
        if (cache_vData == null)
        {
            cache_vData = new ArrayList<>();
            GlobalLiveCountryRsp globallivecountryrsp = new GlobalLiveCountryRsp();
            cache_vData.add(globallivecountryrsp);
        }
        // The cast is unchecked; the list's element type comes from the template's single entry.
        setVData((ArrayList)jceinputstream.read((Object)cache_vData, 0, false));
        setSExtra(jceinputstream.readString(1, false));
    }

    public void display(StringBuilder stringbuilder, int i)
    {
        JceDisplayer jcedisplayer = new JceDisplayer(stringbuilder, i);
        jcedisplayer.display(vData, "vData");
        jcedisplayer.display(sExtra, "sExtra");
    }

    public int describeContents()
    {
        return 0;
    }

    /**
     * The flags argument i is unused; the whole struct goes into the parcel as one byte array.
     */
    public void writeToParcel(Parcel parcel, int i)
    {
        JceOutputStream jceoutputstream = new JceOutputStream();
        writeTo(jceoutputstream);
        parcel.writeByteArray(jceoutputstream.toByteArray());
    }

    public String className()
    {
        return "Show.GlobalLiveCountryListRsp";
    }

    public String fullClassName()
    {
        return "com.duowan.Show.GlobalLiveCountryListRsp";
    }


}
