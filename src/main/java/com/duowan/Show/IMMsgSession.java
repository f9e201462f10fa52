/*
 * Describes one conversation as a JCE struct with ten fields under tags 0 to 9. The first is a
 * list of IMMsgItem messages; the rest are counters, an id, a title, an icon and several int
 * settings. writeTo and readFrom walk the tags in the same order. Each nested message is encoded
 * and decoded through IMMsgItem's own writeTo and readFrom. IMMsgHistoryRsp carries a list of
 * these sessions, and equals here compares all ten fields.
 */
package com.duowan.Show;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.ArrayList;

public final class IMMsgSession extends JceStruct implements Cloneable {
    public ArrayList<IMMsgItem> vMsgItem = null;
    public int iNewMsgCount = 0;
    public int iMsgShow = 0;
    public long lId = 0L;
    public String sTitle = "";
    public String sIcon = "";
    public int iSessionType = 0;
    public int iNotifySwitch = 0;
    public int iRelation = 0;
    public int iLevel = 0;

    /**
     * Template list holding one empty IMMsgItem that tells the stream the element type for tag 0.
     * It is built lazily in readFrom and shared by every instance.
     */
    static ArrayList<IMMsgItem> cache_vMsgItem;

    public IMMsgSession() {
        setVMsgItem(this.vMsgItem);
        setINewMsgCount(this.iNewMsgCount);
        setIMsgShow(this.iMsgShow);
        setLId(this.lId);
        setSTitle(this.sTitle);
        setSIcon(this.sIcon);
        setISessionType(this.iSessionType);
        setINotifySwitch(this.iNotifySwitch);
        setIRelation(this.iRelation);
        setILevel(this.iLevel);
    }

    public IMMsgSession(ArrayList<IMMsgItem> vMsgItem, int iNewMsgCount, int iMsgShow, long lId, String sTitle,
                        String sIcon, int iSessionType, int iNotifySwitch, int iRelation, int iLevel) {
        setVMsgItem(vMsgItem);
        setINewMsgCount(iNewMsgCount);
        setIMsgShow(iMsgShow);
        setLId(lId);
        setSTitle(sTitle);
        setSIcon(sIcon);
        setISessionType(iSessionType);
        setINotifySwitch(iNotifySwitch);
        setIRelation(iRelation);
        setILevel(iLevel);
    }

    public ArrayList<IMMsgItem> getVMsgItem() {
        return this.vMsgItem;
    }

    public void setVMsgItem(ArrayList<IMMsgItem> vMsgItem) {
        this.vMsgItem = vMsgItem;
    }

    public int getINewMsgCount() {
        return this.iNewMsgCount;
    }

    public void setINewMsgCount(int iNewMsgCount) {
        this.iNewMsgCount = iNewMsgCount;
    }

    public int getIMsgShow() {
        return this.iMsgShow;
    }

    public void setIMsgShow(int iMsgShow) {
        this.iMsgShow = iMsgShow;
    }

    public long getLId() {
        return this.lId;
    }

    public void setLId(long lId) {
        this.lId = lId;
    }

    public String getSTitle() {
        return this.sTitle;
    }

    public void setSTitle(String sTitle) {
        this.sTitle = sTitle;
    }

    public String getSIcon() {
        return this.sIcon;
    }

    public void setSIcon(String sIcon) {
        this.sIcon = sIcon;
    }

    public int getISessionType() {
        return this.iSessionType;
    }

    public void setISessionType(int iSessionType) {
        this.iSessionType = iSessionType;
    }

    public int getINotifySwitch() {
        return this.iNotifySwitch;
    }

    public void setINotifySwitch(int iNotifySwitch) {
        this.iNotifySwitch = iNotifySwitch;
    }

    public int getIRelation() {
        return this.iRelation;
    }

    public void setIRelation(int iRelation) {
        this.iRelation = iRelation;
    }

    public int getILevel() {
        return this.iLevel;
    }

    public void setILevel(int iLevel) {
        this.iLevel = iLevel;
    }

