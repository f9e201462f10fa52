/*
 * Carries a request made of a UserId, a group id and a list of GroupMemberForEdit entries, and
 * converts it to and from the JCE tagged binary format. writeTo emits tags 0, 1 and 2 in that
 * order and skips null objects. readFrom pulls the same tags back in the same order, using the
 * static cache_ fields to learn each nested type.
 */
package com.dallevex.omhcg.hcg;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.ArrayList;

public final class AddMembersReq extends JceStruct implements Cloneable {

    /**
     * Used as a template only: readFrom passes it so the stream knows to build a new UserId for
     * tag 0, and its own contents are not the result.
     */
    static UserId cache_tId = new UserId();

    /**
     * Element-type template for tag 2, filled once by the static block below.
     */
    static ArrayList<GroupMemberForEdit> cache_members;

    public UserId tId = null;

    public long groupId = 0L;

    public ArrayList<GroupMemberForEdit> members = null;

    public AddMembersReq() {
    }

    static {
        // The single placeholder element is what tells the stream that the list holds
        // GroupMemberForEdit; an empty list would give it no element type.
        cache_members = new ArrayList<>();
        GroupMemberForEdit groupMemberForEdit=new GroupMemberForEdit();
        cache_members.add(groupMemberForEdit);
    }

    public AddMembersReq(UserId tId, long groupId, ArrayList<GroupMemberForEdit> members) {
        this.tId = tId;
        this.groupId = groupId;
        this.members = members;
    }

    public UserId getTId() {
        return this.tId;
    }

    public void setTId(UserId tId) {
        this.tId = tId;
    }

    public long getGroupId() {
        return this.groupId;
    }

    public void setGroupId(long groupId) {
        this.groupId = groupId;
    }

    public ArrayList<GroupMemberForEdit> getMembers() {
        return this.members;
    }

    public void setMembers(ArrayList<GroupMemberForEdit> members) {
        this.members = members;
    }

    @Override
    public boolean equals(Object o) {
        if (o == null) {
            return false;
        } else {
            AddMembersReq req = (AddMembersReq) o;
            return JceUtil.equals(this.tId, req.tId) && JceUtil.equals(this.groupId, req.groupId) && JceUtil.equals((Object) this.members, (Object) req.members);
        }
    }

    @Override
    public int hashCode() {
        try {
            throw new Exception("Need define key first!");
        } catch (Exception e) {
            e.printStackTrace();
            return 0;
        }
    }

    @Override
    public Object clone() {
        Object o = null;
        try {
            o = super.clone();
        } catch (CloneNotSupportedException clne) {
        }
        return o;
    }

    @Override
    public void writeTo(JceOutputStream stream) {
        // A null object is left off the wire, so the reader finds no tag 0. groupId is a primitive
        // and is always written.
        if (this.tId != null) {
            stream.write(this.tId, 0);
        }
        stream.write(this.groupId, 1);
        if (this.members != null) {
            stream.write(this.members, 2);
        }
    }

    @Override
    public void readFrom(JceInputStream stream) {
        // Every read passes false, so a missing tag is not an error. For groupId the current field
        // value comes back unchanged, for example 0 on a new instance.
        this.tId = stream.read(cache_tId, 0, false);
        this.groupId = stream.read(this.groupId, 1, false);
        this.members = (ArrayList) stream.read((Object) cache_members, 2, false);
    }

    @Override
    public void display(StringBuilder builder, int indent) {
        JceDisplayer displayer = new JceDisplayer(builder, indent);
        displayer.display(this.tId, "tId");
        displayer.display(this.groupId, "groupId");
        displayer.display(this.members, "members");
    }

    /**
     * Short name without the package; fullClassName below adds the Java package.
     */
    public String className() {
        return "hcg.AddMembersReq";
    }

    public String fullClassName() {
        return "com.dallevex.omhcg.hcg.AddMembersReq";
    }
}
