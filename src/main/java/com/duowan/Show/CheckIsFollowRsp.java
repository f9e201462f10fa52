/*
 * Wraps a single boolean flag and carries it either as a JCE record under tag 0 or across an
 * Android Parcel. The Parcel form is the JCE encoding stored as one byte array, and CREATOR
 * decodes it back into a new instance. writeTo and readFrom therefore define both formats at once.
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

public class CheckIsFollowRsp extends JceStruct
        implements Parcelable, Cloneable
{

    /**
     * The default is true, not false, so a reply built with the no-argument constructor, or one
     * decoded from a stream that lacks tag 0, reports true.
     */
    public CheckIsFollowRsp()
    {
        bIsFollow = true;
        setBIsFollow(bIsFollow);
    }

    public CheckIsFollowRsp(boolean flag)
    {
        bIsFollow = true;
        setBIsFollow(flag);
    }

    public boolean getBIsFollow()
    {
        return bIsFollow;
    }

    public void setBIsFollow(boolean flag)
    {
        bIsFollow = flag;
    }

    public boolean equals(Object obj)
    {
        if(this == obj)
            return true;
        if(obj != null && getClass() == obj.getClass())
        {
            CheckIsFollowRsp checkisfollowrsp = (CheckIsFollowRsp)obj;
            return JceUtil.equals(bIsFollow, checkisfollowrsp.bIsFollow);
        } else
        {
            return false;
        }
    }

    public int hashCode()
    {
        int hashes[] = new int[1];
        // With one field the hash is 31 plus the JceUtil hash of the flag, because Arrays.hashCode
        // starts from 1 and multiplies by 31 before adding each element.
        hashes[0] = JceUtil.hashCode(bIsFollow);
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
        jceoutputstream.write(bIsFollow, 0);
    }

    public void readFrom(JceInputStream jceinputstream)
    {
        setBIsFollow(jceinputstream.read(bIsFollow, 0, false));
    }

    public void display(StringBuilder stringbuilder, int i)
    {
        JceDisplayer jcedisplayer = new JceDisplayer(stringbuilder, i);
        jcedisplayer.display(bIsFollow, "bIsFollow");
    }

    public void writeToParcel(Parcel parcel, int i)
    {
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
        return "Show.CheckIsFollowRsp";
    }

    public String fullClassName()
    {
        return "com.duowan.Show.CheckIsFollowRsp";
    }

    public static final Creator<CheckIsFollowRsp> CREATOR = new Creator<CheckIsFollowRsp>()
    {

        public CheckIsFollowRsp createFromParcel(Parcel parcel)
        {
            byte bytes[] = parcel.createByteArray();
            JceInputStream jceinputstream = new JceInputStream();
            jceinputstream.wrap(bytes);
            CheckIsFollowRsp checkisfollowrsp = new CheckIsFollowRsp();
            // readFrom runs on an instance that already holds true, so that value is kept when the
            // bytes carry no tag 0.
            checkisfollowrsp.readFrom(jceinputstream);
            return checkisfollowrsp;
        }

        public CheckIsFollowRsp[] newArray(int i)
        {
            return new CheckIsFollowRsp[i];
        }

    };
    public boolean bIsFollow;
}
