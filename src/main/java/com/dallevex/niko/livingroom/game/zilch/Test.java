/*
 * Builds response and push objects for the game with fixed field values and randomly sized player
 * lists, without touching the network. The query and push builders fill a list of 2 to 8 players,
 * each with a random roll of 0 or 1 and either an empty or a fixed avatar address. The push
 * builders wrap an ActivityBroadcast whose parameter map carries every field as a string and whose
 * operation type selects the handler. Most builders use game id 123, so the zilchId checks in
 * ZilchBase agree across them.
 */
package com.dallevex.niko.livingroom.game.zilch;

import android.text.TextUtils;

import com.duowan.Show.ActivityBroadcast;
import com.duowan.Show.BetZilchRsp;
import com.duowan.Show.QueryZilchHistoryRsp;
import com.duowan.Show.QueryZilchRsp;
import com.duowan.Show.ZilchPlayer;
import com.duowan.Show.ZilchPlayerHistory;
import com.duowan.ark.util.KLog;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.dallevex.niko.livingroom.game.zilch.service.ZilchPushData;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;
import java.util.Random;

public class Test {


    public static QueryZilchRsp mockQueryZilchRsp() {
        QueryZilchRsp rsp = new QueryZilchRsp();
        long now = System.currentTimeMillis();
        ArrayList<ZilchPlayer> playerList = new ArrayList<>();
        // nextInt(9) yields 0 to 8, and values below 2 are raised to 2, so the list holds 2 to 8
        // players; for example, a draw of 0 gives 2 players and a draw of 6 gives 6.
        int mockCount = new Random().nextInt(9);
        if (mockCount < 2) {
            mockCount = 2;
        }
        for (int i = 0; i < mockCount; i++) {
            ZilchPlayer player = new ZilchPlayer();
            // A fresh Random is made for each draw; the roll is 0 or 1, and the avatar is empty or
            // the fixed address with about even odds.
            player.iRoll = new Random().nextInt(2);
            player.sAvatarUrl = new Random().nextBoolean() ? "" : "https://cdn.example/mock_image.jpg";
            playerList.add(player);
        }
        rsp.iStatus = 1;
        rsp.sMsg = "sMsg";
        rsp.iRound = 1;
        rsp.iSeconds = 15;
        rsp.iAmount = 100;
        // The result string lists five values, matching the iDiceNum of 5 set below.
        rsp.sResult = "[5,5,1,6,2]";
        rsp.lTs = now;
        rsp.iPool = 250;
        rsp.iDiceNum = 5;
        rsp.lZilchId = 123;
        rsp.vZilchPlayerList = playerList;
        // sExtras matches NEED_EXTRAS, and with iStatus 1 this response passes both checks in
        // ZilchAudience.onQueryRsp, so it leads to a layout being built.
        rsp.sExtras = "need";
        return rsp;
    }


    /**
     * The number of values in sResult follows result: 1 gives one value, 3 gives three, and
     * anything else, including 0 or a negative, gives five.
     */
    public static BetZilchRsp mockBetZilchRsp(int result) {
        BetZilchRsp rsp = new BetZilchRsp();
        rsp.iStatus = 1;
        if (result == 1) {
            rsp.sResult = "[3]";
        } else if (result == 3) {
            rsp.sResult = "[3,6,2]";
        } else {
            rsp.sResult = "[3,6,2,4,5]";
        }
        return rsp;
    }

    /**
     * Every field goes into the map as a string, for example lTs as the current time in
     * milliseconds; type becomes the broadcast's operation type unchanged.
     */
    public static ZilchPushData buildZilchPushData(int type) {
        ZilchPushData zilchPushData = new ZilchPushData();
        ActivityBroadcast activityBroadcast = new ActivityBroadcast();
        Map<String, String> paramMap = new HashMap<>();
        paramMap.put("iStatus", "1");
        paramMap.put("sMsg", "sMsg");
        paramMap.put("iRound", "1");
        paramMap.put("iSeconds", "15");
        paramMap.put("iAmount", "500");
        // sResult is empty here, unlike the query response, which carries five values.
        paramMap.put("sResult", "");
        paramMap.put("lTs", "" + System.currentTimeMillis());
        paramMap.put("iPool", "220");
        paramMap.put("iDiceNum", "5");
        paramMap.put("lZilchId", "123");
        ArrayList<ZilchPlayer> playerList = new ArrayList<>();
        int mockCount = new Random().nextInt(9);
        if (mockCount < 2) {
            mockCount = 2;
        }
        for (int i = 0; i < mockCount; i++) {
            ZilchPlayer player = new ZilchPlayer();
            player.iRoll = new Random().nextInt(2);
            player.sAvatarUrl = new Random().nextBoolean() ? "" : "https://cdn.example/mock_image.jpg";
            playerList.add(player);
        }
        // Gson serializes the player list under the ArrayList<ZilchPlayer> type; if that throws,
        // the trace is printed and the map has no vZilchPlayerList key.
        try {
            paramMap.put("vZilchPlayerList", new Gson().toJson(playerList, new TypeToken<ArrayList<ZilchPlayer>>() {
            }.getType()));
        } catch (Exception e) {
            e.printStackTrace();
        }

        activityBroadcast.iOperationType = type;
        activityBroadcast.mParamMap = paramMap;
        zilchPushData.broadcast = activityBroadcast;
        return zilchPushData;
    }

