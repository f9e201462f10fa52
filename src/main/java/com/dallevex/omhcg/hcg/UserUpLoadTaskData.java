/*
 * Carries a user id, a task code string, an int value and a game id as one JCE struct. writeTo
 * emits them under tags 0 to 3, omitting tId or taskCode when null, and readFrom reads the same
 * tags in the same order. equals compares all four fields through JceUtil, with the strings
 * compared as objects.
 */
package com.dallevex.omhcg.hcg;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

public final class UserUpLoadTaskData extends JceStruct implements Cloneable {

    public UserId tId;
    public String taskCode;
    public int value;
    public int gameId;

    public UserUpLoadTaskData() {
        tId = null;
        // taskCode starts as an empty string rather than null, so a freshly built instance always
        // writes tag 1.
        taskCode = "";
        value = 0;
        gameId = 0;
    }

    public UserUpLoadTaskData(UserId tId, String taskCode, int value, int gameId) {
        this.tId = tId;
        this.taskCode = taskCode;
        this.value = value;
        this.gameId = gameId;
    }

    public UserId getTId() {
        return tId;
    }

    public void setTId(UserId tId) {
        this.tId = tId;
    }

    public String getTaskCode() {
        return taskCode;
    }

    public void setTaskCode(String taskCode) {
        this.taskCode = taskCode;
    }

    public int getValue() {
        return value;
    }

    public void setValue(int value) {
        this.value = value;
    }

    public int getGameId() {
        return gameId;
    }

    public void setGameId(int gameId) {
        this.gameId = gameId;
    }

    public boolean equals(Object other) {
        if (other == null) {
            return false;
        }
        UserUpLoadTaskData data = (UserUpLoadTaskData) other;
        return JceUtil.equals(tId, data.tId)
                && JceUtil.equals((Object) taskCode, (Object) data.taskCode)
                && JceUtil.equals(value, data.value)
                && JceUtil.equals(gameId, data.gameId);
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
        } catch (CloneNotSupportedException cnse) {
        }
        return o;
    }

    /**
     * Fields are written in ascending tag order, 0 through 3; value and gameId are written even
     * when zero.
     */
    public void writeTo(JceOutputStream out) {
        if (tId != null) {
            out.write(tId, 0);
        }
        if (taskCode != null) {
            out.write(taskCode, 1);
        }
        out.write(value, 2);
        out.write(gameId, 3);
    }

    /**
     * Shared static sample that only tells the stream which struct type to decode for tag 0.
     */
    static UserId cache_tId = new UserId();

    public void readFrom(JceInputStream in) {
        tId = in.read(cache_tId, 0, false);
        // Unlike the int reads, readString takes no fallback, so a missing tag 1 sets taskCode to
        // null and replaces the empty-string default.
        taskCode = in.readString(1, false);
        // The ints fall back to their current values when their tags are missing, which is 0 for a
        // default-built instance.
        value = in.read(value, 2, false);
        gameId = in.read(gameId, 3, false);
    }

    public void display(StringBuilder sb, int l) {
        JceDisplayer ds = new JceDisplayer(sb, l);
        ds.display(tId, "tId");
        ds.display(taskCode, "taskCode");
        ds.display(value, "value");
        ds.display(gameId, "gameId");
    }

    public String className() {
        return "hcg.UserUpLoadTaskData";
    }

    public String fullClassName() {
        return "com.dallevex.omhcg.hcg.UserUpLoadTaskData";
    }
}
