/*
 * Holds one generic message payload (title, head, body, picture, action, a string-to-string
 * attribute map and three ints) and converts it to and from the tagged JCE binary format. writeTo
 * emits the fields under tags 0 to 8 in declaration order, and readFrom reads the same tags back
 * through the setters, so the two methods must keep identical tag numbers and field types. Null
 * reference fields are left out of the output, while the three int fields are written every time.
 * readFrom relies on the static sample map cache_mAttribute, built on first use, to decode tag 3.
 */
package com.duowan.Nimo;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.HashMap;
import java.util.Map;

public final class MsgCommType extends JceStruct implements Cloneable {
   /**
    * Static and shared by every instance; created lazily inside readFrom and used there only as
    * the type argument for tag 3.
    */
   static Map<String, String> cache_mAttribute;
   public String sTitle = "";
   public String sHead = "";
   public String sBody = "";
   /**
    * Starts null, unlike the string fields which start empty, so a new object encodes no tag 3
    * until a map is set.
    */
   public Map<String, String> mAttribute = null;
   public String sPic = "";
   public int iActionType = 0;
   public String sAction = "";
   public int iMsgType = 0;
   public int iFlag = 0;

   /**
    * Field initializers run before this body, so each setter just re-stores the default, leaving
    * empty strings, a null map and zeroes.
    */
   public MsgCommType() {
      this.setSTitle(this.sTitle);
      this.setSHead(this.sHead);
      this.setSBody(this.sBody);
      this.setMAttribute(this.mAttribute);
      this.setSPic(this.sPic);
      this.setIActionType(this.iActionType);
      this.setSAction(this.sAction);
      this.setIMsgType(this.iMsgType);
      this.setIFlag(this.iFlag);
   }

   /**
    * Every argument is stored by reference through its setter with no copying or null checks, so a
    * caller that later changes the map also changes this object.
    */
   public MsgCommType(String title, String head, String body, Map<String, String> attribute, String pic, int actionType, String action, int msgType, int flag) {
      this.setSTitle(title);
      this.setSHead(head);
      this.setSBody(body);
      this.setMAttribute(attribute);
      this.setSPic(pic);
      this.setIActionType(actionType);
      this.setSAction(action);
      this.setIMsgType(msgType);
      this.setIFlag(flag);
   }

   public String getSTitle() {
      return this.sTitle;
   }

   public void setSTitle(String sTitle) {
      this.sTitle = sTitle;
   }

   public String getSHead() {
      return this.sHead;
   }

   public void setSHead(String sHead) {
      this.sHead = sHead;
   }

   public String getSBody() {
      return this.sBody;
   }

   public void setSBody(String sBody) {
      this.sBody = sBody;
   }

   public Map<String, String> getMAttribute() {
      return this.mAttribute;
   }

   public void setMAttribute(Map<String, String> mAttribute) {
      this.mAttribute = mAttribute;
   }

   public String getSPic() {
      return this.sPic;
   }

   public void setSPic(String sPic) {
      this.sPic = sPic;
   }

   public int getIActionType() {
      return this.iActionType;
   }

   public void setIActionType(int iActionType) {
      this.iActionType = iActionType;
   }

   public String getSAction() {
      return this.sAction;
   }

   public void setSAction(String sAction) {
      this.sAction = sAction;
   }

   public int getIMsgType() {
      return this.iMsgType;
   }

   public void setIMsgType(int iMsgType) {
      this.iMsgType = iMsgType;
   }

   public int getIFlag() {
      return this.iFlag;
   }

   public void setIFlag(int iFlag) {
      this.iFlag = iFlag;
   }

   @Override
   public boolean equals(Object o) {
      if(this == o) {
         return true;
      } else if(o != null && this.getClass() == o.getClass()) {
         MsgCommType other = (MsgCommType)o;
         // Fields are compared in declaration order and the chain stops at the first mismatch;
         // true needs all nine to match.
         return !JceUtil.equals((Object)this.sTitle, (Object)other.sTitle)?false:(!JceUtil.equals((Object)this.sHead, (Object)other.sHead)?false:(!JceUtil.equals((Object)this.sBody, (Object)other.sBody)?false:(!JceUtil.equals(this.mAttribute, other.mAttribute)?false:(!JceUtil.equals((Object)this.sPic, (Object)other.sPic)?false:(!JceUtil.equals(this.iActionType, other.iActionType)?false:(!JceUtil.equals((Object)this.sAction, (Object)other.sAction)?false:(!JceUtil.equals(this.iMsgType, other.iMsgType)?false:JceUtil.equals(this.iFlag, other.iFlag))))))));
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
         // Object.clone makes a shallow copy, so the strings are shared harmlessly but the
         // attribute map is the same object in both; because the class implements Cloneable, the
         // catch branch returning null is not reached.
         Object copy = super.clone();
         return copy;
      } catch (CloneNotSupportedException e) {
         return result;
      }
   }

   @Override
   public void writeTo(JceOutputStream stream) {
      // Each reference field is written only when non-null, so tags 0 to 4 and 6 may be absent for
      // a reader.
      if(this.sTitle != null) {
         stream.write(this.sTitle, 0);
      }

      if(this.sHead != null) {
         stream.write(this.sHead, 1);
      }

      if(this.sBody != null) {
         stream.write(this.sBody, 2);
      }

      if(this.mAttribute != null) {
         stream.write((Map)this.mAttribute, 3);
      }

      if(this.sPic != null) {
         stream.write(this.sPic, 4);
      }

      // Primitive ints always go out, so tags 5, 7 and 8 appear in every encoding, zero included.
      stream.write(this.iActionType, 5);
      if(this.sAction != null) {
         stream.write(this.sAction, 6);
      }

      stream.write(this.iMsgType, 7);
      stream.write(this.iFlag, 8);
   }

   @Override
   public void readFrom(JceInputStream stream) {
      // The false argument reads each tag as optional, which matches writeTo leaving out null
      // fields.
      this.setSTitle(stream.readString(0, false));
      this.setSHead(stream.readString(1, false));
      this.setSBody(stream.readString(2, false));
      // sample map that tells the reader the key and value types
      if(cache_mAttribute == null) {
         cache_mAttribute = new HashMap();
         cache_mAttribute.put("", "");
      }

      this.setMAttribute((Map)stream.read((Object)cache_mAttribute, 3, false));
      this.setSPic(stream.readString(4, false));
      // The current value is passed so the stream decodes an int here; the tag must equal the one
      // used for this field in writeTo.
      this.setIActionType(stream.read(this.iActionType, 5, false));
      this.setSAction(stream.readString(6, false));
      this.setIMsgType(stream.read(this.iMsgType, 7, false));
      this.setIFlag(stream.read(this.iFlag, 8, false));
   }

   @Override
   public void display(StringBuilder builder, int level) {
      // Prints the fields in tag order, each labelled with its field name, at the given indent
      // level.
      JceDisplayer displayer = new JceDisplayer(builder, level);
      displayer.display(this.sTitle, "sTitle");
      displayer.display(this.sHead, "sHead");
      displayer.display(this.sBody, "sBody");
      displayer.display(this.mAttribute, "mAttribute");
      displayer.display(this.sPic, "sPic");
      displayer.display(this.iActionType, "iActionType");
      displayer.display(this.sAction, "sAction");
      displayer.display(this.iMsgType, "iMsgType");
      displayer.display(this.iFlag, "iFlag");
   }

   public String className() {
      return "Nimo.MsgCommType";
   }

   /**
    * Unlike className, this includes the full Java package.
    */
   public String fullClassName() {
      return "com.duowan.Nimo.MsgCommType";
   }
}
