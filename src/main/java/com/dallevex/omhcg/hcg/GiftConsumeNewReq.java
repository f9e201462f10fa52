/*
 * Holds one gift-consume request as a TAF JCE struct with 19 public fields and serializes it by
 * numbered tags. writeTo emits the fields in tag order 0 to 18 and skips null references. readFrom
 * reads the same tags back, using the static cache_user and cache_extMap instances as type
 * templates for the nested struct and the map. equals compares every field through JceUtil,
 * display prints each field with its name, and clone makes a shallow field copy. The tag numbers
 * in writeTo and readFrom must stay paired, since they are what links a field to its bytes on the
 * wire.
 */
package com.dallevex.omhcg.hcg;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.HashMap;
import java.util.Map;

public final class GiftConsumeNewReq extends JceStruct implements Cloneable {
   /**
    * Describes the struct type expected at tag 0 when readFrom decodes user. This one static
    * instance is shared by every GiftConsumeNewReq.
    */
   static UserId cache_user = new UserId();
   /**
    * Template for tag 18, which readFrom hands to the stream so that a map of String keys to
    * String values can be decoded. The static block gives it one entry so the key and value types
    * can be taken from it.
    */
   static Map<String, String> cache_extMap = new HashMap();
   /**
    * Wire tag 0. The fields that follow map to tags 1 through 18 in declaration order, matching
    * writeTo, readFrom and display. Reference fields left null are not written at all.
    */
   public UserId user = null;
   public long lRoomId = 0L;
   public long lPresenterUid = 0L;
   public int iItemType = 0;
   public int iItemCount = 0;
   public String sPayId = "";
   public String sSendContent = "";
   public String sSenderNick = "";
   public String sPresenterNick = "";
   public int iPayType = 0;
   public int iFromType = 0;
   public String sGameId = "";
   public String sMid = "";
   public long lTimestamp = 0L;
   public int iConsumeType = 0;
   public int iQuickComboCount = 0;
   public long lRoomHostUid = 0L;
   public int iRoomType = 0;
   /**
    * Tag 18 starts null, so a default instance writes no map.
    */
   public Map<String, String> extMap = null;

   public GiftConsumeNewReq() {
   }

   /**
    * Assigns each argument as given, with no null check or copy, so the caller's user and extMap
    * objects stay shared with this instance.
    */
   public GiftConsumeNewReq(UserId user, long lRoomId, long lPresenterUid, int iItemType, int iItemCount, String sPayId, String sSendContent, String sSenderNick, String sPresenterNick, int iPayType, int iFromType, String sGameId, String sMid, long lTimestamp, int iConsumeType, int iQuickComboCount, long lRoomHostUid, int iRoomType, Map<String, String> extMap) {
      this.user = user;
      this.lRoomId = lRoomId;
      this.lPresenterUid = lPresenterUid;
      this.iItemType = iItemType;
      this.iItemCount = iItemCount;
      this.sPayId = sPayId;
      this.sSendContent = sSendContent;
      this.sSenderNick = sSenderNick;
      this.sPresenterNick = sPresenterNick;
      this.iPayType = iPayType;
      this.iFromType = iFromType;
      this.sGameId = sGameId;
      this.sMid = sMid;
      this.lTimestamp = lTimestamp;
      this.iConsumeType = iConsumeType;
      this.iQuickComboCount = iQuickComboCount;
      this.lRoomHostUid = lRoomHostUid;
      this.iRoomType = iRoomType;
      this.extMap = extMap;
   }

   public UserId getUser() {
      return this.user;
   }

   public void setUser(UserId user) {
      this.user = user;
   }

   public long getLRoomId() {
      return this.lRoomId;
   }

   public void setLRoomId(long lRoomId) {
      this.lRoomId = lRoomId;
   }

   public long getLPresenterUid() {
      return this.lPresenterUid;
   }

   public void setLPresenterUid(long lPresenterUid) {
      this.lPresenterUid = lPresenterUid;
   }

   public int getIItemType() {
      return this.iItemType;
   }

   public void setIItemType(int iItemType) {
      this.iItemType = iItemType;
   }

   public int getIItemCount() {
      return this.iItemCount;
   }

   public void setIItemCount(int iItemCount) {
      this.iItemCount = iItemCount;
   }

   public String getSPayId() {
      return this.sPayId;
   }

   public void setSPayId(String sPayId) {
      this.sPayId = sPayId;
   }

   public String getSSendContent() {
      return this.sSendContent;
   }

   public void setSSendContent(String sSendContent) {
      this.sSendContent = sSendContent;
   }

   public String getSSenderNick() {
      return this.sSenderNick;
   }

