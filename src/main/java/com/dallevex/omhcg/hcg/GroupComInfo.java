/*
 * Pairs a group's GroupInfo with an online count and carries the pair through the JCE tagged
 * binary format. writeTo puts groupInfo at tag 0 and onlineCount at tag 1. readFrom reads the same
 * two tags back in the same order. display renders both fields under their names. The static
 * cacheGroupInfo is shared by every instance and is used only as the type template the stream
 * needs when it decodes tag 0.
 */
package com.dallevex.omhcg.hcg;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

public final class GroupComInfo extends JceStruct implements Cloneable {
	/**
	 * Shared prototype handed to readFrom's struct read, so the stream knows which struct type
	 * sits at tag 0; it is not per-instance data.
	 */
	static GroupInfo cacheGroupInfo = new GroupInfo();

	public GroupInfo groupInfo = null;

	public int onlineCount = 0;

	public GroupComInfo() {
	}

	public GroupComInfo(GroupInfo groupInfo, int onlineCount) {
		this.groupInfo = groupInfo;
		this.onlineCount = onlineCount;
	}

	public GroupInfo getGroupInfo() {
		return groupInfo;
	}

	public void setGroupInfo(GroupInfo groupInfo) {
		this.groupInfo = groupInfo;
	}

	public int getOnlineCount() {
		return onlineCount;
	}

	public void setOnlineCount(int onlineCount) {
		this.onlineCount = onlineCount;
	}

	@Override
	public boolean equals(Object o) {
		if (o == null) {
			return false;
		}
		GroupComInfo other = (GroupComInfo) o;
		return (JceUtil.equals(groupInfo, other.groupInfo) && JceUtil.equals(onlineCount, other.onlineCount));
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
		} catch (CloneNotSupportedException e) {
		}
		return o;
	}

	@Override
	public void writeTo(JceOutputStream _os) {
		// A null groupInfo is skipped, so new GroupComInfo(null, 5) serializes to tag 1 alone,
		// holding 5.
		if (null != groupInfo ) {
			_os.write(groupInfo, 0);
		}
		_os.write(onlineCount, 1);
	}

	@Override
	public void readFrom(JceInputStream _is) {
		// Tags are read in the same ascending order writeTo wrote them, and neither is marked
		// required.
		groupInfo = _is.read(cacheGroupInfo, 0, false);
		// The current onlineCount is passed in as the fallback value for tag 1, so a fresh
		// instance keeps 0 when the tag is not there.
		onlineCount = _is.read(onlineCount, 1, false);
	}

	@Override
	public void display(StringBuilder _os, int _level) {
		JceDisplayer _ds = new JceDisplayer(_os, _level);
		_ds.display(groupInfo, "groupInfo");
		_ds.display(onlineCount, "onlineCount");
	}

	public String className() {
		return "hcg.GroupComInfo";
	}

	public String fullClassName() {
		return "com.dallevex.omhcg.hcg.GroupComInfo";
	}
}
