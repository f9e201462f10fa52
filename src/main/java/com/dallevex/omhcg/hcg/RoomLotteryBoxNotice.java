/*
 * Wraps a single RoomLotteryBox as a notice struct under JCE tag 0, leaving the box's own fields
 * to its nested encoding. readFrom decodes through a blank RoomLotteryBox template that is created
 * when the class initialises.
 */
package com.dallevex.omhcg.hcg;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

public final class RoomLotteryBoxNotice extends JceStruct implements Cloneable {
    /**
     * This is only a template. readFrom passes it so the stream knows to decode tag 0 as a
     * RoomLotteryBox.
     */
    static RoomLotteryBox cacheLotteryBox;
    public RoomLotteryBox lotteryBox;

    public RoomLotteryBoxNotice() {
        this.lotteryBox = null;
    }

    public RoomLotteryBoxNotice(RoomLotteryBox lotteryBox) {
        this.lotteryBox = null;
        this.lotteryBox = lotteryBox;
    }

    public RoomLotteryBox getLotteryBox() {
        return this.lotteryBox;
    }

    public void setLotteryBox(RoomLotteryBox lotteryBox) {
        this.lotteryBox = lotteryBox;
    }

    public boolean equals(Object obj) {
        if (null == obj) {
            return false;
        } else {
            RoomLotteryBoxNotice t = (RoomLotteryBoxNotice) obj;
            return JceUtil.equals(this.lotteryBox, t.lotteryBox);
        }
    }

    public int hashCode() {
        try {
            throw new Exception("Need define key first!");
        } catch (Exception e) {
            e.printStackTrace();
            return 0;
        }
    }

    public Object clone() {
        Object o = null;

        try {
            o = super.clone();
        } catch (CloneNotSupportedException e) {
            ;
        }

        return o;
    }

    /**
     * When lotteryBox is null, nothing is written, so tag 0 is absent from the output.
     */
    public void writeTo(JceOutputStream _os) {
        if (null != this.lotteryBox) {
            _os.write(this.lotteryBox, 0);
        }

    }

    public void readFrom(JceInputStream _is) {
        // Unlike the primitive reads in the other structs, the current lotteryBox is not passed as
        // a default. The field takes whatever the stream returns for tag 0.
        this.lotteryBox = _is.read(cacheLotteryBox, 0, false);
    }

    /**
     * Appends the nested box under the label lotteryBox at the given nesting level.
     */
    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(this.lotteryBox, "lotteryBox");
    }

    static {
        cacheLotteryBox = new RoomLotteryBox();
    }

    public String className() {
        return "hcg.RoomLotteryBoxNotice";
    }

    public String fullClassName() {
        return "com.dallevex.omhcg.hcg.RoomLotteryBoxNotice";
    }
}
