/*
 * Response struct pairing a list of TaskDetail entries (tag 0) with a finish count (tag 1).
 * writeTo emits the list only when non-null but always emits the count. readFrom decodes both,
 * using the static sample list as the element template. display prints both fields for debugging.
 */
package com.dallevex.omhcg.hcg;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.ArrayList;

public final class GetTaskListRsp extends JceStruct implements Cloneable {
	public GetTaskListRsp() {
	}

	public GetTaskListRsp(ArrayList<TaskDetail> list, int finishCount) {
		this.list = list;
		this.finishCount = finishCount;
	}

	/**
	 * Template list shared by all instances. Its single TaskDetail element tells the input stream
	 * how to decode each entry of tag 0.
	 */
	static ArrayList<TaskDetail> cache_list = new ArrayList<TaskDetail>();

	static {
		TaskDetail detail = new TaskDetail();
		cache_list.add(detail);
	}

	public ArrayList<TaskDetail> list = null;

	public int finishCount = 0;

	public ArrayList<TaskDetail> getList() {
		return list;
	}

	public void setList(ArrayList<TaskDetail> list) {
		this.list = list;
	}

	public int getFinishCount() {
		return finishCount;
	}

	public void setFinishCount(int finishCount) {
		this.finishCount = finishCount;
	}

	public boolean equals(Object o) {
		if (null == o) {
			return false;
		}

		GetTaskListRsp t = (GetTaskListRsp) o;
		// Equal only when both the lists, compared through JceUtil.equals, and the finish counts
		// match.
		return (JceUtil.equals((Object) list, (Object) t.list) && JceUtil.equals(finishCount, t.finishCount));
	}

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
		// With a null list the output holds only tag 1. finishCount is written even when 0.
		if (null != list) {
			_os.write(list, 0);
		}
		_os.write(finishCount, 1);
	}

	public void readFrom(JceInputStream _is) {
		// Both reads are optional. For tag 1, the current finishCount is the fallback, so a
		// missing tag leaves it at 0 on a fresh object.
		list = (ArrayList<TaskDetail>) _is.read((Object) cache_list, 0, false);
		finishCount = _is.read(finishCount, 1, false);
	}

	public void display(StringBuilder _os, int _level) {
		JceDisplayer _ds = new JceDisplayer(_os, _level);
		_ds.display(list, "list");
		_ds.display(finishCount, "finishCount");
	}

	public String className() {
		return "hcg.GetTaskListRsp";
	}

	public String fullClassName() {
		return "com.dallevex.omhcg.hcg.GetTaskListRsp";
	}
}