    public static QueryZilchHistoryRsp mockQueryZilchHistoryRsp() {
        QueryZilchHistoryRsp rsp = new QueryZilchHistoryRsp();
        rsp.iStatus = 1;
        rsp.iSeconds = 7;
        rsp.iAmount = 250;
        rsp.lTs = System.currentTimeMillis();
        rsp.lZilchId = 123;
        rsp.iRound = 1;
        rsp.iNextRound = 2;
        return rsp;
    }

    /**
     * Parses an embedded JSON array of two history entries, each at round 0 with one player whose
     * numeric fields are all 0.
     */
    public static ArrayList<ZilchPlayerHistory> mockZilchPlayerHistoryList() {
        String mockData = "[{\n" +
                "\t\t\"iRound\": 0,\n" +
                "\t\t\"vZilchPlayerList\": [{\n" +
                "\t\t\t\"lUserId\": 1,\n" +
                "\t\t\t\"sAvatarUrl\": \"\",\n" +
                "\t\t\t\"sNickName\": \"fuck\",\n" +
                "\t\t\t\"iRoll\": 0,\n" +
                "\t\t\t\"sResult\": \"\",\n" +
                "\t\t\t\"iRewardDiamond\": 0\n" +
                "\t\t}]\n" +
                "\t},\n" +
                "\t{\n" +
                "\t\t\"iRound\": 0,\n" +
                "\t\t\"vZilchPlayerList\": [{\n" +
                "\t\t\t\"lUserId\": 1,\n" +
                "\t\t\t\"sAvatarUrl\": \"\",\n" +
                "\t\t\t\"sNickName\": \"fuck\",\n" +
                "\t\t\t\"iRoll\": 0,\n" +
                "\t\t\t\"sResult\": \"\",\n" +
                "\t\t\t\"iRewardDiamond\": 0\n" +
                "\t\t}]\n" +
                "\t}\n" +
                "\n" +
                "\n" +
                "]";
        ArrayList<ZilchPlayerHistory> historyList = new ArrayList<>();
        // If parsing throws, the assignment never happens, so the method returns the empty list
        // created above, and the log line prints that empty list.
        if (!TextUtils.isEmpty(mockData)) {
            try {
                historyList = new Gson().fromJson(mockData, new TypeToken<ArrayList<ZilchPlayerHistory>>() {
                }.getType());
            } catch (Throwable e) {
                KLog.error("Zilch: error to list vZilchPlayerList=" + historyList);
            }
        }
        return historyList;
    }

    /**
     * Builds a push with the fixed operation type 20200; its map holds the new switch status as a
     * string and the game id under the key zilchId, not lZilchId as in the other builders.
     */
    public static ZilchPushData buildSwitchPushData(int newStatus) {
        ZilchPushData zilchPushData = new ZilchPushData();
        ActivityBroadcast activityBroadcast = new ActivityBroadcast();
        HashMap<String, String> paramMap = new HashMap<>();
        paramMap.put("switch", String.valueOf(newStatus));
        paramMap.put("zilchId", String.valueOf(123));
        activityBroadcast.mParamMap = paramMap;
        activityBroadcast.iOperationType = 20200;
        zilchPushData.broadcast = activityBroadcast;
        return zilchPushData;
    }

    /**
     * Builds a push with the fixed operation type 20203 that carries status 1, game id 123 and
     * iMax 23, with the winner and history list entries left as empty strings.
     */
    public static ZilchPushData buildWinnerPushData() {
        ZilchPushData zilchPushData = new ZilchPushData();
        ActivityBroadcast activityBroadcast = new ActivityBroadcast();
        HashMap<String, String> paramMap = new HashMap<>();
        paramMap.put("iStatus", String.valueOf(1));
        paramMap.put("sMsg", "sMsg");
        paramMap.put("lZilchId", String.valueOf(123));
        paramMap.put("iMax", String.valueOf(23));
        paramMap.put("vZilchWinnerList", "");
        paramMap.put("vZilchPlayerHistoryList", "");
        activityBroadcast.mParamMap = paramMap;
        activityBroadcast.iOperationType = 20203;
        zilchPushData.broadcast = activityBroadcast;
        return zilchPushData;
    }
}
