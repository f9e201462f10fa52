/*
 * Carries a reply holding a game id and a list of UserScoreRank entries and converts it to and
 * from JCE tagged binary form. writeTo puts gameId under tag 0 and the list under tag 1, omitting
 * the list when it is null. readFrom decodes the list by handing the reader a one-element
 * prototype list, so it knows to build UserScoreRank elements.
 */
package com.dallevex.omhcg.hcg;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.ArrayList;

@SuppressWarnings("serial")
public final class GetUserGameRankAllRsp extends JceStruct implements Cloneable {
  public int gameId=0;
  /**
   * Rank entries under tag 1; while null, nothing is written for this tag.
   */
  public ArrayList<UserScoreRank> ranks=null;

  public GetUserGameRankAllRsp(){
  }

  public GetUserGameRankAllRsp(int gameId, ArrayList<UserScoreRank> ranks){
    this.gameId = gameId;
    this.ranks=ranks;
  }


  public int getGameId() {
    return gameId;
  }

  public void setGameId(int gameId) {
    this.gameId = gameId;
  }

  public ArrayList<UserScoreRank> getRanks() {
    return ranks;
  }

  public void setRanks(ArrayList<UserScoreRank> ranks) {
    this.ranks = ranks;
  }

  @Override
  public boolean equals(Object o) {
    if (o == null)
      return false;

    GetUserGameRankAllRsp other = (GetUserGameRankAllRsp) o;
    // Both gameId and the list must match, the list through the object overload of JceUtil.equals.
    return (
      JceUtil.equals(gameId, other.gameId)
      && JceUtil.equals((Object) ranks, (Object) other.ranks)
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

    if (null != ranks) {
      _os.write(ranks, 1);
    }
  }

  /**
   * Shared static prototype whose single default UserScoreRank only describes the element type for
   * decoding tag 1.
   */
  static ArrayList<UserScoreRank> cache_ranks;
  static {
    cache_ranks = new ArrayList<UserScoreRank>();
    cache_ranks.add(new UserScoreRank());
  }

  @Override
  public void readFrom(JceInputStream _is) {
    this.gameId = _is.read(gameId, 0, false);
    // The unchecked cast holds because the prototype fixes the element type.
    this.ranks = (ArrayList<UserScoreRank>) _is.read((Object) cache_ranks, 1, false);
  }

  @Override
  public void display(StringBuilder _os, int _level) {
    // Prints gameId and the list by name in tag order, with _level setting the indent.
    JceDisplayer _ds = new JceDisplayer(_os, _level);
    _ds.display(gameId, "gameId");
    _ds.display(ranks, "ranks");
  }

  public String className() {
    return "hcg.GetUserGameRankAllRsp";
  }

  public String fullClassName() {
    return "com.dallevex.omhcg.hcg.GetUserGameRankAllRsp";
  }
}
