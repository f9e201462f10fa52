/*
 * Carries a request pairing a UserId struct with a game id and converts it to and from JCE tagged
 * binary form. tId under tag 0 is a nested struct, so the stream encodes and decodes it through
 * UserId's own writeTo and readFrom, while gameId sits at tag 1.
 */
package com.dallevex.omhcg.hcg;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

@SuppressWarnings("serial")
public final class GetUserGameDataReq extends JceStruct implements Cloneable {
  public UserId tId=null;
  public int gameId=0;

  public GetUserGameDataReq(){
  }

  public GetUserGameDataReq(UserId tId, int gameId){
    this.tId = tId;
    this.gameId = gameId;
  }


  public UserId getTId() {
    return tId;
  }

  public void setTId(UserId tId) {
    this.tId = tId;
  }

  public int getGameId() {
    return gameId;
  }

  public void setGameId(int gameId) {
    this.gameId = gameId;
  }

  @Override
  public boolean equals(Object o) {
    if (o == null)
      return false;

    GetUserGameDataReq other = (GetUserGameDataReq) o;
    // Both the nested UserId and gameId must match.
    return (
      JceUtil.equals(tId, other.tId)
      && JceUtil.equals(gameId, other.gameId)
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
    // A null tId is skipped, leaving tag 0 absent; gameId at tag 1 is always written.
    if (null != tId) {
      _os.write(tId, 0);
    }

    _os.write(gameId, 1);
  }

  /**
   * Static UserId instance passed to the reader as the template for tag 0, and shared by every
   * instance of this class.
   */
  static UserId cache_tId;
  static {
    cache_tId = new UserId();
  }

  @Override
  public void readFrom(JceInputStream _is) {
    // The shared template is passed instead of the current tId, so the old tId plays no part in
    // what is returned.
    this.tId = _is.read(cache_tId, 0, false);
    this.gameId = _is.read(gameId, 1, false);
  }

  @Override
  public void display(StringBuilder _os, int _level) {
    JceDisplayer _ds = new JceDisplayer(_os, _level);
    _ds.display(tId, "tId");
    _ds.display(gameId, "gameId");
  }

  public String className() {
    return "hcg.GetUserGameDataReq";
  }

  public String fullClassName() {
    return "com.dallevex.omhcg.hcg.GetUserGameDataReq";
  }
}
