/*
 * Carries the fields of a knockout battle result for one team as a JCE struct: mode, team, rank,
 * win flag, battle and room ids, stage, whether another stage follows, and two prize lists.
 * writeTo emits tags 0 to 10 in field order, and readFrom reads them back with every tag optional,
 * so the two must keep the same numbering. The prize lists are decoded through shared static
 * template lists whose element types are KoPrizeInfo and KoUserSpecialPrizeInfo, and display
 * renders all eleven fields for logs.
 */
package com.dallevex.omhcg.hcg;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.ArrayList;

public final class KoBattleFinishNotice extends JceStruct implements Cloneable {

    /**
     * Three booleans here start true, and readFrom passes the current value as the fallback, so a
     * fresh notice read from a stream lacking tag 0, 5 or 9 reports indieGame, win or hasNextStage
     * as true.
     */
    public boolean indieGame = true;
    public int modId = 0;
    public String teamId = "";
    public int rank = 0;
    /**
     * Null until set; writeTo then skips tag 4, as it skips tag 10 for a null specialPrizeList.
     */
    public ArrayList<KoPrizeInfo> prizeList = null;
    public boolean win = true;
    public String battleId = "";
    public String roomId = "";
    public int stage = 0;
    public boolean hasNextStage = true;
    public ArrayList<KoUserSpecialPrizeInfo> specialPrizeList = null;

    public KoBattleFinishNotice() {
    }

    /**
     * Lists are stored by reference, not copied, so the caller's later edits to prizeList or
     * specialPrizeList show through this notice.
     */
    public KoBattleFinishNotice(boolean indieGame, int modId, String teamId, int rank, ArrayList<KoPrizeInfo> prizeList, boolean win, String battleId, String roomId, int stage, boolean hasNextStage, ArrayList<KoUserSpecialPrizeInfo> specialPrizeList) {
        this.indieGame = indieGame;
        this.modId = modId;
        this.teamId = teamId;
        this.rank = rank;
        this.prizeList = prizeList;
        this.win = win;
        this.battleId = battleId;
        this.roomId = roomId;
        this.stage = stage;
        this.hasNextStage = hasNextStage;
        this.specialPrizeList = specialPrizeList;
    }

    public boolean getIndieGame() {
        return indieGame;
    }

    public void setIndieGame(boolean indieGame) {
        this.indieGame = indieGame;
    }

    public int getModId() {
        return modId;
    }

    public void setModId(int modId) {
        this.modId = modId;
    }

    public String getTeamId() {
        return teamId;
    }

    public void setTeamId(String teamId) {
        this.teamId = teamId;
    }

    public int getRank() {
        return rank;
    }

    public void setRank(int rank) {
        this.rank = rank;
    }

    public ArrayList<KoPrizeInfo> getPrizeList() {
        return prizeList;
    }

    public void setPrizeList(ArrayList<KoPrizeInfo> prizeList) {
        this.prizeList = prizeList;
    }

    public boolean getWin() {
        return win;
    }

    public void setWin(boolean win) {
        this.win = win;
    }

    public String getBattleId() {
        return battleId;
    }

    public void setBattleId(String battleId) {
        this.battleId = battleId;
    }

    public String getRoomId() {
        return roomId;
    }

    public void setRoomId(String roomId) {
        this.roomId = roomId;
    }

    public int getStage() {
        return stage;
    }

    public void setStage(int stage) {
        this.stage = stage;
    }

    public boolean getHasNextStage() {
        return hasNextStage;
    }

    public void setHasNextStage(boolean hasNextStage) {
        this.hasNextStage = hasNextStage;
    }

    public ArrayList<KoUserSpecialPrizeInfo> getSpecialPrizeList() {
        return specialPrizeList;
    }

    public void setSpecialPrizeList(ArrayList<KoUserSpecialPrizeInfo> specialPrizeList) {
        this.specialPrizeList = specialPrizeList;
    }

