/*
 * Wraps a list of UserGameGrade under JCE tag 0, using the static cache_list as the element
 * template when readFrom decodes it. writeTo omits the tag when the list is null. readFrom treats
 * the tag as optional, so a stream without tag 0 does not fail decoding. equals and display work
 * on that one list.
 */
package com.dallevex.omhcg.hcg;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.ArrayList;

public final class GameGradeNotice extends JceStruct implements Cloneable {

    /**
     * Holds the one UserGameGrade added in the static block at class load and is shared by every
     * instance. Within this class, only readFrom uses it.
     */
    static ArrayList<UserGameGrade> cache_list = new ArrayList<UserGameGrade>();

    static {
        cache_list.add(new UserGameGrade());
    }

    public ArrayList<UserGameGrade> list = null;

    public GameGradeNotice() {
    }

    public GameGradeNotice(ArrayList<UserGameGrade> _list) {
        list = _list;
    }

    public ArrayList<UserGameGrade> getList() {
        return list;
    }

    public void setList(ArrayList<UserGameGrade> _list) {
        list = _list;
    }

    @Override
    public boolean equals(Object o) {
        if (null == o) return false;
        GameGradeNotice t = (GameGradeNotice) o;
        return (JceUtil.equals(list, t.list));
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
            o = (GameGradeNotice) super.clone();
        } catch (CloneNotSupportedException e) {
            // not reached: this class implements Cloneable
        }
        return o;
    }

    @Override
    public void writeTo(JceOutputStream _os) {
        // A non-null list, including an empty one, is written under tag 0, while a null list
        // writes nothing.
        if (null != list) {
            _os.write(list, 0);
        }
    }

    @Override
    public void readFrom(JceInputStream _is) {
        list = _is.read(cache_list, 0, false);
    }

    @Override
    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(list, "list");
    }

    public String className() {
        return "hcg.GameGradeNotice";
    }

    public String fullClassName() {
        return "com.dallevex.omhcg.hcg.GameGradeNotice";
    }
}
