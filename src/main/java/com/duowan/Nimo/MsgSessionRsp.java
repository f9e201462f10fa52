/*
 * Response that wraps one MsgSession together with a string sync key and an over flag, encoded as
 * JCE tags 0, 1 and 2. writeTo nests the session's own serialization at tag 0. readFrom decodes
 * that session using the static MsgSession template cache_tMsgSession, created on first use and
 * shared by all instances. The session and key are dropped from the output when null, and the flag
 * is always written.
 */
package com.duowan.Nimo;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

public final class MsgSessionRsp extends JceStruct implements Cloneable {
   /**
    * Empty MsgSession used only to tell readFrom which struct type sits at tag 0.
    */
   static MsgSession cache_tMsgSession;
   public MsgSession tMsgSession = null;
   public String sSyncKey = "";
   /**
    * Defaults to true, so a new response encodes true at tag 2 until setBOver(false) is called.
    */
   public boolean bOver = true;

   public MsgSessionRsp() {
      this.setTMsgSession(this.tMsgSession);
      this.setSSyncKey(this.sSyncKey);
      this.setBOver(this.bOver);
   }

   public MsgSessionRsp(MsgSession msgSession, String syncKey, boolean over) {
      this.setTMsgSession(msgSession);
      this.setSSyncKey(syncKey);
      this.setBOver(over);
   }

   public MsgSession getTMsgSession() {
      return this.tMsgSession;
   }

   public void setTMsgSession(MsgSession tMsgSession) {
      this.tMsgSession = tMsgSession;
   }

   public String getSSyncKey() {
      return this.sSyncKey;
   }

   public void setSSyncKey(String sSyncKey) {
      this.sSyncKey = sSyncKey;
   }

   public boolean getBOver() {
      return this.bOver;
   }

   public void setBOver(boolean bOver) {
      this.bOver = bOver;
   }

   @Override
   public boolean equals(Object o) {
      if(this == o) {
         return true;
      } else if(o != null && this.getClass() == o.getClass()) {
         MsgSessionRsp other = (MsgSessionRsp)o;
         // The nested session comparison is handed to JceUtil, then the key and flag are checked.
         return !JceUtil.equals(this.tMsgSession, other.tMsgSession)?false:(!JceUtil.equals((Object)this.sSyncKey, (Object)other.sSyncKey)?false:JceUtil.equals(this.bOver, other.bOver));
      } else {
         return false;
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
      Object result = null;

      try {
         // Shallow copy: the clone and the original share the same MsgSession object.
         Object copy = super.clone();
         return copy;
      } catch (CloneNotSupportedException e) {
         return result;
      }
   }

   @Override
   public void writeTo(JceOutputStream stream) {
      if(this.tMsgSession != null) {
         stream.write(this.tMsgSession, 0);
      }

      if(this.sSyncKey != null) {
         stream.write(this.sSyncKey, 1);
      }

      // Written unconditionally, so readers always find tag 2.
      stream.write(this.bOver, 2);
   }

   @Override
   public void readFrom(JceInputStream stream) {
      // sample struct that tells the reader the type to decode
      if(cache_tMsgSession == null) {
         cache_tMsgSession = new MsgSession();
      }

      this.setTMsgSession(stream.read(cache_tMsgSession, 0, false));
      this.setSSyncKey(stream.readString(1, false));
      // The current bOver value is passed as the typed argument for a boolean read, with the tag
      // treated as optional.
      this.setBOver(stream.read(this.bOver, 2, false));
   }

   @Override
   public void display(StringBuilder builder, int level) {
      JceDisplayer displayer = new JceDisplayer(builder, level);
      displayer.display((JceStruct)this.tMsgSession, "tMsgSession");
      displayer.display(this.sSyncKey, "sSyncKey");
      displayer.display(this.bOver, "bOver");
   }

   public String className() {
      return "Nimo.MsgSessionRsp";
   }

   public String fullClassName() {
      return "com.duowan.Nimo.MsgSessionRsp";
   }
}
