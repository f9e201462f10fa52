/*
 * Holds the result of a raffle as a JCE struct with five fields at tags 0 to 4: a status code, a
 * message, whether a prize was won, the prize type and the amount. writeTo and readFrom walk the
 * fields in the same tag order, equals compares all five through JceUtil, and display prints each
 * one by name. message is the only reference field, so it is the only one skipped on write when
 * null.
 */
package com.dallevex.omhcg.hcg;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

/**
 * 抽奖响应
 */
public final class RaffleCoreGiftRsp extends JceStruct implements Cloneable {
    /**
     * Written at tag 0; readFrom keeps the current value when the tag is missing, so a fresh
     * object reads 0.
     */
    public int code = 0;
    public String message = "";

    /**
     * 是否中奖
     */
    public boolean lottery = false;

    /**
     * 奖品类型
     */
    public int prizeType = 0;

    /**
     * 奖品数量
     */
    public int amount = 0;

    public RaffleCoreGiftRsp() {
    }

    public RaffleCoreGiftRsp(int code, String message, boolean lottery, int prizeType, int amount) {
        this.code = code;
        this.message = message;
        this.lottery = lottery;
        this.prizeType = prizeType;
        this.amount = amount;
    }

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public boolean getLottery() {
        return lottery;
    }

    public void setLottery(boolean lottery) {
        this.lottery = lottery;
    }

    public int getPrizeType() {
        return prizeType;
    }

    public void setPrizeType(int prizeType) {
        this.prizeType = prizeType;
    }

    public int getAmount() {
        return amount;
    }

    public void setAmount(int amount) {
        this.amount = amount;
    }

    @Override
    public boolean equals(Object o) {
        if (o == null) {
            return false;
        }
        RaffleCoreGiftRsp t = (RaffleCoreGiftRsp) o;
        // message is cast to Object to select the Object overload of JceUtil.equals; the other
        // four fields use the primitive overloads.
        return (JceUtil.equals(this.code, t.code)
                && JceUtil.equals((Object) this.message, (Object) t.message)
                && JceUtil.equals(this.lottery, t.lottery)
                && JceUtil.equals(this.prizeType, t.prizeType)
                && JceUtil.equals(this.amount, t.amount));
    }

    @Override
    public int hashCode() {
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
            o = super.clone();
        } catch (CloneNotSupportedException e) {
        }
        return o;
    }

    @Override
    public void writeTo(JceOutputStream _os) {
        _os.write(code, 0);
        // A null message is not written, so the receiver finds tag 1 absent.
        if (null != message) {
            _os.write(message, 1);
        }
        _os.write(lottery, 2);
        _os.write(prizeType, 3);
        _os.write(amount, 4);
    }

    @Override
    public void readFrom(JceInputStream _is) {
        code = _is.read(code, 0, false);
        // Unlike the primitive reads, readString takes no current value, so message is replaced by
        // whatever the stream returns for tag 1 instead of keeping its prior value.
        message = _is.readString(1, false);
        // Each primitive read passes the field itself as the default. For a message carrying only
        // tags 0 and 1, lottery stays false and prizeType and amount stay 0 on a fresh object.
        lottery = _is.read(lottery, 2, false);
        prizeType = _is.read(prizeType, 3, false);
        amount = _is.read(amount, 4, false);
    }

    @Override
    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(code, "code");
        _ds.display(message, "message");
        _ds.display(lottery, "lottery");
        _ds.display(prizeType, "prizeType");
        _ds.display(amount, "amount");
    }

    public String className() {
        return "hcg.RaffleCoreGiftRsp";
    }

    public String fullClassName() {
        return "com.dallevex.omhcg.hcg.RaffleCoreGiftRsp";
    }
}
