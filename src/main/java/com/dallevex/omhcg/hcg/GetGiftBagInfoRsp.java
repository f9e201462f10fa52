/*
 * Response carrying a map from Integer keys to GiftBag values under JCE tag 0. writeTo emits the
 * map only when it is non-null. readFrom decodes it by passing a static one-entry prototype map
 * that tells the decoder the key and value types. The constructor and setter keep the caller's map
 * reference rather than a copy.
 */
package com.dallevex.omhcg.hcg;

import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceUtil;

import java.util.HashMap;
import java.util.Map;

public final class GetGiftBagInfoRsp extends JceStruct implements Cloneable
{
	public GetGiftBagInfoRsp()
	{
	}

	public GetGiftBagInfoRsp(Map<Integer, GiftBag> conditionGiftBag)
	{
		this.conditionGiftBag = conditionGiftBag;
	}

	/**
	 * Type prototype for decoding tag 0; it is shared by all instances and only read.
	 */
	static Map<Integer, GiftBag> cache_conditionGiftBag;

	/**
	 * A single 0 to new GiftBag() entry gives the decoder a sample key and value; the entry itself
	 * is never returned as data.
	 */
	static
	{
		cache_conditionGiftBag = new HashMap<Integer, GiftBag>();
		Integer key = 0;
		GiftBag value = new GiftBag();
		cache_conditionGiftBag.put(key, value);
	}

	public Map<Integer, GiftBag> getConditionGiftBag()
	{
		return conditionGiftBag;
	}

	public void setConditionGiftBag(Map<Integer, GiftBag> conditionGiftBag)
	{
		this.conditionGiftBag = conditionGiftBag;
	}

	/**
	 * Null by default; while null, writeTo emits nothing at all.
	 */
	public Map<Integer, GiftBag> conditionGiftBag = null;

	@Override
	public boolean equals(Object o)
	{
		if (o == null) {
			return false;
		}

		GetGiftBagInfoRsp t = (GetGiftBagInfoRsp) o;
		return (JceUtil.equals(conditionGiftBag, t.conditionGiftBag));
	}

	@Override
	public int hashCode()
	{
		try {
			throw new Exception("Need define key first!");
		} catch (Exception e) {
			e.printStackTrace();
		}
		return 0;
	}

	@Override
	public java.lang.Object clone()
	{
		java.lang.Object o = null;
		try {
			o = super.clone();
		} catch (CloneNotSupportedException e) {
		}
		return o;
	}

	@Override
	public void writeTo(JceOutputStream os)
	{
		if (null != conditionGiftBag) {
		os.write(conditionGiftBag, 0);
		}
	}

	/**
	 * The cast relies on the decoder returning a map shaped like cache_conditionGiftBag.
	 */
	@Override
	public void readFrom(JceInputStream is)
	{
		conditionGiftBag = (Map<Integer, GiftBag>) is.read((Object) cache_conditionGiftBag, 0, false);
	}

	@Override
	public void display(StringBuilder _os, int _level)
	{
		JceDisplayer _ds = new JceDisplayer(_os, _level);
		_ds.display(conditionGiftBag, "conditionGiftBag");
	}

	public String className()
	{
		return "hcg.GetGiftBagInfoRsp";
	}

	public String fullClassName()
	{
		return "com.dallevex.omhcg.hcg.GetGiftBagInfoRsp";
	}
}
