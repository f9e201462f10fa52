/*
 * Round-trips a UniPacket that carries a nested TeamInfo struct through encode and decode. This is
 * done once in version 3 mode and once in the default mode. The request sets a servant, a function
 * and two named values, and a fresh packet decodes the resulting bytes. Every field must compare
 * equal, while lookups of names that were never put return null or the supplied default.
 */
package com.duowan.jce.wup;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.dallevex.omhcg.hcg.PlayerInfo;
import com.dallevex.omhcg.hcg.TeamInfo;

import java.util.ArrayList;
import java.util.Arrays;

import org.junit.Test;

/** Every server call goes out and comes back as a UniPacket: servant, function and named values. */
public class UniPacketTest {

    /**
     * Builds a new but equal TeamInfo on each call, so assertEquals compares the decoded data
     * against an independent value through TeamInfo's equals.
     */
    private static TeamInfo team() {
        ArrayList<PlayerInfo> players = new ArrayList<>();
        PlayerInfo player = new PlayerInfo();
        player.nickName = "player one";
        players.add(player);
        ArrayList<ArrayList<Long>> teams = new ArrayList<>();
        // Nested lists holding a negative number and Long.MAX_VALUE check that long values survive
        // the packet encoding.
        teams.add(new ArrayList<>(Arrays.asList(1L, -2L)));
        teams.add(new ArrayList<>(Arrays.asList(Long.MAX_VALUE)));
        return new TeamInfo("team-7", 99L, 3, 1, players, "ws://example", new ArrayList<>(Arrays.asList(5L)),
                teams, 1234567890123L, 2, 4, "battle", -1);
    }

    @Test
    public void requestAndAnswerComeBackWhole() {
        for (boolean version3 : new boolean[] {true, false}) {
            UniPacket request = new UniPacket();
            if (version3) {
                request.useVersion3();
            }
            request.setServantName("gameui");
            request.setFuncName("queryTeam");
            request.put("tReq", team());
            // An empty name with the value 0 checks that an empty key is stored and found like any
            // other.
            request.put("", 0);

            UniPacket got = new UniPacket();
            got.decode(request.encode());

            assertEquals("gameui", got.getServantName());
            assertEquals("queryTeam", got.getFuncName());
            assertEquals(team(), got.get("tReq", new TeamInfo()));
            // The middle argument is the prototype that selects the decoded type, and the last is
            // the fallback, returned only when the name is absent.
            assertEquals(Integer.valueOf(0), got.get("", 0, -1));
            // a name the packet doesn't hold gives null, or the default given
            assertNull(got.get("tRsp", new TeamInfo()));
            assertEquals(Integer.valueOf(-1), got.get("code", 0, -1));
        }
    }
}
