/*
 * Carries a game result report of user id, game id, competition id and score as four JCE tags, 0
 * to 3. All four are primitives, so writeTo writes every field each time and readFrom reads each
 * one back with its current value as fallback. equals compares them one by one in tag order, and
 * the no-argument constructor starts all four at zero.
 */
package com.dallevex.omhcg.hcg;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

public final class ReceiveGameResultReq extends JceStruct implements Cloneable {
   public long uid;
   public int gameId;
   public int gameCompetitionId;
   public int score;

   public ReceiveGameResultReq() {
      this.uid = 0L;
      this.gameId = 0;
      this.gameCompetitionId = 0;
      this.score = 0;
   }

   public ReceiveGameResultReq(long uid, int gameId, int gameCompetitionId, int score) {
      this.uid = 0L;
      this.gameId = 0;
      this.gameCompetitionId = 0;
      this.score = 0;
      this.uid = uid;
      this.gameId = gameId;
      this.gameCompetitionId = gameCompetitionId;
      this.score = score;
   }

   public long getUid() {
      return this.uid;
   }

   public void setUid(long uid) {
      this.uid = uid;
   }

   public int getGameId() {
      return this.gameId;
   }

   public void setGameId(int gameId) {
      this.gameId = gameId;
   }

   public int getGameCompetitionId() {
      return this.gameCompetitionId;
   }

   public void setGameCompetitionId(int gameCompetitionId) {
      this.gameCompetitionId = gameCompetitionId;
   }

   public int getScore() {
      return this.score;
   }

   public void setScore(int score) {
      this.score = score;
   }

   /**
    * Comparison stops at the first mismatch: with uid 5 on both sides and gameId 3 against 4, the
    * result is false, and gameCompetitionId and score are never compared.
    */
   @Override
   public boolean equals(Object obj) {
      if(obj == null) {
         return false;
      } else {
         ReceiveGameResultReq other = (ReceiveGameResultReq)obj;
         return !JceUtil.equals(this.uid, other.uid)?false:(!JceUtil.equals(this.gameId, other.gameId)?false:(!JceUtil.equals(this.gameCompetitionId, other.gameCompetitionId)?false:!JceUtil.equals(this.score, other.score)?false:true));
      }
   }

   @Override
   public int hashCode() {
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
         copy = super.clone();
      } catch (CloneNotSupportedException e) {
         ;
      }

      return copy;
   }

   /**
    * Primitives have no null state, so zero values are still written; a score of 0 goes out under
    * tag 3 like any other score.
    */
   @Override
   public void writeTo(JceOutputStream out) {
      out.write(this.uid, 0);
      out.write(this.gameId, 1);
      out.write(this.gameCompetitionId, 2);
      out.write(this.score, 3);
   }

   /**
    * Each read passes the field's current value as fallback, so input lacking tag 3 leaves score
    * as it was: 0 on a fresh object, or the old score on a reused one.
    */
   @Override
   public void readFrom(JceInputStream in) {
      this.uid = in.read(this.uid, 0, false);
      this.gameId = in.read(this.gameId, 1, false);
      this.gameCompetitionId = in.read(this.gameCompetitionId, 2, false);
      this.score = in.read(this.score, 3, false);
   }

   @Override
   public void display(StringBuilder builder, int indent) {
      JceDisplayer displayer = new JceDisplayer(builder, indent);
      displayer.display(this.uid, "uid");
      displayer.display(this.gameId, "gameId");
      displayer.display(this.gameCompetitionId, "gameCompetitionId");
      displayer.display(this.score, "score");
   }

   public String className() {
      return "hcg.ReceiveGameResultReq";
   }

   public String fullClassName() {
      return "com.dallevex.omhcg.hcg.ReceiveGameResultReq";
   }
}
