/*
 * Holds one lottery event as a JCE struct: who created it, the room and anchor it belongs to, its
 * timing, award, share texts and status, a map of participants keyed by long ids, and a list of
 * winners. Both constructors route every value through the setters. writeTo encodes the 27 fields
 * under tags 0 to 26, and readFrom decodes the same tags in the same order back through the
 * setters, so the two tag lists must stay aligned for data to round-trip. equals and hashCode
 * cover every field, and display prints each one by name. Two static prototype collections help
 * readFrom decode the map and the list; all instances share them, and the first readFrom builds
 * them.
 */
package com.duowan.Nimo;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

/**
 * The class is not final, but equals compares exact runtime classes, so a subclass instance never
 * equals a LotteryEventData, even when every field matches.
 */
public class LotteryEventData extends JceStruct implements Cloneable {
    /**
     * Strings default to empty rather than null, so a fresh instance writes them. A string set to
     * null is left out of the encoded output entirely by writeTo.
     */
    public String sEventId = "";
    public int iCreaterType = 0;
    public long lCreaterUid = 0;
    public String sCreaterName = "";
    public long lCreateTime = 0;
    public int iEventType = 0;
    public long lRoomId = 0;
    public long lAnchorUid = 0;
    public int iLanguageId = 0;
    /**
     * lStartTime, lDuration and lEndTime are stored independently. No code here derives lEndTime
     * from the other two or checks that the three agree.
     */
    public long lStartTime = 0;
    public long lDuration = 0;
    public long lEndTime = 0;
    public int iAwardType = 0;
    public long lAwardAmount = 0;
    /**
     * Independent of mapParticipants: nothing here keeps this count equal to the map's size.
     */
    public int iPeopleCount = 0;
    public String sBulletContent = "";
    public String sCustomAwardDesc = "";
    public String sCustomAwardContact = "";
    public int iContactType = 0;
    public String sShareContent = "";
    public String sMutiLangShareContent = "";
    /**
     * A plain int. No setter restricts its values or the order in which they change.
     */
    public int iEventStatus = 0;
    public int iPopularityCount = 0;
    /**
     * Starts null, unlike the strings, so a default instance encodes no tag 23 at all until a map
     * is set or decoded.
     */
    public Map<Long, ParticipantData> mapParticipants = null;
    /**
     * Also starts null, so writeTo leaves out tag 24 until a list is assigned.
     */
    public ArrayList<WinnerData> vWinners = null;
    /**
     * Encoded as tag 25 like any other long. No method here updates it on its own.
     */
    public long lLastBoardcastTime = 0;
    public long lCountDown = 0;

