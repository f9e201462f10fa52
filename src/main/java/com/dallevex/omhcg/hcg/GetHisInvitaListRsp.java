/*
 * Carries one list of HisMcUser entries as a JCE struct, stored under tag 0. writeTo writes the
 * list only when it is non-null. readFrom decodes tag 0 using cache_vUserList, a static list
 * holding one HisMcUser, as the type template, then casts the result. equals compares the list,
 * and display prints it with a label.
 */
package com.dallevex.omhcg.hcg;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.ArrayList;

public final class GetHisInvitaListRsp extends JceStruct implements Cloneable {
    /**
     * Template list; the one element added in the static block lets the reader build HisMcUser
     * items.
     */
    static ArrayList<HisMcUser> cache_vUserList = new ArrayList<HisMcUser>();

    static {
        HisMcUser tmp = new HisMcUser();
        cache_vUserList.add(tmp);
    }

    /**
     * Stays null until a constructor or setter provides it.
     */
    public ArrayList<HisMcUser> vUserList = null;

    public GetHisInvitaListRsp() {
    }

    public GetHisInvitaListRsp(ArrayList<HisMcUser> vUserList) {
        this.vUserList = vUserList;
    }

    public ArrayList<HisMcUser> getVUserList() {
        return vUserList;
    }

    public void setVUserList(ArrayList<HisMcUser> vUserList) {
        this.vUserList = vUserList;
    }

    @Override
    public boolean equals(Object o) {
        if (null == o) {
            return false;
        }
        GetHisInvitaListRsp t = (GetHisInvitaListRsp) o;
        // Only vUserList decides equality.
        return (JceUtil.equals((Object) (this.vUserList), (Object) (t.vUserList)));
    }

    @Override
    public int hashCode() {
        try {
            throw new Exception("Need define key first!");
        } catch (Exception e) {
            e.printStackTrace();
        }
        return 0;
    }

    @Override
    public Object clone() {
        Object o = null;
        try {
            o = super.clone();
        } catch (CloneNotSupportedException e) {
        }
        return o;
    }

    @Override
    public void writeTo(JceOutputStream _os) {
        if (null != vUserList) {
            // With vUserList null nothing is written, so the encoded struct is empty.
            _os.write(vUserList, 0);
        }
    }

    @Override
    public void readFrom(JceInputStream _is) {
        // Optional read (false); the cast is unchecked.
        vUserList = (ArrayList<HisMcUser>) _is
                .read((Object) cache_vUserList, 0, false);
    }

    @Override
    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(vUserList, "vUserList");
    }

    public String className() {
        // Returns the short name with the "hcg." prefix; fullClassName gives the Java package
        // name.
        return "hcg.GetHisInvitaListRsp";
    }

    public String fullClassName() {
        return "com.dallevex.omhcg.hcg.GetHisInvitaListRsp";
    }
}
