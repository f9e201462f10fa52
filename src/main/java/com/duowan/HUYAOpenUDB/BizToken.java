/*
 * Carries a token record (uid, sToken string, token type and level) and serializes it through Jce
 * tags 0 to 3. LoginStateData holds one of these under its own tag 2, so this layout is what
 * appears nested there. equals compares all four fields, and display prints them in tag order.
 */
package com.duowan.HUYAOpenUDB;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

public final class BizToken extends JceStruct implements Cloneable{

	static int cache_eLevel;
	static int cache_etokenType;

	/**
	 * 用户id
	 */
	public long uid = 0L;
	/**
	 * token
	 */
	public String sToken = "";
	/**
	 * @(ETokenType)
	 */
	public int etokenType = 0;
	/**
	 * 登录等级
	 */
	public int eLevel = 0;

	/**
	 * Re-applies the initializers through the setters: uid 0, sToken "", etokenType 0, eLevel 0.
	 */
	public BizToken() {
		setUid(this.uid);
		setSToken(this.sToken);
		setEtokenType(this.etokenType);
		setELevel(this.eLevel);
	}

	public BizToken(long uid, String sToken, int etokenType, int eLevel) {
		setUid(uid);
		setSToken(sToken);
		setEtokenType(etokenType);
		setELevel(eLevel);
	}

	public long getUid() {
		return uid;
	}

	public void setUid(long uid) {
		this.uid = uid;
	}

	public String getSToken() {
		return sToken;
	}

	public void setSToken(String sToken) {
		this.sToken = sToken;
	}

	public int getEtokenType() {
		return etokenType;
	}

	public void setEtokenType(int etokenType) {
		this.etokenType = etokenType;
	}

	public int getELevel() {
		return eLevel;
	}

	public void setELevel(int eLevel) {
		this.eLevel = eLevel;
	}

	@Override
	public boolean equals(Object o) {
		if (this == o)
			return true;
		if (o == null || getClass() != o.getClass())
			return false;
		BizToken bizToken = (BizToken) o;
		return JceUtil.equals(this.uid, bizToken.uid) && JceUtil.equals(this.sToken, bizToken.sToken)
				&& JceUtil.equals(this.etokenType, bizToken.etokenType) && JceUtil.equals(this.eLevel, bizToken.eLevel);
	}

	@Override
	public int hashCode() {
		try {
			Exception missingKey = new Exception("Need define key first!");
			throw missingKey;
		} catch (Exception exception) {
			exception.printStackTrace();
		}
		return 0;
	}

	public Object clone() {
		Object obj = null;
		try {
			obj = super.clone();
		} catch (CloneNotSupportedException exception) {
		}
		return obj;
	}

	/**
	 * Only sToken can be null, so only it is guarded; when it is null, tag 1 is left out and the
	 * three numbers still go out under tags 0, 2 and 3.
	 */
	public void writeTo(JceOutputStream jceOutputStream) {
		jceOutputStream.write(this.uid, 0);
		if (this.sToken != null)
			jceOutputStream.write(this.sToken, 1);
		jceOutputStream.write(this.etokenType, 2);
		jceOutputStream.write(this.eLevel, 3);
	}

	/**
	 * Reads each tag as optional, and the numeric reads fall back to the field's current value; an
	 * instance with eLevel 5 that meets a stream without tag 3 keeps 5.
	 */
	public void readFrom(JceInputStream jceInputStream) {
		setUid(jceInputStream.read(this.uid, 0, false));
		setSToken(jceInputStream.readString(1, false));
		setEtokenType(jceInputStream.read(this.etokenType, 2, false));
		setELevel(jceInputStream.read(this.eLevel, 3, false));
	}

	public void display(StringBuilder stringBuilder, int i) {
		JceDisplayer jceDisplayer = new JceDisplayer(stringBuilder, i);
		jceDisplayer.display(this.uid, "uid");
		jceDisplayer.display(this.sToken, "sToken");
		jceDisplayer.display(this.etokenType, "etokenType");
		jceDisplayer.display(this.eLevel, "eLevel");
	}

	public String className() {
		return "HUYAOpenUDB.BizToken";
	}

	public String fullClassName() {
		return "com.duowan.HUYAOpenUDB.BizToken";
	}
	 
}
