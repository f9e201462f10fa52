/*
 * Pairs a UserMini with three ints, a user type and send and accept top indexes, as a JCE struct.
 * writeTo and readFrom use tags 0 to 3 in the same order, and the static cache_user is the sample
 * that tells the stream how to decode tag 0. equals compares all four fields and display prints
 * them for logs.
 */
package com.dallevex.omhcg.hcg;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

public final class LiveRoomUser extends JceStruct implements Cloneable {
    public UserMini user = null;

    public int userType = 0;

    public int sendTopIndex = 0;

    public int acceptTopIndex = 0;


    public LiveRoomUser() {
    }


    public LiveRoomUser(UserMini user, int userType, int sendTopIndex, int acceptTopIndex) {
        this.user = user;
        this.userType = userType;
        this.sendTopIndex = sendTopIndex;
        this.acceptTopIndex = acceptTopIndex;
    }

    public UserMini getUser() {
        return user;
    }

    public void setUser(UserMini user) {
        this.user = user;
    }

    public int getUserType() {
        return userType;
    }

    public void setUserType(int userType) {
        this.userType = userType;
    }

    public int getSendTopIndex() {
        return sendTopIndex;
    }

    public void setSendTopIndex(int sendTopIndex) {
        this.sendTopIndex = sendTopIndex;
    }

    public int getAcceptTopIndex() {
        return acceptTopIndex;
    }

    public void setAcceptTopIndex(int acceptTopIndex) {
        this.acceptTopIndex = acceptTopIndex;
    }


    @Override
    public boolean equals(Object o) {
        if (null == o) {
            return false;
        }
        LiveRoomUser t = (LiveRoomUser) o;
        return (JceUtil.equals(this.user, t.user))
                && (JceUtil.equals(this.userType, t.userType))
                && (JceUtil.equals(this.sendTopIndex, t.sendTopIndex))
                && (JceUtil.equals(this.acceptTopIndex, t.acceptTopIndex));
    }

    /**
     * Every instance hashes to 0, after a locally thrown and caught exception has its stack trace
     * printed.
     */
    @Override
    public int hashCode() {
        try {
            throw new Exception("Need define key first!");
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return 0;
    }

    /**
     * Object.clone copies fields shallowly, so the clone shares the same UserMini object; null is
     * returned if cloning is refused.
     */
    @Override
    public Object clone() {
        Object o = null;
        try {
            o = super.clone();
        } catch (CloneNotSupportedException ex) {
        }
        return o;
    }


    /**
     * Only the user is optional on write. Example: a default instance has a null user, so just
     * tags 1, 2 and 3 are written, each carrying 0.
     */
    @Override
    public void writeTo(JceOutputStream os) {
        if (null != this.user) {
            os.write(this.user, 0);
        }
        os.write(this.userType, 1);
        os.write(this.sendTopIndex, 2);
        os.write(this.acceptTopIndex, 3);
    }

    /**
     * Sample UserMini passed to is.read in readFrom so tag 0 decodes as a UserMini.
     */
    static UserMini cache_user;

    static {
        cache_user = new UserMini();
    }

    static int cache_userType = 0;


    /**
     * The user read is typed by cache_user; each int passes its current value as the fallback for
     * a missing tag.
     */
    @Override
    public void readFrom(JceInputStream is) {
        this.user = is.read(cache_user, 0, false);

        this.userType = is.read(this.userType, 1, false);

        this.sendTopIndex = is.read(this.sendTopIndex, 2, false);

        this.acceptTopIndex = is.read(this.acceptTopIndex, 3, false);
    }


    @Override
    public void display(StringBuilder sb, int level) {
        JceDisplayer displayer = new JceDisplayer(sb, level);
        displayer.display(this.user, "user");
        displayer.display(this.userType, "userType");
        displayer.display(this.sendTopIndex, "sendTopIndex");
        displayer.display(this.acceptTopIndex, "acceptTopIndex");
    }


    public String className() {
        return "hcg.LiveRoomUser";
    }

    public String fullClassName() {
        return "com.dallevex.omhcg.hcg.LiveRoomUser";
    }
}
