/*
 * Response reporting a result code and message together with a list of CoreGift entries and a
 * total count, using JCE tags 0 to 3. writeTo always writes code and totalCount. It writes message
 * and coreGifts only when they are non-null. readFrom reads all four tags as optional, in the same
 * ascending order. A message missing tag 1 or 2 leaves message or coreGifts null after decoding.
 * display prints the fields in tag order for logging.
 */
package com.dallevex.omhcg.hcg;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.ArrayList;

public final class GetCoreGiftRsp extends JceStruct implements Cloneable {

    static ArrayList<CoreGift> defaultCoreGifts = new ArrayList<CoreGift>();

    static {
        // This empty CoreGift is the element template the stream uses to decode each entry of the
        // tag 2 list, so the static list must keep one element.
        defaultCoreGifts.add(new CoreGift());
    }

    public int code = 0;

    /**
     * The empty-string default applies only before decoding; readString returns null when tag 1 is
     * missing, replacing it.
     */
    public String message = "";

    public ArrayList<CoreGift> coreGifts = null;

    /**
     * Carried independently of coreGifts; no code here derives it from, or checks it against, the
     * list size.
     */
    public long totalCount = 0;

    public GetCoreGiftRsp() {
    }

    public GetCoreGiftRsp(int code, String message, ArrayList<CoreGift> coreGifts, long totalCount) {
        this.code = code;
        this.message = message;
        this.coreGifts = coreGifts;
        this.totalCount = totalCount;
    }

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public ArrayList<CoreGift> getCoreGifts() {
        return coreGifts;
    }

    public void setCoreGifts(ArrayList<CoreGift> coreGifts) {
        this.coreGifts = coreGifts;
    }

    public long getTotalCount() {
        return totalCount;
    }

    public void setTotalCount(long totalCount) {
        this.totalCount = totalCount;
    }

    @Override
    public boolean equals(Object o) {
        if (o == null) {
            return false;
        }
        GetCoreGiftRsp t = (GetCoreGiftRsp) o;
        return (JceUtil.equals(code, t.code) && JceUtil.equals((Object) message, (Object) t.message) && JceUtil.equals((Object) coreGifts, (Object) t.coreGifts) && JceUtil
            .equals(totalCount, t.totalCount));
    }

    @Override
    public int hashCode() {
        try {
            throw new Exception("Need define key first!");
        } catch (Exception e) {
            e.printStackTrace();
        }
        return 0;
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

    @Override
    public void writeTo(JceOutputStream jceOutputStream) {
        // Tags 0 through 3 are written in ascending order, matching the order readFrom consumes
        // them.
        jceOutputStream.write(this.code, 0);
        if (null != this.message) {
            jceOutputStream.write(this.message, 1);
        }
        if (null != this.coreGifts) {
            jceOutputStream.write(this.coreGifts, 2);
        }
        // Always written, so tag 3 is present even when the count is zero.
        jceOutputStream.write(this.totalCount, 3);
    }

    @Override
    public void readFrom(JceInputStream jceInputStream) {
        // Primitive reads use the current field value as the fallback. For example, a stream
        // without tag 0 leaves code at 0 on a new instance.
        this.code = jceInputStream.read(this.code, 0, false);
        this.message = jceInputStream.readString(1, false);
        // The stream returns Object, and the unchecked cast depends on the template list holding
        // CoreGift elements; the result is null when tag 2 is absent.
        this.coreGifts = (ArrayList<CoreGift>) jceInputStream.read((Object) defaultCoreGifts, 2, false);
        this.totalCount = jceInputStream.read(this.totalCount, 3, false);
    }

    @Override
    public void display(StringBuilder sb, int level) {
        JceDisplayer _os = new JceDisplayer(sb, level);
        _os.display(this.code, "code");
        _os.display(this.message, "message");
        _os.display(this.coreGifts, "coreGifts");
        _os.display(this.totalCount, "totalCount");
    }

    public String className() {
        return "hcg.GetCoreGiftRsp";
    }

    public String fullClassName() {
        return "com.dallevex.omhcg.hcg.GetCoreGiftRsp";
    }
}
