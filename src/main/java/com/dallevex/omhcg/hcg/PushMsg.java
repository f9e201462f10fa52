/*
 * Holds four strings for a pushed message and converts them to and from JCE's tagged binary form.
 * writeTo emits each non-null field under tags 0 to 3, and readFrom reads the same tags back in
 * the same order. display renders the fields as labelled text. The tag numbers form the wire
 * contract, so writer, reader and the peer on the other side must change together.
 */
package com.dallevex.omhcg.hcg;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

public final class PushMsg extends JceStruct implements Cloneable {
	/**
	 * Tag 0 on the wire. Each string field starts empty rather than null, so a freshly built
	 * instance writes all four tags.
	 */
	public String msg = "";

	public String messagetype = "";

	public String statMsgType = "";

	public String statMsgSubType = "";

	public PushMsg() {
	}

	public PushMsg(String msg, String messagetype, String statMsgType, String statMsgSubType) {
		this.msg = msg;
		this.messagetype = messagetype;
		this.statMsgType = statMsgType;
		this.statMsgSubType = statMsgSubType;
	}

	public String getMsg() {
		return msg;
	}

	public void setMsg(String msg) {
		this.msg = msg;
	}

	public String getMessagetype() {
		return messagetype;
	}

	public void setMessagetype(String messagetype) {
		this.messagetype = messagetype;
	}

	public String getStatMsgType() {
		return statMsgType;
	}

	public void setStatMsgType(String statMsgType) {
		this.statMsgType = statMsgType;
	}

	public String getStatMsgSubType() {
		return statMsgSubType;
	}

	public void setStatMsgSubType(String statMsgSubType) {
		this.statMsgSubType = statMsgSubType;
	}

	@Override
	public boolean equals(Object o) {
		if (o == null) {
			return false;
		}

		PushMsg t = (PushMsg) o;
		// Compares all four strings field by field through JceUtil. Two instances holding the same
		// text are equal even if they are different objects.
		return (JceUtil.equals((Object) (msg), (Object) (t.msg))
				&& JceUtil.equals((Object) (messagetype), (Object) (t.messagetype))
				&& JceUtil.equals((Object) (statMsgType), (Object) (t.statMsgType))
				&& JceUtil.equals((Object) (statMsgSubType), (Object) (t.statMsgSubType)));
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
		// A null field is skipped rather than written, so the reader sees that tag as absent. The
		// constructor and setters do not reject null, so this can happen.
		if (null != msg) {
			_os.write(msg, 0);
		}
		if (null != messagetype) {
			_os.write(messagetype, 1);
		}
		if (null != statMsgType) {
			_os.write(statMsgType, 2);
		}
		if (null != statMsgSubType) {
			_os.write(statMsgSubType, 3);
		}
	}

	@Override
	public void readFrom(JceInputStream _is) {
		// Every tag is read as optional (false), so a stream that lacks one of these tags does not
		// make the read throw. Tags here must stay identical to those used in writeTo.
		msg = _is.readString(0, false);
		messagetype = _is.readString(1, false);
		statMsgType = _is.readString(2, false);
		statMsgSubType = _is.readString(3, false);
	}

	@Override
	public void display(StringBuilder _os, int _level) {
		JceDisplayer _ds = new JceDisplayer(_os, _level);
		_ds.display(msg, "msg");
		_ds.display(messagetype, "messagetype");
		_ds.display(statMsgType, "statMsgType");
		_ds.display(statMsgSubType, "statMsgSubType");
	}

	/**
	 * Short name under the hcg prefix; fullClassName below returns the Java package path instead.
	 */
	public String className() {
		return "hcg.PushMsg";
	}

	public String fullClassName() {
		return "com.dallevex.omhcg.hcg.PushMsg";
	}
}
