/*
 * Response record holding a list of Long ids at Jce tag 0 and an int at tag 1, encoded by writeTo,
 * decoded by readFrom, and carried through an Android Parcel as a single Jce byte array. The list
 * starts as null, in which case writeTo omits tag 0. readFrom builds a static one-element list as
 * a type template before it can decode the list.
 */
package com.duowan.Show;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.ArrayList;
import java.util.Arrays;

public class GetFanListRsp extends JceStruct implements android.os.Parcelable, Cloneable
{
    
    /**   
     *   粉丝id列表   
     */   
    public ArrayList<Long> vFanIds = null;

    
    /**   
     *   还有没有更多   
     */   
    public int iHasMore = 0;

    /**
     * The list stays null after construction, so callers that want to add ids must first set a
     * list.
     */
    public GetFanListRsp()
    {
        setVFanIds(this.vFanIds);
        setIHasMore(this.iHasMore);
    }
    public GetFanListRsp(ArrayList<Long> vFanIds, int iHasMore)
    {
        setVFanIds(vFanIds);
        setIHasMore(iHasMore);
    }

    /**   
     *   粉丝id列表   
     */   
    public ArrayList<Long> getVFanIds()
    {
        return this.vFanIds;
    }
    public void setVFanIds(ArrayList<Long> vFanIds)
    {
        this.vFanIds = vFanIds;
    }

    /**   
     *   还有没有更多   
     */   
    public int getIHasMore()
    {
        return this.iHasMore;
    }
    public void setIHasMore(int iHasMore)
    {
        this.iHasMore = iHasMore;
    }

    @Override
    public boolean equals(Object o)
    {
        if (this == o) return true; 
    	if (o == null || getClass() != o.getClass()) return false;
		GetFanListRsp pojo = (GetFanListRsp) o;
		return JceUtil.equals((Object) vFanIds, (Object) pojo.vFanIds) && JceUtil.equals(iHasMore, pojo.iHasMore);
    }

    @Override
    public int hashCode()
    {
        // Hashes the same two fields that equals compares, so equal responses produce equal
        // hashes.
        return Arrays.hashCode(new int[]{
			JceUtil.hashCode(vFanIds), 
			JceUtil.hashCode(iHasMore)
		});
    }

    @Override
    public Object clone()
    {
        Object o = null;
        try
        {
            o = (GetFanListRsp) super.clone();
        }
        catch (CloneNotSupportedException ex)
        {
        }
        return o;
    }

    @Override
    public void writeTo(JceOutputStream _os)
    {
        // A null list leaves tag 0 out of the output entirely, while an empty list is still
        // written.
        if (null != this.vFanIds)
        {
            _os.write(this.vFanIds, 0);
        }
        _os.write(this.iHasMore, 1);

    }

    /**
     * Shared by all instances; it is built once and then reused as the element-type template for
     * every later decode.
     */
    static ArrayList<Long> cache_vFanIds;
    @Override
    public void readFrom(JceInputStream _is)
    {
        // The single element tells the stream which element type to decode
        if (null == cache_vFanIds)
        {
            cache_vFanIds = new ArrayList<Long>();
            long _e0 = 0L;
            cache_vFanIds.add(_e0);
        }
        // The template is passed where other reads pass the current field value, so the field's
        // previous list is not used as a fallback.
        setVFanIds((ArrayList<Long>) _is.read((Object) cache_vFanIds, 0, false));
        setIHasMore(_is.read(this.iHasMore, 1, false));

    }

    @Override
    public void display(StringBuilder _os, int _level)
    {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(this.vFanIds, "vFanIds");
        _ds.display(this.iHasMore, "iHasMore");
    }

	@Override
	public int describeContents() {
		// Returns 0 because no file descriptors are written to the Parcel.
		return 0;
	}
	

	@Override
	public void writeToParcel(android.os.Parcel out, int flags) {
		// Mirrors the request classes: the Parcel receives the Jce bytes as one array, and
		// createFromParcel decodes them into a new instance.
		JceOutputStream _jce_os = new JceOutputStream();
		
		this.writeTo(_jce_os);
		
		out.writeByteArray(_jce_os.toByteArray());
	}
	
	public static final android.os.Parcelable.Creator<GetFanListRsp> CREATOR=new android.os.Parcelable.Creator<GetFanListRsp>(){

		@Override
		public GetFanListRsp createFromParcel(android.os.Parcel source) {
			byte[] data=source.createByteArray();
			
			JceInputStream jis=new JceInputStream();
			
			jis.wrap(data);
			
			GetFanListRsp jceStruct=new GetFanListRsp();
			
			jceStruct.readFrom(jis);
			
			return jceStruct;
		}

		@Override
		public GetFanListRsp[] newArray(int size) {
			return new GetFanListRsp[size];
		}
		
	};
    public String className()
    {
        return "Show.GetFanListRsp";
    }
    public String fullClassName()
    {
        return "com.duowan.Show.GetFanListRsp";
    }
}
