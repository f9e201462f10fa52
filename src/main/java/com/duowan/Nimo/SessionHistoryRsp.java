/*
 * Holds a response with a list of MsgSession entries, a sync key and a boolean flag, and converts
 * it to and from the Jce tagged binary format. The list travels at tag 0, the key at tag 1 and the
 * flag at tag 2. writeTo and readFrom use these same numbers and must stay paired. Reading relies
 * on a static one-element list, built on first use, to tell the stream the list's element type.
 */
package com.duowan.Nimo;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.ArrayList;

public final class SessionHistoryRsp extends JceStruct implements Cloneable {
    /**
     * Defaults to true, and readFrom passes the current value to the stream when reading tag 2.
     */
    public boolean bOver = true;
    public String sSyncKey = "";
    /**
     * Null until set, and while it is null writeTo sends no tag 0.
     */
    public ArrayList<MsgSession> vMsgSession = null;

    /**
     * Assigns each declared default back through its setter, so the list stays null, the key empty
     * and the flag true.
     */
    public SessionHistoryRsp() {
        setVMsgSession(this.vMsgSession);
        setSSyncKey(this.sSyncKey);
        setBOver(this.bOver);
    }

    public SessionHistoryRsp(ArrayList<MsgSession> vMsgSession, String sSyncKey, boolean bOver) {
        setVMsgSession(vMsgSession);
        setSSyncKey(sSyncKey);
        setBOver(bOver);
    }

    public ArrayList<MsgSession> getVMsgSession() {
        return this.vMsgSession;
    }

    public void setVMsgSession(ArrayList<MsgSession> vMsgSession) {
        this.vMsgSession = vMsgSession;
    }

    public String getSSyncKey() {
        return this.sSyncKey;
    }

    public void setSSyncKey(String sSyncKey) {
        this.sSyncKey = sSyncKey;
    }

    public boolean getBOver() {
        return this.bOver;
    }

    public void setBOver(boolean bOver) {
        this.bOver = bOver;
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || getClass() != obj.getClass()) {
            return false;
        }
        SessionHistoryRsp s = (SessionHistoryRsp) obj;
        // Compares the list, the key and the flag with JceUtil.equals, and all three must match.
        if (!JceUtil.equals((Object) this.vMsgSession, (Object) s.vMsgSession) || !JceUtil.equals((Object) this.sSyncKey, (Object) s.sSyncKey) || !JceUtil.equals(this.bOver, s.bOver)) {
            return false;
        }
        return true;
    }

    public int hashCode() {
        try {
            throw new Exception("Need define key first!");
        } catch (Exception e) {
            e.printStackTrace();
            return 0;
        }
    }

    public Object clone() {
        try {
            return super.clone();
        } catch (CloneNotSupportedException e) {
            return null;
        }
    }

    public void writeTo(JceOutputStream jceOutputStream) {
        if (this.vMsgSession != null) {
            jceOutputStream.write(this.vMsgSession, 0);
        }
        if (this.sSyncKey != null) {
            jceOutputStream.write(this.sSyncKey, 1);
        }
        // A boolean has no null case, so tag 2 is always written, unlike tags 0 and 1.
        jceOutputStream.write(this.bOver, 2);
    }

    /**
     * Static and shared by every instance; it is filled only once, on the first readFrom call.
     */
    static ArrayList<MsgSession> cache_vMsgSession;

    public void readFrom(JceInputStream jceInputStream) {
        if (cache_vMsgSession == null) {
            // The single MsgSession element tells the stream what to build for each entry, since
            // the ArrayList's generic type is erased at runtime.
            cache_vMsgSession = new ArrayList<>();
            MsgSession msgSession = new MsgSession();
            cache_vMsgSession.add(msgSession);
        }
        // The stream's result is cast to a raw ArrayList, and tag 0 is optional, which matches
        // writeTo skipping a null list.
        setVMsgSession((ArrayList) jceInputStream.read((Object) cache_vMsgSession, 0, false));
        setSSyncKey(jceInputStream.readString(1, false));
        setBOver(jceInputStream.read(this.bOver, 2, false));
    }

    public void display(StringBuilder sb, int i) {
        JceDisplayer jceDisplayer = new JceDisplayer(sb, i);
        jceDisplayer.display(this.vMsgSession, "vMsgSession");
        jceDisplayer.display(this.sSyncKey, "sSyncKey");
        jceDisplayer.display(this.bOver, "bOver");
    }

    public String className() {
        return "Nimo.SessionHistoryRsp";
    }

    public String fullClassName() {
        return "com.duowan.Nimo.SessionHistoryRsp";
    }
}
