/*
 * Holds one page of live-room results and maps its fields to JCE tags 0 to 5: page, page size, max
 * page and total count as ints, then a jump-type string and a list of LiveRoomRsp. writeTo always
 * writes the four ints and writes the string and list only when they are non-null. readFrom reads
 * the same tags and uses a static one-element list as the element template for tag 5. equals
 * compares all six fields, and display lists them in tag order.
 */
package com.duowan.Show;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.ArrayList;

public final class RecommendModulePageRsp extends JceStruct implements Cloneable
{
	public int iPage = 0;
	public int iPageSize = 0;
	public int iMaxPage = 0;
	public int iTotalCount = 0;
	public String sJumpType = "";
	/**
	 * Null until set; a null list is not written, so readers find tag 5 absent.
	 */
	public ArrayList<LiveRoomRsp> vLiveRoomList = null;
	
	public RecommendModulePageRsp()
	{
		setIPage(this.iPage);
		setIPageSize(this.iPageSize);
		setIMaxPage(this.iMaxPage);
		setITotalCount(this.iTotalCount);
		setSJumpType(this.sJumpType);
		setVLiveRoomList(this.vLiveRoomList);
	}
	
	/**
	 * The list reference is stored directly, so later changes to the caller's list show through
	 * this object.
	 */
	public RecommendModulePageRsp(int iPage, int iPageSize, int iMaxPage, int iTotalCount, String sJumpType, ArrayList<LiveRoomRsp> vLiveRoomList)
	{
		setIPage(iPage);
		setIPageSize(iPageSize);
		setIMaxPage(iMaxPage);
		setITotalCount(iTotalCount);
		setSJumpType(sJumpType);
		setVLiveRoomList(vLiveRoomList);
	}
	
	public int getIPage()
	{
		return iPage;
	}
	public void setIPage(int iPage)
	{
		this.iPage = iPage;
	}
	public int getIPageSize()
	{
		return iPageSize;
	}
	public void setIPageSize(int iPageSize)
	{
		this.iPageSize = iPageSize;
	}
	public int getIMaxPage()
	{
		return iMaxPage;
	}
	public void setIMaxPage(int iMaxPage)
	{
		this.iMaxPage = iMaxPage;
	}
	public int getITotalCount()
	{
		return iTotalCount;
	}
	public void setITotalCount(int iTotalCount)
	{
		this.iTotalCount = iTotalCount;
	}
	public String getSJumpType()
	{
		return sJumpType;
	}
	public void setSJumpType(String sJumpType)
	{
		this.sJumpType = sJumpType;
	}
	public ArrayList<LiveRoomRsp> getVLiveRoomList()
	{
		return vLiveRoomList;
	}
	public void setVLiveRoomList(ArrayList<LiveRoomRsp> vLiveRoomList)
	{
		this.vLiveRoomList = vLiveRoomList;
	}
	
	@Override
	public boolean equals(Object obj)
	{
		if (this == obj)
			return true;
	
		if (null == obj || getClass() != obj.getClass())
			return false;
	
		RecommendModulePageRsp t = (RecommendModulePageRsp)obj;
		return 
		(JceUtil.equals(this.iPage, t.iPage))
		&&
		(JceUtil.equals(this.iPageSize, t.iPageSize))
		&&
		(JceUtil.equals(this.iMaxPage, t.iMaxPage))
		&&
		(JceUtil.equals(this.iTotalCount, t.iTotalCount))
		&&
		(JceUtil.equals((Object) this.sJumpType, (Object) t.sJumpType))
		&&
		(JceUtil.equals((Object) this.vLiveRoomList, (Object) t.vLiveRoomList))
		;
	}

	@Override
	public int hashCode()
	{
		try
		{
		    throw new Exception("Need define key first!");
		}
		catch (Exception ex)
		{
		    ex.printStackTrace();
		}
		return 0;
	}
	
    @Override
    public Object clone()
    {
		Object o = null;

		try 
		{
	    	o = super.clone();
		} 
		catch (CloneNotSupportedException ex) 
		{
		}

		return o;
    }
    
    @Override
    public void writeTo(JceOutputStream os)
    {
    	// The four ints have no null case and are written every time, zero included.
    	os.write(this.iPage, 0);
    	os.write(this.iPageSize, 1);
    	os.write(this.iMaxPage, 2);
    	os.write(this.iTotalCount, 3);
    	
    	if (null != this.sJumpType)
    	{
    		os.write(this. sJumpType, 4);
    	}
    	if (null != this.vLiveRoomList)
    	{
    		os.write(this.vLiveRoomList, 5);
    	}
    }
    
    /**
     * Shared template created on the first read; its one default LiveRoomRsp element gives the
     * stream the type to decode each list entry as.
     */
    static ArrayList<LiveRoomRsp> cache_vLiveRoomList;
    
    @Override
    public void readFrom(JceInputStream is)
    {
		// Each int read passes the current field as its default, so an absent tag leaves the field
		// as it was; on a new object that value is 0.
		this.setIPage(is.read(this.iPage, 0, false));
		
		this.setIPageSize(is.read(this.iPageSize, 1, false));
		
		this.setIMaxPage(is.read(this.iMaxPage, 2, false));
		
		this.setITotalCount(is.read(this.iTotalCount, 3, false));
		
		this.setSJumpType(is.readString(4, false));
	
		// Only the first readFrom call builds the template; later calls reuse the same list.
		if (cache_vLiveRoomList == null)
		{
		    cache_vLiveRoomList = new ArrayList<LiveRoomRsp>();
		    LiveRoomRsp _e0 = new LiveRoomRsp();
		    cache_vLiveRoomList.add(_e0);
		}
		
		// The cast is unchecked; the list's element type comes from the template built above.
		this.setVLiveRoomList((ArrayList<LiveRoomRsp>) is.read((Object) cache_vLiveRoomList, 5, false));
    }
    
    @Override
    public void display(StringBuilder sb, int level)
    {
		JceDisplayer _ds = new JceDisplayer(sb, level);
	
		_ds.display(this.iPage, "iPage");
		_ds.display(this.iPageSize, "iPageSize");
		_ds.display(this.iMaxPage, "iMaxPage");
		_ds.display(this.iTotalCount, "iTotalCount");
		_ds.display(this.sJumpType, "sJumpType");
		_ds.display(this.vLiveRoomList, "vLiveRoomList");
		
    }
    
    public String className()
    {
    	return "Show.RecommendModulePageRsp";
    }
    
    public String fullClassName()
    {
    	return "com.duowan.Show.RecommendModulePageRsp";
    }
}
