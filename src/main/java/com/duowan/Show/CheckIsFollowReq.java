/*
 * Holds a pair of long ids, one for a fan and one for an anchor, and can travel either as a JCE
 * tagged record or inside an Android Parcel. The Parcel path does not flatten the fields itself.
 * writeToParcel encodes the object with writeTo and stores the bytes as one byte array.
 * CREATOR.createFromParcel unwraps that array and rebuilds a fresh instance through readFrom.
 * equals and hashCode both cover the two ids, so equal instances hash alike.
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

public class CheckIsFollowReq extends JceStruct
        implements Parcelable, Cloneable
{

    public CheckIsFollowReq()
    {
        lFanId = 0L;
        lAnchorId = 0L;
        setLFanId(lFanId);
        setLAnchorId(lAnchorId);
    }

    public CheckIsFollowReq(long l, long l1)
    {
        lFanId = 0L;
        lAnchorId = 0L;
        setLFanId(l);
        setLAnchorId(l1);
    }

    public long getLFanId()
    {
        return lFanId;
    }

    public void setLFanId(long l)
    {
        lFanId = l;
    }

    public long getLAnchorId()
    {
        return lAnchorId;
    }

    public void setLAnchorId(long l)
    {
        lAnchorId = l;
    }

    public boolean equals(Object obj)
    {
        if(this == obj)
            return true;
        if(obj != null && getClass() == obj.getClass())
        {
            CheckIsFollowReq checkisfollowreq = (CheckIsFollowReq)obj;
            return JceUtil.equals(lFanId, checkisfollowreq.lFanId) && JceUtil.equals(lAnchorId, checkisfollowreq.lAnchorId);
        } else
        {
            return false;
        }
    }

    public int hashCode()
    {
        // Each id is hashed by JceUtil and Arrays.hashCode then combines the results in order, so
        // swapping the fan and anchor ids usually gives a different hash.
        int hashes[] = new int[2];
        hashes[0] = JceUtil.hashCode(lFanId);
        hashes[1] = JceUtil.hashCode(lAnchorId);
        return Arrays.hashCode(hashes);
    }

    public Object clone()
    {
        Object obj = null;
        try
        {
            obj = super.clone();
        }
        catch(CloneNotSupportedException e)
        {

        }
        return obj;
    }

    public void writeTo(JceOutputStream jceoutputstream)
    {
        // Tag 0 is the fan id and tag 1 is the anchor id; readFrom, and any peer that decodes
        // these bytes, must use the same numbering.
        jceoutputstream.write(lFanId, 0);
        jceoutputstream.write(lAnchorId, 1);
    }

    public void readFrom(JceInputStream jceinputstream)
    {
        setLFanId(jceinputstream.read(lFanId, 0, false));
        setLAnchorId(jceinputstream.read(lAnchorId, 1, false));
    }

    public void display(StringBuilder stringbuilder, int i)
    {
        JceDisplayer jcedisplayer = new JceDisplayer(stringbuilder, i);
        jcedisplayer.display(lFanId, "lFanId");
        jcedisplayer.display(lAnchorId, "lAnchorId");
    }

    public void writeToParcel(Parcel parcel, int i)
    {
        // A new stream is built on each call, so nothing is shared between parcels; the byte array
        // written here is what createFromParcel reads back.
        com.duowan.taf.jce.JceOutputStream jceoutputstream = new JceOutputStream();
        writeTo(jceoutputstream);
        parcel.writeByteArray(jceoutputstream.toByteArray());
    }

    public int describeContents()
    {
        return 0;
    }

    public String className()
    {
        return "Show.CheckIsFollowReq";
    }

    public String fullClassName()
    {
        return "com.duowan.Show.CheckIsFollowReq";
    }

    public static final Creator<CheckIsFollowReq> CREATOR = new Creator<CheckIsFollowReq>()
    {

        public CheckIsFollowReq createFromParcel(Parcel parcel)
        {
            // The bytes must be read with createByteArray to match writeByteArray, which stores
            // the length ahead of the data.
            byte bytes[] = parcel.createByteArray();
            com.duowan.taf.jce.JceInputStream jceinputstream = new JceInputStream();
            jceinputstream.wrap(bytes);
            CheckIsFollowReq checkisfollowreq = new CheckIsFollowReq();
            checkisfollowreq.readFrom(jceinputstream);
            return checkisfollowreq;
        }

        public CheckIsFollowReq[] newArray(int i)
        {
            return new CheckIsFollowReq[i];
        }

    };
    public long lFanId;
    public long lAnchorId;
}
