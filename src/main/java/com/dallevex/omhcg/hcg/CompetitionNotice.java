/*
 * Describes one competition result as a JCE struct with eight tagged fields: ids, names, cover
 * image, score, a RankData list and a TicketAward list. writeTo always emits the three numeric
 * fields at tags 0, 2 and 5, and emits each string or list only when it is non-null. readFrom
 * reads tags 0 to 7 with the same numbering, and the static one-element lists tell the decoder the
 * list element types. CompetitionResultRsp nests this struct at its tag 0, so changing a tag here
 * also changes that response's wire form.
 */
package com.dallevex.omhcg.hcg;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.ArrayList;

public final class CompetitionNotice extends JceStruct implements Cloneable {
    /**
     * Templates filled once in the static block. Only their element type matters to readFrom, not
     * their contents.
     */
    static ArrayList<TicketAward> cache_awardList;
    static ArrayList<RankData> cache_rankList;
    public ArrayList<TicketAward> awardList;
    /**
     * Numeric fields start at 0 and strings at empty text; only the two lists start null.
     */
    public long competitionId = 0L;
    public String competitionName = "";
    public String coverImage = "";
    public int gameId = 0;
    public String gameName = "";
    public ArrayList<RankData> rankList;
    public long score = 0L;

    static {
        CompetitionNotice.cache_rankList = new ArrayList<RankData>();
        CompetitionNotice.cache_awardList = new ArrayList<TicketAward>();
        final RankData rankData = new RankData();
        CompetitionNotice.cache_rankList.add(rankData);
        final TicketAward ticketAward = new TicketAward();
        CompetitionNotice.cache_awardList.add(ticketAward);
    }

    public CompetitionNotice() {
        this.rankList = null;
        this.awardList = null;
    }

    /**
     * Argument order follows the tag numbers, not the field declaration order: competitionId 0,
     * competitionName 1, gameId 2, gameName 3, coverImage 4, score 5, rankList 6, awardList 7.
     */
    public CompetitionNotice(final long competitionId, final String competitionName, final int gameId, final String gameName, final String coverImage, final long score, final ArrayList<RankData> rankList, final ArrayList<TicketAward> awardList) {
        this.rankList = null;
        this.awardList = null;
        this.competitionId = competitionId;
        this.competitionName = competitionName;
        this.gameId = gameId;
        this.gameName = gameName;
        this.coverImage = coverImage;
        this.score = score;
        this.rankList = rankList;
        this.awardList = awardList;
    }

    public long getCompetitionId() {
        return this.competitionId;
    }

    public void setCompetitionId(final long competitionId) {
        this.competitionId = competitionId;
    }

    public String getCompetitionName() {
        return this.competitionName;
    }

    public void setCompetitionName(final String competitionName) {
        this.competitionName = competitionName;
    }

    public int getGameId() {
        return this.gameId;
    }

    public void setGameId(final int gameId) {
        this.gameId = gameId;
    }

    public String getGameName() {
        return this.gameName;
    }

    public void setGameName(final String gameName) {
        this.gameName = gameName;
    }

    public String getCoverImage() {
        return this.coverImage;
    }

    public void setCoverImage(final String coverImage) {
        this.coverImage = coverImage;
    }

    public long getScore() {
        return this.score;
    }

    public void setScore(final long score) {
        this.score = score;
    }

    public ArrayList<RankData> getRankList() {
        return this.rankList;
    }

    public void setRankList(final ArrayList<RankData> rankList) {
        this.rankList = rankList;
    }

    public ArrayList<TicketAward> getAwardList() {
        return this.awardList;
    }

    public void setAwardList(final ArrayList<TicketAward> awardList) {
        this.awardList = awardList;
    }

