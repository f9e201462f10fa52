/*
 * Describes an activity entry by a web address and four image addresses, each a String mapped to
 * Jce tags 0 to 4 in declaration order. writeTo skips any field that is null, and readFrom decodes
 * each tag as an optional string with readString, so the two methods must keep the same numbering.
 * A new object starts with every field set to the empty string, which is still written, unlike
 * null. equals compares all five strings and display prints them in tag order.
 */
package com.dallevex.omhcg.hcg;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

/**
 * 活动属性
 */
public final class ActivityEntryInfo extends JceStruct implements Cloneable {

	/**
	 * 活动Web跳转地址
	 */
	public String webUrl = "";
	/**
	 * 覆盖图地址
	 */
	public String coverImagaeUrl = "";
	/**
	 * 活动图地址
	 */
	public String activeImageUrl = "";
	/**
	 * 边框图标地址
	 */
	public String borderImageUrl = "";
	/**
	 * 关闭图标地址
	 */
	public String closeImageUrl = "";

	/**
	 * A default object has five empty strings, all of which writeTo emits since none is null.
	 */
	public ActivityEntryInfo() {
	}

	/**
	 * Arguments go straight into the fields in tag order; a null argument makes that tag absent
	 * when writing.
	 */
	public ActivityEntryInfo(String webUrl, String coverImagaeUrl, String activeImageUrl, String borderImageUrl, String closeImageUrl) {
		this.webUrl = webUrl;
		this.coverImagaeUrl = coverImagaeUrl;
		this.activeImageUrl = activeImageUrl;
		this.borderImageUrl = borderImageUrl;
		this.closeImageUrl = closeImageUrl;
	}

	/**
	 * @return the webUrl
	 */
	public String getWebUrl() {
		return webUrl;
	}

	/**
	 * @param webUrl the webUrl to set
	 */
	public void setWebUrl(String webUrl) {
		this.webUrl = webUrl;
	}

	/**
	 * @return the coverImagaeUrl
	 */
	public String getCoverImagaeUrl() {
		return coverImagaeUrl;
	}

	/**
	 * @param coverImagaeUrl the coverImagaeUrl to set
	 */
	public void setCoverImagaeUrl(String coverImagaeUrl) {
		this.coverImagaeUrl = coverImagaeUrl;
	}

	/**
	 * @return the activeImageUrl
	 */
	public String getActiveImageUrl() {
		return activeImageUrl;
	}

	/**
	 * @param activeImageUrl the activeImageUrl to set
	 */
	public void setActiveImageUrl(String activeImageUrl) {
		this.activeImageUrl = activeImageUrl;
	}

	/**
	 * @return the borderImageUrl
	 */
	public String getBorderImageUrl() {
		return borderImageUrl;
	}

	/**
	 * @param borderImageUrl the borderImageUrl to set
	 */
	public void setBorderImageUrl(String borderImageUrl) {
		this.borderImageUrl = borderImageUrl;
	}

	/**
	 * @return the closeImageUrl
	 */
	public String getCloseImageUrl() {
		return closeImageUrl;
	}

	/**
	 * @param closeImageUrl the closeImageUrl to set
	 */
	public void setCloseImageUrl(String closeImageUrl) {
		this.closeImageUrl = closeImageUrl;
	}

	@Override
	public boolean equals(Object o) {
		if (o == null) {
			return false;
		}
		ActivityEntryInfo t = (ActivityEntryInfo) o;
		// Each string is cast to Object so the object overload of JceUtil.equals compares them;
		// all five must match.
		return (JceUtil.equals((Object) webUrl, (Object) t.webUrl) && JceUtil.equals((Object) coverImagaeUrl, (Object) t.coverImagaeUrl) && JceUtil.equals((Object) activeImageUrl, (Object) t.activeImageUrl) && JceUtil.equals((Object) borderImageUrl, (Object) t.borderImageUrl) && JceUtil.equals((Object) closeImageUrl, (Object) t.closeImageUrl));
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
		} catch (CloneNotSupportedException ex) {
		}
		return o;
	}

	@Override
	public void writeTo(JceOutputStream _os) {
		// Each null check covers one field, so one null address does not stop the others; for
		// example a null activeImageUrl omits only tag 2.
		if (null != webUrl) {
			_os.write(webUrl, 0);
		}
		if (null != coverImagaeUrl) {
			_os.write(coverImagaeUrl, 1);
		}
		if (null != activeImageUrl) {
			_os.write(activeImageUrl, 2);
		}
		if (null != borderImageUrl) {
			_os.write(borderImageUrl, 3);
		}
		if (null != closeImageUrl) {
			_os.write(closeImageUrl, 4);
		}
	}

	@Override
	public void readFrom(JceInputStream _is) {
		// Unlike the numeric structs, no current value is passed here; readString takes only the
		// tag and whether it is required.
		webUrl = _is.readString(0, false);
		coverImagaeUrl = _is.readString(1, false);
		activeImageUrl = _is.readString(2, false);
		borderImageUrl = _is.readString(3, false);
		closeImageUrl = _is.readString(4, false);
	}

	@Override
	public void display(StringBuilder _os, int _level) {
		JceDisplayer _ds = new JceDisplayer(_os, _level);
		// Labels repeat the field names so log lines can be matched to the fields.
		_ds.display(webUrl, "webUrl");
		_ds.display(coverImagaeUrl, "coverImagaeUrl");
		_ds.display(activeImageUrl, "activeImageUrl");
		_ds.display(borderImageUrl, "borderImageUrl");
		_ds.display(closeImageUrl, "closeImageUrl");
	}

	public String className() {
		return "hcg.ActivityEntryInfo";
	}

	public String fullClassName() {
		return "com.dallevex.omhcg.hcg.ActivityEntryInfo";
	}
}
