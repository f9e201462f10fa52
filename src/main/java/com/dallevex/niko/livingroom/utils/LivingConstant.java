/*
 * Holds shared constants for the living-room code: mostly String keys whose exact text callers
 * pass around, plus small int codes and two mutable static fields. Nothing here is computed. Every
 * member except forcedLineCode and pendingFlag is a static final compile-time constant, so callers
 * compile its value into themselves, and changing one here means rebuilding them. Several names
 * hold the same value as another name, and keys match only by exact, case-sensitive text.
 */
package com.dallevex.niko.livingroom.utils;

/**
 * 常数
 */
public class LivingConstant {

    // common
    public static final int valueOne = 1;
    /**
     * Each holds the integer its name spells, here 5, 6 and 1000, so reading the name gives
     * exactly that number.
     */
    public static final int valueFive = 5;
    public static final int valueSix = 6;
    public static final int valueThousand = 1000;


    /**
     * These short keys have no underscores, unlike most keys below; a lookup with a different case
     * or spelling will not match.
     */
    public static final String platformKey = "platform";
    public static final String floatKey = "float";
    public static final String floatPlayingKey = "floatPlaying";
    public static final String taskRootKey = "taskRoot";

    //    粉丝数：
    public static final String fanCountKey = "fanCount";

    //    关注状态：
    public static final String followStatusKey = "followStatus";
    /**
     * Gift shop popup keys; giftshopGiveSuccessAlt later repeats the value of
     * giftshopGiveSuccessKey, so either name gives the same string.
     */
    public static final String giftshopPopupCancleClickKey = "giftshop_popup_cancle_click";
    public static final String giftshopPopupChargeClickKey = "giftshop_popup_charge_click";
    public static final String giftshopPopupShownKey = "giftshop_popup_shown";
    public static final String giftshopGiveSuccessKey = "giftshop_give_success";
    public static final String giftshopGiveFailKey = "giftshop_give_fail";

    // 未全屏打开直播
    public static final String nonFullLiveEnterKey = "non_full_live_enter";
    // 消息
    public static final String liveTalkClickKey = "live_talk_click";
    /**
     * Each value is the snake_case form of its constant name, and callers that compare keys must
     * use these exact strings.
     */
    public static final String liveGiftClickKey = "live_gift_click";
    public static final String liveFollowClickKey = "live_follow_click";
    public static final String liveShareClickKey = "live_share_click";
    public static final String liveShareUpKey = "live_share_up";
    /**
     * Click keys for two share targets, then one for the no-live recommendation.
     */
    public static final String shareFacebookClickKey = "share_facebook_click";
    public static final String shareTwitterClickKey = "share_twitter_click";
    public static final String noLiveRecommendClickKey = "no_live_recommend_click";
    // 直播间打开
    public static final String fullLiveEnterKey = "full_live_enter";
    // 调整清晰度转换
    public static final String adjustDefinitionKey = "adjust_definition";
    // 调整弹幕速度
    public static final String adjustBarrageSpeedKey = "adjust_barrage_speed";
    // 调整弹幕大小
    public static final String adjustBarrageFontKey = "adjust_barrage_font";
    // 空字符串
    public static final String emptyValue = "";
    // 调整弹幕透明度
    public static final String adjustBarrageTransparencyKey = "adjust_barrage_transparency";
    // 调整弹幕位置
    public static final String adjustBarragePositionKey = "adjust_barrage_position";
    // 调整屏幕亮度
    public static final String adjustScreenBrightnessKey = "adjust_screen_brightness";
    // 点击设置按钮
    public static final String liveSetClickKey = "live_set_click";
    // 点击举报按钮
    public static final String liveReportClickKey = "live_report_click";
    /**
     * The value "liveroom_report_click" is different from the "live_report_click" of
     * liveReportClickKey, so the two are separate keys.
     */
    public static final String liveroomReportClickKey = "liveroom_report_click";
    // 举报弹幕成功
    public static final String reportBarrageSuccessKey = "report_barrage_success";
    // 举报成功
    public static final String reportLiveSuccessKey = "report_live_success";
    // 弹幕举报成功
    public static final String barrageReportSuccessKey = "barrage_report_success";
    // 直播举报成功
    public static final String liveReportSuccessKey = "live_report_success";
    // 点击暂停按钮
    public static final String pauseButtonClickKey = "pause_button_click";
    // 点击刷新按钮
    public static final String refreshButtonClickKey = "refresh_button_click";
    // 点击关闭弹幕按钮
    public static final String closeBarrageButtonClickKey = "close_barrage_button_click";
    // 观看直播时间
    public static final String watchLiveTimeKey = "watch_live_time";

