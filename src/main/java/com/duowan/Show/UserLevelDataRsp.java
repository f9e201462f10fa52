/*
 * Describes a user's level standing: ids, avatar, nickname, country, sex, experience, current and
 * next level, and the experience the next level needs. It moves this data through a JCE tagged
 * stream. writeTo and readFrom handle tags 0 to 9 in the same order, one tag per field, so the tag
 * numbers must stay matched on both sides. No field is derived from another here: nextLevel and
 * nextLevelNeedExp are stored exactly as they are set or decoded. equals compares all ten fields
 * and display prints them by name.
 */
package com.duowan.Show;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

public final class UserLevelDataRsp extends JceStruct implements Cloneable {
   /**
    * Re-applies the initializer defaults, leaving every number at 0 and every string empty.
    */
   public UserLevelDataRsp() {
      setUserId(this.userId);
      setUdbUserId(this.udbUserId);
      setAvatarUrl(this.avatarUrl);
      setNickName(this.nickName);
      setExperience(this.experience);
      setLevel(this.level);
      setNextLevel(this.nextLevel);
      setCountryCode(this.countryCode);
      setSex(this.sex);
      setNextLevelNeedExp(this.nextLevelNeedExp);
   }

   /**
    * Takes the values as given; nothing here relates nextLevel to level or nextLevelNeedExp to
    * experience.
    */
   public UserLevelDataRsp(long userId, long udbUserId, String avatarUrl, String nickName, long experience, int level, int nextLevel, String countryCode, int sex, long nextLevelNeedExp) {
      setUserId(userId);
      setUdbUserId(udbUserId);
      setAvatarUrl(avatarUrl);
      setNickName(nickName);
      setExperience(experience);
      setLevel(level);
      setNextLevel(nextLevel);
      setCountryCode(countryCode);
      setSex(sex);
      setNextLevelNeedExp(nextLevelNeedExp);
   }

   public long getUserId() {
      return this.userId;
   }

   public void setUserId(long userId) {
      this.userId = userId;
   }

   public long getUdbUserId() {
      return this.udbUserId;
   }

   public void setUdbUserId(long udbUserId) {
      this.udbUserId = udbUserId;
   }

   public String getAvatarUrl() {
      return this.avatarUrl;
   }

   public void setAvatarUrl(String avatarUrl) {
      this.avatarUrl = avatarUrl;
   }

   public String getNickName() {
      return this.nickName;
   }

   public void setNickName(String nickName) {
      this.nickName = nickName;
   }

   public long getExperience() {
      return this.experience;
   }

   public void setExperience(long experience) {
      this.experience = experience;
   }

   public int getLevel() {
      return this.level;
   }

   public void setLevel(int level) {
      this.level = level;
   }

   public int getNextLevel() {
      return this.nextLevel;
   }

   public void setNextLevel(int nextLevel) {
      this.nextLevel = nextLevel;
   }

   public String getCountryCode() {
      return this.countryCode;
   }

   public void setCountryCode(String countryCode) {
      this.countryCode = countryCode;
   }

   public int getSex() {
      return this.sex;
   }

   public void setSex(int sex) {
      this.sex = sex;
   }

   public long getNextLevelNeedExp() {
      return this.nextLevelNeedExp;
   }

   public void setNextLevelNeedExp(long nextLevelNeedExp) {
      this.nextLevelNeedExp = nextLevelNeedExp;
   }

