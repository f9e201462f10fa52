/*
 * Holds a result code and an error message returned for a stop-wait request, encoded as JCE tags 0
 * and 1. writeTo always writes the code but adds the message only when it is non-null. readFrom
 * reads both tags back as optional, so its tag numbers must match those in writeTo. equals
 * compares the code and the message.
 */
package com.duowan.Show;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

public final class RequestStopWaitRsp extends JceStruct implements Cloneable {

	public int iRet = 0;
	public String sErrMsg = "";

	/**
	 * Runs the declared defaults through the setters, so a fresh response holds code 0 and an
	 * empty message.
	 */
	public RequestStopWaitRsp() {
		setIRet(iRet);
		setSErrMsg(sErrMsg);
	}

	public RequestStopWaitRsp(int iRet, String sErrMsg) {
		setIRet(iRet);
		setSErrMsg(sErrMsg);
	}

	public int getIRet() {
		return iRet;
	}
	public void setIRet(int iRet) {
		this.iRet = iRet;
	}

	public String getSErrMsg() {
		return sErrMsg;
	}
	public void setSErrMsg(String sErrMsg) {
		this.sErrMsg = sErrMsg;
	}

	@Override
	public boolean equals(final Object o) {
		if (this == o)
			return true;
		if (o == null || getClass() != o.getClass())
			return false;

		RequestStopWaitRsp that = (RequestStopWaitRsp) o;

		return JceUtil.equals(iRet, that.iRet) && JceUtil.equals((Object) sErrMsg, (Object) that.sErrMsg);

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
	public void writeTo(JceOutputStream os) {
		os.write(iRet, 0);
		// A null message is skipped, leaving tag 1 absent from the stream.
		if (null != sErrMsg) {
			os.write(sErrMsg, 1);
		}
	}


	@Override
	public void readFrom(JceInputStream is) {
		// The current iRet is handed in as the fallback used when tag 0 is missing.
		setIRet( is.read(iRet, 0, false));
		// The message takes whatever readString yields for tag 1, with no default supplied here.
		setSErrMsg( is.readString(1, false) );

	}

	@Override
	public void display(StringBuilder sb, int level) {
		JceDisplayer _os = new JceDisplayer(sb, level);
		_os.display(iRet, "iRet");
		_os.display(sErrMsg, "sErrMsg");
	}

	public String className() {
		return "Show.RequestStopWaitRsp";
	}
	public String fullClassName() {
		return "com.dallevex.omhcg.hcg.RequestStopWaitRsp";
	}
}
