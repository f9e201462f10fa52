/*
 * Holds account login data: ids, passport, credential bytes, business tokens, masked mobile and
 * email, timestamps, status and registration origin, and converts the first twelve of these to and
 * from tagged Jce form. writeTo writes tags 0 to 11, checking for null only on references.
 * readFrom reads them back with tags 0 and 1 required. Some fields (nickname, avatarUrl,
 * cookieVersion, loginAccount, mStrMobile) are never serialized or compared and show up only in
 * constructors and toString. Two static templates, shared by all instances, describe the byte
 * array and the BizToken list.
 */
package com.duowan.wup;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.ArrayList;
import java.util.Arrays;

public final class AppLoginData extends JceStruct implements Cloneable {
    /**
     * Static decoding templates built lazily in readFrom; the list holds one BizToken so the
     * stream knows the element type at tag 4.
     */
    static ArrayList<BizToken> cache_biztoken_vec;
    static byte[] cache_cred;
    public String biztoken;
    public ArrayList<BizToken> biztoken_vec;
    public String cookieVersion;
    public byte[] cred;
    public String emailMask;
    /**
     * These long and int fields are always written; on read, tags 0 and 1 are required and the
     * rest fall back to the current field value.
     */
    public long hyid;
    public String loginAccount;
    public String mStrMobile;
    public String mobileMask;
    public String passport;
    public int regOrigin;
    public long status;
    public long subUid;
    public long timestamp;
    public long uid;
    /**
     * nickname and avatarUrl are not part of writeTo, readFrom or equals, so they do not survive a
     * round trip through the stream.
     */
    public String nickname;
    public String avatarUrl;

    /**
     * Creates a light version that sets uid, the two masks, passport and biztoken. It zeroes hyid
     * and all counters, sets nickname and avatarUrl to empty strings and sets cookieVersion to
     * "1.0".
     */
    public AppLoginData(long uid, String mobileMask, String emailMask, String passport, String biztoken) {
        this.uid = uid;
        this.hyid = 0L;
        this.mobileMask = mobileMask;
        this.emailMask = emailMask;
        this.nickname = "";
        this.avatarUrl = "";
        this.passport = passport;
        this.cred = null;
        this.biztoken_vec = null;
        this.biztoken = biztoken;
        this.timestamp = 0L;
        this.subUid = 0L;
        this.status = 0L;
        this.regOrigin = 0;
        this.cookieVersion = "1.0";
    }

    /**
     * Leaves biztoken, nickname, avatarUrl, cookieVersion, loginAccount and mStrMobile null;
     * writeTo skips a null biztoken, but toString prints these fields as "null".
     */
    public AppLoginData() {
        this.uid = 0L;
        this.hyid = 0L;
        this.passport = "";
        this.cred = null;
        this.biztoken_vec = null;
        this.mobileMask = "";
        this.emailMask = "";
        this.timestamp = 0L;
        this.subUid = 0L;
        this.status = 0L;
        this.regOrigin = 0;
    }