   public boolean equals(Object o) {
      if(this == o) {
         return true;
      } else if(o == null) {
         return false;
      } else if(this.getClass() != o.getClass()) {
         return false;
      } else {
         UserLevelDataRsp other = (UserLevelDataRsp)o;
         // Stops at the first field JceUtil reports unequal, in declaration order, and returns
         // true only if all ten match, the three strings included.
         return !JceUtil.equals(this.userId, other.userId)?false:(!JceUtil.equals(this.udbUserId, other.udbUserId)?false:(!JceUtil.equals(this.avatarUrl, other.avatarUrl)?false:(!JceUtil.equals(this.nickName, other.nickName)?false:(!JceUtil.equals(this.experience, other.experience)?false:(!JceUtil.equals(this.level, other.level)?false:(!JceUtil.equals(this.nextLevel, other.nextLevel)?false:(!JceUtil.equals(this.countryCode, other.countryCode)?false:(!JceUtil.equals(this.sex, other.sex)?false:JceUtil.equals(this.nextLevelNeedExp, other.nextLevelNeedExp)))))))));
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
    * Returns null only if super.clone throws CloneNotSupportedException.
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
    * Numbers are written unconditionally; each of the three strings is written only when non-null,
    * so a null avatarUrl drops tag 2 while the other fields keep their tag numbers.
    */
   public void writeTo(JceOutputStream stream) {
      stream.write(this.userId, 0);
      stream.write(this.udbUserId, 1);
      if(this.avatarUrl != null) {
         stream.write(this.avatarUrl, 2);
      }

      if(this.nickName != null) {
         stream.write(this.nickName, 3);
      }

      stream.write(this.experience, 4);
      stream.write(this.level, 5);
      stream.write(this.nextLevel, 6);
      if(this.countryCode != null) {
         stream.write(this.countryCode, 7);
      }

      stream.write(this.sex, 8);
      stream.write(this.nextLevelNeedExp, 9);
   }

   /**
    * Reads tags 0 to 9 as optional, in the same order as writeTo; the numeric reads pass the
    * current field value as the fallback, while strings come from readString.
    */
   public void readFrom(JceInputStream stream) {
      this.setUserId(stream.read(this.userId, 0, false));
      this.setUdbUserId(stream.read(this.udbUserId, 1, false));
      this.setAvatarUrl(stream.readString(2, false));
      this.setNickName(stream.readString(3, false));
      this.setExperience(stream.read(this.experience, 4, false));
      this.setLevel(stream.read(this.level, 5, false));
      this.setNextLevel(stream.read(this.nextLevel, 6, false));
      this.setCountryCode(stream.readString(7, false));
      this.setSex(stream.read(this.sex, 8, false));
      this.setNextLevelNeedExp(stream.read(this.nextLevelNeedExp, 9, false));
   }

   /**
    * Prints every field with its name, in declaration order, at the given indent.
    */
   public void display(StringBuilder builder, int indent) {
      JceDisplayer displayer = new JceDisplayer(builder, indent);
      displayer.display(this.userId, "userId");
      displayer.display(this.udbUserId, "udbUserId");
      displayer.display(this.avatarUrl, "avatarUrl");
      displayer.display(this.nickName, "nickName");
      displayer.display(this.experience, "experience");
      displayer.display(this.level, "level");
      displayer.display(this.nextLevel, "nextLevel");
      displayer.display(this.countryCode, "countryCode");
      displayer.display(this.sex, "sex");
      displayer.display(this.nextLevelNeedExp, "nextLevelNeedExp");
   }

   /**
    * Omits the com.duowan prefix that fullClassName includes.
    */
   public String className() {
      return "Show.UserLevelDataRsp";
   }

   public String fullClassName() {
      return "com.duowan.Show.UserLevelDataRsp";
   }

   /**
    * Field order follows tag order, from userId at tag 0 to nextLevelNeedExp at tag 9.
    */
   public long userId = 0L;
   public long udbUserId = 0L;
   public String avatarUrl = "";
   public String nickName = "";
   /**
    * experience and nextLevelNeedExp are long while level and nextLevel are int, and writeTo and
    * readFrom keep those widths for their tags.
    */
   public long experience = 0L;
   public int level = 0;
   public int nextLevel = 0;
   public String countryCode = "";
   public int sex = 0;
   public long nextLevelNeedExp = 0L;
}
