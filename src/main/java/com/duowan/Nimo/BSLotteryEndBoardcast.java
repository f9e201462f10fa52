/*
 * Holds the outcome of a room's lottery, with award total, participant count, texts and winner
 * list, as a tagged struct whose thirteen fields use tags 0 through 12 in declaration order.
 * writeTo always emits the seven numeric fields but emits the five strings and the winner list
 * only when they are non-null. readFrom reads the same tags back in the same order, each as
 * optional, and stores them through the setters. equals and hashCode both cover all thirteen
 * fields, and the static winner template is the only state shared between instances.
 */
package com.duowan.Nimo;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.ArrayList;
import java.util.Arrays;

public class BSLotteryEndBoardcast extends JceStruct implements Cloneable {

    /**
     * Template list for readFrom: its single element gives the reader the element type for tag 12,
     * because the generic type of an ArrayList is not available at run time. It is built on the
     * first read and shared by every instance.
     */
    static ArrayList<WinnerData> cache_vWinners;

    //房间号
    public long lRoomId = 0L;

    public int iCreaterType = 0;

    public int iEventType = 0;

    public int iAwardType = 0;

    //主播id
    public long lAnchorUid = 0L;

    //奖项总额
    public long lAwardAmount = 0L;

    //参与人数
    public int iPeopleCount = 0;

    //弹幕内容
    public java.lang.String sBulletContent = "";

    //自定义奖项描述
    public java.lang.String sCustomAwardDesc = "";

    //自定义联系方式
    public java.lang.String sCustomAwardContact = "";

    //分享出去的面板
    public java.lang.String sShareContent = "";

    //分享出去的面板-多语言
    public java.lang.String sMutiLangShareContent = "";

    //获奖名单
    public ArrayList<WinnerData> vWinners = null;

    /**
     * Re-applies each field's initial value through its setter, so a new object starts with zero
     * numbers, empty strings and a null winner list.
     */
    public BSLotteryEndBoardcast() {
        this.setLRoomId(lRoomId);
        this.setICreaterType(iCreaterType);
        this.setIEventType(iEventType);
        this.setIAwardType(iAwardType);
        this.setLAnchorUid(lAnchorUid);
        this.setLAwardAmount(lAwardAmount);
        this.setIPeopleCount(iPeopleCount);
        this.setSBulletContent(sBulletContent);
        this.setSCustomAwardDesc(sCustomAwardDesc);
        this.setSCustomAwardContact(sCustomAwardContact);
        this.setSShareContent(sShareContent);
        this.setSMutiLangShareContent(sMutiLangShareContent);
        this.setVWinners(vWinners);
    }

    /**
     * Stores each argument as given. The winner list is kept by reference, so later changes the
     * caller makes to that list show up in this object and in what writeTo sends. Null strings are
     * accepted and are then left out on write.
     */
    public BSLotteryEndBoardcast(long lRoomId, int iCreaterType, int iEventType, int iAwardType, long lAnchorUid, long lAwardAmount, int iPeopleCount, java.lang.String sBulletContent, java.lang.String sCustomAwardDesc, java.lang.String sCustomAwardContact, java.lang.String sShareContent, java.lang.String sMutiLangShareContent, ArrayList<WinnerData> vWinners) {
        this.setLRoomId(lRoomId);
        this.setICreaterType(iCreaterType);
        this.setIEventType(iEventType);
        this.setIAwardType(iAwardType);
        this.setLAnchorUid(lAnchorUid);
        this.setLAwardAmount(lAwardAmount);
        this.setIPeopleCount(iPeopleCount);
        this.setSBulletContent(sBulletContent);
        this.setSCustomAwardDesc(sCustomAwardDesc);
        this.setSCustomAwardContact(sCustomAwardContact);
        this.setSShareContent(sShareContent);
        this.setSMutiLangShareContent(sMutiLangShareContent);
        this.setVWinners(vWinners);
    }

    /**
     * The accessors below do no checking, so any value, including negative ids or counts and null
     * strings or lists, is stored as is and later written as is.
     */
    public long getLRoomId() {
        return this.lRoomId;
    }

    public void setLRoomId(long lRoomId) {
        this.lRoomId = lRoomId;
    }

    public int getICreaterType() {
        return this.iCreaterType;
    }

    public void setICreaterType(int iCreaterType) {
        this.iCreaterType = iCreaterType;
    }

    public int getIEventType() {
        return this.iEventType;
    }

    public void setIEventType(int iEventType) {
        this.iEventType = iEventType;
    }

    public int getIAwardType() {
        return this.iAwardType;
    }

