/*
 * Pairs two int fields with a list of CodeLineInfo entries and converts the whole structure to and
 * from the JCE tagged stream, with the list under tag 2. readFrom relies on a static prototype
 * list so the stream knows which element type to build. Unlike the string fields in the sibling
 * structs, vCdns starts as null, and writeTo leaves tag 2 out until a list is set.
 */
package com.duowan.Nimo;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.ArrayList;

public final class CodeLine extends JceStruct
        implements Cloneable
{
    public int iNameCode = 0;

    public int iBitRate = 0;

    public ArrayList<CodeLineInfo> vCdns = null;

    public CodeLine()
    {
        setINameCode(this.iNameCode);
        setIBitRate(this.iBitRate);
        setVCdns(this.vCdns);
    }

    public CodeLine(int iNameCode, int iBitRate, ArrayList<CodeLineInfo> vCdns) {
        setINameCode(iNameCode);
        setIBitRate(iBitRate);
        setVCdns(vCdns);
    }

    public int getINameCode() {
        return this.iNameCode;
    }

    public void setINameCode(int iNameCode) {
        this.iNameCode = iNameCode;
    }

    public int getIBitRate() {
        return this.iBitRate;
    }

    public void setIBitRate(int iBitRate) {
        this.iBitRate = iBitRate;
    }

    public ArrayList<CodeLineInfo> getVCdns() {
        return this.vCdns;
    }

    public void setVCdns(ArrayList<CodeLineInfo> vCdns) {
        this.vCdns = vCdns;
    }

    @Override
    public boolean equals(Object o){
        if (this == o) {
            return true;
        }
        if ((o == null) || (getClass() != o.getClass())) {
            return false;
        }
        CodeLine t = (CodeLine)o;
        // The list is cast to Object to pick the object overload of JceUtil.equals, while the ints
        // use the primitive overloads.
        boolean ret = (JceUtil.equals(this.iNameCode, t.iNameCode)) && (JceUtil.equals(this.iBitRate, t.iBitRate)) && (JceUtil.equals((Object) this.vCdns, (Object) t.vCdns));
        return ret;
    }

    @Override
    public int hashCode(){
        try {
            throw new Exception("Need define key first!");
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return 0;
    }

    @Override
    public Object clone(){
        Object o = null;
        try {
            // Object.clone makes a shallow copy, so the clone and the original share the same
            // vCdns list and its CodeLineInfo elements; changing that list through one changes it
            // for both.
            o = super.clone();
        }
        catch (CloneNotSupportedException localCloneNotSupportedException) {
        }
        return o;
    }

    @Override
    public void writeTo(JceOutputStream _os)
    {
        _os.write(this.iNameCode, 0);
        _os.write(this.iBitRate, 1);
        if (this.vCdns != null)
            _os.write(this.vCdns, 2);
    }

    /**
     * Built lazily on the first readFrom and shared by every later call; its single empty
     * CodeLineInfo exists only to show the decoder the element type.
     */
    static ArrayList<CodeLineInfo> cache_vCdns;

    @Override
    public void readFrom(JceInputStream _is)
    {
        setINameCode(_is.read(this.iNameCode, 0, false));

        setIBitRate(_is.read(this.iBitRate, 1, false));

        // Prototype list telling the stream which element type to decode
        if (cache_vCdns == null) {
            cache_vCdns = new ArrayList<>();
            CodeLineInfo cache_vCdns_t = new CodeLineInfo();
            cache_vCdns.add(cache_vCdns_t);
        }
        // The result of the read replaces vCdns outright, so any list set before readFrom is
        // dropped rather than appended to.
        setVCdns((ArrayList)_is.read((Object) cache_vCdns, 2, false));
    }

    @Override
    public void display(StringBuilder _os, int _level)
    {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(this.iNameCode, "iNameCode");
        _ds.display(this.iBitRate, "iBitRate");
        _ds.display(this.vCdns, "vCdns");
    }

    public String className() {
        return "Nimo.CodeLine";
    }

    public String fullClassName() {
        return "com.duowan.Nimo.CodeLine";
    }
}
