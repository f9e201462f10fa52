/*
 * Serializable share payload for a living room: room and anchor ids, anchor name, share type,
 * title, content and roomFrom.
 */
package com.dallevex.omhcg.model.entity;

import android.support.annotation.Keep;

import java.io.Serializable;

@Keep
public class LivingRoomInfoShare implements Serializable{
    public long roomId;
    public long anchorId;
    public String anchorName;
    public int shareType;
    public String title;
    public String content;
    public int roomFrom;
}
