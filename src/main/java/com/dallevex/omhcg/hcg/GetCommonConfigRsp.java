/*
 * Carries one string of configuration values through the JCE wire format as field tag 0. writeTo
 * and readFrom are the two halves of a round trip. writeTo emits the string only when it is
 * non-null. readFrom overwrites the field with whatever the stream holds at tag 0. display renders
 * the same field under its name for logging output.
 */
package com.dallevex.omhcg.hcg;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

public final class GetCommonConfigRsp extends JceStruct implements Cloneable {

    /**
     * Starts as the empty string, so a new instance writes tag 0. After readFrom on a stream that
     * lacks tag 0, readString returns null and this field becomes null.
     */
    public String configValues = "";

    public GetCommonConfigRsp() {
    }

    public GetCommonConfigRsp(String configValues) {
        this.configValues = configValues;
    }

    public String getConfigValues() {
        return configValues;
    }

    public void setConfigValues(String configValues) {
        this.configValues = configValues;
    }

    @Override
    public boolean equals(Object o) {
        if (o == null) {
            return false;
        }
        GetCommonConfigRsp t = (GetCommonConfigRsp) o;
        return (JceUtil.equals((Object) configValues, (Object) t.configValues));
    }

    @Override
    public int hashCode() {
        try {
            throw new Exception("Need define key first!");
        } catch (Exception e) {
            e.printStackTrace();
        }
        return 0;
    }

    @Override
    public Object clone() {
        Object o = null;
        try {
            o = super.clone();
        } catch (CloneNotSupportedException e) {
        }
        return o;
    }

    @Override
    public void writeTo(JceOutputStream jceOutputStream) {
        // A null value is skipped entirely, so the tag is absent from the output instead of
        // encoded as empty; readFrom reads tag 0 as optional and accepts that.
        if (null != this.configValues) {
            jceOutputStream.write(this.configValues, 0);
        }
    }

    @Override
    public void readFrom(JceInputStream jceInputStream) {
        // With isRequire false, a missing tag gives null here rather than an error.
        this.configValues = jceInputStream.readString(0, false);
    }

    @Override
    public void display(StringBuilder sb, int level) {
        JceDisplayer _os = new JceDisplayer(sb, level);
        _os.display(this.configValues, "configValues");
    }

    public String className() {
        return "hcg.GetCommonConfigRsp";
    }

    public String fullClassName() {
        return "com.dallevex.omhcg.hcg.GetCommonConfigRsp";
    }
}
