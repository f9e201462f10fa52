/*
 * Carries the reply to a table-info query: a TableInfo struct at tag 0 and a Game struct at tag 1,
 * encoded and decoded in the Jce tagged format. writeTo writes each nested struct only when it is
 * non-null. readFrom uses two static template instances so the reader knows which struct type each
 * tag holds. display prints both nested structs, at the given indent level, in tag order.
 */
package com.dallevex.omhcg.hcg;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

@SuppressWarnings("unused")
public final class QueryTableInfoRsp extends JceStruct implements Cloneable {

    public TableInfo tableInfo = null;

    public Game game = null;

    public QueryTableInfoRsp() {
    }

    public QueryTableInfoRsp(TableInfo tableInfo, Game game) {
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

    @Override
    public boolean equals(Object o) {
        if (o == null) {
            return false;
        }

        QueryTableInfoRsp t = (QueryTableInfoRsp) o;
        return (JceUtil.equals(tableInfo, t.tableInfo))
                && (JceUtil.equals(game, t.game));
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
    public void writeTo(JceOutputStream out) {
        // A missing tableInfo or game simply drops its tag, so either half of the reply can be
        // absent on the wire.
        if (tableInfo != null) {
            out.write(tableInfo, 0);
        }
        if (game != null) {
            out.write(game, 1);
        }
    }

    /**
     * Created once at class load and shared by all instances; they serve only as type templates
     * for the two optional reads below.
     */
    static TableInfo cache_tableInfo = new TableInfo();
    static Game cache_game = new Game();

    @Override
    public void readFrom(JceInputStream in) {
        // The order of reads follows tag order 0 then 1, matching writeTo; both are optional.
        tableInfo = in.read(cache_tableInfo, 0, false);

        game = in.read(cache_game, 1, false);
    }

    @Override
    public void display(StringBuilder sb, int level) {
        JceDisplayer displayer = new JceDisplayer(sb, level);
        displayer.display(tableInfo, "tableInfo");
        displayer.display(game, "game");
    }

    public String className() {
        return "hcg.QueryTableInfoRsp";
    }

    public String fullClassName() {
        return "com.dallevex.omhcg.hcg.QueryTableInfoRsp";
    }

}
