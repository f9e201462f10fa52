/*
 * Stand-in for the app's backend (a game's server, not rebuilt; no rule of the real service): the
 * WUP calls that keep or read state, so that what one user does the other sees. Sign-ins (a new
 * account answers 100, a guest turned full account 109), profile updates, private messages (kept
 * until the receiver pulls and acknowledges them; the receiver is told 1003 over the tube), friend
 * requests (1001), game invites and matches (1000/1002), groups and their messages (1018), voice
 * rooms (who is in them; public chat and gifts go to the others in the room), settings, and
 * purchases to verify (answered unpaid). Every other call gets the Filler's answer.
 */
package backend;

import com.dallevex.omhcg.hcg.AgreePkOrNotReq;
import com.dallevex.omhcg.hcg.Balance;
import com.dallevex.omhcg.hcg.BalanceRsp;
import com.dallevex.omhcg.hcg.BattleData;
import com.dallevex.omhcg.hcg.BattleNotice;
import com.dallevex.omhcg.hcg.Bottle;
import com.dallevex.omhcg.hcg.CommonBottleReq;
import com.dallevex.omhcg.hcg.CreatePrivateGroupReq;
import com.dallevex.omhcg.hcg.CreatePrivateGroupRsp;
import com.dallevex.omhcg.hcg.DealBattleInvitingReq;
import com.dallevex.omhcg.hcg.DisagreePkNotice;
import com.dallevex.omhcg.hcg.Game;
import com.dallevex.omhcg.hcg.GetBottleRsp;
import com.dallevex.omhcg.hcg.GetBottlesRsp;
import com.dallevex.omhcg.hcg.GetGlobalSettingReq;
import com.dallevex.omhcg.hcg.GetGlobalSettingRsp;
import com.dallevex.omhcg.hcg.GetGroupMembersReq;
import com.dallevex.omhcg.hcg.GetGroupMembersRsp;
import com.dallevex.omhcg.hcg.GetUserGroupsRsp;
import com.dallevex.omhcg.hcg.GooglePayCheckRsp;
import com.dallevex.omhcg.hcg.GroupComInfo;
import com.dallevex.omhcg.hcg.GroupData;
import com.dallevex.omhcg.hcg.GroupInfo;
import com.dallevex.omhcg.hcg.GroupMemberInfo;
import com.dallevex.omhcg.hcg.GroupMsgNotice;
import com.dallevex.omhcg.hcg.GuestLoginReq;
import com.dallevex.omhcg.hcg.GuestLoginRsp;
import com.dallevex.omhcg.hcg.IMData;
import com.dallevex.omhcg.hcg.InvitePkNotice;
import com.dallevex.omhcg.hcg.InvitePkReq;
import com.dallevex.omhcg.hcg.JoinGroupReq;
import com.dallevex.omhcg.hcg.JoinGroupRsp;
import com.dallevex.omhcg.hcg.MatchResultNotice;
import com.dallevex.omhcg.hcg.McUser;
import com.dallevex.omhcg.hcg.MessageNotice;
import com.dallevex.omhcg.hcg.NoticeRoomMcEvent;
import com.dallevex.omhcg.hcg.OnlineStatus;
import com.dallevex.omhcg.hcg.OnlineStatusListRsp;
import com.dallevex.omhcg.hcg.OpenBottleRsp;
import com.dallevex.omhcg.hcg.P2PMsgRsp;
import com.dallevex.omhcg.hcg.PkRoomCreatedNotice;
import com.dallevex.omhcg.hcg.PlayerInfo;
import com.dallevex.omhcg.hcg.PublishBottleReq;
import com.dallevex.omhcg.hcg.PullP2PMsgAckReq;
import com.dallevex.omhcg.hcg.PurchaseReq;
import com.dallevex.omhcg.hcg.PurchaseRsp;
import com.dallevex.omhcg.hcg.QuitGroupReq;
import com.dallevex.omhcg.hcg.RoomLockPwdReq;
import com.dallevex.omhcg.hcg.SendBattleMsgReq;
import com.dallevex.omhcg.hcg.SendBattleMsgRsp;
import com.dallevex.omhcg.hcg.SendGroupTextMsgReq;
import com.dallevex.omhcg.hcg.SendGroupTextMsgRsp;
import com.dallevex.omhcg.hcg.SendIMMsgReq;
import com.dallevex.omhcg.hcg.SendMessageRsp;
import com.dallevex.omhcg.hcg.SendPublicMessageReq;
import com.dallevex.omhcg.hcg.SenderInfo;
import com.dallevex.omhcg.hcg.UserEnterRoomNotice;
import com.dallevex.omhcg.hcg.UserForm;
import com.dallevex.omhcg.hcg.UserHistoryMsgListReq;
import com.dallevex.omhcg.hcg.UserHistoryMsgListRsp;
import com.dallevex.omhcg.hcg.UserInfo;
import com.dallevex.omhcg.hcg.UserLoginReq;
import com.dallevex.omhcg.hcg.UserLoginRsp;
import com.dallevex.omhcg.hcg.UserMini;
import com.dallevex.omhcg.hcg.UserRelaApply;
import com.dallevex.omhcg.hcg.UserRelaApplyListRsp;
import com.dallevex.omhcg.hcg.UserRelaApplyNotice;
import com.dallevex.omhcg.hcg.UserRelaInfo;
import com.dallevex.omhcg.hcg.UserRelaListRsp;
import com.dallevex.omhcg.hcg.UserRelaReq;
import com.dallevex.omhcg.hcg.UserUpdateInfoReq;
import com.duowan.Show.SendItemSubBroadcastPacket;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

final class Handlers {

    interface Handler {
        Object handle(Wup.Ctx ctx);
    }

    /** Room notices the niko dispatcher reads (sent with Tube.NIKO_OFFSET). */
    private static final int ROOM_MESSAGE = 1400;
    private static final int ROOM_GIFT = 9000;
    private static final int ROOM_ENTER = 1512;
    private static final int MC_EVENT = 2001;
    private static final int MC_REQUEST = 2002;
    /** PK notices of the app's own tube mapping (no offset). */
    private static final int PK_CREATED = 4026;
    private static final int PK_DISAGREE = 4028;
    private static final int PK_INVITE = 4029;
    private static final int SEATS = 8;
    /** How long a lone player waits in the match queue before an AI player joins. */
    private static final long MATCH_WAIT_MS = 3000;

    private final Map<String, Handler> handlers = new HashMap<>();
    /** gameId -> the uid waiting to be matched; uid -> the players of its current match. */
    private final Map<Integer, Long> waiting = new HashMap<>();
    private static final Map<Long, Set<Long>> MATCHES = new HashMap<>();
    private final Map<Long, MatchResultNotice> lastMatch = new HashMap<>();
    private final ScheduledExecutorService timer = Executors.newSingleThreadScheduledExecutor(r -> {
        Thread t = new Thread(r, "backend-match");
        t.setDaemon(true);
        return t;
    });

