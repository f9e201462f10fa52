/*
 * Represents a ranking query made of a user, a room id, a query type and a currency type,
 * serialized with JCE tags. The user is tag 0, lRoomId tag 1, iQueryType tag 2 and iCurrencyType
 * tag 3, in both writeTo and readFrom. Its hashCode is built from the same four fields that equals
 * compares, so requests that compare equal also hash alike. The static cache_user is created on
 * the first decode and shared by every instance as the struct template for tag 0.
 */
package com.duowan.Show;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.Arrays;

public class QueryRankingReq extends JceStruct implements Cloneable {
    /**
     * Lazily filled in readFrom and shared by every instance; it only supplies the struct type for
     * tag 0.
     */
    static UserId cache_user;
    public long lRoomId = 0;
    public UserId user = null;
    public int iQueryType = 0;
    public int iCurrencyType = 0;

    /**
     * Sets each field to its own initial value, leaving a null user and zeros elsewhere.
     */
    public QueryRankingReq() {
        setUser(this.user);
        setLRoomId(this.lRoomId);
        setIQueryType(this.iQueryType);
        setICurrencyType(this.iCurrencyType);
    }

    public QueryRankingReq(UserId user, long lRoomId, int iQueryType, int iCurrencyType) {
        setUser(user);
        setLRoomId(lRoomId);
        setIQueryType(iQueryType);
        setICurrencyType(iCurrencyType);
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

    public int getIQueryType() {
        return this.iQueryType;
    }

    public void setIQueryType(int iQueryType) {
        this.iQueryType = iQueryType;
    }

    public int getICurrencyType() {
        return this.iCurrencyType;
    }

    public void setICurrencyType(int iCurrencyType) {
        this.iCurrencyType = iCurrencyType;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        QueryRankingReq queryRankingReq = (QueryRankingReq) o;
        // Because of the getClass check above, an instance of a subclass never equals a plain
        // QueryRankingReq even with matching fields.
        if (!JceUtil.equals(this.user, queryRankingReq.user) || !JceUtil.equals(this.lRoomId, queryRankingReq.lRoomId) || !JceUtil.equals(this.iQueryType, queryRankingReq.iQueryType) || !JceUtil.equals(this.iCurrencyType, queryRankingReq.iCurrencyType)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Folds the four JceUtil hashes with Arrays.hashCode in the order user, lRoomId,
        // iQueryType, iCurrencyType; starting from 1, each step multiplies by 31 and adds the next
        // hash, so swapping two field values usually changes the result.
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.user), JceUtil.hashCode(this.lRoomId), JceUtil.hashCode(this.iQueryType), JceUtil.hashCode(this.iCurrencyType)});
    }

    @Override
    public Object clone() {
        Object o = null;
        try {
            // A CloneNotSupportedException from super.clone is swallowed and null is returned.
            o = super.clone();
        } catch (CloneNotSupportedException e) {
        }
        return o;
    }

    @Override
    public void writeTo(JceOutputStream jceOutputStream) {
        // A null user omits tag 0; for example user null with lRoomId 5 writes only tags 1, 2 and
        // 3.
        if (this.user != null) {
            jceOutputStream.write(this.user, 0);
        }
        jceOutputStream.write(this.lRoomId, 1);
        jceOutputStream.write(this.iQueryType, 2);
        jceOutputStream.write(this.iCurrencyType, 3);
    }

    @Override
    public void readFrom(JceInputStream jceInputStream) {
        // Created once on the first decode and reused afterwards by every instance.
        if (cache_user == null) {
            cache_user = new UserId();
        }
        setUser(jceInputStream.read(cache_user, 0, false));
        // Each numeric read passes the current value as its fallback, so an absent tag keeps what
        // the field already holds.
        setLRoomId(jceInputStream.read(this.lRoomId, 1, false));
        setIQueryType(jceInputStream.read(this.iQueryType, 2, false));
        setICurrencyType(jceInputStream.read(this.iCurrencyType, 3, false));
    }

    @Override
    public void display(StringBuilder sb, int i) {
        JceDisplayer jceDisplayer = new JceDisplayer(sb, i);
        // The JceStruct cast chooses the struct overload so the user is rendered as a nested
        // struct at indent level i.
        jceDisplayer.display((JceStruct) this.user, "user");
        jceDisplayer.display(this.lRoomId, "lRoomId");
        jceDisplayer.display(this.iQueryType, "iQueryType");
        jceDisplayer.display(this.iCurrencyType, "iCurrencyType");
    }
}