    /**
     * Three keys that share the esport_live_ prefix.
     */
    public static final String esportLiveMessageSentKey = "esport_live_message_sent";
    public static final String esportLiveVoteClickKey = "esport_live_vote_click";
    public static final String esportLiveEnterKey = "esport_live_enter";

    /**
     * Show, click and close keys that share the live_prizelucky_ prefix.
     */
    public static final String livePrizeluckyShowKey = "live_prizelucky_show";
    public static final String livePrizeluckyClickKey = "live_prizelucky_click";
    public static final String livePrizeluckyCloseKey = "live_prizelucky_close";

    // 进入页面key：from
    public static final String fromKey = "from";
    // is_has_pull_stream_url
    public static final String isHasPullStreamUrlKey = "is_has_pull_stream_url";

    // 结果
    public static final String resultKey = "result";
    // screen
    public static final String screenKey = "screen";
    // auto_definition
    public static final String autoDefinitionKey = "auto_definition";
    // status
    public static final String statusKey = "status";
    // share
    public static final String shareKey = "share";

    /**
     * Line code forced for playback; -1 leaves the choice to the server. Not final, so it can be
     * changed at runtime.
     */
    public static int forcedLineCode = -1;

    /**
     * The value of liveTypeKey is "livetype", written without an underscore, while typeKey is
     * plain "type".
     */
    public static final String liveTypeKey = "livetype";
    public static final String typeKey = "type";

    // position
    public static final String positionKey = "position";
    // number
    public static final String numberKey = "number";

    // reason
    public static final String reasonKey = "reason";
    // range
    public static final String rangeKey = "range";
    // gift_name
    public static final String giftNameKey = "gift_name";
    // way
    public static final String wayKey = "way";
    // group
    public static final String groupKey = "group";

    public static final String pushKey = "push";
    public static final String bannerKey = "banner";
    public static final String historyKey = "history";

    /**
     * The values are underscore-joined words, and game_lives_lists combines both suffixes, so copy
     * these exactly instead of rebuilding them from the names.
     */
    public static final String homeRecommendLivesKey = "home_recommend_lives";
    public static final String homeNearbyLivesKey = "home_nearby_lives";
    public static final String outdoorLivesKey = "outdoor_lives";
    public static final String followListsKey = "follow_lists";
    public static final String allLiveListsKey = "all_live_lists";
    public static final String gameLivesListsKey = "game_lives_lists";

    public static final String homeEsportKey = "home_esport";
    public static final String allEsportKey = "all_esport";
    public static final String gameEsportKey = "game_esport";

    // other_live esport anchor_center h5
    public static final String otherLiveKey = "other_live";
    public static final String esportKey = "esport";
    public static final String anchorCenterKey = "anchor_center";
    public static final String h5Key = "h5";

    /**
     * Each _laggy value is its base value with _laggy appended.
     */
    public static final String nonFullKey = "non_full";
    public static final String nonFullLaggyKey = "non_full_laggy";


    public static final String fullKey = "full";
    public static final String fullLaggyKey = "full_laggy";


    /**
     * Three values that share the barrage_ prefix.
     */
    public static final String barrageTransKey = "barrage_trans";
    public static final String barrageSizeKey = "barrage_size";
    public static final String barrageAreaKey = "barrage_area";

