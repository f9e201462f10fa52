/*
 * Pairs a UserGame struct with an int metoo, encoded as JCE tags 0 and 1. writeTo writes the
 * UserGame only when it is non-null, nesting it through its own serialisation, and always writes
 * metoo. readFrom decodes the struct through a static UserGame template and keeps the current
 * metoo when tag 1 is absent. equals compares userGame first, then metoo.
 */
package com.dallevex.omhcg.hcg;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

public final class RecentUserGame extends JceStruct implements Cloneable {
   /**
    * Template telling the decoder which struct type tag 0 holds; one instance is shared by all
    * objects of this class.
    */
   static UserGame cache_userGame = new UserGame();
   public UserGame userGame;
   public int metoo;

   public RecentUserGame() {
      this.userGame = null;
      this.metoo = 0;
   }

   public RecentUserGame(UserGame userGame, int metoo) {
      this.userGame = null;
      this.metoo = 0;
      this.userGame = userGame;
      this.metoo = metoo;
   }

   public UserGame getUserGame() {
      return this.userGame;
   }

   public void setUserGame(UserGame userGame) {
      this.userGame = userGame;
   }

   public int getMetoo() {
      return this.metoo;
   }

   public void setMetoo(int metoo) {
      this.metoo = metoo;
   }

   @Override
   public boolean equals(Object obj) {
      if(obj == null) {
         return false;
      } else {
         RecentUserGame other = (RecentUserGame)obj;
         return !JceUtil.equals(this.userGame, other.userGame)?false:!JceUtil.equals(this.metoo, other.metoo)?false:true;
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
    * A null userGame leaves tag 0 out, so the output then contains only metoo under tag 1.
    */
   @Override
   public void writeTo(JceOutputStream out) {
      if(this.userGame != null) {
         out.write(this.userGame, 0);
      }

      out.write(this.metoo, 1);
   }

   /**
    * When tag 1 is missing, metoo stays 0 in a fresh object, but a reused object keeps its
    * previous value.
    */
   @Override
   public void readFrom(JceInputStream in) {
      this.userGame = in.read(cache_userGame, 0, false);
      this.metoo = in.read(this.metoo, 1, false);
   }

   @Override
   public void display(StringBuilder builder, int indent) {
      JceDisplayer displayer = new JceDisplayer(builder, indent);
      displayer.display(this.userGame, "userGame");
      displayer.display(this.metoo, "metoo");
   }

   public String className() {
      return "hcg.RecentUserGame";
   }

   public String fullClassName() {
      return "com.dallevex.omhcg.hcg.RecentUserGame";
   }
}
