/*
 * Prompt event: the text constructor sets hasText, and the empty one clears the prompt after
 * emission.
 */
package com.dallevex.niko.payment_barrage;

/**
 * 设置弹幕提示
 *
 */
public class NikoPaymentBarragePromptEvent {
    public String text = "";
    public boolean hasText = false;

    public NikoPaymentBarragePromptEvent() {
        this.text = "";
        this.hasText = false;
    }

    public NikoPaymentBarragePromptEvent(String text) {
        this.text = text;
        this.hasText = true;
    }
}
