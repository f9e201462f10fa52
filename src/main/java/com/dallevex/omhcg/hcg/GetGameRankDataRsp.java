/*
 * Carries a game's rank page as one JCE struct: game id, rank type, start, limit, total count, a
 * list of UserScoreRank entries and a country code. writeTo encodes these under tags 0 to 6, and
 * readFrom decodes the same tags. The five ints take tags 0 to 4, the list tag 5 and the string
 * tag 6, so adding a field needs a new tag rather than a reused one. The static cache_ranks list
 * is shared by every instance and tells the reader the element type of tag 5.
 */
package com.dallevex.omhcg.hcg;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.ArrayList;
import java.util.Collection;

public final class GetGameRankDataRsp extends JceStruct implements Cloneable {
   static int cache_rankType;
   /**
    * Shared template list for decoding tag 5. The static block at the end puts one UserScoreRank
    * in it.
    */
   static ArrayList<UserScoreRank> cache_ranks = new ArrayList();
   public int gameId = 0;
   public int rankType = 0;
   public int start = 0;
   public int limit = 0;
   /**
    * Stored apart from ranks, so nothing here ties it to the list's size.
    */
   public int totalCount = 0;
   public ArrayList<UserScoreRank> ranks = null;
   /**
    * Non-null on a new instance, so tag 6 is written unless cleared.
    */
   public String countryCode = "";

   public GetGameRankDataRsp() {
   }

   public GetGameRankDataRsp(int gameId, int rankType, int start, int limit, int totalCount, ArrayList<UserScoreRank> ranks, String countryCode) {
      this.gameId = gameId;
      this.rankType = rankType;
      this.start = start;
      this.limit = limit;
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

   public int getStart() {
      return this.start;
   }

   public void setStart(int start) {
      this.start = start;
   }

   public int getLimit() {
      return this.limit;
   }

   public void setLimit(int limit) {
      this.limit = limit;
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
         GetGameRankDataRsp t = (GetGameRankDataRsp)o;
         // Equality needs all seven fields to match, and the ranks lists are compared as objects
         // through JceUtil.
         return JceUtil.equals(this.gameId, t.gameId) && JceUtil.equals(this.rankType, t.rankType) && JceUtil.equals(this.start, t.start) && JceUtil.equals(this.limit, t.limit) && JceUtil.equals(this.totalCount, t.totalCount) && JceUtil.equals((Object)this.ranks, (Object)t.ranks) && JceUtil.equals((Object)this.countryCode, (Object)t.countryCode);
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
      // The five ints are always written. For example, a default instance emits tags 0 to 4 as
      // zeros and tag 6, but no tag 5.
      _os.write(this.gameId, 0);
      _os.write(this.rankType, 1);
      _os.write(this.start, 2);
      _os.write(this.limit, 3);
      _os.write(this.totalCount, 4);
      // A null ranks list is skipped, leaving tag 5 absent from the stream, which the reader
      // accepts because tag 5 is optional.
      if (this.ranks != null) {
         _os.write((Collection)this.ranks, 5);
      }

      if (this.countryCode != null) {
         _os.write(this.countryCode, 6);
      }

   }

   public void readFrom(JceInputStream _is) {
      // Every read uses required false. Passing each int's current value as the default keeps that
      // value when its tag is missing from the stream.
      this.gameId = _is.read(this.gameId, 0, false);
      this.rankType = _is.read(this.rankType, 1, false);
      this.start = _is.read(this.start, 2, false);
      this.limit = _is.read(this.limit, 3, false);
      this.totalCount = _is.read(this.totalCount, 4, false);
      // cache_ranks only signals the list and element type. The list the stream returns is what
      // gets stored in ranks.
      this.ranks = (ArrayList)_is.read((Object)cache_ranks, 5, false);
      // Tag 6 must stay in line with writeTo's countryCode tag.
      this.countryCode = _is.readString(6, false);
   }

   public void display(StringBuilder _os, int _level) {
      // Fields appear in tag order, each labeled by name at indent depth _level.
      JceDisplayer _ds = new JceDisplayer(_os, _level);
      _ds.display(this.gameId, "gameId");
      _ds.display(this.rankType, "rankType");
      _ds.display(this.start, "start");
      _ds.display(this.limit, "limit");
      _ds.display(this.totalCount, "totalCount");
      _ds.display((Collection)this.ranks, "ranks");
      _ds.display(this.countryCode, "countryCode");
   }

   public String className() {
      return "hcg.GetGameRankDataRsp";
   }

   public String fullClassName() {
      return "com.dallevex.omhcg.hcg.GetGameRankDataRsp";
   }

   // sample element so the reader knows the list's element type
   static {
      cache_ranks.add(new UserScoreRank());
   }
}