    /**
     * Passes each field's own initializer value back through its setter. The result is the
     * declared defaults: zeros, empty strings and null collections.
     */
    public LotteryEventData() {
        setSEventId(this.sEventId);
        setICreaterType(this.iCreaterType);
        setLCreaterUid(this.lCreaterUid);
        setSCreaterName(this.sCreaterName);
        setLCreateTime(this.lCreateTime);
        setIEventType(this.iEventType);
        setLRoomId(this.lRoomId);
        setLAnchorUid(this.lAnchorUid);
        setILanguageId(this.iLanguageId);
        setLStartTime(this.lStartTime);
        setLDuration(this.lDuration);
        setLEndTime(this.lEndTime);
        setIAwardType(this.iAwardType);
        setLAwardAmount(this.lAwardAmount);
        setIPeopleCount(this.iPeopleCount);
        setSBulletContent(this.sBulletContent);
        setSCustomAwardDesc(this.sCustomAwardDesc);
        setSCustomAwardContact(this.sCustomAwardContact);
        setIContactType(this.iContactType);
        setSShareContent(this.sShareContent);
        setSMutiLangShareContent(this.sMutiLangShareContent);
        setIEventStatus(this.iEventStatus);
        setIPopularityCount(this.iPopularityCount);
        setMapParticipants(this.mapParticipants);
        setVWinners(this.vWinners);
        setLLastBoardcastTime(this.lLastBoardcastTime);
        setLCountDown(this.lCountDown);
    }
    /**
     * Takes all 27 values in tag order and stores each one through its setter without checks. The
     * map and the list are kept by reference, so later changes made through the caller's
     * references show up in this object and in what it encodes.
     */
    public LotteryEventData(String sEventId, int iCreaterType, long lCreaterUid, String sCreaterName, long lCreateTime, int iEventType, long lRoomId, long lAnchorUid, int iLanguageId, long lStartTime, long lDuration, long lEndTime, int iAwardType, long lAwardAmount, int iPeopleCount, String sBulletContent, String sCustomAwardDesc, String sCustomAwardContact, int iContactType, String sShareContent, String sMutiLangShareContent, int iEventStatus, int iPopularityCount, Map<Long, ParticipantData> mapParticipants, ArrayList<WinnerData> vWinners, long lLastBoardcastTime, long lCountDown) {
        setSEventId(sEventId);
        setICreaterType(iCreaterType);
        setLCreaterUid(lCreaterUid);
        setSCreaterName(sCreaterName);
        setLCreateTime(lCreateTime);
        setIEventType(iEventType);
        setLRoomId(lRoomId);
        setLAnchorUid(lAnchorUid);
        setILanguageId(iLanguageId);
        setLStartTime(lStartTime);
        setLDuration(lDuration);
        setLEndTime(lEndTime);
        setIAwardType(iAwardType);
        setLAwardAmount(lAwardAmount);
        setIPeopleCount(iPeopleCount);
        setSBulletContent(sBulletContent);
        setSCustomAwardDesc(sCustomAwardDesc);
        setSCustomAwardContact(sCustomAwardContact);
        setIContactType(iContactType);
        setSShareContent(sShareContent);
        setSMutiLangShareContent(sMutiLangShareContent);
        setIEventStatus(iEventStatus);
        setIPopularityCount(iPopularityCount);
        setMapParticipants(mapParticipants);
        setVWinners(vWinners);
        setLLastBoardcastTime(lLastBoardcastTime);
        setLCountDown(lCountDown);
    }
    public String getSEventId() {
        return this.sEventId;
    }
    public void setSEventId( String sEventId ) {
        this.sEventId = sEventId;
    }
    public int getICreaterType() {
        return this.iCreaterType;
    }
    public void setICreaterType( int iCreaterType ) {
        this.iCreaterType = iCreaterType;
    }
    public long getLCreaterUid() {
        return this.lCreaterUid;
    }
    public void setLCreaterUid( long lCreaterUid ) {
        this.lCreaterUid = lCreaterUid;
    }
    public String getSCreaterName() {
        return this.sCreaterName;
    }
    public void setSCreaterName( String sCreaterName ) {
        this.sCreaterName = sCreaterName;
    }
    public long getLCreateTime() {
        return this.lCreateTime;
    }
    public void setLCreateTime( long lCreateTime ) {
        this.lCreateTime = lCreateTime;
    }
    public int getIEventType() {
        return this.iEventType;
    }
    public void setIEventType( int iEventType ) {
        this.iEventType = iEventType;
    }
    public long getLRoomId() {
        return this.lRoomId;
    }
    public void setLRoomId( long lRoomId ) {
        this.lRoomId = lRoomId;
    }
    public long getLAnchorUid() {
        return this.lAnchorUid;
    }
    public void setLAnchorUid( long lAnchorUid ) {
        this.lAnchorUid = lAnchorUid;
    }
    public int getILanguageId() {
        return this.iLanguageId;
    }
    public void setILanguageId( int iLanguageId ) {
        this.iLanguageId = iLanguageId;
    }
    public long getLStartTime() {
        return this.lStartTime;
    }
    public void setLStartTime( long lStartTime ) {
        this.lStartTime = lStartTime;
    }
    public long getLDuration() {
        return this.lDuration;
    }
    public void setLDuration( long lDuration ) {
        this.lDuration = lDuration;
    }
    public long getLEndTime() {
        return this.lEndTime;
    }
    public void setLEndTime( long lEndTime ) {
        this.lEndTime = lEndTime;
    }
    public int getIAwardType() {
        return this.iAwardType;
    }
    public void setIAwardType( int iAwardType ) {
        this.iAwardType = iAwardType;
    }
    public long getLAwardAmount() {
        return this.lAwardAmount;
    }
    public void setLAwardAmount( long lAwardAmount ) {
        this.lAwardAmount = lAwardAmount;
    }
    public int getIPeopleCount() {
        return this.iPeopleCount;
    }
    public void setIPeopleCount( int iPeopleCount ) {
        this.iPeopleCount = iPeopleCount;
    }
    public String getSBulletContent() {
        return this.sBulletContent;
    }
    public void setSBulletContent( String sBulletContent ) {
        this.sBulletContent = sBulletContent;
    }
    public String getSCustomAwardDesc() {
        return this.sCustomAwardDesc;
    }
    public void setSCustomAwardDesc( String sCustomAwardDesc ) {
        this.sCustomAwardDesc = sCustomAwardDesc;
    }
    public String getSCustomAwardContact() {
        return this.sCustomAwardContact;
    }
    public void setSCustomAwardContact( String sCustomAwardContact ) {
        this.sCustomAwardContact = sCustomAwardContact;
    }
    public int getIContactType() {
        return this.iContactType;
    }
    public void setIContactType( int iContactType ) {
        this.iContactType = iContactType;
    }
    public String getSShareContent() {
        return this.sShareContent;
    }
    public void setSShareContent( String sShareContent ) {
        this.sShareContent = sShareContent;
    }
    public String getSMutiLangShareContent() {
        return this.sMutiLangShareContent;
    }
    public void setSMutiLangShareContent( String sMutiLangShareContent ) {
        this.sMutiLangShareContent = sMutiLangShareContent;
    }
    public int getIEventStatus() {
        return this.iEventStatus;
    }
    public void setIEventStatus( int iEventStatus ) {
        this.iEventStatus = iEventStatus;
    }
    public int getIPopularityCount() {
        return this.iPopularityCount;
    }
    public void setIPopularityCount( int iPopularityCount ) {
        this.iPopularityCount = iPopularityCount;
    }
    public Map<Long, ParticipantData> getMapParticipants() {
        return this.mapParticipants;
    }
    public void setMapParticipants( Map<Long, ParticipantData> mapParticipants ) {
        this.mapParticipants = mapParticipants;
    }
    /**
     * Returns the stored list itself, so edits through it change what writeTo later encodes and
     * what equals and hashCode see.
     */
    public ArrayList<WinnerData> getVWinners() {
        return this.vWinners;
    }
    public void setVWinners( ArrayList<WinnerData> vWinners ) {
        this.vWinners = vWinners;
    }
    public long getLLastBoardcastTime() {
        return this.lLastBoardcastTime;
    }
    public void setLLastBoardcastTime( long lLastBoardcastTime ) {
        this.lLastBoardcastTime = lLastBoardcastTime;
    }
    public long getLCountDown() {
        return this.lCountDown;
    }
    public void setLCountDown( long lCountDown ) {
        this.lCountDown = lCountDown;
    }

