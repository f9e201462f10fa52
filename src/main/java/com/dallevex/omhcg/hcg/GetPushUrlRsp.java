/*
 * Holds one response record of eleven fields: five strings, five ints and one long, on fixed JCE
 * tags 0 to 10. writeTo and readFrom use matching tags in ascending order, so both must change
 * together and stay in step with whatever peer produces this message. equals compares all eleven
 * fields, and display renders them as labelled text.
 */
package com.dallevex.omhcg.hcg;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

public final class GetPushUrlRsp extends JceStruct implements Cloneable {
	public String sToken = "";
	public int iCdn = 0;
	public String sBaseUrl = "";
	public String sChannelName = "";
	/**
	 * Holds a long, despite its prefix, and is encoded as a number at tag 4 with a default of 0.
	 */
	public long sStreamKey = 0L;
	public String sStreamCode = "";
	public String sForwardUrl = "";
	public int iWidth = 0;
	public int iHeight = 0;
	public int iFps = 0;
	public int iVideoBitrate = 0;
	
    public GetPushUrlRsp() {
    }
	
    /**
     * Assigns all eleven fields by position; a null string passed here makes writeTo omit that
     * tag.
     */
    public GetPushUrlRsp(final String sToken, final int iCdn, final String sBaseUrl, final String sChannelName, final long sStreamKey, final String sStreamCode, final String sForwardUrl, final int iWidth, final int iHeight, final int iFps, final int iVideoBitrate) {
        this.sToken = sToken;
        this.iCdn = iCdn;
        this.sBaseUrl = sBaseUrl;
        this.sChannelName = sChannelName;
        this.sStreamKey = sStreamKey;
        this.sStreamCode = sStreamCode;
        this.sForwardUrl = sForwardUrl;
        this.iWidth = iWidth;
        this.iHeight = iHeight;
        this.iFps = iFps;
        this.iVideoBitrate = iVideoBitrate;
    }

	public String getSToken() {
		return sToken;
	}

	public void setSToken(String sToken) {
		this.sToken = sToken;
	}

	public int getICdn() {
		return iCdn;
	}

	public void setICdn(int iCdn) {
		this.iCdn = iCdn;
	}

	public String getSBaseUrl() {
		return sBaseUrl;
	}

	public void setSBaseUrl(String sBaseUrl) {
		this.sBaseUrl = sBaseUrl;
	}

	public String getSChannelName() {
		return sChannelName;
	}

	public void setSChannelName(String sChannelName) {
		this.sChannelName = sChannelName;
	}

	public long getSStreamKey() {
		return sStreamKey;
	}

	public void setSStreamKey(long sStreamKey) {
		this.sStreamKey = sStreamKey;
	}

	public String getSStreamCode() {
		return sStreamCode;
	}

	public void setSStreamCode(String sStreamCode) {
		this.sStreamCode = sStreamCode;
	}

	public String getSForwardUrl() {
		return sForwardUrl;
	}

	public void setSForwardUrl(String sForwardUrl) {
		this.sForwardUrl = sForwardUrl;
	}

	public int getIWidth() {
		return iWidth;
	}

	public void setIWidth(int iWidth) {
		this.iWidth = iWidth;
	}

	public int getIHeight() {
		return iHeight;
	}

	public void setIHeight(int iHeight) {
		this.iHeight = iHeight;
	}

	public int getIFps() {
		return iFps;
	}

	public void setIFps(int iFps) {
		this.iFps = iFps;
	}

	public int getIVideoBitrate() {
		return iVideoBitrate;
	}

	public void setIVideoBitrate(int iVideoBitrate) {
		this.iVideoBitrate = iVideoBitrate;
	}

