/*
 * Response carrying figures for an anchor and room, a nickname, an avatar URL and a list of
 * LiveRoomRsp entries, encoded with TAF JCE under tags 0 to 10. writeTo and readFrom walk the
 * fields in the same tag order. Numeric fields are written unconditionally, while the two strings
 * and the list are skipped when null. A static list holding one sample element guides list
 * decoding, and display prints every field by name.
 */
package com.dallevex.omhcg.hcg;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.ArrayList;

public final class EndLiveDataRsp extends JceStruct implements Cloneable{

    /**
     * Template list for tag 10. The decoder takes its sample element as the pattern for each list
     * entry it builds.
     */
    static ArrayList<LiveRoomRsp> cache_vRoomList = new ArrayList<>();

    public long lAnchorId = 0;
    public long lRoomId = 0;
    public long lLiveTime = 0;
    public int iIsFollow = 0;
    /**
     * The strings start empty rather than null, so a default instance still writes tags 4 and 5.
     */
    public String sNickName = "";
    public String sAvatarUrl = "";
    public int iAddCoin = 0;
    public int iMaxAttendee = 0;
    public int iAddFans = 0;
    public int iAddShareCount = 0;
    /**
     * Null by default, so a default instance leaves tag 10 out when written.
     */
    public ArrayList<LiveRoomRsp> vRoomList = null;

    static {
        // Filled once at class load, so the template holds exactly one LiveRoomRsp before any
        // readFrom runs.
        LiveRoomRsp room = new LiveRoomRsp();
        cache_vRoomList.add( room);
    }

    public EndLiveDataRsp(){}


    /**
     * Stores the references as given, without copying the list, so later changes to the caller's
     * list show up in this message.
     */
    public EndLiveDataRsp(long lAnchorId,long lRoomId,long lLiveTime,int iIsFollow,String sNickName,String sAvatarUrl,int iAddCoin,int iMaxAttendee,int iAddFans,int iAddShareCount,ArrayList<LiveRoomRsp> vRoomList){
        this.lAnchorId = lAnchorId;
        this.lRoomId = lRoomId;
        this.lLiveTime = lLiveTime;
        this.iIsFollow = iIsFollow;
        this.sNickName = sNickName;
        this.sAvatarUrl = sAvatarUrl;
        this.iAddCoin = iAddCoin;
        this.iMaxAttendee = iMaxAttendee;
        this.iAddFans = iAddFans;
        this.iAddShareCount = iAddShareCount;
        this.vRoomList = vRoomList;
    }


    public long getLAnchorId(){
        return lAnchorId;
    }


    public void setLAnchorId(long lAnchorId){
        this.lAnchorId = lAnchorId;
    }


    public long getLRoomId(){
        return lRoomId;
    }


    public void setLRoomId(long lRoomId){
        this.lRoomId = lRoomId;
    }


    public long getLLiveTime(){
        return lLiveTime;
    }


    public void setLLiveTime(long lLiveTime){
        this.lLiveTime = lLiveTime;
    }


    public int getIIsFollow(){
        return iIsFollow;
    }


    public void setIIsFollow(int iIsFollow){
        this.iIsFollow = iIsFollow;
    }


    public String getSNickName(){
        return sNickName;
    }


    public void setSNickName(String sNickName){
        this.sNickName = sNickName;
    }


    public String getSAvatarUrl(){
        return sAvatarUrl;
    }


    public void setSAvatarUrl(String sAvatarUrl){
        this.sAvatarUrl = sAvatarUrl;
    }


    public int getIAddCoin(){
        return iAddCoin;
    }


    public void setIAddCoin(int iAddCoin){
        this.iAddCoin = iAddCoin;
    }


    public int getIMaxAttendee(){
        return iMaxAttendee;
    }


    public void setIMaxAttendee(int iMaxAttendee){
        this.iMaxAttendee = iMaxAttendee;
    }


    public int getIAddFans(){
        return iAddFans;
    }


    public void setIAddFans(int iAddFans){
        this.iAddFans = iAddFans;
    }


    public int getIAddShareCount(){
        return iAddShareCount;
    }


    public void setIAddShareCount(int iAddShareCount){
        this.iAddShareCount = iAddShareCount;
    }


    public ArrayList<LiveRoomRsp> getVRoomList(){
        return vRoomList;
    }


    public void setVRoomList(ArrayList<LiveRoomRsp> vRoomList){
        this.vRoomList = vRoomList;
    }