    // 屏幕亮度
    public static final String screenBrightnessKey = "screen_brightness";

    /**
     * Consecutive codes 1 to 3; indexOne to indexThree below repeat the same numbers, so the two
     * groups cannot be told apart by value.
     */
    public static final int optionOne = 1;
    public static final int optionTwo = 2;
    public static final int optionThree = 3;


    // 非全屏继续播放
    public static final String nonFullLiveContinueClickKey = "non_full_live_continue_click";


    /**
     * The living and noliving pairs differ only in that part of the value:
     * live_living_followguide_ against live_noliving_followguide_.
     */
    public static final String liveLivingFollowguideShowKey = "live_living_followguide_show";
    public static final String liveLivingFollowguideCloseKey = "live_living_followguide_close";

    public static final String liveNoLivingFollowguideShowKey = "live_noliving_followguide_show";
    public static final String liveNoLivingFollowguideCloseKey = "live_noliving_followguide_close";

    /**
     * Keys for the copy, nickname and no-talking actions, plus the plain "duration" key.
     */
    public static final String liveCopyUpKey = "live_copy_up";
    public static final String liveCopySuccessKey = "live_copy_success";
    public static final String liveNicknameClickKey = "live_nickname_click";
    public static final String liveNotalkingClickKey = "live_notalking_click";
    public static final String liveNotalkingCompletedKey = "live_notalking_completed";
    public static final String durationKey = "duration";

    /**
     * flagOn is 1 and flagOff is 0, so a value other than these two matches neither constant.
     */
    public static final int flagOn = 1;
    public static final int flagOff = 0;

    /**
     * A plain string constant; nothing here links it to an actual class, so it stays the same if
     * any class is renamed.
     */
    public static final String livingRoomActivityTag = "NikoLivingRoomActivity";

    /**
     * Written in hexadecimal; as a compile-time int it can be a switch case label, and matching
     * depends only on the integer value.
     */
    public static final int requestCode = 0x20B;
    public static final String livingPreferenceName = "living_preference";
    public static final String firstFollowGuideKey = "first_follow_guide";
    /**
     * The value "today_has_showed_times" is different from the words in the constant's name, so
     * use the constant rather than spelling the key out.
     */
    public static final String todayShowedTimesKey = "today_has_showed_times";
    public static final String lastTimeDateKey = "last_time_date";
    public static final String notReadRankKey = "not_read_rank";
    public static final String notReadGiftUdbidKey = "not_read_gift_udbid";
    public static final String copyBarrageGuideKey = "copy_barrage_guide";
    public static final String copyBarrageGuideDatetimeKey = "copy_barrage_guide_datetime";
    public static final String coinDialogShownKey = "coin_dialog_shown";    //  金币弹窗
    public static final String firstInlotteryKey = "first_inlottery";
    public static final String homeEnterroomPrizeKey = "home_enterroom_prize";
    public static final String livePrizeiconShowKey = "live_prizeicon_show";
    public static final String livePrizeiconClickKey = "live_prizeicon_click";

    /**
     * The value ends in guessguideshow, with no underscore before show, unlike the word split in
     * the name.
     */
    public static final String liveCoingainGuessguideShowKey = "live_coingain_guessguideshow";


    /**
     * Keys that share the live_prizelist_ prefix; each one ends with its action, such as autoshow,
     * click or closeclick.
     */
    public static final String livePrizelistAutoshowKey = "live_prizelist_autoshow";
    public static final String livePrizelistClickKey = "live_prizelist_click";
    public static final String livePrizelistCommentjoinKey = "live_prizelist_commentjoin";
    public static final String livePrizelistSharejoinKey = "live_prizelist_sharejoin";
    public static final String livePrizelistGamedocclickKey = "live_prizelist_gamedocclick";
    public static final String livePrizelistJoindocclickKey = "live_prizelist_joindocclick";
    public static final String livePrizelistRecordclickKey = "live_prizelist_recordclick";
    public static final String livePrizelistRecordlistclickKey = "live_prizelist_recordlistclick";
    public static final String livePrizelistRecordslideKey = "live_prizelist_recordslide";
    public static final String livePrizelistCloseclickKey = "live_prizelist_closeclick";
    public static final String livePrizelistShareclickKey = "live_prizelist_shareclick";


