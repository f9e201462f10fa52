/*
 * Pairs one CountryCodeRsp with a list of LiveRoomRsp entries, encoded with JCE under tags 0 and
 * 1. As with the list response, writeToParcel stores the JCE bytes in a Parcel and CREATOR decodes
 * them with readFrom. readFrom lazily builds two static templates, one country struct and one
 * single-entry room list, which tell the stream which types to decode.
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

public class GlobalLiveCountryRsp extends JceStruct
        implements Parcelable, Cloneable
{

    public static final Parcelable.Creator<GlobalLiveCountryRsp> CREATOR = new Parcelable.Creator<GlobalLiveCountryRsp>() {

        public GlobalLiveCountryRsp createFromParcel(Parcel parcel)
        {
            byte bytes[] = parcel.createByteArray();
            JceInputStream jceinputstream = new JceInputStream();
            jceinputstream.wrap(bytes);
            GlobalLiveCountryRsp globallivecountryrsp = new GlobalLiveCountryRsp();
            globallivecountryrsp.readFrom(jceinputstream);
            return globallivecountryrsp;
        }

        public GlobalLiveCountryRsp[] newArray(int i)
        {
            return new GlobalLiveCountryRsp[i];
        }


    };
    /**
     * These static templates are shared by all instances; they carry only type information for
     * readFrom and are never written or displayed.
     */
    static CountryCodeRsp cache_tCountry;
    static ArrayList<com.dallevex.omhcg.hcg.LiveRoomRsp> cache_vLiveRooms;
    public CountryCodeRsp tCountry;
    public ArrayList<com.dallevex.omhcg.hcg.LiveRoomRsp> vLiveRooms;

    /**
     * Both fields start null, so a fresh instance writes no tags at all and encodes as an empty
     * struct.
     */
    public GlobalLiveCountryRsp()
    {
        tCountry = null;
        vLiveRooms = null;
        setTCountry(tCountry);
        setVLiveRooms(vLiveRooms);
    }

    public GlobalLiveCountryRsp(CountryCodeRsp countrycodersp, ArrayList<com.dallevex.omhcg.hcg.LiveRoomRsp> arraylist)
    {
        tCountry = null;
        vLiveRooms = null;
        setTCountry(countrycodersp);
        setVLiveRooms(arraylist);
    }

    public CountryCodeRsp getTCountry()
    {
        return tCountry;
    }

    public void setTCountry(CountryCodeRsp countrycodersp)
    {
        tCountry = countrycodersp;
    }

    public ArrayList<com.dallevex.omhcg.hcg.LiveRoomRsp> getVLiveRooms()
    {
        return vLiveRooms;
    }

    public void setVLiveRooms(ArrayList<com.dallevex.omhcg.hcg.LiveRoomRsp> arraylist)
    {
        vLiveRooms = arraylist;
    }

    public boolean equals(Object obj)
    {
        if (this == obj)
            return true;
        if (obj == null || getClass() != obj.getClass())
            return false;
        GlobalLiveCountryRsp rsp = (GlobalLiveCountryRsp)obj;
        return JceUtil.equals(tCountry, rsp.tCountry)
                && JceUtil.equals((Object)vLiveRooms, (Object)rsp.vLiveRooms);
    }

    public int hashCode()
    {
        return Arrays.hashCode(new int[] {
            JceUtil.hashCode(tCountry), JceUtil.hashCode(vLiveRooms)
        });
    }

    /**
     * Object.clone is shallow: the copy shares the same tCountry object and vLiveRooms list, so
     * changing one list's contents shows in the other.
     */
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

    /**
     * Tag 0 carries the nested struct and tag 1 carries the list; each is skipped when null.
     */
    public void writeTo(JceOutputStream jceoutputstream)
    {
        if (tCountry != null)
            jceoutputstream.write(tCountry, 0);
        if (vLiveRooms != null)
            jceoutputstream.write(vLiveRooms, 1);
    }

    public void readFrom(JceInputStream jceinputstream)
    {
        if (cache_tCountry == null)
            cache_tCountry = new CountryCodeRsp();
        // The cached instance tells the stream which struct type to decode at tag 0.
        setTCountry(jceinputstream.read(cache_tCountry, 0, false));
        if (cache_vLiveRooms == null)
        {
            cache_vLiveRooms = new ArrayList<>();
            com.dallevex.omhcg.hcg.LiveRoomRsp liveroomrsp = new com.dallevex.omhcg.hcg.LiveRoomRsp();
            cache_vLiveRooms.add(liveroomrsp);
        }
        // The cast is unchecked; the element type is taken from the template's single LiveRoomRsp.
        setVLiveRooms((ArrayList)jceinputstream.read((Object)cache_vLiveRooms, 1, false));
    }

    public void display(StringBuilder stringbuilder, int i)
    {
        JceDisplayer jcedisplayer = new JceDisplayer(stringbuilder, i);
        jcedisplayer.display(tCountry, "tCountry");
        jcedisplayer.display(vLiveRooms, "vLiveRooms");
    }

    public int describeContents()
    {
        return 0;
    }

    /**
     * Uses the same bridge as the list response: serialize with writeTo, then store the bytes as
     * one array for CREATOR to read back.
     */
    public void writeToParcel(Parcel parcel, int i)
    {
        JceOutputStream jceoutputstream = new JceOutputStream();
        writeTo(jceoutputstream);
        parcel.writeByteArray(jceoutputstream.toByteArray());
    }

    public String className()
    {
        return "Show.GlobalLiveCountryRsp";
    }

    public String fullClassName()
    {
        return "com.duowan.Show.GlobalLiveCountryRsp";
    }


}
