/*
 * Carries one user's running pay totals plus creation and update times, and maps all seven fields
 * to Jce tags 0 to 6 in declaration order. writeTo always emits every field because all are
 * primitives, and readFrom reads the same tags as optional, passing each field's current value as
 * the fallback for a missing tag. Tag numbers must stay in step with any peer that encodes or
 * decodes this struct; renumbering one side alone shifts values into the wrong fields. equals
 * compares all seven fields and display prints them in the same order.
 */
package com.dallevex.omhcg.hcg;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

/**
 * 累计充值数据。
 */
public final class AccumulatePayDataRsp extends JceStruct implements Cloneable {

	/**
	 * Udb用户Id
	 */
	public long udbUserId = 0L;
	/**
	 * 收到总的金币
	 */
	public long totalIncomedGem = 0L;
	/**
	 * 总的充值钻石
	 */
	public long totalChargedDiomand = 0L;
	/**
	 * 总消费钻石
	 */
	public long totalConsumedDiomand = 0L;
	/**
	 * 总的第三方渠道充值次数
	 */
	public int total3rdChannelChargeTimes = 0;
	/**
	 * 数据创建时间
	 */
	public long ctime = 0L;
	/**
	 * 数据最后更新时间
	 */
	public long lmtime = 0L;

	public AccumulatePayDataRsp() {
	}

	/**
	 * Arguments follow tag order, 0 to 6; the fifth is the only int among them.
	 */
	public AccumulatePayDataRsp(long udbUserId, long totalIncomedGem, long totalChargedDiomand, long totalConsumedDiomand, int total3rdChannelChargeTimes, long ctime, long lmtime) {
		this.udbUserId = udbUserId;
		this.totalIncomedGem = totalIncomedGem;
		this.totalChargedDiomand = totalChargedDiomand;
		this.totalConsumedDiomand = totalConsumedDiomand;
		this.total3rdChannelChargeTimes = total3rdChannelChargeTimes;
		this.ctime = ctime;
		this.lmtime = lmtime;
	}

	/**
	 * @return the udbUserId
	 */
	public long getUdbUserId() {
		return udbUserId;
	}

	/**
	 * @param udbUserId the udbUserId to set
	 */
	public void setUdbUserId(long udbUserId) {
		this.udbUserId = udbUserId;
	}

	/**
	 * @return the totalIncomedGem
	 */
	public long getTotalIncomedGem() {
		return totalIncomedGem;
	}

	/**
	 * @param totalIncomedGem the totalIncomedGem to set
	 */
	public void setTotalIncomedGem(long totalIncomedGem) {
		this.totalIncomedGem = totalIncomedGem;
	}

	/**
	 * @return the totalChargedDiomand
	 */
	public long getTotalChargedDiomand() {
		return totalChargedDiomand;
	}

	/**
	 * @param totalChargedDiomand the totalChargedDiomand to set
	 */
	public void setTotalChargedDiomand(long totalChargedDiomand) {
		this.totalChargedDiomand = totalChargedDiomand;
	}

	/**
	 * @return the totalConsumedDiomand
	 */
	public long getTotalConsumedDiomand() {
		return totalConsumedDiomand;
	}

	/**
	 * @param totalConsumedDiomand the totalConsumedDiomand to set
	 */
	public void setTotalConsumedDiomand(long totalConsumedDiomand) {
		this.totalConsumedDiomand = totalConsumedDiomand;
	}

	/**
	 * @return the total3rdChannelChargeTimes
	 */
	public int getTotal3rdChannelChargeTimes() {
		return total3rdChannelChargeTimes;
	}

	/**
	 * @param total3rdChannelChargeTimes the total3rdChannelChargeTimes to set
	 */
	public void setTotal3rdChannelChargeTimes(int total3rdChannelChargeTimes) {
		this.total3rdChannelChargeTimes = total3rdChannelChargeTimes;
	}

	/**
	 * @return the ctime
	 */
	public long getCtime() {
		return ctime;
	}

	/**
	 * @param ctime the ctime to set
	 */
	public void setCtime(long ctime) {
		this.ctime = ctime;
	}

	/**
	 * @return the lmtime
	 */
	public long getLmtime() {
		return lmtime;
	}

	/**
	 * @param lmtime the lmtime to set
	 */
	public void setLmtime(long lmtime) {
		this.lmtime = lmtime;
	}

	@Override
	public boolean equals(Object o) {
		if (o == null) {
			return false;
		}
		AccumulatePayDataRsp t = (AccumulatePayDataRsp) o;
		// Every field must match; a difference in any one, such as lmtime alone, makes the two
		// objects unequal.
		return (JceUtil.equals(udbUserId, t.udbUserId) && JceUtil.equals(totalIncomedGem, t.totalIncomedGem) && JceUtil.equals(totalChargedDiomand, t.totalChargedDiomand) && JceUtil.equals(totalConsumedDiomand, t.totalConsumedDiomand) && JceUtil.equals(total3rdChannelChargeTimes, t.total3rdChannelChargeTimes) && JceUtil.equals(ctime, t.ctime) && JceUtil.equals(lmtime, t.lmtime));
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
		// No null checks are needed here: all fields are primitives, so each of the seven tags is
		// always written, zero values included.
		_os.write(udbUserId, 0);
		_os.write(totalIncomedGem, 1);
		_os.write(totalChargedDiomand, 2);
		_os.write(totalConsumedDiomand, 3);
		// total3rdChannelChargeTimes is an int, so Java overload resolution picks the int versions
		// of write here and of read for tag 4 below.
		_os.write(total3rdChannelChargeTimes, 4);
		_os.write(ctime, 5);
		_os.write(lmtime, 6);
	}

	@Override
	public void readFrom(JceInputStream _is) {
		// A new object given a stream that lacks, say, tag 3 keeps totalConsumedDiomand at 0,
		// because the field's value before the read is passed as the default.
		udbUserId = _is.read(udbUserId, 0, false);
		totalIncomedGem = _is.read(totalIncomedGem, 1, false);
		totalChargedDiomand = _is.read(totalChargedDiomand, 2, false);
		totalConsumedDiomand = _is.read(totalConsumedDiomand, 3, false);
		total3rdChannelChargeTimes = _is.read(total3rdChannelChargeTimes, 4, false);
		ctime = _is.read(ctime, 5, false);
		lmtime = _is.read(lmtime, 6, false);
	}

	@Override
	public void display(StringBuilder _os, int _level) {
		// Labels match the field names so logged output can be read against the tag list in
		// writeTo.
		JceDisplayer _ds = new JceDisplayer(_os, _level);
		_ds.display(udbUserId, "udbUserId");
		_ds.display(totalIncomedGem, "totalIncomedGem");
		_ds.display(totalChargedDiomand, "totalChargedDiomand");
		_ds.display(totalConsumedDiomand, "totalConsumedDiomand");
		_ds.display(total3rdChannelChargeTimes, "total3rdChannelChargeTimes");
		_ds.display(ctime, "ctime");
		_ds.display(lmtime, "lmtime");
	}

	public String className() {
		// Returns the last package segment plus the class name; fullClassName returns the whole
		// package path.
		return "hcg.AccumulatePayDataRsp";
	}

	public String fullClassName() {
		return "com.dallevex.omhcg.hcg.AccumulatePayDataRsp";
	}
}
