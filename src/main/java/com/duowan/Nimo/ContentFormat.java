/*
 * Holds three int settings, two of them with non-zero defaults (-1 and 4), and moves them through
 * the JCE tagged stream under tags 0, 1 and 2. Because every field is a primitive int, writeTo
 * always emits all three tags, and readFrom reads them back in the same order. equals compares the
 * three values, and clone returns a shallow copy.
 */
package com.duowan.Nimo;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

public final class ContentFormat extends JceStruct
        implements Cloneable
{
    /**
     * Starts at -1, so a fresh instance writes -1 under tag 0 unless a value is set.
     */
    public int iFontColor = -1;

    public int iFontSize = 4;

    public int iPopupStyle = 0;

    public ContentFormat()
    {
        // Re-applies the declared defaults, so new ContentFormat() holds -1, 4 and 0.
        setIFontColor(this.iFontColor);
        setIFontSize(this.iFontSize);
        setIPopupStyle(this.iPopupStyle);
    }

    public ContentFormat(int iFontColor, int iFontSize, int iPopupStyle) {
        setIFontColor(iFontColor);
        setIFontSize(iFontSize);
        setIPopupStyle(iPopupStyle);
    }

    public int getIFontColor() {
        return this.iFontColor;
    }

    public void setIFontColor(int iFontColor) {
        this.iFontColor = iFontColor;
    }

    public int getIFontSize() {
        return this.iFontSize;
    }

    public void setIFontSize(int iFontSize) {
        this.iFontSize = iFontSize;
    }

    public int getIPopupStyle() {
        return this.iPopupStyle;
    }

    public void setIPopupStyle(int iPopupStyle) {
        this.iPopupStyle = iPopupStyle;
    }

    @Override
    public boolean equals(Object o){
        if (this == o) {
            return true;
        }
        if ((o == null) || (getClass() != o.getClass())) {
            return false;
        }
        ContentFormat t = (ContentFormat)o;
        boolean ret = (JceUtil.equals(this.iFontColor, t.iFontColor)) && (JceUtil.equals(this.iFontSize, t.iFontSize)) && (JceUtil.equals(this.iPopupStyle, t.iPopupStyle));
        return ret;
    }

    @Override
    public int hashCode(){
        try {
            throw new Exception("Need define key first!");
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return 0;
    }

    @Override
    public Object clone(){
        Object o = null;
        try {
            // With only int fields, the shallow copy from Object.clone is a full, independent
            // copy.
            o = super.clone();
        }
        catch (CloneNotSupportedException localCloneNotSupportedException) {
        }
        return o;
    }

    @Override
    public void writeTo(JceOutputStream _os)
    {
        _os.write(this.iFontColor, 0);
        _os.write(this.iFontSize, 1);
        _os.write(this.iPopupStyle, 2);
    }

    @Override
    public void readFrom(JceInputStream _is)
    {
        // Each read passes the current field as the fallback, so on a fresh instance a stream
        // missing tag 1 leaves iFontSize at 4 rather than 0.
        setIFontColor(_is.read(this.iFontColor, 0, false));

        setIFontSize(_is.read(this.iFontSize, 1, false));

        setIPopupStyle(_is.read(this.iPopupStyle, 2, false));
    }

    @Override
    public void display(StringBuilder _os, int _level)
    {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(this.iFontColor, "iFontColor");
        _ds.display(this.iFontSize, "iFontSize");
        _ds.display(this.iPopupStyle, "iPopupStyle");
    }

    public String className() {
        return "ContentFormat";
    }

    public String fullClassName() {
        return "com.duowan.Nimo.ContentFormat";
    }
}
