/*
 * Base for generators of the curved Path a flying gift follows inside the bounds given in Config.
 * createControlPoints turns an ordered list of points into one pair of cubic Bezier control points
 * per segment, scaled by tension. The random helpers pick directions. CustomPathCreator builds its
 * points, calls createControlPoints, then chains one cubicTo per returned pair.
 */
package com.dallevex.niko.livingroom.widget.flygift.pathcreator;

import android.graphics.Path;
import android.graphics.PointF;
import android.support.annotation.FloatRange;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

public abstract class AbsFlyGiftPathCreator {

    public static final class Config {
        public int centerX;
        public int centerY;
        public int boundWidth;
        public int boundHeight;
        public int itemWidth;
        public int itemHeight;

        public Config() {
        }

        public Config(int centerX, int centerY, int boundWidth, int boundHeight, int itemWidth, int itemHeight) {
            this.centerX = centerX;
            this.centerY = centerY;
            this.boundWidth = boundWidth;
            this.boundHeight = boundHeight;
            this.itemWidth = itemWidth;
            this.itemHeight = itemHeight;
        }
    }

    /**
     * Both control points of one cubic segment: ctrlPoint1 near its start, ctrlPoint2 near its
     * end.
     */
    public final static class ControlPoint {
        public PointF ctrlPoint1;
        public PointF ctrlPoint2;

        public ControlPoint() {

        }

        public ControlPoint(PointF ctrlPoint1, PointF ctrlPoint2) {
            this.ctrlPoint1 = ctrlPoint1;
            this.ctrlPoint2 = ctrlPoint2;
        }


        @Override
        public String toString() {
            return "ControlPoint{" +
                    "mCtrlP1=" + ctrlPoint1 +
                    ", mCtrlP2=" + ctrlPoint2 +
                    '}';
        }
    }

    protected final Config config;

    /**
     * Sets how far control points sit from their data points. At 0 every segment is straight.
     * Subclasses may overwrite it in their constructor.
     */
    protected float tension = 0.25f;

    protected final Random random = new Random();

    public AbsFlyGiftPathCreator(Config config) {
        this.config = config;
    }

    public Random getRandom() {
        return random;
    }

    public abstract Path createPath();

    /**
     * Returns size - 1 pairs, where ctrl1 = P[i] + (P[i+1] - P[i-1]) * tension and ctrl2 = P[i+1]
     * - (P[i+2] - P[i]) * tension. Each interior tangent is then parallel to the line joining its
     * neighbours, so segments meet without corners. At least three points are needed, because the
     * first segment reads index i + 2.
     */
    protected final List<ControlPoint> createControlPoints(List<PointF> dataPoints) {

        final List<ControlPoint> bezierCtrl = new ArrayList<>();
        for (int i = 0; i < dataPoints.size() - 1; i++) {
            float x1;
            float y1;
            float x2;
            float y2;
            // The first segment has no P[i-1], so P[i] is used there. With tension 0.25, P0=(0,0)
            // and P1=(4,0) give ctrl1=(1,0).
            if (i == 0) {
                x1 = dataPoints.get(i).x + (dataPoints.get(i + 1).x - dataPoints.get(i).x) * tension;
                y1 = dataPoints.get(i).y + (dataPoints.get(i + 1).y - dataPoints.get(i).y) * tension;
                x2 = dataPoints.get(i + 1).x - (dataPoints.get(i + 2).x - dataPoints.get(i).x) * tension;
                y2 = dataPoints.get(i + 1).y - (dataPoints.get(i + 2).y - dataPoints.get(i).y) * tension;
            } else if (i == dataPoints.size() - 2) {
                x1 = dataPoints.get(i).x + (dataPoints.get(i + 1).x - dataPoints.get(i - 1).x) * tension;
                y1 = dataPoints.get(i).y + (dataPoints.get(i + 1).y - dataPoints.get(i - 1).y) * tension;
                // The last segment has no P[i+2], so ctrl2 steps back along the segment itself.
                x2 = dataPoints.get(i + 1).x - (dataPoints.get(i + 1).x - dataPoints.get(i).x) * tension;
                y2 = dataPoints.get(i + 1).y - (dataPoints.get(i + 1).y - dataPoints.get(i).y) * tension;
            } else {
                x1 = dataPoints.get(i).x + (dataPoints.get(i + 1).x - dataPoints.get(i - 1).x) * tension;
                y1 = dataPoints.get(i).y + (dataPoints.get(i + 1).y - dataPoints.get(i - 1).y) * tension;
                x2 = dataPoints.get(i + 1).x - (dataPoints.get(i + 2).x - dataPoints.get(i).x) * tension;
                y2 = dataPoints.get(i + 1).y - (dataPoints.get(i + 2).y - dataPoints.get(i).y) * tension;
            }
            bezierCtrl.add(new ControlPoint(new PointF(x1, y1), new PointF(x2, y2)));
        }

        return bezierCtrl;
    }

    protected final int randomSign() {
        return random.nextBoolean() ? 1 : -1;
    }

    /**
     * Returns -1 with probability middleLinePercent, else +1. For example, 0.75 gives -1 about
     * three times in four.
     */
    protected final int randomSignByChance(@FloatRange(from = 0, to = 1) float middleLinePercent) {

        return random.nextDouble() > middleLinePercent ? 1 : -1;
    }

}
