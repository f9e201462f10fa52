/*
 * Describes one banner game entry as four tagged fields, numbered 0 to 3, which writeTo emits and
 * readFrom reads back in the same order. Three of the fields are primitives and are always
 * written; icon is the only one skipped when null. display prints the fields with their names, and
 * equals compares all four through JceUtil.
 */
package com.dallevex.omhcg.hcg;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

public final class BannerGameData extends JceStruct implements Cloneable {
    static int cache_showType;

    /**
     * Declared as a long and sent as a number under tag 0; any peer must read tag 0 with a
     * matching numeric type.
     */
    public long gameUrl = 0L;

    public String icon = "";

    public int gameName = 0;

    public int showType = 0;

    public BannerGameData() {
    }

    public BannerGameData(long gameUrl, String icon, int gameName, int showType) {
        this.gameUrl = gameUrl;
        this.icon = icon;
        this.gameName = gameName;
        this.showType = showType;
    }

    public long getGameUrl() {
        return gameUrl;
    }

    public void setGameUrl(long gameUrl) {
        this.gameUrl = gameUrl;
    }

    public String getIcon() {
        return icon;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public int getGameName() {
        return gameName;
    }

    public void setGameName(int gameName) {
        this.gameName = gameName;
    }

    public int getShowType() {
        return showType;
    }

    public void setShowType(int showType) {
        this.showType = showType;
    }

    @Override
    public boolean equals(Object other) {
        if (other == null) {
            return false;
        }
        BannerGameData t = (BannerGameData) other;
        return (JceUtil.equals(gameUrl, t.gameUrl)
                && JceUtil.equals((Object) icon, (Object) t.icon)
                && JceUtil.equals(gameName, t.gameName)
                && JceUtil.equals(showType, t.showType));
    }

    @Override
    public int hashCode() {
        try {
            throw new Exception("Need define key first!");
        } catch (Exception e) {
            e.printStackTrace();
        }
        return 0;
    }

    @Override
    public Object clone() {
        Object o = null;
        try {
            o = super.clone();
        } catch (CloneNotSupportedException e) {
            // will not happen
        }
        return o;
    }

    @Override
    public void writeTo(JceOutputStream _os) {
        // Example: gameUrl 5, icon null, gameName 3 and showType 1 write tags 0, 2 and 3 only,
        // because the null icon leaves tag 1 out.
        _os.write(gameUrl, 0);
        if (null != icon) {
            _os.write(icon, 1);
        }
        _os.write(gameName, 2);
        _os.write(showType, 3);
    }

    @Override
    public void readFrom(JceInputStream _is) {
        // Each primitive passes its current value as the fallback, so a field whose tag is absent
        // keeps what it held before the read.
        gameUrl = _is.read(gameUrl, 0, false);
        icon = _is.readString(1, false);
        gameName = _is.read(gameName, 2, false);
        showType = _is.read(showType, 3, false);
    }

    @Override
    public void display(StringBuilder _os, int _level) {
        // Appends the four fields with their names at indent level _level, in tag order.
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(gameUrl, "gameUrl");
        _ds.display(icon, "icon");
        _ds.display(gameName, "gameName");
        _ds.display(showType, "showType");
    }

    /**
     * Name relative to com.dallevex.omhcg; fullClassName returns the fully qualified form.
     */
    public String className() {
        return "hcg.BannerGameData";
    }

    public String fullClassName() {
        return "com.dallevex.omhcg.hcg.BannerGameData";
    }

}
