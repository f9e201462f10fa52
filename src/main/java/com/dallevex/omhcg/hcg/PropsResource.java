/*
 * Carries two URL strings, a static icon and a gif variant, and moves them to and from the Jce
 * tagged form under tags 0 and 1. display gives a labelled text dump of the same two fields.
 */
package com.dallevex.omhcg.hcg;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

/**
 * 道具图片icon和icon gif链接
 */
public final class PropsResource extends JceStruct implements Cloneable {

    /**
     * icon URL
     * <p>
     * icon的URL链接
     */
    public String sIcon = "";
    /**
     * icon gif URL
     */
    public String sIconGif = "";

    public PropsResource() {
    }

    /**
     * Stores both strings as given; a null here causes writeTo to skip that tag.
     */
    public PropsResource(String sIcon, String sIconGif) {
        this.sIcon = sIcon;
        this.sIconGif = sIconGif;
    }

    public String getSIcon() {
        return sIcon;
    }

    public void setSIcon(String sIcon) {
        this.sIcon = sIcon;
    }

    public String getSIconGif() {
        return sIconGif;
    }

    public void setSIconGif(String sIconGif) {
        this.sIconGif = sIconGif;
    }

    @Override
    public boolean equals(Object o) {
        // A null argument gives false; otherwise both strings must match through JceUtil.equals.
        if (o == null) {
            return false;
        }
        PropsResource t = (PropsResource) o;
        return (JceUtil.equals((Object) sIcon, (Object) t.sIcon))
                && (JceUtil.equals((Object) sIconGif, (Object) t.sIconGif));
    }

    @Override
    public int hashCode() {
        // Every instance hashes to 0; the caught exception exists only to print a stack trace.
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
        // Both fields are immutable strings, so the shallow copy from Object.clone needs no deeper
        // step.
        try {
            o = super.clone();
        } catch (CloneNotSupportedException ex) {
        }
        return o;
    }

    @Override
    public void writeTo(JceOutputStream _os) {
        // A null string is skipped, so its tag is left out of the stream instead of being written
        // as empty.
        if (null != sIcon) {
            _os.write(sIcon, 0);
        }
        if (null != sIconGif) {
            _os.write(sIconGif, 1);
        }
    }

    @Override
    public void readFrom(JceInputStream _is) {
        // Both tags are read as optional and replace the fields with whatever readString yields
        // for tags 0 and 1.
        this.sIcon = _is.readString(0, false);
        this.sIconGif = _is.readString(1, false);
    }

    @Override
    public void display(StringBuilder _os, int _level) {
        // Appends both fields, labelled with their names, at the given indent level.
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(sIcon, "sIcon");
        _ds.display(sIconGif, "sIconGif");
    }

    public String className() {
        return "hcg.PropsResource";
    }

    public String fullClassName() {
        return "com.dallevex.omhcg.hcg.PropsResource";
    }
}