    Handlers() {
        // sign-in and profile
        on("guestLogin", this::guestLogin);
        on("userLogin", this::userLogin);
        on("userUpdateInfo", this::updateInfo);
        on("userUpdateFace", this::updateInfo);
        on("getGlobalSetting", this::globalSetting);
        on("getGlobalSettingOfGroup", this::globalSettings);
        on("userGenPreSignedFaceUrl", this::uploadUrl);
        on("getConfig", this::dynamicConfig);
        on("wupFunctionInvokeByJson", this::jsonInvoke);
        // private messages and invites
        on("sendIMMsg", this::sendIm);
        on("pullP2PMsg", this::pullIm);
        on("pullP2PMsgAck", this::ackIm);
        on("sendBattleMsg", this::sendBattle);
        on("dealBattleInviting", this::dealBattle);
        on("cancelBattleInviting", this::cancelBattle);
        // friends
        on("userRelaAdd", this::relaAdd);
        on("userRelaApplyList", this::relaApplies);
        on("userRelaAccept", ctx -> relaDeal(ctx, true));
        on("userRelaReject", ctx -> relaDeal(ctx, false));
        on("userRelaRemove", this::relaRemove);
        on("userRelaList", this::relaList);
        on("userRelaOnlineStatus", this::relaOnline);
        on("userRelaOnlineList", this::relaOnline);
        on("indexUserRelaOnlineList", this::relaOnline);
        on("followAnchor", this::follow);
        on("batchIsFollow", this::isFollow);
        on("batchDoFollowAnchor", this::followMany);
        on("isFollow", this::followState);
        on("getFollowStatusAndFanCount", this::followState);
        on("getFollowFanCount", this::followState);
        on("getFollowList", this::followIds);
        on("attends", ctx -> followList(ctx, true));
        on("fans", ctx -> followList(ctx, false));
        on("attendCount", ctx -> followCount(ctx, true));
        on("fanCount", ctx -> followCount(ctx, false));
        on("relaCount", this::relaCount);
        on("userRelaBlack", ctx -> block(ctx, true));
        on("userRelaUnBlack", ctx -> block(ctx, false));
        // groups
        on("createPrivateGroup", this::createGroup);
        on("joinGroup", this::joinGroup);
        on("quitGroup", this::quitGroup);
        on("getUserGroups", this::userGroups);
        on("getGroupMembers", this::groupMembers);
        on("sendGroupTextMsg", this::sendGroupMsg);
        on("getUserUnReadMsgList", this::groupHistory);
        // matches
        on("match", this::match);
        on("matchHeartbeatV2", this::matchHeartbeat);
        on("cancelMatch", this::cancelMatch);
        // voice rooms
        on("enterRoom", this::enterRoom);
        on("existRoom", this::leaveRoom);
        on("sendPublicMessage", this::publicMessage);
        on("requestUpMc", ctx -> seatUp(ctx, -1));
        on("matchRequestUpMc", ctx -> seatUp(ctx, -1));
        on("RequestUpMc", ctx -> seatUp(ctx, -1));
        on("changeMcSeatNew", this::seatChange);
        on("requestStopMc", ctx -> seatDown(ctx, ctx.caller, 0));
        on("innerRequestStopMc", ctx -> seatDown(ctx, ctx.caller, 0));
        on("kickMCUser", ctx -> seatDown(ctx, Data.num(ctx.filler.requestValue("uid")), 1));
        on("KickMCUser", ctx -> seatDown(ctx, Data.num(ctx.filler.requestValue("uid")), 1));
        on("invitaUpMc", this::seatInvite);
        on("InvitaUpMc", this::seatInvite);
        on("sendMcReqResult", this::seatInviteResult);
        on("SendMcReqResult", this::seatInviteResult);
        on("getRoomMcList", this::seats);
        on("GetRoomMcList", this::seats);
        on("getRoomMcInfo", this::seats);
        on("GetRoomMcInfo", this::seats);
        on("invitePk", this::invitePk);
        on("agreePkOrNot", this::agreePk);
        on("giftConsume", this::gift);
        on("imGiftConsume", this::gift);
        on("pkGiftConsume", this::gift);
        // locked rooms
        on("setRoomLockPwd", ctx -> roomLock(ctx, true));
        on("cancelRoomLockPwd", ctx -> roomLock(ctx, false));
        on("checkRoomIsLock", this::roomIsLocked);
        on("checkRoomLockPwd", this::roomPassword);
        // drift bottles
        on("publishBottle", this::throwBottle);
        on("getBottle", this::pickBottle);
        on("openBottle", this::openBottle);
        on("getBottles", this::myBottles);
        on("recoverBottle", this::takeBackBottle);
        // balances and store purchases with them; purchases to verify: never paid here
        on("balance", this::balance);
        on("purchase", this::purchase);
        on("googlePayCheck", this::payCheck);
    }

    private void on(String function, Handler h) {
        handlers.put(function, h);
    }

    Object handle(Wup.Ctx ctx) {
        Handler h = handlers.get(ctx.call.function);
        if (h != null) {
            synchronized (ctx.data) {
                return h.handle(ctx);
            }
        }
        return ctx.answer();
    }

    // ---- sign-in and profile

    private Object guestLogin(Wup.Ctx ctx) {
        GuestLoginReq req = (GuestLoginReq) ctx.req;
        long uid = req.userForm != null && req.userForm.guestUdbId > 0 ? req.userForm.guestUdbId : ctx.caller;
        if (uid <= 0) {
            ctx.code = 101;
            return null;
        }
        ctx.code = ctx.data.knownToGame.add(uid) ? 100 : 0;
        GuestLoginRsp rsp = new GuestLoginRsp();
        rsp.userInfo = userInfo(ctx, uid);
        return rsp;
    }

    private Object userLogin(Wup.Ctx ctx) {
        UserLoginReq req = (UserLoginReq) ctx.req;
        UserForm form = req.userForm;
        long uid = form != null && form.udbId > 0 ? form.udbId : ctx.caller;
        if (uid <= 0) {
            ctx.code = 101;
            return null;
        }
        boolean fresh = ctx.data.knownToGame.add(uid);
        boolean fromGuest = form != null && form.guestUdbId > 0 && ctx.data.knownToGame.contains(form.guestUdbId);
        ctx.code = fresh ? (fromGuest ? 109 : 100) : 0;
        if (form != null && form.phoneNumber != null && !form.phoneNumber.isEmpty()) {
            ctx.data.userOrNew(uid).put("phoneNumber", form.phoneNumber);
        }
        UserLoginRsp rsp = new UserLoginRsp();
        rsp.userInfo = userInfo(ctx, uid);
        return rsp;
    }

    private Object updateInfo(Wup.Ctx ctx) {
        UserUpdateInfoReq req = (UserUpdateInfoReq) ctx.req;
        Map<String, Object> u = ctx.data.userOrNew(ctx.caller);
        UserForm f = req.userForm;
        if (f != null) {
            putIf(u, "nickName", f.nickName);
            putIf(u, "avatarUrl", f.uploadFaceUrl);
            putIf(u, "signature", f.signature);
            putIf(u, "countryCode", f.countryCode);
            putIf(u, "locateCity", f.locateCity);
            if (f.sex > 0) {
                u.put("sex", (double) f.sex);
            }
            if (f.birthday != null && f.birthday.matches("\\d+")) {
                u.put("birthday", Double.parseDouble(f.birthday));
            }
            if (f.faceUrls != null && !f.faceUrls.isEmpty()) {
                u.put("faceUrls", new ArrayList<>(f.faceUrls));
            }
        }
        Object rsp = Filler.newInstance(ctx.call.responseClass);
        set(rsp, "userInfo", userInfo(ctx, ctx.caller));
        return rsp;
    }

    private Object globalSetting(Wup.Ctx ctx) {
        GetGlobalSettingReq req = (GetGlobalSettingReq) ctx.req;
        GetGlobalSettingRsp rsp = new GetGlobalSettingRsp();
        // a setting the data file doesn't hold is an empty JSON object (its readers parse JSON)
        String v = globals(ctx.data).get(req.settingCode);
        rsp.settingValue = v == null ? "{}" : v;
        return rsp;
    }

    private Object globalSettings(Wup.Ctx ctx) {
        Object rsp = Filler.newInstance(ctx.call.responseClass);
        set(rsp, "globalSettings", globals(ctx.data));
        return rsp;
    }

