/*
 * Holds a maximum noble level and a list of UserNobleInfo entries, and converts them to and from
 * the JCE tagged binary format. writeTo emits the level under tag 0 and the list under tag 1, and
 * readFrom reads those same tags back, so both ends must agree on the numbers for a message to
 * decode. display renders the same fields as indented text.
 */
package com.dallevex.omhcg.hcg;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.ArrayList;

public final class GetUserNobleInfoRep extends JceStruct implements Cloneable {
	/**
	 * Shared by every instance and only ever passed to the stream, never returned to callers; its
	 * one default element tells the input stream which element type to build when it decodes the
	 * tag 1 list.
	 */
	static ArrayList<UserNobleInfo> cacheNobleInfos = new ArrayList<UserNobleInfo>();

	static {
		UserNobleInfo lVal = new UserNobleInfo();
		GetUserNobleInfoRep.cacheNobleInfos.add(lVal);
	}

	/**
	 * Starts at 0, and readFrom keeps whatever value is current when tag 0 is absent, because that
	 * value is passed in as the fallback.
	 */
	public int maxNobleLevel = 0;
	public ArrayList<UserNobleInfo> nobleInfos = null;

	public GetUserNobleInfoRep() {
	}

	public GetUserNobleInfoRep(int maxNobleLevel, ArrayList<UserNobleInfo> nobleInfos) {
		this.maxNobleLevel = maxNobleLevel;
		this.nobleInfos = nobleInfos;
	}

	public int getMaxNobleLevel() {
		return this.maxNobleLevel;
	}

	public void setMaxNobleLevel(int maxNobleLevel) {
		this.maxNobleLevel = maxNobleLevel;
	}

	public ArrayList<UserNobleInfo> getNobleInfos() {
		return this.nobleInfos;
	}

	public void setNobleInfos(ArrayList<UserNobleInfo> nobleInfos) {
		this.nobleInfos = nobleInfos;
	}

	public boolean equals(Object o) {
		if (o == null) {
			return false;
		}

		GetUserNobleInfoRep t = (GetUserNobleInfoRep) o;
		return (JceUtil.equals(maxNobleLevel, t.maxNobleLevel) && JceUtil.equals((Object) nobleInfos, (Object) t.nobleInfos));
	}

	public int hashCode() {
		try {
			throw new Exception("Need define key first!");
		} catch (Exception e) {
			e.printStackTrace();
		}
		return 0;
	}

	public Object clone() {
		Object o = null;
		try {
			o = super.clone();
		} catch (CloneNotSupportedException e) {
		}
		return o;
	}

	public void writeTo(JceOutputStream _os) {
		_os.write(maxNobleLevel, 0);
		// A null list is skipped, so tag 1 is simply absent from the output rather than written as
		// an empty list.
		if (null != nobleInfos) {
			_os.write(nobleInfos, 1);
		}
	}

	public void readFrom(JceInputStream _is) {
		// Every read passes false as the required flag, so input that omits a tag still decodes
		// instead of failing.
		maxNobleLevel = _is.read(maxNobleLevel, 0, false);
		nobleInfos = (ArrayList<UserNobleInfo>) _is.read((Object) cacheNobleInfos, 1, false);
	}

	public void display(StringBuilder _os, int _level) {
		JceDisplayer _ds = new JceDisplayer(_os, _level);
		_ds.display(maxNobleLevel, "maxNobleLevel");
		_ds.display(nobleInfos, "nobleInfos");
	}

	public String className() {
		return "hcg.GetUserNobleInfoRep";
	}

	public String fullClassName() {
		return "com.dallevex.omhcg.hcg.GetUserNobleInfoRep";
	}
}
