/*
 * Encodes and decodes a six-field structure in the JCE tagged format: an int, a String, two typed
 * lists, a long and another int, under tags 0 to 5 in declaration order. writeTo always emits the
 * primitives but omits the string and the lists when they are null. readFrom restores all six
 * fields from the same tags. To decode each list, readFrom passes in a static one-element list
 * that is built on first use and shared across instances; its single element tells the reader
 * which element type to build. equals, hashCode and display walk the same six fields in the same
 * order.
 */
package com.duowan.Show;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.ArrayList;
import java.util.Arrays;

public class QueryZilchResultRsp extends JceStruct
		implements Cloneable
{
	public int iStatus = 0;
	public String sMsg = "";
	public ArrayList<ZilchPlayer> vZilchWinnerList = null;
	public ArrayList<ZilchPlayerHistory> vZilchPlayerHistoryList = null;
	public long lZilchId = 0L;
	public int iMax = 0;

	/**
	 * The no-argument constructor leaves sMsg as an empty string but both lists as null. Callers
	 * that add to a list must therefore set one first.
	 */
	public QueryZilchResultRsp()
	{
		setIStatus(this.iStatus);
		setSMsg(this.sMsg);
		setVZilchWinnerList(this.vZilchWinnerList);
		setVZilchPlayerHistoryList(this.vZilchPlayerHistoryList);
		setLZilchId(this.lZilchId);
		setIMax(this.iMax);
	}

	public QueryZilchResultRsp(int iStatus, String sMsg, ArrayList<ZilchPlayer> vZilchWinnerList, ArrayList<ZilchPlayerHistory> vZilchPlayerHistoryList, long lZilchId, int iMax)
	{
		setIStatus(iStatus);
		setSMsg(sMsg);
		setVZilchWinnerList(vZilchWinnerList);
		setVZilchPlayerHistoryList(vZilchPlayerHistoryList);
		setLZilchId(lZilchId);
		setIMax(iMax);
	}

	public int getIStatus()
	{
		return this.iStatus;
	}

	public void setIStatus(int iStatus)
	{
		this.iStatus = iStatus;
	}

	public String getSMsg()
	{
		return this.sMsg;
	}

	public void setSMsg(String sMsg)
	{
		this.sMsg = sMsg;
	}

	public ArrayList<ZilchPlayer> getVZilchWinnerList()
	{
		return this.vZilchWinnerList;
	}

	public void setVZilchWinnerList(ArrayList<ZilchPlayer> vZilchWinnerList)
	{
		this.vZilchWinnerList = vZilchWinnerList;
	}

	public ArrayList<ZilchPlayerHistory> getVZilchPlayerHistoryList()
	{
		return this.vZilchPlayerHistoryList;
	}

	public void setVZilchPlayerHistoryList(ArrayList<ZilchPlayerHistory> vZilchPlayerHistoryList)
	{
		this.vZilchPlayerHistoryList = vZilchPlayerHistoryList;
	}

	public long getLZilchId()
	{
		return this.lZilchId;
	}

	public void setLZilchId(long lZilchId)
	{
		this.lZilchId = lZilchId;
	}

	public int getIMax()
	{
		return this.iMax;
	}

	public void setIMax(int iMax)
	{
		this.iMax = iMax;
	}

	public boolean equals(Object o)
	{
		if (this == o)
			return true;
		if ((o == null) || (getClass() != o.getClass()))
			return false;
		QueryZilchResultRsp other = (QueryZilchResultRsp) o;
		// The String and list fields are cast to Object so that the object-comparison overload of
		// JceUtil.equals is chosen. The primitives use their own overloads, and comparison stops
		// at the first field that differs.
		return (JceUtil.equals(this.iStatus, other.iStatus))
				&& (JceUtil.equals((Object) this.sMsg, (Object) other.sMsg))
				&& (JceUtil.equals((Object) this.vZilchWinnerList, (Object) other.vZilchWinnerList))
				&& (JceUtil.equals((Object) this.vZilchPlayerHistoryList, (Object) other.vZilchPlayerHistoryList))
				&& (JceUtil.equals(this.lZilchId, other.lZilchId))
				&& (JceUtil.equals(this.iMax, other.iMax));
	}

	public int hashCode()
	{
		// With six per-field hashes h0 to h5, Arrays.hashCode starts at 1 and repeats result = 31
		// * result + h for each one. Reordering the fields here would change every hash value.
		int[] hashes = { JceUtil.hashCode(this.iStatus),
				JceUtil.hashCode(this.sMsg), JceUtil.hashCode(this.vZilchWinnerList),
				JceUtil.hashCode(this.vZilchPlayerHistoryList), JceUtil.hashCode(this.lZilchId),
				JceUtil.hashCode(this.iMax) };

		return Arrays.hashCode(hashes);
	}

	public Object clone()
	{
		Object cloned = null;
		try
		{
			cloned = super.clone();
		} catch (CloneNotSupportedException e) {
		}
		return cloned;
	}

	public void writeTo(JceOutputStream out) {
		// Tags 0, 4 and 5 are always present. Tags 1, 2 and 3 appear only for non-null values, so
		// a reader must treat them as optional.
		out.write(this.iStatus, 0);
		if (this.sMsg != null)
			out.write(this.sMsg, 1);
		if (this.vZilchWinnerList != null)
			out.write(this.vZilchWinnerList, 2);
		if (this.vZilchPlayerHistoryList != null)
			out.write(this.vZilchPlayerHistoryList, 3);
		out.write(this.lZilchId, 4);
		out.write(this.iMax, 5);
	}

	/**
	 * Each template list holds exactly one element, added on first decode. The reader uses that
	 * element only to learn the element type it must create.
	 */
	static ArrayList<ZilchPlayer> cache_vZilchWinnerList;
	static ArrayList<ZilchPlayerHistory> cache_vZilchPlayerHistoryList;

	public void readFrom(JceInputStream in) {
		setIStatus(in.read(this.iStatus, 0, false));
		// Strings need no template; readString returns what it finds at tag 1.
		setSMsg(in.readString(1, false));
		// The check makes the template build once per class rather than once per call.
		if (cache_vZilchWinnerList == null) {
			cache_vZilchWinnerList = new ArrayList();
			ZilchPlayer player = new ZilchPlayer();
			cache_vZilchWinnerList.add(player);
		}
		// The raw ArrayList cast passes the decoded list to the typed setter without a generic
		// type check.
		setVZilchWinnerList((ArrayList) in.read((Object) cache_vZilchWinnerList, 2, false));
		if (cache_vZilchPlayerHistoryList == null) {
			cache_vZilchPlayerHistoryList = new ArrayList();
			ZilchPlayerHistory history = new ZilchPlayerHistory();
			cache_vZilchPlayerHistoryList.add(history);
		}
		setVZilchPlayerHistoryList((ArrayList) in.read((Object) cache_vZilchPlayerHistoryList, 3, false));
		setLZilchId(in.read(this.lZilchId, 4, false));
		setIMax(in.read(this.iMax, 5, false));
	}

	/**
	 * Appends each field, labelled with its name, to sb at the given indentation level, in wire
	 * order.
	 */
	public void display(StringBuilder sb, int level) {
		JceDisplayer displayer = new JceDisplayer(sb, level);
		displayer.display(this.iStatus, "iStatus");
		displayer.display(this.sMsg, "sMsg");
		displayer.display(this.vZilchWinnerList, "vZilchWinnerList");
		displayer.display(this.vZilchPlayerHistoryList, "vZilchPlayerHistoryList");
		displayer.display(this.lZilchId, "lZilchId");
		displayer.display(this.iMax, "iMax");
	}

	public String className()
	{
		return "Show.QueryZilchResultRsp";
	}
	public String fullClassName() {
		return "com.duowan.Show.QueryZilchResultRsp";
	}
}
