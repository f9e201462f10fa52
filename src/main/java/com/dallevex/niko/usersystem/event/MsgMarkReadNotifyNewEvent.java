/*
 * Wraps one MsgMarkReadNotify in a public field so it can be posted as an event.
 */
package com.dallevex.niko.usersystem.event;

import com.duowan.Nimo.MsgMarkReadNotify;

/**
 * @Description 单聊已读回执
 */
public class MsgMarkReadNotifyNewEvent {
    public MsgMarkReadNotify notify;
}
