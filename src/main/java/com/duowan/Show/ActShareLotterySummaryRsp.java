/*
 * Carries a lottery summary response: a status, a remaining draw count, a list of
 * ActShareLotteryWinner values each holding an ActShareLotteryPrize, and the user's share count,
 * under JCE tags 0 to 3. writeTo skips the list when it is null. readFrom decodes the list against
 * a static one-element template list shared by all responses. The tag numbers written and read
 * must stay the same in both methods, since they are the only link between a field and its bytes.
 */
package com.duowan.Show;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.ArrayList;

public final class ActShareLotterySummaryRsp extends JceStruct implements Cloneable {

    // 状态
    public int iStatus;

    // 剩余参加抽奖次数
    public int iRestTimes;

    // 开奖结果
    public ArrayList<ActShareLotteryWinner> vActShareLotteryWinner;

    // 当前用户已经分享的次数
    public int iShareCount;

    /**
     * The winner list starts as null, so a response written without setting it carries only tags
     * 0, 1 and 3.
     */
    public ActShareLotterySummaryRsp() {
        this.iStatus = 0;
        setIStatus(this.iStatus);
        this.iRestTimes = 0;
        setIRestTimes(this.iRestTimes);
        this.vActShareLotteryWinner = null;
        setVActShareLotteryWinner(this.vActShareLotteryWinner);
        this.iShareCount = 0;
        setIShareCount(this.iShareCount);
    }

    public ActShareLotterySummaryRsp(int iStatus, int iRestTimes, ArrayList<ActShareLotteryWinner> vActShareLotteryWinner, int iShareCount) {
        setIStatus(iStatus);
        setIRestTimes(iRestTimes);
        // The list is stored as given, not copied, so later changes by the caller show up in this
        // response and in what writeTo emits.
        setVActShareLotteryWinner(vActShareLotteryWinner);
        setIShareCount(iShareCount);
    }

    public int getIStatus() {
        return this.iStatus;
    }

    public void setIStatus(int iStatus) {
        this.iStatus = iStatus;
    }

    public int getIRestTimes() {
        return this.iRestTimes;
    }

    public void setIRestTimes(int iRestTimes) {
        this.iRestTimes = iRestTimes;
    }

    public ArrayList<ActShareLotteryWinner> getVActShareLotteryWinner() {
        return this.vActShareLotteryWinner;
    }

    public void setVActShareLotteryWinner(ArrayList<ActShareLotteryWinner> vActShareLotteryWinner) {
        this.vActShareLotteryWinner = vActShareLotteryWinner;
    }

    public int getIShareCount() {
        return this.iShareCount;
    }

    public void setIShareCount(int iShareCount) {
        this.iShareCount = iShareCount;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (null == obj || this.getClass() != obj.getClass()) {
            return false;
        }
        ActShareLotterySummaryRsp tStartLotteryRsp = (ActShareLotterySummaryRsp) obj;
        // Compares the three numbers by value and the winner list as an Object through
        // JceUtil.equals.
        return JceUtil.equals(this.iStatus, tStartLotteryRsp.iStatus) && JceUtil.equals(this.iRestTimes, tStartLotteryRsp.iRestTimes) && JceUtil.equals((Object) this.vActShareLotteryWinner, (Object) tStartLotteryRsp.vActShareLotteryWinner) && JceUtil.equals(this.iShareCount, tStartLotteryRsp.iShareCount);
    }

    @Override
    public int hashCode() {
        try {
            throw new Exception("Need define key first!");
        }
        catch (Exception ex) {
            ex.printStackTrace();
        }
        return 0;
    }

    @Override
    public Object clone() {
        Object o = null;
        try {
            o = super.clone();
        }
        catch (CloneNotSupportedException ex) {
        }
        return o;
    }

    @Override
    public void writeTo(JceOutputStream _os) {
        _os.write(this.iStatus, 0);
        _os.write(this.iRestTimes, 1);
        // Only a null list is skipped; an empty list is still written under tag 2.
        if (null != this.vActShareLotteryWinner) {
            _os.write(this.vActShareLotteryWinner, 2);
        }
        _os.write(this.iShareCount, 3);
    }

    /**
     * Template shared by every response object and filled once by the first readFrom.
     */
    static ArrayList<ActShareLotteryWinner> cache_vActShareLotteryWinner;

    @Override
    public void readFrom(JceInputStream _is) {
        this.iStatus = _is.read(this.iStatus, 0, false);
        setIStatus(this.iStatus);
        this.iRestTimes = _is.read(this.iRestTimes, 1, false);
        setIRestTimes(this.iRestTimes);
        if (null == cache_vActShareLotteryWinner) {
            cache_vActShareLotteryWinner = new ArrayList<ActShareLotteryWinner>();
            // The single default winner gives the stream a concrete element type to decode, since
            // the list's generic type is erased at runtime.
            ActShareLotteryWinner winner = new ActShareLotteryWinner();
            cache_vActShareLotteryWinner.add(winner);
        }
        // Reading tag 2 returns an Object, which is cast back to the winner list; false lets a
        // stream without tag 2 still decode.
        this.vActShareLotteryWinner = (ArrayList<ActShareLotteryWinner>) _is.read((Object) cache_vActShareLotteryWinner, 2, false);
        setVActShareLotteryWinner(this.vActShareLotteryWinner);
        this.iShareCount = _is.read(this.iShareCount, 3, false);
        setIShareCount(this.iShareCount);
    }

    @Override
    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(this.iStatus, "iStatus");
        _ds.display(this.iRestTimes, "iRestTimes");
        _ds.display(this.vActShareLotteryWinner, "vActShareLotteryWinner");
        _ds.display(this.iShareCount, "iShareCount");
    }

    public String className() {
        return "Show.ActShareLotterySummaryRsp";
    }

    public String fullClassName() {
        return "com.duowan.Show.ActShareLotterySummaryRsp";
    }
}