    /**
     * Sets the twelve wire fields except biztoken, which stays null, so writeTo omits tag 5 for
     * objects built here.
     */
    public AppLoginData(long uid, long hyid, String passport, byte[] cred, ArrayList<BizToken> biztoken_vec, Cookie cookie, String mobileMask, String emailMask, long timestamp, long subUid, long status, int regOrigin) {
        this.uid = uid;
        this.hyid = hyid;
        this.passport = passport;
        this.cred = cred;
        this.biztoken_vec = biztoken_vec;
        this.mobileMask = mobileMask;
        this.emailMask = emailMask;
        this.timestamp = timestamp;
        this.subUid = subUid;
        this.status = status;
        this.regOrigin = regOrigin;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || getClass() != obj.getClass()) {
            return false;
        }
        AppLoginData appLoginData = (AppLoginData) obj;
        // Equality covers only the twelve serialized fields, so two objects that differ only in
        // nickname, avatarUrl, cookieVersion, loginAccount or mStrMobile are equal.
        return JceUtil.equals(this.uid, appLoginData.uid) && JceUtil.equals(this.hyid, appLoginData.hyid) && JceUtil.equals((Object) this.passport, (Object) appLoginData.passport) && JceUtil.equals((Object) this.cred, (Object) appLoginData.cred) && JceUtil.equals((Object) this.biztoken_vec, (Object) appLoginData.biztoken_vec) && JceUtil.equals((Object) this.biztoken, (Object) appLoginData.biztoken) && JceUtil.equals((Object) this.mobileMask, (Object) appLoginData.mobileMask) && JceUtil.equals((Object) this.emailMask, (Object) appLoginData.emailMask) && JceUtil.equals(this.timestamp, appLoginData.timestamp) && JceUtil.equals(this.subUid, appLoginData.subUid) && JceUtil.equals(this.status, appLoginData.status) && JceUtil.equals(this.regOrigin, appLoginData.regOrigin);
    }

    @Override
    public int hashCode() {
        try {
            // Each call logs a stack trace and yields 0, so every instance has the same hash.
            throw new Exception("Need define key first!");
        } catch (Exception e) {
            e.printStackTrace();
            return 0;
        }
    }

    @Override
    public Object clone() {
        try {
            // A shallow copy; cred and biztoken_vec remain the same objects in both instances.
            return super.clone();
        } catch (CloneNotSupportedException e) {
            return null;
        }
    }

    @Override
    public void writeTo(JceOutputStream jceOutputStream) {
        // uid and hyid go out first as tags 0 and 1, the pair readFrom requires.
        jceOutputStream.write(this.uid, 0);
        jceOutputStream.write(this.hyid, 1);
        // Each reference field is skipped when null, which readFrom accepts because tags 2 to 7
        // are optional.
        if (this.passport != null) {
            jceOutputStream.write(this.passport, 2);
        }
        if (this.cred != null) {
            jceOutputStream.write(this.cred, 3);
        }
        if (this.biztoken_vec != null) {
            jceOutputStream.write(this.biztoken_vec, 4);
        }
        if (this.biztoken != null) {
            jceOutputStream.write(this.biztoken, 5);
        }
        if (this.mobileMask != null) {
            jceOutputStream.write(this.mobileMask, 6);
        }
        if (this.emailMask != null) {
            jceOutputStream.write(this.emailMask, 7);
        }
        // Tags 8 to 11 are primitives and are written unconditionally, zero included.
        jceOutputStream.write(this.timestamp, 8);
        jceOutputStream.write(this.subUid, 9);
        jceOutputStream.write(this.status, 10);
        jceOutputStream.write(this.regOrigin, 11);
    }

    @Override
    public void readFrom(JceInputStream jceInputStream) {
        // Passing the current field as the first argument makes it the stream's default, so a
        // freshly built object keeps 0 for any missing optional numeric tag.
        this.uid = jceInputStream.read(this.uid, 0, true);
        this.hyid = jceInputStream.read(this.hyid, 1, true);
        this.passport = jceInputStream.readString(2, false);
        if (cache_cred == null) {
            // The one-byte array only tells the stream that tag 3 holds bytes.
            cache_cred = new byte[1];
            cache_cred[0] = 0;
        }
        this.cred = jceInputStream.read(cache_cred, 3, false);
        if (cache_biztoken_vec == null) {
            cache_biztoken_vec = new ArrayList<>();
            cache_biztoken_vec.add(new BizToken());
        }
        this.biztoken_vec = (ArrayList) jceInputStream.read((Object) cache_biztoken_vec, 4, false);
        // String tags 2, 5, 6 and 7 are optional, so each may come back null when it is missing
        // from the stream.
        this.biztoken = jceInputStream.readString(5, false);
        this.mobileMask = jceInputStream.readString(6, false);
        this.emailMask = jceInputStream.readString(7, false);
        this.timestamp = jceInputStream.read(this.timestamp, 8, false);
        this.subUid = jceInputStream.read(this.subUid, 9, false);
        this.status = jceInputStream.read(this.status, 10, false);
        this.regOrigin = jceInputStream.read(this.regOrigin, 11, false);
    }

    @Override
    public void display(StringBuilder sb, int i) {
        // Displays the same twelve fields that are serialized, in tag order, at indent level i.
        JceDisplayer jceDisplayer = new JceDisplayer(sb, i);
        jceDisplayer.display(this.uid, "uid");
        jceDisplayer.display(this.hyid, "hyid");
        jceDisplayer.display(this.passport, "passport");
        jceDisplayer.display(this.cred, "cred");
        jceDisplayer.display(this.biztoken_vec, "biztoken_vec");
        jceDisplayer.display(this.biztoken, "biztoken");
        jceDisplayer.display(this.mobileMask, "mobileMask");
        jceDisplayer.display(this.emailMask, "emailMask");
        jceDisplayer.display(this.timestamp, "timestamp");
        jceDisplayer.display(this.subUid, "subUid");
        jceDisplayer.display(this.status, "status");
        jceDisplayer.display(this.regOrigin, "regOrigin");
    }

    @Override
    public String toString() {
        // Unlike display, this includes the non-serialized fields. It renders cred through
        // Arrays.toString, so a null cred prints as "null" instead of raising an error.
        return "AppLoginData{uid=" + this.uid + ", regOrigin=" + this.regOrigin + ", loginAccount='" + this.loginAccount + '\'' + ", mStrMobile='" + this.mStrMobile + '\'' + ", nickname='" + this.nickname + '\'' + ", avatarUrl='" + this.avatarUrl + '\'' + ", mobileMask='" + this.mobileMask + '\'' + ", emailMask='" + this.emailMask + '\'' + ", cookieVersion='" + this.cookieVersion + '\'' + ", hyid=" + this.hyid + ", passport='" + this.passport + '\'' + ", cred=" + Arrays.toString(this.cred) + ", biztoken_vec=" + this.biztoken_vec + ", timestamp=" + this.timestamp + ", subUid=" + this.subUid + ", status=" + this.status + ", biztoken='" + this.biztoken + '\'' + '}';
    }

}
