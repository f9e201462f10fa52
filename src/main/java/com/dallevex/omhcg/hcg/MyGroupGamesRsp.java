/*
 * Carries a list of GroupBattleData through JCE encoding as a single optional field under tag 0.
 * writeTo emits the list only when it is non-null, and readFrom decodes it back using the static
 * sample list to tell the reader what element type to build. equals compares only the list, while
 * hashCode ignores the contents and returns 0.
 */
package com.dallevex.omhcg.hcg;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.ArrayList;

public final class MyGroupGamesRsp extends JceStruct implements Cloneable {
    /**
     * Shared one-element prototype that readFrom passes to JceInputStream.read as the type sample,
     * so its element must stay a GroupBattleData.
     */
    static ArrayList<GroupBattleData> cache_list = new ArrayList();
    static {
        cache_list.add(new GroupBattleData());
    }

    public ArrayList<GroupBattleData> list = null;

    public MyGroupGamesRsp() {}

    public MyGroupGamesRsp(ArrayList<GroupBattleData> arrayList) {
        this.list = arrayList;
    }

    public ArrayList<GroupBattleData> getList() {
        return this.list;
    }

    public void setList(ArrayList<GroupBattleData> arrayList) {
        this.list = arrayList;
    }

    public boolean equals(Object obj) {
        if (obj == null) {
            return false;
        }
        return JceUtil.equals((Object) this.list, (Object) ((MyGroupGamesRsp) obj).list);
    }

    public int hashCode() {
        try {
            throw new Exception("Need define key first!");
        } catch (Exception e) {
            e.printStackTrace();
            return 0;
        }
    }

    public Object clone() {
        Object obj = null;
        try {
            obj = super.clone();
        } catch (CloneNotSupportedException e) {
        }
        return obj;
    }

    public void writeTo(JceOutputStream jceOutputStream) {
        // A null list writes nothing, so a reader sees tag 0 as absent.
        if (this.list != null) {
            jceOutputStream.write(this.list, 0);
        }
    }

    public void readFrom(JceInputStream jceInputStream) {
        this.list = (ArrayList) jceInputStream.read((Object) cache_list, 0, false);
    }

    public void display(StringBuilder sb, int i) {
        new JceDisplayer(sb, i).display(this.list, "list");
    }

    public String className() {
        return "hcg.MyGroupGamesRsp";
    }

    public String fullClassName() {
        return "com.dallevex.omhcg.hcg.MyGroupGamesRsp";
    }
}
