/*
 * Holds the outcome of a PVP invitation as a JceStruct with eleven tagged fields: an ok flag, a
 * channel id and name, a token, a stream key, PVP and SDK type codes, the inviter and invitee as
 * nested PvpUser structs, a reason code and a JSON string. writeTo encodes these fields to tags 0
 * through 10 in declaration order, and readFrom decodes the same tags, so the two methods must
 * change together. readFrom uses the static PvpUser caches, which every instance shares, as read
 * prototypes. equals compares all eleven fields, while hashCode looks at none of them.
 */
package com.duowan.Show;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

public final class NoticePvpInvitaResult
   extends JceStruct
   implements Cloneable {

  // Prototype instances handed to the input stream when reading struct fields
  static PvpUser cache_tInvitee;
  static PvpUser cache_tInviter;
  /**
   * Starts as true, and readFrom passes the current value as the default, so if tag 0 is missing
   * from the stream the flag stays true.
   */
  public boolean isOk = true;
  public long lChannelId = 0L;
  public String sChannelName = "";
  public String sToken = "";
  public long iStreamKey = 0L;
  public int iPvpType = 0;
  public int iSdkType = 0;
  /**
   * Null until set, and writeTo leaves tag 7 out while it is null; tInvitee below behaves the same
   * way at tag 8.
   */
  public PvpUser tInviter = null;
  public PvpUser tInvitee = null;
  public int iReason = 0;
  public String sJson = "";


  /**
   * Passes each field's initializer value back through its setter, so a new instance keeps those
   * defaults: true, zeros, empty strings and both users null.
   */
  public NoticePvpInvitaResult() {
    this.setIsOk(this.isOk);
    this.setLChannelId(this.lChannelId);
    this.setSChannelName(this.sChannelName);
    this.setSToken(this.sToken);
    this.setIStreamKey(this.iStreamKey);
    this.setIPvpType(this.iPvpType);
    this.setISdkType(this.iSdkType);
    this.setTInviter(this.tInviter);
    this.setTInvitee(this.tInvitee);
    this.setIReason(this.iReason);
    this.setSJson(this.sJson);
  }

  /**
   * Stores every argument through its setter as given; null strings or users are kept, and writeTo
   * later skips their tags.
   */
  public NoticePvpInvitaResult(boolean isOk, long lChannelId, String sChannelName, String sToken, long iStreamKey, int iPvpType, int iSdkType, PvpUser tInviter, PvpUser tInvitee, int iReason, String sJson) {
    this.setIsOk(isOk);
    this.setLChannelId(lChannelId);
    this.setSChannelName(sChannelName);
    this.setSToken(sToken);
    this.setIStreamKey(iStreamKey);
    this.setIPvpType(iPvpType);
    this.setISdkType(iSdkType);
    this.setTInviter(tInviter);
    this.setTInvitee(tInvitee);
    this.setIReason(iReason);
    this.setSJson(sJson);
  }

  public boolean getIsOk() {
    return this.isOk;
  }

  public void setIsOk(boolean isOk) {
    this.isOk = isOk;
  }

  public long getLChannelId() {
    return this.lChannelId;
  }

  public void setLChannelId(long lChannelId) {
    this.lChannelId = lChannelId;
  }

  public String getSChannelName() {
    return this.sChannelName;
  }

  public void setSChannelName(String sChannelName) {
    this.sChannelName = sChannelName;
  }

  public String getSToken() {
    return this.sToken;
  }

  public void setSToken(String sToken) {
    this.sToken = sToken;
  }

  public long getIStreamKey() {
    return this.iStreamKey;
  }

  public void setIStreamKey(long iStreamKey) {
    this.iStreamKey = iStreamKey;
  }

  public int getIPvpType() {
    return this.iPvpType;
  }

  public void setIPvpType(int iPvpType) {
    this.iPvpType = iPvpType;
  }

  public int getISdkType() {
    return this.iSdkType;
  }

  public void setISdkType(int iSdkType) {
    this.iSdkType = iSdkType;
  }

  public PvpUser getTInviter() {
    return this.tInviter;
  }

  public void setTInviter(PvpUser tInviter) {
    this.tInviter = tInviter;
  }

  public PvpUser getTInvitee() {
    return this.tInvitee;
  }

  public void setTInvitee(PvpUser tInvitee) {
    this.tInvitee = tInvitee;
  }

  public int getIReason() {
    return this.iReason;
  }

  public void setIReason(int iReason) {
    this.iReason = iReason;
  }

  public String getSJson() {
    return this.sJson;
  }

  public void setSJson(String sJson) {
    this.sJson = sJson;
  }

  /**
   * Checks the fields in declaration order, from isOk to sJson, through JceUtil.equals and returns
   * false at the first difference, and also for null or for any object whose class is not exactly
   * this one.
   */
  public boolean equals(Object o) {
    if(this == o) {
      return true;
    } else if(o != null && this.getClass() == o.getClass()) {
      NoticePvpInvitaResult other = (NoticePvpInvitaResult)o;
      return !JceUtil.equals(this.isOk, other.isOk)?false:(!JceUtil.equals(this.lChannelId, other.lChannelId)?false:(!JceUtil.equals((Object)this.sChannelName, (Object)other.sChannelName)?false:(!JceUtil.equals((Object)this.sToken, (Object)other.sToken)?false:(!JceUtil.equals(this.iStreamKey, other.iStreamKey)?false:(!JceUtil.equals(this.iPvpType, other.iPvpType)?false:(!JceUtil.equals(this.iSdkType, other.iSdkType)?false:(!JceUtil.equals((Object)this.tInviter, (Object)other.tInviter)?false:(!JceUtil.equals((Object)this.tInvitee, (Object)other.tInvitee)?false:(!JceUtil.equals(this.iReason, other.iReason)?false:JceUtil.equals((Object)this.sJson, (Object)other.sJson))))))))));
    } else {
      return false;
    }
  }

  // No key fields are defined for this struct, so every instance hashes to 0
  @Override
  public int hashCode(){
    // On every call this builds an exception and prints its stack trace, then returns the constant
    // 0, so equal objects always get equal hashes.
    try {
      throw new Exception("Need define key first!");
    } catch (Exception e) {
      e.printStackTrace();
    }
    return 0;
  }
   
  /**
   * Returns the result of super.clone; if that throws CloneNotSupportedException, the exception is
   * swallowed and null is returned.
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
   * Primitives are always written and reference fields only when they are non-null, each under a
   * fixed tag; for example, with sToken null and both users set, the output has tags 0 to 2 and 4
   * to 10 but no 3.
   */
  public void writeTo(JceOutputStream stream) {
    stream.write(this.isOk, 0);
    stream.write(this.lChannelId, 1);
    if(null != this.sChannelName) {
      stream.write(this.sChannelName, 2);
    }

    if(null != this.sToken) {
      stream.write(this.sToken, 3);
    }

    stream.write(this.iStreamKey, 4);
    stream.write(this.iPvpType, 5);
    stream.write(this.iSdkType, 6);
    if(null != this.tInviter) {
      stream.write((JceStruct)this.tInviter, 7);
    }

    if(null != this.tInvitee) {
      stream.write((JceStruct)this.tInvitee, 8);
    }

    stream.write(this.iReason, 9);
    if(null != this.sJson) {
      stream.write(this.sJson, 10);
    }

  }

  /**
   * Reads tags 0 to 10 with none required; each primitive read passes the current field as its
   * default, so a missing tag leaves that field unchanged.
   */
  public void readFrom(JceInputStream stream) {
    this.setIsOk(stream.read(this.isOk, 0, false));
    this.setLChannelId(stream.read(this.lChannelId, 1, false));
    this.setSChannelName(stream.readString(2, false));
    this.setSToken(stream.readString(3, false));
    this.setIStreamKey(stream.read(this.iStreamKey, 4, false));
    this.setIPvpType(stream.read(this.iPvpType, 5, false));
    this.setISdkType(stream.read(this.iSdkType, 6, false));
    // The PvpUser prototype for tag 7 is created on the first read and then shared by all
    // instances; cache_tInvitee does the same job for tag 8.
    if(cache_tInviter == null) {
      cache_tInviter = new PvpUser();
    }

    this.setTInviter(stream.read(cache_tInviter, 7, false));
    if(cache_tInvitee == null) {
      cache_tInvitee = new PvpUser();
    }

    this.setTInvitee(stream.read(cache_tInvitee, 8, false));
    this.setIReason(stream.read(this.iReason, 9, false));
    this.setSJson(stream.readString(10, false));
  }

  /**
   * Appends every field with its name, in tag order, through a JceDisplayer built on the given
   * builder and level.
   */
  public void display(StringBuilder builder, int level) {
    JceDisplayer displayer = new JceDisplayer(builder, level);
    displayer.display(this.isOk, "isOk");
    displayer.display(this.lChannelId, "lChannelId");
    displayer.display(this.sChannelName, "sChannelName");
    displayer.display(this.sToken, "sToken");
    displayer.display(this.iStreamKey, "iStreamKey");
    displayer.display(this.iPvpType, "iPvpType");
    displayer.display(this.iSdkType, "iSdkType");
    displayer.display((JceStruct)this.tInviter, "tInviter");
    displayer.display((JceStruct)this.tInvitee, "tInvitee");
    displayer.display(this.iReason, "iReason");
    displayer.display(this.sJson, "sJson");
  }
   
  public String className() {
    return "Show.NoticePvpInvitaResult";
  }
   
  public String fullClassName() {
    return "com.duowan.Show.NoticePvpInvitaResult";
  }
}