    /** The data file's global settings, each as the string the app reads (JSON for an object). */
    private static Map<String, String> globals(Data data) {
        Map<String, String> out = new LinkedHashMap<>();
        Object g = data.setting("global");
        if (g instanceof Map) {
            for (Map.Entry<?, ?> e : ((Map<?, ?>) g).entrySet()) {
                Object v = e.getValue();
                out.put(String.valueOf(e.getKey()), v instanceof String ? (String) v : new com.google.gson.Gson().toJson(v));
            }
        }
        return out;
    }

    /** The dynamic config (ConfigCenter, over the NS short link): the data file's "dynamicConfig" setting. */
    private Object dynamicConfig(Wup.Ctx ctx) {
        Map<String, String> config = new HashMap<>();
        Object v = ctx.data.setting("dynamicConfig");
        if (v instanceof Map) {
            for (Map.Entry<?, ?> e : ((Map<?, ?>) v).entrySet()) {
                config.put(String.valueOf(e.getKey()), Data.str(e.getValue()));
            }
        }
        Object rsp = Filler.newInstance(ctx.call.responseClass);
        set(rsp, "mpConfig", config);
        set(rsp, "mpExperiment", new HashMap<String, String>());
        return rsp;
    }

    /**
     * An indie game's call of a server function by name (gzipped JSON both ways): the game server
     * isn't here, so every function answers an empty JSON object.
     */
    private Object jsonInvoke(Wup.Ctx ctx) {
        Object rsp = Filler.newInstance(ctx.call.responseClass);
        java.io.ByteArrayOutputStream out = new java.io.ByteArrayOutputStream();
        try (java.util.zip.GZIPOutputStream zip = new java.util.zip.GZIPOutputStream(out)) {
            zip.write("{}".getBytes(java.nio.charset.StandardCharsets.UTF_8));
        } catch (java.io.IOException e) {
            throw new IllegalStateException(e);
        }
        BackendServer.log("game function " + ctx.filler.requestValue("functionname") + " answered {}");
        set(rsp, "responseBody", out.toByteArray());
        return rsp;
    }

    /** Where a picture is uploaded (PUT; the server keeps it) and the address it is then read at. */
    private Object uploadUrl(Wup.Ctx ctx) {
        String key = Data.str(ctx.filler.requestValue("objectkey"));
        if (key.isEmpty()) {
            key = "face/" + ctx.caller + "/" + ctx.data.nextMsgId() + ".png";
        }
        String url = "https://files.example/" + (key.startsWith("/") ? key.substring(1) : key);
        Object rsp = Filler.newInstance(ctx.call.responseClass);
        set(rsp, "preSignedFaceUrl", url);
        set(rsp, "imageUrl", url);
        return rsp;
    }

    // ---- private messages

    private Object sendIm(Wup.Ctx ctx) {
        SendIMMsgReq req = (SendIMMsgReq) ctx.req;
        deliver(ctx, req, null);
        return ctx.answer();
    }

    private void deliver(Wup.Ctx ctx, SendIMMsgReq req, Map<String, Object> battle) {
        if (req.uid <= 0 || blockedBy(ctx.data, req.uid, ctx.caller)) {
            return;
        }
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("from", ctx.caller);
        m.put("to", req.uid);
        m.put("type", req.type);
        m.put("value", req.value);
        m.put("extData", req.extData);
        m.put("sendTime", System.currentTimeMillis());
        m.put("msgId", String.valueOf(ctx.data.nextMsgId()));
        m.put("acked", false);
        if (battle != null) {
            m.put("battle", battle);
        }
        ctx.data.p2p.add(m);
        ctx.tube().push(req.uid, Tube.MSG_UPDATE, null);
    }

    private Object pullIm(Wup.Ctx ctx) {
        P2PMsgRsp rsp = new P2PMsgRsp();
        rsp.data = new ArrayList<>();
        for (Map<String, Object> m : ctx.data.p2p) {
            if (Data.num(m.get("to")) != ctx.caller || Boolean.TRUE.equals(m.get("acked"))) {
                continue;
            }
            long from = Data.num(m.get("from"));
            IMData d = ctx.filler.from(IMData.class, ctx.data.userOrNew(from), Data.USERS);
            d.uid = from;
            d.toUid = ctx.caller;
            d.msgType = (int) Data.num(m.get("type"));
            d.value = Data.str(m.get("value"));
            d.extData = Data.str(m.get("extData"));
            d.sendTime = Data.num(m.get("sendTime"));
            d.msgId = Data.str(m.get("msgId"));
            @SuppressWarnings("unchecked")
            Map<String, Object> b = (Map<String, Object>) m.get("battle");
            if (b != null) {
                d.battleData = battleData(ctx, b);
            }
            rsp.data.add(d);
            rsp.nextTs = Math.max(rsp.nextTs, d.sendTime);
        }
        rsp.hasMore = false;
        rsp.serverTime = System.currentTimeMillis();
        return rsp;
    }

    private Object ackIm(Wup.Ctx ctx) {
        PullP2PMsgAckReq req = (PullP2PMsgAckReq) ctx.req;
        for (Map<String, Object> m : ctx.data.p2p) {
            if (Data.num(m.get("to")) == ctx.caller && Data.num(m.get("sendTime")) <= req.ts) {
                m.put("acked", true);
            }
        }
        return null;
    }

    // ---- game invites and matches

    private Object sendBattle(Wup.Ctx ctx) {
        SendBattleMsgReq req = (SendBattleMsgReq) ctx.req;
        SendIMMsgReq base = req.base == null ? new SendIMMsgReq() : req.base;
        int gameId = (int) Data.num(base.value);
        Map<String, Object> battle = new LinkedHashMap<>();
        battle.put("battleId", "b" + ctx.data.nextMsgId());
        battle.put("gameId", gameId);
        battle.put("inviter", ctx.caller);
        battle.put("invitee", base.uid);
        battle.put("teamId", req.teamId);
        base.type = 5;
        deliver(ctx, base, battle);
        SendBattleMsgRsp rsp = ctx.answer();
        rsp.battle = battleData(ctx, battle);
        rsp.game = rsp.battle.game;
        return rsp;
    }

    private Object dealBattle(Wup.Ctx ctx) {
        DealBattleInvitingReq req = (DealBattleInvitingReq) ctx.req;
        Map<String, Object> battle = findBattle(ctx.data, req.battleId);
        long inviter = battle != null ? Data.num(battle.get("inviter")) : req.uid;
        int gameId = battle != null ? (int) Data.num(battle.get("gameId")) : req.gameId;
        BattleNotice notice = new BattleNotice();
        notice.battleId = req.battleId;
        notice.result = req.accept;
        ctx.tube().push(inviter, Tube.BATTLE, notice);
        if (req.accept == 1 && inviter > 0) {
            startMatch(ctx, gameId, inviter, ctx.caller);
        }
        Object rsp = ctx.answer();
        set(rsp, "game", game(ctx, gameId));
        return rsp;
    }

    private Object cancelBattle(Wup.Ctx ctx) {
        Object battleId = ctx.filler.requestValue("battleid");
        Map<String, Object> battle = findBattle(ctx.data, Data.str(battleId));
        if (battle != null) {
            BattleNotice notice = new BattleNotice();
            notice.battleId = Data.str(battleId);
            notice.result = 2;
            ctx.tube().push(Data.num(battle.get("invitee")), Tube.BATTLE, notice);
        }
        return null;
    }

    private static Map<String, Object> findBattle(Data data, String battleId) {
        for (Map<String, Object> m : data.p2p) {
            Object b = m.get("battle");
            if (b instanceof Map && battleId != null && battleId.equals(((Map<?, ?>) b).get("battleId"))) {
                @SuppressWarnings("unchecked")
                Map<String, Object> battle = (Map<String, Object>) b;
                return battle;
            }
        }
        return null;
    }

