/*
 * Carries a user's identity and client details as a JCE struct: a numeric uid, guid, token, user
 * agent, cookies, language, version, registration origin, country code, region, test mode and
 * udbId. writeTo encodes each field under a fixed tag from 0 to 11. readFrom decodes those same
 * tags back into the fields, and display renders them as named text. All three must keep the same
 * tag-to-field mapping, or a written object will not decode back into the same values.
 */
package com.dallevex.omhcg.hcg;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

/**
 * 用户id相关信息
 */
public final class UserId extends JceStruct implements Cloneable{

	/**
	 * 用户id
	 */
	public long uid = 0l;

	/**
	 * 用户客户端id
	 */
	public String guid = "";

	/**
	 * 用户token
	 */
	public String token = "";

	/**
	 * 用户userAgent user-agent
	 */
	public String userAgent = "";

	/**
	 * 用户cookies cookies
	 */
	public String cookies = "";

	/**
	 * 语言 language
	 */
	public String language = "";

	/**
	 * 版本
	 */
	public String hyVer = "";

	/**
	 * 注册来源
	 */
	public int regOrigin = 0;

	/**
	 * 国家码
	 */
	public String countryCode = "";

	//地区
	public String region = "";

	//测试模式
	public int testMode = 0;

	public long udbId = 0l;

	public UserId() {
	}

	/**
	 * Assigns all twelve fields as given, with no checks; a null string passed here is stored and
	 * later left out of the stream by writeTo.
	 */
	public UserId(long uid, String guid, String token, String userAgent, String cookies, String language, String hyVer, int regOrigin, String countryCode, String region, int testMode, long udbId) {
		this.uid = uid;
		this.guid = guid;
		this.token = token;
		this.userAgent = userAgent;
		this.cookies = cookies;
		this.language = language;
		this.hyVer = hyVer;
		this.regOrigin = regOrigin;
		this.countryCode = countryCode;
		this.region = region;
		this.testMode = testMode;
		this.udbId = udbId;
	}

	public long getUid() {
		return uid;
	}

	public void setUid(long uid) {
		this.uid = uid;
	}

	public String getGuid() {
		return guid;
	}

	public void setGuid(String guid) {
		this.guid = guid;
	}

	public String getToken() {
		return token;
	}

	public void setToken(String token) {
		this.token = token;
	}

	public String getUserAgent() {
		return userAgent;
	}

	public void setUserAgent(String userAgent) {
		this.userAgent = userAgent;
	}

	public String getCookies() {
		return cookies;
	}

	public void setCookies(String cookies) {
		this.cookies = cookies;
	}

	public String getLanguage() {
		return language;
	}

	public void setLanguage(String language) {
		this.language = language;
	}

	public String getHyVer() {
		return hyVer;
	}

	public void setHyVer(String hyVer) {
		this.hyVer = hyVer;
	}

	public int getRegOrigin() {
		return regOrigin;
	}

	public void setRegOrigin(int regOrigin) {
		this.regOrigin = regOrigin;
	}

	public String getCountryCode() {
		return countryCode;
	}

	public void setCountryCode(String countryCode) {
		this.countryCode = countryCode;
	}

	public String getRegion() {
		return region;
	}

	public void setRegion(String region) {
		this.region = region;
	}

	public int getTestMode() {
		return testMode;
	}

	public void setTestMode(int testMode) {
		this.testMode = testMode;
	}

	public long getUdbId() {
		return udbId;
	}

	public void setUdbId(long udbId) {
		this.udbId = udbId;
	}

	/**
	 * Two objects are equal only when every one of the twelve fields matches, each compared
	 * through JceUtil.equals.
	 */
	@Override
	public boolean equals(Object o) {
		if (o == null) {
			return false;
		}
		UserId t = (UserId) o;
		return (
				JceUtil.equals(uid, t.uid) && 
				JceUtil.equals(guid, t.guid) && 
				JceUtil.equals(token, t.token) && 
				JceUtil.equals(userAgent, t.userAgent) && 
				JceUtil.equals(cookies, t.cookies) && 
				JceUtil.equals(language, t.language) && 
				JceUtil.equals(hyVer, t.hyVer) && 
				JceUtil.equals(regOrigin, t.regOrigin) && 
				JceUtil.equals(countryCode, t.countryCode) && 
				JceUtil.equals(region, t.region) && 
				JceUtil.equals(testMode, t.testMode) && 
				JceUtil.equals(udbId, t.udbId));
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

		} catch (CloneNotSupportedException e) {}
		return o;
	}

	/**
	 * Tag numbers are the wire contract shared with every peer, so changing one breaks decoding of
	 * data written with the old number. The numeric fields at tags 0, 7, 10 and 11 are always
	 * written, while each string is written only when non-null.
	 */
	@Override
	public void writeTo(JceOutputStream os) {
		os.write(uid, 0);
        // Example: with guid null and token "abc", no tag 1 is emitted and tag 2 carries "abc".
        if (null != guid) {
            os.write(guid, 1);
        }
        if (null != token) {
            os.write(token, 2);
        }
        if (null != userAgent) {
            os.write(userAgent, 3);
        }
        if (null != cookies) {
            os.write(cookies, 4);
        }
        if (null != language) {
            os.write(language, 5);
        }
        if (null != hyVer) {
            os.write(hyVer, 6);
        }
		os.write(regOrigin, 7);
        if (null != countryCode) {
            os.write(countryCode, 8);
        }
        if (null != region) {
            os.write(region, 9);
        }
		os.write(testMode, 10);
		os.write(udbId, 11);
	}


	/**
	 * Every read passes required=false, so a stream that lacks a tag is not treated as an error.
	 * Tags are read in the same ascending order that writeTo emits them.
	 */
	@Override
	public void readFrom(JceInputStream is) {
		// The current value is passed as the default, so an absent tag leaves uid unchanged, which
		// is 0 on a freshly constructed object.
		this.uid = is.read(uid, 0, false);
		// Each string field is overwritten with whatever readString returns, whether or not the
		// tag was present, so a prior value is not kept.
		this.guid = is.readString(1, false);
		this.token = is.readString(2, false);
		this.userAgent = is.readString(3, false);
		this.cookies = is.readString(4, false);
		this.language = is.readString(5, false);
		this.hyVer = is.readString(6, false);
		this.regOrigin = is.read(regOrigin, 7, false);
		this.countryCode = is.readString(8, false);
		this.region = is.readString(9, false);
		this.testMode = is.read(testMode, 10, false);
		this.udbId = is.read(udbId, 11, false);
	}
	

	/**
	 * Appends every field with its name through a JceDisplayer at indent level l, in tag order,
	 * giving a readable dump of the struct.
	 */
	@Override
	public void display(StringBuilder sb, int l) {
		JceDisplayer _ds = new JceDisplayer(sb, l);
		_ds.display(this.uid, "uid");
		_ds.display(this.guid, "guid");
		_ds.display(this.token, "token");
		_ds.display(this.userAgent, "userAgent");
		_ds.display(this.cookies, "cookies");
		_ds.display(this.language, "language");
		_ds.display(this.hyVer, "hyVer");
		_ds.display(this.regOrigin, "regOrigin");
		_ds.display(this.countryCode, "countryCode");
		_ds.display(this.region, "region");
		_ds.display(this.testMode, "testMode");
		_ds.display(this.udbId, "udbId");
	}

	/**
	 * Returns the short module-qualified name, while fullClassName below returns the Java package
	 * path.
	 */
	public String className() {
		return "hcg.UserId";
	}
	public String fullClassName() {
		return "com.dallevex.omhcg.hcg.UserId";
	}
}
