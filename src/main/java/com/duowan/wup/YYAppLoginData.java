/*
 * Holds one login result and converts it to and from the Jce tagged binary format. writeTo sends
 * the ten fields under tags 0 to 9, readFrom reads them back under the same tags, and display
 * prints them by name. Tags 0 to 3 are always written and read as required. Tags 4 to 9 are
 * written only when non-null and are read as optional. readFrom uses the static cache_* objects as
 * type templates; it creates them the first time it needs them, and every instance then shares
 * them.
 */
package com.duowan.wup;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.HashMap;
import java.util.Map;

public final class YYAppLoginData extends JceStruct implements Cloneable {
    /**
     * Each cache_* value is only a template that tells readFrom which type to decode at its tag.
     * Its contents are not the result, and nothing shown changes them once they exist.
     */
    static byte[] cache_credit;
    static Map<String, String> cache_loginParams;
    static byte[] cache_ticket;
    static byte[] cache_webcookie;
    static byte[] cache_yycookie;

    /**
     * Strings start as "" and the arrays and map start as null, so a default instance still writes
     * tags 4 and 5 but leaves out tags 6 to 9.
     */
    public String emailMask = "";
    public byte[] ticket = null;
    public long yyuid = 0;
    public long yyid = 0;
    public String passport = "";
    public byte[] credit = null;
    public String mobileMask = "";
    public Map<String, String> loginParams = null;
    public byte[] yycookie = null;
    public byte[] webcookie = null;

    public YYAppLoginData() {
    }