    private BattleData battleData(Wup.Ctx ctx, Map<String, Object> b) {
        BattleData d = new BattleData();
        d.battleId = Data.str(b.get("battleId"));
        d.teamId = Data.str(b.get("teamId"));
        d.game = game(ctx, (int) Data.num(b.get("gameId")));
        d.timeLeft = 30;
        return d;
    }

    private Game game(Wup.Ctx ctx, int gameId) {
        Map<String, Object> g = ctx.data.find(Data.GAMES, "gameId", gameId);
        if (g == null) {
            List<Map<String, Object>> all = ctx.data.records(Data.GAMES);
            g = all.isEmpty() ? null : all.get(0);
        }
        return ctx.filler.from(Game.class, g, Data.GAMES);
    }

    private Object match(Wup.Ctx ctx) {
        final int gameId = (int) Data.num(ctx.filler.requestValue("gameid"));
        final long uid = ctx.caller;
        Long other = waiting.remove(gameId);
        if (other != null && other != uid) {
            startMatch(ctx, gameId, other, uid);
        } else {
            waiting.put(gameId, uid);
            // alone: an AI player of the data file joins after a while
            timer.schedule(() -> {
                synchronized (ctx.data) {
                    if (waiting.get(gameId) != null && waiting.get(gameId) == uid) {
                        waiting.remove(gameId);
                        startMatch(ctx, gameId, uid, aiPlayer(ctx.data, uid));
                    }
                }
            }, MATCH_WAIT_MS, TimeUnit.MILLISECONDS);
        }
        return ctx.answer();
    }

    private Object matchHeartbeat(Wup.Ctx ctx) {
        Object rsp = ctx.answer();
        set(rsp, "notice", lastMatch.get(ctx.caller));
        return rsp;
    }

    private Object cancelMatch(Wup.Ctx ctx) {
        for (Iterator<Map.Entry<Integer, Long>> it = waiting.entrySet().iterator(); it.hasNext(); ) {
            if (it.next().getValue() == ctx.caller) {
                it.remove();
            }
        }
        return ctx.answer();
    }

    private static long aiPlayer(Data data, long uid) {
        for (Map<String, Object> u : data.records(Data.USERS)) {
            if (Boolean.TRUE.equals(u.get("ai")) && Data.num(u.get("uid")) != uid) {
                return Data.num(u.get("uid"));
            }
        }
        return 0;
    }

    /** Pairs the players and tells both (MatchResultNotice, 1000); the tube then relays their game data. */
    private void startMatch(Wup.Ctx ctx, int gameId, long a, long b) {
        MatchResultNotice n = new MatchResultNotice();
        n.gameId = gameId;
        n.roomId = "m" + ctx.data.nextMsgId();
        n.game = game(ctx, gameId);
        n.players = new ArrayList<>();
        Set<Long> players = new LinkedHashSet<>();
        for (long uid : new long[]{a, b}) {
            if (uid <= 0) {
                continue;
            }
            Map<String, Object> u = ctx.data.userOrNew(uid);
            PlayerInfo p = ctx.filler.from(PlayerInfo.class, u, Data.USERS);
            p.ai = Boolean.TRUE.equals(u.get("ai"));
            n.players.add(p);
            players.add(uid);
        }
        for (long uid : players) {
            MATCHES.put(uid, players);
            lastMatch.put(uid, n);
            ctx.tube().push(uid, Tube.MATCH_RESULT, n);
        }
    }

    /** The other players of uid's current match. */
    static Set<Long> opponents(Data data, long uid) {
        synchronized (data) {
            Set<Long> players = MATCHES.get(uid);
            if (players == null) {
                return null;
            }
            Set<Long> others = new LinkedHashSet<>(players);
            others.remove(uid);
            return others;
        }
    }

    // ---- friends

    private Object relaAdd(Wup.Ctx ctx) {
        UserRelaReq req = (UserRelaReq) ctx.req;
        List<Long> targets = new ArrayList<>();
        if (req.fuid > 0) {
            targets.add(req.fuid);
        }
        if (req.fuids != null) {
            targets.addAll(req.fuids);
        }
        for (long fuid : targets) {
            if (fuid == ctx.caller || ctx.data.friendsOf(ctx.caller).contains(fuid) || blockedBy(ctx.data, fuid, ctx.caller)) {
                continue;
            }
            long now = System.currentTimeMillis();
            Map<String, Object> apply = new LinkedHashMap<>();
            apply.put("applyId", ctx.data.nextMsgId());
            apply.put("from", ctx.caller);
            apply.put("source", req.source);
            apply.put("remark", req.remark);
            apply.put("time", now);
            apply.put("dealed", 0);
            List<Map<String, Object>> list = Data.list(ctx.data.applies, fuid);
            list.removeIf(a -> Data.num(a.get("from")) == ctx.caller);
            list.add(apply);
            UserRelaApplyNotice n = new UserRelaApplyNotice();
            n.applyUserMini = userMini(ctx, ctx.caller);
            n.uid = ctx.caller;
            n.timestamp = now;
            n.source = req.source;
            n.applyId = Data.num(apply.get("applyId"));
            ctx.tube().push(fuid, Tube.RELA_APPLY, n);
        }
        return null;
    }

    private Object relaApplies(Wup.Ctx ctx) {
        UserRelaApplyListRsp rsp = new UserRelaApplyListRsp();
        rsp.userRelaApplys = new ArrayList<>();
        for (Map<String, Object> a : Data.list(ctx.data.applies, ctx.caller)) {
            UserRelaApply r = new UserRelaApply();
            r.userMini = userMini(ctx, Data.num(a.get("from")));
            r.source = (int) Data.num(a.get("source"));
            r.dealed = (int) Data.num(a.get("dealed"));
            r.applyTime = Data.num(a.get("time"));
            r.applyId = Data.num(a.get("applyId"));
            rsp.userRelaApplys.add(r);
        }
        rsp.timestamp = System.currentTimeMillis();
        return rsp;
    }

    private Object relaDeal(Wup.Ctx ctx, boolean accept) {
        UserRelaReq req = (UserRelaReq) ctx.req;
        for (Map<String, Object> a : Data.list(ctx.data.applies, ctx.caller)) {
            if (Data.num(a.get("from")) == req.fuid) {
                a.put("dealed", accept ? 1 : 2);
            }
        }
        if (accept) {
            ctx.data.befriend(ctx.caller, req.fuid);
        }
        return null;
    }

    private Object relaRemove(Wup.Ctx ctx) {
        ctx.data.unfriend(ctx.caller, ((UserRelaReq) ctx.req).fuid);
        return null;
    }

    private Object block(Wup.Ctx ctx, boolean block) {
        long fuid = ((UserRelaReq) ctx.req).fuid;
        if (block) {
            Data.set(ctx.data.blocked, ctx.caller).add(fuid);
        } else {
            Data.set(ctx.data.blocked, ctx.caller).remove(fuid);
        }
        return null;
    }

    private Object relaList(Wup.Ctx ctx) {
        UserRelaListRsp rsp = new UserRelaListRsp();
        rsp.vData = new ArrayList<>();
        for (long f : ctx.data.friendsOf(ctx.caller)) {
            UserRelaInfo info = new UserRelaInfo();
            info.uid = f;
            info.userMini = userMini(ctx, f);
            info.relaType = 1;
            info.dealed = 1;
            info.block = Data.set(ctx.data.blocked, ctx.caller).contains(f) ? 1 : 0;
            rsp.vData.add(info);
        }
        rsp.timestamp = System.currentTimeMillis();
        return rsp;
    }

    /** The caller's friends with their online state (the app keeps its friend list from it). */
    private Object relaOnline(Wup.Ctx ctx) {
        OnlineStatusListRsp rsp = new OnlineStatusListRsp();
        rsp.onlineStatusList = new ArrayList<>();
        for (long f : ctx.data.friendsOf(ctx.caller)) {
            rsp.onlineStatusList.add(new OnlineStatus(userMini(ctx, f), 1));
        }
        rsp.currTime = System.currentTimeMillis();
        return rsp;
    }

