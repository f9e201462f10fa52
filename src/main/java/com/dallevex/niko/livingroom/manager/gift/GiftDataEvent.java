/*
 * Message object describing a gift action: a type code plus the item, counts, timing and combo
 * data the receiver reads. The public fields are set directly by the sender.
 */
package com.dallevex.niko.livingroom.manager.gift;

import com.dallevex.omhcg.hcg.PropsItem;

public class GiftDataEvent {

    public final static int EVENT_UNKNOWN = -1;
    public final static int EVENT_TYPE_1 = 1;
    public final static int EVENT_TYPE_2 = 2;
    public final static int EVENT_TYPE_3 = 3;

    public int event;
    public PropsItem propsItem;
    public boolean fastGift;
    public int count;
    public long timestamp;
    public int comboCount;
    public int sequence;
    /**
     * Defaults to false like the other booleans; only the event type is set by the constructor.
     */
    public boolean pending = false;
    /**
     * The gift and count of combo sends not yet counted by the combo ring (GiftDataMgr.updateGiftDataEvent).
     */
    public int propsId;
    public int giftCount;
    /**
     * Set at the end of a combo: whether a send was still under way, the room, and whether the
     * gift's effect is full screen.
     */
    public boolean giving;
    public long roomId;
    public boolean fullScreenEffect;

    public GiftDataEvent(int event) {
        this.event = event;
    }

    @Override
    public String toString() {
        // Prints only the type, item, fast flag and counts; timestamp, sequence and the combo-end
        // fields are left out.
        return "GiftDataEvent{" +
                "event=" + event +
                ", mPropsItem=" + propsItem +
                ", isFastGift=" + fastGift +
                ", comboCount=" + comboCount +
                ", count=" + count +
                '}';
    }

}
