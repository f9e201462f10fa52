/*
 * One drag is reported as a start, then the distance so far while it moves, then the final
 * distance when it ends.
 */
package com.dallevex.niko.livingroom.widget;

/**
 * Receives the leftward drag NiMoViewPager passes on from its last page; distances are in pixels,
 * positive while the finger stays left of where it started.
 */
public interface DragListener {

    /**
     * Whether a drag may start now.
     */
    boolean canDrag();

    void onDragStart();

    void onDragging(float distance);

    void onDragEnd(float distance);
}
