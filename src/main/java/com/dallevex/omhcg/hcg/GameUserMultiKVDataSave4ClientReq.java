/*
 * Holds a client request to save several key-value data items for one user in one game, and
 * converts it to and from the JCE tagged binary format. writeTo emits tId at tag 0, gameId at tag
 * 1 and items at tag 2, and readFrom reads those same tags back, so the two methods and any peer
 * must keep matching tag numbers. The static cache_ fields are shared by every instance and are
 * handed to the input stream only as type templates while decoding. display writes the same three
 * fields as labelled text into a StringBuilder.
 */
package com.dallevex.omhcg.hcg;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.ArrayList;

/**
 * 客户端发过来的保存单个用户多个游戏数据的协议请求包
 */
public final class GameUserMultiKVDataSave4ClientReq extends JceStruct implements Cloneable {

    /**
     * Type template passed to the input stream when reading tag 0, so it knows which struct type
     * to decode.
     */
    static UserId cache_tId = new UserId();

    /**
     * Type template for decoding tag 2; the static block below adds one default GameUserKVDataItem
     * so the stream can learn the element type, which a Java list does not carry at run time
     * because of type erasure.
     */
    static ArrayList<GameUserKVDataItem> cache_items = new ArrayList<GameUserKVDataItem>();

    static {
        // 生成默认值
        GameUserKVDataItem tmp0 = new GameUserKVDataItem();
        cache_items.add(tmp0);
    }

    /**
     * 用户信息
     */
    public UserId tId = null;

    /**
     * 游戏ID
     */
    public int gameId = 0;

    /**
     * 用户多个数据项
     */
    public ArrayList<GameUserKVDataItem> items = null;

    public GameUserMultiKVDataSave4ClientReq() {
    }

    /**
     * Stores the given references as they are; the list is not copied, so later changes to the
     * passed list show up in this request.
     */
    public GameUserMultiKVDataSave4ClientReq(UserId tId,
                                             int gameId,
                                             ArrayList<GameUserKVDataItem> items) {
        this.tId = tId;
        this.gameId = gameId;
        this.items = items;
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
        GameUserMultiKVDataSave4ClientReq t = (GameUserMultiKVDataSave4ClientReq) o;
        return (JceUtil.equals(tId, t.tId)
                && JceUtil.equals(gameId, t.gameId)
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
        // A null field is left out of the output, so its tag is simply absent for the reader;
        // gameId is a primitive and is always written, 0 included.
        if (null != tId) {
            _os.write(tId, 0);
        }
        _os.write(gameId, 1);
        if (null != items) {
            _os.write(items, 2);
        }
    }

    @Override
    public void readFrom(JceInputStream _is) {
        // Every tag is read with isRequire false, so a missing tag does not stop decoding; gameId
        // passes its current value as the default and keeps it when tag 1 is absent.
        tId = _is.read(cache_tId, 0, false);
        gameId = _is.read(gameId, 1, false);
        items = _is.read(cache_items, 2, false);
    }

    @Override
    public void display(StringBuilder _os, int _level) {
        // Fields are rendered in tag order, each labelled with its field name, at the given indent
        // level.
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(tId, "tId");
        _ds.display(gameId, "gameId");
        _ds.display(items, "items");
    }
    /**
     * Short protocol-style name, while fullClassName returns the Java package path.
     */
    public String className() {
        return "hcg.GameUserMultiKVDataSave4ClientReq";
    }
    public String fullClassName() {
        return "com.dallevex.omhcg.hcg.GameUserMultiKVDataSave4ClientReq";
    }
}
