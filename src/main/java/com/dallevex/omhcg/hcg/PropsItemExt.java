/*
 * Holds one item record: an int id, an int count, three strings and a string-to-string map, and
 * converts it to and from the Jce tagged binary form. writeTo puts each field under a fixed tag
 * from 0 to 5, and readFrom reads the same tags back, so the two methods must change together.
 * display renders the same fields as text in the same order. The static descLangsCache is shared
 * by every instance and is used only by readFrom, as the sample for decoding the map.
 */
package com.dallevex.omhcg.hcg;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.HashMap;
import java.util.Map;

/**
 * 道具信息
 */
public final class PropsItemExt extends JceStruct implements Cloneable {

    /**
     * 道具Id
     */
    public int iPropsId = 0;
    /**
     * 道具数量
     */
    public int amount = 0;
    /**
     * 道具角标
     */
    public String corner = "";
    /**
     * 浮层URL
     */
    public String sFloatContentUrl = "";
    /**
     * 道具描述
     */
    public String sPropsDesc = "";
    /**
     * 国际化
     */
    public Map<String, String> mDescLangs = null;

    public PropsItemExt() {
    }

    /**
     * Stores the given references as they are; a null string or map stays null, and writeTo then
     * leaves that tag out.
     */
    public PropsItemExt(int iPropsId, int amount, String corner, String sFloatContentUrl, String sPropsDesc, Map<String, String> mDescLangs) {
        this.iPropsId = iPropsId;
        this.amount = amount;
        this.corner = corner;
        this.sFloatContentUrl = sFloatContentUrl;
        this.sPropsDesc = sPropsDesc;
        this.mDescLangs = mDescLangs;
    }

    public int getIPropsId() {
        return iPropsId;
    }

    public void setIPropsId(int iPropsId) {
        this.iPropsId = iPropsId;
    }

    public int getAmount() {
        return amount;
    }

    public void setAmount(int amount) {
        this.amount = amount;
    }

    public String getCorner() {
        return corner;
    }

    public void setCorner(String corner) {
        this.corner = corner;
    }

    public String getSFloatContentUrl() {
        return sFloatContentUrl;
    }

    public void setSFloatContentUrl(String sFloatContentUrl) {
        this.sFloatContentUrl = sFloatContentUrl;
    }

    public String getSPropsDesc() {
        return sPropsDesc;
    }

    public void setSPropsDesc(String sPropsDesc) {
        this.sPropsDesc = sPropsDesc;
    }

    public Map<String, String> getMDescLangs() {
        return mDescLangs;
    }

    public void setMDescLangs(Map<String, String> mDescLangs) {
        this.mDescLangs = mDescLangs;
    }

    @Override
    public boolean equals(Object o) {
        // A null argument gives false; otherwise every field must match through JceUtil.equals,
        // checked in tag order, with the map compared as a whole.
        if (o == null) {
            return false;
        }
        PropsItemExt t = (PropsItemExt) o;
        return (JceUtil.equals(iPropsId, t.iPropsId))
                && (JceUtil.equals(amount, t.amount))
                && (JceUtil.equals((Object) corner, (Object) t.corner))
                && (JceUtil.equals((Object) sFloatContentUrl, (Object) t.sFloatContentUrl))
                && (JceUtil.equals((Object) sPropsDesc, (Object) t.sPropsDesc))
                && (JceUtil.equals(mDescLangs, t.mDescLangs));
    }

    @Override
    public int hashCode() {
        // Every instance hashes to 0; the exception is created and caught here only so that its
        // stack trace gets printed.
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
            // Object.clone makes a shallow copy, so the clone and the source share one mDescLangs
            // map. If cloning were refused, the method would return null.
            o = super.clone();
        } catch (CloneNotSupportedException ex) {
        }
        return o;
    }

    @Override
    public void writeTo(JceOutputStream _os) {
        // The two int fields are always written, even when 0. The reference fields after them are
        // written only when non-null, so a null field is absent from the stream rather than
        // written empty.
        _os.write(iPropsId, 0);
        _os.write(amount, 1);
        if (null != corner) {
            _os.write(corner, 2);
        }
        if (null != sFloatContentUrl) {
            _os.write(sFloatContentUrl, 3);
        }
        if (null != sPropsDesc) {
            _os.write(sPropsDesc, 4);
        }
        if (null != mDescLangs) {
            _os.write(mDescLangs, 5);
        }
    }

    static Map<String, String> descLangsCache;

    static {
        descLangsCache = new HashMap<>();
        // The one entry is a type sample: its String key and value tell the map reader what to
        // decode under tag 5.
        descLangsCache.put("", "");
    }

    @Override
    public void readFrom(JceInputStream _is) {
        // Every read here is optional. When tag 0 or 1 is missing, the int read returns the value
        // passed in, which is the field's current value.
        this.iPropsId = _is.read(this.iPropsId, 0, false);
        this.amount = _is.read(this.amount, 1, false);
        this.corner = _is.readString(2, false);
        this.sFloatContentUrl = _is.readString(3, false);
        this.sPropsDesc = _is.readString(4, false);
        // The map is decoded through the shared sample rather than into mDescLangs, and the cast
        // expects the stream to hold a String-to-String map under tag 5.
        this.mDescLangs = (Map<String, String>) _is.read((Object) descLangsCache, 5, false);
    }

    @Override
    public void display(StringBuilder _os, int _level) {
        // Each field is appended to the builder at the given indent level and labelled with its
        // field name.
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(iPropsId, "iPropsId");
        _ds.display(amount, "amount");
        _ds.display(corner, "corner");
        _ds.display(sFloatContentUrl, "sFloatContentUrl");
        _ds.display(sPropsDesc, "sPropsDesc");
        _ds.display(mDescLangs, "mDescLangs");
    }

    /**
     * Returns the package tail plus the class name; fullClassName returns the full Java name.
     */
    public String className() {
        return "hcg.PropsItemExt";
    }

    public String fullClassName() {
        return "com.dallevex.omhcg.hcg.PropsItemExt";
    }
}
