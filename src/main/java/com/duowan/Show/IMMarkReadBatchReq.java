/*
 * Carries one user and a list of read marks as a JCE struct. writeTo encodes the user under tag 0
 * and the list under tag 1, and readFrom decodes the same tags back through the setters. equals
 * and hashCode both use the same two fields through JceUtil, so two requests with an equal user
 * and an equal list match and hash alike. Static prototypes shared by every instance tell the
 * reader which types to build while decoding.
 */
package com.duowan.Show;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.ArrayList;
import java.util.Arrays;

public class IMMarkReadBatchReq extends JceStruct implements Cloneable
{
	public IMMarkReadBatchReq()
	{
		setTUserId(this.tUserId);
		setVItemList(this.vItemList);
	}

	public IMMarkReadBatchReq(UserId tUserId, ArrayList<IMMarkReadItem> vItemList)
	{
		setTUserId(tUserId);
		setVItemList(vItemList);
	}

	public String className()
	{
		return "Show.IMMarkReadBatchReq";
	}

	public String fullClassName()
	{
		return "com.duowan.Show.IMMarkReadBatchReq";
	}

	public UserId getTUserId()
	{
		return this.tUserId;
	}

	public void setTUserId(UserId tUserId) {
		this.tUserId = tUserId;
	}

	public ArrayList<IMMarkReadItem> getVItemList() {
		return this.vItemList;
	}

	public void setVItemList(ArrayList<IMMarkReadItem> vItemList) {
		this.vItemList = vItemList;
	}

	public boolean equals(Object o) {
		if (this == o) {
			return true;
		}
		if ((o == null) || (getClass() != o.getClass())) {
			return false;
		}
		IMMarkReadBatchReq t = (IMMarkReadBatchReq)o;

		return (JceUtil.equals(this.tUserId, t.tUserId)) && (JceUtil.equals((Object) this.vItemList, (Object) t.vItemList));
	}

	public int hashCode() {
		return Arrays.hashCode(new int[]{JceUtil.hashCode(this.tUserId), JceUtil.hashCode(this.vItemList)});
	}

	/**
	 * super.clone is a shallow copy, so the clone shares the same UserId and list objects with
	 * this one.
	 */
	public Object clone() {
		Object o = null;
		try {
			o = super.clone();
		}
		catch (CloneNotSupportedException e)
		{
		}
		return o;
	}

	/**
	 * A null field is skipped rather than written, so a reader sees that tag as absent.
	 */
	public void writeTo(JceOutputStream _os) {
		if (this.tUserId != null) {
			_os.write(this.tUserId, 0);
		}
		if (this.vItemList != null)
			_os.write(this.vItemList, 1);
	}

	public void readFrom(JceInputStream _is)
	{
		if (cache_tUserId == null) {
			cache_tUserId = new UserId();
		}
		setTUserId(_is.read(cache_tUserId, 0, false));

		// Built lazily once. The single empty IMMarkReadItem gives the reader an element type,
		// since the list's generic type is erased at runtime.
		if (cache_vItemList == null) {
			cache_vItemList = new ArrayList();
			IMMarkReadItem _tmp_cache_vItemList = new IMMarkReadItem();
			cache_vItemList.add(_tmp_cache_vItemList);
		}
		setVItemList((ArrayList)_is.read((Object) cache_vItemList, 1, false));
	}

	public void display(StringBuilder _os, int _level)
	{
		JceDisplayer _ds = new JceDisplayer(_os, _level);
		_ds.display(this.tUserId, "tUserId");
		_ds.display(this.vItemList, "vItemList");
	}

	public UserId tUserId = null;
	public ArrayList<IMMarkReadItem> vItemList = null;

	static UserId cache_tUserId;
	static ArrayList<IMMarkReadItem> cache_vItemList;
}