   public void setSSenderNick(String sSenderNick) {
      this.sSenderNick = sSenderNick;
   }

   public String getSPresenterNick() {
      return this.sPresenterNick;
   }

   public void setSPresenterNick(String sPresenterNick) {
      this.sPresenterNick = sPresenterNick;
   }

   public int getIPayType() {
      return this.iPayType;
   }

   public void setIPayType(int iPayType) {
      this.iPayType = iPayType;
   }

   public int getIFromType() {
      return this.iFromType;
   }

   public void setIFromType(int iFromType) {
      this.iFromType = iFromType;
   }

   public String getSGameId() {
      return this.sGameId;
   }

   public void setSGameId(String sGameId) {
      this.sGameId = sGameId;
   }

   public String getSMid() {
      return this.sMid;
   }

   public void setSMid(String sMid) {
      this.sMid = sMid;
   }

   public long getLTimestamp() {
      return this.lTimestamp;
   }

   public void setLTimestamp(long lTimestamp) {
      this.lTimestamp = lTimestamp;
   }

   public int getIConsumeType() {
      return this.iConsumeType;
   }

   public void setIConsumeType(int iConsumeType) {
      this.iConsumeType = iConsumeType;
   }

   public int getIQuickComboCount() {
      return this.iQuickComboCount;
   }

   public void setIQuickComboCount(int iQuickComboCount) {
      this.iQuickComboCount = iQuickComboCount;
   }

   public long getLRoomHostUid() {
      return this.lRoomHostUid;
   }

   public void setLRoomHostUid(long lRoomHostUid) {
      this.lRoomHostUid = lRoomHostUid;
   }

   public int getIRoomType() {
      return this.iRoomType;
   }

   public void setIRoomType(int iRoomType) {
      this.iRoomType = iRoomType;
   }

   public Map<String, String> getExtMap() {
      return this.extMap;
   }

   /**
    * Keeps the caller's map reference, so entries added to it afterwards are included by the next
    * writeTo.
    */
   public void setExtMap(Map<String, String> extMap) {
      this.extMap = extMap;
   }

   @Override
   public boolean equals(Object other) {
      if(other == null) {
         return false;
      } else {
         GiftConsumeNewReq req = (GiftConsumeNewReq)other;
         // Compares all 19 fields pairwise with JceUtil.equals and stops at the first mismatch.
         // Primitives use the value overloads, and the Object casts send the strings to the Object
         // overload.
         return JceUtil.equals(this.user, req.user) && JceUtil.equals(this.lRoomId, req.lRoomId) && JceUtil.equals(this.lPresenterUid, req.lPresenterUid) && JceUtil.equals(this.iItemType, req.iItemType) && JceUtil.equals(this.iItemCount, req.iItemCount) && JceUtil.equals((Object)this.sPayId, (Object)req.sPayId) && JceUtil.equals((Object)this.sSendContent, (Object)req.sSendContent) && JceUtil.equals((Object)this.sSenderNick, (Object)req.sSenderNick) && JceUtil.equals((Object)this.sPresenterNick, (Object)req.sPresenterNick) && JceUtil.equals(this.iPayType, req.iPayType) && JceUtil.equals(this.iFromType, req.iFromType) && JceUtil.equals((Object)this.sGameId, (Object)req.sGameId) && JceUtil.equals((Object)this.sMid, (Object)req.sMid) && JceUtil.equals(this.lTimestamp, req.lTimestamp) && JceUtil.equals(this.iConsumeType, req.iConsumeType) && JceUtil.equals(this.iQuickComboCount, req.iQuickComboCount) && JceUtil.equals(this.lRoomHostUid, req.lRoomHostUid) && JceUtil.equals(this.iRoomType, req.iRoomType) && JceUtil.equals(this.extMap, req.extMap);
      }
   }

   @Override
   public int hashCode() {
      // Every call throws and catches its own exception, prints its stack trace and returns 0, so
      // all instances hash alike whatever their contents.
      try {
         throw new Exception("Need define key first!");
      } catch (Exception e) {
         e.printStackTrace();
         return 0;
      }
   }

   @Override
   public Object clone() {
      Object copy = null;

      try {
         // Object.clone copies each field value, so user and extMap are shared between the copy
         // and the original rather than duplicated. If the exception is caught, null is returned.
         copy = super.clone();
      } catch (CloneNotSupportedException e) {
         ;
      }

      return copy;
   }

