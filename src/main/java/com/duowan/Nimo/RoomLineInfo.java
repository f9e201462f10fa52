/*
 * Per-room line description: a room id, a map from an integer key to lists of CdnLineInfo, a
 * recommend code and a list of CodeLine, carried as JCE tags 0 to 3. writeTo always emits the two
 * numbers and emits the map and the list only when they are non-null. readFrom reads the four tags
 * in order, each as optional. Decoding the nested collections depends on two static template
 * objects, filled lazily on the first read and shared by every instance. equals compares all four
 * fields.
 */
package com.duowan.Nimo;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public final class RoomLineInfo extends JceStruct implements Cloneable
{
    /**
     * Template map with one entry, key 0 mapped to a one-element CdnLineInfo list, whose key and
     * value types guide how tag 1 is decoded.
     */
    static Map<Integer, ArrayList<CdnLineInfo>> cache_mLineInfo;
    /**
     * One-element template telling the reader that tag 3 holds CodeLine entries.
     */
    static ArrayList<CodeLine> cache_vCodeLines;
    public long lRoomId = 0L;

    public Map<Integer, ArrayList<CdnLineInfo>> mLineInfo = null;

    public int iRecommendCode = 0;

    public ArrayList<CodeLine> vCodeLines = null;

    /**
     * Re-applies the initialisers through the setters, leaving both collections null and both
     * numbers 0.
     */
    public RoomLineInfo()
    {
        setLRoomId(this.lRoomId);
        setMLineInfo(this.mLineInfo);
        setIRecommendCode(this.iRecommendCode);
        setVCodeLines(this.vCodeLines);
    }

    public RoomLineInfo(long lRoomId, Map<Integer, ArrayList<CdnLineInfo>> mLineInfo, int iRecommendCode, ArrayList<CodeLine> vCodeLines)
    {
        setLRoomId(lRoomId);
        setMLineInfo(mLineInfo);
        setIRecommendCode(iRecommendCode);
        setVCodeLines(vCodeLines);
    }

    public long getLRoomId() {
        return this.lRoomId;
    }

    public void setLRoomId(long lRoomId) {
        this.lRoomId = lRoomId;
    }

    public Map<Integer, ArrayList<CdnLineInfo>> getMLineInfo() {
        return this.mLineInfo;
    }

    public void setMLineInfo(Map<Integer, ArrayList<CdnLineInfo>> mLineInfo) {
        this.mLineInfo = mLineInfo;
    }

    public int getIRecommendCode() {
        return this.iRecommendCode;
    }

    public void setIRecommendCode(int iRecommendCode) {
        this.iRecommendCode = iRecommendCode;
    }

    public ArrayList<CodeLine> getVCodeLines() {
        return this.vCodeLines;
    }

    public void setVCodeLines(ArrayList<CodeLine> vCodeLines) {
        this.vCodeLines = vCodeLines;
    }

    @Override
    public boolean equals(Object o)
    {
        if (this == o) return true;
        if ((null == o) || (getClass() != o.getClass())) return false;
        RoomLineInfo t = (RoomLineInfo)o;
        return (JceUtil.equals(this.lRoomId, t.lRoomId)) && (JceUtil.equals(this.mLineInfo, t.mLineInfo)) && (JceUtil.equals(this.iRecommendCode, t.iRecommendCode)) && (JceUtil.equals((Object) this.vCodeLines, (Object) t.vCodeLines));
    }

    @Override
    public int hashCode()
    {
        try {
            throw new Exception("Need define key first!"); } catch (Exception ex) {
            ex.printStackTrace(); }
        return 0;
    }

    @Override
    public Object clone()
    {
        Object o = null;
        try
        {
            o = super.clone(); } catch (CloneNotSupportedException ex) {
        }
        return o;
    }

    @Override
    public void writeTo(JceOutputStream _os)
    {
        _os.write(this.lRoomId, 0);
        if (null != this.mLineInfo) {
            _os.write(this.mLineInfo, 1);
        }
        _os.write(this.iRecommendCode, 2);
        if (null != this.vCodeLines) {
            _os.write(this.vCodeLines, 3);
        }
    }

    @Override
    public void readFrom(JceInputStream _is)
    {
        setLRoomId(_is.read(this.lRoomId, 0, false));

        // The map template is built once: key 0 paired with a list holding a single empty
        // CdnLineInfo, which is enough for the reader to learn the nested shape of Integer keys
        // mapped to lists of CdnLineInfo.
        if (cache_mLineInfo == null) {
            cache_mLineInfo = new HashMap();
            Integer lineKey = Integer.valueOf(0);
            ArrayList lineList = new ArrayList();
            CdnLineInfo lineInfo = new CdnLineInfo();
            lineList.add(lineInfo);
            cache_mLineInfo.put(lineKey, lineList);
        }
        // The reader's result comes back as Object and is cast to the map type before it is
        // stored.
        setMLineInfo((Map)_is.read((Object) cache_mLineInfo, 1, false));

        // Read between the two collections so that the tag order matches writeTo.
        setIRecommendCode(_is.read(this.iRecommendCode, 2, false));

        if (cache_vCodeLines == null) {
            cache_vCodeLines = new ArrayList();
            CodeLine localCodeLine = new CodeLine();
            cache_vCodeLines.add(localCodeLine);
        }
        setVCodeLines((ArrayList)_is.read((Object) cache_vCodeLines, 3, false));
    }

    @Override
    public void display(StringBuilder _os, int _level)
    {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(this.lRoomId, "lRoomId");
        _ds.display(this.mLineInfo, "mLineInfo");
        _ds.display(this.iRecommendCode, "iRecommendCode");
        _ds.display(this.vCodeLines, "vCodeLines");
    }

    public String className()
    {
        return "Nimo.RoomLineInfo";
    }

    public String fullClassName() {
        return "com.duowan.Nimo.RoomLineInfo";
    }
}
