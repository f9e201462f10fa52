/*
 * Pairs a UserMini with a SimpleRelationItem and converts the pair to and from the JCE tagged
 * format under tags 0 and 1. Both parts are optional on the wire: writeTo skips a null part, and
 * readFrom assigns whatever the stream returns for each tag. display prints both nested structures
 * by name, and equals compares them through JceUtil.
 */
package com.dallevex.omhcg.hcg;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

public final class UserRelationItem extends JceStruct implements Cloneable {

    /**
     * Both statics are templates only, telling the stream which struct type to decode for tags 0
     * and 1.
     */
    static UserMini cacheUser = new UserMini();
    static SimpleRelationItem cacheItem = new SimpleRelationItem();

    /**
     * 联系人
     */
    public UserMini user = null;
    /**
     * 关系简单数据
     */
    public SimpleRelationItem item = null;

    public UserRelationItem() {

    }

    public UserRelationItem(UserMini user, SimpleRelationItem item) {
        this.user = user;
        this.item = item;
    }

    public UserMini getUser() {
        return user;
    }

    public void setUser(UserMini user) {
        this.user = user;
    }

    public SimpleRelationItem getItem() {
        return item;
    }

    public void setItem(SimpleRelationItem item) {
        this.item = item;
    }

    public boolean equals(Object o) {
        if (o == null) {
            return false;
        }
        UserRelationItem t = (UserRelationItem) o;
        return (JceUtil.equals(user, t.user) && JceUtil.equals(item, t.item));
    }

    public int hashCode() {
        try {
            throw new Exception("Need define key first!");
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return 0;
    }

    public Object clone() {
        Object o = null;
        try {
            o = super.clone();
        } catch (CloneNotSupportedException e) {
        }
        return o;
    }

    /**
     * With both parts null, nothing is written at all, and a reader of that output finds neither
     * tag.
     */
    public void writeTo(JceOutputStream _os) {
        if (null != user) {
            _os.write(user, 0);
        }
        if (null != item) {
            _os.write(item, 1);
        }
    }

    public void readFrom(JceInputStream _is) {
        // Tags must stay 0 for user and 1 for item so that they match writeTo and the peer's
        // layout.
        user = _is.read(cacheUser, 0, false);
        item = _is.read(cacheItem, 1, false);
    }

    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(user, "user");
        _ds.display(item, "item");
    }

    /**
     * @brief 获取类名
     * @return 类名
     */
    public String className() {
        return "hcg.UserRelationItem";
    }

    /**
     * @brief 获取类全名
     * @return 类全名
     */
    public String fullClassName() {
        return "com.dallevex.omhcg.hcg.UserRelationItem";
    }
}
