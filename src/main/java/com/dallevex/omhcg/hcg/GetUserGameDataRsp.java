/*
 * Carries a reply of five int counters for one game and converts it to and from JCE tagged binary
 * form. Every field is a primitive int, so writeTo always emits all tags 0 to 4 and readFrom reads
 * them back in the same order. No field is checked against another; nothing here keeps, for
 * example, winCount from exceeding playCount.
 */
package com.dallevex.omhcg.hcg;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

@SuppressWarnings("serial")
public final class GetUserGameDataRsp extends JceStruct implements Cloneable {
  /**
   * Tag 0 on the wire, placed before gameId, which is at tag 1.
   */
  public int allStreakCount=0;
  public int gameId=0;
  public int playCount=0;
  public int winCount=0;
  public int streakCount=0;

  public GetUserGameDataRsp(){
  }

  public GetUserGameDataRsp(int allStreakCount, int gameId, int playCount, int winCount, int streakCount){
    this.allStreakCount = allStreakCount;
    this.gameId = gameId;
    this.playCount = playCount;
    this.winCount = winCount;
    this.streakCount = streakCount;
  }


  public int getAllStreakCount() {
    return allStreakCount;
  }

  public void setAllStreakCount(int allStreakCount) {
    this.allStreakCount = allStreakCount;
  }

  public int getGameId() {
    return gameId;
  }

  public void setGameId(int gameId) {
    this.gameId = gameId;
  }

  public int getPlayCount() {
    return playCount;
  }

  public void setPlayCount(int playCount) {
    this.playCount = playCount;
  }

  public int getWinCount() {
    return winCount;
  }

  public void setWinCount(int winCount) {
    this.winCount = winCount;
  }

  public int getStreakCount() {
    return streakCount;
  }

  public void setStreakCount(int streakCount) {
    this.streakCount = streakCount;
  }

  @Override
  public boolean equals(Object o) {
    if (o == null)
      return false;

    GetUserGameDataRsp other = (GetUserGameDataRsp) o;
    // Equality requires all five ints to match.
    return (
      JceUtil.equals(allStreakCount, other.allStreakCount)
      && JceUtil.equals(gameId, other.gameId)
      && JceUtil.equals(playCount, other.playCount)
      && JceUtil.equals(winCount, other.winCount)
      && JceUtil.equals(streakCount, other.streakCount)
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
    // Every field is written, zero included, since ints cannot be null; this class has no optional
    // tags on output.
    _os.write(allStreakCount, 0);

    _os.write(gameId, 1);

    _os.write(playCount, 2);

    _os.write(winCount, 3);

    _os.write(streakCount, 4);
  }


  /**
   * No prototype is needed because every field is a primitive int whose type the reader knows from
   * the overload called.
   */
  @Override
  public void readFrom(JceInputStream _is) {
    // Each read is optional and falls back to the field's current value, so a missing tag yields 0
    // on a fresh instance but keeps the earlier value on a reused one.
    this.allStreakCount = _is.read(allStreakCount, 0, false);
    this.gameId = _is.read(gameId, 1, false);
    this.playCount = _is.read(playCount, 2, false);
    this.winCount = _is.read(winCount, 3, false);
    this.streakCount = _is.read(streakCount, 4, false);
  }

  @Override
  public void display(StringBuilder _os, int _level) {
    // Prints the five counters by name in tag order, with _level setting the indent.
    JceDisplayer _ds = new JceDisplayer(_os, _level);
    _ds.display(allStreakCount, "allStreakCount");
    _ds.display(gameId, "gameId");
    _ds.display(playCount, "playCount");
    _ds.display(winCount, "winCount");
    _ds.display(streakCount, "streakCount");
  }

  public String className() {
    return "hcg.GetUserGameDataRsp";
  }

  public String fullClassName() {
    return "com.dallevex.omhcg.hcg.GetUserGameDataRsp";
  }
}
