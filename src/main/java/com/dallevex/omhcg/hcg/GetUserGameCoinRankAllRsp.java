/*
 * Carries a reply for one game holding two maps keyed by Integer, one of UserCoinRank entries and
 * one of Long values, and converts it to and from JCE tagged binary form. writeTo emits gameId,
 * ranksMap and rankRemainingTimeMap under tags 0 to 2. readFrom decodes the maps by handing the
 * reader the static prototype maps declared beside it, which tell it the key and value types. The
 * two maps are set independently, so nothing here keeps their key sets in step.
 */
package com.dallevex.omhcg.hcg;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.HashMap;
import java.util.Map;

@SuppressWarnings("serial")
public final class GetUserGameCoinRankAllRsp extends JceStruct implements Cloneable {

  public int gameId=0;
  /**
   * Integer key to UserCoinRank entry under tag 1; stays null until set or read.
   */
  public Map<Integer, UserCoinRank> ranksMap=null;
  /**
   * Integer key to a Long value under tag 2; its keys are not checked against ranksMap.
   */
  public Map<Integer, Long> rankRemainingTimeMap=null;

  public GetUserGameCoinRankAllRsp(){
  }

  public GetUserGameCoinRankAllRsp(int gameId, Map<Integer, UserCoinRank> ranksMap, Map<Integer,Long> rankRemainingTimeMap){
    this.gameId = gameId;
    this.ranksMap=ranksMap;
    this.rankRemainingTimeMap=rankRemainingTimeMap;
  }


  public int getGameId() {
    return gameId;
  }

  public void setGameId(int gameId) {
    this.gameId = gameId;
  }

  public Map<Integer, UserCoinRank> getRanksMap() {
    return ranksMap;
  }

  public void setRanksMap(Map<Integer, UserCoinRank> ranksMap) {
    this.ranksMap = ranksMap;
  }

  public Map<Integer, Long> getRankRemainingTimeMap() {
    return rankRemainingTimeMap;
  }

  public void setRankRemainingTimeMap(Map<Integer, Long> rankRemainingTimeMap) {
    this.rankRemainingTimeMap = rankRemainingTimeMap;
  }

  @Override
  public boolean equals(Object o) {
    if (o == null)
      return false;

    GetUserGameCoinRankAllRsp other = (GetUserGameCoinRankAllRsp) o;
    // All three fields must match; both maps go through the object overload of JceUtil.equals.
    return (
      JceUtil.equals(gameId, other.gameId)
      && JceUtil.equals(ranksMap, other.ranksMap)
      && JceUtil.equals(rankRemainingTimeMap, other.rankRemainingTimeMap)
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

    // Null maps are skipped, so tags 1 and 2 may be absent from the stream; readFrom reads both as
    // optional to match.
    if (null != ranksMap) {
      _os.write(ranksMap, 1);
    }

    if (null != rankRemainingTimeMap){
      _os.write(rankRemainingTimeMap, 2);
    }
  }

  /**
   * Prototype map with one entry, key 0 and an empty UserCoinRank, that tells the JCE reader the
   * key and value types, which Java generics erase at runtime.
   */
  static Map<Integer, UserCoinRank> cache_ranksMap;
  static {
    cache_ranksMap = new HashMap<Integer, UserCoinRank>();
    cache_ranksMap.put(0, new UserCoinRank());
  }

  static Map<Integer, Long> cache_rankRemainingTimeMap;
  static {
    cache_rankRemainingTimeMap = new HashMap<Integer, Long>();
    // Same prototype role for the second map: the Integer key 0 and the Long value 0L fix the
    // types the decoder builds.
    cache_rankRemainingTimeMap.put(0,0L);
  }

  @Override
  public void readFrom(JceInputStream _is) {
    this.gameId = _is.read(gameId, 0, false);
    // The unchecked cast holds because the prototype passed in fixes the key and value types of
    // the decoded map.
    this.ranksMap = (Map<Integer, UserCoinRank>) _is.read((Object) cache_ranksMap, 1, false);
    this.rankRemainingTimeMap = (Map<Integer, Long>) _is.read((Object) cache_rankRemainingTimeMap, 2, false);
  }

  @Override
  public void display(StringBuilder _os, int _level) {
    // Prints gameId and both maps in tag order, with _level setting the indent.
    JceDisplayer _ds = new JceDisplayer(_os, _level);
    _ds.display(gameId, "gameId");
    _ds.display(ranksMap, "ranksMap");
    _ds.display(rankRemainingTimeMap, "rankRemainingTimeMap");
  }

  public String className() {
    return "hcg.GetUserGameCoinRankAllRsp";
  }

  public String fullClassName() {
    return "com.dallevex.omhcg.hcg.GetUserGameCoinRankAllRsp";
  }
}
