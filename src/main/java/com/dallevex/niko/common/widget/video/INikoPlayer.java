/*
 * Declares the player type; the part shown is PlayParams, a mutable holder whose public fields a
 * caller fills one by one, each starting at 0 or null.
 */
package com.dallevex.niko.common.widget.video;

import com.dallevex.omhcg.hcg.CodeLineInfo;
import com.dallevex.omhcg.hcg.GetPullInfoRsp;

/**
 * The room's stream player.
 */
public interface INikoPlayer {

    /**
     * What to play: either a direct address (gameUrl, with its stream name), or the pull answer
     * of the room with the line and CDN chosen from it.
     */
    class PlayParams {
        /**
         * The room being played; 0 until set.
         */
        public long roomId;
        /** The user whose stream is watched. */
        public long watchUid;
        /** A direct stream address; empty to play from pullInfo. */
        public String gameUrl;
        public String streamName;
        public GetPullInfoRsp pullInfo;
        /** Name code of the chosen line. */
        public int lineNameCode;
        /** The chosen CDN of that line. */
        public CodeLineInfo cdnInfo;
        /** When the live began (ms), for the playing reports. */
        public long beginLiveTime;
    }
}
