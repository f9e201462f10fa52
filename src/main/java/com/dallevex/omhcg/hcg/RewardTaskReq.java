/*
 * Carries a request naming a user, a game id and a task id, encoded in JCE tagged form under tags
 * 0 to 2 by writeTo and decoded by readFrom in the same order. The user part is a UserId struct,
 * so decoding relies on the shared static cacheUserId as its type template, while the two ints
 * need none.
 */
package com.dallevex.omhcg.hcg;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

public final class RewardTaskReq extends JceStruct implements Cloneable {

    /**
     * Shared by all instances and used only in readFrom to tell the stream that tag 0 holds a
     * UserId.
     */
    static UserId cacheUserId = new UserId();
    public UserId userId = null;
    public int gameId = 0;
    public int taskId = 0;

    public RewardTaskReq() {
    }

    /**
     * userId is kept by reference, so the caller's UserId object and this request share state.
     */
    public RewardTaskReq(UserId userId, int gameId, int taskId) {
        this.userId = userId;
        this.gameId = gameId;
        this.taskId = taskId;
    }

    public UserId getUserId() {
        return userId;
    }

    public void setUserId(UserId userId) {
        this.userId = userId;
    }

    public int getGameId() {
        return gameId;
    }

    public void setGameId(int gameId) {
        this.gameId = gameId;
    }

    public int getTaskId() {
        return taskId;
    }

    public void setTaskId(int taskId) {
        this.taskId = taskId;
    }

    @Override
    public boolean equals(Object obj) {
        if (obj == null) {
            return false;
        }
        RewardTaskReq other = (RewardTaskReq) obj;
        return JceUtil.equals(this.userId, other.userId) && JceUtil.equals(this.gameId, other.gameId) && JceUtil.equals(this.taskId, other.taskId);
    }

    @Override
    public int hashCode() {
        try {
            throw new Exception("Need define key first!");
        } catch (Exception ex) {
            ex.printStackTrace();
            return 0;
        }
    }

    @Override
    public Object clone() {
        Object o = null;
        try {
            o = super.clone();
        } catch (CloneNotSupportedException ex) {
        }
        return o;
    }

    @Override
    public void writeTo(JceOutputStream _os) {
        // A null userId leaves tag 0 out, so the encoded message begins at tag 1 and the receiver
        // sees no user.
        if (this.userId != null) {
            _os.write(this.userId, 0);
        }
        _os.write(this.gameId, 1);
        _os.write(this.taskId, 2);
    }

    @Override
    public void readFrom(JceInputStream _is) {
        // Optional read: a message without tag 0 does not raise an error during decoding.
        this.userId = _is.read(cacheUserId, 0, false);
        this.gameId = _is.read(this.gameId, 1, false);
        this.taskId = _is.read(this.taskId, 2, false);
    }

    @Override
    public void display(StringBuilder _os, int _level) {
        // Prints the user struct followed by the two ids, using the caller's buffer and indent
        // level.
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(this.userId, "userId");
        _ds.display(this.gameId, "gameId");
        _ds.display(this.taskId, "taskId");
    }

    public String className() {
        return "hcg.RewardTaskReq";
    }

    public String fullClassName() {
        return "com.dallevex.omhcg.hcg.RewardTaskReq";
    }
}
