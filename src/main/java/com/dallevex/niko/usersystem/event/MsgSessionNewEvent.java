/*
 * Event typed on MsgSession that carries its session in a public field set directly by whoever
 * posts it.
 */
package com.dallevex.niko.usersystem.event;

import com.duowan.Nimo.MsgSession;

import huya.com.libcommon.eventbus.entity.EventCenter;

/**
 * @Description 单聊
 */
public class MsgSessionNewEvent extends EventCenter<MsgSession> {
    public MsgSession session;
}
