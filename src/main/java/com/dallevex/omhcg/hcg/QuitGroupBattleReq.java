/*
 * Request carrying a user id, a long groupId and a String battleId as JCE tags 0, 1 and 2. writeTo
 * skips the two reference fields when they are null and always writes groupId. readFrom decodes
 * the user id against the shared cache_tId sample and reads battleId through readString. display
 * prints all three fields for logs.
 */
package com.dallevex.omhcg.hcg;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

public final class QuitGroupBattleReq extends JceStruct implements Cloneable
{
	public UserId tId = null;
	public long groupId = 0L;
	/**
	 * Starts as an empty string rather than null, so a default object still writes tag 2.
	 */
	public String battleId = "";

	public QuitGroupBattleReq() {
	}

	public QuitGroupBattleReq(UserId tId, long groupId, String battleId) {
		this.tId = tId;
		this.groupId = groupId;
		this.battleId = battleId;
	}
	public UserId getTId() {
		return tId;
	}
	public void setTId(UserId tId) {
		this.tId = tId;
	}
	public long getGroupId() {
		return groupId;
	}
	public void setGroupId(long groupId) {
		this.groupId = groupId;
	}
	public String getBattleId() {
		return battleId;
	}
	public void setBattleId(String battleId) {
		this.battleId = battleId;
	}
	public boolean equals(Object o) {
		if (o == null) {
			return false;
		}
		QuitGroupBattleReq bean = (QuitGroupBattleReq)o;
		return JceUtil.equals(tId, bean.tId)
			&& JceUtil.equals(groupId, bean.groupId)
			&& JceUtil.equals((Object) battleId, (Object) bean.battleId);
	}
	public int hashCode() {
		try
		{
			throw new Exception("Need define key first!");
		}
		catch (Exception ex)
		{
			ex.printStackTrace();
		}
		return 0;
	}
	public Object clone()
	{
		Object o = null;
		try
		{
			o = super.clone();
		}
		catch (CloneNotSupportedException ex)
		{
		}
		return o;
	}
	/**
	 * An empty UserId shared by every instance and used only as the type hint for tag 0 in
	 * readFrom.
	 */
	static UserId cache_tId = new UserId();

	/** {@inheritDoc} **/
	public void writeTo(JceOutputStream _os) {
		if (null != tId) {
			_os.write(tId, 0);
		}
		_os.write(groupId, 1);
		// Only a battleId explicitly set to null is skipped, while the empty-string default is
		// still encoded.
		if (null != battleId) {
			_os.write(battleId, 2);
		}
	}
	public void readFrom(JceInputStream _is) {
		this.tId = _is.read(cache_tId, 0, false);
		this.groupId = _is.read(groupId, 1, false);
		// Unlike the primitive reads, readString takes no current value, so battleId is replaced
		// by whatever the stream yields for tag 2.
		this.battleId = _is.readString(2, false);
	}
	public void display(StringBuilder _os, int _level) {
		JceDisplayer _ds=new JceDisplayer(_os, _level);
		_ds.display(tId, "tId");
		_ds.display(groupId, "groupId");
		_ds.display(battleId, "battleId");
	}
	public String className() {
		return "hcg.QuitGroupBattleReq";
	}
	public String fullClassName() {
		return "com.dallevex.omhcg.hcg.QuitGroupBattleReq";
	}
}
