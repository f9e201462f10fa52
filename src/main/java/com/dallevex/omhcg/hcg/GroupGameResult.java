/*
 * Holds the outcome of one multiplayer game round as a JCE struct that serializes itself by
 * numbered tags. writeTo emits the fields under tags 1 to 11, and readFrom reads them back under
 * the same tags, so both methods and any peer that encodes this struct must agree on that
 * numbering. The three static cache lists are element prototypes handed to the reader for the
 * three list fields. They are built once when the class is initialized and shared by every
 * instance. display renders all fields for logging, and clone gives a field-by-field copy.
 */
package com.dallevex.omhcg.hcg;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.ArrayList;

public final class GroupGameResult extends JceStruct implements Cloneable {
   /**
    * Strings start empty and lists start null, so a fresh instance writes both string tags but
    * none of the three list tags.
    */
   public String roomId = "";
   public int playerCnt = 0;
   public ArrayList<Long> winners = null;
   public ArrayList<Long> losers = null;
   public long duration = 0L;
   public long startTime = 0L;
   public long endTime = 0L;
   public int status = 0;
   public int matchType = 0;
   public String remark = "";
   public ArrayList<GameResultValues> extData = null;
   /**
    * Prototype lists for readFrom. Each holds one sample element, a Long zero or a default
    * GameResultValues, from which the stream learns what element type the decoded list should
    * contain.
    */
   static ArrayList<Long> cache_winners = new ArrayList<Long>();
   static ArrayList<Long> cache_losers;
   static ArrayList<GameResultValues> cache_extData;

   public GroupGameResult() {
   }

   /**
    * Stores all eleven values as given. The list arguments are kept by reference, so later changes
    * to the caller's lists also show up in this object.
    */
   public GroupGameResult(String roomId, int playerCnt, ArrayList<Long> winners, ArrayList<Long> losers, long duration, long startTime, long endTime, int status, int matchType, String remark, ArrayList<GameResultValues> extData) {
      this.roomId = roomId;
      this.playerCnt = playerCnt;
      this.winners = winners;
      this.losers = losers;
      this.duration = duration;
      this.startTime = startTime;
      this.endTime = endTime;
      this.status = status;
      this.matchType = matchType;
      this.remark = remark;
      this.extData = extData;
   }

   public String className() {
      return "hcg.GroupGameResult";
   }

   public String fullClassName() {
      return "com.dallevex.omhcg.hcg.GroupGameResult";
   }

   public String getRoomId() {
      return this.roomId;
   }

   public void setRoomId(String roomId) {
      this.roomId = roomId;
   }

   public int getPlayerCnt() {
      return this.playerCnt;
   }

   public void setPlayerCnt(int playerCnt) {
      this.playerCnt = playerCnt;
   }

   public ArrayList<Long> getWinners() {
      return this.winners;
   }

   public void setWinners(ArrayList<Long> winners) {
      this.winners = winners;
   }

   public ArrayList<Long> getLosers() {
      return this.losers;
   }

   public void setLosers(ArrayList<Long> losers) {
      this.losers = losers;
   }

   public long getDuration() {
      return this.duration;
   }

   public void setDuration(long duration) {
      this.duration = duration;
   }

   public long getStartTime() {
      return this.startTime;
   }

   public void setStartTime(long startTime) {
      this.startTime = startTime;
   }

   public long getEndTime() {
      return this.endTime;
   }

   public void setEndTime(long endTime) {
      this.endTime = endTime;
   }

   public int getStatus() {
      return this.status;
   }

   public void setStatus(int status) {
      this.status = status;
   }

   public int getMatchType() {
      return this.matchType;
   }

   public void setMatchType(int matchType) {
      this.matchType = matchType;
   }

   public String getRemark() {
      return this.remark;
   }

   public void setRemark(String remark) {
      this.remark = remark;
   }

   public ArrayList<GameResultValues> getExtData() {
      return this.extData;
   }

   public void setExtData(ArrayList<GameResultValues> extData) {
      this.extData = extData;
   }