    /**
     * Checks identity and then exact class. After that it compares all 27 fields through
     * JceUtil.equals, in tag order, and stops at the first mismatch. A new field needs an entry
     * here as well as in hashCode, writeTo, readFrom and display.
     */
    public boolean equals( Object o ) { 
        if ( this == o ) return true;
        if ( o == null || this.getClass() != o.getClass() ) return false;
        LotteryEventData oThis = (LotteryEventData)o;

        // The casts to Object pick the object overload of JceUtil.equals for the strings and the
        // winner list. The primitive fields go to their matching primitive overloads.
        return 
            (JceUtil.equals( (Object) this.sEventId, (Object) oThis.sEventId ) && JceUtil.equals( this.iCreaterType, oThis.iCreaterType ) && 
             JceUtil.equals( this.lCreaterUid, oThis.lCreaterUid ) && JceUtil.equals( (Object) this.sCreaterName, (Object) oThis.sCreaterName ) && 
             JceUtil.equals( this.lCreateTime, oThis.lCreateTime ) && JceUtil.equals( this.iEventType, oThis.iEventType ) && 
             JceUtil.equals( this.lRoomId, oThis.lRoomId ) && JceUtil.equals( this.lAnchorUid, oThis.lAnchorUid ) && 
             JceUtil.equals( this.iLanguageId, oThis.iLanguageId ) && JceUtil.equals( this.lStartTime, oThis.lStartTime ) && 
             JceUtil.equals( this.lDuration, oThis.lDuration ) && JceUtil.equals( this.lEndTime, oThis.lEndTime ) && 
             JceUtil.equals( this.iAwardType, oThis.iAwardType ) && JceUtil.equals( this.lAwardAmount, oThis.lAwardAmount ) && 
             JceUtil.equals( this.iPeopleCount, oThis.iPeopleCount ) && JceUtil.equals( (Object) this.sBulletContent, (Object) oThis.sBulletContent ) && 
             JceUtil.equals( (Object) this.sCustomAwardDesc, (Object) oThis.sCustomAwardDesc ) && JceUtil.equals( (Object) this.sCustomAwardContact, (Object) oThis.sCustomAwardContact ) && 
             JceUtil.equals( this.iContactType, oThis.iContactType ) && JceUtil.equals( (Object) this.sShareContent, (Object) oThis.sShareContent ) && 
             JceUtil.equals( (Object) this.sMutiLangShareContent, (Object) oThis.sMutiLangShareContent ) && JceUtil.equals( this.iEventStatus, oThis.iEventStatus ) && 
             JceUtil.equals( this.iPopularityCount, oThis.iPopularityCount ) && JceUtil.equals( this.mapParticipants, oThis.mapParticipants ) && 
             JceUtil.equals( (Object) this.vWinners, (Object) oThis.vWinners ) && JceUtil.equals( this.lLastBoardcastTime, oThis.lLastBoardcastTime ) && 
             JceUtil.equals( this.lCountDown, oThis.lCountDown ));
    }

