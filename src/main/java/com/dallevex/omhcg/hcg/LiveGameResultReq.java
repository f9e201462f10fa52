/*
 * Carries a game result request: the requesting UserId, an anchor id, a game id and two Integer
 * lists named results and newResults, under tags 0 to 4. Its layout matches LiveGameResultNotice
 * tag for tag, with a UserId in place of the RoomListUserInfo struct. writeTo omits null struct
 * and list fields, and readFrom decodes them through static prototypes. A static block seeds each
 * list prototype with one Integer.
 */
package com.dallevex.omhcg.hcg;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.ArrayList;
import java.util.Collection;

public final class LiveGameResultReq extends JceStruct implements Cloneable {
    /**
     * Template for decoding tag 0 into a UserId; one instance is shared by the class.
     */
    static UserId cache_tId = new UserId();
    /**
     * Each prototype list holds one seeded 0 so decoding knows to build Integer elements; the
     * values in decoded lists come from the stream.
     */
    static ArrayList<Integer> cache_results = new ArrayList();
    static ArrayList<Integer> cache_newResults = new ArrayList();
    public UserId tId = null;
    public long lAnchorId = 0L;
    public int gameId = 0;
    public ArrayList<Integer> results = null;
    public ArrayList<Integer> newResults = null;

    public LiveGameResultReq() {
    }

    public LiveGameResultReq(UserId tId, long lAnchorId, int gameId, ArrayList<Integer> results, ArrayList<Integer> newResults) {
        this.tId = tId;
        this.lAnchorId = lAnchorId;
        this.gameId = gameId;
        this.results = results;
        this.newResults = newResults;
    }

    public UserId getTId() {
        return this.tId;
    }

    public void setTId(UserId tId) {
        this.tId = tId;
    }

    public long getLAnchorId() {
        return this.lAnchorId;
    }

    public void setLAnchorId(long lAnchorId) {
        this.lAnchorId = lAnchorId;
    }

    public int getGameId() {
        return this.gameId;
    }

    public void setGameId(int gameId) {
        this.gameId = gameId;
    }

    public ArrayList<Integer> getResults() {
        return this.results;
    }

    public void setResults(ArrayList<Integer> results) {
        this.results = results;
    }

    public ArrayList<Integer> getNewResults() {
        return this.newResults;
    }

    public void setNewResults(ArrayList<Integer> newResults) {
        this.newResults = newResults;
    }

    public boolean equals(Object o) {
        if (o == null) {
            return false;
        } else {
            LiveGameResultReq t = (LiveGameResultReq) o;
            // All five fields take part. The lists go through the Object overload of
            // JceUtil.equals, so two lists with the same Integers in the same order match.
            return JceUtil.equals(this.tId, t.tId) && JceUtil.equals(this.lAnchorId, t.lAnchorId) && JceUtil.equals(this.gameId, t.gameId) && JceUtil.equals((Object) this.results, (Object) t.results) && JceUtil.equals((Object) this.newResults, (Object) t.newResults);
        }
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
        } catch (CloneNotSupportedException e) {
            ;
        }

        return o;
    }

    public void writeTo(JceOutputStream _os) {
        // A null tId, results or newResults is skipped, so that tag is simply missing from the
        // encoded bytes; lAnchorId and gameId are written every time.
        if (this.tId != null) {
            _os.write((JceStruct) this.tId, 0);
        }

        _os.write(this.lAnchorId, 1);
        _os.write(this.gameId, 2);
        if (this.results != null) {
            // An empty but non-null list is still written under its tag, unlike a null one.
            _os.write((Collection) this.results, 3);
        }

        if (this.newResults != null) {
            _os.write((Collection) this.newResults, 4);
        }

    }

    public void readFrom(JceInputStream _is) {
        this.tId = _is.read(cache_tId, 0, false);
        this.lAnchorId = _is.read(this.lAnchorId, 1, false);
        this.gameId = _is.read(this.gameId, 2, false);
        // Tags 3 and 4 are optional; the cast back to ArrayList relies on the decoder building a
        // list of the prototype's type.
        this.results = (ArrayList) _is.read((Object) cache_results, 3, false);
        this.newResults = (ArrayList) _is.read((Object) cache_newResults, 4, false);
    }

    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display((JceStruct) this.tId, "tId");
        _ds.display(this.lAnchorId, "lAnchorId");
        _ds.display(this.gameId, "gameId");
        _ds.display(this.results, "results");
        _ds.display(this.newResults, "newResults");
    }

    public String className() {
        return "hcg.LiveGameResultReq";
    }

    public String fullClassName() {
        return "com.dallevex.omhcg.hcg.LiveGameResultReq";
    }

    static {
        // Seeds the prototypes once at class load, before any readFrom can run.
        cache_results.add(0);
        cache_newResults.add(0);
    }
}
