/*
 * Pairs a TubeId with a list of topic id strings as a JCE struct. writeTo emits tId at tag 0 and
 * the list at tag 1, each only when non-null, and readFrom decodes both tags as optional in that
 * order. display prints the pair.
 */
package com.dallevex.omhcg.hcg;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.ArrayList;

public final class TSubReq extends JceStruct implements Cloneable {
	public TubeId tId = null;

	public ArrayList<String> vTopicIds = null;

	public TSubReq() {
	}

	public TSubReq(TubeId tId, ArrayList<String> vTopicIds) {
		this.tId = tId;
		this.vTopicIds = vTopicIds;
	}

	public TubeId getTId() {
		return this.tId;
	}

	public void setTId(TubeId tId) {
		this.tId = tId;
	}

	public ArrayList<String> getVTopicIds() {
		return this.vTopicIds;
	}

	public void setVTopicIds(ArrayList<String> vTopicIds) {
		this.vTopicIds = vTopicIds;
	}

	public boolean equals(Object o) {
		if (o == null) {
			return false;
		}
		TSubReq t = (TSubReq) o;
		return (JceUtil.equals(this.tId, t.tId)) && (JceUtil.equals((Object) this.vTopicIds, (Object) t.vTopicIds));
	}

	/**
	 * Every call prints a stack trace and returns 0, so all instances hash to one value.
	 */
	public int hashCode() {
		try {
			throw new Exception("Need define key first!");
		} catch (Exception ex) {
			ex.printStackTrace();
		}
		return 0;
	}

	public Object clone() {
		Object o = null;
		try {
			o = super.clone();
		} catch (CloneNotSupportedException ex) {
		}
		return o;
	}

	public void writeTo(JceOutputStream _os) {
		if (null != this.tId) {
			_os.write(this.tId, 0);
		}
		if (null != this.vTopicIds) {
			_os.write(this.vTopicIds, 1);
		}
	}

	static TubeId defaultTId = new TubeId();
	static ArrayList<String> defaultVTopicIds;
	static {
		// The one String element gives the decoder the element type for the tag 1 list; readFrom
		// hands this shared list over as the template.
		defaultVTopicIds = new ArrayList();

		String tmp0 = "";

		defaultVTopicIds.add(tmp0);
	}

	public void readFrom(JceInputStream _is) {
		this.tId = _is.read(defaultTId, 0, false);

		// The raw ArrayList cast relies on tag 1 having been written as a list of strings, as
		// writeTo does.
		this.vTopicIds = ((ArrayList) _is.read((Object) defaultVTopicIds, 1, false));
	}

	public void display(StringBuilder _os, int _level) {
		JceDisplayer _ds = new JceDisplayer(_os, _level);
		_ds.display(this.tId, "tId");
		_ds.display(this.vTopicIds, "vTopicIds");
	}

	public String className() {
		return "hcg.TSubReq";
	}

	public String fullClassName() {
		return "com.dallevex.omhcg.hcg.TSubReq";
	}
}
