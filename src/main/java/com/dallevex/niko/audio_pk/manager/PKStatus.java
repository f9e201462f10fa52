/*
 * Names the stages of a PK as bare constants that carry no data; only their identity and declared
 * order mean anything.
 */
package com.dallevex.niko.audio_pk.manager;

/**
 * The stages of one audio PK as AudioPkMgr walks them: none, inviting (teams forming), in PK,
 * punishment time, ended.
 */
public enum PKStatus {
    PK_NONE, PK_INVITING, PK_ING, PK_PUNISHMENT, PK_END
}
