/*
 * Builds a request for country information that carries an optional user id and an optional
 * location, serialized in JCE format under tags 0 and 1. writeTo skips null fields, and readFrom
 * reads the same tags into the setters using lazily created static templates. equals and hashCode
 * both rely on the same two fields.
 */
package com.duowan.Show;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.Arrays;

/**
 * 获取国家信息请求包
 * 
 */
public class GetCountryInfoReq extends JceStruct implements Cloneable {

	static UserId cache_tUserId;
	static LocationPos cache_tPos;
	public UserId tUserId = null;
	public LocationPos tPos = null;

	public GetCountryInfoReq() {
		setTUserId(this.tUserId);
		setTPos(this.tPos);
	}

	public GetCountryInfoReq(UserId tUserId, LocationPos tPos) {
		setTUserId(tUserId);
		setTPos(tPos);
	}

	public UserId getTUserId() {
		return tUserId;
	}

	public void setTUserId(UserId tUserId) {
		this.tUserId = tUserId;
	}

	public LocationPos getTPos() {
		return tPos;
	}

	public void setTPos(LocationPos tPos) {
		this.tPos = tPos;
	}

	@Override
	public boolean equals(Object o) {
		if (this == o)
			return true;
		// Because of the getClass test, and because this class is not final, a subclass instance
		// never equals a GetCountryInfoReq.
		if (o == null || getClass() != o.getClass())
			return false;
		GetCountryInfoReq other = (GetCountryInfoReq) o;

		return (JceUtil.equals(this.tUserId, other.tUserId) && JceUtil.equals(this.tPos,
		        other.tPos));
	}

	@Override
	public int hashCode() {
		// Hashes the same two fields that equals compares, in the same order.
		return Arrays.hashCode(new int[] { JceUtil.hashCode(tUserId), JceUtil.hashCode(tPos) });
	}

	@Override
	public Object clone() {
		Object o = null;
		try {
			// Shallow copy: the clone shares the UserId and LocationPos objects with the original.
			o = super.clone();
		} catch (CloneNotSupportedException e) {
		}
		return o;
	}

	@Override
	public void writeTo(JceOutputStream _os) {
		if (null != tUserId) {
			_os.write(tUserId, 0);
		}
		if (null != tPos) {
			_os.write(tPos, 1);
		}
	}

	@Override
	public void readFrom(JceInputStream _is) {
		// The static templates are shared by all instances and only tell the reader which struct
		// type to decode.
		if (cache_tUserId == null) {
			cache_tUserId = new UserId();
		}
		setTUserId(_is.read(cache_tUserId, 0, false));
		if (cache_tPos == null) {
			cache_tPos = new LocationPos();
		}
		setTPos(_is.read(cache_tPos, 1, false));

	}

	@Override
	public void display(StringBuilder _os, int _level) {
		JceDisplayer _ds = new JceDisplayer(_os, _level);
		_ds.display(tUserId, "tUserId");
		_ds.display(tPos, "tPos");
	}

	public String className() {
		return "Show.GetCountryInfoReq";
	}

	public String fullClassName() {
		return "com.duowan.Show.GetCountryInfoReq";
	}

}
