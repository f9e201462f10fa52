/*
 * Carries four numeric values, two long identifiers and two int amounts, as a JCE struct that
 * writeTo encodes under tags 0 to 3 and readFrom decodes from the same tags. Because every field
 * is primitive, writeTo always emits all four tags and needs no null checks. display prints the
 * same fields in tag order.
 */
package com.dallevex.omhcg.hcg;

import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

public final class FreeGiftDeliverNotice extends JceStruct implements
		Cloneable {
	public long uid = 0L;

	public long goodsId = 0L;

	public int deliverAmount = 0;

	public int amount = 0;

	public FreeGiftDeliverNotice() {
	}

	public FreeGiftDeliverNotice(long uid, long goodsId, int deliverAmount,
							 int amount) {
		this.uid = uid;
		this.goodsId = goodsId;
		this.deliverAmount = deliverAmount;
		this.amount = amount;
	}

	public long getUid() {
		return uid;
	}

	public void setUid(long uid) {
		this.uid = uid;
	}

	public long getGoodsId() {
		return goodsId;
	}

	public void setGoodsId(long goodsId) {
		this.goodsId = goodsId;
	}

	public int getDeliverAmount() {
		return deliverAmount;
	}

	public void setDeliverAmount(int deliverAmount) {
		this.deliverAmount = deliverAmount;
	}

	public int getAmount() {
		return amount;
	}

	public void setAmount(int amount) {
		this.amount = amount;
	}

	public boolean equals(java.lang.Object o) {
		if (o == null) {
			return false;
		}
		FreeGiftDeliverNotice t = (FreeGiftDeliverNotice) o;
		// Compares the four fields in tag order with JceUtil.equals, stopping at the first
		// mismatch.
		return (JceUtil.equals(this.uid, t.uid))
				&& (JceUtil.equals(this.goodsId, t.goodsId))
				&& (JceUtil.equals(this.deliverAmount, t.deliverAmount))
				&& (JceUtil.equals(this.amount, t.amount));
	}

	public int hashCode() {
		try {
			throw new java.lang.Exception("Need define key first!");
		} catch (java.lang.Exception ex) {
			ex.printStackTrace();
		}
		return 0;
	}

	@Override
	public java.lang.Object clone() {
		java.lang.Object o = null;
		try {
			o = super.clone();
		} catch (CloneNotSupportedException ex) {
		}
		return o;
	}

	/**
	 * Writes uid, goodsId, deliverAmount and amount as tags 0, 1, 2 and 3; a default instance
	 * writes four zeros.
	 */
	@Override
	public void writeTo(com.duowan.taf.jce.JceOutputStream _os) {
		_os.write(this.uid, 0);
		_os.write(this.goodsId, 1);
		_os.write(this.deliverAmount, 2);
		_os.write(this.amount, 3);
	}

	/**
	 * Each read is optional and falls back to the field's current value, so a stream lacking tag 2
	 * leaves deliverAmount unchanged, which is 0 on a fresh instance.
	 */
	@Override
	public void readFrom(com.duowan.taf.jce.JceInputStream _is) {
		this.uid = _is.read(this.uid, 0, false);
		this.goodsId = _is.read(this.goodsId, 1, false);
		this.deliverAmount = _is.read(this.deliverAmount, 2, false);
		this.amount = _is.read(this.amount, 3, false);
	}

	@Override
	public void display(java.lang.StringBuilder _os, int _level) {
		com.duowan.taf.jce.JceDisplayer _ds = new com.duowan.taf.jce.JceDisplayer(_os, _level);
		_ds.display(this.uid, "uid");
		_ds.display(this.goodsId, "goodsId");
		_ds.display(this.deliverAmount, "deliverAmount");
		_ds.display(this.amount, "amount");
	}

	/**
	 * Both this and fullClassName return string literals, so neither follows the class if it is
	 * moved or renamed.
	 */
	public String className() {
		return "hcg.FreeGiftDeliverNotice";
	}

	public String fullClassName() {
		return "com.dallevex.omhcg.hcg.FreeGiftDeliverNotice";
	}
}
