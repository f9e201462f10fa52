/*
 * Carries a popup response: a result code and message, three lists of MultiLang entries for the
 * picture, bubble text and button text, a link, two show-time values and an id. writeTo encodes
 * these under tags 0 to 8 in JCE tagged binary, and readFrom reads the same tags back in the same
 * order. readFrom uses three static one-element lists, shared by every instance, as element-type
 * templates for the MultiLang lists. display and equals cover all nine fields, while hashCode
 * returns a constant.
 */
package com.duowan.Show;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.ArrayList;

public final class PopupRsp extends JceStruct implements Cloneable
{
    /**
     * readFrom builds each of these three templates on first use, each holding one MultiLang
     * element. Every instance then reuses them. writeTo never writes them; it writes only the
     * instance fields.
     */
    static ArrayList<MultiLang> cache_vBubbleText;
    static ArrayList<MultiLang> cache_vButtonText;
    static ArrayList<MultiLang> cache_vPictureUrl;
    public int iCode = 0;
    /**
     * This field is a String despite its prefix, and it travels as tag 1.
     */
    public String iMsg = "";
    public ArrayList<MultiLang> vPictureUrl = null;
    public ArrayList<MultiLang> vBubbleText = null;
    public ArrayList<MultiLang> vButtonText = null;
    public String sUrl = "";
    public int iPopupShowTime = 0;
    public int iBubbleShowTime = 0;
    public int iId = 0;

    /**
     * Reapplies each initializer through its setter: numbers become zero, strings become empty and
     * all three lists become null.
     */
    public PopupRsp()
    {
        setICode(this.iCode);
        setIMsg(this.iMsg);
        setVPictureUrl(this.vPictureUrl);
        setVBubbleText(this.vBubbleText);
        setVButtonText(this.vButtonText);
        setSUrl(this.sUrl);
        setIPopupShowTime(this.iPopupShowTime);
        setIBubbleShowTime(this.iBubbleShowTime);
        setIId(this.iId);
    }

    /**
     * Keeps each list argument by reference. Null lists or strings are accepted and are later left
     * out by writeTo.
     */
    public PopupRsp(int code, String msg, ArrayList<MultiLang> pictureUrl, ArrayList<MultiLang> bubbleText, ArrayList<MultiLang> buttonText, String url, int popupShowTime, int bubbleShowTime, int id)
    {
        setICode(code);
        setIMsg(msg);
        setVPictureUrl(pictureUrl);
        setVBubbleText(bubbleText);
        setVButtonText(buttonText);
        setSUrl(url);
        setIPopupShowTime(popupShowTime);
        setIBubbleShowTime(bubbleShowTime);
        setIId(id);
    }

    public String className()
    {
        return "Show.PopupRsp";
    }

    /**
     * Returns the copy made by super.clone, or null if cloning throws CloneNotSupportedException.
     */
    public Object clone()
    {
        Object copy;
        try
        {
        	copy = super.clone();
        }
        catch (CloneNotSupportedException e)
        {
        	copy = null;
        }
        return copy;
    }

    /**
     * Appends all nine fields with their labels in tag order, passing level through to
     * JceDisplayer.
     */
    public void display(StringBuilder builder, int level)
    {
        JceDisplayer displayer = new JceDisplayer(builder, level);
        displayer.display(this.iCode, "iCode");
        displayer.display(this.iMsg, "iMsg");
        displayer.display(this.vPictureUrl, "vPictureUrl");
        displayer.display(this.vBubbleText, "vBubbleText");
        displayer.display(this.vButtonText, "vButtonText");
        displayer.display(this.sUrl, "sUrl");
        displayer.display(this.iPopupShowTime, "iPopupShowTime");
        displayer.display(this.iBubbleShowTime, "iBubbleShowTime");
        displayer.display(this.iId, "iId");
    }

    /**
     * Matches only an object of exactly this class. It then compares the nine fields in tag order
     * through JceUtil and stops at the first difference.
     */
    public boolean equals(Object o)
    {
        if (this == o)
        	return true;
        if (o == null || getClass() != o.getClass())
        	return false;
        PopupRsp rsp = (PopupRsp)o;
        return JceUtil.equals(this.iCode, rsp.iCode) && JceUtil.equals((Object)this.iMsg, (Object)rsp.iMsg) && JceUtil.equals((Object)this.vPictureUrl, (Object)rsp.vPictureUrl) && JceUtil.equals((Object)this.vBubbleText, (Object)rsp.vBubbleText) && JceUtil.equals((Object)this.vButtonText, (Object)rsp.vButtonText) && JceUtil.equals((Object)this.sUrl, (Object)rsp.sUrl) && JceUtil.equals(this.iPopupShowTime, rsp.iPopupShowTime) && JceUtil.equals(this.iBubbleShowTime, rsp.iBubbleShowTime) && JceUtil.equals(this.iId, rsp.iId);
    }

