/*
 * Shared base for anchor live-content presenters. It holds the room id and a fans-name-card status
 * field, exposes both, and passes the subscribe and unsubscribe lifecycle straight to
 * AbsBasePresenter.
 */
package com.dallevex.niko.broadcast.presenter;

import huya.com.libcommon.presenter.AbsBasePresenter;

public class NikoAnchorLiveBaseContentPresenter<T> extends AbsBasePresenter<T> {
    protected long roomId;

    // 粉丝名片状态
    public static final int NAME_STATUS_NONE = -1;
    /**
     * The fans-name status values, with NAME_STATUS_NONE (-1) as the starting value.
     */
    public static final int NAME_STATUS_OFF = 0;
    public static final int NAME_STATUS_ON = 1;

    /**
     * An empty marker annotation. It has no retention or value constraint, so it documents intent
     * but checks nothing.
     */
    protected @interface FansNameStatus {
    }

    @FansNameStatus
    protected int fansNameStatus = NAME_STATUS_NONE;

    public NikoAnchorLiveBaseContentPresenter() {
    }

    @FansNameStatus
    public int getFansNameStatus() {
        return fansNameStatus;
    }

    public void setRoomId(long roomId) {
        this.roomId = roomId;
    }

    @Override
    public void subscribe() {
        super.subscribe();
    }


    @Override
    public void unsubscribe() {
        super.unsubscribe();
    }

}
