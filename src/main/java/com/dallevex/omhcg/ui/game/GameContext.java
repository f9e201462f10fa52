/*
 * Pairs the game being launched with a string naming where the launch came from.
 */
package com.dallevex.omhcg.ui.game;

import com.dallevex.omhcg.hcg.Game;

public class GameContext {

    /**
     * Launch origins, each with a desc string, e.g. GAMEDESC gives "gameDesc".
     */
    public static enum Source {
        NORAML("normal"),
        GAMECENTER("gamecenter"),
        DEEPLINK("deeplink"),
        BATTLE("battle"),       //战局中
        IM("im"),
        PROP("prop"),
        CHATGROUP("chatgroup"),
        GAMEDESC("gameDesc"),   //游戏详情
        APPINVITE("appinvite"),
        GAMEFINISH("gamefinish"),
        PUSH("push"),
        WEB("web");

        public String desc;
        Source(String desc) { this.desc = desc;}
    }

    public String source;
    public Game game;

}
