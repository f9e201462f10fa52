/*
 * Event type with no payload: it passes only the caller-chosen event code to EventCenter, and its
 * data argument, being Void, can only be null.
 */
package huya.com.libcommon.udb;

import huya.com.libcommon.eventbus.entity.EventCenter;

/**
 * 用户信息发生变化的时候，请使用该事件
 */
public class UserInfoChangedEvent extends EventCenter<Void> {

    public UserInfoChangedEvent(int eventCode) {
        super(eventCode);
    }

    public UserInfoChangedEvent(int eventCode, Void data) {
        super(eventCode, data);
    }
}
