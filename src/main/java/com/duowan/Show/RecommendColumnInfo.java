/*
 * Holds nine fields and maps them, in declaration order, to JCE tags 0 through 8: three ints (iId,
 * iSort, iLcid) and six strings. writeTo always emits each int and emits each string only when it
 * is non-null. readFrom reads the same tags with none marked required, so an absent tag does not
 * stop the read. equals compares all nine fields, and display prints them in tag order.
 */
package com.duowan.Show;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

public final class RecommendColumnInfo extends JceStruct implements Cloneable
{
	/**
	 * Every string starts empty, not null, so a default-built object writes all tags 0 to 8.
	 */
	public int iId = 0;
	public String sLogo = "";
	public String sTitleLang = "";
	public int iSort = 0;
	public String sJumpType = "";
	public int iLcid = 0;
	public String sCountryCode = "";
	public String sContent = "";
	public String sTabType = "";
	
	public RecommendColumnInfo()
	{
		setIId(this.iId);
		setSLogo(this.sLogo);
		setSTitleLang(this.sTitleLang);
		setISort(this.iSort);
		setSJumpType(this.sJumpType);
		setILcid(this.iLcid);
		setSCountryCode(this.sCountryCode);
		setSContent(this.sContent);
		setSTabType(this.sTabType);
	}
	
	/**
	 * Arguments are stored as given; passing null for a string makes writeTo skip that string's
	 * tag.
	 */
	public RecommendColumnInfo(int iId, String sLogo, String sTitleLang, int iSort, String sJumpType, int iLcid, String sCountryCode, String sContent, String sTabType)
	{
		setIId(iId);
		setSLogo(sLogo);
		setSTitleLang(sTitleLang);
		setISort(iSort);
		setSJumpType(sJumpType);
		setILcid(iLcid);
		setSCountryCode(sCountryCode);
		setSContent(sContent);
		setSTabType(sTabType);
	}
	
	public int getIId()
	{
		return iId;
	}
	public void setIId(int iId)
	{
		this.iId = iId;
	}
	public String getSLogo()
	{
		return sLogo;
	}
	public void setSLogo(String sLogo)
	{
		this.sLogo = sLogo;
	}
	public String getSTitleLang()
	{
		return sTitleLang;
	}
	public void setSTitleLang(String sTitleLang)
	{
		this.sTitleLang = sTitleLang;
	}
	public int getISort()
	{
		return iSort;
	}
	public void setISort(int iSort)
	{
		this.iSort = iSort;
	}
	public String getSJumpType()
	{
		return sJumpType;
	}
	public void setSJumpType(String sJumpType)
	{
		this.sJumpType = sJumpType;
	}
	public int getILcid()
	{
		return iLcid;
	}
	public void setILcid(int iLcid)
	{
		this.iLcid = iLcid;
	}
	public String getSCountryCode()
	{
		return sCountryCode;
	}
	public void setSCountryCode(String sCountryCode)
	{
		this.sCountryCode = sCountryCode;
	}
	public String getSContent()
	{
		return sContent;
	}
	public void setSContent(String sContent)
	{
		this.sContent = sContent;
	}
	public String getSTabType()
	{
		return sTabType;
	}
	public void setSTabType(String sTabType)
	{
		this.sTabType = sTabType;
	}
	
	@Override
	public boolean equals(Object obj)
	{
		if (this == obj)
			return true;
	
		// The class is final, so this check only rejects null and objects of other types.
		if (null == obj || getClass() != obj.getClass())
			return false;
	
		RecommendColumnInfo t = (RecommendColumnInfo)obj;
		return 
		(JceUtil.equals(this.iId, t.iId))
		&&
		(JceUtil.equals((Object) this.sLogo, (Object) t.sLogo))
		&&
		(JceUtil.equals((Object) this.sTitleLang, (Object) t.sTitleLang))
		&&
		(JceUtil.equals(this.iSort, t.iSort))
		&&
		(JceUtil.equals((Object) this.sJumpType, (Object) t.sJumpType))
		&&
		(JceUtil.equals(this.iLcid, t.iLcid))
		&&
		(JceUtil.equals((Object) this.sCountryCode, (Object) t.sCountryCode))
		&&
		(JceUtil.equals((Object) this.sContent, (Object) t.sContent))
		&&
		(JceUtil.equals((Object) this.sTabType, (Object) t.sTabType))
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
    	// Ints have no null case and are written even when zero; each string below is written only
    	// when non-null.
    	os.write(this.iId, 0);
    	
    	if (null != this.sLogo)
    	{
    		os.write(this. sLogo, 1);
    	}
    	if (null != this.sTitleLang)
    	{
    		os.write(this. sTitleLang, 2);
    	}
    	os.write(this.iSort, 3);
    	
    	if (null != this.sJumpType)
    	{
    		os.write(this. sJumpType, 4);
    	}
    	os.write(this.iLcid, 5);
    	
    	if (null != this.sCountryCode)
    	{
    		os.write(this. sCountryCode, 6);
    	}
    	if (null != this.sContent)
    	{
    		os.write(this. sContent, 7);
    	}
    	if (null != this.sTabType)
    	{
    		os.write(this. sTabType, 8);
    	}
    }
    
    @Override
    public void readFrom(JceInputStream is)
    {
		// These tags must match the ones in writeTo; changing a number on one side only would put
		// values into the wrong fields.
		this.setIId(is.read(this.iId, 0, false));
		
		// readString with isRequire false tolerates a missing tag 1, and the same holds for each
		// later string tag.
		this.setSLogo(is.readString(1, false));
	
		this.setSTitleLang(is.readString(2, false));
	
		this.setISort(is.read(this.iSort, 3, false));
		
		this.setSJumpType(is.readString(4, false));
	
		this.setILcid(is.read(this.iLcid, 5, false));
		
		this.setSCountryCode(is.readString(6, false));
	
		this.setSContent(is.readString(7, false));
	
		this.setSTabType(is.readString(8, false));
	
    }
    
    @Override
    public void display(StringBuilder sb, int level)
    {
		JceDisplayer _ds = new JceDisplayer(sb, level);
	
		// Fields are printed in tag order 0 to 8, the same order writeTo uses.
		_ds.display(this.iId, "iId");
		_ds.display(this.sLogo, "sLogo");
		_ds.display(this.sTitleLang, "sTitleLang");
		_ds.display(this.iSort, "iSort");
		_ds.display(this.sJumpType, "sJumpType");
		_ds.display(this.iLcid, "iLcid");
		_ds.display(this.sCountryCode, "sCountryCode");
		_ds.display(this.sContent, "sContent");
		_ds.display(this.sTabType, "sTabType");
		
    }
    
    public String className()
    {
    	return "Show.RecommendColumnInfo";
    }
    
    public String fullClassName()
    {
    	return "com.duowan.Show.RecommendColumnInfo";
    }
}
