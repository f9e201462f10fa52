/*
 * Turns a topic string into a subscribe or unsubscribe request struct, serialises it with JCE into
 * a TubePacket and hands it to the WebSocketChannel singleton. The public methods differ only in
 * how they build the topic text and which of the two private builders they call. An unsubscribe
 * has to rebuild exactly the same text, from the same arguments, to name the same topic.
 */
package com.dallevex.niko.common.websocket;

import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.dallevex.omhcg.hcg.TSubReq;
import com.dallevex.omhcg.hcg.TUnsubReq;
import com.dallevex.omhcg.util.TubeHelper;
import com.dallevex.websocket.WebSocketChannel;
import com.dallevex.websocket.packet.TubePacket;

import java.util.ArrayList;

/**
 * Subscribes the tube connection to push topics: a user's (or room's) own topic, the app language,
 * the country, and the country-and-language pair. Topic ids are the prefix given at construction
 * followed by the kind and the value, e.g. "uid_1234", "lang_1033", "country_ID",
 * "country_lang_ID_1033". Every call answers whether the request could be sent now (the channel
 * logged in); nothing is queued.
 */
public class MessageSender {
    /**
     * The serviceId values that send stamps on subscribe and unsubscribe packets respectively.
     */
    private static final int SUB_REQ = 104;
    private static final int UNSUB_REQ = 106;

    private final String prefix;

    public MessageSender(String prefix) {
        // A null prefix becomes empty, so topics never start with the text "null".
        this.prefix = prefix == null ? "" : prefix;
    }

    public boolean subscribeUid(long uid) {
        // With prefix "live_" and uid 1234, the topic is "live_uid_1234".
        return subscribe(prefix + "uid_" + uid);
    }

    public boolean unSubscribeUid(long uid) {
        return unsubscribe(prefix + "uid_" + uid);
    }

    public boolean subscribeTopic(String languageId) {
        return subscribe(prefix + "lang_" + languageId);
    }

    public boolean unSubscribeTopic(String languageId) {
        return unsubscribe(prefix + "lang_" + languageId);
    }

    public boolean subscribeCountryTopic(String country) {
        return subscribe(prefix + "country_" + country);
    }

    public boolean unSubscribeCountryTopic(String country) {
        return unsubscribe(prefix + "country_" + country);
    }

    public boolean subscribeTopicPair(String country, String languageId) {
        // Values are concatenated as given, so a null country or language appears as "null" in the
        // topic.
        return subscribe(prefix + "country_lang_" + country + "_" + languageId);
    }

    public boolean unSubscribeTopicPair(String country, String languageId) {
        return unsubscribe(prefix + "country_lang_" + country + "_" + languageId);
    }

    private boolean subscribe(String topic) {
        TSubReq req = new TSubReq();
        req.tId = TubeHelper.buildTubeId();
        // Each request names exactly one topic and gets a freshly built tube id.
        req.vTopicIds = new ArrayList<>();
        req.vTopicIds.add(topic);
        return send(SUB_REQ, req);
    }

    private boolean unsubscribe(String topic) {
        TUnsubReq req = new TUnsubReq();
        req.tId = TubeHelper.buildTubeId();
        req.vTopicIds = new ArrayList<>();
        req.vTopicIds.add(topic);
        return send(UNSUB_REQ, req);
    }

    private boolean send(int serviceId, JceStruct req) {
        TubePacket packet = new TubePacket();
        packet.serviceId = serviceId;
        JceOutputStream out = new JceOutputStream(0);
        req.writeTo(out);
        packet.payload = out.toByteArray();
        // The boolean is whatever trySendPacket answers; a false result is not retried here.
        return WebSocketChannel.getInstance().trySendPacket(packet);
    }
}
