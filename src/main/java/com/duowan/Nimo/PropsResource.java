/*
 * Holds two icon strings, sIcon and sIconGif, as a JCE struct written and read under tags 0 and 1.
 * equals compares both strings, while hashCode uses no fields at all.
 */
package com.duowan.Nimo;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

public final class PropsResource extends JceStruct implements Cloneable {
    /**
     * Re-applies the empty-string field defaults through the setters.
     */
    public PropsResource() {
        setSIcon(this.sIcon);
        setSIconGif(this.sIconGif);
    }

    public PropsResource(String icon, String iconGif) {
        setSIcon(icon);
        setSIconGif(iconGif);
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || getClass() != obj.getClass()) {
            return false;
        }
        PropsResource propsResource = (PropsResource) obj;
        return JceUtil.equals((Object) this.sIcon, (Object) propsResource.sIcon) && JceUtil.equals((Object) this.sIconGif, (Object) propsResource.sIconGif);
    }

    public Object clone() {
        try {
            return super.clone();
        } catch (CloneNotSupportedException e) {
            return null;
        }
    }

    public void display(StringBuilder sb, int indent) {
        JceDisplayer jceDisplayer = new JceDisplayer(sb, indent);
        jceDisplayer.display(this.sIcon, "sIcon");
        jceDisplayer.display(this.sIconGif, "sIconGif");
    }

    public String getSIcon() {
        return this.sIcon;
    }

    public String getSIconGif() {
        return this.sIconGif;
    }

    // no key fields are defined: logs a stack trace and always returns 0
    public int hashCode() {
        // A constant result keeps hashCode consistent with equals. However, all instances hash
        // alike in hash-based collections, and each call prints a stack trace to standard error.
        try {
            throw new Exception("Need define key first!");
        } catch (Exception e) {
            e.printStackTrace();
            return 0;
        }
    }

    public void readFrom(JceInputStream jceInputStream) {
        setSIcon(jceInputStream.readString(0, false));
        setSIconGif(jceInputStream.readString(1, false));
    }

    public void setSIcon(String icon) {
        this.sIcon = icon;
    }

    public void setSIconGif(String iconGif) {
        this.sIconGif = iconGif;
    }

    /**
     * A null icon string is left out of the output rather than written, so a reader sees that tag
     * as absent.
     */
    public void writeTo(JceOutputStream jceOutputStream) {
        String icon = this.sIcon;
        if (icon != null) {
            jceOutputStream.write(icon, 0);
        }
        String iconGif = this.sIconGif;
        if (iconGif != null) {
            jceOutputStream.write(iconGif, 1);
        }
    }

    public String sIcon = "";
    public String sIconGif = "";
}
