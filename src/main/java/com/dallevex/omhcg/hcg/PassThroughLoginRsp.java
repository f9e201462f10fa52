/*
 * Carries a single int code at tag 0 of a JCE struct. writeTo always emits it, readFrom restores
 * it, and equals, hashCode and display all depend on it alone.
 */
package com.dallevex.omhcg.hcg;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.Arrays;

/**
 * Answer to a pass-through login.
 */
public final class PassThroughLoginRsp extends JceStruct implements Cloneable {

    public int code = 0;

    public PassThroughLoginRsp() {
    }

    public int getCode() {
        return code;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        PassThroughLoginRsp t = (PassThroughLoginRsp) o;
        return JceUtil.equals(this.code, t.code);
    }

    @Override
    public int hashCode() {
        // With one field, Arrays.hashCode gives 31 plus the field's hash, for example 31 + 0 = 31
        // when that hash is 0.
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.code)});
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
        // A primitive, so tag 0 is written even when the code is 0.
        _os.write(this.code, 0);
    }

    @Override
    public void readFrom(JceInputStream _is) {
        // The current code is the fallback, so a stream without tag 0 leaves it unchanged, 0 on a
        // fresh instance.
        this.code = _is.read(this.code, 0, false);
    }

    @Override
    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(this.code, "code");
    }

    public String className() {
        return "hcg.PassThroughLoginRsp";
    }

    public String fullClassName() {
        return "com.dallevex.omhcg.hcg.PassThroughLoginRsp";
    }
}
