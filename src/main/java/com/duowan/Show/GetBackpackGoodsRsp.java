/*
 * Holds a backpack response with two optional lists, baggage items and tool items, and moves them
 * to and from the JCE binary format. writeTo emits each non-null list under tags 0 and 1. readFrom
 * reads the same tags back through the setters, and display prints both lists with labels. The
 * static cache lists are shared by every instance and serve only as element-type templates when
 * reading.
 */
package com.duowan.Show;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.ArrayList;

// 背包信息
public final class GetBackpackGoodsRsp extends JceStruct implements Cloneable
{
    /**
     * Created on the first readFrom and then reused; its single default item tells the reader what
     * element type the list holds.
     */
    static ArrayList<BaggageGoodsItem> cache_vBaggageGoods;
    static ArrayList<ToolGoodsItem> cache_vToolGoods;
    public ArrayList<BaggageGoodsItem> vBaggageGoods = null; //背包物品列表
    public ArrayList<ToolGoodsItem> vToolGoods = null;

	public GetBackpackGoodsRsp()
	{
		// Both fields are still null here, so a new response has no lists until a setter or
		// readFrom fills them.
		setVBaggageGoods(this.vBaggageGoods);
		setVToolGoods(this.vToolGoods);
	}

	public GetBackpackGoodsRsp(ArrayList<BaggageGoodsItem> vBaggageGoods, ArrayList<ToolGoodsItem> vToolGoods)
	{
		setVBaggageGoods(vBaggageGoods);
		setVToolGoods(vToolGoods);
	}

	public ArrayList<BaggageGoodsItem> getVBaggageGoods()
	{
		return vBaggageGoods;
	}

	public void setVBaggageGoods(ArrayList<BaggageGoodsItem> vBaggageGoods)
	{
		this.vBaggageGoods = vBaggageGoods;
	}

	public ArrayList<ToolGoodsItem> getVToolGoods()
	{
		return vToolGoods;
	}

	public void setVToolGoods(ArrayList<ToolGoodsItem> vToolGoods)
	{
		this.vToolGoods = vToolGoods;
	}

	@Override
	public boolean equals(Object o)
	{
		if (this == o) return true;
		// The getClass test rejects objects of any other class before the cast.
		if (o == null || getClass() != o.getClass()) return false;
		GetBackpackGoodsRsp other = (GetBackpackGoodsRsp) o;

		return (JceUtil.equals((Object)(this.vBaggageGoods), (Object)(other.vBaggageGoods)) && JceUtil.equals((Object)(this.vToolGoods), (Object)(other.vToolGoods)));
	}

	@Override
	public int hashCode()
	{
		// Every call prints a stack trace and returns 0, so all instances hash alike, which stays
		// consistent with equals.
		try
		{
			throw new Exception("Need define key first!");
		}
		catch (Exception e)
		{
			e.printStackTrace();
		}
		return 0;
	}
	@Override
	public Object clone()
	{
		Object o = null;
		try
		{
			// Object.clone copies field references only, so the clone shares both lists with the
			// original; the class implements Cloneable, so the catch does not run.
			o = super.clone();
		}
		catch (CloneNotSupportedException e)
		{
		}
		return o;
	}
	@Override
	public void writeTo(JceOutputStream _os)
	{
		// A null list is left out of the stream entirely rather than written as empty.
		if (null != vBaggageGoods)
		{
			_os.write(vBaggageGoods, 0);
		}
		if (null != vToolGoods)
		{
			_os.write(vToolGoods, 1);
		}
	}
	@Override
	public void readFrom(JceInputStream _is)
	{
		if (cache_vBaggageGoods == null)
		{
			cache_vBaggageGoods = new ArrayList<BaggageGoodsItem>();
			BaggageGoodsItem t0 = new BaggageGoodsItem();
			cache_vBaggageGoods.add(t0);
		}
		// Tag 0 here and tag 1 below must match the tags used in writeTo, and false marks each
		// list as optional.
		setVBaggageGoods((ArrayList<BaggageGoodsItem>) _is.read((Object) cache_vBaggageGoods, 0, false));
		if (cache_vToolGoods == null)
		{
			cache_vToolGoods = new ArrayList<ToolGoodsItem>();
			ToolGoodsItem t0 = new ToolGoodsItem();
			cache_vToolGoods.add(t0);
		}
		setVToolGoods((ArrayList<ToolGoodsItem>) _is.read((Object) cache_vToolGoods, 1, false));

	}
	@Override
	public void display(StringBuilder _os, int _level)
	{
		JceDisplayer _ds = new JceDisplayer(_os, _level);
		_ds.display(vBaggageGoods, "vBaggageGoods");
		_ds.display(vToolGoods, "vToolGoods");
	}
    public String className()
    {
        return "Show.GetBackpackGoodsRsp";
    }

    public String fullClassName()
    {
        return "com.duowan.Show.GetBackpackGoodsRsp";
    }
}
