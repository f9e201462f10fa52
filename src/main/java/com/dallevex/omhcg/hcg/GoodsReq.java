/*
 * Holds a user id struct, a list of Long goods ids and an int checkin id, and serializes them as
 * JCE tags 0, 1 and 2 in writeTo and readFrom. Static sample objects give readFrom the struct type
 * and the list element type to decode into. The other methods compare, copy and print the same
 * three fields.
 */
package com.dallevex.omhcg.hcg;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.ArrayList;

/**
 * 道具请求
 */
public final class GoodsReq extends JceStruct implements Cloneable {

    static UserId tIdCache = new UserId();
    /**
     * Shared by all instances; the single 0L element added below only marks the element type as
     * Long for readFrom.
     */
    static ArrayList<Long> goodsIdsCache = new ArrayList<>();
    static {
        Long defaultGoodsId = 0L;
        goodsIdsCache.add(defaultGoodsId);
    }

    public UserId tId = null;
    public ArrayList<Long> goodsIds = null;
    /**
     * Starts at 1, and because readFrom passes the current value as its default, a message without
     * tag 2 leaves 1 in place on a fresh instance.
     */
    public int checkinId = 1;

    public GoodsReq() {
    }

    public GoodsReq(UserId tId, ArrayList<Long> goodsIds, int checkinId) {
        this.tId = tId;
        this.goodsIds = goodsIds;
        this.checkinId = checkinId;
    }

    public UserId getTId() {
        return tId;
    }

    public void setTId(UserId tId) {
        this.tId = tId;
    }

    public ArrayList<Long> getGoodsIds() {
        return goodsIds;
    }

    public void setGoodsIds(ArrayList<Long> goodsIds) {
        this.goodsIds = goodsIds;
    }

    public int getCheckinId() {
        return checkinId;
    }

    public void setCheckinId(int checkinId) {
        this.checkinId = checkinId;
    }

    @Override
    public boolean equals(Object other) {
        if (other == null) {
            return false;
        }
        GoodsReq t = (GoodsReq) other;
        return (JceUtil.equals(tId, t.tId) && JceUtil.equals((Object) goodsIds, (Object) t.goodsIds) && JceUtil.equals(checkinId, t.checkinId));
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
        } catch (CloneNotSupportedException ignored) {
        }
        return o;
    }

    @Override
    public void writeTo(JceOutputStream jceOutputStream) {
        // Null references are skipped, so no tag is written for them, whereas checkinId, a
        // primitive, is always written under tag 2.
        if (null != tId) {
            jceOutputStream.write(tId, 0);
        }
        if (null != goodsIds) {
            jceOutputStream.write(goodsIds, 1);
        }
        jceOutputStream.write(checkinId, 2);
    }

    @Override
    public void readFrom(JceInputStream jceInputStream) {
        // Tag numbers here must match those in writeTo, or a round trip puts values into the wrong
        // fields; all three reads are optional.
        this.tId = jceInputStream.read(tIdCache, 0, false);
        this.goodsIds = (ArrayList) jceInputStream.read((Object) goodsIdsCache, 1, false);
        this.checkinId = jceInputStream.read(this.checkinId, 2, false);
    }

    @Override
    public void display(StringBuilder sb, int level) {
        JceDisplayer jd = new JceDisplayer(sb, level);
        jd.display(this.tId, "tId");
        jd.display(this.goodsIds, "goodsIds");
        jd.display(this.checkinId, "checkinId");
    }

    public String className() {
        return "hcg.GoodsReq";
    }

    public String fullClassName() {
        return "com.dallevex.omhcg.hcg.GoodsReq";
    }
}
