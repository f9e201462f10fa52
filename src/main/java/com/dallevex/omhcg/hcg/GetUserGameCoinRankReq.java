/*
 * Carries a request naming a game, a rank type, a list of user ids, a country code and a coin rank
 * type, and converts it to and from JCE tagged binary form. Fields go to tags 0 to 4 in
 * declaration order, and readFrom mirrors writeTo tag for tag. The static cache_uids list is a
 * one-element prototype that tells the decoder the list holds Long values.
 */
package com.dallevex.omhcg.hcg;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.ArrayList;

@SuppressWarnings("serial")
public final class GetUserGameCoinRankReq extends JceStruct implements Cloneable {
  static int cache_rankType;
  public int gameId=0;
  public int rankType=0;
  /**
   * User ids sent under tag 2; a null list is omitted from the stream on write.
   */
  public ArrayList<Long> uids=null;
  public String countryCode="";
  public int coinRankType=0;

  public GetUserGameCoinRankReq(){
  }

  public GetUserGameCoinRankReq(int gameId, int rankType, ArrayList<Long> uids, String countryCode, int coinRankType){
    this.gameId = gameId;
    this.rankType=rankType;
    this.uids=uids;
    this.countryCode=countryCode;
    this.coinRankType=coinRankType;
  }


  public int getGameId() {
    return gameId;
  }

  public void setGameId(int gameId) {
    this.gameId = gameId;
  }

  public int getRankType() {
    return rankType;
  }

  public void setRankType(int rankType) {
    this.rankType = rankType;
  }

  public ArrayList<Long> getUids() {
    return uids;
  }

  public void setUids(ArrayList<Long> uids) {
    this.uids = uids;
  }

  public String getCountryCode() {
    return countryCode;
  }

  public void setCountryCode(String countryCode) {
    this.countryCode = countryCode;
  }

  public int getCoinRankType() {
    return coinRankType;
  }

  public void setCoinRankType(int coinRankType) {
    this.coinRankType = coinRankType;
  }

  @Override
  public boolean equals(Object o) {
    if (o == null)
      return false;

    GetUserGameCoinRankReq other = (GetUserGameCoinRankReq) o;
    // All five fields must match; uids and countryCode go through the object overload of
    // JceUtil.equals, the three ints through the primitive one.
    return (
      JceUtil.equals(gameId, other.gameId)
        && JceUtil.equals(rankType, other.rankType)
        && JceUtil.equals((Object) uids, (Object) other.uids)
        && JceUtil.equals((Object) countryCode, (Object) other.countryCode)
        && JceUtil.equals(coinRankType, other.coinRankType)
    );
  }

  @Override
  public int hashCode() {
    try {
      throw new Exception("Need define key first!");
    } catch (Exception ex) {
      ex.printStackTrace();
    }
    return 0;
  }

  @Override
  public Object clone() {
    Object o = null;
    try {
      o = super.clone();
    } catch (CloneNotSupportedException e) {
    }
    return o;
  }

  @Override
  public void writeTo(JceOutputStream _os) {
    _os.write(gameId, 0);

    _os.write(rankType, 1);

    // Null uids and countryCode are left out, so tags 2 and 3 may be missing, while the three int
    // fields are always written, zero included.
    if (null != uids) {
      _os.write(uids, 2);
    }

    if (null != countryCode){
      _os.write(countryCode, 3);
    }

    // coinRankType is written after the optional fields but under its own tag 4, so a decoder
    // reading by tag still finds it when tags 2 or 3 are absent.
    _os.write(coinRankType,4);
  }

  /**
   * Prototype list with one 0L element; the reader inspects it to learn that the list holds Long
   * values, because the generic type is erased at runtime.
   */
  static ArrayList<Long> cache_uids;
  static {
    cache_uids = new ArrayList<Long>();
    cache_uids.add(0L);
  }

  static int cache_coinRankType=0;
  @Override
  public void readFrom(JceInputStream _is) {
    this.gameId = _is.read(gameId, 0, false);
    this.rankType = _is.read(rankType,1, false);
    // The unchecked cast holds because the prototype fixes the element type the decoder builds.
    this.uids = (ArrayList<Long>) _is.read((Object) cache_uids, 2, false);
    this.countryCode = _is.readString(3,false);
    // Numeric reads pass the current field value as fallback, so a missing tag 4 leaves
    // coinRankType at 0 on a fresh instance.
    this.coinRankType = _is.read(coinRankType,4,false);
  }

  @Override
  public void display(StringBuilder _os, int _level) {
    // Prints all five fields by name in tag order, with _level setting the indent.
    JceDisplayer _ds = new JceDisplayer(_os, _level);
    _ds.display(gameId, "gameId");
    _ds.display(rankType, "rankType");
    _ds.display(uids, "uids");
    _ds.display(countryCode, "countryCode");
    _ds.display(coinRankType, "coinRankType");
  }

  public String className() {
    return "hcg.GetUserGameCoinRankReq";
  }

  public String fullClassName() {
    return "com.dallevex.omhcg.hcg.GetUserGameCoinRankReq";
  }
}
