/*
 * Wraps a list of GameExplain entries as the only field of a JCE response. writeTo emits the list
 * at tag 0 when it is non-null, readFrom decodes tag 0 through a static one-element template list,
 * and display prints it under the name gameExplains.
 */
package com.dallevex.omhcg.hcg;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.ArrayList;

public final class GetGameExplainRsp extends JceStruct implements Cloneable {

    static ArrayList<GameExplain> cache_gameExplains;
    public ArrayList<GameExplain> gameExplains;

    public GetGameExplainRsp() {
        // gameExplains defaults to null, so a default response encodes with no tags.
        this.gameExplains = null;
    }

    /**
     * The list is stored by reference, so changes the caller makes to it afterwards show up in
     * this response.
     */
    public GetGameExplainRsp(ArrayList<GameExplain> gameExplains) {
        this.gameExplains = null;
        this.gameExplains = gameExplains;
    }

    public ArrayList<GameExplain> getGameExplains() {
        return gameExplains;
    }

    public void setGameExplains(ArrayList<GameExplain> gameExplains) {
        this.gameExplains = gameExplains;
    }

    public boolean equals(Object o) {
        if (o == null) {
            return false;
        }
        GetGameExplainRsp t = (GetGameExplainRsp) o;
        return JceUtil.equals((Object) this.gameExplains, (Object) t.gameExplains);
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

    public void writeTo(JceOutputStream _os) {
        // A null list is left out entirely rather than written as empty.
        if (this.gameExplains != null) {
            _os.write(this.gameExplains, 0);
        }
    }

    static {
        // Built at class initialization. The one default GameExplain gives the stream the element
        // type to decode for tag 0.
        cache_gameExplains = new ArrayList<>();
        cache_gameExplains.add(new GameExplain());
    }

    public void readFrom(JceInputStream _is) {
        // Read as optional. The cast relies on the template being an ArrayList of GameExplain.
        this.gameExplains = (ArrayList) _is.read((Object) cache_gameExplains, 0, false);
    }

    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(this.gameExplains, "gameExplains");
    }

    public String className() {
        return "hcg.GetGameExplainRsp";
    }

    public String fullClassName() {
        return "com.dallevex.omhcg.hcg.GetGameExplainRsp";
    }
}
