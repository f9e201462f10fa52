/*
 * Carries a single novice guide step number, for which two constants are declared.
 */
package com.dallevex.niko.common.websocket.bean;

/**
 * 新手引导步骤类
 */
public class LivingRoomDrawNoviceGuideEvent {

    public static final int STEP_FIRST = 1;
    public static final int STEP_SECOND = 2;

    //步骤
    public int step;

}
