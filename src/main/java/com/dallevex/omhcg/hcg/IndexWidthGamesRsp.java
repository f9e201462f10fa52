/*
 * Returns a list of IndexWidthGame entries, each a game with its order number, as the single
 * field, tag 0, of a JCE struct. writeTo emits the list only when it is non-null. readFrom reads
 * tag 0 as optional, using the static cache_list to tell the decoder the element type. equals
 * compares the lists through JceUtil, and display prints the list under the name "list".
 */
package com.dallevex.omhcg.hcg;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.ArrayList;

public final class IndexWidthGamesRsp extends JceStruct implements Cloneable {
    static ArrayList<IndexWidthGame> cache_list = new ArrayList<>();

    // Template element that tells the decoder the list's element type
    static {
        cache_list.add(new IndexWidthGame());
    }

    public ArrayList<IndexWidthGame> list = null;

    public IndexWidthGamesRsp() {
    }

    public IndexWidthGamesRsp(ArrayList<IndexWidthGame> list) {
        this.list = list;
    }

    public ArrayList<IndexWidthGame> getList() {
        return this.list;
    }

    public void setList(ArrayList<IndexWidthGame> list) {
        this.list = list;
    }

    @Override
    public boolean equals(Object o) {
        if (o == null) {
            return false;
        }
        return JceUtil.equals((Object) this.list, (Object) ((IndexWidthGamesRsp) o).list);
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

    @Override
    public void writeTo(JceOutputStream jceOutputStream) {
        // A null list produces an empty encoding, since tag 0 is the only field.
        if (this.list != null) {
            jceOutputStream.write(this.list, 0);
        }
    }

    @Override
    public void readFrom(JceInputStream jceInputStream) {
        // The untyped ArrayList result is cast back; its elements are IndexWidthGame instances
        // because of the template element in cache_list.
        this.list = (ArrayList) jceInputStream.read((Object) cache_list, 0, false);
    }

    @Override
    public void display(StringBuilder sb, int i) {
        new JceDisplayer(sb, i).display(this.list, "list");
    }

    public String className() {
        return "hcg.IndexWidthGamesRsp";
    }

    public String fullClassName() {
        return "com.dallevex.omhcg.hcg.IndexWidthGamesRsp";
    }
}
