/*
 * Holds one score entry as tagged JCE fields 0 to 3: a user id, an int value and two strings.
 * GameResult keeps a list of these under tag 11 and decodes it using a sample instance of this
 * class. writeTo always writes the two numbers and writes each string only when non-null. readFrom
 * reads the same tags in order, so tag numbers must stay matched between the two methods.
 */
package com.dallevex.omhcg.hcg;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

public final class GameResultValues extends JceStruct implements Cloneable {
    // 用户id
    public long uid = 0L;
    // 分数
    public int value = 0;
    // 描述
    public String desc = "";
    // 自定义字段
    public String field = "";

    public GameResultValues() {
    }

    /**
     * Strings are stored as passed; a null one is dropped from the encoding.
     */
    public GameResultValues(long uid, int value, String desc, String field) {
        this.uid = uid;
        this.value = value;
        this.desc = desc;
        this.field = field;
    }

    public long getUid() {
        return uid;
    }

    public void setUid(long uid) {
        this.uid = uid;
    }

    public int getValue() {
        return value;
    }

    public void setValue(int value) {
        this.value = value;
    }

    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public String getField() {
        return field;
    }

    public void setField(String field) {
        this.field = field;
    }

    @Override
    public boolean equals(Object obj) {
        if (obj == null) {
            return false;
        }
        GameResultValues other = (GameResultValues) obj;
        return (JceUtil.equals(uid, other.uid) && JceUtil.equals(value, other.value) && JceUtil.equals((Object) desc, (Object) other.desc) && JceUtil.equals((Object) field, (Object) other.field));
    }

    @Override
    public int hashCode() {
        try {
            throw new Exception("Need define key first!");
        } catch (Exception ex) {
            ex.printStackTrace();
            return 0;
        }
    }

    @Override
    public Object clone() {
        Object o = null;
        try {
            o = super.clone();
        } catch (CloneNotSupportedException exception) {
        }
        return o;
    }

    @Override
    public void writeTo(JceOutputStream _os) {
        _os.write(uid, 0);
        _os.write(value, 1);
        // Tags 2 and 3 are skipped for null strings; an empty string is still written.
        if (null != desc) {
            _os.write(desc, 2);
        }
        if (null != field) {
            _os.write(field, 3);
        }
    }

    @Override
    public void readFrom(JceInputStream _is) {
        // Numeric reads pass the current value, so an absent tag keeps it; the string reads do not
        // receive the current value.
        this.uid = _is.read(this.uid, 0, false);
        this.value = _is.read(this.value, 1, false);
        this.desc = _is.readString(2, false);
        this.field = _is.readString(3, false);
    }

    @Override
    public void display(StringBuilder _os, int _level) {
        // Labels follow the field names in tag order.
        JceDisplayer jd = new JceDisplayer(_os, _level);
        jd.display(this.uid, "uid");
        jd.display(this.value, "value");
        jd.display(this.desc, "desc");
        jd.display(this.field, "field");
    }

    public String fullClassName() {
        // Hard-coded, so it does not follow a rename of the class.
        return "com.dallevex.omhcg.hcg.GameResultValues";
    }

    public String className() {
        return "hcg.GameResultValues";
    }
}
