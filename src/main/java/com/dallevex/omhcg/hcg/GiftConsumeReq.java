/*
 * Carries a gift-consume request as a TAF JCE struct of 18 fields whose user is a YomeUserId, with
 * no extension map. writeTo emits tags 0 to 17 in field order, readFrom reads the same tags back,
 * and display prints the fields by name in that order. An instance can be filled through either
 * constructor or the setters before writeTo, or filled by readFrom from a stream. Any change to a
 * tag number must be made in writeTo and readFrom together, or the two sides stop agreeing.
 */
package com.dallevex.omhcg.hcg;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

public final class GiftConsumeReq extends JceStruct implements Cloneable {
   /**
    * Single template shared by all instances, which readFrom hands to the stream as the expected
    * struct type for user.
    */
   static YomeUserId cache_user = new YomeUserId();
   /**
    * Tag 0, with the following fields taking tags 1 through 17 in declaration order. Starting null
    * means a default instance writes no tag 0.
    */
   public YomeUserId user = null;
   public long lRoomId = 0L;
   public long lPresenterUid = 0L;
   public int iItemType = 0;
   public int iItemCount = 0;
   /**
    * Strings start as empty rather than null, so a default instance still writes tags 5 to 8, 11
    * and 12.
    */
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

   public GiftConsumeReq() {
   }

   /**
    * Stores each argument directly, with no copy, so user stays the caller's object. Null strings
    * are accepted here and later skipped by writeTo.
    */
   public GiftConsumeReq(YomeUserId user, long lRoomId, long lPresenterUid, int iItemType, int iItemCount, String sPayId, String sSendContent, String sSenderNick, String sPresenterNick, int iPayType, int iFromType, String sGameId, String sMid, long lTimestamp, int iConsumeType, int iQuickComboCount, long lRoomHostUid, int iRoomType) {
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
   }

   public YomeUserId getUser() {
      return this.user;
   }

   /**
    * Shares the given object, and a null here drops tag 0 from the next writeTo.
    */
   public void setUser(YomeUserId user) {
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

   @Override
   public boolean equals(Object other) {
      if(other == null) {
         return false;
      } else {
         GiftConsumeReq req = (GiftConsumeReq)other;
         // Walks all 18 fields in tag order with JceUtil.equals and returns false at the first
         // field that differs. Strings are cast to Object to select that overload.
         return JceUtil.equals(this.user, req.user) && JceUtil.equals(this.lRoomId, req.lRoomId) && JceUtil.equals(this.lPresenterUid, req.lPresenterUid) && JceUtil.equals(this.iItemType, req.iItemType) && JceUtil.equals(this.iItemCount, req.iItemCount) && JceUtil.equals((Object)this.sPayId, (Object)req.sPayId) && JceUtil.equals((Object)this.sSendContent, (Object)req.sSendContent) && JceUtil.equals((Object)this.sSenderNick, (Object)req.sSenderNick) && JceUtil.equals((Object)this.sPresenterNick, (Object)req.sPresenterNick) && JceUtil.equals(this.iPayType, req.iPayType) && JceUtil.equals(this.iFromType, req.iFromType) && JceUtil.equals((Object)this.sGameId, (Object)req.sGameId) && JceUtil.equals((Object)this.sMid, (Object)req.sMid) && JceUtil.equals(this.lTimestamp, req.lTimestamp) && JceUtil.equals(this.iConsumeType, req.iConsumeType) && JceUtil.equals(this.iQuickComboCount, req.iQuickComboCount) && JceUtil.equals(this.lRoomHostUid, req.lRoomHostUid) && JceUtil.equals(this.iRoomType, req.iRoomType);
      }
   }

   @Override
   public int hashCode() {
      // Each call builds, catches and prints an exception and then returns 0, so every instance
      // has hash 0 regardless of content.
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
         // Object.clone makes a field-by-field copy, so the copy points at the same YomeUserId as
         // the original. If the exception is caught, null is returned.
         copy = super.clone();
      } catch (CloneNotSupportedException e) {
         ;
      }

      return copy;
   }

   @Override
   public void writeTo(JceOutputStream stream) {
      // A null user or string is left out of the output, while all eleven primitive fields are
      // always written. For example, with user and sMid null the output holds tags 1 to 11 and 13
      // to 17, sixteen in all.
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
   }

   @Override
   public void readFrom(JceInputStream stream) {
      // The implicit cast requires that tag 0 holds the struct type described by cache_user.
      this.user = stream.read(cache_user, 0, false);
      // Tags are optional on read, and each primitive passes its own current value as the
      // fallback. For instance, an input lacking tag 16 leaves lRoomHostUid unchanged.
      this.lRoomId = stream.read(this.lRoomId, 1, false);
      this.lPresenterUid = stream.read(this.lPresenterUid, 2, false);
      this.iItemType = stream.read(this.iItemType, 3, false);
      this.iItemCount = stream.read(this.iItemCount, 4, false);
      // Strings come through readString, not a default-value read, so the field takes whatever the
      // stream returns for its tag.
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
   }

   @Override
   public void display(StringBuilder builder, int level) {
      // Appends the 18 fields to the builder in tag order, each under its field name and indented
      // by the given level.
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
   }

   /**
    * Short JCE type name with the hcg prefix, distinct from the full Java name returned below.
    */
   public String className() {
      return "hcg.GiftConsumeReq";
   }

   public String fullClassName() {
      return "com.dallevex.omhcg.hcg.GiftConsumeReq";
   }
}
