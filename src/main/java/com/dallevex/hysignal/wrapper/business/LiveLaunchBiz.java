/*
 * Declares starting and stopping a live launch with a guid listener, each reporting success as a
 * boolean, and reading the launch token and URL.
 */
package com.dallevex.hysignal.wrapper.business;

import com.dallevex.hysignal.listener.HySignalGuidListener;

public interface LiveLaunchBiz {

    /**
     * 开播
     */
    boolean startLiveLaunch(HySignalGuidListener liveChannelListener);

    /**
     * 利用token
     */
    String getLaunchToken();

    /**
     * 获得推流地址
     */
    String getLaunchUrl();


    /**
     * 下播
     */
    boolean stopLiveLaunch(HySignalGuidListener liveChannelListener);
}
