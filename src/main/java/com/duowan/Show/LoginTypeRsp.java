/*
 * Holds a response made of int iCode, string sMsg and int iType, serialized under tags 0, 1 and 2
 * in that order. Both ints are always written and are read back with their current value as the
 * fallback, while sMsg is written only when it is non-null.
 */
package com.duowan.Show;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

public final class LoginTypeRsp
  extends JceStruct
  implements Cloneable
{
  public int iCode = 0;
  public int iType = 0;
  public String sMsg = "";
  
  /**
   * Re-applies the initializer values, so a new response has iCode 0, an empty sMsg and iType 0.
   */
  public LoginTypeRsp()
  {
    setICode(this.iCode);
    setSMsg(this.sMsg);
    setIType(this.iType);
  }
  
  /**
   * The argument order is code, message, type, which matches the tag order rather than the order
   * of the field declarations.
   */
  public LoginTypeRsp(int paramInt1, String paramString, int paramInt2)
  {
    setICode(paramInt1);
    setSMsg(paramString);
    setIType(paramInt2);
  }
  
  public String className()
  {
    return "Show.LoginTypeRsp";
  }
  
  public void display(StringBuilder paramStringBuilder, int paramInt)
  {
    JceDisplayer localJceDisplayer = new JceDisplayer(paramStringBuilder, paramInt);
    localJceDisplayer.display(this.iCode, "iCode");
    localJceDisplayer.display(this.sMsg, "sMsg");
    localJceDisplayer.display(this.iType, "iType");
  }
  
  public boolean equals(Object paramObject)
  {
    if (this == paramObject) {
      return true;
    }
    if ((paramObject == null) || (getClass() != paramObject.getClass())) {
      return false;
    }
    LoginTypeRsp localLoginTypeRsp = (LoginTypeRsp)paramObject;
    // All three fields must match, and the ints and the string are all compared through
    // JceUtil.equals.
    return (JceUtil.equals(this.iCode, localLoginTypeRsp.iCode)) && (JceUtil.equals((Object)this.sMsg, (Object)localLoginTypeRsp.sMsg)) && (JceUtil.equals(this.iType, localLoginTypeRsp.iType));
  }
  
  public String fullClassName()
  {
    return "com.duowan.Show.LoginTypeRsp";
  }
  
  public int getICode()
  {
    return this.iCode;
  }
  
  public int getIType()
  {
    return this.iType;
  }
  
  public String getSMsg()
  {
    return this.sMsg;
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
    // Reads follow tag order, so iType is read after sMsg, and an int that is absent from the
    // input keeps its current value.
    setICode(paramJceInputStream.read(this.iCode, 0, false));
    setSMsg(paramJceInputStream.readString(1, false));
    setIType(paramJceInputStream.read(this.iType, 2, false));
  }
  
  public void setICode(int paramInt)
  {
    this.iCode = paramInt;
  }
  
  public void setIType(int paramInt)
  {
    this.iType = paramInt;
  }
  
  public void setSMsg(String paramString)
  {
    this.sMsg = paramString;
  }
  
  public Object clone()
  {
    try
    {
      // The fields are primitives or immutable Strings, so the shallow copy behaves as an
      // independent one.
      Object localObject = super.clone();
      return localObject;
    }
    catch (CloneNotSupportedException localCloneNotSupportedException) {}
    return null;
  }
  
  public void writeTo(JceOutputStream paramJceOutputStream)
  {
    // The ints are written unconditionally, and a null sMsg leaves only tag 1 out while tag 2 is
    // still written.
    paramJceOutputStream.write(this.iCode, 0);
    if (this.sMsg != null) {
      paramJceOutputStream.write(this.sMsg, 1);
    }
    paramJceOutputStream.write(this.iType, 2);
  }
}