    public int hashCode() {
        // Feeds one JceUtil hash per field into Arrays.hashCode, in the same order and over the
        // same fields as equals, so objects that equals accepts get the same hash. Because the map
        // and list contents take part, changing a participant or winner changes the hash. An
        // instance held in a hash-based collection must therefore not be mutated.
        return Arrays.hashCode(new int[] {
            JceUtil.hashCode(this.sEventId),
            JceUtil.hashCode(this.iCreaterType),
            JceUtil.hashCode(this.lCreaterUid),
            JceUtil.hashCode(this.sCreaterName),
            JceUtil.hashCode(this.lCreateTime),
            JceUtil.hashCode(this.iEventType),
            JceUtil.hashCode(this.lRoomId),
            JceUtil.hashCode(this.lAnchorUid),
            JceUtil.hashCode(this.iLanguageId),
            JceUtil.hashCode(this.lStartTime),
            JceUtil.hashCode(this.lDuration),
            JceUtil.hashCode(this.lEndTime),
            JceUtil.hashCode(this.iAwardType),
            JceUtil.hashCode(this.lAwardAmount),
            JceUtil.hashCode(this.iPeopleCount),
            JceUtil.hashCode(this.sBulletContent),
            JceUtil.hashCode(this.sCustomAwardDesc),
            JceUtil.hashCode(this.sCustomAwardContact),
            JceUtil.hashCode(this.iContactType),
            JceUtil.hashCode(this.sShareContent),
            JceUtil.hashCode(this.sMutiLangShareContent),
            JceUtil.hashCode(this.iEventStatus),
            JceUtil.hashCode(this.iPopularityCount),
            JceUtil.hashCode(this.mapParticipants),
            JceUtil.hashCode(this.vWinners),
            JceUtil.hashCode(this.lLastBoardcastTime),
            JceUtil.hashCode(this.lCountDown)
        });
    }

