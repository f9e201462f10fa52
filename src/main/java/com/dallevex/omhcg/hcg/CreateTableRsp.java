/*
 * Holds the answer to a create-table request: table details and general game data, both nested JCE
 * structs. writeTo and readFrom use tag 0 for the table and tag 1 for the game. The two static
 * templates tell the reader which struct types to decode and are shared by every instance. equals
 * compares both parts, and display prints them for debugging.
 */
package com.dallevex.omhcg.hcg;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

/**
 * 创建桌子回应
 */
public final class CreateTableRsp extends JceStruct implements Cloneable {
    /**
     * 桌子相关信息
     */
    public TableInfo tableInfo = null;
    /**
     * 游戏通用信息
     */
    public Game game = null;

    public CreateTableRsp() {}

    public CreateTableRsp(TableInfo tableInfo, Game game) {
        this.tableInfo = tableInfo;
        this.game = game;
    }

    public TableInfo getTableInfo() {
        return tableInfo;
    }

    public void setTableInfo(TableInfo tableInfo) {
        this.tableInfo = tableInfo;
    }

    public Game getGame() {
        return game;
    }

    public void setGame(Game game) {
        this.game = game;
    }

    /**
     * True only when tableInfo and game both match under JceUtil.equals; a null argument gives
     * false.
     */
    @Override
    public boolean equals(Object o) {
        if (o == null) {
            return false;
        }
        CreateTableRsp other = (CreateTableRsp) o;
        return (JceUtil.equals(tableInfo, other.tableInfo) && JceUtil.equals(game, other.game));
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

    /**
     * Shallow copy: the clone shares the same TableInfo and Game objects with this response.
     */
    @Override
    public Object clone() {
        Object o = null;
        try {
            o = super.clone();
        } catch (CloneNotSupportedException ex) {
        }
        return o;
    }

    /**
     * These templates stand for the expected types of tags 0 and 1 during readFrom.
     */
    static TableInfo cache_tableInfo = new TableInfo();
    static Game cache_game = new Game();
    /**
     * A null struct is skipped, so a response with no game data writes only tag 0, and an empty
     * response writes nothing.
     */
    @Override
    public void writeTo(JceOutputStream _os) {
        if (tableInfo != null) {
            _os.write(this.tableInfo, 0);
        }
        if (game != null) {
            _os.write(this.game, 1);
        }
    }

    /**
     * Both tags are optional, and the order matches writeTo.
     */
    @Override
    public void readFrom(JceInputStream _is) {
        this.tableInfo = _is.read(CreateTableRsp.cache_tableInfo, 0, false);
        this.game = _is.read(CreateTableRsp.cache_game, 1, false);
    }

    @Override
    public void display(StringBuilder sb, int level) {
        JceDisplayer ds = new JceDisplayer(sb, level);
        ds.display(tableInfo, "tableInfo");
        ds.display(game, "game");
    }

    public String className() {
        return "hcg.CreateTableRsp";
    }

    public String fullClassName() {
        return "com.dallevex.omhcg.hcg.CreateTableRsp";
    }
}
