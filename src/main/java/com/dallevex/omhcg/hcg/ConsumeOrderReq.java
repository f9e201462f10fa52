/*
 * Holds a consumption request: who spends, on what item, how much, and under which business order,
 * encoded as JCE tagged fields 0 to 13. Callers fill the fields through the constructor or
 * setters, writeTo encodes them in tag order, and readFrom decodes the same tags on the receiving
 * side, with the nested UserId at tag 2. Both methods must keep identical tag numbers and types,
 * because renumbering one breaks decoding of messages from peers that use the old layout.
 */
package com.dallevex.omhcg.hcg;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

/**
 * 消费接口请求数据
 */
public final class ConsumeOrderReq extends JceStruct implements Cloneable
{
	/**
	 * 业务方ID
	 */
	public int businessId;
	/**
	 * 消费类型
	 */
	public int consumeType;
	/**
	 * 消费者ID
	 */
	public UserId tId;
	/**
	 * 设备类型
	 */
	public int deviceType;
	/**
	 * 道具类型
	 */
	public int prodType;
	/**
	 * 道具ID
	 */
	public String prodId;
	/**
	 * 道具名称
	 */
	public String prodName;
	/**
	 * 消费金额
	 */
	public double amount;
	/**
	 * 道具单价
	 */
	public double price;
	/**
	 * 道具数量
	 */
	public int times;
	/**
	 * 业务订单ID
	 */
	public String busOrderId;
	/**
	 * 业务订单日期
	 */
	public String busOrderTime;
	/**
	 * 终端IP
	 */
	public String ip;
	/**
	 * 游戏ID
	 */
	public String sGameId;

	/**
	 * Defaults describe a single-unit game purchase: consumeType 2 is ConsumeTypeEnum._GAME, times
	 * is 1 and businessId is 1037. tId stays null, so writeTo omits tag 2 until a UserId is set.
	 */
	public ConsumeOrderReq()
	{
		this.businessId = 1037;
		this.consumeType = 2;
		this.tId = null;
		this.deviceType = 1;
		this.prodType = 0;
		this.prodId = "";
		this.prodName = "";
		this.amount = 0.0D;
		this.price = 0.0D;
		this.times = 1;
		this.busOrderId = "";
		this.busOrderTime = "";
		this.ip = "";
		this.sGameId = "";
	}

	/**
	 * Stores every argument as given, with no checks; nothing here ties amount to price and times,
	 * so price 2.5 with times 4 does not set amount to 10.0.
	 */
	public ConsumeOrderReq(int businessId, int consumeType, UserId tId, int deviceType, int prodType, String prodId, String prodName, double amount, double price, int times, String busOrderId, String busOrderTime, String ip, String sGameId)
	{
		this.businessId = businessId;
		this.consumeType = consumeType;
		this.tId = tId;
		this.deviceType = deviceType;
		this.prodType = prodType;
		this.prodId = prodId;
		this.prodName = prodName;
		this.amount = amount;
		this.price = price;
		this.times = times;
		this.busOrderId = busOrderId;
		this.busOrderTime = busOrderTime;
		this.ip = ip;
		this.sGameId = sGameId;
	}

	public int getBusinessId()
	{
		return businessId;
	}

	public void setBusinessId(int businessId)
	{
		this.businessId = businessId;
	}

	public int getConsumeType()
	{
		return consumeType;
	}

	public void setConsumeType(int consumeType)
	{
		this.consumeType = consumeType;
	}

	public UserId getTId()
	{
		return tId;
	}

	public void setTId(UserId tId)
	{
		this.tId = tId;
	}

	public int getDeviceType()
	{
		return deviceType;
	}

	public void setDeviceType(int deviceType)
	{
		this.deviceType = deviceType;
	}

	public int getProdType()
	{
		return prodType;
	}

	public void setProdType(int prodType)
	{
		this.prodType = prodType;
	}

	public String getProdId()
	{
		return prodId;
	}

	public void setProdId(String prodId)
	{
		this.prodId = prodId;
	}

	public String getProdName()
	{
		return prodName;
	}

	public void setProdName(String prodName)
	{
		this.prodName = prodName;
	}

	public double getAmount()
	{
		return amount;
	}

	public void setAmount(double amount)
	{
		this.amount = amount;
	}

	public double getPrice()
	{
		return price;
	}

	public void setPrice(double price)
	{
		this.price = price;
	}

	public int getTimes()
	{
		return times;
	}

	public void setTimes(int times)
	{
		this.times = times;
	}

	public String getBusOrderId()
	{
		return busOrderId;
	}

	public void setBusOrderId(String busOrderId)
	{
		this.busOrderId = busOrderId;
	}

	public String getBusOrderTime()
	{
		return busOrderTime;
	}

	public void setBusOrderTime(String busOrderTime)
	{
		this.busOrderTime = busOrderTime;
	}

	public String getIp()
	{
		return ip;
	}

