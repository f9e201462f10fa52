/*
 * Carries a numeric message type and subtype plus two strings, encoded under JCE tags 0 to 3. The
 * two ints are always written, while the strings are written only when non-null. readFrom decodes
 * the same tags in the same order and passes the current int values as fallbacks for missing tags.
 * display prints the fields in tag order.
 */
package com.dallevex.omhcg.hcg;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

public final class PushMsgData extends JceStruct implements Cloneable {
	public int msgType = 0;

	static int cache_msgType = 0;

	public int subMsgType = 0;

	public String value = "";

	public String extData = "";

	public PushMsgData() {
	}

	public PushMsgData(int msgType, int subMsgType, String value, String extData) {
		this.msgType = msgType;
		this.subMsgType = subMsgType;
		this.value = value;
		this.extData = extData;
	}

	public int getMsgType() {
		return msgType;
	}

	public void setMsgType(int msgType) {
		this.msgType = msgType;
	}

	public int getSubMsgType() {
		return subMsgType;
	}

	public void setSubMsgType(int subMsgType) {
		this.subMsgType = subMsgType;
	}

	public String getValue() {
		return value;
	}

	public void setValue(String value) {
		this.value = value;
	}

	public String getExtData() {
		return extData;
	}

	public void setExtData(String extData) {
		this.extData = extData;
	}

	@Override
	public boolean equals(Object o) {
		if (o == null) {
			return false;
		}

		PushMsgData t = (PushMsgData) o;
		// The ints are compared by value and the strings as objects through JceUtil. All four must
		// match for equality.
		return (JceUtil.equals(msgType, t.msgType) && JceUtil.equals(subMsgType, t.subMsgType)
				&& JceUtil.equals((Object) (value), (Object) (t.value)) && JceUtil.equals((Object) (extData), (Object) (t.extData)));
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
		// Primitive ints cannot be null, so tags 0 and 1 are present in every encoding. For
		// example, a default instance still writes 0 under both tags.
		_os.write(msgType, 0);
		_os.write(subMsgType, 1);
		// Strings, unlike the ints, may be null and are then left out of the stream.
		if (null != value) {
			_os.write(value, 2);
		}
		if (null != extData) {
			_os.write(extData, 3);
		}
	}

	@Override
	public void readFrom(JceInputStream _is) {
		// The current msgType is passed as the fallback. If tag 0 is absent, the field keeps what
		// it held before the read, which is 0 for a new instance.
		msgType = _is.read(msgType, 0, false);

		subMsgType = _is.read(subMsgType, 1, false);

		// Optional string tags; they must mirror the tags 2 and 3 used in writeTo.
		value = _is.readString(2, false);

		extData = _is.readString(3, false);
	}

	@Override
	public void display(StringBuilder _os, int _level) {
		JceDisplayer _ds = new JceDisplayer(_os, _level);
		_ds.display(msgType, "msgType");
		_ds.display(subMsgType, "subMsgType");
		_ds.display(value, "value");
		_ds.display(extData, "extData");
	}

	public String className() {
		return "hcg.PushMsgData";
	}

	public String fullClassName() {
		return "com.dallevex.omhcg.hcg.PushMsgData";
	}
}
