/*
 * Holds a result code, an error text and a list of PkTeamScore entries, and encodes them as JCE
 * tags 0, 1 and 2. writeTo skips a null text or list. readFrom reads all three as optional and
 * relies on a shared one-element sample list to tell the stream what element type tag 2 contains.
 */
package com.duowan.Show;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.ArrayList;
import java.util.Arrays;

/**
 * 获取队伍成员分数
 */
public class GetAudioPkScoresRsp extends JceStruct implements Cloneable {

    /**
     * Shared by all instances and filled once with a single PkTeamScore. It only describes the
     * list shape for decoding; the list returned by the read is what readFrom stores.
     */
    static ArrayList<PkTeamScore> cache_vTeamScores;
    /**
     * 返回码
     */
    public int iRet = 0;
    /**
     * 错误描述
     */
    public String sErrMsg = "";
    /**
     * 队伍分数列表
     */
    public ArrayList<PkTeamScore> vTeamScores = null;

    public GetAudioPkScoresRsp() {
        this.setIRet(this.iRet);
        this.setSErrMsg(this.sErrMsg);
        this.setVTeamScores(this.vTeamScores);
    }

    /**
     * The list reference is stored as given, so later changes by the caller show up here and in
     * writeTo.
     */
    public GetAudioPkScoresRsp(
            int iRet,
            String sErrMsg,
            ArrayList<PkTeamScore> vTeamScores) {
        this.setIRet(iRet);
        this.setSErrMsg(sErrMsg);
        this.setVTeamScores(vTeamScores);
    }

    public int getIRet() {
        return this.iRet;
    }

    public void setIRet(int iRet) {
        this.iRet = iRet;
    }

    public String getSErrMsg() {
        return this.sErrMsg;
    }

    public void setSErrMsg(String sErrMsg) {
        this.sErrMsg = sErrMsg;
    }

    public ArrayList<PkTeamScore> getVTeamScores() {
        return this.vTeamScores;
    }

    public void setVTeamScores(ArrayList<PkTeamScore> vTeamScores) {
        this.vTeamScores = vTeamScores;
    }

    public boolean equals(Object pObj) {
        if (this == pObj) {
            return true;
        }

        if (null == pObj || this.getClass() != pObj.getClass()) {
            return false;
        }

        GetAudioPkScoresRsp other = (GetAudioPkScoresRsp) pObj;
        // The Object casts route the string and the list through JceUtil's Object comparison.
        return JceUtil.equals(this.iRet, other.iRet)
                && JceUtil.equals((Object) this.sErrMsg, (Object) other.sErrMsg)
                && JceUtil.equals((Object) this.vTeamScores, (Object) other.vTeamScores);
    }

    public int hashCode() {
        return Arrays.hashCode(
                new int[] {
                    JceUtil.hashCode(this.iRet),
                    JceUtil.hashCode(this.sErrMsg),
                    JceUtil.hashCode(this.vTeamScores)
                });
    }

    public Object clone() {
        Object o = null;

        try {
            o = super.clone();
        } catch (CloneNotSupportedException e) {
        }

        return o;
    }

    public void writeTo(JceOutputStream jceoutputstream) {
        jceoutputstream.write(this.iRet, 0);
        if (this.sErrMsg != null) {
            jceoutputstream.write(this.sErrMsg, 1);
        }

        // A null list leaves out tag 2, whereas an empty list is still written.
        if (this.vTeamScores != null) {
            jceoutputstream.write(this.vTeamScores, 2);
        }
    }

    public void readFrom(JceInputStream jceinputstream) {
        this.setIRet(jceinputstream.read(this.iRet, 0, false));
        this.setSErrMsg(jceinputstream.readString(1, false));
        // Created on the first readFrom of any instance; the element added is what tells the
        // stream that the list holds PkTeamScore entries.
        if (cache_vTeamScores == null) {
            cache_vTeamScores = new ArrayList();
            PkTeamScore score = new PkTeamScore();
            cache_vTeamScores.add(score);
        }

        // The stream returns a plain Object, hence the cast to ArrayList before storing. An absent
        // tag 2 yields whatever the stream gives for a missing optional list.
        this.setVTeamScores(
                (ArrayList) jceinputstream.read((Object) cache_vTeamScores, 2, false));
    }

    public void display(StringBuilder stringbuilder, int i) {
        JceDisplayer jcedisplayer = new JceDisplayer(stringbuilder, i);
        jcedisplayer.display(this.iRet, "iRet");
        jcedisplayer.display(this.sErrMsg, "sErrMsg");
        jcedisplayer.display(this.vTeamScores, "vTeamScores");
    }

    public String className() {
        return "Show.GetAudioPkScoresRsp";
    }

    public String fullClassName() {
        return "com.duowan.Show.GetAudioPkScoresRsp";
    }
}