    /**
     * Stores the given references directly, so the arrays and map passed in are shared with the
     * caller.
     */
    public YYAppLoginData(long yyuid, long yyid, String passport, byte[] credit, String mobileMask, String emailMask, Map<String, String> loginParams, byte[] ticket, byte[] yycookie, byte[] webcookie) {
        this.yyuid = yyuid;
        this.yyid = yyid;
        this.passport = passport;
        this.credit = credit;
        this.mobileMask = mobileMask;
        this.emailMask = emailMask;
        this.loginParams = loginParams;
        this.ticket = ticket;
        this.yycookie = yycookie;
        this.webcookie = webcookie;
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj != null && getClass() == obj.getClass()) {
            YYAppLoginData yYAppLoginData = (YYAppLoginData) obj;
            // All ten fields must match through JceUtil.equals, in the same order as their tags.
            return JceUtil.equals(this.yyuid, yYAppLoginData.yyuid) && JceUtil.equals(this.yyid, yYAppLoginData.yyid) && JceUtil.equals((Object) this.passport, (Object) yYAppLoginData.passport) && JceUtil.equals((Object) this.credit, (Object) yYAppLoginData.credit) && JceUtil.equals((Object) this.mobileMask, (Object) yYAppLoginData.mobileMask) && JceUtil.equals((Object) this.emailMask, (Object) yYAppLoginData.emailMask) && JceUtil.equals(this.loginParams, yYAppLoginData.loginParams) && JceUtil.equals((Object) this.ticket, (Object) yYAppLoginData.ticket) && JceUtil.equals((Object) this.yycookie, (Object) yYAppLoginData.yycookie) && JceUtil.equals((Object) this.webcookie, (Object) yYAppLoginData.webcookie);
        }
        return false;
    }

    /**
     * Every call prints a stack trace and returns 0, so all instances fall into one hash bucket.
     */
    public int hashCode() {
        try {
            throw new Exception("Need define key first!");
        } catch (Exception e) {
            e.printStackTrace();
            return 0;
        }
    }

    /**
     * The copy from super.clone shares the arrays and map with the original, and null is returned
     * if cloning is refused.
     */
    public Object clone() {
        try {
            return super.clone();
        } catch (CloneNotSupportedException e) {
            return null;
        }
    }

    /**
     * The tag numbers here must match readFrom tag for tag, or data written by one will not line
     * up when read by the other.
     */
    public void writeTo(JceOutputStream jceOutputStream) {
        jceOutputStream.write(this.yyuid, 0);
        jceOutputStream.write(this.yyid, 1);
        jceOutputStream.write(this.passport, 2);
        jceOutputStream.write(this.credit, 3);
        // From tag 4 on, each field is read into a local and checked for null, so a null field
        // adds nothing to the output.
        String mobile = this.mobileMask;
        if (mobile != null) {
            jceOutputStream.write(mobile, 4);
        }
        String email = this.emailMask;
        if (email != null) {
            jceOutputStream.write(email, 5);
        }
        Map<String, String> params = this.loginParams;
        if (params != null) {
            jceOutputStream.write((Map) params, 6);
        }
        byte[] ticketBytes = this.ticket;
        if (ticketBytes != null) {
            jceOutputStream.write(ticketBytes, 7);
        }
        byte[] yycookieBytes = this.yycookie;
        if (yycookieBytes != null) {
            jceOutputStream.write(yycookieBytes, 8);
        }
        byte[] webcookieBytes = this.webcookie;
        if (webcookieBytes != null) {
            jceOutputStream.write(webcookieBytes, 9);
        }
    }

    public void readFrom(JceInputStream jceInputStream) {
        // A true flag marks tags 0 to 3 as required, while the false flags on tags 4 to 9 let
        // those tags be missing.
        this.yyuid = jceInputStream.read(this.yyuid, 0, true);
        this.yyid = jceInputStream.read(this.yyid, 1, true);
        this.passport = jceInputStream.readString(2, true);
        // This first-use check runs without locking, so two threads may each build a template; the
        // templates are equal either way.
        if (cache_credit == null) {
            cache_credit = new byte[1];
            cache_credit[0] = 0;
        }
        this.credit = jceInputStream.read(cache_credit, 3, true);
        this.mobileMask = jceInputStream.readString(4, false);
        this.emailMask = jceInputStream.readString(5, false);
        if (cache_loginParams == null) {
            // The single "" to "" entry gives the stream a String key type and a String value type
            // for decoding the map at tag 6.
            cache_loginParams = new HashMap();
            cache_loginParams.put("", "");
        }
        this.loginParams = (Map) jceInputStream.read((Object) cache_loginParams, 6, false);
        if (cache_ticket == null) {
            cache_ticket = new byte[1];
            cache_ticket[0] = 0;
        }
        this.ticket = jceInputStream.read(cache_ticket, 7, false);
        if (cache_yycookie == null) {
            cache_yycookie = new byte[1];
            cache_yycookie[0] = 0;
        }
        this.yycookie = jceInputStream.read(cache_yycookie, 8, false);
        if (cache_webcookie == null) {
            cache_webcookie = new byte[1];
            cache_webcookie[0] = 0;
        }
        this.webcookie = jceInputStream.read(cache_webcookie, 9, false);
    }

    public void display(StringBuilder sb, int i) {
        // i is handed to JceDisplayer with sb, and each field is then added under its own name, in
        // tag order.
        JceDisplayer jceDisplayer = new JceDisplayer(sb, i);
        jceDisplayer.display(this.yyuid, "yyuid");
        jceDisplayer.display(this.yyid, "yyid");
        jceDisplayer.display(this.passport, "passport");
        jceDisplayer.display(this.credit, "credit");
        jceDisplayer.display(this.mobileMask, "mobileMask");
        jceDisplayer.display(this.emailMask, "emailMask");
        jceDisplayer.display((Map) this.loginParams, "loginParams");
        jceDisplayer.display(this.ticket, "ticket");
        jceDisplayer.display(this.yycookie, "yycookie");
        jceDisplayer.display(this.webcookie, "webcookie");
    }

    public String className() {
        // Returns the short wup-prefixed name, while fullClassName returns the full package path.
        return "wup.YYAppLoginData";
    }

    public String fullClassName() {
        return "com.duowan.wup.YYAppLoginData";
    }
}
