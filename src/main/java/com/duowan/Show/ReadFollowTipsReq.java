/*
 * Request that holds a UserId and an integer type, written to a tagged JCE stream with user at tag
 * 0 and iType at tag 1. readFrom mirrors writeTo tag for tag. It decodes tag 0 through a static
 * UserId template that is created lazily and shared by all instances.
 */
package com.duowan.Show;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

public final class ReadFollowTipsReq extends JceStruct implements Cloneable
{
	/**
	 * Null by default; writeTo then omits tag 0 entirely.
	 */
	public UserId user = null;
	public int iType = 0;
	
	public ReadFollowTipsReq()
	{
		setUser(this.user);
		setIType(this.iType);
	}
	
	public ReadFollowTipsReq(UserId user, int iType)
	{
		setUser(user);
		setIType(iType);
	}
	
	public UserId getUser()
	{
		return user;
	}
	public void setUser(UserId user)
	{
		this.user = user;
	}
	public int getIType()
	{
		return iType;
	}
	public void setIType(int iType)
	{
		this.iType = iType;
	}
	
	@Override
	public boolean equals(Object obj)
	{
		if (this == obj)
			return true;
	
		if (null == obj || getClass() != obj.getClass())
			return false;
	
		ReadFollowTipsReq t = (ReadFollowTipsReq)obj;
		return 
		(JceUtil.equals(this.user, t.user))
		&&
		(JceUtil.equals(this.iType, t.iType))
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
    	// A null user is left out of the stream, not written, so a reader sees tag 0 as absent.
    	if (null != this.user)
    	{
    		os.write(this.user, 0);
    	}
    	os.write(this.iType, 1);
    }
    
    /**
     * Created on the first readFrom and reused on every later call as the template for decoding
     * the nested struct at tag 0.
     */
    static UserId cache_user;
    
    @Override
    public void readFrom(JceInputStream is)
    {
		if (cache_user == null)
		{
		    cache_user = new UserId();
		}
		this.setUser(is.read( cache_user, 0, false));
	
		// The tag is read with isRequire false, so tag 1 may be absent, and the current iType is
		// then kept.
		this.setIType(is.read(this.iType, 1, false));
		
    }
    
    @Override
    public void display(StringBuilder sb, int level)
    {
		JceDisplayer _ds = new JceDisplayer(sb, level);
	
		_ds.display(this.user, "user");
		_ds.display(this.iType, "iType");
		
    }
    
    public String className()
    {
    	return "Show.ReadFollowTipsReq";
    }
    
    public String fullClassName()
    {
    	return "com.duowan.Show.ReadFollowTipsReq";
    }
}
