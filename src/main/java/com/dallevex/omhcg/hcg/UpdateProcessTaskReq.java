/*
 * Carries a UserId plus three integers for JCE transport, with tags 0 to 3 assigned in declaration
 * order. writeTo skips userId when it is null but always writes gameId, finishNum and taskId.
 * readFrom reads all four tags back, using cache_userId as the type template for the struct.
 * display prints every field by name in the same tag order.
 */
package com.dallevex.omhcg.hcg;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

public final class UpdateProcessTaskReq extends JceStruct implements Cloneable {
    static UserId cache_userId = new UserId();
    public UserId userId = null;
    /**
     * The three int fields default to 0. Because writeTo emits them unconditionally, a caller that
     * never sets them still sends zeros at tags 1 to 3.
     */
    public int gameId = 0;
    public int finishNum = 0;
    public int taskId = 0;

    public UpdateProcessTaskReq() {
    }

    public UpdateProcessTaskReq(UserId userId, int gameId, int finishNum, int taskId) {
        this.userId = userId;
        this.gameId = gameId;
        this.finishNum = finishNum;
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

    public int getFinishNum() {
        return finishNum;
    }

    public void setFinishNum(int finishNum) {
        this.finishNum = finishNum;
    }

    public int getTaskId() {
        return taskId;
    }

    public void setTaskId(int taskId) {
        this.taskId = taskId;
    }

    /**
     * @see JceStruct#equals
     */
    @Override
    public boolean equals(Object obj) {
        if (null == obj) {
            return false;
        }
        UpdateProcessTaskReq o = (UpdateProcessTaskReq) obj;
        // The struct is compared first and can end the chain early. The three ints are then
        // compared in tag order, and all four must match for true.
        return com.duowan.taf.jce.JceUtil.equals(userId, o.userId) && JceUtil.equals(gameId, o.gameId) && JceUtil.equals(finishNum, o.finishNum) && JceUtil.equals(taskId, o.taskId);
    }

    /**
     * @see JceStruct#hashCode()
     */
    @Override
    public int hashCode() {
        try {
            throw new Exception("Need define key first!");
        } catch (Exception e) {
            e.printStackTrace();
        }
        return 0;
    }

    /**
     * @see JceStruct#clone()
     */
    @Override
    public Object clone() {
        Object o = null;
        try {
            o = super.clone();
        } catch (CloneNotSupportedException e) {
        }
        return o;
    }

    /**
     * @see JceStruct#writeTo(JceOutputStream)
     */
    @Override
    public void writeTo(JceOutputStream _os) {
        // The tags must stay 0, 1, 2 and 3 here and in readFrom. Swapping two of the int tags
        // would silently exchange their values on decode, because all three share a type.
        if (null != userId) {
            _os.write(userId, 0);
        }
        _os.write(gameId, 1);
        _os.write(finishNum, 2);
        _os.write(taskId, 3);
    }

    /**
     * @see JceStruct#readFrom(JceInputStream)
     */
    @Override
    public void readFrom(JceInputStream _is) {
        userId = _is.read(cache_userId, 0, false);
        gameId = _is.read(gameId, 1, false);
        finishNum = _is.read(finishNum, 2, false);
        // Each int read passes its current value as the fallback for an absent tag. A message
        // without tag 3 therefore leaves taskId as it was.
        taskId = _is.read(taskId, 3, false);
    }

    /**
     * @see JceStruct#display(StringBuilder, int)
     */
    @Override
    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(userId, "userId");
        _ds.display(gameId, "gameId");
        _ds.display(finishNum, "finishNum");
        _ds.display(taskId, "taskId");
    }

    public String className() {
        return "hcg.UpdateProcessTaskReq";
    }

    public String fullClassName() {
        return "com.dallevex.omhcg.hcg.UpdateProcessTaskReq";
    }
}
