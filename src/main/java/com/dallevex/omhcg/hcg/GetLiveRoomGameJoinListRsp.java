/*
 * Carries a reply holding a list of JoinUser structs at JCE tag 0 and a long named pool at tag 1.
 * writeTo emits the list only when it is non-null and always emits pool. readFrom decodes the list
 * using a static sample list whose one JoinUser gives the element type. equals compares both
 * fields.
 */
package com.dallevex.omhcg.hcg;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.ArrayList;

public final class GetLiveRoomGameJoinListRsp extends JceStruct implements Cloneable {

	/**
	 * Decoding template for tag 0; it must contain a JoinUser, which the static block supplies, so
	 * the reader builds elements of that type.
	 */
	static ArrayList<JoinUser> cache_joinList = new ArrayList<JoinUser>();

	/**
	 * Starts null, so a default object writes only tag 1.
	 */
	public ArrayList<JoinUser> joinList = null;
	public long pool = 0L;

	public GetLiveRoomGameJoinListRsp() {

	}

	public GetLiveRoomGameJoinListRsp(ArrayList<JoinUser> joinList, long pool) {
		this.joinList = joinList;
		this.pool = pool;
	}

	public ArrayList<JoinUser> getJoinList() {
		return joinList;
	}

	public void setJoinList(ArrayList<JoinUser> joinList) {
		this.joinList = joinList;
	}

	public long getPool() {
		return pool;
	}

	public void setPool(long pool) {
		this.pool = pool;
	}

	@Override
	public boolean equals(Object obj) {
		if (null == obj) {
			return false;
		}

		GetLiveRoomGameJoinListRsp other = (GetLiveRoomGameJoinListRsp) obj;
		return JceUtil.equals((Object) joinList, (Object) other.joinList) && JceUtil.equals(pool, other.pool);
	}

	@Override
	public int hashCode() {
		try {
			throw new Exception("Need define key first!");
		} catch (Exception e) {
			e.printStackTrace();
		}
		return 0;
	}

	@Override
	public Object clone() {
		Object o = null;
		try {
			o = super.clone();
		} catch (CloneNotSupportedException e) {
		}
		return o;
	}

	@Override
	public void writeTo(JceOutputStream _os) {
		// Skipping a null list means the receiver gets pool alone.
		if (null != joinList) {
			_os.write(joinList, 0);
		}
		_os.write(pool, 1);
	}

	@Override
	public void readFrom(JceInputStream _is) {
		// The cast is unchecked and depends on the sample list's element type matching JoinUser.
		joinList = (ArrayList<JoinUser>) _is.read((Object) cache_joinList, 0, false);
		// If tag 1 is absent, pool keeps its current value.
		pool = _is.read(pool, 1, false);
	}

	@Override
	public void display(StringBuilder _os, int _level) {
		JceDisplayer _ds = new JceDisplayer(_os, _level);
		_ds.display(joinList, "joinList");
		_ds.display(pool, "pool");
	}

	public String className() {
		return "hcg.GetLiveRoomGameJoinListRsp";
	}

	public String fullClassName() {
		return "com.dallevex.omhcg.hcg.GetLiveRoomGameJoinListRsp";
	}

	static {
		// Executes once at class load, before any readFrom can use the sample list.
		cache_joinList.add(new JoinUser());
	}
}
