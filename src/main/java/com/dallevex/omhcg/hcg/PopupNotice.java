/*
 * Pairs a PopupRecom recommendation with a long timestamp and encodes them in JCE format, with the
 * recommendation at tag 0 and the timestamp at tag 1. A null popupRecom is left out on write. On
 * read, tag 0 is optional, and the static cache_popupRecom names the struct type to decode.
 */
package com.dallevex.omhcg.hcg;

import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceUtil;

/**
 * 推荐弹窗通知
 */
public final class PopupNotice extends JceStruct implements Cloneable
{
    /**
     * 推荐的信息
     */
    public PopupRecom popupRecom = null;

    /**
     * 时间戳
     */
    public long timestamp = 0;

    public PopupNotice()
    {
    }

    public PopupNotice(PopupRecom popupRecom, long timestamp)
    {
        this.popupRecom = popupRecom;
        this.timestamp = timestamp;
    }

    public PopupRecom getPopupRecom()
    {
        return popupRecom;
    }

    public void setPopupRecom(PopupRecom popupRecom)
    {
        this.popupRecom = popupRecom;
    }

    public long getTimestamp()
    {
        return timestamp;
    }

    public void setTimestamp(long timestamp)
    {
        this.timestamp = timestamp;
    }

    @Override
    public boolean equals(Object o)
    {
        if (o == null)
        {
            return false;
        }
        // Throws ClassCastException for a non-null object of another class; otherwise both the
        // recommendation, compared through JceUtil.equals, and the timestamp must match.
        PopupNotice popupNotice = (PopupNotice) o;
        return (JceUtil.equals(this.popupRecom, popupNotice.popupRecom) &&
                JceUtil.equals(this.timestamp, popupNotice.timestamp));
    }


    @Override
    public int hashCode()
    {
        try
        {
            throw new Exception("Need define key first!");
        } catch (Exception e)
        {
            e.printStackTrace();
        }
        return 0;
    }

    /**
     * The copy is shallow and points at the same PopupRecom object, so editing the recommendation
     * through one affects both.
     */
    @Override
    public Object clone()
    {
        Object o = null;
        try
        {
            o = super.clone();
        } catch (CloneNotSupportedException e)
        {
        }
        return o;
    }

    @Override
    public void writeTo(JceOutputStream _os)
    {
        if (null != this.popupRecom)
        {
            _os.write(this.popupRecom, 0);
        }
        _os.write(this.timestamp, 1);
    }

    /**
     * Created once when the class loads and shared by every instance, so no decode call has to
     * build its own template.
     */
    static PopupRecom cache_popupRecom = new PopupRecom();

    @Override
    public void readFrom(JceInputStream _is)
    {
        this.popupRecom = _is.read(cache_popupRecom, 0, false);
        // An absent tag 1 leaves timestamp at its current value, which is 0 for a fresh object.
        this.timestamp = _is.read(this.timestamp, 1, false);
    }

    @Override
    public void display(StringBuilder _os, int _level)
    {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(this.popupRecom, "popupRecom");
        _ds.display(this.timestamp, "timestamp");
    }

    public String className()
    {
        return "hcg.PopupNotice";
    }

    public String fullClassName()
    {
        return "com.dallevex.omhcg.hcg.PopupNotice";
    }
}
