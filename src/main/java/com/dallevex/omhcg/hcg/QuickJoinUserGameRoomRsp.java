/*
 * Response wrapping one UserGameRoomInfo as JCE tag 0. writeTo skips it when it is null, and
 * readFrom decodes it against the shared cache_roomInfo sample. display prints the nested room
 * info for logs, while className and fullClassName give the short name and the Java name.
 */
package com.dallevex.omhcg.hcg;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

public final class QuickJoinUserGameRoomRsp extends JceStruct implements Cloneable
{
	/**
	 * Null until it is set or decoded, and while it is null nothing is written.
	 */
	public UserGameRoomInfo roomInfo = null;

	public QuickJoinUserGameRoomRsp() {
	}

	public QuickJoinUserGameRoomRsp(UserGameRoomInfo roomInfo) {
		this.roomInfo = roomInfo;
	}
	public UserGameRoomInfo getRoomInfo() {
		return roomInfo;
	}
	public void setRoomInfo(UserGameRoomInfo roomInfo) {
		this.roomInfo = roomInfo;
	}
	public boolean equals(Object o) {
		if (o == null) {
			return false;
		}
		QuickJoinUserGameRoomRsp bean = (QuickJoinUserGameRoomRsp)o;
		return JceUtil.equals(roomInfo, bean.roomInfo);
	}
	public int hashCode() {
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
	/**
	 * A prototype shared by all instances that only tells readFrom which struct type tag 0 holds.
	 */
	static UserGameRoomInfo cache_roomInfo = new UserGameRoomInfo();
	public void writeTo(JceOutputStream _os) {
		if (null != roomInfo) {
			_os.write(roomInfo, 0);
		}
	}
	public void readFrom(JceInputStream _is) {
		// Tag 0 is read as optional because of the false flag.
		this.roomInfo = _is.read(cache_roomInfo, 0, false);
	}
	public void display(StringBuilder _os, int _level) {
		JceDisplayer _ds=new JceDisplayer(_os, _level);
		_ds.display(roomInfo, "roomInfo");
	}
	public String className() {
		return "hcg.QuickJoinUserGameRoomRsp";
	}
	public String fullClassName() {
		return "com.dallevex.omhcg.hcg.QuickJoinUserGameRoomRsp";
	}
}
