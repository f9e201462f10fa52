/*
 * Holds one account request as a JCE struct of thirteen fields: user, business, coin, amount,
 * transaction id and time, remark, a string map, three further ints and flags, and a title. Each
 * field is tied to a fixed tag from 0 to 12. writeTo emits the fields in ascending tag order and
 * skips any reference field that is null. readFrom reads the same tags back in the same order,
 * marking none of them required. The static cache_ objects are type samples that readFrom hands to
 * the input stream for the nested UserId and the string map.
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
 * 统一账务请求结构
 */
public final class BillReq extends JceStruct implements Cloneable {
    /**
     * Shared static sample that readFrom passes for tag 0, so the stream knows to decode a UserId
     * struct there.
     */
    static UserId cache_tId = new UserId();
    static int cache_businessId = 0;
    static int cache_coinId = 0;
    /**
     * Sample map for tag 8. The static block gives it one entry so the reader can learn the key
     * and value types from that entry, because an empty map carries no element type.
     */
    static Map<String, String> cache_attachInfo = new HashMap<>();
    static int cache_tranType = 0;

    static {
        cache_attachInfo.put("", "");
    }

    /**
     * 用户标识
     */
    public UserId tId = null;
    /**
     * 业务ID
     */
    public int businessId = 0;
    /**
     * 货币类型
     */
    public int coinId = 0;
    /**
     * 用户ID
     */
    public long uid = 0;
    /**
     * 金额
     */
    public int amount = 0;
    /**
     * 业务流水号
     */
    public String businessTranId = "";
    /**
     * 业务交易时间
     */
    public long businessTranTime = 0;
    /**
     * 备注
     */
    public String remark = "";
    /**
     * 业务附加信息
     */
    public Map<String, String> attachInfo = null;
    /**
     * 扣款类型，默认为0
     */
    public int tranType = 0;
    /**
     * 游戏id
     */
    public int gameId = 0;
    /**
     * 余额不足标志，默认为true
     */
    public boolean inSufficientClear = true;
    /**
     * 金额描述信息
     */
    public String title = "";

    /**
     * Leaves tId and attachInfo null, so a default instance omits tags 0 and 8 when written. The
     * strings start as "" and are still written, and inSufficientClear starts as true.
     */
    public BillReq() {
    }

    /**
     * Stores each argument as given. The UserId and the map are shared with the caller, so later
     * changes the caller makes to them show up in this request and in what writeTo emits.
     */
    public BillReq(UserId tId, int businessId, int coinId, long uid, int amount, String businessTranId, long businessTranTime, String remark, Map<String, String> attachInfo, int tranType, int gameId, boolean inSufficientClear, String title) {
        this.tId = tId;
        this.businessId = businessId;
        this.coinId = coinId;
        this.uid = uid;
        this.amount = amount;
        this.businessTranId = businessTranId;
        this.businessTranTime = businessTranTime;
        this.remark = remark;
        this.attachInfo = attachInfo;
        this.tranType = tranType;
        this.gameId = gameId;
        this.inSufficientClear = inSufficientClear;
        this.title = title;
    }

    /**
     * 用户标识
     */
    public UserId getTId() {
        return tId;
    }

    public void setTId(UserId tId) {
        this.tId = tId;
    }

    /**
     * 业务ID
     */
    public int getBusinessId() {
        return businessId;
    }

    public void setBusinessId(int businessId) {
        this.businessId = businessId;
    }

    /**
     * 货币类型
     */
    public int getCoinId() {
        return coinId;
    }

    public void setCoinId(int coinId) {
        this.coinId = coinId;
    }

    /**
     * 用户ID
     */
    public long getUid() {
        return uid;
    }

    public void setUid(long uid) {
        this.uid = uid;
    }

    /**
     * 金额
     */
    public int getAmount() {
        return amount;
    }

    public void setAmount(int amount) {
        this.amount = amount;
    }

    /**
     * 业务流水号
     */
    public String getBusinessTranId() {
        return businessTranId;
    }

    public void setBusinessTranId(String businessTranId) {
        this.businessTranId = businessTranId;
    }

    /**
     * 业务交易时间
     */
    public long getBusinessTranTime() {
        return businessTranTime;
    }

    public void setBusinessTranTime(long businessTranTime) {
        this.businessTranTime = businessTranTime;
    }

    /**
     * 备注
     */
    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    /**
     * 业务附加信息
     */
    public Map<String, String> getAttachInfo() {
        return attachInfo;
    }

    public void setAttachInfo(Map<String, String> attachInfo) {
        this.attachInfo = attachInfo;
    }

    /**
     * 扣款类型，默认为0
     */
    public int getTranType() {
        return tranType;
    }

    public void setTranType(int tranType) {
        this.tranType = tranType;
    }

    /**
     * 游戏id
     */
    public int getGameId() {
        return gameId;
    }

    public void setGameId(int gameId) {
        this.gameId = gameId;
    }

    /**
     * 余额不足标志，默认为true
     */
    public boolean getInSufficientClear() {
        return inSufficientClear;
    }

