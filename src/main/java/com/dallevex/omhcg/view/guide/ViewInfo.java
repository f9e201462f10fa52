/*
 * Serializable holder of a target's pixel rectangle (offsetX, offsetY, width, height) and the hand
 * position used by the guide overlay; toString lists all six fields.
 */
package com.dallevex.omhcg.view.guide;

import java.io.Serializable;

public class ViewInfo implements Serializable {

    public int width;
    public int height;
    public int offsetX;
    public int offsetY;
    public int handX;
    public int handY;

    @Override
    public String toString() {
        return "ViewInfo{" +
                "width=" + width +
                ", height=" + height +
                ", offsetX=" + offsetX +
                ", offsetY=" + offsetY +
                ", handX=" + handX +
                ", handY=" + handY +
                '}';
    }

}
