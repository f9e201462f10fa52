/*
 * Carries a request to set a user's card type, pairing a UserId with an int code. writeTo encodes
 * the id as tag 0 when it is present and the code as tag 1. readFrom reads both tags back, and
 * neither is required.
 */
package com.dallevex.omhcg.hcg;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

public final class UpdateUserCardTypeReq extends JceStruct implements Cloneable {

    /**
     * Static and shared across instances. It is used only as the type template for reading the
     * nested UserId at tag 0.
     */
    static UserId cache_tId = new UserId();

    public UserId tId = null;
    public int cardType = 0;

    public UpdateUserCardTypeReq() {
    }

    public UpdateUserCardTypeReq(UserId tId, int cardType) {
        this.tId = tId;
        this.cardType = cardType;
    }


    public UserId getTId() {
        return tId;
    }

    public void setTId(UserId tId) {
        this.tId = tId;
    }


    public int getCardType() {
        return cardType;
    }

    public void setCardType(int cardType) {
        this.cardType = cardType;
    }


    /**
     * Compares tId through JceUtil.equals and cardType by value, so two requests with equal ids
     * and the same code are equal. A null argument gives false.
     */
    @Override
    public boolean equals(Object o) {
        if (o == null) {
            return false;
        }
        UpdateUserCardTypeReq other = (UpdateUserCardTypeReq) o;
        return JceUtil.equals(this.tId, other.tId) && JceUtil.equals(this.cardType, other.cardType);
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

    /**
     * cardType is written even when it is 0, so a receiver always sees tag 1. tId is omitted when
     * it is null.
     */
    @Override
    public void writeTo(JceOutputStream _os) {
        if (null != this.tId) {
            _os.write((JceStruct) this.tId, 0);
        }
        _os.write(this.cardType, 1);
    }

    @Override
    public void readFrom(JceInputStream _is) {
        this.tId = (UserId) _is.read((JceStruct) cache_tId, 0, false);
        this.cardType = _is.read(this.cardType, 1, false);
    }

    @Override
    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display((JceStruct) this.tId, "tId");
        _ds.display(this.cardType, "cardType");
    }

    public String className() {
        return "hcg.UpdateUserCardTypeReq";
    }

    public String fullClassName() {
        return "com.dallevex.omhcg.hcg.UpdateUserCardTypeReq";
    }

}
