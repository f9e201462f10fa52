/*
 * Defines the tagged serializable record for one live room listing. It holds the room id, four
 * text fields for theme, anchor name, avatar URL and announcement, counters such as viewers, fans
 * and heat, a country code, a start time, a list of LiveRoomMcUser entries and a room score.
 * writeTo emits the 16 fields under tags 0 to 15 and skips each null string or null list. readFrom
 * reads the same tags back, decoding strings with readString and the list through a one-element
 * static template. equals compares all 16 fields, and display prints them in tag order.
 */
package com.dallevex.omhcg.hcg;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.ArrayList;

public final class LiveRoom extends JceStruct implements Cloneable {
    public long lId = 0L;
    /**
     * This and the other three string fields start as "", but the constructor or a setter can make
     * them null, and writeTo then skips them.
     */
    public String sRoomTheme = "";
    public String sAnchorName = "";
    public String sAnchorAvatarUrl = "";
    public String sAnchorAnnouncement = "";
    public long lAnchorId = 0L;
    public int iViewerNum = 0;
    public int ifanCount = 0;
    public int iIsFollow = 0;
    public int iLcid = 0;
    public int iHeat = 0;
    public String sCountryCode = "";
    public int iSex = 0;
    public int iStartLiveTime = 0;
    /**
     * Null by default, so tag 14 is absent from the stream unless a list is supplied.
     */
    public ArrayList<LiveRoomMcUser> mcUserList = null;
    public int iRoomScore = 0;

    public LiveRoom() {
    }

    /**
     * Stores the list reference as given, with no copy, so changes the caller makes to that list
     * show up in this room and in what writeTo emits.
     */
    public LiveRoom(long lId, String sRoomTheme, String sAnchorName, String sAnchorAvatarUrl, String sAnchorAnnouncement, long lAnchorId, int iViewerNum, int ifanCount, int iIsFollow, int iLcid, int iHeat, String sCountryCode, int iSex, int iStartLiveTime, ArrayList<LiveRoomMcUser> mcUserList, int iRoomScore) {
        this.lId = lId;
        this.sRoomTheme = sRoomTheme;
        this.sAnchorName = sAnchorName;
        this.sAnchorAvatarUrl = sAnchorAvatarUrl;
        this.sAnchorAnnouncement = sAnchorAnnouncement;
        this.lAnchorId = lAnchorId;
        this.iViewerNum = iViewerNum;
        this.ifanCount = ifanCount;
        this.iIsFollow = iIsFollow;
        this.iLcid = iLcid;
        this.iHeat = iHeat;
        this.sCountryCode = sCountryCode;
        this.iSex = iSex;
        this.iStartLiveTime = iStartLiveTime;
        this.mcUserList = mcUserList;
        this.iRoomScore = iRoomScore;
    }

    public long getLId() {
        return this.lId;
    }

    public void setLId(long lId) {
        this.lId = lId;
    }

    public String getSRoomTheme() {
        return this.sRoomTheme;
    }

    public void setSRoomTheme(String sRoomTheme) {
        this.sRoomTheme = sRoomTheme;
    }

    public String getSAnchorName() {
        return this.sAnchorName;
    }

    public void setSAnchorName(String sAnchorName) {
        this.sAnchorName = sAnchorName;
    }

    public String getSAnchorAvatarUrl() {
        return this.sAnchorAvatarUrl;
    }

    public void setSAnchorAvatarUrl(String sAnchorAvatarUrl) {
        this.sAnchorAvatarUrl = sAnchorAvatarUrl;
    }

    public String getSAnchorAnnouncement() {
        return this.sAnchorAnnouncement;
    }

    public void setSAnchorAnnouncement(String sAnchorAnnouncement) {
        this.sAnchorAnnouncement = sAnchorAnnouncement;
    }

    public long getLAnchorId() {
        return this.lAnchorId;
    }

    public void setLAnchorId(long lAnchorId) {
        this.lAnchorId = lAnchorId;
    }

    public int getIViewerNum() {
        return this.iViewerNum;
    }

    public void setIViewerNum(int iViewerNum) {
        this.iViewerNum = iViewerNum;
    }

    public int getIfanCount() {
        return this.ifanCount;
    }

    public void setIfanCount(int ifanCount) {
        this.ifanCount = ifanCount;
    }

    public int getIIsFollow() {
        return this.iIsFollow;
    }

    public void setIIsFollow(int iIsFollow) {
        this.iIsFollow = iIsFollow;
    }

    public int getILcid() {
        return this.iLcid;
    }

