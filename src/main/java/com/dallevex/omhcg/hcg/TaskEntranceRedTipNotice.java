/*
 * Encodes two int fields, taskEntranceId at tag 0 and entranceNumber at tag 1, as a Jce struct.
 * writeTo writes both on every call, since ints cannot be null. readFrom reads both as optional
 * and keeps the current value when a tag is absent, and display prints them in the same order.
 */
package com.dallevex.omhcg.hcg;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

public final class TaskEntranceRedTipNotice extends JceStruct implements Cloneable
{
    public int taskEntranceId;

    public int entranceNumber;

    public TaskEntranceRedTipNotice()
    {
        this.taskEntranceId = 0;
        this.entranceNumber = 0;
    }

    /**
     * Assigns both values unchecked; any int, including zero or a negative number, is written as
     * is.
     */
    public TaskEntranceRedTipNotice(int taskEntranceId,int entranceNumber)
    {
        this.taskEntranceId = taskEntranceId;
        this.entranceNumber = entranceNumber;
    }

    public int getTaskEntranceId()
    {
        return taskEntranceId;
    }

    public void setTaskEntranceId(int taskEntranceId)
    {
        this.taskEntranceId = taskEntranceId;
    }

    public int getEntranceNumber()
    {
        return entranceNumber;
    }

    public void setEntranceNumber(int entranceNumber)
    {
        this.entranceNumber = entranceNumber;
    }

    /**
     * Equal only when both ints match; a null argument returns false.
     */
    public boolean equals(Object o)
    {
        if(o == null)
            return false;
        TaskEntranceRedTipNotice t = (TaskEntranceRedTipNotice) o;
        return (JceUtil.equals(taskEntranceId, t.taskEntranceId)
                && JceUtil.equals(entranceNumber, t.entranceNumber));
    }

    public int hashCode()
    {
        try
        {
            throw new Exception("Need define key first!");
        }
        catch(Exception e)
        {
            e.printStackTrace();
        }
        return 0;
    }

    /**
     * Hands back the copy from super.clone, or null if CloneNotSupportedException is raised.
     */
    public Object clone()
    {
        Object o = null;
        try
        {
            o = super.clone();
        }
        catch(CloneNotSupportedException e)
        {
        }
        return o;
    }

    static int cache_entranceNumber;

    public void writeTo(JceOutputStream _os)
    {
        _os.write(taskEntranceId, 0);
        _os.write(entranceNumber, 1);
    }

    /**
     * For example, reading a stream that carries tag 0 = 5 and no tag 1 into a default object
     * gives taskEntranceId 5 and leaves entranceNumber at 0.
     */
    public void readFrom(JceInputStream _is)
    {
        this.taskEntranceId = _is.read(taskEntranceId, 0, false);
        this.entranceNumber = _is.read(entranceNumber, 1, false);
    }

    public void display(StringBuilder _os, int _level)
    {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(taskEntranceId, "taskEntranceId");
        _ds.display(entranceNumber, "entranceNumber");
    }

    public String className()
    {
        return "hcg.TaskEntranceRedTipNotice";
    }

    public String fullClassName()
    {
        return "com.dallevex.omhcg.hcg.TaskEntranceRedTipNotice";
    }

}
