/*
 * Serializable extra data for a log notice: appId, fbId and clientCmd strings, plus begin, end and
 * deadline times.
 */
package com.dallevex.omhcg.model.entity;

import android.support.annotation.Keep;

import java.io.Serializable;

@Keep
public class LogNoticeExtData implements Serializable {

    public String appId;

    public String fbId;

    public String clientCmd;

    public long logBeginTime;

    public long logEndTime;

    public long logDeadlineTime;

}
