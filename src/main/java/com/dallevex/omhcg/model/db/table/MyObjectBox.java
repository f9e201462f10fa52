/*
 * Assembles the ObjectBox schema for fourteen entities and hands it to a store builder.
 * createBoxStore calls buildModel, which feeds each entity's name, numeric id and uid into a
 * ModelBuilder, along with each property's name, type code, id, uid and flags, and returns the
 * built bytes. createBoxStore then registers the matching EntityInfo instance for each of those
 * same entities. The numbers here must agree with the entity classes: for UserGameScore, entity id
 * 13, its uid and every property id match UserGameScore_ and the @Uid on UserGameScore. The last
 * entity and index ids recorded at the top are the highest ones used below.
 */
package com.dallevex.omhcg.model.db.table;

import io.objectbox.BoxStoreBuilder;
import io.objectbox.ModelBuilder;

/**
 * Builds the ObjectBox model and registers all entities.
 */
public class MyObjectBox {

    /**
     * Returns a BoxStoreBuilder that has not been built, so the caller builds the store from it.
     * The fourteen entity() calls name the same entities, in the same order, as the blocks in
     * buildModel.
     */
    public static BoxStoreBuilder createBoxStore() {
        // buildModel runs again on every call, so each builder gets a freshly built model byte
        // array.
        BoxStoreBuilder builder = new BoxStoreBuilder(buildModel());
        // Each __INSTANCE supplies its entity's name, id, property list, id getter and cursor
        // factory, as UserGameScore_ shows. The store uses these alongside the model bytes.
        builder.entity(GroupAt_.__INSTANCE);
        builder.entity(UserInfo_.__INSTANCE);
        builder.entity(FastLoginUserInfo_.__INSTANCE);
        builder.entity(UserGameScore_.__INSTANCE);
        builder.entity(GroupMsgUnsyncRecord_.__INSTANCE);
        builder.entity(GameResultRecord_.__INSTANCE);
        builder.entity(MessageSession_.__INSTANCE);
        builder.entity(LocalGameInfo_.__INSTANCE);
        builder.entity(GamePlayLocalHistory_.__INSTANCE);
        builder.entity(GroupInfo_.__INSTANCE);
        builder.entity(GameKVData_.__INSTANCE);
        builder.entity(GiftEffectResourceBean_.__INSTANCE);
        builder.entity(Message_.__INSTANCE);
        builder.entity(GroupMessage_.__INSTANCE);
        return builder;
    }

