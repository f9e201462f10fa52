/*
 * Response struct with the fields iRspCode, sMsg, lGoodsId and iRemainCount, encoded at JCE tags 0
 * to 3 by writeTo and decoded from the same tags by readFrom. Only sMsg is a reference field. The
 * three numbers are written unconditionally and read back with their current values as fallbacks.
 * equals compares all four fields, and display prints them by name.
 */
package com.duowan.Show;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

public final class ConsumeBaggageGoodsRsp extends JceStruct implements Cloneable {
	public int iRspCode = 0;
	public String sMsg = "";
	public long lGoodsId = 0L;
	public int iRemainCount = 0;

	/**
	 * The setters reassign the initializer defaults: 0, an empty string, 0L and 0.
	 */
	public ConsumeBaggageGoodsRsp() {
		this.setIRspCode(iRspCode);
		this.setSMsg(sMsg);
		this.setLGoodsId(lGoodsId);
		this.setIRemainCount(iRemainCount);
	}

	public ConsumeBaggageGoodsRsp(int iRspCode, String sMsg, long lGoodsId, int iRemainCount) {
		this.setIRspCode(iRspCode);
		this.setSMsg(sMsg);
		this.setLGoodsId(lGoodsId);
		this.setIRemainCount(iRemainCount);
	}

	public int getIRspCode() {
		return this.iRspCode;
	}

	public void setIRspCode(int iRspCode) {
		this.iRspCode = iRspCode;
	}

	public String getSMsg() {
		return this.sMsg;
	}

	public void setSMsg(String sMsg) {
		this.sMsg = sMsg;
	}

	public long getLGoodsId() {
		return this.lGoodsId;
	}

	public void setLGoodsId(long lGoodsId) {
		this.lGoodsId = lGoodsId;
	}

	public int getIRemainCount() {
		return this.iRemainCount;
	}

	public void setIRemainCount(int iRemainCount) {
		this.iRemainCount = iRemainCount;
	}

	public boolean equals(Object o) {
		if (this == o) {
			return true;
		}

		if (o == null || (getClass() != o.getClass())) {
			return false;
		}

		ConsumeBaggageGoodsRsp t = (ConsumeBaggageGoodsRsp) o;

		return (JceUtil.equals(this.iRspCode, t.iRspCode)&& JceUtil.equals(this.sMsg, t.sMsg)&& JceUtil.equals(this.lGoodsId, t.lGoodsId)&& JceUtil.equals(this.iRemainCount, t.iRemainCount));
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

	/**
	 * sMsg is left out when null, so the encoded form then carries only tags 0, 2 and 3.
	 */
	public void writeTo(JceOutputStream _os) {
		_os.write(this.iRspCode, 0);
		if (null != this.sMsg) {
			_os.write(this.sMsg, 1);
		}
		_os.write(this.lGoodsId, 2);
		_os.write(this.iRemainCount, 3);
	}

	/**
	 * Reads in the same tag order as writeTo. For example, iRemainCount stays 0 on a fresh object
	 * when tag 3 is absent.
	 */
	public void readFrom(JceInputStream _is) {
		this.setIRspCode(_is.read(this.iRspCode, 0, false));
		this.setSMsg(_is.readString(1, false));
		this.setLGoodsId(_is.read(this.lGoodsId, 2, false));
		this.setIRemainCount(_is.read(this.iRemainCount, 3, false));
	}

	public void display(StringBuilder _os, int _level) {
		JceDisplayer _ds = new JceDisplayer(_os, _level);
		_ds.display(this.iRspCode, "iRspCode");
		_ds.display(this.sMsg, "sMsg");
		_ds.display(this.lGoodsId, "lGoodsId");
		_ds.display(this.iRemainCount, "iRemainCount");
	}

	/**
	 * Short name without the com.duowan prefix; fullClassName returns the package-qualified name.
	 */
	public String className() {
		return "Show.ConsumeBaggageGoodsRsp";
	}

	public String fullClassName() {
		return "com.duowan.Show.ConsumeBaggageGoodsRsp";
	}
}
