/*
 * Holds one task entry of seventeen fields as a Jce struct: five longs, five strings and seven
 * ints. writeTo encodes the fields in declaration order under tags 0 to 16, readFrom decodes them
 * by the same tags, and display prints them in that order. Null strings are left out on the wire,
 * while numbers are written on every call. The no-argument constructor sets every string to empty
 * and every number to zero, so all seventeen tags are written by default.
 */
package com.dallevex.omhcg.hcg;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

public final class TaskDetail extends JceStruct implements Cloneable
{
    public long id;

    public String ename;

    public int objectType;

    public long objectId;

    public int subType;

    public String descn;

    public String iconUrl;

    public long startTime;

    public long endTime;

    public int orderNum;

    public String extData;

    public int status;

    public int count;

    public int total;

    public int awardCount;

    public String redirectUrl;

    public long maxExp;

    /**
     * Starting the strings at the empty string rather than null keeps tags 1, 5, 6, 10 and 15
     * present when the object is encoded untouched.
     */
    public TaskDetail()
    {
        this.id = 0L;
        this.ename = "";
        this.objectType = 0;
        this.objectId = 0L;
        this.subType = 0;
        this.descn = "";
        this.iconUrl = "";
        this.startTime = 0L;
        this.endTime = 0L;
        this.orderNum = 0;
        this.extData = "";
        this.status = 0;
        this.count = 0;
        this.total = 0;
        this.awardCount = 0;
        this.redirectUrl = "";
        this.maxExp = 0L;
    }

    /**
     * Assigns all seventeen arguments as given, with no range or null checks; the argument order
     * matches field and tag order.
     */
    public TaskDetail(long id,String ename,int objectType,long objectId,int subType,String descn,String iconUrl,long startTime,long endTime,int orderNum,String extData,int status,int count,int total,int awardCount,String redirectUrl,long maxExp)
    {
        this.id = id;
        this.ename = ename;
        this.objectType = objectType;
        this.objectId = objectId;
        this.subType = subType;
        this.descn = descn;
        this.iconUrl = iconUrl;
        this.startTime = startTime;
        this.endTime = endTime;
        this.orderNum = orderNum;
        this.extData = extData;
        this.status = status;
        this.count = count;
        this.total = total;
        this.awardCount = awardCount;
        this.redirectUrl = redirectUrl;
        this.maxExp = maxExp;
    }

    public long getId()
    {
        return id;
    }

    public void setId(long id)
    {
        this.id = id;
    }

    public String getEname()
    {
        return ename;
    }

    public void setEname(String ename)
    {
        this.ename = ename;
    }

    public int getObjectType()
    {
        return objectType;
    }

    public void setObjectType(int objectType)
    {
        this.objectType = objectType;
    }

    public long getObjectId()
    {
        return objectId;
    }

    public void setObjectId(long objectId)
    {
        this.objectId = objectId;
    }

    public int getSubType()
    {
        return subType;
    }

    public void setSubType(int subType)
    {
        this.subType = subType;
    }

    public String getDescn()
    {
        return descn;
    }

    public void setDescn(String descn)
    {
        this.descn = descn;
    }

    public String getIconUrl()
    {
        return iconUrl;
    }

    public void setIconUrl(String iconUrl)
    {
        this.iconUrl = iconUrl;
    }

    public long getStartTime()
    {
        return startTime;
    }

    public void setStartTime(long startTime)
    {
        this.startTime = startTime;
    }

    public long getEndTime()
    {
        return endTime;
    }

    public void setEndTime(long endTime)
    {
        this.endTime = endTime;
    }

    public int getOrderNum()
    {
        return orderNum;
    }

    public void setOrderNum(int orderNum)
    {
        this.orderNum = orderNum;
    }

    public String getExtData()
    {
        return extData;
    }

    public void setExtData(String extData)
    {
        this.extData = extData;
    }

    public int getStatus()
    {
        return status;
    }

    public void setStatus(int status)
    {
        this.status = status;
    }

    public int getCount()
    {
        return count;
    }

    public void setCount(int count)
    {
        this.count = count;
    }

    public int getTotal()
    {
        return total;
    }

    public void setTotal(int total)
    {
        this.total = total;
    }

    public int getAwardCount()
    {
        return awardCount;
    }

    public void setAwardCount(int awardCount)
    {
        this.awardCount = awardCount;
    }

    public String getRedirectUrl()
    {
        return redirectUrl;
    }

    public void setRedirectUrl(String redirectUrl)
    {
        this.redirectUrl = redirectUrl;
    }

    public long getMaxExp()
    {
        return maxExp;
    }

    public void setMaxExp(long maxExp)
    {
        this.maxExp = maxExp;
    }

