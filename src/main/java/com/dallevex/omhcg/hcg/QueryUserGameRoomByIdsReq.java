/*
 * Requests a user's game rooms by id: a UserId, an int game id and a list of Integer room ids,
 * encoded in the Jce tagged format under tags 0, 1 and 2. writeTo writes the int every time and
 * writes the UserId and the list only when each is non-null. readFrom relies on two static
 * templates, a UserId and a one-element Integer list, so the reader knows what tag 0 and tag 2
 * contain. display prints the three fields in tag order.
 */
package com.dallevex.omhcg.hcg;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.ArrayList;

@SuppressWarnings("unused")
public final class QueryUserGameRoomByIdsReq extends JceStruct implements Cloneable {

    public UserId tId = null;

    public int gameId = 0;

    public ArrayList<Integer> roomIds = null;

    public QueryUserGameRoomByIdsReq() {
    }

    public QueryUserGameRoomByIdsReq(UserId tId, int gameId, ArrayList<Integer> roomIds) {
        this.tId = tId;
        this.gameId = gameId;
        this.roomIds = roomIds;
    }

    public UserId getTId() {
        return tId;
    }

    public void setTId(UserId tId) {
        this.tId = tId;
    }

    public int getGameId() {
        return gameId;
    }

    public void setGameId(int gameId) {
        this.gameId = gameId;
    }

    public ArrayList<Integer> getRoomIds() {
        return roomIds;
    }

    public void setRoomIds(ArrayList<Integer> roomIds) {
        this.roomIds = roomIds;
    }

    @Override
    public boolean equals(Object o) {
        if (o == null) {
            return false;
        }

        QueryUserGameRoomByIdsReq t = (QueryUserGameRoomByIdsReq) o;
        return (JceUtil.equals(tId, t.tId))
                && (JceUtil.equals(gameId, t.gameId))
                && (JceUtil.equals((Object) roomIds, (Object) t.roomIds));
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
            o = super.clone();
        } catch (CloneNotSupportedException e) {
        }
        return o;
    }

    @Override
    public void writeTo(JceOutputStream out) {
        // A null tId leaves tag 0 out entirely.
        if (tId != null) {
            out.write(tId, 0);
        }
        // gameId is a primitive, so tag 1 is always present, even when it is 0.
        out.write(gameId, 1);
        // Only null skips tag 2; an empty roomIds list is still written.
        if (roomIds != null) {
            out.write(roomIds, 2);
        }
    }

    /**
     * Both templates are shared by all instances and set up once when the class loads.
     */
    static UserId cache_tId = new UserId();
    static ArrayList<Integer> cache_roomIds = new ArrayList<>();

    static {
        // The zero only supplies the element type: it is autoboxed to Integer so tag 2 decodes as
        // a list of Integer.
        int roomId = 0;
        cache_roomIds.add(roomId);
    }

    @Override
    public void readFrom(JceInputStream in) {
        // Fields are read in tag order 0, 1, 2, matching writeTo, and each read is optional.
        tId = in.read(cache_tId, 0, false);

        gameId = in.read(gameId, 1, false);

        // The reader returns Object, so the result is cast to ArrayList<Integer> before it
        // replaces roomIds.
        roomIds = (ArrayList<Integer>) in.read((Object) cache_roomIds, 2, false);
    }

    @Override
    public void display(StringBuilder sb, int level) {
        JceDisplayer displayer = new JceDisplayer(sb, level);
        displayer.display(tId, "tId");
        displayer.display(gameId, "gameId");
        displayer.display(roomIds, "roomIds");
    }

    public String className() {
        return "hcg.QueryUserGameRoomByIdsReq";
    }

    public String fullClassName() {
        return "com.dallevex.omhcg.hcg.QueryUserGameRoomByIdsReq";
    }

}
