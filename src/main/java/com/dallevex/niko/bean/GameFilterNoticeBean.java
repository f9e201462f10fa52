/*
 * Pairs a game type id with a notice code; the no-arg constructor leaves both zero.
 */
package com.dallevex.niko.bean;

public class GameFilterNoticeBean {

    public int gameTypeId;
    public int noticeCode;

    public GameFilterNoticeBean(int gameTypeId, int noticeCode) {
        this.gameTypeId = gameTypeId;
        this.noticeCode = noticeCode;
    }

    public GameFilterNoticeBean() {
    }

}
