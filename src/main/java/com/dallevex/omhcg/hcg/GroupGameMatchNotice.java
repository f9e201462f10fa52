/*
 * Announces a match for a group by pairing its GroupInfo (tag 0) with a battle id string (tag 1)
 * in the JCE tagged format. writeTo skips either field when it is null. readFrom reads both back
 * as optional tags in the same order. display lists them by name. The static cacheGroup is the
 * shared template the stream uses to decode tag 0.
 */
package com.dallevex.omhcg.hcg;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

public final class GroupGameMatchNotice extends JceStruct implements Cloneable {
	/**
	 * Type template for tag 0, shared by every GroupGameMatchNotice.
	 */
	static GroupInfo cacheGroup = new GroupInfo();

	public GroupInfo group = null;

	public String battleId = "";

	public GroupGameMatchNotice() {
	}

	public GroupGameMatchNotice(GroupInfo group, String battleId) {
		this.group = group;
		this.battleId = battleId;
	}

	public GroupInfo getGroup() {
		return group;
	}

	public void setGroup(GroupInfo group) {
		this.group = group;
	}

	public String getBattleId() {
		return battleId;
	}

	public void setBattleId(String battleId) {
		this.battleId = battleId;
	}

	@Override
	public boolean equals(Object o) {
		if (o == null) {
			return false;
		}
		GroupGameMatchNotice other = (GroupGameMatchNotice) o;
		// Both fields go through JceUtil.equals, with battleId cast to Object so the Object
		// overload is chosen.
		return (JceUtil.equals(group, other.group) && JceUtil.equals((Object) battleId, (Object) other.battleId));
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
		// Because null fields are skipped, a notice built with a null group encodes only the
		// battleId at tag 1.
		if (null != group) {
			_os.write(group, 0);
		}
		if (null != battleId) {
			_os.write(battleId, 1);
		}
	}

	@Override
	public void readFrom(JceInputStream _is) {
		// Tag 0 is read before tag 1, matching the order in writeTo.
		group = _is.read(cacheGroup, 0, false);
		// The battle id comes from readString, which takes no fallback value.
		battleId = _is.readString(1, false);
	}

	@Override
	public void display(StringBuilder _os, int _level) {
		JceDisplayer _ds = new JceDisplayer(_os, _level);
		_ds.display(group, "group");
		_ds.display(battleId, "battleId");
	}

	public String className() {
		return "hcg.GroupGameMatchNotice";
	}

	public String fullClassName() {
		return "com.dallevex.omhcg.hcg.GroupGameMatchNotice";
	}
}
