/*
 * Converts a twelve-field structure to and from the JCE tagged encoding. The fields are ints,
 * longs, three Strings and one list, and the wire tags 0 to 11 follow declaration order. writeTo
 * always writes the primitive fields but skips sMsg, sResult, vZilchPlayerList and sExtras when
 * they are null. readFrom reads every tag as optional and decodes the list through a static
 * one-element template that is created on first use and shared by all instances. equals, hashCode
 * and display each walk all twelve fields in that same order, so a field added to one of them must
 * be added to all of them.
 */
package com.duowan.Show;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.ArrayList;
import java.util.Arrays;

public class QueryZilchRsp extends JceStruct
		implements Cloneable
{
	public int iStatus = 0;
	public String sMsg = "";
	public long lZilchId = 0L;
	public int iRound = 0;
	public int iSeconds = 0;
	public int iAmount = 0;
	public String sResult = "";
	public long lTs = 0L;
	public ArrayList<ZilchPlayer> vZilchPlayerList = null;
	public int iPool = 0;
	public int iDiceNum = 0;
	public String sExtras = "";

	/**
	 * Every setter is fed the field's initializer. The result holds zeros, three empty strings and
	 * a null list.
	 */
	public QueryZilchRsp()
	{
		setIStatus(this.iStatus);
		setSMsg(this.sMsg);
		setLZilchId(this.lZilchId);
		setIRound(this.iRound);
		setISeconds(this.iSeconds);
		setIAmount(this.iAmount);
		setSResult(this.sResult);
		setLTs(this.lTs);
		setVZilchPlayerList(this.vZilchPlayerList);
		setIPool(this.iPool);
		setIDiceNum(this.iDiceNum);
		setSExtras(this.sExtras);
	}

	/**
	 * The parameters follow tag order, so argument position k lands on wire tag k - 1. For
	 * example, iPool, the tenth argument, is written as tag 9.
	 */
	public QueryZilchRsp(int iStatus, String sMsg, long lZilchId, int iRound, int iSeconds, int iAmount, String sResult, long lTs, ArrayList<ZilchPlayer> vZilchPlayerList, int iPool, int iDiceNum, String sExtras)
	{
		setIStatus(iStatus);
		setSMsg(sMsg);
		setLZilchId(lZilchId);
		setIRound(iRound);
		setISeconds(iSeconds);
		setIAmount(iAmount);
		setSResult(sResult);
		setLTs(lTs);
		setVZilchPlayerList(vZilchPlayerList);
		setIPool(iPool);
		setIDiceNum(iDiceNum);
		setSExtras(sExtras);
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

	public long getLZilchId()
	{
		return this.lZilchId;
	}

	public void setLZilchId(long lZilchId)
	{
		this.lZilchId = lZilchId;
	}

	public int getIRound()
	{
		return this.iRound;
	}

	public void setIRound(int iRound)
	{
		this.iRound = iRound;
	}

	public int getISeconds()
	{
		return this.iSeconds;
	}

	public void setISeconds(int iSeconds)
	{
		this.iSeconds = iSeconds;
	}

	public int getIAmount()
	{
		return this.iAmount;
	}

	public void setIAmount(int iAmount)
	{
		this.iAmount = iAmount;
	}

	public String getSResult()
	{
		return this.sResult;
	}

	public void setSResult(String sResult)
	{
		this.sResult = sResult;
	}

	public long getLTs()
	{
		return this.lTs;
	}

	public void setLTs(long lTs)
	{
		this.lTs = lTs;
	}

	public ArrayList<ZilchPlayer> getVZilchPlayerList()
	{
		return this.vZilchPlayerList;
	}

	public void setVZilchPlayerList(ArrayList<ZilchPlayer> vZilchPlayerList)
	{
		this.vZilchPlayerList = vZilchPlayerList;
	}

	public int getIPool()
	{
		return this.iPool;
	}

	public void setIPool(int iPool)
	{
		this.iPool = iPool;
	}

	public int getIDiceNum()
	{
		return this.iDiceNum;
	}

	public void setIDiceNum(int iDiceNum)
	{
		this.iDiceNum = iDiceNum;
	}

	public String getSExtras()
	{
		return this.sExtras;
	}

	public void setSExtras(String sExtras)
	{
		this.sExtras = sExtras;
	}

	public boolean equals(Object o)
	{
		if (this == o)
			return true;
		if ((o == null) || (getClass() != o.getClass()))
			return false;
		QueryZilchRsp other = (QueryZilchRsp) o;
		// All twelve fields must match. The Object casts select JceUtil's reference-comparison
		// overload for the strings and the list.
		return (JceUtil.equals(this.iStatus, other.iStatus))
				&& (JceUtil.equals((Object) this.sMsg, (Object) other.sMsg))
				&& (JceUtil.equals(this.lZilchId, other.lZilchId))
				&& (JceUtil.equals(this.iRound, other.iRound))
				&& (JceUtil.equals(this.iSeconds, other.iSeconds))
				&& (JceUtil.equals(this.iAmount, other.iAmount))
				&& (JceUtil.equals((Object) this.sResult, (Object) other.sResult))
				&& (JceUtil.equals(this.lTs, other.lTs))
				&& (JceUtil.equals((Object) this.vZilchPlayerList, (Object) other.vZilchPlayerList))
				&& (JceUtil.equals(this.iPool, other.iPool))
				&& (JceUtil.equals(this.iDiceNum, other.iDiceNum))
				&& (JceUtil.equals((Object) this.sExtras, (Object) other.sExtras));
	}

	public int hashCode()
	{
		// The array order must stay aligned with the field list. Arrays.hashCode weights element i
		// by a power of 31, so swapping two entries changes the result.
		int[] hashes = { JceUtil.hashCode(this.iStatus),
				JceUtil.hashCode(this.sMsg), JceUtil.hashCode(this.lZilchId),
				JceUtil.hashCode(this.iRound), JceUtil.hashCode(this.iSeconds),
				JceUtil.hashCode(this.iAmount), JceUtil.hashCode(this.sResult),
				JceUtil.hashCode(this.lTs), JceUtil.hashCode(this.vZilchPlayerList),
				JceUtil.hashCode(this.iPool), JceUtil.hashCode(this.iDiceNum), JceUtil.hashCode(this.sExtras) };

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
		// Four tags are conditional: 1 (sMsg), 6 (sResult), 8 (vZilchPlayerList) and 11 (sExtras).
		// A null in any of them simply leaves that tag out.
		out.write(this.iStatus, 0);
		if (this.sMsg != null)
			out.write(this.sMsg, 1);
		out.write(this.lZilchId, 2);
		out.write(this.iRound, 3);
		out.write(this.iSeconds, 4);
		out.write(this.iAmount, 5);
		if (this.sResult != null)
			out.write(this.sResult, 6);
		out.write(this.lTs, 7);
		if (this.vZilchPlayerList != null)
			out.write(this.vZilchPlayerList, 8);
		out.write(this.iPool, 9);
		out.write(this.iDiceNum, 10);
		if (this.sExtras != null)
			out.write(this.sExtras, 11);
	}

	/**
	 * One list shared by every instance. It is used only to tell the reader the element type for
	 * tag 8.
	 */
	static ArrayList<ZilchPlayer> cache_vZilchPlayerList;

	public void readFrom(JceInputStream in) {
		// Passing the current field value makes it the result when the optional tag is absent.
		// Fields not sent by the peer therefore keep what the object already held.
		setIStatus(in.read(this.iStatus, 0, false));
		setSMsg(in.readString(1, false));
		setLZilchId(in.read(this.lZilchId, 2, false));
		setIRound(in.read(this.iRound, 3, false));
		setISeconds(in.read(this.iSeconds, 4, false));
		setIAmount(in.read(this.iAmount, 5, false));
		setSResult(in.readString(6, false));
		setLTs(in.read(this.lTs, 7, false));
		// A single ZilchPlayer is enough for the template. Its contents are never copied into the
		// decoded list.
		if (cache_vZilchPlayerList == null) {
			cache_vZilchPlayerList = new ArrayList();
			ZilchPlayer player = new ZilchPlayer();
			cache_vZilchPlayerList.add(player);
		}
		// The raw cast hands the reader's untyped result to the generic setter.
		setVZilchPlayerList((ArrayList) in.read((Object) cache_vZilchPlayerList, 8, false));
		setIPool(in.read(this.iPool, 9, false));
		setIDiceNum(in.read(this.iDiceNum, 10, false));
		// The value read from tag 11 goes through an Object local and is cast back to String
		// before being stored.
		Object extras = in.readString(11, false);
		setSExtras((String) extras);
	}

	/**
	 * Output follows wire order, with each value labelled by its field name at the given
	 * indentation.
	 */
	public void display(StringBuilder sb, int level) {
		JceDisplayer displayer = new JceDisplayer(sb, level);
		displayer.display(this.iStatus, "iStatus");
		displayer.display(this.sMsg, "sMsg");
		displayer.display(this.lZilchId, "lZilchId");
		displayer.display(this.iRound, "iRound");
		displayer.display(this.iSeconds, "iSeconds");
		displayer.display(this.iAmount, "iAmount");
		displayer.display(this.sResult, "sResult");
		displayer.display(this.lTs, "lTs");
		displayer.display(this.vZilchPlayerList, "vZilchPlayerList");
		displayer.display(this.iPool, "iPool");
		displayer.display(this.iDiceNum, "iDiceNum");
		displayer.display(this.sExtras, "sExtras");
	}

	/**
	 * className gives the package-less form, and fullClassName adds the com.duowan prefix.
	 */
	public String className()
	{
		return "Show.QueryZilchRsp";
	}
	public String fullClassName() {
		return "com.duowan.Show.QueryZilchRsp";
	}
}
