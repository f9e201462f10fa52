/*
 * Wraps a single list of McUser records as a JCE struct at tag 0. writeTo emits the list only when
 * it is non-null, and readFrom decodes it using a static one-element list whose element type
 * guides the stream. equals compares the list contents through JceUtil.
 */
package com.duowan.Show;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.ArrayList;

public final class GetRoomMcListRsp extends JceStruct implements Cloneable
{
    /**
     * Starts as null, and the default constructor keeps it that way, so a fresh object encodes to
     * an empty struct with no tag 0.
     */
    public ArrayList<McUser> vUserList = null;

    public GetRoomMcListRsp()
    {
        setVUserList(this.vUserList);
    }

    public GetRoomMcListRsp(ArrayList<McUser> vUserList)
    {
        // Stores the given list reference as is, without copying it, so later changes to the
        // caller's list show up here.
        setVUserList(vUserList);
    }

    public String className()
    {
        return "Show.GetRoomMcListRsp";
    }

    public String fullClassName()
    {
        return "com.dallevex.omhcg.hcg.GetRoomMcListRsp";
    }

    public ArrayList<McUser> getVUserList()
    {
        return this.vUserList;
    }

    public void setVUserList(ArrayList<McUser> vUserList)
    {
        this.vUserList = vUserList;
    }

    @Override
    public boolean equals(Object o)
    {
        if (this == o) {
            return true;
        }
        if ((o == null) || (getClass() != o.getClass())) {
            return false;
        }
        GetRoomMcListRsp other = (GetRoomMcListRsp)o;
        // After the exact class check, equality depends only on the list, compared through
        // JceUtil, so two objects whose lists are both null are equal.
        return JceUtil.equals((Object) this.vUserList, (Object) other.vUserList);
    }

    @Override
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

    @Override
    public Object clone()
    {
        Object o = null;
        try
        {
            o = super.clone();
        }
        catch (CloneNotSupportedException ex) {}
        return o;
    }

    @Override
    public void writeTo(JceOutputStream _os)
    {
        // With a null list nothing is written at all, which a reader with required set to false
        // treats the same as an absent field.
        if (this.vUserList != null) {
            _os.write(this.vUserList, 0);
        }
    }

    @Override
    public void readFrom(JceInputStream _is)
    {
        // Creates the template list once, holding one McUser, so the stream knows to decode tag 0
        // as a list of McUser. The template is shared by all instances and never exposed as the
        // result.
        if (cache_vUserList == null)
        {
            cache_vUserList = new ArrayList();
            McUser _tmp = new McUser();
            cache_vUserList.add(_tmp);
        }
        setVUserList((ArrayList)_is.read((Object) cache_vUserList, 0, false));
    }

    @Override
    public void display(StringBuilder _os, int _level)
    {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(this.vUserList, "vUserList");
    }

    /**
     * Static, so the template built by the first readFrom call is reused by every later decode in
     * the process.
     */
    static ArrayList<McUser> cache_vUserList;
}
