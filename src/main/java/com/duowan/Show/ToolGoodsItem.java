/*
 * Carries one tool item as a Jce struct: a nested GoodsItemBase plus three int fields, written and
 * read under tags 0 to 3 in declaration order. readFrom decodes the nested struct through a static
 * GoodsItemBase template made on first use. writeTo skips the nested struct when it is null, and
 * equals compares all four fields.
 */
package com.duowan.Show;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

/**
 * Tool道具裸数据
 */
public final class ToolGoodsItem extends JceStruct implements Cloneable {
    /**
     * Shared template instance that readFrom hands to the reader for tag 0. It is created lazily
     * and reused by every instance.
     */
    static GoodsItemBase cache_tBase;
    public GoodsItemBase tBase = null;
    public int bPermanent = 0;
    public int iValidity = 0;
    public int bUsing = 0;

    public ToolGoodsItem() {
        this.setTBase(this.tBase);
        this.setBPermanent(this.bPermanent);
        this.setIValidity(this.iValidity);
        this.setBUsing(this.bUsing);
    }

    /**
     * Keeps tBase by reference, so the caller's GoodsItemBase is shared rather than copied.
     */
    public ToolGoodsItem(GoodsItemBase tBase, int bPermanent, int iValidity, int bUsing) {
        this.setTBase(tBase);
        this.setBPermanent(bPermanent);
        this.setIValidity(iValidity);
        this.setBUsing(bUsing);
    }

    public GoodsItemBase getTBase() {
        return this.tBase;
    }

    public void setTBase(GoodsItemBase tBase) {
        this.tBase = tBase;
    }

    public int getBPermanent() {
        return this.bPermanent;
    }

    public void setBPermanent(int bPermanent) {
        this.bPermanent = bPermanent;
    }

    public int getIValidity() {
        return this.iValidity;
    }

    public void setIValidity(int iValidity) {
        this.iValidity = iValidity;
    }

    public int getBUsing() {
        return this.bUsing;
    }

    public void setBUsing(int bUsing) {
        this.bUsing = bUsing;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        } else if (o != null && this.getClass() == o.getClass()) {
            ToolGoodsItem other = (ToolGoodsItem) o;
            // Compares tBase first through JceUtil.equals, then the three ints in declaration
            // order; the first mismatch returns false.
            return !JceUtil.equals(this.tBase, other.tBase) ? false : (!JceUtil.equals(this.bPermanent, other.bPermanent) ? false : (!JceUtil.equals(this.iValidity, other.iValidity) ? false : JceUtil.equals(this.bUsing, other.bUsing)));
        } else {
            return false;
        }
    }

    @Override
    public int hashCode() {
        // Every call prints a stack trace and returns 0, so all instances share one hash value,
        // which stays consistent with equals.
        try {
            throw new Exception("Need define key first!");
        } catch (Exception e) {
            e.printStackTrace();
            return 0;
        }
    }

    @Override
    public Object clone() {
        Object o = null;

        try {
            // If super.clone throws CloneNotSupportedException, the exception is swallowed and
            // null is returned.
            o = super.clone();
        } catch (CloneNotSupportedException e) {
            ;
        }

        return o;
    }

    @Override
    public void writeTo(JceOutputStream _os) {
        // A null tBase leaves tag 0 out of the output. The three ints at tags 1 to 3 are always
        // written, even when zero.
        if (this.tBase != null) {
            _os.write(this.tBase, 0);
        }

        _os.write(this.bPermanent, 1);
        _os.write(this.iValidity, 2);
        _os.write(this.bUsing, 3);
    }

    @Override
    public void readFrom(JceInputStream _is) {
        if (cache_tBase == null) {
            cache_tBase = new GoodsItemBase();
        }

        // The reader's result for tag 0 replaces tBase through the setter, decoded against the
        // shared template.
        this.setTBase(_is.read(cache_tBase, 0, false));
        this.setBPermanent(_is.read(this.bPermanent, 1, false));
        this.setIValidity(_is.read(this.iValidity, 2, false));
        this.setBUsing(_is.read(this.bUsing, 3, false));
    }

    @Override
    public void display(StringBuilder sb, int level) {
        JceDisplayer _ds = new JceDisplayer(sb, level);
        _ds.display(this.tBase, "tBase");
        _ds.display(this.bPermanent, "bPermanent");
        _ds.display(this.iValidity, "iValidity");
        _ds.display(this.bUsing, "bUsing");
    }

    public String className() {
        return "Show.ToolGoodsItem";
    }

    public String fullClassName() {
        return "com.duowan.Show.ToolGoodsItem";
    }
}
