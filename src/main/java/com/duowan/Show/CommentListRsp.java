/*
 * Carries two lists of CommentInfo entries and one long, and converts them to and from the JCE
 * tagged binary format. writeTo always writes the long under tag 1 and writes each list, under tag
 * 0 or tag 2, only when it is non-null. readFrom reads the same three tags back through the
 * setters. For the list tags it uses prototype lists that are static, so every instance shares
 * them. equals compares all three fields, while hashCode ignores them.
 */
package com.duowan.Show;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.ArrayList;

public final class CommentListRsp extends JceStruct
        implements Cloneable {
   public ArrayList<CommentInfo> vComment = null;
   /**
    * Starts at -1 rather than 0, and the no-argument constructor keeps that value. writeTo emits
    * it under tag 1 even while it is still -1.
    */
   public long lLastComId = -1L;
   public ArrayList<CommentInfo> vHotComment = null;

   /**
    * Static prototypes shared by every instance. Each is created on the first readFrom that finds
    * it null and reused by all later reads on any instance.
    */
   static ArrayList<CommentInfo> cache_vComment;
   static ArrayList<CommentInfo> cache_vHotComment;

   /**
    * Field initializers run before this body, so each setter reassigns the default the field
    * already holds. Both lists stay null and lLastComId stays -1.
    */
   public CommentListRsp() {
      setVComment(this.vComment);
      setLLastComId(this.lLastComId);
      setVHotComment(this.vHotComment);
   }

   public CommentListRsp(ArrayList<CommentInfo> vComment, long lLastComId, ArrayList<CommentInfo> vHotComment) {
      setVComment(vComment);
      setLLastComId(lLastComId);
      setVHotComment(vHotComment);
   }

   public ArrayList<CommentInfo> getVComment() {
      return this.vComment;
   }
   public void setVComment(ArrayList<CommentInfo> vComment) {
      this.vComment = vComment;
   }
   public long getLLastComId() {
      return this.lLastComId;
   }
   public void setLLastComId(long lLastComId) {
      this.lLastComId = lLastComId;
   }
   public ArrayList<CommentInfo> getVHotComment() {
      return this.vHotComment;
   }
   public void setVHotComment(ArrayList<CommentInfo> vHotComment) {
      this.vHotComment = vHotComment;
   }

   /**
    * Compares both lists and the long through JceUtil.equals. A null list on one side and an empty
    * list on the other are matched however JceUtil.equals decides.
    */
   public boolean equals(Object o) {
      if (this == o)
         return true;
      if ((o == null) || (getClass() != o.getClass()))
         return false;
      CommentListRsp rsp = (CommentListRsp)o;
      return (JceUtil.equals(this.vComment, rsp.vComment)) && (JceUtil.equals(this.lLastComId, rsp.lLastComId)) && (JceUtil.equals(this.vHotComment, rsp.vHotComment));
   }
   /**
    * Every call prints a stack trace and returns 0, so all instances share one hash value whatever
    * their contents.
    */
   public int hashCode() {
      try {
         throw new Exception("Need define key first!");
      }
      catch (Exception e) {
         e.printStackTrace();
      }
      return 0;
   }
   /**
    * If the superclass clone throws CloneNotSupportedException, the exception is swallowed and
    * null is returned.
    */
   public Object clone() {
      Object cloned = null;
      try {
         cloned = super.clone();
      }
      catch (CloneNotSupportedException e) {
      }
      return cloned;
   }
   /**
    * Example: a default instance, with both lists null, writes only tag 1 with the value -1.
    * Setting vComment adds tag 0 ahead of it.
    */
   public void writeTo(JceOutputStream stream) {
      if (this.vComment != null)
         stream.write(this.vComment, 0);
      stream.write(this.lLastComId, 1);
      if (this.vHotComment != null)
         stream.write(this.vHotComment, 2);
   }

   public void readFrom(JceInputStream stream) {
      // the cached lists hold one element so the reader knows the element type
      if (cache_vComment == null) {
         cache_vComment = new ArrayList<>();
         CommentInfo info = new CommentInfo();
         cache_vComment.add(info);
      }
      // The cast is unchecked; the element type comes from the one-element prototype rather than
      // from the generic parameter.
      setVComment((ArrayList<CommentInfo>)stream.read((Object) cache_vComment, 0, false));
      setLLastComId(stream.read(this.lLastComId, 1, false));
      if (cache_vHotComment == null) {
         cache_vHotComment = new ArrayList<>();
         CommentInfo info = new CommentInfo();
         cache_vHotComment.add(info);
      }
      setVHotComment((ArrayList<CommentInfo>)stream.read((Object) cache_vHotComment, 2, false));
   }
   public void display(StringBuilder builder, int level) {
      JceDisplayer displayer = new JceDisplayer(builder, level);
      displayer.display(this.vComment, "vComment");
      displayer.display(this.lLastComId, "lLastComId");
      displayer.display(this.vHotComment, "vHotComment");
   }

   public String className() {
      return "Show.CommentListRsp";
   }
   public String fullClassName() {
      return "com.duowan.Show.CommentListRsp";
   }
}
