/*
 * Encodes and decodes a three-field reply: a status code at tag 0, a message string at tag 1 and a
 * single LiveRoomBonusPrize at tag 2. writeTo omits the string and the prize when they are null.
 * readFrom reads all three tags as optional, using a lazily created static prize template, and the
 * Parcelable methods pass the encoded bytes through a Parcel. equals, hashCode and display each
 * cover the same three fields.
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

public class QueryLiveRoomBonusUserStatusRsp extends JceStruct implements Parcelable, Cloneable {
    /**
     * Rebuilds an instance by wrapping the parcel's byte array and running readFrom, the inverse
     * of writeToParcel.
     */
    public static final Parcelable.Creator<QueryLiveRoomBonusUserStatusRsp> CREATOR = new Parcelable.Creator<QueryLiveRoomBonusUserStatusRsp>() {
        @Override // android.os.Parcelable.Creator
        public QueryLiveRoomBonusUserStatusRsp[] newArray(int i) {
            return new QueryLiveRoomBonusUserStatusRsp[i];
        }

        @Override // android.os.Parcelable.Creator
        public QueryLiveRoomBonusUserStatusRsp createFromParcel(Parcel parcel) {
            byte[] createByteArray = parcel.createByteArray();
            JceInputStream jceInputStream = new JceInputStream();
            jceInputStream.wrap(createByteArray);
            QueryLiveRoomBonusUserStatusRsp queryLiveRoomBonusUserStatusRsp = new QueryLiveRoomBonusUserStatusRsp();
            queryLiveRoomBonusUserStatusRsp.readFrom(jceInputStream);
            return queryLiveRoomBonusUserStatusRsp;
        }
    };
	public int iStatus = 0;
	public String sMsg = "";
	/**
	 * Starts null, unlike sMsg which starts empty, so a default instance writes tags 0 and 1 but
	 * not tag 2.
	 */
	public LiveRoomBonusPrize tLiveRoomBonusPrize = null;
	
	public QueryLiveRoomBonusUserStatusRsp()
	{
		setIStatus(iStatus);
		setSMsg(sMsg);
		setTLiveRoomBonusPrize(tLiveRoomBonusPrize);
	}
	
	public QueryLiveRoomBonusUserStatusRsp(int iStatus, String sMsg, LiveRoomBonusPrize tLiveRoomBonusPrize)
	{
		setIStatus(iStatus);
		setSMsg(sMsg);
		setTLiveRoomBonusPrize(tLiveRoomBonusPrize);
	}
	
	public int getIStatus()
	{
		return this.iStatus;
	}
	
	public void setIStatus(int iStatus)
	{
		this.iStatus = iStatus;
	}
	
	public String getSMsg()
	{
		return this.sMsg;
	}
	
	public void setSMsg(String sMsg)
	{
		this.sMsg = sMsg;
	}
	
	public LiveRoomBonusPrize getTLiveRoomBonusPrize()
	{
		return this.tLiveRoomBonusPrize;
	}
	
	public void setTLiveRoomBonusPrize(LiveRoomBonusPrize tLiveRoomBonusPrize)
	{
		this.tLiveRoomBonusPrize = tLiveRoomBonusPrize;
	}
	
	/**
	 * Requires an exact class match, then compares status, message and prize through JceUtil.
	 */
	public boolean equals(Object o)
	{
		if (this == o) return true;
		if (o == null || getClass() != o.getClass()) return false;
		QueryLiveRoomBonusUserStatusRsp t = (QueryLiveRoomBonusUserStatusRsp) o;
		return (JceUtil.equals(this.iStatus, t.iStatus)
			 && JceUtil.equals((Object) this.sMsg, (Object) t.sMsg)
			 && JceUtil.equals(this.tLiveRoomBonusPrize, t.tLiveRoomBonusPrize)
 );
	}
	
	public int hashCode()
	{
		// With three elements, Arrays.hashCode yields 31 * (31 * (31 + h0) + h1) + h2 for field
		// hashes h0, h1 and h2.
		int[] arr = new int[3];
		arr[0] = JceUtil.hashCode(this.iStatus);
		arr[1] = JceUtil.hashCode(this.sMsg);
		arr[2] = JceUtil.hashCode(this.tLiveRoomBonusPrize);
		return Arrays.hashCode(arr);
	}
	
	public Object clone()
	{
		Object o = null;
		try
		{
			o = super.clone();
		}catch (CloneNotSupportedException ex)
		{
		}
		return o;
	}
	
	/**
	 * The status is always written, even when 0. The message and prize tags are written only for
	 * non-null values and must match the tags used in readFrom.
	 */
	public void writeTo(JceOutputStream _os)
	{
		_os.write(this.iStatus, 0);
		if (this.sMsg != null)
		{
			_os.write(this.sMsg, 1);
		}
		if (this.tLiveRoomBonusPrize != null)
		{
			_os.write(this.tLiveRoomBonusPrize, 2);
		}
	}
	
	/**
	 * One prize template shared by every instance, created on the first readFrom and passed to the
	 * stream as the type to decode for tag 2.
	 */
	static LiveRoomBonusPrize cache_tLiveRoomBonusPrize;
	
	/**
	 * The status falls back to its current value when tag 0 is absent. The prize field takes
	 * whatever the stream returns for tag 2.
	 */
	public void readFrom(JceInputStream _is)
	{
		this.setIStatus(_is.read(this.iStatus, 0, false));
		this.setSMsg(_is.readString(1, false));
		if (cache_tLiveRoomBonusPrize == null)
		{
			cache_tLiveRoomBonusPrize = new LiveRoomBonusPrize();
		}
		this.setTLiveRoomBonusPrize(_is.read(cache_tLiveRoomBonusPrize, 2, false));
	}
	
	public void display(StringBuilder _os, int _level)
	{
		JceDisplayer _ds = new JceDisplayer(_os, _level);
		_ds.display(this.iStatus, "iStatus");
		_ds.display(this.sMsg, "sMsg");
		_ds.display(this.tLiveRoomBonusPrize, "tLiveRoomBonusPrize");
	}
	
	public String className()
	{
		return "Show.QueryLiveRoomBonusUserStatusRsp";
	}
	
	public String fullClassName()
	{
		return "com.duowan.Show.QueryLiveRoomBonusUserStatusRsp";
	}
	
	@Override
    public int describeContents() {
        return 0;
    }

    /**
     * The flags argument is not used; the object is stored as one JCE-encoded byte array that
     * CREATOR reads back.
     */
    @Override
    public void writeToParcel(Parcel parcel, int i) {
        JceOutputStream jceOutputStream = new JceOutputStream();
        writeTo(jceOutputStream);
        parcel.writeByteArray(jceOutputStream.toByteArray());
    }
}