    /**
     * Compares all eleven fields, lists included, through JceUtil.equals; the argument is cast
     * unchecked and must be a KoBattleFinishNotice.
     */
    @Override
    public boolean equals(Object o) {
        if (o == null) {
            return false;
        }
        KoBattleFinishNotice t = (KoBattleFinishNotice) o;
        return (JceUtil.equals(indieGame, t.indieGame) && JceUtil.equals(modId, t.modId) && JceUtil.equals(teamId, t.teamId) && JceUtil.equals(rank, t.rank) && JceUtil.equals(prizeList, t.prizeList) && JceUtil.equals(win, t.win) && JceUtil.equals(battleId, t.battleId) && JceUtil.equals(roomId, t.roomId) && JceUtil.equals(stage, t.stage) && JceUtil.equals(hasNextStage, t.hasNextStage) && JceUtil.equals(specialPrizeList, t.specialPrizeList));
    }

    /**
     * Always returns 0 after printing the stack trace of a locally thrown exception, so equal
     * notices share a hash, as do all others.
     */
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
     * Booleans and ints go out on every call; teamId, battleId, roomId and both lists are written
     * only when non-null, so a notice with null lists carries neither tag 4 nor tag 10.
     */
    @Override
    public void writeTo(JceOutputStream _os) {
        _os.write(indieGame, 0);
        _os.write(modId, 1);
        if (null != teamId) {
            _os.write(teamId, 2);
        }
        _os.write(rank, 3);
        if (null != prizeList) {
            _os.write(prizeList, 4);
        }
        _os.write(win, 5);
        if (null != battleId) {
            _os.write(battleId, 6);
        }
        if (null != roomId) {
            _os.write(roomId, 7);
        }
        _os.write(stage, 8);
        _os.write(hasNextStage, 9);
        if (null != specialPrizeList) {
            _os.write(specialPrizeList, 10);
        }
    }
    /**
     * Static and shared by all instances; the static block below fills it after this initializer
     * has created it.
     */
    static ArrayList<KoPrizeInfo> cachePrizeList = new ArrayList<KoPrizeInfo>();
    /**
     * Left unassigned by its declaration and created inside the static block, before its prototype
     * element is added.
     */
    static ArrayList<KoUserSpecialPrizeInfo> cacheSpecialPrizeList;

    // Prototype elements that tell the stream which types the lists hold.
    static {
        KoPrizeInfo prizeInfo = new KoPrizeInfo();
        cachePrizeList.add(prizeInfo);
        cacheSpecialPrizeList = new ArrayList<KoUserSpecialPrizeInfo>();
        KoUserSpecialPrizeInfo specialPrizeInfo = new KoUserSpecialPrizeInfo();
        cacheSpecialPrizeList.add(specialPrizeInfo);
    }

    /**
     * Reads tags 0 to 10 in writeTo's order with the required flag false; the two list reads use
     * the static templates to pick the element type, and their results are cast unchecked.
     */
    @Override
    public void readFrom(JceInputStream _is) {
        this.indieGame = _is.read(this.indieGame, 0, false);
        this.modId = _is.read(this.modId, 1, false);
        this.teamId = _is.readString(2, false);
        this.rank = _is.read(this.rank, 3, false);
        this.prizeList = (ArrayList<KoPrizeInfo>) _is.read((Object) cachePrizeList, 4, false);
        this.win = _is.read(this.win, 5, false);
        this.battleId = _is.readString(6, false);
        this.roomId = _is.readString(7, false);
        this.stage = _is.read(this.stage, 8, false);
        this.hasNextStage = _is.read(this.hasNextStage, 9, false);
        this.specialPrizeList = (ArrayList<KoUserSpecialPrizeInfo>) _is.read((Object) cacheSpecialPrizeList, 10, false);
    }

    /**
     * Prints every field under its name at nesting level _level, in tag order, lists included.
     */
    @Override
    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(this.indieGame, "indieGame");
        _ds.display(this.modId, "modId");
        _ds.display(this.teamId, "teamId");
        _ds.display(this.rank, "rank");
        _ds.display(this.prizeList, "prizeList");
        _ds.display(this.win, "win");
        _ds.display(this.battleId, "battleId");
        _ds.display(this.roomId, "roomId");
        _ds.display(this.stage, "stage");
        _ds.display(this.hasNextStage, "hasNextStage");
        _ds.display(this.specialPrizeList, "specialPrizeList");
    }

    /**
     * Short name; fullClassName adds the package prefix.
     */
    public String className() {
        return "hcg.KoBattleFinishNotice";
    }

    public String fullClassName() {
        return "com.dallevex.omhcg.hcg.KoBattleFinishNotice";
    }
}
