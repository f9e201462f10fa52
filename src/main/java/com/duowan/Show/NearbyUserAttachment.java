/*
 * Carries one attachment (an integer type, a string identifier and a raw byte payload) and
 * converts it to and from the tagged JCE binary form. writeTo writes tags 0 to 2 and omits a null
 * string or null byte array. readFrom reads the same tags back as optional ones. A static one-byte
 * array, created on the first read and shared across instances, tells the stream to decode tag 2
 * as bytes.
 */
package com.duowan.Show;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

/**
 * 附件内容
 */
public final class NearbyUserAttachment extends JceStruct implements Cloneable {

    /**
     * Used only by readFrom to select the byte-array read for tag 2. It is built lazily and shared
     * by every instance.
     */
    static byte[] cache_vContent;
    /**
     * 附件类型
     */
    public int iType = 0;
    /**
     * 附件标识
     */
    public String sContent = "";
    /**
     * 附件内容字节流
     */
    public byte[] vContent = null;


    public void setIType(int iType) {
        this.iType = iType;
    }


    /**
     * @return int 获取附件类型
     */
    public int getIType() {
        return this.iType;
    }

    public void setSContent(String sContent) {
        this.sContent = sContent;
    }


    /**
     * @return String 获取附件标识
     */
    public String getSContent() {
        return this.sContent;
    }

    public void setVContent(byte[] vContent) {
        this.vContent = vContent;
    }


    /**
     * @return byte[] 获取附件内容字节流
     */
    public byte[] getVContent() {
        return this.vContent;
    }


    /**
     * Reassigns each field its own initial value, leaving type 0, an empty identifier and a null
     * payload, which writeTo then omits.
     */
    public NearbyUserAttachment() {
        this.setIType(this.iType);
        this.setSContent(this.sContent);
        this.setVContent(this.vContent);
    }

    public NearbyUserAttachment(int iType, String sContent, byte[] vContent) {
        this.setIType(iType);
        this.setSContent(sContent);
        this.setVContent(vContent);
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (null == o || getClass() != o.getClass()) {
            return false;
        }
        NearbyUserAttachment other = (NearbyUserAttachment) o;
        // Two attachments are equal only when the type, the identifier and the payload all match
        // under JceUtil.equals.
        return (JceUtil.equals(iType, other.iType)
                && JceUtil.equals((Object) sContent, (Object) other.sContent)
                && JceUtil.equals((Object) vContent, (Object) other.vContent));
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
            // If the copy fails, null is returned rather than an exception.
            o = super.clone();
        } catch (CloneNotSupportedException ex) {
        }
        return o;
    }

    /**
     * The tag order 0, 1, 2 must match readFrom. Only the type is always written.
     */
    @Override
    public void writeTo(JceOutputStream _os) {
        _os.write(iType, 0);
        if (null != sContent) {
            _os.write(sContent, 1);
        }
        if (null != vContent) {
            _os.write(vContent, 2);
        }
    }

    @Override
    public void readFrom(JceInputStream _is) {
        this.setIType(_is.read(this.iType, 0, false));

        this.setSContent(_is.readString(1, false));

        if (cache_vContent == null) {
            cache_vContent = new byte[1];
            cache_vContent[0] = 0;
        }
        // The prototype array only selects the byte-array read. The decoded payload from tag 2 is
        // what the setter stores.
        this.setVContent(_is.read(cache_vContent, 2, false));
    }


    @Override
    public void display(StringBuilder _os, int _level) {
        // Appends the three fields by name to the builder at the given indent level.
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(iType, "iType");
        _ds.display(sContent, "sContent");
        _ds.display(vContent, "vContent");
    }

    public String className() {
        return "Show.NearbyUserAttachment";
    }

    public String fullClassName() {
        return "com.duowan.Show.NearbyUserAttachment";
    }
}
