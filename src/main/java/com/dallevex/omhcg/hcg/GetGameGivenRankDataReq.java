/*
 * Carries a user id, a game id, a rank type, a list of integer indexs and a country code as one
 * JCE struct. The caller fills the fields, writeTo encodes them under tags 0 to 4, and readFrom
 * decodes those same tags back. Tag numbers must match on both sides, so renumbering a field
 * breaks exchange with any peer using the old layout. The static cache_ objects are shared by all
 * instances and serve only as type templates for decoding.
 */
package com.dallevex.omhcg.hcg;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.ArrayList;
import java.util.Collection;

public final class GetGameGivenRankDataReq extends JceStruct implements Cloneable {
   /**
    * Shared template passed to readFrom so the stream knows tag 0 holds a UserId. It is never
    * assigned from this class's code.
    */
   static UserId cache_tId = new UserId();
   static int cache_rankType;
   /**
    * Shared by every instance and only handed to readFrom as the template for tag 3.
    */
   static ArrayList<Integer> cache_indexs = new ArrayList();
   public UserId tId = null;
   public int gameId = 0;
   public int rankType = 0;
   public ArrayList<Integer> indexs = null;
   /**
    * A new instance holds a non-null string here, so writeTo emits tag 4 unless a caller sets it
    * to null.
    */
   public String countryCode = "";

   public GetGameGivenRankDataReq() {
   }

   public GetGameGivenRankDataReq(UserId tId, int gameId, int rankType, ArrayList<Integer> indexs, String countryCode) {
      this.tId = tId;
      this.gameId = gameId;
      this.rankType = rankType;
      this.indexs = indexs;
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

   public ArrayList<Integer> getIndexs() {
      return this.indexs;
   }

   public void setIndexs(ArrayList<Integer> indexs) {
      this.indexs = indexs;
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
         GetGameGivenRankDataReq t = (GetGameGivenRankDataReq)o;
         // All five fields must match for equality, in the same order they are encoded.
         return JceUtil.equals((Object)this.tId, (Object)t.tId) && JceUtil.equals(this.gameId, t.gameId) && JceUtil.equals(this.rankType, t.rankType) && JceUtil.equals((Object)this.indexs, (Object)t.indexs) && JceUtil.equals((Object)this.countryCode, (Object)t.countryCode);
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
      // A null tId is left out of the stream, and the reader copes because it reads tag 0 as
      // optional. Example: with tId, indexs and countryCode all null, only tags 1 and 2 are
      // written.
      if (this.tId != null) {
         _os.write((JceStruct)this.tId, 0);
      }

      // Int fields are written every time, zero included.
      _os.write(this.gameId, 1);
      _os.write(this.rankType, 2);
      if (this.indexs != null) {
         _os.write((Collection)this.indexs, 3);
      }

      if (this.countryCode != null) {
         _os.write(this.countryCode, 4);
      }

   }

   public void readFrom(JceInputStream _is) {
      // Every tag is read with required set to false, so an absent tag does not stop the decode.
      // For the ints, passing the current value as the default keeps that value when the tag is
      // missing.
      this.tId = _is.read(cache_tId, 0, false);
      this.gameId = _is.read(this.gameId, 1, false);
      this.rankType = _is.read(this.rankType, 2, false);
      this.indexs = (ArrayList)_is.read((Object)cache_indexs, 3, false);
      this.countryCode = _is.readString(4, false);
   }

   public void display(StringBuilder _os, int _level) {
      // Each field is appended under its own label at indent depth _level.
      JceDisplayer _ds = new JceDisplayer(_os, _level);
      _ds.display((JceStruct)this.tId, "tId");
      _ds.display(this.gameId, "gameId");
      _ds.display(this.rankType, "rankType");
      _ds.display((Collection)this.indexs, "indexs");
      _ds.display(this.countryCode, "countryCode");
   }

   public String className() {
      return "hcg.GetGameGivenRankDataReq";
   }

   public String fullClassName() {
      return "com.dallevex.omhcg.hcg.GetGameGivenRankDataReq";
   }

   // sample element so the reader knows the list's element type
   static {
      cache_indexs.add(0);
   }
}
