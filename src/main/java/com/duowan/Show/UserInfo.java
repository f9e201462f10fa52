/*
 * Holds one user's profile record and converts it to and from the tagged binary form of the JCE
 * library, where each field travels under a fixed numeric tag. writeTo and readFrom walk the
 * fields in the same tag order, 0 to 9 and then 11 to 15, so a record only survives a round trip
 * if both methods keep the same numbers. readFrom fills the fields through the setters. It decodes
 * the privilege list at tag 13 with the help of a static template list that it builds lazily.
 * equals compares every field, display renders them all by name, and the constructors and setters
 * store values without checking them.
 */
package com.duowan.Show;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.ArrayList;

/**
 * Final, so the getClass test in equals can only ever match another UserInfo.
 */
public final class UserInfo extends JceStruct implements Cloneable {
   /**
    * Runs each field initializer's value back through its setter, so a fresh instance keeps those
    * defaults: zeros, empty strings, true for both flags and a null privilege list.
    */
   public UserInfo() {
      setLUserId(this.lUserId);
      setLUidLocal(this.lUidLocal);
      setSNickName(this.sNickName);
      setBIsPresentner(this.bIsPresentner);
      setSAvatarUrl(this.sAvatarUrl);
      setISex(this.iSex);
      setSCountryCode(this.sCountryCode);
      setLCreateTimeMs(this.lCreateTimeMs);
      setBIsRoomManager(this.bIsRoomManager);
      setILevel(this.iLevel);
      setILcid(this.iLcid);
      setISexSecrecy(this.iSexSecrecy);
      setVUserActivityPrivilegeList(this.vUserActivityPrivilegeList);
      setIAge(this.iAge);
      setIImmortal(this.iImmortal);
   }

   /**
    * Stores every argument as given, with no range or null checks; a null string or list passed
    * here is later left out by writeTo.
    */
   public UserInfo(long lUserId, long lUidLocal, String sNickName, boolean bIsPresentner, String sAvatarUrl, int iSex, String sCountryCode, long lCreateTimeMs, boolean bIsRoomManager, int iLevel, int iLcid, int iSexSecrecy, ArrayList<UserActivityPrivilege> vUserActivityPrivilegeList, int iAge, int iImmortal) {
      setLUserId(lUserId);
      setLUidLocal(lUidLocal);
      setSNickName(sNickName);
      setBIsPresentner(bIsPresentner);
      setSAvatarUrl(sAvatarUrl);
      setISex(iSex);
      setSCountryCode(sCountryCode);
      setLCreateTimeMs(lCreateTimeMs);
      setBIsRoomManager(bIsRoomManager);
      setILevel(iLevel);
      setILcid(iLcid);
      setISexSecrecy(iSexSecrecy);
      setVUserActivityPrivilegeList(vUserActivityPrivilegeList);
      setIAge(iAge);
      setIImmortal(iImmortal);
   }

   public long getLUserId() {
      return this.lUserId;
   }

   public void setLUserId(long lUserId) {
      this.lUserId = lUserId;
   }

   public long getLUidLocal() {
      return this.lUidLocal;
   }

   public void setLUidLocal(long lUidLocal) {
      this.lUidLocal = lUidLocal;
   }

   public String getSNickName() {
      return this.sNickName;
   }

   public void setSNickName(String sNickName) {
      this.sNickName = sNickName;
   }

   public boolean getBIsPresentner() {
      return this.bIsPresentner;
   }

   public void setBIsPresentner(boolean bIsPresentner) {
      this.bIsPresentner = bIsPresentner;
   }

   public String getSAvatarUrl() {
      return this.sAvatarUrl;
   }

   public void setSAvatarUrl(String sAvatarUrl) {
      this.sAvatarUrl = sAvatarUrl;
   }

   public int getISex() {
      return this.iSex;
   }

   public void setISex(int iSex) {
      this.iSex = iSex;
   }

   public String getSCountryCode() {
      return this.sCountryCode;
   }

   public void setSCountryCode(String sCountryCode) {
      this.sCountryCode = sCountryCode;
   }

   public long getLCreateTimeMs() {
      return this.lCreateTimeMs;
   }

   public void setLCreateTimeMs(long lCreateTimeMs) {
      this.lCreateTimeMs = lCreateTimeMs;
   }

   public boolean getBIsRoomManager() {
      return this.bIsRoomManager;
   }

   public void setBIsRoomManager(boolean bIsRoomManager) {
      this.bIsRoomManager = bIsRoomManager;
   }

   public int getILevel() {
      return this.iLevel;
   }

