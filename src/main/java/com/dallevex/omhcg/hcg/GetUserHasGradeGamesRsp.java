/*
 * Holds a response made of a list of UserGame entries and converts it to and from the JCE tagged
 * binary form. writeTo writes userGames under tag 0 only when it is not null, and readFrom reads
 * tag 0 back as optional. For that read it uses the static cache_userGames, which holds one empty
 * UserGame added in the static block, so the decoder knows what each element is.
 */
package com.dallevex.omhcg.hcg;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.ArrayList;

public final class GetUserHasGradeGamesRsp extends JceStruct
        implements Cloneable {
    public ArrayList<UserGame> userGames = null;

    public GetUserHasGradeGamesRsp() {
    }

    public GetUserHasGradeGamesRsp(ArrayList<UserGame> userGames) {
        this.userGames = userGames;
    }

    public ArrayList<UserGame> getUserGames() {
        return this.userGames;
    }

    public void setUserGames(ArrayList<UserGame> userGames) {
        this.userGames = userGames;
    }

    @Override
    public boolean equals(Object o) {
        if (o == null) {
            return false;
        }
        // Callers must pass a GetUserHasGradeGamesRsp; any other non-null type makes this cast
        // throw ClassCastException.
        GetUserHasGradeGamesRsp other = (GetUserHasGradeGamesRsp) o;
        return (JceUtil.equals((Object) this.userGames, (Object) other.userGames));
    }

    @Override
    public int hashCode() {
        // Each call prints a stack trace and returns 0, so all instances hash alike.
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
            // The copy is shallow: both objects share one userGames list, and a refused clone
            // yields null.
            o = super.clone();
        } catch (CloneNotSupportedException ex) {
        }
        return o;
    }

    @Override
    public void writeTo(JceOutputStream _os) {
        // A null list is left out of the stream instead of being written as empty.
        if (this.userGames != null) {
            _os.write(this.userGames, 0);
        }
    }

    /**
     * Shared by all instances; it exists only so that its one UserGame element tells the decoder
     * the element type.
     */
    static ArrayList<UserGame> cache_userGames;

    @Override
    public void readFrom(JceInputStream _is) {
        // Tag 0 is optional, so input that lacks it does not throw here.
        this.userGames = ((ArrayList<UserGame>) _is.read((Object) cache_userGames, 0, false));
    }

    @Override
    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(this.userGames, "userGames");
    }

    public String className() {
        return "hcg.GetUserHasGradeGamesRsp";
    }

    public String fullClassName() {
        return "com.dallevex.omhcg.hcg.GetUserHasGradeGamesRsp";
    }

    static {
        cache_userGames = new ArrayList<>();


        UserGame game = new UserGame();
        cache_userGames.add(game);
    }
}
