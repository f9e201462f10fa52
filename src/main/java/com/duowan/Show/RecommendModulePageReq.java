/*
 * Wraps a RecommendModuleReq together with a page number, putting the nested request at JCE tag 0
 * and iPage at tag 1. writeTo and readFrom use the same tags. readFrom decodes tag 0 through a
 * static RecommendModuleReq template that is created once and then shared by every instance.
 */
package com.duowan.Show;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

public final class RecommendModulePageReq extends JceStruct implements Cloneable
{
	/**
	 * Null by default, and writeTo then omits tag 0, so the receiver sees only the page number.
	 */
	public RecommendModuleReq tReqInfo = null;
	public int iPage = 0;
	
	public RecommendModulePageReq()
	{
		setTReqInfo(this.tReqInfo);
		setIPage(this.iPage);
	}
	
	public RecommendModulePageReq(RecommendModuleReq tReqInfo, int iPage)
	{
		setTReqInfo(tReqInfo);
		setIPage(iPage);
	}
	
	public RecommendModuleReq getTReqInfo()
	{
		return tReqInfo;
	}
	public void setTReqInfo(RecommendModuleReq tReqInfo)
	{
		this.tReqInfo = tReqInfo;
	}
	public int getIPage()
	{
		return iPage;
	}
	public void setIPage(int iPage)
	{
		this.iPage = iPage;
	}
	
	@Override
	public boolean equals(Object obj)
	{
		if (this == obj)
			return true;
	
		if (null == obj || getClass() != obj.getClass())
			return false;
	
		RecommendModulePageReq t = (RecommendModulePageReq)obj;
		return 
		(JceUtil.equals(this.tReqInfo, t.tReqInfo))
		&&
		(JceUtil.equals(this.iPage, t.iPage))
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
    	// Skipping a null request keeps a null object from being written under tag 0.
    	if (null != this.tReqInfo)
    	{
    		os.write(this.tReqInfo, 0);
    	}
    	os.write(this.iPage, 1);
    }
    
    /**
     * Built on the first readFrom and reused by later reads as the type template for the nested
     * request at tag 0.
     */
    static RecommendModuleReq cache_tReqInfo;
    
    @Override
    public void readFrom(JceInputStream is)
    {
		if (cache_tReqInfo == null)
		{
		    cache_tReqInfo = new RecommendModuleReq();
		}
		this.setTReqInfo(is.read( cache_tReqInfo, 0, false));
	
		// iPage is passed in as the default, so it keeps its current value when tag 1 is missing.
		this.setIPage(is.read(this.iPage, 1, false));
		
    }
    
    @Override
    public void display(StringBuilder sb, int level)
    {
		JceDisplayer _ds = new JceDisplayer(sb, level);
	
		_ds.display(this.tReqInfo, "tReqInfo");
		_ds.display(this.iPage, "iPage");
		
    }
    
    public String className()
    {
    	return "Show.RecommendModulePageReq";
    }
    
    public String fullClassName()
    {
    	return "com.duowan.Show.RecommendModulePageReq";
    }
}
