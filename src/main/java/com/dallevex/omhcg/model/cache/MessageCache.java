/*
 * Lazily created singleton that registers as an IMService listener when built. While enabled, it
 * keeps pulled messages of content types 5 and 15 for one user id in memory. reset chooses that
 * user and whether to collect, and getCachedMessages returns a copy only for that user.
 */
package com.dallevex.omhcg.model.cache;

import com.dallevex.niko.common.websocket.bean.NikoPublicGiftEffectEvent;
import com.dallevex.niko.common.websocket.bean.PublicGiftEffectEvent;
import com.dallevex.omhcg.manager.IMService;
import com.dallevex.omhcg.model.db.table.Message;

import java.util.ArrayList;
import java.util.List;

public class MessageCache implements IMService.Listener {
    private List<Message> cachedMessages = new ArrayList<>();
    private static MessageCache instance;
    private boolean cacheEnabled;
    private long cachedUserId;

    private MessageCache() {
        IMService.getInstance().addListener(this);
    }

    /**
     * Double-checked lazy creation; the first call also registers the cache with IMService.
     */
    public static MessageCache getInstance() {
        if (instance == null) {
            synchronized (MessageCache.class) {
                if (instance == null) {
                    instance = new MessageCache();
                }
            }
        }

        return instance;
    }

    /**
     * Clears the list before switching user, so messages collected for the previous user never
     * show up under the new one.
     */
    public synchronized void reset(boolean enabled, long userId) {
        cachedMessages.clear();
        cacheEnabled = enabled;
        cachedUserId = userId;
    }


    public synchronized void cacheMessage(Message message) {
        if (message != null && cacheEnabled && cachedUserId == message.userId) {
            cachedMessages.add(message);
        }
    }

    /**
     * Returns a copy, so later additions don't change a list the caller holds. Any other user id
     * gets null, not an empty list.
     */
    public synchronized List<Message> getCachedMessages(long userId) {
        if (userId == cachedUserId) {
            return new ArrayList<>(cachedMessages);
        }

        return null;
    }

    @Override
    public void onMessageAdded(Message message) {

    }

    @Override
    public void onMessagesPulled(List<Message> messages, long requestUID, boolean hasMore) {

    }

    @Override
    public void onMessagePulled(Message message, final long userId, final boolean offline) {
        // Other content types are ignored; cacheMessage still checks that caching is enabled and
        // that the message belongs to the cached user.
        if (message.msgContentType == 5) {
            cacheMessage(message);
        } else if (message.msgContentType == 15) {
            cacheMessage(message);
        }
    }

    @Override
    public void onMessageUpdated(Message message) {

    }

    @Override
    public void onMessageStatusChanged(Message message) {

    }

    @Override
    public void onPublicGiftEffect(PublicGiftEffectEvent event) {

    }

    @Override
    public void onNikoPublicGiftEffect(NikoPublicGiftEffectEvent event) {

    }

}
