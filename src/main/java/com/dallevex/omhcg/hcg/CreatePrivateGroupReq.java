/*
 * Carries a request to create a private group: a UserId, a GroupInfo, a list of user ids to
 * invite, and a template number. These travel under Jce tags 0 to 3. writeTo and readFrom must use
 * matching tags. readFrom depends on the static cache objects as type templates, which all
 * instances share.
 */
package com.dallevex.omhcg.hcg;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.ArrayList;

public final class CreatePrivateGroupReq extends JceStruct implements Cloneable
{
    public UserId tId = null;
    public GroupInfo group = null;
    /**
     * Sent under tag 2 as a list of longs. It is null until set or read, and while null the tag is
     * not written.
     */
    public ArrayList<Long> inviteUids = null;
    public int templateId = 0;

    public CreatePrivateGroupReq() {
    }

    public UserId getTId() {
        return this.tId;
    }

    public void setTId(UserId tId) {
        this.tId = tId;
    }

    public GroupInfo getGroup() {
        return this.group;
    }

    public void setGroup(GroupInfo group) {
        this.group = group;
    }

    public ArrayList<Long> getInviteUids() {
        return this.inviteUids;
    }

    public void setInviteUids(ArrayList<Long> inviteUids) {
        this.inviteUids = inviteUids;
    }

    public int getTemplateId() {
        return this.templateId;
    }

    public void setTemplateId(int templateId) {
        this.templateId = templateId;
    }

    /**
     * Stores the arguments as they are. inviteUids is the caller's own list and is not copied.
     */
    public CreatePrivateGroupReq(UserId tId, GroupInfo group, ArrayList<Long> inviteUids, int templateId) 	{
        this.tId = tId;
        this.group = group;
        this.inviteUids = inviteUids;
        this.templateId = templateId;
    }

    /**
     * Compares all four fields by value through JceUtil.equals. A null argument gives false.
     */
    public boolean equals(Object o) {
        if (o == null) {
            return false;
        }
        CreatePrivateGroupReq obj = (CreatePrivateGroupReq) o;
        return JceUtil.equals(this.tId, obj.tId) && JceUtil.equals(this.group, obj.group) && JceUtil.equals((Object) this.inviteUids, (Object) obj.inviteUids) && JceUtil.equals(this.templateId, obj.templateId);
    }

    public int hashCode() {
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
            o = super.clone();
        } catch (CloneNotSupportedException ex) {
        }
        return o;
    }

    /**
     * These are templates that tell readFrom which types to decode under tags 0, 1 and 2. They are
     * never sent themselves.
     */
    static UserId cache_tId = new UserId();
    static GroupInfo cache_group = new GroupInfo();
    static ArrayList<Long> cache_inviteUids = new ArrayList<>();
    static {
        // The sample element 0L only shows the reader that list items are longs; its value is not
        // treated as data.
        long l = 0L;
        cache_inviteUids.add(Long.valueOf(l));
    }

    /**
     * templateId is written even when it is 0. The three object fields are skipped when null,
     * which leaves their tags absent on the wire.
     */
    public void writeTo(JceOutputStream jceOutputStream) {
        if (this.tId != null)
            jceOutputStream.write(this.tId, 0);
        if (this.group != null)
            jceOutputStream.write(this.group, 1);
        if (this.inviteUids != null)
            jceOutputStream.write(this.inviteUids, 2);
        jceOutputStream.write(this.templateId, 3);
    }

    /**
     * If tag 3 is missing, templateId keeps its current value, because that value is passed in as
     * the fallback.
     */
    public void readFrom(JceInputStream jceInputStream) {
        this.tId = jceInputStream.read(cache_tId, 0, false);
        this.group = jceInputStream.read(cache_group, 1, false);
        this.inviteUids = ((ArrayList) jceInputStream.read((Object) cache_inviteUids, 2, false));
        this.templateId = jceInputStream.read(this.templateId, 3, false);
    }

    /**
     * Prints the four fields by name, in tag order, at the indent level paramInt.
     */
    public void display(StringBuilder paramStringBuilder, int paramInt) {
        JceDisplayer localJceDisplayer = new JceDisplayer(paramStringBuilder, paramInt);
        localJceDisplayer.display(this.tId, "tId");
        localJceDisplayer.display(this.group, "group");
        localJceDisplayer.display(this.inviteUids, "inviteUids");
        localJceDisplayer.display(this.templateId, "templateId");
    }

    public String className() {
        return "hcg.CreatePrivateGroupReq";
    }

    public String fullClassName() {
        return "com.dallevex.omhcg.hcg.CreatePrivateGroupReq";
    }
}
