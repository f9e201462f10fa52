/*
 * Pairs a nested GoodsItemBase with an int gold price and carries them in the JCE tagged format,
 * with tBase under tag 0 and iGoldPrice under tag 1. readFrom decodes tBase against a static
 * template created on first use. writeTo emits tBase only when it is set and always emits the
 * price. equals compares both fields through JceUtil.
 */
package com.duowan.Show;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

public final class BaggageGoodsItem extends JceStruct implements Cloneable {
    /**
     * A single GoodsItemBase template serves the whole class and is handed to the tag-0 read as
     * the struct type to decode. readFrom creates it when it finds it null.
     */
    static GoodsItemBase cache_tBase;
    public GoodsItemBase tBase = null;
    public int iGoldPrice = 0;

    /**
     * Starts with no tBase and a gold price of 0 by passing the initialisers through the setters.
     */
    public BaggageGoodsItem() {
        this.setTBase(tBase);
        this.setIGoldPrice(iGoldPrice);
    }

    public BaggageGoodsItem(GoodsItemBase tBase, int iGoldPrice) {
        this.setTBase(tBase);
        this.setIGoldPrice(iGoldPrice);
    }

    @Override
    public int hashCode() {
        try {
            throw new Exception("Need define key first!");
        } catch (Exception e) {
            e.printStackTrace();
        }
        return 0;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null) {
            return false;
        }
        if (getClass() != obj.getClass()) {
            return false;
        }
        BaggageGoodsItem other = (BaggageGoodsItem) obj;
        return (JceUtil.equals(this.tBase, other.tBase)) && (JceUtil.equals(this.iGoldPrice, other.iGoldPrice));
    }

    @Override
    public void readFrom(JceInputStream input) {
        if (cache_tBase == null) {
            cache_tBase = new GoodsItemBase();
        }
        // Both tags are read as optional and must stay aligned with writeTo. The price read passes
        // the current iGoldPrice with required false, so a missing tag 1 does not fail the read.
        this.setTBase(input.read(cache_tBase, 0, false));
        this.setIGoldPrice(input.read(this.iGoldPrice, 1, false));
    }

    @Override
    public void writeTo(JceOutputStream output) {
        // A null tBase leaves tag 0 out of the message. The price under tag 1 is written in every
        // case.
        if (this.tBase != null) {
            output.write(this.tBase, 0);
        }
        output.write(this.iGoldPrice, 1);
    }

    @Override
    public void display(StringBuilder sb, int level) {
        JceDisplayer displayer = new JceDisplayer(sb, level);
        displayer.display(this.tBase, "tBase");
        displayer.display(this.iGoldPrice, "iGoldPrice");
    }

    public String className() {
        return "Show.BaggageGoodsItem";
    }

    public String fullClassName() {
        return "com.duowan.Show.BaggageGoodsItem";
    }

    @Override
    public Object clone() {
        Object cloned = null;
        try {
            cloned = super.clone();
        } catch (CloneNotSupportedException e) {
        }
        return cloned;
    }

    public GoodsItemBase getTBase() {
        return tBase;
    }

    public void setTBase(GoodsItemBase tBase) {
        this.tBase = tBase;
    }

    public int getIGoldPrice() {
        return iGoldPrice;
    }

    public void setIGoldPrice(int iGoldPrice) {
        this.iGoldPrice = iGoldPrice;
    }
}
