/*
 * Holds the reply to a block-list query: one list of UserMini entries at tag 0. writeTo emits the
 * list only when it is non-null. readFrom rebuilds it with the help of cache_list, a one-element
 * sample that tells the stream which element type to decode.
 */
package com.dallevex.omhcg.hcg;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.ArrayList;

/**
 * 批量获取拉黑列表
 */
public final class BlackListRsp extends JceStruct implements Cloneable {
    /**
     * The static block adds a single UserMini, because an empty sample list would give the reader
     * no element type.
     */
    static ArrayList<UserMini> cache_list = new ArrayList<>();

    static {
        cache_list.add(new UserMini());
    }

    /**
     * 黑名单
     */
    public ArrayList<UserMini> list = null;

    public BlackListRsp() {
    }

    /**
     * The list is stored by reference, so entries the caller adds after construction are included
     * in what writeTo sends.
     */
    public BlackListRsp(ArrayList<UserMini> list) {
        this.list = list;
    }

    /**
     * 黑名单
     */
    public ArrayList<UserMini> getList() {
        return list;
    }

    public void setList(ArrayList<UserMini> list) {
        this.list = list;
    }

    @Override
    public boolean equals(Object o) {
        if (null == o) {
            return false;
        }

        BlackListRsp t = (BlackListRsp) o;
        // Compares the lists through JceUtil.equals, and the list is the only field involved.
        return (JceUtil.equals((Object) list, (Object) t.list));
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
        }
        return o;
    }

    @Override
    public void writeTo(JceOutputStream jceOutputStream) {
        if (null != list) {
            // A null list leaves tag 0 out entirely, while an empty but non-null list is still
            // passed to the stream.
            jceOutputStream.write(list, 0);
        }
    }

    @Override
    public void readFrom(JceInputStream jceInputStream) {
        // The cast is needed because the sample-based read returns Object.
        list = (ArrayList<UserMini>) jceInputStream.read((Object) cache_list, 0, false);
    }

    @Override
    public void display(StringBuilder stringBuilder, int n) {
        JceDisplayer jceDisplayer = new JceDisplayer(stringBuilder, n);
        jceDisplayer.display(list, "list");
    }

    public String className() {
        return "hcg.BlackListRsp";
    }

    public String fullClassName() {
        return "com.dallevex.omhcg.hcg.BlackListRsp";
    }

}
