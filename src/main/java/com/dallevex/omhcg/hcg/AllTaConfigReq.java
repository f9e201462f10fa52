/*
 * Sends a single int, taType, as JCE tag 0, with writeTo and readFrom as mirror images and display
 * printing it under its field name.
 */
package com.dallevex.omhcg.hcg;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

public final class AllTaConfigReq extends JceStruct implements Cloneable {

    static int cache_taType = 0;

    public int taType = 0;

    public AllTaConfigReq() {
    }

    public AllTaConfigReq(int taType) {
        this.taType = taType;
    }

    public int getTaType() {
        return this.taType;
    }

    public void setTaType(int taType) {
        this.taType = taType;
    }

    @Override
    public boolean equals(Object o) {
        if (o == null) {
            return false;
        } else {
            AllTaConfigReq req = (AllTaConfigReq) o;
            return JceUtil.equals(this.taType, req.taType);
        }
    }

    @Override
    public int hashCode() {
        try {
            throw new Exception("Need define key first!");
        } catch (Exception e) {
            e.printStackTrace();
            return 0;
        }
    }

    @Override
    public Object clone() {
        Object o = null;
        try {
            o = super.clone();
        } catch (CloneNotSupportedException clne) {
        }
        return o;
    }

    @Override
    public void writeTo(JceOutputStream stream) {
        // Written unconditionally, even when 0, so the receiver finds tag 0 for every instance.
        stream.write(this.taType, 0);
    }

    @Override
    public void readFrom(JceInputStream stream) {
        // A missing tag 0 keeps the current taType, for example 0 on a new object.
        this.taType = stream.read(this.taType, 0, false);
    }

    @Override
    public void display(StringBuilder builder, int indent) {
        JceDisplayer displayer = new JceDisplayer(builder, indent);
        displayer.display(this.taType, "taType");
    }

    /**
     * Short name without the package; fullClassName adds the Java package.
     */
    public String className() {
        return "hcg.AllTaConfigReq";
    }

    public String fullClassName() {
        return "com.dallevex.omhcg.hcg.AllTaConfigReq";
    }
}
