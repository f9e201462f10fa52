/*
 * Defines the string names and numeric codes the app and a game use for their message exchange,
 * holding only constants and no behavior. GameToApp and AppToGame group the names by direction,
 * and Network groups integer codes. Every interface field is implicitly public static final, and
 * these String and int fields are compile-time constants, so Java copies their values into each
 * class that reads them; a changed value takes effect only in code compiled again afterwards.
 */
package com.dallevex.omhcg.ui.game;

/**
 * desc: APP 与 游戏消息通信的 Class
 */
public interface ApiBridge {
    /**
     * A JSON object with no members, kept as a ready-made payload string.
     */
    String emptyJson = "{}";

    /**
     * Each value is its constant name written in camel case, for example GET_USER_INFO is
     * getUserInfo; any comparison against a received name sees only the string value, never the
     * Java identifier.
     */
    interface GameToApp {
        String GET_USER_INFO = "getUserInfo";
        String GET_USER_AVATAR = "getUserAvatar";
        String GET_IMAGE_DATA = "getImageData";
        String SEND_FACE_EMOTION = "sendFaceEmotion";
        String GET_EMOJI_CONFIG = "getEmojiConfig";
        String PROXY_CONNECT = "proxyConnect";
        String PROXY_SEND = "proxySend";
        String PROXY_DISCONNECT = "proxyDisconnect";
        String GAME_START = "gameStart";
        String SET_GAME_RESULT_DATA = "setGameResultData";
        String GAME_FINISH = "gameFinish";
        String GAME_IDLE = "gameIdle";
        String GET_APP_RES_SEARCH_PATH_SYNC = "getAppResSearchPathSync";
        String REQUEST_GAME_EXIT = "requestGameExit";
        String GET_NETWORK_STATUS = "getNetworkStatus";
        String IS_DEBUG = "isDebug";
        String NOTIFY_EXCEPTION = "notifyException";
        String REQ_USER_MIC_STATUS = "reqUserMicStatus";
        String REQ_OPEN_MIC = "reqOpenMic";
        String REQ_CLOSE_MIC = "reqCloseMic";
        String IS_VOICE_SUPPORT = "isVoiceSupport";
        String SHOW_USER_INFO = "showUserInfo";
        String GET_GAME_USER_ACTION_FOR_AI = "getGameUserActionForAi";
        String UPLOAD_GAME_USER_ACTION = "uploadGameUserAction";
        String EVENT_REPORT = "eventReport";
        /**
         * These three values keep KV in capitals, and String comparison is case-sensitive, so a
         * name spelled with Kv would not match them.
         */
        String SAVE_KV_DATA_TO_DB = "saveKVDataToDb";
        String GET_KV_DATA_FROM_DB = "getKVDataFromDb";
        String MULT_GET_KV_DATA_FROM_DB = "multGetKVDataFromDb";
        String SAVE_USER_SCORE = "saveUserScore";
        /**
         * getUserScore and AppToGame's notifyGetUserScore differ only by the notify prefix and the
         * capital G; getGameRankData, getGameGivenRankData, randomGetUser, getUserByGameScoreRange
         * and getUserGameRank follow the same pattern.
         */
        String GET_USER_SCORE = "getUserScore";
        String RANDOM_GET_USER = "randomGetUser";
        String GET_TRUSTED_TIME = "getTrustedTime";
        String GET_GAME_RANK_DATA = "getGameRankData";
        String GET_GAME_GIVEN_RANK_DATA = "getGameGivenRankData";
        String GET_USER_BY_GAME_SCORE_RANGE = "getUserByGameScoreRange";
        String IS_RECONNECT = "isReconnect";
        String GET_SHARED_FILE_SAVE_PATH = "getSharedFileSavePath";
        String REQUEST_SHARE_GAME = "requestShareGame";
        String GET_USER_GAME_RANK = "getUserGameRank";
        String GET_USER_ID = "getUserId";
        String GET_FRIENDS_LIST = "getFriendsList";
        String USE_APP_EDIT_BOX = "useAppEditBox";
        String IS_FRIEND = "isFriend";
        String REQ_ADD_FRIEND = "reqAddFriend";
        String MUTE_VOLUME = "muteVolume";
        String DOWNLOAD_IMAGE = "downloadImage";
        String CANCEL_DOWNLOAD_IMAGE = "cancelDownloadImage";
        String GET_APP_VERSION_CODE = "getAppVersionCode";
        String GET_GAME_COUNTRY_RANK_CODE = "getGameCountryRankCode";
        String SAVE_IMAGE_TO_ALBUM = "saveImageToAlbum";
        String UPLOAD_IMAGE = "uploadImage";
        String SHARE_LINK = "shareLink";
        String GET_GAME_USE_GOODS = "getGameUseGoods";
        /**
         * For queryTeamInfo, createTeam, joinTeam, rejoinTeam, startTeamMatch, leaveTeam,
         * playAgain, quickStart and newTeamAndStart, AppToGame holds a value equal to the name
         * plus Callback; inviteTeam has no value of that form.
         */
        String QUERY_TEAM_INFO = "queryTeamInfo";
        String CREATE_TEAM = "createTeam";
        String JOIN_TEAM = "joinTeam";
        String REJOIN_TEAM = "rejoinTeam";
        String START_TEAM_MATCH = "startTeamMatch";
        String LEAVE_TEAM = "leaveTeam";
        String PLAY_AGAIN = "playAgain";
        String INVITE_TEAM = "inviteTeam";
        String GET_LAUNCH_PARAMS = "getLaunchParams";
        String QUICK_START = "quickStart";
        String NEW_TEAM_AND_START = "newTeamAndStart";
        /**
         * AppToGame's notifyTarsRsp mirrors this value, with Rsp in place of Req.
         */
        String TARS_REQ = "tarsReq";
        String GET_USER_ID_MODEL = "getUserIdModel";
        String JOIN_CHANNEL = "joinChannel";
        String LEAVE_CHANNEL = "leaveChannel";
        String IS_APP_SOCKET_CONNECTED = "isAppSocketConnected";
        String RECHARGE = "recharge";
        /**
         * The register and unregister values differ only by the un prefix; AppToGame's
         * notifyAppSocketMessage shares their AppSocketMessage stem.
         */
        String REGISTER_APP_SOCKET_MESSAGE = "registerAppSocketMessage";
        String UNREGISTER_APP_SOCKET_MESSAGE = "unregisterAppSocketMessage";
        String GET_COUNTRY_CODE = "getCountryCode";
        String GAME_EVENT_REPORT = "gameEventReport";
        String GET_PING_INFO = "getPingInfo";
        String GET_GAME_VERSION = "getGameVersion";
        String GET_HTTP_DNS_URL_AND_HOST = "getHttpDnsUrlAndHost";
        String REPORT_WEB_SOCKET_CONNECT_STATUS = "reportWebSocketConnectStatus";
        String SHOW_TOP_UP_DIALOG = "showTopUpDialog";
        String IS_OFFICIAL = "isOfficial";
        String SHOW_PURCHASE_DIALOG = "showPurchaseDialog";
        String SET_MULTIPLE_TOUCH_ENABLED = "setMultipleTouchEnabled";
        String GET_CHANNEL_NAME = "getChannelName";
        String GET_GAME_MODE = "getGameMode";
    }

