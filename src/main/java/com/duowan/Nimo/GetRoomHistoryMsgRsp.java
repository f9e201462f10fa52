/*
 * Carries a room history response: a room id under tag 0 and a list of GetRoomHistoryMsgInfo
 * entries under tag 1, converted to and from the JCE tagged format. writeTo writes the list only
 * when it is not null. readFrom reads both tags as optional and uses a static one-element list to
 * show the stream what the list holds. equals compares the id and the list through JceUtil.
 */
package com.duowan.Nimo;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.ArrayList;

public final class GetRoomHistoryMsgRsp extends JceStruct implements Cloneable {
    /**
     * Generics are erased at run time, so the stream cannot learn the element type from the field
     * itself. This list holds one blank GetRoomHistoryMsgInfo to show the read what each element
     * decodes as.
     */
    static ArrayList<GetRoomHistoryMsgInfo> cache_vContentList;
    public long lRoomId = 0;
    public ArrayList<GetRoomHistoryMsgInfo> vContentList = null;

    public GetRoomHistoryMsgRsp() {
        setLRoomId(this.lRoomId);
        setVContentList(this.vContentList);
    }

    public GetRoomHistoryMsgRsp(long lRoomId, ArrayList<GetRoomHistoryMsgInfo> vContentList) {
        setLRoomId(lRoomId);
        setVContentList(vContentList);
    }

    public long getLRoomId() {
        return this.lRoomId;
    }

    public void setLRoomId(long lRoomId) {
        this.lRoomId = lRoomId;
    }

    public ArrayList<GetRoomHistoryMsgInfo> getVContentList() {
        return this.vContentList;
    }

    public void setVContentList(ArrayList<GetRoomHistoryMsgInfo> vContentList) {
        this.vContentList = vContentList;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        GetRoomHistoryMsgRsp t = (GetRoomHistoryMsgRsp) o;
        if (!JceUtil.equals(this.lRoomId, t.lRoomId) || !JceUtil.equals((Object) this.vContentList, (Object) t.vContentList)) {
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
        _os.write(this.lRoomId, 0);
        // Only a null list is skipped; an empty list is not null and is still written under tag 1.
        if (this.vContentList != null) {
            _os.write(this.vContentList, 1);
        }
    }

    @Override
    public void readFrom(JceInputStream _is) {
        setLRoomId(_is.read(this.lRoomId, 0, false));
        // The placeholder is added only when the list is first built, so the template always holds
        // exactly one element.
        if (cache_vContentList == null) {
            cache_vContentList = new ArrayList<>();
            cache_vContentList.add(new GetRoomHistoryMsgInfo());
        }
        // read returns Object, so the raw cast is what lets the result be stored as the typed list
        // field.
        setVContentList((ArrayList) _is.read((Object) cache_vContentList, 1, false));
    }

    @Override
    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(this.lRoomId, "lRoomId");
        _ds.display(this.vContentList, "vContentList");
    }

    public String className() {
        return "Nimo.GetRoomHistoryMsgRsp";
    }

    public String fullClassName() {
        return "com.duowan.Nimo.GetRoomHistoryMsgRsp";
    }
}
