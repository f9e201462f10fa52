/*
 * Holds a map from string keys to UnclaimedAward entries and carries it under JCE tag 0. readFrom
 * decodes the map using the static cache_goodsDetail, whose single sample entry gives the reader
 * the key and value types to build. A null map is not written, and clone shares the same map with
 * the original.
 */
package com.dallevex.omhcg.hcg;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.HashMap;
import java.util.Map;

public final class LobbyUserAwardRsp extends JceStruct implements Cloneable {
   /**
    * Type template for decoding goodsDetail; the static block fills it with one entry and no
    * getter hands it out.
    */
   static Map<String, UnclaimedAward> cache_goodsDetail;
   public Map<String, UnclaimedAward> goodsDetail = null;

   public LobbyUserAwardRsp() {}

   public LobbyUserAwardRsp(Map<String, UnclaimedAward> goodsDetail) {
      this.goodsDetail = goodsDetail;
   }

   public Map<String, UnclaimedAward> getGoodsDetail() {
      return this.goodsDetail;
   }

   public void setGoodsDetail(Map<String, UnclaimedAward> goodsDetail) {
      this.goodsDetail = goodsDetail;
   }

   public boolean equals(Object o) {
      if(o == null) {
         return false;
      } else {
         LobbyUserAwardRsp t = (LobbyUserAwardRsp)o;
         return JceUtil.equals(this.goodsDetail, t.goodsDetail);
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

   /**
    * With a null map nothing is written, so the encoded struct has no fields.
    */
   public void writeTo(JceOutputStream _os) {
      if(this.goodsDetail != null) {
         _os.write(this.goodsDetail, 0);
      }

   }

   public void readFrom(JceInputStream _is) {
      // The stream's generic read returns Object, so the result is cast back to Map; tag 0 is
      // optional.
      this.goodsDetail = (Map)_is.read((Object)cache_goodsDetail, 0, false);
   }

   public void display(StringBuilder _os, int _level) {
      (new JceDisplayer(_os, _level)).display(this.goodsDetail, "goodsDetail");
   }

   public String className() {
      return "hcg.LobbyUserAwardRsp";
   }

   public String fullClassName() {
      return "com.dallevex.omhcg.hcg.LobbyUserAwardRsp";
   }

   static {
      cache_goodsDetail = new HashMap();
      // One sample entry is enough: its key and value types tell the reader what to decode for
      // every entry.
      UnclaimedAward award = new UnclaimedAward();
      cache_goodsDetail.put("", award);
   }
}
