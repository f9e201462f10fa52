/*
 * Holds an int status, two strings sMsg and sResult, and two ints iType and iDeductAmount, and
 * converts them to and from JCE binary under tags 0 to 4 in that order. Strings are skipped on
 * write when null and read back with readString as optional fields. equals, hashCode and display
 * follow the same field order, and the class has no Parcel support.
 */
package com.duowan.Show;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.Arrays;

public class BetZilchRsp extends JceStruct implements Cloneable {

	public int iStatus = 0;
	/**
	 * The strings start empty rather than null, so a fresh instance still writes tags 1 and 2.
	 */
	public String sMsg = "";
	public String sResult = "";
	public int iType = 0;
	public int iDeductAmount = 0;

	public BetZilchRsp() {
		setIStatus(this.iStatus);
		setSMsg(this.sMsg);
		setSResult(this.sResult);
		setIType(this.iType);
		setIDeductAmount(this.iDeductAmount);
	}

	public BetZilchRsp(int iStatus, String sMsg, String sResult, int iType, int iDeductAmount) {
		setIStatus(iStatus);
		setSMsg(sMsg);
		setSResult(sResult);
		setIType(iType);
		setIDeductAmount(iDeductAmount);
	}

	public int getIStatus() {
		return this.iStatus;
	}

	public void setIStatus(int iStatus) {
		this.iStatus = iStatus;
	}

	public String getSMsg() {
		return this.sMsg;
	}

	public void setSMsg(String sMsg) {
		this.sMsg = sMsg;
	}

	public String getSResult() {
		return this.sResult;
	}

	public void setSResult(String sResult) {
		this.sResult = sResult;
	}

	public int getIType() {
		return this.iType;
	}

	public void setIType(int iType) {
		this.iType = iType;
	}

	public int getIDeductAmount() {
		return this.iDeductAmount;
	}

	public void setIDeductAmount(int iDeductAmount) {
		this.iDeductAmount = iDeductAmount;
	}

	public boolean equals(Object o) {
		if (this == o)
			return true;
		if (o == null || getClass() != o.getClass())
			return false;
		BetZilchRsp t = (BetZilchRsp) o;
		// The string fields go through the Object overload of JceUtil.equals and the ints through
		// the int overload, in tag order.
		return ((JceUtil.equals(this.iStatus, t.iStatus)) && (JceUtil.equals((Object) this.sMsg, (Object) t.sMsg))
				&& (JceUtil.equals((Object) this.sResult, (Object) t.sResult)) && (JceUtil.equals(this.iType, t.iType))
				&& (JceUtil.equals(this.iDeductAmount, t.iDeductAmount)));
	}

	public int hashCode() {
		int[] hashes = new int[5];
		hashes[0] = JceUtil.hashCode(this.iStatus);
		hashes[1] = JceUtil.hashCode(this.sMsg);
		hashes[2] = JceUtil.hashCode(this.sResult);
		hashes[3] = JceUtil.hashCode(this.iType);
		hashes[4] = JceUtil.hashCode(this.iDeductAmount);
		return Arrays.hashCode(hashes);
	}

	public Object clone() {
		Object o = null;
		try {
			o = super.clone();
		} catch (CloneNotSupportedException e) {
		}
		return o;
	}

	public void writeTo(JceOutputStream stream) {
		stream.write(this.iStatus, 0);
		// Null strings write nothing for tags 1 and 2, so they are absent from the encoding rather
		// than empty.
		if (this.sMsg != null)
			stream.write(this.sMsg, 1);
		if (this.sResult != null)
			stream.write(this.sResult, 2);
		stream.write(this.iType, 3);
		stream.write(this.iDeductAmount, 4);
	}

	public void readFrom(JceInputStream stream) {
		// The current iStatus is the fallback, so a missing tag 0 leaves it as it was.
		setIStatus(stream.read(this.iStatus, 0, false));
		// Unlike the int reads, readString takes no fallback, so sMsg is replaced by whatever
		// readString returns for tag 1.
		setSMsg(stream.readString(1, false));
		setSResult(stream.readString(2, false));
		setIType(stream.read(this.iType, 3, false));
		setIDeductAmount(stream.read(this.iDeductAmount, 4, false));
	}

	/**
	 * Appends each field with its label to builder at the given indent level, in tag order.
	 */
	public void display(StringBuilder builder, int level) {
		JceDisplayer displayer = new JceDisplayer(builder, level);
		displayer.display(this.iStatus, "iStatus");
		displayer.display(this.sMsg, "sMsg");
		displayer.display(this.sResult, "sResult");
		displayer.display(this.iType, "iType");
		displayer.display(this.iDeductAmount, "iDeductAmount");
	}

	public String fullClassName() {
		return "com.duowan.Show.BetZilchRsp";
	}

	public String className() {
		return "Show.BetZilchRsp";
	}
}
