/*
 * Describes one reset applied to a user's information: a content category, the time it happened
 * and a text result, encoded as JCE tags 0, 1 and 2. writeTo always writes the two numeric fields
 * but writes result only when it is non-null. readFrom reads the same tags in the same order, and
 * equals matches only when all three fields match. Instances travel inside the list of
 * UserInfoResetMsgRsp.
 */
package com.dallevex.omhcg.hcg;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

/**
 * 用户重置信息推送
 */
public final class UserInfoResetNotice extends JceStruct implements Cloneable{

	/**
	 * 内容类别
	 */
	public int contentType = 0;

	/**
	 * 处置发生时间
	 */
	public long resetTime = 0l;

	/**
	 * 处置具体内容
	 */
	public String result = "";

	public UserInfoResetNotice() {
	}

	public UserInfoResetNotice(int contentType, long resetTime, String result) {
		this.contentType = contentType;
		this.resetTime = resetTime;
		this.result = result;
	}

	public int getContentType() {
		return contentType;
	}

	public void setContentType(int contentType) {
		this.contentType = contentType;
	}

	public long getResetTime() {
		return resetTime;
	}

	public void setResetTime(long resetTime) {
		this.resetTime = resetTime;
	}

	public String getResult() {
		return result;
	}

	public void setResult(String result) {
		this.result = result;
	}

	@Override
	public boolean equals(Object o) {
		if (o == null) {
			return false;
		}
		UserInfoResetNotice t = (UserInfoResetNotice) o;
		return (
				JceUtil.equals(contentType, t.contentType) && 
				JceUtil.equals(resetTime, t.resetTime) && 
				JceUtil.equals(result, t.result));
	}

	@Override
	public int hashCode() {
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

		} catch (CloneNotSupportedException e) {}
		return o;
	}

	@Override
	public void writeTo(JceOutputStream os) {
		os.write(contentType, 0);
		os.write(resetTime, 1);
        // A null result leaves tag 2 out, and readFrom's required=false read of tag 2 accepts that
        // absence.
        if (null != result) {
            os.write(result, 2);
        }
	}


	@Override
	public void readFrom(JceInputStream is) {
		this.contentType = is.read(contentType, 0, false);
		this.resetTime = is.read(resetTime, 1, false);
		this.result = is.readString(2, false);
	}
	

	@Override
	public void display(StringBuilder sb, int l) {
		JceDisplayer _ds = new JceDisplayer(sb, l);
		_ds.display(this.contentType, "contentType");
		_ds.display(this.resetTime, "resetTime");
		_ds.display(this.result, "result");
	}

	public String className() {
		return "hcg.UserInfoResetNotice";
	}
	public String fullClassName() {
		return "com.dallevex.omhcg.hcg.UserInfoResetNotice";
	}
}
