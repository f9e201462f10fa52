/*
 * Request record carrying a single anchor id as Jce tag 0. writeTo encodes it and readFrom decodes
 * it. It also crosses an Android Parcel as the byte array that writeToParcel produces and CREATOR
 * decodes back into a new instance.
 */
package com.duowan.Show;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.Arrays;

/**
 * 拉取关注和粉丝的总数的req
 */
public class GetFollowFanCountReq extends JceStruct implements android.os.Parcelable, Cloneable
{
    
    /**   
     *   主播id   
     */   
    public long lAnchorId = 0L;

    /**
     * Starts with the id at 0 by passing its initializer through the setter.
     */
    public GetFollowFanCountReq()
    {
        setLAnchorId(this.lAnchorId);
    }
    public GetFollowFanCountReq(long lAnchorId)
    {
        setLAnchorId(lAnchorId);
    }

    /**   
     *   主播id   
     */   
    public long getLAnchorId()
    {
        return this.lAnchorId;
    }
    public void setLAnchorId(long lAnchorId)
    {
        this.lAnchorId = lAnchorId;
    }

    @Override
    public boolean equals(Object o)
    {
        if (this == o) return true; 
    	if (o == null || getClass() != o.getClass()) return false;
		GetFollowFanCountReq pojo = (GetFollowFanCountReq) o;
		return JceUtil.equals(lAnchorId, pojo.lAnchorId);
    }

    @Override
    public int hashCode()
    {
        // Wraps the single field hash in an array, so the hash follows the same Arrays.hashCode
        // scheme as the multi-field structs.
        return Arrays.hashCode(new int[]{
			JceUtil.hashCode(lAnchorId)
		});
    }

    @Override
    public Object clone()
    {
        Object o = null;
        try
        {
            o = (GetFollowFanCountReq) super.clone();
        }
        catch (CloneNotSupportedException ex)
        {
        }
        return o;
    }

    @Override
    public void writeTo(JceOutputStream _os)
    {
        // The id is a primitive, so tag 0 is always written, even when its value is 0.
        _os.write(this.lAnchorId, 0);

    }

    @Override
    public void readFrom(JceInputStream _is)
    {
        // Not required: if tag 0 is absent, the current value is kept, which is 0 for a fresh
        // instance.
        setLAnchorId(_is.read(this.lAnchorId, 0, false));

    }

    @Override
    public void display(StringBuilder _os, int _level)
    {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(this.lAnchorId, "lAnchorId");
    }

	@Override
	public int describeContents() {
		return 0;
	}
	

	@Override
	public void writeToParcel(android.os.Parcel out, int flags) {
		JceOutputStream _jce_os = new JceOutputStream();
		
		this.writeTo(_jce_os);
		
		out.writeByteArray(_jce_os.toByteArray());
	}
	
	public static final android.os.Parcelable.Creator<GetFollowFanCountReq> CREATOR=new android.os.Parcelable.Creator<GetFollowFanCountReq>(){

		@Override
		public GetFollowFanCountReq createFromParcel(android.os.Parcel source) {
			// Expects exactly the byte array written by writeToParcel, so the reads from the
			// Parcel must match that single write.
			byte[] data=source.createByteArray();
			
			JceInputStream jis=new JceInputStream();
			
			jis.wrap(data);
			
			GetFollowFanCountReq jceStruct=new GetFollowFanCountReq();
			
			jceStruct.readFrom(jis);
			
			return jceStruct;
		}

		@Override
		public GetFollowFanCountReq[] newArray(int size) {
			return new GetFollowFanCountReq[size];
		}
		
	};
    public String className()
    {
        return "Show.GetFollowFanCountReq";
    }
    /**
     * Gives the Java package name, whereas className gives the shorter module-qualified name.
     */
    public String fullClassName()
    {
        return "com.duowan.Show.GetFollowFanCountReq";
    }
}
