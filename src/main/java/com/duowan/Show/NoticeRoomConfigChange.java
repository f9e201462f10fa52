/*
 * Encodes a room setting change as a JceStruct of four fields: a room id, a type code, an int
 * value and a string value. writeTo and readFrom both number the fields from tag 1 to tag 4,
 * leaving tag 0 unused, so any peer encoding this struct must use the same numbering. equals
 * compares all four fields, and hashCode returns 0 for every instance.
 */
package com.duowan.Show;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

public final class NoticeRoomConfigChange
   extends JceStruct
   implements Cloneable {

  public long lRoomId = 0L;
  public int iType = 0;
  public int bValue = 0;
  public String sValue = "";


  /**
   * Passes the initializer defaults back through the setters, leaving zeros and an empty sValue.
   */
  public NoticeRoomConfigChange() {
    this.setLRoomId(this.lRoomId);
    this.setIType(this.iType);
    this.setBValue(this.bValue);
    this.setSValue(this.sValue);
  }

  /**
   * Stores the four arguments as given; a null sValue is kept, and writeTo then omits tag 4.
   */
  public NoticeRoomConfigChange(long lRoomId, int iType, int bValue, String sValue) {
    this.setLRoomId(lRoomId);
    this.setIType(iType);
    this.setBValue(bValue);
    this.setSValue(sValue);
  }

  public long getLRoomId() {
    return this.lRoomId;
  }

  public void setLRoomId(long lRoomId) {
    this.lRoomId = lRoomId;
  }

  public int getIType() {
    return this.iType;
  }

  public void setIType(int iType) {
    this.iType = iType;
  }

  public int getBValue() {
    return this.bValue;
  }

  public void setBValue(int bValue) {
    this.bValue = bValue;
  }

  public String getSValue() {
    return this.sValue;
  }

  public void setSValue(String sValue) {
    this.sValue = sValue;
  }

  /**
   * Compares lRoomId, iType, bValue and sValue in that order and returns false at the first
   * mismatch, or for null, or for an object of another class.
   */
  public boolean equals(Object o) {
    if(this == o) {
      return true;
    } else if(o != null && this.getClass() == o.getClass()) {
      NoticeRoomConfigChange other = (NoticeRoomConfigChange)o;
      return !JceUtil.equals(this.lRoomId, other.lRoomId)?false:(!JceUtil.equals(this.iType, other.iType)?false:(!JceUtil.equals(this.bValue, other.bValue)?false:JceUtil.equals((Object)this.sValue, (Object)other.sValue)));
    } else {
      return false;
    }
  }

  // No key fields are defined for this struct, so every instance hashes to 0
  @Override
  public int hashCode(){
    // Prints a stack trace on every call before returning the constant 0.
    try {
      throw new Exception("Need define key first!");
    } catch (Exception e) {
      e.printStackTrace();
    }
    return 0;
  }
   
  /**
   * Returns the result of super.clone, or null if CloneNotSupportedException is thrown and
   * swallowed.
   */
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
   * Numbering starts at tag 1; tags 1 to 3 are always written, and tag 4 only when sValue is
   * non-null.
   */
  public void writeTo(JceOutputStream stream) {
    stream.write(this.lRoomId, 1);
    stream.write(this.iType, 2);
    stream.write(this.bValue, 3);
    if(null != this.sValue) {
      stream.write(this.sValue, 4);
    }

  }

  /**
   * Reads tags 1 to 4 as optional; the numeric fields pass their current values as defaults, so
   * they stay unchanged when a tag is missing.
   */
  public void readFrom(JceInputStream stream) {
    this.setLRoomId(stream.read(this.lRoomId, 1, false));
    this.setIType(stream.read(this.iType, 2, false));
    this.setBValue(stream.read(this.bValue, 3, false));
    this.setSValue(stream.readString(4, false));
  }

  /**
   * Appends the four fields with their names, in tag order, through a JceDisplayer on the given
   * builder and level.
   */
  public void display(StringBuilder builder, int level) {
    JceDisplayer displayer = new JceDisplayer(builder, level);
    displayer.display(this.lRoomId, "lRoomId");
    displayer.display(this.iType, "iType");
    displayer.display(this.bValue, "bValue");
    displayer.display(this.sValue, "sValue");
  }
   
  public String className() {
    return "Show.NoticeRoomConfigChange";
  }
   
  public String fullClassName() {
    return "com.duowan.Show.NoticeRoomConfigChange";
  }
}
