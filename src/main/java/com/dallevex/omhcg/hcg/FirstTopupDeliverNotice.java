/*
 * Wraps a single list of GoodsInfo entries as a JCE struct with one field, under tag 0. writeTo
 * sends the list only when it is non-null, and readFrom decodes tag 0 against a static one-element
 * template list.
 */
package com.dallevex.omhcg.hcg;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.ArrayList;

//赠送通知
public final class FirstTopupDeliverNotice extends JceStruct implements Cloneable {

    /**
     * Null by default, so a notice that was never filled in serializes to no tags at all.
     */
    public ArrayList<GoodsInfo> goodsInfos = null;//奖励列表

    public FirstTopupDeliverNotice() {
    }

    public FirstTopupDeliverNotice(ArrayList<GoodsInfo> goodsInfos) {
        this.goodsInfos = goodsInfos;
    }

    public ArrayList<GoodsInfo> getGoodsInfos() {
        return goodsInfos;
    }

    public void setGoodsInfos(ArrayList<GoodsInfo> goodsInfos) {
        this.goodsInfos = goodsInfos;
    }

    @Override
    public boolean equals(Object o) {
        if (null == o)
            return false;

        FirstTopupDeliverNotice t = (FirstTopupDeliverNotice) o;
        return (JceUtil.equals((Object) this.goodsInfos, (Object) t.goodsInfos));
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

    @Override
    public void writeTo(JceOutputStream os) {
        if (null != this.goodsInfos) {
            os.write(this.goodsInfos, 0);
        }
    }

    /**
     * Shared by every instance and filled once at class load with a default GoodsInfo, so the
     * tag-0 read has an element instance to take the type from.
     */
    static ArrayList<GoodsInfo> cache_goodsInfos = new ArrayList<>();

    static {
        cache_goodsInfos.add(new GoodsInfo());
    }

    @Override
    public void readFrom(JceInputStream is) {
        // Because required is false, a stream without tag 0 is accepted; the Object cast selects
        // the generic read, and its result is cast back to the list type.
        this.goodsInfos = (ArrayList<GoodsInfo>) is.read((Object) cache_goodsInfos, 0, false);
    }

    @Override
    public void display(StringBuilder sb, int level) {
        JceDisplayer _os = new JceDisplayer(sb, level);
        _os.display(this.goodsInfos, "goodsInfos");
    }

    public String className() {
        return "hcg.FirstTopupDeliverNotice";
    }

    public String fullClassName() {
        return "com.dallevex.omhcg.hcg.FirstTopupDeliverNotice";
    }
}
