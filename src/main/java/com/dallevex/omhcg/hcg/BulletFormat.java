/*
 * Protocol struct of five int display settings for a bullet message, written and read as JCE tags
 * 0 to 4 in declaration order. writeTo and readFrom must keep the same tag for each field, or a
 * value lands in the wrong field on the other side. equals, hashCode and display cover the same
 * five fields.
 */
package com.dallevex.omhcg.hcg;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.Arrays;

/**
 * How a bullet message shows: colour, size, speed, transition and pop-up style.
 */
public final class BulletFormat extends JceStruct implements Cloneable {

    public int iFontColor = 0;
    public int iFontSize = 0;
    public int iTextSpeed = 0;
    public int iTransitionType = 0;
    public int iPopupStyle = 0;

    public BulletFormat() {
    }

    /**
     * Sets all five fields in one step; the no-argument constructor leaves them at 0.
     */
    public BulletFormat(int iFontColor, int iFontSize, int iTextSpeed, int iTransitionType, int iPopupStyle) {
        this.iFontColor = iFontColor;
        this.iFontSize = iFontSize;
        this.iTextSpeed = iTextSpeed;
        this.iTransitionType = iTransitionType;
        this.iPopupStyle = iPopupStyle;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        BulletFormat t = (BulletFormat) o;
        return JceUtil.equals(this.iFontColor, t.iFontColor)
                && JceUtil.equals(this.iFontSize, t.iFontSize)
                && JceUtil.equals(this.iTextSpeed, t.iTextSpeed)
                && JceUtil.equals(this.iTransitionType, t.iTransitionType)
                && JceUtil.equals(this.iPopupStyle, t.iPopupStyle);
    }

    @Override
    public int hashCode() {
        // Combines the per-field hashes in field order with Arrays.hashCode, so formats that are
        // equal under equals hash alike.
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.iFontColor), JceUtil.hashCode(this.iFontSize), JceUtil.hashCode(this.iTextSpeed), JceUtil.hashCode(this.iTransitionType), JceUtil.hashCode(this.iPopupStyle)});
    }

    @Override
    public Object clone() {
        // Returns the copy from super.clone, or null instead of an exception when cloning is
        // refused.
        try {
            return super.clone();
        } catch (CloneNotSupportedException e) {
            return null;
        }
    }

    @Override
    public void writeTo(JceOutputStream _os) {
        _os.write(this.iFontColor, 0);
        _os.write(this.iFontSize, 1);
        _os.write(this.iTextSpeed, 2);
        _os.write(this.iTransitionType, 3);
        _os.write(this.iPopupStyle, 4);
    }

    @Override
    public void readFrom(JceInputStream _is) {
        // Each tag is read as optional, and the field's current value is passed in as the default.
        this.iFontColor = _is.read(this.iFontColor, 0, false);
        this.iFontSize = _is.read(this.iFontSize, 1, false);
        this.iTextSpeed = _is.read(this.iTextSpeed, 2, false);
        this.iTransitionType = _is.read(this.iTransitionType, 3, false);
        this.iPopupStyle = _is.read(this.iPopupStyle, 4, false);
    }

    @Override
    public void display(StringBuilder _os, int _level) {
        // Writes each field with its name into the builder at the given indent level, for debug
        // output.
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(this.iFontColor, "iFontColor");
        _ds.display(this.iFontSize, "iFontSize");
        _ds.display(this.iTextSpeed, "iTextSpeed");
        _ds.display(this.iTransitionType, "iTransitionType");
        _ds.display(this.iPopupStyle, "iPopupStyle");
    }

    public String className() {
        return "hcg.BulletFormat";
    }

    public String fullClassName() {
        return "com.dallevex.omhcg.hcg.BulletFormat";
    }
}
