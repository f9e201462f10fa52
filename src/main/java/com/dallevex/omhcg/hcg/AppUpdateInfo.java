/*
 * Holds the fields of an app-upgrade message and moves them through the JCE format, with each
 * field bound to a fixed tag from 0 to 5 in declaration order. writeTo emits the numbers
 * unconditionally and the strings only when non-null, and readFrom reads the same tags back, none
 * of them required. equals compares all six fields, clone gives a field-by-field copy, and display
 * prints each field by name.
 */
package com.dallevex.omhcg.hcg;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

/**
 * 应用版本升级消息
 */
public final class AppUpdateInfo extends JceStruct implements Cloneable {

	/**
	 * 是否有新版本
	 */
	public int newVersion = 0;
	/**
	 * 应用版本号
	 */
	public int versionCode = 0;
	/**
	 * 应用版本
	 */
	public String versionName = "";
	/**
	 * 升级类型
	 */
	public int upgradeType = 0;
	/**
	 * 升级描述详情
	 */
	public String upgradeDescn = "";
	/**
	 * 升级发布的时间
	 */
	public long upgradeTime = 0L;

	public AppUpdateInfo() {
	}

	public AppUpdateInfo(int newVersion, int versionCode, String versionName,
			int upgradeType, String upgradeDescn, long upgradeTime) {
		this.newVersion = newVersion;
		this.versionCode = versionCode;
		this.versionName = versionName;
		this.upgradeType = upgradeType;
		this.upgradeDescn = upgradeDescn;
		this.upgradeTime = upgradeTime;
	}

	public int getNewVersion() {
		return newVersion;
	}

	public void setNewVersion(int newVersion) {
		this.newVersion = newVersion;
	}

	public int getVersionCode() {
		return versionCode;
	}

	public void setVersionCode(int versionCode) {
		this.versionCode = versionCode;
	}

	public String getVersionName() {
		return versionName;
	}

	public void setVersionName(String versionName) {
		this.versionName = versionName;
	}

	public int getUpgradeType() {
		return upgradeType;
	}

	public void setUpgradeType(int upgradeType) {
		this.upgradeType = upgradeType;
	}

	public String getUpgradeDescn() {
		return upgradeDescn;
	}

	public void setUpgradeDescn(String upgradeDescn) {
		this.upgradeDescn = upgradeDescn;
	}

	public long getUpgradeTime() {
		return upgradeTime;
	}

	public void setUpgradeTime(long upgradeTime) {
		this.upgradeTime = upgradeTime;
	}

	public String className() {
		return "hcg.AppUpdateInfo";
	}

	public String fullClassName() {
		return "com.dallevex.omhcg.hcg.AppUpdateInfo";
	}

	public boolean equals(Object o) {
		if (o == null)
			return false;
		// The cast assumes the argument is an AppUpdateInfo; a non-null object of another type is
		// not screened out before it.
		AppUpdateInfo t = (AppUpdateInfo) o;
		return (JceUtil.equals(newVersion, t.newVersion))
				&& (JceUtil.equals(versionCode, t.versionCode))
				&& (JceUtil.equals((Object) (versionName), (Object) (t.versionName)))
				&& (JceUtil.equals(upgradeType, t.upgradeType))
				&& (JceUtil.equals((Object) (upgradeDescn),
						(Object) (t.upgradeDescn)))
				&& (JceUtil.equals(upgradeTime, t.upgradeTime));
	}

	/**
	 * Every instance hashes to 0, after a stack trace is printed for the thrown and caught
	 * exception.
	 */
	public int hashCode() {
		try {
			throw new Exception("Need define key first!");
		} catch (Exception ex) {
			ex.printStackTrace();
		}
		return 0;
	}

	/**
	 * Object.clone copies the six fields as they are; since the class implements Cloneable, the
	 * copy is what gets returned.
	 */
	public Object clone() {
		Object o = null;
		try {
			o = super.clone();
		} catch (CloneNotSupportedException ex) {
		}
		return o;
	}

	public void writeTo(JceOutputStream _os) {
		_os.write(newVersion, 0);
		_os.write(versionCode, 1);
		// A null versionName leaves tag 2 out of the stream; the same rule applies to upgradeDescn
		// at tag 4.
		if (null != versionName) {
			_os.write(versionName, 2);
		}
		_os.write(upgradeType, 3);
		if (null != upgradeDescn) {
			_os.write(upgradeDescn, 4);
		}
		_os.write(upgradeTime, 5);
	}

	public void readFrom(JceInputStream _is) {
		// Reading follows tag order 0 to 5, matching writeTo; for the numeric fields the current
		// value is the fallback when a tag is missing.
		newVersion = _is.read(newVersion, 0, false);
		versionCode = _is.read(versionCode, 1, false);
		versionName = _is.readString(2, false);
		upgradeType = _is.read(upgradeType, 3, false);
		upgradeDescn = _is.readString(4, false);
		upgradeTime = _is.read(upgradeTime, 5, false);
	}

	public void display(StringBuilder _os, int _level) {
		JceDisplayer _ds = new JceDisplayer(_os, _level);
		_ds.display(newVersion, "newVersion");
		_ds.display(versionCode, "versionCode");
		_ds.display(versionName, "versionName");
		_ds.display(upgradeType, "upgradeType");
		_ds.display(upgradeDescn, "upgradeDescn");
		_ds.display(upgradeTime, "upgradeTime");
	}

}
