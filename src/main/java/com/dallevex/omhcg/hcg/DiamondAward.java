/*
 * Pairs a rank with an amount as a two-field JCE struct. writeTo encodes rank under tag 0 and
 * amount under tag 1, and readFrom decodes them from the same tags. The constructor, display and
 * equals all take rank first to match tag order, while the fields are declared amount first.
 */
package com.dallevex.omhcg.hcg;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

public final class DiamondAward extends JceStruct implements Cloneable {
    public long amount = 0;
    public long rank = 0;

    public String className() {
        return "hcg.DiamondAward";
    }

    public String fullClassName() {
        return "com.dallevex.omhcg.hcg.DiamondAward";
    }

    @Override
    public void display(StringBuilder sb, int indentLevel) {
        JceDisplayer displayer = new JceDisplayer(sb, indentLevel);
        displayer.display(this.rank, "rank");
        displayer.display(this.amount, "amount");
    }

    @Override
    public boolean equals(Object o) {
        if (o == null) {
            return false;
        }
        DiamondAward tmp = (DiamondAward) o;
        if (!JceUtil.equals(this.rank, tmp.rank) || !JceUtil.equals(this.amount, tmp.amount)) {
            return false;
        }
        return true;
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
        try {
            return super.clone();
        } catch (CloneNotSupportedException e) {
            return null;
        }
    }

    public DiamondAward() {
    }

    /**
     * Argument order follows tags, not field declaration order: new DiamondAward(3, 500) sets rank
     * 3 and amount 500.
     */
    public DiamondAward(long rank, long amount) {
        this.rank = rank;
        this.amount = amount;
    }

    @Override
    public void writeTo(JceOutputStream _os) {
        // Both fields are primitives, so both tags are always written, even when zero.
        _os.write(this.rank, 0);
        _os.write(this.amount, 1);
    }

    @Override
    public void readFrom(JceInputStream _is) {
        // Reads are optional. Passing the current value means a missing tag leaves that field as
        // it was, which is 0 on a fresh instance.
        this.rank = _is.read(this.rank, 0, false);
        this.amount = _is.read(this.amount, 1, false);
    }

    public long getRank() {
        return this.rank;
    }

    public void setRank(long rank) {
        this.rank = rank;
    }

    public long getAmount() {
        return this.amount;
    }

    public void setAmount(long amount) {
        this.amount = amount;
    }
}
