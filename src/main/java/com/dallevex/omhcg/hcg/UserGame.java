/*
 * One game entry for a user: a nested Game, play and win counters, a tasted int, a score and a
 * nested GameGrade, all encoded as a JCE struct. writeTo emits tags 0 to 5 and skips the two
 * nested structs when they are null. readFrom decodes the same tags, using the static cache_game
 * and cache_gameGrade instances as type templates for the nested values. UserFavoriteGamesRsp
 * carries lists of these entries.
 */
package com.dallevex.omhcg.hcg;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

/**
 * 用户游戏信息
 */
public final class UserGame extends JceStruct implements Cloneable {

    public Game game = null;

    public int playCount = 0;

    public int winCount = 0;

    public int tasted = 0;

    /**
     * score is a long, so it is written and read as a 64-bit value under tag 4, unlike the int
     * counters.
     */
    public long score = 0;

    public GameGrade gameGrade = null;

    public UserGame() {
    }

    public UserGame(Game game, int playCount, int winCount, int tasted, long score, GameGrade gameGrade) {
        this.game = game;
        this.playCount = playCount;
        this.winCount = winCount;
        this.tasted = tasted;
        this.score = score;
        this.gameGrade = gameGrade;
    }

    public Game getGame() {
        return game;
    }

    public void setGame(Game game) {
        this.game = game;
    }

    public int getPlayCount() {
        return playCount;
    }

    public void setPlayCount(int playCount) {
        this.playCount = playCount;
    }

    public int getWinCount() {
        return winCount;
    }

    public void setWinCount(int winCount) {
        this.winCount = winCount;
    }

    public int getTasted() {
        return tasted;
    }

    public void setTasted(int tasted) {
        this.tasted = tasted;
    }

    public long getScore() {
        return score;
    }

    public void setScore(long score) {
        this.score = score;
    }

    public GameGrade getGameGrade() {
        return gameGrade;
    }

    public void setGameGrade(GameGrade gameGrade) {
        this.gameGrade = gameGrade;
    }


    /**
     * Compares the nested game and gameGrade through JceUtil.equals as well as the four numeric
     * fields; a null o gives false.
     */
    @Override
    public boolean equals(Object o) {
        if (o == null) {
            return false;
        }

        UserGame t = (UserGame) o;
        return (JceUtil.equals(game, t.game) && JceUtil.equals(playCount, t.playCount) && JceUtil.equals(winCount, t.winCount) && JceUtil.equals(tasted, t.tasted) && JceUtil.equals(score, t.score) && JceUtil.equals(gameGrade, t.gameGrade));
    }

    @Override
    public int hashCode() {
        try {
            throw new Exception("Need define key first!");
        } catch (Exception e) {
            e.printStackTrace();
        }
        return 0;
    }

    /**
     * Shallow copy: the clone shares the same Game and GameGrade objects, so a change made to a
     * nested struct through one is seen through the other.
     */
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
        // For example, a UserGame with game null, playCount 3, winCount 1, tasted 0, score 120 and
        // gameGrade null writes only tags 1 to 4.
        if (null != game) {
            _os.write(game, 0);
        }
        _os.write(playCount, 1);
        _os.write(winCount, 2);
        _os.write(tasted, 3);
        _os.write(score, 4);
        if (null != gameGrade) {
            _os.write(gameGrade, 5);
        }
    }

    static Game cache_game = new Game();
    static int cache_tasted = 0;

    @Override
    public void readFrom(JceInputStream _is) {
        // cache_game tells the reader to decode tag 0 as a Game, and cache_gameGrade does the same
        // for tag 5.
        game = _is.read(cache_game, 0, false);
        playCount = _is.read(playCount, 1, false);
        winCount = _is.read(winCount, 2, false);
        tasted = _is.read(tasted, 3, false);
        score = _is.read(score, 4, false);
        gameGrade = _is.read(cache_gameGrade, 5, false);
    }

    /**
     * Declared after readFrom but initialised with the class's other static fields, so it is ready
     * before any instance decodes.
     */
    static GameGrade cache_gameGrade = new GameGrade();

    @Override
    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(game, "game");
        _ds.display(playCount, "playCount");
        _ds.display(winCount, "winCount");
        _ds.display(tasted, "tasted");
        _ds.display(score, "score");
        _ds.display(gameGrade, "gameGrade");
    }

    public String className() {
        return "hcg.UserGame";
    }

    public String fullClassName() {
        return "com.dallevex.omhcg.hcg.UserGame";
    }
}