   @Override
   public void writeTo(JceOutputStream stream) {
      // Reference fields are written only when non-null, while every primitive is written. For
      // example, a fresh instance emits tags 1 to 4, 9, 10 and 13 to 17 as zeros and the six
      // strings at tags 5 to 8, 11 and 12 as empty strings. It writes nothing for tags 0 and 18.
      if(null != this.user) {
         stream.write(this.user, 0);
      }

      stream.write(this.lRoomId, 1);
      stream.write(this.lPresenterUid, 2);
      stream.write(this.iItemType, 3);
      stream.write(this.iItemCount, 4);
      if(null != this.sPayId) {
         stream.write(this.sPayId, 5);
      }

      if(null != this.sSendContent) {
         stream.write(this.sSendContent, 6);
      }

      if(null != this.sSenderNick) {
         stream.write(this.sSenderNick, 7);
      }

      if(null != this.sPresenterNick) {
         stream.write(this.sPresenterNick, 8);
      }

      stream.write(this.iPayType, 9);
      stream.write(this.iFromType, 10);
      if(null != this.sGameId) {
         stream.write(this.sGameId, 11);
      }

      if(null != this.sMid) {
         stream.write(this.sMid, 12);
      }

      stream.write(this.lTimestamp, 13);
      stream.write(this.iConsumeType, 14);
      stream.write(this.iQuickComboCount, 15);
      stream.write(this.lRoomHostUid, 16);
      stream.write(this.iRoomType, 17);
      if(null != this.extMap) {
         stream.write(this.extMap, 18);
      }

   }

   static {
      // Runs once at class load and gives the template map one String key and one String value,
      // which serve as the element sample for the tag 18 read.
      cache_extMap.put("", "");
   }

   @Override
   public void readFrom(JceInputStream stream) {
      // Every tag is read as optional. The primitives pass their current value as the default, so
      // a tag missing from the input leaves that field as it was; for example, lTimestamp stays 0
      // on a fresh instance.
      this.user = stream.read(cache_user, 0, false);
      this.lRoomId = stream.read(this.lRoomId, 1, false);
      this.lPresenterUid = stream.read(this.lPresenterUid, 2, false);
      this.iItemType = stream.read(this.iItemType, 3, false);
      this.iItemCount = stream.read(this.iItemCount, 4, false);
      this.sPayId = stream.readString(5, false);
      this.sSendContent = stream.readString(6, false);
      this.sSenderNick = stream.readString(7, false);
      this.sPresenterNick = stream.readString(8, false);
      this.iPayType = stream.read(this.iPayType, 9, false);
      this.iFromType = stream.read(this.iFromType, 10, false);
      this.sGameId = stream.readString(11, false);
      this.sMid = stream.readString(12, false);
      this.lTimestamp = stream.read(this.lTimestamp, 13, false);
      this.iConsumeType = stream.read(this.iConsumeType, 14, false);
      this.iQuickComboCount = stream.read(this.iQuickComboCount, 15, false);
      this.lRoomHostUid = stream.read(this.lRoomHostUid, 16, false);
      this.iRoomType = stream.read(this.iRoomType, 17, false);
      // The read returns Object and is cast back to the map type, while the template supplies the
      // element types.
      this.extMap = (Map)stream.read((Object)cache_extMap, 18, false);
   }

   @Override
   public void display(StringBuilder builder, int level) {
      // Prints the fields in tag order, each labelled with its field name, at the nesting level
      // the caller gives.
      JceDisplayer displayer = new JceDisplayer(builder, level);
      displayer.display(this.user, "user");
      displayer.display(this.lRoomId, "lRoomId");
      displayer.display(this.lPresenterUid, "lPresenterUid");
      displayer.display(this.iItemType, "iItemType");
      displayer.display(this.iItemCount, "iItemCount");
      displayer.display(this.sPayId, "sPayId");
      displayer.display(this.sSendContent, "sSendContent");
      displayer.display(this.sSenderNick, "sSenderNick");
      displayer.display(this.sPresenterNick, "sPresenterNick");
      displayer.display(this.iPayType, "iPayType");
      displayer.display(this.iFromType, "iFromType");
      displayer.display(this.sGameId, "sGameId");
      displayer.display(this.sMid, "sMid");
      displayer.display(this.lTimestamp, "lTimestamp");
      displayer.display(this.iConsumeType, "iConsumeType");
      displayer.display(this.iQuickComboCount, "iQuickComboCount");
      displayer.display(this.lRoomHostUid, "lRoomHostUid");
      displayer.display(this.iRoomType, "iRoomType");
      displayer.display(this.extMap, "extMap");
   }

   /**
    * Fixed short type name with the hcg prefix. fullClassName below returns the Java class name
    * instead.
    */
   public String className() {
      return "hcg.GiftConsumeNewReq";
   }

   public String fullClassName() {
      return "com.dallevex.omhcg.hcg.GiftConsumeNewReq";
   }
}
