/*
 * Describes one group as a flat JCE struct of eleven fields tagged 0 to 10 in declaration order.
 * writeTo and readFrom must keep that numbering in step with each other and with any peer that
 * encodes the same struct. The three string fields are the only reference fields: each is written
 * only when non-null, while every numeric field is always written. equals compares all eleven
 * fields, display dumps them for logging, and clone returns a field-by-field copy.
 */
package com.dallevex.omhcg.hcg;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

public final class GroupInfo extends JceStruct implements Cloneable {
   /**
    * Strings start empty rather than null, so a freshly built instance writes all eleven tags.
    */
   public long groupId = 0L;
   public String ename = "";
   public String iconUrl = "";
   public String brief = "";
   public int typeId = 0;
   public int recom = 0;
   public int allowMemInvite = 0;
   public int memberLimit = 0;
   public long masterId = 0L;
   public long creator = 0L;
   public int memberCount = 0;
   static int cache_typeId;

   public GroupInfo() {
   }

   /**
    * Assigns the arguments in the same order as tags 0 to 10, so the parameter order doubles as a
    * guide to the wire layout.
    */
   public GroupInfo(long groupId, String ename, String iconUrl, String brief, int typeId, int recom, int allowMemInvite, int memberLimit, long masterId, long creator, int memberCount) {
      this.groupId = groupId;
      this.ename = ename;
      this.iconUrl = iconUrl;
      this.brief = brief;
      this.typeId = typeId;
      this.recom = recom;
      this.allowMemInvite = allowMemInvite;
      this.memberLimit = memberLimit;
      this.masterId = masterId;
      this.creator = creator;
      this.memberCount = memberCount;
   }

   public String className() {
      return "hcg.GroupInfo";
   }

   public String fullClassName() {
      return "com.dallevex.omhcg.hcg.GroupInfo";
   }

   public long getGroupId() {
      return this.groupId;
   }

   public void setGroupId(long groupId) {
      this.groupId = groupId;
   }

   public String getEname() {
      return this.ename;
   }

   public void setEname(String ename) {
      this.ename = ename;
   }

   public String getIconUrl() {
      return this.iconUrl;
   }

   public void setIconUrl(String iconUrl) {
      this.iconUrl = iconUrl;
   }

   public String getBrief() {
      return this.brief;
   }

   public void setBrief(String brief) {
      this.brief = brief;
   }

   public int getTypeId() {
      return this.typeId;
   }

   public void setTypeId(int typeId) {
      this.typeId = typeId;
   }

   public int getRecom() {
      return this.recom;
   }

   public void setRecom(int recom) {
      this.recom = recom;
   }

   public int getAllowMemInvite() {
      return this.allowMemInvite;
   }

   public void setAllowMemInvite(int allowMemInvite) {
      this.allowMemInvite = allowMemInvite;
   }

   public int getMemberLimit() {
      return this.memberLimit;
   }

   public void setMemberLimit(int memberLimit) {
      this.memberLimit = memberLimit;
   }

   public long getMasterId() {
      return this.masterId;
   }

   public void setMasterId(long masterId) {
      this.masterId = masterId;
   }

   public long getCreator() {
      return this.creator;
   }

   public void setCreator(long creator) {
      this.creator = creator;
   }

   public int getMemberCount() {
      return this.memberCount;
   }

   public void setMemberCount(int memberCount) {
      this.memberCount = memberCount;
   }

   /**
    * Checks the fields in tag order through JceUtil.equals and returns false at the first
    * mismatch. It returns true only when all eleven fields match.
    */
   public boolean equals(Object other) {
      if(null == other) {
         return false;
      } else {
         GroupInfo that = (GroupInfo)other;
         return !JceUtil.equals(this.groupId, that.groupId)?false:(!JceUtil.equals(this.ename, that.ename)?false:(!JceUtil.equals(this.iconUrl, that.iconUrl)?false:(!JceUtil.equals(this.brief, that.brief)?false:(!JceUtil.equals(this.typeId, that.typeId)?false:(!JceUtil.equals(this.recom, that.recom)?false:(!JceUtil.equals(this.allowMemInvite, that.allowMemInvite)?false:(!JceUtil.equals(this.memberLimit, that.memberLimit)?false:(!JceUtil.equals(this.masterId, that.masterId)?false:(!JceUtil.equals(this.creator, that.creator)?false:JceUtil.equals(this.memberCount, that.memberCount))))))))));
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
    * For an instance whose brief has been set to null, tags 0, 1, 2 and 4 to 10 are written and
    * tag 3 is absent from the output. The other two strings behave the same way under tags 1 and
    * 2.
    */
   public void writeTo(JceOutputStream os) {
      os.write(this.groupId, 0);
      if(null != this.ename) {
         os.write(this.ename, 1);
      }

      if(null != this.iconUrl) {
         os.write(this.iconUrl, 2);
      }

      if(null != this.brief) {
         os.write(this.brief, 3);
      }

      os.write(this.typeId, 4);
      os.write(this.recom, 5);
      os.write(this.allowMemInvite, 6);
      os.write(this.memberLimit, 7);
      os.write(this.masterId, 8);
      os.write(this.creator, 9);
      os.write(this.memberCount, 10);
   }

   /**
    * Every tag is read as optional. Numeric fields pass their current value as the default, so an
    * absent tag keeps that value. The strings are read without a default argument, so their result
    * for an absent tag comes from the stream rather than from this object.
    */
   public void readFrom(JceInputStream is) {
      this.groupId = is.read(this.groupId, 0, false);
      this.ename = is.readString(1, false);
      this.iconUrl = is.readString(2, false);
      this.brief = is.readString(3, false);
      this.typeId = is.read(this.typeId, 4, false);
      this.recom = is.read(this.recom, 5, false);
      this.allowMemInvite = is.read(this.allowMemInvite, 6, false);
      this.memberLimit = is.read(this.memberLimit, 7, false);
      this.masterId = is.read(this.masterId, 8, false);
      this.creator = is.read(this.creator, 9, false);
      this.memberCount = is.read(this.memberCount, 10, false);
   }

   public void display(StringBuilder sb, int tabLev) {
      JceDisplayer displayer = new JceDisplayer(sb, tabLev);
      displayer.display(this.groupId, "groupId");
      displayer.display(this.ename, "ename");
      displayer.display(this.iconUrl, "iconUrl");
      displayer.display(this.brief, "brief");
      displayer.display(this.typeId, "typeId");
      displayer.display(this.recom, "recom");
      displayer.display(this.allowMemInvite, "allowMemInvite");
      displayer.display(this.memberLimit, "memberLimit");
      displayer.display(this.masterId, "masterId");
      displayer.display(this.creator, "creator");
      displayer.display(this.memberCount, "memberCount");
   }

   /**
    * All fields are primitives or immutable Strings, so the copy from Object.clone shares nothing
    * that can change under either instance.
    */
   public Object clone() {
      try {
         return (GroupInfo)super.clone();
      } catch (CloneNotSupportedException e) {
         return null;
      }
   }
}