    private Object follow(Wup.Ctx ctx) {
        long anchor = Data.num(ctx.filler.requestValue("anchorid"));
        if (anchor > 0 && anchor != ctx.caller) {
            Data.set(ctx.data.follows, ctx.caller).add(anchor);
        }
        Object rsp = ctx.answer();
        set(rsp, "iRelation", 1);
        return rsp;
    }

    /** The NS follow service: follow these anchors. */
    private Object followMany(Wup.Ctx ctx) {
        Object ids = ctx.filler.requestValue("anchorids");
        if (ids instanceof List) {
            for (Object id : (List<?>) ids) {
                if (Data.num(id) != ctx.caller) {
                    Data.set(ctx.data.follows, ctx.caller).add(Data.num(id));
                }
            }
        }
        return ctx.answer();
    }

    /** Whether the fan follows the anchor, and the anchor's fan count. */
    private Object followState(Wup.Ctx ctx) {
        long fan = Data.num(ctx.filler.requestValue("fanid"));
        long anchor = Data.num(ctx.filler.requestValue("anchorid"));
        Object rsp = ctx.answer();
        set(rsp, "bIsFollow", Data.set(ctx.data.follows, fan > 0 ? fan : ctx.caller).contains(anchor));
        set(rsp, "lFanCount", (long) followers(ctx.data, anchor, false).size());
        return rsp;
    }

    private Object followIds(Wup.Ctx ctx) {
        long fan = Data.num(ctx.filler.requestValue("fanid"));
        Object rsp = ctx.answer();
        set(rsp, "vAnchorIds", new ArrayList<>(followers(ctx.data, fan > 0 ? fan : ctx.caller, true)));
        return rsp;
    }

    private Object isFollow(Wup.Ctx ctx) {
        long fan = Data.num(ctx.filler.requestValue("fanid"));
        Object ids = ctx.filler.requestValue("anchorids");
        Map<Long, Long> result = new HashMap<>();
        if (ids instanceof List) {
            for (Object id : (List<?>) ids) {
                long a = Data.num(id);
                result.put(a, Data.set(ctx.data.follows, fan > 0 ? fan : ctx.caller).contains(a) ? 1L : 0L);
            }
        }
        Object rsp = ctx.answer();
        set(rsp, "mResult", result);
        return rsp;
    }

    /** Whom uid follows (attends) or who follows uid (fans). */
    private Set<Long> followers(Data data, long uid, boolean attends) {
        if (attends) {
            return new LinkedHashSet<>(Data.set(data.follows, uid));
        }
        Set<Long> fans = new LinkedHashSet<>();
        for (Map.Entry<Long, Set<Long>> e : data.follows.entrySet()) {
            if (e.getValue().contains(uid)) {
                fans.add(e.getKey());
            }
        }
        return fans;
    }

    private Object followList(Wup.Ctx ctx, boolean attends) {
        Object rsp = Filler.newInstance(ctx.call.responseClass);
        List<Object> list = new ArrayList<>();
        if (Data.num(ctx.filler.requestValue("page")) <= 1) {
            for (long uid : followers(ctx.data, ctx.caller, attends)) {
                com.dallevex.omhcg.hcg.UserRelationItem item = new com.dallevex.omhcg.hcg.UserRelationItem();
                item.user = userMini(ctx, uid);
                list.add(item);
            }
        }
        set(rsp, "list", list);
        return rsp;
    }

    private Object followCount(Wup.Ctx ctx, boolean attends) {
        long uid = Data.num(ctx.filler.requestValue("uid"));
        Object rsp = Filler.newInstance(ctx.call.responseClass);
        set(rsp, "count", followers(ctx.data, uid > 0 ? uid : ctx.caller, attends).size());
        return rsp;
    }

    private Object relaCount(Wup.Ctx ctx) {
        long uid = Data.num(ctx.filler.requestValue("uid"));
        long who = uid > 0 ? uid : ctx.caller;
        Object rsp = Filler.newInstance(ctx.call.responseClass);
        set(rsp, "friendCount", ctx.data.friendsOf(who).size());
        set(rsp, "attendCount", followers(ctx.data, who, true).size());
        set(rsp, "fanCount", followers(ctx.data, who, false).size());
        return rsp;
    }

    private static boolean blockedBy(Data data, long owner, long other) {
        return Data.set(data.blocked, owner).contains(other);
    }

    // ---- groups

    private Object createGroup(Wup.Ctx ctx) {
        CreatePrivateGroupReq req = (CreatePrivateGroupReq) ctx.req;
        GroupInfo g = req.group == null ? new GroupInfo() : req.group;
        long id = 30000 + ctx.data.nextMsgId();
        Map<String, Object> r = new LinkedHashMap<>();
        r.put("groupId", (double) id);
        r.put("ename", g.ename == null || g.ename.isEmpty() ? "Group " + id : g.ename);
        r.put("iconUrl", g.iconUrl);
        r.put("brief", g.brief);
        r.put("typeId", (double) g.typeId);
        r.put("allowMemInvite", (double) g.allowMemInvite);
        r.put("memberLimit", (double) (g.memberLimit > 0 ? g.memberLimit : 100));
        r.put("masterId", (double) ctx.caller);
        r.put("creator", (double) ctx.caller);
        r.put("hidden", true);
        ctx.data.add(Data.GROUPS, r);
        Set<Long> members = Data.set(ctx.data.groupMembers, id);
        members.add(ctx.caller);
        if (req.inviteUids != null) {
            members.addAll(req.inviteUids);
        }
        CreatePrivateGroupRsp rsp = new CreatePrivateGroupRsp();
        rsp.groupInfo = groupInfo(ctx, id);
        rsp.onlineUsers = new ArrayList<>();
        return rsp;
    }

    private Object joinGroup(Wup.Ctx ctx) {
        JoinGroupReq req = (JoinGroupReq) ctx.req;
        Data.set(ctx.data.groupMembers, req.groupId).add(ctx.caller);
        JoinGroupRsp rsp = new JoinGroupRsp();
        rsp.group = groupInfo(ctx, req.groupId);
        return rsp;
    }

    private Object quitGroup(Wup.Ctx ctx) {
        Data.set(ctx.data.groupMembers, ((QuitGroupReq) ctx.req).groupId).remove(ctx.caller);
        return null;
    }

    private Object userGroups(Wup.Ctx ctx) {
        GetUserGroupsRsp rsp = new GetUserGroupsRsp();
        rsp.list = new ArrayList<>();
        for (Map.Entry<Long, Set<Long>> e : ctx.data.groupMembers.entrySet()) {
            if (e.getValue().contains(ctx.caller)) {
                GroupComInfo c = new GroupComInfo();
                c.groupInfo = groupInfo(ctx, e.getKey());
                c.onlineCount = online(ctx, e.getValue());
                rsp.list.add(c);
            }
        }
        return rsp;
    }

    private Object groupMembers(Wup.Ctx ctx) {
        GetGroupMembersReq req = (GetGroupMembersReq) ctx.req;
        GetGroupMembersRsp rsp = new GetGroupMembersRsp();
        rsp.list = new ArrayList<>();
        Map<String, Object> g = ctx.data.find(Data.GROUPS, "groupId", req.groupId);
        for (long uid : Data.set(ctx.data.groupMembers, req.groupId)) {
            GroupMemberInfo m = ctx.filler.from(GroupMemberInfo.class, ctx.data.userOrNew(uid), Data.USERS);
            m.memberType = g != null && Data.num(g.get("masterId")) == uid ? 1 : 0;
            rsp.list.add(m);
        }
        return rsp;
    }

