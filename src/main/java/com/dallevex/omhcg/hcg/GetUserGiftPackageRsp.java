/*
 * Carries a reply that holds a list of GiftPackage structs under tag 0. writeTo emits the list
 * only when it is non-null. readFrom decodes it using a static one-element list as the
 * element-type template, which the static initializer at the end of the class builds.
 */
package com.dallevex.omhcg.hcg;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.ArrayList;

public final class GetUserGiftPackageRsp extends JceStruct implements Cloneable
{
    static ArrayList<GiftPackage> cache_giftPackages;
    public ArrayList<GiftPackage> giftPackages;
    
    public GetUserGiftPackageRsp()
    {
        // Starts null, so an unset reply writes nothing and display shows a null list.
        this.giftPackages = null;
    }
    
    public GetUserGiftPackageRsp(final ArrayList<GiftPackage> giftPackages)
    {
        this.giftPackages = null;
        // The list is kept by reference, so later changes made by the caller show through this
        // reply.
        this.giftPackages = giftPackages;
    }
    
    public ArrayList<GiftPackage> getGiftPackages()
    {
        return this.giftPackages;
    }
    
    public void setGiftPackages(final ArrayList<GiftPackage> giftPackages)
    {
        this.giftPackages = giftPackages;
    }
    
    @Override
    public boolean equals(final Object o)
    {
        if (o == null)
        {
            return false;
        }
        return JceUtil.equals((Object)this.giftPackages, (Object)((GetUserGiftPackageRsp)o).giftPackages);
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
        if (this.giftPackages != null)
        {
            jceOutputStream.write(this.giftPackages, 0);
        }
    }
    
    @Override
    public void readFrom(final JceInputStream jceInputStream)
    {
        // The unchecked cast relies on the template list: the stream builds a list whose elements
        // follow the type of the template's first entry.
        this.giftPackages = (ArrayList<GiftPackage>)jceInputStream.read((Object)GetUserGiftPackageRsp.cache_giftPackages, 0, false);
    }
    
    @Override
    public void display(final StringBuilder sb, final int n)
    {
        new JceDisplayer(sb, n).display(this.giftPackages, "giftPackages");
    }
    
    public String className()
    {
        return "hcg.GetUserGiftPackageRsp";
    }
    
    public String fullClassName()
    {
        return "com.dallevex.omhcg.hcg.GetUserGiftPackageRsp";
    }
    
    static {
        // The single placeholder GiftPackage exists so readFrom can learn the element type; an
        // empty template would give the stream no element type to decode into.
        cache_giftPackages = new ArrayList<GiftPackage>();
        cache_giftPackages.add(new GiftPackage());
    }
}
