/*
 * Holds a live-room bonus id with its score, top score and round, all starting at zero. toString
 * renders them through JceDisplayer with indent 0.
 */
package com.dallevex.niko.livingroom.bean;

import com.duowan.taf.jce.JceDisplayer;

import io.reactivex.annotations.NonNull;

public class NikoLivingRoomBurstScheduleBean {

    private long lLiveRoomBonusId = 0;
    private int iScore = 0;
    private int iTopScore = 0;
    private int iRound = 0;

    public long getlLiveRoomBonusId() {
        return lLiveRoomBonusId;
    }

    public void setlLiveRoomBonusId(long lLiveRoomBonusId) {
        this.lLiveRoomBonusId = lLiveRoomBonusId;
    }

    public int getiScore() {
        return iScore;
    }

    public void setiScore(int iScore) {
        this.iScore = iScore;
    }

    public int getiTopScore() {
        return iTopScore;
    }

    public void setiTopScore(int iTopScore) {
        this.iTopScore = iTopScore;
    }

    public int getiRound() {
        return iRound;
    }

    public void setiRound(int iRound) {
        this.iRound = iRound;
    }

    /**
     * 打印数据到字符串
     * @param sb
     * @param indent
     */
    private void display(StringBuilder sb, int indent) {
        // Output order is bonus id, round, top score, score, which differs from the field order.
        JceDisplayer jceList = new JceDisplayer(sb, indent);
        jceList.display(lLiveRoomBonusId, "lLiveRoomBonusId");
        jceList.display(iRound, "iRound");
        jceList.display(iTopScore, "iTopScore");
        jceList.display(iScore, "iScore");
    }

    @NonNull
    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        display(sb, 0);
        return sb.toString();
    }

}
