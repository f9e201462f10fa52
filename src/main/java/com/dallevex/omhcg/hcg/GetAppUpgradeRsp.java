/*
 * Response message wrapping one AppUpdateInfo struct, encoded with JCE at tag 0. writeTo, readFrom
 * and display all handle that single field, and the tag in writeTo and readFrom must agree for a
 * round trip to restore it. cache_appUpdateInfo is a class-wide empty instance passed to the
 * reader as the prototype for decoding the nested struct.
 */
package com.dallevex.omhcg.hcg;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

public final class GetAppUpgradeRsp extends JceStruct implements Cloneable {

   static AppUpdateInfo cache_appUpdateInfo = new AppUpdateInfo();
   public AppUpdateInfo appUpdateInfo = null;


   public GetAppUpgradeRsp() {}

   public GetAppUpgradeRsp(AppUpdateInfo appUpdateInfo) {
      this.appUpdateInfo = appUpdateInfo;
   }

   public AppUpdateInfo getAppUpdateInfo() {
      return this.appUpdateInfo;
   }

   public void setAppUpdateInfo(AppUpdateInfo appUpdateInfo) {
      this.appUpdateInfo = appUpdateInfo;
   }

   @Override
   public boolean equals(Object o) {
      if(o == null) {
         return false;
      } else {
         GetAppUpgradeRsp that = (GetAppUpgradeRsp)o;
         return JceUtil.equals(this.appUpdateInfo, that.appUpdateInfo);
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
      // A null appUpdateInfo is omitted rather than encoded, leaving the output with no tag 0.
      if(this.appUpdateInfo != null) {
         _os.write((JceStruct)this.appUpdateInfo, 0);
      }

   }

   @Override
   public void readFrom(JceInputStream _is) {
      // Optional read: a stream that lacks tag 0 raises no error, and the cast matches the
      // prototype's type.
      this.appUpdateInfo = (AppUpdateInfo) _is.read((JceStruct)cache_appUpdateInfo, 0, false);
   }

   @Override
   public void display(StringBuilder _os, int _level) {
      // Writes an indented, labelled text form into the caller's builder at depth _level; this is
      // separate from the binary form produced by writeTo.
      JceDisplayer _ds = new JceDisplayer(_os, _level);
      _ds.display((JceStruct)this.appUpdateInfo, "appUpdateInfo");
   }

   public String className() {
      return "hcg.GetAppUpgradeRsp";
   }

   public String fullClassName() {
      return "com.dallevex.omhcg.hcg.GetAppUpgradeRsp";
   }


}