    @Override
    public boolean equals(Object o) {
        if (o == null) {
            return false;
        }

        EndLiveDataRsp t = (EndLiveDataRsp) o;
        return (JceUtil.equals(lAnchorId, t.lAnchorId) && JceUtil.equals(lRoomId, t.lRoomId) && JceUtil.equals(lLiveTime, t.lLiveTime) && JceUtil.equals(iIsFollow, t.iIsFollow) && JceUtil.equals((Object) sNickName, (Object) t.sNickName) && JceUtil.equals((Object) sAvatarUrl, (Object) t.sAvatarUrl) && JceUtil.equals(iAddCoin, t.iAddCoin) && JceUtil.equals(iMaxAttendee, t.iMaxAttendee) && JceUtil.equals(iAddFans, t.iAddFans) && JceUtil.equals(iAddShareCount, t.iAddShareCount) && JceUtil.equals((Object) vRoomList, (Object) t.vRoomList));
    }

    @Override
    public int hashCode() {
        try {
            throw new Exception("Need define key first!");
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return 0;
    }

    @Override
    public Object clone(){
        Object o = null;
        try{
            // The copy is shallow: vRoomList and its entries are shared with the original.
            o = super.clone();

        }
        catch(CloneNotSupportedException ex){

        }

        return o;
    }

    @Override
    public void writeTo(JceOutputStream jceOutputStream) {
        jceOutputStream.write(this.lAnchorId, 0);
        jceOutputStream.write(this.lRoomId, 1);
        jceOutputStream.write(this.lLiveTime, 2);
        jceOutputStream.write(this.iIsFollow, 3);
        // The writer is never handed a null string. A null field simply leaves its tag absent, and
        // the same applies to the list at tag 10.
        if (null != this.sNickName) {
            jceOutputStream.write(this.sNickName, 4);
        }
        if (null != this.sAvatarUrl) {
            jceOutputStream.write(this.sAvatarUrl, 5);
        }
        jceOutputStream.write(this.iAddCoin, 6);
        jceOutputStream.write(this.iMaxAttendee, 7);
        jceOutputStream.write(this.iAddFans, 8);
        jceOutputStream.write(this.iAddShareCount, 9);
        if (null != this.vRoomList) {
            jceOutputStream.write(this.vRoomList, 10);
        }


    }

    @Override
    public void readFrom(JceInputStream jceInputStream) {

        // Each primitive read passes the field's current value, which is kept when that tag is
        // missing from the stream.
        this.lAnchorId = jceInputStream.read(this.lAnchorId, 0, false);


        this.lRoomId = jceInputStream.read(this.lRoomId, 1, false);


        this.lLiveTime = jceInputStream.read(this.lLiveTime, 2, false);


        this.iIsFollow = jceInputStream.read(this.iIsFollow, 3, false);


        // Unlike the primitive reads, readString takes no fallback value, so the result comes only
        // from the stream and not from what the field held before.
        this.sNickName = jceInputStream.readString(4, false);


        this.sAvatarUrl = jceInputStream.readString(5, false);


        this.iAddCoin = jceInputStream.read(this.iAddCoin, 6, false);


        this.iMaxAttendee = jceInputStream.read(this.iMaxAttendee, 7, false);


        this.iAddFans = jceInputStream.read(this.iAddFans, 8, false);


        this.iAddShareCount = jceInputStream.read(this.iAddShareCount, 9, false);


        // The unchecked cast restores the element type. Entries are decoded using the single
        // element of cache_vRoomList as their pattern.
        this.vRoomList = (ArrayList<LiveRoomRsp>) jceInputStream.read((Object) cache_vRoomList,10, false);


    }

    @Override
    public void display(StringBuilder sb, int level) {
        // Fields are displayed in the same order as their tags, each under its own name.
        JceDisplayer jceDisplayer = new JceDisplayer(sb, level);
        jceDisplayer.display(this.lAnchorId, "lAnchorId");

        jceDisplayer.display(this.lRoomId, "lRoomId");

        jceDisplayer.display(this.lLiveTime, "lLiveTime");

        jceDisplayer.display(this.iIsFollow, "iIsFollow");

        jceDisplayer.display(this.sNickName, "sNickName");

        jceDisplayer.display(this.sAvatarUrl, "sAvatarUrl");

        jceDisplayer.display(this.iAddCoin, "iAddCoin");

        jceDisplayer.display(this.iMaxAttendee, "iMaxAttendee");

        jceDisplayer.display(this.iAddFans, "iAddFans");

        jceDisplayer.display(this.iAddShareCount, "iAddShareCount");

        jceDisplayer.display(this.vRoomList, "vRoomList");
    }

    public String className(){
        return "hcg.EndLiveDataRsp";
    }

    public String fullClassName(){
        return "com.dallevex.omhcg.hcg.EndLiveDataRsp";
    }
}
