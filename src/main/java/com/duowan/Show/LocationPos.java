/*
 * Carries two doubles, dLat and dLng, which both start at -1.0, and moves them to and from the JCE
 * wire format under tags 0 and 1. readFrom and writeTo must keep these tags in step, and display
 * and equals use the same field order.
 */
package com.duowan.Show;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

public final class LocationPos
  extends JceStruct
  implements Cloneable
{
  public double dLat = -1.0D;
  public double dLng = -1.0D;
  
  /**
   * Re-applies the -1.0 initializer values through the setters, so an unset position reads -1.0
   * for both fields.
   */
  public LocationPos()
  {
    setDLat(this.dLat);
    setDLng(this.dLng);
  }
  
  public LocationPos(double paramDouble1, double paramDouble2)
  {
    setDLat(paramDouble1);
    setDLng(paramDouble2);
  }
  
  public String className()
  {
    return "Show.LocationPos";
  }
  
  public void display(StringBuilder paramStringBuilder, int paramInt)
  {
    JceDisplayer localJceDisplayer = new JceDisplayer(paramStringBuilder, paramInt);
    localJceDisplayer.display(this.dLat, "dLat");
    localJceDisplayer.display(this.dLng, "dLng");
  }
  
  public boolean equals(Object paramObject)
  {
    if (this == paramObject) {
      return true;
    }
    if ((paramObject == null) || (getClass() != paramObject.getClass())) {
      return false;
    }
    LocationPos localLocationPos = (LocationPos)paramObject;
    return (JceUtil.equals(this.dLat, localLocationPos.dLat)) && (JceUtil.equals(this.dLng, localLocationPos.dLng));
  }
  
  public double getDLat()
  {
    return this.dLat;
  }
  
  public double getDLng()
  {
    return this.dLng;
  }
  
  // No key fields are defined, so hashing only reports the problem and yields 0
  public int hashCode()
  {
    int i = 0;
    try
    {
      throw new Exception("Need define key first!");
    }
    catch (Exception localException)
    {
      localException.printStackTrace();
    }
    return i;
  }
  
  public void readFrom(JceInputStream paramJceInputStream)
  {
    // The current field value is passed as the fallback, so when a tag is missing from the input
    // the field keeps its prior value, which is -1.0 on a fresh instance.
    setDLat(paramJceInputStream.read(this.dLat, 0, false));
    setDLng(paramJceInputStream.read(this.dLng, 1, false));
  }
  
  public void setDLat(double paramDouble)
  {
    this.dLat = paramDouble;
  }
  
  public void setDLng(double paramDouble)
  {
    this.dLng = paramDouble;
  }
  
  public Object clone()
  {
    try
    {
      // Both fields are primitives, so the shallow copy from Object.clone shares no state with the
      // original.
      Object localObject = super.clone();
      return localObject;
    }
    catch (CloneNotSupportedException localCloneNotSupportedException) {}
    return null;
  }
  
  public void writeTo(JceOutputStream paramJceOutputStream)
  {
    // Primitive fields cannot be null, so both tags are always written and need no null check.
    paramJceOutputStream.write(this.dLat, 0);
    paramJceOutputStream.write(this.dLng, 1);
  }
}
