/*
 * Holds a ranking response: a list of RankData entries plus one RankData for the caller, converted
 * to and from the JCE tagged binary format. writeTo emits the list under tag 0 and the single
 * entry under tag 1, skipping either one when it is null. readFrom decodes the same tags, using
 * static template objects to tell the stream which element and struct types to build. display
 * renders both fields as text under their names.
 */
package com.dallevex.omhcg.hcg;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.ArrayList;

public final class RankListRsp extends JceStruct implements Cloneable {
   /**
    * Template list whose single RankData element, added in the static block, tells the decoder
    * what element type tag 0 holds; one list is shared by all instances and carries no response
    * data.
    */
   static ArrayList<RankData> cache_rankList = new ArrayList();
   static RankData cache_myRankData;
   public ArrayList<RankData> rankList;
   public RankData myRankData;

   public RankListRsp() {
      this.rankList = null;
      this.myRankData = null;
   }

   public RankListRsp(ArrayList<RankData> rankList, RankData myRankData) {
      this.rankList = null;
      this.myRankData = null;
      this.rankList = rankList;
      this.myRankData = myRankData;
   }

   public ArrayList<RankData> getRankList() {
      return this.rankList;
   }

   public void setRankList(ArrayList<RankData> rankList) {
      this.rankList = rankList;
   }

   public RankData getMyRankData() {
      return this.myRankData;
   }

   public void setMyRankData(RankData myRankData) {
      this.myRankData = myRankData;
   }

   @Override
   public boolean equals(Object obj) {
      if(obj == null) {
         return false;
      } else {
         RankListRsp other = (RankListRsp)obj;
         return !JceUtil.equals((Object)this.rankList, (Object)other.rankList)?false:!JceUtil.equals(this.myRankData, other.myRankData)?false:true;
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
    * Tags 0 and 1 must match readFrom; changing either number stops decoding of data written with
    * the old one.
    */
   @Override
   public void writeTo(JceOutputStream out) {
      if(this.rankList != null) {
         out.write(this.rankList, 0);
      }

      if(this.myRankData != null) {
         out.write(this.myRankData, 1);
      }

   }

   @Override
   public void readFrom(JceInputStream in) {
      this.rankList = (ArrayList)in.read((Object)cache_rankList, 0, false);
      this.myRankData = in.read(cache_myRankData, 1, false);
   }

   @Override
   public void display(StringBuilder builder, int indent) {
      JceDisplayer displayer = new JceDisplayer(builder, indent);
      displayer.display(this.rankList, "rankList");
      displayer.display(this.myRankData, "myRankData");
   }

   public String className() {
      return "hcg.RankListRsp";
   }

   public String fullClassName() {
      return "com.dallevex.omhcg.hcg.RankListRsp";
   }

   static {
      // One element is enough for list decoding to learn its element type, and static
      // initialisation fills both templates before any readFrom can run.
      RankData data = new RankData();
      cache_rankList.add(data);
      cache_myRankData = new RankData();
   }
}
