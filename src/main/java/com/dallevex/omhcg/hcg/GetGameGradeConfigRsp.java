/*
 * Carries four int values, expOfWin, expOfFinish, expOfEscape and expOfExcept, plus a GameGrade as
 * one JCE struct. writeTo encodes them under tags 0 to 4 in that order, and readFrom decodes the
 * same tags. Tag numbers are the wire contract, so reordering or renumbering a field breaks
 * exchange with other peers. The static cache_defaultGrade is shared by all instances and only
 * tells the reader to decode tag 4 as a GameGrade.
 */
package com.dallevex.omhcg.hcg;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

public final class GetGameGradeConfigRsp extends JceStruct implements Cloneable {
   /**
    * Shared template for decoding tag 4. readFrom passes it in but stores the value the stream
    * returns.
    */
   static GameGrade cache_defaultGrade = new GameGrade();
   public int expOfWin = 0;
   public int expOfFinish = 0;
   public int expOfEscape = 0;
   public int expOfExcept = 0;
   /**
    * Starts as null, so a new instance writes only tags 0 to 3 until a grade is set.
    */
   public GameGrade defaultGrade = null;

   public GetGameGradeConfigRsp() {
   }

   public GetGameGradeConfigRsp(int expOfWin, int expOfFinish, int expOfEscape, int expOfExcept, GameGrade defaultGrade) {
      this.expOfWin = expOfWin;
      this.expOfFinish = expOfFinish;
      this.expOfEscape = expOfEscape;
      this.expOfExcept = expOfExcept;
      this.defaultGrade = defaultGrade;
   }

   public int getExpOfWin() {
      return this.expOfWin;
   }

   public void setExpOfWin(int expOfWin) {
      this.expOfWin = expOfWin;
   }

   public int getExpOfFinish() {
      return this.expOfFinish;
   }

   public void setExpOfFinish(int expOfFinish) {
      this.expOfFinish = expOfFinish;
   }

   public int getExpOfEscape() {
      return this.expOfEscape;
   }

   public void setExpOfEscape(int expOfEscape) {
      this.expOfEscape = expOfEscape;
   }

   public int getExpOfExcept() {
      return this.expOfExcept;
   }

   public void setExpOfExcept(int expOfExcept) {
      this.expOfExcept = expOfExcept;
   }

   public GameGrade getDefaultGrade() {
      return this.defaultGrade;
   }

   public void setDefaultGrade(GameGrade defaultGrade) {
      this.defaultGrade = defaultGrade;
   }

   public boolean equals(Object o) {
      if (o == null) {
         return false;
      } else {
         GetGameGradeConfigRsp t = (GetGameGradeConfigRsp)o;
         // Equality requires all four ints and defaultGrade to match. The grade is compared
         // through JceUtil as an object.
         return JceUtil.equals(this.expOfWin, t.expOfWin) && JceUtil.equals(this.expOfFinish, t.expOfFinish) && JceUtil.equals(this.expOfEscape, t.expOfEscape) && JceUtil.equals(this.expOfExcept, t.expOfExcept) && JceUtil.equals((Object)this.defaultGrade, (Object)t.defaultGrade);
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
      // The four ints are written unconditionally, zeros included. For example, a default instance
      // still emits tags 0, 1, 2 and 3, each holding 0.
      _os.write(this.expOfWin, 0);
      _os.write(this.expOfFinish, 1);
      _os.write(this.expOfEscape, 2);
      _os.write(this.expOfExcept, 3);
      // A null grade is skipped rather than written, so tag 4 is absent and readFrom must treat it
      // as optional.
      if (this.defaultGrade != null) {
         _os.write((JceStruct)this.defaultGrade, 4);
      }

   }

   public void readFrom(JceInputStream _is) {
      // Each int read passes its current value as the default. With required false, a missing tag
      // leaves that field unchanged instead of failing.
      this.expOfWin = _is.read(this.expOfWin, 0, false);
      this.expOfFinish = _is.read(this.expOfFinish, 1, false);
      this.expOfEscape = _is.read(this.expOfEscape, 2, false);
      this.expOfExcept = _is.read(this.expOfExcept, 3, false);
      // The returned struct replaces defaultGrade. cache_defaultGrade only supplies the type to
      // build.
      this.defaultGrade = _is.read(cache_defaultGrade, 4, false);
   }

   public void display(StringBuilder _os, int _level) {
      // Fields are listed in tag order, each labeled with its name at indent depth _level.
      JceDisplayer _ds = new JceDisplayer(_os, _level);
      _ds.display(this.expOfWin, "expOfWin");
      _ds.display(this.expOfFinish, "expOfFinish");
      _ds.display(this.expOfEscape, "expOfEscape");
      _ds.display(this.expOfExcept, "expOfExcept");
      _ds.display((JceStruct)this.defaultGrade, "defaultGrade");
   }

   public String className() {
      return "hcg.GetGameGradeConfigRsp";
   }

   public String fullClassName() {
      return "com.dallevex.omhcg.hcg.GetGameGradeConfigRsp";
   }
}
