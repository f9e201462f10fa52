/*
 * Holds one relation entry: a uid and its UserMini, a remark, the dealed state, a relation type,
 * the block and blocked flags, and three timestamps. writeTo emits the ten fields under tags 0 to
 * 9, and readFrom reads the same tags back. readFrom uses the static cache_userMini as the type
 * sample for the struct at tag 1. equals compares all ten fields, display prints them in tag
 * order, and clone makes a shallow copy.
 */
package com.dallevex.omhcg.hcg;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

public final class UserRelaInfo extends JceStruct implements Cloneable {

    /**
     * Used by readFrom only as the sample that tells the stream a UserMini struct is stored under
     * tag 1.
     */
    static UserMini cache_userMini = new UserMini();
    static int cache_dealed;
    public long uid = 0;
    public UserMini userMini = null;
    /**
     * Starts as an empty string rather than null, so a new object writes tag 2; only an explicit
     * null makes writeTo skip it.
     */
    public String remark = "";
    public int dealed = 0;
    /**
     * Any int is accepted here; nothing in this class limits its range.
     */
    public int relaType = 0;
    /* 是否拉黑他人*/
    public int block = 0;
    /* 是否被他人拉黑*/
    public int blocked = 0;
    public long friendTime = 0;
    public long blockTime = 0;
    public long blackTime = 0;

    public UserRelaInfo() {
    }

    /**
     * Stores all ten values as given, so the UserMini and String references are shared with the
     * caller.
     */
    public UserRelaInfo(final long uid, final UserMini userMini, final String remark, final int dealed, final int relaType, final int block, final int blocked, final long friendTime, final long blockTime, final long blackTime) {
        this.uid = uid;
        this.userMini = userMini;
        this.remark = remark;
        this.dealed = dealed;
        this.relaType = relaType;
        this.block = block;
        this.blocked = blocked;
        this.friendTime = friendTime;
        this.blockTime = blockTime;
        this.blackTime = blackTime;
    }

    public long getUid() {
        return uid;
    }

    public void setUid(final long uid) {
        this.uid = uid;
    }

    public UserMini getUserMini() {
        return userMini;
    }

    public void setUserMini(final UserMini userMini) {
        this.userMini = userMini;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(final String remark) {
        this.remark = remark;
    }

    public int getDealed() {
        return dealed;
    }

    public void setDealed(final int dealed) {
        this.dealed = dealed;
    }

    public int getRelaType() {
        return relaType;
    }

    public void setRelaType(final int relaType) {
        this.relaType = relaType;
    }

    public int getBlock() {
        return block;
    }

    public void setBlock(final int block) {
        this.block = block;
    }

    public int getBlocked() {
        return blocked;
    }

    public void setBlocked(final int blocked) {
        this.blocked = blocked;
    }

    public long getFriendTime() {
        return friendTime;
    }

    public void setFriendTime(final long friendTime) {
        this.friendTime = friendTime;
    }

    public long getBlockTime() {
        return blockTime;
    }

    public void setBlockTime(final long blockTime) {
        this.blockTime = blockTime;
    }

    public long getBlackTime() {
        return blackTime;
    }

    public void setBlackTime(final long blackTime) {
        this.blackTime = blackTime;
    }

    @Override
    public boolean equals(final Object other) {
        if (other == null) {
            return false;
        }
        UserRelaInfo t = (UserRelaInfo) other;
        return (
                JceUtil.equals(uid, t.uid)
                        && JceUtil.equals(userMini, t.userMini)
                        && JceUtil.equals((Object) remark, (Object) t.remark)
                        && JceUtil.equals(dealed, t.dealed)
                        && JceUtil.equals(relaType, t.relaType)
                        && JceUtil.equals(block, t.block)
                        && JceUtil.equals(blocked, t.blocked)
                        && JceUtil.equals(friendTime, t.friendTime)
                        && JceUtil.equals(blockTime, t.blockTime)
                        && JceUtil.equals(blackTime, t.blackTime)
        );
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
        } catch (CloneNotSupportedException ignored) {
        }
        return o;
    }

    @Override
    public void writeTo(final JceOutputStream os) {
        os.write(uid, 0);
        if (null != userMini) {
            os.write(userMini, 1);
        }
        if (null != remark) {
            os.write(remark, 2);
        }
        os.write(dealed, 3);
        os.write(relaType, 4);
        os.write(block, 5);
        os.write(blocked, 6);
        os.write(friendTime, 7);
        os.write(blockTime, 8);
        os.write(blackTime, 9);
    }

    @Override
    public void readFrom(final JceInputStream is) {
        uid = is.read(uid, 0, false);
        userMini = is.read(cache_userMini, 1, false);
        // readString takes only a tag and no fallback, unlike the primitive reads, which pass the
        // field's current value.
        remark = is.readString(2, false);
        dealed = is.read(dealed, 3, false);
        relaType = is.read(relaType, 4, false);
        block = is.read(block, 5, false);
        blocked = is.read(blocked, 6, false);
        friendTime = is.read(friendTime, 7, false);
        blockTime = is.read(blockTime, 8, false);
        blackTime = is.read(blackTime, 9, false);
    }

    @Override
    public void display(StringBuilder sb, int level) {
        JceDisplayer _ds = new JceDisplayer(sb, level);
        _ds.display(uid, "uid");
        _ds.display(userMini, "userMini");
        _ds.display(remark, "remark");
        _ds.display(dealed, "dealed");
        _ds.display(relaType, "relaType");
        _ds.display(block, "block");
        _ds.display(blocked, "blocked");
        _ds.display(friendTime, "friendTime");
        _ds.display(blockTime, "blockTime");
        _ds.display(blackTime, "blackTime");
    }

    public String className() {
        return "hcg.UserRelaInfo";
    }

    public String fullClassName() {
        return "com.dallevex.omhcg.hcg.UserRelaInfo";
    }
}
