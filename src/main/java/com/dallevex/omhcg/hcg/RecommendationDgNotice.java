/*
 * Holds a notice payload of a strategy number, six display strings and a string-to-string map, and
 * encodes it to and decodes it from JCE tags 0 to 7. writeTo and readFrom walk the fields in the
 * same tag order. The static cache_data map, filled once in the static block, is the sample that
 * readFrom passes to the stream when it decodes the map at tag 7.
 */
package com.dallevex.omhcg.hcg;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.HashMap;
import java.util.Map;

public final class RecommendationDgNotice extends JceStruct implements Cloneable
{
	public int strategyId = 0;

	public String headPic = "";

	public String title = "";

	public String body = "";

	public String btnName = "";

	public String btnUrl = "";

	public String background = "";

	/**
	 * Shared sample map; its one entry gives the stream a String key and a String value to base
	 * the decoded map's types on.
	 */
	static Map<String, String> cache_data = new HashMap();
	/**
	 * Null by default, so tag 7 is omitted from the output until a map is set.
	 */
	public Map<String, String> data = null;

	public RecommendationDgNotice()
	{
	}

	public RecommendationDgNotice(int strategyId, String headPic, String title, String body, String btnName, String btnUrl, String background, Map<String, String> data)
	{
		this.strategyId = strategyId;
		this.headPic = headPic;
		this.title = title;
		this.body = body;
		this.btnName = btnName;
		this.btnUrl = btnUrl;
		this.background = background;
		this.data = data;
	}

	public int getStrategyId() {
		return this.strategyId;
	}

	public void setStrategyId(int strategyId) {
		this.strategyId = strategyId;
	}

	public String getHeadPic() {
		return this.headPic;
	}

	public void setHeadPic(String headPic) {
		this.headPic = headPic;
	}

	public String getTitle() {
		return this.title;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public String getBody() {
		return this.body;
	}

	public void setBody(String body) {
		this.body = body;
	}

	public String getBtnName() {
		return this.btnName;
	}

	public void setBtnName(String btnName) {
		this.btnName = btnName;
	}

	public String getBtnUrl() {
		return this.btnUrl;
	}

	public void setBtnUrl(String btnUrl) {
		this.btnUrl = btnUrl;
	}

	public String getBackground() {
		return this.background;
	}

	public void setBackground(String background) {
		this.background = background;
	}

	public Map<String, String> getData() {
		return this.data;
	}

	public void setData(Map<String, String> data) {
		this.data = data;
	}

	public boolean equals(Object o)
	{
		if (o == null) return false;
		RecommendationDgNotice t = (RecommendationDgNotice)o;
		// Compares all eight fields in tag order via JceUtil.equals, with the map compared as a
		// whole.
		return (JceUtil.equals(this.strategyId, t.strategyId)) && (JceUtil.equals(this.headPic, t.headPic)) && (JceUtil.equals(this.title, t.title)) && (JceUtil.equals(this.body, t.body)) && (JceUtil.equals(this.btnName, t.btnName)) && (JceUtil.equals(this.btnUrl, t.btnUrl)) && (JceUtil.equals(this.background, t.background)) && (JceUtil.equals(this.data, t.data));
	}

	/**
	 * Prints the stack trace of a self-thrown exception on each call and then returns 0 for every
	 * instance.
	 */
	public int hashCode()
	{
		try
		{
			throw new Exception("Need define key first!");
		} catch (Exception e) {
			e.printStackTrace();
		}
		return 0;
	}

	public Object clone()
	{
		Object o = null;
		try {
			o = super.clone();
		} catch (CloneNotSupportedException e) {
		}
		return o;
	}

	/**
	 * strategyId is always written at tag 0; each string and the map at tags 1 to 7 is written
	 * only when non-null, so a notice with a null title has no tag 2 in its encoding.
	 */
	public void writeTo(JceOutputStream _os)
	{
		_os.write(this.strategyId, 0);
		if (this.headPic != null) {
			_os.write(this.headPic, 1);
		}
		if (this.title != null) {
			_os.write(this.title, 2);
		}
		if (this.body != null) {
			_os.write(this.body, 3);
		}
		if (this.btnName != null) {
			_os.write(this.btnName, 4);
		}
		if (this.btnUrl != null) {
			_os.write(this.btnUrl, 5);
		}
		if (this.background != null) {
			_os.write(this.background, 6);
		}
		if (this.data != null) {
			_os.write(this.data, 7);
		}
	}
	static {
		// Runs once at class load, before any readFrom call, so the sample map already holds its
		// entry when it is first used.
		cache_data.put("", "");
	}

	public void readFrom(JceInputStream _is) {
		this.strategyId = _is.read(this.strategyId, 0, false);
		this.headPic = _is.readString(1, false);
		this.title = _is.readString(2, false);
		this.body = _is.readString(3, false);
		this.btnName = _is.readString(4, false);
		this.btnUrl = _is.readString(5, false);
		this.background = _is.readString(6, false);
		// The stream returns a raw Map typed after cache_data, and the cast assumes the data at
		// tag 7 has string keys and values.
		this.data = ((Map)_is.read((Object)cache_data, 7, false));
	}

	/**
	 * Lists the fields by name in tag order, at the nesting depth given by _level.
	 */
	public void display(StringBuilder _os, int _level) {
		JceDisplayer _ds = new JceDisplayer(_os, _level);
		_ds.display(this.strategyId, "strategyId");
		_ds.display(this.headPic, "headPic");
		_ds.display(this.title, "title");
		_ds.display(this.body, "body");
		_ds.display(this.btnName, "btnName");
		_ds.display(this.btnUrl, "btnUrl");
		_ds.display(this.background, "background");
		_ds.display(this.data, "data");
	}

	public String className() {
		return "hcg.RecommendationDgNotice";
	}

	public String fullClassName() {
		return "com.dallevex.omhcg.hcg.RecommendationDgNotice";
	}
}
