/*
 * Wraps a single list of UserGame entries as a JCE struct on tag 0. writeTo writes the list only
 * when it is non-null. readFrom decodes tag 0 with the static cache_userGames list, whose single
 * empty UserGame gives the decoder the element type. A default object has a null list and so
 * writes nothing.
 */
package com.dallevex.omhcg.hcg;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.ArrayList;

public final class GetUserCommonGamesRsp extends JceStruct implements Cloneable {

    public ArrayList<UserGame> userGames;

    public GetUserCommonGamesRsp() {
        userGames = null;

    }

    /**
     * Stores the caller's list reference, not a copy.
     */
    public GetUserCommonGamesRsp(ArrayList<UserGame> userGames) {
        this.userGames = userGames;

    }

    public ArrayList<UserGame> getUserGames() {
        return userGames;
    }

    public void setUserGames(ArrayList<UserGame> userGames0) {
        this.userGames = userGames0;
    }

    public boolean equals(Object o) {
        if (o == null) {
            return false;
        }

        GetUserCommonGamesRsp t = (GetUserCommonGamesRsp) o;
        // Equality rests only on the list, compared through JceUtil's object overload.
        return (JceUtil.equals((Object) userGames, (Object) t.userGames));
    }

    public int hashCode() {
        try {
            throw new Exception("Need define key first!");
        } catch (Exception e) {
            e.printStackTrace();
        }
        return 0;
    }

    public Object clone() {
        Object o = null;
        try {
            o = super.clone();
        } catch (CloneNotSupportedException e) {
        }
        return o;
    }

    public void writeTo(JceOutputStream _os) {
        if (null != userGames) {
            _os.write(userGames, 0);
        }
    }

    /**
     * Static template shared by every instance and passed to read for tag 0.
     */
    static ArrayList<UserGame> cache_userGames = new ArrayList<UserGame>();

    static {
        cache_userGames.add(new UserGame());
    }

    public void readFrom(JceInputStream _is) {
        // Tag 0 is optional, and the result is cast to ArrayList<UserGame> without a type check.
        userGames = (ArrayList<UserGame>) _is.read((Object) cache_userGames, 0, false);
    }

    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(userGames, "userGames");
    }

    public String className() {
        return "hcg.GetUserCommonGamesRsp";
    }

    public String fullClassName() {
        return "com.dallevex.omhcg.hcg.GetUserCommonGamesRsp";
    }
}
