/*
 * Lazily created singleton queue of share messages. Each method that touches the list is
 * synchronized on the instance, and pollMessage hands messages out from the front, returning null
 * when the queue is empty.
 */
package com.dallevex.niko.livingroom.utils;

import com.dallevex.niko.common.websocket.bean.LivingRoomMessageEvent;
import com.dallevex.omhcg.ui.login.user.persistence.UserManager;

import java.util.LinkedList;

/**
 * 直播间 分享的公屏消息管理器
 */
public class SharePublicMsgManager {

    private volatile static SharePublicMsgManager instance;

    private SharePublicMsgManager() {
    }

    public static final int MAX_SIZE = 500;

    private LinkedList<LivingRoomMessageEvent> messages;

    public static SharePublicMsgManager getInstance() {
        if (instance == null) {
            synchronized (SharePublicMsgManager.class) {
                if (instance == null) {
                    instance = new SharePublicMsgManager();
                    instance.messages = new LinkedList<>();
                }
            }
        }

        return instance;
    }


    public synchronized void addMessage(LivingRoomMessageEvent event) {
        // A null event is ignored.
        if (event != null) {
            if (event.userId == UserManager.getUdbUserId()) {//自己的消息 放在最前
                // Each new own message goes ahead of all waiting ones, so own messages come out
                // newest first, before everyone else's in arrival order.
                messages.addFirst(event);
            } else {
                messages.addLast(event);
            }
        }
    }

    public synchronized LivingRoomMessageEvent pollMessage() {
        return messages.poll();
    }

    public synchronized void clearMessages() {
        if (messages != null) {
            messages.clear();
        }
    }
}
