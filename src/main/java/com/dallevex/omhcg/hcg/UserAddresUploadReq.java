/*
 * Packs a UserId, two address strings (fbAddres and pnAddres) and two string-to-string maps (fbMap
 * and pnMap) into a JCE struct. writeTo writes tags 0 to 4 and readFrom reads the same tags, each
 * of them optional, using the static caches as type templates for the nested UserId and the maps.
 * Every field is a reference and is left out of the output when null, so an instance built with
 * the no-argument constructor writes only tags 1 and 2, the two empty address strings.
 */
package com.dallevex.omhcg.hcg;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.HashMap;
import java.util.Map;

public final class UserAddresUploadReq extends JceStruct implements Cloneable {

	public UserId userId = null;

	public UserAddresUploadReq() {
	}

	public UserAddresUploadReq(UserId userId, String fbAddres, String pnAddres, Map<String, String> fbMap, Map<String, String> pnMap) {
		this.userId = userId;
		this.fbAddres = fbAddres;
		this.pnAddres = pnAddres;
		this.fbMap = fbMap;
		this.pnMap = pnMap;
	}

	public UserId getUserId() {
		return userId;
	}

	public void setUserId(UserId userId) {
		this.userId = userId;
	}

	public String fbAddres = "";

	public String getFbAddres() {
		return fbAddres;
	}

	public void setFbAddres(String fbAddres) {
		this.fbAddres = fbAddres;
	}

	public String pnAddres = "";

	public String getPnAddres() {
		return pnAddres;
	}

	public void setPnAddres(String pnAddres) {
		this.pnAddres = pnAddres;
	}

	/**
	 * Tag 3; it is null until set, and the setter and constructor store the caller's map itself,
	 * so later changes to that map show up in what writeTo emits; pnMap at tag 4 works the same
	 * way.
	 */
	public Map<String, String> fbMap = null;

	public Map<String, String> getFbMap() {
		return fbMap;
	}

	public void setFbMap(Map<String, String> fbMap) {
		this.fbMap = fbMap;
	}

	public Map<String, String> pnMap = null;

	public Map<String, String> getPnMap() {
		return pnMap;
	}

	public void setPnMap(Map<String, String> pnMap) {
		this.pnMap = pnMap;
	}

	public boolean equals(Object obj) {
		if (obj == null) {
			return false;
		}

		UserAddresUploadReq other = (UserAddresUploadReq) obj;
		return (JceUtil.equals(userId, other.userId)) && (JceUtil.equals((Object) fbAddres, (Object) other.fbAddres)) && (JceUtil.equals((Object) pnAddres, (Object) other.pnAddres)) && (JceUtil.equals(fbMap, other.fbMap)) && (JceUtil.equals(pnMap, other.pnMap));
	}

	public int hashCode() {
		try {
			throw new Exception("Need define key first!");
		} catch (Exception ex) {
			ex.printStackTrace();
		}
		return 0;
	}

	public java.lang.Object clone() {

		java.lang.Object o = null;
		try {
			o = super.clone();
		} catch (CloneNotSupportedException e) {
		}
		return o;
	}


	/**
	 * Each of the five fields is checked for null before writing, so any subset of tags 0 to 4 may
	 * appear in the output.
	 */
	public void writeTo(JceOutputStream os) {
		if (null != userId) {
			os.write(userId, 0);
		}
		if (null != fbAddres) {
			os.write(fbAddres, 1);
		}
		if (null != pnAddres) {
			os.write(pnAddres, 2);
		}
		if (null != fbMap) {
			os.write(fbMap, 3);
		}
		if (null != pnMap) {
			os.write(pnMap, 4);
		}
	}

	/**
	 * Shared by every instance: readFrom gives these to the stream as samples of the types to
	 * decode at tags 0, 3 and 4.
	 */
	static UserId cache_userId = new UserId();
	static Map<String, String> cache_fbMap;
	static Map<String, String> cache_pnMap;
	static {
		// The single entry of empty strings gives the reader a key and value sample, so tag 3 is
		// decoded as a map from String to String; the block below does the same for pnMap.
		cache_fbMap = new HashMap<String, String>();
		cache_fbMap.put("", "");
	}
	static {
		cache_pnMap = new HashMap<String, String>();
		cache_pnMap.put("", "");
	}

	public void readFrom(JceInputStream is) {

		this.userId = is.read(cache_userId, 0, false);
		this.fbAddres = is.readString(1, false);
		this.pnAddres = is.readString(2, false);
		// The unchecked cast depends on the stream building the map from the cache_fbMap sample,
		// so the key and value types of the template must match the declared field type.
		this.fbMap = (Map<String, String>) is.read((Object) cache_fbMap, 3, false);
		this.pnMap = (Map<String, String>) is.read((Object) cache_pnMap, 4, false);
	}


	/**
	 * Appends the user id, both addresses and both maps under their names, at the given nesting
	 * level.
	 */
	public void display(StringBuilder sb, int level) {

		JceDisplayer _ds = new JceDisplayer(sb, level);
		_ds.display(userId, "userId");
		_ds.display(fbAddres, "fbAddres");
		_ds.display(pnAddres, "pnAddres");
		_ds.display(fbMap, "fbMap");
		_ds.display(pnMap, "pnMap");
	}

	/**
	 * Returns the full Java name, while className drops the com.dallevex.omhcg prefix.
	 */
	public String fullClassName() {
		return "com.dallevex.omhcg.hcg.UserAddresUploadReq";
	}

	public String className() {
		return "hcg.UserAddresUploadReq";
	}

}
