/*
 * Holds a user id together with a map from Long keys to Integer values, and converts both to and
 * from the JCE tagged binary format. writeTo emits uid under tag 0 and the map under tag 1, and
 * readFrom reads those same tags back. For the map, readFrom uses a static one-entry map as the
 * type sample for decoding. equals, clone and display all work on these two fields.
 */
package com.dallevex.omhcg.hcg;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.HashMap;
import java.util.Map;

/**
 * 道具是否有效响应
 */
public final class GoodsIsEffectiveRsp extends JceStruct implements Cloneable {

    /**
     * Shared by every instance and used only by readFrom, where its single entry tells the reader
     * which key and value types to decode.
     */
    static Map<Long, Integer> goodsEffeInfoCache = new HashMap<>();
    static {
        Long l = 0L;
        Integer integer = 0;
        goodsEffeInfoCache.put(l, integer);
    }

    public long uid = 0L;
    /**
     * Null by default, in which case writeTo leaves tag 1 out of the output.
     */
    public Map<Long, Integer> goodsEffeInfo = null;

    public GoodsIsEffectiveRsp() {
    }

    public GoodsIsEffectiveRsp(long uid, Map<Long, Integer> goodsEffeInfo) {
        this.uid = uid;
        this.goodsEffeInfo = goodsEffeInfo;
    }

    public long getUid() {
        return uid;
    }

    public void setUid(long uid) {
        this.uid = uid;
    }

    public Map<Long, Integer> getGoodsEffeInfo() {
        return goodsEffeInfo;
    }

    public void setGoodsEffeInfo(Map<Long, Integer> goodsEffeInfo) {
        this.goodsEffeInfo = goodsEffeInfo;
    }

    @Override
    public boolean equals(Object other) {
        if (other == null) {
            return false;
        }
        GoodsIsEffectiveRsp t = (GoodsIsEffectiveRsp) other;
        return (JceUtil.equals(uid, t.uid) && JceUtil.equals(goodsEffeInfo, t.goodsEffeInfo));
    }

    @Override
    public int hashCode() {
        // Every call prints a stack trace and then returns 0, so all instances hash alike.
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
        } catch (CloneNotSupportedException ignored) {
        }
        return o;
    }

    @Override
    public void writeTo(JceOutputStream jceOutputStream) {
        jceOutputStream.write(uid, 0);
        if (null != goodsEffeInfo) {
            jceOutputStream.write(goodsEffeInfo, 1);
        }
    }

    @Override
    public void readFrom(JceInputStream jceInputStream) {
        // Passing the current uid as the default keeps it when tag 0 is absent, and false marks
        // both tags as optional.
        this.uid = jceInputStream.read(this.uid, 0, false);
        this.goodsEffeInfo = (Map) jceInputStream.read((Object) goodsEffeInfoCache, 1, false);
    }

    @Override
    public void display(StringBuilder sb, int level) {
        JceDisplayer jd = new JceDisplayer(sb, level);
        jd.display(this.uid, "uid");
        jd.display(this.goodsEffeInfo, "goodsEffeInfo");
    }

    public String className() {
        return "hcg.GoodsIsEffectiveRsp";
    }

    public String fullClassName() {
        return "com.dallevex.omhcg.hcg.GoodsIsEffectiveRsp";
    }
}
