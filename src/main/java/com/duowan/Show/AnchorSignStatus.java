/*
 * Wraps a single SignTask struct for the JCE wire under tag 0. The struct is written only when it
 * is non-null and is read back as optional. equals delegates to the nested task's value
 * comparison.
 */
package com.duowan.Show;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

public final class AnchorSignStatus extends JceStruct implements Cloneable {
    /**
     * Prototype that fixes the decoded type at tag 0 as SignTask; it is created lazily once and
     * shared by all instances.
     */
    static SignTask cache_tTask;
    public SignTask tTask = null;

    public AnchorSignStatus() {
        setTTask(this.tTask);
    }

    public AnchorSignStatus(SignTask tTask) {
        setTTask(tTask);
    }

    public SignTask getTTask() {
        return this.tTask;
    }

    public void setTTask(SignTask tTask) {
        this.tTask = tTask;
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || getClass() != obj.getClass()) {
            return false;
        }
        return JceUtil.equals(this.tTask, ((AnchorSignStatus) obj).tTask);
    }

    /**
     * Returns 0 for every status and prints a stack trace on each call.
     */
    public int hashCode() {
        try {
            throw new Exception("Need define key first!");
        } catch (Exception e) {
            e.printStackTrace();
            return 0;
        }
    }

    public Object clone() {
        Object o = null;
        try {
            o = super.clone();
        } catch (CloneNotSupportedException e) {
        }
        return o;
    }

    public void writeTo(JceOutputStream os) {
        if (this.tTask != null) {
            os.write(this.tTask, 0);
        }
    }

    public void readFrom(JceInputStream is) {
        // The null check makes the prototype allocation happen only on the first decode by any
        // instance.
        if (cache_tTask == null) {
            cache_tTask = new SignTask();
        }
        setTTask((SignTask) is.read((JceStruct) cache_tTask, 0, false));
    }

    public void display(StringBuilder sb, int level) {
        // Prints the nested task under the label tTask, indented to the given level.
        new JceDisplayer(sb, level).display(this.tTask, "tTask");
    }

    public String className() {
        return "Show.AnchorSignStatus";
    }

    public String fullClassName() {
        return "com.duowan.Show.AnchorSignStatus";
    }
}
