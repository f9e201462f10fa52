/*
 * Holds a response header, nested login data and a session string, and converts them to and from
 * the JCE tagged stream format. writeTo puts the fields out under tags 0 to 2 in field order, and
 * readFrom reads the same tags back, so any change to a tag must be made in both methods. Only the
 * header at tag 0 is read with the required flag set.
 */
package com.duowan.wup;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

public final class AppMobileRegisterResp extends JceStruct implements Cloneable
{
  // Template instances reused when decoding nested structs
  static ResponseHeader cache_header;
  static AppLoginData cache_loginData;
  public ResponseHeader header = null;
  public AppLoginData loginData = null;
  public String sessionData = "";

  public AppMobileRegisterResp()
  {
  }

  public AppMobileRegisterResp(ResponseHeader header, AppLoginData loginData, String sessionData)
  {
    this.header = header;
    this.loginData = loginData;
    this.sessionData = sessionData;
  }

  @Override
  public boolean equals(Object o)
  {
    if (this == o)
      return true;
    if ((o == null) || (getClass() != o.getClass()))
      return false;
    AppMobileRegisterResp resp = (AppMobileRegisterResp)o;
    return (JceUtil.equals(this.header, resp.header)) && (JceUtil.equals(this.loginData, resp.loginData)) && (JceUtil.equals((Object)this.sessionData, (Object)resp.sessionData));
  }

  @Override
  public int hashCode()
  {
    // No key fields are defined for this struct
    try
    {
      // The exception is thrown and caught at once just to print a stack trace, and every instance
      // then hashes to 0. This agrees with equals, but it puts all instances in a single hash
      // bucket.
      throw new Exception("Need define key first!");
    }
    catch (Exception e)
    {
      e.printStackTrace();
    }
    return 0;
  }

  @Override
  public Object clone()
  {
    Object o = null;
    try
    {
      // Object.clone makes a shallow copy, so the copy shares the header and loginData objects
      // with this instance. The catch cannot run because the class implements Cloneable, so o
      // would stay null only in that case.
      o = super.clone();
    }
    catch (CloneNotSupportedException e)
    {
    }
    return o;
  }

  @Override
  public void writeTo(JceOutputStream stream)
  {
    stream.write(this.header, 0);
    // A null field is skipped, so its tag is absent from the stream. readFrom reads tags 1 and 2
    // with the required flag cleared to match.
    if (this.loginData != null)
      stream.write(this.loginData, 1);
    if (this.sessionData != null)
      stream.write(this.sessionData, 2);
  }

  @Override
  public void readFrom(JceInputStream stream)
  {
    // Each template is created once, on the first decode, and is then shared by every instance of
    // this class.
    if (cache_header == null)
      cache_header = new ResponseHeader();
    this.header = stream.read(cache_header, 0, true);
    if (cache_loginData == null)
      cache_loginData = new AppLoginData();
    this.loginData = stream.read(cache_loginData, 1, false);
    this.sessionData = stream.readString(2, false);
  }

  @Override
  public void display(StringBuilder builder, int i)
  {
    JceDisplayer displayer = new JceDisplayer(builder, i);
    displayer.display(this.header, "header");
    displayer.display(this.loginData, "loginData");
    displayer.display(this.sessionData, "sessionData");
  }
}