    public void setILcid(int iLcid) {
        this.iLcid = iLcid;
    }

    public int getIHeat() {
        return this.iHeat;
    }

    public void setIHeat(int iHeat) {
        this.iHeat = iHeat;
    }

    public String getSCountryCode() {
        return this.sCountryCode;
    }

    public void setSCountryCode(String sCountryCode) {
        this.sCountryCode = sCountryCode;
    }

    public int getISex() {
        return this.iSex;
    }

    public void setISex(int iSex) {
        this.iSex = iSex;
    }

    public int getIStartLiveTime() {
        return this.iStartLiveTime;
    }

    public void setIStartLiveTime(int iStartLiveTime) {
        this.iStartLiveTime = iStartLiveTime;
    }

    public ArrayList<LiveRoomMcUser> getMcUserList() {
        return this.mcUserList;
    }

    public void setMcUserList(ArrayList<LiveRoomMcUser> mcUserList) {
        this.mcUserList = mcUserList;
    }

    public int getIRoomScore() {
        return this.iRoomScore;
    }

    public void setIRoomScore(int iRoomScore) {
        this.iRoomScore = iRoomScore;
    }

    @Override
    public boolean equals(Object obj) {
        if (obj == null) {
            return false;
        }
        // Unchecked cast to LiveRoom.
        LiveRoom liveRoom = (LiveRoom) obj;
        // The (Object) casts select the object overload of JceUtil.equals for the strings and the
        // list. The list comparison depends on LiveRoomMcUser's own equals.
        return JceUtil.equals(this.lId, liveRoom.lId) && JceUtil.equals((Object) this.sRoomTheme, (Object) liveRoom.sRoomTheme) && JceUtil.equals((Object) this.sAnchorName, (Object) liveRoom.sAnchorName) && JceUtil.equals((Object) this.sAnchorAvatarUrl, (Object) liveRoom.sAnchorAvatarUrl) && JceUtil.equals((Object) this.sAnchorAnnouncement, (Object) liveRoom.sAnchorAnnouncement) && JceUtil.equals(this.lAnchorId, liveRoom.lAnchorId) && JceUtil.equals(this.iViewerNum, liveRoom.iViewerNum) && JceUtil.equals(this.ifanCount, liveRoom.ifanCount) && JceUtil.equals(this.iIsFollow, liveRoom.iIsFollow) && JceUtil.equals(this.iLcid, liveRoom.iLcid) && JceUtil.equals(this.iHeat, liveRoom.iHeat) && JceUtil.equals((Object) this.sCountryCode, (Object) liveRoom.sCountryCode) && JceUtil.equals(this.iSex, liveRoom.iSex) && JceUtil.equals(this.iStartLiveTime, liveRoom.iStartLiveTime) && JceUtil.equals((Object) this.mcUserList, (Object) liveRoom.mcUserList) && JceUtil.equals(this.iRoomScore, liveRoom.iRoomScore);
    }

    @Override
    public int hashCode() {
        // Prints a stack trace every time and returns 0, giving all rooms the same hash.
        try {
            throw new Exception("Need define key first!");
        } catch (Exception e) {
            e.printStackTrace();
            return 0;
        }
    }

    @Override
    public Object clone() {
        try {
            // Shallow copy: the clone shares the same mcUserList with the original, so adding a
            // user through either one changes both.
            return super.clone();
        } catch (CloneNotSupportedException e) {
            return null;
        }
    }

    @Override
    public void writeTo(JceOutputStream jceOutputStream) {
        // Tags 0 to 15 are written in ascending order, matching readFrom; renumbering any of them
        // breaks decoding on peers that use the current layout.
        jceOutputStream.write(this.lId, 0);
        // Each string is copied to a local and written only if non-null; an empty string is still
        // written.
        String roomTheme = this.sRoomTheme;
        if (roomTheme != null) {
            jceOutputStream.write(roomTheme, 1);
        }
        String anchorName = this.sAnchorName;
        if (anchorName != null) {
            jceOutputStream.write(anchorName, 2);
        }
        String anchorAvatarUrl = this.sAnchorAvatarUrl;
        if (anchorAvatarUrl != null) {
            jceOutputStream.write(anchorAvatarUrl, 3);
        }
        String anchorAnnouncement = this.sAnchorAnnouncement;
        if (anchorAnnouncement != null) {
            jceOutputStream.write(anchorAnnouncement, 4);
        }
        // Every int and long field, tags 5 to 10, 12, 13 and 15, is written unconditionally,
        // including zeros.
        jceOutputStream.write(this.lAnchorId, 5);
        jceOutputStream.write(this.iViewerNum, 6);
        jceOutputStream.write(this.ifanCount, 7);
        jceOutputStream.write(this.iIsFollow, 8);
        jceOutputStream.write(this.iLcid, 9);
        jceOutputStream.write(this.iHeat, 10);
        String countryCode = this.sCountryCode;
        if (countryCode != null) {
            jceOutputStream.write(countryCode, 11);
        }
        jceOutputStream.write(this.iSex, 12);
        jceOutputStream.write(this.iStartLiveTime, 13);
        // A null list leaves tag 14 out; an empty list is still written under tag 14.
        ArrayList<LiveRoomMcUser> userList = this.mcUserList;
        if (userList != null) {
            jceOutputStream.write(userList, 14);
        }
        jceOutputStream.write(this.iRoomScore, 15);
    }

