/*
 * Request message carrying a sender UserId and a room id, serialised in the JCE tagged format.
 * writeTo puts the user at tag 0, only when it is non-null, and the room id at tag 1. readFrom
 * reads the same tags back in the same order, both as optional. Decoding the user relies on a
 * static template UserId that every instance shares and that is created on the first read. equals
 * and hashCode combine the same two fields, so equal requests hash alike.
 */
package com.duowan.Nimo;

import com.duowan.Show.UserId;
import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.Arrays;

/**
 * 查询参与人数请求
 */

public class QueryParticipantCountReq extends JceStruct implements Cloneable {
	/**
	 * Template passed to the stream reader so it knows which struct type to decode for tag 0; it
	 * is shared by all instances and built lazily in readFrom.
	 */
	static UserId cache_user;

	/**
	 * 发送人ID
	 */
	public UserId user = null;

	/**
	 * 直播间ID
	 */
	public long lRoomId = 0;

	public QueryParticipantCountReq()
	{
		setUser(this.user);
		setLRoomId(this.lRoomId);
	}

	public QueryParticipantCountReq(UserId user, long lRoomId)
	{
		setUser(user);
		setLRoomId(lRoomId);
	}

	public UserId getUser() {
		return user;
	}

	public void setUser(UserId user) {
		this.user = user;
	}

	public long getLRoomId() {
		return lRoomId;
	}

	public void setLRoomId(long lRoomId) {
		this.lRoomId = lRoomId;
	}

	@Override
	public boolean equals(Object o)
	{
		if (this == o) {
			return true;
		}
		if (null == o || getClass() != o.getClass()) {
			return false;
		}
		QueryParticipantCountReq t = (QueryParticipantCountReq) o;
		return (
		JceUtil.equals(this.user, t.user) && JceUtil.equals(this.lRoomId, t.lRoomId) 		);
	}

	@Override
	public int hashCode()
	{
		// Arrays.hashCode folds the two field hashes as 31*(31+a)+b; with field hashes 5 and 7 the
		// result is 31*36+7 = 1123.
		return Arrays.hashCode(new int[]{JceUtil.hashCode(this.user), JceUtil.hashCode(this.lRoomId)});
	}

	@Override
	public Object clone()
	{
		Object o = null;
		try
		{
			o = super.clone(); } catch (CloneNotSupportedException ex) {
		}
		return o;
	}

	@Override
	public void writeTo(JceOutputStream _os)
	{
		if (null != this.user) {
			_os.write(this.user, 0);
		}
		_os.write(this.lRoomId, 1);
	}

	@Override
	public void readFrom(JceInputStream _is)
	{
		if (cache_user == null) {
			cache_user = new UserId();
		}
		setUser(_is.read(cache_user, 0, false));

		setLRoomId(_is.read(this.lRoomId, 1, false));
	}

	@Override
	public void display(StringBuilder _os, int _level)
	{
		JceDisplayer _ds = new JceDisplayer(_os, _level);
		_ds.display(this.user, "user");
		_ds.display(this.lRoomId, "lRoomId");
	}

	public String className()
	{
		return "Nimo.QueryParticipantCountReq";
	}

	public String fullClassName()
	{
		return "com.duowan.Nimo.QueryParticipantCountReq";
	}
}
