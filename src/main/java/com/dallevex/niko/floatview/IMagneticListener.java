/*
 * Callbacks for when the magnetic view is replaced or its magnetic state changes.
 */
package com.dallevex.niko.floatview;

public interface IMagneticListener {
    void onMagneticViewChanged(BaseMagneticView magneticView);
    void onMagneticStateChanged(int magneticState, boolean side, float baseDistance);
}