    /**
     * Declares one entity at a time. entity() opens a block, and id() gives the entity its numeric
     * id and uid. lastPropertyId() names the highest property id in that block, and each
     * property() adds a name, type code, id and uid. entityDone() closes the block before the next
     * entity() starts, and build() turns the whole model into the returned bytes.
     */
    private static byte[] buildModel() {
        ModelBuilder modelBuilder = new ModelBuilder();
        // 22 and this uid are the id and uid of FastLoginUserInfo, which is the highest entity id
        // below; the other entities use ids from 6 to 21.
        modelBuilder.lastEntityId(22, 5579486898888893509L);
        // 30 and this uid belong to the index on FastLoginUserInfo.udbId, the highest indexId()
        // below. Index ids are counted across all entities, not per entity: UserGameScore alone
        // holds 12 to 16, 18, 23 and 24.
        modelBuilder.lastIndexId(30, 1255459667689127219L);
        // No entity below declares a relation, so the last relation id stays 0.
        modelBuilder.lastRelationId(0, 0L);

        ModelBuilder.EntityBuilder entityBuilder = modelBuilder.entity("GroupAt");
        // Property ids need not be contiguous: this block uses 1, 4 and 5. lastPropertyId is 5,
        // the highest, and repeats createTime's uid.
        entityBuilder.id(19, 3901298048752297647L).lastPropertyId(5, 6164333910115771297L);
        entityBuilder.flags(1);
        // Type code 6 goes with Java long, 5 with int and 9 with String, as the UserGameScore
        // block and UserGameScore_ show. Ids here take flags 5, the value UserGameScore's @Id
        // field gets.
        entityBuilder.property("id", 6).id(1, 9114142109622267831L).flags(5);
        entityBuilder.property("groupId", 6).id(4, 162009834132180951L).flags(4);
        entityBuilder.property("createTime", 6).id(5, 6164333910115771297L).flags(4);
        entityBuilder.entityDone();

        ModelBuilder.EntityBuilder entityBuilder2 = modelBuilder.entity("UserInfo");
        // lastPropertyId 26 is the id of living, declared last. faceFrame holds id 25 yet sits
        // fourth, so the order of declaration and the order of ids differ.
        entityBuilder2.id(9, 9128680937047359229L).lastPropertyId(26, 6757847346958013243L);
        entityBuilder2.flags(1);
        // Flags 133 here differ from the 5 on most ids. The ids of GroupMsgUnsyncRecord,
        // MessageSession, LocalGameInfo and GroupInfo carry the same 133.
        entityBuilder2.property("id", 6).id(1, 1137352059794170998L).flags(133);
        entityBuilder2.property("udbId", 6).id(2, 2999229104057011987L).flags(4);
        // String properties (type 9) get no flags() call, while primitive ones get at least 4. In
        // UserGameScore the unindexed ints level and levelStar get exactly 4.
        entityBuilder2.property("nickName", 9).id(3, 4021433054612576858L);
        entityBuilder2.property("avatarUrl", 9).id(4, 7711552575632350036L);
        entityBuilder2.property("faceFrame", 9).id(25, 4593886507919031641L);
        entityBuilder2.property("birthday", 5).id(5, 706595763392367499L).flags(4);
        entityBuilder2.property("sex", 5).id(6, 6638205608995044251L).flags(4);
        entityBuilder2.property("signature", 9).id(7, 166543590577138482L);
        entityBuilder2.property("countryCode", 9).id(8, 7640134453070079830L);
        entityBuilder2.property("email", 9).id(9, 6893689949211933677L);
        entityBuilder2.property("address", 9).id(10, 5831514596957843754L);
        entityBuilder2.property("phoneNumber", 9).id(11, 5705091692589975293L);
        entityBuilder2.property("lastUpdateFaceTime", 6).id(12, 6911770432404079858L).flags(4);
        entityBuilder2.property("lastUpdateNickNameTime", 6).id(13, 913629067078725035L).flags(4);
        entityBuilder2.property("lastLoginTime", 6).id(14, 4611464354040380330L).flags(4);
        entityBuilder2.property("lastLoginIp", 9).id(15, 6802710783285066506L);
        entityBuilder2.property("lastLoginGuid", 9).id(16, 3441246721989721350L);
        entityBuilder2.property("lastUpdateCountryTime", 6).id(17, 6479579143091940469L).flags(4);
        // latitude and longitude use type code 8, which no other property in this model uses.
        entityBuilder2.property("latitude", 8).id(18, 1758366185477107114L).flags(4);
        entityBuilder2.property("longitude", 8).id(19, 2738126369022867141L).flags(4);
        entityBuilder2.property("locateCity", 9).id(20, 5084541714068269136L);
        entityBuilder2.property("lastOnlineTime", 6).id(21, 2831748894904843854L).flags(4);
        entityBuilder2.property("lastOfflineTime", 6).id(22, 3134568020863635718L).flags(4);
        entityBuilder2.property("onlineStatus", 5).id(23, 2827140762140725555L).flags(4);
        entityBuilder2.property("updateTime", 6).id(24, 7623143500180079001L).flags(4);
        entityBuilder2.property("living", 9).id(26, 6757847346958013243L);
        entityBuilder2.entityDone();

        ModelBuilder.EntityBuilder entityBuilder3 = modelBuilder.entity("FastLoginUserInfo");
        // uid has property id 7 though it is declared third, and lastPropertyId 7 follows it. This
        // entity's id 22 is the one repeated in lastEntityId.
        entityBuilder3.id(22, 5579486898888893509L).lastPropertyId(7, 177376737709479139L);
        entityBuilder3.flags(1);
        entityBuilder3.property("id", 6).id(1, 8430675504064258184L).flags(5);
        // udbId is a String here, with index 30 and flags 2080, the same flags as UserGameScore's
        // @Index @Unique key. UserInfo instead declares udbId as type 6 without an index.
        entityBuilder3.property("udbId", 9).id(2, 7925540211173759652L).flags(2080).indexId(30, 1255459667689127219L);
        entityBuilder3.property("uid", 6).id(7, 177376737709479139L).flags(4);
        entityBuilder3.property("nickName", 9).id(3, 3453112862784582040L);
        entityBuilder3.property("avatarUrl", 9).id(4, 3883720796714925950L);
        entityBuilder3.property("loginType", 5).id(5, 1471855944056892958L).flags(4);
        entityBuilder3.property("phoneNum", 9).id(6, 1938118177449107521L);
        entityBuilder3.entityDone();

        ModelBuilder.EntityBuilder entityBuilder4 = modelBuilder.entity("UserGameScore");
        // Id 13 and this uid equal __ENTITY_ID in UserGameScore_ and the @Uid on UserGameScore.
        // lastPropertyId 12 is monthScore's id.
        entityBuilder4.id(13, 6981799178328830777L).lastPropertyId(12, 7002890441841825436L);
        entityBuilder4.flags(1);
        entityBuilder4.property("id", 6).id(1, 441778978335229855L).flags(5);
        // These flag values match UserGameScore's annotations: @Index @Unique on the String key
        // gives 2080, @Index on a primitive gives 12, and a bare primitive such as level gives 4.
        // Every property with an index also gets its own indexId().
        entityBuilder4.property("key", 9).id(2, 8251703988146749707L).flags(2080).indexId(12, 3975219190833965326L);
        entityBuilder4.property("uid", 6).id(3, 2685513308643571003L).flags(12).indexId(13, 4029664410159702901L);
        entityBuilder4.property("gameId", 5).id(4, 1302328282276497293L).flags(12).indexId(14, 7816970072091832496L);
        entityBuilder4.property("score", 6).id(5, 7637574822679064125L).flags(12).indexId(15, 8914179043537286586L);
        // Property ids do not follow declaration order. dailyScore, weekScore and monthScore hold
        // 10 to 12, and lastUpdateTime holds 6; UserGameScore_ repeats each of these as the third
        // Property argument.
        entityBuilder4.property("dailyScore", 6).id(10, 372800355729562400L).flags(12).indexId(18, 7327073142692799193L);
        entityBuilder4.property("weekScore", 6).id(11, 4123477679156454410L).flags(12).indexId(23, 4643681337570802409L);
        entityBuilder4.property("monthScore", 6).id(12, 7002890441841825436L).flags(12).indexId(24, 7687191715130741634L);
        entityBuilder4.property("level", 5).id(7, 4343193373492090913L).flags(4);
        entityBuilder4.property("levelStar", 5).id(8, 3569225495026344683L).flags(4);
        entityBuilder4.property("lastUpdateTime", 6).id(6, 5601015674212107261L).flags(12).indexId(16, 3279454084933881426L);
        entityBuilder4.entityDone();

        ModelBuilder.EntityBuilder entityBuilder5 = modelBuilder.entity("GroupMsgUnsyncRecord");
        // Three properties with ids 1 to 3 and no gaps; lastPropertyId 3 is count.
        entityBuilder5.id(17, 5518041736845608137L).lastPropertyId(3, 8628336239471152044L);
        entityBuilder5.flags(1);
        entityBuilder5.property("id", 6).id(1, 5791307126230944768L).flags(133);
        entityBuilder5.property("lastSyncTime", 6).id(2, 992097386782171455L).flags(4);
        entityBuilder5.property("count", 6).id(3, 8628336239471152044L).flags(4);
        entityBuilder5.entityDone();

        ModelBuilder.EntityBuilder entityBuilder6 = modelBuilder.entity("GameResultRecord");
        // opponentUid, timestamp and result are indexed, with flags 12 and index ids 9 to 11.
        // duration is not indexed and keeps flags 4.
        entityBuilder6.id(8, 672214970901250208L).lastPropertyId(5, 8450591333072617103L);
        entityBuilder6.flags(1);
        entityBuilder6.property("id", 6).id(1, 556123756902598882L).flags(5);
        entityBuilder6.property("opponentUid", 6).id(2, 5098085161767364126L).flags(12).indexId(9, 8968431705709904763L);
        entityBuilder6.property("timestamp", 6).id(3, 1227947464970957834L).flags(12).indexId(10, 7648247362161019415L);
        entityBuilder6.property("result", 5).id(4, 2878989135770276908L).flags(12).indexId(11, 2144449202490243782L);
        entityBuilder6.property("duration", 6).id(5, 8450591333072617103L).flags(4);
        entityBuilder6.entityDone();

        ModelBuilder.EntityBuilder entityBuilder7 = modelBuilder.entity("MessageSession");
        // Property id 14 is unused in this block, and lastPropertyId 17 belongs to isAtMe,
        // declared last.
        entityBuilder7.id(7, 4720666146100302907L).lastPropertyId(17, 5195329375216465220L);
        entityBuilder7.flags(1);
        entityBuilder7.property("id", 6).id(1, 740011699880971786L).flags(133);
        entityBuilder7.property("createTime", 6).id(2, 183528907084322733L).flags(4);
        entityBuilder7.property("userId", 6).id(3, 23990097948328873L).flags(4);
        entityBuilder7.property("nickName", 9).id(4, 7171995384594736979L);
        entityBuilder7.property("avatarUrl", 9).id(5, 6141629763671207513L);
        entityBuilder7.property("faceFrame", 9).id(16, 5226870174934204825L);
        entityBuilder7.property("aiType", 5).id(15, 7081258590413182206L).flags(4);
        entityBuilder7.property("sessionType", 5).id(6, 5246441130613628919L).flags(4);
        entityBuilder7.property("msgType", 5).id(7, 1429694787459418759L).flags(4);
        entityBuilder7.property("msgContentType", 5).id(8, 7596051232576705500L).flags(4);
        entityBuilder7.property("msgContent", 9).id(9, 1184906033393811244L);
        entityBuilder7.property("sendFrom", 5).id(10, 3445909129939785653L).flags(4);
        entityBuilder7.property("sendFromMe", 5).id(11, 4305462514942771704L).flags(4);
        entityBuilder7.property("unread", 6).id(12, 8607595488165724808L).flags(4);
        entityBuilder7.property("unvisibleUnread", 6).id(13, 2999232762836119328L).flags(4);
        // Type code 1 appears only here, on GroupInfo.notificationOn and on GroupMessage.isAtMe.
        entityBuilder7.property("isAtMe", 1).id(17, 5195329375216465220L).flags(4);
        entityBuilder7.entityDone();

        ModelBuilder.EntityBuilder entityBuilder8 = modelBuilder.entity("LocalGameInfo");
        // Ids run from 1 to 11 with none unused; lastPropertyId 11 is landscape.
        entityBuilder8.id(11, 8060166496633369570L).lastPropertyId(11, 3774976214072033613L);
        entityBuilder8.flags(1);
        entityBuilder8.property("id", 6).id(1, 8447489163593808083L).flags(133);
        entityBuilder8.property("filename", 9).id(2, 8098045735426313256L);
        entityBuilder8.property("ename", 9).id(3, 9065998159617289934L);
        entityBuilder8.property("coverImage", 9).id(4, 4845311314663070935L);
        entityBuilder8.property("playEmode", 9).id(5, 6081515596345680814L);
        entityBuilder8.property("downloadUrl", 9).id(6, 2650344274172206201L);
        entityBuilder8.property("gameSize", 5).id(7, 3716537012156320047L).flags(4);
        entityBuilder8.property("gameMd5", 9).id(8, 596598137294481860L);
        entityBuilder8.property("gameVerName", 9).id(9, 4954328182782677401L);
        entityBuilder8.property("gameVerCode", 5).id(10, 2044185374656137148L).flags(4);
        entityBuilder8.property("landscape", 5).id(11, 3774976214072033613L).flags(4);
        entityBuilder8.entityDone();

        ModelBuilder.EntityBuilder entityBuilder9 = modelBuilder.entity("GamePlayLocalHistory");
        // gameId and beginTime are indexed, with index ids 21 and 22. endTime is not indexed and
        // keeps flags 4.
        entityBuilder9.id(15, 5491345342024060315L).lastPropertyId(4, 3875522247548742199L);
        entityBuilder9.flags(1);
        entityBuilder9.property("id", 6).id(1, 1200568324197044514L).flags(5);
        entityBuilder9.property("gameId", 5).id(2, 8338293369661152870L).flags(12).indexId(21, 6385044735605347257L);
        entityBuilder9.property("beginTime", 6).id(3, 4756884661276311107L).flags(12).indexId(22, 7654718133429570977L);
        entityBuilder9.property("endTime", 6).id(4, 3875522247548742199L).flags(4);
        entityBuilder9.entityDone();

        ModelBuilder.EntityBuilder entityBuilder10 = modelBuilder.entity("GroupInfo");
        // Property ids 2 and 12 are unused here, and lastPropertyId 13 is notificationOn.
        entityBuilder10.id(18, 5065705583605753943L).lastPropertyId(13, 3050350106747003745L);
        entityBuilder10.flags(1);
        entityBuilder10.property("id", 6).id(1, 7461736168640926273L).flags(133);
        entityBuilder10.property("ename", 9).id(3, 3104183872841195607L);
        entityBuilder10.property("iconUrl", 9).id(4, 5035967427266495804L);
        entityBuilder10.property("brief", 9).id(5, 2093880468666683057L);
        entityBuilder10.property("typeId", 5).id(6, 8217927641821015927L).flags(4);
        entityBuilder10.property("recom", 5).id(7, 1258821122658414817L).flags(4);
        entityBuilder10.property("allowMemInvite", 5).id(8, 6156852382060278078L).flags(4);
        entityBuilder10.property("memberLimit", 5).id(9, 4052276365093725617L).flags(4);
        entityBuilder10.property("masterId", 6).id(10, 383932560640506027L).flags(4);
        entityBuilder10.property("creator", 6).id(11, 2193256535974563340L).flags(4);
        entityBuilder10.property("notificationOn", 1).id(13, 3050350106747003745L).flags(4);
        entityBuilder10.entityDone();

        ModelBuilder.EntityBuilder entityBuilder11 = modelBuilder.entity("GameKVData");
        entityBuilder11.id(14, 6163452524691849657L).lastPropertyId(4, 8330502436337034700L);
        entityBuilder11.flags(1);
        entityBuilder11.property("id", 6).id(1, 943974269763475425L).flags(5);
        entityBuilder11.property("gameId", 5).id(2, 3873485424293659667L).flags(12).indexId(19, 2405497094820452293L);
        // The key has flags 2048, which is 32 less than the 2080 on UserGameScore's unique key.
        entityBuilder11.property("key", 9).id(3, 8099771594284082546L).flags(2048).indexId(20, 6841636106005819526L);
        // Type code 23 appears on no other property in this model.
        entityBuilder11.property("value", 23).id(4, 8330502436337034700L);
        entityBuilder11.entityDone();

        ModelBuilder.EntityBuilder entityBuilder12 = modelBuilder.entity("GiftEffectResourceBean");
        entityBuilder12.id(21, 4583189317151498097L).lastPropertyId(3, 1462401278445754861L);
        entityBuilder12.flags(1);
        entityBuilder12.property("id", 6).id(1, 5645433703975793202L).flags(5);
        // filename carries the same 2080 flags as UserGameScore's unique key, with index 29.
        entityBuilder12.property("filename", 9).id(2, 5039872318230165683L).flags(2080).indexId(29, 2431649447407958437L);
        entityBuilder12.property("md5", 9).id(3, 1462401278445754861L);
        entityBuilder12.entityDone();

        ModelBuilder.EntityBuilder entityBuilder13 = modelBuilder.entity("Message");
        // Only createTime is indexed (flags 12, index 8). Ids run from 1 to 18 with none unused,
        // and nobleLevel holds the last one.
        entityBuilder13.id(6, 4279138568760652606L).lastPropertyId(18, 4108548974433734740L);
        entityBuilder13.flags(1);
        entityBuilder13.property("id", 6).id(1, 5072542704573856368L).flags(5);
        entityBuilder13.property("createTime", 6).id(2, 2691257258384226460L).flags(12).indexId(8, 7269536916824514371L);
        entityBuilder13.property("userId", 6).id(3, 4018970918237350309L).flags(4);
        entityBuilder13.property("nickName", 9).id(4, 3312394988282853843L);
        entityBuilder13.property("avatarUrl", 9).id(5, 6807309829559831779L);
        entityBuilder13.property("faceFrame", 9).id(17, 1341261887068065466L);
        entityBuilder13.property("sendFrom", 5).id(6, 7669794471278736740L).flags(4);
        entityBuilder13.property("msgType", 5).id(7, 4509777912419457398L).flags(4);
        entityBuilder13.property("msgContentType", 5).id(8, 376863260995836878L).flags(4);
        entityBuilder13.property("msgContent", 9).id(9, 8476702260061509244L);
        entityBuilder13.property("payloadJson", 9).id(10, 8196619415065141600L);
        entityBuilder13.property("sendState", 5).id(11, 5602493534474081494L).flags(4);
        // unread is type 5 here but type 6 in MessageSession.
        entityBuilder13.property("unread", 5).id(12, 7617389094875888526L).flags(4);
        entityBuilder13.property("clientTimestamp", 6).id(13, 4260055843721683646L).flags(4);
        entityBuilder13.property("serverMsgId", 9).id(14, 4310515210185091036L);
        entityBuilder13.property("groupInviteState", 5).id(15, 3792543911165094675L).flags(4);
        entityBuilder13.property("aiType", 5).id(16, 6691832135922338879L).flags(4);
        entityBuilder13.property("nobleLevel", 5).id(18, 4108548974433734740L).flags(4);
        entityBuilder13.entityDone();

        ModelBuilder.EntityBuilder entityBuilder14 = modelBuilder.entity("GroupMessage");
        // Property ids 7 and 18 are unused here, and lastPropertyId 20 is nobleLevel.
        entityBuilder14.id(16, 7668782118862415015L).lastPropertyId(20, 8557465125705344670L);
        entityBuilder14.flags(1);
        entityBuilder14.property("id", 6).id(1, 4451778755068811634L).flags(5);
        entityBuilder14.property("createTime", 6).id(2, 2890965995152394689L).flags(12).indexId(25, 8759363181159194110L);
        entityBuilder14.property("userId", 6).id(3, 5940900012229375820L).flags(4);
        entityBuilder14.property("nickName", 9).id(4, 1939381577845254418L);
        entityBuilder14.property("avatarUrl", 9).id(5, 1960840532888607330L);
        entityBuilder14.property("faceFrame", 9).id(15, 3200236945898518728L);
        entityBuilder14.property("sex", 5).id(6, 4895408416507628778L).flags(4);
        entityBuilder14.property("memberType", 5).id(16, 2412397713896833576L).flags(4);
        entityBuilder14.property("groupId", 6).id(8, 5543704615871298755L).flags(4);
        // Flags 44 are 32 more than the 12 on the indexed createTime. That is the same step that
        // separates UserGameScore's 2080 key from GameKVData's 2048 key.
        entityBuilder14.property("msgId", 6).id(9, 3587419756921657430L).flags(44).indexId(27, 4835080017949440882L);
        entityBuilder14.property("msgType", 5).id(10, 4615379518233120714L).flags(4);
        entityBuilder14.property("value", 9).id(11, 1041779266559990666L);
        entityBuilder14.property("payloadJson", 9).id(12, 1011967067289895213L);
        entityBuilder14.property("gameStatus", 5).id(13, 1776487132813892602L).flags(4);
        entityBuilder14.property("sendState", 5).id(14, 8254473692209780895L).flags(4);
        entityBuilder14.property("at", 9).id(17, 6410323586300570601L);
        entityBuilder14.property("isAtMe", 1).id(19, 8548450489096850858L).flags(4);
        entityBuilder14.property("nobleLevel", 5).id(20, 8557465125705344670L).flags(4);
        entityBuilder14.entityDone();
        // Runs once, after all fourteen entityDone() calls. createBoxStore passes the returned
        // bytes to BoxStoreBuilder.
        return modelBuilder.build();
    }

}
