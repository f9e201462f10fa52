/*
 * Response holding the list of UserGame entries for a favorite-games query, encoded as a JCE
 * struct with the list under tag 0. writeTo skips the list when it is null. readFrom decodes it
 * using a static one-element list, shared by all instances, as the type template.
 */
package com.dallevex.omhcg.hcg;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.ArrayList;

/**
 * 用户游戏列表response
 */
public final class UserFavoriteGamesRsp extends JceStruct implements Cloneable {

    public ArrayList<UserGame> userGames = null;

    public UserFavoriteGamesRsp() {
    }

    public UserFavoriteGamesRsp(ArrayList<UserGame> userGames) {
        this.userGames = userGames;
    }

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

        UserFavoriteGamesRsp t = (UserFavoriteGamesRsp) o;
        return (JceUtil.equals((Object) userGames, (Object) t.userGames));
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
        if (null != userGames) {
            _os.write(userGames, 0);
        }
    }

    /**
     * The single default UserGame added in the static block gives the reader a sample element, so
     * it knows to decode each list entry as a UserGame.
     */
    static ArrayList<UserGame> cache_userGames = new ArrayList<UserGame>();

    static {
        UserGame game = new UserGame();
        cache_userGames.add(game);
    }

    @Override
    public void readFrom(JceInputStream _is) {
        // The unchecked cast relies on the template's element type; a missing tag 0 raises no
        // error because required is false.
        userGames = (ArrayList<UserGame>) _is.read((Object) cache_userGames, 0, false);
    }

    @Override
    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(userGames, "userGames");
    }

    public String className() {
        return "hcg.UserFavoriteGamesRsp";
    }

    public String fullClassName() {
        return "com.dallevex.omhcg.hcg.UserFavoriteGamesRsp";
    }
}