    public String fullClassName()
    {
        return "com.duowan.Show.PopupRsp";
    }

    public int getIBubbleShowTime()
    {
        return this.iBubbleShowTime;
    }

    public int getIId()
    {
        return this.iId;
    }

    public int getIPopupShowTime()
    {
        return this.iPopupShowTime;
    }

    public int getICode()
    {
        return this.iCode;
    }

    public String getIMsg()
    {
        return this.iMsg;
    }

    public ArrayList<MultiLang> getVBubbleText()
    {
        return this.vBubbleText;
    }

    public ArrayList<MultiLang> getVButtonText()
    {
        return this.vButtonText;
    }

    public ArrayList<MultiLang> getVPictureUrl()
    {
        return this.vPictureUrl;
    }

    public String getSUrl()
    {
        return this.sUrl;
    }

    /**
     * Prints a stack trace on every call and returns 0, so all instances share one hash value,
     * which is consistent with equals.
     */
    public int hashCode()
    {
        try
        {
            throw new Exception("Need define key first!");
        }
        catch (Exception e)
        {
        	e.printStackTrace();
        }
        return 0;
    }

    /**
     * All nine tags are optional and are read in writeTo's order. Each scalar read falls back to
     * the field's current value when its tag is missing.
     */
    public void readFrom(JceInputStream stream)
    {
        setICode(stream.read(this.iCode, 0, false));
        setIMsg(stream.readString(1, false));
        // Each list tag gets its own template so that the stream decodes MultiLang items for it.
        // The three blocks differ only in their template and tag number.
        if (cache_vPictureUrl == null)
        {
            cache_vPictureUrl = new ArrayList();
            MultiLang pictureUrlLang = new MultiLang();
            cache_vPictureUrl.add(pictureUrlLang);
        }
        setVPictureUrl((ArrayList)stream.read((Object)cache_vPictureUrl, 2, false));
        if (cache_vBubbleText == null)
        {
            cache_vBubbleText = new ArrayList();
            MultiLang bubbleTextLang = new MultiLang();
            cache_vBubbleText.add(bubbleTextLang);
        }
        setVBubbleText((ArrayList)stream.read((Object)cache_vBubbleText, 3, false));
        if (cache_vButtonText == null)
        {
            cache_vButtonText = new ArrayList();
            MultiLang buttonTextLang = new MultiLang();
            cache_vButtonText.add(buttonTextLang);
        }
        setVButtonText((ArrayList)stream.read((Object)cache_vButtonText, 4, false));
        setSUrl(stream.readString(5, false));
        setIPopupShowTime(stream.read(this.iPopupShowTime, 6, false));
        setIBubbleShowTime(stream.read(this.iBubbleShowTime, 7, false));
        setIId(stream.read(this.iId, 8, false));
    }

    public void setIBubbleShowTime(int iBubbleShowTime)
    {
        this.iBubbleShowTime = iBubbleShowTime;
    }

    public void setIId(int iId)
    {
        this.iId = iId;
    }

    public void setIPopupShowTime(int iPopupShowTime)
    {
        this.iPopupShowTime = iPopupShowTime;
    }

    public void setICode(int iCode)
    {
        this.iCode = iCode;
    }

    public void setIMsg(String iMsg)
    {
        this.iMsg = iMsg;
    }

    public void setVBubbleText(ArrayList<MultiLang> vBubbleText)
    {
        this.vBubbleText = vBubbleText;
    }

    public void setVButtonText(ArrayList<MultiLang> vButtonText)
    {
        this.vButtonText = vButtonText;
    }

    public void setVPictureUrl(ArrayList<MultiLang> vPictureUrl)
    {
        this.vPictureUrl = vPictureUrl;
    }

    public void setSUrl(String sUrl)
    {
        this.sUrl = sUrl;
    }

    /**
     * iCode, iPopupShowTime, iBubbleShowTime and iId are always written, even when zero. iMsg,
     * sUrl and the three lists are written only when non-null. For example, a default-constructed
     * response writes tags 0, 1 and 5 to 8 and omits tags 2, 3 and 4, because its lists are null.
     */
    public void writeTo(JceOutputStream stream)
    {
        stream.write(this.iCode, 0);
        if (this.iMsg != null)
        	stream.write(this.iMsg, 1);
        if (this.vPictureUrl != null)
        	stream.write(this.vPictureUrl, 2);
        if (this.vBubbleText != null)
        	stream.write(this.vBubbleText, 3);
        if (this.vButtonText != null)
        	stream.write(this.vButtonText, 4);
        if (this.sUrl != null)
        	stream.write(this.sUrl, 5);
        stream.write(this.iPopupShowTime, 6);
        stream.write(this.iBubbleShowTime, 7);
        stream.write(this.iId, 8);
    }
}
