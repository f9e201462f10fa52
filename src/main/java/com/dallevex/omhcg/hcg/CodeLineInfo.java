/*
 * Describes one stream source within a quality level: a type code plus FLV, HLS and RTMP address
 * strings, kept in a JCE struct on tags 0 to 3. CodeLine keeps a list of these under its tag 2.
 * writeTo, readFrom and display all walk the four fields in the same order.
 */
package com.dallevex.omhcg.hcg;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

/**
 *功能: 清晰度地址
 */
public final class CodeLineInfo extends JceStruct implements Cloneable {

	/**
	 * Written on every call to writeTo, even when it is 0; the three URL strings default to empty
	 * rather than null, so they are also written unless a caller sets one to null.
	 */
	public int iCdnType = 0;//流类型
	public String sFlvUrl = "";//FLV地址
	public String sHlsUrl = "";//HLS地址
	public String sRtmpUrl = "";//RTMP地址

	public CodeLineInfo() {
	}

	public CodeLineInfo(int iCdnType, String sFlvUrl, String sHlsUrl,
			String sRtmpUrl) {
		this.iCdnType = iCdnType;
		this.sFlvUrl = sFlvUrl;
		this.sHlsUrl = sHlsUrl;
		this.sRtmpUrl = sRtmpUrl;
	}

	/**
	 * @return 流类型
	 */
	public int getICdnType() {
		return iCdnType;
	}

	/**
	 * @param iCdnType
	 *            流类型
	 */
	public void setICdnType(int iCdnType) {
		this.iCdnType = iCdnType;
	}

	/**
	 * @return FLV地址
	 */
	public String getSFlvUrl() {
		return sFlvUrl;
	}

	/**
	 * @param sFlvUrl
	 *            FLV地址
	 */
	public void setSFlvUrl(String sFlvUrl) {
		this.sFlvUrl = sFlvUrl;
	}

	/**
	 * @return HLS地址
	 */
	public String getSHlsUrl() {
		return sHlsUrl;
	}

	/**
	 * @param sHlsUrl
	 *            HLS地址
	 */
	public void setSHlsUrl(String sHlsUrl) {
		this.sHlsUrl = sHlsUrl;
	}

	/**
	 * @return RTMP地址
	 */
	public String getSRtmpUrl() {
		return sRtmpUrl;
	}

	/**
	 * @param sRtmpUrl
	 *            RTMP地址
	 */
	public void setSRtmpUrl(String sRtmpUrl) {
		this.sRtmpUrl = sRtmpUrl;
	}

	public boolean equals(Object o) {
		if (o == null) {
			return false;
		}
		CodeLineInfo t = (CodeLineInfo) o;
		return (JceUtil.equals(iCdnType, t.iCdnType)
				&& JceUtil.equals((Object) sFlvUrl, (Object) t.sFlvUrl)
				&& JceUtil.equals((Object) sHlsUrl, (Object) t.sHlsUrl) && JceUtil.equals((Object) sRtmpUrl,
				(Object) t.sRtmpUrl));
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

	/**
	 * A null URL is left out of the output, so a reader sees no tag 1, 2 or 3 for it rather than
	 * an empty string.
	 */
	public void writeTo(JceOutputStream _os) {
		_os.write(iCdnType, 0);
		if (null != sFlvUrl) {
			_os.write(sFlvUrl, 1);
		}
		if (null != sHlsUrl) {
			_os.write(sHlsUrl, 2);
		}
		if (null != sRtmpUrl) {
			_os.write(sRtmpUrl, 3);
		}
	}

	/**
	 * Reads the tags in the same order writeTo writes them; each URL is read as an optional string
	 * because of the false flag.
	 */
	public void readFrom(JceInputStream _is) {
		this.iCdnType = _is.read(this.iCdnType, 0, false);
		this.sFlvUrl = _is.readString(1, false);
		this.sHlsUrl = _is.readString(2, false);
		this.sRtmpUrl = _is.readString(3, false);
	}

	public void display(StringBuilder _os, int _level) {
		JceDisplayer _ds = new JceDisplayer(_os, _level);
		_ds.display(iCdnType, "iCdnType");
		_ds.display(sFlvUrl, "sFlvUrl");
		_ds.display(sHlsUrl, "sHlsUrl");
		_ds.display(sRtmpUrl, "sRtmpUrl");
	}
	
	public String className() {
		return "hcg.CodeLineInfo";
	}

	public String fullClassName() {
		return "com.dallevex.omhcg.hcg.CodeLineInfo";
	}

}
