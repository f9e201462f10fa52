/*
 * Carries the answer for a game's rank query as one JCE struct: game id, rank type, a total count,
 * a list of UserScoreRank entries and a country code. writeTo encodes these under tags 0 to 4, and
 * readFrom decodes the same tags. Both methods must stay in step, or peers misread fields. The
 * static cache_ranks list is shared by all instances and tells the reader what element type tag 3
 * holds.
 */
package com.dallevex.omhcg.hcg;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.ArrayList;
import java.util.Collection;

public final class GetGameGivenRankDataRsp extends JceStruct implements Cloneable {
   static int cache_rankType;
   /**
    * Shared template list passed to readFrom for tag 3. The static block at the end fills it with
    * one entry.
    */
   static ArrayList<UserScoreRank> cache_ranks = new ArrayList();
   public int gameId = 0;
   public int rankType = 0;
   /**
    * Kept separate from ranks, so it need not equal the size of that list.
    */
   public int totalCount = 0;
   public ArrayList<UserScoreRank> ranks = null;
   /**
    * Non-null on a new instance, so tag 4 is written unless a caller clears it.
    */
   public String countryCode = "";

   public GetGameGivenRankDataRsp() {
   }

   public GetGameGivenRankDataRsp(int gameId, int rankType, int totalCount, ArrayList<UserScoreRank> ranks, String countryCode) {
      this.gameId = gameId;
      this.rankType = rankType;
      this.totalCount = totalCount;
      this.ranks = ranks;
      this.countryCode = countryCode;
   }

   public int getGameId() {
      return this.gameId;
   }

   public void setGameId(int gameId) {
      this.gameId = gameId;
   }

   public int getRankType() {
      return this.rankType;
   }

   public void setRankType(int rankType) {
      this.rankType = rankType;
   }

   public int getTotalCount() {
      return this.totalCount;
   }

   public void setTotalCount(int totalCount) {
      this.totalCount = totalCount;
   }

   public ArrayList<UserScoreRank> getRanks() {
      return this.ranks;
   }

   public void setRanks(ArrayList<UserScoreRank> ranks) {
      this.ranks = ranks;
   }

   public String getCountryCode() {
      return this.countryCode;
   }

   public void setCountryCode(String countryCode) {
      this.countryCode = countryCode;
   }

   public boolean equals(Object o) {
      if (o == null) {
         return false;
      } else {
         GetGameGivenRankDataRsp t = (GetGameGivenRankDataRsp)o;
         // Equality needs all five fields to match. The ranks lists are compared as whole objects
         // through JceUtil.
         return JceUtil.equals(this.gameId, t.gameId) && JceUtil.equals(this.rankType, t.rankType) && JceUtil.equals(this.totalCount, t.totalCount) && JceUtil.equals((Object)this.ranks, (Object)t.ranks) && JceUtil.equals((Object)this.countryCode, (Object)t.countryCode);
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
      // The three ints are always written, even as zero. Only the list and string are skipped when
      // null.
      _os.write(this.gameId, 0);
      _os.write(this.rankType, 1);
      _os.write(this.totalCount, 2);
      // With ranks null, tag 3 is absent from the stream, and readFrom then leaves tag 3 out of
      // the decode without failing.
      if (this.ranks != null) {
         _os.write((Collection)this.ranks, 3);
      }

      if (this.countryCode != null) {
         _os.write(this.countryCode, 4);
      }

   }

   public void readFrom(JceInputStream _is) {
      // Reads use required false for every tag. An absent int tag keeps the field's current value,
      // because that value is passed in as the default.
      this.gameId = _is.read(this.gameId, 0, false);
      this.rankType = _is.read(this.rankType, 1, false);
      this.totalCount = _is.read(this.totalCount, 2, false);
      // cache_ranks is passed only so the stream knows to build a list of UserScoreRank. The
      // decoded result is what gets stored in ranks.
      this.ranks = (ArrayList)_is.read((Object)cache_ranks, 3, false);
      this.countryCode = _is.readString(4, false);
   }

   public void display(StringBuilder _os, int _level) {
      JceDisplayer _ds = new JceDisplayer(_os, _level);
      _ds.display(this.gameId, "gameId");
      _ds.display(this.rankType, "rankType");
      _ds.display(this.totalCount, "totalCount");
      _ds.display((Collection)this.ranks, "ranks");
      _ds.display(this.countryCode, "countryCode");
   }

   public String className() {
      return "hcg.GetGameGivenRankDataRsp";
   }

   public String fullClassName() {
      return "com.dallevex.omhcg.hcg.GetGameGivenRankDataRsp";
   }

   // sample element so the reader knows the list's element type
   static {
      cache_ranks.add(new UserScoreRank());
   }
}
