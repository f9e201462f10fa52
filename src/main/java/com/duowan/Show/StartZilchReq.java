/*
 * Carries a UserId and two ints, iDiceNum and iBaseAmount, as a three-tag Jce struct. writeTo
 * writes the UserId under tag 0 only when it is non-null and always writes both ints. readFrom
 * decodes the same tags in the same order. A static UserId template, created by the first
 * readFrom, is shared by all instances for decoding tag 0.
 */
package com.duowan.Show;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.Arrays;

public class StartZilchReq extends JceStruct implements Cloneable {
    /**
     * Decoding template for tag 0. Only readFrom assigns it, and every instance shares it after
     * the first read.
     */
    static UserId cache_tId;
    /**
     * Null by default, so a default instance writes just tags 1 and 2, both zero.
     */
    public UserId tId = null;
    public int iDiceNum = 0;
    public int iBaseAmount = 0;

    /**
     * Passes each default back through its setter, leaving tId null and both ints zero.
     */
    public StartZilchReq() {
        this.setTId(this.tId);
        this.setIDiceNum(this.iDiceNum);
        this.setIBaseAmount(this.iBaseAmount);
    }

    /**
     * Stores the UserId reference as given. The ints are not range-checked, so negative values are
     * kept and later written.
     */
    public StartZilchReq(UserId id, int diceNum, int baseAmount) {
        this.setTId(id);
        this.setIDiceNum(diceNum);
        this.setIBaseAmount(baseAmount);
    }

    public UserId getTId() {
        return this.tId;
    }

    public void setTId(UserId tId) {
        this.tId = tId;
    }

    public int getIDiceNum() {
        return this.iDiceNum;
    }

    public void setIDiceNum(int iDiceNum) {
        this.iDiceNum = iDiceNum;
    }

    public int getIBaseAmount() {
        return this.iBaseAmount;
    }

    public void setIBaseAmount(int iBaseAmount) {
        this.iBaseAmount = iBaseAmount;
    }

    public boolean equals(Object o) {
        boolean result = true;
        if(this != o) {
            if((o != null) && (this.getClass() == o.getClass())) {
                StartZilchReq other = ((StartZilchReq)o);
                // Identity returns true and null or another class returns false; otherwise all
                // three fields must match under JceUtil.equals.
                if((!JceUtil.equals(((Object)this.tId), ((Object)other.tId))) || (!JceUtil.equals(this.iDiceNum, other.iDiceNum)) || (!JceUtil.equals(this.iBaseAmount, other.iBaseAmount))) {
                    result = false;
                }
            }
            else {
                result = false;
            }
        }

        return result;
    }

    public int hashCode() {
        // Hashes the three field hashes in order, the same fields equals compares.
        return Arrays.hashCode(new int[]{JceUtil.hashCode(((Object)this.tId)), JceUtil.hashCode(this.iDiceNum), JceUtil.hashCode(this.iBaseAmount)});
    }

    /**
     * Returns null instead of throwing if super.clone raises CloneNotSupportedException.
     */
    public Object clone() {
        Object copy;
        try {
            copy = super.clone();
        }
        catch(CloneNotSupportedException e) {
            copy = null;
        }

        return copy;
    }

    public String className() {
        return "Show.StartZilchReq";
    }

    public String fullClassName() {
        return "com.duowan.Show.StartZilchReq";
    }

    public void display(StringBuilder builder, int indent) {
        JceDisplayer displayer = new JceDisplayer(builder, indent);
        displayer.display(this.tId, "tId");
        displayer.display(this.iDiceNum, "iDiceNum");
        displayer.display(this.iBaseAmount, "iBaseAmount");
        return;
    }

    public void writeTo(JceOutputStream stream) {
        // A null tId leaves tag 0 out, while the ints at tags 1 and 2 are written even when zero.
        if(this.tId != null) {
            stream.write(this.tId, 0);
        }

        stream.write(this.iDiceNum, 1);
        stream.write(this.iBaseAmount, 2);
        return;
    }

    /**
     * The cached UserId must exist before stream.read reads tag 0. The remaining optional reads
     * fall back to the current int values.
     */
    public void readFrom(JceInputStream stream) {
        if(StartZilchReq.cache_tId == null) {
            StartZilchReq.cache_tId = new UserId();
        }

        this.setTId(stream.read(StartZilchReq.cache_tId, 0, false));
        this.setIDiceNum(stream.read(this.iDiceNum, 1, false));
        this.setIBaseAmount(stream.read(this.iBaseAmount, 2, false));
        return;
    }
}
