/*
 * Response holding a map from Integer keys to UnclaimedAward values, encoded under JCE tag 0.
 * writeTo writes the map only when it is non-null. readFrom decodes it with a static one-entry
 * prototype that tells the decoder the key and value types. The map is stored and returned by
 * reference, so callers share it with this object.
 */
package com.dallevex.omhcg.hcg;

import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceUtil;

import java.util.HashMap;
import java.util.Map;

public final class GetLobbyUserUnclaimedAwardRsp extends JceStruct implements Cloneable
{
	public GetLobbyUserUnclaimedAwardRsp()
	{
	}

	public GetLobbyUserUnclaimedAwardRsp(Map<Integer, UnclaimedAward> goodsDetail)
	{
		this.goodsDetail = goodsDetail;
	}

	/**
	 * Decoding prototype for tag 0, shared by all instances and never changed after the static
	 * block.
	 */
	static Map<Integer, UnclaimedAward> cache_goodsDetail;

	/**
	 * One 0 to new UnclaimedAward() entry gives the decoder concrete key and value types to
	 * follow.
	 */
	static
	{
		cache_goodsDetail = new HashMap<Integer, UnclaimedAward>();
		Integer key = 0;
		UnclaimedAward value = new UnclaimedAward();
		cache_goodsDetail.put(key, value);
	}

	public Map<Integer, UnclaimedAward> getGoodsDetail()
	{
		return goodsDetail;
	}

	public void setGoodsDetail(Map<Integer, UnclaimedAward> goodsDetail)
	{
		this.goodsDetail = goodsDetail;
	}

	/**
	 * Stays null until set or decoded; a null map leaves the encoded struct with no fields.
	 */
	public Map<Integer, UnclaimedAward> goodsDetail = null;

	@Override
	public boolean equals(Object o)
	{
		if (o == null) {
			return false;
		}

		GetLobbyUserUnclaimedAwardRsp t = (GetLobbyUserUnclaimedAwardRsp) o;
		return (JceUtil.equals(goodsDetail, t.goodsDetail));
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
		if (null != goodsDetail) {
		os.write(goodsDetail, 0);
		}
	}

	/**
	 * The unchecked cast depends on the decoded map matching the prototype's Integer to
	 * UnclaimedAward shape.
	 */
	@Override
	public void readFrom(JceInputStream is)
	{
		goodsDetail = (Map<Integer, UnclaimedAward>) is.read((Object) cache_goodsDetail, 0, false);
	}

	@Override
	public void display(StringBuilder _os, int _level)
	{
		JceDisplayer _ds = new JceDisplayer(_os, _level);
		_ds.display(goodsDetail, "goodsDetail");
	}

	public String className()
	{
		return "hcg.GetLobbyUserUnclaimedAwardRsp";
	}

	public String fullClassName()
	{
		return "com.dallevex.omhcg.hcg.GetLobbyUserUnclaimedAwardRsp";
	}
}
