/*
 * Represents a reply holding a list of LevelMessage entries, encoded as a JCE struct with the list
 * at tag 0. writeTo writes the list and readFrom decodes it using a static template list, and
 * equals compares the lists through JceUtil.
 */
package com.dallevex.omhcg.hcg;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.ArrayList;

public final class LevelConfigRsp extends JceStruct implements Cloneable {

    /**
     * Template list used only by readFrom to decode tag 0 as a list of LevelMessage; it is static
     * and shared, not the list that gets returned.
     */
    static ArrayList<LevelMessage> cache_levelMessages = new ArrayList<>();

    static {
        // One sample element is added because the decoder takes the element type from an entry,
        // which an empty list would lack.
        LevelMessage tmp = new LevelMessage();
        cache_levelMessages.add(tmp);
    }

    public ArrayList<LevelMessage> levelMessages = null;

    public LevelConfigRsp() {
    }

    public LevelConfigRsp(ArrayList<LevelMessage> levelMessages) {
        this.levelMessages = levelMessages;
    }


    public ArrayList<LevelMessage> getLevelMessages() {
        return levelMessages;
    }

    public void setLevelMessages(ArrayList<LevelMessage> levelMessages) {
        this.levelMessages = levelMessages;
    }

    @Override
    public boolean equals(Object o) {
        if (o == null) {
            return false;
        }
        LevelConfigRsp t = (LevelConfigRsp) o;
        return (JceUtil.equals((Object) levelMessages, (Object) t.levelMessages));
    }

    @Override
    public int hashCode() {
        try {
            throw new Exception("Need define key first!");
        } catch (Exception e) {
            e.printStackTrace();
        }
        return 0;
    }

    @Override
    public Object clone() {
        Object o = null;
        try {
            o = super.clone();
        } catch (CloneNotSupportedException e) {
        }
        return o;
    }

    @Override
    public void writeTo(JceOutputStream _os) {
        // A null list writes nothing, so the reader sees tag 0 as absent; an empty list is not
        // null and is still written.
        if (null != levelMessages) {
            _os.write(levelMessages, 0);
        }
    }


    @Override
    public void readFrom(JceInputStream _is) {
        // The cast is needed because read returns Object; the false flag means a missing tag 0
        // does not fail.
        this.levelMessages = (ArrayList<LevelMessage>)
                _is.read((Object) cache_levelMessages, 0, false);
    }

    @Override
    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(levelMessages, "levelMessages");
    }

    public String className() {
        return "hcg.LevelConfigRsp";
    }

    public String fullClassName() {
        return "com.dallevex.omhcg.hcg.LevelConfigRsp";
    }
}
