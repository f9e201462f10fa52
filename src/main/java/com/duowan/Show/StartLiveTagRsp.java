/*
 * Describes one tag entry as a five-tag Jce struct: an int id, a nested LiveRoomTagRsp, and three
 * more ints. writeTo always writes the four ints and writes the nested struct under tag 1 only
 * when it is non-null. readFrom reads tags 0 to 4 in the same order. Decoding tag 1 relies on a
 * static LiveRoomTagRsp template that the first readFrom creates and all instances then share.
 * StartLiveTagListRsp uses a default instance of this class as its list-element template.
 */
package com.duowan.Show;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.Arrays;

public class StartLiveTagRsp extends JceStruct implements Cloneable {
    /**
     * Decoding template for tag 1. Only readFrom assigns it, once, and every later read in any
     * instance reuses it.
     */
    static LiveRoomTagRsp cache_tLiveRoomTag;
    public int iTagId = 0;
    /**
     * Null by default, so a default instance writes tags 0, 2, 3 and 4 only.
     */
    public LiveRoomTagRsp tLiveRoomTag = null;
    public int iWeights = 0;
    public int iIsSelect = 0;
    public int iEventId = 0;

    /**
     * Passes each default back through its setter, giving four zero ints and a null nested tag.
     */
    public StartLiveTagRsp() {
        this.setITagId(this.iTagId);
        this.setTLiveRoomTag(this.tLiveRoomTag);
        this.setIWeights(this.iWeights);
        this.setIIsSelect(this.iIsSelect);
        this.setIEventId(this.iEventId);
    }

    /**
     * Stores the nested tag reference as given, without copying, and applies no range check to the
     * ints.
     */
    public StartLiveTagRsp(int tagId, LiveRoomTagRsp liveRoomTag, int weights, int isSelect, int eventId) {
        this.setITagId(tagId);
        this.setTLiveRoomTag(liveRoomTag);
        this.setIWeights(weights);
        this.setIIsSelect(isSelect);
        this.setIEventId(eventId);
    }

    public int getITagId() {
        return this.iTagId;
    }

    public void setITagId(int iTagId) {
        this.iTagId = iTagId;
    }

    public LiveRoomTagRsp getTLiveRoomTag() {
        return this.tLiveRoomTag;
    }

    public void setTLiveRoomTag(LiveRoomTagRsp tLiveRoomTag) {
        this.tLiveRoomTag = tLiveRoomTag;
    }

    public int getIWeights() {
        return this.iWeights;
    }

    public void setIWeights(int iWeights) {
        this.iWeights = iWeights;
    }

    public int getIIsSelect() {
        return this.iIsSelect;
    }

    public void setIIsSelect(int iIsSelect) {
        this.iIsSelect = iIsSelect;
    }

    public int getIEventId() {
        return this.iEventId;
    }

    public void setIEventId(int iEventId) {
        this.iEventId = iEventId;
    }

    public boolean equals(Object o) {
        boolean result = true;
        if(this != o) {
            if((o != null) && (this.getClass() == o.getClass())) {
                StartLiveTagRsp other = ((StartLiveTagRsp)o);
                // All five fields take part in equality. The nested tag is compared with
                // JceUtil.equals, so two nulls count as matching.
                if((!JceUtil.equals(this.iTagId, other.iTagId)) || (!JceUtil.equals(((Object)this.tLiveRoomTag), ((Object)other.tLiveRoomTag))) || (!JceUtil.equals(this.iWeights, other.iWeights)) || (!JceUtil.equals(this.iIsSelect, other.iIsSelect)) || (!JceUtil.equals(this.iEventId, other.iEventId))) {
                    result = false;
                }
            }
            else {
                result = false;
            }
        }

        return result;
    }

    public int hashCode() {
        // Hashes the five field hashes in declaration order, using the same fields equals
        // compares, so equal instances hash alike.
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.iTagId), JceUtil.hashCode(((Object)this.tLiveRoomTag)), JceUtil.hashCode(this.iWeights), JceUtil.hashCode(this.iIsSelect), JceUtil.hashCode(this.iEventId)});
    }

    /**
     * Returns null instead of throwing if super.clone raises CloneNotSupportedException.
     */
    public Object clone() {
        Object copy;
        try {
            copy = super.clone();
        }
        catch(CloneNotSupportedException e) {
            copy = null;
        }

        return copy;
    }

    public String className() {
        return "Show.StartLiveTagRsp";
    }

    public String fullClassName() {
        return "com.duowan.Show.StartLiveTagRsp";
    }

    public void display(StringBuilder builder, int indent) {
        JceDisplayer displayer = new JceDisplayer(builder, indent);
        displayer.display(this.iTagId, "iTagId");
        displayer.display(this.tLiveRoomTag, "tLiveRoomTag");
        displayer.display(this.iWeights, "iWeights");
        displayer.display(this.iIsSelect, "iIsSelect");
        displayer.display(this.iEventId, "iEventId");
        return;
    }

    /**
     * Tags follow field order. When the nested tag is null it is skipped, and a reader finds tag 1
     * absent.
     */
    public void writeTo(JceOutputStream stream) {
        stream.write(this.iTagId, 0);
        if(this.tLiveRoomTag != null) {
            stream.write(this.tLiveRoomTag, 1);
        }

        stream.write(this.iWeights, 2);
        stream.write(this.iIsSelect, 3);
        stream.write(this.iEventId, 4);
        return;
    }

    public void readFrom(JceInputStream stream) {
        // Each int read passes the current field value as the default for an absent optional tag.
        this.setITagId(stream.read(this.iTagId, 0, false));
        // The template must exist before the nested read below; it is built once and then reused.
        if(StartLiveTagRsp.cache_tLiveRoomTag == null) {
            StartLiveTagRsp.cache_tLiveRoomTag = new LiveRoomTagRsp();
        }

        // The setter is called with whatever stream.read returns for tag 1, replacing the previous
        // nested tag.
        this.setTLiveRoomTag(stream.read(StartLiveTagRsp.cache_tLiveRoomTag, 1, false));
        this.setIWeights(stream.read(this.iWeights, 2, false));
        this.setIIsSelect(stream.read(this.iIsSelect, 3, false));
        this.setIEventId(stream.read(this.iEventId, 4, false));
        return;
    }
}
