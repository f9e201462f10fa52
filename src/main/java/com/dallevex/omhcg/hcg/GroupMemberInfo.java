/*
 * Describes one member of a group as a JCE struct with six fields under tags 0 to 5, written by
 * writeTo and decoded by readFrom in that order. The three strings are written only when non-null,
 * while uid, memberType and forbitDuration are always written. equals, display and clone cover all
 * six fields. Because every field is a primitive or a String, the copy from clone shares nothing
 * mutable.
 */
package com.dallevex.omhcg.hcg;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

public final class GroupMemberInfo extends JceStruct implements Cloneable {
   public long uid = 0L;
   /**
    * Strings start empty, so a new instance emits all six tags until one of them is set to null.
    */
   public String nickName = "";
   public String avatarUrl = "";
   public int memberType = 0;
   public int forbitDuration = 0;
   public String faceFrame = "";
   static int cache_memberType;

   public GroupMemberInfo() {
   }

   /**
    * Parameters follow tag order 0 to 5, matching writeTo and readFrom.
    */
   public GroupMemberInfo(long uid, String nickName, String avatarUrl, int memberType, int forbitDuration, String faceFrame) {
      this.uid = uid;
      this.nickName = nickName;
      this.avatarUrl = avatarUrl;
      this.memberType = memberType;
      this.forbitDuration = forbitDuration;
      this.faceFrame = faceFrame;
   }

   public String className() {
      return "hcg.GroupMemberInfo";
   }

   public String fullClassName() {
      return "com.dallevex.omhcg.hcg.GroupMemberInfo";
   }

   public long getUid() {
      return this.uid;
   }

   public void setUid(long uid) {
      this.uid = uid;
   }

   public String getNickName() {
      return this.nickName;
   }

   public void setNickName(String nickName) {
      this.nickName = nickName;
   }

   public String getAvatarUrl() {
      return this.avatarUrl;
   }

   public void setAvatarUrl(String avatarUrl) {
      this.avatarUrl = avatarUrl;
   }

   public int getMemberType() {
      return this.memberType;
   }

   public void setMemberType(int memberType) {
      this.memberType = memberType;
   }

   public int getForbitDuration() {
      return this.forbitDuration;
   }

   public void setForbitDuration(int forbitDuration) {
      this.forbitDuration = forbitDuration;
   }

   public String getFaceFrame() {
      return this.faceFrame;
   }

   public void setFaceFrame(String faceFrame) {
      this.faceFrame = faceFrame;
   }

   public boolean equals(Object other) {
      if(null == other) {
         return false;
      } else {
         GroupMemberInfo that = (GroupMemberInfo)other;
         // Compares the six fields in tag order and stops at the first one that differs.
         return !JceUtil.equals(this.uid, that.uid)?false:(!JceUtil.equals(this.nickName, that.nickName)?false:(!JceUtil.equals(this.avatarUrl, that.avatarUrl)?false:(!JceUtil.equals(this.memberType, that.memberType)?false:(!JceUtil.equals(this.forbitDuration, that.forbitDuration)?false:JceUtil.equals(this.faceFrame, that.faceFrame)))));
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
    * Skips only null strings. For example, with avatarUrl set to null the output holds tags 0, 1,
    * 3, 4 and 5, with no tag 2.
    */
   public void writeTo(JceOutputStream os) {
      os.write(this.uid, 0);
      if(null != this.nickName) {
         os.write(this.nickName, 1);
      }

      if(null != this.avatarUrl) {
         os.write(this.avatarUrl, 2);
      }

      os.write(this.memberType, 3);
      os.write(this.forbitDuration, 4);
      if(null != this.faceFrame) {
         os.write(this.faceFrame, 5);
      }

   }

   /**
    * Each tag is read as optional. The numeric fields pass their current values as defaults, so a
    * missing tag 0, 3 or 4 keeps what the object already holds.
    */
   public void readFrom(JceInputStream is) {
      this.uid = is.read(this.uid, 0, false);
      this.nickName = is.readString(1, false);
      this.avatarUrl = is.readString(2, false);
      this.memberType = is.read(this.memberType, 3, false);
      this.forbitDuration = is.read(this.forbitDuration, 4, false);
      this.faceFrame = is.readString(5, false);
   }

   public void display(StringBuilder sb, int tabLev) {
      JceDisplayer displayer = new JceDisplayer(sb, tabLev);
      displayer.display(this.uid, "uid");
      displayer.display(this.nickName, "nickName");
      displayer.display(this.avatarUrl, "avatarUrl");
      displayer.display(this.memberType, "memberType");
      displayer.display(this.forbitDuration, "forbitDuration");
      displayer.display(this.faceFrame, "faceFrame");
   }

   public Object clone() {
      try {
         return (GroupMemberInfo)super.clone();
      } catch (CloneNotSupportedException e) {
         return null;
      }
   }
}
