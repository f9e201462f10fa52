/*
 * Carries a reply with a list of UserCoinRank entries, a rank type and a remaining time, and
 * converts it to and from JCE tagged binary form. writeTo and readFrom both use tag 0 for the
 * list, 1 for rankType and 2 for rankRemainingTime. The static cache_userCoinRanks list, holding a
 * single empty UserCoinRank, is the prototype that tells the decoder which element type to build.
 */
package com.dallevex.omhcg.hcg;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.ArrayList;

@SuppressWarnings("serial")
public final class GetUserGameCoinRankRsp extends JceStruct implements Cloneable {
  public ArrayList<UserCoinRank> userCoinRanks=null;
  public int rankType=0;
  public long rankRemainingTime=0L;

  public GetUserGameCoinRankRsp(){
  }

  public GetUserGameCoinRankRsp(ArrayList<UserCoinRank> userCoinRanks, int rankType, long rankRemainingTime){
    this.userCoinRanks = userCoinRanks;
    this.rankType=rankType;
    this.rankRemainingTime=rankRemainingTime;
  }


  public ArrayList<UserCoinRank> getUserCoinRanks() {
    return userCoinRanks;
  }

  public void setUserCoinRanks(ArrayList<UserCoinRank> userCoinRanks) {
    this.userCoinRanks = userCoinRanks;
  }

  public int getRankType() {
    return rankType;
  }

  public void setRankType(int rankType) {
    this.rankType = rankType;
  }

  public long getRankRemainingTime() {
    return rankRemainingTime;
  }

  public void setRankRemainingTime(long rankRemainingTime) {
    this.rankRemainingTime = rankRemainingTime;
  }

  @Override
  public boolean equals(Object o) {
    if (o == null)
      return false;

    GetUserGameCoinRankRsp other = (GetUserGameCoinRankRsp) o;
    // All three fields must match; the list is compared through the object overload of
    // JceUtil.equals, the two numbers by value.
    return (
      JceUtil.equals((Object) userCoinRanks, (Object) other.userCoinRanks)
        && JceUtil.equals(rankType, other.rankType)
        && JceUtil.equals(rankRemainingTime, other.rankRemainingTime)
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
    // Only the list can be null, so tag 0 is the only tag that may be left out on write.
    if (null != userCoinRanks) {
      _os.write(userCoinRanks, 0);
    }

    _os.write(rankType, 1);


    // rankRemainingTime is written even when it is 0L, so tag 2 is present in every stream this
    // class writes.
    _os.write(rankRemainingTime,2);
  }

  /**
   * Prototype list whose single empty UserCoinRank tells the JCE reader what element type to
   * construct when decoding tag 0.
   */
  static ArrayList<UserCoinRank>cache_userCoinRanks;

  static {
    cache_userCoinRanks = new ArrayList<UserCoinRank>();
    cache_userCoinRanks.add(new UserCoinRank());
  }

  static int cache_rankType=0;
  @Override
  public void readFrom(JceInputStream _is) {
    // The unchecked cast relies on the prototype having fixed the element type.
    this.userCoinRanks = (ArrayList<UserCoinRank>) _is.read((Object) cache_userCoinRanks, 0, false);
    this.rankType = _is.read(rankType,1, false);
    // The current value is passed as fallback, so an absent tag 2 leaves rankRemainingTime at 0L
    // on a new instance.
    this.rankRemainingTime = _is.read(rankRemainingTime,2,false);
  }

  @Override
  public void display(StringBuilder _os, int _level) {
    JceDisplayer _ds = new JceDisplayer(_os, _level);
    _ds.display(userCoinRanks, "userCoinRanks");
    _ds.display(rankType, "rankType");
    _ds.display(rankRemainingTime, "rankRemainingTime");
  }

  public String className() {
    return "hcg.GetUserGameCoinRankRsp";
  }

  public String fullClassName() {
    return "com.dallevex.omhcg.hcg.GetUserGameCoinRankRsp";
  }
}
