/*
 * Describes one discovered user as a JCE struct: a nested UserMini at tag 0 followed by three
 * ints, distance, markType and sourceType, at tags 1 to 3. writeTo and readFrom must agree on
 * those tags. DiscoverUsersRsp carries a list of these entries.
 */
package com.dallevex.omhcg.hcg;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

public final class DiscoverUser extends JceStruct implements Cloneable {
    /**
     * Shared empty UserMini, created once in the static block. It is given to readFrom so the
     * decoder knows which struct type to build at tag 0.
     */
    static UserMini cache_user;
    static int cache_markType = 0;
    static int cache_sourceType = 0;
    public int distance = 0;
    public int markType = 0;
    public int sourceType = 0;
    public UserMini user = null;

    static {
        cache_user = new UserMini();
    }

    public String className() {
        return "hcg.DiscoverUser";
    }

    public String fullClassName() {
        return "com.dallevex.omhcg.hcg.DiscoverUser";
    }

    @Override
    public void display(StringBuilder sb, int indentLevel) {
        JceDisplayer displayer = new JceDisplayer(sb, indentLevel);
        // The nested user is handed to JceDisplayer ahead of the three ints, matching tag order.
        displayer.display(this.user, "user");
        displayer.display(this.distance, "distance");
        displayer.display(this.markType, "markType");
        displayer.display(this.sourceType, "sourceType");
    }

    @Override
    public boolean equals(Object o) {
        if (o == null) {
            return false;
        }
        DiscoverUser tmp = (DiscoverUser) o;
        if (!JceUtil.equals(this.user, tmp.user) || !JceUtil.equals(this.distance, tmp.distance) || !JceUtil.equals(this.markType, tmp.markType) || !JceUtil.equals(this.sourceType, tmp.sourceType)) {
            return false;
        }
        return true;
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
        try {
            return super.clone();
        } catch (CloneNotSupportedException e) {
            return null;
        }
    }

    public DiscoverUser() {
    }

    /**
     * Arguments follow tag order, with the nested user first.
     */
    public DiscoverUser(UserMini user, int distance, int markType, int sourceType) {
        this.user = user;
        this.distance = distance;
        this.markType = markType;
        this.sourceType = sourceType;
    }

    @Override
    public void writeTo(JceOutputStream _os) {
        // user is the only field that can be null. When it is, tag 0 is left out and the three
        // ints are still written.
        if (this.user != null) {
            _os.write(this.user, 0);
        }
        _os.write(this.distance, 1);
        _os.write(this.markType, 2);
        _os.write(this.sourceType, 3);
    }

    @Override
    public void readFrom(JceInputStream _is) {
        // Decodes the nested struct at tag 0 using cache_user as the type template. The ints pass
        // their current values, so missing tags keep them.
        this.user = _is.read(cache_user, 0, false);
        this.distance = _is.read(this.distance, 1, false);
        this.markType = _is.read(this.markType, 2, false);
        this.sourceType = _is.read(this.sourceType, 3, false);
    }

    public UserMini getUser() {
        return this.user;
    }

    public void setUser(UserMini user) {
        this.user = user;
    }

    public int getDistance() {
        return this.distance;
    }

    public void setDistance(int distance) {
        this.distance = distance;
    }

    public int getMarkType() {
        return this.markType;
    }

    public void setMarkType(int markType) {
        this.markType = markType;
    }

    public int getSourceType() {
        return this.sourceType;
    }

    public void setSourceType(int sourceType) {
        this.sourceType = sourceType;
    }
}
