/*
 * Pairs an int gift id with a nickname string and moves them through JCE under tags 0 and 1.
 * writeTo and readFrom must use the same tag for each field. The id is always written, while the
 * nickname is written only when non-null. equals compares both fields, and hashCode returns 0 for
 * every instance after printing a stack trace.
 */
package com.dallevex.omhcg.hcg;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

public final class NamedGift extends JceStruct implements Cloneable {
    public int giftId = 0;
    public String nickname = "";

    public NamedGift() {}

    public NamedGift(int i, String str) {
        this.giftId = i;
        this.nickname = str;
    }

    public int getGiftId() {
        return this.giftId;
    }

    public void setGiftId(int i) {
        this.giftId = i;
    }

    public String getNickname() {
        return this.nickname;
    }

    public void setNickname(String str) {
        this.nickname = str;
    }

    public boolean equals(Object obj) {
        if (obj == null) {
            return false;
        }
        NamedGift namedGift = (NamedGift) obj;
        if (JceUtil.equals(this.giftId, namedGift.giftId) && JceUtil.equals(this.nickname, namedGift.nickname)) {
            return true;
        }
        return false;
    }

    /**
     * Throws and at once catches an exception so that its stack trace is printed, then returns 0
     * for any instance.
     */
    public int hashCode() {
        try {
            throw new Exception("Need define key first!");
        } catch (Exception e) {
            e.printStackTrace();
            return 0;
        }
    }

    public Object clone() {
        Object obj = null;
        try {
            obj = super.clone();
        } catch (CloneNotSupportedException e) {
        }
        return obj;
    }

    public void writeTo(JceOutputStream jceOutputStream) {
        jceOutputStream.write(this.giftId, 0);
        if (this.nickname != null) {
            jceOutputStream.write(this.nickname, 1);
        }
    }

    public void readFrom(JceInputStream jceInputStream) {
        // Passing the current giftId as the default, with the read marked optional by false,
        // leaves it unchanged when tag 0 is absent.
        this.giftId = jceInputStream.read(this.giftId, 0, false);
        this.nickname = jceInputStream.readString(1, false);
    }

    public void display(StringBuilder sb, int i) {
        JceDisplayer jceDisplayer = new JceDisplayer(sb, i);
        jceDisplayer.display(this.giftId, "giftId");
        jceDisplayer.display(this.nickname, "nickname");
    }

    public String className() {
        return "hcg.NamedGift";
    }

    public String fullClassName() {
        return "com.dallevex.omhcg.hcg.NamedGift";
    }
}
