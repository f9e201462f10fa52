/*
 * Holds a four-field response and moves it through the JCE tagged binary format: writeTo emits
 * iRet, sErrMsg, isJoined and iTeam under tags 0 to 3, and readFrom reads the same tags back in
 * the same order. equals and hashCode both go over those four fields, so two responses that
 * compare equal also hash equally. display prints each field next to its name for debugging.
 * className and fullClassName return the struct's names as fixed strings.
 */
package com.duowan.Show;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.Arrays;

public class AudioPkTeamRsp extends JceStruct implements Cloneable{
    public int iRet = 0;
    public String sErrMsg = "";
    public int isJoined = 0;
    public int iTeam = 0;

    @Override
    public int hashCode() {
        // Each field is hashed through JceUtil, and Arrays.hashCode combines the four results in
        // field order, so any field added to or dropped from equals must be changed here as well.
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.iRet), JceUtil.hashCode(this.sErrMsg), JceUtil.hashCode(this.isJoined), JceUtil.hashCode(this.iTeam)});
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null) {
            return false;
        }
        if (getClass() != obj.getClass()) {
            return false;
        }
        AudioPkTeamRsp other = (AudioPkTeamRsp) obj;
        return (JceUtil.equals(this.iRet, other.iRet)) && (JceUtil.equals((Object) this.sErrMsg, (Object) other.sErrMsg)) && (JceUtil.equals(this.isJoined, other.isJoined)) && (JceUtil.equals(this.iTeam, other.iTeam));
    }

    @Override
    public void readFrom(JceInputStream input) {
        // Each int read passes the field's current value with required set to false, so a message
        // that lacks one of these tags does not fail the read. The tag numbers here must stay in
        // step with writeTo.
        this.setIRet(input.read(this.iRet, 0, false));
        this.setSErrMsg(input.readString(1, false));
        this.setIsJoined(input.read(this.isJoined, 2, false));
        this.setITeam(input.read(this.iTeam, 3, false));
    }

    @Override
    public void writeTo(JceOutputStream output) {
        output.write(this.iRet, 0);
        // A null sErrMsg is skipped, which leaves tag 1 out of the output instead of writing a
        // null string.
        if (this.sErrMsg != null) {
            output.write(this.sErrMsg, 1);
        }
        output.write(this.isJoined, 2);
        output.write(this.iTeam, 3);
    }

    @Override
    public void display(StringBuilder sb, int level) {
        JceDisplayer displayer = new JceDisplayer(sb, level);
        displayer.display(this.iRet, "iRet");
        displayer.display(this.sErrMsg, "sErrMsg");
        displayer.display(this.isJoined, "isJoined");
        displayer.display(this.iTeam, "iTeam");
    }

    /**
     * Runs the setters on the field initialisers, so a new response starts with iRet 0, an empty
     * sErrMsg, isJoined 0 and iTeam 0.
     */
    public AudioPkTeamRsp() {
        this.setIRet(this.iRet);
        this.setSErrMsg(this.sErrMsg);
        this.setIsJoined(this.isJoined);
        this.setITeam(this.iTeam);
    }

    public AudioPkTeamRsp(int iRet, String sErrMsg, int isJoined, int iTeam) {
        this.setIRet(iRet);
        this.setSErrMsg(sErrMsg);
        this.setIsJoined(isJoined);
        this.setITeam(iTeam);
    }

    public String className() {
        return "Show.AudioPkTeamRsp";
    }

    @Override
    public Object clone() {
        Object cloned = null;
        try {
            cloned = super.clone();
        } catch (CloneNotSupportedException e) {
        }
        return cloned;
    }

    public String fullClassName() {
        return "com.duowan.Show.AudioPkTeamRsp";
    }


    public int getIRet() {
        return iRet;
    }

    public void setIRet(int iRet) {
        this.iRet = iRet;
    }

    public String getSErrMsg() {
        return sErrMsg;
    }

    public void setSErrMsg(String sErrMsg) {
        this.sErrMsg = sErrMsg;
    }

    public int getIsJoined() {
        return isJoined;
    }

    public void setIsJoined(int isJoined) {
        this.isJoined = isJoined;
    }

    public int getITeam() {
        return iTeam;
    }

    public void setITeam(int iTeam) {
        this.iTeam = iTeam;
    }
}
