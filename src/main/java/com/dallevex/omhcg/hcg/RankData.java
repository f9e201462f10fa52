/*
 * Describes one ranking entry as a JCE struct with eight fields at tags 0 to 7: user id, nickname,
 * avatar URL, score, a list of TicketAward, rank, count of users beaten, and face frame. writeTo
 * writes the primitives unconditionally and the strings and the list only when non-null. readFrom
 * reads all eight back in the same tag order, using a static one-element TicketAward list as the
 * type template for tag 4. equals compares every field through JceUtil, and display lists the
 * fields in tag order.
 */
package com.dallevex.omhcg.hcg;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.ArrayList;

public final class RankData extends JceStruct implements Cloneable {

    /**
     * Shared by all instances and passed to the stream only in readFrom. It must keep at least one
     * TicketAward so the element type can be seen at run time.
     */
    static ArrayList<TicketAward> ticketAwardListCache = new ArrayList<>();

    static {
        // Runs once in a static block when the class is initialized, before any readFrom call can
        // use the template.
        TicketAward award = new TicketAward();
        ticketAwardListCache.add(award);
    }

    /**
     * 用户ID
     */
    public long uid = 0L;

    /**
     * 用户昵称
     */
    public String nickName = "";

    /**
     * 用户头像URL
     */
    public String avatarUrl = "";

    /**
     * 用户积分
     */
    public long score = 0L;

    /**
     * 票和奖励列表
     */
    public ArrayList<TicketAward> ticketAwardList = null;

    /**
     * 用户排名
     */
    public long rank = 0L;

    /**
     * 超越人数
     */
    public long beatCount = 0L;

    /**
     * 头像框
     */
    public String faceFrame = "";

    public RankData() {
    }

    /**
     * Stores the list reference as given, so later changes to the caller's list show through
     * ticketAwardList.
     */
    public RankData(long uid, String nickName, String avatarUrl, long score, ArrayList<TicketAward> ticketAwardList, long rank, long beatCount, String faceFrame) {
        this.uid = uid;
        this.nickName = nickName;
        this.avatarUrl = avatarUrl;
        this.score = score;
        this.ticketAwardList = ticketAwardList;
        this.rank = rank;
        this.beatCount = beatCount;
        this.faceFrame = faceFrame;
    }

    public long getUid() {
        return uid;
    }

    public void setUid(long uid) {
        this.uid = uid;
    }

    public String getNickName() {
        return nickName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public String getAvatarUrl() {
        return avatarUrl;
    }

    public void setAvatarUrl(String avatarUrl) {
        this.avatarUrl = avatarUrl;
    }

    public long getScore() {
        return score;
    }

    public void setScore(long score) {
        this.score = score;
    }

    public ArrayList<TicketAward> getTicketAwardList() {
        return ticketAwardList;
    }

    public void setTicketAwardList(ArrayList<TicketAward> ticketAwardList) {
        this.ticketAwardList = ticketAwardList;
    }

    public long getRank() {
        return rank;
    }

    public void setRank(long rank) {
        this.rank = rank;
    }

    public long getBeatCount() {
        return beatCount;
    }

    public void setBeatCount(long beatCount) {
        this.beatCount = beatCount;
    }

    public String getFaceFrame() {
        return faceFrame;
    }

    public void setFaceFrame(String faceFrame) {
        this.faceFrame = faceFrame;
    }

    @Override
    public boolean equals(Object o) {
        if (o == null) {
            return false;
        }
        RankData t = (RankData) o;
        return (JceUtil.equals(this.uid, t.uid)
                && JceUtil.equals((Object) this.nickName, (Object) t.nickName)
                && JceUtil.equals((Object) this.avatarUrl, (Object) t.avatarUrl)
                && JceUtil.equals(this.score, t.score)
                && JceUtil.equals((Object) this.ticketAwardList, (Object) t.ticketAwardList)
                && JceUtil.equals(this.rank, t.rank)
                && JceUtil.equals(this.beatCount, t.beatCount)
                && JceUtil.equals((Object) this.faceFrame, (Object) t.faceFrame));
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
    public void writeTo(JceOutputStream _os) {
        // Tags run from 0 to 7 in field order. readFrom must use the same numbers, and changing a
        // tag breaks decoding on any peer still using the old one.
        _os.write(uid, 0);
        if (null != nickName) {
            _os.write(nickName, 1);
        }
        if (null != avatarUrl) {
            _os.write(avatarUrl, 2);
        }
        _os.write(score, 3);
        // A null list is omitted, so tag 4 is absent rather than an empty list. A non-null empty
        // list still goes through write.
        if (null != ticketAwardList) {
            _os.write(ticketAwardList, 4);
        }
        _os.write(rank, 5);
        _os.write(beatCount, 6);
        if (null != faceFrame) {
            _os.write(faceFrame, 7);
        }
    }

    @Override
    public void readFrom(JceInputStream _is) {
        uid = _is.read(uid, 0, false);
        // The string fields are replaced by readString's result for their tags instead of keeping
        // prior values. This differs from the primitive reads, which pass the field as a default.
        nickName = _is.readString(1, false);
        avatarUrl = _is.readString(2, false);
        score = _is.read(score, 3, false);
        // The unchecked cast trusts the stream to return a list of the same kind as
        // ticketAwardListCache.
        ticketAwardList = (ArrayList<TicketAward>) _is.read((Object) ticketAwardListCache, 4, false);
        // If tags 5 and 6 are missing, rank and beatCount keep their current values, which are 0
        // on a new object.
        rank = _is.read(rank, 5, false);
        beatCount = _is.read(beatCount, 6, false);
        faceFrame = _is.readString(7, false);
    }

    @Override
    public void display(StringBuilder _os, int _level) {
        // Field names are printed in tag order, matching writeTo.
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(uid, "uid");
        _ds.display(nickName, "nickName");
        _ds.display(avatarUrl, "avatarUrl");
        _ds.display(score, "score");
        _ds.display(ticketAwardList, "ticketAwardList");
        _ds.display(rank, "rank");
        _ds.display(beatCount, "beatCount");
        _ds.display(faceFrame, "faceFrame");
    }

    public String className() {
        return "hcg.RankData";
    }

    public String fullClassName() {
        return "com.dallevex.omhcg.hcg.RankData";
    }
}
