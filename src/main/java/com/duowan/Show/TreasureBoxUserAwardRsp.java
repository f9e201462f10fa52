/*
 * Holds a user-award response of four fields and maps them to JCE tags 0 to 3 in declaration
 * order. writeTo and readFrom must keep those tags in step, and equals, hashCode and display walk
 * the same four fields in the same order.
 */
package com.duowan.Show;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.Arrays;

public class TreasureBoxUserAwardRsp extends JceStruct
        implements Cloneable {

    /**
     * The numeric defaults of 0 also serve as readFrom's fallbacks on a fresh instance, since each
     * numeric read is passed the field's current value.
     */
    public int iNum = 0;
    public String sTitle = "";
    public int iActiveTime = 0;
    public int iAwardNum = 0;

    /**
     * Each initial value is routed through its setter, so the result matches the field
     * initialisers.
     */
    public TreasureBoxUserAwardRsp() {
        setINum(this.iNum);
        setSTitle(this.sTitle);
        setIActiveTime(this.iActiveTime);
        setIAwardNum(this.iAwardNum);
    }

    public TreasureBoxUserAwardRsp(int iNum, String sTitle, int iActiveTime, int iAwardNum) {
        setINum(iNum);
        setSTitle(sTitle);
        setIActiveTime(iActiveTime);
        setIAwardNum(iAwardNum);
    }

    public int getINum() {
        return this.iNum;
    }

    public void setINum(int iNum) {
        this.iNum = iNum;
    }

    public String getSTitle() {
        return this.sTitle;
    }

    /**
     * A null title is accepted here and then skipped by writeTo, so tag 1 would be absent from the
     * output.
     */
    public void setSTitle(String sTitle) {
        this.sTitle = sTitle;
    }

    public int getIActiveTime() {
        return this.iActiveTime;
    }

    public void setIActiveTime(int iActiveTime) {
        this.iActiveTime = iActiveTime;
    }

    public int getIAwardNum() {
        return this.iAwardNum;
    }

    public void setIAwardNum(int iAwardNum) {
        this.iAwardNum = iAwardNum;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (other == null || getClass() != other.getClass()) {
            return false;
        }
        TreasureBoxUserAwardRsp rsp = (TreasureBoxUserAwardRsp) other;
        // Fields are compared in tag order; sTitle is cast to Object so the Object overload of
        // JceUtil.equals is chosen.
        return JceUtil.equals(this.iNum, rsp.iNum) && JceUtil.equals((Object) this.sTitle, (Object) rsp.sTitle) && JceUtil.equals(this.iActiveTime, rsp.iActiveTime) && JceUtil.equals(this.iAwardNum, rsp.iAwardNum);
    }

    @Override
    public int hashCode() {
        // Four slots in tag order folded by Arrays.hashCode as 31 * result + slot from a start of
        // 1; reordering the slots changes the hash even for the same values.
        int[] hashes = new int[4];
        hashes[0] = JceUtil.hashCode(this.iNum);
        hashes[1] = JceUtil.hashCode(this.sTitle);
        hashes[2] = JceUtil.hashCode(this.iActiveTime);
        hashes[3] = JceUtil.hashCode(this.iAwardNum);
        return Arrays.hashCode(hashes);
    }

    @Override
    public Object clone() {
        // Stays null if super.clone throws CloneNotSupportedException, since that exception is
        // caught and ignored.
        Object copy = null;
        try {
            copy = super.clone();
        } catch (CloneNotSupportedException e) {
        }
        return copy;
    }

    @Override
    public void writeTo(JceOutputStream stream) {
        stream.write(this.iNum, 0);
        // Only the title can be missing from the output; the three int fields are written on every
        // call.
        if (this.sTitle != null)
            stream.write(this.sTitle, 1);
        stream.write(this.iActiveTime, 2);
        stream.write(this.iAwardNum, 3);
    }

    @Override
    public void readFrom(JceInputStream stream) {
        setINum(stream.read(this.iNum, 0, false));
        // No fallback value is given for the title, so its stored value comes only from what
        // readString returns for tag 1.
        setSTitle(stream.readString(1, false));
        setIActiveTime(stream.read(this.iActiveTime, 2, false));
        setIAwardNum(stream.read(this.iAwardNum, 3, false));
    }

    @Override
    public void display(StringBuilder builder, int level) {
        JceDisplayer displayer = new JceDisplayer(builder, level);
        displayer.display(this.iNum, "iNum");
        displayer.display(this.sTitle, "sTitle");
        displayer.display(this.iActiveTime, "iActiveTime");
        displayer.display(this.iAwardNum, "iAwardNum");
    }

    /**
     * Fixed strings, independent of the Java class name, so they must be kept in line by hand.
     */
    public String className() {
        return "Show.TreasureBoxUserAwardRsp";
    }

    public String fullClassName() {
        return "com.duowan.Show.TreasureBoxUserAwardRsp";
    }
}
