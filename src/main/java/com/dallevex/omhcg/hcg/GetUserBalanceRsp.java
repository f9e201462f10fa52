/*
 * Holds a user id together with two balance counts as a JCE struct. writeTo puts uid, coinBalance
 * and ticketBalance on tags 0, 1 and 2, and readFrom reads the same tags back in the same order,
 * so writer and reader stay compatible only while those numbers match. All three fields start at
 * zero, and the getters and setters read and write the public fields directly.
 */
package com.dallevex.omhcg.hcg;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

public final class GetUserBalanceRsp extends JceStruct implements Cloneable {

    public long uid;
    public long coinBalance;
    public long ticketBalance;

    public GetUserBalanceRsp() {
        uid = 0;

        coinBalance = 0;

        ticketBalance = 0;

    }

    public GetUserBalanceRsp(long uid, long coinBalance, long ticketBalance) {
        this.uid = uid;

        this.coinBalance = coinBalance;

        this.ticketBalance = ticketBalance;

    }

    public long getUid() {
        return uid;
    }

    public void setUid(long uid0) {
        this.uid = uid0;
    }

    public long getCoinBalance() {
        return coinBalance;
    }

    public void setCoinBalance(long coinBalance0) {
        this.coinBalance = coinBalance0;
    }

    public long getTicketBalance() {
        return ticketBalance;
    }

    public void setTicketBalance(long ticketBalance0) {
        this.ticketBalance = ticketBalance0;
    }

    public boolean equals(Object o) {
        if (o == null) {
            return false;
        }

        GetUserBalanceRsp t = (GetUserBalanceRsp) o;
        return (JceUtil.equals(uid, t.uid)
                && JceUtil.equals(coinBalance, t.coinBalance)
                && JceUtil.equals(ticketBalance, t.ticketBalance));
    }

    public int hashCode() {
        try {
            throw new Exception("Need define key first!");
        } catch (Exception e) {
            e.printStackTrace();
        }
        return 0;
    }

    public Object clone() {
        Object o = null;
        try {
            o = super.clone();
        } catch (CloneNotSupportedException e) {
        }
        return o;
    }

    /**
     * Each long goes out under its own numeric tag, and all three are written whatever their
     * value; changing a tag number breaks decoding of bytes written with the old numbering.
     */
    public void writeTo(JceOutputStream _os) {
        _os.write(uid, 0);
        _os.write(coinBalance, 1);
        _os.write(ticketBalance, 2);
    }

    /**
     * No tag is required, and the field's current value is passed in as the fallback, so a missing
     * tag leaves that field as it was, zero on a fresh object.
     */
    public void readFrom(JceInputStream _is) {
        uid = _is.read(uid, 0, false);
        coinBalance = _is.read(coinBalance, 1, false);
        ticketBalance = _is.read(ticketBalance, 2, false);
    }

    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(uid, "uid");
        _ds.display(coinBalance, "coinBalance");
        _ds.display(ticketBalance, "ticketBalance");
    }

    /**
     * Gives the short name with the hcg prefix, while fullClassName below gives the Java package
     * path.
     */
    public String className() {
        return "hcg.GetUserBalanceRsp";
    }

    public String fullClassName() {
        return "com.dallevex.omhcg.hcg.GetUserBalanceRsp";
    }
}
