/*
 * Holds a nested UserId and five numbers, lAnchorId, lZilchId, iRound, iChangeGold and iBetAmount,
 * and converts them to and from JCE binary under tags 0 to 5 in declaration order. writeTo skips
 * tag 0 when tId is null, and readFrom reads every tag as optional, decoding the nested struct
 * through a shared UserId template. equals, hashCode and display cover the same six fields in the
 * same order, so adding a field means updating writeTo, readFrom, equals, hashCode and display
 * together.
 */
package com.duowan.Show;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.Arrays;

public class BetZilchReq extends JceStruct implements Cloneable {

	public UserId tId = null;
	public long lAnchorId = 0L;
	public long lZilchId = 0L;
	public int iRound = 0;
	public int iChangeGold = 0;
	public int iBetAmount = 0;

	/**
	 * Re-applies the field initializers through the setters, leaving tId null and every number 0.
	 */
	public BetZilchReq() {
		setTId(this.tId);
		setLAnchorId(this.lAnchorId);
		setLZilchId(this.lZilchId);
		setIRound(this.iRound);
		setIChangeGold(this.iChangeGold);
		setIBetAmount(this.iBetAmount);
	}

	public BetZilchReq(UserId tId, long lAnchorId, long lZilchId, int iRound, int iChangeGold, int iBetAmount) {
		setTId(tId);
		setLAnchorId(lAnchorId);
		setLZilchId(lZilchId);
		setIRound(iRound);
		setIChangeGold(iChangeGold);
		setIBetAmount(iBetAmount);
	}

	public UserId getTId() {
		return this.tId;
	}

	public void setTId(UserId tId) {
		this.tId = tId;
	}

	public long getLAnchorId() {
		return this.lAnchorId;
	}

	public void setLAnchorId(long lAnchorId) {
		this.lAnchorId = lAnchorId;
	}

	public long getLZilchId() {
		return this.lZilchId;
	}

	public void setLZilchId(long lZilchId) {
		this.lZilchId = lZilchId;
	}

	public int getIRound() {
		return this.iRound;
	}

	public void setIRound(int iRound) {
		this.iRound = iRound;
	}

	public int getIChangeGold() {
		return this.iChangeGold;
	}

	public void setIChangeGold(int iChangeGold) {
		this.iChangeGold = iChangeGold;
	}

	public int getIBetAmount() {
		return this.iBetAmount;
	}

	public void setIBetAmount(int iBetAmount) {
		this.iBetAmount = iBetAmount;
	}

	public boolean equals(Object o) {
		if (this == o)
			return true;
		if (o == null || getClass() != o.getClass())
			return false;
		BetZilchReq t = (BetZilchReq) o;
		// Compares the six fields one by one and stops at the first difference.
		return ((JceUtil.equals(this.tId, t.tId)) && (JceUtil.equals(this.lAnchorId, t.lAnchorId))
				&& (JceUtil.equals(this.lZilchId, t.lZilchId)) && (JceUtil.equals(this.iRound, t.iRound))
				&& (JceUtil.equals(this.iChangeGold, t.iChangeGold)) && (JceUtil.equals(this.iBetAmount, t.iBetAmount)));
	}

	public int hashCode() {
		// One slot per field, in the same order as equals; Arrays.hashCode mixes them by position,
		// so reordering the slots changes every hash.
		int[] hashes = new int[6];
		hashes[0] = JceUtil.hashCode(this.tId);
		hashes[1] = JceUtil.hashCode(this.lAnchorId);
		hashes[2] = JceUtil.hashCode(this.lZilchId);
		hashes[3] = JceUtil.hashCode(this.iRound);
		hashes[4] = JceUtil.hashCode(this.iChangeGold);
		hashes[5] = JceUtil.hashCode(this.iBetAmount);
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
		// A null tId emits nothing for tag 0, while the numeric tags 1 to 5 are always written.
		if (this.tId != null)
			stream.write(this.tId, 0);
		stream.write(this.lAnchorId, 1);
		stream.write(this.lZilchId, 2);
		stream.write(this.iRound, 3);
		stream.write(this.iChangeGold, 4);
		stream.write(this.iBetAmount, 5);
	}

	/**
	 * Template UserId shared across instances and created on the first readFrom; it tells the
	 * stream which struct type to decode for tag 0.
	 */
	static UserId cache_tId;

	public void readFrom(JceInputStream stream) {
		if (cache_tId == null) {
			cache_tId = new UserId();
		}
		setTId(stream.read(cache_tId, 0, false));
		// Each numeric read passes the current field value as fallback, so a missing tag keeps the
		// value already held, which is 0 on a fresh instance.
		setLAnchorId(stream.read(this.lAnchorId, 1, false));
		setLZilchId(stream.read(this.lZilchId, 2, false));
		setIRound(stream.read(this.iRound, 3, false));
		setIChangeGold(stream.read(this.iChangeGold, 4, false));
		setIBetAmount(stream.read(this.iBetAmount, 5, false));
	}

	public void display(StringBuilder builder, int level) {
		JceDisplayer displayer = new JceDisplayer(builder, level);
		displayer.display(this.tId, "tId");
		displayer.display(this.lAnchorId, "lAnchorId");
		displayer.display(this.lZilchId, "lZilchId");
		displayer.display(this.iRound, "iRound");
		displayer.display(this.iChangeGold, "iChangeGold");
		displayer.display(this.iBetAmount, "iBetAmount");
	}

	public String fullClassName() {
		return "com.duowan.Show.BetZilchReq";
	}

	public String className() {
		return "Show.BetZilchReq";
	}
}