    /**
     * Relies on super.clone for the copy. If that call throws CloneNotSupportedException, the
     * exception is caught and the method returns null.
     */
    public Object clone() {
        Object o = null;
        try { 
            o = super.clone();
        } catch (CloneNotSupportedException e) {
        }
        return o;
    }

    /**
     * Writes fields in ascending tag order from 0 to 26. Primitives are always written, even when
     * zero. Null strings, a null map and a null list are left out, so the reader sees those tags
     * as absent.
     */
    public void writeTo(JceOutputStream _os) {
        if ( this.sEventId != null) {
            _os.write(this.sEventId,0);
        }
        _os.write(this.iCreaterType, 1);
        _os.write(this.lCreaterUid, 2);
        if ( this.sCreaterName != null) {
            _os.write(this.sCreaterName,3);
        }
        _os.write(this.lCreateTime, 4);
        _os.write(this.iEventType, 5);
        _os.write(this.lRoomId, 6);
        _os.write(this.lAnchorUid, 7);
        _os.write(this.iLanguageId, 8);
        _os.write(this.lStartTime, 9);
        _os.write(this.lDuration, 10);
        _os.write(this.lEndTime, 11);
        _os.write(this.iAwardType, 12);
        _os.write(this.lAwardAmount, 13);
        _os.write(this.iPeopleCount, 14);
        if ( this.sBulletContent != null) {
            // Each optional field is tested on its own, so a null in one of them does not stop
            // later tags from being written.
            _os.write(this.sBulletContent,15);
        }
        if ( this.sCustomAwardDesc != null) {
            _os.write(this.sCustomAwardDesc,16);
        }
        if ( this.sCustomAwardContact != null) {
            _os.write(this.sCustomAwardContact,17);
        }
        _os.write(this.iContactType, 18);
        if ( this.sShareContent != null) {
            _os.write(this.sShareContent,19);
        }
        if ( this.sMutiLangShareContent != null) {
            _os.write(this.sMutiLangShareContent,20);
        }
        _os.write(this.iEventStatus, 21);
        _os.write(this.iPopularityCount, 22);
        if ( this.mapParticipants != null) {
            _os.write(this.mapParticipants, 23);
        }
        if ( this.vWinners != null) {
            _os.write(this.vWinners, 24);
        }
        _os.write(this.lLastBoardcastTime, 25);
        _os.write(this.lCountDown, 26);
    }
    /**
     * Static and shared by every instance. readFrom builds this one-entry map the first time it
     * runs and then only passes it to the stream as the type prototype for tag 23.
     */
    static Map<Long, ParticipantData> mapParticipantsCache;



    /**
     * Shared one-element prototype list for tag 24. It is built alongside mapParticipantsCache the
     * first time readFrom runs.
     */
    static ArrayList<WinnerData> vWinnersCache;

