/*
 * Carries the result of opening a noble rank as a JCE struct: user ids, order id, level, purchase
 * type and count, room, payment type and amount, and whether payment succeeded. writeTo encodes
 * each field under a fixed tag from 0 to 10, and readFrom decodes the same tags, so any peer must
 * use the same numbering. display renders the fields as text in that same order. No field is
 * required on read, so a missing tag does not make decoding fail.
 */
package com.dallevex.omhcg.hcg;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

/**
 * Fields are public and also reachable through getters and setters. equals, writeTo, readFrom and
 * display each list every field in the same order, so a new field needs an entry in all four and a
 * tag number not yet used.
 */
public final class OpenNobleResultInfo extends JceStruct implements Cloneable
{
    public long uid = 0L;

    public long udbId = 0L;

    public String orderId = "";

    //开通爵位对应的等级
    public int nobleLevel = 0;

    //开通的方式
    public int buyType = 0;

    //开通的数量
    public int buyNum = 0;

    public long roomId = 0L;

    public long roomHostUdbId = 0L;

    //支付方式
    public int payType = 0;

    public long payAmount = 0L;

    //true:支付成功, false:支付失败
    public boolean paySucceeded = true;

    public OpenNobleResultInfo()
    {
    }

    public OpenNobleResultInfo(long uid, long udbId, String orderId, int nobleLevel, int buyType, int buyNum, long roomId, long roomHostUdbId, int payType, long payAmount, boolean paySucceeded)
    {
        this.uid = uid;
        this.udbId = udbId;
        this.orderId = orderId;
        this.nobleLevel = nobleLevel;
        this.buyType = buyType;
        this.buyNum = buyNum;
        this.roomId = roomId;
        this.roomHostUdbId = roomHostUdbId;
        this.payType = payType;
        this.payAmount = payAmount;
        this.paySucceeded = paySucceeded;
    }

    public long getUid() {
        return uid;
    }

    public void setUid(long uid) {
        this.uid = uid;
    }

    public long getUdbId() {
        return udbId;
    }

    public void setUdbId(long udbId) {
        this.udbId = udbId;
    }

    public String getOrderId() {
        return orderId;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public int getNobleLevel() {
        return nobleLevel;
    }

    public void setNobleLevel(int nobleLevel) {
        this.nobleLevel = nobleLevel;
    }

    public int getBuyType() {
        return buyType;
    }

    public void setBuyType(int buyType) {
        this.buyType = buyType;
    }

    public int getBuyNum() {
        return buyNum;
    }

    public void setBuyNum(int buyNum) {
        this.buyNum = buyNum;
    }

    public long getRoomId() {
        return roomId;
    }

    public void setRoomId(long roomId) {
        this.roomId = roomId;
    }

    public long getRoomHostUdbId() {
        return roomHostUdbId;
    }

    public void setRoomHostUdbId(long roomHostUdbId) {
        this.roomHostUdbId = roomHostUdbId;
    }

    public int getPayType() {
        return payType;
    }

    public void setPayType(int payType) {
        this.payType = payType;
    }

    public long getPayAmount() {
        return payAmount;
    }

    public void setPayAmount(long payAmount) {
        this.payAmount = payAmount;
    }

    public boolean getPaySucceeded() {
        return paySucceeded;
    }

    public void setPaySucceeded(boolean paySucceeded) {
        this.paySucceeded = paySucceeded;
    }

    /**
     * Compares all eleven fields pairwise through JceUtil, with orderId passed as an Object. The
     * argument is cast directly, so it must be an OpenNobleResultInfo.
     */
    public boolean equals(Object o)
    {
        if (o == null) {
            return false;
        }
        OpenNobleResultInfo t = (OpenNobleResultInfo) o;
        return (
                JceUtil.equals(uid, t.uid)
                        && JceUtil.equals(udbId, t.udbId)
                        && JceUtil.equals((Object) orderId, (Object) t.orderId)
                        && JceUtil.equals(nobleLevel, t.nobleLevel)
                        && JceUtil.equals(buyType, t.buyType)
                        && JceUtil.equals(buyNum, t.buyNum)
                        && JceUtil.equals(roomId, t.roomId)
                        && JceUtil.equals(roomHostUdbId, t.roomHostUdbId)
                        && JceUtil.equals(payType, t.payType)
                        && JceUtil.equals(payAmount, t.payAmount)
                        && JceUtil.equals(paySucceeded, t.paySucceeded)
        );
    }

    public int hashCode()
    {
        try
        {
            throw new Exception("Need define key first!");
        }
        catch (Exception ex)
        {
            ex.printStackTrace();
        }
        return 0;
    }

    /**
     * Returns the shallow copy made by Object.clone, so the copy shares the same orderId string as
     * the original.
     */
    public Object clone()
    {
        Object o = null;
        try
        {
            o = super.clone();
        }
        catch (CloneNotSupportedException ex)
        {
        }
        return o;
    }

    /**
     * Fields are written in ascending tag order from 0 to 10. orderId is skipped when it is null,
     * so tag 2 is then absent from the output; every other field is always written.
     */
    public void writeTo(JceOutputStream _os)
    {
        _os.write(uid, 0);
        _os.write(udbId, 1);
        if (orderId != null) {
            _os.write(orderId, 2);
        }
        _os.write(nobleLevel, 3);
        _os.write(buyType, 4);
        _os.write(buyNum, 5);
        _os.write(roomId, 6);
        _os.write(roomHostUdbId, 7);
        _os.write(payType, 8);
        _os.write(payAmount, 9);
        _os.write(paySucceeded, 10);
    }

    /**
     * Each primitive read passes the field's current value as the default, so a tag missing from
     * the stream leaves that field as it was. For example, on a fresh instance a stream without
     * tag 10 keeps paySucceeded true. orderId instead takes whatever readString returns for tag 2.
     * The tags here must match writeTo.
     */
    public void readFrom(JceInputStream _is)
    {
        uid = _is.read(uid, 0, false);
        udbId = _is.read(udbId, 1, false);
        orderId = _is.readString(2, false);
        nobleLevel = _is.read(nobleLevel, 3, false);
        buyType = _is.read(buyType, 4, false);
        buyNum = _is.read(buyNum, 5, false);
        roomId = _is.read(roomId, 6, false);
        roomHostUdbId = _is.read(roomHostUdbId, 7, false);
        payType = _is.read(payType, 8, false);
        payAmount = _is.read(payAmount, 9, false);
        paySucceeded = _is.read(paySucceeded, 10, false);
    }

    /**
     * Appends each field to the builder, labelled by its name, through a JceDisplayer at the given
     * nesting level and in tag order.
     */
    public void display(StringBuilder _os, int _level)
    {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(uid, "uid");
        _ds.display(udbId, "udbId");
        _ds.display(orderId, "orderId");
        _ds.display(nobleLevel, "nobleLevel");
        _ds.display(buyType, "buyType");
        _ds.display(buyNum, "buyNum");
        _ds.display(roomId, "roomId");
        _ds.display(roomHostUdbId, "roomHostUdbId");
        _ds.display(payType, "payType");
        _ds.display(payAmount, "payAmount");
        _ds.display(paySucceeded, "paySucceeded");
    }

    /**
     * Short struct name with the hcg prefix; fullClassName below returns the full Java package
     * path instead.
     */
    public String className() {
        return "hcg.OpenNobleResultInfo";
    }

    public String fullClassName() {
        return "com.dallevex.omhcg.hcg.OpenNobleResultInfo";
    }
}
