/*
 * Bundles three nested config structs and moves them through the JCE tagged encoding under tags 0,
 * 1 and 2. writeTo skips any null member, so a missing tag on the wire stands for null here.
 * readFrom decodes the nested structs using the static cache instances, built once in the static
 * block, as type templates. The caches are shared by all instances and are only read in this
 * class. clone copies references, so a clone shares its nested structs with the original.
 */
package com.dallevex.omhcg.hcg;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

public final class LivingRoomConfig extends JceStruct implements Cloneable {
   /**
    * Template instances handed to the stream in readFrom; they are created in the static block at
    * the end of the class.
    */
   static FirstTopupConfig cache_firstTopup;
   static PlatRankConfig cache_platRank;
   static RoomConfig cache_roomConfig;
   public FirstTopupConfig firstTopup = null;
   public PlatRankConfig platRank = null;
   public RoomConfig roomConfig = null;

   public LivingRoomConfig() {}

   public LivingRoomConfig(FirstTopupConfig firstTopup, PlatRankConfig platRank, RoomConfig roomConfig) {
      this.firstTopup = firstTopup;
      this.platRank = platRank;
      this.roomConfig = roomConfig;
   }

   public FirstTopupConfig getFirstTopup() {
      return this.firstTopup;
   }

   public void setFirstTopup(FirstTopupConfig firstTopup) {
      this.firstTopup = firstTopup;
   }

   public PlatRankConfig getPlatRank() {
      return this.platRank;
   }

   public void setPlatRank(PlatRankConfig platRank) {
      this.platRank = platRank;
   }

   public RoomConfig getRoomConfig() {
      return this.roomConfig;
   }

   public void setRoomConfig(RoomConfig roomConfig) {
      this.roomConfig = roomConfig;
   }

   public boolean equals(Object o) {
      if(o == null) {
         return false;
      } else {
         LivingRoomConfig t = (LivingRoomConfig)o;
         return JceUtil.equals((Object)this.firstTopup, (Object)t.firstTopup) && JceUtil.equals((Object)this.platRank, (Object)t.platRank) && JceUtil.equals((Object)this.roomConfig, (Object)t.roomConfig);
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

   /**
    * Shallow: the three nested structs are shared, not duplicated, between the original and the
    * copy.
    */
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
    * Null members are left out rather than written, so the reader finds no tag for them.
    */
   public void writeTo(JceOutputStream _os) {
      if(this.firstTopup != null) {
         _os.write((JceStruct)this.firstTopup, 0);
      }

      if(this.platRank != null) {
         _os.write((JceStruct)this.platRank, 1);
      }

      if(this.roomConfig != null) {
         _os.write((JceStruct)this.roomConfig, 2);
      }

   }

   /**
    * The false argument marks each tag optional, so a stream lacking one of them does not fail for
    * that reason alone.
    */
   public void readFrom(JceInputStream _is) {
      this.firstTopup = _is.read(cache_firstTopup, 0, false);
      this.platRank = _is.read(cache_platRank, 1, false);
      this.roomConfig = _is.read(cache_roomConfig, 2, false);
   }

   /**
    * Each nested struct is rendered under its field name at the given indent level.
    */
   public void display(StringBuilder _os, int _level) {
      JceDisplayer _ds = new JceDisplayer(_os, _level);
      _ds.display((JceStruct)this.firstTopup, "firstTopup");
      _ds.display((JceStruct)this.platRank, "platRank");
      _ds.display((JceStruct)this.roomConfig, "roomConfig");
   }

   public String className() {
      return "hcg.LivingRoomConfig";
   }

   public String fullClassName() {
      return "com.dallevex.omhcg.hcg.LivingRoomConfig";
   }

   static {
      cache_firstTopup = new FirstTopupConfig();
      cache_platRank = new PlatRankConfig();
      cache_roomConfig = new RoomConfig();
   }
}