    private Object sendGroupMsg(Wup.Ctx ctx) {
        SendGroupTextMsgReq req = (SendGroupTextMsgReq) ctx.req;
        Set<Long> members = Data.set(ctx.data.groupMembers, req.groupId);
        SendGroupTextMsgRsp rsp = new SendGroupTextMsgRsp();
        rsp.serverTime = System.currentTimeMillis();
        if (!members.contains(ctx.caller)) {
            ctx.code = 403;
            return rsp;
        }
        GroupData d = ctx.filler.from(GroupData.class, ctx.data.userOrNew(ctx.caller), Data.USERS);
        d.uid = ctx.caller;
        d.type = req.type;
        d.value = req.value;
        d.extData = req.extData;
        d.extData2 = req.extData2;
        d.sendTime = rsp.serverTime;
        d.msgId = ctx.data.nextMsgId();
        d.group = groupInfo(ctx, req.groupId);
        Data.list(ctx.data.groupMsgs, req.groupId).add(Filler.record("data", d));
        GroupMsgNotice n = new GroupMsgNotice();
        n.groupDataList = new ArrayList<>();
        n.groupDataList.add(d);
        ctx.tube().pushAll(members, ctx.caller, Tube.GROUP_MSG, n);
        return rsp;
    }

    private Object groupHistory(Wup.Ctx ctx) {
        UserHistoryMsgListReq req = (UserHistoryMsgListReq) ctx.req;
        UserHistoryMsgListRsp rsp = new UserHistoryMsgListRsp();
        rsp.list = new ArrayList<>();
        for (Map.Entry<Long, Set<Long>> e : ctx.data.groupMembers.entrySet()) {
            if (!e.getValue().contains(ctx.caller)) {
                continue;
            }
            for (Map<String, Object> m : Data.list(ctx.data.groupMsgs, e.getKey())) {
                GroupData d = (GroupData) m.get("data");
                if (d.msgId > req.msgId && d.uid != ctx.caller) {
                    rsp.list.add(d);
                }
            }
        }
        if (req.count > 0 && rsp.list.size() > req.count) {
            rsp.list = new ArrayList<>(rsp.list.subList(rsp.list.size() - req.count, rsp.list.size()));
        }
        return rsp;
    }

    private GroupInfo groupInfo(Wup.Ctx ctx, long groupId) {
        Map<String, Object> g = ctx.data.find(Data.GROUPS, "groupId", groupId);
        GroupInfo info = ctx.filler.from(GroupInfo.class, g, Data.GROUPS);
        info.groupId = groupId;
        info.memberCount = Data.set(ctx.data.groupMembers, groupId).size();
        return info;
    }

    private int online(Wup.Ctx ctx, Set<Long> uids) {
        int n = 0;
        for (long uid : uids) {
            if (ctx.tube().online(uid)) {
                n++;
            }
        }
        return n;
    }

    // ---- voice rooms

    private Object enterRoom(Wup.Ctx ctx) {
        long roomId = Data.num(ctx.filler.requestValue("roomid"));
        leave(ctx.data, ctx.caller);
        Data.set(ctx.data.roomUsers, roomId).add(ctx.caller);
        ctx.data.userRoom.put(ctx.caller, roomId);
        Map<String, Object> u = ctx.data.userOrNew(ctx.caller);
        UserEnterRoomNotice n = ctx.filler.from(UserEnterRoomNotice.class, u, Data.USERS);
        n.lUserId = ctx.caller;
        n.sNick = Data.str(u.get("nickName"));
        n.avatarUrl = Data.str(u.get("avatarUrl"));
        ctx.tube().pushAll(Data.set(ctx.data.roomUsers, roomId), ctx.caller, Tube.NIKO_OFFSET + ROOM_ENTER, n);
        Object rsp = ctx.answer();
        Object info = get(rsp, "liveRoomInfo");
        if (info != null) {
            set(info, "lId", roomId);
            set(info, "iViewerNum", Data.set(ctx.data.roomUsers, roomId).size());
        }
        return rsp;
    }

    // mic seats: index -> uid per room; every change goes to the whole room (NoticeRoomMcEvent, 2001)

    private Object seatUp(Wup.Ctx ctx, int index) {
        long roomId = Data.num(ctx.filler.requestValue("roomid"));
        int i = index >= 0 ? index : (int) Data.num(ctx.filler.requestValue("index"));
        Object rsp = ctx.answer();
        if (!takeSeat(ctx, roomId, ctx.caller, i, 1)) {
            set(rsp, "iRet", 1);
            set(rsp, "sErrMsg", "seat taken");
        }
        return rsp;
    }

    private Object seatChange(Wup.Ctx ctx) {
        long roomId = Data.num(ctx.filler.requestValue("roomid"));
        int to = (int) Data.num(ctx.filler.requestValue("newindex"));
        Object rsp = ctx.answer();
        if (!takeSeat(ctx, roomId, ctx.caller, to, 9)) {
            set(rsp, "iRet", 1);
        }
        return rsp;
    }

    private Object seatDown(Wup.Ctx ctx, long uid, int reason) {
        long roomId = Data.num(ctx.filler.requestValue("roomid"));
        Map<Integer, Long> seats = seatsOf(ctx.data, roomId);
        Integer index = seatOf(seats, uid);
        if (index != null) {
            seats.remove(index);
            NoticeRoomMcEvent e = seatEvent(ctx, roomId, uid, index, 2);
            e.iReason = reason;
            ctx.tube().pushAll(Data.set(ctx.data.roomUsers, roomId), 0, Tube.NIKO_OFFSET + MC_EVENT, e);
        }
        return ctx.answer();
    }

    private Object seatInvite(Wup.Ctx ctx) {
        long roomId = Data.num(ctx.filler.requestValue("roomid"));
        long target = Data.num(ctx.filler.requestValue("uid"));
        Map<String, Object> u = ctx.data.userOrNew(ctx.caller);
        com.duowan.Show.NoticeMcRequest n = new com.duowan.Show.NoticeMcRequest();
        n.lRoomId = roomId;
        n.lUid = ctx.caller;
        n.sName = Data.str(u.get("nickName"));
        n.sImageUrl = Data.str(u.get("avatarUrl"));
        n.iSex = (int) Data.num(u.get("sex"));
        n.sCountry = Data.str(u.get("countryCode"));
        ctx.tube().push(target, Tube.NIKO_OFFSET + MC_REQUEST, n);
        return ctx.answer();
    }

    private Object seatInviteResult(Wup.Ctx ctx) {
        if (Boolean.TRUE.equals(ctx.filler.requestValue("isok"))) {
            takeSeat(ctx, Data.num(ctx.filler.requestValue("roomid")), ctx.caller,
                    (int) Data.num(ctx.filler.requestValue("index")), 1);
        }
        return ctx.answer();
    }

    private Object seats(Wup.Ctx ctx) {
        long roomId = Data.num(ctx.filler.requestValue("roomid"));
        Object rsp = ctx.answer();
        ArrayList<McUser> list = new ArrayList<>();
        for (Map.Entry<Integer, Long> e : seatsOf(ctx.data, roomId).entrySet()) {
            McUser m = ctx.filler.from(McUser.class, ctx.data.userOrNew(e.getValue()), Data.USERS);
            m.lUid = e.getValue();
            m.iIndex = e.getKey();
            m.lRoomId = roomId;
            list.add(m);
        }
        set(rsp, "vUserList", list);
        set(rsp, "lRoomId", roomId);
        return rsp;
    }