    public static final String verticalliveCoinClickKey = "verticallive_coin_click";
    public static final String sidelliveCoinClickKey = "sidellive_coin_click";

    /**
     * A mutable static, not final: it starts false, and any code in the process may set or clear
     * this one shared field.
     */
    public static boolean pendingFlag = false;

    /**
     * Keys that share the live_coin prefix, plus the plain guide_shown key.
     */
    public static final String liveCoingainloginClickKey = "live_coingainlogin_click";
    public static final String liveCoingainClickKey = "live_coingain_click";
    public static final String liveCoincommentClickKey = "live_coincomment_click";
    public static final String liveCoinguideShowKey = "live_coinguide_show";
    public static final String liveCoingainGetKey = "live_coingain_get";
    public static final String liveCoinguideClickKey = "live_coinguide_click";
    public static final String guideShownKey = "guide_shown";

    public static final String giftButtonClickKey = "gift_button_click";

    /**
     * Gift shop keys; giftshopShownKey and giftshopGiveClickKey hold the same values as
     * giftshopShownAlt and giftshopGiveClickAlt below.
     */
    public static final String giftshopShownKey = "giftshop_shown";
    public static final String giftshopScreenswitchKey = "giftshop_screenswitch";
    public static final String roomGiftClickKey = "room_gift_click";
    public static final String giftshopGiftClickKey = "giftshop_gift_click";
    public static final String giftshopNumberselectClickKey = "giftshop_numberselect_click";
    public static final String giftshopNumberselectSelectKey = "giftshop_numberselect_select";
    public static final String giftshopNumberselectOtherKey = "giftshop_numberselect_other";
    public static final String giftshopGiveClickKey = "giftshop_give_click";
    public static final String giftshopAccountClickKey = "giftshop_account_click";
    public static final String giftshopGiftdetailShownKey = "giftshop_giftdetail_shown";

    /**
     * Codes 1 to 3, equal in value to optionOne to optionThree.
     */
    public static final int indexOne = 1;
    public static final int indexTwo = 2;
    public static final int indexThree = 3;

    /**
     * Each Alt name repeats a value defined earlier, so comparing against either name gives the
     * same result.
     */
    public static final String giftshopShownAlt = "giftshop_shown";
    public static final String giftshopGiveSuccessAlt = "giftshop_give_success";
    public static final String giftshopGiveClickAlt = "giftshop_give_click";
    public static final String chargeUserviewKey = "charge_userview";
    /**
     * Deprecated constants still compile; the annotation only makes the compiler warn at each use.
     */
    @Deprecated
    public static final String marketFirstDayWatchTenMinsKey = "market_first_day_watch_ten_mins";

    /**
     * Keys that share the live_rank_ prefix.
     */
    public static final String liveRankTabClickKey = "live_rank_tab_click";
    public static final String liveRankGiftClickKey = "live_rank_gift_click";
    public static final String liveRankEnterKey = "live_rank_enter";
    public static final String liveRankMessageClickKey = "live_rank_message_click";


    /**
     * Each holds the number its name spells, and valueSixteenAlt and valueSixteen are both 16.
     */
    public static final int valueNine = 9;
    public static final int valueSixteen = 16;
    public static final int valueFour = 4;
    public static final int valueEight = 8;
    public static final int valueSixteenAlt = 16;

