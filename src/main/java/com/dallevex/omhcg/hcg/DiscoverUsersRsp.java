/*
 * Wraps a list of DiscoverUser entries as a single-field JCE struct under tag 0. writeTo writes
 * the list when it is non-null, and readFrom decodes it back. readFrom uses cache_list as a type
 * template whose one element tells the decoder each item is a DiscoverUser.
 */
package com.dallevex.omhcg.hcg;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.ArrayList;

public final class DiscoverUsersRsp extends JceStruct implements Cloneable {
    /**
     * The static block adds one empty DiscoverUser so this template carries an element type.
     */
    static ArrayList<DiscoverUser> cache_list = new ArrayList<>();
    public ArrayList<DiscoverUser> list = null;

    public String className() {
        return "hcg.DiscoverUsersRsp";
    }

    public String fullClassName() {
        return "com.dallevex.omhcg.hcg.DiscoverUsersRsp";
    }

    @Override
    public void display(StringBuilder sb, int indentLevel) {
        new JceDisplayer(sb, indentLevel).display(this.list, "list");
    }

    @Override
    public boolean equals(Object o) {
        if (o == null) {
            return false;
        }
        return JceUtil.equals((Object) this.list, (Object) ((DiscoverUsersRsp) o).list);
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

    public DiscoverUsersRsp() {
    }

    public DiscoverUsersRsp(ArrayList<DiscoverUser> list) {
        this.list = list;
    }

    @Override
    public void writeTo(JceOutputStream _os) {
        // A null list leaves tag 0 out of the encoding.
        if (this.list != null) {
            _os.write(this.list, 0);
        }
    }

    static {
        cache_list.add(new DiscoverUser());
    }

    @Override
    public void readFrom(JceInputStream _is) {
        // read returns Object, so the result is cast back to ArrayList.
        this.list = (ArrayList) _is.read((Object) cache_list, 0, false);
    }

    public ArrayList<DiscoverUser> getList() {
        return this.list;
    }

    public void setList(ArrayList<DiscoverUser> list) {
        this.list = list;
    }
}
