/*
 * Wraps a list of GameTask records as a JCE struct, so the list can be encoded to the TAF binary
 * format under tag 0 and decoded back from it. writeTo and readFrom form the wire pair. readFrom
 * relies on the static prototype list to learn the element type. The list is held by reference,
 * shared with whoever passes it in.
 */
package com.dallevex.omhcg.hcg;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.ArrayList;

public final class GameTaskList extends JceStruct implements Cloneable {
    /**
     * Prototype list holding one empty GameTask, passed to the decoder so it knows what to build
     * for each entry; all instances share it.
     */
    static ArrayList<GameTask> cacheGameTasks;
    public ArrayList<GameTask> gameTasks = null;

    static {
        cacheGameTasks = new ArrayList<>();
        GameTask task = new GameTask();
        cacheGameTasks.add(task);
    }

    public GameTaskList() {
    }

    public GameTaskList(ArrayList<GameTask> gameTasks) {
        this.gameTasks = gameTasks;
    }

    public ArrayList<GameTask> getGameTasks() {
        return this.gameTasks;
    }

    public void setGameTasks(ArrayList<GameTask> gameTasks) {
        this.gameTasks = gameTasks;
    }

    public boolean equals(Object o) {
        if (o == null) {
            return false;
        }
        GameTaskList other = (GameTaskList) o;
        return JceUtil.equals((Object) this.gameTasks, (Object) other.gameTasks);
    }

    public int hashCode() {
        try {
            throw new Exception("Need define key first!");
        } catch (Exception e) {
            e.printStackTrace();
            return 0;
        }
    }

    public Object clone() {
        Object copy = null;
        try {
            copy = super.clone();
        } catch (CloneNotSupportedException ignored) {
        }
        return copy;
    }

    public void writeTo(JceOutputStream stream) {
        // A null list is skipped, so tag 0 is simply absent from the output; readFrom passes false
        // for required, so a missing tag does not fail the read.
        if (this.gameTasks != null) {
            stream.write(this.gameTasks, 0);
        }
    }

    public void readFrom(JceInputStream stream) {
        this.gameTasks = (ArrayList) stream.read((Object) cacheGameTasks, 0, false);
    }

    public void display(StringBuilder builder, int level) {
        new JceDisplayer(builder, level).display(this.gameTasks, "gameTasks");
    }

    public String className() {
        return "hcg.GameTaskList";
    }

    public String fullClassName() {
        return "com.dallevex.omhcg.hcg.GameTaskList";
    }
}
