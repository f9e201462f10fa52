/*
 * Tracks whether the gift panel and the gift box are open. Every call to either setter posts a
 * BoxUIEvent, even when the value has not changed. The event carries false when both are open
 * after the change and true otherwise. The flags are plain fields, unlike the volatile instance.
 */
package com.dallevex.niko.livingroom.manager;

import com.dallevex.niko.livingroom.bean.BoxUIEvent;

import huya.com.libcommon.eventbus.EventBusManager;

/**
 * Niko 礼物面板管理器
 * 管理礼物弹窗 与 礼物盒子 打开/关闭状态
 */
public class LivingGiftUIManager {

    private static final String TAG = "LivingGiftUIManager";

    private static volatile LivingGiftUIManager instance;

    private LivingGiftUIManager() {
    }

    /**
     * 标记礼物面板打开状态
     */
    private boolean giftPanelOpen = false;

    /**
     * 标记盒子打开状态
     */
    private boolean boxOpen = false;

    /**
     * 获取礼物面板打开状态
     *
     * @return true 面板已开启
     */
    public boolean getGiftPanelOpen() {
        return giftPanelOpen;
    }

    /**
     * 设置礼物面板打开状态
     *
     * @param giftPanelOpen 打开状态
     */
    public void setGiftPanelOpen(boolean giftPanelOpen) {
        // For example, with the box open, setGiftPanelOpen(true) posts BoxUIEvent(false), and
        // setGiftPanelOpen(false) then posts BoxUIEvent(true).
        this.giftPanelOpen = giftPanelOpen;
        //已经都打开，则都关闭
        if (this.giftPanelOpen && boxOpen) {
            EventBusManager.post(new BoxUIEvent(false));
        } else {
            //没有都打开，就告诉关闭动画的一方去关闭
            EventBusManager.post(new BoxUIEvent(true));
        }
    }

    /**
     * 获取盒子打开状态
     *
     * @return true 盒子已开启
     */
    public boolean getBoxOpen() {
        return boxOpen;
    }

    /**
     * 设置盒子打开状态
     *
     * @param boxOpen 打开状态
     */
    public void setBoxOpen(boolean boxOpen) {
        // For example, with the panel open, setBoxOpen(true) posts BoxUIEvent(false); with the
        // panel closed it posts BoxUIEvent(true).
        this.boxOpen = boxOpen;
        //已经都打开，则都关闭
        if (giftPanelOpen && this.boxOpen) {
            EventBusManager.post(new BoxUIEvent(false));
        } else {
            //没有都打开，就告诉关闭动画的一方去关闭
            EventBusManager.post(new BoxUIEvent(true));
        }
    }

    public static LivingGiftUIManager getInstance() {
        if (instance == null) {
            synchronized (LivingGiftUIManager.class) {
                if (instance == null) {
                    instance = new LivingGiftUIManager();
                }
            }
        }
        return instance;
    }
}
