/*
 * Holds one long balance under JCE tag 0. Writing, reading, display and comparison all use just
 * that field.
 */
package com.dallevex.omhcg.hcg;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.Arrays;

/**
 * A balance of one currency.
 */
public final class UserBalance extends JceStruct implements Cloneable {

    public long balance = 0L;

    public UserBalance() {
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        UserBalance t = (UserBalance) o;
        // Equal only when the balances match.
        return JceUtil.equals(this.balance, t.balance);
    }

    @Override
    public int hashCode() {
        // One element h gives 31 + h, so equal balances hash alike.
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.balance)});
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
        // Always written, even when it is 0.
        _os.write(this.balance, 0);
    }

    @Override
    public void readFrom(JceInputStream _is) {
        // If tag 0 is absent from the stream, the current balance is kept.
        this.balance = _is.read(this.balance, 0, false);
    }

    @Override
    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(this.balance, "balance");
    }

    public String className() {
        // Hard-coded names that must follow a rename.
        return "hcg.UserBalance";
    }

    public String fullClassName() {
        return "com.dallevex.omhcg.hcg.UserBalance";
    }
}