   public void setILevel(int iLevel) {
      this.iLevel = iLevel;
   }

   public int getILcid() {
      return this.iLcid;
   }

   public void setILcid(int iLcid) {
      this.iLcid = iLcid;
   }

   public int getISexSecrecy() {
      return this.iSexSecrecy;
   }

   public void setISexSecrecy(int iSexSecrecy) {
      this.iSexSecrecy = iSexSecrecy;
   }

   /**
    * Returns the stored list itself, so changes the caller makes to it show up in this record and
    * in the next writeTo.
    */
   public ArrayList<UserActivityPrivilege> getVUserActivityPrivilegeList() {
      return this.vUserActivityPrivilegeList;
   }

   /**
    * Keeps the caller's list reference as is; null is accepted and makes writeTo drop tag 13.
    */
   public void setVUserActivityPrivilegeList(ArrayList<UserActivityPrivilege> vUserActivityPrivilegeList) {
      this.vUserActivityPrivilegeList = vUserActivityPrivilegeList;
   }

   public int getIAge() {
      return this.iAge;
   }

   public void setIAge(int iAge) {
      this.iAge = iAge;
   }

   public int getIImmortal() {
      return this.iImmortal;
   }

   public void setIImmortal(int iImmortal) {
      this.iImmortal = iImmortal;
   }

   public boolean equals(Object o) {
      if(this == o) {
         return true;
      } else if(o == null) {
         return false;
      } else if(this.getClass() != o.getClass()) {
         return false;
      } else {
         UserInfo other = (UserInfo)o;
         // Checks the fields one at a time in declaration order and returns false at the first
         // pair JceUtil reports unequal, so the result is true only when all fifteen match, the
         // privilege lists included.
         return !JceUtil.equals(this.lUserId, other.lUserId)?false:(!JceUtil.equals(this.lUidLocal, other.lUidLocal)?false:(!JceUtil.equals(this.sNickName, other.sNickName)?false:(!JceUtil.equals(this.bIsPresentner, other.bIsPresentner)?false:(!JceUtil.equals(this.sAvatarUrl, other.sAvatarUrl)?false:(!JceUtil.equals(this.iSex, other.iSex)?false:(!JceUtil.equals(this.sCountryCode, other.sCountryCode)?false:(!JceUtil.equals(this.lCreateTimeMs, other.lCreateTimeMs)?false:(!JceUtil.equals(this.bIsRoomManager, other.bIsRoomManager)?false:(!JceUtil.equals(this.iLevel, other.iLevel)?false:(!JceUtil.equals(this.iLcid, other.iLcid)?false:(!JceUtil.equals(this.iSexSecrecy, other.iSexSecrecy)?false:(!JceUtil.equals(this.vUserActivityPrivilegeList, other.vUserActivityPrivilegeList)?false:(!JceUtil.equals(this.iAge, other.iAge)?false:JceUtil.equals(this.iImmortal, other.iImmortal))))))))))))));
      }
   }

   public int hashCode() {
      try {
         throw new Exception("Need define key first!");
      } catch (Exception e) {
         e.printStackTrace();
         return 0;
      }
   }

   /**
    * Returns whatever super.clone gives; if that throws CloneNotSupportedException the method
    * returns null instead of passing the exception on.
    */
   public Object clone() {
      Object copy = null;

      try {
         copy = super.clone();
         return copy;
      } catch (CloneNotSupportedException e) {
         return copy;
      }
   }

   /**
    * Writes each field under its tag in ascending order; tag 10 is never written, so the numbers
    * run 0 to 9 and then 11 to 15, and readFrom must use the same numbers.
    */
   public void writeTo(JceOutputStream stream) {
      stream.write(this.lUserId, 0);
      stream.write(this.lUidLocal, 1);
      // A null string is skipped entirely, leaving its tag absent from the output, while an empty
      // string is still written.
      if(this.sNickName != null) {
         stream.write(this.sNickName, 2);
      }

      stream.write(this.bIsPresentner, 3);
      if(this.sAvatarUrl != null) {
         stream.write(this.sAvatarUrl, 4);
      }

      stream.write(this.iSex, 5);
      if(this.sCountryCode != null) {
         stream.write(this.sCountryCode, 6);
      }

      stream.write(this.lCreateTimeMs, 7);
      stream.write(this.bIsRoomManager, 8);
      stream.write(this.iLevel, 9);
      stream.write(this.iLcid, 11);
      stream.write(this.iSexSecrecy, 12);
      // With the default null list, tag 13 is absent from the output.
      if(this.vUserActivityPrivilegeList != null) {
         stream.write(this.vUserActivityPrivilegeList, 13);
      }

      stream.write(this.iAge, 14);
      stream.write(this.iImmortal, 15);
   }