    /**
     * Most values here start with notify; the rest end in Callback or start with proxy, and as in
     * GameToApp each value is its constant name in camel case.
     */
    interface AppToGame {
        String NOTIFY_USER_INFO = "notifyUserInfo";
        String NOTIFY_IMAGE_DATA = "notifyImageData";
        String NOTIFY_USER_AVATAR = "notifyUserAvatar";
        String NOTIFY_MY_USER_INFO = "notifyMyUserInfo";
        String NOTIFY_FACE_EMOTION = "notifyFaceEmotion";
        String PROXY_CONNECT_RESULT = "proxyConnectResult";
        String PROXY_RECEIVE = "proxyReceive";
        String NOTIFY_PROXY_SERVER_STATUS = "notifyProxyServerStatus";
        String NOTIFY_GAME_EXIT = "notifyGameExit";
        String NOTIFY_EMOJI_CONFIG = "notifyEmojiConfig";
        String NOTIFY_NETWORK_STATUS_EVENT = "notifyNetworkStatusEvent";
        String NOTIFY_USER_MIC_STATUS = "notifyUserMicStatus";
        String NOTIFY_USER_SPEAK_STATUS = "notifyUserSpeakStatus";
        String NOTIFY_GET_USER_SCORE = "notifyGetUserScore";
        String NOTIFY_GET_GAME_RANK_DATA = "notifyGetGameRankData";
        String NOTIFY_GET_GAME_GIVEN_RANK_DATA = "notifyGetGameGivenRankData";
        String NOTIFY_RANDOM_GET_USER = "notifyRandomGetUser";
        String NOTIFY_GET_USER_BY_GAME_SCORE_RANGE = "notifyGetUserByGameScoreRange";
        String NOTIFY_SHARE_GAME_RESULT = "notifyShareGameResult";
        String NOTIFY_GET_USER_GAME_RANK = "notifyGetUserGameRank";
        String NOTIFY_APP_EDIT_BOX_RESULT = "notifyAppEditBoxResult";
        String NOTIFY_IMAGE_DOWNLOAD_RESULT = "notifyImageDownloadResult";
        String NOTIFY_SOFT_INPUT_HIDE = "notifySoftInputHide";
        String NOTIFY_UPLOAD_IMAGE_RESULT = "notifyUploadImageResult";
        String NOTIFY_SHARE_LINK_RESULT = "notifyShareLinkResult";
        String QUERY_TEAM_INFO_CALLBACK = "queryTeamInfoCallback";
        String CREATE_TEAM_CALLBACK = "createTeamCallback";
        String JOIN_TEAM_CALLBACK = "joinTeamCallback";
        String REJOIN_TEAM_CALLBACK = "rejoinTeamCallback";
        String LEAVE_TEAM_CALLBACK = "leaveTeamCallback";
        String START_TEAM_MATCH_CALLBACK = "startTeamMatchCallback";
        String PLAY_AGAIN_CALLBACK = "playAgainCallback";
        String QUICK_START_CALLBACK = "quickStartCallback";
        String NEW_TEAM_AND_START_CALLBACK = "newTeamAndStartCallback";
        String NOTIFY_TEAM_INFO_CHANGE = "notifyTeamInfoChange";
        String NOTIFY_TEAM_MATCH_START = "notifyTeamMatchStart";
        String NOTIFY_TEAM_MATCH_RESULT = "notifyTeamMatchResult";
        String NOTIFY_TEAM_INVITATION = "notifyTeamInvitation";
        String NOTIFY_TARS_RSP = "notifyTarsRsp";
        String NOTIFY_COIN_STORE_ORDER_STATUS = "notifyCoinStoreOrderStatus";
        String NOTIFY_APP_SOCKET_RECONNECTED = "notifyAppSocketReconnected";
        String NOTIFY_APP_SOCKET_DISCONNECTED = "notifyAppSocketDisconnected";
        String NOTIFY_RECHARGE_RESULT = "notifyRechargeResult";
        String NOTIFY_APP_SOCKET_MESSAGE = "notifyAppSocketMessage";
        String NOTIFY_APP_BACK_PRESSED = "notifyAppBackPressed";
        String NOTIFY_PUSH_MESSAGE = "notifyPushMessage";
        String NOTIFY_DEPOSIT = "notifyDeposit";
        String NOTIFY_CLICK_HELP = "notifyClickHelp";
    }

    /**
     * NONE is 0, the default of any Java int field, so an int never assigned reads as NONE; WIFI
     * is 1 and MOBILE is 2.
     */
    interface Network {
        int NONE = 0;
        int WIFI = 1;
        int MOBILE = 2;
    }
}
