/*
 * Describes one award entry as a JCE struct of eight fields with tags 0 to 7: two type codes, a
 * good id, an image URL, a unit, an amount, and a start and end level. writeTo and readFrom share
 * this tag numbering, display prints the fields in the same order, and equals compares all eight.
 */
package com.dallevex.omhcg.hcg;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

public final class TicketAward extends JceStruct implements Cloneable {

	static int cacheGoodType;
	static int cacheTaType;
	public int taType = 0;
	public int goodType = 0;
	public long goodId = 0;
	public String goodImgUrl = "";
	public String unit = "";
	public int amount = 0;
	/**
	 * startLevel and endLevel are stored as given; nothing here checks that startLevel is at most
	 * endLevel.
	 */
	public int startLevel = 0;
	public int endLevel = 0;

	public TicketAward() {
	}

	public TicketAward(int taType, int goodType, long goodId, String goodImgUrl, String unit, int amount, int startLevel, int endLevel) {
		this.taType = taType;
		this.goodType = goodType;
		this.goodId = goodId;
		this.goodImgUrl = goodImgUrl;
		this.unit = unit;
		this.amount = amount;
		this.startLevel = startLevel;
		this.endLevel = endLevel;
	}

	public int getTaType() {
		return taType;
	}

	public void setTaType(int taType) {
		this.taType = taType;
	}

	public int getGoodType() {
		return goodType;
	}

	public void setGoodType(int goodType) {
		this.goodType = goodType;
	}

	public long getGoodId() {
		return goodId;
	}

	public void setGoodId(long goodId) {
		this.goodId = goodId;
	}

	public String getGoodImgUrl() {
		return goodImgUrl;
	}

	public void setGoodImgUrl(String goodImgUrl) {
		this.goodImgUrl = goodImgUrl;
	}

	public String getUnit() {
		return unit;
	}

	public void setUnit(String unit) {
		this.unit = unit;
	}

	public int getAmount() {
		return amount;
	}

	public void setAmount(int amount) {
		this.amount = amount;
	}

	public int getStartLevel() {
		return startLevel;
	}

	public void setStartLevel(int startLevel) {
		this.startLevel = startLevel;
	}

	public int getEndLevel() {
		return endLevel;
	}

	public void setEndLevel(int endLevel) {
		this.endLevel = endLevel;
	}


	/**
	 * Compares all eight fields in tag order, with the two strings compared as objects; a null
	 * argument gives false.
	 */
	public boolean equals(Object o) {
		if (o == null) {
			return false;
		}
		TicketAward t = (TicketAward) o;
		return (JceUtil.equals(this.taType, t.taType)) && (JceUtil.equals(this.goodType, t.goodType)) && (JceUtil.equals(this.goodId, t.goodId)) && (JceUtil.equals((Object) this.goodImgUrl, (Object) t.goodImgUrl)) && (JceUtil.equals((Object) this.unit, (Object) t.unit)) && (JceUtil.equals(this.amount, t.amount)) && (JceUtil.equals(this.startLevel, t.startLevel)) && (JceUtil.equals(this.endLevel, t.endLevel));
	}


	/**
	 * Prints a stack trace on every call and returns 0 whatever the fields hold.
	 */
	public int hashCode() {
		try {
			throw new Exception("Need define key first!");
		} catch (Exception e) {
			e.printStackTrace();
		}
		return 0;
	}


	/**
	 * Every field is a primitive or an immutable String, so this shallow copy does not share
	 * mutable state with the original.
	 */
	public Object clone() {
		Object o = null;
		try {
			o = super.clone();
		} catch (CloneNotSupportedException e) {
		}
		return o;
	}


	/**
	 * Only goodImgUrl and unit can be left out of the stream, and only when null; the six numeric
	 * fields are always written, zero included.
	 */
	public void writeTo(JceOutputStream _os) {
		_os.write(this.taType, 0);
		_os.write(this.goodType, 1);
		_os.write(this.goodId, 2);
		if (this.goodImgUrl != null) {
			_os.write(this.goodImgUrl, 3);
		}
		if (this.unit != null) {
			_os.write(this.unit, 4);
		}
		_os.write(this.amount, 5);
		_os.write(this.startLevel, 6);
		_os.write(this.endLevel, 7);
	}


	public void readFrom(JceInputStream _is) {
		// Each numeric read passes the current field value as its default, so a missing tag keeps
		// whatever the field held before readFrom.
		this.taType = _is.read(this.taType, 0, false);
		this.goodType = _is.read(this.goodType, 1, false);
		this.goodId = _is.read(this.goodId, 2, false);
		// Tags 3 and 4 are optional, so a stream written with a null goodImgUrl or unit still
		// decodes.
		this.goodImgUrl = _is.readString(3, false);
		this.unit = _is.readString(4, false);
		this.amount = _is.read(this.amount, 5, false);
		this.startLevel = _is.read(this.startLevel, 6, false);
		this.endLevel = _is.read(this.endLevel, 7, false);
	}


	/**
	 * Appends each field with its name to the builder at the given indent level, following tag
	 * order.
	 */
	public void display(StringBuilder _os, int _level) {
		JceDisplayer _ds = new JceDisplayer(_os, _level);
		_ds.display(taType, "taType");
		_ds.display(goodType, "goodType");
		_ds.display(goodId, "goodId");
		_ds.display(goodImgUrl, "goodImgUrl");
		_ds.display(unit, "unit");
		_ds.display(amount, "amount");
		_ds.display(startLevel, "startLevel");
		_ds.display(endLevel, "endLevel");
	}

	public String className() {
		return "hcg.TicketAward";
	}

	public String fullClassName() {
		return "com.dallevex.omhcg.hcg.TicketAward";
	}
}
