/*
 * Describes a message with a title, a body, a url and a list of IMMsgCommAction entries, carried
 * as a JCE struct under tags 0 to 3. writeTo, readFrom and display all walk the fields in tag
 * order, and null fields are skipped when writing. The three strings start empty while the action
 * list starts null, so a default instance writes only tags 0 to 2. Decoding the list relies on a
 * static one-element sample list shared by every instance.
 */
package com.duowan.Show;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.ArrayList;

public final class IMMsgCommType extends JceStruct
	implements Cloneable
{
	public IMMsgCommType()
	{
		setSTitle(this.sTitle);
		setSBody(this.sBody);
		setSUrl(this.sUrl);
		setVAction(this.vAction);
	}

	public IMMsgCommType(String sTitle, String sBody, String sUrl, ArrayList<IMMsgCommAction> vAction) {
		setSTitle(sTitle);
		setSBody(sBody);
		setSUrl(sUrl);
		setVAction(vAction);
	}

	public String className()
	{
		return "Show.IMMsgCommType";
	}

	public String fullClassName() {
		return "com.duowan.Show.IMMsgCommType";
	}

	public String getSTitle() {
		return this.sTitle;
	}

	public void setSTitle(String sTitle) {
		this.sTitle = sTitle;
	}

	public String getSBody() {
		return this.sBody;
	}

	public void setSBody(String sBody) {
		this.sBody = sBody;
	}

	public String getSUrl() {
		return this.sUrl;
	}

	public void setSUrl(String sUrl) {
		this.sUrl = sUrl;
	}

	public ArrayList<IMMsgCommAction> getVAction() {
		return this.vAction;
	}

	public void setVAction(ArrayList<IMMsgCommAction> vAction) {
		this.vAction = vAction;
	}

	public boolean equals(Object o) {
		if (this == o) {
			return true;
		}
		if (o == null) {
			return false;
		}
		if (getClass() != o.getClass()) {
			return false;
		}
		IMMsgCommType t = (IMMsgCommType)o;

		// The action list is compared through JceUtil along with the three strings, so two
		// messages must also agree on every action to be equal.
		return (JceUtil.equals((Object) this.sTitle, (Object) t.sTitle)) && (JceUtil.equals((Object) this.sBody, (Object) t.sBody)) && (JceUtil.equals((Object) this.sUrl, (Object) t.sUrl)) && (JceUtil.equals((Object) this.vAction, (Object) t.vAction));
	}

	public int hashCode()
	{
		try {
			throw new Exception("Need define key first!");
		} catch (Exception ex) {
			ex.printStackTrace();
		}
		return 0;
	}

	/**
	 * Shallow copy: the clone and this object share one action list, so adding an action through
	 * either affects both.
	 */
	public Object clone()
	{
		Object o = null;
		try
		{
			o = super.clone();
		}
		catch (CloneNotSupportedException e)
		{
		}
		return o;
	}

	/**
	 * Writes follow tag order 0 to 3, the same order in which readFrom reads them back.
	 */
	public void writeTo(JceOutputStream _os) {
		if (this.sTitle != null) {
			_os.write(this.sTitle, 0);
		}

		if (this.sBody != null) {
			_os.write(this.sBody, 1);
		}

		if (this.sUrl != null) {
			_os.write(this.sUrl, 2);
		}

		if (this.vAction != null)
			_os.write(this.vAction, 3);
	}

	public void readFrom(JceInputStream _is)
	{
		setSTitle(_is.readString(0, false));

		setSBody(_is.readString(1, false));

		setSUrl(_is.readString(2, false));

		// The single empty IMMsgCommAction only shows the reader the list's element type. It is
		// made on the first read and reused afterwards.
		if (cache_vAction == null) {
			cache_vAction = new ArrayList();
			IMMsgCommAction _tmp_cache_vAction = new IMMsgCommAction();
			cache_vAction.add(_tmp_cache_vAction);
		}
		setVAction((ArrayList)_is.read((Object) cache_vAction, 3, false));
	}

	public void display(StringBuilder _os, int _level) {
		JceDisplayer _ds = new JceDisplayer(_os, _level);
		_ds.display(this.sTitle, "sTitle");
		_ds.display(this.sBody, "sBody");
		_ds.display(this.sUrl, "sUrl");
		_ds.display(this.vAction, "vAction");
	}

	public String sTitle = "";

	public String sBody = "";

	public String sUrl = "";
	public ArrayList<IMMsgCommAction> vAction = null;

	static ArrayList<IMMsgCommAction> cache_vAction;
}