    /** Seats uid at index (the first free seat 1..8 when index <= 0) and tells the room; false when taken. */
    private boolean takeSeat(Wup.Ctx ctx, long roomId, long uid, int index, int type) {
        Map<Integer, Long> seats = seatsOf(ctx.data, roomId);
        if (index <= 0) {
            for (index = 1; index <= SEATS && seats.containsKey(index); index++) {
                // the first free seat
            }
        }
        Long holder = seats.get(index);
        if (index > SEATS || holder != null && holder != uid) {
            return false;
        }
        Integer old = seatOf(seats, uid);
        if (old != null) {
            seats.remove(old);
        }
        seats.put(index, uid);
        NoticeRoomMcEvent e = seatEvent(ctx, roomId, uid, index, old != null && type == 9 ? 9 : 1);
        e.oldIndex = old == null ? 0 : old;
        ctx.tube().pushAll(Data.set(ctx.data.roomUsers, roomId), 0, Tube.NIKO_OFFSET + MC_EVENT, e);
        return true;
    }

    private NoticeRoomMcEvent seatEvent(Wup.Ctx ctx, long roomId, long uid, int index, int type) {
        NoticeRoomMcEvent e = ctx.filler.from(NoticeRoomMcEvent.class, ctx.data.userOrNew(uid), Data.USERS);
        e.type = type;
        e.iIndex = index;
        e.lUid = uid;
        e.lRoomId = roomId;
        return e;
    }

    private static Map<Integer, Long> seatsOf(Data data, long roomId) {
        Map<Integer, Long> seats = data.seats.get(roomId);
        if (seats == null) {
            seats = new java.util.TreeMap<>();
            data.seats.put(roomId, seats);
        }
        return seats;
    }

    private static Integer seatOf(Map<Integer, Long> seats, long uid) {
        for (Map.Entry<Integer, Long> e : seats.entrySet()) {
            if (e.getValue() == uid) {
                return e.getKey();
            }
        }
        return null;
    }

    // room-vs-room PK: the invited room's host is asked (4029); a no goes back (4028), a yes makes the PK room (4026)

    private Object invitePk(Wup.Ctx ctx) {
        InvitePkReq req = (InvitePkReq) ctx.req;
        Long myRoom = ctx.data.userRoom.get(ctx.caller);
        Map<String, Object> u = ctx.data.userOrNew(ctx.caller);
        Map<String, Object> room = myRoom == null ? null : ctx.data.find(Data.ROOMS, "roomId", myRoom);
        InvitePkNotice n = new InvitePkNotice();
        n.sId = "pk" + ctx.data.nextMsgId();
        n.roomId = myRoom == null ? 0 : myRoom;
        n.anchorId = ctx.caller;
        n.anchorName = Data.str(u.get("nickName"));
        n.anchorAvatarUrl = Data.str(u.get("avatarUrl"));
        n.roomName = room == null ? "" : Data.str(room.get("roomTheme"));
        ctx.data.pks.put(n.sId, Filler.record("inviter", ctx.caller, "inviterRoom", n.roomId,
                "invitee", req.inviteeAnchorId, "inviteeRoom", req.inviteeRoomId, "notice", n));
        ctx.tube().push(req.inviteeAnchorId, PK_INVITE, n);
        return null;
    }

    private Object agreePk(Wup.Ctx ctx) {
        AgreePkOrNotReq req = (AgreePkOrNotReq) ctx.req;
        Map<String, Object> pk = ctx.data.pks.get(req.sId);
        if (pk == null) {
            ctx.code = 404;
            return null;
        }
        long inviter = Data.num(pk.get("inviter"));
        if (!req.agree) {
            Map<String, Object> u = ctx.data.userOrNew(ctx.caller);
            DisagreePkNotice n = new DisagreePkNotice();
            n.sId = req.sId;
            n.anchorId = ctx.caller;
            n.anchorName = Data.str(u.get("nickName"));
            n.anchorAvatarUrl = Data.str(u.get("avatarUrl"));
            n.roomId = Data.num(pk.get("inviteeRoom"));
            ctx.tube().push(inviter, PK_DISAGREE, n);
        } else {
            PkRoomCreatedNotice n = ctx.filler.make(PkRoomCreatedNotice.class);
            set(n.pkRoomInfo, "sId", req.sId);
            for (long uid : new long[]{inviter, ctx.caller}) {
                ctx.tube().push(uid, PK_CREATED, n);
            }
        }
        return null;
    }

    private Object leaveRoom(Wup.Ctx ctx) {
        leave(ctx.data, ctx.caller);
        return null;
    }

    private static void leave(Data data, long uid) {
        Long old = data.userRoom.remove(uid);
        if (old != null) {
            Data.set(data.roomUsers, old).remove(uid);
            Map<Integer, Long> seats = data.seats.get(old);
            Integer index = seats == null ? null : seatOf(seats, uid);
            if (index != null) {
                seats.remove(index);
            }
        }
    }

    private Object publicMessage(Wup.Ctx ctx) {
        SendPublicMessageReq req = (SendPublicMessageReq) ctx.req;
        Map<String, Object> u = ctx.data.userOrNew(ctx.caller);
        MessageNotice n = new MessageNotice();
        n.tUserInfo = sender(ctx, u);
        n.lRoomId = req.lRoomId;
        n.sContent = req.sContent;
        n.iShowMode = req.iShowMode;
        n.tFormat = req.tFormat;
        n.tBulletFormat = req.tBulletFormat;
        n.vAtSomeone = req.vAtSomeone;
        n.lPid = req.lPid;
        n.sAvatar = Data.str(u.get("avatarUrl"));
        ctx.tube().pushAll(Data.set(ctx.data.roomUsers, req.lRoomId), ctx.caller, Tube.NIKO_OFFSET + ROOM_MESSAGE, n);
        SendMessageRsp rsp = new SendMessageRsp();
        rsp.tNotice = n;
        return rsp;
    }

    private Object gift(Wup.Ctx ctx) {
        Object rsp = ctx.answer();
        long roomId = Data.num(ctx.filler.requestValue("roomid"));
        int itemType = (int) Data.num(ctx.filler.requestValue("itemtype"));
        int count = (int) Math.max(1, Data.num(ctx.filler.requestValue("itemcount")));
        long presenter = Data.num(ctx.filler.requestValue("presenteruid"));
        Map<String, Object> g = ctx.data.find(Data.GIFTS, "giftId", itemType);
        Map<String, Object> sender = ctx.data.userOrNew(ctx.caller);
        long price = g == null ? 0 : Data.num(g.get("price")) * count;
        long balance = Data.num(sender.get("diamond"));
        if (price > balance) {
            // not enough in the sender's balance: nothing is sent
            set(rsp, "iPayRespCode", 1);
            return rsp;
        }
        sender.put("diamond", (double) (balance - price));
        SendItemSubBroadcastPacket p = new SendItemSubBroadcastPacket();
        p.iItemType = itemType;
        p.iItemCount = count;
        p.lPresenterUid = presenter;
        p.lSenderUid = ctx.caller;
        p.sSenderNick = Data.str(sender.get("nickName"));
        p.sPresenterNick = Data.str(ctx.data.userOrNew(presenter).get("nickName"));
        p.lRoomId = roomId;
        p.sSendUserHeadIcon = Data.str(sender.get("avatarUrl"));
        p.lTimestamp = System.currentTimeMillis();
        p.tSenderInfo = sender(ctx, sender);
        p.sGiftName = g == null ? "" : Data.str(g.get("name"));
        p.sGiftIcon = g == null ? "" : Data.str(g.get("icon"));
        p.iCost = price;
        ctx.tube().pushAll(Data.set(ctx.data.roomUsers, roomId), ctx.caller, Tube.NIKO_OFFSET + ROOM_GIFT, p);
        set(rsp, "iPayRespCode", 0);
        set(rsp, "iItemType", itemType);
        set(rsp, "iItemCount", count);
        set(rsp, "lPresenterUid", presenter);
        return rsp;
    }

