/*
 * Serializes a five-field notice as a JceStruct: a channel id, a reason code, the inviter and
 * invitee as nested PvpUser structs, and an int count in iSecond. writeTo places the fields at
 * tags 0 to 4, and readFrom reads the same tags back, using the static PvpUser caches as shared
 * read prototypes. equals compares all five fields, while hashCode returns 0 for every instance.
 */
package com.duowan.Show;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

public final class NoticePvpOver
   extends JceStruct
   implements Cloneable {

  // Prototype instances handed to the input stream when reading struct fields
  static PvpUser cache_tInvitee;
  static PvpUser cache_tInviter;
  public long lChannelId = 0L;
  public int iReason = 0;
  public PvpUser tInviter = null;
  public PvpUser tInvitee = null;
  public int iSecond = 0;


  /**
   * Passes the initializer defaults back through the setters, which leaves the numbers at 0 and
   * both users null.
   */
  public NoticePvpOver() {
    this.setLChannelId(this.lChannelId);
    this.setIReason(this.iReason);
    this.setTInviter(this.tInviter);
    this.setTInvitee(this.tInvitee);
    this.setISecond(this.iSecond);
  }

  /**
   * Stores each argument through its setter; null users are kept, and writeTo skips their tags.
   */
  public NoticePvpOver(long lChannelId, int iReason, PvpUser tInviter, PvpUser tInvitee, int iSecond) {
    this.setLChannelId(lChannelId);
    this.setIReason(iReason);
    this.setTInviter(tInviter);
    this.setTInvitee(tInvitee);
    this.setISecond(iSecond);
  }

  public long getLChannelId() {
    return this.lChannelId;
  }

  public void setLChannelId(long lChannelId) {
    this.lChannelId = lChannelId;
  }

  public int getIReason() {
    return this.iReason;
  }

  public void setIReason(int iReason) {
    this.iReason = iReason;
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

  public int getISecond() {
    return this.iSecond;
  }

  public void setISecond(int iSecond) {
    this.iSecond = iSecond;
  }

  /**
   * Compares lChannelId, iReason, tInviter, tInvitee and iSecond in that order and returns false
   * at the first mismatch, or for null, or for an object of a different class.
   */
  public boolean equals(Object o) {
    if(this == o) {
      return true;
    } else if(o != null && this.getClass() == o.getClass()) {
      NoticePvpOver other = (NoticePvpOver)o;
      return !JceUtil.equals(this.lChannelId, other.lChannelId)?false:(!JceUtil.equals(this.iReason, other.iReason)?false:(!JceUtil.equals((Object)this.tInviter, (Object)other.tInviter)?false:(!JceUtil.equals((Object)this.tInvitee, (Object)other.tInvitee)?false:JceUtil.equals(this.iSecond, other.iSecond))));
    } else {
      return false;
    }
  }

  // No key fields are defined for this struct, so every instance hashes to 0
  @Override
  public int hashCode(){
    // Prints a stack trace on every call and then returns 0, which stays consistent with equals
    // but puts all instances in one hash bucket.
    try {
      throw new Exception("Need define key first!");
    } catch (Exception e) {
      e.printStackTrace();
    }
    return 0;
  }
   
  /**
   * Returns the result of super.clone, or null if that throws CloneNotSupportedException, since
   * the catch does nothing.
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
   * Uses tags 0 to 4 and leaves out a null inviter or invitee, so a default instance writes only
   * tags 0, 1 and 4.
   */
  public void writeTo(JceOutputStream stream) {
    stream.write(this.lChannelId, 0);
    stream.write(this.iReason, 1);
    if(null != this.tInviter) {
      stream.write((JceStruct)this.tInviter, 2);
    }

    if(null != this.tInvitee) {
      stream.write((JceStruct)this.tInvitee, 3);
    }

    stream.write(this.iSecond, 4);
  }

  /**
   * No tag is required: lChannelId, iReason and iSecond keep their current values when their tags
   * are absent, and the two user reads at tags 2 and 3 use the static caches, which are created on
   * first use, as prototypes.
   */
  public void readFrom(JceInputStream stream) {
    this.setLChannelId(stream.read(this.lChannelId, 0, false));
    this.setIReason(stream.read(this.iReason, 1, false));
    if(cache_tInviter == null) {
      cache_tInviter = new PvpUser();
    }

    this.setTInviter(stream.read(cache_tInviter, 2, false));
    if(cache_tInvitee == null) {
      cache_tInvitee = new PvpUser();
    }

    this.setTInvitee(stream.read(cache_tInvitee, 3, false));
    this.setISecond(stream.read(this.iSecond, 4, false));
  }

  /**
   * Appends the five fields with their names, in tag order, through a JceDisplayer on the given
   * builder and level.
   */
  public void display(StringBuilder builder, int level) {
    JceDisplayer displayer = new JceDisplayer(builder, level);
    displayer.display(this.lChannelId, "lChannelId");
    displayer.display(this.iReason, "iReason");
    displayer.display((JceStruct)this.tInviter, "tInviter");
    displayer.display((JceStruct)this.tInvitee, "tInvitee");
    displayer.display(this.iSecond, "iSecond");
  }
   
  public String className() {
    return "Show.NoticePvpOver";
  }
   
  public String fullClassName() {
    return "com.duowan.Show.NoticePvpOver";
  }
}
