/*
 * Holds one UserId struct, one int and fifteen strings, and converts them to and from the JCE
 * tagged format using tags 0 to 16 in declaration order. writeTo always writes the int at tag 2
 * and writes each other field only when it is non-null. readFrom restores all seventeen tags
 * through the setters and decodes tag 0 with a static UserId prototype shared by every instance.
 * equals compares all seventeen fields, display lists them by name, and hashCode returns a
 * constant.
 */
package com.duowan.Show;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

/**
 * Declared final, so the getClass check in equals never meets a subclass.
 */
public final class CommitSignReq extends JceStruct
        implements Cloneable {
    /**
     * The only nested struct. It starts null, so a default instance leaves tag 0 out when written.
     */
    public UserId tId = null;
    //real name
    public String sRealName = "";
    /**
     * The only primitive field. writeTo emits it under tag 2 on every call, even when it is 0.
     */
    public int iGender = 0;
    //id card number
    public String sIdCardNum = "";

    /**
     * Strings default to empty rather than null, so writeTo emits each one unless a setter has
     * been handed null.
     */
    public String sEmail = "";
    public String sCountryCode = "";
    public String sPhoneNationCode = "";
    public String sPhoneNum = "";
    public String sFacebook = "";
    public String sTwitter = "";
    public String sInstagram = "";
    public String sYoutube = "";
    public String sPayoneer = "";
    public String sPhotos = "";
    public String sAddress = "";
    //id card photos
    public String sIdCardPhotos = "";
    public String sAgency = "";

    /**
     * Created on the first readFrom that finds it null and shared by all instances after that as
     * the type prototype for tag 0.
     */
    static UserId cache_tId;

    /**
     * Each setter re-stores the value its field initializer already set, leaving tId null, iGender
     * 0 and every string empty.
     */
    public CommitSignReq() {
        setTId(this.tId);
        setSRealName(this.sRealName);
        setIGender(this.iGender);
        setSIdCardNum(this.sIdCardNum);
        setSEmail(this.sEmail);
        setSCountryCode(this.sCountryCode);
        setSPhoneNationCode(this.sPhoneNationCode);
        setSPhoneNum(this.sPhoneNum);
        setSFacebook(this.sFacebook);
        setSTwitter(this.sTwitter);
        setSInstagram(this.sInstagram);
        setSYoutube(this.sYoutube);
        setSPayoneer(this.sPayoneer);
        setSPhotos(this.sPhotos);
        setSAddress(this.sAddress);
        setSIdCardPhotos(this.sIdCardPhotos);
        setSAgency(this.sAgency);
    }

    /**
     * Takes the seventeen values in tag order. None is checked, so a null string is stored as
     * given and later left out of the encoded output.
     */
    public CommitSignReq(UserId tId, String sRealName, int iGender, String sIdCardNum, String sEmail, String sCountryCode, String sPhoneNationCode, String sPhoneNum, String sFacebook, String sTwitter, String sInstagram, String sYoutube, String sPayoneer, String sPhotos, String sAddress, String sIdCardPhotos, String sAgency) {
        setTId(tId);
        setSRealName(sRealName);
        setIGender(iGender);
        setSIdCardNum(sIdCardNum);
        setSEmail(sEmail);
        setSCountryCode(sCountryCode);
        setSPhoneNationCode(sPhoneNationCode);
        setSPhoneNum(sPhoneNum);
        setSFacebook(sFacebook);
        setSTwitter(sTwitter);
        setSInstagram(sInstagram);
        setSYoutube(sYoutube);
        setSPayoneer(sPayoneer);
        setSPhotos(sPhotos);
        setSAddress(sAddress);
        setSIdCardPhotos(sIdCardPhotos);
        setSAgency(sAgency);
    }
    public UserId getTId() {
        return this.tId;
    }
    public void setTId(UserId tId) {
        this.tId = tId;
    }
    public String getSRealName() {
        return this.sRealName;
    }
    public void setSRealName(String sRealName) {
        this.sRealName = sRealName;
    }
    public int getIGender() {
        return this.iGender;
    }
    public void setIGender(int iGender) {
        this.iGender = iGender;
    }
    public String getSIdCardNum() {
        return this.sIdCardNum;
    }
    public void setSIdCardNum(String sIdCardNum) {
        this.sIdCardNum = sIdCardNum;
    }
    public String getSEmail() {
        return this.sEmail;
    }
    public void setSEmail(String sEmail) {
        this.sEmail = sEmail;
    }
    public String getSCountryCode() {
        return this.sCountryCode;
    }
    public void setSCountryCode(String sCountryCode) {
        this.sCountryCode = sCountryCode;
    }
    /**
     * The one-line accessors from here on behave like the multi-line ones above: plain reads and
     * writes with no copying or checks.
     */
    public String getSPhoneNationCode() {return this.sPhoneNationCode;}
    public void setSPhoneNationCode(String sPhoneNationCode) {
        this.sPhoneNationCode = sPhoneNationCode;
    }
    public String getSPhoneNum() {return this.sPhoneNum;}
    public void setSPhoneNum(String sPhoneNum) {
        this.sPhoneNum = sPhoneNum;
    }
    public String getSFacebook() {return this.sFacebook;}
    public void setSFacebook(String sFacebook) {
        this.sFacebook = sFacebook;
    }
    public String getSTwitter() {return this.sTwitter;}
    public void setSTwitter(String sTwitter) {
        this.sTwitter = sTwitter;
    }
    public String getSInstagram() {return this.sInstagram;}
    public void setSInstagram(String sInstagram) {
        this.sInstagram = sInstagram;
    }
    public String getSYoutube() {return this.sYoutube;}
    public void setSYoutube(String sYoutube) {
        this.sYoutube = sYoutube;
    }
    public String getSPayoneer() {return this.sPayoneer;}
    public void setSPayoneer(String sPayoneer) {
        this.sPayoneer = sPayoneer;
    }
    public String getSPhotos() {return this.sPhotos;}
    public void setSPhotos(String sPhotos) {
        this.sPhotos = sPhotos;
    }
    public String getSAddress() {return this.sAddress;}
    public void setSAddress(String sAddress) {
        this.sAddress = sAddress;
    }
    public String getSIdCardPhotos() {return this.sIdCardPhotos;}
    public void setSIdCardPhotos(String sIdCardPhotos) {this.sIdCardPhotos = sIdCardPhotos;}
    public String getSAgency() {return this.sAgency;}
    public void setSAgency(String sAgency) {
        this.sAgency = sAgency;
    }

    /**
     * Compares the fields in tag order with JceUtil.equals, starting with tId. The chain stops at
     * the first mismatch.
     */
    public boolean equals(Object o) {
        if (this == o)
            return true;
        if ((o == null) || (getClass() != o.getClass()))
            return false;
        CommitSignReq req = (CommitSignReq)o;
        return (JceUtil.equals(this.tId, req.tId)) && (JceUtil.equals(this.sRealName, req.sRealName)) && (JceUtil.equals(this.iGender, req.iGender)) && (JceUtil.equals(this.sIdCardNum, req.sIdCardNum)) && (JceUtil.equals(this.sEmail, req.sEmail)) && (JceUtil.equals(this.sCountryCode, req.sCountryCode)) && (JceUtil.equals(this.sPhoneNationCode, req.sPhoneNationCode)) && (JceUtil.equals(this.sPhoneNum, req.sPhoneNum)) && (JceUtil.equals(this.sFacebook, req.sFacebook)) && (JceUtil.equals(this.sTwitter, req.sTwitter)) && (JceUtil.equals(this.sInstagram, req.sInstagram)) && (JceUtil.equals(this.sYoutube, req.sYoutube)) && (JceUtil.equals(this.sPayoneer, req.sPayoneer)) && (JceUtil.equals(this.sPhotos, req.sPhotos)) && (JceUtil.equals(this.sAddress, req.sAddress)) && (JceUtil.equals(this.sIdCardPhotos, req.sIdCardPhotos)) && (JceUtil.equals(this.sAgency, req.sAgency));
    }
    /**
     * Every call prints a stack trace and returns 0, so all instances share one hash value
     * regardless of content.
     */
    public int hashCode() {
        try {
            throw new Exception("Need define key first!");
        }
        catch (Exception e) {
            e.printStackTrace();
        }
        return 0;
    }
    /**
     * A CloneNotSupportedException from the superclass clone is caught silently, and null comes
     * back instead.
     */
    public Object clone() {
        Object cloned = null;
        try {
            cloned = super.clone();
        }
        catch (CloneNotSupportedException e) {
        }
        return cloned;
    }
    /**
     * Tags stay fixed when fields are skipped. For example, with sEmail null the output jumps from
     * tag 3 straight to tag 5, and readFrom still looks for sCountryCode at tag 5.
     */
    public void writeTo(JceOutputStream stream) {
        if (this.tId != null) {
            stream.write(this.tId, 0);
        }
        if (this.sRealName != null) {
            stream.write(this.sRealName, 1);
        }
        // Unlike the other fields, the int has no null state and is therefore written on every
        // call.
        stream.write(this.iGender, 2);
        if (this.sIdCardNum != null) {
            stream.write(this.sIdCardNum, 3);
        }
        if (this.sEmail != null) {
            stream.write(this.sEmail, 4);
        }
        if (this.sCountryCode != null) {
            stream.write(this.sCountryCode, 5);
        }
        if (this.sPhoneNationCode != null) {
            stream.write(this.sPhoneNationCode, 6);
        }
        if (this.sPhoneNum != null) {
            stream.write(this.sPhoneNum, 7);
        }
        if (this.sFacebook != null) {
            stream.write(this.sFacebook, 8);
        }
        if (this.sTwitter != null) {
            stream.write(this.sTwitter, 9);
        }
        if (this.sInstagram != null) {
            stream.write(this.sInstagram, 10);
        }
        if (this.sYoutube != null) {
            stream.write(this.sYoutube, 11);
        }
        if (this.sPayoneer != null) {
            stream.write(this.sPayoneer, 12);
        }
        if (this.sPhotos != null) {
            stream.write(this.sPhotos, 13);
        }
        if (this.sAddress != null) {
            stream.write(this.sAddress, 14);
        }
        if (this.sIdCardPhotos != null) {
            // Tag 15 must stay in step with the readString(15, ...) call in readFrom, like every
            // other tag pairing here.
            stream.write(this.sIdCardPhotos,15);
        }
        if (this.sAgency != null) {
            stream.write(this.sAgency, 16);
        }
    }

    /**
     * Reads the tags in ascending order, matching writeTo. The int read passes the current iGender
     * as its fallback, and every read passes false as its last argument.
     */
    public void readFrom(JceInputStream stream) {
        if (cache_tId == null)
            cache_tId = new UserId();
        // Passing the shared prototype tells the stream to decode tag 0 as a UserId.
        setTId(stream.read(cache_tId, 0, false));
        // Strings at tags 1 and 3 to 16 go through readString, the counterpart of the string write
        // overload used in writeTo, and take no fallback value.
        setSRealName(stream.readString(1, false));
        setIGender(stream.read(this.iGender, 2, false));
        setSIdCardNum(stream.readString(3, false));
        setSEmail(stream.readString(4, false));
        setSCountryCode(stream.readString(5, false));
        setSPhoneNationCode(stream.readString(6, false));
        setSPhoneNum(stream.readString(7,false));
        setSFacebook(stream.readString(8, false));
        setSTwitter(stream.readString(9, false));
        setSInstagram(stream.readString(10, false));
        setSYoutube(stream.readString(11, false));
        setSPayoneer(stream.readString(12, false));
        setSPhotos(stream.readString(13,false));
        setSAddress(stream.readString(14, false));
        setSIdCardPhotos(stream.readString(15, false));
        setSAgency(stream.readString(16, false));
    }

    /**
     * Appends all seventeen fields under their names at the given level, in tag order.
     */
    public void display(StringBuilder builder, int level) {
        JceDisplayer displayer = new JceDisplayer(builder, level);
        displayer.display(this.tId, "tId");
        displayer.display(this.sRealName, "sRealName");
        displayer.display(this.iGender, "iGender");
        displayer.display(this.sIdCardNum, "sIdCardNum");
        displayer.display(this.sEmail, "sEmail");
        displayer.display(this.sCountryCode, "sCountryCode");
        displayer.display(this.sPhoneNationCode, "sPhoneNationCode");
        displayer.display(this.sPhoneNum, "sPhoneNum");
        displayer.display(this.sFacebook, "sFacebook");
        displayer.display(this.sTwitter, "sTwitter");
        displayer.display(this.sInstagram, "sInstagram");
        displayer.display(this.sYoutube, "sYoutube");
        displayer.display(this.sPayoneer, "sPayoneer");
        displayer.display(this.sPhotos, "sPhotos");
        displayer.display(this.sAddress, "sAddress");
        displayer.display(this.sIdCardPhotos, "sIdCardPhotos");
        displayer.display(this.sAgency, "sAgency");
    }
    /**
     * Returns the short name with the Show prefix, while fullClassName returns the full Java
     * package path.
     */
    public String className() {
        return "Show.CommitSignReq";
    }
    public String fullClassName() {
        return "com.duowan.Show.CommitSignReq";
    }
}
