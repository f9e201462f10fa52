/*
 * Request carrying a user id struct, a group id, a list of user ids and a template id, serialized
 * as Jce tags 0 to 3. writeTo omits tId or uids when null and always writes the two ints. readFrom
 * decodes the same tags with isRequire false, handing the stream static prototype objects so it
 * knows to build a UserId at tag 0 and a list of Long at tag 2.
 */
package com.dallevex.omhcg.hcg;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.ArrayList;

public final class SendEntryInviteReq extends JceStruct implements Cloneable {

    public UserId tId = null;

    public long groupId = 0L;

    /**
     * Null by default, so unless it is set, writeTo leaves tag 2 out of the encoding.
     */
    public ArrayList<Long> uids = null;

    public int templateId = 0;

    public SendEntryInviteReq() {
    }

    public SendEntryInviteReq(UserId tId, long groupId, ArrayList<Long> uids, int templateId) {
        this.tId = tId;
        this.groupId = groupId;
        this.uids = uids;
        this.templateId = templateId;
    }

    public UserId getTId() {
        return tId;
    }

    public void setTId(UserId tId) {
        this.tId = tId;
    }

    public long getGroupId() {
        return groupId;
    }

    public void setGroupId(long groupId) {
        this.groupId = groupId;
    }

    public ArrayList<Long> getUids() {
        return uids;
    }

    public void setUids(ArrayList<Long> uids) {
        this.uids = uids;
    }

    public int getTemplateId() {
        return templateId;
    }

    public void setTemplateId(int templateId) {
        this.templateId = templateId;
    }

    @Override
    public boolean equals(Object o) {
        if (o == null) {
            return false;
        }
        // The argument is cast to this type, and all four fields must match; uids is compared as
        // an Object, so the result rests on the two lists' own equality.
        SendEntryInviteReq other = (SendEntryInviteReq) o;
        return JceUtil.equals(tId, other.tId) &&
                JceUtil.equals(groupId, other.groupId) &&
                JceUtil.equals((Object) uids, (Object) other.uids) &&
                JceUtil.equals(templateId, other.templateId);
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
    public void writeTo(JceOutputStream os) {
        // tId is optional on the wire: a null struct is skipped, while groupId and templateId are
        // always written.
        if (null != tId) {
            os.write(tId, 0);
        }
        os.write(groupId, 1);
        if (null != uids) {
            os.write(uids, 2);
        }
        os.write(templateId, 3);
    }
    /**
     * These static prototypes are shared by every instance and only describe types for readFrom;
     * they are not the values stored in the fields.
     */
    static UserId cache_tId = new UserId();
    static ArrayList<Long> cache_uids = new ArrayList<>();
    static {
        // The single 0L element tells the stream that the list holds Long values; an empty
        // prototype would carry no element type.
        cache_uids.add(0L);
    }

    @Override
    public void readFrom(JceInputStream is) {
        tId = is.read(cache_tId, 0, false);
        groupId = is.read(groupId, 1, false);
        // The cast is unchecked; the element type comes from the cache_uids prototype rather than
        // from the generic declaration.
        uids = (ArrayList<Long>) is.read((Object) cache_uids, 2, false);
        templateId = is.read(templateId, 3, false);
    }

    @Override
    public void display(StringBuilder sb, int l) {
        JceDisplayer jd = new JceDisplayer(sb, l);
        jd.display(tId, "tId");
        jd.display(groupId, "groupId");
        jd.display(uids, "uids");
        jd.display(templateId, "templateId");
    }

    public String className() {
        return "hcg.SendEntryInviteReq";
    }

    public String fullClassName() {
        return "com.dallevex.omhcg.hcg.SendEntryInviteReq";
    }
}
