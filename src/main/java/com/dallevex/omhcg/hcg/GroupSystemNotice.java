/*
 * Describes a group event as a Jce struct: the group, an operator and a member user, an int type
 * and a server time, under tags 0 to 4. writeTo and readFrom must keep the same tag for each
 * field, since the stream matches fields by tag rather than by order. The three nested structs are
 * rebuilt from the static cache instances, which serve the reader as type templates. The two
 * numbers are read with their current values as the fallback.
 */
package com.dallevex.omhcg.hcg;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

public final class GroupSystemNotice extends JceStruct implements Cloneable {
    static GroupInfo cache_group = new GroupInfo();
    static UserMini cache_operator = new UserMini();
    static UserMini cache_member = new UserMini();
    static int cache_type = 0;

    public GroupInfo getGroup() {
        return group;
    }

    public void setGroup(GroupInfo groupinfo) {
        group = groupinfo;
    }

    public UserMini getOperator() {
        return operator;
    }

    public void setOperator(UserMini usermini) {
        operator = usermini;
    }

    public UserMini getMember() {
        return member;
    }

    public void setMember(UserMini usermini) {
        member = usermini;
    }

    public int getType() {
        return type;
    }

    public void setType(int i) {
        type = i;
    }

    public long getServerTime() {
        return serverTime;
    }

    public void setServerTime(long l) {
        serverTime = l;
    }

    public boolean equals(Object obj) {
        if (obj == null)
            return false;
        GroupSystemNotice groupsystemnotice = (GroupSystemNotice) obj;
        // Nested structs are compared through JceUtil and the two numeric fields by value; all
        // five must match.
        return JceUtil.equals(group, groupsystemnotice.group) && JceUtil.equals(operator, groupsystemnotice.operator) && JceUtil.equals(member, groupsystemnotice.member) && JceUtil.equals(type, groupsystemnotice.type) && JceUtil.equals(serverTime, groupsystemnotice.serverTime);
    }

    /**
     * Every instance hashes to 0 after a stack trace is printed, which keeps equal notices on
     * equal hashes.
     */
    public int hashCode() {
        try {
            throw new Exception("Need define key first!");
        } catch (Exception exception) {
            exception.printStackTrace();
        }
        return 0;
    }

    public Object clone() {
        Object obj = null;
        try {
            obj = super.clone();
        } catch (CloneNotSupportedException clonenotsupportedexception) {
        }
        return obj;
    }

    /**
     * Null structs are skipped, so a notice with no member writes tags 0, 1, 3 and 4 only. type
     * and serverTime are always written, even when 0.
     */
    public void writeTo(JceOutputStream jceoutputstream) {
        if (group != null) {
            jceoutputstream.write(group, 0);
        }
        if (operator != null) {
            jceoutputstream.write(operator, 1);
        }
        if (member != null) {
            jceoutputstream.write(member, 2);
        }
        jceoutputstream.write(type, 3);
        jceoutputstream.write(serverTime, 4);
    }

    public void readFrom(JceInputStream jceinputstream) {
        group = jceinputstream.read(cache_group, 0, false);
        operator = jceinputstream.read(cache_operator, 1, false);
        member = jceinputstream.read(cache_member, 2, false);
        // Passing the field itself as the default means an absent tag leaves type and serverTime
        // as they were, which is 0 after the no-argument constructor.
        type = jceinputstream.read(type, 3, false);
        serverTime = jceinputstream.read(serverTime, 4, false);
    }

    public void display(StringBuilder stringbuilder, int i) {
        JceDisplayer jcedisplayer = new JceDisplayer(stringbuilder, i);
        jcedisplayer.display(group, "group");
        jcedisplayer.display(operator, "operator");
        jcedisplayer.display(member, "member");
        jcedisplayer.display(type, "type");
        jcedisplayer.display(serverTime, "serverTime");
    }

    public String className() {
        return "hcg.GroupSystemNotice";
    }

    public String fullClassName() {
        return "com.dallevex.omhcg.hcg.GroupSystemNotice";
    }

    public GroupSystemNotice() {
        group = null;
        operator = null;
        member = null;
        type = 0;
        serverTime = 0L;
    }

    /**
     * Resets every field to its default before assigning, so the result matches the no-argument
     * constructor followed by five setter calls.
     */
    public GroupSystemNotice(GroupInfo groupinfo, UserMini usermini, UserMini usermini1, int i, long l) {
        group = null;
        operator = null;
        member = null;
        type = 0;
        serverTime = 0L;
        group = groupinfo;
        operator = usermini;
        member = usermini1;
        type = i;
        serverTime = l;
    }

    public GroupInfo group;
    public UserMini operator;
    public UserMini member;
    public int type;
    public long serverTime;
}
