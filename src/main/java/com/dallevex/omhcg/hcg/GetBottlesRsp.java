/*
 * Response message holding a list of Bottle records, a UserEnergy struct and a hasBottle flag,
 * encoded with JCE under tags 0, 1 and 2. The two static caches are class-wide prototypes for
 * readFrom: an empty UserEnergy, and a list that the static block seeds with one empty Bottle at
 * class load. writeTo leaves out whichever of list and energy is null, while the flag is always
 * written.
 */
package com.dallevex.omhcg.hcg;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.ArrayList;
import java.util.Collection;

public final class GetBottlesRsp extends JceStruct implements Cloneable {

   static ArrayList<Bottle> cache_list = new ArrayList();
   static UserEnergy cache_energy = new UserEnergy();
   public ArrayList<Bottle> list = null;
   public UserEnergy energy = null;
   /**
    * Defaults to true, not false; readFrom passes this value as the fallback for a missing tag 2,
    * so a fresh instance decodes as true when the flag is absent.
    */
   public boolean hasBottle = true;


   public GetBottlesRsp() {}

   public GetBottlesRsp(ArrayList<Bottle> list, UserEnergy energy, boolean hasBottle) {
      this.list = list;
      this.energy = energy;
      this.hasBottle = hasBottle;
   }

   public ArrayList<Bottle> getList() {
      return this.list;
   }

   public void setList(ArrayList<Bottle> list) {
      this.list = list;
   }

   public UserEnergy getEnergy() {
      return this.energy;
   }

   public void setEnergy(UserEnergy energy) {
      this.energy = energy;
   }

   public boolean getHasBottle() {
      return this.hasBottle;
   }

   public void setHasBottle(boolean hasBottle) {
      this.hasBottle = hasBottle;
   }

   @Override
   public boolean equals(Object o) {
      if(o == null) {
         return false;
      } else {
         GetBottlesRsp that = (GetBottlesRsp)o;
         return JceUtil.equals((Object)this.list, (Object)that.list) && JceUtil.equals(this.energy, that.energy) && JceUtil.equals(this.hasBottle, that.hasBottle);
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
      Object o = null;

      try {
         o = super.clone();
      } catch (CloneNotSupportedException e) {
         ;
      }

      return o;
   }

   @Override
   public void writeTo(JceOutputStream _os) {
      if(this.list != null) {
         _os.write((Collection)this.list, 0);
      }

      if(this.energy != null) {
         _os.write((JceStruct)this.energy, 1);
      }

      // A boolean is always encoded, even when false, so tag 2 is present in every message this
      // method writes.
      _os.write(this.hasBottle, 2);
   }

   @Override
   public void readFrom(JceInputStream _is) {
      // Read order and tags 0, 1, 2 mirror writeTo; all three reads are optional, so missing
      // fields do not throw.
      this.list = (ArrayList)_is.read((Object)cache_list, 0, false);
      this.energy = (UserEnergy) _is.read((JceStruct)cache_energy, 1, false);
      this.hasBottle = _is.read(this.hasBottle, 2, false);
   }

   @Override
   public void display(StringBuilder _os, int _level) {
      JceDisplayer _ds = new JceDisplayer(_os, _level);
      _ds.display((Collection) this.list, "list");
      _ds.display((JceStruct) this.energy, "energy");
      _ds.display(this.hasBottle, "hasBottle");
   }

   public String className() {
      return "hcg.GetBottlesRsp";
   }

   public String fullClassName() {
      return "com.dallevex.omhcg.hcg.GetBottlesRsp";
   }

   static {
      // Seeds the list prototype with its single element, which gives the reader the element type
      // for decoding tag 0.
      cache_list.add(new Bottle());
   }
}
