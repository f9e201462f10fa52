/*
 * Response to a finish-box-task call, holding a result code, message, task id, a list size and a
 * list of BoxTaskUserInfo entries. writeTo puts these under tags 0 to 4, skipping a null message
 * or list. readFrom decodes the same tags, using a static one-element list as the template for the
 * list's element type. equals compares all five fields, including the list, through JceUtil.
 */
package com.duowan.Nimo;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.ArrayList;

public final class FinishBoxTaskRsp extends JceStruct implements Cloneable
{
    public int iRspCode;
    public String msg;
    public int iTaskId;
    /**
     * Stored and sent independently of vBoxList; nothing in this class keeps it equal to the
     * list's real size, so readers should not assume they match.
     */
    public int iBoxListSize;
    public ArrayList<BoxTaskUserInfo> vBoxList;

    public FinishBoxTaskRsp()
    {
        iRspCode = 0;

        msg = "";

        iTaskId = 0;

        iBoxListSize = 0;

        // The default list is null, not empty, so writeTo omits tag 4 for a response built with
        // this constructor.
        vBoxList = null;

    }

    public FinishBoxTaskRsp(int iRspCode, String msg, int iTaskId, int iBoxListSize, ArrayList<BoxTaskUserInfo> vBoxList)
    {
        this.iRspCode = iRspCode;

        this.msg = msg;

        this.iTaskId = iTaskId;

        this.iBoxListSize = iBoxListSize;

        this.vBoxList = vBoxList;

    }

    // getter and setter
    public int getIRspCode()
    {
        return iRspCode;
    }

    public void setIRspCode(int iRspCode)
    {
        this.iRspCode = iRspCode;
    }

    public String getMsg()
    {
        return msg;
    }

    public void setMsg(String msg)
    {
        this.msg = msg;
    }

    public int getITaskId()
    {
        return iTaskId;
    }

    public void setITaskId(int iTaskId)
    {
        this.iTaskId = iTaskId;
    }

    public int getIBoxListSize()
    {
        return iBoxListSize;
    }

    public void setIBoxListSize(int iBoxListSize)
    {
        this.iBoxListSize = iBoxListSize;
    }

    public ArrayList<BoxTaskUserInfo> getVBoxList()
    {
        return vBoxList;
    }

    public void setVBoxList(ArrayList<BoxTaskUserInfo> vBoxList)
    {
        this.vBoxList = vBoxList;
    }

    // override functions
    public boolean equals(Object o)
    {
        if (this == o) return true;
        if (o==null || getClass() != o.getClass())
             return false;
        FinishBoxTaskRsp tmp = (FinishBoxTaskRsp) o;
        if (!JceUtil.equals(iRspCode, tmp.iRspCode))
        {
            return false;
        }
        if (!JceUtil.equals(msg, tmp.msg))
        {
            return false;
        }
        if (!JceUtil.equals(iTaskId, tmp.iTaskId))
        {
            return false;
        }
        if (!JceUtil.equals(iBoxListSize, tmp.iBoxListSize))
        {
            return false;
        }
        if (!JceUtil.equals(vBoxList, tmp.vBoxList))
        {
            return false;
        }
        return true;
    }

    /**
     * Prints a stack trace and returns 0 on every call, so every instance has the same hash code.
     */
    public int hashCode()
    {
        try
        {
           throw new Exception("Need define key first!");
        }
        catch (Exception ex) 
        {
            ex.printStackTrace();
        }
        return 0;
    }

    /**
     * The copy is shallow: the clone and the original share one vBoxList, so adding to one list
     * shows in both.
     */
    public Object clone()
    {
        Object o = null;
        try
        {
            o = super.clone();
        }
        catch (CloneNotSupportedException ex)
        {
        }
        return o;
    }

    // serialization
    public void writeTo(JceOutputStream __os)
    {
        // Each field has a fixed tag. Changing a tag here without the same change in readFrom
        // misreads the data.
        __os.write(iRspCode, 0);
        if (null != msg) {
            __os.write(msg, 1);
        }
        __os.write(iTaskId, 2);
        __os.write(iBoxListSize, 3);
        if (null != vBoxList) {
            __os.write(vBoxList, 4);
        }
    }

    /**
     * Static and shared by every instance. It is built on the first readFrom call with one sample
     * element and not changed afterwards.
     */
    static ArrayList<BoxTaskUserInfo> cache_vBoxList;

    public void readFrom(JceInputStream __is)
    {
        iRspCode = __is.read(iRspCode, 0, false);
        msg = __is.readString(1, false);
        iTaskId = __is.read(iTaskId, 2, false);
        iBoxListSize = __is.read(iBoxListSize, 3, false);
        // the prototype list tells the stream which element type to read
        if (cache_vBoxList == null) {
            cache_vBoxList = new ArrayList<BoxTaskUserInfo>();
            BoxTaskUserInfo info = new BoxTaskUserInfo();
            cache_vBoxList.add(info);
        }
        // The cast is unchecked; the element type comes from the template's sample entry. The
        // result replaces whatever list the field held before.
        vBoxList = (ArrayList<BoxTaskUserInfo>) __is.read((Object) cache_vBoxList, 4, false);
    }

    public void display(StringBuilder __sb, int __l)
    {
        JceDisplayer __ds = new JceDisplayer(__sb, __l);
        __ds.display(iRspCode, "iRspCode");
        __ds.display(msg, "msg");
        __ds.display(iTaskId, "iTaskId");
        __ds.display(iBoxListSize, "iBoxListSize");
        __ds.display(vBoxList, "vBoxList");
    }

    public String className()
    {
        return "Nimo.FinishBoxTaskRsp";
    }

    public String fullClassName()
    {
        return "com.duowan.Nimo.FinishBoxTaskRsp";
    }



}
