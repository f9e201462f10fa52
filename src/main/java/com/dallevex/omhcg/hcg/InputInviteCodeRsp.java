/*
 * Returns a GoodsDesc as the only field of a JCE struct, at tag 0. writeTo omits the field when it
 * is null. readFrom decodes it through the shared cache_goods template.
 */
package com.dallevex.omhcg.hcg;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

/**
 * 输入邀请码回包
 */
public final class InputInviteCodeRsp extends JceStruct implements Cloneable {
    /**
     * Template for decoding tag 0, shared by every instance.
     */
    static GoodsDesc cache_goods = new GoodsDesc();
    public GoodsDesc goods = null;

    public InputInviteCodeRsp() {
    }

    public InputInviteCodeRsp(GoodsDesc goods) {
        this.goods = goods;
    }

    public GoodsDesc getGoods() {
        return goods;
    }

    public void setGoods(GoodsDesc goods) {
        this.goods = goods;
    }

    @Override
    public boolean equals(Object other) {
        if (other == null) {
            return false;
        }
        // other must be an InputInviteCodeRsp, or this cast throws ClassCastException.
        InputInviteCodeRsp that = (InputInviteCodeRsp) other;
        return (JceUtil.equals(this.goods, that.goods));
    }

    @Override
    public int hashCode() {
        // Prints a stack trace and returns 0 on every call.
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
            // Returns null when CloneNotSupportedException is raised.
            o = super.clone();
        } catch (CloneNotSupportedException ignored) {
        }
        return o;
    }

    @Override
    public void writeTo(JceOutputStream out) {
        // When goods is null, nothing is written.
        if (this.goods != null) {
            out.write(this.goods, 0);
        }
    }

    @Override
    public void readFrom(JceInputStream in) {
        // The tag is read as optional, so a missing goods entry gives no required-field error.
        this.goods = in.read(cache_goods, 0, false);
    }

    @Override
    public void display(StringBuilder sb, int level) {
        JceDisplayer displayer = new JceDisplayer(sb, level);
        displayer.display(this.goods, "goods");
    }

    public String className() {
        return "hcg.InputInviteCodeRsp";
    }

    public String fullClassName() {
        return "com.dallevex.omhcg.hcg.InputInviteCodeRsp";
    }
}
