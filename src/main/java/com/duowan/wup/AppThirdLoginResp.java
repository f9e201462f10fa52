/*
 * Holds a third-party login response: a response header, nested login data, a refresh token and an
 * openId. It encodes these to and decodes them from the JCE tagged stream format. Only the header
 * is always written and read with the required flag set. The other three fields are skipped when
 * null and read as optional.
 */
package com.duowan.wup;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

public final class AppThirdLoginResp extends JceStruct
  implements Cloneable
{
  // Template instances reused when decoding nested structs
  static ResponseHeader cache_header;
  static AppLoginData cache_loginData;
  /**
   * The order the fields are declared in differs from their order on the wire. The tags come from
   * writeTo and readFrom: header is 0, loginData is 1, refreshToken is 2 and openId is 3.
   */
  public AppLoginData loginData = null;
  public String openId = "";
  public String refreshToken = "";
  public ResponseHeader header = null;

  public AppThirdLoginResp()
  {
  }

  public AppThirdLoginResp(ResponseHeader header, AppLoginData loginData, String refreshToken, String openId)
  {
    this.header = header;
    this.loginData = loginData;
    this.refreshToken = refreshToken;
    this.openId = openId;
  }

  @Override
  public boolean equals(Object o)
  {
    if (this == o)
      return true;
    if ((o == null) || (getClass() != o.getClass()))
      return false;
    AppThirdLoginResp resp = (AppThirdLoginResp)o;
    return (JceUtil.equals(this.header, resp.header)) && (JceUtil.equals(this.loginData, resp.loginData)) && (JceUtil.equals((Object)this.refreshToken, (Object)resp.refreshToken)) && (JceUtil.equals((Object)this.openId, (Object)resp.openId));
  }

  @Override
  public int hashCode()
  {
    // No key fields are defined for this struct
    try
    {
      // Prints a stack trace and returns 0 for every instance. This is consistent with equals but
      // puts all instances in a single hash bucket.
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
      // The copy is shallow, so the header and loginData objects are shared with this instance.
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
    // With refreshToken null, for example, the stream holds tags 0, 1 and 3, and the optional read
    // of tag 2 in readFrom copes with that.
    stream.write(this.header, 0);
    if (this.loginData != null)
      stream.write(this.loginData, 1);
    if (this.refreshToken != null)
      stream.write(this.refreshToken, 2);
    if (this.openId != null)
      stream.write(this.openId, 3);
  }

  @Override
  public void readFrom(JceInputStream stream)
  {
    // The static templates are created on the first decode and are then reused by every instance.
    if (cache_header == null)
      cache_header = new ResponseHeader();
    this.header = stream.read(cache_header, 0, true);
    if (cache_loginData == null)
      cache_loginData = new AppLoginData();
    this.loginData = stream.read(cache_loginData, 1, false);
    this.refreshToken = stream.readString(2, false);
    this.openId = stream.readString(3, false);
  }

  @Override
  public void display(StringBuilder builder, int i)
  {
    JceDisplayer displayer = new JceDisplayer(builder, i);
    displayer.display(this.header, "header");
    displayer.display(this.loginData, "loginData");
    displayer.display(this.refreshToken, "refreshToken");
    displayer.display(this.openId, "openId");
  }
}
