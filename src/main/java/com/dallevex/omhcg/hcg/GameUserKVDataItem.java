/*
 * One stored key-value entry: a key, its string value and a validTime integer, encoded as a JCE
 * struct at tags 0, 1 and 2. Both strings start as empty strings rather than null, so a fresh item
 * writes all three tags. A string that has been set to null is skipped on write.
 */
package com.dallevex.omhcg.hcg;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

public final class GameUserKVDataItem extends JceStruct implements Cloneable {
    public String saveKey = "";
    public String value = "";
    /**
     * Plain int whose unit this class does not fix; 0 by default and always encoded.
     */
    public int validTime = 0;

    public GameUserKVDataItem() {
    }

    public GameUserKVDataItem(String saveKey, String value, int validTime) {
        this.saveKey = saveKey;
        this.value = value;
        this.validTime = validTime;
    }

    public String getSaveKey() {
        return this.saveKey;
    }

    public void setSaveKey(String saveKey) {
        this.saveKey = saveKey;
    }

    public String getValue() {
        return this.value;
    }

    public void setValue(String value) {
        this.value = value;
    }

    public int getValidTime() {
        return this.validTime;
    }

    public void setValidTime(int validTime) {
        this.validTime = validTime;
    }

    public boolean equals(Object o) {
        if (o == null) {
            return false;
        }
        GameUserKVDataItem other = (GameUserKVDataItem) o;
        // Compares key, value and validTime, so two items with the same key but different values
        // are unequal.
        return JceUtil.equals((Object) this.saveKey, (Object) other.saveKey) && JceUtil.equals((Object) this.value, (Object) other.value) && JceUtil.equals(this.validTime, other.validTime);
    }

    public int hashCode() {
        try {
            throw new Exception("Need define key first!");
        } catch (Exception e) {
            e.printStackTrace();
            return 0;
        }
    }

    public Object clone() {
        Object copy = null;
        try {
            copy = super.clone();
        } catch (CloneNotSupportedException ignored) {
        }
        return copy;
    }

    public void writeTo(JceOutputStream stream) {
        if (this.saveKey != null) {
            stream.write(this.saveKey, 0);
        }
        if (this.value != null) {
            stream.write(this.value, 1);
        }
        stream.write(this.validTime, 2);
    }

    public void readFrom(JceInputStream stream) {
        // Strings are read with readString rather than the template-based read used for lists and
        // structs, because no type template is needed.
        this.saveKey = stream.readString(0, false);
        this.value = stream.readString(1, false);
        this.validTime = stream.read(this.validTime, 2, false);
    }

    public void display(StringBuilder builder, int level) {
        JceDisplayer displayer = new JceDisplayer(builder, level);
        displayer.display(this.saveKey, "saveKey");
        displayer.display(this.value, "value");
        displayer.display(this.validTime, "validTime");
    }

    public String className() {
        return "hcg.GameUserKVDataItem";
    }

    public String fullClassName() {
        return "com.dallevex.omhcg.hcg.GameUserKVDataItem";
    }
}
