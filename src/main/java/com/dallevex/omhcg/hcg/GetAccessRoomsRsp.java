/*
 * Holds the response to a paged room-list request: the rooms found and a lastId value, converted
 * to and from the JCE tagged binary format. writeTo emits list at tag 0 and lastId at tag 3, and
 * readFrom reads those same two tags, so tags 1 and 2 stay unused on both sides. The static
 * cache_list is shared by every instance and is used only as a decoding template. display renders
 * both fields as labelled text.
 */
package com.dallevex.omhcg.hcg;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.ArrayList;

/**
 * 高权限房间列表的响应
 */
public final class GetAccessRoomsRsp extends JceStruct implements Cloneable {

    /**
     * Type template for decoding tag 0; the static block adds one default AccessRoom so the stream
     * can learn the element type, which the list does not carry at run time.
     */
    static ArrayList<AccessRoom> cache_list = new ArrayList<AccessRoom>();

    static {
        // 生成默认值
        AccessRoom tmp0 = new AccessRoom();
        cache_list.add(tmp0);
    }

    /**
     * 列表信息
     */
    public ArrayList<AccessRoom> list = null;

    /**
     * 上一页表述的最后一条记录
     */
    public long lastId = 0L;

    public GetAccessRoomsRsp() {
    }

    /**
     * Keeps the given list reference, not a copy.
     */
    public GetAccessRoomsRsp(ArrayList<AccessRoom> list, long lastId) {
        this.list = list;
        this.lastId = lastId;
    }

    public ArrayList<AccessRoom> getList() {
        return list;
    }

    public void setList(ArrayList<AccessRoom> list) {
        this.list = list;
    }

    public long getLastId() {
        return lastId;
    }

    public void setLastId(long lastId) {
        this.lastId = lastId;
    }

    @Override
    public boolean equals(Object o) {
        if (o == null) {
            return false;
        }
        GetAccessRoomsRsp t = (GetAccessRoomsRsp) o;
        return (JceUtil.equals(list, t.list)
                && JceUtil.equals(lastId, t.lastId));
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
    public void writeTo(JceOutputStream _os) {
        // A null list is not written and leaves tag 0 absent; lastId is always written, 0
        // included.
        if (null != list) {
            _os.write(list, 0);
        }
        _os.write(lastId, 3);
    }

    @Override
    public void readFrom(JceInputStream _is) {
        // Both tags are optional; lastId keeps its current value, 0L on a new object, when tag 3
        // is missing.
        list = _is.read(cache_list, 0, false);
        lastId = _is.read(lastId, 3, false);
    }

    @Override
    public void display(StringBuilder _os, int _level) {
        // Output order is list, then lastId.
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(list, "list");
        _ds.display(lastId, "lastId");
    }
    public String className() {
        return "hcg.GetAccessRoomsRsp";
    }
    public String fullClassName() {
        return "com.dallevex.omhcg.hcg.GetAccessRoomsRsp";
    }
}
