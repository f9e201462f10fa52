/*
 * Carries a person's stats response as a JCE struct with eight tagged fields, numbered 0 to 7 in
 * declaration order. writeTo always emits the five numeric fields, and emits the two card lists
 * and packList only when they are non-null. readFrom reads the same tags back, none of them
 * required, using two static one-element lists as decoding templates. equals compares every field
 * through JceUtil, and display prints them all in the same order.
 */
package com.dallevex.omhcg.hcg;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.ArrayList;

public final class PersonInfoRsp extends JceStruct implements Cloneable {

    public PersonInfoRsp() {
    }

    /**
     * The lists are stored by reference, so later changes to the caller's lists show through this
     * object.
     */
    public PersonInfoRsp(int level, int progress, int cashWinRate, int sitInGoWinRate, long maxWinCoin, ArrayList<Integer> minCards, ArrayList<Integer> maxCards, String packList) {
        this.level = level;
        this.progress = progress;
        this.cashWinRate = cashWinRate;
        this.sitInGoWinRate = sitInGoWinRate;
        this.maxWinCoin = maxWinCoin;
        this.minCards = minCards;
        this.maxCards = maxCards;
        this.packList = packList;
    }

    public int level = 0;

    public int getLevel() {
        return level;
    }

    public void setLevel(int level) {
        this.level = level;
    }

    public int progress = 0;

    public int getProgress() {
        return progress;
    }

    public void setProgress(int progress) {
        this.progress = progress;
    }

    public int cashWinRate = 0;

    public int getCashWinRate() {
        return cashWinRate;
    }

    public void setCashWinRate(int cashWinRate) {
        this.cashWinRate = cashWinRate;
    }

    public int sitInGoWinRate = 0;

    public int getSitInGoWinRate() {
        return sitInGoWinRate;
    }

    public void setSitInGoWinRate(int sitInGoWinRate) {
        this.sitInGoWinRate = sitInGoWinRate;
    }

    public long maxWinCoin = 0L;

    public long getMaxWinCoin() {
        return maxWinCoin;
    }

    public void setMaxWinCoin(long maxWinCoin) {
        this.maxWinCoin = maxWinCoin;
    }

    public ArrayList<Integer> minCards = null;

    public ArrayList<Integer> getMinCards() {
        return minCards;
    }

    public void setMinCards(ArrayList<Integer> minCards) {
        this.minCards = minCards;
    }

    public ArrayList<Integer> maxCards = null;

    public ArrayList<Integer> getMaxCards() {
        return maxCards;
    }

    public void setMaxCards(ArrayList<Integer> maxCards) {
        this.maxCards = maxCards;
    }

    /**
     * Starts as an empty string, not null, so a default-constructed response still writes tag 7;
     * only an explicit null passed to setPackList or the constructor drops it from the stream.
     */
    public String packList = "";

    public String getPackList() {
        return packList;
    }

    public void setPackList(String packList) {
        this.packList = packList;
    }

    public boolean equals(Object o) {
        if (o == null) {
            return false;
        }
        PersonInfoRsp other = (PersonInfoRsp) o;
        // The lists and the string are cast to Object so the generic object overload of
        // JceUtil.equals is chosen; the five numeric fields go through the primitive overloads.
        return JceUtil.equals(level, other.level)
                && JceUtil.equals(progress, other.progress)
                && JceUtil.equals(cashWinRate, other.cashWinRate)
                && JceUtil.equals(sitInGoWinRate, other.sitInGoWinRate)
                && JceUtil.equals(maxWinCoin, other.maxWinCoin)
                && JceUtil.equals((Object) minCards, (Object) other.minCards)
                && JceUtil.equals((Object) maxCards, (Object) other.maxCards)
                && JceUtil.equals((Object) packList, (Object) other.packList);
    }

    public int hashCode() {
        try {
            throw new Exception("Need define key first!");
        } catch (Exception e) {
            e.printStackTrace();
        }
        return 0;
    }

    /**
     * Object.clone makes a shallow copy, so the clone shares minCards and maxCards with the
     * original.
     */
    public Object clone() {
        Object o = null;
        try {
            o = super.clone();
        } catch (CloneNotSupportedException ex) {
        }
        return o;
    }

    /**
     * These tag numbers are the wire contract; renumbering one without changing readFrom and the
     * peer to match breaks decoding.
     */
    public void writeTo(JceOutputStream _os) {
        _os.write(level, 0);
        _os.write(progress, 1);
        _os.write(cashWinRate, 2);
        _os.write(sitInGoWinRate, 3);
        _os.write(maxWinCoin, 4);
        if (null != minCards) {
            _os.write(minCards, 5);
        }
        if (null != maxCards) {
            _os.write(maxCards, 6);
        }
        if (null != packList) {
            _os.write(packList, 7);
        }
    }

    /**
     * Each primitive read passes the field's current value as the fallback for a missing tag, so
     * decoding into a fresh object leaves absent numbers at 0.
     */
    public void readFrom(JceInputStream _is) {
        level = _is.read(level, 0, false);
        progress = _is.read(progress, 1, false);
        cashWinRate = _is.read(cashWinRate, 2, false);
        sitInGoWinRate = _is.read(sitInGoWinRate, 3, false);
        maxWinCoin = _is.read(maxWinCoin, 4, false);
        // The cast is unchecked; the template list is what fixes the element type as Integer.
        minCards = (ArrayList<Integer>) _is.read((Object) cacheMinCards, 5, false);
        maxCards = (ArrayList<Integer>) _is.read((Object) cacheMaxCards, 6, false);
        packList = _is.readString(7, false);
    }

    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(level, "level");
        _ds.display(progress, "progress");
        _ds.display(cashWinRate, "cashWinRate");
        _ds.display(sitInGoWinRate, "sitInGoWinRate");
        _ds.display(maxWinCoin, "maxWinCoin");
        _ds.display(minCards, "minCards");
        _ds.display(maxCards, "maxCards");
        _ds.display(packList, "packList");
    }

    /**
     * Holds a single Integer 0 only so the reader can see the list's element type; it is shared by
     * every instance.
     */
    static ArrayList<Integer> cacheMinCards;

    static {
        cacheMinCards = new ArrayList<Integer>();
        Integer element = 0;
        cacheMinCards.add(element);
    }

    /**
     * Plays the same role for tag 6 that cacheMinCards plays for tag 5, as a separate list
     * instance.
     */
    static ArrayList<Integer> cacheMaxCards;

    static {
        cacheMaxCards = new ArrayList<Integer>();
        Integer element = 0;
        cacheMaxCards.add(element);
    }

    public String className() {
        return "hcg.PersonInfoRsp";
    }

    public String fullClassName() {
        return "com.dallevex.omhcg.hcg.PersonInfoRsp";
    }
}