    public void setIAwardType(int iAwardType) {
        this.iAwardType = iAwardType;
    }

    public long getLAnchorUid() {
        return this.lAnchorUid;
    }

    public void setLAnchorUid(long lAnchorUid) {
        this.lAnchorUid = lAnchorUid;
    }

    public long getLAwardAmount() {
        return this.lAwardAmount;
    }

    public void setLAwardAmount(long lAwardAmount) {
        this.lAwardAmount = lAwardAmount;
    }

    public int getIPeopleCount() {
        return this.iPeopleCount;
    }

    public void setIPeopleCount(int iPeopleCount) {
        this.iPeopleCount = iPeopleCount;
    }

    public java.lang.String getSBulletContent() {
        return this.sBulletContent;
    }

    public void setSBulletContent(java.lang.String sBulletContent) {
        this.sBulletContent = sBulletContent;
    }

    public java.lang.String getSCustomAwardDesc() {
        return this.sCustomAwardDesc;
    }

    public void setSCustomAwardDesc(java.lang.String sCustomAwardDesc) {
        this.sCustomAwardDesc = sCustomAwardDesc;
    }

    public java.lang.String getSCustomAwardContact() {
        return this.sCustomAwardContact;
    }

    public void setSCustomAwardContact(java.lang.String sCustomAwardContact) {
        this.sCustomAwardContact = sCustomAwardContact;
    }

    public java.lang.String getSShareContent() {
        return this.sShareContent;
    }

    public void setSShareContent(java.lang.String sShareContent) {
        this.sShareContent = sShareContent;
    }

    public java.lang.String getSMutiLangShareContent() {
        return this.sMutiLangShareContent;
    }

    public void setSMutiLangShareContent(java.lang.String sMutiLangShareContent) {
        this.sMutiLangShareContent = sMutiLangShareContent;
    }

    public ArrayList<WinnerData> getVWinners() {
        return this.vWinners;
    }

    public void setVWinners(ArrayList<WinnerData> vWinners) {
        this.vWinners = vWinners;
    }

    /**
     * Requires exactly the same class, not a subclass, and then compares all thirteen fields, with
     * the string and list comparisons delegated to JceUtil.
     */
    public boolean equals(Object obj) {
        if (this == obj) return true;
        if (obj == null || getClass() != obj.getClass()) return false;
        BSLotteryEndBoardcast _o = (BSLotteryEndBoardcast) obj;
        return (JceUtil.equals(this.lRoomId, _o.lRoomId) && JceUtil.equals(this.iCreaterType, _o.iCreaterType) && JceUtil.equals(this.iEventType, _o.iEventType) && JceUtil.equals(this.iAwardType, _o.iAwardType) && JceUtil.equals(this.lAnchorUid, _o.lAnchorUid) && JceUtil.equals(this.lAwardAmount, _o.lAwardAmount) && JceUtil.equals(this.iPeopleCount, _o.iPeopleCount) && JceUtil.equals((Object) this.sBulletContent, (Object) _o.sBulletContent) && JceUtil.equals((Object) this.sCustomAwardDesc, (Object) _o.sCustomAwardDesc) && JceUtil.equals((Object) this.sCustomAwardContact, (Object) _o.sCustomAwardContact) && JceUtil.equals((Object) this.sShareContent, (Object) _o.sShareContent) && JceUtil.equals((Object) this.sMutiLangShareContent, (Object) _o.sMutiLangShareContent) && JceUtil.equals((Object) this.vWinners, (Object) _o.vWinners));
    }

    /**
     * Hashes each field into its own slot in declaration order and combines the slots with
     * Arrays.hashCode. Because it uses the same fields as equals, two equal objects always get
     * equal hashes.
     */
    public int hashCode() {
        int[] iHash = new int[13];
        iHash[0] = JceUtil.hashCode(this.lRoomId);
        iHash[1] = JceUtil.hashCode(this.iCreaterType);
        iHash[2] = JceUtil.hashCode(this.iEventType);
        iHash[3] = JceUtil.hashCode(this.iAwardType);
        iHash[4] = JceUtil.hashCode(this.lAnchorUid);
        iHash[5] = JceUtil.hashCode(this.lAwardAmount);
        iHash[6] = JceUtil.hashCode(this.iPeopleCount);
        iHash[7] = JceUtil.hashCode(this.sBulletContent);
        iHash[8] = JceUtil.hashCode(this.sCustomAwardDesc);
        iHash[9] = JceUtil.hashCode(this.sCustomAwardContact);
        iHash[10] = JceUtil.hashCode(this.sShareContent);
        iHash[11] = JceUtil.hashCode(this.sMutiLangShareContent);
        iHash[12] = JceUtil.hashCode(this.vWinners);
        return Arrays.hashCode(iHash);
    }