   /**
    * Compares the eleven fields in declaration order through JceUtil.equals and stops at the first
    * mismatch. It returns true only when every field matches.
    */
   public boolean equals(Object obj) {
      if(null == obj) {
         return false;
      } else {
         GroupGameResult other = (GroupGameResult)obj;
         return !JceUtil.equals(this.roomId, other.roomId)?false:(!JceUtil.equals(this.playerCnt, other.playerCnt)?false:(!JceUtil.equals(this.winners, other.winners)?false:(!JceUtil.equals(this.losers, other.losers)?false:(!JceUtil.equals(this.duration, other.duration)?false:(!JceUtil.equals(this.startTime, other.startTime)?false:(!JceUtil.equals(this.endTime, other.endTime)?false:(!JceUtil.equals(this.status, other.status)?false:(!JceUtil.equals(this.matchType, other.matchType)?false:(!JceUtil.equals(this.remark, other.remark)?false:JceUtil.equals(this.extData, other.extData))))))))));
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
    * Writes primitives unconditionally and reference fields only when they are non-null. For
    * example, a record with null losers and null remark but a set extData carries tags 1, 2, 3, 5,
    * 6, 7, 8, 9 and 11, with no tag 4 or 10. Tag 0 is never used by this struct.
    */
   public void writeTo(JceOutputStream os) {
      if(null != this.roomId) {
         os.write(this.roomId, 1);
      }

      os.write(this.playerCnt, 2);
      if(null != this.winners) {
         os.write(this.winners, 3);
      }

      if(null != this.losers) {
         os.write(this.losers, 4);
      }

      os.write(this.duration, 5);
      os.write(this.startTime, 6);
      os.write(this.endTime, 7);
      os.write(this.status, 8);
      os.write(this.matchType, 9);
      if(null != this.remark) {
         os.write(this.remark, 10);
      }

      if(null != this.extData) {
         os.write(this.extData, 11);
      }

   }

   /**
    * Reads the same tags as writeTo, all as optional. For the int and long fields the current
    * value is passed as the default, so an absent tag leaves that field unchanged; for example,
    * playerCnt stays 0 on a fresh instance. The three list reads pass the static prototypes so the
    * stream knows to build lists of Long or GameResultValues.
    */
   public void readFrom(JceInputStream is) {
      this.roomId = is.readString(1, false);
      this.playerCnt = is.read(this.playerCnt, 2, false);
      this.winners = (ArrayList)is.read((Object)cache_winners, 3, false);
      this.losers = (ArrayList)is.read((Object)cache_losers, 4, false);
      this.duration = is.read(this.duration, 5, false);
      this.startTime = is.read(this.startTime, 6, false);
      this.endTime = is.read(this.endTime, 7, false);
      this.status = is.read(this.status, 8, false);
      this.matchType = is.read(this.matchType, 9, false);
      this.remark = is.readString(10, false);
      this.extData = (ArrayList)is.read((Object)cache_extData, 11, false);
   }

   public void display(StringBuilder sb, int tabLev) {
      JceDisplayer displayer = new JceDisplayer(sb, tabLev);
      displayer.display(this.roomId, "roomId");
      displayer.display(this.playerCnt, "playerCnt");
      displayer.display(this.winners, "winners");
      displayer.display(this.losers, "losers");
      displayer.display(this.duration, "duration");
      displayer.display(this.startTime, "startTime");
      displayer.display(this.endTime, "endTime");
      displayer.display(this.status, "status");
      displayer.display(this.matchType, "matchType");
      displayer.display(this.remark, "remark");
      displayer.display(this.extData, "extData");
   }

   /**
    * Object.clone copies field values only, so the copy shares the same winners, losers and
    * extData lists with this instance, and a change made through one is visible through the other.
    */
   public Object clone() {
      try {
         return (GroupGameResult)super.clone();
      } catch (CloneNotSupportedException e) {
         return null;
      }
   }

   static {
      // Fills each prototype with exactly one element before any readFrom can run. cache_winners
      // is created at its declaration and the other two are created here, so all three are ready
      // once class initialization finishes.
      cache_winners.add(Long.valueOf(0L));
      cache_losers = new ArrayList<Long>();
      cache_losers.add(Long.valueOf(0L));
      cache_extData = new ArrayList<GameResultValues>();
      GameResultValues values = new GameResultValues();
      cache_extData.add(values);
   }
}
