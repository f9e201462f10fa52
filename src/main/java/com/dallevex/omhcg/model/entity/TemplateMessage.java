/*
 * Message with an int template id and a String payload, kept from shrinking by @Keep.
 */
package com.dallevex.omhcg.model.entity;

import android.support.annotation.Keep;

@Keep
public class TemplateMessage {
    /**
     * 消息类型
     */
    public int templateId;
    /**
     * 消息内容
     */
    public String payload;
}
