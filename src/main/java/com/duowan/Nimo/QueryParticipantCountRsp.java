/*
 * Reply to a participant-count query, holding a room id, an error code and a list of
 * ParticipantCount entries, encoded as JCE tags 0, 1 and 2. writeTo always writes the two numbers
 * and writes the list only when it is non-null. readFrom reads the tags in the same order, each as
 * optional. The list is decoded against a static one-element template list shared by every
 * instance. equals, hashCode and display cover the same three fields.
 */
package com.duowan.Nimo;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.ArrayList;
import java.util.Arrays;

/**
 * 查询参与人数回复
 */

public class QueryParticipantCountRsp extends JceStruct implements Cloneable {
	/**
	 * One-element list used as a type template; its single element tells the reader what each
	 * entry of tag 2 decodes to.
	 */
	static ArrayList<ParticipantCount> cache_vCounts;

	/**
	 * 直播间ID
	 */
	public long lRoomId = 0;

	/**
	 * 错误码
	 */
	public int iErrCode = 0;

	/**
	 * 参与人数列表
	 */
	public ArrayList<ParticipantCount> vCounts = null;

	public QueryParticipantCountRsp()
	{
		setLRoomId(this.lRoomId);
		setIErrCode(this.iErrCode);
		setVCounts(this.vCounts);
	}

	public QueryParticipantCountRsp(long lRoomId, int iErrCode, ArrayList<ParticipantCount> vCounts)
	{
		setLRoomId(lRoomId);
		setIErrCode(iErrCode);
		setVCounts(vCounts);
	}

	public long getLRoomId() {
		return this.lRoomId;
	}

	public void setLRoomId(long lRoomId) {
		this.lRoomId = lRoomId;
	}

	public int getIErrCode() {
		return this.iErrCode;
	}

	public void setIErrCode(int iErrCode) {
		this.iErrCode = iErrCode;
	}

	public ArrayList<ParticipantCount> getVCounts() {
		return this.vCounts;
	}

	public void setVCounts(ArrayList<ParticipantCount> vCounts) {
		this.vCounts = vCounts;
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
		QueryParticipantCountRsp t = (QueryParticipantCountRsp) o;
		return (
		JceUtil.equals(this.lRoomId, t.lRoomId) && JceUtil.equals(this.iErrCode, t.iErrCode) && JceUtil.equals((Object) this.vCounts, (Object) t.vCounts) 		);
	}

	@Override
	public int hashCode()
	{
		return Arrays.hashCode(new int[]{JceUtil.hashCode(this.lRoomId), JceUtil.hashCode(this.iErrCode), JceUtil.hashCode(this.vCounts)});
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
		_os.write(this.lRoomId, 0);

		_os.write(this.iErrCode, 1);
		if (null != this.vCounts)
			_os.write(this.vCounts, 2);
	}

	@Override
	public void readFrom(JceInputStream _is)
	{
		// The current field value is passed as the fallback for an absent tag, so a missing room
		// id leaves the 0 from the initialiser.
		setLRoomId(_is.read(this.lRoomId, 0, false));

		setIErrCode(_is.read(this.iErrCode, 1, false));

		// Built once, on the first decode by any instance; later reads by every instance reuse it.
		if (cache_vCounts == null) {
			cache_vCounts = new ArrayList();
			ParticipantCount localParticipantCount = new ParticipantCount();
			cache_vCounts.add(localParticipantCount);
		}
		// The reader returns an untyped Object, which is cast back to the list type before it is
		// stored.
		setVCounts((ArrayList) _is.read((Object) cache_vCounts, 2, false));
	}

	@Override
	public void display(StringBuilder _os, int _level)
	{
		JceDisplayer _ds = new JceDisplayer(_os, _level);
		_ds.display(this.lRoomId, "lRoomId");
		_ds.display(this.iErrCode, "iErrCode");
		_ds.display(this.vCounts, "vCounts");
	}

	public String className()
	{
		return "Nimo.QueryParticipantCountRsp";
	}

	public String fullClassName()
	{
		return "com.duowan.Nimo.QueryParticipantCountRsp";
	}
}