    /**
     * Compares all seventeen fields in declaration order and returns at the first mismatch; a null
     * argument yields false before the cast.
     */
    public boolean equals(Object o)
    {
        if(o == null)
            return false;
        TaskDetail t = (TaskDetail) o;
        return (JceUtil.equals(id, t.id)
                && JceUtil.equals(ename, t.ename)
                && JceUtil.equals(objectType, t.objectType)
                && JceUtil.equals(objectId, t.objectId)
                && JceUtil.equals(subType, t.subType)
                && JceUtil.equals(descn, t.descn)
                && JceUtil.equals(iconUrl, t.iconUrl)
                && JceUtil.equals(startTime, t.startTime)
                && JceUtil.equals(endTime, t.endTime)
                && JceUtil.equals(orderNum, t.orderNum)
                && JceUtil.equals(extData, t.extData)
                && JceUtil.equals(status, t.status)
                && JceUtil.equals(count, t.count)
                && JceUtil.equals(total, t.total)
                && JceUtil.equals(awardCount, t.awardCount)
                && JceUtil.equals(redirectUrl, t.redirectUrl)
                && JceUtil.equals(maxExp, t.maxExp));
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
     * Falls back to null when the superclass clone raises CloneNotSupportedException, so callers
     * get either the copy from super.clone or null.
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

    static int cache_status;

    /**
     * Tags run 0 to 16 in field order; renumbering or reordering them changes the encoded layout
     * that readFrom and any peer rely on.
     */
    public void writeTo(JceOutputStream _os)
    {
        _os.write(id, 0);
        // Each of the five string fields is guarded like this one, so a null string drops its tag,
        // while the twelve numeric fields are written every time.
        if(null != ename)
        {
            _os.write(ename, 1);
        }
        _os.write(objectType, 2);
        _os.write(objectId, 3);
        _os.write(subType, 4);
        if(null != descn)
        {
            _os.write(descn, 5);
        }
        if(null != iconUrl)
        {
            _os.write(iconUrl, 6);
        }
        // startTime and endTime go out as longs at tags 7 and 8 exactly as stored, with no check
        // that the start precedes the end.
        _os.write(startTime, 7);
        _os.write(endTime, 8);
        _os.write(orderNum, 9);
        if(null != extData)
        {
            _os.write(extData, 10);
        }
        _os.write(status, 11);
        _os.write(count, 12);
        _os.write(total, 13);
        _os.write(awardCount, 14);
        if(null != redirectUrl)
        {
            _os.write(redirectUrl, 15);
        }
        _os.write(maxExp, 16);
    }

    /**
     * All reads are marked optional, and each numeric read receives the field's current value,
     * which the stream returns unchanged when the tag is missing. So decoding a stream that holds
     * only tags 0 and 16 into a default object updates id and maxExp and leaves the other numbers
     * at zero.
     */
    public void readFrom(JceInputStream _is)
    {
        this.id = _is.read(id, 0, false);
        // String tags 1, 5, 6, 10 and 15 are read with readString and replace the current value
        // rather than using it as a fallback.
        this.ename = _is.readString(1, false);
        this.objectType = _is.read(objectType, 2, false);
        this.objectId = _is.read(objectId, 3, false);
        this.subType = _is.read(subType, 4, false);
        this.descn = _is.readString(5, false);
        this.iconUrl = _is.readString(6, false);
        this.startTime = _is.read(startTime, 7, false);
        this.endTime = _is.read(endTime, 8, false);
        this.orderNum = _is.read(orderNum, 9, false);
        this.extData = _is.readString(10, false);
        this.status = _is.read(status, 11, false);
        this.count = _is.read(count, 12, false);
        this.total = _is.read(total, 13, false);
        this.awardCount = _is.read(awardCount, 14, false);
        this.redirectUrl = _is.readString(15, false);
        this.maxExp = _is.read(maxExp, 16, false);
    }

    /**
     * Writes one labelled entry per field, in the same order as the tags, at indent level _level.
     */
    public void display(StringBuilder _os, int _level)
    {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(id, "id");
        _ds.display(ename, "ename");
        _ds.display(objectType, "objectType");
        _ds.display(objectId, "objectId");
        _ds.display(subType, "subType");
        _ds.display(descn, "descn");
        _ds.display(iconUrl, "iconUrl");
        _ds.display(startTime, "startTime");
        _ds.display(endTime, "endTime");
        _ds.display(orderNum, "orderNum");
        _ds.display(extData, "extData");
        _ds.display(status, "status");
        _ds.display(count, "count");
        _ds.display(total, "total");
        _ds.display(awardCount, "awardCount");
        _ds.display(redirectUrl, "redirectUrl");
        _ds.display(maxExp, "maxExp");
    }

    /**
     * Returns the fixed name hcg.TaskDetail; fullClassName below returns the full Java class name.
     */
    public String className()
    {
        return "hcg.TaskDetail";
    }

    public String fullClassName()
    {
        return "com.dallevex.omhcg.hcg.TaskDetail";
    }

}
