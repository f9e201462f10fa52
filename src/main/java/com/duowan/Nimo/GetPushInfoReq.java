/*
 * Holds a request made of a user identity, a room id and a create-new flag, and converts it to and
 * from the JCE tagged binary format. writeTo puts the user under tag 0, the room id under tag 1
 * and the flag under tag 2. readFrom reads the same tags back, so the two methods must keep
 * matching tag numbers for an encoded object to be read back intact. equals compares all three
 * fields, and display prints them as labelled entries.
 */
package com.duowan.Nimo;

import com.duowan.Show.UserId;
import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

public final class GetPushInfoReq extends JceStruct implements Cloneable {
    /**
     * Static blank UserId, created on the first readFrom and passed to the stream as the type
     * template for tag 0; being static, it is shared by every instance.
     */
    static UserId cache_user;
    public UserId user = null;
    public long lRoomId = 0;
    /**
     * Defaults to true, so a request built with the no-argument constructor carries true unless a
     * caller changes it.
     */
    public boolean bCreateNew = true;

    public GetPushInfoReq() {
        setUser(this.user);
        setLRoomId(this.lRoomId);
        setBCreateNew(this.bCreateNew);
    }

    public GetPushInfoReq(UserId user, long lRoomId, boolean bCreateNew) {
        setUser(user);
        setLRoomId(lRoomId);
        setBCreateNew(bCreateNew);
    }

    public UserId getUser() {
        return this.user;
    }

    public void setUser(UserId user) {
        this.user = user;
    }

    public long getLRoomId() {
        return this.lRoomId;
    }

    public void setLRoomId(long lRoomId) {
        this.lRoomId = lRoomId;
    }

    public boolean getBCreateNew() {
        return this.bCreateNew;
    }

    public void setBCreateNew(boolean bCreateNew) {
        this.bCreateNew = bCreateNew;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        GetPushInfoReq t = (GetPushInfoReq) o;
        if (!JceUtil.equals(this.user, t.user) || !JceUtil.equals(this.lRoomId, t.lRoomId) || !JceUtil.equals(this.bCreateNew, t.bCreateNew)) {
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
        Object o = null;
        try {
            o = super.clone();
        } catch (CloneNotSupportedException e) {}
        return o;
    }

    @Override
    public void writeTo(JceOutputStream _os) {
        // A null user is left out of the stream rather than written, so tag 0 can be missing from
        // the output; readFrom reads that tag as optional.
        if (this.user != null) {
            _os.write(this.user, 0);
        }
        _os.write(this.lRoomId, 1);
        _os.write(this.bCreateNew, 2);
    }

    @Override
    public void readFrom(JceInputStream _is) {
        if (cache_user == null) {
            cache_user = new UserId();
        }
        setUser(_is.read(cache_user, 0, false));
        // The current field value is passed as the fallback, and false marks tag 1 as optional, so
        // a stream without tag 1 leaves lRoomId as it was (0 on a fresh object).
        setLRoomId(_is.read(this.lRoomId, 1, false));
        setBCreateNew(_is.read(this.bCreateNew, 2, false));
    }

    @Override
    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(this.user, "user");
        _ds.display(this.lRoomId, "lRoomId");
        _ds.display(this.bCreateNew, "bCreateNew");
    }

    public String className() {
        return "Nimo.GetPushInfoReq";
    }

    public String fullClassName() {
        return "com.duowan.Nimo.GetPushInfoReq";
    }
}
