/*
 * Holds a user identifier, a secrecy setting and several social network handles and ids, and
 * converts them to and from the Jce tagged binary format. Fields map to tags 0 to 8 in declaration
 * order. Only the secrecy int is always written; the identifier and every string are skipped when
 * null. readFrom reads the identifier through a class-wide static UserId that is created on first
 * use, then reads the remaining tags as optional values.
 */
package com.duowan.Show;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

public final class SocialAccountReq extends JceStruct implements Cloneable {

    /**
     * Starts as null, so a default object has no tag 0 in its serialised form until an identifier
     * is set.
     */
    public UserId tId = null;
    public int iSecrecy = 0;
    public String sFacebook = "";
    public String sInstagram = "";
    public String sTwitter = "";
    public String sWhatsApp = "";
    public String sFaceBookId = "";
    public String sInstagramId = "";
    public String sTwitterId = "";

    /**
     * Routes each field's initial default through its setter, which leaves every value unchanged.
     */
    public SocialAccountReq() {
        setTId(tId);
        setISecrecy(iSecrecy);
        setSFacebook(sFacebook);
        setSInstagram(sInstagram);
        setSTwitter(sTwitter);
        setSWhatsApp(sWhatsApp);
        setSFaceBookId(sFaceBookId);
        setSInstagramId(sInstagramId);
        setSTwitterId(sTwitterId);
    }

    /**
     * Stores all nine arguments as given, with no validation. Null strings are accepted and later
     * skipped by writeTo.
     */
    public SocialAccountReq(UserId tId, int iSecrecy, String sFacebook, String sInstagram,
                            String sTwitter, String sWhatsApp, String sFaceBookId,
                            String sInstagramId, String sTwitterId) {
        setTId(tId);
        setISecrecy(iSecrecy);
        setSFacebook(sFacebook);
        setSInstagram(sInstagram);
        setSTwitter(sTwitter);
        setSWhatsApp(sWhatsApp);
        setSFaceBookId(sFaceBookId);
        setSInstagramId(sInstagramId);
        setSTwitterId(sTwitterId);
    }

    public UserId getTId() {
        return tId;
    }

    public void setTId(UserId tId) {
        this.tId = tId;
    }

    public int getISecrecy() {
        return iSecrecy;
    }

    public void setISecrecy(int iSecrecy) {
        this.iSecrecy = iSecrecy;
    }

    public String getSFacebook() {
        return sFacebook;
    }

    public void setSFacebook(String sFacebook) {
        this.sFacebook = sFacebook;
    }

    public String getSInstagram() {
        return sInstagram;
    }

    public void setSInstagram(String sInstagram) {
        this.sInstagram = sInstagram;
    }

    public String getSTwitter() {
        return sTwitter;
    }

    public void setSTwitter(String sTwitter) {
        this.sTwitter = sTwitter;
    }

    public String getSWhatsApp() {
        return sWhatsApp;
    }

    public void setSWhatsApp(String sWhatsApp) {
        this.sWhatsApp = sWhatsApp;
    }

    public String getSFaceBookId() {
        return sFaceBookId;
    }

    public void setSFaceBookId(String sFaceBookId) {
        this.sFaceBookId = sFaceBookId;
    }

    public String getSInstagramId() {
        return sInstagramId;
    }

    public void setSInstagramId(String sInstagramId) {
        this.sInstagramId = sInstagramId;
    }

    public String getSTwitterId() {
        return sTwitterId;
    }

    public void setSTwitterId(String sTwitterId) {
        this.sTwitterId = sTwitterId;
    }

    /**
     * Requires an exact class match and equality on all nine fields. tId is compared with UserId's
     * own equality through JceUtil.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }

        SocialAccountReq other = (SocialAccountReq) o;
        return (JceUtil.equals(tId, other.tId))
                && (JceUtil.equals(iSecrecy, other.iSecrecy))
                && (JceUtil.equals((Object) sFacebook, (Object) other.sFacebook))
                && (JceUtil.equals((Object) sInstagram, (Object) other.sInstagram))
                && (JceUtil.equals((Object) sTwitter, (Object) other.sTwitter))
                && (JceUtil.equals((Object) sWhatsApp, (Object) other.sWhatsApp))
                && (JceUtil.equals((Object) sFaceBookId, (Object) other.sFaceBookId))
                && (JceUtil.equals((Object) sInstagramId, (Object) other.sInstagramId))
                && (JceUtil.equals((Object) sTwitterId, (Object) other.sTwitterId));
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

    /**
     * The write order matches the tag numbers 0 to 8 used by readFrom. Changing any number breaks
     * decoding on the other side.
     */
    @Override
    public void writeTo(JceOutputStream _os) {
        // A null identifier is left out, and readFrom treats tag 0 as optional, so such an object
        // still round-trips.
        if (null != tId) {
            _os.write(tId, 0);
        }
        // The only field written unconditionally, so even an object whose references are all null
        // produces a non-empty stream.
        _os.write(iSecrecy, 1);
        if (null != sFacebook) {
            _os.write(sFacebook, 2);
        }
        if (null != sInstagram) {
            _os.write(sInstagram, 3);
        }
        if (null != sTwitter) {
            _os.write(sTwitter, 4);
        }
        if (null != sWhatsApp) {
            _os.write(sWhatsApp, 5);
        }
        if (null != sFaceBookId) {
            _os.write(sFaceBookId, 6);
        }
        if (null != sInstagramId) {
            _os.write(sInstagramId, 7);
        }
        if (null != sTwitterId) {
            _os.write(sTwitterId, 8);
        }
    }

    /**
     * Shared by all instances of this class and created lazily in readFrom, which passes it as the
     * template for reading tag 0.
     */
    static UserId cache_tId;

    @Override
    public void readFrom(JceInputStream _is) {
        if (cache_tId == null) {
            cache_tId = new UserId();
        }
        setTId(_is.read(cache_tId, 0, false));
        // The current secrecy value is passed as the fallback for the optional read of tag 1.
        setISecrecy(_is.read(iSecrecy, 1, false));
        // Each string tag, 2 to 8, is read with no fallback argument, so its value comes from the
        // stream call alone.
        setSFacebook(_is.readString(2, false));
        setSInstagram(_is.readString(3, false));
        setSTwitter(_is.readString(4, false));
        setSWhatsApp(_is.readString(5, false));
        setSFaceBookId(_is.readString(6, false));
        setSInstagramId(_is.readString(7, false));
        setSTwitterId(_is.readString(8, false));
    }

    /**
     * Lists all nine fields with their labels at the given level, with the identifier shown
     * through the displayer's structure output.
     */
    @Override
    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(tId, "tId");
        _ds.display(iSecrecy, "iSecrecy");
        _ds.display(sFacebook, "sFacebook");
        _ds.display(sInstagram, "sInstagram");
        _ds.display(sTwitter, "sTwitter");
        _ds.display(sWhatsApp, "sWhatsApp");
        _ds.display(sFaceBookId, "sFaceBookId");
        _ds.display(sInstagramId, "sInstagramId");
        _ds.display(sTwitterId, "sTwitterId");
    }

    /**
     * Returns the module-qualified name, without the Java package prefix that fullClassName adds.
     */
    public String className() {
        return "Show.SocialAccountReq";
    }

    public String fullClassName() {
        return "com.duowan.Show.SocialAccountReq";
    }
}
