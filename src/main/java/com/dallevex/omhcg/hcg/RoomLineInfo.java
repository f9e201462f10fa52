/*
 * Describes a room's lines as a JCE struct with four fields: a room id (tag 0), a map from an
 * integer key to lists of CdnLineInfo (tag 1), an int recommend code (tag 2) and a list of
 * CodeLine (tag 3). writeTo skips the map and the list when they are null. readFrom rebuilds them
 * from the static cache_mLineInfo and cache_vCodeLines templates. Each template carries one sample
 * entry so the stream can see the nested key and element types. equals and display cover all four
 * fields.
 */
package com.dallevex.omhcg.hcg;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

final public class RoomLineInfo extends JceStruct implements Cloneable {

    /**
     * These fields have no initializers; both constructors set every field, and the no-arg
     * constructor leaves the two collections null.
     */
    public long lRoomId;
    public Map<Integer, ArrayList<CdnLineInfo>> mLineInfo;
    public int iRecommendCode;
    public ArrayList<CodeLine> vCodeLines;

    public RoomLineInfo() {
        lRoomId = 0;
        mLineInfo = null;
        iRecommendCode = 0;
        vCodeLines = null;
    }

    /**
     * Stores the map and list references directly, so later changes the caller makes to them show
     * up in this object and in its encoded output.
     */
    public RoomLineInfo(long lRoomId, Map<Integer, ArrayList<CdnLineInfo>> mLineInfo, int iRecommendCode,
                        ArrayList<CodeLine> vCodeLines) {
        this.lRoomId = lRoomId;
        this.mLineInfo = mLineInfo;
        this.iRecommendCode = iRecommendCode;
        this.vCodeLines = vCodeLines;
    }

    @Override
    public boolean equals(Object o) {
        // Null gives false; otherwise all four fields must match under JceUtil.equals, with the
        // map compared as a whole.
        if (null == o)
            return false;
        RoomLineInfo t = (RoomLineInfo) o;
        return (JceUtil.equals(lRoomId, t.lRoomId)
                && JceUtil.equals(mLineInfo, t.mLineInfo)
                && JceUtil.equals(iRecommendCode, t.iRecommendCode)
                && JceUtil.equals(vCodeLines, t.vCodeLines));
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

    public long getLRoomId() {
        return lRoomId;
    }

    public void setLRoomId(long lRoomId) {
        this.lRoomId = lRoomId;
    }

    public Map<Integer, ArrayList<CdnLineInfo>> getMLineInfo() {
        return mLineInfo;
    }

    public void setMLineInfo(Map<Integer, ArrayList<CdnLineInfo>> mLineInfo) {
        this.mLineInfo = mLineInfo;
    }

    public int getIRecommendCode() {
        return iRecommendCode;
    }

    public void setIRecommendCode(int iRecommendCode) {
        this.iRecommendCode = iRecommendCode;
    }

    public ArrayList<CodeLine> getVCodeLines() {
        return vCodeLines;
    }

    public void setVCodeLines(ArrayList<CodeLine> vCodeLines) {
        this.vCodeLines = vCodeLines;
    }

    @Override
    public void writeTo(JceOutputStream _os) {
        // A default RoomLineInfo encodes only tags 0 and 2 because both collections are null; an
        // empty map or list is still written.
        _os.write(lRoomId, 0);
        if (null != mLineInfo) {
            _os.write(mLineInfo, 1);
        }
        _os.write(iRecommendCode, 2);
        if (null != vCodeLines) {
            _os.write(vCodeLines, 3);
        }
    }

    @Override
    public void readFrom(JceInputStream _is) {
        this.lRoomId = _is.read(lRoomId, 0, false);
        // Raw casts turn the stream's general return type back into the declared generic types.
        // The nesting in the templates decides what actually gets decoded.
        this.mLineInfo = (Map) _is.read(cache_mLineInfo, 1, false);
        this.iRecommendCode = _is.read(iRecommendCode, 2, false);
        this.vCodeLines = (ArrayList) _is.read(cache_vCodeLines, 3, false);
    }

    @Override
    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(this.lRoomId, "lRoomId");
        _ds.display(this.mLineInfo, "mLineInfo");
        _ds.display(this.iRecommendCode, "iRecommendCode");
        _ds.display(this.vCodeLines, "vCodeLines");
    }

    public String className() {
        return "hcg.RoomLineInfo";
    }

    public String fullClassName() {
        return "com.dallevex.omhcg.hcg.RoomLineInfo";
    }


    /**
     * Template for tag 1: one entry mapping key 0 to a list holding a single CdnLineInfo. It gives
     * readFrom the key type, the list type and the element type.
     */
    static Map<Integer, ArrayList<CdnLineInfo>> cache_mLineInfo = new HashMap<>();

    static {
        // The entry is put into the map before its list is filled. Because the map holds the list
        // by reference, the CdnLineInfo added afterwards still lands inside the template.
        Integer _mE1 = 0;
        ArrayList<CdnLineInfo> _vE1 = new ArrayList<>();
        cache_mLineInfo.put(_mE1, _vE1);
        CdnLineInfo _vVal0 = new CdnLineInfo();
        _vE1.add(_vVal0);
    }

    /**
     * Template for tag 3: a one-element list whose CodeLine tells readFrom what each element
     * decodes into.
     */
    static ArrayList<CodeLine> cache_vCodeLines = new ArrayList<>();

    static {
        CodeLine _mE1 = new CodeLine();
        cache_vCodeLines.add(_mE1);
    }
}
