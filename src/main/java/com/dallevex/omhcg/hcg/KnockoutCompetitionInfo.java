/*
 * Describes one knockout competition: a text id, a boolean flag, a long value, two int ids and an
 * int status, all encoded as JCE tagged fields. Tags run 0 to 5 in declaration order
 * (koCompetitionId, indieGame, probablyFinishAt, gameId, modId, status), and writeTo, readFrom and
 * display all walk the fields in that same order. Only the string field can be omitted from the
 * output; the five primitives are always written. equals requires all six fields to match.
 */
package com.dallevex.omhcg.hcg;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

/**
 * KnockoutCompetitionInfo
 */
public final class KnockoutCompetitionInfo extends JceStruct
        implements Cloneable {
    static int cache_status;
    public String koCompetitionId = "";
    public boolean indieGame = false;
    public long probablyFinishAt = 0L;

    public int gameId = 0;
    public int modId = 0;
    /**
     * No range check is applied here, so any int is encoded as given; KnockoutCompetitionStatus
     * declares 1 and 2 as named values.
     */
    public int status = 0;


    public KnockoutCompetitionInfo() {
    }

    public KnockoutCompetitionInfo(String koCompetitionId, boolean indieGame, long probablyFinishAt, int gameId, int modId, int status) {
        this.koCompetitionId = koCompetitionId;
        this.indieGame = indieGame;
        this.probablyFinishAt = probablyFinishAt;
        this.gameId = gameId;
        this.modId = modId;
        this.status = status;
    }

    public String getKoCompetitionId() {
        return koCompetitionId;
    }

    public void setKoCompetitionId(String koCompetitionId) {
        this.koCompetitionId = koCompetitionId;
    }

    public boolean getIndieGame() {
        return indieGame;
    }

    public void setIndieGame(boolean indieGame) {
        this.indieGame = indieGame;
    }

    public long getProbablyFinishAt() {
        return probablyFinishAt;
    }

    public void setProbablyFinishAt(long probablyFinishAt) {
        this.probablyFinishAt = probablyFinishAt;
    }

    public int getGameId() {
        return gameId;
    }

    public void setGameId(int gameId) {
        this.gameId = gameId;
    }

    public int getModId() {
        return modId;
    }

    public void setModId(int modId) {
        this.modId = modId;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    @Override
    public boolean equals(Object o) {
        if (o == null) {
            return false;
        }
        KnockoutCompetitionInfo t = (KnockoutCompetitionInfo) o;
        return (
                JceUtil.equals((Object) koCompetitionId, (Object) t.koCompetitionId)
                        && JceUtil.equals(indieGame, t.indieGame)
                        && JceUtil.equals(probablyFinishAt, t.probablyFinishAt)
                        && JceUtil.equals(gameId, t.gameId)
                        && JceUtil.equals(modId, t.modId)
                        && JceUtil.equals(status, t.status)
        );
    }

    @Override
    public int hashCode() {
        try {
            throw new Exception("Need define key first!");
        } catch (Exception e) {
            e.printStackTrace();
            return 0;
        }
    }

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
    public void writeTo(JceOutputStream jos) {
        // A null id skips tag 0; e.g. with the id null and defaults elsewhere, the output is tags
        // 1 to 5 holding false, 0, 0, 0, 0.
        if (null != this.koCompetitionId) {
            jos.write(this.koCompetitionId, 0);
        }
        // The primitive fields from here on are written unconditionally, so their tags are present
        // in every encoded message.
        jos.write(this.indieGame, 1);
        jos.write(this.probablyFinishAt, 2);
        jos.write(this.gameId, 3);
        jos.write(this.modId, 4);
        jos.write(this.status, 5);
    }

    @Override
    public void readFrom(JceInputStream jis) {
        // Reads mirror writeTo tag by tag; changing a tag number on one side only would send that
        // value to the wrong field or break decoding of it.
        koCompetitionId = jis.readString(0, false);
        indieGame = jis.read(indieGame, 1, false);
        probablyFinishAt = jis.read(probablyFinishAt, 2, false);
        gameId = jis.read(gameId, 3, false);
        modId = jis.read(modId, 4, false);
        status = jis.read(status, 5, false);
    }

    @Override
    public void display(StringBuilder sb, int level) {
        // Prints fields in tag order, each labelled with its name, at the indent level given by
        // the caller.
        JceDisplayer jd = new JceDisplayer(sb, level);
        jd.display(koCompetitionId, "koCompetitionId");
        jd.display(indieGame, "indieGame");
        jd.display(probablyFinishAt, "probablyFinishAt");
        jd.display(gameId, "gameId");
        jd.display(modId, "modId");
        jd.display(status, "status");
    }

    public String className() {
        return "hcg.KnockoutCompetitionInfo";
    }

    public String fullClassName() {
        return "com.dallevex.omhcg.hcg.KnockoutCompetitionInfo";
    }
}
