/*
 * Carries one request for a user's coin ranks in one game and converts it to and from the JCE
 * tagged binary form. writeTo puts gameId, uid, coinRankType and countryCode under tags 0 to 3,
 * and readFrom reads the same tags back. The tag numbers must therefore match on both sides and on
 * whatever peer decodes the bytes. display renders the same four fields into a StringBuilder at a
 * given indent level.
 */
package com.dallevex.omhcg.hcg;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

public final class GetUserGameCoinRankAllReq extends JceStruct implements Cloneable {
  static int cache_coinRankType;
  public int gameId=0;
  public long uid=0;
  public int coinRankType=0;
  public String countryCode="";

  public GetUserGameCoinRankAllReq() { }

  public GetUserGameCoinRankAllReq(int gameId, long uid, int coinRankType, String countryCode) {
    this.gameId=gameId;
    this.uid=uid;
    this.coinRankType=coinRankType;
    this.countryCode=countryCode;
  }


  public int getGameId() {
    return gameId;
  }

  public void setGameId(int gameId) {
    this.gameId = gameId;
  }

  public long getUid() {
    return uid;
  }

  public void setUid(long uid) {
    this.uid = uid;
  }

  public int getCoinRankType() {
    return coinRankType;
  }

  public void setCoinRankType(int coinRankType) {
    this.coinRankType = coinRankType;
  }

  public String getCountryCode() {
    return countryCode;
  }

  public void setCountryCode(String countryCode) {
    this.countryCode = countryCode;
  }

  public boolean equals(Object o) {
    if(o == null) {
      return false;
    } else {
      GetUserGameCoinRankAllReq other=(GetUserGameCoinRankAllReq)o;
      // Equality needs all four fields to match; the cast to Object selects the object overload of
      // JceUtil.equals for the string, while the numbers use the primitive overloads.
      return (JceUtil.equals(this.gameId, other.gameId) && JceUtil.equals(this.uid, other.uid)) && JceUtil.equals(this.coinRankType, other.coinRankType) && JceUtil.equals((Object) this.countryCode, (Object) other.countryCode);
    }
  }

  public int hashCode() {
    try {
      throw new Exception("Need define key first!");
    } catch (Exception ex) {
      ex.printStackTrace();
      return 0;
    }
  }

  public Object clone() {
    Object o=null;

    try {
      o = super.clone();
      return o;
    } catch (CloneNotSupportedException e) {
      return o;
    }
  }

  /**
   * Fields are written under fixed tags and a decoder finds them by tag number, not by name, so
   * changing a tag here breaks any reader built with the old one.
   */
  public void writeTo(JceOutputStream _os) {
    _os.write(this.gameId, 0);
    _os.write(this.uid, 1);
    _os.write(this.coinRankType, 2);
    // A null countryCode is left out of the stream rather than written, so tag 3 is simply absent
    // in that case.
    if(this.countryCode != null) {
      _os.write(this.countryCode, 3);
    }

  }

  /**
   * Each numeric read is optional and passes the field's current value as the fallback, so a tag
   * missing from the stream leaves that field at 0 on a new instance.
   */
  public void readFrom(JceInputStream _is) {
    this.gameId = _is.read(this.gameId, 0, false);
    this.uid = _is.read(this.uid, 1, false);
    this.coinRankType = _is.read(this.coinRankType, 2, false);
    // readString is given no fallback value, so countryCode comes from tag 3 alone and the ""
    // initializer plays no part here.
    this.countryCode = _is.readString(3, false);
  }

  /**
   * Prints the fields by name in tag order through JceDisplayer, with _level setting the indent.
   */
  public void display(StringBuilder _os, int _level) {
    JceDisplayer _ds = new JceDisplayer(_os, _level);
    _ds.display(this.gameId, "gameId");
    _ds.display(this.uid, "uid");
    _ds.display(this.coinRankType, "coinRankType");
    _ds.display(this.countryCode, "countryCode");
  }

  /**
   * Short name without the Java package prefix; fullClassName below returns the full Java path.
   */
  public String className() {
    return "hcg.GetUserGameCoinRankAllReq";
  }

  public String fullClassName() {
    return "com.dallevex.omhcg.hcg.GetUserGameCoinRankAllReq";
  }
}
