/*
 * Carries the outcome of a consumption: the business order id, amount, order time, usable balance
 * and account type, as JCE tags 1 to 5. Unlike the other structs here, numbering starts at 1 and
 * tag 0 is not used, so writeTo and readFrom must keep this exact numbering to work with peers.
 * ConsumeOrderRsp embeds one at its tag 2.
 */
package com.dallevex.omhcg.hcg;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

/**
 * 消费结果
 */
public final class ConsumeResult extends JceStruct implements Cloneable
{
	/**
	 * 消费订单ID
	 */
	public String businessOrderId;
	/**
	 * 金额
	 */
	public double amount;
	/**
	 * 订单时间
	 */
	public long orderTime;
	/**
	 * 可用余额
	 */
	public String useableBalance;
	/**
	 *  账户类型
	 */
	public String accountType;

	/**
	 * Strings default to empty and numbers to zero, so a default instance writes all five tags.
	 */
	public ConsumeResult()
	{
		this.businessOrderId = "";
		this.amount = 0.0D;
		this.orderTime = 0L;
		this.useableBalance = "";
		this.accountType = "";
	}

	/**
	 * The balance is held as a String rather than a number, so callers must parse it themselves;
	 * no format is checked here.
	 */
	public ConsumeResult(String businessOrderId, double amount, long orderTime, String useableBalance, String accountType)
	{
		this.businessOrderId = businessOrderId;
		this.amount = amount;
		this.orderTime = orderTime;
		this.useableBalance = useableBalance;
		this.accountType = accountType;
	}

	public String getBusinessOrderId()
	{
		return businessOrderId;
	}

	public void setBusinessOrderId(String businessOrderId)
	{
		this.businessOrderId = businessOrderId;
	}

	public double getAmount()
	{
		return amount;
	}

	public void setAmount(double amount)
	{
		this.amount = amount;
	}

	public long getOrderTime()
	{
		return orderTime;
	}

	public void setOrderTime(long orderTime)
	{
		this.orderTime = orderTime;
	}

	public String getUseableBalance()
	{
		return useableBalance;
	}

	public void setUseableBalance(String useableBalance)
	{
		this.useableBalance = useableBalance;
	}

	public String getAccountType()
	{
		return accountType;
	}

	public void setAccountType(String accountType)
	{
		this.accountType = accountType;
	}

	public boolean equals(Object o)
	{
		if (o == null) return false;
		ConsumeResult other = (ConsumeResult) o;
		return (true
				&& JceUtil.equals((Object)businessOrderId, (Object)other.businessOrderId)
				&& JceUtil.equals(amount, other.amount)
				&& JceUtil.equals(orderTime, other.orderTime)
				&& JceUtil.equals((Object)useableBalance, (Object)other.useableBalance)
				&& JceUtil.equals((Object)accountType, (Object)other.accountType)
				);
	}

	public int hashCode()
	{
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
	 * amount and orderTime are always written, at tags 2 and 3; the three strings are written only
	 * when non-null, at tags 1, 4 and 5.
	 */
	public void writeTo(JceOutputStream go)
	{
		if (businessOrderId != null)
		{
			go.write(businessOrderId, 1);
		}
		go.write(amount, 2);
		go.write(orderTime, 3);
		if (useableBalance != null)
		{
			go.write(useableBalance, 4);
		}
		if (accountType != null)
		{
			go.write(accountType, 5);
		}
	}

	/**
	 * Reads tags 1 to 5 as optional. Missing string tags are left to readString, and the current
	 * amount and orderTime serve as fallbacks for missing tags 2 and 3.
	 */
	public void readFrom(JceInputStream gi)
	{
		this.businessOrderId = gi.readString(1, false);
		this.amount = gi.read(amount, 2, false);
		this.orderTime = gi.read(orderTime, 3, false);
		this.useableBalance = gi.readString(4, false);
		this.accountType = gi.readString(5, false);
	}

	/**
	 * Writes the fields, in tag order and with their names, into sb at the given indent level.
	 */
	public void display(StringBuilder sb, int level)
	{
		JceDisplayer gd = new JceDisplayer(sb, level);
		gd.display(this.businessOrderId, "businessOrderId");
		gd.display(this.amount, "amount");
		gd.display(this.orderTime, "orderTime");
		gd.display(this.useableBalance, "useableBalance");
		gd.display(this.accountType, "accountType");
	}

	public String className()
	{
		return "hcg.ConsumeResult";
	}

	public String fullClassName()
	{
		return "com.dallevex.omhcg.hcg.ConsumeResult";
	}

}