    // rate_flg  cdn_flg
    public static final String rateFlgKey = "rate_flg";
    /**
     * Snake_case parameter names; the "room_id" of roomIdParamKey is not the "roomId" of roomIdKey
     * further down, so the two are not interchangeable.
     */
    public static final String cdnFlgKey = "cdn_flg";
    public static final String roomIdParamKey = "room_id";
    public static final String viewerUidKey = "viewer_uid";
    public static final String deviceIdKey = "device_id";
    public static final String countryFlgKey = "country_flg";
    public static final String networkKey = "network";


    /**
     * Each deprecated market_ key keeps its value, so existing references still compile and still
     * match.
     */
    @Deprecated
    public static final String marketRegisterCompleteKey = "market_register_complete";
    @Deprecated
    public static final String marketSendBarrageKey = "market_send_barrage";
    @Deprecated
    public static final String marketFollowKey = "market_follow";
    @Deprecated
    public static final String marketChargeKey = "market_charge";
    @Deprecated
    public static final String marketSendGiftKey = "market_send_gift";
    @Deprecated
    public static final String marketFollowTwoAnchorKey = "market_follow_two_anchor";
    @Deprecated
    public static final String marketOpenSecondDayKey = "market_open_second_day";

    /**
     * A fixed int built into the class; because callers inline it, a new value reaches them only
     * when they are recompiled.
     */
    public static final int buildStamp = 1532500252;


    public static final String chargeChargebtnClickKey = "charge_chargebtn_click";
    public static final String chargeSuccessShownKey = "charge_success_shown";
    /**
     * actionZero to actionSeven are the consecutive codes 0 to 7.
     */
    public static final int actionZero = 0;
    public static final int actionOne = 1;
    public static final int actionTwo = 2;
    public static final int actionThree = 3;
    public static final int actionFour = 4;
    public static final int actionFive = 5;
    public static final int actionSix = 6;
    public static final int actionSeven = 7;
    /**
     * liveFloatShowKey and liveFloatShowAltKey hold the same value.
     */
    public static final String liveFloatShowKey = "live_float_show";
    public static final String liveFloatShowAltKey = "live_float_show";
    public static final String clickKey = "click";
    public static final String slideKey = "slide";
    public static final String liveFloatPopupSetClickKey = "live_float_popup_set_click";
    public static final String liveFloatPopupCancelClickKey = "live_float_popup_cancel_click";
    public static final String liveFloatSwitchClickKey = "live_float_switch_click";

    /**
     * Equal to valueSix and actionSix; nothing in the value tells them apart.
     */
    public static final int modeSix = 6;


    /**
     * camelCase keys: roomIdKey is "roomId", not the snake_case "room_id" above.
     */
    public static final String roomIdKey = "roomId";
    public static final String anchorIdKey = "anchorId";

    /**
     * An upper-case value; matching is case-sensitive, so a lower-case spelling will not match.
     */
    public static final String livingModeChooseKey = "LIVING_MODE_CHOOSE";

    public static final String anchorCountryCodeKey = "anchorCountryCode";

    /**
     * fromKey2 holds "from", the same value as fromKey.
     */
    public static final String fromKey2 = "from";
    public static final String streamUrlKey = "stream_url";
    public static final String streamKey = "stream";

    /**
     * The values mix styles: isCreateSDKFragment, CaptureFrame and ResStatEvent use capitals,
     * while orientation, title and cover are lower-case.
     */
    public static final String createSdkFragmentKey = "isCreateSDKFragment";
    public static final String orientationKey = "orientation";
    public static final String captureFrameKey = "CaptureFrame";
    public static final String titleKey = "title";
    public static final String coverKey = "cover";
    public static final String resStatEventKey = "ResStatEvent";
    /**
     * Small code groups: levels and states are 1 and 2, and kinds run from 1 to 4.
     */
    public static final int levelOne = 1;
    public static final int levelTwo = 2;
    public static final int stateOne = 1;
    public static final int stateTwo = 2;
    public static final int kindOne = 1;
    public static final int kindTwo = 2;
    public static final int kindThree = 3;
    public static final int kindFour = 4;


}
