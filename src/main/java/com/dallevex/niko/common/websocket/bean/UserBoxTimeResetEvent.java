package com.dallevex.niko.common.websocket.bean;

/**
 * 宝箱时间重置事件
 */
public class UserBoxTimeResetEvent {
    //重置宝箱类型
    public int resetType;
}
