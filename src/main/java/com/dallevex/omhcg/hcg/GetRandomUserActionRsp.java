/*
 * Returns a gameId and a list of raw byte-array actions as a JCE struct, with gameId at tag 0 and
 * actions at tag 1. writeTo always writes gameId and writes actions only when they are non-null.
 * readFrom decodes the list against a static template whose single one-byte element marks the
 * element type as byte[]. display prints both fields.
 */
package com.dallevex.omhcg.hcg;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

public final class GetRandomUserActionRsp extends JceStruct implements Cloneable {
    public int gameId = 0;
    /**
     * Each element is an opaque byte array; nothing in this class interprets its contents.
     */
    public java.util.ArrayList<byte[]> actions = null;

    public GetRandomUserActionRsp() {
    }

    public GetRandomUserActionRsp(int gameId, java.util.ArrayList<byte[]> actions) {
        this.gameId = gameId;
        this.actions = actions;
    }

    public int getGameId() {
        return gameId;
    }

    public void setGameId(int gameId) {
        this.gameId = gameId;
    }

    public java.util.ArrayList<byte[]> getActions() {
        return actions;
    }

    public void setActions(java.util.ArrayList<byte[]> actions) {
        this.actions = actions;
    }

    public boolean equals(Object obj) {
        if (null == obj) {
            return false;
        }

        GetRandomUserActionRsp another = (GetRandomUserActionRsp) obj;
        return JceUtil.equals(gameId, another.gameId)
                && JceUtil.equals((Object) actions, (Object) another.actions);
    }

    public int hashCode() {
        try {
            throw new Exception("Need define key first!");
        } catch (Exception e) {
            e.printStackTrace();
        }
        return 0;
    }

    public java.lang.Object clone() {
        java.lang.Object o = null;
        try {
            o = super.clone();
        } catch (CloneNotSupportedException e) {
        }
        return o;
    }

    public void writeTo(JceOutputStream _os) {
        _os.write(gameId, 0);
        if (null != actions) {
            _os.write(actions, 1);
        }
    }

    /**
     * Built once in the static block and shared; the reader relies on its element type, not on the
     * single zero byte it holds.
     */
    static java.util.ArrayList<byte[]> cache_actions;

    static {

        cache_actions = new java.util.ArrayList<byte[]>();
        byte[] action = new byte[1];
        action[0] = 0;
        cache_actions.add(action);

    }

    /**
     * gameId keeps its current value if tag 0 is missing, since the read is optional and passes
     * the field itself as the fallback.
     */
    public void readFrom(JceInputStream _is) {
        this.gameId = _is.read(this.gameId, 0, false);
        this.actions = (java.util.ArrayList<byte[]>) _is.read((Object) cache_actions, 1, false);
    }

    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(this.gameId, "gameId");
        _ds.display(this.actions, "actions");
    }

    public java.lang.String className() {
        return "hcg.GetRandomUserActionRsp";
    }

    public java.lang.String fullClassName() {
        return "com.dallevex.omhcg.hcg.GetRandomUserActionRsp";
    }
}
