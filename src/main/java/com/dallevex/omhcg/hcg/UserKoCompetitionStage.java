/*
 * Records one user's position in a knockout competition: the current stage, total players, next
 * stage, the user id and a status code. All five are numeric and encoded as JCE tags 0 to 4.
 * Because every field is a primitive, writeTo emits all five tags unconditionally. readFrom passes
 * each current value as the default for an absent tag. equals compares all five fields, and the
 * code stores any int in status without checking its range.
 */
package com.dallevex.omhcg.hcg;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

/**
 * 用户杯赛阶段信息
 */
public final class UserKoCompetitionStage extends JceStruct implements Cloneable{

	static int cache_status;

	/**
	 * 阶段
	 */
	public int stage = 0;

	/**
	 * 总参赛人数
	 */
	public int totalPlayer = 0;

	/**
	 * 下一阶段
	 */
	public int nextStage = 0;

	/**
	 * 用户id
	 */
	public long uid = 0l;

	/**
	 * 状态
	 */
	public int status = 0;

	public UserKoCompetitionStage() {
	}

	public UserKoCompetitionStage(int stage, int totalPlayer, int nextStage, long uid, int status) {
		this.stage = stage;
		this.totalPlayer = totalPlayer;
		this.nextStage = nextStage;
		this.uid = uid;
		this.status = status;
	}

	public int getStage() {
		return stage;
	}

	public void setStage(int stage) {
		this.stage = stage;
	}

	public int getTotalPlayer() {
		return totalPlayer;
	}

	public void setTotalPlayer(int totalPlayer) {
		this.totalPlayer = totalPlayer;
	}

	public int getNextStage() {
		return nextStage;
	}

	public void setNextStage(int nextStage) {
		this.nextStage = nextStage;
	}

	public long getUid() {
		return uid;
	}

	public void setUid(long uid) {
		this.uid = uid;
	}

	public int getStatus() {
		return status;
	}

	public void setStatus(int status) {
		this.status = status;
	}

	@Override
	public boolean equals(Object o) {
		if (o == null) {
			return false;
		}
		UserKoCompetitionStage t = (UserKoCompetitionStage) o;
		return (
				JceUtil.equals(stage, t.stage) && 
				JceUtil.equals(totalPlayer, t.totalPlayer) && 
				JceUtil.equals(nextStage, t.nextStage) && 
				JceUtil.equals(uid, t.uid) && 
				JceUtil.equals(status, t.status));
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
		// All five values are written, zeros included, in the same tag order 0 to 4 that readFrom
		// follows.
		os.write(stage, 0);
		os.write(totalPlayer, 1);
		os.write(nextStage, 2);
		os.write(uid, 3);
		os.write(status, 4);
	}


	@Override
	public void readFrom(JceInputStream is) {
		// On a fresh object, any absent tag yields 0. For example, a stream holding only tags 0
		// and 3 sets stage and uid from the stream, while totalPlayer, nextStage and status stay
		// 0.
		this.stage = is.read(stage, 0, false);
		this.totalPlayer = is.read(totalPlayer, 1, false);
		this.nextStage = is.read(nextStage, 2, false);
		this.uid = is.read(uid, 3, false);
		this.status = is.read(status, 4, false);
	}
	

	@Override
	public void display(StringBuilder sb, int l) {
		// Appends the five fields with their names at indent level l, in tag order.
		JceDisplayer _ds = new JceDisplayer(sb, l);
		_ds.display(this.stage, "stage");
		_ds.display(this.totalPlayer, "totalPlayer");
		_ds.display(this.nextStage, "nextStage");
		_ds.display(this.uid, "uid");
		_ds.display(this.status, "status");
	}

	public String className() {
		return "hcg.UserKoCompetitionStage";
	}
	public String fullClassName() {
		return "com.dallevex.omhcg.hcg.UserKoCompetitionStage";
	}
}