    /**
     * Compares all ten fields, so two sessions with the same lId but different counters, titles or
     * message lists are not equal.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        IMMsgSession cmd = (IMMsgSession) o;
        return JceUtil.equals((Object) this.vMsgItem, (Object) cmd.vMsgItem) &&
               JceUtil.equals(this.iNewMsgCount, cmd.iNewMsgCount) &&
               JceUtil.equals(this.iMsgShow, cmd.iMsgShow) &&
               JceUtil.equals(this.lId, cmd.lId) &&
               JceUtil.equals((Object) this.sTitle, (Object) cmd.sTitle) &&
               JceUtil.equals((Object) this.sIcon, (Object) cmd.sIcon) &&
               JceUtil.equals(this.iSessionType, cmd.iSessionType) &&
               JceUtil.equals(this.iNotifySwitch, cmd.iNotifySwitch) &&
               JceUtil.equals(this.iRelation, cmd.iRelation) &&
               JceUtil.equals(this.iLevel, cmd.iLevel);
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
        } catch (CloneNotSupportedException e) {
        }

        return o;
    }

    /**
     * Only the three reference fields can be skipped: tag 0 for the list, tag 4 for the title and
     * tag 5 for the icon. The seven int and long fields are written every time. For example, a
     * session with sTitle null and the rest set writes tags 0 to 3 and 5 to 9, so a reader finds
     * tag 4 missing.
     */
    public void writeTo(JceOutputStream _os) {
        if (null != this.vMsgItem) {
            _os.write(this.vMsgItem, 0);
        }
        _os.write(this.iNewMsgCount, 1);
        _os.write(this.iMsgShow, 2);
        _os.write(this.lId, 3);
        if (null != this.sTitle) {
            _os.write(this.sTitle, 4);
        }
        if (null != this.sIcon) {
            _os.write(this.sIcon, 5);
        }
        _os.write(this.iSessionType, 6);
        _os.write(this.iNotifySwitch, 7);
        _os.write(this.iRelation, 8);
        _os.write(this.iLevel, 9);
    }

    /**
     * Every field is read as optional in ascending tag order, matching writeTo. A session encoded
     * without its message list or title still yields the counters and settings that follow.
     */
    public void readFrom(JceInputStream _is) {
        if (cache_vMsgItem == null) {
            cache_vMsgItem = new ArrayList<IMMsgItem>();
            cache_vMsgItem.add(new IMMsgItem());
        }
        this.vMsgItem = (ArrayList<IMMsgItem>)_is.read((Object) cache_vMsgItem, 0, false);
        this.iNewMsgCount = _is.read(this.iNewMsgCount, 1, false);
        this.iMsgShow = _is.read(this.iMsgShow, 2, false);
        this.lId = _is.read(this.lId, 3, false);
        this.sTitle = _is.readString(4, false);
        this.sIcon = _is.readString(5, false);
        this.iSessionType = _is.read(this.iSessionType, 6, false);
        this.iNotifySwitch = _is.read(this.iNotifySwitch, 7, false);
        this.iRelation = _is.read(this.iRelation, 8, false);
        this.iLevel = _is.read(this.iLevel, 9, false);
    }

    /**
     * Prints the fields in tag order through one JceDisplayer at the given indent level. The
     * nested message list is printed along with them.
     */
    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(this.vMsgItem, "vMsgItem");
        _ds.display(this.iNewMsgCount, "iNewMsgCount");
        _ds.display(this.iMsgShow, "iMsgShow");
        _ds.display(this.lId, "lId");
        _ds.display(this.sTitle, "sTitle");
        _ds.display(this.sIcon, "sIcon");
        _ds.display(this.iSessionType, "iSessionType");
        _ds.display(this.iNotifySwitch, "iNotifySwitch");
        _ds.display(this.iRelation, "iRelation");
        _ds.display(this.iLevel, "iLevel");
    }

    public String className() {
        return "Show.IMMsgSession";
    }

    public String fullClassName() {
        return "com.duowan.Show.IMMsgSession";
    }
}
