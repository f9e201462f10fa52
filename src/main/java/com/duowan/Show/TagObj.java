/*
 * Describes one tag entry, made of a long id, a text value and an int select marker, encoded by
 * JCE under tags 0, 1 and 2. It is the element type of TagListRsp's list, and TagListRsp caches a
 * default TagObj as its decoding sample. Default construction gives 0, an empty string and 0.
 */
package com.duowan.Show;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

public final class TagObj extends JceStruct implements Cloneable {

    public long lTagId;
    public String value;
    public int iSelect;

    public TagObj() {
        this.lTagId = 0;
        setLTagId(this.lTagId);

        this.value = "";
        setValue(this.value);

        this.iSelect = 0;
        setISelect(this.iSelect);
    }

    public TagObj(long lTagId, String value, int iSelect) {
        this.lTagId = lTagId;
        setLTagId(this.lTagId);

        this.value = value;
        setValue(this.value);

        this.iSelect = iSelect;
        setISelect(this.iSelect);
    }

    public long getLTagId() {
        return lTagId;
    }

    public void setLTagId(long lTagId) {
        this.lTagId = lTagId;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }

    public int getISelect() {
        return iSelect;
    }

    public void setISelect(int iSelect) {
        this.iSelect = iSelect;
    }

    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        TagObj stTag = (TagObj) o;
        return true && JceUtil.equals(lTagId, stTag.lTagId) && JceUtil.equals((Object) value, (Object) stTag.value) && JceUtil.equals(iSelect, stTag.iSelect);
    }

    /**
     * Always yields 0 after printing a stack trace; equals, by contrast, compares all three
     * fields.
     */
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
        } catch (CloneNotSupportedException e) {
        }
        return o;
    }

    public void writeTo(JceOutputStream _os) {
        _os.write(lTagId, 0);

        // value is skipped when null, so tag 1 can be missing; readFrom reads it with required set
        // to false.
        if (value != null) {
            _os.write(value, 1);
        }

        _os.write(iSelect, 2);
    }

    public void readFrom(JceInputStream _is) {
        // Fields are read in tag order 0, 1, 2 to match writeTo; the numeric reads pass the
        // current value as the fallback when the tag is absent.
        setLTagId(_is.read(lTagId, 0, false));
        setValue(_is.readString(1, false));
        setISelect(_is.read(iSelect, 2, false));
    }

    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);

        _ds.display(lTagId, "lTagId");
        _ds.display(value, "value");
        _ds.display(iSelect, "iSelect");
    }

    public String className() {
        return "Show.TagObj";
    }

    public String fullClassName() {
        return "com.duowan.Show.TagObj";
    }

}
