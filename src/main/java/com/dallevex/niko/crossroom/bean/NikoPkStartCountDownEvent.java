/*
 * An immutable event: the constructor sets the single public final field, and nothing changes it
 * afterwards.
 */
package com.dallevex.niko.crossroom.bean;

/**
 * Starts the PK countdown animation: the Lottie asset to play (empty only stops the current one).
 */
public class NikoPkStartCountDownEvent {
    public final String mAnimFileAssetName;

    public NikoPkStartCountDownEvent(String animFileAssetName) {
        this.mAnimFileAssetName = animFileAssetName;
    }
}
