/*
 * Holds a list of integer game ids and a user identifier as a JCE request. writeTo emits the list
 * at tag 0 and the identifier at tag 1, each only when non-null. readFrom decodes both as optional
 * using static templates. The list template holds one Integer, so the stream decodes tag 0 as a
 * list of ints, and the UserId template does the same for tag 1.
 */
package com.dallevex.omhcg.hcg;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.ArrayList;

public final class GetGameExplainReq extends JceStruct implements Cloneable {

    static ArrayList<Integer> cache_gameIds;
    static UserId cache_tId;
    public ArrayList<Integer> gameIds;
    public UserId tId;

    public GetGameExplainReq() {
        this.gameIds = null;
        this.tId = null;
    }

    /**
     * Both arguments are stored by reference. Passing null for either makes writeTo omit that tag,
     * so new GetGameExplainReq(null, id) writes only tag 1.
     */
    public GetGameExplainReq(ArrayList<Integer> gameIds, UserId tId) {
        this.gameIds = null;
        this.tId = null;
        this.gameIds = gameIds;
        this.tId = tId;
    }

    public ArrayList<Integer> getGameIds() {
        return gameIds;
    }

    public void setGameIds(ArrayList<Integer> gameIds) {
        this.gameIds = gameIds;
    }

    public UserId getTId() {
        return tId;
    }

    public void setTId(UserId tId) {
        this.tId = tId;
    }

    public boolean equals(Object o) {
        if (o == null) {
            return false;
        }
        GetGameExplainReq t = (GetGameExplainReq) o;
        return JceUtil.equals((Object) this.gameIds, (Object) t.gameIds) && JceUtil.equals(this.tId, t.tId);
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
        Object o = null;
        try {
            o = super.clone();
        } catch (CloneNotSupportedException ignored) {
        }
        return o;
    }

    /**
     * Each field is guarded on its own. With both fields null, nothing is written.
     */
    public void writeTo(JceOutputStream _os) {
        if (this.gameIds != null) {
            _os.write(this.gameIds, 0);
        }
        if (this.tId != null) {
            _os.write(this.tId, 1);
        }
    }

    static {
        cache_gameIds = new ArrayList<>();
        // The single element 0 is there only as a sample of the element type Integer.
        cache_gameIds.add(0);
        cache_tId = new UserId();
    }

    public void readFrom(JceInputStream _is) {
        // The stream returns Object. The cast relies on the template being an ArrayList of
        // Integer.
        this.gameIds = (ArrayList) _is.read((Object) cache_gameIds, 0, false);
        // Optional read of tag 1, decoded as a UserId through the static template.
        this.tId = _is.read(cache_tId, 1, false);
    }

    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(this.gameIds, "gameIds");
        _ds.display(this.tId, "tId");
    }

    public String className() {
        return "hcg.GetGameExplainReq";
    }

    public String fullClassName() {
        return "com.dallevex.omhcg.hcg.GetGameExplainReq";
    }
}