    /**
     * Returns false for null. Otherwise it casts the argument and compares each field through
     * JceUtil.equals in tag order, stopping at the first difference.
     */
    public boolean equals(final Object o) {
        if (o == null) {
            return false;
        }
        final GetPushUrlRsp t = (GetPushUrlRsp) o;
        return (
            JceUtil.equals(sToken, t.sToken) && 
            JceUtil.equals(iCdn, t.iCdn) && 
            JceUtil.equals(sBaseUrl, t.sBaseUrl) && 
            JceUtil.equals(sChannelName, t.sChannelName) && 
            JceUtil.equals(sStreamKey, t.sStreamKey) && 
            JceUtil.equals(sStreamCode, t.sStreamCode) && 
            JceUtil.equals(sForwardUrl, t.sForwardUrl) && 
            JceUtil.equals(iWidth, t.iWidth) && 
            JceUtil.equals(iHeight, t.iHeight) && 
            JceUtil.equals(iFps, t.iFps) && 
            JceUtil.equals(iVideoBitrate, t.iVideoBitrate));
    }

    /**
     * Prints a stack trace and returns 0 for every instance, so equal objects always share a hash
     * code.
     */
    public int hashCode() {
        try {
            throw new Exception("Need define key first!");
        } catch (Exception e) {
            e.printStackTrace();
        }
        return 0;
    }

    /**
     * Returns null only if the superclass clone throws CloneNotSupportedException.
     */
    public Object clone() {
        Object o = null;
        try {
            o = super.clone();
        } catch (CloneNotSupportedException e) {
        }
        return o;
    }

    /**
     * Only the five string fields can be skipped, and only when they are null; the six numeric
     * fields are always written. Example: new GetPushUrlRsp() writes all eleven tags, 0 to 10,
     * because its strings default to "".
     */
    public void writeTo(JceOutputStream _os) {
        if (null != sToken) {
            _os.write(sToken, 0);
        }
        _os.write(iCdn, 1);
        if (null != sBaseUrl) {
            _os.write(sBaseUrl, 2);
        }
        if (null != sChannelName) {
            _os.write(sChannelName, 3);
        }
        _os.write(sStreamKey, 4);
        if (null != sStreamCode) {
            _os.write(sStreamCode, 5);
        }
        if (null != sForwardUrl) {
            _os.write(sForwardUrl, 6);
        }
        _os.write(iWidth, 7);
        _os.write(iHeight, 8);
        _os.write(iFps, 9);
        _os.write(iVideoBitrate, 10);
    }

    /**
     * Missing numeric tags leave the current field value in place. Missing string tags may come
     * back null, because the required flag is false throughout.
     */
    public void readFrom(JceInputStream _is) {
        this.sToken = _is.readString(0, false);
        this.iCdn = _is.read(this.iCdn, 1, false);
        this.sBaseUrl = _is.readString(2, false);
        this.sChannelName = _is.readString(3, false);
        this.sStreamKey = _is.read(this.sStreamKey, 4, false);
        this.sStreamCode = _is.readString(5, false);
        this.sForwardUrl = _is.readString(6, false);
        this.iWidth = _is.read(this.iWidth, 7, false);
        this.iHeight = _is.read(this.iHeight, 8, false);
        this.iFps = _is.read(this.iFps, 9, false);
        this.iVideoBitrate = _is.read(this.iVideoBitrate, 10, false);
    }

    /**
     * Lists the fields with their names as labels, indented by _level, in the same order as the
     * tags.
     */
    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(sToken, "sToken");
        _ds.display(iCdn, "iCdn");
        _ds.display(sBaseUrl, "sBaseUrl");
        _ds.display(sChannelName, "sChannelName");
        _ds.display(sStreamKey, "sStreamKey");
        _ds.display(sStreamCode, "sStreamCode");
        _ds.display(sForwardUrl, "sForwardUrl");
        _ds.display(iWidth, "iWidth");
        _ds.display(iHeight, "iHeight");
        _ds.display(iFps, "iFps");
        _ds.display(iVideoBitrate, "iVideoBitrate");
    }

        /**
         * Returns the hcg-qualified short name; fullClassName returns the full package path.
         */
        public String className()  {
        return "hcg.GetPushUrlRsp";
    }

    public String fullClassName() {
        return "com.dallevex.omhcg.hcg.GetPushUrlRsp";
    }
}