    /**
     * Reads tags 0 to 26 in the same ascending order that writeTo uses, marks every tag as
     * optional, and assigns each value through its setter. For primitive fields the current value
     * is passed as the default. A field whose tag is missing therefore keeps what it held before
     * the call, which is zero on a fresh instance.
     */
    public void readFrom(JceInputStream _is) {
        this.setSEventId( _is.readString(0, false));
        this.setICreaterType( _is.read(this.iCreaterType, 1, false));
        this.setLCreaterUid( _is.read(this.lCreaterUid, 2, false));
        this.setSCreaterName( _is.readString(3, false));
        this.setLCreateTime( _is.read(this.lCreateTime, 4, false));
        this.setIEventType( _is.read(this.iEventType, 5, false));
        this.setLRoomId( _is.read(this.lRoomId, 6, false));
        this.setLAnchorUid( _is.read(this.lAnchorUid, 7, false));
        this.setILanguageId( _is.read(this.iLanguageId, 8, false));
        this.setLStartTime( _is.read(this.lStartTime, 9, false));
        this.setLDuration( _is.read(this.lDuration, 10, false));
        this.setLEndTime( _is.read(this.lEndTime, 11, false));
        this.setIAwardType( _is.read(this.iAwardType, 12, false));
        this.setLAwardAmount( _is.read(this.lAwardAmount, 13, false));
        this.setIPeopleCount( _is.read(this.iPeopleCount, 14, false));
        this.setSBulletContent( _is.readString(15, false));
        this.setSCustomAwardDesc( _is.readString(16, false));
        this.setSCustomAwardContact( _is.readString(17, false));
        this.setIContactType( _is.read(this.iContactType, 18, false));
        this.setSShareContent( _is.readString(19, false));
        this.setSMutiLangShareContent( _is.readString(20, false));
        this.setIEventStatus( _is.read(this.iEventStatus, 21, false));
        this.setIPopularityCount( _is.read(this.iPopularityCount, 22, false));
        // prototype entries tell the stream which element types to decode
        if (null == mapParticipantsCache) {
            mapParticipantsCache = new HashMap<Long, ParticipantData>();
            Long key = 0l;
            ParticipantData value = new ParticipantData();
            mapParticipantsCache.put(key, value);
        }
        this.setMapParticipants( (Map<Long, ParticipantData>)_is.read((Object) mapParticipantsCache, 23, false));
        // The same lazy setup for the winner list. The single empty WinnerData marks the element
        // type.
        if (null == vWinnersCache) {
            vWinnersCache = new ArrayList<WinnerData>();
            WinnerData winner = new WinnerData();
            vWinnersCache.add( winner);
        }
        this.setVWinners( (ArrayList<WinnerData>)_is.read((Object) vWinnersCache, 24, false));
        // Tags 25 and 26 come last in both writeTo and readFrom. A new field would take the next
        // free tag, 27, in both methods.
        this.setLLastBoardcastTime( _is.read(this.lLastBoardcastTime, 25, false));
        this.setLCountDown( _is.read(this.lCountDown, 26, false));
    }

    /**
     * Appends every field in tag order, labelled with its name, to the builder through
     * JceDisplayer at the given indentation level. The displayer renders the map and the list
     * itself.
     */
    public void display(StringBuilder _os, int _level) { 
        JceDisplayer _ds=new JceDisplayer(_os, _level);
        _ds.display(this.sEventId, "sEventId");
        _ds.display(this.iCreaterType, "iCreaterType");
        _ds.display(this.lCreaterUid, "lCreaterUid");
        _ds.display(this.sCreaterName, "sCreaterName");
        _ds.display(this.lCreateTime, "lCreateTime");
        _ds.display(this.iEventType, "iEventType");
        _ds.display(this.lRoomId, "lRoomId");
        _ds.display(this.lAnchorUid, "lAnchorUid");
        _ds.display(this.iLanguageId, "iLanguageId");
        _ds.display(this.lStartTime, "lStartTime");
        _ds.display(this.lDuration, "lDuration");
        _ds.display(this.lEndTime, "lEndTime");
        _ds.display(this.iAwardType, "iAwardType");
        _ds.display(this.lAwardAmount, "lAwardAmount");
        _ds.display(this.iPeopleCount, "iPeopleCount");
        _ds.display(this.sBulletContent, "sBulletContent");
        _ds.display(this.sCustomAwardDesc, "sCustomAwardDesc");
        _ds.display(this.sCustomAwardContact, "sCustomAwardContact");
        _ds.display(this.iContactType, "iContactType");
        _ds.display(this.sShareContent, "sShareContent");
        _ds.display(this.sMutiLangShareContent, "sMutiLangShareContent");
        _ds.display(this.iEventStatus, "iEventStatus");
        _ds.display(this.iPopularityCount, "iPopularityCount");
        _ds.display(this.mapParticipants, "mapParticipants");
        _ds.display(this.vWinners, "vWinners");
        _ds.display(this.lLastBoardcastTime, "lLastBoardcastTime");
        _ds.display(this.lCountDown, "lCountDown");
    }

    /**
     * Returns the name with the Nimo prefix but without the package root. fullClassName returns
     * the complete Java package path.
     */
    public String className() { 
        return "Nimo.LotteryEventData";
    }

    public String fullClassName() { 
        return "com.duowan.Nimo.LotteryEventData";
    }
}
