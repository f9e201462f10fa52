/*
 * Carries a reply with a list of UserGradeData structs at tag 0. writeTo writes the list only when
 * it is non-null. readFrom asks the stream for a list shaped like the static
 * cache_UserGradeDataList, whose single placeholder element, added in the static block, tells the
 * stream which struct type each element is.
 */
package com.dallevex.omhcg.hcg;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.ArrayList;

public final class GetUserGradeListsRsp extends JceStruct implements Cloneable
{
    static ArrayList<UserGradeData> cache_UserGradeDataList;
    /**
     * The public field name starts with a capital letter, and display uses that exact name as its
     * label.
     */
    public ArrayList<UserGradeData> UserGradeDataList;
    
    public GetUserGradeListsRsp()
    {
        this.UserGradeDataList = null;
    }
    
    public GetUserGradeListsRsp(final ArrayList<UserGradeData> list)
    {
        this.UserGradeDataList = null;
        // The assigned list is kept by reference, not copied, so the caller and this reply share
        // it.
        this.UserGradeDataList = list;
    }
    
    public ArrayList<UserGradeData> getUserGradeDataList()
    {
        return this.UserGradeDataList;
    }
    
    public void setUserGradeDataList(final ArrayList<UserGradeData> list)
    {
        this.UserGradeDataList = list;
    }
    
    @Override
    public boolean equals(final Object o)
    {
        if (o == null)
        {
            return false;
        }
        return JceUtil.equals((Object)this.UserGradeDataList, (Object)((GetUserGradeListsRsp)o).UserGradeDataList);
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
            return 0;
        }
    }
    
    @Override
    public Object clone()
    {
        Object clone = null;
        try
        {
            clone = super.clone();
        }
        catch (CloneNotSupportedException ex) {}
        return clone;
    }
    
    @Override
    public void writeTo(final JceOutputStream jceOutputStream)
    {
        if (this.UserGradeDataList != null)
        {
            jceOutputStream.write(this.UserGradeDataList, 0);
        }
    }
    
    @Override
    public void readFrom(final JceInputStream jceInputStream)
    {
        // A missing tag 0 is allowed because the read is optional; the decoded list replaces
        // whatever the field held.
        this.UserGradeDataList = (ArrayList<UserGradeData>)jceInputStream.read((Object)GetUserGradeListsRsp.cache_UserGradeDataList, 0, false);
    }
    
    @Override
    public void display(final StringBuilder sb, final int n)
    {
        new JceDisplayer(sb, n).display(this.UserGradeDataList, "UserGradeDataList");
    }
    
    public String className()
    {
        return "hcg.GetUserGradeListsRsp";
    }
    
    public String fullClassName()
    {
        return "com.dallevex.omhcg.hcg.GetUserGradeListsRsp";
    }
    
    static {
        // Built once when the class loads; the element must be present because the stream takes
        // the element type from it.
        cache_UserGradeDataList = new ArrayList<UserGradeData>();
        cache_UserGradeDataList.add(new UserGradeData());
    }
}
