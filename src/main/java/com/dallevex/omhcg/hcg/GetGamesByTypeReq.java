/*
 * A request for the games of a given type. It carries country, language, channel and API version
 * strings plus an int type, encoded as JCE tags 0 to 4. The strings start as empty rather than
 * null, so a default instance writes all five tags. writeTo and readFrom must list the tags
 * identically, and display prints the fields in the same order.
 */
package com.dallevex.omhcg.hcg;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

public final class GetGamesByTypeReq extends JceStruct implements Cloneable {
    public String countryCode = "";
    public String langCode = "";
    public String channel = "";
    public String apiVerCode = "";
    /**
     * Written at tag 4 on every encode, including when it holds the default 0.
     */
    public int type = 0;

    public GetGamesByTypeReq() {
    }

    /**
     * Stores the arguments as given, with no null checks. A null passed here leads writeTo to skip
     * that string's tag.
     */
    public GetGamesByTypeReq(String countryCode, String langCode, String channel, String apiVerCode, int type) {
        this.countryCode = countryCode;
        this.langCode = langCode;
        this.channel = channel;
        this.apiVerCode = apiVerCode;
        this.type = type;
    }

    public String getCountryCode() {
        return this.countryCode;
    }

    public void setCountryCode(String countryCode) {
        this.countryCode = countryCode;
    }

    public String getLangCode() {
        return this.langCode;
    }

    public void setLangCode(String langCode) {
        this.langCode = langCode;
    }

    public String getChannel() {
        return this.channel;
    }

    public void setChannel(String channel) {
        this.channel = channel;
    }

    public String getApiVerCode() {
        return this.apiVerCode;
    }

    public void setApiVerCode(String apiVerCode) {
        this.apiVerCode = apiVerCode;
    }

    public int getType() {
        return this.type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public boolean equals(Object other) {
        if (other == null) {
            return false;
        }
        GetGamesByTypeReq o = (GetGamesByTypeReq) other;
        // Compares the four strings and then the type. The first mismatch returns false.
        if (!JceUtil.equals((Object) this.countryCode, (Object) o.countryCode) || !JceUtil.equals((Object) this.langCode, (Object) o.langCode) || !JceUtil.equals((Object) this.channel, (Object) o.channel) || !JceUtil.equals((Object) this.apiVerCode, (Object) o.apiVerCode) || !JceUtil.equals(this.type, o.type)) {
            return false;
        }
        return true;
    }

    public int hashCode() {
        try {
            throw new Exception("Need define key first!");
        } catch (Exception ex) {
            ex.printStackTrace();
            return 0;
        }
    }

    public Object clone() {
        Object cl = null;
        try {
            return super.clone();
        } catch (CloneNotSupportedException e) {
            return cl;
        }
    }

    public void writeTo(JceOutputStream _os) {
        // Each string is written only when it is non-null. For example, with channel set to null
        // the output holds tags 0, 1, 3 and 4, and a reader sees tag 2 as absent.
        if (this.countryCode != null) {
            _os.write(this.countryCode, 0);
        }
        if (this.langCode != null) {
            _os.write(this.langCode, 1);
        }
        if (this.channel != null) {
            _os.write(this.channel, 2);
        }
        if (this.apiVerCode != null) {
            _os.write(this.apiVerCode, 3);
        }
        _os.write(this.type, 4);
    }

    public void readFrom(JceInputStream _is) {
        // The strings are read without a fallback argument, so their values come from readString
        // alone. Only type keeps its current value as the fallback when tag 4 is missing.
        this.countryCode = _is.readString(0, false);
        this.langCode = _is.readString(1, false);
        this.channel = _is.readString(2, false);
        this.apiVerCode = _is.readString(3, false);
        this.type = _is.read(this.type, 4, false);
    }

    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(this.countryCode, "countryCode");
        _ds.display(this.langCode, "langCode");
        _ds.display(this.channel, "channel");
        _ds.display(this.apiVerCode, "apiVerCode");
        _ds.display(this.type, "type");
    }

    public String className() {
        return "hcg.GetGamesByTypeReq";
    }

    public String fullClassName() {
        return "com.dallevex.omhcg.hcg.GetGamesByTypeReq";
    }
}
