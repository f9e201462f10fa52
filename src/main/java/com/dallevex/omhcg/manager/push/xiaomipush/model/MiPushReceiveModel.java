/*
 * Holds the fields of a push message's JSON payload for reading only. There are no setters or
 * constructor, so values reach the private fields only through reflection-based mapping by field
 * name. @Keep stops code shrinking from renaming or removing the class and its fields, which that
 * mapping depends on.
 */
package com.dallevex.omhcg.manager.push.xiaomipush.model;

import android.support.annotation.Keep;

/**
 * The JSON content of a Xiaomi push: the push id, the message type (page, url or message) with its
 * action, the title, the message and the statistics types. The keys are those of PushConstant's
 * extras.
 */
@Keep
public class MiPushReceiveModel {
    private String pushId;
    private String messagetype;
    private String title;
    private String action;
    private String msg;
    private String statMsgType;
    private String statMsgSubType;
    private String servicetype;

    public String getPushId() {
        return pushId;
    }

    public String getMessagetype() {
        return messagetype;
    }

    public String getTitle() {
        return title;
    }

    public String getAction() {
        return action;
    }

    public String getMsg() {
        return msg;
    }

    public String getStatMsgType() {
        return statMsgType;
    }

    public String getStatMsgSubType() {
        return statMsgSubType;
    }

    public String getServicetype() {
        return servicetype;
    }
}
