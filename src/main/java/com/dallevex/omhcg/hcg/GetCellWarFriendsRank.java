/*
 * Pairs a user identifier with a list of long friend ids in a Jce struct that is serialized by
 * tag, with userId at tag 0 and friends at tag 1. writeTo skips null fields, readFrom reads both
 * tags as optional using static templates, and display prints both fields with labels.
 */
package com.dallevex.omhcg.hcg;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.ArrayList;

/**
 * 获取好友排名
 */
public final class GetCellWarFriendsRank extends JceStruct implements Cloneable {
    public UserId userId = null;
    /**
     * Friend ids are boxed Long values, and each one is written as an element of the collection at
     * tag 1.
     */
    public ArrayList<Long> friends = null;

    public GetCellWarFriendsRank() {
    }

    public GetCellWarFriendsRank(UserId userId, ArrayList<Long> friends) {
        this.userId = userId;
        this.friends = friends;
    }

    public UserId getUserId() {
        return userId;
    }

    public void setUserId(UserId userId) {
        this.userId = userId;
    }

    public ArrayList<Long> getFriends() {
        return friends;
    }

    public void setFriends(ArrayList<Long> friends) {
        this.friends = friends;
    }


    public boolean equals(java.lang.Object o) {
        if (o == null) {
            return false;
        }
        GetCellWarFriendsRank t = (GetCellWarFriendsRank) o;
        // Compares userId and the friend list with JceUtil.equals, so two instances are equal only
        // when both their identifiers and their friend lists match.
        return (JceUtil.equals(this.userId, t.userId)
                && JceUtil.equals(this.friends, t.friends));
    }

    public int hashCode() {
        try {
            throw new Exception("Need define key first!");
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return 0;
    }

    public java.lang.Object clone() {
        java.lang.Object o = null;
        try {
            o = super.clone();
        } catch (CloneNotSupportedException ex) {
        }
        return o;
    }

    /**
     * Nothing is written for a null userId or a null friend list, so the peer sees those tags as
     * absent; an empty list is still written.
     */
    public void writeTo(JceOutputStream _os) {
        if (null != this.userId) {
            _os.write((JceStruct) this.userId, 0);
        }
        if (null != this.friends) {
            _os.write((java.util.Collection) this.friends, 1);
        }
    }

    static UserId cache_userId = new UserId();
    /**
     * The friend template is filled below with one long of value 0 so that the reader knows the
     * element type for tag 1.
     */
    static ArrayList<Long> cache_friends = new ArrayList<Long>();

    static {
        long friendId = 0;
        cache_friends.add(friendId);
    }

    /**
     * Both reads are optional, so an encoding that lacks tag 1 is accepted.
     */
    public void readFrom(JceInputStream _is) {
        this.userId = _is.read(cache_userId, 0, false);
        this.friends = (ArrayList<Long>) _is.read((Object) cache_friends, 1, false);
    }

    public void display(java.lang.StringBuilder _os, int _level) {
        com.duowan.taf.jce.JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display((JceStruct) this.userId, "userId");
        _ds.display((java.util.Collection) this.friends, "friends");
    }

    public String className() {
        return "hcg.GetCellWarFriendsRank";
    }

    public String fullClassName() {
        return "com.dallevex.omhcg.hcg.GetCellWarFriendsRank";
    }

}
