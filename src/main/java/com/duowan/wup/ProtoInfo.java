/*
 * Holds seven client-description strings and moves them to and from the Jce tagged format. writeTo
 * emits each non-null string under tags 0 through 6, and readFrom reads the same tags back as
 * optional values through the setters. equals compares all seven fields with JceUtil.equals, and
 * display prints them in tag order through JceDisplayer. className and fullClassName return fixed
 * names. The request structs in this package carry an instance as their tag-1 protoInfo field.
 */
package com.duowan.wup;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

public final class ProtoInfo
  extends JceStruct
  implements Cloneable
{
  /**
   * Every field starts as an empty string, so a freshly built instance writes all seven tags.
   * writeTo skips a tag only when a null has been stored through a setter or the second
   * constructor.
   */
  public String appSign = "";
  public String appVer = "";
  public String sdkVer = "";
  public String lcid = "";
  public String clientIp = "";
  public String channel = "";
  public String countryCode = "";
  
  /**
   * Passes each field's own initial value back through its setter, so the result is the same as
   * field initialisation alone.
   */
  public ProtoInfo() {
    setAppSign(this.appSign);setAppVer(this.appVer);setSdkVer(this.sdkVer);setLcid(this.lcid);setClientIp(this.clientIp);setChannel(this.channel);setCountryCode(this.countryCode);
  }
  
  /**
   * Parameters follow tag order 0 to 6. A null argument is stored as is and later causes writeTo
   * to leave that tag out.
   */
  public ProtoInfo(String appSign, String appVer, String sdkVer, String lcid, String clientIp, String channel, String countryCode) {
    setAppSign(appSign);setAppVer(appVer);setSdkVer(sdkVer);setLcid(lcid);setClientIp(clientIp);setChannel(channel);setCountryCode(countryCode);
  }
  
  public String getAppSign() {
    return this.appSign;
  }
  
  public void setAppSign(String appSign) {
    this.appSign = appSign;
  }
  
  public String getAppVer() {
    return this.appVer;
  }
  
  public void setAppVer(String appVer) {
    this.appVer = appVer;
  }
  
  public String getSdkVer() {
    return this.sdkVer;
  }
  
  public void setSdkVer(String sdkVer) {
    this.sdkVer = sdkVer;
  }
  
  public String getLcid() {
    return this.lcid;
  }
  
  public void setLcid(String lcid) {
    this.lcid = lcid;
  }
  
  public String getClientIp() {
    return this.clientIp;
  }
  
  public void setClientIp(String clientIp) {
    this.clientIp = clientIp;
  }
  
  public String getChannel() {
    return this.channel;
  }
  
  public void setChannel(String channel) {
    this.channel = channel;
  }
  
  public String getCountryCode() {
    return this.countryCode;
  }
  
  public void setCountryCode(String countryCode) {
    this.countryCode = countryCode;
  }
  
  @Override
  public boolean equals(Object o) {
    if (this == o) {
      return true;
    }
    if ((o == null) || (getClass() != o.getClass())) {
      return false;
    }
    ProtoInfo other = (ProtoInfo)o;
    // Equal only when all seven fields match pairwise through JceUtil.equals, the same comparison
    // each field uses.
    return !((!JceUtil.equals((Object)this.appSign, (Object)other.appSign)) || (!JceUtil.equals((Object)this.appVer, (Object)other.appVer)) || (!JceUtil.equals((Object)this.sdkVer, (Object)other.sdkVer)) || (!JceUtil.equals((Object)this.lcid, (Object)other.lcid)) || (!JceUtil.equals((Object)this.clientIp, (Object)other.clientIp)) || (!JceUtil.equals((Object)this.channel, (Object)other.channel)) || (!JceUtil.equals((Object)this.countryCode, (Object)other.countryCode)));
  }
  
  @Override
  public int hashCode()
  {
    // Creates and catches an exception only to print its stack trace, then returns 0. Every
    // instance therefore hashes alike, which stays consistent with equals.
    try
    {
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
    // If super.clone throws CloneNotSupportedException, copy stays null and null is returned.
    Object copy = null;
    try
    {
      copy = super.clone();
    }
    catch (CloneNotSupportedException e) {}
    return copy;
  }
  
  @Override
  public void writeTo(JceOutputStream stream)
  {
    // Each null check drops that tag from the output. readFrom treats every tag as optional, so
    // the two methods round-trip as long as the tag numbers here and in readFrom stay aligned.
    if (this.appSign != null) {
      stream.write(this.appSign, 0);
    }
    if (this.appVer != null) {
      stream.write(this.appVer, 1);
    }
    if (this.sdkVer != null) {
      stream.write(this.sdkVer, 2);
    }
    if (this.lcid != null) {
      stream.write(this.lcid, 3);
    }
    if (this.clientIp != null) {
      stream.write(this.clientIp, 4);
    }
    if (this.channel != null) {
      stream.write(this.channel, 5);
    }
    if (this.countryCode != null) {
      stream.write(this.countryCode, 6);
    }
  }
  
  @Override
  public void readFrom(JceInputStream stream)
  {
    // false marks each tag as optional. Whatever JceInputStream.readString yields for a missing
    // tag is passed to the setter and replaces the field's current value.
    setAppSign(stream.readString(0, false));
    setAppVer(stream.readString(1, false));
    setSdkVer(stream.readString(2, false));
    setLcid(stream.readString(3, false));
    setClientIp(stream.readString(4, false));
    setChannel(stream.readString(5, false));
    setCountryCode(stream.readString(6, false));
  }
  
  @Override
  public void display(StringBuilder builder, int level)
  {
    // Fields are printed in tag order, with indentation taken from level by JceDisplayer.
    JceDisplayer displayer = new JceDisplayer(builder, level);
    displayer.display(this.appSign, "appSign");
    displayer.display(this.appVer, "appVer");
    displayer.display(this.sdkVer, "sdkVer");
    displayer.display(this.lcid, "lcid");
    displayer.display(this.clientIp, "clientIp");
    displayer.display(this.channel, "channel");
    displayer.display(this.countryCode, "countryCode");
  }
  
  public String className() {
    return "wup.ProtoInfo";
  }
  
  public String fullClassName() {
    return "com.duowan.wup.ProtoInfo";
  }
}
