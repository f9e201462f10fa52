/*
 * Holds one knockout mode's settings and the caller's apply status as a JCE struct, and converts
 * it to and from the JCE tagged binary format. writeTo emits each field under a fixed tag from 0
 * to 18, and readFrom reads the same tags back in the same order with every tag optional, so the
 * two methods must keep identical tag numbers and types for peers to decode each other. Nested
 * data goes through KoApplyStatus under tag 5 and a list of Game under tag 16, whose types the
 * stream learns from the shared static cache objects. display renders the same fields as text for
 * logs.
 */
package com.dallevex.omhcg.hcg;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.ArrayList;

public final class KnockoutModeInfo extends JceStruct implements Cloneable {

    /**
     * Tags 0 to 18 follow the declaration order of these fields. Primitive fields keep their
     * current value when readFrom finds no matching tag, so on a fresh object these initial values
     * are the fallbacks; for example, finished stays true.
     */
    public int modeId = 0;
    public int gameMode = 0;
    public int applyTime = 0;
    public String pic = "";
    public String name = "";
    /**
     * Null until set or read; writeTo skips tag 5 while it is null, so it goes out only when
     * present.
     */
    public KoApplyStatus status = null;
    public String ruleUrl = "";
    public String rewardUrl = "";
    public long startDay = 0L;
    public long endDay = 0L;
    public int startTimeType = 0;
    public long startHour = 0L;
    public long endHour = 0L;
    public boolean indieGame = false;
    public int ticketCoin = 0;
    public long remainTime = 0L;
    /**
     * Null by default, and writeTo then omits tag 16 entirely rather than writing an empty list.
     */
    public ArrayList<Game> games = null;
    public boolean finished = true;
    public int freeChance = 0;

    public KnockoutModeInfo() {
    }

    /**
     * Stores each argument as given; games and status are kept by reference, so later changes to
     * the caller's list or status object show through this instance.
     */
    public KnockoutModeInfo(int modeId, int gameMode, int applyTime, String pic, String name, KoApplyStatus status, String ruleUrl, String rewardUrl, long startDay, long endDay, int startTimeType, long startHour, long endHour, boolean indieGame, int ticketCoin, long remainTime, ArrayList<Game> games, boolean finished, int freeChance) {
        this.modeId = modeId;
        this.gameMode = gameMode;
        this.applyTime = applyTime;
        this.pic = pic;
        this.name = name;
        this.status = status;
        this.ruleUrl = ruleUrl;
        this.rewardUrl = rewardUrl;
        this.startDay = startDay;
        this.endDay = endDay;
        this.startTimeType = startTimeType;
        this.startHour = startHour;
        this.endHour = endHour;
        this.indieGame = indieGame;
        this.ticketCoin = ticketCoin;
        this.remainTime = remainTime;
        this.games = games;
        this.finished = finished;
        this.freeChance = freeChance;
    }

    public int getModeId() {
        return modeId;
    }

    public void setModeId(int modeId) {
        this.modeId = modeId;
    }

    public int getGameMode() {
        return gameMode;
    }

    public void setGameMode(int gameMode) {
        this.gameMode = gameMode;
    }

    public int getApplyTime() {
        return applyTime;
    }

    public void setApplyTime(int applyTime) {
        this.applyTime = applyTime;
    }

    public String getPic() {
        return pic;
    }

