/*
 * Holds the reply to an activity-privilege query: an int status and a list of
 * UserActivityPrivilege structs. It is serialised in the Jce tagged format under tags 0 and 1.
 * writeTo always writes iStatus and writes the list only when it is non-null. readFrom decodes tag
 * 1 using a static one-element list whose single UserActivityPrivilege gives the reader the
 * element type, and display prints both fields.
 */
package com.dallevex.omhcg.hcg;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.ArrayList;

@SuppressWarnings("unused")
public final class QueryUserActivityPrivilegeRsp extends JceStruct implements Cloneable {

    /**
     * Written unconditionally at tag 0 and read back with its current value as the fallback.
     */
    public int iStatus = 0;

    public ArrayList<UserActivityPrivilege> vUserActivityPrivilegeList = null;

    public QueryUserActivityPrivilegeRsp() {
    }

    public QueryUserActivityPrivilegeRsp(int iStatus, ArrayList<UserActivityPrivilege> vUserActivityPrivilegeList) {
        this.iStatus = iStatus;
        this.vUserActivityPrivilegeList = vUserActivityPrivilegeList;
    }

    public int getIStatus() {
        return iStatus;
    }

    public void setIStatus(int iStatus) {
        this.iStatus = iStatus;
    }

    public ArrayList<UserActivityPrivilege> getVUserActivityPrivilegeList() {
        return vUserActivityPrivilegeList;
    }

    public void setVUserActivityPrivilegeList(ArrayList<UserActivityPrivilege> vUserActivityPrivilegeList) {
        this.vUserActivityPrivilegeList = vUserActivityPrivilegeList;
    }

    @Override
    public boolean equals(Object o) {
        if (o == null) {
            return false;
        }

        QueryUserActivityPrivilegeRsp t = (QueryUserActivityPrivilegeRsp) o;
        return (JceUtil.equals(iStatus, t.iStatus))
                && (JceUtil.equals((Object) vUserActivityPrivilegeList, (Object) t.vUserActivityPrivilegeList));
    }

    @Override
    public int hashCode() {
        try {
            throw new Exception("Need define key first!");
        } catch (Exception ex) {
            ex.printStackTrace();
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
    public void writeTo(JceOutputStream out) {
        out.write(iStatus, 0);
        // An empty list still produces tag 1; only null leaves it out.
        if (vUserActivityPrivilegeList != null) {
            out.write(vUserActivityPrivilegeList, 1);
        }
    }

    /**
     * Shared by every instance and created at class load; runtime generics carry no element type,
     * so the dummy element added below is what tells the reader how to decode each entry.
     */
    static ArrayList<UserActivityPrivilege> cache_vUserActivityPrivilegeList = new ArrayList<>();

    static {
        UserActivityPrivilege privilege = new UserActivityPrivilege();
        cache_vUserActivityPrivilegeList.add(privilege);
    }

    @Override
    public void readFrom(JceInputStream in) {
        // Status is read before the list, in the same tag order as writeTo.
        iStatus = in.read(iStatus, 0, false);

        // The list is decoded as optional, and the reader's Object result is cast to the typed
        // list and replaces the field.
        vUserActivityPrivilegeList = (ArrayList<UserActivityPrivilege>) in.read((Object) cache_vUserActivityPrivilegeList, 1, false);
    }

    @Override
    public void display(StringBuilder sb, int level) {
        JceDisplayer displayer = new JceDisplayer(sb, level);
        displayer.display(iStatus, "iStatus");
        displayer.display(vUserActivityPrivilegeList, "vUserActivityPrivilegeList");
    }

    /**
     * Returns the module-prefixed struct name, distinct from the Java path in fullClassName.
     */
    public String className() {
        return "hcg.QueryUserActivityPrivilegeRsp";
    }

    public String fullClassName() {
        return "com.dallevex.omhcg.hcg.QueryUserActivityPrivilegeRsp";
    }

}
