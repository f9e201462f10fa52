/*
 * Holds a user's grade data for one game: score, name and icon, nextScore and deltaScore, status,
 * uid and gameId, and the pre-prefixed name, score and icon. It is encoded as a JCE struct with
 * eleven tags, 0 to 10, which writeTo writes and readFrom reads in the same order. String fields
 * are written only when non-null. equals compares all eleven fields, and display prints them in
 * tag order.
 */
package com.dallevex.omhcg.hcg;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

public final class UserGameGrade extends JceStruct implements Cloneable {

    static int cache_status;

    public long score = 0;

    public String name = "";

    public String icon = "";

    public long nextScore = 0;

    public long deltaScore = 0;

    public int status = 0;

    public long uid = 0;

    public int gameId = 0;

    public String preName = "";

    public long preScore = 0;

    public String preIcon = "";

    public UserGameGrade() {
    }

    /**
     * Takes all eleven values in tag order; string arguments may be null, in which case writeTo
     * omits their tags.
     */
    public UserGameGrade(long score, String name, String icon, long nextScore, long deltaScore, int status, long uid, int gameId, String preName, long preScore, String preIcon) {
        this.score = score;
        this.name = name;
        this.icon = icon;
        this.nextScore = nextScore;
        this.deltaScore = deltaScore;
        this.status = status;
        this.uid = uid;
        this.gameId = gameId;
        this.preName = preName;
        this.preScore = preScore;
        this.preIcon = preIcon;
    }

    public long getScore() {
        return score;
    }

    public void setScore(long score) {
        this.score = score;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getIcon() {
        return icon;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public long getNextScore() {
        return nextScore;
    }

    public void setNextScore(long nextScore) {
        this.nextScore = nextScore;
    }

    public long getDeltaScore() {
        return deltaScore;
    }

    public void setDeltaScore(long deltaScore) {
        this.deltaScore = deltaScore;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public long getUid() {
        return uid;
    }

    public void setUid(long uid) {
        this.uid = uid;
    }

    public int getGameId() {
        return gameId;
    }

    public void setGameId(int gameId) {
        this.gameId = gameId;
    }

    public String getPreName() {
        return preName;
    }

    public void setPreName(String preName) {
        this.preName = preName;
    }

    public long getPreScore() {
        return preScore;
    }

    public void setPreScore(long preScore) {
        this.preScore = preScore;
    }

    public String getPreIcon() {
        return preIcon;
    }

    public void setPreIcon(String preIcon) {
        this.preIcon = preIcon;
    }


    /**
     * A null o gives false; otherwise every field must match, with the four strings compared as
     * objects through JceUtil.equals.
     */
    @Override
    public boolean equals(Object o) {
        if (o == null) {
            return false;
        }

        UserGameGrade t = (UserGameGrade) o;
        return (JceUtil.equals(score, t.score) && JceUtil.equals((Object) name, (Object) t.name) && JceUtil.equals((Object) icon, (Object) t.icon) && JceUtil.equals(nextScore, t.nextScore) && JceUtil.equals(deltaScore, t.deltaScore) && JceUtil.equals(status, t.status) && JceUtil.equals(uid, t.uid) && JceUtil.equals(gameId, t.gameId) && JceUtil.equals((Object) preName, (Object) t.preName) && JceUtil.equals(preScore, t.preScore) && JceUtil.equals((Object) preIcon, (Object) t.preIcon));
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
     * Shallow copy via Object.clone; all fields are primitives or strings, so assigning a field on
     * the clone leaves the original unchanged.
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

    /**
     * Longs and ints are always written; the four string tags 1, 2, 8 and 10 appear only for
     * non-null strings. For example, name null and preIcon null leave out tags 1 and 10, while
     * tags 0 and 2 to 9 still appear.
     */
    @Override
    public void writeTo(JceOutputStream _os) {
        _os.write(score, 0);
        if (null != name) {
            _os.write(name, 1);
        }
        if (null != icon) {
            _os.write(icon, 2);
        }
        _os.write(nextScore, 3);
        _os.write(deltaScore, 4);
        _os.write(status, 5);
        _os.write(uid, 6);
        _os.write(gameId, 7);
        if (null != preName) {
            _os.write(preName, 8);
        }
        _os.write(preScore, 9);
        if (null != preIcon) {
            _os.write(preIcon, 10);
        }
    }

    /**
     * Decodes tags 0 to 10 in writeTo's order; nothing is required, so a stream that carries fewer
     * tags still decodes, and the numeric fields keep their current values.
     */
    @Override
    public void readFrom(JceInputStream _is) {
        score = _is.read(score, 0, false);
        name = _is.readString(1, false);
        icon = _is.readString(2, false);
        nextScore = _is.read(nextScore, 3, false);
        deltaScore = _is.read(deltaScore, 4, false);
        status = _is.read(status, 5, false);
        uid = _is.read(uid, 6, false);
        gameId = _is.read(gameId, 7, false);
        preName = _is.readString(8, false);
        preScore = _is.read(preScore, 9, false);
        preIcon = _is.readString(10, false);
    }

    /**
     * Prints the fields by name in tag order through a JceDisplayer at the given indent level.
     */
    @Override
    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(score, "score");
        _ds.display(name, "name");
        _ds.display(icon, "icon");
        _ds.display(nextScore, "nextScore");
        _ds.display(deltaScore, "deltaScore");
        _ds.display(status, "status");
        _ds.display(uid, "uid");
        _ds.display(gameId, "gameId");
        _ds.display(preName, "preName");
        _ds.display(preScore, "preScore");
        _ds.display(preIcon, "preIcon");
    }

    /**
     * Gives the hcg-prefixed short name, while fullClassName returns the Java package path.
     */
    public String className() {
        return "hcg.UserGameGrade";
    }

    public String fullClassName() {
        return "com.dallevex.omhcg.hcg.UserGameGrade";
    }
}
