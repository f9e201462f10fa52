/*
 * Records a rebate in the Jce tagged format as four numbers: a type code, source and target
 * account numbers, and an amount, under tags 0 to 3. No field is a reference, so writeTo writes
 * all four tags on every call with no null checks. readFrom reads them back, using the current
 * values as fallbacks for absent tags. display and equals cover the same four fields in the same
 * order.
 */
package com.dallevex.omhcg.hcg;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

public final class BuyNobleRebate extends JceStruct implements Cloneable {

    public int rebateType = 0;

    public long fromAccount = 0;

    public long toAccount = 0;

    /**
     * A long, so amounts beyond the int range fit; for example, 3000000000 is written and read
     * back whole under tag 3.
     */
    public long rebateAmount = 0;

    public BuyNobleRebate() {
    }

    /**
     * Takes the four values in tag order, which is also the order writeTo and readFrom use.
     */
    public BuyNobleRebate(int rebateType, long fromAccount, long toAccount, long rebateAmount) {
        this.rebateType = rebateType;
        this.fromAccount = fromAccount;
        this.toAccount = toAccount;
        this.rebateAmount = rebateAmount;
    }

    public int getRebateType() {
        return rebateType;
    }

    public void setRebateType(int rebateType) {
        this.rebateType = rebateType;
    }

    public long getFromAccount() {
        return fromAccount;
    }

    public void setFromAccount(long fromAccount) {
        this.fromAccount = fromAccount;
    }

    public long getToAccount() {
        return toAccount;
    }

    public void setToAccount(long toAccount) {
        this.toAccount = toAccount;
    }

    public long getRebateAmount() {
        return rebateAmount;
    }

    public void setRebateAmount(long rebateAmount) {
        this.rebateAmount = rebateAmount;
    }

    @Override
    public boolean equals(Object o) {
        if (o == null) {
            return false;
        }

        BuyNobleRebate other = (BuyNobleRebate) o;

        // Equal only when all four numbers match; rebates that differ only in toAccount (for
        // example 10 against 11) compare unequal.
        return (JceUtil.equals(rebateType, other.rebateType) && JceUtil.equals(fromAccount, other.fromAccount) && JceUtil.equals(toAccount, other.toAccount) && JceUtil.equals(rebateAmount, other.rebateAmount));
    }

    @Override
    public int hashCode() {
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
            o = super.clone();
        } catch (CloneNotSupportedException ex) {

        }
        return o;
    }

    /**
     * Tags go out in ascending order 0 to 3, the same order readFrom asks for them, and zero
     * values are written rather than skipped.
     */
    @Override
    public void writeTo(JceOutputStream _os) {
        _os.write(this.rebateType, 0);
        _os.write(this.fromAccount, 1);
        _os.write(this.toAccount, 2);
        _os.write(this.rebateAmount, 3);
    }

    /**
     * All four reads are optional. If tag 2 is missing, toAccount keeps the value it had before
     * the call, which is 0 on a fresh object.
     */
    @Override
    public void readFrom(JceInputStream _is) {
        this.rebateType = _is.read(this.rebateType, 0, false);
        this.fromAccount = _is.read(this.fromAccount, 1, false);
        this.toAccount = _is.read(this.toAccount, 2, false);
        this.rebateAmount = _is.read(this.rebateAmount, 3, false);
    }

    @Override
    public void display(StringBuilder _os, int _level) {
        // Appends the four fields as labelled text in tag order, indented according to _level.
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(this.rebateType, "rebateType");
        _ds.display(this.fromAccount, "fromAccount");
        _ds.display(this.toAccount, "toAccount");
        _ds.display(this.rebateAmount, "rebateAmount");
    }

    /**
     * A fixed literal with the hcg prefix; it and fullClassName must be edited together if the
     * class moves.
     */
    public String className() {
        return "hcg.BuyNobleRebate";
    }

    public String fullClassName() {
        return "com.dallevex.omhcg.hcg.BuyNobleRebate";
    }
}
