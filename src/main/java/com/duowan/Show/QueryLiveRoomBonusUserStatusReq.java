/*
 * Encodes and decodes a four-field request: a UserId object at tag 0 and three numbers at tags 1
 * to 3. writeTo skips tId when it is null, and readFrom decodes it using a lazily created static
 * UserId template. The Parcelable methods move the same encoded bytes through a Parcel, and
 * equals, hashCode and display cover all four fields.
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

public class QueryLiveRoomBonusUserStatusReq extends JceStruct implements Parcelable, Cloneable {
    /**
     * Decodes the byte array written by writeToParcel through readFrom. Both directions must use
     * the same JCE tag layout for the round trip to hold.
     */
    public static final Parcelable.Creator<QueryLiveRoomBonusUserStatusReq> CREATOR = new Parcelable.Creator<QueryLiveRoomBonusUserStatusReq>() {
        @Override // android.os.Parcelable.Creator
        public QueryLiveRoomBonusUserStatusReq[] newArray(int i) {
            return new QueryLiveRoomBonusUserStatusReq[i];
        }

        @Override // android.os.Parcelable.Creator
        public QueryLiveRoomBonusUserStatusReq createFromParcel(Parcel parcel) {
            byte[] createByteArray = parcel.createByteArray();
            JceInputStream jceInputStream = new JceInputStream();
            jceInputStream.wrap(createByteArray);
            QueryLiveRoomBonusUserStatusReq queryLiveRoomBonusUserStatusReq = new QueryLiveRoomBonusUserStatusReq();
            queryLiveRoomBonusUserStatusReq.readFrom(jceInputStream);
            return queryLiveRoomBonusUserStatusReq;
        }
    };
	/**
	 * Starts null, so a default-constructed request writes no tag 0 until a UserId is set.
	 */
	public UserId tId = null;
	public long lLiveRoomBonusId = 0;
	public int iRound = 0;
	public long lAnchorId = 0;
	
	public QueryLiveRoomBonusUserStatusReq()
	{
		setTId(tId);
		setLLiveRoomBonusId(lLiveRoomBonusId);
		setIRound(iRound);
		setLAnchorId(lAnchorId);
	}
	
	public QueryLiveRoomBonusUserStatusReq(UserId tId, long lLiveRoomBonusId, int iRound, long lAnchorId)
	{
		setTId(tId);
		setLLiveRoomBonusId(lLiveRoomBonusId);
		setIRound(iRound);
		setLAnchorId(lAnchorId);
	}
	
	public UserId getTId()
	{
		return this.tId;
	}
	
	public void setTId(UserId tId)
	{
		this.tId = tId;
	}
	
	public long getLLiveRoomBonusId()
	{
		return this.lLiveRoomBonusId;
	}
	
	public void setLLiveRoomBonusId(long lLiveRoomBonusId)
	{
		this.lLiveRoomBonusId = lLiveRoomBonusId;
	}
	
	public int getIRound()
	{
		return this.iRound;
	}
	
	public void setIRound(int iRound)
	{
		this.iRound = iRound;
	}
	
	public long getLAnchorId()
	{
		return this.lAnchorId;
	}
	
	public void setLAnchorId(long lAnchorId)
	{
		this.lAnchorId = lAnchorId;
	}
	
	public boolean equals(Object o)
	{
		if (this == o) return true;
		if (o == null || getClass() != o.getClass()) return false;
		QueryLiveRoomBonusUserStatusReq t = (QueryLiveRoomBonusUserStatusReq) o;
		// Reached only when both objects have the exact same class. The nested UserId is compared
		// through JceUtil along with the three numbers.
		return (JceUtil.equals(this.tId, t.tId)
			 && JceUtil.equals(this.lLiveRoomBonusId, t.lLiveRoomBonusId)
			 && JceUtil.equals(this.iRound, t.iRound)
			 && JceUtil.equals(this.lAnchorId, t.lAnchorId)
 );
	}
	
	public int hashCode()
	{
		// Combines the four field hashes with Arrays.hashCode, which starts at 1 and multiplies by
		// 31 before adding each element. For example, if all four element hashes were 0, the
		// result would be 31 to the fourth power, 923521.
		int[] arr = new int[4];
		arr[0] = JceUtil.hashCode(this.tId);
		arr[1] = JceUtil.hashCode(this.lLiveRoomBonusId);
		arr[2] = JceUtil.hashCode(this.iRound);
		arr[3] = JceUtil.hashCode(this.lAnchorId);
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
	 * tId is written only when non-null; the three numeric fields are always written, even when
	 * they are 0.
	 */
	public void writeTo(JceOutputStream _os)
	{
		if (this.tId != null)
		{
			_os.write(this.tId, 0);
		}
		_os.write(this.lLiveRoomBonusId, 1);
		_os.write(this.iRound, 2);
		_os.write(this.lAnchorId, 3);
	}
	
	/**
	 * One UserId template shared by every instance, created on first use and passed to the stream
	 * so it decodes tag 0 as a UserId.
	 */
	static UserId cache_tId;
	
	/**
	 * Every tag is optional, and numeric reads fall back to the field's current value when their
	 * tag is absent.
	 */
	public void readFrom(JceInputStream _is)
	{
		if (cache_tId == null)
		{
			cache_tId = new UserId();
		}
		this.setTId(_is.read(cache_tId, 0, false));
		this.setLLiveRoomBonusId(_is.read(this.lLiveRoomBonusId, 1, false));
		this.setIRound(_is.read(this.iRound, 2, false));
		this.setLAnchorId(_is.read(this.lAnchorId, 3, false));
	}
	
	public void display(StringBuilder _os, int _level)
	{
		JceDisplayer _ds = new JceDisplayer(_os, _level);
		_ds.display(this.tId, "tId");
		_ds.display(this.lLiveRoomBonusId, "lLiveRoomBonusId");
		_ds.display(this.iRound, "iRound");
		_ds.display(this.lAnchorId, "lAnchorId");
	}
	
	public String className()
	{
		return "Show.QueryLiveRoomBonusUserStatusReq";
	}
	
	public String fullClassName()
	{
		return "com.duowan.Show.QueryLiveRoomBonusUserStatusReq";
	}
	
	@Override
    public int describeContents() {
        return 0;
    }

    /**
     * The flags argument is not used; the whole object travels as one JCE byte array.
     */
    @Override
    public void writeToParcel(Parcel parcel, int i) {
        JceOutputStream jceOutputStream = new JceOutputStream();
        writeTo(jceOutputStream);
        parcel.writeByteArray(jceOutputStream.toByteArray());
    }
}
