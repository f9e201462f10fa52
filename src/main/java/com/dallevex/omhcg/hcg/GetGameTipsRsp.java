/*
 * Holds a list of GameTips as a JCE struct under tag 0, converting it to and from JCE streams and
 * printing it as labelled text. writeTo and readFrom must agree on that tag, and readFrom relies
 * on the static prototype list to tell the stream what element type to decode.
 */
package com.dallevex.omhcg.hcg;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.ArrayList;

public final class GetGameTipsRsp extends JceStruct implements Cloneable {
    /**
     * This one-element list is built once in the static block and shared by every instance.
     * readFrom hands it to the stream as a type template, and this class never writes to it.
     */
    static ArrayList<GameTips> cache_gameTips;
    public ArrayList<GameTips> gameTips = null;

    static {
        GameTips gameTips2 = new GameTips();
        cache_gameTips = new ArrayList<>();
        cache_gameTips.add(gameTips2);
    }

    public GetGameTipsRsp() {
    }

    public GetGameTipsRsp(ArrayList<GameTips> arrayList) {
        this.gameTips = arrayList;
    }

    public ArrayList<GameTips> getGameTips() {
        return this.gameTips;
    }

    public void setGameTips(ArrayList<GameTips> arrayList) {
        this.gameTips = arrayList;
    }

    public boolean equals(Object other) {
        if (other == null) {
            return false;
        }
        return JceUtil.equals((Object) this.gameTips, (Object) ((GetGameTipsRsp) other).gameTips);
    }

    public int hashCode() {
        try {
            throw new Exception("Need define key first!");
        } catch (Exception ex) {
            ex.printStackTrace();
            return 0;
        }
    }

    public Object clone() {
        Object cl = null;
        try {
            return super.clone();
        } catch (CloneNotSupportedException e) {
            return cl;
        }
    }

    public void writeTo(JceOutputStream _os) {
        // A null list is left out entirely, so the encoded struct is empty and a reader sees tag 0
        // as absent.
        if (this.gameTips != null) {
            _os.write(this.gameTips, 0);
        }
    }

    public void readFrom(JceInputStream _is) {
        // The read is optional (false), so a stream without tag 0 does not fail. The cast is
        // needed because read returns a plain Object.
        this.gameTips = (ArrayList) _is.read((Object) cache_gameTips, 0, false);
    }

    public void display(StringBuilder _os, int _level) {
        new JceDisplayer(_os, _level).display(this.gameTips, "gameTips");
    }

    public String className() {
        return "hcg.GetGameTipsRsp";
    }

    public String fullClassName() {
        return "com.dallevex.omhcg.hcg.GetGameTipsRsp";
    }
}
