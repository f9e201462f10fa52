/*
 * Holds the reply to publishing a moment: error code, error message and the resulting moment,
 * serialized as a Jce struct on tags 0, 1 and 2. writeTo and readFrom must keep those tag numbers
 * in step, and display prints the three fields for logging.
 */
package com.duowan.Show;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

// 添加动态的返回数据
public final class PostMomentRsp extends JceStruct implements Cloneable {

	// 错误码
	public int iRet = 0;
	public int getIRet() {
		return this.iRet;
	}
	public void setIRet(int iRet) {
		this.iRet = iRet;
	}

	// 错误信息
	public String sMsg = "";
	public String getSMsg() {
		return this.sMsg;
	}
	public void setSMsg(String sMsg) {
		this.sMsg = sMsg;
	}

	// 动态体
	public MomentInfo tMoment = null;
	public MomentInfo getTMoment() {
		return this.tMoment;
	}
	public void setTMoment(MomentInfo tMoment) {
		this.tMoment = tMoment;
	}

	/**
	 * Reapplies the initializers through the setters, so a fresh reply has iRet 0, an empty sMsg
	 * and a null tMoment.
	 */
	public PostMomentRsp() {
		setIRet(this.iRet);
		setSMsg(this.sMsg);
		setTMoment(this.tMoment);
	}
	public PostMomentRsp(int iRet, String sMsg, MomentInfo tMoment) {
		setIRet(iRet);
		setSMsg(sMsg);
		setTMoment(tMoment);
	}

	@Override
	public boolean equals(final Object o) {
		if (this == o) {
			return true;
		}
		if (o == null || getClass() != o.getClass()) {
			return false;
		}

		final PostMomentRsp other = (PostMomentRsp) o;
		return (JceUtil.equals(this.iRet, other.iRet) &&
				JceUtil.equals((Object) this.sMsg, (Object) other.sMsg) &&
				JceUtil.equals(this.tMoment, other.tMoment));
	}

	@Override
	public int hashCode() {
		// Every call prints a stack trace and yields 0, the same value for all instances.
		try {
			throw new Exception("Need define key first!");
		} catch (Exception ex) {
			ex.printStackTrace(); 
		}
		return 0;
	}

	@Override
	public Object clone() {
		Object o = null;
		try {
			o = super.clone();
		} catch (CloneNotSupportedException ex) {
		}
		return o;
	}

	@Override
	public void writeTo(final JceOutputStream _os) {
		_os.write(this.iRet, 0);
		// sMsg and tMoment are written only when non-null, so either tag may be missing from the
		// output; iRet on tag 0 is always present.
		if (null != this.sMsg) {
			_os.write(this.sMsg, 1);
		}
		if (null != this.tMoment) {
			_os.write(this.tMoment, 2);
		}
	}

	/**
	 * Static template shared by every instance, created on the first readFrom and handed to the
	 * stream to decode tag 2.
	 */
	static MomentInfo cache_tMoment;
	@Override
	public void readFrom(final JceInputStream _is) {
		setIRet(_is.read(this.iRet, 0, false));
		setSMsg(_is.readString(1, false));
		if (null == cache_tMoment) {
			cache_tMoment = new MomentInfo();
		}
		setTMoment(_is.read(cache_tMoment, 2, false));
	}

	@Override
	public void display(final StringBuilder _os, final int _level) {
		JceDisplayer _ds = new JceDisplayer(_os, _level);
		_ds.display(this.iRet, "iRet");
		_ds.display(this.sMsg, "sMsg");
		_ds.display(this.tMoment, "tMoment");
	}

	public String className() {
		return "Show.PostMomentRsp";
	}

	public String fullClassName() {
		return "com.duowan.Show.PostMomentRsp";
	}
}
