/*
 * Carries one PK score update as a JCE struct: a cross-room id, a list of per-room scores, a PK id
 * and a box level under tags 0 to 3. writeTo and readFrom use the same tag numbers, so changing a
 * tag on one side alone breaks the round trip. The score list is written only when it is non-null.
 * readFrom decodes the list through a static one-element template list.
 */
package com.duowan.Show;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.ArrayList;

/**
 * 通知pk分数变化
 * 
 */
public final class NoticePkScoreChange extends JceStruct implements Cloneable {

	public long lCrossRoomId = 0L;

	public ArrayList<PkRoomScore> vUserScores = null;

	public long lPkId = 0L;

	public int iPkBoxLevel = 0;

	/**
	 * Each setter receives the field's own initializer value, so a new instance holds 0, null, 0
	 * and 0.
	 */
	public NoticePkScoreChange() {
		setLCrossRoomId(lCrossRoomId);
		setVUserScores(vUserScores);
		setLPkId(lPkId);
		setIPkBoxLevel(iPkBoxLevel);
	}

	public NoticePkScoreChange(long lCrossRoomId, ArrayList<PkRoomScore> vUserScores, long lPkId, int iPkBoxLevel) {
		setLCrossRoomId(lCrossRoomId);
		setVUserScores(vUserScores);
		setLPkId(lPkId);
		setIPkBoxLevel(iPkBoxLevel);
	}

	public long getLCrossRoomId() {
		return lCrossRoomId;
	}

	public void setLCrossRoomId(long lCrossRoomId) {
		this.lCrossRoomId = lCrossRoomId;
	}

	public ArrayList<PkRoomScore> getVUserScores() {
		return vUserScores;
	}

	public void setVUserScores(ArrayList<PkRoomScore> vUserScores) {
		this.vUserScores = vUserScores;
	}

	public long getLPkId() {
		return lPkId;
	}

	public void setLPkId(long lPkId) {
		this.lPkId = lPkId;
	}

	public int getIPkBoxLevel() {
		return iPkBoxLevel;
	}

	public void setIPkBoxLevel(int iPkBoxLevel) {
		this.iPkBoxLevel = iPkBoxLevel;
	}

	public boolean equals(Object o) {
		if (this == o)
			return true;
		if (o == null)
			return false;
		if (getClass() != o.getClass())
			return false;
		NoticePkScoreChange other = (NoticePkScoreChange) o;

		return (JceUtil.equals(lCrossRoomId, other.lCrossRoomId) && JceUtil.equals(vUserScores, other.vUserScores)
				&& JceUtil.equals(lPkId, other.lPkId) && JceUtil.equals(iPkBoxLevel, other.iPkBoxLevel));
	}

	public int hashCode() {
		// Every call prints a stack trace and then returns 0, so all instances share one hash
		// code; this stays consistent with equals but puts every instance in the same hash bucket.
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
		_os.write(lCrossRoomId, 0);
		// A null list is left out of the stream entirely rather than written under tag 1.
		if (null != vUserScores) {
			_os.write(vUserScores, 1);
		}
		_os.write(lPkId, 2);
		_os.write(iPkBoxLevel, 3);
	}
	static ArrayList<PkRoomScore> cache_vUserScores;

	public void readFrom(JceInputStream _is) {
		this.setLCrossRoomId(_is.read(lCrossRoomId, 0, false));

		// The template holds one PkRoomScore so the reader knows the element type; it is created
		// on the first call and then reused by every later call and every instance.
		if (null == cache_vUserScores) {
			cache_vUserScores = new ArrayList<PkRoomScore>();
			PkRoomScore tmp_PkRoomScore = new PkRoomScore();
			cache_vUserScores.add(tmp_PkRoomScore);
		}
		this.setVUserScores(_is.read(cache_vUserScores, 1, false));
		this.setLPkId(_is.read(lPkId, 2, false));
		this.setIPkBoxLevel(_is.read(iPkBoxLevel, 3, false));
	}

	public void display(StringBuilder _os, int _level) {
		JceDisplayer _ds = new JceDisplayer(_os, _level);
		_ds.display(lCrossRoomId, "lCrossRoomId");
		_ds.display(vUserScores, "vUserScores");
		_ds.display(lPkId, "lPkId");
		_ds.display(iPkBoxLevel, "iPkBoxLevel");
	}

	public String className() {
		return "Show.NoticePkScoreChange";
	}

	public String fullClassName() {
		return "com.duowan.Show.NoticePkScoreChange";
	}
}
