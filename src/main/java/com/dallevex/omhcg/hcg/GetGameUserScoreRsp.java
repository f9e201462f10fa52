/*
 * A response struct carrying a game id, a nested UserScore and a nested GameGradeNoTitle, encoded
 * under JCE tags 0, 1 and 2. There are two static prototypes, one for each nested type. They are
 * handed to the input stream so it knows which struct to build for tags 1 and 2. writeTo, readFrom
 * and display all visit the fields in tag order.
 */
package com.dallevex.omhcg.hcg;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

public final class GetGameUserScoreRsp extends JceStruct implements Cloneable {

    /**
     * Both prototypes are shared by every instance and built once in the static block below.
     */
    static UserScore cache_userScore;
    static GameGradeNoTitle cache_gameGrade;
    public int gameId = 0;
    public UserScore userScore = null;
    public GameGradeNoTitle gameGrade = null;

    static {

        cache_userScore = new UserScore();

        cache_gameGrade = new GameGradeNoTitle();
    }

    public GetGameUserScoreRsp() {
    }

    public GetGameUserScoreRsp(int gameId, UserScore userScore, GameGradeNoTitle gameGrade) {
        this.gameId = gameId;
        this.userScore = userScore;
        this.gameGrade = gameGrade;
    }

    public int getGameId() {
        return this.gameId;
    }

    public void setGameId(int gameId) {
        this.gameId = gameId;
    }

    public UserScore getUserScore() {
        return this.userScore;
    }

    public void setUserScore(UserScore userScore) {
        this.userScore = userScore;
    }

    public GameGradeNoTitle getGameGrade() {
        return this.gameGrade;
    }

    public void setGameGrade(GameGradeNoTitle gameGrade) {
        this.gameGrade = gameGrade;
    }

    public boolean equals(Object other) {
        if (other == null) {
            return false;
        }
        GetGameUserScoreRsp o = (GetGameUserScoreRsp) other;
        // All three fields must match. The nested structs are compared through the Object overload
        // of JceUtil.equals.
        if (!JceUtil.equals(this.gameId, o.gameId) || !JceUtil.equals((Object) this.userScore, (Object) o.userScore) || !JceUtil.equals((Object) this.gameGrade, (Object) o.gameGrade)) {
            return false;
        }
        return true;
    }

    public int hashCode() {
        try {
            throw new Exception("Need define key first!");
        } catch (Exception ex) {
            ex.printStackTrace();
            return 0;
        }
    }

    public Object clone() {
        Object cl = null;
        try {
            return super.clone();
        } catch (CloneNotSupportedException e) {
            return cl;
        }
    }

    public void writeTo(JceOutputStream _os) {
        // gameId is written on every call. Each nested struct is written only when it is non-null,
        // so a response with no score still encodes tag 0 and possibly tag 2.
        _os.write(this.gameId, 0);
        if (this.userScore != null) {
            _os.write((JceStruct) this.userScore, 1);
        }
        if (this.gameGrade != null) {
            _os.write((JceStruct) this.gameGrade, 2);
        }
    }

    public void readFrom(JceInputStream _is) {
        this.gameId = _is.read(this.gameId, 0, false);
        // The casts are needed because read returns the base struct type. The reads are optional,
        // so a stream that lacks tag 1 or tag 2 does not fail.
        this.userScore = (UserScore) _is.read((JceStruct) cache_userScore, 1, false);
        this.gameGrade = (GameGradeNoTitle) _is.read((JceStruct) cache_gameGrade, 2, false);
    }

    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(this.gameId, "gameId");
        _ds.display((JceStruct) this.userScore, "userScore");
        _ds.display((JceStruct) this.gameGrade, "gameGrade");
    }

    public String className() {
        return "hcg.GetGameUserScoreRsp";
    }

    public String fullClassName() {
        return "com.dallevex.omhcg.hcg.GetGameUserScoreRsp";
    }
}
