/*
 * Carries one award record as a JCE struct: a competition id, type, day, rank, a list of
 * RewardItem and a gold amount, under tags 0 to 5 in declaration order. writeTo and readFrom walk
 * the same tags in the same order. readFrom relies on the static cache_items list for the element
 * type of tag 4. equals compares all six fields through JceUtil, and display prints each one under
 * its field name.
 */
package com.dallevex.omhcg.hcg;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.ArrayList;

public final class GameCompetitionAward extends JceStruct implements Cloneable {

    static int cache_type;
    /**
     * Filled once in the static block below and shared by every instance. readFrom passes it in
     * but assigns only the result of the read to items.
     */
    static ArrayList<RewardItem> cache_items = new ArrayList<RewardItem>();

    static {
        // Runs once at class load, before any readFrom call can pass the list.
        cache_items.add(new RewardItem());
    }

    public int gameCompetitionId = 0;
    public int type = 0;
    public int day = 0;
    /**
     * rank is a long, so it goes through the long overloads for tag 3 on both the write and read
     * side. Changing its type changes the overload picked in writeTo and readFrom together.
     */
    public long rank = 0L;
    /**
     * May be null, and writeTo then skips tag 4. A non-null empty list is still handed to the
     * stream.
     */
    public ArrayList<RewardItem> items = null;
    public int gold = 0;

    public GameCompetitionAward() {
    }

    public GameCompetitionAward(int _gameCompetitionId, int _type, int _day, long _rank, ArrayList<RewardItem> _items, int _gold) {
        gameCompetitionId = _gameCompetitionId;
        type = _type;
        day = _day;
        rank = _rank;
        items = _items;
        gold = _gold;
    }

    public int getGameCompetitionId() {
        return gameCompetitionId;
    }

    public void setGameCompetitionId(int _gameCompetitionId) {
        gameCompetitionId = _gameCompetitionId;
    }

    public int getType() {
        return type;
    }

    public void setType(int _type) {
        type = _type;
    }

    public int getDay() {
        return day;
    }

    public void setDay(int _day) {
        day = _day;
    }

    public long getRank() {
        return rank;
    }

    public void setRank(long _rank) {
        rank = _rank;
    }

    public ArrayList<RewardItem> getItems() {
        return items;
    }

    public void setItems(ArrayList<RewardItem> _items) {
        items = _items;
    }

    public int getGold() {
        return gold;
    }

    public void setGold(int _gold) {
        gold = _gold;
    }

    @Override
    public boolean equals(Object o) {
        if (null == o) return false;
        GameCompetitionAward t = (GameCompetitionAward) o;
        return (JceUtil.equals(gameCompetitionId, t.gameCompetitionId)
                && JceUtil.equals(type, t.type)
                && JceUtil.equals(day, t.day)
                && JceUtil.equals(rank, t.rank)
                && JceUtil.equals(items, t.items)
                && JceUtil.equals(gold, t.gold));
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
            o = (GameCompetitionAward) super.clone();
        } catch (CloneNotSupportedException e) {
            // not reached: this class implements Cloneable
        }
        return o;
    }

    @Override
    public void writeTo(JceOutputStream _os) {
        // Tags stay in ascending order and match readFrom one for one, because the reader asks for
        // each field by the same tag number.
        _os.write(gameCompetitionId, 0);
        _os.write(type, 1);
        _os.write(day, 2);
        _os.write(rank, 3);
        if (null != items) {
            _os.write(items, 4);
        }
        _os.write(gold, 5);
    }

    @Override
    public void readFrom(JceInputStream _is) {
        // Every read is optional, so a stream that omits a tag still decodes. A missing numeric
        // tag leaves the value passed in as the fallback, which here is the field's current value.
        gameCompetitionId = _is.read(gameCompetitionId, 0, false);
        type = _is.read(type, 1, false);
        day = _is.read(day, 2, false);
        rank = _is.read(rank, 3, false);
        // The element type is unchecked; its correctness depends on cache_items holding RewardItem.
        items = _is.read(cache_items, 4, false);
        gold = _is.read(gold, 5, false);
    }

    @Override
    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(gameCompetitionId, "gameCompetitionId");
        _ds.display(type, "type");
        _ds.display(day, "day");
        _ds.display(rank, "rank");
        _ds.display(items, "items");
        _ds.display(gold, "gold");
    }

    public String className() {
        return "hcg.GameCompetitionAward";
    }

    public String fullClassName() {
        return "com.dallevex.omhcg.hcg.GameCompetitionAward";
    }
}
