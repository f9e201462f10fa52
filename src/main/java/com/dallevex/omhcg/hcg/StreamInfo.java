/*
 * Describes a stream with four int values (width, height, frame rate, bandwidth) and two strings,
 * sVideoCode and sAudioCode, as a serializable struct. writeTo puts the four ints under tags 0 to
 * 3 unconditionally and the strings under tags 4 and 5 only when non-null. readFrom reads all six
 * tags back as optional in the same order. display prints each field under its own name, and the
 * getters and setters are plain field access.
 */
package com.dallevex.omhcg.hcg;

public final class StreamInfo extends com.duowan.taf.jce.JceStruct implements Cloneable {

    /**
     * The int fields have no range checks; any value, including negatives, is written and read
     * back as is.
     */
    public int iWidth = 0;

    public int iHeight = 0;

    public int iFrameRate = 0;

    public int iBandWidth = 0;

    public String sVideoCode = "";

    public String sAudioCode = "";

    public StreamInfo() {
    }

    public StreamInfo(int iWidth, int iHeight, int iFrameRate, int iBandWidth, String sVideoCode, String sAudioCode) {
        this.iWidth = iWidth;
        this.iHeight = iHeight;
        this.iFrameRate = iFrameRate;
        this.iBandWidth = iBandWidth;
        this.sVideoCode = sVideoCode;
        this.sAudioCode = sAudioCode;
    }

    public int getIWidth() {
        return this.iWidth;
    }

    public void setIWidth(int iWidth) {
        this.iWidth = iWidth;
    }

    public int getIHeight() {
        return this.iHeight;
    }

    public void setIHeight(int iHeight) {
        this.iHeight = iHeight;
    }

    public int getIFrameRate() {
        return this.iFrameRate;
    }

    public void setIFrameRate(int iFrameRate) {
        this.iFrameRate = iFrameRate;
    }

    public int getIBandWidth() {
        return this.iBandWidth;
    }

    public void setIBandWidth(int iBandWidth) {
        this.iBandWidth = iBandWidth;
    }

    public String getSVideoCode() {
        return this.sVideoCode;
    }

    public void setSVideoCode(String sVideoCode) {
        this.sVideoCode = sVideoCode;
    }

    public String getSAudioCode() {
        return this.sAudioCode;
    }

    public void setSAudioCode(String sAudioCode) {
        this.sAudioCode = sAudioCode;
    }

    public boolean equals(Object o) {
        if (null == o) {
            return false;
        } else {
            StreamInfo tmpStreamInfo = (StreamInfo) o;
            return (com.duowan.taf.jce.JceUtil.equals(this.iWidth, tmpStreamInfo.iWidth)) && (com.duowan.taf.jce.JceUtil.equals(this.iHeight, tmpStreamInfo.iHeight)) && (com.duowan.taf.jce.JceUtil.equals(this.iFrameRate, tmpStreamInfo.iFrameRate)) && (com.duowan.taf.jce.JceUtil.equals(this.iBandWidth, tmpStreamInfo.iBandWidth)) && (com.duowan.taf.jce.JceUtil.equals((Object) this.sVideoCode, (Object) tmpStreamInfo.sVideoCode)) && (com.duowan.taf.jce.JceUtil.equals((Object) this.sAudioCode, (Object) tmpStreamInfo.sAudioCode));
        }
    }

    public int hashCode() {
        try {
            throw new Exception("Need define key first!");
        } catch (Exception ex) {
            ex.printStackTrace();
            return 0;
        }
    }

    public Object clone() {
        Object o = null;
        try {
            o = super.clone();
        } catch (CloneNotSupportedException e) {

        }
        return o;
    }

    public void writeTo(com.duowan.taf.jce.JceOutputStream _os) {
        // Tags are written in ascending order 0 to 5, matching the order in which readFrom reads
        // them.
        _os.write(this.iWidth, 0);
        _os.write(this.iHeight, 1);
        _os.write(this.iFrameRate, 2);
        _os.write(this.iBandWidth, 3);
        // A null string is left out entirely, so the reader finds no tag 4; an empty string is
        // still written.
        if (null != this.sVideoCode) {
            _os.write(this.sVideoCode, 4);
        }
        if (null != this.sAudioCode) {
            _os.write(this.sAudioCode, 5);
        }
    }

    public void readFrom(com.duowan.taf.jce.JceInputStream _is) {
        // Each int read passes the current field value as the fallback. On a fresh instance a
        // missing tag yields 0, and on a reused one it keeps the old value.
        this.iWidth = _is.read(this.iWidth, 0, false);
        this.iHeight = _is.read(this.iHeight, 1, false);
        this.iFrameRate = _is.read(this.iFrameRate, 2, false);
        this.iBandWidth = _is.read(this.iBandWidth, 3, false);
        // The strings use readString with no fallback argument, unlike the int reads above.
        this.sVideoCode = _is.readString(4, false);
        this.sAudioCode = _is.readString(5, false);
    }

    public void display(StringBuilder _os, int _level) {
        com.duowan.taf.jce.JceDisplayer _ds = new com.duowan.taf.jce.JceDisplayer(_os, _level);
        // Output order follows field order, so rearranging these lines changes only the printed
        // text, not the wire format.
        _ds.display(this.iWidth, "iWidth");
        _ds.display(this.iHeight, "iHeight");
        _ds.display(this.iFrameRate, "iFrameRate");
        _ds.display(this.iBandWidth, "iBandWidth");
        _ds.display(this.sVideoCode, "sVideoCode");
        _ds.display(this.sAudioCode, "sAudioCode");
    }

    public String className() {
        return "hcg.StreamInfo";
    }

    public String fullClassName() {
        return "com.dallevex.omhcg.hcg.StreamInfo";
    }
}
