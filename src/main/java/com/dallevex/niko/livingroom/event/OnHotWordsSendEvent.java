/*
 * Carries a content string and a fromHotWord flag, both set in its constructor.
 */
package com.dallevex.niko.livingroom.event;

public class OnHotWordsSendEvent {

    public String content;

    public boolean fromHotWord;

    public OnHotWordsSendEvent(String content, boolean fromHotWord) {
        this.content = content;
        this.fromHotWord = fromHotWord;
    }

}
