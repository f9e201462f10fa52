/*
 * Answers a raffle with a result code, a message, a flag and a list of won prizes, encoded with
 * JCE under tags 0 to 3. code and lottery are always written, while message and prizeList are
 * written only when non-null. readFrom rebuilds the list from tag 3 using cache_prizeList, a
 * one-element sample list, as its type template, and reads message with readString. clone is
 * shallow, so the prize list and its prizes stay shared with the original.
 */
package com.dallevex.omhcg.hcg;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.ArrayList;

public final class LotteryBoxRaffleRsp extends JceStruct implements Cloneable {
   /**
    * Sample list for decoding prizeList; the static block puts one default prize in it so the
    * reader knows the element type.
    */
   static ArrayList<LotteryBoxRafflePrize> cache_prizeList;
   public int code = 0;
   public String message = "";
   public boolean lottery = false;
   /**
    * Stays null until set or decoded; while null, writeTo leaves tag 3 out.
    */
   public ArrayList<LotteryBoxRafflePrize> prizeList = null;

   public LotteryBoxRaffleRsp() {}

   public LotteryBoxRaffleRsp(int code, String message, boolean lottery, ArrayList<LotteryBoxRafflePrize> prizeList) {
      this.code = code;
      this.message = message;
      this.lottery = lottery;
      this.prizeList = prizeList;
   }

   public int getCode() {
      return this.code;
   }

   public void setCode(int code) {
      this.code = code;
   }

   public String getMessage() {
      return this.message;
   }

   public void setMessage(String message) {
      this.message = message;
   }

   public boolean getLottery() {
      return this.lottery;
   }

   public void setLottery(boolean lottery) {
      this.lottery = lottery;
   }

   public ArrayList<LotteryBoxRafflePrize> getPrizeList() {
      return this.prizeList;
   }

   public void setPrizeList(ArrayList<LotteryBoxRafflePrize> prizeList) {
      this.prizeList = prizeList;
   }

   public boolean equals(Object o) {
      if(o == null) {
         return false;
      } else {
         LotteryBoxRaffleRsp t = (LotteryBoxRaffleRsp)o;
         // Compares all four fields; the message and the list are compared as objects through
         // JceUtil.
         return JceUtil.equals(this.code, t.code) && JceUtil.equals((Object)this.message, (Object)t.message) && JceUtil.equals(this.lottery, t.lottery) && JceUtil.equals((Object)this.prizeList, (Object)t.prizeList);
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
      _os.write(this.code, 0);
      if(this.message != null) {
         _os.write(this.message, 1);
      }

      // The boolean is written under tag 2 even when it is false.
      _os.write(this.lottery, 2);
      if(this.prizeList != null) {
         _os.write(this.prizeList, 3);
      }

   }

   public void readFrom(JceInputStream _is) {
      this.code = _is.read(this.code, 0, false);
      this.message = _is.readString(1, false);
      this.lottery = _is.read(this.lottery, 2, false);
      // The generic read returns Object, so the result is cast back to ArrayList; tag 3 is
      // optional.
      this.prizeList = (ArrayList)_is.read((Object)cache_prizeList, 3, false);
   }

   public void display(StringBuilder _os, int _level) {
      JceDisplayer _ds = new JceDisplayer(_os, _level);
      _ds.display(this.code, "code");
      _ds.display(this.message, "message");
      _ds.display(this.lottery, "lottery");
      _ds.display(this.prizeList, "prizeList");
   }

   public String className() {
      return "hcg.LotteryBoxRaffleRsp";
   }

   public String fullClassName() {
      return "com.dallevex.omhcg.hcg.LotteryBoxRaffleRsp";
   }

   static {
      cache_prizeList = new ArrayList();
      // A prize built with its defaults is enough as the element template.
      LotteryBoxRafflePrize prize = new LotteryBoxRafflePrize();
      cache_prizeList.add(prize);
   }
}
