/*
 * Four int settings, rangeMin, rangeMax, mode and level, carried as JCE tags 0 to 3 in declaration
 * order. Because every field is primitive, writeTo writes all four without null checks and
 * readFrom needs no cache samples. Each read falls back to the field's current value when its tag
 * is absent. display prints the four values with their names.
 */
package com.dallevex.omhcg.hcg;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

public final class QuickStartConfig extends JceStruct implements Cloneable
{
	/**
	 * No rule in this class ties rangeMin to rangeMax, and the setters accept any int for either.
	 */
	public int rangeMin = 0;
	public int rangeMax = 0;
	public int mode = 0;
	public int level = 0;

	public QuickStartConfig() {
	}

	public QuickStartConfig(int rangeMin, int rangeMax, int mode, int level) {
		this.rangeMin = rangeMin;
		this.rangeMax = rangeMax;
		this.mode = mode;
		this.level = level;
	}
	public int getRangeMin() {
		return rangeMin;
	}
	public void setRangeMin(int rangeMin) {
		this.rangeMin = rangeMin;
	}
	public int getRangeMax() {
		return rangeMax;
	}
	public void setRangeMax(int rangeMax) {
		this.rangeMax = rangeMax;
	}
	public int getMode() {
		return mode;
	}
	public void setMode(int mode) {
		this.mode = mode;
	}
	public int getLevel() {
		return level;
	}
	public void setLevel(int level) {
		this.level = level;
	}
	public boolean equals(Object o) {
		if (o == null) {
			return false;
		}
		QuickStartConfig bean = (QuickStartConfig)o;
		return JceUtil.equals(rangeMin, bean.rangeMin)
			&& JceUtil.equals(rangeMax, bean.rangeMax)
			&& JceUtil.equals(mode, bean.mode)
			&& JceUtil.equals(level, bean.level);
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
	 * All four tags are written every time, so a default object encodes four zeros.
	 */
	public void writeTo(JceOutputStream _os) {
		_os.write(rangeMin, 0);
		_os.write(rangeMax, 1);
		_os.write(mode, 2);
		_os.write(level, 3);
	}
	public void readFrom(JceInputStream _is) {
		// Each read uses the current value as its default, so decoding into a fresh object leaves
		// any missing field at 0.
		this.rangeMin = _is.read(rangeMin, 0, false);
		this.rangeMax = _is.read(rangeMax, 1, false);
		this.mode = _is.read(mode, 2, false);
		this.level = _is.read(level, 3, false);
	}
	public void display(StringBuilder _os, int _level) {
		// Fields are printed in tag order, each under its own name.
		JceDisplayer _ds=new JceDisplayer(_os, _level);
		_ds.display(rangeMin, "rangeMin");
		_ds.display(rangeMax, "rangeMax");
		_ds.display(mode, "mode");
		_ds.display(level, "level");
	}
	public String className() {
		return "hcg.QuickStartConfig";
	}
	public String fullClassName() {
		return "com.dallevex.omhcg.hcg.QuickStartConfig";
	}
}
