/*
 * Stand-in for the SVGAPlayer library: a loaded animation, with what its file says of the movie
 * (version, view box, frame rate, frame count, image keys). The sprites are not kept: the stand-in
 * player steps through the frames without drawing them.
 */
package com.opensource.svgaplayer;

import com.opensource.svgaplayer.utils.SVGARect;

import java.util.Collections;
import java.util.List;

public class SVGAVideoEntity {
    private final String version;
    private final SVGARect videoSize;
    private final int fps;
    private final int frames;
    private final List<String> imageKeys;

    SVGAVideoEntity(String version, double width, double height, int fps, int frames, List<String> imageKeys) {
        this.version = version;
        this.videoSize = new SVGARect(0, 0, width, height);
        this.fps = fps > 0 ? fps : 20;
        this.frames = Math.max(frames, 0);
        this.imageKeys = Collections.unmodifiableList(imageKeys);
    }

    /** The view box of the animation. */
    public SVGARect getVideoSize() {
        return videoSize;
    }

    public String getVersion() {
        return version;
    }

    public int getFPS() {
        return fps;
    }

    public int getFrames() {
        return frames;
    }

    public List<String> getImageKeys() {
        return imageKeys;
    }
}
