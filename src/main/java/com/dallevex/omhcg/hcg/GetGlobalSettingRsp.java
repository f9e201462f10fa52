/*
 * Returns a single setting value string over JCE tag 0. getSettingValue hands back the stored
 * string, writeTo skips it when null, and readFrom replaces it with what the stream yields for tag
 * 0.
 */
package com.dallevex.omhcg.hcg;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.Arrays;

/**
 * A global setting's value (JSON).
 */
public final class GetGlobalSettingRsp extends JceStruct implements Cloneable {

    /**
     * Nothing here parses the text; callers get it as a raw string from getSettingValue.
     */
    public String settingValue = "";

    public GetGlobalSettingRsp() {
    }

    public String getSettingValue() {
        return settingValue;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        GetGlobalSettingRsp t = (GetGlobalSettingRsp) o;
        return JceUtil.equals(this.settingValue, t.settingValue);
    }

    @Override
    public int hashCode() {
        // Arrays.hashCode over one element yields 31 + h, with h the JceUtil hash of the string.
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.settingValue)});
    }

    @Override
    public Object clone() {
        try {
            return super.clone();
        } catch (CloneNotSupportedException e) {
            return null;
        }
    }

    @Override
    public void writeTo(JceOutputStream _os) {
        if (null != this.settingValue) {
            _os.write(this.settingValue, 0);
        }
    }

    @Override
    public void readFrom(JceInputStream _is) {
        // The current value is not offered as a fallback, so a reply without tag 0 does not keep
        // the "" default.
        this.settingValue = _is.readString(0, false);
    }

    @Override
    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(this.settingValue, "settingValue");
    }

    public String className() {
        return "hcg.GetGlobalSettingRsp";
    }

    public String fullClassName() {
        return "com.dallevex.omhcg.hcg.GetGlobalSettingRsp";
    }
}
