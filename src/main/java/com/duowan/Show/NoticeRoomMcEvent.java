/*
 * Encodes a room event record as a JceStruct of thirteen fields: a type, an index, a user id, a
 * name, sImageUrl, a reason code, a long stream key, a sex code, a room id, a country, a level, a
 * JSON string and a list of UserActivityPrivilege entries. writeTo places the fields at tags 0 to
 * 12 in declaration order, and readFrom reads those tags back. For tag 12, readFrom relies on a
 * static one-element list that tells the stream what element type to decode. equals compares all
 * thirteen fields, while hashCode returns 0 for every instance.
 */
package com.duowan.Show;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.ArrayList;

public final class NoticeRoomMcEvent
   extends JceStruct
   implements Cloneable {

  // Prototype list with one element, telling the input stream the element type to read
  static ArrayList<UserActivityPrivilege> cache_vPrivilegeList;
  public int type = 0;
  public int iIndex = 0;
  public long lUid = 0L;
  public String sName = "";
  public String sImageUrl = "";
  public int iReason = 0;
  /**
   * Holds a long, so it is written and read at tag 6 with the same numeric calls as lUid and
   * lRoomId.
   */
  public long sStreamKey = 0L;
  public int iSex = 0;
  public long lRoomId = 0L;
  public String sCountry = "";
  public int iLevel = 0;
  public String sJson = "";
  /**
   * Null by default, and writeTo leaves tag 12 out while it is null; readFrom replaces it with the
   * list the stream returns for tag 12.
   */
  public ArrayList<UserActivityPrivilege> vPrivilegeList = null;


  /**
   * Passes the initializer defaults back through the setters, so the numbers stay 0, the strings
   * empty and the list null.
   */
  public NoticeRoomMcEvent() {
    this.setType(this.type);
    this.setIIndex(this.iIndex);
    this.setLUid(this.lUid);
    this.setSName(this.sName);
    this.setSImageUrl(this.sImageUrl);
    this.setIReason(this.iReason);
    this.setSStreamKey(this.sStreamKey);
    this.setISex(this.iSex);
    this.setLRoomId(this.lRoomId);
    this.setSCountry(this.sCountry);
    this.setILevel(this.iLevel);
    this.setSJson(this.sJson);
    this.setVPrivilegeList(this.vPrivilegeList);
  }

  /**
   * Stores every argument through its setter; the setter assigns the list by reference, so later
   * changes the caller makes to that list show up in this object.
   */
  public NoticeRoomMcEvent(int type, int iIndex, long lUid, String sName, String sImageUrl, int iReason, long sStreamKey, int iSex, long lRoomId, String sCountry, int iLevel, String sJson, ArrayList<UserActivityPrivilege> vPrivilegeList) {
    this.setType(type);
    this.setIIndex(iIndex);
    this.setLUid(lUid);
    this.setSName(sName);
    this.setSImageUrl(sImageUrl);
    this.setIReason(iReason);
    this.setSStreamKey(sStreamKey);
    this.setISex(iSex);
    this.setLRoomId(lRoomId);
    this.setSCountry(sCountry);
    this.setILevel(iLevel);
    this.setSJson(sJson);
    this.setVPrivilegeList(vPrivilegeList);
  }

  public int getType() {
    return this.type;
  }

  public void setType(int type) {
    this.type = type;
  }

  public int getIIndex() {
    return this.iIndex;
  }

  public void setIIndex(int iIndex) {
    this.iIndex = iIndex;
  }

  public long getLUid() {
    return this.lUid;
  }

  public void setLUid(long lUid) {
    this.lUid = lUid;
  }

  public String getSName() {
    return this.sName;
  }

  public void setSName(String sName) {
    this.sName = sName;
  }

  public String getSImageUrl() {
    return this.sImageUrl;
  }

  public void setSImageUrl(String sImageUrl) {
    this.sImageUrl = sImageUrl;
  }

  public int getIReason() {
    return this.iReason;
  }

  public void setIReason(int iReason) {
    this.iReason = iReason;
  }

  public long getSStreamKey() {
    return this.sStreamKey;
  }

  public void setSStreamKey(long sStreamKey) {
    this.sStreamKey = sStreamKey;
  }

  public int getISex() {
    return this.iSex;
  }

  public void setISex(int iSex) {
    this.iSex = iSex;
  }

  public long getLRoomId() {
    return this.lRoomId;
  }

  public void setLRoomId(long lRoomId) {
    this.lRoomId = lRoomId;
  }

  public String getSCountry() {
    return this.sCountry;
  }

  public void setSCountry(String sCountry) {
    this.sCountry = sCountry;
  }

  public int getILevel() {
    return this.iLevel;
  }

  public void setILevel(int iLevel) {
    this.iLevel = iLevel;
  }

  public String getSJson() {
    return this.sJson;
  }

  public void setSJson(String sJson) {
    this.sJson = sJson;
  }

  public ArrayList<UserActivityPrivilege> getVPrivilegeList() {
    return this.vPrivilegeList;
  }

  public void setVPrivilegeList(ArrayList<UserActivityPrivilege> vPrivilegeList) {
    this.vPrivilegeList = vPrivilegeList;
  }

  /**
   * Checks the thirteen fields in declaration order and returns false at the first mismatch, with
   * the privilege list compared last through JceUtil.equals; null or an object of another class
   * also gives false.
   */
  public boolean equals(Object o) {
    if(this == o) {
      return true;
    } else if(o != null && this.getClass() == o.getClass()) {
      NoticeRoomMcEvent other = (NoticeRoomMcEvent)o;
      return !JceUtil.equals(this.type, other.type)?false:(!JceUtil.equals(this.iIndex, other.iIndex)?false:(!JceUtil.equals(this.lUid, other.lUid)?false:(!JceUtil.equals((Object)this.sName, (Object)other.sName)?false:(!JceUtil.equals((Object)this.sImageUrl, (Object)other.sImageUrl)?false:(!JceUtil.equals(this.iReason, other.iReason)?false:(!JceUtil.equals(this.sStreamKey, other.sStreamKey)?false:(!JceUtil.equals(this.iSex, other.iSex)?false:(!JceUtil.equals(this.lRoomId, other.lRoomId)?false:(!JceUtil.equals((Object)this.sCountry, (Object)other.sCountry)?false:(!JceUtil.equals(this.iLevel, other.iLevel)?false:(!JceUtil.equals((Object)this.sJson, (Object)other.sJson)?false:JceUtil.equals((Object)this.vPrivilegeList, (Object)other.vPrivilegeList))))))))))));
    } else {
      return false;
    }
  }

  // No key fields are defined for this struct, so every instance hashes to 0
  @Override
  public int hashCode(){
    // Prints a stack trace on every call and then returns 0, so equal objects share a hash while
    // every instance lands in the same bucket.
    try {
      throw new Exception("Need define key first!");
    } catch (Exception e) {
      e.printStackTrace();
    }
    return 0;
  }
   
  /**
   * Returns the result of super.clone, or null if CloneNotSupportedException is thrown, because
   * the catch is empty.
   */
  public Object clone() {
    Object copy = null;

    try {
      copy = super.clone();
    } catch (CloneNotSupportedException e) {
      ;
    }

    return copy;
  }

  /**
   * Primitives are always written, while sName, sImageUrl, sCountry, sJson and vPrivilegeList are
   * skipped when null; for example, a default instance writes tags 0 to 11 but not 12, because its
   * list starts as null.
   */
  public void writeTo(JceOutputStream stream) {
    stream.write(this.type, 0);
    stream.write(this.iIndex, 1);
    stream.write(this.lUid, 2);
    if(null != this.sName) {
      stream.write(this.sName, 3);
    }

    if(null != this.sImageUrl) {
      stream.write(this.sImageUrl, 4);
    }

    stream.write(this.iReason, 5);
    stream.write(this.sStreamKey, 6);
    stream.write(this.iSex, 7);
    stream.write(this.lRoomId, 8);
    if(null != this.sCountry) {
      stream.write(this.sCountry, 9);
    }

    stream.write(this.iLevel, 10);
    if(null != this.sJson) {
      stream.write(this.sJson, 11);
    }

    if(null != this.vPrivilegeList) {
      stream.write(this.vPrivilegeList, 12);
    }

  }

  /**
   * All thirteen tags are optional; each numeric read passes the current field as its default, so
   * a field whose tag is missing keeps its old value.
   */
  public void readFrom(JceInputStream stream) {
    this.setType(stream.read(this.type, 0, false));
    this.setIIndex(stream.read(this.iIndex, 1, false));
    this.setLUid(stream.read(this.lUid, 2, false));
    this.setSName(stream.readString(3, false));
    this.setSImageUrl(stream.readString(4, false));
    this.setIReason(stream.read(this.iReason, 5, false));
    this.setSStreamKey(stream.read(this.sStreamKey, 6, false));
    this.setISex(stream.read(this.iSex, 7, false));
    this.setLRoomId(stream.read(this.lRoomId, 8, false));
    this.setSCountry(stream.readString(9, false));
    this.setILevel(stream.read(this.iLevel, 10, false));
    this.setSJson(stream.readString(11, false));
    // The prototype list is built once, with a single new UserActivityPrivilege, so the stream
    // knows how to decode the elements of tag 12; this static list is shared by all instances.
    if(cache_vPrivilegeList == null) {
      cache_vPrivilegeList = new ArrayList<>();
      UserActivityPrivilege privilege = new UserActivityPrivilege();
      cache_vPrivilegeList.add(privilege);
    }

    this.setVPrivilegeList((ArrayList)stream.read((Object)cache_vPrivilegeList, 12, false));
  }

  /**
   * Appends all thirteen fields with their names, in tag order, including the privilege list,
   * through a JceDisplayer on the given builder and level.
   */
  public void display(StringBuilder builder, int level) {
    JceDisplayer displayer = new JceDisplayer(builder, level);
    displayer.display(this.type, "type");
    displayer.display(this.iIndex, "iIndex");
    displayer.display(this.lUid, "lUid");
    displayer.display(this.sName, "sName");
    displayer.display(this.sImageUrl, "sImageUrl");
    displayer.display(this.iReason, "iReason");
    displayer.display(this.sStreamKey, "sStreamKey");
    displayer.display(this.iSex, "iSex");
    displayer.display(this.lRoomId, "lRoomId");
    displayer.display(this.sCountry, "sCountry");
    displayer.display(this.iLevel, "iLevel");
    displayer.display(this.sJson, "sJson");
    displayer.display(this.vPrivilegeList, "vPrivilegeList");
  }
   
  public String className() {
    return "Show.NoticeRoomMcEvent";
  }
   
  public String fullClassName() {
    return "com.dallevex.omhcg.hcg.NoticeRoomMcEvent";
  }
}
