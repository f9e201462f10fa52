/*
 * One user's entry: a long user id under tag 0 and a list of UserActivityPrivilege structs under
 * tag 1, encoded as a JCE struct. It is the element type of BatchQueryUserActivityPrivilegeRsp's
 * list, so its tags also shape that response's encoding. A static one-element list holding a
 * default UserActivityPrivilege, built at class load, is the template for decoding the nested
 * list.
 */
package com.dallevex.omhcg.hcg;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.ArrayList;

public final class BatchUserActivityPrivilege extends JceStruct implements Cloneable {
    /**
     * Shared by all instances. Its single element marks tag 1 as a list of UserActivityPrivilege
     * structs.
     */
    static ArrayList<UserActivityPrivilege> cache_vUserActivityPrivilegeList;
    /**
     * Always written because it is primitive. It defaults to 0.
     */
    public long lUdbUserId = 0;

    public ArrayList<UserActivityPrivilege> vUserActivityPrivilegeList = null;

    public BatchUserActivityPrivilege() {
    }

    public BatchUserActivityPrivilege(long lUdbUserId, ArrayList<UserActivityPrivilege> vUserActivityPrivilegeList) {
        this.lUdbUserId = lUdbUserId;
        this.vUserActivityPrivilegeList = vUserActivityPrivilegeList;
    }

    public long getLUdbUserId() {
        return this.lUdbUserId;
    }

    public void setLUdbUserId(long lUdbUserId) {
        this.lUdbUserId = lUdbUserId;
    }

    public ArrayList<UserActivityPrivilege> getVUserActivityPrivilegeList() {
        return this.vUserActivityPrivilegeList;
    }

    public void setVUserActivityPrivilegeList(ArrayList<UserActivityPrivilege> vUserActivityPrivilegeList) {
        this.vUserActivityPrivilegeList = vUserActivityPrivilegeList;
    }

    public boolean equals(Object o) {
        if (o == null) {
            return false;
        }
        BatchUserActivityPrivilege t = (BatchUserActivityPrivilege) o;
        // The id and the list are both compared; a null list equals only another null list through
        // JceUtil.equals.
        return JceUtil.equals(this.lUdbUserId, t.lUdbUserId)
                && JceUtil.equals((Object) this.vUserActivityPrivilegeList, (Object) t.vUserActivityPrivilegeList);
    }

    public int hashCode() {
        // Prints a stack trace and gives 0 for every instance.
        try {
            throw new Exception("Need define key first!");
        } catch (Exception ex) {
            ex.printStackTrace();
            return 0;
        }
    }

    public Object clone() {
        Object o = null;
        try {
            // The clone shares vUserActivityPrivilegeList with the original, so editing one list
            // edits both.
            o = super.clone();
        } catch (CloneNotSupportedException ex) {
        }
        return o;
    }

    public void writeTo(JceOutputStream os) {
        os.write(this.lUdbUserId, 0);
        // A null list is skipped. For example, id 42 with no list encodes only tag 0.
        if (this.vUserActivityPrivilegeList != null) {
            os.write(this.vUserActivityPrivilegeList, 1);
        }

    }

    static {
        cache_vUserActivityPrivilegeList = new ArrayList();
        // A default-constructed element is enough here, because only its type matters to the
        // stream.
        cache_vUserActivityPrivilegeList.add(new UserActivityPrivilege());
    }

    public void readFrom(JceInputStream is) {
        this.lUdbUserId = is.read(this.lUdbUserId, 0, false);
        // The current lUdbUserId is kept if tag 0 is absent.
        this.vUserActivityPrivilegeList = (ArrayList) is.read((Object) cache_vUserActivityPrivilegeList, 1, false);
    }

    public void display(StringBuilder sb, int anI) {
        JceDisplayer jceDisplayer = new JceDisplayer(sb, anI);
        jceDisplayer.display(this.lUdbUserId, "lUdbUserId");
        jceDisplayer.display(this.vUserActivityPrivilegeList, "vUserActivityPrivilegeList");
    }

    public String className() {
        return "hcg.BatchUserActivityPrivilege";
    }

    public String fullClassName() {
        return "com.dallevex.omhcg.hcg.BatchUserActivityPrivilege";
    }
}