	public void setIp(String ip)
	{
		this.ip = ip;
	}

	public String getSGameId()
	{
		return sGameId;
	}

	public void setSGameId(String sGameId)
	{
		this.sGameId = sGameId;
	}

	/**
	 * Compares all fourteen fields in declaration order and stops at the first mismatch.
	 */
	public boolean equals(Object o)
	{
		if (o == null) return false;
		ConsumeOrderReq other = (ConsumeOrderReq) o;
		return (true
				&& JceUtil.equals(businessId, other.businessId)
				&& JceUtil.equals(consumeType, other.consumeType)
				&& JceUtil.equals(tId, other.tId)
				&& JceUtil.equals(deviceType, other.deviceType)
				&& JceUtil.equals(prodType, other.prodType)
				&& JceUtil.equals((Object)prodId, (Object)other.prodId)
				&& JceUtil.equals((Object)prodName, (Object)other.prodName)
				&& JceUtil.equals(amount, other.amount)
				&& JceUtil.equals(price, other.price)
				&& JceUtil.equals(times, other.times)
				&& JceUtil.equals((Object)busOrderId, (Object)other.busOrderId)
				&& JceUtil.equals((Object)busOrderTime, (Object)other.busOrderTime)
				&& JceUtil.equals((Object)ip, (Object)other.ip)
				&& JceUtil.equals((Object)sGameId, (Object)other.sGameId)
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

	/**
	 * Object.clone makes a shallow copy, so the copy shares the same tId object with the original.
	 */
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
	 * Numeric fields are written at their tags every time. tId and the six strings are written
	 * only when non-null, so a null one is simply absent and the reader finds no tag for it.
	 */
	public void writeTo(JceOutputStream go)
	{
		go.write(businessId, 0);
		go.write(consumeType, 1);
		if (tId != null)
		{
			go.write(tId, 2);
		}
		go.write(deviceType, 3);
		go.write(prodType, 4);
		if (prodId != null)
		{
			go.write(prodId, 5);
		}
		if (prodName != null)
		{
			go.write(prodName, 6);
		}
		go.write(amount, 7);
		go.write(price, 8);
		go.write(times, 9);
		if (busOrderId != null)
		{
			go.write(busOrderId, 10);
		}
		if (busOrderTime != null)
		{
			go.write(busOrderTime, 11);
		}
		if (ip != null)
		{
			go.write(ip, 12);
		}
		if (sGameId != null)
		{
			go.write(sGameId, 13);
		}
	}

	/**
	 * A single UserId created at class load and shared by every ConsumeOrderReq; readFrom passes
	 * it to the tag-2 read.
	 */
	static UserId cache_tId = new UserId();

	/**
	 * Every tag is read as optional, and for primitives the current field value is passed in as
	 * the fallback when that tag is missing. Decoding into a default instance therefore leaves
	 * businessId at 1037 if tag 0 is absent.
	 */
	public void readFrom(JceInputStream gi)
	{
		this.businessId = gi.read(businessId, 0, false);
		this.consumeType = gi.read(consumeType, 1, false);
		this.tId = gi.read(cache_tId, 2, false);
		this.deviceType = gi.read(deviceType, 3, false);
		this.prodType = gi.read(prodType, 4, false);
		this.prodId = gi.readString(5, false);
		this.prodName = gi.readString(6, false);
		this.amount = gi.read(amount, 7, false);
		this.price = gi.read(price, 8, false);
		this.times = gi.read(times, 9, false);
		this.busOrderId = gi.readString(10, false);
		this.busOrderTime = gi.readString(11, false);
		this.ip = gi.readString(12, false);
		this.sGameId = gi.readString(13, false);
	}

	/**
	 * Appends each field with its name to sb at the given indent level, in the same order as the
	 * tags.
	 */
	public void display(StringBuilder sb, int level)
	{
		JceDisplayer gd = new JceDisplayer(sb, level);
		gd.display(this.businessId, "businessId");
		gd.display(this.consumeType, "consumeType");
		gd.display(this.tId, "tId");
		gd.display(this.deviceType, "deviceType");
		gd.display(this.prodType, "prodType");
		gd.display(this.prodId, "prodId");
		gd.display(this.prodName, "prodName");
		gd.display(this.amount, "amount");
		gd.display(this.price, "price");
		gd.display(this.times, "times");
		gd.display(this.busOrderId, "busOrderId");
		gd.display(this.busOrderTime, "busOrderTime");
		gd.display(this.ip, "ip");
		gd.display(this.sGameId, "sGameId");
	}

	/**
	 * className gives the short JCE name and fullClassName the Java class name; both are fixed
	 * strings that must be edited by hand if the class is moved or renamed.
	 */
	public String className()
	{
		return "hcg.ConsumeOrderReq";
	}

	public String fullClassName()
	{
		return "com.dallevex.omhcg.hcg.ConsumeOrderReq";
	}

}
