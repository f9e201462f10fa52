/*
 * Request struct pairing a uid with a gameWsUrl string, encoded as JCE tags 0 and 1. writeTo
 * always writes uid but writes gameWsUrl only when it is non-null. readFrom reads the same two
 * tags, and neither is required.
 */
package com.dallevex.omhcg.hcg;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

public final class PassThroughLoginReq extends JceStruct implements Cloneable
{
    public long uid = 0L;

    //url
    public String gameWsUrl = "";

    public PassThroughLoginReq()
    {
    }

    public PassThroughLoginReq(long uid, String gameWsUrl)
    {
        this.uid = uid;
        this.gameWsUrl = gameWsUrl;
    }

    public long getUid() {
        return uid;
    }

    public void setUid(long uid) {
        this.uid = uid;
    }

    public String getGameWsUrl() {
        return gameWsUrl;
    }

    public void setGameWsUrl(String gameWsUrl) {
        this.gameWsUrl = gameWsUrl;
    }

    /**
     * Compares uid and gameWsUrl through JceUtil. The argument is cast without a type check.
     */
    public boolean equals(Object o)
    {
        if (o == null) {
            return false;
        }
        PassThroughLoginReq t = (PassThroughLoginReq) o;
        return (
                JceUtil.equals(uid, t.uid)
                        && JceUtil.equals((Object) gameWsUrl, (Object) t.gameWsUrl)
        );
    }

    public int hashCode()
    {
        try
        {
            throw new Exception("Need define key first!");
        }
        catch (Exception ex)
        {
            ex.printStackTrace();
        }
        return 0;
    }

    /**
     * Copy made by Object.clone. Its fields are a long and an immutable String, so the copy shares
     * nothing mutable with the original.
     */
    public Object clone()
    {
        Object o = null;
        try
        {
            o = super.clone();
        }
        catch (CloneNotSupportedException ex)
        {
        }
        return o;
    }

    /**
     * A null gameWsUrl leaves tag 1 out of the stream.
     */
    public void writeTo(JceOutputStream _os)
    {
        _os.write(uid, 0);
        if (gameWsUrl != null) {
            _os.write(gameWsUrl, 1);
        }
    }

    /**
     * uid keeps its current value when tag 0 is missing; gameWsUrl takes whatever readString
     * yields for tag 1.
     */
    public void readFrom(JceInputStream _is)
    {
        uid = _is.read(uid, 0, false);
        gameWsUrl = _is.readString(1, false);
    }

    /**
     * Appends uid and gameWsUrl, each labelled by name, at the given indentation level.
     */
    public void display(StringBuilder _os, int _level)
    {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(uid, "uid");
        _ds.display(gameWsUrl, "gameWsUrl");
    }

    public String className() {
        return "hcg.PassThroughLoginReq";
    }

    public String fullClassName() {
        return "com.dallevex.omhcg.hcg.PassThroughLoginReq";
    }
}
