/*
 * Request record with three numeric fields that travels in two forms: writeTo and readFrom map
 * them to Jce tags 0, 1 and 2, and the Parcelable methods wrap those same Jce bytes in an Android
 * Parcel. writeToParcel encodes the whole struct into one byte array, and CREATOR rebuilds a fresh
 * instance by decoding that array through readFrom, so both paths share one tag layout.
 */
package com.duowan.Show;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.Arrays;

public class GetFanListReq extends JceStruct implements android.os.Parcelable, Cloneable
{
    
    /**   
     *   主播id   
     */   
    public long lAnchorId = 0L;

    
    public int iPage = 0;

    
    public int iPageSize = 0;

    /**
     * Passes each field's zero initializer through its setter, so a new request starts with every
     * field at 0.
     */
    public GetFanListReq()
    {
        setLAnchorId(this.lAnchorId);
        setIPage(this.iPage);
        setIPageSize(this.iPageSize);
    }
    public GetFanListReq(long lAnchorId, int iPage, int iPageSize)
    {
        setLAnchorId(lAnchorId);
        setIPage(iPage);
        setIPageSize(iPageSize);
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

    public int getIPage()
    {
        return this.iPage;
    }
    public void setIPage(int iPage)
    {
        this.iPage = iPage;
    }

    public int getIPageSize()
    {
        return this.iPageSize;
    }
    public void setIPageSize(int iPageSize)
    {
        this.iPageSize = iPageSize;
    }

    @Override
    public boolean equals(Object o)
    {
        if (this == o) return true; 
    	if (o == null || getClass() != o.getClass()) return false;
		GetFanListReq pojo = (GetFanListReq) o;
		return JceUtil.equals(lAnchorId, pojo.lAnchorId) && JceUtil.equals(iPage, pojo.iPage) && JceUtil.equals(iPageSize, pojo.iPageSize);
    }

    @Override
    public int hashCode()
    {
        // Combines the three per-field hashes with Arrays.hashCode, matching the three fields that
        // equals compares.
        return Arrays.hashCode(new int[]{
			JceUtil.hashCode(lAnchorId), 
			JceUtil.hashCode(iPage), 
			JceUtil.hashCode(iPageSize)
		});
    }

    @Override
    public Object clone()
    {
        Object o = null;
        try
        {
            o = (GetFanListReq) super.clone();
        }
        catch (CloneNotSupportedException ex)
        {
        }
        return o;
    }

    @Override
    public void writeTo(JceOutputStream _os)
    {
        // All three fields are primitives, so each tag is always written, even when its value is
        // 0.
        _os.write(this.lAnchorId, 0);
        _os.write(this.iPage, 1);
        _os.write(this.iPageSize, 2);

    }

    @Override
    public void readFrom(JceInputStream _is)
    {
        // Each read uses the current field value as its fallback, so a missing tag leaves the
        // value the instance held before the call.
        setLAnchorId(_is.read(this.lAnchorId, 0, false));
        setIPage(_is.read(this.iPage, 1, false));
        setIPageSize(_is.read(this.iPageSize, 2, false));

    }

    @Override
    public void display(StringBuilder _os, int _level)
    {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(this.lAnchorId, "lAnchorId");
        _ds.display(this.iPage, "iPage");
        _ds.display(this.iPageSize, "iPageSize");
    }

	@Override
	public int describeContents() {
		// Returns 0 because the Parcel content is a plain byte array with no file descriptors.
		return 0;
	}
	

	@Override
	public void writeToParcel(android.os.Parcel out, int flags) {
		// The Parcel carries one byte array holding the Jce encoding, not the individual fields.
		JceOutputStream _jce_os = new JceOutputStream();
		
		this.writeTo(_jce_os);
		
		out.writeByteArray(_jce_os.toByteArray());
	}
	
	public static final android.os.Parcelable.Creator<GetFanListReq> CREATOR=new android.os.Parcelable.Creator<GetFanListReq>(){

		@Override
		public GetFanListReq createFromParcel(android.os.Parcel source) {
			// Must read back exactly the one array written by writeToParcel; the bytes are decoded
			// into a new instance rather than an existing one.
			byte[] data=source.createByteArray();
			
			JceInputStream jis=new JceInputStream();
			
			jis.wrap(data);
			
			GetFanListReq jceStruct=new GetFanListReq();
			
			jceStruct.readFrom(jis);
			
			return jceStruct;
		}

		@Override
		public GetFanListReq[] newArray(int size) {
			return new GetFanListReq[size];
		}
		
	};
    public String className()
    {
        return "Show.GetFanListReq";
    }
    public String fullClassName()
    {
        return "com.duowan.Show.GetFanListReq";
    }
}