   /**
    * Each read passes false to treat its tag as optional; for numbers and flags the field's
    * current value is passed in to be used when the tag is absent.
    */
   public void readFrom(JceInputStream stream) {
      this.setLUserId(stream.read(this.lUserId, 0, false));
      this.setLUidLocal(stream.read(this.lUidLocal, 1, false));
      this.setSNickName(stream.readString(2, false));
      this.setBIsPresentner(stream.read(this.bIsPresentner, 3, false));
      this.setSAvatarUrl(stream.readString(4, false));
      this.setISex(stream.read(this.iSex, 5, false));
      this.setSCountryCode(stream.readString(6, false));
      this.setLCreateTimeMs(stream.read(this.lCreateTimeMs, 7, false));
      this.setBIsRoomManager(stream.read(this.bIsRoomManager, 8, false));
      this.setILevel(stream.read(this.iLevel, 9, false));
      this.setILcid(stream.read(this.iLcid, 11, false));
      this.setISexSecrecy(stream.read(this.iSexSecrecy, 12, false));
      // The static template is built once, on the first call from any instance, as a list holding
      // one UserActivityPrivilege so the stream knows the element type to decode for tag 13; later
      // calls reuse it.
      if(cache_vUserActivityPrivilegeList == null) {
         cache_vUserActivityPrivilegeList = new ArrayList();
         UserActivityPrivilege privilege = new UserActivityPrivilege();
         cache_vUserActivityPrivilegeList.add(privilege);
      }

      // The template only guides decoding; the value read returns is what gets stored, cast back
      // to ArrayList.
      this.setVUserActivityPrivilegeList((ArrayList)stream.read((Object)cache_vUserActivityPrivilegeList, 13, false));
      this.setIAge(stream.read(this.iAge, 14, false));
      this.setIImmortal(stream.read(this.iImmortal, 15, false));
   }

   /**
    * Appends each field with its name to the builder, in declaration order and at the given
    * indent, through one JceDisplayer.
    */
   public void display(StringBuilder builder, int indent) {
      JceDisplayer displayer = new JceDisplayer(builder, indent);
      displayer.display(this.lUserId, "lUserId");
      displayer.display(this.lUidLocal, "lUidLocal");
      displayer.display(this.sNickName, "sNickName");
      displayer.display(this.bIsPresentner, "bIsPresentner");
      displayer.display(this.sAvatarUrl, "sAvatarUrl");
      displayer.display(this.iSex, "iSex");
      displayer.display(this.sCountryCode, "sCountryCode");
      displayer.display(this.lCreateTimeMs, "lCreateTimeMs");
      displayer.display(this.bIsRoomManager, "bIsRoomManager");
      displayer.display(this.iLevel, "iLevel");
      displayer.display(this.iLcid, "iLcid");
      displayer.display(this.iSexSecrecy, "iSexSecrecy");
      displayer.display(this.vUserActivityPrivilegeList, "vUserActivityPrivilegeList");
      displayer.display(this.iAge, "iAge");
      displayer.display(this.iImmortal, "iImmortal");
   }

   /**
    * Short name without the com.duowan package prefix; fullClassName returns the qualified form.
    */
   public String className() {
      return "Show.UserInfo";
   }

   public String fullClassName() {
      return "com.duowan.Show.UserInfo";
   }

   /**
    * These initializers are the defaults the no-argument constructor keeps, and the values
    * readFrom passes as fallbacks for number and flag tags.
    */
   public long lUserId = 0L;
   public long lUidLocal = 0L;
   public String sNickName = "";
   /**
    * Both flags start as true rather than false.
    */
   public boolean bIsPresentner = true;
   public String sAvatarUrl = "";
   public int iSex = 0;
   public String sCountryCode = "";
   public long lCreateTimeMs = 0L;
   public boolean bIsRoomManager = true;
   public int iLevel = 0;
   public int iLcid = 0;
   public int iSexSecrecy = 0;
   /**
    * Null by default, unlike the strings, so a new record writes no tag 13.
    */
   public ArrayList<UserActivityPrivilege> vUserActivityPrivilegeList = null;
   public int iAge = 0;
   public int iImmortal = 0;
   /**
    * Shared by all instances and filled lazily by readFrom; it serves only as the decoding
    * template for tag 13.
    */
   static ArrayList<UserActivityPrivilege> cache_vUserActivityPrivilegeList;
}
