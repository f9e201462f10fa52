/*
 * Groups one quality level's code and bit rate with its list of CodeLineInfo stream entries, as a
 * JCE struct on tags 0 to 2. writeTo and readFrom use the same tag numbers. readFrom reads the
 * list through a static one-entry template list that every instance shares.
 */
package com.dallevex.omhcg.hcg;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.ArrayList;

/**
 *功能: 清晰度分线
 */
public final class CodeLine extends JceStruct implements Cloneable {

	public int iNameCode = 0;//清晰度
	public int iBitRate = 0;//码率
	/**
	 * Null by default, and in that case writeTo leaves tag 2 out; the getter and setter hand out
	 * and keep the same list reference.
	 */
	public ArrayList<CodeLineInfo> vCdns = null;//流地址

	public CodeLine() {
	}

	public CodeLine(int iNameCode, int iBitRate, ArrayList<CodeLineInfo> vCdns) {
		this.iNameCode = iNameCode;
		this.iBitRate = iBitRate;
		this.vCdns = vCdns;
	}

	/**
	 * @return 清晰度
	 */
	public int getINameCode() {
		return iNameCode;
	}

	/**
	 * @param iNameCode
	 *            清晰度
	 */
	public void setINameCode(int iNameCode) {
		this.iNameCode = iNameCode;
	}

	/**
	 * @return 码率
	 */
	public int getIBitRate() {
		return iBitRate;
	}

	/**
	 * @param iBitRate
	 *            码率
	 */
	public void setIBitRate(int iBitRate) {
		this.iBitRate = iBitRate;
	}

	/**
	 * @return 流地址
	 */
	public ArrayList<CodeLineInfo> getVCdns() {
		return vCdns;
	}

	/**
	 * @param vCdns
	 *            流地址
	 */
	public void setVCdns(ArrayList<CodeLineInfo> vCdns) {
		this.vCdns = vCdns;
	}

	public boolean equals(Object o) {
		if (o == null) {
			return false;
		}
		CodeLine t = (CodeLine) o;
		// The list is compared through JceUtil.equals as a whole object, so two lines match only
		// when the code, the bit rate and the CDN lists all match.
		return (JceUtil.equals(iNameCode, t.iNameCode)
				&& JceUtil.equals(iBitRate, t.iBitRate) && JceUtil.equals((Object) vCdns, (Object) t.vCdns));
	}

	public int hashCode() {
		try {
			throw new Exception("Need define key first!");
		} catch (Exception ex) {
			ex.printStackTrace();
		}
		return 0;
	}

	public Object clone() {
		Object o = null;
		try {
			o = super.clone();
		} catch (CloneNotSupportedException ex) {
		}
		return o;
	}

	public void writeTo(JceOutputStream _os) {
		_os.write(iNameCode, 0);
		_os.write(iBitRate, 1);
		if (null != vCdns) {
			_os.write(vCdns, 2);
		}
	}

	/**
	 * Holds exactly one CodeLineInfo because at runtime an empty ArrayList carries no element
	 * type; readFrom hands this list to the stream for tag 2 and casts what comes back to
	 * ArrayList<CodeLineInfo>.
	 */
	static ArrayList<CodeLineInfo> vCdnsCache = new ArrayList<CodeLineInfo>();
	static {
		CodeLineInfo info = new CodeLineInfo();
		vCdnsCache.add(info);
	}

	public void readFrom(JceInputStream _is) {
		this.iNameCode = _is.read(this.iNameCode, 0, false);
		this.iBitRate = _is.read(this.iBitRate, 1, false);
		this.vCdns = (ArrayList<CodeLineInfo>) _is.read((Object) CodeLine.vCdnsCache, 2,
				false);
	}

	public void display(StringBuilder _os, int _level) {
		JceDisplayer _ds = new JceDisplayer(_os, _level);
		_ds.display(iNameCode, "iNameCode");
		_ds.display(iBitRate, "iBitRate");
		_ds.display(vCdns, "vCdns");
	}
	
	public String className() {
		return "hcg.CodeLine";
	}

	public String fullClassName() {
		return "com.dallevex.omhcg.hcg.CodeLine";
	}

}
