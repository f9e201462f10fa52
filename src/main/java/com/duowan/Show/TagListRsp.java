/*
 * Wraps a list of TagObj entries as a single-tag JCE message. writeTo puts the list under tag 0
 * when it is non-null, and readFrom decodes tag 0 using a static sample list. equals delegates to
 * JceUtil on the list, and display prints it by name.
 */
package com.duowan.Show;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.ArrayList;

public final class TagListRsp extends JceStruct implements Cloneable {

    public ArrayList<TagObj> vTagList;
    /**
     * A lazily built sample list holding one default TagObj and shared by all instances; the
     * element tells the stream which type to build for each list entry.
     */
    static ArrayList<TagObj> cacheVTagList;

    public TagListRsp() {
        this.vTagList = null;
        setVTagList(this.vTagList);
    }

    public TagListRsp(ArrayList<TagObj> vTagList) {
        this.vTagList = vTagList;
        setVTagList(this.vTagList);
    }

    public ArrayList<TagObj> getVTagList() {
        return vTagList;
    }

    public void setVTagList(ArrayList<TagObj> vTagList) {
        this.vTagList = vTagList;
    }

    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        TagListRsp stTagList = (TagListRsp) o;
        return true && JceUtil.equals((Object) vTagList, (Object) stTagList.vTagList);
    }

    /**
     * Returns 0 for every instance after printing a stack trace, even though equals compares
     * vTagList.
     */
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

    public void writeTo(JceOutputStream _os) {
        if (vTagList != null) {
            _os.write(vTagList, 0);
        }
    }

    public void readFrom(JceInputStream _is) {
        if (null == cacheVTagList) {
            cacheVTagList = new ArrayList<TagObj>();
            TagObj _tagobj = new TagObj();
            cacheVTagList.add(_tagobj);
        }
        // The unchecked cast relies on the stream building elements of the sample's type.
        setVTagList((ArrayList<TagObj>) _is.read((Object) cacheVTagList, 0, false));
    }

    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);

        _ds.display(vTagList, "vTagList");
    }

    public String className() {
        return "Show.TagListRsp";
    }

    public String fullClassName() {
        return "com.duowan.Show.TagListRsp";
    }

}
