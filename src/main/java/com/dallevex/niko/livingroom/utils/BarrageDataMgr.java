/*
 * Keeps an in-order cache of event-bus messages whose type is 2, held by one lazily created
 * instance for the whole process. start registers it on the event bus and resets the room key, and
 * stop clears the cache and unregisters it. Messages arrive through onEventMainThread, and
 * getMessages returns the live list itself rather than a copy.
 */
package com.dallevex.niko.livingroom.utils;

import com.dallevex.niko.common.websocket.bean.LivingRoomMessageEvent;

import huya.com.libcommon.eventbus.EventBusManager;

import java.util.LinkedList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;

public class BarrageDataMgr {
    private volatile static BarrageDataMgr instance;
    private static final int maxCacheSize = 50;
    private String roomKey = "";
    private LinkedList<LivingRoomMessageEvent> messages = new LinkedList<>();


    private BarrageDataMgr() {
    }

    public static BarrageDataMgr getInstance() {
        if (instance == null) {
            synchronized (BarrageDataMgr.class) {
                if (instance == null) {
                    instance = new BarrageDataMgr();
                }
            }
        }

        return instance;
    }

    public void start() {
        EventBusManager.register(this);
        roomKey = "";
    }

    public void stop() {
        messages.clear();
        EventBusManager.unregister(this);
    }

    public List<LivingRoomMessageEvent> getMessages() {
        return messages;
    }

    @Subscribe
    public void onEventMainThread(LivingRoomMessageEvent message) {

        switch (message.type) {
            case 2:
                // Trims before adding: with 51 cached, the oldest is dropped and the new one is
                // added, leaving 51 again, so the list holds at most 51 entries.
                if (messages.size() > maxCacheSize)
                    messages.removeFirst();

                messages.add(message);
                break;
        }
    }

    public String getRoomKey() {
        return roomKey;
    }

    public void setRoomKey(String roomKey) {
        this.roomKey = roomKey;
    }
}