    public void setInSufficientClear(boolean inSufficientClear) {
        this.inSufficientClear = inSufficientClear;
    }

    /**
     * 金额描述信息
     */
    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    @Override
    public boolean equals(Object o) {
        if (null == o) {
            return false;
        }

        BillReq t = (BillReq) o;
        // Compares all thirteen fields through JceUtil.equals. A field added to writeTo and
        // readFrom must be added here as well, or two requests that differ only in that field
        // compare equal.
        return (JceUtil.equals(tId, t.tId)) && (JceUtil.equals(businessId, t.businessId)) && (JceUtil.equals(coinId, t.coinId)) && (JceUtil.equals(uid, t.uid)) && (JceUtil.equals(amount, t.amount)) && (JceUtil.equals((Object) businessTranId, (Object) t.businessTranId)) && (JceUtil.equals(businessTranTime, t.businessTranTime)) && (JceUtil.equals((Object) remark, (Object) t.remark)) && (JceUtil.equals(attachInfo, t.attachInfo)) && (JceUtil.equals(tranType, t.tranType)) && (JceUtil.equals(gameId, t.gameId)) && (JceUtil.equals(inSufficientClear, t.inSufficientClear)) && (JceUtil.equals((Object) title, (Object) t.title));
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
    public void writeTo(JceOutputStream jceOutputStream) {
        // Of the reference fields, tId, businessTranId, remark, attachInfo and title are written
        // only when they are non-null, while the primitive fields are written every time. For
        // example, with remark set to null the stream carries tags 0 to 6 and 8 to 12, and tag 7
        // is absent.
        if (null != tId) {
            jceOutputStream.write(tId, 0);
        }
        // The tag numbers are the wire contract with whatever decodes this struct, so renumbering
        // or reusing a tag changes how data that is already encoded gets read.
        jceOutputStream.write(businessId, 1);
        jceOutputStream.write(coinId, 2);
        jceOutputStream.write(uid, 3);
        jceOutputStream.write(amount, 4);
        if (null != businessTranId) {
            jceOutputStream.write(businessTranId, 5);
        }
        jceOutputStream.write(businessTranTime, 6);
        if (null != remark) {
            jceOutputStream.write(remark, 7);
        }
        if (null != attachInfo) {
            jceOutputStream.write(attachInfo, 8);
        }
        jceOutputStream.write(tranType, 9);
        jceOutputStream.write(gameId, 10);
        jceOutputStream.write(inSufficientClear, 11);
        if (null != title) {
            jceOutputStream.write(title, 12);
        }
    }

    @Override
    public void readFrom(JceInputStream jceInputStream) {
        // Reads tags in the same ascending order that writeTo uses. For each primitive field the
        // current value is passed in as the default, so on a fresh instance a missing tag 11
        // leaves inSufficientClear at true and a missing tag 4 leaves amount at 0.
        tId = jceInputStream.read(cache_tId, 0, false);
        businessId = jceInputStream.read(businessId, 1, false);
        coinId = jceInputStream.read(coinId, 2, false);
        uid = jceInputStream.read(uid, 3, false);
        amount = jceInputStream.read(amount, 4, false);
        businessTranId = jceInputStream.readString(5, false);
        businessTranTime = jceInputStream.read(businessTranTime, 6, false);
        remark = jceInputStream.readString(7, false);
        // The cast is needed because the sample-based read returns Object. The key and value types
        // come from the single entry in cache_attachInfo.
        attachInfo = (Map<String, String>) jceInputStream.read((Object) cache_attachInfo, 8, false);
        tranType = jceInputStream.read(tranType, 9, false);
        gameId = jceInputStream.read(gameId, 10, false);
        inSufficientClear = jceInputStream.read(inSufficientClear, 11, false);
        title = jceInputStream.readString(12, false);
    }

    @Override
    public void display(StringBuilder stringBuilder, int n) {
        // Appends each field with its name at indent level n, in tag order, so the text output
        // lines up with the wire layout.
        JceDisplayer jceDisplayer = new JceDisplayer(stringBuilder, n);
        jceDisplayer.display(tId, "tId");
        jceDisplayer.display(businessId, "businessId");
        jceDisplayer.display(coinId, "coinId");
        jceDisplayer.display(uid, "uid");
        jceDisplayer.display(amount, "amount");
        jceDisplayer.display(businessTranId, "businessTranId");
        jceDisplayer.display(businessTranTime, "businessTranTime");
        jceDisplayer.display(remark, "remark");
        jceDisplayer.display(attachInfo, "attachInfo");
        jceDisplayer.display(tranType, "tranType");
        jceDisplayer.display(gameId, "gameId");
        jceDisplayer.display(inSufficientClear, "inSufficientClear");
        jceDisplayer.display(title, "title");
    }

    public String className() {
        // The name is a fixed literal, so renaming the class or moving its package does not change
        // what this method or fullClassName returns.
        return "hcg.BillReq";
    }

    public String fullClassName() {
        return "com.dallevex.omhcg.hcg.BillReq";
    }

}
