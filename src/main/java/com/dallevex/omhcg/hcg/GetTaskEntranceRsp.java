/*
 * Carries a list of TaskEntrance entries as a JCE struct under tag 0. writeTo encodes the list
 * when it is non-null. readFrom rebuilds it using the static sample list to learn the element
 * type. display prints it for debugging. Only one field exists, so the encoded form is either tag
 * 0 or nothing.
 */
package com.dallevex.omhcg.hcg;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.ArrayList;

public final class GetTaskEntranceRsp extends JceStruct implements Cloneable {
	public GetTaskEntranceRsp() {
	}

	public GetTaskEntranceRsp(ArrayList<TaskEntrance> taskEntrances) {
		this.taskEntrances = taskEntrances;
	}

	/**
	 * Shared decoding template. The single TaskEntrance added below lets the input stream know
	 * what each decoded element should be.
	 */
	static ArrayList<TaskEntrance> cache_taskEntrances = new ArrayList<TaskEntrance>();

	static {
		TaskEntrance entrance = new TaskEntrance();
		cache_taskEntrances.add(entrance);
	}

	public ArrayList<TaskEntrance> taskEntrances = null;

	public ArrayList<TaskEntrance> getTaskEntrances() {
		return taskEntrances;
	}

	public void setTaskEntrances(ArrayList<TaskEntrance> taskEntrances) {
		this.taskEntrances = taskEntrances;
	}

	public boolean equals(Object o) {
		if (null == o) {
			return false;
		}

		GetTaskEntranceRsp t = (GetTaskEntranceRsp) o;
		return (JceUtil.equals((Object) taskEntrances, (Object) t.taskEntrances));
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
		// A null list produces empty output, and readFrom then treats tag 0 as absent.
		if (null != taskEntrances) {
			_os.write(taskEntrances, 0);
		}
	}

	public void readFrom(JceInputStream _is) {
		// Tag 0 here must match the tag in writeTo. The false flag means a missing tag does not
		// abort the read.
		taskEntrances = (ArrayList<TaskEntrance>) _is.read((Object) cache_taskEntrances, 0, false);
	}

	public void display(StringBuilder _os, int _level) {
		JceDisplayer _ds = new JceDisplayer(_os, _level);
		_ds.display(taskEntrances, "taskEntrances");
	}

	public String className() {
		return "hcg.GetTaskEntranceRsp";
	}

	public String fullClassName() {
		return "com.dallevex.omhcg.hcg.GetTaskEntranceRsp";
	}
}
