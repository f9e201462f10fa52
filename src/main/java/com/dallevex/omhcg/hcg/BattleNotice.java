/*
 * A small JCE struct carrying an int result (tag 0) and a battleId string (tag 1). It has no
 * collections or nested structs, so it needs no static templates. writeTo always writes result and
 * writes battleId only when it is not null. readFrom reads the same two tags.
 */
package com.dallevex.omhcg.hcg;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

public final class BattleNotice extends JceStruct implements Cloneable {
    /**
     * Primitive, so tag 0 is present in every encoding. It defaults to 0.
     */
    public int result = 0;
    public String battleId = "";

    public BattleNotice() {
    }

    public BattleNotice(int result, String battleId) {
        this.result = result;
        this.battleId = battleId;
    }

    public int getResult() {
        return this.result;
    }

    public void setResult(int result) {
        this.result = result;
    }

    public String getBattleId() {
        return this.battleId;
    }

    public void setBattleId(String battleId) {
        this.battleId = battleId;
    }

    public boolean equals(Object o) {
        if (o == null) {
            return false;
        }
        BattleNotice t = (BattleNotice) o;
        // The result and battleId must both match for the result to be true.
        return JceUtil.equals(this.result, t.result)
                && JceUtil.equals((Object) this.battleId, (Object) t.battleId);
    }

    public int hashCode() {
        // Prints a stack trace and gives 0 whatever the fields hold.
        try {
            throw new Exception("Need define key first!");
        } catch (Exception ex) {
            ex.printStackTrace();
            return 0;
        }
    }

    public Object clone() {
        Object o = null;
        try {
            // The copy shares the same battleId string reference as the original.
            o = super.clone();
        } catch (CloneNotSupportedException ex) {
        }
        return o;
    }

    public void writeTo(JceOutputStream os) {
        os.write(this.result, 0);
        // A null battleId encodes as result alone. For example, result 1 with a null id writes
        // only tag 0.
        if (this.battleId != null) {
            os.write(this.battleId, 1);
        }

    }

    public void readFrom(JceInputStream is) {
        // The current result is kept when tag 0 is absent.
        this.result = is.read(this.result, 0, false);
        this.battleId = is.readString(1, false);
    }

    public void display(StringBuilder sb, int anI) {
        JceDisplayer jceDisplayer = new JceDisplayer(sb, anI);
        jceDisplayer.display(this.result, "result");
        jceDisplayer.display(this.battleId, "battleId");
    }

    public String className() {
        return "hcg.BattleNotice";
    }

    public String fullClassName() {
        return "com.dallevex.omhcg.hcg.BattleNotice";
    }
}
