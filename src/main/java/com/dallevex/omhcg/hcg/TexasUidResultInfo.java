/*
 * Carries a uid with coin, type, model, a list of card values, a card count and experience as a
 * JCE struct with tags 0 to 6. writeTo emits the fields in tag order and readFrom reads them back
 * by the same tags, so the two must stay paired when a field is added or renumbered. equals
 * compares all seven fields, while hashCode ignores them.
 */
package com.dallevex.omhcg.hcg;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.ArrayList;

public final class TexasUidResultInfo extends JceStruct implements Cloneable {

    /**
     * Prototype list holding a single Integer 0, shared by all instances and given to the reader
     * so that tag 4 is decoded as a list of Integer.
     */
    static ArrayList<Integer> cacheCards = new ArrayList<>();

    static {
        int i = 0;
        cacheCards.add(i);
    }

    public long uid = 0;
    // 获得筹码
    public int coin = 0;
    public int type = 0;
    public int model = 0;
    /**
     * Null by default, so writeTo omits tag 4 until a list is set.
     */
    public ArrayList<Integer> cards = null;
    /**
     * Kept separately from cards; nothing here keeps it equal to cards.size().
     */
    public int cardNums = 0;
    // 经验值
    public int expierence = 0;

    public TexasUidResultInfo() {
    }

    public TexasUidResultInfo(long uid, int coin, int type, int model, ArrayList<Integer> cards, int cardNums, int expierence) {
        this.uid = uid;
        this.coin = coin;
        this.type = type;
        this.model = model;
        this.cards = cards;
        this.cardNums = cardNums;
        this.expierence = expierence;
    }

    public long getUid() {
        return uid;
    }

    public void setUid(long uid) {
        this.uid = uid;
    }

    public int getCoin() {
        return coin;
    }

    public void setCoin(int coin) {
        this.coin = coin;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public int getModel() {
        return model;
    }

    public void setModel(int model) {
        this.model = model;
    }

    public ArrayList<Integer> getCards() {
        return cards;
    }

    public void setCards(ArrayList<Integer> cards) {
        this.cards = cards;
    }

    public int getCardNums() {
        return cardNums;
    }

    public void setCardNums(int cardNums) {
        this.cardNums = cardNums;
    }

    public int getExpierence() {
        return expierence;
    }

    public void setExpierence(int expierence) {
        this.expierence = expierence;
    }


    /**
     * Compares field by field in tag order, with cards compared as objects through JceUtil.equals;
     * a null argument gives false.
     */
    public boolean equals(Object o) {
        if (o == null) {
            return false;
        }
        TexasUidResultInfo t = (TexasUidResultInfo) o;
        return (JceUtil.equals(this.uid, t.uid))
                && (JceUtil.equals(this.coin, t.coin))
                && (JceUtil.equals(this.type, t.type))
                && (JceUtil.equals(this.model, t.model))
                && (JceUtil.equals((Object) this.cards, (Object) t.cards))
                && (JceUtil.equals(this.cardNums, t.cardNums))
                && (JceUtil.equals(this.expierence, t.expierence));
    }


    /**
     * Prints a stack trace on every call and returns 0 regardless of uid, coin or any other field.
     */
    public int hashCode() {
        try {
            throw new Exception("Need define key first!");
        } catch (Exception e) {
            e.printStackTrace();
        }
        return 0;
    }


    /**
     * Shallow copy: original and copy share one cards list, so adding a card through either shows
     * in both.
     */
    public Object clone() {
        Object o = null;
        try {
            o = super.clone();
        } catch (CloneNotSupportedException e) {
        }
        return o;
    }


    /**
     * Primitive fields are always written, zero included, so only tag 4 can be missing from the
     * output.
     */
    public void writeTo(JceOutputStream _os) {
        _os.write(this.uid, 0);
        _os.write(this.coin, 1);
        _os.write(this.type, 2);
        _os.write(this.model, 3);
        if (this.cards != null) {
            _os.write(this.cards, 4);
        }
        _os.write(this.cardNums, 5);
        _os.write(this.expierence, 6);
    }


    public void readFrom(JceInputStream _is) {
        // Each primitive read is given the current field value as its default, so a tag missing
        // from the stream leaves that field as it was before readFrom.
        this.uid = _is.read(this.uid, 0, false);
        this.coin = _is.read(this.coin, 1, false);
        this.type = _is.read(this.type, 2, false);
        this.model = _is.read(this.model, 3, false);
        // The reader returns Object shaped after cacheCards, hence the unchecked cast back to
        // ArrayList<Integer>.
        this.cards = (ArrayList<Integer>) _is.read((Object) cacheCards, 4, false);
        this.cardNums = _is.read(this.cardNums, 5, false);
        this.expierence = _is.read(this.expierence, 6, false);
    }


    /**
     * Appends each field with its name to the builder at the given indent level, in tag order.
     */
    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(uid, "uid");
        _ds.display(coin, "coin");
        _ds.display(type, "type");
        _ds.display(model, "model");
        _ds.display(cards, "cards");
        _ds.display(cardNums, "cardNums");
        _ds.display(expierence, "expierence");
    }

    public String className() {
        return "hcg.TexasUidResultInfo";
    }

    public String fullClassName() {
        return "com.dallevex.omhcg.hcg.TexasUidResultInfo";
    }
}