    public void setPic(String pic) {
        this.pic = pic;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public KoApplyStatus getStatus() {
        return status;
    }

    public void setStatus(KoApplyStatus status) {
        this.status = status;
    }

    public String getRuleUrl() {
        return ruleUrl;
    }

    public void setRuleUrl(String ruleUrl) {
        this.ruleUrl = ruleUrl;
    }

    public String getRewardUrl() {
        return rewardUrl;
    }

    public void setRewardUrl(String rewardUrl) {
        this.rewardUrl = rewardUrl;
    }

    public long getStartDay() {
        return startDay;
    }

    public void setStartDay(long startDay) {
        this.startDay = startDay;
    }

    public long getEndDay() {
        return endDay;
    }

    public void setEndDay(long endDay) {
        this.endDay = endDay;
    }

    public int getStartTimeType() {
        return startTimeType;
    }

    public void setStartTimeType(int startTimeType) {
        this.startTimeType = startTimeType;
    }

    public long getStartHour() {
        return startHour;
    }

    public void setStartHour(long startHour) {
        this.startHour = startHour;
    }

    public long getEndHour() {
        return endHour;
    }

    public void setEndHour(long endHour) {
        this.endHour = endHour;
    }

    public boolean getIndieGame() {
        return indieGame;
    }

    public void setIndieGame(boolean indieGame) {
        this.indieGame = indieGame;
    }

    public int getTicketCoin() {
        return ticketCoin;
    }

    public void setTicketCoin(int ticketCoin) {
        this.ticketCoin = ticketCoin;
    }

    public long getRemainTime() {
        return remainTime;
    }

    public void setRemainTime(long remainTime) {
        this.remainTime = remainTime;
    }

    public ArrayList<Game> getGames() {
        return games;
    }

    public void setGames(ArrayList<Game> games) {
        this.games = games;
    }

    public boolean getFinished() {
        return finished;
    }

    public void setFinished(boolean finished) {
        this.finished = finished;
    }

    public int getFreeChance() {
        return freeChance;
    }

    public void setFreeChance(int freeChance) {
        this.freeChance = freeChance;
    }

    /**
     * Compares all nineteen fields pairwise through JceUtil.equals, so two instances match only if
     * every field matches; the argument is cast without a type check and must be a
     * KnockoutModeInfo.
     */
    @Override
    public boolean equals(Object o) {
        if (o == null) {
            return false;
        }
        KnockoutModeInfo t = (KnockoutModeInfo) o;
        return (JceUtil.equals(modeId, t.modeId) && JceUtil.equals(gameMode, t.gameMode) && JceUtil.equals(applyTime, t.applyTime) && JceUtil.equals(pic, t.pic) && JceUtil.equals(name, t.name) && JceUtil.equals(status, t.status) && JceUtil.equals(ruleUrl, t.ruleUrl) && JceUtil.equals(rewardUrl, t.rewardUrl) && JceUtil.equals(startDay, t.startDay) && JceUtil.equals(endDay, t.endDay) && JceUtil.equals(startTimeType, t.startTimeType) && JceUtil.equals(startHour, t.startHour) && JceUtil.equals(endHour, t.endHour) && JceUtil.equals(indieGame, t.indieGame) && JceUtil.equals(ticketCoin, t.ticketCoin) && JceUtil.equals(remainTime, t.remainTime) && JceUtil.equals(games, t.games) && JceUtil.equals(finished, t.finished) && JceUtil.equals(freeChance, t.freeChance));
    }

    /**
     * No key fields are defined, so every call prints the stack trace of a locally thrown
     * exception and returns 0; all instances share hash 0, which stays consistent with equals.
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

    /**
     * Delegates to super.clone(); the catch leaves o null, so a CloneNotSupportedException yields
     * a null result instead of propagating.
     */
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
     * Primitive fields are written on every call, while String, struct and list fields are written
     * only when non-null, so a null field leaves no tag in the output and the reader treats that
     * tag as absent.
     */
    @Override
    public void writeTo(JceOutputStream _os) {
        _os.write(modeId, 0);
        _os.write(gameMode, 1);
        _os.write(applyTime, 2);
        if (null != pic) {
            _os.write(pic, 3);
        }
        if (null != name) {
            _os.write(name, 4);
        }
        if (null != status) {
            _os.write(status, 5);
        }
        if (null != ruleUrl) {
            _os.write(ruleUrl, 6);
        }
        if (null != rewardUrl) {
            _os.write(rewardUrl, 7);
        }
        _os.write(startDay, 8);
        _os.write(endDay, 9);
        _os.write(startTimeType, 10);
        _os.write(startHour, 11);
        _os.write(endHour, 12);
        _os.write(indieGame, 13);
        _os.write(ticketCoin, 14);
        _os.write(remainTime, 15);
        if (null != games) {
            _os.write(games, 16);
        }
        _os.write(finished, 17);
        _os.write(freeChance, 18);
    }
    static int cacheGameMode;
    /**
     * Shared by every instance and passed to the stream when decoding tag 5.
     */
    static KoApplyStatus cacheStatus = new KoApplyStatus();
    static int cacheStartTimeType = 0;
    /**
     * Shared static list handed to the stream when decoding tag 16; its single element is added in
     * the static block below, which runs after this initializer, so the list already exists then.
     */
    static ArrayList<Game> cacheGames = new ArrayList<Game>();

    // Prototype element that tells the stream which type the list holds.
    static {
        Game game = new Game();
        cacheGames.add(game);
    }

    /**
     * Reads tags 0 to 18 in the order writeTo writes them, each with the required flag false, so a
     * missing tag is not an error. For primitives the current field value is passed as the
     * fallback: reading a stream without tag 17 into a fresh object leaves finished true.
     */
    @Override
    public void readFrom(JceInputStream _is) {
        this.modeId = _is.read(this.modeId, 0, false);
        this.gameMode = _is.read(this.gameMode, 1, false);
        this.applyTime = _is.read(this.applyTime, 2, false);
        this.pic = _is.readString(3, false);
        this.name = _is.readString(4, false);
        this.status = _is.read(cacheStatus, 5, false);
        this.ruleUrl = _is.readString(6, false);
        this.rewardUrl = _is.readString(7, false);
        this.startDay = _is.read(this.startDay, 8, false);
        this.endDay = _is.read(this.endDay, 9, false);
        this.startTimeType = _is.read(this.startTimeType, 10, false);
        this.startHour = _is.read(this.startHour, 11, false);
        this.endHour = _is.read(this.endHour, 12, false);
        this.indieGame = _is.read(this.indieGame, 13, false);
        this.ticketCoin = _is.read(this.ticketCoin, 14, false);
        this.remainTime = _is.read(this.remainTime, 15, false);
        // The cast is unchecked; the element type comes from the cacheGames template.
        this.games = (ArrayList<Game>) _is.read((Object) cacheGames, 16, false);
        this.finished = _is.read(this.finished, 17, false);
        this.freeChance = _is.read(this.freeChance, 18, false);
    }

    /**
     * Appends every field, labelled with its name, at indentation _level through JceDisplayer, in
     * tag order.
     */
    @Override
    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(this.modeId, "modeId");
        _ds.display(this.gameMode, "gameMode");
        _ds.display(this.applyTime, "applyTime");
        _ds.display(this.pic, "pic");
        _ds.display(this.name, "name");
        _ds.display(this.status, "status");
        _ds.display(this.ruleUrl, "ruleUrl");
        _ds.display(this.rewardUrl, "rewardUrl");
        _ds.display(this.startDay, "startDay");
        _ds.display(this.endDay, "endDay");
        _ds.display(this.startTimeType, "startTimeType");
        _ds.display(this.startHour, "startHour");
        _ds.display(this.endHour, "endHour");
        _ds.display(this.indieGame, "indieGame");
        _ds.display(this.ticketCoin, "ticketCoin");
        _ds.display(this.remainTime, "remainTime");
        _ds.display(this.games, "games");
        _ds.display(this.finished, "finished");
        _ds.display(this.freeChance, "freeChance");
    }

    /**
     * Short name without the com.dallevex.omhcg prefix; fullClassName below returns the
     * package-qualified one.
     */
    public String className() {
        return "hcg.KnockoutModeInfo";
    }

    public String fullClassName() {
        return "com.dallevex.omhcg.hcg.KnockoutModeInfo";
    }
}
