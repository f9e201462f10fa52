/*
 * Carries a request naming a group, a user and an integer member type, plus a UserId tId, and
 * converts it to and from JCE's tagged binary form. writeTo emits tId as tag 0, groupId as tag 1,
 * uid as tag 2 and memberType as tag 3. readFrom reads the same tags back, so any change to a tag
 * number must be made in both methods and in every peer that decodes this request. equals compares
 * the four fields through JceUtil, and display prints them under their field names.
 */
package com.dallevex.omhcg.hcg;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

public final class SetMemberTypeReq extends JceStruct
  implements Cloneable
{

    public SetMemberTypeReq()
    {
        tId = null;
        groupId = 0L;
        uid = 0L;
        memberType = 0;
    }

    /**
     * Every field is first reset to its default and then overwritten with the argument, so the
     * result is the no-argument state except for the four given values.
     */
    public SetMemberTypeReq(UserId userid, long groupId, long uid, int memberType)
    {
        this.tId = null;
        this.groupId = 0L;
        this.uid = 0L;
        this.memberType = 0;
        this.tId = userid;
        this.groupId = groupId;
        this.uid = uid;
        this.memberType = memberType;
    }

    public UserId getTId()
    {
        return tId;
    }

    public void setTId(UserId userid)
    {
        tId = userid;
    }

    public long getGroupId()
    {
        return groupId;
    }

    public void setGroupId(long groupId)
    {
        this.groupId = groupId;
    }

    public long getUid()
    {
        return uid;
    }

    public void setUid(long uid)
    {
        this.uid = uid;
    }

    public int getMemberType()
    {
        return memberType;
    }

    public void setMemberType(int memberType)
    {
        this.memberType = memberType;
    }

    /**
     * The fields are compared in the order tId, groupId, uid, memberType, and the && chain stops
     * at the first pair that differs.
     */
    public boolean equals(Object obj)
    {
        if (obj == null)
        {
            return false;
        } else
        {
            SetMemberTypeReq setmembertypereq = (SetMemberTypeReq)obj;
            return JceUtil.equals(tId, setmembertypereq.tId) && JceUtil.equals(groupId, setmembertypereq.groupId) && JceUtil.equals(uid, setmembertypereq.uid) && JceUtil.equals(memberType, setmembertypereq.memberType);
        }
    }

    public int hashCode()
    {
        try
        {
            throw new Exception("Need define key first!");
        }
        catch (Exception exception)
        {
            exception.printStackTrace();
        }
        return 0;
    }

    public Object clone()
    {
        Object obj = null;
        try
        {
            obj = super.clone();
        }
        catch (CloneNotSupportedException clonenotsupportedexception)
        {
        }
        return obj;
    }

    /**
     * A null tId writes nothing for tag 0, so a reader finds that tag absent. The three primitive
     * fields are written on every call.
     */
    public void writeTo(JceOutputStream jceoutputstream)
    {
        if (tId != null)
        {
            jceoutputstream.write(tId, 0);
        }
        jceoutputstream.write(groupId, 1);
        jceoutputstream.write(uid, 2);
        jceoutputstream.write(memberType, 3);
    }

    /**
     * cache_tId serves as the template readFrom hands the stream, telling it which struct type to
     * decode at tag 0.
     */
    static UserId cache_tId;
    static int cache_memberType;

    static 
    {
        cache_tId = new UserId();
        cache_memberType = 0;
    }

    /**
     * Each read passes false for "required", so a missing tag does not stop decoding. Each
     * primitive read also passes the field's current value as the fallback, so an absent tag
     * leaves groupId, uid or memberType unchanged.
     */
    public void readFrom(JceInputStream jceinputstream)
    {
        tId = jceinputstream.read(cache_tId, 0, false);
        groupId = jceinputstream.read(groupId, 1, false);
        uid = jceinputstream.read(uid, 2, false);
        memberType = jceinputstream.read(memberType, 3, false);
    }

    /**
     * The fields are appended to the builder in tag order at indent level i, each labelled with
     * its field name.
     */
    public void display(StringBuilder stringbuilder, int i)
    {
        JceDisplayer jcedisplayer = new JceDisplayer(stringbuilder, i);
        jcedisplayer.display(tId, "tId");
        jcedisplayer.display(groupId, "groupId");
        jcedisplayer.display(uid, "uid");
        jcedisplayer.display(memberType, "memberType");
    }

    public String className()
    {
        return "hcg.SetMemberTypeReq";
    }

    public String fullClassName()
    {
        return "com.dallevex.omhcg.hcg.SetMemberTypeReq";
    }

    public UserId tId;
    public long groupId;
    public long uid;
    public int memberType;
}
