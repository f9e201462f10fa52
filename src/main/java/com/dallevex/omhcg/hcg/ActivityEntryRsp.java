/*
 * Response wrapping a single ActivityEntryInfo at Jce tag 0; writeTo leaves the tag out when
 * entryInfo is null and readFrom reads it back as optional.
 */
package com.dallevex.omhcg.hcg;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

/**
 * 获取活动配置信息Rsp
 */
public final class ActivityEntryRsp extends JceStruct implements Cloneable {

	/**
	 * Shared by every instance as the ActivityEntryInfo sample passed to the tag 0 read.
	 */
	static ActivityEntryInfo cacheEntryInfo = new ActivityEntryInfo();

	/**
	 * Starts as null; writeTo writes it only once it is set.
	 */
	public ActivityEntryInfo entryInfo = null;

	public ActivityEntryRsp() {
	}

	public ActivityEntryRsp(ActivityEntryInfo entryInfo) {
		this.entryInfo = entryInfo;
	}

	/**
	 * @return the entryInfo
	 */
	public ActivityEntryInfo getEntryInfo() {
		return entryInfo;
	}

	/**
	 * @param entryInfo the entryInfo to set
	 */
	public void setEntryInfo(ActivityEntryInfo entryInfo) {
		this.entryInfo = entryInfo;
	}

	@Override
	public boolean equals(Object o) {
		if (o == null) {
			return false;
		}
		ActivityEntryRsp t = (ActivityEntryRsp) o;
		// Equality rests only on entryInfo, compared through JceUtil.equals.
		return (JceUtil.equals(entryInfo, t.entryInfo));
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
		} catch (CloneNotSupportedException ex) {
		}
		return o;
	}

	@Override
	public void writeTo(JceOutputStream _os) {
		if (null != entryInfo) {
			_os.write(entryInfo, 0);
		}
	}

	@Override
	public void readFrom(JceInputStream _is) {
		// The decoded struct replaces whatever entryInfo held before the read.
		entryInfo = _is.read(cacheEntryInfo, 0, false);
	}

	@Override
	public void display(StringBuilder _os, int _level) {
		JceDisplayer _ds = new JceDisplayer(_os, _level);
		// Writes the nested struct under the label entryInfo at the given indent level.
		_ds.display(entryInfo, "entryInfo");
	}

	public String className() {
		return "hcg.ActivityEntryRsp";
	}

	public String fullClassName() {
		return "com.dallevex.omhcg.hcg.ActivityEntryRsp";
	}
}