    private SenderInfo sender(Wup.Ctx ctx, Map<String, Object> u) {
        SenderInfo s = ctx.filler.from(SenderInfo.class, u, Data.USERS);
        s.lUid = Data.num(u.get("uid"));
        s.sNickName = Data.str(u.get("nickName"));
        s.iGender = (int) Data.num(u.get("sex"));
        return s;
    }

    // ---- locked rooms: the host sets a password; others must give it to enter (code 4: wrong)

    private Object roomLock(Wup.Ctx ctx, boolean lock) {
        RoomLockPwdReq req = (RoomLockPwdReq) ctx.req;
        Map<String, Object> room = ctx.data.find(Data.ROOMS, "roomId", req.roomId);
        if (room != null && Data.num(room.get("anchorId")) != ctx.caller) {
            ctx.code = 5;
            return null;
        }
        if (lock) {
            ctx.data.roomLocks.put(req.roomId, req.lockPwd == null ? "" : req.lockPwd);
        } else {
            ctx.data.roomLocks.remove(req.roomId);
        }
        if (room != null) {
            room.put("lockStatus", lock ? 1.0 : 0.0);
        }
        return null;
    }

    private Object roomIsLocked(Wup.Ctx ctx) {
        RoomLockPwdReq req = (RoomLockPwdReq) ctx.req;
        Map<String, Object> room = ctx.data.find(Data.ROOMS, "roomId", req.roomId);
        boolean host = room != null && Data.num(room.get("anchorId")) == ctx.caller;
        ctx.code = ctx.data.roomLocks.containsKey(req.roomId) && !host ? 3 : 0;
        return null;
    }

    private Object roomPassword(Wup.Ctx ctx) {
        RoomLockPwdReq req = (RoomLockPwdReq) ctx.req;
        String pwd = ctx.data.roomLocks.get(req.roomId);
        ctx.code = pwd == null || pwd.equals(req.lockPwd) ? 0 : 4;
        return null;
    }

    // ---- drift bottles: thrown by one user, picked and opened by others

    private Object throwBottle(Wup.Ctx ctx) {
        PublishBottleReq req = (PublishBottleReq) ctx.req;
        Bottle b = req.bottle == null ? new Bottle() : req.bottle;
        ctx.data.bottles.add(Filler.record("id", ctx.data.nextMsgId(), "uid", ctx.caller, "typeId", b.typeId,
                "content", b.content));
        return null;
    }

    private Bottle bottle(Map<String, Object> m) {
        Bottle b = new Bottle();
        b.id = Data.num(m.get("id"));
        b.uid = Data.num(m.get("uid"));
        b.typeId = (int) Data.num(m.get("typeId"));
        b.content = Data.str(m.get("content"));
        return b;
    }

    private Map<String, Object> findBottle(Data data, long id) {
        for (Map<String, Object> m : data.bottles) {
            if (Data.num(m.get("id")) == id) {
                return m;
            }
        }
        return null;
    }

    private Object pickBottle(Wup.Ctx ctx) {
        GetBottleRsp rsp = new GetBottleRsp();
        for (Map<String, Object> m : ctx.data.bottles) {
            if (Data.num(m.get("uid")) != ctx.caller) {
                rsp.bottle = bottle(m);
            }
        }
        return rsp;
    }

    private Object openBottle(Wup.Ctx ctx) {
        Map<String, Object> m = findBottle(ctx.data, ((CommonBottleReq) ctx.req).bottleId);
        OpenBottleRsp rsp = ctx.answer();
        if (m == null) {
            ctx.code = 404;
            return rsp;
        }
        rsp.bottle = bottle(m);
        rsp.user = userInfo(ctx, rsp.bottle.uid);
        return rsp;
    }

    private Object myBottles(Wup.Ctx ctx) {
        GetBottlesRsp rsp = ctx.answer();
        rsp.list = new ArrayList<>();
        for (Map<String, Object> m : ctx.data.bottles) {
            if (Data.num(m.get("uid")) == ctx.caller) {
                rsp.list.add(bottle(m));
            }
        }
        rsp.hasBottle = !rsp.list.isEmpty();
        return rsp;
    }

    private Object takeBackBottle(Wup.Ctx ctx) {
        Map<String, Object> m = findBottle(ctx.data, ((CommonBottleReq) ctx.req).bottleId);
        if (m != null && Data.num(m.get("uid")) == ctx.caller) {
            ctx.data.bottles.remove(m);
        }
        return null;
    }

    // ---- purchases

    private Object balance(Wup.Ctx ctx) {
        BalanceRsp rsp = new BalanceRsp();
        rsp.balanceMap = new HashMap<>();
        Map<String, Object> u = ctx.data.userOrNew(ctx.caller);
        for (String account : new String[]{"diamond", "coin", "goldbean"}) {
            Balance b = new Balance();
            b.accountType = account;
            b.useableBalance = String.valueOf(Data.num(u.get(account)));
            rsp.balanceMap.put(account, b);
        }
        return rsp;
    }

    /** A store item bought with the user's coins (or diamonds): taken from the balance, or refused. */
    private Object purchase(Wup.Ctx ctx) {
        PurchaseReq req = (PurchaseReq) ctx.req;
        Map<String, Object> item = ctx.data.find(Data.GOODS, "skuId", req.skuId);
        Map<String, Object> u = ctx.data.userOrNew(ctx.caller);
        String account = Data.num(u.get("coin")) >= (item == null ? 0 : Data.num(item.get("price"))) ? "coin" : "diamond";
        long price = item == null ? 0 : Data.num(item.get("price"));
        long balance = Data.num(u.get(account));
        PurchaseRsp rsp = new PurchaseRsp();
        if (item == null || price > balance) {
            ctx.code = 1;
            rsp.balance = balance;
            return rsp;
        }
        u.put(account, (double) (balance - price));
        Data.list(ctx.data.bags, ctx.caller).add(item);
        rsp.orderId = "o" + ctx.data.nextMsgId();
        rsp.balance = balance - price;
        return rsp;
    }

    private Object payCheck(Wup.Ctx ctx) {
        GooglePayCheckRsp rsp = new GooglePayCheckRsp();
        rsp.code = 1;
        rsp.message = "not paid";
        return rsp;
    }

    // ---- helpers

    private UserInfo userInfo(Wup.Ctx ctx, long uid) {
        UserInfo info = ctx.filler.from(UserInfo.class, ctx.data.userOrNew(uid), Data.USERS);
        info.uid = uid;
        if (info.udbId == 0) {
            info.udbId = uid;
        }
        return info;
    }

    private UserMini userMini(Wup.Ctx ctx, long uid) {
        UserMini m = ctx.filler.from(UserMini.class, ctx.data.userOrNew(uid), Data.USERS);
        m.uid = uid;
        m.onlineStatus = ctx.tube().online(uid) ? 1 : 0;
        return m;
    }

    private static void putIf(Map<String, Object> m, String key, String value) {
        if (value != null && !value.isEmpty()) {
            m.put(key, value);
        }
    }

    /** Sets a public field of a struct by name (answer types that only some builds of the app hold). */
    static void set(Object o, String name, Object value) {
        if (o == null || value == null) {
            return;
        }
        try {
            Field f = o.getClass().getField(name);
            Object v = value instanceof Number && f.getType().isPrimitive() ? Filler.convert(value, f.getType()) : value;
            if (v == null || f.getType().isPrimitive() || f.getType().isInstance(v)) {
                f.set(o, v);
            }
        } catch (NoSuchFieldException | IllegalAccessException e) {
            // the answer type has no such field
        }
    }

    static Object get(Object o, String name) {
        if (o == null) {
            return null;
        }
        try {
            return o.getClass().getField(name).get(o);
        } catch (NoSuchFieldException | IllegalAccessException e) {
            return null;
        }
    }
}
