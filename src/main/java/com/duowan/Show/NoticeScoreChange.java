/*
 * Carries one audience member's score change in a room as a JCE struct made of five numbers.
 * writeTo encodes them under tags 0 to 4 and readFrom decodes them under the same tags. The
 * constructors and readFrom set every field only through its setter. equals, hashCode and display
 * walk the same five fields in tag order, so a new field has to be added to all of them and to
 * both stream methods to keep them consistent.
 */
package com.duowan.Show;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.Arrays;

/// 通知观众积分变化
public class NoticeScoreChange extends JceStruct implements Cloneable
{
	/// 所在的房间id号
	public long lRoomId = 0L;

	/// 位置号
	public int iIndex = 0;

	/// 观众uid
	public long lUid = 0L;

	/// 观众总积分
	public int iScore = 0;

	/// 房间总积分
	public int iRoomScore = 0;

	/**
	 * Passes each field's declared default back through its setter, so every number starts at
	 * zero.
	 */
	public NoticeScoreChange()
	{
		setLRoomId(this.lRoomId);
		setIIndex(this.iIndex);
		setLUid(this.lUid);
		setIScore(this.iScore);
		setIRoomScore(this.iRoomScore);
	}

	public NoticeScoreChange(long lRoomId, int iIndex, long lUid, int iScore, int iRoomScore)
	{
		setLRoomId(lRoomId);
		setIIndex(iIndex);
		setLUid(lUid);
		setIScore(iScore);
		setIRoomScore(iRoomScore);
	}

	public long getLRoomId()
	{
		return lRoomId;
	}

	public void setLRoomId(long lRoomId)
	{
		this.lRoomId = lRoomId;
	}

	public int getIIndex()
	{
		return iIndex;
	}

	public void setIIndex(int iIndex)
	{
		this.iIndex = iIndex;
	}

	public long getLUid()
	{
		return lUid;
	}

	public void setLUid(long lUid)
	{
		this.lUid = lUid;
	}

	public int getIScore()
	{
		return iScore;
	}

	public void setIScore(int iScore)
	{
		this.iScore = iScore;
	}

	public int getIRoomScore()
	{
		return iRoomScore;
	}

	public void setIRoomScore(int iRoomScore)
	{
		this.iRoomScore = iRoomScore;
	}

	/**
	 * Requires the exact same runtime class, so an instance of a subclass never equals a
	 * NoticeScoreChange even with matching values; then compares all five fields.
	 */
	public boolean equals(Object o)
	{
		if (this == o) return true;
		if (o == null || getClass() != o.getClass()) return false;
		NoticeScoreChange t = (NoticeScoreChange) o;
		return (
		JceUtil.equals(lRoomId, t.lRoomId) && 
		JceUtil.equals(iIndex, t.iIndex) && 
		JceUtil.equals(lUid, t.lUid) && 
		JceUtil.equals(iScore, t.iScore) && 
		JceUtil.equals(iRoomScore, t.iRoomScore)		);
	}

	/**
	 * Hashes the same five fields that equals compares, one array slot each, and folds them with
	 * Arrays.hashCode, so equal objects get equal hashes.
	 */
	public int hashCode()
	{
		int[] hash = new int[5];
		hash[0] = JceUtil.hashCode(lRoomId);
		hash[1] = JceUtil.hashCode(iIndex);
		hash[2] = JceUtil.hashCode(lUid);
		hash[3] = JceUtil.hashCode(iScore);
		hash[4] = JceUtil.hashCode(iRoomScore);
		return Arrays.hashCode(hash);
	}

	/**
	 * Object.clone copies the fields; all of them are primitives, so changing the copy leaves the
	 * original as it was.
	 */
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
	 * These tag numbers must stay in step with readFrom, because the reader looks fields up by
	 * tag, not by position.
	 */
	public void writeTo(JceOutputStream _os)
	{
		_os.write(lRoomId, 0);
		_os.write(iIndex, 1);
		_os.write(lUid, 2);
		_os.write(iScore, 3);
		_os.write(iRoomScore, 4);
	}

	/**
	 * Each read passes the field's current value as the fallback with required set to false, so a
	 * tag absent from the stream leaves that field unchanged; a fresh object missing tag 4 keeps
	 * iRoomScore at 0.
	 */
	public void readFrom(JceInputStream _is)
	{
		this.setLRoomId(_is.read(this.lRoomId, 0, false));
		this.setIIndex(_is.read(this.iIndex, 1, false));
		this.setLUid(_is.read(this.lUid, 2, false));
		this.setIScore(_is.read(this.iScore, 3, false));
		this.setIRoomScore(_is.read(this.iRoomScore, 4, false));
	}

	public void display(StringBuilder _os, int _level)
	{
		JceDisplayer _ds = new JceDisplayer(_os, _level);

		_ds.display(lRoomId, "lRoomId");
		_ds.display(iIndex, "iIndex");
		_ds.display(lUid, "lUid");
		_ds.display(iScore, "iScore");
		_ds.display(iRoomScore, "iRoomScore");

	}
	
	/**
	 * Short name without the com.duowan package prefix that fullClassName adds.
	 */
	public String className()
	{
		return "Show.NoticeScoreChange";
	}
	
	public String fullClassName()
	{
		return "com.duowan.Show.NoticeScoreChange";
	}

}
