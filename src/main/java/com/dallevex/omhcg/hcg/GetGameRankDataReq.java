/*
 * Carries a user id, a game id, a rank type, a start value, a limit and a country code as one JCE
 * struct. writeTo encodes them under tags 0 to 5, and readFrom decodes the same tags back. Any
 * change to the tag numbers must be made in both methods and on every peer, or fields land in the
 * wrong slots. The static cache_tId is shared by all instances and serves only as the type
 * template for decoding tag 0.
 */
package com.dallevex.omhcg.hcg;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

public final class GetGameRankDataReq extends JceStruct implements Cloneable {
   /**
    * Shared template telling readFrom to decode tag 0 as a UserId.
    */
   static UserId cache_tId = new UserId();
   static int cache_rankType;
   public UserId tId = null;
   public int gameId = 0;
   public int rankType = 0;
   public int start = 0;
   public int limit = 0;
   /**
    * Non-null on a new instance, so tag 5 is written unless a caller sets it to null.
    */
   public String countryCode = "";

   public GetGameRankDataReq() {
   }

   public GetGameRankDataReq(UserId tId, int gameId, int rankType, int start, int limit, String countryCode) {
      this.tId = tId;
      this.gameId = gameId;
      this.rankType = rankType;
      this.start = start;
      this.limit = limit;
      this.countryCode = countryCode;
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
         GetGameRankDataReq t = (GetGameRankDataReq)o;
         // Equality requires all six fields to match, including start and limit.
         return JceUtil.equals((Object)this.tId, (Object)t.tId) && JceUtil.equals(this.gameId, t.gameId) && JceUtil.equals(this.rankType, t.rankType) && JceUtil.equals(this.start, t.start) && JceUtil.equals(this.limit, t.limit) && JceUtil.equals((Object)this.countryCode, (Object)t.countryCode);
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
      // A null tId omits tag 0. For example, a default instance writes tags 1 to 4 as zeros plus
      // tag 5.
      if (this.tId != null) {
         _os.write((JceStruct)this.tId, 0);
      }

      // The four ints always go out, even when zero, so the reader never falls back to its own
      // defaults for them when talking to this writer.
      _os.write(this.gameId, 1);
      _os.write(this.rankType, 2);
      _os.write(this.start, 3);
      _os.write(this.limit, 4);
      if (this.countryCode != null) {
         _os.write(this.countryCode, 5);
      }

   }

   public void readFrom(JceInputStream _is) {
      // All six tags are read as optional. For the ints, the current field value is passed as the
      // default and is kept if the tag is missing.
      this.tId = _is.read(cache_tId, 0, false);
      this.gameId = _is.read(this.gameId, 1, false);
      this.rankType = _is.read(this.rankType, 2, false);
      this.start = _is.read(this.start, 3, false);
      this.limit = _is.read(this.limit, 4, false);
      // Tag 5 must match the tag writeTo uses for countryCode.
      this.countryCode = _is.readString(5, false);
   }

   public void display(StringBuilder _os, int _level) {
      // One labeled entry per field, indented by _level.
      JceDisplayer _ds = new JceDisplayer(_os, _level);
      _ds.display((JceStruct)this.tId, "tId");
      _ds.display(this.gameId, "gameId");
      _ds.display(this.rankType, "rankType");
      _ds.display(this.start, "start");
      _ds.display(this.limit, "limit");
      _ds.display(this.countryCode, "countryCode");
   }

   public String className() {
      return "hcg.GetGameRankDataReq";
   }

   public String fullClassName() {
      return "com.dallevex.omhcg.hcg.GetGameRankDataReq";
   }
}
