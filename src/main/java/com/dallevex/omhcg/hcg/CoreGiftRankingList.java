/*
 * Pairs a long id, a nullable name string and a long amount as a JCE struct using tags 0, 1 and 2.
 * writeTo emits the string only when it is non-null. readFrom then reads tag 1 without passing any
 * fallback value. Equality covers all three fields, with the string compared as an object.
 */
package com.dallevex.omhcg.hcg;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

public final class CoreGiftRankingList extends JceStruct implements Cloneable {

    public long uid = 0L;

    /**
     * Starts non-null, so a fresh instance writes tag 1; setting it to null drops tag 1 from the
     * output.
     */
    public String nickName = "";

    public long diamondAmount = 0L;

    public CoreGiftRankingList() {
    }

    /**
     * Stores the given string reference as is, null included.
     */
    public CoreGiftRankingList(long uid, String nickName, long diamondAmount) {
        this.uid = uid;
        this.nickName = nickName;
        this.diamondAmount = diamondAmount;
    }

    public String className() {
        return "hcg.CoreGiftRankingList";
    }

    public String fullClassName() {
        return "com.dallevex.omhcg.hcg.CoreGiftRankingList";
    }

    public long getUid() {
        return uid;
    }

    public void setUid(long uid) {
        this.uid = uid;
    }

    public String getNickName() {
        return nickName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public long getDiamondAmount() {
        return diamondAmount;
    }

    public void setDiamondAmount(long diamondAmount) {
        this.diamondAmount = diamondAmount;
    }

    /**
     * Compares uid and diamondAmount by value and nickName through the object overload; a null
     * argument gives false.
     */
    public boolean equals(Object o) {
        if (null == o) {
            return false;
        }

        CoreGiftRankingList t = (CoreGiftRankingList) o;
        return (JceUtil.equals(uid, t.uid))
                && (JceUtil.equals((Object) nickName, (Object) t.nickName))
                && (JceUtil.equals(diamondAmount, t.diamondAmount));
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

    public void writeTo(JceOutputStream _os) {
        _os.write(uid, 0);
        if (null != nickName) {
            _os.write(nickName, 1);
        }
        _os.write(diamondAmount, 2);
    }

    /**
     * Unlike the two long fields, nickName is read with readString and no current value is passed.
     * The result after a missing tag 1 therefore does not depend on what nickName held before.
     */
    public void readFrom(JceInputStream _is) {
        this.uid = _is.read(this.uid, 0, false);
        this.nickName = _is.readString(1, false);
        this.diamondAmount = _is.read(this.diamondAmount, 2, false);
    }

    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(uid, "uid");
        _ds.display(nickName, "nickName");
        _ds.display(diamondAmount, "diamondAmount");
    }

}
