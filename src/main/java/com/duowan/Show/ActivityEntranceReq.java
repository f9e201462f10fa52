/*
 * Carries a request with a user id, an anchor id and a list of integer type codes, encoded as a
 * JCE struct with tags 0, 1 and 2. Values enter through the constructors or setters. writeTo
 * serializes them and readFrom restores them in the same tag order, decoding the list against a
 * static template shared by every instance.
 */
package com.duowan.Show;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.ArrayList;
import java.util.Collection;

public final class ActivityEntranceReq extends JceStruct implements Cloneable {
    /**
     * Template list for decoding tag 2, built on the first readFrom. Its one element only tells
     * the decoder that the entries are integers.
     */
    static ArrayList<Integer> cache_vTypeList;
    public long lAnchorId = 0;
    public long lUdbUserId = 0;
    public ArrayList<Integer> vTypeList = null;

    public ActivityEntranceReq() {
        setLUdbUserId(this.lUdbUserId);
        setLAnchorId(this.lAnchorId);
        setVTypeList(this.vTypeList);
    }

    /**
     * Parameters follow tag order, not the field declaration order.
     */
    public ActivityEntranceReq(long lUdbUserId2, long lAnchorId2, ArrayList<Integer> vTypeList2) {
        setLUdbUserId(lUdbUserId2);
        setLAnchorId(lAnchorId2);
        setVTypeList(vTypeList2);
    }

    public long getLUdbUserId() {
        return this.lUdbUserId;
    }

    public void setLUdbUserId(long lUdbUserId2) {
        this.lUdbUserId = lUdbUserId2;
    }

    public long getLAnchorId() {
        return this.lAnchorId;
    }

    public void setLAnchorId(long lAnchorId2) {
        this.lAnchorId = lAnchorId2;
    }

    public ArrayList<Integer> getVTypeList() {
        return this.vTypeList;
    }

    public void setVTypeList(ArrayList<Integer> vTypeList2) {
        this.vTypeList = vTypeList2;
    }

    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        ActivityEntranceReq t = (ActivityEntranceReq) o;
        // Equality requires both ids and the list to match under JceUtil.equals.
        if (!JceUtil.equals(this.lUdbUserId, t.lUdbUserId) || !JceUtil.equals(this.lAnchorId, t.lAnchorId) || !JceUtil.equals((Object) this.vTypeList, (Object) t.vTypeList)) {
            return false;
        }
        return true;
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
        try {
            return super.clone();
        } catch (CloneNotSupportedException e) {
            return null;
        }
    }

    /**
     * Both ids are always written. The list is omitted when null, so a reader finds no tag 2 for
     * it.
     */
    public void writeTo(JceOutputStream _os) {
        _os.write(this.lUdbUserId, 0);
        _os.write(this.lAnchorId, 1);
        if (this.vTypeList != null) {
            _os.write((Collection) this.vTypeList, 2);
        }
    }

    public void readFrom(JceInputStream _is) {
        // Each id read falls back to its current value when its optional tag is absent.
        setLUdbUserId(_is.read(this.lUdbUserId, 0, false));
        setLAnchorId(_is.read(this.lAnchorId, 1, false));
        if (cache_vTypeList == null) {
            cache_vTypeList = new ArrayList<>();
            cache_vTypeList.add(0);
        }
        setVTypeList((ArrayList) _is.read((Object) cache_vTypeList, 2, false));
    }

    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(this.lUdbUserId, "lUdbUserId");
        _ds.display(this.lAnchorId, "lAnchorId");
        _ds.display((Collection) this.vTypeList, "vTypeList");
    }

    public String className() {
        return "Show.ActivityEntranceReq";
    }

    public String fullClassName() {
        return "com.duowan.Show.ActivityEntranceReq";
    }
}
