/*
 * Holds the outcome of a request for one user as a Jce struct: a UserId, a room id, an isOk flag,
 * lUId, a name, an image URL string, iSex, a country string and iIndex. writeTo encodes the nine
 * fields under tags 0 to 8, and readFrom decodes them from the same tags. readFrom uses
 * cache_sUser as the template for the nested UserId. The tag numbers and their order form the
 * contract with the peer, so both methods must change together.
 */
package com.dallevex.omhcg.hcg;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

public final class McReqResult extends JceStruct implements Cloneable {
  /**
   * All instances share this template for decoding tag 0.
   */
  static UserId cache_sUser = new UserId();

  public UserId sUser = null;

  public long lRoomId = 0;

  /**
   * Defaults to true, unlike the other primitives here, which default to 0.
   */
  public boolean isOk = true;

  public long lUId = 0;

  public String sName = "";

  public String sImageUrl = "";

  public int iSex = 0;

  public String sCountry = "";

  public int iIndex = 0;

  /**
   * Leaves isOk true, sUser null and all strings empty. As a result, writeTo on a fresh instance
   * omits only tag 0.
   */
  public McReqResult() {
  }

  /**
   * Stores the given references as they are, with nothing copied.
   */
  public McReqResult(UserId sUser, long lRoomId, boolean isOk, long lUId, String sName, String sImageUrl, int iSex, String sCountry, int iIndex) {
    this.sUser = sUser;
    this.lRoomId = lRoomId;
    this.isOk = isOk;
    this.lUId = lUId;
    this.sName = sName;
    this.sImageUrl = sImageUrl;
    this.iSex = iSex;
    this.sCountry = sCountry;
    this.iIndex = iIndex;
  }

  public UserId getSUser() {
    return this.sUser;
  }

  public void setSUser(UserId sUser) {
    this.sUser = sUser;
  }

  public long getLRoomId() {
    return this.lRoomId;
  }

  public void setLRoomId(long lRoomId) {
    this.lRoomId = lRoomId;
  }

  public boolean getIsOk() {
    return this.isOk;
  }

  public void setIsOk(boolean isOk) {
    this.isOk = isOk;
  }

  public long getLUId() {
    return this.lUId;
  }

  public void setLUId(long lUId) {
    this.lUId = lUId;
  }

  public String getSName() {
    return this.sName;
  }

  public void setSName(String sName) {
    this.sName = sName;
  }

  public String getSImageUrl() {
    return this.sImageUrl;
  }

  public void setSImageUrl(String sImageUrl) {
    this.sImageUrl = sImageUrl;
  }

  public int getISex() {
    return this.iSex;
  }

  public void setISex(int iSex) {
    this.iSex = iSex;
  }

  public String getSCountry() {
    return this.sCountry;
  }

  public void setSCountry(String sCountry) {
    this.sCountry = sCountry;
  }

  public int getIIndex() {
    return this.iIndex;
  }

  public void setIIndex(int iIndex) {
    this.iIndex = iIndex;
  }

  public boolean equals(Object o) {
    if (null == o) {
      return false;
    }

    McReqResult t = (McReqResult) o;
    // Compares all nine fields through JceUtil.equals, including the nested UserId.
    return (JceUtil.equals(this.sUser, t.sUser)) && (JceUtil.equals(this.lRoomId, t.lRoomId)) && (JceUtil.equals(this.isOk, t.isOk)) && (JceUtil.equals(this.lUId, t.lUId)) && (JceUtil.equals(this.sName, t.sName)) && (JceUtil.equals(this.sImageUrl, t.sImageUrl)) && (JceUtil.equals(this.iSex, t.iSex)) && (JceUtil.equals(this.sCountry, t.sCountry)) && (JceUtil.equals(this.iIndex, t.iIndex));
  }

  public int hashCode() {
    try {
      throw new Exception("Need define key first!");
    } catch (Exception ex) {
      ex.printStackTrace();
    }
    return 0;
  }

  public Object clone() {
    Object o = null;
    try {
      o = super.clone();
    } catch (CloneNotSupportedException ex) {
    }
    return o;
  }

  /**
   * lRoomId, isOk, lUId, iSex and iIndex are always written, while sUser and the three strings are
   * written only when they are not null. For example, with sName and sCountry null, tags 4 and 7
   * are missing.
   */
  public void writeTo(JceOutputStream _os) {
    if (null != this.sUser) {
      _os.write(this.sUser, 0);
    }


    _os.write(this.lRoomId, 1);


    _os.write(this.isOk, 2);


    _os.write(this.lUId, 3);

    if (null != this.sName) {
      _os.write(this.sName, 4);
    }

    if (null != this.sImageUrl) {
      _os.write(this.sImageUrl, 5);
    }


    _os.write(this.iSex, 6);

    if (null != this.sCountry) {
      _os.write(this.sCountry, 7);
    }


    _os.write(this.iIndex, 8);
  }

  /**
   * Every tag is optional, and each primitive passes its current value as the default, so a
   * missing tag keeps the earlier value.
   */
  public void readFrom(JceInputStream _is) {
    this.sUser = _is.read(cache_sUser, 0, false);

    this.lRoomId = _is.read(this.lRoomId, 1, false);

    // On a fresh instance, a stream without tag 2 leaves isOk at true, not false.
    this.isOk = _is.read(this.isOk, 2, false);

    this.lUId = _is.read(this.lUId, 3, false);

    // The strings use readString, which gets no current value as a default.
    this.sName = _is.readString(4, false);

    this.sImageUrl = _is.readString(5, false);

    this.iSex = _is.read(this.iSex, 6, false);

    this.sCountry = _is.readString(7, false);

    this.iIndex = _is.read(this.iIndex, 8, false);
  }

  /**
   * Appends each field with its label to _os at indent depth _level, in tag order.
   */
  public void display(StringBuilder _os, int _level) {
    JceDisplayer _ds = new JceDisplayer(_os, _level);
    _ds.display(this.sUser, "sUser");
    _ds.display(this.lRoomId, "lRoomId");
    _ds.display(this.isOk, "isOk");
    _ds.display(this.lUId, "lUId");
    _ds.display(this.sName, "sName");
    _ds.display(this.sImageUrl, "sImageUrl");
    _ds.display(this.iSex, "iSex");
    _ds.display(this.sCountry, "sCountry");
    _ds.display(this.iIndex, "iIndex");
  }

  public String className() {
    return "hcg.McReqResult";
  }

  public String fullClassName() {
    return "com.dallevex.omhcg.hcg.McReqResult";
  }
}
