/*
 * Reply carrying one int status code under JCE tag 0. It is always written, read back with the old
 * value as fallback, and is the sole input to equals, hashCode and display.
 */
package com.dallevex.omhcg.hcg;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.Arrays;

/**
 * A task's status.
 */
public final class GetTaskStatusRsp extends JceStruct implements Cloneable {

    /**
     * Codes are opaque here; no constant or check gives meaning to any value, including the
     * default 0.
     */
    public int status = 0;

    public GetTaskStatusRsp() {
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        GetTaskStatusRsp t = (GetTaskStatusRsp) o;
        return JceUtil.equals(this.status, t.status);
    }

    @Override
    public int hashCode() {
        // Example: if JceUtil hashes status to 2, Arrays.hashCode gives 31 + 2 = 33.
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.status)});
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
        _os.write(this.status, 0);
    }

    @Override
    public void readFrom(JceInputStream _is) {
        // A stream lacking tag 0 leaves status as it was before the call.
        this.status = _is.read(this.status, 0, false);
    }

    @Override
    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(this.status, "status");
    }

    public String className() {
        return "hcg.GetTaskStatusRsp";
    }

    public String fullClassName() {
        return "com.dallevex.omhcg.hcg.GetTaskStatusRsp";
    }
}