    /**
     * Shared by all LiveRoom instances and filled once by the static block below.
     */
    static ArrayList<LiveRoomMcUser> cache_mcUserList = new ArrayList<>();

    // template element telling the reader which type the list holds
    static {
        LiveRoomMcUser user = new LiveRoomMcUser();
        cache_mcUserList.add(user);
    }

    @Override
    public void readFrom(JceInputStream jceInputStream) {
        // Primitive reads pass the current value as the fallback, so a missing numeric tag keeps
        // the existing value.
        this.lId = jceInputStream.read(this.lId, 0, false);
        // readString takes no default, unlike the numeric reads, so each string field is always
        // replaced by what the reader returns for its tag.
        this.sRoomTheme = jceInputStream.readString(1, false);
        this.sAnchorName = jceInputStream.readString(2, false);
        this.sAnchorAvatarUrl = jceInputStream.readString(3, false);
        this.sAnchorAnnouncement = jceInputStream.readString(4, false);
        this.lAnchorId = jceInputStream.read(this.lAnchorId, 5, false);
        this.iViewerNum = jceInputStream.read(this.iViewerNum, 6, false);
        this.ifanCount = jceInputStream.read(this.ifanCount, 7, false);
        this.iIsFollow = jceInputStream.read(this.iIsFollow, 8, false);
        this.iLcid = jceInputStream.read(this.iLcid, 9, false);
        this.iHeat = jceInputStream.read(this.iHeat, 10, false);
        this.sCountryCode = jceInputStream.readString(11, false);
        this.iSex = jceInputStream.read(this.iSex, 12, false);
        this.iStartLiveTime = jceInputStream.read(this.iStartLiveTime, 13, false);
        // The template list is passed as an Object so the generic read is used; its result is cast
        // back to ArrayList without a type check on the elements.
        this.mcUserList = (ArrayList) jceInputStream.read((Object) cache_mcUserList, 14, false);
        this.iRoomScore = jceInputStream.read(this.iRoomScore, 15, false);
    }

    @Override
    public void display(StringBuilder sb, int i) {
        // Prints all 16 fields in tag order at indent level i; JceDisplayer formats each element
        // of mcUserList.
        JceDisplayer jceDisplayer = new JceDisplayer(sb, i);
        jceDisplayer.display(this.lId, "lId");
        jceDisplayer.display(this.sRoomTheme, "sRoomTheme");
        jceDisplayer.display(this.sAnchorName, "sAnchorName");
        jceDisplayer.display(this.sAnchorAvatarUrl, "sAnchorAvatarUrl");
        jceDisplayer.display(this.sAnchorAnnouncement, "sAnchorAnnouncement");
        jceDisplayer.display(this.lAnchorId, "lAnchorId");
        jceDisplayer.display(this.iViewerNum, "iViewerNum");
        jceDisplayer.display(this.ifanCount, "ifanCount");
        jceDisplayer.display(this.iIsFollow, "iIsFollow");
        jceDisplayer.display(this.iLcid, "iLcid");
        jceDisplayer.display(this.iHeat, "iHeat");
        jceDisplayer.display(this.sCountryCode, "sCountryCode");
        jceDisplayer.display(this.iSex, "iSex");
        jceDisplayer.display(this.iStartLiveTime, "iStartLiveTime");
        jceDisplayer.display(this.mcUserList, "mcUserList");
        jceDisplayer.display(this.iRoomScore, "iRoomScore");
    }

    public String className() {
        // Short name with the "hcg" prefix; fullClassName gives the Java package path.
        return "hcg.LiveRoom";
    }

    public String fullClassName() {
        return "com.dallevex.omhcg.hcg.LiveRoom";
    }
}
