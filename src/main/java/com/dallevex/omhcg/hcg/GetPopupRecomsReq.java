/*
 * Request struct carrying a UserId under tag 0 and a list of integer codes under tag 1. writeTo
 * encodes them and readFrom decodes them under the same tags, so the two must agree. Each field is
 * optional: writeTo skips nulls, and readFrom reads with the false flag. The static cache_tId and
 * cache_recomCodes are type templates that tell the stream what to decode for each tag.
 */
package com.dallevex.omhcg.hcg;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.ArrayList;

public final class GetPopupRecomsReq extends JceStruct
        implements Cloneable
{

    public GetPopupRecomsReq()
    {
        tId = null;
        // Both fields start null, so a default request encodes to an empty struct.
        recomCodes = null;
    }

    public GetPopupRecomsReq(UserId tId, ArrayList<Integer> recomCodes)
    {
        this.tId = null;
        this.recomCodes = null;
        this.tId = tId;
        this.recomCodes = recomCodes;
    }

    public Object clone()
    {
        Object obj = null;
        try
        {
            obj = super.clone();
        }
        catch(CloneNotSupportedException exception)
        {
        }
        return obj;
    }

    public void display(StringBuilder builder, int i)
    {
        // Appends tId then recomCodes at nesting level i.
        JceDisplayer displayer = new JceDisplayer(builder, i);
        displayer.display(tId, "tId");
        displayer.display(recomCodes, "recomCodes");
    }

    public boolean equals(Object obj)
    {
        boolean result;
        if(obj == null)
        {
            result = false;
        } else
        {
            GetPopupRecomsReq req = (GetPopupRecomsReq)obj;
            // Both fields must match, and each is compared through JceUtil.equals; for the list,
            // that comparison goes through its Object form.
            result = JceUtil.equals(tId, req.tId) && JceUtil.equals((Object) recomCodes, (Object) req.recomCodes);
        }
        return result;
    }

    public String fullClassName()
    {
        return "com.dallevex.omhcg.hcg.GetPopupRecomsReq";
    }

    public ArrayList<Integer> getRecomCodes()
    {
        return recomCodes;
    }

    public UserId getTId()
    {
        return tId;
    }

    public int hashCode()
    {
        try
        {
            throw new Exception("Need define key first!");
        }
        catch(Exception exception)
        {
            exception.printStackTrace();
        }
        return 0;
    }

    public void readFrom(JceInputStream stream)
    {
        ArrayList list;
        // Tag 0 is read before tag 1, matching writeTo's order.
        tId = stream.read(cache_tId, 0, false);
        // The template's Integer element tells the stream the list holds integers; the raw
        // ArrayList returned by the stream is stored as recomCodes.
        list = (ArrayList)stream.read((Object) cache_recomCodes, 1, false);
        recomCodes = list;
    }

    public void setRecomCodes(ArrayList<Integer> recomCodes)
    {
        this.recomCodes = recomCodes;
    }

    public void setTId(UserId tId)
    {
        this.tId = tId;
    }

    public String className()
    {
        return "hcg.GetPopupRecomsReq";
    }

    public void writeTo(JceOutputStream stream)
    {
        // Each object field is written only when non-null; for example, a request with tId set and
        // recomCodes null emits only tag 0.
        if(tId != null)
        {
            stream.write(tId, 0);
        }
        if(recomCodes != null)
        {
            stream.write(recomCodes, 1);
        }
    }

    public ArrayList<Integer> recomCodes;
    public UserId tId;
    static UserId cache_tId;
    /**
     * A list whose single Integer 0 is there only to show the element type, not to act as a code;
     * all instances share it.
     */
    static ArrayList<Integer> cache_recomCodes;

    static 
    {
        cache_tId = new UserId();
        cache_recomCodes = new ArrayList();
        // The element's value carries no meaning; only its type, Integer, matters to the stream.
        Integer integer = Integer.valueOf(0);
        cache_recomCodes.add(integer);
    }
}
