/*
 * Records a user's game session as a nested UserId, an int game id and two long times, encoded in
 * the JCE tagged format under tags 0 to 3. writeTo skips tId when it is null and writes the three
 * numbers on every call. readFrom reads them back, decoding tag 0 with the static cache_tId as its
 * template.
 */
package com.dallevex.omhcg.hcg;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

public final class ReportUserGameReq extends JceStruct implements Cloneable {
   /**
    * Shared across instances; used only as the decode template for tag 0.
    */
   static UserId cache_tId = new UserId();
   public UserId tId = null;
   public int gameId = 0;
   public long startTime = 0L;
   public long endTime = 0L;

   public ReportUserGameReq() {
   }

   /**
    * Stores the arguments as given, so an endTime earlier than startTime is accepted.
    */
   public ReportUserGameReq(UserId tId, int gameId, long startTime, long endTime) {
      this.tId = tId;
      this.gameId = gameId;
      this.startTime = startTime;
      this.endTime = endTime;
   }

   public UserId getTId() {
      return this.tId;
   }

   public void setTId(UserId tId) {
      this.tId = tId;
   }

   public int getGameId() {
      return this.gameId;
   }

   public void setGameId(int gameId) {
      this.gameId = gameId;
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

   public boolean equals(Object o) {
      if (o == null) {
         return false;
      } else {
         ReportUserGameReq t = (ReportUserGameReq)o;
         return JceUtil.equals(this.tId, t.tId) && JceUtil.equals(this.gameId, t.gameId) && JceUtil.equals(this.startTime, t.startTime) && JceUtil.equals(this.endTime, t.endTime);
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

   public Object clone() {
      Object o = null;

      try {
         o = super.clone();
      } catch (CloneNotSupportedException e) {
         ;
      }

      return o;
   }

   public void writeTo(JceOutputStream _os) {
      if (this.tId != null) {
         _os.write((JceStruct)this.tId, 0);
      }

      _os.write(this.gameId, 1);
      _os.write(this.startTime, 2);
      _os.write(this.endTime, 3);
   }

   public void readFrom(JceInputStream _is) {
      // An absent tag 0 replaces tId instead of keeping it, while gameId, startTime and endTime
      // are passed in as fallbacks and so keep their current values when their tags are absent.
      this.tId = _is.read(cache_tId, 0, false);
      this.gameId = _is.read(this.gameId, 1, false);
      this.startTime = _is.read(this.startTime, 2, false);
      this.endTime = _is.read(this.endTime, 3, false);
   }

   public void display(StringBuilder _os, int _level) {
      // tId goes through the JceStruct overload of display, followed by the three numbers in tag
      // order.
      JceDisplayer _ds = new JceDisplayer(_os, _level);
      _ds.display((JceStruct)this.tId, "tId");
      _ds.display(this.gameId, "gameId");
      _ds.display(this.startTime, "startTime");
      _ds.display(this.endTime, "endTime");
   }

   public String className() {
      return "hcg.ReportUserGameReq";
   }

   public String fullClassName() {
      return "com.dallevex.omhcg.hcg.ReportUserGameReq";
   }
}
