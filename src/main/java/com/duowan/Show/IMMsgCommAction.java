/*
 * Pairs a title with an action string as a JCE struct under tags 0 and 1, and serves as the
 * element type of IMMsgCommType's action list. Both fields start as empty strings. writeTo omits a
 * field only when it is null, and readFrom reads both tags as strings in the same order.
 */
package com.duowan.Show;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

public final class IMMsgCommAction extends JceStruct
	implements Cloneable
{
	public IMMsgCommAction()
	{
		setSTitle(this.sTitle);
		setSAction(this.sAction);
	}

	public IMMsgCommAction(String sTitle, String sAction) {
		setSTitle(sTitle);
		setSAction(sAction);
	}

	public String className()
	{
		return "Show.IMMsgCommAction";
	}

	public String fullClassName() {
		return "com.duowan.Show.IMMsgCommAction";
	}

	public String getSTitle() {
		return this.sTitle;
	}

	public void setSTitle(String sTitle) {
		this.sTitle = sTitle;
	}

	public String getSAction() {
		return this.sAction;
	}

	public void setSAction(String sAction) {
		this.sAction = sAction;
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
		IMMsgCommAction t = (IMMsgCommAction)o;

		// Both strings are compared by content through JceUtil, the title first.
		return (JceUtil.equals((Object) this.sTitle, (Object) t.sTitle)) && (JceUtil.equals((Object) this.sAction, (Object) t.sAction));
	}

	public int hashCode() {
		try {
			throw new Exception("Need define key first!");
		} catch (Exception ex) {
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
		catch (CloneNotSupportedException e)
		{
		}
		return o;
	}

	public void writeTo(JceOutputStream _os) {
		if (this.sTitle != null) {
			_os.write(this.sTitle, 0);
		}

		if (this.sAction != null)
			_os.write(this.sAction, 1);
	}

	/**
	 * No static prototype is needed, because both fields are plain strings read directly with
	 * readString.
	 */
	public void readFrom(JceInputStream _is)
	{
		setSTitle(_is.readString(0, false));

		setSAction(_is.readString(1, false));
	}

	public void display(StringBuilder _os, int _level) {
		JceDisplayer _ds = new JceDisplayer(_os, _level);
		_ds.display(this.sTitle, "sTitle");
		_ds.display(this.sAction, "sAction");
	}

	public String sTitle = "";

	public String sAction = "";
}