    @Override
    public boolean equals(final Object obj) {
        if (obj == null) {
            return false;
        }
        final CompetitionNotice competitionNotice = (CompetitionNotice)obj;
        // Compares all eight fields in tag order and stops at the first mismatch. Primitives go
        // through the JceUtil numeric overloads and objects through the Object overload.
        return JceUtil.equals(this.competitionId, competitionNotice.competitionId) && JceUtil.equals((Object)this.competitionName, (Object)competitionNotice.competitionName) && JceUtil.equals(this.gameId, competitionNotice.gameId) && JceUtil.equals((Object)this.gameName, (Object)competitionNotice.gameName) && JceUtil.equals((Object)this.coverImage, (Object)competitionNotice.coverImage) && JceUtil.equals(this.score, competitionNotice.score) && JceUtil.equals((Object)this.rankList, (Object)competitionNotice.rankList) && JceUtil.equals((Object)this.awardList, (Object)competitionNotice.awardList);
    }

    @Override
    public int hashCode() {
        try {
            // Always prints a stack trace and returns 0.
            throw new Exception("Need define key first!");
        }
        catch (Exception ex) {
            ex.printStackTrace();
            return 0;
        }
    }

    @Override
    public Object clone() {
        try {
            return super.clone();
        }
        catch (CloneNotSupportedException ex) {
            return null;
        }
    }

    @Override
    public void writeTo(final JceOutputStream jceOutputStream) {
        // Primitives have no null state, so they are written every time. For example, an instance
        // with only score set to 50 writes tags 0 to 5: competitionId 0, the three empty strings,
        // gameId 0 and score 50. It skips tags 6 and 7 because both lists are still null.
        jceOutputStream.write(this.competitionId, 0);
        if (this.competitionName != null) {
            jceOutputStream.write(this.competitionName, 1);
        }
        jceOutputStream.write(this.gameId, 2);
        if (this.gameName != null) {
            jceOutputStream.write(this.gameName, 3);
        }
        if (this.coverImage != null) {
            jceOutputStream.write(this.coverImage, 4);
        }
        jceOutputStream.write(this.score, 5);
        if (this.rankList != null) {
            jceOutputStream.write(this.rankList, 6);
        }
        if (this.awardList != null) {
            jceOutputStream.write(this.awardList, 7);
        }
    }

    @Override
    public void readFrom(final JceInputStream jceInputStream) {
        // Each primitive read passes the field's current value as the default. A missing optional
        // tag therefore leaves that field unchanged rather than throwing.
        this.competitionId = jceInputStream.read(this.competitionId, 0, false);
        this.competitionName = jceInputStream.readString(1, false);
        this.gameId = jceInputStream.read(this.gameId, 2, false);
        this.gameName = jceInputStream.readString(3, false);
        this.coverImage = jceInputStream.readString(4, false);
        this.score = jceInputStream.read(this.score, 5, false);
        // The static templates tell the decoder to build RankData and TicketAward elements. The
        // result replaces any list the instance already held.
        this.rankList = (ArrayList<RankData>)jceInputStream.read((Object)CompetitionNotice.cache_rankList, 6, false);
        this.awardList = (ArrayList<TicketAward>)jceInputStream.read((Object)CompetitionNotice.cache_awardList, 7, false);
    }

    @Override
    public void display(final StringBuilder sb, final int n) {
        // Prints the fields in tag order at indent level n.
        final JceDisplayer jceDisplayer = new JceDisplayer(sb, n);
        jceDisplayer.display(this.competitionId, "competitionId");
        jceDisplayer.display(this.competitionName, "competitionName");
        jceDisplayer.display(this.gameId, "gameId");
        jceDisplayer.display(this.gameName, "gameName");
        jceDisplayer.display(this.coverImage, "coverImage");
        jceDisplayer.display(this.score, "score");
        jceDisplayer.display(this.rankList, "rankList");
        jceDisplayer.display(this.awardList, "awardList");
    }

    public String className() {
        return "hcg.CompetitionNotice";
    }

    public String fullClassName() {
        return "com.dallevex.omhcg.hcg.CompetitionNotice";
    }
}
