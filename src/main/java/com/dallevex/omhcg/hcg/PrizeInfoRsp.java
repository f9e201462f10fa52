/*
 * Packs three lists of KoPrizeInfoRankInfo (ranking, score ranking and total score ranking) into
 * one Jce response. writeTo puts the lists under tags 0, 1 and 2 and skips any list that is null.
 * readFrom decodes the same tags using static one-element template lists built when the class is
 * initialised. The JVM runs that initialisation before the first readFrom, and display lists the
 * three fields by name.
 */
package com.dallevex.omhcg.hcg;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.ArrayList;

public final class PrizeInfoRsp extends JceStruct implements Cloneable {

    public PrizeInfoRsp() {

    }

    /**
     * The three lists are stored by reference, not copied, so the caller and this response share
     * them.
     */
    public PrizeInfoRsp(ArrayList<KoPrizeInfoRankInfo> rankInfos, ArrayList<KoPrizeInfoRankInfo> scoreRankInfos, ArrayList<KoPrizeInfoRankInfo> scoreTotalRankInfos) {
        this.rankInfos = rankInfos;
        this.scoreRankInfos = scoreRankInfos;
        this.scoreTotalRankInfos = scoreTotalRankInfos;
    }

    /**
     * 排行数据
     */
    public ArrayList<KoPrizeInfoRankInfo> rankInfos = null;

    /**
     * 积分排行数据
     */
    public ArrayList<KoPrizeInfoRankInfo> scoreRankInfos = null;

    /**
     * 总积分排行数据
     */
    public ArrayList<KoPrizeInfoRankInfo> scoreTotalRankInfos = null;

    public ArrayList<KoPrizeInfoRankInfo> getRankInfos() {
        return this.rankInfos;
    }

    public void setRankInfos(ArrayList<KoPrizeInfoRankInfo> rankInfos) {
        this.rankInfos = rankInfos;
    }

    public ArrayList<KoPrizeInfoRankInfo> getScoreRankInfos() {
        return this.scoreRankInfos;
    }

    public void setScoreRankInfos(ArrayList<KoPrizeInfoRankInfo> scoreRankInfos) {
        this.scoreRankInfos = scoreRankInfos;
    }

    public ArrayList<KoPrizeInfoRankInfo> getScoreTotalRankInfos() {
        return this.scoreTotalRankInfos;
    }

    public void setScoreTotalRankInfos(ArrayList<KoPrizeInfoRankInfo> scoreTotalRankInfos) {
        this.scoreTotalRankInfos = scoreTotalRankInfos;
    }

    @Override
    public boolean equals(Object o) {
        if (null == o) {
            return false;
        }

        // A null argument gives false; otherwise all three lists must compare equal through
        // JceUtil.equals.
        PrizeInfoRsp t = (PrizeInfoRsp) o;
        return (JceUtil.equals(this.rankInfos, t.rankInfos)
                && JceUtil.equals(this.scoreRankInfos, t.scoreRankInfos)
                && JceUtil.equals(this.scoreTotalRankInfos, t.scoreTotalRankInfos));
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
            o = super.clone();
        } catch (CloneNotSupportedException ex) {
        }
        return o;
    }

    @Override
    public void writeTo(JceOutputStream _os) {
        // Each list is optional on the wire: a null list leaves its tag absent, while an empty
        // list is still written under its tag.
        if (null != this.rankInfos) {
            _os.write(this.rankInfos, 0);
        }
        if (null != this.scoreRankInfos) {
            _os.write(this.scoreRankInfos, 1);
        }
        if (null != this.scoreTotalRankInfos) {
            _os.write(this.scoreTotalRankInfos, 2);
        }
    }

    /**
     * Template shared by all instances; the static block gives it exactly one default
     * KoPrizeInfoRankInfo, which tells the stream the element type to decode for tag 0.
     */
    static ArrayList<KoPrizeInfoRankInfo> cache_rankInfos = new ArrayList<>();

    /**
     * Unlike cache_rankInfos, this list and the next are created only inside the static block,
     * right before their template element is added.
     */
    static ArrayList<KoPrizeInfoRankInfo> cache_scoreRankInfos;

    static ArrayList<KoPrizeInfoRankInfo> cache_scoreTotalRankInfos;

    static {
        // Each list must exist before its add, so cache_rankInfos relies on its declaration
        // initialiser and the other two are assigned first within this block.
        KoPrizeInfoRankInfo _cache1 = new KoPrizeInfoRankInfo();
        cache_rankInfos.add(_cache1);

        cache_scoreRankInfos = new ArrayList<>();
        KoPrizeInfoRankInfo _cache2 = new KoPrizeInfoRankInfo();
        cache_scoreRankInfos.add(_cache2);

        cache_scoreTotalRankInfos = new ArrayList<>();
        KoPrizeInfoRankInfo _cache3 = new KoPrizeInfoRankInfo();
        cache_scoreTotalRankInfos.add(_cache3);
    }

    @Override
    public void readFrom(JceInputStream _is) {
        // The casts rely on the stream returning a list shaped like the passed template; the tag
        // numbers 0, 1 and 2 must match writeTo exactly.
        this.rankInfos = (ArrayList<KoPrizeInfoRankInfo>) _is.read((Object) cache_rankInfos, 0, false);

        this.scoreRankInfos = (ArrayList<KoPrizeInfoRankInfo>) _is.read((Object) cache_scoreRankInfos, 1, false);

        this.scoreTotalRankInfos = (ArrayList<KoPrizeInfoRankInfo>) _is.read((Object) cache_scoreTotalRankInfos, 2, false);
    }

    /**
     * Returns the module-qualified short name, while fullClassName gives the Java package path.
     */
    public String className() {
        return "hcg.PrizeInfoRsp";
    }

    public String fullClassName() {
        return "com.dallevex.omhcg.hcg.PrizeInfoRsp";
    }

    @Override
    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);

        // Fields are shown in tag order, each with its name as the label.
        _ds.display(this.rankInfos, "rankInfos");

        _ds.display(this.scoreRankInfos, "scoreRankInfos");

        _ds.display(this.scoreTotalRankInfos, "scoreTotalRankInfos");
    }
}
