/*
 * Reply with two int fields, secret and countDown, serialised as JCE tags 1 and 2; tag 0 is not
 * used. Both are primitives, so writeTo always emits both tags. readFrom falls back to the current
 * values when a tag is missing.
 */
package com.dallevex.omhcg.hcg;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

public final class QueryOwnRoomSecretRsp extends JceStruct implements Cloneable {

    public int secret = 0;
    public int countDown = 0;

    public QueryOwnRoomSecretRsp() {
    }

    public QueryOwnRoomSecretRsp(int secret, int countDown) {
        this.secret = secret;
        this.countDown = countDown;
    }

    public int getSecret() {
        return this.secret;
    }

    public void setSecret(int secret) {
        this.secret = secret;
    }

    public int getCountDown() {
        return this.countDown;
    }

    public void setCountDown(int countDown) {
        this.countDown = countDown;
    }

    @Override
    public boolean equals(Object o) {
        if (null == o) {
            return false;
        }
        QueryOwnRoomSecretRsp other = (QueryOwnRoomSecretRsp) o;
        // Both ints are compared by value through JceUtil.
        return JceUtil.equals(secret, other.secret) && JceUtil.equals(countDown, other.countDown);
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
        } catch (CloneNotSupportedException ex) {
            ;
        }
        return o;
    }

    @Override
    public void writeTo(JceOutputStream _os) {
        // secret at tag 1 and countDown at tag 2 must match the numbers used in readFrom and by
        // any peer decoding this message.
        _os.write(secret, 1);
        _os.write(countDown, 2);
    }

    @Override
    public void readFrom(JceInputStream _is) {
        // On a fresh instance, a missing tag 1 leaves secret at 0 and a missing tag 2 leaves
        // countDown at 0.
        secret = _is.read(secret, 1, false);
        countDown = _is.read(countDown, 2, false);
    }

    @Override
    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(secret, "secret");
        _ds.display(countDown, "countDown");
    }

    /**
     * Short name without the package prefix that fullClassName carries.
     */
    public String className() {
        return "hcg.QueryOwnRoomSecretRsp";
    }

    public String fullClassName() {
        return "com.dallevex.omhcg.hcg.QueryOwnRoomSecretRsp";
    }

}
