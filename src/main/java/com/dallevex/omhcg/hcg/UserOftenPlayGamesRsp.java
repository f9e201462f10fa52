/*
 * Response struct holding the list of games a player often plays, encoded as a JCE list under tag
 * 0. Decoding relies on a static one-element prototype list whose UserGame entry tells the stream
 * which element type to build, and the decoded list replaces userGames. Equality compares the
 * lists through JceUtil.
 */
package com.dallevex.omhcg.hcg;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.ArrayList;

public final class UserOftenPlayGamesRsp extends JceStruct implements Cloneable {

    /**
     * Type prototype passed to readFrom; its single default UserGame entry marks the element type
     * the stream decodes.
     */
    static ArrayList<UserGame> cacheUserGames;

    public UserOftenPlayGamesRsp() {
    }

    public UserOftenPlayGamesRsp(ArrayList<UserGame> userGames) {
        this.userGames = userGames;
    }

    /**
     * 玩家常玩的游戏
     */
    public ArrayList<UserGame> userGames = null;

    public ArrayList<UserGame> getUserGames() {
        return userGames;
    }

    public void setUserGames(ArrayList<UserGame> userGames) {
        this.userGames = userGames;
    }

    @Override
    public boolean equals(Object o) {
        if (o == null) {
            return false;
        }

        UserOftenPlayGamesRsp t = (UserOftenPlayGamesRsp) o;
        return (JceUtil.equals((Object) userGames, (Object) t.userGames));
    }

    @Override
    public int hashCode() {
        try {
            throw new Exception("Need define key first!");
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return 0;
    }

    @Override
    public Object clone() {
        Object o = null;
        try {
            // Object.clone makes a shallow copy, so the clone shares the same userGames list with
            // the original.
            o = super.clone();
        } catch (CloneNotSupportedException ex) {
        }
        return o;
    }

    @Override
    public void writeTo(JceOutputStream _os) {
        // With userGames null, nothing is written and the encoded struct is empty, so a reader
        // sees tag 0 as absent.
        if (userGames != null) {
            _os.write(userGames, 0);
        }
    }

    static {
        cacheUserGames = new ArrayList<UserGame>();
        UserGame game = new UserGame();
        cacheUserGames.add(game);
    }

    @Override
    public void readFrom(JceInputStream _is) {
        this.userGames = (ArrayList<UserGame>) _is.read((Object) cacheUserGames, 0, false);
    }

    @Override
    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(this.userGames, "userGames");
    }

    public String className() {
        return "hcg.UserOftenPlayGamesRsp";
    }

    public String fullClassName() {
        return "com.dallevex.omhcg.hcg.UserOftenPlayGamesRsp";
    }
}
