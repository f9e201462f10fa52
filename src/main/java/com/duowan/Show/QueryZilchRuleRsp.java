/*
 * Holds a status code, a message and a list of integer base amounts, and converts them to and from
 * a tagged JCE stream. writeTo puts iStatus at tag 0, sMsg at tag 1 and vBaseAmountList at tag 2,
 * and readFrom reads the same tags back, so the two methods must change together. equals, hashCode
 * and display all walk the same three fields. The template list that readFrom uses is static, so
 * every instance shares it.
 */
package com.duowan.Show;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.ArrayList;
import java.util.Arrays;

public class QueryZilchRuleRsp extends JceStruct implements Cloneable
{
	public int iStatus = 0;
	public String sMsg = "";
	/**
	 * Null by default, and writeTo then leaves tag 2 out of the stream.
	 */
	public ArrayList<Integer> vBaseAmountList = null;
	
	public QueryZilchRuleRsp()
	{
		setIStatus(this.iStatus);
		setSMsg(this.sMsg);
		setVBaseAmountList(this.vBaseAmountList);
	}
	
	/**
	 * The list reference is stored as given, so later changes to the caller's list also show
	 * through this object.
	 */
	public QueryZilchRuleRsp(int iStatus, String sMsg, ArrayList<Integer> vBaseAmountList)
	{
		setIStatus(iStatus);
		setSMsg(sMsg);
		setVBaseAmountList(vBaseAmountList);
	}
	
	public int getIStatus()
	{
		return iStatus;
	}
	public void setIStatus(int iStatus)
	{
		this.iStatus = iStatus;
	}
	public String getSMsg()
	{
		return sMsg;
	}
	public void setSMsg(String sMsg)
	{
		this.sMsg = sMsg;
	}
	public ArrayList<Integer> getVBaseAmountList()
	{
		return vBaseAmountList;
	}
	public void setVBaseAmountList(ArrayList<Integer> vBaseAmountList)
	{
		this.vBaseAmountList = vBaseAmountList;
	}
	
	@Override
	public boolean equals(Object obj)
	{
		if (this == obj)
			return true;
	
		// This needs an exact class match, so an instance of a subclass is never equal to an
		// instance of this class.
		if (null == obj || getClass() != obj.getClass())
			return false;
	
		QueryZilchRuleRsp t = (QueryZilchRuleRsp)obj;
		return 
		(JceUtil.equals(this.iStatus, t.iStatus))
		&&
		(JceUtil.equals((Object) this.sMsg, (Object) t.sMsg))
		&&
		(JceUtil.equals((Object) this.vBaseAmountList, (Object) t.vBaseAmountList))
		;
	}

	@Override
	public int hashCode()
	{
		// Hashes the same three fields that equals compares, so equal objects give equal hashes.
		return Arrays.hashCode(new int[]{JceUtil.hashCode(this.iStatus), JceUtil.hashCode(this.sMsg), JceUtil.hashCode(this.vBaseAmountList)});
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
    	os.write(this.iStatus, 0);
    	
    	if (null != this.sMsg)
    	{
    		os.write(this. sMsg, 1);
    	}
    	if (null != this.vBaseAmountList)
    	{
    		os.write(this.vBaseAmountList, 2);
    	}
    }
    
    /**
     * Template list built on the first readFrom and reused after that; its single Integer element
     * gives the element type that the stream decodes for tag 2.
     */
    static ArrayList<Integer> cache_vBaseAmountList;
    
    @Override
    public void readFrom(JceInputStream is)
    {
		// The current value is passed in as the default and the tag is not required, so a stream
		// without tag 0 leaves iStatus unchanged.
		this.setIStatus(is.read(this.iStatus, 0, false));
		
		this.setSMsg(is.readString(1, false));
	
		if (cache_vBaseAmountList == null)
		{
		    cache_vBaseAmountList = new ArrayList<Integer>();
		    int _e0 = 0;
		    cache_vBaseAmountList.add(_e0);
		}
		
		this.setVBaseAmountList((ArrayList<Integer>) is.read((Object) cache_vBaseAmountList, 2, false));
    }
    
    @Override
    public void display(StringBuilder sb, int level)
    {
		JceDisplayer _ds = new JceDisplayer(sb, level);
	
		_ds.display(this.iStatus, "iStatus");
		_ds.display(this.sMsg, "sMsg");
		_ds.display(this.vBaseAmountList, "vBaseAmountList");
		
    }
    
    public String className()
    {
    	return "Show.QueryZilchRuleRsp";
    }
    
    public String fullClassName()
    {
    	return "com.duowan.Show.QueryZilchRuleRsp";
    }
}