    public Object clone() {
        Object o = null;
        try {
            o = super.clone();
        } catch (CloneNotSupportedException ex) {
        }
        return o;
    }

    /**
     * The tag numbers are the wire contract. readFrom and any peer must use the same number for
     * each field, and renumbering or reusing a tag makes old and new messages misread each other.
     */
    public void writeTo(JceOutputStream _os) {
        _os.write(this.lRoomId, 0);
        _os.write(this.iCreaterType, 1);
        _os.write(this.iEventType, 2);
        _os.write(this.iAwardType, 3);
        _os.write(this.lAnchorUid, 4);
        _os.write(this.lAwardAmount, 5);
        _os.write(this.iPeopleCount, 6);
        // A null string is omitted rather than written, so the receiver sees tag 7 as absent
        // instead of as an empty string; the same holds for tags 8 to 11.
        if (this.sBulletContent != null) {
            _os.write(this.sBulletContent, 7);
        }
        if (this.sCustomAwardDesc != null) {
            _os.write(this.sCustomAwardDesc, 8);
        }
        if (this.sCustomAwardContact != null) {
            _os.write(this.sCustomAwardContact, 9);
        }
        if (this.sShareContent != null) {
            _os.write(this.sShareContent, 10);
        }
        if (this.sMutiLangShareContent != null) {
            _os.write(this.sMutiLangShareContent, 11);
        }
        // A null winner list is omitted in the same way, while an empty list is still written.
        if (this.vWinners != null) {
            _os.write(this.vWinners, 12);
        }
    }

    /**
     * Each read is marked optional, and the current field value is passed as the fallback for the
     * numeric tags. For example, a message missing tag 6 leaves iPeopleCount at whatever it held
     * before the call.
     */
    public void readFrom(JceInputStream _is) {
        this.setLRoomId(_is.read(this.lRoomId, 0, false));
        this.setICreaterType(_is.read(this.iCreaterType, 1, false));
        this.setIEventType(_is.read(this.iEventType, 2, false));
        this.setIAwardType(_is.read(this.iAwardType, 3, false));
        this.setLAnchorUid(_is.read(this.lAnchorUid, 4, false));
        this.setLAwardAmount(_is.read(this.lAwardAmount, 5, false));
        this.setIPeopleCount(_is.read(this.iPeopleCount, 6, false));
        // Strings are read without a fallback value, so what an absent tag yields here is decided
        // by the stream, not by the field's empty-string default.
        this.setSBulletContent(_is.readString(7, false));
        this.setSCustomAwardDesc(_is.readString(8, false));
        this.setSCustomAwardContact(_is.readString(9, false));
        this.setSShareContent(_is.readString(10, false));
        this.setSMutiLangShareContent(_is.readString(11, false));
        if (cache_vWinners == null) {
            cache_vWinners = new ArrayList<WinnerData>();
            WinnerData winner = new WinnerData();
            cache_vWinners.add(winner);
        }
        // The cast is unchecked: the stream builds the list from the template's element type, and
        // the setter stores the result.
        this.setVWinners((ArrayList<WinnerData>) _is.read((Object) cache_vWinners, 12, false));
    }

    /**
     * Prints every field with its name at the given indent level, in tag order, for logs and
     * debugging.
     */
    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(this.lRoomId, "lRoomId");
        _ds.display(this.iCreaterType, "iCreaterType");
        _ds.display(this.iEventType, "iEventType");
        _ds.display(this.iAwardType, "iAwardType");
        _ds.display(this.lAnchorUid, "lAnchorUid");
        _ds.display(this.lAwardAmount, "lAwardAmount");
        _ds.display(this.iPeopleCount, "iPeopleCount");
        _ds.display(this.sBulletContent, "sBulletContent");
        _ds.display(this.sCustomAwardDesc, "sCustomAwardDesc");
        _ds.display(this.sCustomAwardContact, "sCustomAwardContact");
        _ds.display(this.sShareContent, "sShareContent");
        _ds.display(this.sMutiLangShareContent, "sMutiLangShareContent");
        _ds.display(this.vWinners, "vWinners");
    }

    /**
     * Short name without the package prefix; fullClassName below includes it.
     */
    public String className() {
        return "Nimo.BSLotteryEndBoardcast";
    }

    public String fullClassName() {
        return "com.duowan.Nimo.BSLotteryEndBoardcast";
    }
}
