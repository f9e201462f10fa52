/*
 * Holds a request to save several key-value data items for a user given by a numeric uid in one
 * game, and converts it to and from the JCE tagged binary format. writeTo emits gameId at tag 0,
 * uid at tag 1 and items at tag 2, and readFrom reads the same tags, so both must keep the same
 * numbers. The static cache_items list is shared by every instance and serves only as a decoding
 * template. display writes the three fields as labelled text.
 */
package com.dallevex.omhcg.hcg;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.ArrayList;

/**
 * 请求保存单个用户多个游戏数据的协议请求包
 */
public final class GameUserMultiKVDataSaveReq extends JceStruct implements Cloneable {

    /**
     * Type template for decoding the list at tag 2; the one default element added in the static
     * block lets the stream know the element type despite type erasure.
     */
    static ArrayList<GameUserKVDataItem> cache_items = new ArrayList<GameUserKVDataItem>();

    static {
        // 生成默认值
        GameUserKVDataItem tmp0 = new GameUserKVDataItem();
        cache_items.add(tmp0);
    }

    /**
     * 游戏ID
     */
    public int gameId = 0;

    /**
     * 用户ID
     */
    public long uid = 0L;

    /**
     * 多个数据项
     */
    public ArrayList<GameUserKVDataItem> items = null;

    public GameUserMultiKVDataSaveReq() {

    }

    /**
     * Keeps the caller's list reference rather than a copy.
     */
    public GameUserMultiKVDataSaveReq(int gameId, long uid, ArrayList<GameUserKVDataItem> items) {
        this.gameId = gameId;
        this.uid = uid;
        this.items = items;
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

    public ArrayList<GameUserKVDataItem> getItems() {
        return items;
    }

    public void setItems(ArrayList<GameUserKVDataItem> items) {
        this.items = items;
    }

    @Override
    public boolean equals(Object o) {
        if (o == null) {
            return false;
        }
        GameUserMultiKVDataSaveReq t = (GameUserMultiKVDataSaveReq) o;
        return (JceUtil.equals(gameId, t.gameId)
                && JceUtil.equals(uid, t.uid)
                && JceUtil.equals(items, t.items));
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
        } catch (CloneNotSupportedException ex) {
        }
        return o;
    }

    @Override
    public void writeTo(JceOutputStream _os) {
        // gameId and uid are primitives and always written, so a zero uid is still sent; items is
        // skipped when null and then its tag is absent.
        _os.write(gameId, 0);
        _os.write(uid, 1);
        if (null != items) {
            _os.write(items, 2);
        }
    }

    @Override
    public void readFrom(JceInputStream _is) {
        // Optional reads: for the primitives the current value is the default, so on a fresh
        // object a missing tag 0 or 1 leaves 0 or 0L.
        gameId = _is.read(gameId, 0, false);
        uid = _is.read(uid, 1, false);
        items = _is.read(cache_items, 2, false);
    }

    @Override
    public void display(StringBuilder _os, int _level) {
        // Output follows tag order: gameId, uid, items.
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(gameId, "gameId");
        _ds.display(uid, "uid");
        _ds.display(items, "items");
    }
    public String className() {
        return "hcg.GameUserMultiKVDataSaveReq";
    }
    public String fullClassName() {
        return "com.dallevex.omhcg.hcg.GameUserMultiKVDataSaveReq";
    }
}
